/*
 * Puts the IO page's peripheral tree and tool bar in the top pane of a vertical split, with 65
 * percent of the height. Below it is a table with one row per RowType lane and one column per
 * entry of PsPmcSwimlaneColumnInfoBase. populateLanes builds m_columnInfo and m_rows, which the
 * model, the table and the button editor all read. refreshParams rebuilds them, announces a
 * structure change and sizes the columns again. Cells that hold cell data both render and edit as
 * that cell's own button, and the other cells fall back to the table defaults.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractCellEditor;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcIoConfigPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.button.PsPmcSwimlaneTreeTableButton;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.cell.PsPmcSwimlaneTreeTableCellData;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.row.PsPmcSwimlaneTreeTableLaneRowData;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.row.PsPmcSwimlaneTreeTableRowData;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.jide.HSplitPane;
import ui.utils.jide.table.HTable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.toolbar.HToolBar;

/**
 * Swimlane view of the IO page: the page's IO peripheral tree (with its tool bar) above the lanes
 * of the pins, one column a pin of every bank. The properties lane opens a pin's settings; the MIO
 * and AuxIO/GPIO lanes colour each pin by the peripheral the DRC gave it.
 */
public class PsPmcSwimlaneView extends HPanel {

	/**
	 * Only a change to one of these pin assignment parameters causes a rebuild.
	 */
	private static final ArrayList<String> MIO_TREE_PARAMS = new ArrayList<>(Arrays.asList(
			"PMC_MIO_TREE_PERIPHERALS", "PMC_MIO_TREE_SIGNALS", "PMCX_MIO_TREE_PERIPHERALS",//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
			"PMCX_MIO_TREE_SIGNALS", "SEIO_MIO_TREE_PERIPHERALS", "SEIO_MIO_TREE_SIGNALS"));//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$

	private final PsPmcIoConfigPage m_ioConfigPage;
	private final PsPmcDrcModel m_drcModel;
	/**
	 * Not final, because each populateLanes replaces it so that the columns follow the banks
	 * present now, such as the PS bank or SEIO.
	 */
	private PsPmcSwimlaneColumnInfoBase m_columnInfo;
	private final ArrayList<PsPmcSwimlaneTreeTableRowData> m_rows = new ArrayList<>();
	private final SwimlaneTableModel m_tableModel = new SwimlaneTableModel();
	private final HTable m_table;

	public PsPmcSwimlaneView(PsPmcIoConfigPage ioConfigPage, PsPmcDrcModel drcModel) {
		super(new BorderLayout());
		m_ioConfigPage = ioConfigPage;
		m_drcModel = drcModel;
		// Must run before the table is created, because the table asks the model for columns and
		// the model reads m_columnInfo and m_rows.
		populateLanes();

		m_table = new SwimlaneTable();
		// Renderers and editors index m_rows and the columns with the raw row and column numbers,
		// so sorting and column reordering are turned off to keep view and model indices equal.
		m_table.setSortable(false);
		m_table.getTableHeader().setReorderingAllowed(false);
		// Each pin column keeps its own width and the table scrolls sideways instead of squeezing
		// the columns.
		m_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_table.setRowHeight(SwingUtils.scaleSize(24));
		sizeColumns();

		SubcoreTreeTablePanel treePanel = ioConfigPage.getIoConfigTreeTablePanel();
		HToolBar toolBar = ioConfigPage.createToolbar(treePanel, ioConfigPage.getIoConfigTable());
		HSplitPane splitPane = new HSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitPane.addPane(SwingUtils.createPanelWithToolBar(toolBar, treePanel, !HSystem.upgradeLookAndFeel()));
		splitPane.addPane(new HScrollPane(m_table));
		splitPane.setShowGripper(true);
		splitPane.setProportionalLayout(true);
		splitPane.setProportions(new double[] { 0.65d });
		add(splitPane, BorderLayout.CENTER);
	}

	/** Builds the columns for the banks now present and the three lanes from the pin assignments. */
	private void populateLanes() {
		// SEIO columns appear only when the PS type enables SEIO and the page has an SEIO
		// customizer model.
		boolean hasSEIO = SubcoreUtils.isEnableSeioInPsWizard(m_drcModel.getPSIPType())
				&& m_ioConfigPage.getSEIOCustomizerModel() != null;
		m_columnInfo = new PsPmcSwimlaneColumnInfoBase(m_drcModel, hasSEIO);
		// Clearing first keeps a refresh from adding duplicate lanes; there is one lane per
		// RowType, in the enum's order.
		m_rows.clear();
		for (PsPmcSwimlaneTreeTableRowData.RowType rowType : PsPmcSwimlaneTreeTableRowData.RowType.values()) {
			m_rows.add(new PsPmcSwimlaneTreeTableLaneRowData(rowType, m_columnInfo, m_drcModel, m_ioConfigPage));
		}
	}

