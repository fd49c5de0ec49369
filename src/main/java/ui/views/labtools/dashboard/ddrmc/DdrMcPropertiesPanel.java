/*
 * Shows a memory controller's status in two tabs: a grid of name and status fields, and a
 * searchable tree table of interrupt status register entries. The constructor builds both tabs and
 * then calls updateStatus. updateStatus re-reads the holder's HardwareDdrMc and copies its
 * calibration, health and gate tracking status, message and error text into the saved fields, then
 * rebuilds the tree. The field references and the tree model are created once during construction
 * and reused by every later updateStatus call. Depending on the look-and-feel setting, status
 * fields are either labels with icons or colored text fields, and updateProperty handles both
 * kinds.
 */
package ui.views.labtools.dashboard.ddrmc;

import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;

import ui.data.labtools.ddrmc.HardwareDdrMc;
import ui.dlg.common.Filterable;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.dlg.common.selectablepanel.AbstractSearchablePanel;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.RDITclEventType;
import ui.resource.PAResourceAtoD;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.couples.Pair;
import ui.utils.jide.table.HTableUtils;
import ui.utils.jide.table.HTreeTable;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.jide.table.HTreeTableRow;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HMultilineLabel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.text.HTextField;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.labtools.dashboard.common.MemScrollableGridPanel;
import ui.views.labtools.dashboard.common.MemUtils;

public class DdrMcPropertiesPanel extends MemScrollableGridPanel<DdrMcDashboardHolder> {
	private HTabbedPane m_tabbedPane;
	private StatusRegisterTreeTableModel m_treeTableModel;
	
    private JComponent m_tfCalibStatus;
    private JComponent m_tfDdrmcStatus;
    private JComponent m_dqsStatus;
	
    private HMultilineLabel m_mlMessage;
    private HMultilineLabel m_mlErrorMessage;
		
	public DdrMcPropertiesPanel(DdrMcDashboardHolder holder) {
		super(holder);
		
		_init();
		
		_installListeners();
	}
	
	private void _init() {
		// Both tab builders assign the status field references and the tree model, so they must
		// run before the updateStatus call at the end of this method, which dereferences them and
		// replaces the raw values with formatted ones.
		m_tabbedPane = new HTabbedPane(JTabbedPane.TOP, PAResourceAtoD.DdrMcPropertiesPanel_TABBED_PANE);
		m_tabbedPane.addTab("Status", createStatusPanel(), PAResourceAtoD.DdrMcPropertiesPanel_STATUS);
		m_tabbedPane.addTab("Status Registers", createStatusRegistersTreePanel(), PAResourceAtoD.DdrMcPropertiesPanel_STATUS_REGISTERS);
		add(m_tabbedPane);
		
		// initial values
		updateStatus();
	}
	
	private JPanel createStatusPanel() {
		HardwareDdrMc mem = m_memDashboardHolder.getMem();
		
        ScrollableGridPanel sgp = new ScrollableGridPanel(false);
        GridPanel gp = sgp.getGridPanel();
        // Tracking the viewport width with horizontal scrolling disabled fits the grid to the
        // visible width instead of letting long values widen it.
        gp.setScrollableTracksViewportWidth(true);
        sgp.getScrollPane().setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        
        // Each field takes the current row and then advances gridy, so the optional crypto row
        // shifts every later row down by one; name and crypto are never kept, so they stay fixed
        // after creation.
        int gridy = 0;
        HTextField tf = gp.createPropertyField(0, gridy++, "Name: ", mem.getName(), false);
        tf.setBorder(SwingUtils.createEmptyBorder(0, 0, 0, 0));
        
        String mainDdrMcStatus = mem.getCalStatus();
        m_tfCalibStatus = createPropertyField(gp, gridy++, "Calibration Status: ", mainDdrMcStatus);
        
        String healthStatus = mem.getHealthStatus();
        m_tfDdrmcStatus = createPropertyField(gp, gridy++, "DDRMC Status: ", healthStatus);
        
        if (mem.isGen5()) {
        	gp.createPropertyField(0, gridy++, "Crypto Status: ", mem.getCryptoStatus(), false);
        }
        
        String gateTrackingStatus = mem.getDQSStatus();
        m_dqsStatus = createPropertyField(gp, gridy++, "Gate Tracking Status: ", gateTrackingStatus);
        
        m_mlMessage = gp.createMultiLineLabel(0, gridy++, "Message: ", mem.getCalMsg(), true);
        
        // The error label is always created, with empty text when there is no error, so
        // updateStatus can later fill it and toggle its visibility.
        boolean hasError = mem.hasErrorCondition();
		if (hasError) {
			m_mlErrorMessage = gp.createMultiLineLabel(0, gridy++, "Error: ", mem.getErrorCondition(), true);
		} else {
			m_mlErrorMessage = gp.createMultiLineLabel(0, gridy++, "Error: ", "", true);
		}
		m_mlErrorMessage.setVisible(hasError);
				
		return sgp;
	}
	
