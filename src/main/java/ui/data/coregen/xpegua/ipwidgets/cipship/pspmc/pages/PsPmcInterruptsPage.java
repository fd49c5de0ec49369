/*
 * Builds the Swing page of interrupt and error settings for the PS/PMC block. buildContent stacks
 * titled grid groups into one GridPanel, advancing a row counter after each group. Each group
 * holds checkboxes bound to getters on m_parameters, apart from the CPM groups, which bind by name
 * through m_cpm6Parameters. The CPM groups appear only when the IP type allows them and CPM
 * parameters exist. The last group is an IPI table: initModel fills m_ipiTableModel from paired
 * enable and master parameters, and the table is built from that model, so initModel must run
 * first.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import java.awt.BorderLayout;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.MultiSubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.SubcoreIPType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTableModel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.grid.ColumnInfo;
import ui.utils.jide.HJideUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.panel.HPanel;

public class PsPmcInterruptsPage extends MultiSubcoreBasePage {
    /**
     * Both constructors pass this to the base page as its title.
     */
    public static String PAGE_NAME = "Interrupts & Errors";

    /**
     * Created in buildContent from m_ipiTableModel and stays null until buildContent has run.
     */
    protected SubcoreTable m_ipiTable;
    protected IPITableModel m_ipiTableModel;

    /**
     * Sets up the model from dataModel before initContent, so that state is in place before the
     * page content is initialised.
     */
    public PsPmcInterruptsPage(PsPmcDataModel dataModel) {
        super(PAGE_NAME);
        initPSModel(dataModel);
        initContent();
    }

    public PsPmcInterruptsPage(HashMap<SubcoreIPType, Object> subCoreModels,
            PsPmcParameters parameters, HACGCJModel hipModel) {
        super(PAGE_NAME, parameters, hipModel, subCoreModels);
        // buildContent dereferences m_drcModel and m_parameters without null checks, so both are
        // assigned before initContent is called.
        m_drcModel = getDrcModel();
        m_parameters = parameters;
        initContent();
    }

    @Override
    protected JComponent buildContent() {
        // x is the position inside the current group and is reset to 0 for each group. y is the
        // row in mainGP and advances once per group. With the CPM groups the rows run PS to PL 0,
        // PL to PS 1, CPM to PL 2, PL to CPM 3, debug 4, PL errors 5, info label 6, IPI 7. Without
        // them, debug is 2 and IPI is 5.
        int x;
        int y = 0;
        HPanel mainPanel = new HPanel(new BorderLayout());
        GridPanel mainGP = new GridPanel(true);

        // PS to PL
        GridPanel psToPlInterrupts = getGridPanel(m_drcModel.getPsPmcText("PS to PL Interrupts"));
        x = 0;
        addGridComponent(psToPlInterrupts, x++, "IRQ LPD", getComponent(m_parameters.getIrqLpdEnable(),
                ParamType.CHECKBOX, PAResourceOtoP.PsPmcInterruptsPage_IRQ_LPD), true);
        addGridComponent(psToPlInterrupts, x++, "IRQ FPD", getComponent(m_parameters.getIrqFpdEnable(),
                ParamType.CHECKBOX, PAResourceOtoP.PsPmcInterruptsPage_IRQ_FPD), true);
        addGridComponent(psToPlInterrupts, x++, m_drcModel.getPsPmcText("IRQ PMC"), getComponent(
                m_parameters.getIrqPmcEnable(), ParamType.CHECKBOX, PAResourceOtoP.PsPmcInterruptsPage_IRQ_PMC),
                true);
        mainGP.addComponent(0, y++, psToPlInterrupts, false);

        // PL to PS
        GridPanel plToPsInterrupts = getGridPanel(m_drcModel.getPsPmcText("PL to PS Interrupts"));
        GridPanel lpdGrid = getGridPanel("LPD");
        x = 0;
        addGridComponent(lpdGrid, x++, "IRQ 0", getComponent(m_parameters.getIrq0Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_0), true);
        addGridComponent(lpdGrid, x++, "IRQ 1", getComponent(m_parameters.getIrq1Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_1), true);
        addGridComponent(lpdGrid, x++, "IRQ 2", getComponent(m_parameters.getIrq2Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_2), true);
        addGridComponent(lpdGrid, x++, "IRQ 3", getComponent(m_parameters.getIrq3Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_3), true);
        addGridComponent(lpdGrid, x++, "IRQ 4", getComponent(m_parameters.getIrq4Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_4), true);
        addGridComponent(lpdGrid, x++, "IRQ 5", getComponent(m_parameters.getIrq5Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_5), true);
        addGridComponent(lpdGrid, x++, "IRQ 6", getComponent(m_parameters.getIrq6Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_6), true);
        addGridComponent(lpdGrid, x++, "IRQ 7", getComponent(m_parameters.getIrq7Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_7), true);
        // LPD takes row 0 of the outer PL to PS grid. FPD is placed below it at row 1.
        plToPsInterrupts.addComponent(0, 0, lpdGrid, false);

        GridPanel fpdGrid = getGridPanel("FPD");
        x = 0;
        addGridComponent(fpdGrid, x++, "IRQ 8", getComponent(m_parameters.getIrq8Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_8), true);
        addGridComponent(fpdGrid, x++, "IRQ 9", getComponent(m_parameters.getIrq9Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_9), true);
        addGridComponent(fpdGrid, x++, "IRQ 10", getComponent(m_parameters.getIrq10Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_10), true);
        addGridComponent(fpdGrid, x++, "IRQ 11", getComponent(m_parameters.getIrq11Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_11), true);
        addGridComponent(fpdGrid, x++, "IRQ 12", getComponent(m_parameters.getIrq12Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_12), true);
        addGridComponent(fpdGrid, x++, "IRQ 13", getComponent(m_parameters.getIrq13Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_13), true);
        addGridComponent(fpdGrid, x++, "IRQ 14", getComponent(m_parameters.getIrq14Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_14), true);
        addGridComponent(fpdGrid, x++, "IRQ 15", getComponent(m_parameters.getIrq15Enable(), ParamType.CHECKBOX,
                PAResourceOtoP.PsPmcInterruptsPage_IRQ_15), true);
        plToPsInterrupts.addComponent(0, 1, fpdGrid, false);

        mainGP.addComponent(0, y++, plToPsInterrupts, false);

        // Both checks are needed. The null test keeps the getCpmtoPl and getPltoCpm name lookups
        // from dereferencing a missing CPM parameter object, even when the IP type allows CPM.
        // When either check fails, y is not advanced, so later groups move up two rows.
        if (SubcoreUtils.isEnableCpm6InPsWizard(m_drcModel.getPSIPType()) && m_cpm6Parameters != null) {
            // CPM to PL
            GridPanel cpm6Pl = getGridPanel("CPM to PL");
            x = 0;
            // CPM checkboxes are bound by parameter name through getCPM6Component and are given no
            // resource (null), unlike the PS groups.
            addGridComponent(cpm6Pl, x++, "IRQ 0", getCPM6Component(m_cpm6Parameters.getCpmtoPlIrq0ParamName(),
                    ParamType.CHECKBOX, null), true);
            addGridComponent(cpm6Pl, x++, "IRQ 1", getCPM6Component(m_cpm6Parameters.getCpmtoPlIrq1ParamName(),
                    ParamType.CHECKBOX, null), true);
            addGridComponent(cpm6Pl, x++, "IRQ 2", getCPM6Component(m_cpm6Parameters.getCpmtoPlIrq2ParamName(),
                    ParamType.CHECKBOX, null), true);
            mainGP.addComponent(0, y++, cpm6Pl, false);

            // PL to CPM
            GridPanel plCpm6 = getGridPanel("PL to CPM");
            x = 0;
            addGridComponent(plCpm6, x++, "IRQ 0",
                    getCPM6Component(m_cpm6Parameters.getPltoCpmIrq0ParamName(), ParamType.CHECKBOX, null), true);
            addGridComponent(plCpm6, x++, "IRQ 1",
                    getCPM6Component(m_cpm6Parameters.getPltoCpmIrq1ParamName(), ParamType.CHECKBOX, null), true);
            mainGP.addComponent(0, y++, plCpm6, false);
        }

        // Four checkboxes: RPU and APU interrupt, then RPU and APU event. Each is bound to its own
        // m_parameters getter with a matching resource.
        GridPanel debugInterrupts = getGridPanel("Processor Debug Interrupts");
        x = 0;
        addGridComponent(debugInterrupts, x++, "RPU Interrupt", getComponent(m_parameters.getRpuInterruptEnable(),
                ParamType.CHECKBOX, PAResourceOtoP.PsPmcInterruptsPage_RPU_INTERRUPT), true);
        addGridComponent(debugInterrupts, x++, "APU Interrupt", getComponent(m_parameters.getApuInterruptEnable(),
                ParamType.CHECKBOX, PAResourceOtoP.PsPmcInterruptsPage_APU_INTERRUPT), true);
        addGridComponent(debugInterrupts, x++, "RPU Event", getComponent(m_parameters.getRpuEventEnable(),
                ParamType.CHECKBOX, PAResourceOtoP.PsPmcInterruptsPage_RPU_EVENT), true);
        addGridComponent(debugInterrupts, x++, "APU Event", getComponent(m_parameters.getProcEventBusEnable(),
                ParamType.CHECKBOX, PAResourceOtoP.PsPmcInterruptsPage_APU_EVENT), true);
        mainGP.addComponent(0, y++, debugInterrupts, false);

        GridPanel plErrors = getGridPanel("PL Errors - User defined (PMC EAM)");
        x = 0;
        // The (HResource) cast fixes which getComponent overload this null argument resolves to.
        // These four error checkboxes carry no resource.
        addGridComponent(plErrors, x++, "Error 0", getComponent(m_parameters.getPLERR0(), ParamType.CHECKBOX,
                (HResource) null), true);
        addGridComponent(plErrors, x++, "Error 1", getComponent(m_parameters.getPLERR1(), ParamType.CHECKBOX,
                (HResource) null), true);
        addGridComponent(plErrors, x++, "Error 2", getComponent(m_parameters.getPLERR2(), ParamType.CHECKBOX,
                (HResource) null), true);
        addGridComponent(plErrors, x++, "Error 3", getComponent(m_parameters.getPLERR3(), ParamType.CHECKBOX,
                (HResource) null), true);
        mainGP.addComponent(0, y++, plErrors, false);
        // The explanatory label takes its own mainGP row directly under the PL errors group, and
        // it is the only row added with true as the last argument.
        JPanel plErrorsInfoLabel = addInfoText();
        mainGP.addComponent(0, y++, plErrorsInfoLabel, true);

        GridPanel ipiGp = getGridPanelNoIndent("Inter Processor Interrupts (IPI)");
        // Must precede the SubcoreTable constructor, which receives m_ipiTableModel; before this
        // call that field is still null on the first build.
        initModel();
        m_ipiTable = new SubcoreTable(m_ipiTableModel, PAResourceOtoP.PsPmcInterruptsPage_IPI_TABLE, this);
        // The table is not wrapped in a JScrollPane. Swing shows a JTable header automatically
        // only inside a scroll pane, so the header is added explicitly above the table at
        // PAGE_START, and the panel borrows the scroll-pane border.
        m_ipiTable.sizeAllColumns();
        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBorder(HBorderUtils.createScrollPaneBorder());
        tablePanel.add(m_ipiTable.getTableHeader(), BorderLayout.PAGE_START);
        tablePanel.add(m_ipiTable, BorderLayout.CENTER);

        ipiGp.addComponent(0, 0, tablePanel, false);
        mainGP.addComponent(0, y++, ipiGp, false);

        // "West" is BorderLayout.WEST, so the grid keeps its preferred width at the left instead
        // of being stretched across the page.
        mainPanel.add(mainGP, "West");
        return mainPanel;
    }

    /**
     * Returns a new info panel on each call, padded by 10 pixels on every side, which buildContent
     * places under the PL errors group.
     */
    protected JPanel addInfoText() {
        JPanel plErrorsInfoLabel = HJideUtils
                .createInfoLabel("PL error ports directed to the PMC. Users can configure PMC actions with the IsoUtil tool.");
        plErrorsInfoLabel.setBorder(SwingUtils.createEmptyBorder(10, 10, 10, 10));
        return plErrorsInfoLabel;
    }

    /**
     * Builds ten rows in a fixed order, from IPI PMC at row 0 to IPI 6 at row 9. Each row has
     * three cells matching IPITableModel's columns: a display label, then getParam of the enable
     * and master parameters. Only the first two labels go through getPsPmcText. Adding a row means
     * adding both getters in the same cell order.
     */
    protected void initModel() {

     // @formatter:off
        Object[][] cellInfo = {
                    { m_drcModel.getPsPmcText("IPI PMC"),      getParam(m_parameters.getGenIpiPmcEnable()),  getParam(m_parameters.getGenIpiPmcMaster()) },
                    { m_drcModel.getPsPmcText("IPI PMC No BUF"),   getParam(m_parameters.getGenIpiPmcNoBufEnable()),  getParam(m_parameters.getGenIpiPmcNoBufMaster()) },
                    { "IPI PSM",   getParam(m_parameters.getGenIpiPsmEnable()),  getParam(m_parameters.getGenIpiPsmMaster()) },
                    { "IPI 0",       getParam(m_parameters.getGenIpi0Enable()),      getParam(m_parameters.getGenIpi0Master()) },
                    { "IPI 1",       getParam(m_parameters.getGenIpi1Enable()),      getParam(m_parameters.getGenIpi1Master()) },
                    { "IPI 2",       getParam(m_parameters.getGenIpi2Enable()),      getParam(m_parameters.getGenIpi2Master()) },
                    { "IPI 3",       getParam(m_parameters.getGenIpi3Enable()),      getParam(m_parameters.getGenIpi3Master()) },
                    { "IPI 4",       getParam(m_parameters.getGenIpi4Enable()),      getParam(m_parameters.getGenIpi4Master()) },
                    { "IPI 5",       getParam(m_parameters.getGenIpi5Enable()),      getParam(m_parameters.getGenIpi5Master()) },
                    { "IPI 6",       getParam(m_parameters.getGenIpi6Enable()),      getParam(m_parameters.getGenIpi6Master()) }
            };
        // @formatter:on
        m_ipiTableModel = new IPITableModel(cellInfo);
    }

    /**
     * Table model for the IPI grid; its column constants index the cells in each initModel row:
     * label, enable, then master.
     */
    protected class IPITableModel extends SubcoreTableModel {
        public static final int IPI_COL = 0;
        public static final int ENABLE_COL = 1;
        public static final int MASTER_COL = 2;

        public IPITableModel(Object[][] cellInfo) {
            super(cellInfo);
        }

        /**
         * All three columns are declared with String as their class, including the enable and
         * master columns that hold parameter objects.
         */
        @Override
        protected void addColumnInfo() {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(IPI_COL, String.class, "IPI"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(ENABLE_COL, String.class, "Enable"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(MASTER_COL, String.class, "Master"));
        }

        /**
         * A cell is editable only when it holds a PsPmcGuiParameter whose isEnabled is true; any
         * other content returns false. For example, row 3, column 0 holds the String "IPI 0", so
         * it is never editable. Whether the enable and master cells can be edited depends on
         * getParam returning PsPmcGuiParameter instances and on their current enabled state.
         */
        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            Object obj = getCellInfo(rowIndex, columnIndex);
            if (obj instanceof PsPmcGuiParameter) {
                PsPmcGuiParameter param = (PsPmcGuiParameter) obj;
                return param.isEnabled();
            }
            return false;
        }
    }

}
