/*
 * Builds a settings page with a table of peripherals on the left and, on the right, a settings
 * form for whichever peripheral is selected. buildContent first fills the table model through
 * initModel, then adds one card per peripheral to a CardLayout panel, each card keyed by the
 * peripheral's display name. Selecting a row reads that row's name and shows the card with the
 * same key, so the table rows, m_rowIndexMap and the card keys are all tied together by the name
 * strings from the Peripheral enum. Which rows and cards exist depends on PL-only mode, the shared
 * "cips.enableWDT" flag, the PSX model type and CPM6 support.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import ui.customizerjni.HACGCJModel;
import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.components.PsPmcCardViewContainer;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.MultiSubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTableModel;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLDrcModel;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLParameters;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.grid.ColumnInfo;
import ui.utils.jide.HJideUtils;
import ui.utils.jide.HSplitPane;
import ui.utils.jide.table.HTable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;

/**
 * Depends on the base class's m_parameters, m_drcModel and m_cpm6Parameters fields and on its grid
 * helpers (getGridPanel, addGridComponent, addGridPanelWest, getComponent). Every populate method
 * reads m_parameters, so both constructors make it available before initContent.
 */
public class PsPmcPsPeripheralsPage extends MultiSubcoreBasePage {

    // GUI Components
    protected HPanel     m_peripheralSettings;
    /**
     * Shared by showPeripheralPanel and by the default selection at the end of buildContent. Both
     * call show with a peripheral name as the key.
     */
    protected CardLayout m_cardLayout;
    /**
     * A SubcoreTable with a custom renderer for the name column. Its selection listener is what
     * switches the settings card.
     */
    protected HTable     m_peripheralTable;
    /**
     * Created by initModel. It must exist before buildContent constructs the SubcoreTable, because
     * the table constructor takes it as its model.
     */
    protected PeripheralTableModel m_peripheralModel;
    /**
     * Maps each peripheral name to the model row index initModel gave it. The map is rebuilt on
     * every initModel call and read only through getRowIndex. Peripherals that got no row are
     * missing from it, so lookups for them fall back to row 0.
     */
    protected HashMap<String,Integer> m_rowIndexMap;

    // Page Name
    public static String PAGE_NAME = "Peripherals";

    /**
     * Each constant pairs a display name with an optional domain type. The display name doubles as
     * the table cell text and the card key. Constants made with the one-argument constructor leave
     * the type null, and getType then reports "PS". Only some constants get a table row or a card
     * in this class; the CAN2 to CAN5, USB0/USB1, I3C, TTC4 to TTC7 and the per-domain WWDT
     * constants, for example, are not placed by any populate method here.
     */
    public static enum Peripheral {
        I2C_PMC("PMC_I2C","PMC"),
        I3C_I2C_PMC("PMC_I3C_I2C","PMC"),
        PMC_GPIO("PMC GPIO EMIO","PMC"),
        WDT("External WDT","PMC"),
        CAN0("CANFD0"),
        CAN1("CANFD1"),
        CAN2("CANFD2"),
        CAN3("CANFD3"),
        CAN4("CANFD4"),
        CAN5("CANFD5"),
        ENET0("GEM0"),
        ENET1("GEM1"),
        GEM_TSU("GEM TSU"),
        USB("USB 2.0"),
        USB0("USB0"),
        USB1("USB1"),
        PCIE_RESET("PCIe Reset"),
        UART0("UART0"),
        UART1("UART1"),
        SPI0("SPI0"),
        SPI1("SPI1"),
        I2C0("LPD_I2C0"),
        I2C1("LPD_I2C1"),
        I3C_I2C0("I3C_I2C0"),
        I3C_I2C1("I3C_I2C1"),
        I3C_I2C2("I3C_I2C2"),
        I3C_I2C3("I3C_I2C3"),
        I3C_I2C4("I3C_I2C4"),
        I3C_I2C5("I3C_I2C5"),
        I3C_I2C6("I3C_I2C6"),
        I3C_I2C7("I3C_I2C7"),
        TTC0("TTC0"),
        TTC1("TTC1"),
        TTC2("TTC2"),
        TTC3("TTC3"),
        TTC4("TTC4"),
        TTC5("TTC5"),
        TTC6("TTC6"),
        TTC7("TTC7"),
        WWDT0("LPD_SWDT"),
        WWDT1("FPD_SWDT"),
        PMC_SWDT("PMC SWDT"),
        LPD_WWDT0("LPD WWDT0"),
        LPD_WWDT1("LPD WWDT1"),
        LPD_WWDT2("LPD WWDT2"),
        LPD_WWDT3("LPD WWDT3"),
        LPD_WWDT4("LPD WWDT4"),
        FPD_WWDT0("FPD WWDT0"),
        FPD_WWDT1("FPD WWDT1"),
        FPD_WWDT2("FPD WWDT2"),
        FPD_WWDT3("FPD WWDT3"),
        PS_GPIO("PS GPIO EMIO"),
        PS_GPIO0("PS GPIO0 EMIO"),
        PS_GPIO1("PS GPIO1 EMIO");

        /**
         * Display name. getFromString returns the first constant whose name matches, so a
         * duplicated name would always resolve to the earlier constant.
         */
        private String m_name;
        /**
         * Stays null for constants built with the one-argument constructor.
         */
        private String m_type;
        /**
         * Leaves m_type unset. For example, UART0("UART0") ends up with getType() returning "PS".
         */
        Peripheral(String name) {
            m_name = name;
        }

        /**
         * For example, WDT("External WDT","PMC") stores "PMC", which initModel writes into the
         * Domain column.
         */
        Peripheral(String name,String type) {
            m_name = name;
            m_type = type;
        }

        /**
         * Returns the display name used for table cells, card keys and m_rowIndexMap keys.
         */
        public String getName() {
            return m_name;
        }

        /**
         * Returns m_type when Strings.isValid accepts it and "PS" otherwise. The result fills the
         * Domain column in initModel.
         */
        public String getType() {
            return (Strings.isValid(m_type)) ? m_type:"PS";
        }

        /**
         * Ignores the constant it is called on: it walks all constants in declaration order and
         * collects their names into a newly allocated list. Any constant therefore returns the
         * same contents, and callers may modify the returned list without affecting the enum.
         */
        public  ArrayList<String> getValues() {
            ArrayList<String> values = new ArrayList<>();
            for(Peripheral peripheral : Peripheral.values()) {
                values.add(peripheral.getName());
            }
            return values;
        }

        /**
         * Linear scan over all constants using exact, case-sensitive comparison of names. Returns
         * null when nothing matches, including when val is null, because equals on a non-null name
         * returns false for null. Callers must check for null before using the result.
         */
        public static Peripheral getFromString(String val) {
            for (Peripheral peripheral : Peripheral.values()) {
                if (peripheral.getName().equals(val)) {
                    return peripheral;
                }
            }
            return null;
        }
    }
    /**
     * initPSModel runs before initContent. Keep that order, because the content-building code in
     * this class reads m_parameters and m_drcModel.
     */
    public PsPmcPsPeripheralsPage(PsPmcDataModel dataModel) {
        super(PAGE_NAME);
        initPSModel(dataModel);
        initContent();
    }

