package ui.utils.lnf;

import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.CellRendererManager;

import de.javasoft.synthetica.plain.SyntheticaPlainLookAndFeel;

import java.text.ParseException;

/**
 * Look and feel of the classic theme of the application; its theme file is ui/images/SyntheticaCustomLookAndFeel.xml.
 */
public class SyntheticaCustomLookAndFeel extends SyntheticaPlainLookAndFeel {

    public SyntheticaCustomLookAndFeel() throws ParseException {
        super();
    }

    @Override
    protected void loadCustomXML() throws ParseException {
        loadXMLConfig(getClass(), "/ui/images/SyntheticaCustomLookAndFeel.xml");
    }

    @Override
    public String getID() {
        return "SyntheticaCustomLookAndFeel";
    }

    @Override
    public String getName() {
        return "Synthetica Custom Look and Feel";
    }

    public static void setLookAndFeel(String lookAndFeelClassName) {
        setLookAndFeel(lookAndFeelClassName, true, true);
        // The JIDE renderer and editor registries register again under the new defaults.
        CellRendererManager.resetInit();
        CellEditorManager.resetInit();
    }
}
