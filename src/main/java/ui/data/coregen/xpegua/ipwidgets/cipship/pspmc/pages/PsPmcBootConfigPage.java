/*
 * Builds the boot-mode settings page: a split pane with a peripheral table on the left and a card
 * panel on the right holding one settings grid per peripheral. Selecting a table row reads that
 * row's Device text and shows the card registered under the same name, and expandNode does the
 * same from outside through m_rowIndexMap. buildContent must call initModel before it creates the
 * table, and the SD0, SD1 and QSPI grids are kept in fields so refreshPage can clear and refill
 * them when their driving parameters change. When the IP name is "pspmcx", the SD1 row and the SD1
 * card are both left out. Each widget is bound to a parameter name from m_parameters, and current
 * values are read through m_drcModel.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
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
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.components.PsPmcCardViewContainer;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.MultiSubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.SubcoreIPType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTableModel;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLParameters;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.grid.ColumnInfo;
import ui.utils.jide.HJideUtils;
import ui.utils.jide.HSplitPane;
import ui.utils.jide.table.HTable;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HMultilinePanel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;

public class PsPmcBootConfigPage extends MultiSubcoreBasePage {

	/**
	 * Holds the table rows. initModel creates it, and both the table and its renderer mapping use
	 * it as the underlying model.
	 */
	protected PeripheralTableModel       m_peripheralModel;
	/**
	 * Shared with showPeripheralPanel and the selection listener. Cards are keyed by
	 * Peripheral.getName(), so every key equals a Device cell text.
	 */
	protected CardLayout                 m_cardLayout;
	protected HPanel                     m_peripheralSettings;
	/**
	 * Created in buildContent. It is still null before buildContent runs, and expandNode
	 * dereferences it.
	 */
	protected HTable                     m_peripheralTable;
	/**
	 * Maps a peripheral display name to its table row. initModel fills it, and getRowIndex reads
	 * it.
	 */
	protected HashMap<String, Integer>   m_rowIndexMap;

	/**
	 * These grids are kept in fields so that the populate methods can clear and rebuild them in
	 * place. Each populate method returns early while its grid is still null.
	 */
	private GridPanel			         m_sd0Grid;
	private GridPanel					 m_sd1Grid;
	protected GridPanel					 m_qspiGrid;
	protected GridPanel					 m_secondaryBootGrid;

	public static String PAGE_NAME = "Boot Mode (PLM)";

	/**
	 * Each display name does three jobs: it is a card key, a Device cell value and the text
	 * compared in the info-text helpers. This page builds cards only for QSPI, OSPI, SD0, SD1 and
	 * SMAP.
	 */
	public static enum Peripheral {
		QSPI ("QSPI"),
		OSPI ("OSPI"),
		SD0 ("SD0/eMMC0"),
		SD1 ("SD1/eMMC1"),
		SD0_2_0 ("SD0 (2.0)"),
		SD0_3_0 ("SD0 (3.0)"),
		SD0_3_0AD ("SD0 (3.0Auto-Dir)"),
		SD0_EMMC ("SD0 (eMMC0)"),
		SD1_2_0 ("SD1 (2.0)"),
		SD1_3_0 ("SD1 (3.0)"),
		SD1_3_0AD ("SD1 (3.0Auto-Dir)"),
		SD1_EMMC ("SD1 (eMMC1)"),
		EMMC ("eMMC (5.1)"),
		SMAP ("SelectMap"),
		UFS ("UFS"),
		PCIE ("PCIE");

		private String m_name;

		private Peripheral(String name) {
			m_name = name;
		}

		public String getName() {
			return m_name;
		}

		/**
		 * Although this is an instance method, the result does not depend on the receiver. It
		 * returns every constant's display name in declaration order, starting with "QSPI".
		 */
		public ArrayList<String> getValues() {

			ArrayList<String> values = new ArrayList<>();
			for (Peripheral peripheral : Peripheral.values()) {
				values.add(peripheral.getName());
			}

			return values;
		}

		/**
		 * Does a linear scan with a case-sensitive equals on the display name. It returns null
		 * when nothing matches, so "qspi" gives null while "QSPI" gives QSPI.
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
	 * Calls initPSModel with the data model before initContent, so the model state is in place
	 * before the content is built.
	 */
	public PsPmcBootConfigPage(PsPmcDataModel dataModel) {
		super(PAGE_NAME);
		initPSModel(dataModel);
		initContent();
	}

	/**
	 * Hands the parameters, the hip model and the subcore models to the base class. Unlike the
	 * other constructor, it does not call initContent itself.
	 */
	public PsPmcBootConfigPage(HashMap<SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters, HACGCJModel hipModel){
		super(PAGE_NAME, parameters, hipModel, subCoreModels);
	}

	/**
	 * Builds the whole page: the left pane is the peripheral table, the right pane is the card
	 * panel inside PsPmcCardViewContainer.
	 */
	@Override
	protected JComponent buildContent() {

		HSplitPane splitPane = createSplitPane();

		// Must come before the table is created, because the table and its renderer both use
		// m_peripheralModel.
		initModel();

		// The override maps the view column to the model column, then through any wrapping JIDE
		// model back to the underlying PeripheralTableModel column. This keeps the Device column
		// recognised after the table is sorted, filtered or has its columns moved.
		m_peripheralTable = new SubcoreTable(m_peripheralModel, PAResourceOtoP.PsPmcBootConfigPage_PERIPHERAL_TABLE, this) {
			@Override
			public TableCellRenderer getCellRenderer(int row, int column) {

				int actualColumn = TableModelWrapperUtils.getActualColumnAt(getModel(), convertColumnIndexToModel(column),
                    m_peripheralModel);

				if (actualColumn == PeripheralTableModel.NAME_COL) {
					// A fresh renderer is created on each call. Only the foreground colour
					// changes; the default renderer still supplies the background and the
					// selection handling.
					return new DefaultTableCellRenderer() {
						@Override
						public Component getTableCellRendererComponent(JTable table,
								Object value, boolean isSelected, boolean hasFocus, int row, int column) {
							final Component c = super
									.getTableCellRendererComponent(table, value, isSelected,
											hasFocus, row, column);

							//Set the links blue
							c.setForeground(HColorUtils.getHyperlinkDefaultColor());
							return c;
						}
					};


				}

				return super.getCellRenderer(row, column);
			}
		};

		m_peripheralTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				int row = m_peripheralTable.getSelectedRow();
				// getSelectedRow returns -1 when the selection is cleared, and there is no card to
				// show in that case.
				if (row < 0) {
					return;
				}
				// The name is read from the view column that the renderer's mapping turns into
				// NAME_COL, so it comes from the Device column whatever the view order.
				int actualNameColumn = Math.max(0, m_peripheralTable.convertColumnIndexToView(
						TableModelWrapperUtils.getColumnAt(m_peripheralTable.getModel(), PeripheralTableModel.NAME_COL, m_peripheralModel)));
				// If the Device column has no view index, convertColumnIndexToView returns -1 and
				// Math.max falls back to view column 0. The cell text is a Peripheral display
				// name, which is also the card key.
				String value = (String) m_peripheralTable.getValueAt(row, actualNameColumn);
				m_cardLayout.show(m_peripheralSettings, value);
			}
		});

		// Sizes the columns once, after the model rows already exist.
		m_peripheralTable.sizeAllColumns();

		HScrollPane peripheralTableScrollPane = new HScrollPane(m_peripheralTable);
		// The scroll pane's border is dropped only under the upgraded look and feel.
		if (HSystem.upgradeLookAndFeel()) {
			peripheralTableScrollPane.setEmptyBorder();
		}
		splitPane.add(peripheralTableScrollPane);

		/* Right side */
		m_cardLayout = new CardLayout();
		// The card panel gets one card per peripheral below. Each card pairs a settings grid
		// (WEST) with an info panel (SOUTH).
		m_peripheralSettings = new HPanel(m_cardLayout);

		HPanel qspiPanel = new HPanel(new BorderLayout());
		// The grid is stored in the field before populateQSPIGrid runs, because that method
		// returns early while m_qspiGrid is null.
		m_qspiGrid = getGridPanel(Peripheral.QSPI.getName());

		populateQSPIGrid();

		qspiPanel.add(m_qspiGrid, BorderLayout.WEST);
		qspiPanel.add(addInfoText(Peripheral.QSPI.getName()), BorderLayout.SOUTH);

		m_peripheralSettings.add(qspiPanel, Peripheral.QSPI.getName());

		HPanel ospiPanel = new HPanel(new BorderLayout());
		GridPanel ospiGrid = getGridPanel(Peripheral.OSPI.getName());
		// y is the next free grid row. Each y++ call takes one row, and y is reset before the next
		// grid is built.
		int y = 0;
		addGridComponent(ospiGrid, y++, "Mode",
			getComponent(m_parameters.getOspiMode(), ParamType.COMBOBOX, PAResourceOtoP.PsPmcBootConfigPage_OSPI_MODE));

		addGridComponent(ospiGrid, y++, "Clock Source",
			getComponent(m_parameters.getOspiClkSrc(), ParamType.LABEL, PAResourceOtoP.PsPmcBootConfigPage_OSPI_CLOCK_SOURCE));

		addGridComponent(ospiGrid, y++, "Requested Frequency (MHz)",
			getComponent(m_parameters.getOspiRefClk(), ParamType.TEXTFIELD, PAResourceOtoP.PsPmcBootConfigPage_OSPI_REQUESTED_FREQUENCY));

		addGridComponent(ospiGrid, y++, "Actual Frequency (MHz)",
			getComponent(m_parameters.getOspiActClk(), ParamType.LABEL, PAResourceOtoP.PsPmcBootConfigPage_OSPI_ACTUAL_FREQUENCY));

		// For PSPMC only, the reset checkbox and its IO label go side by side in columns 0 and 1
		// of row y. y is not advanced here.
		if (m_drcModel.getPSIPType().equals(PsPmcDrcModel.PSIPType.PSPMC)) {
			// Add Reset location
			addGridComponent(ospiGrid, 0, y, "Reset Location",
				getComponent(m_parameters.getOspiResetEnable(), ParamType.CHECKBOX, (HResource) null), false);

			addGridComponent(ospiGrid, 1, y, null,
				getComponent(m_parameters.getOspiResetIO(), ParamType.LABEL, (HResource) null), false);
		}
		// PSX models cast m_parameters to PSXLParameters to reach the OSPI IO type parameter.
		if (m_drcModel.isPSXModel()) {
			addGridComponent(ospiGrid, y++, "IO Type",
				getComponent(((PSXLParameters)m_parameters).getOspiIOType(), ParamType.COMBOBOX, PAResourceOtoP.PsPmcBootConfigPage_IO_TYPE));
		}

		ospiPanel.add(ospiGrid, BorderLayout.WEST);
		ospiPanel.add(addInfoText(Peripheral.OSPI.getName()), BorderLayout.SOUTH);

		m_peripheralSettings.add(ospiPanel, Peripheral.OSPI.getName());

		HPanel sd0Panel = new HPanel(new BorderLayout());
		m_sd0Grid = getGridPanel(Peripheral.SD0.getName());
		populateSd0Grid();
		sd0Panel.add(m_sd0Grid, BorderLayout.WEST);
		sd0Panel.add(addInfoText(Peripheral.SD0.getName()), BorderLayout.SOUTH);

		m_peripheralSettings.add(sd0Panel, Peripheral.SD0.getName());

		HPanel sd1Panel = new HPanel(new BorderLayout());
		// The SD1 grid is always built and filled. It is registered as a card only when the IP
		// name is not "pspmcx", which matches initModel leaving out the SD1 row for that IP.
		m_sd1Grid = getGridPanel(Peripheral.SD1.getName());
		populateSd1Grid();
		sd1Panel.add(m_sd1Grid, BorderLayout.WEST);
		sd1Panel.add(addInfoText(Peripheral.SD1.getName()), BorderLayout.SOUTH);
		/* PSPMCX doesnt have 2nd SD Controller */
        if(!m_dataModel.getSubcoreCustomizerModel().getIPInst().getIPData().getName().equals("pspmcx")) {
          m_peripheralSettings.add(sd1Panel, Peripheral.SD1.getName());
        }

		HPanel smapPanel = new HPanel(new BorderLayout());
		GridPanel sMapGrid = getGridPanel(Peripheral.SMAP.getName());
		// Starts row counting again for the SelectMap grid.
		y = 0;
		addGridComponent(sMapGrid, y++, "Bus Location",
			getComponent(m_parameters.getSmapIO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_SMAP_BUS_LOCATION));

		smapPanel.add(sMapGrid, BorderLayout.WEST);
		smapPanel.add(addInfoText(Peripheral.SMAP.getName()), BorderLayout.SOUTH);

		m_peripheralSettings.add(smapPanel, Peripheral.SMAP.getName());


		/* Set up the default panel */
		m_cardLayout.show(m_peripheralSettings, Peripheral.QSPI.getName());

		// QSPI is shown first, which matches row 0 of the table. The card panel is wrapped in
		// PsPmcCardViewContainer before it joins the split pane.
		PsPmcCardViewContainer settingsScrollPane = new PsPmcCardViewContainer(m_peripheralSettings);
		splitPane.add(settingsScrollPane);

		// A single proportion for the two panes gives the table on the left about 30 percent of
		// the width.
		splitPane.setProportions(new double[]{0.3});

		HPanel mainPanel = new HPanel(new BorderLayout());
		mainPanel.add(splitPane, BorderLayout.CENTER);

		return mainPanel;
	}

	/**
	 * Parses the divisor as an int and the actual frequency as a float from their current DRC
	 * values, then divides the two. For example, an actual clock of "150" with divisor "4" gives
	 * 37.5. Text that does not parse returns 0.0, and a divisor of "0" gives Infinity because the
	 * division is done in float.
	 */
	protected float getDeviceClockFrequency(String actualFrequencyParam, String baudRateDivisorParam) {
		try {
			Integer divisor = Integer.parseInt(m_drcModel.getParamValue(baudRateDivisorParam));
			float actualFreq = Float.parseFloat(m_drcModel.getParamValue(actualFrequencyParam));
			return actualFreq/divisor;
		} catch (ArithmeticException | NumberFormatException e) {
			return 0.0f;
		}
	}

	/**
	 * The match is case-insensitive. It covers SD0, SD1, the three SD0 speed variants and EMMC,
	 * but not the SD1 variants or the SDx eMMC names.
	 */
	protected boolean isSdEmmcPeripheral(String name) {
		return name.equalsIgnoreCase(Peripheral.SD0.getName()) ||
			name.equalsIgnoreCase(Peripheral.SD1.getName()) ||
			name.equalsIgnoreCase(Peripheral.SD0_2_0.getName()) ||
			name.equalsIgnoreCase(Peripheral.SD0_3_0.getName()) ||
			name.equalsIgnoreCase(Peripheral.SD0_3_0AD.getName()) ||
			name.equalsIgnoreCase(Peripheral.EMMC.getName());
	}

	/**
	 * Builds a vertical stack of info labels, and the peripheral name decides which ones appear.
	 * QSPI gets the loopback-clock note and every other name gets the reference-clock note. Each
	 * label takes the next row y, and the general boot-mode note is always last. For example,
	 * "SD0/eMMC0" on a non-Telluride part gives the power/reset-pin note, then the clocking note,
	 * then the boot note, with the secondary-boot note first when SEIO or MMI is enabled.
	 */
	protected GridPanel addInfoText(String name){
		JPanel clockingInfoLabel;
		if (name.equalsIgnoreCase(Peripheral.QSPI.getName()))
		{
			clockingInfoLabel = HJideUtils.createInfoLabel(
					"The Loopback Clock can be deselected in limited performance use cases (where the system always runs QSPI device clock frequency <= 37.5MHz) and the application requires the MIO6 to be used for another peripheral.");
		} else {
			clockingInfoLabel = HJideUtils.createInfoLabel(
					"Actual Frequency is dependent on the Reference Clock and Source PLL. Modifications to the Reference Clock can be made on the clocking page. Based on the smallest divider on the controller output, divider value controlled by software.");
		}

		JPanel bootInfoLabel = HJideUtils.createInfoLabel(
				"Multiple Boot devices can be selected if MIO do not conflict. Boot Mode[3:0] pins determine the boot mode selection at power up.");

		JPanel secondaryBootInfoLabel = HJideUtils.createInfoLabel(
		        "Default Secondary Boot settings in the tool is such that the PL image (PLD.PDI) is loaded from secondary boot device. Refer UG1283 for further modifications to BIF files for desired split between images that can be loaded from Secondary Boot device.");

		JPanel sdBootInfoLabel = HJideUtils.createInfoLabel(
		        "To prevent boot-related issues, make sure to use the SD bus power pin when configuring SD boot modes.");

		JPanel eMMCBootInfoLabel = HJideUtils.createInfoLabel(
		        "To prevent boot-related issues, make sure to use the Hardware reset pin when configuring eMMC boot mode.");
		
		JPanel powerresetpinLabel = HJideUtils.createInfoLabel(
		        "SD Bus Power and eMMC reset pins disabled by default, but we recommend enabling these pins for robustness and reliability.");

		HJideUtils.createInfoLabel(
				"SD Bus Power pin is disabled by default, but we recommended enabling it for robustness and reliability");

		JPanel SMAPLabel= HJideUtils.createInfoLabel("SelectMAP can be used for Primary and Secondary Boot but not for Storage.");
		
		GridPanel infoPanel = getGridPanel();
		
		int y = 0;
		// On Telluride, the SD bus-power hint appears only for the SD0 2.0, 3.0 and 3.0 Auto-Dir
		// names.
		if (isTelluride() && (name.equalsIgnoreCase(Peripheral.SD0_2_0.getName()) || name.equalsIgnoreCase(Peripheral.SD0_3_0.getName())|| name.equalsIgnoreCase(Peripheral.SD0_3_0AD.getName()))) {
		   infoPanel.addComponent(0,y++, sdBootInfoLabel, true);
		}
				
		if (isTelluride() && name.equalsIgnoreCase(Peripheral.EMMC.getName())) {
		   infoPanel.addComponent(0,y++, eMMCBootInfoLabel, true);
		}
		
		// The secondary-boot note needs the SEIO or MMI feature to be enabled for this PS IP type
		// and its parameter set to be present.
		if ((SubcoreUtils.isEnableSeioInPsWizard(m_drcModel.getPSIPType()) && m_seioParameters != null) ||
			(SubcoreUtils.isEnableMmiInPsWizard(m_drcModel.getPSIPType()) && m_mmiParameters != null)) {
			infoPanel.addComponent(0, y++, secondaryBootInfoLabel, true);
		}

		// The inner check means this adds the power/reset-pin note only for SD/eMMC names on
		// non-Telluride parts. On Telluride, even the EMMC name adds nothing here.
		if (isSdEmmcPeripheral(name) && (!isTelluride() || name.equalsIgnoreCase(Peripheral.EMMC.getName()))) {
		    if (!isTelluride()) {   // Not shown on Telluride
		       	infoPanel.addComponent(0, y++, powerresetpinLabel, true);
		    }
		}

		// SelectMap and PCIE have no clock settings, so they skip the clocking note.
		if(!((name.equalsIgnoreCase(Peripheral.SMAP.getName())) || (name.equalsIgnoreCase(Peripheral.PCIE.getName())))) {
			infoPanel.addComponent(0, y++, clockingInfoLabel, true);
		}
		
		// The SelectMap usage note is shown only on P80 parts.
		if (m_drcModel.isP80()) {
		    if(name.equalsIgnoreCase(Peripheral.SMAP.getName())) {
			    infoPanel.addComponent(0, y++, SMAPLabel, true);
		    }
		}
		
		infoPanel.addComponent(0, y++, bootInfoLabel, true);

		// A 5-pixel bottom gap separates the info stack from the bottom of the card.
		infoPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

		return infoPanel;
	}

	/**
	 * Rebuilds the QSPI grid from scratch. clearAll first means that repeated calls from
	 * refreshPage replace the rows instead of adding to them.
	 */
	protected void populateQSPIGrid() {
		if (m_qspiGrid == null)
			return;

		m_qspiGrid.clearAll();
		int y = 0;

		addGridComponent(m_qspiGrid, y++, "Mode",
			getComponent(m_parameters.getQspiMode(), ParamType.COMBOBOX, PAResourceOtoP.PsPmcBootConfigPage_QSPI_MODE));

		addGridComponent(m_qspiGrid, y++, "Data Mode",
				getComponent(m_parameters.getQspiDataMode(), ParamType.COMBOBOX, PAResourceOtoP.PsPmcBootConfigPage_QSPI_DATA_MODE));

		// The loopback checkbox uses the overload that takes an explicit column 0.
		addGridComponent(m_qspiGrid, 0 , y++,  "Loopback Clock",
			getComponent(m_parameters.getQspiLoopbackClkEnable(), ParamType.CHECKBOX, PAResourceOtoP.PsPmcBootConfigPage_QSPI_LOOPBACK_CLOCK), true);

		addGridComponent(m_qspiGrid, y++, "Clock Source",
			getComponent(m_parameters.getQspiClkSrc(), ParamType.LABEL, PAResourceOtoP.PsPmcBootConfigPage_QSPI_CLOCK_SOURCE));

		// A multiline panel wraps the long caption. Caption and field share row y, which advances
		// only after the field is added.
		HMultilinePanel multiLineLabel = new HMultilinePanel("Requested QSPI Reference Clock Frequency (MHz)");
		m_qspiGrid.addComponent(0, y, multiLineLabel, false);
		m_qspiGrid.addComponent(1, y++,
			getComponent(m_parameters.getQspiRefClk(), ParamType.TEXTFIELD, PAResourceOtoP.PsPmcBootConfigPage_QSPI_REFERENCE_CLOCK), false);

		addGridComponent(m_qspiGrid, y++, "Actual Frequency (MHz)",
			getComponent(m_parameters.getQspiActClk(), ParamType.LABEL, PAResourceOtoP.PsPmcBootConfigPage_QSPI_ACTUAL_FREQUENCY));

		// The baud-rate rows appear only when ParamMgr enables the QSPI baud-rate feature.
		if (ParamMgr.isCipsEnableQspiBaudRate()) {
			/*adding Baud Rate Divisor and resulting device clock frequency*/
			addGridComponent(m_qspiGrid, y++, "Baud Rate Divisor",
					getComponent(m_parameters.getQspiBaudRateDiv(), ParamType.COMBOBOX, PAResourceOtoP.PsPmcBootConfigPage_BAUD_RATE_DIVISOR));

			// The device clock value is a disabled JLabel computed once per rebuild, not a bound
			// component. refreshPage rebuilds the grid when the divisor or the actual clock
			// changes, and that refreshes the number.
			JLabel value = new JLabel(String.valueOf(getDeviceClockFrequency(m_parameters.getQspiActClk(), m_parameters.getQspiBaudRateDiv())));
			value.setEnabled(false);
			addGridComponent(m_qspiGrid, y++, "QSPI Device Clock Frequency (MHz)", value);
		}
		addGridComponent(m_qspiGrid, y++, "Loopback location",
			getComponent(m_parameters.getQspiLoopbackClkIO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_QSPI_LOOPBACK_CLOCK));
	}

	/**
	 * Rebuilds the SD0 grid from the current slot type. The slot type decides the width widget,
	 * which pin rows appear and the labels of the delay-tap rows, so the grid must be rebuilt
	 * whenever the slot type changes.
	 */
	protected void populateSd0Grid() {
		if (m_sd0Grid == null)
			return;

		m_sd0Grid.clearAll();
		int y = 0;
		// The slot type is compared case-insensitively against "eMMC" and "SD 2.0" below.
		String slotType = m_drcModel.getParamValue(m_parameters.getSd0SlotType());

		 // Only eMMC offers a width choice. Any other slot type shows a fixed "4Bit" label.
		 if (slotType.equalsIgnoreCase("eMMC")){
				addGridComponent(m_sd0Grid, y++, "Data Transfer Width",
					getComponent(m_parameters.getSd0DataTransferWidth(), ParamType.COMBOBOX, PAResourceOtoP.PsPmcBootConfigPage_SD0_DATA_TRANSFER_WIDTH));
		 } else {		
				addGridComponent(m_sd0Grid, y++, "Data Transfer Width", new HLabel("4Bit"));
		
		}
		 
		addGridComponent(m_sd0Grid, y++, "Slot Type",
			getComponent(m_parameters.getSd0SlotType(), ParamType.COMBOBOX, PAResourceOtoP.PsPmcBootConfigPage_SD0_SLOT_TYPE));

		// The unsupported-primary-boot message takes its own row, which pushes the following rows
		// down by one.
		if (!m_drcModel.isPrimaryBootModeSupported(m_parameters.getSd0Enable())) {
			// show unsupported primary boot option message
			addGridComponent(m_sd0Grid, y++, this.getInfoLabel("Unsupported primary boot option"));
		}

		addGridComponent(m_sd0Grid, y++, "Clock Source",
			getComponent(m_parameters.getSd0ClkSrc(), ParamType.LABEL, PAResourceOtoP.PsPmcBootConfigPage_SD0_CLOCK_SOURCE));
		addGridComponent(m_sd0Grid, y++, "Requested Frequency (MHz)",
			getComponent(m_parameters.getSd0RefClk(), ParamType.TEXTFIELD, PAResourceOtoP.PsPmcBootConfigPage_SD0_REQUESTED_FREQUENCY));

		addGridComponent(m_sd0Grid, y++, "Actual Frequency (MHz)",
			getComponent(m_parameters.getSd0ActClk(), ParamType.LABEL, PAResourceOtoP.PsPmcBootConfigPage_SD0_ACTUAL_FREQUENCY));

		
		// Only PSX models get a port selection row, and they need the PSXL cast to reach it.
		if (m_drcModel.isPSXModel()) {
			addGridComponent(m_sd0Grid, y++, "Port Selection",
				getComponent(((PSXLParameters)m_parameters).getSd0IOType(), ParamType.COMBOBOX, PAResourceOtoP.PsPmcBootConfigPage_SD0_BUS_LOCATION));
		}
		addGridComponent(m_sd0Grid, y++, "Bus Location",
			getComponent(m_parameters.getSd0IO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_SD0_BUS_LOCATION));

		// A non-empty boot mode is shown in parentheses under column 1, so a value X appears as
		// "(X)".
		String bootInfo = m_drcModel.getBootModeOfSDPeripheral(m_parameters.getSd0Enable());
		if (Strings.isValid(bootInfo)) {
			bootInfo = "(" + bootInfo + ")";
			addGridComponent(m_sd0Grid, 1 , y++, null, new HLabel(bootInfo), true);
		}

		// eMMC gets one reset-pin row. Other slot types get detect, bus-power and write-protect
		// rows instead. Each row puts a checkbox and caption sub-grid in column 0 and the IO
		// selector in column 1 of the same y, and y advances only after column 1 is filled.
		if (slotType.equalsIgnoreCase("eMMC")) {
			// Add Reset location
			GridPanel resetGrid = getGridPanelNoInsets();
			resetGrid.addComponent(0, 0,
				getComponent(m_parameters.getSd0ResetEnable(), ParamType.CHECKBOX, PAResourceOtoP.PsPmcBootConfigPage_SD0_EMMC_RESET), false);

			resetGrid.createLabel(1, 0, "Reset Location");
			addGridComponent(m_sd0Grid, 0, y, null, resetGrid, false);
			addGridComponent(m_sd0Grid, 1, y++, null,
				getComponent(m_parameters.getSd0ResetIO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_SD0_RESET_LOCATION), true);
		} else {
			// Add SD0 detect and bus power pins
			GridPanel detectGrid = getGridPanelNoInsets();
			detectGrid.addComponent(0, 0,
				getComponent(m_parameters.getSd0DetectEnable(), ParamType.CHECKBOX, PAResourceOtoP.PsPmcBootConfigPage_SD0_DETECT), false);

			detectGrid.createLabel(1, 0, "Detect Location");
			addGridComponent(m_sd0Grid, 0, y, null, detectGrid, false);
			addGridComponent(m_sd0Grid, 1, y++, null,
				getComponent(m_parameters.getSd0DetectIO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_SD0_DETECT_LOCATION), true);

			GridPanel busPowerGrid = getGridPanelNoInsets();
			busPowerGrid.addComponent(0, 0,
				getComponent(m_parameters.getSd0BusPowerEnable(), ParamType.CHECKBOX, PAResourceOtoP.PsPmcBootConfigPage_SD0_BUS_POWER), false);
			busPowerGrid.createLabel(1, 0, "Bus Power Location");
			addGridComponent(m_sd0Grid, 0, y, null, busPowerGrid, false);
			addGridComponent(m_sd0Grid, 1, y++, null,
				getComponent(m_parameters.getSd0BusPowerIO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_SD0_BUS_POWER_LOCATION), true);

			GridPanel wpGrid = getGridPanelNoInsets();
			wpGrid.addComponent(0, 0,
				getComponent(m_parameters.getSd0WpEnable(), ParamType.CHECKBOX, PAResourceOtoP.PsPmcBootConfigPage_SD0_WP), false);
			wpGrid.createLabel(1, 0, "WP Location");
			addGridComponent(m_sd0Grid, 0, y, null, wpGrid, false);

			addGridComponent(m_sd0Grid, 1, y++, null,
				getComponent(m_parameters.getSd0WpIO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_SD0_WP_LOCATION), false);
		}

		// OTAP and ITAP rows go in their own grids with separate counters, so they do not use y.
		GridPanel otapGrid = getGridPanel("OTAP Delay");
		int otapY = 0;
		// The same parameter is labelled "HSD" for SD 2.0 and "SDR25/HSD" for every other slot
		// type.
		if (slotType.equalsIgnoreCase("SD 2.0")) {
			addGridComponent(otapGrid, otapY++, "HSD",
				getComponent(m_parameters.getSD0Clk50SdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_HSD_0));
		} else {
			addGridComponent(otapGrid, otapY++, "SDR25/HSD",
				getComponent(m_parameters.getSD0Clk50SdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_SDR25_HSD_0));
		}
		addGridComponent(otapGrid, otapY++, "DDR50",
			getComponent(m_parameters.getSD0Clk50DdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_DDR50));
		addGridComponent(otapGrid, otapY++, "SDR50",
			getComponent(m_parameters.getSD0Clk100SdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_SDR50));
		// The 200 MHz OTAP parameter is labelled HS200 for eMMC and SDR104 otherwise. Its tooltip
		// is rewritten to match, and updateValidity is called so the component picks up the
		// change.
		if (slotType.equalsIgnoreCase("eMMC")) {
			addGridComponent(otapGrid, otapY++, "HS200",
				getComponent(m_parameters.getSD0Clk200SdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_HS200));
			getParam(m_parameters.getSD0Clk200SdrOtap())
				.setTooltip("Set the number of output delay taps to use in HS200 mode. See AM011 for more details.");
			getGuiComponent(m_parameters.getSD0Clk200SdrOtap()).updateValidity();
		} else {
			addGridComponent(otapGrid, otapY++, "SDR104",
				getComponent(m_parameters.getSD0Clk200SdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_SDR104));
			getParam(m_parameters.getSD0Clk200SdrOtap())
				.setTooltip("Set the number of output delay taps to use in SDR104 mode. See AM011 for more details.");
			getGuiComponent(m_parameters.getSD0Clk200SdrOtap()).updateValidity();
		}

		GridPanel itapGrid = getGridPanel("ITAP Delay");
		int itapY = 0;
		if (slotType.equalsIgnoreCase("SD 2.0")) {
			addGridComponent(itapGrid, itapY++, "HSD",
				getComponent(m_parameters.getSD0Clk50SdrItap(), PAResourceOtoP.PsPmcBootConfigPage_ITAP_HSD_0));
		} else {
			addGridComponent(itapGrid, itapY++, "SDR25/HSD",
				getComponent(m_parameters.getSD0Clk50SdrItap(), PAResourceOtoP.PsPmcBootConfigPage_ITAP_SDR25_HSD_0));
		}
		addGridComponent(itapGrid, itapY++, "DDR50",
			getComponent(m_parameters.getSD0Clk50DdrItap(), PAResourceOtoP.PsPmcBootConfigPage_ITAP_DDR50));

		//Add OTAP, ITAP delays side by side
		GridPanel delayGrid = getGridPanelNoInsets();
		delayGrid.addComponent(0, 0, addGridPanelWest(otapGrid), false);
		delayGrid.addComponent(1, 0, addGridPanelWest(itapGrid), false,true);
		addGridComponent(m_sd0Grid, y++, delayGrid);
	}

	/**
	 * Mirrors populateSd0Grid for the second controller, using the SD1 parameters and the "_1"
	 * resources. It has no PSX port-selection row.
	 */
	protected void populateSd1Grid() {
		if(m_sd1Grid == null)
			return;
		m_sd1Grid.clearAll();
		int y = 0;
		String slotType = m_drcModel.getParamValue(m_parameters.getSd1SlotType());
		// As for SD0, only an eMMC slot gets a width combobox; other slot types show "4Bit".
		if (slotType.equalsIgnoreCase("eMMC")) {
			addGridComponent(m_sd1Grid, y++, "Data Transfer Width",
				getComponent(m_parameters.getSd1DataTransferWidth(), ParamType.COMBOBOX, PAResourceOtoP.PsPmcBootConfigPage_SD1_DATA_TRANSFER_WIDTH));
		} else {
			addGridComponent(m_sd1Grid, y++, "Data Transfer Width", new HLabel("4Bit"));
		}

		addGridComponent(m_sd1Grid, y++, "Slot Type",
			getComponent(m_parameters.getSd1SlotType(), ParamType.COMBOBOX, PAResourceOtoP.PsPmcBootConfigPage_SD1_SLOT_TYPE));

		if (!m_drcModel.isPrimaryBootModeSupported(m_parameters.getSd1Enable())) {
			// show unsupported primary boot option message
			addGridComponent(m_sd1Grid, y++, this.getInfoLabel("Unsupported primary boot option"));
		}

		addGridComponent(m_sd1Grid, y++, "Clock Source",
				getComponent(m_parameters.getSd1ClkSrc(), ParamType.LABEL, PAResourceOtoP.PsPmcBootConfigPage_SD1_CLOCK_SOURCE));
		addGridComponent(m_sd1Grid, y++, "Requested Frequency (MHz)",
				getComponent(m_parameters.getSd1RefClk(), ParamType.TEXTFIELD, PAResourceOtoP.PsPmcBootConfigPage_SD1_REQUESTED_FREQUENCY));
		addGridComponent(m_sd1Grid, y++, "Actual Frequency (MHz)",
				getComponent(m_parameters.getSd1ActClk(), ParamType.LABEL, PAResourceOtoP.PsPmcBootConfigPage_SD1_ACTUAL_FREQUENCY));
		addGridComponent(m_sd1Grid, y++, "Bus Location",
				getComponent(m_parameters.getSd1IO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_SD1_BUS_LOCATION));

		String bootInfo = m_drcModel.getBootModeOfSDPeripheral(m_parameters.getSd1Enable());
		if (Strings.isValid(bootInfo)) {
			bootInfo = "(" + bootInfo + ")";
			addGridComponent(m_sd1Grid, 1 , y++, null, new HLabel(bootInfo), true);
		}

		// eMMC gets the reset-pin row. Other slot types get detect, bus-power and write-protect
		// rows, each split across columns 0 and 1 of one row.
		if (slotType.equalsIgnoreCase("eMMC")) {
			// Add Reset location
			GridPanel resetGrid = getGridPanelNoInsets();
			resetGrid.addComponent(0, 0,
				getComponent(m_parameters.getSd1ResetEnable(), ParamType.CHECKBOX, PAResourceOtoP.PsPmcBootConfigPage_SD1_EMMC_RESET), false);
			resetGrid.createLabel(1, 0, "Reset Location");
			addGridComponent(m_sd1Grid, 0, y, null, resetGrid, false);
			addGridComponent(m_sd1Grid, 1, y++, null,
					getComponent(m_parameters.getSd1ResetIO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_SD1_RESET_LOCATION), true);
		} else {
			// Add SD1 detect and bus power pins
			GridPanel detectGrid = getGridPanelNoInsets();
			detectGrid.addComponent(0, 0,
				getComponent(m_parameters.getSd1DetectEnable(), ParamType.CHECKBOX, PAResourceOtoP.PsPmcBootConfigPage_SD1_DETECT), false);
			detectGrid.createLabel(1, 0, "Detect Location");
			addGridComponent(m_sd1Grid, 0, y, null, detectGrid, false);
			addGridComponent(m_sd1Grid, 1, y++, null,
				getComponent(m_parameters.getSd1DetectIO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_SD1_DETECT_LOCATION), true);

			GridPanel busPowerGrid = getGridPanelNoInsets();
			busPowerGrid.addComponent(0, 0,
				getComponent(m_parameters.getSd1BusPowerEnable(), ParamType.CHECKBOX, PAResourceOtoP.PsPmcBootConfigPage_SD1_BUS_POWER), false);
			busPowerGrid.createLabel(1, 0, "Bus Power Location");
			addGridComponent(m_sd1Grid, 0, y, null, busPowerGrid, false);
			addGridComponent(m_sd1Grid, 1, y++, null,
				getComponent(m_parameters.getSd1BusPowerIO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_SD1_BUS_POWER_LOCATION), true);

			GridPanel wpGrid = getGridPanelNoInsets();
			wpGrid.addComponent(0, 0,
				getComponent(m_parameters.getSd1WpEnable(), ParamType.CHECKBOX, PAResourceOtoP.PsPmcBootConfigPage_SD1_WP), false);
			wpGrid.createLabel(1, 0, "WP Location");
			addGridComponent(m_sd1Grid, 0, y, null, wpGrid, false);

			addGridComponent(m_sd1Grid, 1, y++, null,
				getComponent(m_parameters.getSd1WpIO(), ParamType.IO_CONFIG, PAResourceOtoP.PsPmcBootConfigPage_SD1_WP_LOCATION), true);
		}

		GridPanel otapGrid = getGridPanel("OTAP Delay");
		int otapY = 0;
		if (slotType.equalsIgnoreCase("SD 2.0")) {
			addGridComponent(otapGrid, otapY++, "HSD",
				getComponent(m_parameters.getSD1Clk50SdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_HSD_1));
		} else {
			addGridComponent(otapGrid, otapY++, "SDR25/HSD",
				getComponent(m_parameters.getSD1Clk50SdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_SDR25_HSD_1));
		}
		addGridComponent(otapGrid, otapY++, "DDR50",
			getComponent(m_parameters.getSD1Clk50DdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_DDR50_1));
		addGridComponent(otapGrid, otapY++, "SDR50",
			getComponent(m_parameters.getSD1Clk100SdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_SDR50_1));
		// HS200 or SDR104 labelling and the tooltip follow the slot type, as they do for SD0.
		if (slotType.equalsIgnoreCase("eMMC")) {
			addGridComponent(otapGrid, otapY++, "HS200",
				getComponent(m_parameters.getSD1Clk200SdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_HS200_1));
			getParam(m_parameters.getSD1Clk200SdrOtap())
				.setTooltip("Set the number of output delay taps to use in HS200 mode. See AM011 for more details.");
			getGuiComponent(m_parameters.getSD1Clk200SdrOtap()).updateValidity();
		} else {
			addGridComponent(otapGrid, otapY++, "SDR104",
				getComponent(m_parameters.getSD1Clk200SdrOtap(), PAResourceOtoP.PsPmcBootConfigPage_OTAP_SDR104_1));
			getParam(m_parameters.getSD1Clk200SdrOtap())
				.setTooltip("Set the number of output delay taps to use in SDR104 mode. See AM011 for more details.");
			getGuiComponent(m_parameters.getSD1Clk200SdrOtap()).updateValidity();
		}

		GridPanel itapGrid = getGridPanel("ITAP Delay");
		int itapY = 0;
		if (slotType.equalsIgnoreCase("SD 2.0")) {
			addGridComponent(itapGrid, itapY++, "HSD",
				getComponent(m_parameters.getSD1Clk50SdrItap(), PAResourceOtoP.PsPmcBootConfigPage_ITAP_HSD_1));
		} else {
			addGridComponent(itapGrid, itapY++, "SDR25/HSD",
				getComponent(m_parameters.getSD1Clk50SdrItap(), PAResourceOtoP.PsPmcBootConfigPage_ITAP_SDR25_HSD_1));
		}
		addGridComponent(itapGrid, itapY++, "DDR50",
			getComponent(m_parameters.getSD1Clk50DdrItap(), PAResourceOtoP.PsPmcBootConfigPage_ITAP_DDR50_1));

		//Add OTAP, ITAP delays side by side
		GridPanel delayGrid = getGridPanelNoInsets();
		delayGrid.addComponent(0, 0, addGridPanelWest(otapGrid), false);
		delayGrid.addComponent(1, 0, addGridPanelWest(itapGrid), false,true);
		addGridComponent(m_sd1Grid,y++, delayGrid);
	}

	/**
	 * Shows a card by name. CardLayout.show does nothing if no card has that name.
	 */
	private void showPeripheralPanel(String peripheral) {
		m_cardLayout.show(m_peripheralSettings, peripheral);
	}

	/**
	 * Builds the table rows in a fixed order: QSPI, OSPI, SD0, then SD1 and SelectMap, or
	 * SelectMap alone for pspmcx. Each row holds the display name and the enable parameter from
	 * getParam. The row index is recorded in m_rowIndexMap, so SelectMap is row 3 for pspmcx and
	 * row 4 otherwise.
	 */
	protected void initModel() {

		m_rowIndexMap = new HashMap<String, Integer>();

		// PSPMCX has no SD1 row
		int rows = 5;
        if(m_dataModel.getSubcoreCustomizerModel().getIPInst().getIPData().getName().equals("pspmcx")) {
          rows = 4;
        }

		// Each row has two cells, one per declared column (Device and Boot/Storage). The array
		// must have as many rows as the filled indices: 4 for pspmcx, 5 otherwise.
		Object[][] cellInfo = new Object[rows][2];

		cellInfo[0][PeripheralTableModel.NAME_COL] = Peripheral.QSPI.getName();
		cellInfo[0][PeripheralTableModel.PRIMARY_BOOT_COL] = getParam(m_parameters.getQspiEnable());
		m_rowIndexMap.put(Peripheral.QSPI.getName(), 0);

		cellInfo[1][PeripheralTableModel.NAME_COL] = Peripheral.OSPI.getName();
		cellInfo[1][PeripheralTableModel.PRIMARY_BOOT_COL] = getParam(m_parameters.getOspiEnable());
		m_rowIndexMap.put(Peripheral.OSPI.getName(), 1);

		cellInfo[2][PeripheralTableModel.NAME_COL] = Peripheral.SD0.getName();
		cellInfo[2][PeripheralTableModel.PRIMARY_BOOT_COL] = getParam(m_parameters.getSd0Enable());
		m_rowIndexMap.put(Peripheral.SD0.getName(), 2);

        if(m_dataModel.getSubcoreCustomizerModel().getIPInst().getIPData().getName().equals("pspmcx")) {
          cellInfo[3][PeripheralTableModel.NAME_COL] = Peripheral.SMAP.getName();
          cellInfo[3][PeripheralTableModel.PRIMARY_BOOT_COL] = getParam(m_parameters.getSmapEnable());
          m_rowIndexMap.put(Peripheral.SMAP.getName(), 3);
        } else {
          cellInfo[3][PeripheralTableModel.NAME_COL] = Peripheral.SD1.getName();
          cellInfo[3][PeripheralTableModel.PRIMARY_BOOT_COL] = getParam(m_parameters.getSd1Enable());
          m_rowIndexMap.put(Peripheral.SD1.getName(), 3);

          cellInfo[4][PeripheralTableModel.NAME_COL] = Peripheral.SMAP.getName();
          cellInfo[4][PeripheralTableModel.PRIMARY_BOOT_COL] = getParam(m_parameters.getSmapEnable());
          m_rowIndexMap.put(Peripheral.SMAP.getName(), 4);
        }

		m_peripheralModel = new PeripheralTableModel(cellInfo);
	}

	/**
	 * Selects the matching row and shows the card for nodeName. An unknown name selects row 0, and
	 * the card shown stays the same because no card has that name.
	 */
	@Override
	public void expandNode(String nodeName) {
		super.expandNode(nodeName);

		m_peripheralTable.setSelectedRow(getRowIndex(nodeName));
		showPeripheralPanel(nodeName);
	}

	/**
	 * Falls back to row 0, the QSPI row, when the name was never registered in initModel.
	 */
	private int getRowIndex(String nodeName) {
		if (m_rowIndexMap.containsKey(nodeName)) {
			return m_rowIndexMap.get(nodeName);
		}
		return 0;
	}

	/**
	 * Lets the base class refresh first. The grid rebuilds are skipped entirely when the page is
	 * imported in JSON-driven mode.
	 */
	@Override
	public void refreshPage(ArrayList<String> params) {
		super.refreshPage(params);

		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return;
		}

		// A change in slot type or bus IO changes which rows the SD0 grid needs, so it is rebuilt
		// instead of updated in place.
		if(params.contains(m_parameters.getSd0SlotType()) || params.contains(m_parameters.getSd0IO())) {
			populateSd0Grid();
		}

		if(params.contains(m_parameters.getSd1SlotType()) || params.contains(m_parameters.getSd1IO())) {
			populateSd1Grid();
		}

		// QSPI is rebuilt only for non-PSXWIZ IP types, and only when the divisor or the actual
		// clock changed, since those feed the computed device-clock label.
		if(!m_drcModel.getPSIPType().equals(PsPmcDrcModel.PSIPType.PSXWIZ)) {
			if (params.contains(m_parameters.getQspiBaudRateDiv()) || params.contains(m_parameters.getQspiActClk())) {
				populateQSPIGrid();
			}
		}

		// Relays out the page after any grids have been cleared and refilled.
		revalidate();
	}


	/**
	 * Table model for the peripheral list. Cells are the Object array from initModel, and the
	 * Boot/Storage cell holds the parameter object itself.
	 */
	protected class PeripheralTableModel extends SubcoreTableModel {

		/**
		 * Column indexes into the initModel cell array and the column info. NAME_COL is also the
		 * column the renderer and the selection listener look for.
		 */
		public static final int NAME_COL = 0;
		public static final int PRIMARY_BOOT_COL = 1;
		public static final int SECONDARY_BOOT_COL = 2;

		public PeripheralTableModel(Object[][] cellInfo) {
			super(cellInfo);
		}

		@Override
		protected void addColumnInfo() {
			// Only two columns are declared, matching the two-wide cell array from initModel.
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(NAME_COL, String.class, "Device"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(PRIMARY_BOOT_COL, String.class, "Boot/Storage"));
		}

		/**
		 * A boot cell is editable only while the parameter it holds is enabled. The Device column,
		 * and any cell that does not hold a SubcoreGuiParameter, is never editable.
		 */
		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			if (columnIndex == PRIMARY_BOOT_COL || columnIndex == SECONDARY_BOOT_COL) {
				Object obj = getCellInfo(rowIndex, columnIndex);
				if (obj instanceof SubcoreGuiParameter) {
					SubcoreGuiParameter parameter = (SubcoreGuiParameter) obj;
					return parameter.isEnabled();
				}
			}

			return false;
		}
	}
}