	/**
	 * With the upgraded look and feel, the title and value become two labels in columns 0 and 1
	 * and the returned value is a JLabel; otherwise it is a read-only HTextField, and that type
	 * decides which branch updateProperty takes.
	 */
	private JComponent createPropertyField(GridPanel gp, int gridy, String title, String value) {
		if (HSystem.upgradeLookAndFeel()) {
			gp.createLabel(0, gridy, title, false);
			return gp.createLabel(1, gridy, value, false);
		}
        return gp.createPropertyField(0, gridy, title, value, false);
	}
	
	private JPanel createStatusRegistersTreePanel() {
		m_treeTableModel = new StatusRegisterTreeTableModel();
		String tip = "Status Registers Tree Panel";
		final HTreeTable treeTable = new HTreeTable(m_treeTableModel, PAResourceAtoD.DdrMcPropertiesPanel_STATUS_REGISTERS_TREE_PANEL);
		HTableUtils.sizeAllColumns(treeTable);
		
		final AbstractSearchablePanel treeTablePanel = new AbstractSearchablePanel(PAResourceAtoD.DdrMcPropertiesPanel_STATUS_REGISTERS_TREE_PANEL) {

			@Override
			public Filterable getFilterable() {
				return treeTable;
			}
			
			{
				// Instance initializer runs after the superclass constructor, wrapping the tree
				// table in a borderless scroll pane inside the searchable panel.
				HScrollPane scrollPane = new HScrollPane(treeTable);
				scrollPane.setBorder(SwingUtils.createEmptyBorder());
				add(scrollPane);
			}
		};
		
		HToolBar toolBar = new HToolBar("DdrcMcPropertiesPanel", null, m_memDashboardHolder.getProjectTab());
		// The search button filters through the panel's getFilterable, which is the tree table
		// itself.
		AbstractSearchablePanel.createSearchButton(treeTablePanel, toolBar, this, "_ddrmc_prop_view");
		
		// Collapse and expand act on the table view directly, not on the model.
		ActionListener al = e -> treeTable.collapseAll();
		tip = "Collapse all";
		JideButton collapseButton = toolBar.createButton("collapse_all", HToolBar.getIcon("collapse_all"), tip, PAResourceAtoD.DdrMcPropertiesPanel_COLLAPSE_ALL);
		HToolBar.addActionListener(al, collapseButton);
		
		al = e -> treeTable.expandAll();
		tip = "Expand all";
		JideButton expandButton = toolBar.createButton("expand_all", HToolBar.getIcon("expand_all"), tip,  PAResourceAtoD.DdrMcPropertiesPanel_EXPAND_ALL);
		HToolBar.addActionListener(al, expandButton);
		
		// Called after all buttons are added so separators match the final toolbar contents.
		toolBar.updateSeparators();

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(toolBar, BorderLayout.NORTH);
		panel.add(treeTablePanel, BorderLayout.CENTER);
		
		return panel;
	}
	
    private void _installListeners() {
		HTclEventBroker.sharedInstance();
		
	}
		
	@Override
	public void handleTclEvent(HTclEvent event) {
		RDITclEventType eventType = (RDITclEventType)event.getType();
		
		switch (eventType) {								
			default:
				break;
		}
	}
	
