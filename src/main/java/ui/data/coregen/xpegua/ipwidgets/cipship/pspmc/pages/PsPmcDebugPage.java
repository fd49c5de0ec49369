/*
 * Builds the Debug page of a PS/PMC subcore configuration GUI as a set of tabs: PL BSCAN, Cross
 * Trigger, Parallel Trace and HSDP. Cross Trigger and Parallel Trace appear only outside PL-only
 * mode. Each tab is a scrollable grid of labelled checkboxes, comboboxes and text fields, each
 * bound to a parameter name from m_parameters through getComponent. The HSDP tab keeps its label,
 * GT quad table, Aurora options grid and MMI hyperlink in fields, so that populateAuroraOptions
 * can show, hide or rebuild them from the current HSDP ingress value. The refreshPage overrides
 * call populateAuroraOptions again after parameter changes, unless JSON-driven import is enabled
 * for the page.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcImagePanel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcNavigatorPanel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.MultiSubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTableModel;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz._HyperLinkButton;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLDrcModel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.grid.ColumnInfo;
import ui.utils.jide.table.HTable;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.tabbedpane.HTabbedPane;

/**
 * A page built on the multi-subcore base page; its fields keep the HSDP widgets alive between
 * refreshes so their visibility and contents can follow later parameter changes.
 */
public class PsPmcDebugPage extends MultiSubcoreBasePage {

    /**
     * Emptied and refilled by populateAuroraOptions on each call that sees AURORA ingress, and
     * hidden otherwise.
     */
    private GridPanel m_auroraOptionsPanel;
    private GridPanel m_gtQuadUsagePanel;
    /**
     * Label of the GT Selection row, kept so it can be hidden together with its combobox.
     */
    private JComponent m_gtSelLabel;
    /**
     * Holds the four-quad by four-lane usage grid; built once by initModel before the table that
     * displays it is created.
     */
    private GTQuadTableModel m_gtQuadTableModel;
    /**
     * Set only by the four-argument constructor; the MMI hyperlink action uses it to jump to
     * another page.
     */
    private PsPmcNavigatorPanel m_navigatorPanel;
    /**
     * Created only for Telluride with MMI parameters present and null otherwise, which is why
     * every use below checks for null first.
     */
    private _HyperLinkButton m_mmiPeripheralsHyperLink;
    /**
     * Each tab is added under a title, and expandNode selects tabs by that title.
     */
    protected HTabbedPane m_tabbedPane;

    /**
     * Name passed to both superclass constructors; it is also what getPageName checks in the
     * JSON-driven import test.
     */
    public static String PAGE_NAME = "Debug";

    /**
     * initPSModel runs before initContent so the data model is already set up when the tab content
     * is built.
     */
    public PsPmcDebugPage(PsPmcDataModel dataModel) {
        super(PAGE_NAME);
        initPSModel(dataModel);
        initContent();
    }

    /**
     * Stores the navigator before building content, so the HSDP hyperlink can reach it when
     * clicked.
     */
    public PsPmcDebugPage(HashMap<SubcoreGuiParameter.SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters,
            HACGCJModel hipModel, PsPmcNavigatorPanel navigatorPanel) {
        super(PAGE_NAME, parameters, hipModel, subCoreModels);
        m_navigatorPanel = navigatorPanel;
        initContent();
    }

    /**
     * Tabs are added in a fixed order; PL BSCAN and HSDP are always present, and the two middle
     * tabs are added only outside PL-only mode.
     */
    @Override
    protected JComponent buildContent() {
        m_tabbedPane = createTabbedPane();
        m_tabbedPane.setHideOneTab(true);

        m_tabbedPane.addTab("PL BSCAN", getPlBscanPanel());
        if (!m_drcModel.isPlOnlyMode()) {
            m_tabbedPane.addTab("Cross Trigger", getCrossTriggerPanel());
            // The prefix comes from getPsPmcText("PS"), so this tab title can differ from one
            // model to another.
            m_tabbedPane.addTab(m_drcModel.getPsPmcText("PS") + " Parallel Trace", getPsParallelTracePanel());
        }
        m_tabbedPane.addTab("HSDP", getHSDPPanel());

        return m_tabbedPane;
    }

