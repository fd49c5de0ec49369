/*
 * Builds the PS wizard's PS-to-PL interfaces page as a grid of parameter widgets. Either
 * constructor sets up the model, from one data model or from the shared sub-core models, parameter
 * names and IP model, and then calls initContent. buildContent reads parameter names from
 * m_parameters and the PL-only flag from m_drcModel. The PL resets group always appears, while the
 * AXI manager and subordinate groups appear only outside PL-only mode. Each interface row pairs an
 * enable checkbox with a data-width combo box when the interface has a width parameter.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

import java.awt.BorderLayout;
import java.util.HashMap;

import javax.swing.JComponent;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcPSPLInterfacesPage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.MultiSubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.SubcoreIPType;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.panel.HPanel;

/**
 * The PS to PL interfaces page of the PS wizard: the PL resets and the AXI manager and subordinate
 * interfaces with their data widths.
 */
public class PSPLInterfacesPage extends MultiSubcoreBasePage {

    /**
     * Reuses the processing-system page's name, so both pages go by the same name.
     */
    public static String PAGE_NAME = PsPmcPSPLInterfacesPage.PAGE_NAME;

    /**
     * initPSModel takes the data model before initContent, so the model is in place when the
     * content is built.
     */
    public PSPLInterfacesPage(PsPmcDataModel dataModel) {
        super(PAGE_NAME);
        initPSModel(dataModel);
        initContent();
    }

    public PSPLInterfacesPage(HashMap<SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters, HACGCJModel hipModel) {
        super(PAGE_NAME, parameters, hipModel, subCoreModels);
        initContent();
    }

    /**
     * Every widget on this page is looked up by parameter name and widget type with a null
     * resource.
     */
    private JComponent field(String param, ParamType type) {
        return getComponent(param, type, (HResource) null);
    }

    /** A row of an interface's enable and its data width (where it has one). */
    private void addInterface(GridPanel gp, int y, String name, String enable, String width) {
        // The enable's flag is true only when no width widget follows it; S_ACP_FPD and S_ACE_FPD
        // pass a null width, so their rows hold just the checkbox.
        addGridComponent(gp, 0, y, name, field(enable, ParamType.CHECKBOX), width == null);
        if (width != null) addGridComponent(gp, 1, y, "Data Width", field(width, ParamType.COMBOBOX), true);
    }

    @Override
    protected JComponent buildContent() {
        HPanel mainPanel = new HPanel(new BorderLayout());
        GridPanel mainGP = new GridPanel(true);

        GridPanel resetsGp = getGridPanel("PL Resets");
        addGridComponent(resetsGp, 0, "Number of PL Resets", field(m_parameters.getPsFabricResets(), ParamType.COMBOBOX), false);
        mainGP.addComponent(0, 0, resetsGp, false);

        // PL-only mode hides both AXI groups, leaving only the resets group in row 0.
        if (!m_drcModel.isPlOnlyMode()) {
            GridPanel managers = getGridPanel("AXI Manager");
            addInterface(managers, 0, "M_AXI_FPD", m_parameters.getMAxiGP0(), m_parameters.getMAxiGP0DataWidth());
            addInterface(managers, 1, "M_AXI_LPD", m_parameters.getMAxiGP2(), m_parameters.getMAxiGP2DataWidth());
            mainGP.addComponent(0, 1, managers, false);

            GridPanel subordinates = getGridPanel("AXI Subordinate");
            addInterface(subordinates, 0, "S_AXI_FPD", m_parameters.getSAxiGP0(), m_parameters.getSAxiGP0DataWidth());
            addInterface(subordinates, 1, "S_AXI_FPD2", m_parameters.getSAxiGP2(), m_parameters.getSAxiGP2DataWidth());
            addInterface(subordinates, 2, "S_AXI_LPD", m_parameters.getSAxiGP4(), m_parameters.getSAxiGP4DataWidth());
            addInterface(subordinates, 3, "S_ACP_FPD", m_parameters.getSAxiAcp(), null);
            addInterface(subordinates, 4, "S_ACE_FPD", m_parameters.getSAxiAce(), null);
            mainGP.addComponent(0, 2, subordinates, false);
        }

        // In the NORTH region of the BorderLayout the grid keeps its preferred height instead of
        // stretching to fill the page.
        mainPanel.add(mainGP, BorderLayout.NORTH);
        return mainPanel;
    }
}
