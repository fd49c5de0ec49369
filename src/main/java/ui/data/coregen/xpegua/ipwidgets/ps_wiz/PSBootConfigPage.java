/*
 * Builds the boot-configuration page of the PS wizard as a split pane: on the left, a table
 * listing the boot peripherals with their primary and secondary enable parameters; on the right, a
 * CardLayout stack holding one settings card per peripheral. initModel fills the table model and
 * the name-to-row map, then buildContent creates the table, its selection listener and all the
 * cards. Selecting a row routes the Device name through showPeripheralPanel, which rebuilds SD
 * cards through getSD0Panel or getSD1Panel and replacePeripheralCard before flipping the card. The
 * private switch helpers map each SD variant to its own parameter in PSParameters. The PCIe row
 * and the PCIe card both depend on the same CPM6 condition.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import ui.customizerjni.HACGCJModel;
import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.components.PsPmcCardViewContainer;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBootConfigPage;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.grid.ColumnInfo;
import ui.utils.jide.HSplitPane;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HMultilinePanel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;

/**
 * Specialises the shared boot page for the PS wizard by supplying its own table model, card set
 * and SD layouts. The card names, the table's Device strings and the switch labels all come from
 * Peripheral.getName, so these three must stay in agreement.
 */
public class PSBootConfigPage extends PsPmcBootConfigPage {

    /**
     * Passes the data model straight to the base page and does not call initContent itself.
     */
    public PSBootConfigPage(PsPmcDataModel dataModel) {
        super(dataModel);
    }

    /**
     * Unlike the data-model constructor, this one calls initContent as soon as super returns. The
     * page is therefore built while the object is still being constructed, using the maps and
     * parameters just handed to the base class.
     */
    public PSBootConfigPage(HashMap<SubcoreGuiParameter.SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters, HACGCJModel hipModel) {
        super(subCoreModels, parameters, hipModel);
        initContent();
    }

    /**
     * No-op override. SD0 fields are laid out per variant by getSD0Panel, which
     * showPeripheralPanel calls again on each selection, so there is no shared SD0 grid to
     * populate.
     */
    @Override
    protected void populateSd0Grid() {

    }

    /**
     * No-op override for the same reason as populateSd0Grid; getSD1Panel lays out each SD1
     * variant's fields.
     */
    @Override
    protected void populateSd1Grid() {

    }

    /**
     * Assembles the page: peripheral table on the left of the split pane, card stack on the right,
     * with the split pane placed in the center of a BorderLayout panel.
     */
    @Override
    protected JComponent buildContent() {
        final HSplitPane splitPane = createSplitPane();

        // Must run before the SubcoreTable is created, because the table and its renderer are
        // built over m_peripheralModel, which initModel assigns.
        initModel();
        /*
         * left side
         */
        m_peripheralTable = new SubcoreTable(m_peripheralModel, PAResourceOtoP.PSBootConfigPage_PERIPHERAL_TABLE, this) {
            @Override
            public TableCellRenderer getCellRenderer(int row, int column) {
                // Maps the view column to the model column, then through any JIDE wrapper models
                // (sorting, filtering) to the column index in m_peripheralModel. The Device column
                // therefore keeps its colour after the user sorts or drags columns.
                int actualColumn = TableModelWrapperUtils.getActualColumnAt(getModel(), convertColumnIndexToModel(column), m_peripheralModel);
                if (actualColumn == 0) {
                    // A new renderer is made on each call. It changes only the foreground to the
                    // hyperlink colour and takes everything else from the default rendering, so
                    // selection highlighting still applies.
                    return new DefaultTableCellRenderer() {
                        @Override
                        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                int row, int column) {
                            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                            c.setForeground(HColorUtils.getHyperlinkDefaultColor());
                            return c;
                        }
                    };
                }
                // Primary and Secondary columns keep the table's own renderers, which render the
                // parameter objects that initModel stores there.
                return super.getCellRenderer(row, column);
            }
        };