    /**
     * The four Bscan checkboxes go in rows 0 to 3 of their own grid. That grid sits at row 0 of
     * the tab, the optional capture grid at row 1, and the optional image at row 2.
     */
    private JPanel getPlBscanPanel() {

        // General bscan GridPanel
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel generalGp = sgp.getGridPanel();

        GridPanel bscanGp = getGridPanel("Bscan");
        int y = 0;

        // Enable Bscan0 interface
        addGridComponent(bscanGp, y++, "Enable Bscan0 Interface",
                getComponent(m_parameters.getBscan0Enable(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_ENABLE_BSCAN0_INTERFACE));

        // Enable Bscan1 (reserved for Microblaze debug) interface
        addGridComponent(bscanGp, y++, "Enable Bscan1 Interface (reserved for Microblaze debug)",
                getComponent(m_parameters.getBscan1Enable(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_ENABLE_BSCAN1_INTERFACE));

        // Enable Bscan2 interface
        addGridComponent(bscanGp, y++, "Enable Bscan2 Interface",
                getComponent(m_parameters.getBscan2Enable(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_ENABLE_BSCAN2_INTERFACE));

        // Enable Bscan3 interface
        addGridComponent(bscanGp, y++, "Enable Bscan3 Interface",
                getComponent(m_parameters.getBscan3Enable(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_ENABLE_BSCAN3_INTERFACE));

        // addGridPanelWest wraps the Bscan grid before it is placed at row 0 of the general grid.
        generalGp.addComponent(0, 0, addGridPanelWest(bscanGp), true);

        // Capture panel only for PSX models that are not the PS wizard IP
        if (m_drcModel.isPSXModel() && !((PSXLDrcModel) m_drcModel).isPsWizIP()) {

            // y restarts at 0 because the capture rows go into a new grid, not the Bscan grid.
            y = 0;
            GridPanel capturePanel = getGridPanel("Capture");

            // Enable capture ports
            addGridComponent(capturePanel, y++, "Enable capture ports (used for Readback capture)",
                    getComponent(m_parameters.getCaptureEnable(), SubcoreGuiParameter.ParamType.CHECKBOX,
                            PAResourceOtoP.PsPmcDebugPage_ENABLE_CAPTURE_PORTS));

            // Placed at row 1; when the capture panel is skipped, that row stays empty and the
            // image keeps row 2.
            generalGp.addComponent(0, 1, addGridPanelWest(capturePanel), true);
        }

        // The image is shown for any model that is not a PSXLDrcModel, and for PSXL models that
        // are Hamilton or Telluride.
        if (!(m_drcModel instanceof PSXLDrcModel) || m_drcModel.isHamilton() || m_drcModel.isTelluride()) {
            // BSCAN image
            PsPmcImagePanel imagePanel = new PsPmcImagePanel("BSCAN_CaptureEn.svg", 640, 337);
            // The image takes the fixed size given to PsPmcImagePanel above, 640 by 337.
            generalGp.addComponent(0, 2, imagePanel, true);
        }

        return sgp;
    }

    /**
     * Builds the HSDP rows in order: ingress combobox, optional MMI link, GT selection, quad usage
     * table, then Aurora options. It then calls populateAuroraOptions, which sets the visibility
     * of several of the components created here.
     */
    private JPanel getHSDPPanel() {

        // General HSDP GridPanel
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel generalGp = sgp.getGridPanel();
        // gridY is post-incremented after each row, so rows stack downward; a row that is skipped
        // leaves no gap.
        int gridY = 0;

        // High Speed Debug Port
        GridPanel hsdpGp = getGridPanel("High Speed Debug Port (HSDP)");

        // Pathway to/from DPC
        addGridComponent(hsdpGp, gridY++, "Pathway to/from Debug Packet Controller (DPC)",
                getComponent(m_parameters.getHsdpIngressTraffic(), SubcoreGuiParameter.ParamType.COMBOBOX,
                        PAResourceOtoP.PsPmcDebugPage_PATHWAY_TO_FROM_DEBUG_PACKET_CONTROLLER));

        // m_mmiParameters may be null even on Telluride
        if (isTelluride() && m_mmiParameters != null) {
            // Runs only on click and switches the navigator to the page named "MMI Peripherals",
            // so that name must match a navigator page.
            AbstractAction al = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    m_navigatorPanel.setCurrentPage("MMI Peripherals");
                }
            };
            m_mmiPeripheralsHyperLink = new _HyperLinkButton("MMI Peripherals", al, (HResource) null);
            m_mmiPeripheralsHyperLink.setToolTipText("Go to MMI Peripherals page");
            // Starts hidden; populateAuroraOptions reveals it only when the ingress value is
            // AURORA or PCIE.
            m_mmiPeripheralsHyperLink.setVisible(false);
            // Placed in column 0 with no label of its own, taking a whole row.
            hsdpGp.addComponent(0, gridY++, m_mmiPeripheralsHyperLink, false);
        }

        // GT Selection
        m_gtSelLabel = hsdpGp.createLabel(0, gridY, "GT Selection");
        // The label and the combobox share the same gridY, so only this second call advances the
        // row counter.
        hsdpGp.addComponent(1, gridY++, getComponent(m_parameters.getHsdpMode(), SubcoreGuiParameter.ParamType.COMBOBOX,
                PAResourceOtoP.PsPmcDebugPage_GT_SELECTION), false);

        // GT Quad Usage
        m_gtQuadUsagePanel = getGridPanelNoIndent("GT Quad Usage");

        // GT Quad usage table
        initModel();

        // Depends on m_gtQuadTableModel, which the initModel call just above has filled in.
        HTable quadTable = new SubcoreTable(m_gtQuadTableModel,
                PAResourceOtoP.PsPmcDebugPage_QUAD_TABLE, this);

        // Sizes the columns to their content after the model is attached.
        quadTable.sizeAllColumns();

        // The header is added by hand at PAGE_START, because the table sits in a plain panel
        // rather than in a scroll pane that would show the header itself.
        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBorder(HBorderUtils.createScrollPaneBorder());
        tablePanel.add(quadTable.getTableHeader(), BorderLayout.PAGE_START);
        tablePanel.add(quadTable, BorderLayout.CENTER);

        m_gtQuadUsagePanel.addComponent(0, 0, tablePanel, false);

        // The quad usage grid goes in as its own row; populateAuroraOptions may hide it later.
        hsdpGp.addComponent(0, gridY++, m_gtQuadUsagePanel, false);

        // Aurora Options
        m_auroraOptionsPanel = getGridPanel("Aurora Options");
        // Must run after m_gtSelLabel, m_gtQuadUsagePanel and m_auroraOptionsPanel are assigned,
        // because it calls setVisible on each of them.
        populateAuroraOptions();
        hsdpGp.addComponent(0, gridY++, m_auroraOptionsPanel, false);

        // Like the other tabs, the settings grid is wrapped west and placed at row 0, and any
        // image goes at row 2.
        generalGp.addComponent(0, 0, addGridPanelWest(hsdpGp), true);

        // HSDP image panel for non-PSXL models, hamilton, and telluride other than apex

        if (!(m_drcModel instanceof PSXLDrcModel) || m_drcModel.isHamilton()
                || m_drcModel.isTelluride() && !m_drcModel.isApex()) {
            // Reached for non-PSXL models, for Hamilton, and for Telluride that is not Apex,
            // because && binds tighter than ||. CPM5 is checked first, so a Hamilton model that is
            // also CPM5 gets HSDP_102_105.svg.
            String hsdpImage;

            if (m_drcModel.isCPM5Version()) {
                hsdpImage = "HSDP_102_105.svg";
            } else if (m_drcModel.isHamilton()) {
                hsdpImage = "HSDP_hamilton.svg";
            } else {
                hsdpImage = "HSDP_103_106.svg";
            }

            // Any model that is neither CPM5 nor Hamilton falls through to HSDP_103_106.svg, drawn
            // at a fixed 730 by 443.
            PsPmcImagePanel imagePanel = new PsPmcImagePanel(hsdpImage, 730, 443);
            generalGp.addComponent(0, 2, imagePanel, true);
        }

        return sgp;

    }

    /**
     * Builds two side-by-side grids: four PL-to-PS trigger inputs in column 0 and four PS-to-PL
     * trigger outputs in column 1. Each label embeds the model's PS/PMC text.
     */
    private JPanel getCrossTriggerPanel() {

        // General PS-PL CrossTigger GridPanel
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel psplGp = sgp.getGridPanel();

        // Cross-trigger
        GridPanel interfacesGrid = getGridPanel(m_drcModel.getPsPmcText("PS") + "-PL Cross Trigger");

        // PL->PS_PL Cross Trigger In Interfaces
        GridPanel inputInterfacesGp = getGridPanel(
                "PL to " + m_drcModel.getPsPmcText("PS") + " cross trigger Input Interfaces");
        // y numbers the rows of the input grid and is reset below for the output grid.
        int y = 0;

        // Trigger interface(TRIG0)
        addGridComponent(inputInterfacesGp, y++,
                "Enable PL_" + m_drcModel.getPsPmcText("PS") + "_TRIG0 trigger interface",
                getComponent(m_parameters.getPsPlCtiInput0(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_TRIG0_TRIGGER_INTERFACE));

        // Trigger interface(TRIG1)
        addGridComponent(inputInterfacesGp, y++,
                "Enable PL_" + m_drcModel.getPsPmcText("PS") + "_TRIG1 trigger interface",
                getComponent(m_parameters.getPsPlCtiInput1(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_TRIG1_TRIGGER_INTERFACE));

        // Trigger interface(TRIG2)
        addGridComponent(inputInterfacesGp, y++,
                "Enable PL_" + m_drcModel.getPsPmcText("PS") + "_TRIG2 trigger interface",
                getComponent(m_parameters.getPsPlCtiInput2(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_TRIG2_TRIGGER_INTERFACE));

        // Trigger interface(TRIG3)
        addGridComponent(inputInterfacesGp, y++,
                "Enable PL_" + m_drcModel.getPsPmcText("PS") + "_TRIG3 trigger interface",
                getComponent(m_parameters.getPsPlCtiInput3(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_TRIG3_TRIGGER_INTERFACE));

        // The input grid takes column 0 of the outer cross-trigger grid, and the output grid takes
        // column 1 further down.
        interfacesGrid.addComponent(0, 0, inputInterfacesGp, false, true);

        // PS_PL->PL Cross Triger Out Interfaces
        GridPanel outputInterfacesGp = getGridPanel(
                m_drcModel.getPsPmcText("PS") + " to PL cross trigger Output Interfaces");
        // y restarts at 0 because the output checkboxes go into a separate grid.
        y = 0;

        // Trigger interface(PS_PL_TRIG0)
        addGridComponent(outputInterfacesGp, y++,
                "Enable " + m_drcModel.getPsPmcText("PS") + "_PL_TRIG0 trigger interface",
                getComponent(m_parameters.getPsPlCtiOutput0(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_ENABLE_PS_PL_TRIG0_TRIGGER_INTERFACE));

        // Trigger interface(PS_PL_TRIG1)
        addGridComponent(outputInterfacesGp, y++,
                "Enable " + m_drcModel.getPsPmcText("PS") + "_PL_TRIG1 trigger interface",
                getComponent(m_parameters.getPsPlCtiOutput1(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_ENABLE_PS_PL_TRIG1_TRIGGER_INTERFACE));

        // Trigger interface(PS_PL_TRIG2)
        addGridComponent(outputInterfacesGp, y++,
                "Enable " + m_drcModel.getPsPmcText("PS") + "_PL_TRIG2 trigger interface",
                getComponent(m_parameters.getPsPlCtiOutput2(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_ENABLE_PS_PL_TRIG2_TRIGGER_INTERFACE));

        // Trigger interface(PS_PL_TRIG3)
        addGridComponent(outputInterfacesGp, y++,
                "Enable " + m_drcModel.getPsPmcText("PS") + "_PL_TRIG3 trigger interface",
                getComponent(m_parameters.getPsPlCtiOutput3(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_ENABLE_PS_PL_TRIG3_TRIGGER_INTERFACE));

        // Both the input and output grids share row 0 of the outer grid, so they appear side by
        // side.
        interfacesGrid.addComponent(1, 0, outputInterfacesGp, false, true);

        // The framed pair sits at row 0 of the tab, with the image below at row 1.
        psplGp.addComponent(0, 0, addGridPanelWest(interfacesGrid), true);

        // CrossTrigger image panel for non-PSXL models, telluride & hamilton
        if (!(m_drcModel instanceof PSXLDrcModel) || m_drcModel.isHamilton() || m_drcModel.isTelluride()) {
            // The image file name is built from the PS/PMC text, so a different text value loads a
            // different SVG.
            psplGp.addComponent(0, 1,
                    new PsPmcImagePanel("PL_" + m_drcModel.getPsPmcText("PS") + "_CrossTrigger.svg", 550, 340), true);
        }

        // The scrollable wrapper is returned, not its inner grid, so the tab can scroll.
        return sgp;

    }

    /**
     * Builds the trace tab from two untitled subgrids inside one framed grid: port enables at row
     * 0 and trace IO settings at row 1.
     */
    private JPanel getPsParallelTracePanel() {

        // General PS-PL Trace GridPanel
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel psplGp = sgp.getGridPanel();

        // PS-PL Trace
        GridPanel psplTraceGp = getGridPanel(m_drcModel.getPsPmcText("PS") + "-PL Trace");
        // An untitled grid, so the three port checkboxes show no separate heading.
        GridPanel portsGp = getGridPanel();
        int y = 0;

        // Advanced trace bus (ATB) ports
        addGridComponent(portsGp, y++, "PL to " + m_drcModel.getPsPmcText("PS") + " Advanced Trace Bus (ATB) ports",
                getComponent(m_parameters.getPsPlTraceAtbEnable(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_ADVANCED_TRACE_BUS));

        // System Trace Macrocell (STM) event port
        addGridComponent(portsGp, y++,
                "PL to " + m_drcModel.getPsPmcText("PS") + " System Trace Macrocell (STM) event port",
                getComponent(m_parameters.getPsPlStmEnable(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_SYSTEM_TRACE_MACROCELL));

        // PL parallel trace
        addGridComponent(portsGp, y++, "Enable PL_Trace peripheral",
                getComponent(m_parameters.getPsPlTracePeripheralEnable(), SubcoreGuiParameter.ParamType.CHECKBOX,
                        PAResourceOtoP.PsPmcDebugPage_ENABLE_PL_TRACE_PERIPHERAL));

        // The port checkboxes take row 0 of the trace grid.
        psplTraceGp.addComponent(0, 0, portsGp, false);

        GridPanel traceGp = getGridPanel();

        // Row numbering restarts for the second subgrid.
        y = 0;

        // Trace IO Type exists only for PSX models, so Trace IO falls on row 1 there and on row 0
        // elsewhere, with Trace Width just after it.
        if (m_drcModel.isPSXModel()) {
            // Trace IO Type
            addGridComponent(traceGp, y++, "Trace IO Type",
                    getComponent(m_parameters.getPsPlTracePeripheralIOType(), SubcoreGuiParameter.ParamType.COMBOBOX,
                            PAResourceOtoP.PsPmcDebugPage_TRACE_IO_TYPE));
        }

        // Trace IO
        addGridComponent(traceGp, y++, "Trace IO",
                getComponent(m_parameters.getPsPlTracePeripheralIO(), SubcoreGuiParameter.ParamType.IO_CONFIG,
                        PAResourceOtoP.PsPmcDebugPage_TRACE_IO));

        // Trace Width
        addGridComponent(traceGp, y++, "Trace Width", getComponent(m_parameters.getPsPlTraceWidth(),
                SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcDebugPage_TRACE_WIDTH));

        // The IO settings take row 1, under the port checkboxes.
        psplTraceGp.addComponent(0, 1, traceGp, false);

        psplGp.addComponent(0, 0, addGridPanelWest(psplTraceGp), true);

        // Parallel trace image panel for non-PSXL models, telluride & hamilton
        if (!(m_drcModel instanceof PSXLDrcModel) || m_drcModel.isHamilton() || m_drcModel.isTelluride()) {
            // The image uses the same model test as the BSCAN and cross-trigger tabs, but with a
            // fixed file name.
            psplGp.addComponent(0, 1, new PsPmcImagePanel("PL_PS_Trace.svg", 680, 345), false);
        }

        return sgp;
    }

    /**
     * Sets HSDP visibility from the current ingress value. AURORA shows the GT selection, the
     * optional quad table, the Aurora grid and the MMI link. PCIE shows the same items except the
     * Aurora grid. Any other value hides them all.
     */
    private void populateAuroraOptions() {

        // The value is read fresh from the model on each call, so the result depends only on the
        // current setting and not on earlier calls.
        String ingressValue = m_drcModel.getParamValue(m_parameters.getHsdpIngressTraffic());
        // This visibility test ignores case, but the Aurora rebuild and the hyperlink test below
        // match "AURORA" and "PCIE" exactly.
        boolean enableGtSelection = ingressValue.equalsIgnoreCase("AURORA") || ingressValue.equalsIgnoreCase("PCIE");

        m_gtSelLabel.setVisible(enableGtSelection);
        // The quad table needs both the system-level switch and an AURORA or PCIE ingress value.
        m_gtQuadUsagePanel.setVisible(HSystem.showPsPmcGtQuadUsage() && enableGtSelection);

        // Hides or shows the GT Selection combobox together with its label set just above.
        getComponent(m_parameters.getHsdpMode(), PAResourceOtoP.PsPmcDebugPage_AURORA_OPTIONS).setVisible(enableGtSelection);

        // The link is hidden first and shown again only at the end, so each call leaves it in a
        // state set by the current value alone.
        if (m_mmiPeripheralsHyperLink != null) {
            m_mmiPeripheralsHyperLink.setVisible(false);
        }

        if (ingressValue.equals("AURORA")) {
            // Clear all components
            m_auroraOptionsPanel.clearAll();

            int y = 0;

            String gtSelection = m_drcModel.getParamValue(m_parameters.getHsdpMode());

            // The refclk row is added only outside Telluride and only for HSDP0 or HSDP1. For
            // example, HSDP1 outside Telluride puts refclk on row 0, frequency on row 1 and line
            // rate on row 2. On Telluride, frequency takes row 0.
            if (!isTelluride()) {
                if (gtSelection.equals("HSDP0")) {
                    addGridComponent(m_auroraOptionsPanel, y++, "GT Refclk Selection",
                            getComponent(m_parameters.getHsdp0RefClk(), SubcoreGuiParameter.ParamType.COMBOBOX,
                                    PAResourceOtoP.PsPmcDebugPage_GT_REFCLK_SELECTION));
                } else if (gtSelection.equals("HSDP1")) {
                    addGridComponent(m_auroraOptionsPanel, y++, "GT Refclk Selection",
                            getComponent(m_parameters.getHsdp1RefClk(), SubcoreGuiParameter.ParamType.COMBOBOX,
                                    PAResourceOtoP.PsPmcDebugPage_GT_REFCLK_SELECTION));
                }
            }

            // GT Refclk Frequency
            addGridComponent(m_auroraOptionsPanel, y++, "GT Refclk Freq (MHz)",
                    getComponent(m_parameters.getGtRefClk(), SubcoreGuiParameter.ParamType.TEXTFIELD,
                            PAResourceOtoP.PsPmcDebugPage_GT_REFCLK_FREQ));

            // Line Rate
            addGridComponent(m_auroraOptionsPanel, y++, "Line Rate (Gbps)",
                    getComponent(m_parameters.getAuroraLineRate(), SubcoreGuiParameter.ParamType.TEXTFIELD,
                            PAResourceOtoP.PsPmcDebugPage_LINE_RATE));

            // Revalidate lays the panel out again after its child components were replaced.
            m_auroraOptionsPanel.revalidate();
            m_auroraOptionsPanel.setVisible(true);
        } else {
            // The grid is only hidden and not cleared; its old rows stay until the next AURORA
            // pass clears them.
            m_auroraOptionsPanel.setVisible(false);
        }

        // Shows the link only for an exact AURORA or PCIE value, and only if the link was created.
        if ((ingressValue.equals("AURORA") || ingressValue.equals("PCIE")) && m_mmiPeripheralsHyperLink != null) {
            m_mmiPeripheralsHyperLink.setVisible(true);
        }

    }

    /**
     * Fills a 4 by 5 grid: rows are quads 0 to 3, column 0 holds the quad name, and columns 1 to 4
     * hold the usage parameter of each lane.
     */
    private void initModel() {

        // Create array of values for cells
        Object[][] cellInfo = new Object[4][GTQuadTableModel.LANE3_COL + 1];

        // Each row sets its name in QUAD_COL and the four lane values through getParam with that
        // quad's lane parameters.
        cellInfo[0][GTQuadTableModel.QUAD_COL] = "Quad 0";
        cellInfo[0][GTQuadTableModel.LANE0_COL] = getParam(m_parameters.getQuadQ0L0Usage());
        cellInfo[0][GTQuadTableModel.LANE1_COL] = getParam(m_parameters.getQuadQ0L1Usage());
        cellInfo[0][GTQuadTableModel.LANE2_COL] = getParam(m_parameters.getQuadQ0L2Usage());
        cellInfo[0][GTQuadTableModel.LANE3_COL] = getParam(m_parameters.getQuadQ0L3Usage());

        cellInfo[1][GTQuadTableModel.QUAD_COL] = "Quad 1";
        cellInfo[1][GTQuadTableModel.LANE0_COL] = getParam(m_parameters.getQuadQ1L0Usage());
        cellInfo[1][GTQuadTableModel.LANE1_COL] = getParam(m_parameters.getQuadQ1L1Usage());
        cellInfo[1][GTQuadTableModel.LANE2_COL] = getParam(m_parameters.getQuadQ1L2Usage());
        cellInfo[1][GTQuadTableModel.LANE3_COL] = getParam(m_parameters.getQuadQ1L3Usage());

        cellInfo[2][GTQuadTableModel.QUAD_COL] = "Quad 2";
        cellInfo[2][GTQuadTableModel.LANE0_COL] = getParam(m_parameters.getQuadQ2L0Usage());
        cellInfo[2][GTQuadTableModel.LANE1_COL] = getParam(m_parameters.getQuadQ2L1Usage());
        cellInfo[2][GTQuadTableModel.LANE2_COL] = getParam(m_parameters.getQuadQ2L2Usage());
        cellInfo[2][GTQuadTableModel.LANE3_COL] = getParam(m_parameters.getQuadQ2L3Usage());

        cellInfo[3][GTQuadTableModel.QUAD_COL] = "Quad 3";
        cellInfo[3][GTQuadTableModel.LANE0_COL] = getParam(m_parameters.getQuadQ3L0Usage());
        cellInfo[3][GTQuadTableModel.LANE1_COL] = getParam(m_parameters.getQuadQ3L1Usage());
        cellInfo[3][GTQuadTableModel.LANE2_COL] = getParam(m_parameters.getQuadQ3L2Usage());
        cellInfo[3][GTQuadTableModel.LANE3_COL] = getParam(m_parameters.getQuadQ3L3Usage());

        // The model keeps this array as its cell data and is created only once, when the HSDP tab
        // is built.
        m_gtQuadTableModel = new GTQuadTableModel(cellInfo);
    }

    /**
     * A table model with five string columns, whose index constants are also used to size and fill
     * the cell array in initModel.
     */
    private class GTQuadTableModel extends SubcoreTableModel {

        public GTQuadTableModel(Object[][] cellInfo) {
            super(cellInfo);
        }

        /**
         * The constants run from 0 to 4, so LANE3_COL + 1 gives the five columns of each row.
         */
        public static final int QUAD_COL = 0;
        public static final int LANE0_COL = 1;
        public static final int LANE1_COL = 2;
        public static final int LANE2_COL = 3;
        public static final int LANE3_COL = 4;

        @Override
        protected void addColumnInfo() {
            // Every column is declared as String, and the titles set here appear in the header
            // added by hand to the HSDP panel.
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(QUAD_COL, String.class, "Quad/Lane"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(LANE0_COL, String.class, "Lane 0"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(LANE1_COL, String.class, "Lane 1"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(LANE2_COL, String.class, "Lane 2"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(LANE3_COL, String.class, "Lane 3"));
        }
    }

    /**
     * After the base handling, selects the tab whose title equals the node name, for example
     * "HSDP" or "PL BSCAN".
     */
    @Override
    public void expandNode(String nodeName) {
        super.expandNode(nodeName);
        m_tabbedPane.selectTab(m_tabbedPane.getTabIndex(nodeName));
    }

    /**
     * The base refresh runs first. The Aurora options are then rebuilt only when the changed list
     * names the ingress or GT selection parameter; a change to, say, a Bscan checkbox alone
     * triggers no rebuild.
     */
    @Override
    public void refreshPage(ArrayList<String> params) {
        super.refreshPage(params);

        // When JSON-driven import is enabled for this page, nothing after the base refresh runs.
        if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) return;

        if (params.contains(m_parameters.getHsdpIngressTraffic()) || params.contains(m_parameters.getHsdpMode())) {
            populateAuroraOptions();
        }
    }

    /**
     * Unlike the overload above, rebuilds the Aurora options unconditionally after the base
     * refresh, unless JSON-driven import is enabled.
     */
    @Override
    public void refreshPage() {
        super.refreshPage();
        if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) return;
        populateAuroraOptions();
    }

}
