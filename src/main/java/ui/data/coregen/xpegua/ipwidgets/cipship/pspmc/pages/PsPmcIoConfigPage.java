/*
 * Builds the IO configuration page of the PS/PMC customizer as a card layout with two cards. The
 * first card is either a swimlane view or a split pane holding the IO config tree table, plus
 * either the MIO pin grid or the older MIO table panel. The second card is always the MIO pin tree
 * table, and a toggle button on each toolbar swaps between the cards. The refresh, error and popup
 * methods all read panel fields created while the content is built, so those fields must exist
 * before any of them run. When JSON-driven import is enabled for this page, refreshing and error
 * checking stop after the superclass step.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ui.customizerjni.HACGCJModel;
import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.MioPinTableGridPanel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel.PSIPType;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.mio.table.PsPmcMIOTablePagePanel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.PsPmcSwimlaneView;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.MultiSubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.SubcoreIPType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.xml.SubcoreXmlTreeRow;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.selectablepanel.SelectableTreeTablePanel;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.jide.HSplitPane;
import ui.utils.jide.popup.HPopup;
import ui.utils.jide.table.HTableUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;

public class PsPmcIoConfigPage extends MultiSubcoreBasePage {

	/**
	 * Card keys for the first card; getIoConfigTable picks one of these two, depending on whether
	 * the swimlane view is enabled.
	 */
	private static final String IO_CONFIG_TABLE = "IOConfigTree";//$NON-NLS-1$
	private static final String SWIMLANE_TREE = "SwimlaneTree";//$NON-NLS-1$
	private static final String MIO_PIN_TABLE = "MioPinTree";//$NON-NLS-1$
	/**
	 * Driving-parameter name that the MIO pin tree answers from the DRC model instead of deferring
	 * to its superclass.
	 */
	private static final String IS_PS_BANK_AVAILABLE = "isPSBankAvailable";//$NON-NLS-1$
	/**
	 * The layout and its panel are shared by buildContent, which fills them, and by the toggle
	 * actions in createToolbar, which switch the visible card.
	 */
	private CardLayout m_cardLayout;
	private HPanel m_mioSettings;

	private SubcoreTreeTablePanel m_ioConfigTreeTablePanel;

	private MioPinTableGridPanel m_mioPinTableGridPanel;
	private PsPmcMIOTablePagePanel m_mioTablePagePanel;
	private SubcoreTreeTablePanel m_mioPinTreeTablePanel;

	private PsPmcSwimlaneView m_swimlaneView;

	/**
	 * Passed to both superclass constructors as the page name.
	 */
	public static String PAGE_NAME = "IO";//$NON-NLS-1$

	/**
	 * initPSModel runs before initContent; the content builders read m_drcModel, for example in
	 * isEnableSwimlanesView.
	 */
	public PsPmcIoConfigPage(PsPmcDataModel dataModel) {
		super(PAGE_NAME);
		initPSModel(dataModel);
		initContent();
	}

	public PsPmcIoConfigPage(HashMap<SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters,
			HACGCJModel hipModel) {
		super(PAGE_NAME, parameters, hipModel, subCoreModels);
		initContent();
	}

	/**
	 * Serves as the first card's key, as the suffix of the IO config tree table and as the toolbar
	 * target that the toggle compares against.
	 */
	public String getIoConfigTable() {
		return isEnableSwimlanesView() ? SWIMLANE_TREE : IO_CONFIG_TABLE;
	}

	@Override
	protected JComponent buildContent() {
		// BorderLayout
		HPanel mainPanel = new HPanel(new BorderLayout());

		m_cardLayout = new CardLayout();
		m_mioSettings = new HPanel(m_cardLayout);

		// Only one of the two first-card variants is built, so the swimlane view field is set only
		// in swimlane mode.
		if (isEnableSwimlanesView()) {
			m_mioSettings.add(createSwimlaneView(), getIoConfigTable());

		} else {

			m_mioSettings.add(createIoConfigTableSplitPane(), getIoConfigTable());
		}

		JPanel mioPinTreeTablePanel = createMioPinTreeTablePanel();
		// The MIO pin card is added in every mode, so the toggle always has a second card to show.
		m_mioSettings.add(mioPinTreeTablePanel, MIO_PIN_TABLE);

		// The IO configuration card is visible first; the MIO pin card appears only through the
		// toolbar toggle.
		m_cardLayout.show(m_mioSettings, getIoConfigTable());
		mainPanel.add(m_mioSettings, BorderLayout.CENTER);

		return mainPanel;
	}

	/**
	 * The tree table and grid panels are still created here because refreshPage and hasErrors use
	 * m_ioConfigTreeTablePanel, and popup content reads m_mioPinTableGridPanel, even in swimlane
	 * mode.
	 */
	protected JPanel createSwimlaneView() {
		createIoConfigTreeTablePanel();
		createMioPinTableGridPanel();

		m_swimlaneView = new PsPmcSwimlaneView(this, m_drcModel);

		return m_swimlaneView;
	}

	private JPanel createIoConfigTableSplitPane() {

		HSplitPane splitPane = new HSplitPane(1);
		HBorderUtils.addScrollPaneBorder(splitPane);

		createIoConfigTreeTablePanel();
		createMioPinTableGridPanel();

		// In old MIO mode the split pane gets a single pane, the MIO table page with its toolbar.
		// Otherwise it gets two panes: the IO config tree with its toolbar, then the pin grid.
		if (isOldMioSwimLanesTableSupported()) {
			// Must come after createIoConfigTreeTablePanel, because the MIO table page is built
			// around m_ioConfigTreeTablePanel.
			createMIOTablePagePanel();
			HToolBar ioToolbar = createToolbar(m_mioTablePagePanel, getIoConfigTable());

			// create total panel
			HPanel mioTablePanel = new HPanel(new BorderLayout());
			mioTablePanel
					.add(SwingUtils.createPanelWithToolBar(ioToolbar, m_mioTablePagePanel,
							!HSystem.upgradeLookAndFeel()), BorderLayout.CENTER);

			splitPane.addPane(mioTablePanel);
		} else {
			HToolBar ioToolbar = createToolbar(m_ioConfigTreeTablePanel, getIoConfigTable());

			// create total panel
			HPanel ioConfigPanel = new HPanel(new BorderLayout());
			ioConfigPanel
					.add(SwingUtils.createPanelWithToolBar(ioToolbar, m_ioConfigTreeTablePanel,
							!HSystem.upgradeLookAndFeel()), BorderLayout.CENTER);

			splitPane.addPane(ioConfigPanel);
			splitPane.addPane(m_mioPinTableGridPanel);

		}

		splitPane.setShowGripper(true);
		splitPane.setProportionalLayout(true);
		// Proportions are set only for the two-pane layout: the first pane gets 35% of the width
		// in PL-only mode and 30% otherwise.
		if (!isOldMioSwimLanesTableSupported()) {
			if (m_drcModel.isPlOnlyMode()) {
				splitPane.setProportions(new double[] { 0.35d });
			} else {
				splitPane.setProportions(new double[] { 0.300d });
			}
		}

		return splitPane;
	}

	/**
	 * Anonymous subclass whose pin popup shows the per-pin property grid from getPopupContent,
	 * titled with the pin name.
	 */
	private void createMioPinTableGridPanel() {
		m_mioPinTableGridPanel = new MioPinTableGridPanel(m_drcModel, getIpModels()) {

			@Override
			protected void showPinPopup(String pinNo) {
				HPopup popup = new HPopup(pinNo + " Properties", PsPmcIoConfigPage.this);
				popup.setContent(PsPmcIoConfigPage.this.getPopupContent(pinNo));
				// The popup is placed at the mouse pointer's current screen location rather than
				// relative to the clicked cell.
				Point point = MouseInfo.getPointerInfo().getLocation();

				popup.show((int) point.getX(), (int) point.getY());
			}
		};

	}

	/**
	 * Returns null when no IP models are set or none is registered under SEIO.
	 */
	public SubcoreCustomizerModel getSEIOCustomizerModel() {
		if (getIpModels() != null && getIpModels().containsKey(SubcoreIPType.SEIO)) {
			return (SubcoreCustomizerModel) getIpModels().get(SubcoreIPType.SEIO);
		} else {
			return null;
		}
	}

	private JPanel createMioPinTreeTablePanel() {

		// Overrides fill columns 1 and 2 of each pin row from '#'-separated parameter strings and
		// answer the PS-bank driving parameter locally.
		m_mioPinTreeTablePanel = new SubcoreTreeTablePanel(m_hipModel, getIpModels(), MIO_PIN_TABLE, "",
				PAResourceOtoP.PsPmcIoConfigPage_MIOPINTREE, this) {

			@Override
			public void updateRowCells() {

				// A value such as "A#B#C" splits into three entries, indexed by the row's position
				// among the root's children.
				String mioTreePeripherals = PsPmcIoConfigPage.this.m_drcModel.getParamValue(getMioPeripheralParam());
				String[] peripheralList = mioTreePeripherals.split("#"); //$NON-NLS-1$

				String mio_sig = PsPmcIoConfigPage.this.m_drcModel.getParamValue(getMioSignalsParam());
				// Newlines are stripped before splitting, so a line break inside the value cannot
				// end up in a cell.
				mio_sig = mio_sig.replaceAll("\\n", ""); //$NON-NLS-1$//$NON-NLS-2$
				String[] sig_list = mio_sig.split("#"); //$NON-NLS-1$
				// seio part -->

				SubcoreXmlTreeRow xmlRoot = getXmlRoot();

				String seioMioTreePeripherals;
				String seioMioTreeSignals;
				String[] seioMioTreePeripheralsList = null;
				String[] seioMioTreeSignalsList = null;

				// Without an XML root no cell is filled, although the PS parameter strings have
				// already been read.
				if (xmlRoot == null) {
					return;
				}

				// The SEIO lists stay null when the SEIO model is missing or a value fails
				// Strings.isValid, which makes every SEIO row get empty cells.
				if (PsPmcIoConfigPage.this.getIpModels() != null
						&& PsPmcIoConfigPage.this.getIpModels().containsKey(SubcoreIPType.SEIO)) {
					SubcoreCustomizerModel subcoreCustomizerModel = (SubcoreCustomizerModel) PsPmcIoConfigPage.this
							.getIpModels().get(SubcoreIPType.SEIO);
					if (subcoreCustomizerModel != null) {

						seioMioTreePeripherals = subcoreCustomizerModel.getParamValue(getSEIOPeripheralParam());
						if (Strings.isValid(seioMioTreePeripherals)) {
							seioMioTreePeripheralsList = seioMioTreePeripherals.split("#"); //$NON-NLS-1$
						}
						seioMioTreeSignals = subcoreCustomizerModel.getParamValue(getSEIOSignalsParam());
						if (Strings.isValid(seioMioTreeSignals)) {
							seioMioTreeSignalsList = seioMioTreeSignals.split("#"); //$NON-NLS-1$
						}
					}
				}

				// seio part end

				ArrayList<SubcoreXmlTreeRow> allXmlRows = xmlRoot.getChildren();
				for (int i = 0; i < allXmlRows.size(); i++) {
					SubcoreXmlTreeRow xmlTreeRow = allXmlRows.get(i);
					// Row names must be numeric; a non-numeric name makes Integer.valueOf throw
					// NumberFormatException.
					int rowName = Integer.valueOf(xmlTreeRow.getName());

					if (xmlTreeRow.getIpType().equals(SubcoreIPType.SEIO)) {
						// SEIO rows are offset by 78. For example, a row named "80" at position 80
						// reads index 2 of the SEIO lists. The bounds check uses the name minus
						// 78, while the index uses the position minus 78.
						int seiorowName = rowName - 78;
						int seiorow = i - 78;
						if (seioMioTreePeripheralsList != null && seiorowName < seioMioTreePeripheralsList.length)
							xmlTreeRow.addCell(1, seioMioTreePeripheralsList[seiorow]);
						else {
							xmlTreeRow.addCell(1, "");
						}
						if (seioMioTreeSignalsList != null && seiorowName < seioMioTreeSignalsList.length)
							xmlTreeRow.addCell(2, seioMioTreeSignalsList[seiorow]);

						else {
							xmlTreeRow.addCell(2, "");
						}

					} else {

						// PS rows are checked by their numeric name against the list length but
						// read the entry at their position i; names past the end of the list get
						// an empty cell.
						if (rowName < peripheralList.length)
							xmlTreeRow.addCell(1, peripheralList[i]);
						else
							xmlTreeRow.addCell(1, "");
						if (rowName < sig_list.length) {
							xmlTreeRow.addCell(2, sig_list[i]);

						} else {
							xmlTreeRow.addCell(2, "");
						}

					}

				}

			}

			@Override
			protected String getDrivingParamValue(String drivingParam, SubcoreIPType ipType) {

				// The DRC model's PS-bank availability is reported as "1" or "0"; every other
				// parameter goes to the superclass lookup.
				if (drivingParam.equalsIgnoreCase(IS_PS_BANK_AVAILABLE)) {
					return PsPmcIoConfigPage.this.m_drcModel.isPSBankAvailable() ? "1" : "0";
				}

				return super.getDrivingParamValue(drivingParam, ipType);
			}

			@Override
			protected boolean isParamEnabled(String paramName, SubcoreIPType ipType) {

				// Enablement of the same parameter follows the DRC model; all other parameters use
				// the superclass rule.
				if (paramName.equalsIgnoreCase(IS_PS_BANK_AVAILABLE)) {
					return PsPmcIoConfigPage.this.m_drcModel.isPSBankAvailable();
				}

				return super.isParamEnabled(paramName, ipType);
			}

		};

		// to update the MIO pin name in the first column and I/O Peripheral in third
		// column
		m_mioPinTreeTablePanel.updateRowCells();
		// Cells are filled before this first refresh so that the refreshed rows show the
		// peripheral and signal text.
		m_mioPinTreeTablePanel.refreshParams(new ArrayList<String>(), true); // Refresh Page call

		// This toolbar's toggle switches back to the IO configuration card.
		HToolBar mioToolbar = createToolbar(m_mioPinTreeTablePanel, MIO_PIN_TABLE);

		// create total panel
		return SwingUtils
				.createPanelWithToolBar(mioToolbar, m_mioPinTreeTablePanel, !HSystem.upgradeLookAndFeel());
	}

	private void createIoConfigTreeTablePanel() {
		// The table suffix follows getIoConfigTable, so it is "SwimlaneTree" in swimlane mode.
		m_ioConfigTreeTablePanel = new SubcoreTreeTablePanel(m_hipModel, getIpModels(), getIoConfigTable(), "",//$NON-NLS-1$
				PAResourceOtoP.PsPmcIoConfigPage_IOCONFIGTREE, this) {

			// Returning false lets rows be added without checking parameter enablement.
			@Override
			protected boolean checkParamEnablementToAddRows() {
				return false;
			}

			@Override
			protected void tableAutoResized() {
				// After an automatic resize, the first column's preferred width is reset to 150
				// pixels scaled for the display.
				m_treeTable.getColumnModel().getColumn(0).setPreferredWidth(SwingUtils.scaleSize(150.0F));
			}

			@Override
			protected boolean tableResizeColumnsWhenComponentResized() {
				// Columns keep their widths when the component is resized.
				return false;
			}

		};

	}

	public SubcoreTreeTablePanel getIoConfigTreeTablePanel() {
		return m_ioConfigTreeTablePanel;
	}

	private boolean isOldMioSwimLanesTableSupported() {
		return ParamMgr.isPsMioMode();
	}

	/**
	 * Swimlanes need the global ParamMgr flag and a PS IP type other than PSPMC.
	 */
	private boolean isEnableSwimlanesView() {
		PSIPType psIpType = m_drcModel.getPSIPType();

		return ParamMgr.isEnableSwimlanesView() && !psIpType.equals(PSIPType.PSPMC);
	}

	private void createMIOTablePagePanel() {
		m_mioTablePagePanel = new PsPmcMIOTablePagePanel(m_drcModel, m_ioConfigTreeTablePanel, this, true);
	}

	/**
	 * Builds a seven-row grid at rows 0 to 6; each parameter name is the pin name plus a suffix,
	 * so pin "X" uses "X_USAGE", "X_SLEW" and so on.
	 */
	private GridPanel getPopupContent(String MIO) {

		GridPanel pinGrid = new GridPanel();
		int y = 0;

		String usage = MIO + "_USAGE";
		String outputData = MIO + "_OUTPUT_DATA";
		String DriveP = MIO + "_DRIVE_STRENGTH";
		String slew = MIO + "_SLEW";
		String pull = MIO + "_PULL";
		String schmitt = MIO + "_SCHMITT";
		String direction = MIO + "_DIRECTION";

		// to get the ipType
		SubcoreIPType ipType = SubcoreIPType.PS;
		// Pins whose name contains "SEIO_MIO_" read their parameters from the SEIO model; all
		// other pins read from PS.
		if (isSEIOPin(MIO)) {
			ipType = SubcoreIPType.SEIO;
		}
		// Row 0 shows the pin's peripheral text from the grid panel as a read-only label.
		addGridComponent(pinGrid, y++, "Peripheral", new HLabel(m_mioPinTableGridPanel.getMioPinText(MIO)));
		addGridComponent(pinGrid, y++, "External Usage",
				getComponent(usage, null, PAResourceOtoP.PsPmcIoConfigPage_EXTERNAL_USAGE, ipType));
		addGridComponent(pinGrid, y++, "Output Data",
				getComponent(outputData, null, PAResourceOtoP.PsPmcIoConfigPage_OUTPUT_DATA, ipType));
		addGridComponent(pinGrid, y++, "Drive Strength",
				getComponent(DriveP, null, PAResourceOtoP.PsPmcIoConfigPage_DRIVE_STRENGTH, ipType));
		addGridComponent(pinGrid, y++, "Slew", getComponent(slew, null, PAResourceOtoP.PsPmcIoConfigPage_SLEW, ipType));
		addGridComponent(pinGrid, y++, "Pull", getComponent(pull, null, PAResourceOtoP.PsPmcIoConfigPage_PULL, ipType));
		addGridComponent(pinGrid, y++, "Schmitt",
				getComponent(schmitt, null, PAResourceOtoP.PsPmcIoConfigPage_SCHMITT, ipType));
		addGridComponent(pinGrid, y++, "Direction",
				getComponent(direction, null, PAResourceOtoP.PsPmcIoConfigPage_DIRECTION, ipType));
		return pinGrid;
	}

	private boolean isSEIOPin(String pin) {

		if (pin.contains("SEIO_MIO_")) {
			return true;
		}
		return false;
	}

	public JComponent getComponentForPopup(String paramName, HResource resource) {
		return getComponent(paramName, null, resource);
	}

	public JComponent getComponentForPopup(String paramName, HResource resource, SubcoreIPType subcoreIpType) {
		return getComponent(paramName, null, resource, subcoreIpType);
	}

	/**
	 * The value is written through SubcoreUtils; a full page refresh follows only when hard GUI
	 * refresh is enabled.
	 */
	public void setParamValue(String paramName, String value, SubcoreIPType ipType) {
		SubcoreUtils.setParamValue(paramName, value, ipType, m_drcModel, m_hipModel, null);

		if (ParamMgr.isEnablePsGuiHardRefresh()) {
			refreshPage();
		}
	}

	@Override
	public void refreshPage(ArrayList<String> params) {
		// The superclass refresh always runs, even when JSON-driven import makes the method return
		// immediately after it.
		super.refreshPage(params);
		// don't refresh when JSON Import of PS is supported
		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return;
		}

		// In swimlane mode only the tree table and the swimlane view are refreshed; the grid and
		// the old MIO table are skipped.
		if (isEnableSwimlanesView()) {
			m_ioConfigTreeTablePanel.refreshParams(params);
			m_swimlaneView.refreshParams(params);
		} else {
			m_ioConfigTreeTablePanel.refreshParams(params);

			// Expansion and column sizing are queued on the event thread to run after this
			// refresh, and only if rows changed; column 1 is widened to 200 scaled pixels.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (m_ioConfigTreeTablePanel.areRowsModified()) {
						m_ioConfigTreeTablePanel.expandAll();
						HTableUtils.sizeColumn(m_ioConfigTreeTablePanel.getTreeTable(), 1,
								SwingUtils.scaleSize(200.0F));
					}
				}
			});

			// m_mioTablePagePanel exists only in old MIO mode, so this guard keeps it from being
			// used when it was never created.
			if (isOldMioSwimLanesTableSupported()) {
				if (m_ioConfigTreeTablePanel.areRowsModified()) {
					m_mioTablePagePanel.refreshPeripherals();
				}
			}
			m_mioPinTableGridPanel.refreshParams(params);

		}

		// shall get refresh through refreshParams(params)
		m_mioPinTreeTablePanel.updateRowCells();
		// Pin rows are refilled and then refreshed in every mode, keeping the second card current
		// while it is hidden.
		m_mioPinTreeTablePanel.refreshParams(params, true); // RefreshPage Call
	}

	@Override
	public void refreshPage() {
		// Follows the same sequence as refreshPage(ArrayList), but with the no-argument refresh
		// calls on each panel.
		super.refreshPage();

		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return;
		}

		if (isEnableSwimlanesView()) {

			m_ioConfigTreeTablePanel.refreshParams();
			m_swimlaneView.refreshParams();
		} else {
			m_ioConfigTreeTablePanel.refreshParams();

			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (m_ioConfigTreeTablePanel.areRowsModified()) {

						m_ioConfigTreeTablePanel.expandAll();
						HTableUtils.sizeColumn(m_ioConfigTreeTablePanel.getTreeTable(),
								1, SwingUtils.scaleSize(200.0F));

					}
				}
			});

			if (isOldMioSwimLanesTableSupported()) {
				if (m_ioConfigTreeTablePanel.areRowsModified()) {
					m_mioTablePagePanel.refreshPeripherals();
				}
			}

			m_mioPinTableGridPanel.refreshParams();
		}

		// shall get refresh through refreshParams()
		m_mioPinTreeTablePanel.updateRowCells();
		// Unlike the list variant, no second argument is passed to the pin tree refresh.
		m_mioPinTreeTablePanel.refreshParams();

	}

	@Override
	public boolean hasErrors() {

		// Superclass errors win first; under JSON-driven import nothing beyond them is checked.
		if (super.hasErrors()) {
			return true;
		}

		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return false;
		}

		// In swimlane mode only the IO config tree counts; otherwise the pin tree and the pin grid
		// also count.
		if (isEnableSwimlanesView()) {
			return m_ioConfigTreeTablePanel.hasErrors();
		} else {
			return m_ioConfigTreeTablePanel.hasErrors() || m_mioPinTreeTablePanel.hasErrors()
					|| m_mioPinTableGridPanel.hasErrors();
		}

	}

	@Override
	public HashSet<String> getErrorMessages() {
		// A set, so identical messages from the superclass and the panels appear once.
		HashSet<String> errorMessages = new HashSet<String>();

		errorMessages.addAll(super.getErrorMessages());

		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return errorMessages;
		}

		if (isEnableSwimlanesView()) {
			errorMessages.addAll(m_ioConfigTreeTablePanel.getErrorMessages());

		} else {
			errorMessages.addAll(m_ioConfigTreeTablePanel.getErrorMessages());
		}
		// Pin tree messages are collected in both modes, after the IO config tree's messages.
		errorMessages.addAll(m_mioPinTreeTablePanel.getErrorMessages());

		return errorMessages;
	}

	@Override
	public HToolBar createToolbar(SelectableTreeTablePanel treePanel, final String targetSuffix) {
		// Extends the superclass toolbar with a view toggle: a toolbar built for the IO
		// configuration card switches to the pin card, and one built for the pin card switches
		// back.
		HToolBar toolBar = super.createToolbar(treePanel, targetSuffix);

		final HToggleButton toggleButton = new HToggleButton("MIO Pin View",
				PAResourceOtoP.PsPmcIoConfigPage_MIO_PIN_VIEW);
		AbstractAction switchView = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (targetSuffix.equals(getIoConfigTable())) {
					m_cardLayout.show(m_mioSettings, MIO_PIN_TABLE);
					toggleButton.setSelected(!toggleButton.isSelected());
					toggleButton.setToolTipText("Switch to MIO Pin View");
				} else if (targetSuffix.equals(MIO_PIN_TABLE)) {
					m_cardLayout.show(m_mioSettings, getIoConfigTable());
					toggleButton.setSelected(!toggleButton.isSelected());
					toggleButton.setToolTipText("Switch to IO Peripheral View");
				}
			}
		};

		toggleButton.setAction(switchView);

		toggleButton.setIcon(HIcon.DETAILED_VIEW.getIcon());
		// The button starts selected only on the MIO pin table's toolbar, with the tooltip naming
		// the other view.
		toggleButton.setSelected(targetSuffix.equals(MIO_PIN_TABLE));

		toggleButton.setToolTipText(targetSuffix.equals(getIoConfigTable()) ? "Switch to MIO Pin View"
				: "Switch to IO Peripheral View");

		toolBar.addSeparator();
		toolBar.add(toggleButton);
		toolBar.updateSeparators();

		return toolBar;
	}

	/**
	 * The PSXWIZ IP type reads the PMCX_-prefixed parameter; every other type reads the PMC_ one.
	 */
	private String getMioPeripheralParam() {
		switch (m_drcModel.getPSIPType()) {
		case PSXWIZ:
			return "PMCX_MIO_TREE_PERIPHERALS";
		default:
			return "PMC_MIO_TREE_PERIPHERALS";

		}
	}

	private String getMioSignalsParam() {
		switch (m_drcModel.getPSIPType()) {
		case PSXWIZ:
			return "PMCX_MIO_TREE_SIGNALS";
		default:
			return "PMC_MIO_TREE_SIGNALS";

		}
	}

	/**
	 * SEIO parameter names are fixed and do not depend on the PS IP type.
	 */
	private String getSEIOSignalsParam() {
		return "SEIO_MIO_TREE_SIGNALS";

	}

	private String getSEIOPeripheralParam() {
		return "SEIO_MIO_TREE_PERIPHERALS";

	}
}