	/**
	 * Does nothing when the holder has no memory object; only the three tracked status fields, the
	 * two labels and the tree are refreshed.
	 */
	public void updateStatus() {
		HardwareDdrMc mem = m_memDashboardHolder.getMem();	
		if (mem != null) {
			updateProperty(m_tfCalibStatus, mem.getCalStatus());
			updateProperty(m_tfDdrmcStatus, mem.getHealthStatus());
			updateProperty(m_dqsStatus, mem.getDQSStatus());
			
			m_mlMessage.setText(mem.getCalMsg());
			
			boolean hasError = mem.hasErrorCondition();
			// Error text is set even without an error condition; visibility alone decides whether
			// it shows.
			m_mlErrorMessage.setText(mem.getErrorCondition());
			m_mlErrorMessage.setVisible(hasError);
			
			m_treeTableModel.rebuild();
		}
	}
	
	/**
	 * For a JLabel the status is lower-cased and its first character capitalized, so a value such
	 * as "PASS" shows as "Pass", while the icon is chosen from the raw status; components of any
	 * other type are left unchanged.
	 */
	private void updateProperty(JComponent field, String status) {
		if (field instanceof JLabel) {
			((JLabel) field).setText(Strings.capitalizeFirstChar(status.toLowerCase()));
			((JLabel) field).setIcon(MemUtils.getStatusIcon(status));
		} else if (field instanceof HTextField) {
			((HTextField) field).setText(status);
			// Only the field is passed, so this runs after setText to act on the new status text.
			MemUtils.setStatusColor((HTextField) field);
		}
	}
	
	/**
	 * Tree model with two columns and two fixed top-level rows, UB_ISR then DDRMC_ISR, each
	 * holding one child per name/status pair from the memory object.
	 */
	private class StatusRegisterTreeTableModel extends HTreeTableModel {

		private int NUM_COLS = 2;
		
		/**
		 * The first build is fully expanded; later rebuilds restore the saved expansion instead.
		 */
		public StatusRegisterTreeTableModel() {
			super();
			rebuild();
			expandAll();
		}

		@Override
		public int getColumnCount() {
			return NUM_COLS;
		}
		
		@Override
		public String getColumnName(int col) {
			switch (col) {
			case 0:
				return "Name";
			case 1:
				return "Status";
			default:
				return "";
			}
		}
		
		public void rebuild() {
			// Expansion state is saved before clear drops the rows, and restored only after both
			// parents are added again.
			saveExpandedRows();
			clear();
			addUbIsrRow();
			addDdrIsrRow();
			reExpand();
		}
		
		private void addUbIsrRow() {
			HTreeTableRow ubIsrRow = new HTreeTableRow() {
				@Override
				public String getName(boolean showCount) {
					return "UB_ISR";
				}

				@Override
				public Object getRowValueAt(int col) {
					switch (col) {
					case 0:
						return "UB_ISR";
					case 1:
					default:
						return "";
					}
				}

			};
			// Children are attached before the parent joins the model, so the parent enters
			// complete.
			addRows(ubIsrRow, m_memDashboardHolder.getMem().getUBIsrVecs());
			addRow(ubIsrRow);
		}
		
		private void addDdrIsrRow() {
			HTreeTableRow ddrRow = new HTreeTableRow() {
				@Override
				public String getName(boolean showCount) {
					return "DDRMC_ISR";
				}

				@Override
				public Object getRowValueAt(int col) {
					switch (col) {
					case 0:
						return "DDRMC_ISR";
					case 1:
					default:
						return "";
					}
				}

			};
			addRows(ddrRow, m_memDashboardHolder.getMem().getDDRMCIsr());
			addRow(ddrRow);
		}
		
		/**
		 * Each pair becomes a leaf whose name column shows the first value and status column the
		 * second; an empty list leaves the parent with no children.
		 */
		private void addRows(HTreeTableRow parent, ArrayList<Pair<String, String>> rows) {
			for (final Pair<String, String> pair : rows) {
				HTreeTableRow row = new HTreeTableRow() {
					@Override
					public String getName(boolean showCount) {
						return pair.getFirst();
					}

					@Override
					public Object getRowValueAt(int col) {
						switch (col) {
						case 0:
							return pair.getFirst();
						case 1:
							return pair.getSecond();
						default:
							return "";
						}
					}

				};
				parent.addChild(row);
			}
		}
	}
}
