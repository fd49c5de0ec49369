/*
 * Shows the PS block diagram for one SLR. The SLR number given at construction picks the SVG file,
 * with a dark variant under the dark theme, and it is passed on when the diagram asks listeners to
 * show a page. buildContent loads that one SVG, puts it under a toolbar made for its canvas, and
 * refreshes the page with an empty parameter list. Peripheral enable checks accept several
 * parameters joined by semicolons.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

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

public class PSBlockDiagramPage extends PsPmcBlockDiagramPage {

    private int m_slrNumber;

    public PSBlockDiagramPage(PsPmcDataModel dataModel, int slrNumber) {
        super(dataModel, true);
        this.m_slrNumber = slrNumber;
        // Content is built only after m_slrNumber is set, because buildContent reads it through
        // getSvgFileName.
        initContent();
    }

    @Override
    protected String getSvgFileName() {
        String m_darkModeCheck = UserPreferences.isVivadoDarkTheme() ? "_dark" : "";
        // Example: SLR 2 under the dark theme gives PsWiz_Block_Diagram_SLR2_dark, and otherwise
        // PsWiz_Block_Diagram_SLR2.
        return "PsWiz_Block_Diagram_SLR"  + this.m_slrNumber +m_darkModeCheck;
    }

    @Override
    protected JComponent buildContent() {
        m_svgScrollPaneList = new ArrayList<>();
        m_hasAIE = m_drcModel.isAIEPresent();

        m_enableParamMap = new HashMap<>();
        String svgFile = getSvgFileName();
        // A missing SVG file is only logged, and the list of scroll panes then stays empty.
        try {
            createSVGImage(svgFile, 0);
        } catch (FileNotFoundException e) {
            HSystem.out(e.getMessage());
        }

        this.setLayout(new BorderLayout());

        HPanel svgPanel = new HPanel(new BorderLayout());
        svgPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        if (m_svgScrollPaneList.size() > 0)
            svgPanel.add(m_svgScrollPaneList.get(0));

        HToolBar toolBar = createToolbar(m_svgScrollPaneList.get(0).getCanvas());

        HPanel panel = new HPanel(new BorderLayout());
        panel.setBorder(null);
        panel.add(SwingUtils.createPanelWithToolBar(toolBar, svgPanel), BorderLayout.CENTER);
        refreshPage(new ArrayList<String>());

        return panel;
    }

    @Override
    protected void showPage(String pageName, String elId) {
        // Adds the SLR number so that each listener can open the page for this SLR.
        for (int i = 0; i < m_BDListeners.size(); i++) {
            m_BDListeners.get(i).showPage(pageName, elId, m_slrNumber);
        }
    }

    @Override
    protected boolean isPeripheralEnabled(String parameter) {
        // Example: "A;B" counts as enabled if the base check accepts either A or B; a string
        // without a semicolon is checked as one parameter.
        String[] params = parameter.split(";");
        for (String param : params) {
            if (super.isPeripheralEnabled(param)) {
                return true;
            }
        }
        return false;
    }

}
