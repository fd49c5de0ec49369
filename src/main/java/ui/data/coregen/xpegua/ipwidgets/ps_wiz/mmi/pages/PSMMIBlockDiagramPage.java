/*
 * Shows a block diagram page that loads one SVG image, chosen by theme, into a bordered panel with
 * a toolbar above it. It reuses the parent page's SVG creation and toolbar helpers and resets the
 * inherited lists each time content is built.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages;

import java.awt.BorderLayout;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBlockDiagramPage;
import ui.frmwork.UserPreferences;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;

public class PSMMIBlockDiagramPage extends PsPmcBlockDiagramPage {

    private final static String SVG_FILE = "Telluride_Block_Diagram_v3";

    public PSMMIBlockDiagramPage(PsPmcDataModel dataModel) {
        super(dataModel);
    }

    @Override
    protected String getSvgFileName() {
        // Under the dark theme the name gets "_dark" appended, selecting a separate SVG; otherwise
        // the base name is used.
        String m_darkModeCheck = UserPreferences.isVivadoDarkTheme() ? "_dark" : "";

        return SVG_FILE + m_darkModeCheck;
    }

    @Override
    protected JComponent buildContent() {

        // Fresh collections on each build so a rebuild keeps no scroll panes or enable mappings
        // from an earlier one.
        m_svgScrollPaneList = new ArrayList<>();
        m_enableParamMap = new HashMap<>();

        String svgFile = getSvgFileName();

        try {
            createSVGImage(svgFile, 0);
        } catch (FileNotFoundException e) {
            // A missing SVG file is only logged, and building continues.
            HSystem.out(e.getMessage());
        }

        setLayout(new BorderLayout());
        HPanel svgPanel = new HPanel(new BorderLayout());
        HPanel panel = new HPanel(new BorderLayout());

        svgPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        if (m_svgScrollPaneList.size() > 0) {
            svgPanel.add(m_svgScrollPaneList.get(0));
        }
        // The toolbar is built from the canvas of the first scroll pane in the list.
        HToolBar toolBar = createToolbar(m_svgScrollPaneList.get(0).getCanvas());

        panel.setBorder(null);
        panel.add(toolBar, BorderLayout.NORTH);
        panel.add(SwingUtils.createPanelWithToolBar(toolBar, svgPanel), BorderLayout.CENTER);
        // Refreshes once with an empty list of modified parameters after the panels are assembled.
        refreshPage(new ArrayList<String>());
        return panel;
    }
}