	/** Narrow pin columns under a header of two lines (bank and pin number). */
	private void sizeColumns() {
		for (int col = 0; col < m_table.getColumnCount(); col++) {
			// Pin columns are the ones with a bank type and get width 34; the peripheral and EMIO
			// columns get 90.
			boolean pinCol = m_columnInfo.getBankTypeForExpandedColumn(col) != null;
			m_table.getColumnModel().getColumn(col).setPreferredWidth(SwingUtils.scaleSize(pinCol ? 34 : 90));
		}
		// The header is two rows high to fit the two-line HTML pin names.
		m_table.getTableHeader().setPreferredSize(new Dimension(m_table.getColumnModel().getTotalColumnWidth(),
				2 * m_table.getRowHeight()));
	}

	/** Rebuilds the lanes when a pin assignment parameter changed. */
	public void refreshParams(ArrayList<String> params) {
		// The first matching name triggers a single rebuild and returns, so several matching names
		// do not rebuild more than once.
		for (String param : params) {
			if (MIO_TREE_PARAMS.contains(param)) {
				refreshParams();
				return;
			}
		}
	}

	public void refreshParams() {
		// The open editor holds a button from the old rows, so the edit is cancelled before those
		// rows are replaced.
		if (m_table.isEditing()) {
			m_table.getCellEditor().cancelCellEditing();
		}
		populateLanes();
		// A structure change lets the table recreate its columns, whose count may differ. The
		// recreated columns lose their widths, so sizeColumns runs after it.
		m_tableModel.fireTableStructureChanged();
		sizeColumns();
	}

	private class SwimlaneTableModel extends AbstractTableModel {

		@Override
		public int getRowCount() {
			return m_rows.size();
		}

		@Override
		public int getColumnCount() {
			return m_columnInfo.getTotalExpandedColumnsCount();
		}

		/** A pin column shows its bank over its pin number. */
		@Override
		public String getColumnName(int col) {
			PsPmcSwimlaneColumnInfoBase.PsPmcSwimlaneColumn column = m_columnInfo.getExpandedColumnObject(col);
			if (column instanceof PsPmcSwimlaneColumnInfoBase.PinCol) {
				PsPmcSwimlaneColumnInfoBase.PinCol pinCol = (PsPmcSwimlaneColumnInfoBase.PinCol) column;
				// For example, PMC pin 5 shows "PMC" above "5".
				return "<html><center>" + pinCol.getBankType() + "<br>" + pinCol.getPinNumber() + "</center></html>";//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
			}
			return column.getName();
		}

		@Override
		public Object getValueAt(int row, int col) {
			return m_rows.get(row).getRowValueAt(col);
		}

		/** Cells with a button are edited, so that a click reaches the button. */
		@Override
		public boolean isCellEditable(int row, int col) {
			return m_rows.get(row).getCellDataAt(col) != null;
		}
	}

	private class SwimlaneTable extends HTable {

		private final ButtonCellEditor m_buttonEditor = new ButtonCellEditor();

		SwimlaneTable() {
			super(m_tableModel, (HResource) null);
		}

		@Override
		public TableCellRenderer getCellRenderer(int row, int column) {
			final PsPmcSwimlaneTreeTableCellData cellData = m_rows.get(row).getCellDataAt(column);
			if (cellData != null) {
				// The renderer ignores the value and returns the cell's button, so the button's
				// own text and state are what is drawn.
				return (table, value, isSelected, hasFocus, r, c) -> cellData.getButton();
			}
			return super.getCellRenderer(row, column);
		}

		@Override
		public TableCellEditor getCellEditor(int row, int column) {
			if (m_rows.get(row).getCellDataAt(column) != null) {
				return m_buttonEditor;
			}
			return super.getCellEditor(row, column);
		}
	}

	/** Hands the cell's own button to the click and ends the edit once the button acted. */
	private class ButtonCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

		private PsPmcSwimlaneTreeTableButton m_button;

		@Override
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
				int column) {
			// Removes the listener from the button edited before, so that older buttons stop
			// ending this editor's edits.
			if (m_button != null) {
				m_button.removeActionListener(this);
			}
			m_button = m_rows.get(row).getCellDataAt(column).getButton();
			m_button.addActionListener(this);
			return m_button;
		}

		@Override
		public Object getCellEditorValue() {
			// The button name is returned, but AbstractTableModel's setValueAt does nothing, so
			// nothing is stored.
			return m_button != null ? m_button.getName() : null;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Ending the edit after the click hands the cell back to the renderer.
			fireEditingStopped();
		}
	}
}
