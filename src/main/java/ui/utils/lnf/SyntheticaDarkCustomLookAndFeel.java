package ui.utils.lnf;

import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.CellRendererManager;

import de.javasoft.synthetica.plain.SyntheticaPlainLookAndFeel;

import java.text.ParseException;

/**
 * Look and feel of the dark theme of the upgraded look; its theme file is ui/images/SyntheticaDarkCustomLookAndFeel.xml.
 */
public class SyntheticaDarkCustomLookAndFeel extends SyntheticaPlainLookAndFeel {

    public SyntheticaDarkCustomLookAndFeel() throws ParseException {
        super();
    }

    @Override
    protected void loadCustomXML() throws ParseException {
        loadXMLConfig(getClass(), "/ui/images/SyntheticaDarkCustomLookAndFeel.xml");
    }

    @Override
    public String getID() {
        return "SyntheticaDarkCustomLookAndFeel";
    }

    @Override
    public String getName() {
        return "Synthetica Dark Custom Look and Feel";
    }

    public static void setLookAndFeel(String lookAndFeelClassName) {
        // Same order as the light theme: the look and feel first, then the upgraded defaults over it.
        setLookAndFeel(lookAndFeelClassName, true, true);
        SyntheticaUpgradedCustomDefaults.install();
        // The JIDE renderer and editor registries register again under the new defaults.
        CellRendererManager.resetInit();
        CellEditorManager.resetInit();
    }
}
