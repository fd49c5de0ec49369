/*
 * Builds a Metal file chooser UI bound to the chooser that createUI receives, with one instance
 * per chooser.
 */
package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalFileChooserUI;

/**
 * File chooser UI of the upgraded look.
 */
public class HSyntheticaUpgradedFileChooserUI extends MetalFileChooserUI
{

    public HSyntheticaUpgradedFileChooserUI( javax.swing.JFileChooser chooser )
    {
        super( chooser );
    }

    public static ComponentUI createUI( JComponent c )
    {
        // Only a JFileChooser is accepted here; any other component fails the cast with
        // ClassCastException.
        return new HSyntheticaUpgradedFileChooserUI((javax.swing.JFileChooser) c);
    }
}
