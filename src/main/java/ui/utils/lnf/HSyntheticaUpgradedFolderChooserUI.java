/*
 * Builds a basic JIDE folder chooser UI bound to the chooser that createUI receives, with one
 * instance per chooser.
 */
package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import com.jidesoft.plaf.basic.BasicFolderChooserUI;

/**
 * Folder chooser UI of the upgraded look.
 */
public class HSyntheticaUpgradedFolderChooserUI extends BasicFolderChooserUI
{

    public HSyntheticaUpgradedFolderChooserUI( com.jidesoft.swing.FolderChooser chooser )
    {
        super( chooser );
    }

    public static ComponentUI createUI( JComponent c )
    {
        // Only a JIDE FolderChooser is accepted here; any other component fails the cast with
        // ClassCastException.
        return new HSyntheticaUpgradedFolderChooserUI((com.jidesoft.swing.FolderChooser) c);
    }
}