    /**
     * The base constructor receives the parameters, the HIP model and the per-subcore models.
     * m_drcModel and m_parameters are then assigned here, before initContent, because buildContent
     * and every populate method dereference both fields.
     */
    public PsPmcPsPeripheralsPage(HashMap<SubcoreGuiParameter.SubcoreIPType,Object> subCoreModels,PsPmcParameters parameters, HACGCJModel hipModel) {
        super(PAGE_NAME,parameters,hipModel,subCoreModels);
        m_drcModel = getDrcModel();
        m_parameters = parameters;
        initContent();
    }

    /**
     * The order of steps matters here. initModel must run before the SubcoreTable is created,
     * since the table constructor receives m_peripheralModel. All cards must be added to
     * m_peripheralSettings before the default card is shown, since CardLayout.show can only switch
     * to cards that already exist. The result is a BorderLayout panel with the split pane in its
     * center.
     */
    @Override
    protected JComponent buildContent() {
        // Create the split pane where the left side will be the peripheral table and the right will be the peripheral settings
        HSplitPane splitPane = createSplitPane();

        //Populate the model
        initModel();

        //-- Peripheral table
        m_peripheralTable = new SubcoreTable(m_peripheralModel, PAResourceOtoP.PsPmcPsPeripheralsPage_PERIPHERAL_TABLE,this) {

            // Converts the view column to a model column, then maps it through any wrappers around
            // m_peripheralModel using the JIDE TableModelWrapperUtils helper. This lets the name
            // column be recognised even when the columns are reordered or the table's model wraps
            // the peripheral model.
            @Override
            public TableCellRenderer getCellRenderer(int row, int column) {
                // The third argument tells the helper which underlying model to resolve to, so
                // actualColumn can be compared directly with PeripheralTableModel.NAME_COL.
                int actualColumn = TableModelWrapperUtils.getActualColumnAt(getModel(), convertColumnIndexToModel(column), m_peripheralModel);
                if (actualColumn == PeripheralTableModel.NAME_COL) {
                    // A new renderer instance is created on every call for a name cell. It keeps
                    // the default text rendering and changes only the foreground colour.
                    return new DefaultTableCellRenderer() {
                        @Override
                        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                            // The super call runs first because DefaultTableCellRenderer sets the
                            // foreground itself, based on the selection state. Setting the
                            // hyperlink colour before it would be overwritten.
                            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                            // Show names with URL look
                            c.setForeground(HColorUtils.getHyperlinkDefaultColor());

                            return c;
                        }
                    };
                } else {
                    // Every column except the name column keeps SubcoreTable's own renderer.
                    return super.getCellRenderer(row, column);
                }
            }
        };
        // On each selection change, reads the peripheral name from the selected row and shows the
        // card with that name. For example, selecting the "UART0" row calls
        // showPeripheralPanel("UART0"), which brings up the UART0 grid added by populateUARTPanel.
        m_peripheralTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // getSelectedRow returns -1 when nothing is selected, for example while the
                // selection is being cleared. The card is then left unchanged.
                int row = m_peripheralTable.getSelectedRow();
                if (row < 0) {
                    return;
                }
                // Maps NAME_COL through the model wrappers and then to its view index.
                // convertColumnIndexToView yields -1 when the column is not displayed or the model
                // index is negative, and Math.max clamps that to 0, so the first visible column is
                // read instead of throwing.
                int actualNameColumn = Math.max(0, m_peripheralTable.convertColumnIndexToView(
                        TableModelWrapperUtils.getColumnAt(m_peripheralTable.getModel(), PeripheralTableModel.NAME_COL, m_peripheralModel)));
                // Uses the view row and view column, so the name is read from the row as
                // displayed. The cast to String relies on the name column holding the String names
                // written by initModel.
                String value = (String)m_peripheralTable.getValueAt(row,actualNameColumn);
                // The name becomes the CardLayout key. If no card was added under that name,
                // CardLayout.show does nothing and the previous card stays visible.
                showPeripheralPanel(value);
            }
        });
        // Column sizing happens after the model is attached, so the widths reflect the actual
        // peripheral names.
        m_peripheralTable.sizeAllColumns();
        HScrollPane peripheralTableScrollPane = new HScrollPane(m_peripheralTable);
        // The empty border is applied only when HSystem.upgradeLookAndFeel() is true; otherwise
        // the scroll pane keeps its default border.
        if(HSystem.upgradeLookAndFeel())
            peripheralTableScrollPane.setEmptyBorder();
        // The table pane is added before the settings pane, matching the left/right arrangement
        // described at the top of this method.
        splitPane.add(peripheralTableScrollPane);

        //--- Right side is the peripheral settings.  Use a CardLayout so that it changes based on the peripheral table selection.
        m_cardLayout = new CardLayout();
        // Each populate method below adds its cards here, using the peripheral name as the layout
        // constraint.
        m_peripheralSettings = new HPanel(m_cardLayout);

        // The populate calls differ in how many cards they add. populateWDTPanel adds none when
        // the WDT flag is off, and several methods add two or more. Their order only affects the
        // card sequence CardLayout uses for next/previous, not lookups by name.
        populateI2CPMCPanel();
        populatePMCGPIOPanel();
        populateWDTPanel();
        populateCANPanel();
        populateGEMPanel();
        populateUSBPeripheral();
        populatePcieResetPanel();
        populateUARTPanel();
        populateSPIOPanel();
        populateI2CPanel();
        populateTTCPanel();
        populateWWDTPanel();
        populatePSGPIOPanel();

        //--- Set it to I2C panel by default
        m_cardLayout.show(m_peripheralSettings,Peripheral.I2C_PMC.getName());
        // The card panel is wrapped before being placed in the split pane. Every card lives inside
        // this single container.
        PsPmcCardViewContainer settingsScrollPane = new PsPmcCardViewContainer(m_peripheralSettings);

        //--- Set the right hand side of the split pane
        splitPane.add(settingsScrollPane);
        // A single proportion for two panes: the table pane gets 0.3 of the width and the settings
        // pane gets the rest.
        splitPane.setProportions(new double[]{0.3});

        HPanel mainPanel = new HPanel(new BorderLayout());
        mainPanel.add(splitPane, BorderLayout.CENTER);

        return mainPanel;

    }

    /**
     * Shared by the selection listener and by expandNode. The key must equal the name a populate
     * method used when adding the card; otherwise CardLayout leaves the current card showing.
     */
    protected void showPeripheralPanel(String peripheral) {
        m_cardLayout.show(m_peripheralSettings,peripheral);
    }

    /***********************************************************************************************
     * Peripheral Panels
     **********************************************************************************************/
    protected void populatePMCGPIOPanel(){
        // The card key comes from getPeripheralName so that subclasses can override it. initModel,
        // however, writes Peripheral.PMC_GPIO.getName() directly into the table, so an override
        // must return that same string for the row selection to find this card.
        GridPanel pmcGpioGrid =  getGridPanel(getPeripheralName(Peripheral.PMC_GPIO));

        //-- PMC GPIO Bus Width
        int y=0;
        // y++ uses the current row and then advances it, so this combobox occupies row 0 of the
        // card.
        addGridComponent(pmcGpioGrid,y++,"Bus Width",
            getComponent(m_parameters.getPmcGpioEmioWidth(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_PMC_GPIO_BUS_WIDTH));

        // The instruction is built from three pieces: a text panel whose text comes from the DRC
        // model, a pencil icon label, and a trailing label. They are placed in a separate grid
        // panel that sits below the bus-width grid.
        JPanel pmcGpioInfoLabel = HJideUtils.createInfoLabel(m_drcModel.getPsPmcText("To configure PMC IO as GPIO, select the IO tab. Choose MIO pin, click on"));
        JLabel iconLabel = new JLabel(HIcon.PENCIL.getIcon());
        iconLabel.setVerticalTextPosition(SwingConstants.TOP);
        JLabel text = new JLabel("and set External Usage to GPIO.");
        // The left inset goes through SwingUtils.scaleSize, so the 20-unit indent of the trailing
        // text follows the UI scale factor.
        text.setBorder(BorderFactory.createEmptyBorder(0,SwingUtils.scaleSize(20f),0,0));
        GridPanel infoPanel = getGridPanel();
        infoPanel.addComponent(0,0,pmcGpioInfoLabel,true);
        infoPanel.addComponent(1,0,iconLabel,true);
        infoPanel.addComponent(0,1,text,true);
        // Adds 5 pixels of space below the info grid.
        infoPanel.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));
        // addGridPanelWest returns a panel that accepts the BorderLayout.SOUTH constraint, so the
        // info grid is placed beneath the bus-width grid.
        HPanel pmcGpioPanel = addGridPanelWest(pmcGpioGrid);
        pmcGpioPanel.add(infoPanel,BorderLayout.SOUTH);
        // Registered under the same getPeripheralName key used for the grid title above.
        m_peripheralSettings.add(pmcGpioPanel,getPeripheralName(Peripheral.PMC_GPIO));
    }

    /**
     * Reads the same shared "cips.enableWDT" flag that initModel uses to add the WDT row. When the
     * flag is false, neither the row nor the card exists. The flag must not change between
     * initModel and this call; otherwise a WDT row could appear without a card, or a card without
     * a row.
     */
    protected void populateWDTPanel() {
        if(ParamMgr.sharedInstance().getValueAsBool("cips.enableWDT")) {
            GridPanel wdtGrid =  getGridPanel(Peripheral.WDT.getName());

            //--- WDT
            int y=0;
            // Row 0 is the period text field and row 1 is the IO location.
            addGridComponent(wdtGrid,y++,"Period (ms)",
                    getComponent(m_parameters.getWdtPeriod(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_WDT_PERIOD));

            addGridComponent(wdtGrid,y++,"Location",
                    getComponent(m_parameters.getWdtIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_WDT_LOCATION));

            m_peripheralSettings.add(addGridPanelWest(wdtGrid),Peripheral.WDT.getName());
        }
    }

    /**
     * Shows reset settings for the two PCIe peripherals, based on their enable values. For
     * example, with value1 "1", value2 "0" and CPM6 enabled, the card has controller 0 at row 0,
     * controller 1 at row 1 and the PL PCIE group at row 2. With both values "1" and CPM6 off, the
     * card holds an empty grid.
     */
    protected void populatePcieResetPanel() {
        GridPanel pcieResetGrid = getGridPanel(Peripheral.PCIE_RESET.getName());

        // Both values are later compared with "0" and "1" by calling equals on them, so
        // getParamValue must return non-null strings here or a NullPointerException follows.
        String value1 = m_drcModel.getParamValue(m_parameters.getPsPcie1PeripheralEnable());
        String value2 = m_drcModel.getParamValue(m_parameters.getPsPcie2PeripheralEnable());

        int y=0;
        // This sub-grid is always built, but it is attached to the card only when one of the
        // values is "0".
        GridPanel plpcie = getGridPanel("PL PCIE");
        // Entered when at least one PCIe peripheral is "0". The PL PCIE checkbox goes at row 0,
        // followed by a reset location for each peripheral that is "0". For example, value1 "0"
        // and value2 "1" give PL PCIE at row 0 and Reset 0 at row 1.
        if(value1.equals("0") || value2.equals("0")) {
            //--- PCIE EP Reset
            addGridComponent(plpcie, y++, "PL PCIE ",
                    getComponent(m_parameters.getPmcMioPlPcieEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_PL_PCIE));

            if (value1.equals("0")) {
                addGridComponent(plpcie, y++, "Reset 0",
                        getComponent(m_parameters.getPcieEpReset1IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_RESET_0));
            }
            if (value2.equals("0")) {
                addGridComponent(plpcie, y++, "Reset 1",
                        getComponent(m_parameters.getPcieEpReset2IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_RESET_1));
            }
        }

        // A separate row counter for the outer card grid. y above counts rows inside plpcie only.
        int gridy = 0;
        // The CPM controller groups appear only when CPM6 is enabled in the PS wizard for this PS
        // IP type and m_cpm6Parameters exists. The null check protects the m_cpm6Parameters calls
        // inside createCpmControllerResetGrid.
        if (SubcoreUtils.isEnableCpm6InPsWizard(m_drcModel.getPSIPType()) && m_cpm6Parameters!=null) {
            createCpmControllerResetGrid(pcieResetGrid, gridy, value1, value2);
            // createCpmControllerResetGrid adds exactly two rows, at gridy and gridy+1, but
            // receives gridy by value and cannot hand back the advanced counter. The caller
            // therefore advances by 2 itself, and this increment must change if the number of
            // controller groups changes.
            gridy = gridy + 2;
        }
        // Same test as the block above, so the PL PCIE group is attached only when it has content.
        // It lands at row 2 when the CPM groups are present and at row 0 otherwise.
        if (value1.equals("0") || value2.equals("0")) {
            addGridComponent(pcieResetGrid, gridy++, plpcie);
        }
        // The card is added even when nothing was placed in the grid, so selecting the PCIe Reset
        // row always finds a card.
        m_peripheralSettings.add(addGridPanelWest(pcieResetGrid),Peripheral.PCIE_RESET.getName());
    }


    /**
     * Each controller group gets an "End Point Location" row only when its enable value equals
     * "1". That IO parameter is the same one shown as "Reset 0"/"Reset 1" in the PL PCIE group
     * when the value is "0", so it appears in at most one place. A value that is neither "0" nor
     * "1" shows it nowhere. Pin and Direction are always added, ending at row 2 or row 1 of each
     * group.
     */
    protected void createCpmControllerResetGrid(GridPanel pcieResetGrid, int gridy, String pcie1PeripheralEnable, String pcie2PeripheralEnable) {
        int y = 0;
        GridPanel controller0 = getGridPanel("CPM Controller 0 Reset");
        if (pcie1PeripheralEnable.equals("1")) {
            addGridComponent(controller0, y++, "End Point Location",
                getComponent(m_parameters.getPcieEpReset1IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_PCIE0_END_POINT_LOCATION));
        }

        // Pin and Direction come from m_cpm6Parameters through getCPM6Component, with a null
        // resource.
        addGridComponent(controller0, y++, "Pin", getCPM6Component(m_cpm6Parameters.getCPMController0Pin(),SubcoreGuiParameter.ParamType.COMBOBOX,(HResource)null));

        addGridComponent(controller0, y++, "Direction", getCPM6Component(m_cpm6Parameters.getCPMController0Direction(),SubcoreGuiParameter.ParamType.COMBOBOX,(HResource)null));
        // Controller 0 takes outer row gridy, and the post-increment moves controller 1 to the
        // next row.
        addGridComponent(pcieResetGrid, gridy++, controller0);

        // Resets the counter so controller 1's rows start at 0 inside its own group.
        y = 0;
        GridPanel controller1 = getGridPanel("CPM Controller 1 Reset");
        if (pcie2PeripheralEnable.equals("1")) {
            //--- PCIE Reset (EP Reset)
            addGridComponent(controller1, y++, "End Point Location",
                getComponent(m_parameters.getPcieEpReset2IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_PCIE1_END_POINT_LOCATION));
        }

        addGridComponent(controller1, y++, "Pin", getCPM6Component(m_cpm6Parameters.getCPMController1Pin(),SubcoreGuiParameter.ParamType.COMBOBOX,(HResource)null));

        addGridComponent(controller1, y++, "Direction", getCPM6Component(m_cpm6Parameters.getCPMController1Direction(),SubcoreGuiParameter.ParamType.COMBOBOX,(HResource)null));
        addGridComponent(pcieResetGrid, gridy++, controller1);
    }

    /**
     * Builds two cards, for UART0 and UART1, with the same row layout: Baud Rate 0, RTS CTS 1,
     * Clock Source 2, Requested Frequency 3, Actual Frequency 4, Location 5, RTS CTS Location 6.
     * Clock source and actual frequency are LABEL components that only display their parameter,
     * while the requested frequency is an editable text field.
     */
    protected void populateUARTPanel() {
        //UART0
        GridPanel uart0Grid = getGridPanel(Peripheral.UART0.getName());

        // Each call uses y and then advances it, so inserting a new row shifts all later rows
        // without renumbering.
        int y=0;
        addGridComponent(uart0Grid,y++,"Baud Rate",
                getComponent(m_parameters.getUart0BaudRate(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_UART0_BAUD_RATE));
        addGridComponent(uart0Grid,y++,"RTS CTS",
                getComponent(m_parameters.getUart0RtsCtsEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_UART0_RTS_CTS));

        //--- Clock
        addGridComponent(uart0Grid,y++,"Clock Source",
                getComponent(m_parameters.getUart0ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_UART0_CLOCK_SOURCE));

        addGridComponent(uart0Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getUart0ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_UART0_REQUESTED_FREQUENCY));

        addGridComponent(uart0Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getUart0ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_UART0_ACTUAL_FREQUENCY));

        //--- UART IO
        addGridComponent(uart0Grid,y++,"Location",
                getComponent(m_parameters.getUart0IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_UART0_LOCATION));

        //--- UART RTS CTS IO
        addGridComponent(uart0Grid,y++,"RTS CTS Location",
                getComponent(m_parameters.getUart0RtcCtsIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_UART0_RTS_CTS_LOCATION));

        // Keyed by Peripheral.UART0.getName(), matching the UART0 row name in initModel.
        m_peripheralSettings.add(addGridPanelWest(uart0Grid),Peripheral.UART0.getName());

        //UART1
        GridPanel uart1Grid = getGridPanel(Peripheral.UART1.getName());

        // Resets the counter for the UART1 grid; without it, UART1's rows would start at 7.
        y=0;
        addGridComponent(uart1Grid,y++,"Baud Rate",
                getComponent(m_parameters.getUart1BaudRate(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_UART1_BAUD_RATE));

        addGridComponent(uart1Grid,y++,"RTS CTS",
                getComponent(m_parameters.getUart1RtsCtsEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_UART1_RTS_CTS));

        //--- Clock
        addGridComponent(uart1Grid,y++,"Clock Source",
                getComponent(m_parameters.getUart1ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_UART1_CLOCK_SOURCE));

        addGridComponent(uart1Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getUart1ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_UART1_REQUESTED_FREQUENCY));

        addGridComponent(uart1Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getUart1ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_UART1_ACTUAL_FREQUENCY));

        //--- UART IO
        addGridComponent(uart1Grid,y++,"Location",
                getComponent(m_parameters.getUart1IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_UART1_LOCATION));

        //--- UART RTS CTS IO
        addGridComponent(uart1Grid,y++,"RTS CTS Location",
                getComponent(m_parameters.getUart1RtcCtsIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_UART1_RTS_CTS_LOCATION));

        // Keyed by the UART1 name, matching its table row.
        m_peripheralSettings.add(addGridPanelWest(uart1Grid),Peripheral.UART1.getName());
    }

    /**
     * Builds SPI0 and SPI1 cards with ten rows each: three slave-select checkboxes, clock source,
     * requested and actual frequency, the bus location and one location per slave select. Each
     * getter is specific to its controller and slave-select index.
     */
    protected void populateSPIOPanel() {
        //SPI0
        GridPanel spi0Grid = getGridPanel(Peripheral.SPI0.getName());

        int y=0;
        addGridComponent(spi0Grid,y++,"SS0",
                getComponent(m_parameters.getSpi0Ss0Enable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI0_SS0));

        addGridComponent(spi0Grid,y++,"SS1",
                getComponent(m_parameters.getSpi0Ss1Enable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI0_SS1));

        addGridComponent(spi0Grid,y++,"SS2",
                getComponent(m_parameters.getSpi0Ss2Enable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI0_SS2));

        addGridComponent(spi0Grid,y++,"Clock Source",
                getComponent(m_parameters.getSpi0ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI0_CLOCK_SOURCE));

        addGridComponent(spi0Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getSpi0ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI0_REQUESTED_FREQUENCY));

        addGridComponent(spi0Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getSpi0ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI0_ACTUAL_FREQUENCY));

        //--- SPI IO
        addGridComponent(spi0Grid,y++,"Location",
                getComponent(m_parameters.getSpi0IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI0_LOCATION));

        //--- SS0 IO
        addGridComponent(spi0Grid,y++,"SS0 Location",
                getComponent(m_parameters.getSpi0Ss0IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI0_SS0_LOCATION));

        //--- SS1 IO
        addGridComponent(spi0Grid,y++,"SS1 Location",
                getComponent(m_parameters.getSpi0Ss1IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI0_SS1_LOCATION));

        //--- SS2 IO
        addGridComponent(spi0Grid,y++,"SS2 Location",
                getComponent(m_parameters.getSpi0Ss2IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI0_SS2_LOCATION));

        // Keyed by the SPI0 name, matching its table row.
        m_peripheralSettings.add(addGridPanelWest(spi0Grid),Peripheral.SPI0.getName());

        //SPI1
        GridPanel spi1Grid = getGridPanel(Peripheral.SPI1.getName());

        // Restarts the rows for the SPI1 grid.
        y=0;
        addGridComponent(spi1Grid,y++,"SS0",
                getComponent(m_parameters.getSpi1Ss0Enable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI1_SS0));

        addGridComponent(spi1Grid,y++,"SS1",
                getComponent(m_parameters.getSpi1Ss1Enable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI1_SS1));

        addGridComponent(spi1Grid,y++,"SS2",
                getComponent(m_parameters.getSpi1Ss2Enable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI1_SS2));

        addGridComponent(spi1Grid,y++,"Clock Source",
                getComponent(m_parameters.getSpi1ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI1_CLOCK_SOURCE));

        addGridComponent(spi1Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getSpi1ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI1_REQUESTED_FREQUENCY));

        addGridComponent(spi1Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getSpi1ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI1_ACTUAL_FREQUENCY));

        //--- SPI IO
        addGridComponent(spi1Grid,y++,"Location",
                getComponent(m_parameters.getSpi1IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI1_LOCATION));

        //--- SS0 IO
        addGridComponent(spi1Grid,y++,"SS0 Location",
                getComponent(m_parameters.getSpi1Ss0IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI1_SS0_LOCATION));

        //--- SS1 IO
        addGridComponent(spi1Grid,y++,"SS1 Location",
                getComponent(m_parameters.getSpi1Ss1IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI1_SS1_LOCATION));

        //--- SS2 IO
        addGridComponent(spi1Grid,y++,"SS2 Location",
                getComponent(m_parameters.getSpi1Ss2IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_SPI1_SS2_LOCATION));

        // Keyed by the SPI1 name, matching its table row.
        m_peripheralSettings.add(addGridPanelWest(spi1Grid),Peripheral.SPI1.getName());
    }

    /**
     * A single card with four rows: clock source, requested frequency, actual frequency and IO
     * location.
     */
    protected void populateI2CPMCPanel() {
        GridPanel i2cPmcGrid = getGridPanel(Peripheral.I2C_PMC.getName());

        int y=0;
        addGridComponent(i2cPmcGrid,y++,"Clock Source",
                getComponent(m_parameters.getI2cPmcClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C_PMC_CLOCK_SOURCE));

        addGridComponent(i2cPmcGrid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getI2cPmcClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C_PMC_REQUESTED_FREQUENCY));

        addGridComponent(i2cPmcGrid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getI2cPmcActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C_PMC_ACTUAL_FREQUENCY));

        //--- IO
        addGridComponent(i2cPmcGrid,y++,"Location",
                getComponent(m_parameters.getI2cPmcIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C_PMC_LOCATION));

        // I2C_PMC is the card shown by default at the end of buildContent.
        m_peripheralSettings.add(addGridPanelWest(i2cPmcGrid),Peripheral.I2C_PMC.getName());
    }

    /**
     * The USB card has only an IO location row, at row 0.
     */
    protected void populateUSBPeripheral() {
        int y = 0;
        GridPanel usbGrid = getGridPanel(Peripheral.USB.getName());

        addGridComponent(usbGrid,y++,"Location",
                getComponent(m_parameters.getUsbIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_USB_LOCATION));

        m_peripheralSettings.add(addGridPanelWest(usbGrid),Peripheral.USB.getName());
    }

    /**
     * Builds the ENET0, ENET1 and GEM TSU cards, where the set of rows depends on the DRC model.
     * In a non-PSX model, ENET0 has MDIO 0, Clock Source 1, Requested 2, Actual 3, Location 4 and
     * MDIO Location 5. In a PSX non-wizard model with isInternalTA true, the rows run from
     * Coherency 0 to MDIO Location 10.
     */
    protected void populateGEMPanel() {
        GridPanel enet0Grid = getGridPanel(Peripheral.ENET0.getName());

        int y=0;
        // && short-circuits, so the PSXLDrcModel cast runs only after isPSXModel() returns true.
        // From that point m_drcModel must be a PSXLDrcModel and m_parameters a PSXLParameters, or
        // a ClassCastException is thrown. Coherency and Route Through FPD additionally require
        // isInternalTA.
        if(m_drcModel.isPSXModel() && HSystem.getEnvUtils().isInternalTA() && !((PSXLDrcModel)m_drcModel).isPsWizIP()){
            // Coherency
            addGridComponent(enet0Grid,y++,"Coherency",
                getComponent(((PSXLParameters)m_parameters).getEnet0Coherency(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_COHERENCY));

            // Route Through FPD
            addGridComponent(enet0Grid,y++,"Route Through FPD",
                getComponent(((PSXLParameters)m_parameters).getEnet0RouteThroughFPD(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_ROUTE_THROUGH_FPD));
        }
        // MDIO
        addGridComponent(enet0Grid,y++,"MDIO",
                getComponent(m_parameters.getEnet0MdioEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET0_MDIO));

        //--- Clock Source
        addGridComponent(enet0Grid,y++,"Clock Source",
                getComponent(m_parameters.getEnet0ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET0_CLOCK_SOURCE));

        addGridComponent(enet0Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getEnet0ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET0_REQUESTED_FREQUENCY));

        addGridComponent(enet0Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getEnet0ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET0_ACTUAL_FREQUENCY));

        // Mode and IO Type rows appear for PSX models that are not the PS wizard IP, whether or
        // not isInternalTA holds.
        if(m_drcModel.isPSXModel() && !((PSXLDrcModel)m_drcModel).isPsWizIP()){
            // Mode
            addGridComponent(enet0Grid,y++,"Mode",
                getComponent(((PSXLParameters)m_parameters).getEnet0Mode(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET0_MODE));
            // IO Type
            addGridComponent(enet0Grid,y++,"IO Type",
                getComponent(((PSXLParameters)m_parameters).getEnet0IOType(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET0_IO_TYPE));
        }

        //--- IO
        addGridComponent(enet0Grid,y++,"Location",
                getComponent(m_parameters.getEnet0IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET0_LOCATION));

        // MDIO IO Type
        if(m_drcModel.isPSXModel() && !((PSXLDrcModel)m_drcModel).isPsWizIP()){
            // Placed between Location and MDIO Location, and only under the same PSX, non-wizard
            // condition as Mode.
            addGridComponent(enet0Grid,y++,"MDIO IO Type",
                getComponent(((PSXLParameters)m_parameters).getEnet0MdioType(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET0_MDIO_IO_TYPE));
        }

        // Always the last row, so its index is the count of rows added before it. That is 5 in the
        // non-PSX case.
        addGridComponent(enet0Grid,y++,"MDIO Location",
                getComponent(m_parameters.getEnet0Mdio(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET0_MDIO_LOCATION));

        // Keyed by the ENET0 display name, matching its table row.
        m_peripheralSettings.add(addGridPanelWest(enet0Grid),Peripheral.ENET0.getName());

        GridPanel enet1Grid = getGridPanel(Peripheral.ENET1.getName());

        // Restarts the rows for ENET1, which repeats the ENET0 layout with the ENET1 getters.
        y=0;
        if(m_drcModel.isPSXModel() && HSystem.getEnvUtils().isInternalTA() && !((PSXLDrcModel)m_drcModel).isPsWizIP()){
            // Coherency
            addGridComponent(enet1Grid,y++,"Coherency",
                getComponent(((PSXLParameters)m_parameters).getEnet1Coherency(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET1_COHERENCY));

            // Route Through FPD
            addGridComponent(enet1Grid,y++,"Route Through FPD",
                getComponent(((PSXLParameters)m_parameters).getEnet1RouteThroughFPD(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET1_ROUTE_THROUGH_FPD));
        }

        //--- MDIO
        addGridComponent(enet1Grid,y++,"MDIO",
                getComponent(m_parameters.getEnet1MdioEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET1_MDIO));

        //--- Clock Source
        addGridComponent(enet1Grid,y++,"Clock Source",
                getComponent(m_parameters.getEnet1ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET1_CLOCK_SOURCE));

        addGridComponent(enet1Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getEnet1ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET1_REQUESTED_FREQUENCY));

        addGridComponent(enet1Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getEnet1ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET1_ACTUAL_FREQUENCY));

        if(m_drcModel.isPSXModel() && !((PSXLDrcModel)m_drcModel).isPsWizIP()){
            // Mode
            addGridComponent(enet1Grid,y++,"Mode",
                getComponent(((PSXLParameters)m_parameters).getEnet1Mode(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET1_MODE));
            // IO Type
            addGridComponent(enet1Grid,y++,"IO Type",
                getComponent(((PSXLParameters)m_parameters).getEnet1IOType(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET1_IO_TYPE));
        }
        //--- IO
        addGridComponent(enet1Grid,y++,"Location",
                getComponent(m_parameters.getEnet1IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET1_LOCATION));

        // MDIO IO Type
        if(m_drcModel.isPSXModel() && !((PSXLDrcModel)m_drcModel).isPsWizIP()){
            addGridComponent(enet1Grid,y++,"MDIO IO Type",
                getComponent(((PSXLParameters)m_parameters).getEnet1MdioType(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET1_MDIO_IO_TYPE));
        }

        addGridComponent(enet1Grid,y++,"MDIO Location",
                getComponent(m_parameters.getEnet1Mdio(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_ENET1_MDIO_LOCATION));

        // Keyed by the ENET1 display name, matching its table row.
        m_peripheralSettings.add(addGridPanelWest(enet1Grid),Peripheral.ENET1.getName());

        // The GEM TSU card has an optional IO type row followed by the clock location. The
        // location lands at row 1 in PSX non-wizard models and at row 0 otherwise.
        GridPanel gemTsuGrid = getGridPanel(Peripheral.GEM_TSU.getName());

        y = 0;

        //--- IO Type
        if(m_drcModel.isPSXModel() && !((PSXLDrcModel)m_drcModel).isPsWizIP()){
            addGridComponent(gemTsuGrid,y++,"External TSU IO Type",
                getComponent(((PSXLParameters)m_parameters).getGemTsuIOType(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_EXTERNAL_TSU_IO_TYPE));
        }
        //--- IO
        addGridComponent(gemTsuGrid,y++,"External TSU Clock Location",
                getComponent(m_parameters.getGemTsuIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_EXTERNAL_TSU_CLOCK_LOCATION));

        // Keyed by the GEM TSU display name, matching its table row.
        m_peripheralSettings.add(addGridPanelWest(gemTsuGrid),Peripheral.GEM_TSU.getName());
    }

    /**
     * Builds cards only for CAN0 and CAN1, matching the two CAN rows in initModel. Each card has
     * clock source, requested frequency, actual frequency and location at rows 0 to 3.
     */
    protected void populateCANPanel() {
        GridPanel can0Grid = getGridPanel(Peripheral.CAN0.getName());

        int y=0;
        addGridComponent(can0Grid,y++,"Clock Source",
                getComponent(m_parameters.getCan0ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_CAN0_CLOCK_SOURCE));

        addGridComponent(can0Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getCan0ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_CAN0_REQUESTED_FREQUENCY));

        addGridComponent(can0Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getCan0ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_CAN0_ACTUAL_FREQUENCY));

        //--- IO
        addGridComponent(can0Grid,y++,"Location",
                getComponent(m_parameters.getCan0IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_CAN0_LOCATION));

        // Keyed by the CAN0 display name.
        m_peripheralSettings.add(addGridPanelWest(can0Grid),Peripheral.CAN0.getName());

        // Built the same way as CAN0, using the CAN1 getters and resources.
        GridPanel can1Grid = getGridPanel(Peripheral.CAN1.getName());

        y=0;
        addGridComponent(can1Grid,y++,"Clock Source",
                getComponent(m_parameters.getCan1ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_CAN1_CLOCK_SOURCE));

        addGridComponent(can1Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getCan1ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_CAN1_REQUESTED_FREQUENCY));

        addGridComponent(can1Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getCan1ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_CAN1_ACTUAL_FREQUENCY));

        //--- IO
        addGridComponent(can1Grid,y++,"Location",
                getComponent(m_parameters.getCan1IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_CAN1_LOCATION));

        m_peripheralSettings.add(addGridPanelWest(can1Grid),Peripheral.CAN1.getName());
    }

    /**
     * Builds the I2C0 and I2C1 cards with the same four-row layout as the I2C PMC card, using the
     * per-controller getters.
     */
    protected void populateI2CPanel() {
        GridPanel i2c0Grid = getGridPanel(Peripheral.I2C0.getName());

        int y=0;
        addGridComponent(i2c0Grid,y++,"Clock Source",
                getComponent(m_parameters.getI2c0ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C0_CLOCK_SOURCE));

        addGridComponent(i2c0Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getI2c0ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C0_REQUESTED_FREQUENCY));

        addGridComponent(i2c0Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getI2c0ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C0_ACTUAL_FREQUENCY));

        //--- IO
        addGridComponent(i2c0Grid,y++,"Location",
                getComponent(m_parameters.getI2c0IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C0_LOCATION));

        // Keyed by the I2C0 display name, matching its table row.
        m_peripheralSettings.add(addGridPanelWest(i2c0Grid),Peripheral.I2C0.getName());

        // Restarts at row 0 for the I2C1 grid.
        GridPanel i2c1Grid = getGridPanel(Peripheral.I2C1.getName());

        y=0;
        addGridComponent(i2c1Grid,y++,"Clock Source",
                getComponent(m_parameters.getI2c1ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C1_CLOCK_SOURCE));

        addGridComponent(i2c1Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getI2c1ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C1_REQUESTED_FREQUENCY));

        addGridComponent(i2c1Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getI2c1ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C1_ACTUAL_FREQUENCY));

        //--- IO
        addGridComponent(i2c1Grid,y++,"Location",
                getComponent(m_parameters.getI2c1IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_I2C1_LOCATION));

        m_peripheralSettings.add(addGridPanelWest(i2c1Grid),Peripheral.I2C1.getName());
    }

    /**
     * Builds cards for TTC0 to TTC3 only, matching the four TTC rows in initModel. Each card has
     * seven rows: clock and waveout enables, clock source, requested frequency, actual frequency,
     * clock location and waveout location.
     */
    protected void populateTTCPanel() {
        GridPanel ttc0Grid = getGridPanel(Peripheral.TTC0.getName());

        int y=0;
        addGridComponent(ttc0Grid,y++,"Clock",
                getComponent(m_parameters.getTtc0ClkEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC0_CLOCK));

        addGridComponent(ttc0Grid,y++,"Waveout",
                getComponent(m_parameters.getTtc0WaveoutEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC0_WAVEOUT));

        addGridComponent(ttc0Grid,y++,"Clock Source",
                getComponent(m_parameters.getTtc0ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC0_CLOCK_SOURCE));

        addGridComponent(ttc0Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getTtc0ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC0_REQUESTED_FREQUENCY));

        addGridComponent(ttc0Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getTtc0ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC0_ACTUAL_FREQUENCY));

        //--- IO
        addGridComponent(ttc0Grid,y++,"Clock Location",
                getComponent(m_parameters.getTtc0ClockIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC0_CLOCK_LOCATION));

        //--- IO
        addGridComponent(ttc0Grid,y++,"Waveout Location",
                getComponent(m_parameters.getTtc0WaveoutIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC0_WAVEOUT_LOCATION));

        // Keyed by the TTC0 name. Each following TTC block resets y and repeats this layout with
        // its own getters.
        m_peripheralSettings.add(addGridPanelWest(ttc0Grid),Peripheral.TTC0.getName());


        GridPanel ttc1Grid = getGridPanel(Peripheral.TTC1.getName());

        y=0;
        addGridComponent(ttc1Grid,y++,"Clock",
                getComponent(m_parameters.getTtc1ClkEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC1_CLOCK));

        addGridComponent(ttc1Grid,y++,"Waveout",
                getComponent(m_parameters.getTtc1WaveoutEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC1_WAVEOUT));

        addGridComponent(ttc1Grid,y++,"Clock Source",
                getComponent(m_parameters.getTtc1ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC1_CLOCK_SOURCE));

        addGridComponent(ttc1Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getTtc1ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC1_REQUESTED_FREQUENCY));

        addGridComponent(ttc1Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getTtc1ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC1_ACTUAL_FREQUENCY));

        //--- IO
        addGridComponent(ttc1Grid,y++,"Clock Location",
                getComponent(m_parameters.getTtc1ClockIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC1_CLOCK_LOCATION));

        //--- IO
        addGridComponent(ttc1Grid,y++,"Waveout Location",
                getComponent(m_parameters.getTtc1WaveoutIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC1_WAVEOUT_LOCATION));

        m_peripheralSettings.add(addGridPanelWest(ttc1Grid),Peripheral.TTC1.getName());


        GridPanel ttc2Grid = getGridPanel(Peripheral.TTC2.getName());

        y=0;
        addGridComponent(ttc2Grid,y++,"Clock",
                getComponent(m_parameters.getTtc2ClkEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC2_CLOCK));

        addGridComponent(ttc2Grid,y++,"Waveout",
                getComponent(m_parameters.getTtc2WaveoutEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC2_WAVEOUT));

        addGridComponent(ttc2Grid,y++,"Clock Source",
                getComponent(m_parameters.getTtc2ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC2_CLOCK_SOURCE));

        addGridComponent(ttc2Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getTtc2ClkFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC2_REQUESTED_FREQUENCY));

        addGridComponent(ttc2Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getTtc2ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC2_ACTUAL_FREQUENCY));

        //--- IO
        addGridComponent(ttc2Grid,y++,"Clock Location",
                getComponent(m_parameters.getTtc2ClockIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC2_CLOCK_LOCATION));

        //--- IO
        addGridComponent(ttc2Grid,y++,"Waveout Location",
                getComponent(m_parameters.getTtc2WaveoutIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC2_WAVEOUT_LOCATION));

        m_peripheralSettings.add(addGridPanelWest(ttc2Grid),Peripheral.TTC2.getName());


        GridPanel ttc3Grid = getGridPanel(Peripheral.TTC3.getName());

        y=0;
        addGridComponent(ttc3Grid,y++,"Clock",
                getComponent(m_parameters.getTtc3ClkEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC3_CLOCK));

        addGridComponent(ttc3Grid,y++,"Waveout",
                getComponent(m_parameters.getTtc3WaveoutEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC3_WAVEOUT));

        addGridComponent(ttc3Grid,y++,"Clock Source",
                getComponent(m_parameters.getTtc3ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC3_CLOCK_SOURCE));

        addGridComponent(ttc3Grid,y++,"Requested Frequency (MHz)",
                getComponent(m_parameters.getTtc3ClkFreq(),SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC3_REQUESTED_FREQUENCY));

        addGridComponent(ttc3Grid,y++,"Actual Frequency (MHz)",
                getComponent(m_parameters.getTtc3ActualClkFreq(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC3_ACTUAL_FREQUENCY));

        //--- IO
        addGridComponent(ttc3Grid,y++,"Clock Location",
                getComponent(m_parameters.getTtc3ClockIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC3_CLOCK_LOCATION));

        //--- IO
        addGridComponent(ttc3Grid,y++,"Waveout Location",
                getComponent(m_parameters.getTtc3WaveoutIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_TTC3_WAVEOUT_LOCATION));

        m_peripheralSettings.add(addGridPanelWest(ttc3Grid),Peripheral.TTC3.getName());
    }

    /**
     * Builds the WWDT0 and WWDT1 cards, each with two IO rows: Location at row 0 and Clock
     * Location at row 1.
     */
    protected void populateWWDTPanel() {
        GridPanel wwdt0Grid = getGridPanel(Peripheral.WWDT0.getName());

        int y=0;
        addGridComponent(wwdt0Grid,y++,"Location",
                getComponent(m_parameters.getWwdt0IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_WWDT0_LOCATION));

        addGridComponent(wwdt0Grid,y++,"Clock Location",
                getComponent(m_parameters.getWwdt0ClockIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_WWDT0_CLOCK_LOCATION));

        // Keyed by the WWDT0 display name, matching its table row.
        m_peripheralSettings.add(addGridPanelWest(wwdt0Grid),Peripheral.WWDT0.getName());

        // Built the same way with the WWDT1 getters; keyed by the WWDT1 name.
        GridPanel wwdt1Grid = getGridPanel(Peripheral.WWDT1.getName());

        y=0;
        addGridComponent(wwdt1Grid,y++,"Location",
                getComponent(m_parameters.getWwdt1IO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_WWDT1_LOCATION));

        addGridComponent(wwdt1Grid,y++,"Clock Location",
                getComponent(m_parameters.getWwdt1ClockIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcPsPeripheralsPage_WWDT1_CLOCK_LOCATION));

        m_peripheralSettings.add(addGridPanelWest(wwdt1Grid),Peripheral.WWDT1.getName());
    }

    /**
     * Like the PMC GPIO card, this card is keyed through getPeripheralName, while initModel uses
     * Peripheral.PS_GPIO.getName() for the row. An override must keep the two strings equal.
     */
    protected void populatePSGPIOPanel(){
        GridPanel psGpioGrid = getGridPanel(getPeripheralName(Peripheral.PS_GPIO));

        //-- PS GPIO Bus Width
        int y = 0;
        addGridComponent(psGpioGrid, y++, "Bus Width",
                getComponent(m_parameters.getPsGpioEmioWidth(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PsPmcPsPeripheralsPage_PS_GPIO_BUS_WIDTH));

        m_peripheralSettings.add(addGridPanelWest(psGpioGrid), getPeripheralName(Peripheral.PS_GPIO));
    }

    /**
     * The default returns getName(). Only the PMC GPIO and PS GPIO cards are keyed through this
     * method.
     */
    protected String getPeripheralName(Peripheral peripheral) {
        return peripheral.getName();
    }

    /***********************************************************************************************
     * Model and Renderers
     **********************************************************************************************/
    protected void initModel() {
        // Sets an upper bound on the row count. PL-only mode has 2 rows (I2C_PMC and PMC_GPIO);
        // full mode has 22 (those two plus up to 20 PS rows). The WDT flag adds one more. The
        // number of rows actually filled is tracked in x.
        int rows = (m_drcModel.isPlOnlyMode()) ? 2 : 22;
        if(ParamMgr.sharedInstance().getValueAsBool("cips.enableWDT")){
            rows = rows+1;
        }
        // Each row holds three cells, indexed by the PeripheralTableModel column constants.
        Object[][] cellInfo = new Object[rows][3];

        // x is the next free row. Each put records x as that name's index and then advances it, so
        // the map always matches the model row order.
        int x=0;
        // A fresh map on each call, so no entries survive from a previous model.
        m_rowIndexMap = new HashMap<>();
        //-- I2CPMC
        cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.I2C_PMC.getName();
        cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.I2C_PMC.getType();
        // The Enable cell stores the object returned by getParam, not a display string.
        // isCellEditable inspects that object to decide whether the cell is editable.
        cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getI2cPmcEnable());
        m_rowIndexMap.put(Peripheral.I2C_PMC.getName(),x++);

        //--- PMC GPIO EMIO
        cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.PMC_GPIO.getName();
        cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.PMC_GPIO.getType();
        cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getPmcGpioEmioEnable());
        m_rowIndexMap.put(Peripheral.PMC_GPIO.getName(),x++);

        // The WDT row is placed right after PMC GPIO, so every later row shifts down by one when
        // the flag is on.
        if(ParamMgr.sharedInstance().getValueAsBool("cips.enableWDT")){
            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.WDT.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.WDT.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getWdtEnable());
            m_rowIndexMap.put(Peripheral.WDT.getName(),x++);
        }

        // The PS rows are added only outside PL-only mode. In PL-only mode the table has 2 or 3
        // rows, although the populate methods still build cards for the PS peripherals.
        if(!m_drcModel.isPlOnlyMode()) {
            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.USB.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.USB.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getUsbEnable());
            m_rowIndexMap.put(Peripheral.USB.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.ENET0.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.ENET0.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getEnet0Enable());
            m_rowIndexMap.put(Peripheral.ENET0.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.ENET1.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.ENET1.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getEnet1Enable());
            m_rowIndexMap.put(Peripheral.ENET1.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.GEM_TSU.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.GEM_TSU.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getGemTsuEnable());
            m_rowIndexMap.put(Peripheral.GEM_TSU.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.CAN0.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.CAN0.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getCan0Enable());
            m_rowIndexMap.put(Peripheral.CAN0.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.CAN1.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.CAN1.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getCan1Enable());
            m_rowIndexMap.put(Peripheral.CAN1.getName(),x++);

            // The PCIe row is skipped only when all three conditions hold: the model is a
            // PSXLDrcModel, it is the PS wizard IP, and the part name starts with the given
            // prefix. The instanceof test comes first, so the cast is reached only for a
            // PSXLDrcModel. When the row is skipped, the later rows move up one, and m_rowIndexMap
            // records the shifted indexes.
            if (!(m_drcModel instanceof PSXLDrcModel) || !((PSXLDrcModel)m_drcModel).isPsWizIP() || !m_drcModel.getProject().getPart().getName().startsWith("xcvp1902")) {
                cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.PCIE_RESET.getName();
                cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.PCIE_RESET.getType();
                cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getPcieResetEnable());
                m_rowIndexMap.put(Peripheral.PCIE_RESET.getName(), x++);
            }

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.UART0.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.UART0.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getUart0Enable());
            m_rowIndexMap.put(Peripheral.UART0.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.UART1.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.UART1.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getUart1Enable());
            m_rowIndexMap.put(Peripheral.UART1.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.SPI0.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.SPI0.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getSpi0Enable());
            m_rowIndexMap.put(Peripheral.SPI0.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.SPI1.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.SPI1.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getSpi1Enable());
            m_rowIndexMap.put(Peripheral.SPI1.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.I2C0.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.I2C0.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getI2c0Enable());
            m_rowIndexMap.put(Peripheral.I2C0.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.I2C1.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.I2C1.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getI2c1Enable());
            m_rowIndexMap.put(Peripheral.I2C1.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.TTC0.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.TTC0.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getTtc0Enable());
            m_rowIndexMap.put(Peripheral.TTC0.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.TTC1.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.TTC1.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getTtc1Enable());
            m_rowIndexMap.put(Peripheral.TTC1.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.TTC2.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.TTC2.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getTtc2Enable());
            m_rowIndexMap.put(Peripheral.TTC2.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.TTC3.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.TTC3.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getTtc3Enable());
            m_rowIndexMap.put(Peripheral.TTC3.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.WWDT0.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.WWDT0.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getWwdt0Enable());
            m_rowIndexMap.put(Peripheral.WWDT0.getName(),x++);

            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.WWDT1.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.WWDT1.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getWwdt1Enable());
            m_rowIndexMap.put(Peripheral.WWDT1.getName(),x++);

            //--- PS GPIO EMIO
            cellInfo[x][PeripheralTableModel.NAME_COL] = Peripheral.PS_GPIO.getName();
            cellInfo[x][PeripheralTableModel.DOMAIN_COL] = Peripheral.PS_GPIO.getType();
            cellInfo[x][PeripheralTableModel.ENABLE_COL] = getParam(m_parameters.getPsGpioEmioEnable());
            m_rowIndexMap.put(Peripheral.PS_GPIO.getName(),x++);
        }

        // Trims the array to the rows actually filled, so no all-null rows reach the table model.
        // For example, in full mode with WDT off and the PCIe row skipped, the capacity is 22 but
        // x is 21, which leaves 21 rows.
        cellInfo = Arrays.copyOf(cellInfo, x);
        // Replaces the model field. The table built afterwards in buildContent picks up this
        // instance.
        m_peripheralModel = new PeripheralTableModel(cellInfo);
    }

    /**
     * A three-column table model over the array built in initModel. Column metadata is registered
     * through addColumnInfo, and only Enable cells can be edited.
     */
    protected class PeripheralTableModel extends SubcoreTableModel {

        /**
         * Column indexes into each cellInfo row. initModel writes its cells using these same
         * constants, so changing their values moves data and headers together.
         */
        public static final int NAME_COL = 0;
        public static final int DOMAIN_COL = 1;
        public static final int ENABLE_COL = 2;

        public PeripheralTableModel(Object[][] cellInfo) {
            super(cellInfo);
        }

        /**
         * Registers the header text and value class for each column index, giving the headers
         * "Peripheral", "Domain" and "Enable".
         */
        @Override
        protected void addColumnInfo() {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(NAME_COL, String.class, "Peripheral"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(DOMAIN_COL, String.class, "Domain"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(ENABLE_COL, String.class, "Enable"));
        }

        /**
         * Only ENABLE_COL can be edited, and only when its cell holds a PsPmcGuiParameter whose
         * isEnabled() is true. Any other object in that cell, including null, and every other
         * column return false, so names and domains are never editable.
         */
        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {

            if(columnIndex == ENABLE_COL) {
                Object obj = getCellInfo(rowIndex,columnIndex);
                if (obj instanceof PsPmcGuiParameter) {
                    PsPmcGuiParameter parameter = (PsPmcGuiParameter) obj;
                    return parameter.isEnabled();
                }
            }
            return false;
        }
    }

    /**
     * After the base-class handling, selects the row recorded for nodeName; unknown names select
     * row 0. If that selection fires the listener, the row's card is shown first. The explicit
     * show runs last, so the card named nodeName wins whenever one exists; otherwise CardLayout
     * keeps whatever the listener showed.
     */
    @Override
    public void expandNode(String nodeName) {
        super.expandNode(nodeName);
        m_peripheralTable.setSelectedRow(getRowIndex(nodeName));
        showPeripheralPanel(nodeName);
    }

    /**
     * Looks up the model row recorded by initModel. Names without a row, such as the WDT when its
     * flag is off, return 0, which is the I2C_PMC row.
     */
    private int getRowIndex(String nodeName) {
        if(m_rowIndexMap.containsKey(nodeName)) {
            return m_rowIndexMap.get(nodeName);
        } else {
            return 0;
        }
    }

    /**
     * Passes params straight to the base class. Nothing here rebuilds the table rows or the cards,
     * so row membership stays as it was when initModel ran.
     */
    @Override
    public void refreshPage(ArrayList<String> params) {
        super.refreshPage(params);
    }

}