        // Clicking a row is how the right-hand card is chosen. No other code in this class
        // switches cards on user input.
        m_peripheralTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                int row = m_peripheralTable.getSelectedRow();
                // getSelectedRow returns -1 when the selection is cleared, for example while the
                // model is rebuilt, and there is no name to read then.
                if (row < 0) {
                    return;
                }
                // The name is read from the view column that the wrapped models map to column 0
                // of m_peripheralModel. Sorting or moving columns still yields the Device text.
                int actualNameColumn = Math.max(0, m_peripheralTable.convertColumnIndexToView(
                        TableModelWrapperUtils.getColumnAt(m_peripheralTable.getModel(), 0, m_peripheralModel)));
                // Column 0 of the model holds the Peripheral.getName strings that initModel
                // writes, so the cast matches what that method stores.
                String value = (String) m_peripheralTable.getValueAt(row, actualNameColumn);
                // The Device text is used directly as the card name, because the cards are
                // registered under the same getName strings.
                showPeripheralPanel(value);
            }
        });

        // Sizes the columns once, after the model is in place, so widths follow the Device names
        // and parameter cells.
        m_peripheralTable.sizeAllColumns();
        HScrollPane peripheralTableScrollPane = new HScrollPane(m_peripheralTable);
        // Under the upgraded look and feel the scroll pane's border is cleared, leaving the split
        // pane's own edge as the only frame.
        if (HSystem.upgradeLookAndFeel()) {
            peripheralTableScrollPane.setEmptyBorder();
        }
        splitPane.add(peripheralTableScrollPane);

        /*
         * right side
         */
        m_cardLayout = new CardLayout();
        // Each card is added with its Peripheral name as the CardLayout constraint, and
        // CardLayout.show later looks cards up by that string.
        m_peripheralSettings = new HPanel(m_cardLayout);

        m_peripheralSettings.add(getQspiPanel(), Peripheral.QSPI.getName());
        m_peripheralSettings.add(getOspiPanel(), Peripheral.OSPI.getName());
        // All four SD0 variants share one builder, and each card reads its own variant's IO,
        // detect, delay and other parameters through the switch helpers.
        m_peripheralSettings.add(getSD0Panel(Peripheral.SD0_2_0), Peripheral.SD0_2_0.getName());
        m_peripheralSettings.add(getSD0Panel(Peripheral.SD0_3_0), Peripheral.SD0_3_0.getName());
        m_peripheralSettings.add(getSD0Panel(Peripheral.SD0_3_0AD), Peripheral.SD0_3_0AD.getName());
        m_peripheralSettings.add(getSD0Panel(Peripheral.SD0_EMMC), Peripheral.SD0_EMMC.getName());
        // The SD1 variants mirror the SD0 ones, and these cards are also replaced on selection by
        // showPeripheralPanel.
        m_peripheralSettings.add(getSD1Panel(Peripheral.SD1_2_0), Peripheral.SD1_2_0.getName());
        m_peripheralSettings.add(getSD1Panel(Peripheral.SD1_3_0), Peripheral.SD1_3_0.getName());
        m_peripheralSettings.add(getSD1Panel(Peripheral.SD1_3_0AD), Peripheral.SD1_3_0AD.getName());
        m_peripheralSettings.add(getSD1Panel(Peripheral.SD1_EMMC), Peripheral.SD1_EMMC.getName());
        m_peripheralSettings.add(getSmapPanel(), Peripheral.SMAP.getName());
        // Same test as in initModel, which adds the PCIe row. If the two diverged, a PCIe row
        // could name a card that CardLayout.show does not know, and show does nothing for an
        // unknown name, so the previous card would stay visible.
        if (SubcoreUtils.isEnableCpm6InPsWizard(m_drcModel.getPSIPType()) && m_cpm6Parameters != null) {
            m_peripheralSettings.add(getPciePanel(), Peripheral.PCIE.getName());
        }

        // QSPI is table row 0, so the first card shown matches the first row even though no row is
        // selected yet.
        m_cardLayout.show(m_peripheralSettings, Peripheral.QSPI.getName());
        // The card panel is wrapped in PsPmcCardViewContainer rather than added to the split pane
        // directly.
        PsPmcCardViewContainer settingsScrollPane = new PsPmcCardViewContainer(m_peripheralSettings);
        splitPane.add(settingsScrollPane);
        // One proportion for two panes: the table takes 0.45 of the width and the settings the
        // remaining 0.55.
        splitPane.setProportions(new double[]{0.45});

        final HPanel mainPanel = new HPanel(new BorderLayout());
        mainPanel.add(splitPane, BorderLayout.CENTER);

        return mainPanel;
    }

    /**
     * Switches the right-hand card to the one named by the selected Device text. SD variants first
     * get a freshly built card in place of the old one.
     */
    private void showPeripheralPanel(String peripheralName) {
        // Converts the table text back to the enum, so the switch can tell SD variants from the
        // rest.
        Peripheral peripheral = Peripheral.getFromString(peripheralName);
        switch (peripheral) {
        case SD0_2_0:
        case SD0_3_0:
        case SD0_3_0AD:
        case SD0_EMMC:
            // SD cards are rebuilt on every selection and replace the earlier card of the same
            // name. The boot-mode text and every field are therefore read from the parameters as
            // they stand now, not as they stood when buildContent ran.
            replacePeripheralCard(getSD0Panel(peripheral), peripheral.getName());
            break;
        // SD1 variants are rebuilt the same way as SD0, reading SD1 parameters through
        // getSD1Panel.
        case SD1_2_0:
        case SD1_3_0:
        case SD1_3_0AD:
        case SD1_EMMC:
            replacePeripheralCard(getSD1Panel(peripheral), peripheral.getName());
        case PCIE:
            // Repeats the CPM6 test used when the PCIe card was added, so show is called with the
            // PCIe name only when that card exists.
            if (SubcoreUtils.isEnableCpm6InPsWizard(m_drcModel.getPSIPType()) && m_cpm6Parameters != null) {
                m_cardLayout.show(m_peripheralSettings, peripheral.getName());
            }
        default:
        }
        // Runs for every peripheral after the switch, so QSPI, OSPI and SMAP need no case of their
        // own: their cards were built once in buildContent and are simply shown.
        m_cardLayout.show(m_peripheralSettings, peripheral.getName());
    }

    /**
     * Finds cards by Component.getName. Only getSD0Panel and getSD1Panel call setName on their
     * panels, so the QSPI, OSPI, SMAP and PCIe cards never match and are never removed here.
     */
    private void replacePeripheralCard(JPanel card, String name) {
        for (Component c : m_peripheralSettings.getComponents()) {
            if (name.equals(c.getName())) {
                m_peripheralSettings.remove(c);
            }
        }
        // Adding with the name as constraint registers the new card with the CardLayout under the
        // same key as the one removed, so the following show finds the rebuilt card.
        m_peripheralSettings.add(card, name);
    }

    /**
     * Builds the QSPI card. Its grid goes in the inherited m_qspiGrid field so that
     * populateQSPIGrid can refill the same grid later.
     */
    protected JPanel getQspiPanel() {
        final HPanel qspiPanel = new HPanel(new BorderLayout());

        m_qspiGrid = getGridPanel(Peripheral.QSPI.getName());
        // Fills the grid now, after m_qspiGrid is assigned. Called earlier, populateQSPIGrid would
        // find the field null and return.
        populateQSPIGrid();

        // The WEST slot keeps the grid at its preferred width, and the info text for the QSPI name
        // sits underneath.
        qspiPanel.add(m_qspiGrid, BorderLayout.WEST);
        qspiPanel.add(addInfoText(Peripheral.QSPI.getName()), BorderLayout.SOUTH);

        return qspiPanel;
    }

    /**
     * Rebuilds every QSPI row from the current parameter values. The baud-rate rows appear only
     * when ParamMgr enables them.
     */
    @Override
    protected void populateQSPIGrid() {

        // The grid exists only after getQspiPanel has run, so an earlier call does nothing.
        if (m_qspiGrid == null) {
            return;
        }

        // Clears the old rows first, so repeated calls replace the grid contents instead of
        // stacking duplicates.
        m_qspiGrid.clearAll();

        // y is the next free grid row, and each addGridComponent call with y++ takes exactly one
        // row.
        int y = 0;
        addGridComponent(m_qspiGrid, y++, "Mode",
                getComponent(m_parameters.getQspiMode(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PSBootConfigPage_QSPI_MODE));

        addGridComponent(m_qspiGrid, y++, "Data Mode", getComponent(m_parameters.getQspiDataMode(),SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PSBootConfigPage_QSPI_DATA_MODE));

        addGridComponent(m_qspiGrid, y++, "Loopback Clock",
                getComponent(m_parameters.getQspiLoopbackClkEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSBootConfigPage_QSPI_LOOPBACK_CLOCK));

        addGridComponent(m_qspiGrid, y++, "Clock Source",
                getComponent(m_parameters.getQspiClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PSBootConfigPage_QSPI_CLOCK_SOURCE));

        // The long caption goes in a multiline panel placed by hand in column 0, with its text
        // field in column 1 on the same row y. Only the second call advances y.
        final HMultilinePanel multiLineLabel = new HMultilinePanel("Requested QSPI Reference Clock Frequency (MHz)");
        m_qspiGrid.addComponent(0, y, multiLineLabel, false);
        m_qspiGrid.addComponent(1, y++, getComponent(m_parameters.getQspiRefClk(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PSBootConfigPage_QSPI_REFERENCE_CLOCK),false);

        // Reuses the reference-clock resource for the read-only actual frequency label.
        addGridComponent(m_qspiGrid, y++, "Actual Frequency (MHz)",
                getComponent(m_parameters.getQspiActClk(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PSBootConfigPage_QSPI_REFERENCE_CLOCK));

        if (ParamMgr.isPsEnableP80QspiBaudRate()) {
            addGridComponent(m_qspiGrid, y++, "Baud Rate Divisor",
                    getComponent(m_parameters.getQspiBaudRateDiv(), SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null));

            // The device clock is computed once, from the actual clock and the divisor, when the
            // grid is populated. The disabled JLabel shows it read-only and changes only when
            // populateQSPIGrid runs again.
            JLabel value = new JLabel(String.valueOf(getDeviceClockFrequency(m_parameters.getQspiActClk(), m_parameters.getQspiBaudRateDiv())));
            value.setEnabled(false);
            addGridComponent(m_qspiGrid, y++, "QSPI Device Clock Frequency (MHz)", value);
        }

        // Added last, so it follows the baud-rate rows when they are present and the actual
        // frequency row when they are not.
        addGridComponent(m_qspiGrid, y++, "Loopback location",
                getComponent(m_parameters.getQspiLoopbackClkIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_QSPI_LOOPBACK_LOCATION));
    }

    /**
     * Builds the OSPI card once. Its grid is a local rather than a field, so nothing in this class
     * refills it after buildContent.
     */
    protected JPanel getOspiPanel() {
        final HPanel ospiPanel = new HPanel(new BorderLayout());

        final GridPanel ospiGrid = getGridPanel(Peripheral.OSPI.getName());

        int y = 0;
        addGridComponent(ospiGrid, y++, "Mode",
                getComponent(m_parameters.getOspiMode(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PSBootConfigPage_QSPI_MODE));

        addGridComponent(ospiGrid, y++, "Clock Source",
                getComponent(m_parameters.getOspiClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PSBootConfigPage_QSPI_CLOCK_SOURCE));

        addGridComponent(ospiGrid, y++, "Requested Frequency (MHz)",
                getComponent(m_parameters.getOspiRefClk(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PSBootConfigPage_OSPI_REQUESTED_FREQUENCY));

        addGridComponent(ospiGrid, y++, "Actual Frequency (MHz)",
                getComponent(m_parameters.getOspiActClk(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PSBootConfigPage_OSPI_ACTUAL_FREQUENCY));

        // Same layout as the QSPI card: grid on the west, info text to the south.
        ospiPanel.add(ospiGrid, BorderLayout.WEST);
        ospiPanel.add(addInfoText(Peripheral.OSPI.getName()), BorderLayout.SOUTH);

        return ospiPanel;
    }
   
   /**
    * Builds one SD0 card for the given variant: width, clock, IO and bus rows, then eMMC reset or
    * card-detect, bus-power and write-protect rows, then the OTAP and ITAP delay grids side by
    * side.
    */
   protected JPanel getSD0Panel(final Peripheral peripheral) {
        final HPanel mainPanel = new HPanel(new BorderLayout());
        // The name lets replacePeripheralCard find and remove this card when the variant is
        // selected again.
        mainPanel.setName(peripheral.getName());

        final GridPanel sd0Grid = getGridPanel(peripheral.getName());
        int y = 0;
        // Only eMMC offers a width choice. The other SD0 variants show the fixed text 4Bit in a
        // label, with no parameter behind it.
        if (peripheral.equals(Peripheral.SD0_EMMC)) {
            addGridComponent(sd0Grid, y++, "Data Transfer Width",
                    getComponent(m_parameters.getSd0DataTransferWidth(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PSBootConfigPage_SD0_DATA_TRANSFER_WIDTH));
        } else {
        	// Shown as a plain label rather than a combo box
        	addGridComponent(sd0Grid, y++, "Data Transfer Width", new HLabel("4Bit"));
        }

        addGridComponent(sd0Grid, y++, "Clock Source",
                getComponent(m_parameters.getSd0ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PSBootConfigPage_SD0_CLOCK_SOURCE));

        addGridComponent(sd0Grid, y++, "Requested Frequency (MHz)",
                getComponent(m_parameters.getSd0RefClk(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PSBootConfigPage_SD0_REQUESTED_FREQUENCY));

        addGridComponent(sd0Grid, y++, "Actual Frequency (MHz)",
                getComponent(m_parameters.getSd0ActClk(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PSBootConfigPage_OSPI_ACTUAL_FREQUENCY));

        // IO type and bus location come from variant-specific parameters, so each SD0 card edits
        // its own values.
        addGridComponent(sd0Grid, y++, "IO Type",
                getComponent(getIOTypeParameter(peripheral), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PSBootConfigPage_IO_TYPE));

        addGridComponent(sd0Grid, y++, "Bus Location",
                getComponent(getIOParameter(peripheral), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_SD0_BUS_LOCATION));

        // Boot-mode text is derived from the SD0 enable parameter and is wrapped in parentheses
        // only when Strings.isValid accepts it.
        String bootInfo = m_drcModel.getBootModeOfSDPeripheral(m_parameters.getSd0Enable());
        if (Strings.isValid(bootInfo)) {
            bootInfo = "(" + bootInfo + ")";
            // Placed in column 1 only, so the text lines up under the values column, and y
            // advances so later rows move down one.
            addGridComponent(sd0Grid, 1, y++, null, new HLabel(bootInfo), true);
        }

        // eMMC gets a reset row. The other variants get detect, bus-power and write-protect rows,
        // whose helpers return null for eMMC.
        if (peripheral.equals(Peripheral.SD0_EMMC)) {
            // Each checkbox-plus-caption pair is built as a small grid without insets and set into
            // column 0, while its IO location goes in column 1 of the same row.
            GridPanel resetGrid = getGridPanelNoInsets();
            resetGrid.addComponent(0, 0,
                    getComponent(m_parameters.getSd0ResetEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSBootConfigPage_SD0_EMMC_RESET), false);
            resetGrid.createLabel(1, 0, "Reset Location");
            addGridComponent(sd0Grid, 0, y, null, resetGrid, false);
            addGridComponent(sd0Grid, 1, y++, null,
                    getComponent(m_parameters.getSd0ResetIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_SD0_RESET_LOCATION), true);
        } else {
            // getDetectEnable and getDetectIO have no eMMC cases, so these rows are built only in
            // this non-eMMC branch.
            GridPanel detectGrid = getGridPanelNoInsets();
            detectGrid.addComponent(0, 0,
                    getComponent(getDetectEnable(peripheral), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSBootConfigPage_SD0_DETECT), false);
            detectGrid.createLabel(1, 0, "Detect Location");
            addGridComponent(sd0Grid, 0, y, null, detectGrid, false);
            addGridComponent(sd0Grid, 1, y++, null,
                    getComponent(getDetectIO(peripheral), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_SD0_DETECT_LOCATION), true);

            // Bus-power row follows the same checkbox, caption and location pattern as detect.
            GridPanel busPowerGrid = getGridPanelNoInsets();
            busPowerGrid.addComponent(0, 0,
                    getComponent(getBusPowerEnable(peripheral), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSBootConfigPage_SD0_BUS_POWER), false);
            busPowerGrid.createLabel(1, 0, "Bus Power Location");
            addGridComponent(sd0Grid, 0, y, null, busPowerGrid, false);
            addGridComponent(sd0Grid, 1, y++, null,
                    getComponent(getBusPowerIO(peripheral), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_SD0_BUS_POWER_LOCATION), true);

            // Write-protect row is the last IO row before the delay grids.
            GridPanel wpGrid = getGridPanelNoInsets();
            wpGrid.addComponent(0, 0,
                    getComponent(getWpEnable(peripheral), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSBootConfigPage_SD0_WP), false);
            wpGrid.createLabel(1, 0, "WP Location");
            addGridComponent(sd0Grid, 0, y, null, wpGrid, false);
            addGridComponent(sd0Grid, 1, y++, null,
                    getComponent(getWpIO(peripheral), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_SD0_WP_LOCATION), false);
        }
        // OTAP Delay
        final GridPanel otapGrid = getGridPanel("OTAP Delay");
        // otapY numbers rows inside the OTAP grid, independently of y in the outer grid.
        int otapY = 0;
        // The 2.0 variant labels the 50 MHz SDR tap HSD, and the other variants label it
        // SDR25/HSD.
        if (peripheral.equals(Peripheral.SD0_2_0)) {
            addGridComponent(otapGrid, otapY++, "HSD",
                    getComponent(getClk50SdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_HSD));
        } else {
            addGridComponent(otapGrid, otapY++, "SDR25/HSD",
                    getComponent(getClk50SdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_SDR25_HSD));
        }

        addGridComponent(otapGrid, otapY++, "DDR50",
                getComponent(getClk50DdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_SD0_OTAP_DDR50));

        addGridComponent(otapGrid, otapY++, "SDR50",
                getComponent(getClk100SdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_SD0_OTAP_SDR50));

        // The 200 MHz tap is labelled HS200 for eMMC and SDR104 otherwise, and its tooltip text
        // changes to match.
        if (peripheral.equals(Peripheral.SD0_EMMC)) {
            addGridComponent(otapGrid, otapY++, "HS200",
                    getComponent(getClk200SdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_SD0_EMMC_OTAP_HS200));
            // The tooltip is set on the parameter after its component exists, so updateValidity is
            // called to refresh that component.
            getParam(getClk200SdrOtap(peripheral)).setTooltip(
                    "Set the number of output delay taps to use in HS200 mode. See AM011 for more details.");
            getGuiComponent(getClk200SdrOtap(peripheral)).updateValidity();
        } else {
            addGridComponent(otapGrid, otapY++, "SDR104",
                    getComponent(getClk200SdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_SDO_OTAP_SDR104));
            getParam(getClk200SdrOtap(peripheral)).setTooltip(
                    "Set the number of output delay taps to use in SDR104 mode. See AM011 for more details.");
            getGuiComponent(getClk200SdrOtap(peripheral)).updateValidity();
        }

     // ITAP Delay
        final GridPanel itapGrid = getGridPanel("ITAP Delay");
        // ITAP has only two rows, the 50 MHz SDR and DDR taps. The 100 and 200 MHz taps appear
        // only under OTAP.
        int itapY = 0;
        if (peripheral.equals(Peripheral.SD0_2_0)) {
        	addGridComponent(itapGrid, itapY++, "HSD", getComponent(getClk50SdrItap(peripheral), PAResourceOtoP.PSBootConfigPage_SD0_2_0_ITAP_HSD));
        } else {
        	addGridComponent(itapGrid, itapY++, "SDR25/HSD", getComponent(getClk50SdrItap(peripheral), PAResourceOtoP.PSBootConfigPage_SD0_ITAP_SDR25_HSD));
        }

        addGridComponent(itapGrid, itapY++, "DDR50", getComponent(getClk50DdrItap(peripheral), PAResourceOtoP.PSBootConfigPage_SD0_ITAP_DDR50));

        // The OTAP and ITAP grids sit side by side in one no-inset grid, which then takes a single
        // row of the outer grid.
        GridPanel delayGrid = getGridPanelNoInsets();
        delayGrid.addComponent(0, 0, addGridPanelWest(otapGrid),false);
        delayGrid.addComponent(1, 0, addGridPanelWest(itapGrid), false, true);
        addGridComponent(sd0Grid, y++, delayGrid);

        // The grid goes in the WEST slot and the variant's info text in the SOUTH slot, matching
        // the other cards.
        mainPanel.add(sd0Grid, BorderLayout.WEST);
        mainPanel.add(addInfoText(peripheral.getName()), BorderLayout.SOUTH);

        // Under the upgraded look and feel the card is made transparent, so the container's
        // background shows through.
        if (HSystem.upgradeLookAndFeel()) {
            mainPanel.setOpaque(false);
        }
        return mainPanel;
    }

    /**
     * Mirrors getSD0Panel for the SD1 controller, reading SD1 parameters and SD1 resource keys.
     * The card layout and row order are the same.
     */
    protected JPanel getSD1Panel(final Peripheral peripheral) {
        final HPanel mainPanel = new HPanel(new BorderLayout());
        // Named for replacePeripheralCard, in the same way as the SD0 cards.
        mainPanel.setName(peripheral.getName());

        final GridPanel sd1Grid = getGridPanel(peripheral.getName());
        int y = 0;
        // As for SD0, only eMMC has a selectable width, and the other variants show 4Bit as a
        // label.
        if (peripheral.equals(Peripheral.SD1_EMMC)) {
            addGridComponent(sd1Grid, y++, "Data Transfer Width",
                    getComponent(m_parameters.getSd1DataTransferWidth(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PSBootConfigPage_SD1_DATA_TRANSFER_WIDTH));
        } else {
        	// Shown as a plain label rather than a combo box
        	addGridComponent(sd1Grid, y++, "Data Transfer Width", new HLabel("4Bit"));
        }

        addGridComponent(sd1Grid, y++, "Clock Source",
                getComponent(m_parameters.getSd1ClkSrc(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PSBootConfigPage_SD1_CLOCK_SOURCE));

        addGridComponent(sd1Grid, y++, "Requested Frequency (MHz)",
                getComponent(m_parameters.getSd1RefClk(), SubcoreGuiParameter.ParamType.TEXTFIELD, PAResourceOtoP.PSBootConfigPage_SD1_REQUESTED_FREQUENCY));

        addGridComponent(sd1Grid, y++, "Actual Frequency (MHz)",
                getComponent(m_parameters.getSd1ActClk(), SubcoreGuiParameter.ParamType.LABEL, PAResourceOtoP.PSBootConfigPage_SD1_ACTUAL_FREQUENCY));

        addGridComponent(sd1Grid, y++, "IO Type",
                getComponent(getIOTypeParameter(peripheral), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PSBootConfigPage_IO_TYPE));

        addGridComponent(sd1Grid, y++, "Bus Location",
                getComponent(getIOParameter(peripheral), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_SD1_BUS_LOCATION));

        // Boot-mode text here is derived from the SD1 enable parameter rather than the SD0 one.
        String bootInfo = m_drcModel.getBootModeOfSDPeripheral(m_parameters.getSd1Enable());
        if (Strings.isValid(bootInfo)) {
            bootInfo = "(" + bootInfo + ")";
            addGridComponent(sd1Grid, 1, y++, null, new HLabel(bootInfo), true);
        }

        // eMMC gets a reset row, and the other SD1 variants get detect, bus-power and
        // write-protect rows.
        if (peripheral.equals(Peripheral.SD1_EMMC)) {
            GridPanel resetGrid = getGridPanelNoInsets();
            resetGrid.addComponent(0, 0,
                    getComponent(m_parameters.getSd1ResetEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSBootConfigPage_SD1_EMMC_RESET), false);
            resetGrid.createLabel(1, 0, "Reset Location");
            addGridComponent(sd1Grid, 0, y, null, resetGrid, false);
            addGridComponent(sd1Grid, 1, y++, null,
                    getComponent(m_parameters.getSd1ResetIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_SD1_RESET_LOCATION), true);
        } else {
            GridPanel detectGrid = getGridPanelNoInsets();
            detectGrid.addComponent(0, 0,
                    getComponent(getDetectEnable(peripheral), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSBootConfigPage_SD1_DETECT), false);
            detectGrid.createLabel(1, 0, "Detect Location");
            addGridComponent(sd1Grid, 0, y, null, detectGrid, false);
            addGridComponent(sd1Grid, 1, y++, null,
                    getComponent(getDetectIO(peripheral), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_SD1_DETECT_LOCATION), true);

            GridPanel busPowerGrid = getGridPanelNoInsets();
            busPowerGrid.addComponent(0, 0,
                    getComponent(getBusPowerEnable(peripheral), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSBootConfigPage_SD1_BUS_POWER), false);
            busPowerGrid.createLabel(1, 0, "Bus Power Location");
            addGridComponent(sd1Grid, 0, y, null, busPowerGrid, false);
            addGridComponent(sd1Grid, 1, y++, null,
                    getComponent(getBusPowerIO(peripheral), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_SD1_BUS_POWER_LOCATION), true);

            GridPanel wpGrid = getGridPanelNoInsets();
            wpGrid.addComponent(0, 0,
                    getComponent(getWpEnable(peripheral), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSBootConfigPage_SD1_WP), false);
            wpGrid.createLabel(1, 0, "WP Location");
            addGridComponent(sd1Grid, 0, y, null, wpGrid, false);
            addGridComponent(sd1Grid, 1, y++, null,
                    getComponent(getWpIO(peripheral), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_SD1_WP_LOCATION), true);
        }

        // OTAP Delay
        final GridPanel otapGrid = getGridPanel("OTAP Delay");
        int otapY = 0;
        // HSD label for the 2.0 variant, SDR25/HSD for the rest, as in the SD0 card.
        if (peripheral.equals(Peripheral.SD1_2_0)) {
        	addGridComponent(otapGrid, otapY++, "HSD", getComponent(getClk50SdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_SD1_2_0_OTAP_HSD));
        } else {
        	addGridComponent(otapGrid, otapY++, "SDR25/HSD",
        			getComponent(getClk50SdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_SD1_OTAP_SDR25_HSD));
        }

        addGridComponent(otapGrid, otapY++, "DDR50",
                getComponent(getClk50DdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_SD1_OTAP_DDR50));

        addGridComponent(otapGrid, otapY++, "SDR50",
                getComponent(getClk100SdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_SD1_OTAP_SD4R50));

        // HS200 for eMMC, SDR104 otherwise. As in the SD0 card, the tooltip is set before
        // updateValidity refreshes the component.
        if (peripheral.equals(Peripheral.SD1_EMMC)) {
            addGridComponent(otapGrid, otapY++, "HS200",
                    getComponent(getClk200SdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_SD1_EMMC_OTAP_HS200));
            getParam(getClk200SdrOtap(peripheral)).setTooltip(
                    "Set the number of output delay taps to use in HS200 mode. See AM011 for more details.");
            getGuiComponent(getClk200SdrOtap(peripheral)).updateValidity();
        } else {
            addGridComponent(otapGrid, otapY++, "SDR104",
                    getComponent(getClk200SdrOtap(peripheral), PAResourceOtoP.PSBootConfigPage_SD1_OTAP_SDR104));
            getParam(getClk200SdrOtap(peripheral)).setTooltip(
                    "Set the number of output delay taps to use in SDR104 mode. See AM011 for more details.");
            getGuiComponent(getClk200SdrOtap(peripheral)).updateValidity();
        }

      // ITAP Delay
        final GridPanel itapGrid = getGridPanel("ITAP Delay");
        int itapY = 0;
        // ITAP again carries only the 50 MHz SDR and DDR rows.
        if (peripheral.equals(Peripheral.SD1_2_0)) {
        	addGridComponent(itapGrid, itapY++, "HSD", getComponent(getClk50SdrItap(peripheral), PAResourceOtoP.PSBootConfigPage_HSD));
        } else {
        	addGridComponent(itapGrid, itapY++, "SDR25/HSD", getComponent(getClk50SdrItap(peripheral),  PAResourceOtoP.PSBootConfigPage_SD1_ITAP_SDR25_HSD));
        }

        addGridComponent(itapGrid, itapY++, "DDR50", getComponent(getClk50DdrItap(peripheral),  PAResourceOtoP.PSBootConfigPage_SD1_ITAP_DDR50));

        // OTAP and ITAP are placed side by side as one outer row.
        GridPanel delayGrid = getGridPanelNoInsets();
        delayGrid.addComponent(0, 0, addGridPanelWest(otapGrid),false);
        delayGrid.addComponent(1, 0, addGridPanelWest(itapGrid), false, true);
        addGridComponent(sd1Grid, y++, delayGrid);

        mainPanel.add(sd1Grid, BorderLayout.WEST);
        mainPanel.add(addInfoText(peripheral.getName()), BorderLayout.SOUTH);

        if (HSystem.upgradeLookAndFeel()) {
            mainPanel.setOpaque(false);
        }
        return mainPanel;
    }

    /**
     * Each of these lookups casts m_parameters to PSParameters and returns the parameter name for
     * one of the eight SD variants. Any other peripheral gets null, and only the SD card builders
     * call them.
     */
    private String getClk50SdrOtap(Peripheral peripheral) {
        PSParameters parameters = ((PSParameters) m_parameters);
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSD020Clk50SdrOtap();
        case SD0_3_0:
            return parameters.getSD030Clk50SdrOtap();
        case SD0_3_0AD:
            return parameters.getSD030ADClk50SdrOtap();
        case SD0_EMMC:
            return parameters.getSD0EMMCClk50SdrOtap();
        case SD1_2_0:
            return parameters.getSD120Clk50SdrOtap();
        case SD1_3_0:
            return parameters.getSD130Clk50SdrOtap();
        case SD1_3_0AD:
            return parameters.getSD130ADClk50SdrOtap();
        case SD1_EMMC:
            return parameters.getSD1EMMCClk50SdrOtap();
        default:
            return null;
        }
    }

    /**
     * The 50 MHz DDR output tap, chosen per SD variant in the same way.
     */
    private String getClk50DdrOtap(Peripheral peripheral) {
        PSParameters parameters = ((PSParameters) m_parameters);
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSD020Clk50DdrOtap();
        case SD0_3_0:
            return parameters.getSD030Clk50DdrOtap();
        case SD0_3_0AD:
            return parameters.getSD030ADClk50DdrOtap();
        case SD0_EMMC:
            return parameters.getSD0EMMCClk50DdrOtap();
        case SD1_2_0:
            return parameters.getSD120Clk50DdrOtap();
        case SD1_3_0:
            return parameters.getSD130Clk50DdrOtap();
        case SD1_3_0AD:
            return parameters.getSD130ADClk50DdrOtap();
        case SD1_EMMC:
            return parameters.getSD1EMMCClk50DdrOtap();
        default:
            return null;
        }
    }

    /**
     * The 100 MHz SDR output tap, shown as the SDR50 row.
     */
    private String getClk100SdrOtap(Peripheral peripheral) {
        PSParameters parameters = ((PSParameters) m_parameters);
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSD020Clk100SdrOtap();
        case SD0_3_0:
            return parameters.getSD030Clk100SdrOtap();
        case SD0_3_0AD:
            return parameters.getSD030ADClk100SdrOtap();
        case SD0_EMMC:
            return parameters.getSD0EMMCClk100SdrOtap();
        case SD1_2_0:
            return parameters.getSD120Clk100SdrOtap();
        case SD1_3_0:
            return parameters.getSD130Clk100SdrOtap();
        case SD1_3_0AD:
            return parameters.getSD130ADClk100SdrOtap();
        case SD1_EMMC:
            return parameters.getSD1EMMCClk100SdrOtap();
        default:
            return null;
        }
    }

    /**
     * The 200 MHz output tap. The SD card builders call this three times per card: for the row,
     * the tooltip and the validity refresh.
     */
    private String getClk200SdrOtap(Peripheral peripheral) {
        PSParameters parameters = ((PSParameters) m_parameters);
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSD020Clk200SdrOtap();
        case SD0_3_0:
            return parameters.getSD030Clk200SdrOtap();
        case SD0_3_0AD:
            return parameters.getSD030ADClk200SdrOtap();
        case SD0_EMMC:
            return parameters.getSD0EMMCClk200SdrOtap();
        case SD1_2_0:
            return parameters.getSD120Clk200SdrOtap();
        case SD1_3_0:
            return parameters.getSD130Clk200SdrOtap();
        case SD1_3_0AD:
            return parameters.getSD130ADClk200SdrOtap();
        case SD1_EMMC:
            return parameters.getSD1EMMCClk200SdrOtap();
        default:
            return null;
        }
    }
    
    /**
     * The 50 MHz SDR input tap, shown as the HSD or SDR25/HSD row of the ITAP grid.
     */
    private String getClk50SdrItap(Peripheral peripheral) {
        PSParameters parameters = ((PSParameters) m_parameters);
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSD020Clk50SdrItap();
        case SD0_3_0:
            return parameters.getSD030Clk50SdrItap();
        case SD0_3_0AD:
            return parameters.getSD030ADClk50SdrItap();
        case SD0_EMMC:
            return parameters.getSD0EMMCClk50SdrItap();
        case SD1_2_0:
            return parameters.getSD120Clk50SdrItap();
        case SD1_3_0:
            return parameters.getSD130Clk50SdrItap();
        case SD1_3_0AD:
            return parameters.getSD130ADClk50SdrItap();
        case SD1_EMMC:
            return parameters.getSD1EMMCClk50SdrItap();
        default:
            return null;
        }
    }
    
    /**
     * The 50 MHz DDR input tap, shown as the DDR50 row of the ITAP grid.
     */
    private String getClk50DdrItap(Peripheral peripheral) {
        PSParameters parameters = ((PSParameters) m_parameters);
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSD020Clk50DdrItap();
        case SD0_3_0:
            return parameters.getSD030Clk50DdrItap();
        case SD0_3_0AD:
            return parameters.getSD030ADClk50DdrItap();
        case SD0_EMMC:
            return parameters.getSD0EMMCClk50DdrItap();
        case SD1_2_0:
            return parameters.getSD120Clk50DdrItap();
        case SD1_3_0:
            return parameters.getSD130Clk50DdrItap();
        case SD1_3_0AD:
            return parameters.getSD130ADClk50DdrItap();
        case SD1_EMMC:
            return parameters.getSD1EMMCClk50DdrItap();
        default:
            return null;
        }
    }

    /**
     * Per-variant IO type parameter for the IO Type combo box.
     */
    private String getIOTypeParameter(Peripheral peripheral) {
        PSParameters parameters = (PSParameters) m_parameters;
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSd0_2_0_IOType();
        case SD0_3_0:
            return parameters.getSd0_3_0_IOType();
        case SD0_3_0AD:
            return parameters.getSd0_3_0AD_IOType();
        case SD0_EMMC:
            return parameters.getSd0EmmcIOType();
        case SD1_2_0:
            return parameters.getSd1_2_0_IOType();
        case SD1_3_0:
            return parameters.getSd1_3_0_IOType();
        case SD1_3_0AD:
            return parameters.getSd1_3_0AD_IOType();
        case SD1_EMMC:
            return parameters.getSd1EmmcIOType();
        default:
            return null;
        }
    }

    /**
     * Per-variant bus IO parameter for the Bus Location row.
     */
    private String getIOParameter(Peripheral peripheral) {
        PSParameters parameters = (PSParameters) m_parameters;
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSd0_2_0_IO();
        case SD0_3_0:
            return parameters.getSd0_3_0_IO();
        case SD0_3_0AD:
            return parameters.getSd0_3_0AD_IO();
        case SD0_EMMC:
            return parameters.getSd0EmmcIO();
        case SD1_2_0:
            return parameters.getSd1_2_0_IO();
        case SD1_3_0:
            return parameters.getSd1_3_0_IO();
        case SD1_3_0AD:
            return parameters.getSd1_3_0AD_IO();
        case SD1_EMMC:
            return parameters.getSd1EmmcIO();
        default:
            return null;
        }
    }

    /**
     * Covers only the six non-eMMC SD variants. eMMC falls to default and gets null, which is why
     * the card builders call this only outside the eMMC branch.
     */
    private String getDetectEnable(Peripheral peripheral) {
        PSParameters parameters = (PSParameters) m_parameters;
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSd0_20_DetectEnable();
        case SD0_3_0:
            return parameters.getSd0_30_DetectEnable();
        case SD0_3_0AD:
            return parameters.getSd0_30AD_DetectEnable();
        case SD1_2_0:
            return parameters.getSd1_20_DetectEnable();
        case SD1_3_0:
            return parameters.getSd1_30_DetectEnable();
        case SD1_3_0AD:
            return parameters.getSd1_30AD_DetectEnable();
        default:
            return null;
        }
    }

    /**
     * Detect location for the same six variants, and null for eMMC and every other peripheral.
     */
    private String getDetectIO(Peripheral peripheral) {
        PSParameters parameters = (PSParameters) m_parameters;
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSd0_20_DetectIO();
        case SD0_3_0:
            return parameters.getSd0_30_DetectIO();
        case SD0_3_0AD:
            return parameters.getSd0_30AD_DetectIO();
        case SD1_2_0:
            return parameters.getSd1_20_DetectIO();
        case SD1_3_0:
            return parameters.getSd1_30_DetectIO();
        case SD1_3_0AD:
            return parameters.getSd1_30AD_DetectIO();
        default:
            return null;
        }
    }

    /**
     * Bus-power enable for the non-eMMC SD variants only.
     */
    private String getBusPowerEnable(Peripheral peripheral) {
        PSParameters parameters = (PSParameters) m_parameters;
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSd0_20_BusPowerEnable();
        case SD0_3_0:
            return parameters.getSd0_30_BusPowerEnable();
        case SD0_3_0AD:
            return parameters.getSd0_30AD_BusPowerEnable();
        case SD1_2_0:
            return parameters.getSd1_20_BusPowerEnable();
        case SD1_3_0:
            return parameters.getSd1_30_BusPowerEnable();
        case SD1_3_0AD:
            return parameters.getSd1_30AD_BusPowerEnable();
        default:
            return null;
        }
    }

    /**
     * Bus-power IO location, with the same six cases.
     */
    private String getBusPowerIO(Peripheral peripheral) {
        PSParameters parameters = (PSParameters) m_parameters;
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSd0_20_BusPowerIO();
        case SD0_3_0:
            return parameters.getSd0_30_BusPowerIO();
        case SD0_3_0AD:
            return parameters.getSd0_30AD_BusPowerIO();
        case SD1_2_0:
            return parameters.getSd1_20_BusPowerIO();
        case SD1_3_0:
            return parameters.getSd1_30_BusPowerIO();
        case SD1_3_0AD:
            return parameters.getSd1_30AD_BusPowerIO();
        default:
            return null;
        }
    }

    /**
     * Write-protect enable for the non-eMMC SD variants only.
     */
    private String getWpEnable(Peripheral peripheral) {
        PSParameters parameters = (PSParameters) m_parameters;
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSd0_20_WpEnable();
        case SD0_3_0:
            return parameters.getSd0_30_WpEnable();
        case SD0_3_0AD:
            return parameters.getSd0_30AD_WpEnable();
        case SD1_2_0:
            return parameters.getSd1_20_WpEnable();
        case SD1_3_0:
            return parameters.getSd1_30_WpEnable();
        case SD1_3_0AD:
            return parameters.getSd1_30AD_WpEnable();
        default:
            return null;
        }
    }

    /**
     * Write-protect IO location, with the same six cases.
     */
    private String getWpIO(Peripheral peripheral) {
        PSParameters parameters = (PSParameters) m_parameters;
        switch (peripheral) {
        case SD0_2_0:
            return parameters.getSd0_20_WpIO();
        case SD0_3_0:
            return parameters.getSd0_30_WpIO();
        case SD0_3_0AD:
            return parameters.getSd0_30AD_WpIO();
        case SD1_2_0:
            return parameters.getSd1_20_WpIO();
        case SD1_3_0:
            return parameters.getSd1_30_WpIO();
        case SD1_3_0AD:
            return parameters.getSd1_30AD_WpIO();
        default:
            return null;
        }
    }

    /**
     * Builds the SMAP card once, with a single bus-location row and its info text.
     */
    protected JPanel getSmapPanel() {
        final HPanel smapPanel = new HPanel(new BorderLayout());

        final GridPanel sMapGrid = getGridPanel(Peripheral.SMAP.getName());

        int y = 0;
        addGridComponent(sMapGrid, y++, "Bus Location",
                getComponent(m_parameters.getSmapIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PSBootConfigPage_SMAP_BUS_LOCATION));

        smapPanel.add(sMapGrid, BorderLayout.WEST);
        smapPanel.add(addInfoText(Peripheral.SMAP.getName()), BorderLayout.SOUTH);

        return smapPanel;
    }

    protected JPanel getPciePanel() {
        final HPanel pciePanel = new HPanel(new BorderLayout());

        getGridPanel(Peripheral.PCIE.getName());

        return pciePanel;
    }

    /**
     * Builds the three-column table data (Device, Primary Boot, Secondary Boot/Storage) and
     * m_rowIndexMap, which maps each Device name to its row index. Row order sets the table order
     * and must agree with the names used for the cards.
     */
    @Override
    protected void initModel() {
        PSParameters parameters = (PSParameters) m_parameters;
        // A fresh map on each call, so rebuilding the model leaves no stale row indexes behind.
        m_rowIndexMap = new HashMap<>();
        // Eleven fixed rows: QSPI, OSPI, four SD0 variants, four SD1 variants and SMAP. PCIe adds
        // a twelfth.
        int rows = 11;
        int x = 0;
        if (SubcoreUtils.isEnableCpm6InPsWizard(m_drcModel.getPSIPType()) && m_cpm6Parameters != null) {
            rows++;
        }
        // Indexed as [row][column], with three columns per row.
        Object[][] cellInfo = new Object[rows][3];
        // gridx is the row index and gridy the column index. Each block writes columns 0, 1 and 2
        // of one row, then moves gridx to the next row and resets gridy.
        int gridx = 0;
        int gridy = 0;

        cellInfo[gridx][gridy++] = Peripheral.QSPI.getName();
        cellInfo[gridx][gridy++] = getParam(m_parameters.getQspiEnable());
        cellInfo[gridx++][gridy] = getParam(parameters.getQspiSecondaryEnable());
        // x counts rows in step with gridx, so the map value equals the row just written; QSPI
        // maps to 0, OSPI to 1 and so on.
        m_rowIndexMap.put(Peripheral.QSPI.getName(), x++);
        gridy = 0;

        cellInfo[gridx][gridy++] = Peripheral.OSPI.getName();
        cellInfo[gridx][gridy++] = getParam(m_parameters.getOspiEnable());
        cellInfo[gridx++][gridy] = getParam(parameters.getOspiSecondaryEnable());
        m_rowIndexMap.put(Peripheral.OSPI.getName(), x++);
        gridy = 0;

        cellInfo[gridx][gridy++] = Peripheral.SD0_2_0.getName();
        // The SD0 2.0 row stores an empty string as its primary cell, so that row shows no primary
        // enable.
        cellInfo[gridx][gridy++] = "";
        cellInfo[gridx++][gridy] = getParam(parameters.getSd0_2_0_SecondaryEnable());
        m_rowIndexMap.put(Peripheral.SD0_2_0.getName(), x++);
        gridy = 0;

        cellInfo[gridx][gridy++] = Peripheral.SD0_3_0.getName();
        cellInfo[gridx][gridy++] = getParam(parameters.getSd0_3_0_PrimaryEnable());
        cellInfo[gridx++][gridy] = getParam(parameters.getSd0_3_0_SecondaryEnable());
        m_rowIndexMap.put(Peripheral.SD0_3_0.getName(), x++);
        gridy = 0;

        cellInfo[gridx][gridy++] = Peripheral.SD0_3_0AD.getName();
        cellInfo[gridx][gridy++] = getParam(parameters.getSd0_3_0AD_PrimaryEnable());
        cellInfo[gridx++][gridy] = getParam(parameters.getSd0_3_0AD_SecondaryEnable());
        m_rowIndexMap.put(Peripheral.SD0_3_0AD.getName(), x++);
        gridy = 0;

        cellInfo[gridx][gridy++] = Peripheral.SD0_EMMC.getName();
        // SD0 eMMC also has an empty primary cell, whereas SD1 eMMC below has a primary enable
        // parameter.
        cellInfo[gridx][gridy++] = "";
        cellInfo[gridx++][gridy] = getParam(parameters.getSd0EmmcSecondaryEnable());
        m_rowIndexMap.put(Peripheral.SD0_EMMC.getName(), x++);
        gridy = 0;

        cellInfo[gridx][gridy++] = Peripheral.SD1_2_0.getName();
        cellInfo[gridx][gridy++] = getParam(parameters.getSd1_2_0_PrimaryEnable());
        cellInfo[gridx++][gridy] = getParam(parameters.getSd1_2_0_SecondaryEnable());
        m_rowIndexMap.put(Peripheral.SD1_2_0.getName(), x++);
        gridy = 0;

        cellInfo[gridx][gridy++] = Peripheral.SD1_3_0.getName();
        cellInfo[gridx][gridy++] = getParam(parameters.getSd1_3_0_PrimaryEnable());
        cellInfo[gridx++][gridy] = getParam(parameters.getSd1_3_0_SecondaryEnable());
        m_rowIndexMap.put(Peripheral.SD1_3_0.getName(), x++);
        gridy = 0;

        cellInfo[gridx][gridy++] = Peripheral.SD1_3_0AD.getName();
        cellInfo[gridx][gridy++] = getParam(parameters.getSd1_3_0AD_PrimaryEnable());
        cellInfo[gridx++][gridy] = getParam(parameters.getSd1_3_0AD_SecondaryEnable());
        m_rowIndexMap.put(Peripheral.SD1_3_0AD.getName(), x++);
        gridy = 0;

        cellInfo[gridx][gridy++] = Peripheral.SD1_EMMC.getName();
        cellInfo[gridx][gridy++] = getParam(parameters.getSd1EmmcPrimaryEnable());
        cellInfo[gridx++][gridy] = getParam(parameters.getSd1EmmcSecondaryEnable());
        m_rowIndexMap.put(Peripheral.SD1_EMMC.getName(), x++);
        gridy = 0;

        cellInfo[gridx][gridy++] = Peripheral.SMAP.getName();
        cellInfo[gridx][gridy++] = getParam(m_parameters.getSmapEnable());

        // The SMAP secondary enable exists only when a data model is present and reports P80.
        // Otherwise the cell is an empty string.
        if (m_dataModel != null && m_dataModel.isP80()) {
        	cellInfo[gridx++][gridy] = getParam(m_parameters.getSmapSecondaryEnable());
        } else {
        	cellInfo[gridx++][gridy] = "";
        }
        m_rowIndexMap.put(Peripheral.SMAP.getName(), x++);

        // Same CPM6 condition as the extra row counted above and the PCIe card in buildContent, so
        // the array has room for this twelfth row, index 11.
        if (SubcoreUtils.isEnableCpm6InPsWizard(m_drcModel.getPSIPType()) && m_cpm6Parameters != null) {
            gridy = 0;

            cellInfo[gridx][gridy++] = Peripheral.PCIE.getName();
            cellInfo[gridx][gridy++] = "";
            // The PCIe row has no primary enable, only the secondary one.
            cellInfo[gridx++][gridy++] = getParam(m_parameters.getPcieSecondaryEnable());
            m_rowIndexMap.put(Peripheral.PCIE.getName(), x++);
        }

        // The anonymous subclass supplies the column headers. Column 0, Device, is the one
        // buildContent colours as a link and reads on selection.
        m_peripheralModel = new PeripheralTableModel(cellInfo) {
            @Override
            protected void addColumnInfo() {
                // Table Column
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "Device"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Primary Boot"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Secondary Boot/Storage"));
            };
        };
    }
}
