/*
 * Builds a sortable tree-table panel from a protobuf table definition (GenericTreeTable) and
 * applies that definition's flags to the Swing table. The definition arrives directly, or is read
 * from a protobuf file where only its first table is used. initTable stores it, and _init builds
 * an HGenericTreeTableModel, installs it, then configures m_treeTable and the scroll pane. update
 * swaps in a new definition, rebuilds the model and can restore the selected row positions. Most
 * getters read m_treeTableData, so they need initTable to have run; an optional
 * HGenericTreeTableView gets font actions and cell updates and gates spreadsheet export.
 */
package ui.utils.swing.table.generic;

import com.jidesoft.grid.AutoResizePopupMenuCustomizer;
import com.jidesoft.grid.ColumnDraggableSupport;
import com.jidesoft.grid.JideTable;
import com.jidesoft.grid.RolloverTableUtils;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.SortableTableModel;
import com.jidesoft.grid.TableHeaderPopupMenuInstaller;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.swing.MultilineLabel;

import java.awt.Dialog;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import ui.MainWindow;
import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.common.protobuf.HProtobufReader;
import ui.dlg.common.selectablepanel.SelectableTreeTablePanel;
import ui.frmwork.resource.HResource;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableCell;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableColumnAutoResizeType;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableDefaultExpandModeType;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableModel;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableRow;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableType;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableValue;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTables;
import ui.icon.HIcon;
import ui.menu.HMenuItem;
import ui.pdm.view.dlg.PdmGenericDialog;
import ui.resource.RDIResource;
import ui.toplevel.MainDockableBarHolder;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.collection.couples.Pair;
import ui.utils.file.HFileUtils;
import ui.utils.jide.table.HSelectTablePopupMenuCustomizer;
import ui.utils.jide.table.HTableColumnHeaderToolTipAdapter;
import ui.utils.jide.table.HTableHeaderPopupMenuInstaller;
import ui.utils.jide.table.HTableUtils;
import ui.utils.jide.table.HTreeTableRow;
import ui.utils.jide.tip.HBalloonTip;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.table.generic.helper.HGenericTreeTableUtils;
import ui.utils.swing.table.generic.model.HGenericTreeTableModel;
import ui.utils.swing.table.generic.model.HGenericTreeTableRow;

public class HGenericTreeTablePanel extends SelectableTreeTablePanel implements ColumnDraggableSupport {

  /**
   * Definition currently shown. It stays null after the MainWindow-only constructors, and after
   * the file constructor when the file is unreadable or holds no table; most getters below
   * dereference it.
   */
  protected HGenericTreeTable.GenericTreeTable m_treeTableData;
  /**
   * Rebuilt from m_treeTableData by createTableModel on every _init and update, so references held
   * elsewhere go stale after an update.
   */
  protected HGenericTreeTableModel m_treeTableModel;

  /**
   * Optional owner. When null, the font menu items do nothing, processCellUpdate accepts every
   * update, and spreadsheet export depends on the definition alone.
   */
  protected HGenericTreeTableView m_view = null;
  
  protected HBalloonTip m_balloonTip = null;

  /**
   * Builds the table at once from the given definition, with no main window and no view.
   */
  public HGenericTreeTablePanel(HGenericTreeTable.GenericTreeTable treeTableData, boolean hasScrollPane, HResource resource) {
    super(null, hasScrollPane, resource);
    initTable(treeTableData);
  }
  
  public HGenericTreeTablePanel(HGenericTreeTableView view, MainDockableBarHolder mainWindow, HGenericTreeTable.GenericTreeTable treeTableData, boolean hasScrollPane, HResource resource) {
    super(mainWindow, hasScrollPane, resource);
    // Must be set before initTable, because _init calls isExportToSpreadsheet, which consults
    // m_view.
    m_view = view;
    initTable(treeTableData);
  }

  /**
   * Leaves the table uninitialised; initTable must be called before any getter that reads
   * m_treeTableData.
   */
  public HGenericTreeTablePanel(MainWindow mainWindow, boolean hasScrollPane, HResource resource) {
    super(mainWindow, hasScrollPane, resource);
  }

  public HGenericTreeTablePanel(MainWindow mainWindow, HResource resource) {
    super(mainWindow, false, resource);
  }

  /**
   * Reads a protobuf-encoded GenericTreeTables message from a file and shows its first table. A
   * missing or unreadable file, or a message with no tables, returns with nothing initialised.
   */
  public HGenericTreeTablePanel(MainWindow mainWindow, String protobufFileName, HResource resource) {
    super(mainWindow, resource);
    if (!HFileUtils.existsAndReadable(protobufFileName)) { return; }
    HProtobufReader protobufReader = new HProtobufReader(protobufFileName);
    Pair<Integer,byte[]> protobufMessagePair = protobufReader.getProtobufMessage();
   
    GenericTreeTables.Builder builder = GenericTreeTables.newBuilder();
    try { 
      // getObj2 is the byte buffer and getObj1 the message length, so only that many bytes from
      // offset 0 are parsed. On a parse error the exception is logged and the builder keeps
      // whatever was merged before it.
      builder.mergeFrom(protobufMessagePair.getObj2(), 0, protobufMessagePair.getObj1());
    } catch (Exception e) {
      HSystem.debug(e);
    }
    GenericTreeTables genericTreeTables = builder.build();
    if (genericTreeTables.getTablesCount() == 0) { return; }
    initTable(genericTreeTables.getTables(0));
  }

  @Override
  public void cleanup() {
    super.cleanup();
    clearTable();
  }

  public HBalloonTip getBalloonTip() {
    // Created once, with an empty multiline label, and hidden at once, so callers get a hidden tip
    // to fill and show.
    if (m_balloonTip == null) {
      m_balloonTip = new HBalloonTip(new MultilineLabel(""));
      m_balloonTip.hide();
    }
    return m_balloonTip;
  }

  @Override
  protected SortableTable createTable() {
    // Stored in m_treeTable as well as returned, so getGenericTreeTable can cast it back to
    // HGenericSwingTreeTable.
    m_treeTable = new HGenericSwingTreeTable(getResource(), this);
    return m_treeTable;
  }

  public Object getCellValueOverride(long cellUid) {
    return getTreeTableModel().getCellValueOverride(cellUid);
  }
  
  public HashMap<Long,Object> getCellValueOverrideHashMap() {
    return getTreeTableModel().getCellValueOverrideHashMap();
  }

  protected Image getIcon() {
    // The selectable type's icon takes priority. If the type is absent or maps to no
    // RDISelectableType, the definition's own icon is used; with neither, null is returned.
    if (m_treeTableData.hasSelectableType()) {
      RDISelectableType selectableType = HGenericTreeTableUtils.getRDISelectableType(m_treeTableData.getSelectableType());
      if (selectableType != null) { return selectableType.getIcon().getImage(); }
    }
    if (m_treeTableData.hasIcon()) { return HIcon.getImage(m_treeTableData.getIcon()); }
    return null;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public Icon getIconForObject(Selectable sel) {
    if (sel.getObjectType().getIcon() != null) { return sel.getObjectType().getIcon().getSmallIcon(); }
    return null;
  }

  @Override
  public Selectable getObject(int rowIndex) {
    // The row index goes straight to the model, and the cast assumes every row it holds is an
    // HGenericTreeTableRow.
    HGenericTreeTableRow rowData = (HGenericTreeTableRow) m_treeTableModel.getRowAt(rowIndex);
    return rowData.getSelectable();
  }

  public HGenericSwingTreeTable getGenericTreeTable() {
    return (HGenericSwingTreeTable) m_treeTable;
  }

  protected RDISelectableType getRDISelectableType() {
    return m_treeTableData.hasSelectableType() ? HGenericTreeTableUtils.getRDISelectableType(m_treeTableData.getSelectableType()) : null;
  }

  protected String getTitle() {
    return m_treeTableData.hasTitle() ? m_treeTableData.getTitle() : "";
  }

  public int getTableIndex() {
    return m_treeTableData.getTableIndex();
  }
  
  public HGenericTreeTable.GenericTreeTable getTreeTableData() {
    return m_treeTableData;
  }
  
  public HGenericTreeTableModel getTreeTableModel() {
    return m_treeTableModel;
  }
  
  public boolean isShowCounterColumn() {
    return m_treeTableData.getIsShowCounterColumn();
  }

  protected GenericTreeTableType getType() {
    return m_treeTableData.hasType() ? m_treeTableData.getType() : null;
  }

  public HGenericTreeTableView getView() {
    return m_view;
  }

  @Override
  protected void initColumnChooser(TableModel model) {
    // An installer already on the table is reused as is, so the customizers are not added a second
    // time on a repeated call. A new one gets filter, auto-resize, select-table and column
    // customizers, in that order.
    TableHeaderPopupMenuInstaller installer = TableHeaderPopupMenuInstaller.getTableHeaderPopupMenuInstaller(m_sortableTable);
    if (installer == null) {
      installer = new HTableHeaderPopupMenuInstaller(m_sortableTable);
      installer.addTableHeaderPopupMenuCustomizer(new HTableUtils.FilterExtPopupMenuCustomizer());
      installer.addTableHeaderPopupMenuCustomizer(new AutoResizePopupMenuCustomizer());
      installer.addTableHeaderPopupMenuCustomizer(new HSelectTablePopupMenuCustomizer());
      setColumnCustomizer(createTableHeaderPopupMenuCustomizer());
      installer.addTableHeaderPopupMenuCustomizer(getColumnCustomizer());
    }
    // The SortableTableModel is looked up beneath any model wrappers; when none is found, column
    // sortability is left unchanged.
    SortableTableModel sortableModel = (SortableTableModel) TableModelWrapperUtils.getActualTableModel(model, SortableTableModel.class);
    if (sortableModel != null) {
      for (int ii = 0; ii < sortableModel.getColumnCount(); ii++) {
        sortableModel.setColumnSortable(ii, isColumnSortable(ii));
      }
    }
  }
  
  @Override
  protected void initPopup(JPopupMenu popup) {
    // Subclasses that return false from isShowIncreaseDecreaseFontMenuItems leave the popup
    // untouched.
    if (!isShowIncreaseDecreaseFontMenuItems()) { return; }
    
    HMenuItem increaseFontSize = new HMenuItem("Increase Font Size", RDIResource.HGenericTreeTablePanel_INCREASE_FONT_SIZE);
    HMenuItem decreaseFontSize = new HMenuItem("Decrease Font Size", RDIResource.HGenericTreeTablePanel_DECREASE_FONT_SIZE);
    
    increaseFontSize.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        if (m_view != null) { 
          m_view.increaseFontSizeAction(); 
        }
      }
    });
    
    decreaseFontSize.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        if (m_view != null) { 
          m_view.decreaseFontSizeAction();
        }
      }
    });
    
    popup.add(increaseFontSize);
    popup.add(decreaseFontSize);
  }
  
  public void initTable(HGenericTreeTable.GenericTreeTable treeTableData) {
    // A null definition makes _init return at once, leaving the panel as it was.
    m_treeTableData = treeTableData;
    _init();
  }

  public boolean isColumnDraggable(int colIndex) {
    return m_treeTableModel.isColumnDraggable(colIndex);
  }

  protected boolean isShowIncreaseDecreaseFontMenuItems() {
    return true;
  }
  
  protected boolean isDoubleClickEnabled() {
    return m_treeTableData.getIsDoubleClickEnabled();
  }

  protected boolean isExpandable() {
    return m_treeTableData.getIsExpandable();
  }

  protected boolean isExpandAllAllowed() {
    return m_treeTableData.getIsExpandAllAllowed();
  }

  protected boolean isExportCollapsedRowsToExcel() {
    return m_treeTableData.getIsExportCollapsedRowsToExcel();
  }

  protected boolean isExportToSpreadsheet() {
    // With a view, both the view and the definition must allow export. For example, view false and
    // definition true gives false; without a view, only the definition counts.
    boolean isExportToSpreadsheet = (m_view != null) ? (m_view.isExportToSpreadsheet() && m_treeTableData.getIsExportToSpreadsheet()) : m_treeTableData.getIsExportToSpreadsheet();
    return isExportToSpreadsheet;
  }

  protected boolean isFitAllColumnsDuringInit() {
    return m_treeTableData.getIsFitAllColumnsDuringInit();
  }

  protected boolean isHiddenHeader() {
    return m_treeTableData.getModel().getHeader().getIsHidden();
  }

  protected boolean isHideHorizontalScrollBar() {
    return m_treeTableData.getIsHideHorizontalScrollBar();
  }

  protected boolean isHideVerticalScrollBar() {
    return m_treeTableData.getIsHideVerticalScrollBar();
  }

  protected boolean isMultiSelection() {
    return m_treeTableData.getIsMultiSelection();
  }
  
  public boolean isDebugTable() {
    return m_treeTableData.getIsDebugTable();
  }

  protected boolean isReorderingAllowedForHeader() {
    return m_treeTableData.getModel().getHeader().getIsReorderingAllowed();
  }

  protected boolean isScrollable() {
    return m_treeTableData.getIsScrollable();
  }

  protected boolean isSelectParentRowWhenCollapsing() {
    return m_treeTableData.getIsSelectParentRowWhenCollapsing();
  }

  protected boolean isShowLeafNodeTreeLines() {
    return m_treeTableData.getIsShowLeafNodeTreeLines();
  }

  protected boolean isShowRootHandles() {
    return m_treeTableData.getIsShowRootHandles();
  }

  protected boolean isShowTreeLines() {
    return m_treeTableData.getIsShowTreeLines();
  }

  protected boolean isSingleSelection() {
    // The exact inverse of isMultiSelection, so exactly one branch of setSelectionMode applies.
    return !m_treeTableData.getIsMultiSelection();
  }

  protected boolean isSortable() {
    return m_treeTableData.getIsSortable();
  }

  public boolean processCellUpdate(Object value, GenericTreeTableCell cellData, HTreeTableRow row, HGenericTreeTableModel model) {
    // Returns the view's verdict on the edit; without a view every update is accepted.
    if (m_view != null) {
      return m_view.processCellUpdate(value, cellData, row, model);
    } 
    return true; 
  }

  public void processHyperlinkCellSelected(int rowIndex, int colIndex) {
    getGenericTreeTable().processHyperlinkCellSelected(rowIndex, colIndex);
  }
  
  protected void processDefaultExpandMode() {
    
    // The three modes are compared separately but are distinct values, so at most one branch runs.
    // Any other mode leaves the expansion as the model built it.
    GenericTreeTableDefaultExpandModeType expandMode = m_treeTableData.getDefaultExpandMode();
      
    if (expandMode == GenericTreeTableDefaultExpandModeType.COLLAPSE_ALL) {
      m_treeTable.collapseAll();
    }
    if (expandMode == GenericTreeTableDefaultExpandModeType.EXPAND_FIRST_LEVEL) {
      m_treeTable.expandFirstLevel();
    } 
    if (expandMode == GenericTreeTableDefaultExpandModeType.EXPAND_ALL) {
      m_treeTable.expandAll();
    } 
  }
  
  @Override
  protected void processRightMouseEvent(MouseEvent e) {

  }

  /**
   * Acts only in PDM mode and when the panel sits inside a PdmGenericDialog. It then sends the
   * selected cell's uid, as a string, and its string value to that dialog; with no selected row or
   * column nothing happens.
   */
  protected void processSelectionEvent(HGenericSwingTreeTable table, ListSelectionEvent e) {

  	if (!HSystem.isPdmMode()) { return; }

    Dialog dialog = SwingUtils.getTopLevelDialog(this);
    if (!(dialog instanceof PdmGenericDialog)) {
      return;
    }
    PdmGenericDialog genericDialog = (PdmGenericDialog)dialog; 
    
    // A row count above the top-level list size shows that some children are expanded into view.
    int numRows = table.getRowCount();
    int selectedRowIndex = table.getSelectedRow();
    int selectedColIndex = table.getSelectedColumn();
    
    if ((selectedRowIndex < 0) || (selectedColIndex < 0)) { return; }
    
    try {
      GenericTreeTableModel model = m_treeTableData.getModel();
      List<GenericTreeTableRow> rowsList = model.getRowsList();
      
      GenericTreeTableRow selectedRow = null;
      // The model can show more rows than the top-level list holds, so table indices are mapped
      // onto top-level rows and the direct children of expanded ones in display order. For example,
      // top rows A (children a1, a2) and B map as 0=A, 1=a1, 2=a2, 3=B, or as 0=A, 1=B with A
      // collapsed. Deeper levels are not mapped.
      if (numRows > rowsList.size())  {
        HashMap<Integer,GenericTreeTableRow> rowMap = new HashMap<>();
        int actualRow = -1;
        int topRow = -1;
        for (GenericTreeTableRow row : rowsList) {
          actualRow++;
          rowMap.put(actualRow, row);
          // Expansion is read from the model's original rows by top-level position, so that list
          // is assumed to follow the same order as rowsList.
          boolean isExpanded = ((HTreeTableRow) m_treeTableModel.getOriginalRows().get(++topRow)).isExpanded();
          List<GenericTreeTableRow> childRowList = isExpanded ? row.getRowsList() : List.of();
          for (GenericTreeTableRow childRow : childRowList) {
            actualRow++;
            rowMap.put(actualRow, childRow);
          }
        }
        // An index past the mapped rows yields null and falls through to the direct lookup below.
        selectedRow = rowMap.get(selectedRowIndex);
      }
      
      if (selectedRow == null) {
        // When no children are shown, the table index is used directly; an index out of range
        // throws and is caught below.
        selectedRow = rowsList.get(selectedRowIndex);
      }

      List<GenericTreeTableCell> cellList = selectedRow.getCellsList();
      // The view column is converted to a model column because the header can be reordered. For
      // example, with model column 2 dragged to the front, view column 0 reads cell 2.
      GenericTreeTableCell cell = cellList.get(table.convertColumnIndexToModel(selectedColIndex));
      if (cell != null) {
        GenericTreeTableValue value = cell.getValue();
        genericDialog.updateValue(Strings.toString(cell.getCellUid()), value.getStrVal(), true, true);
      }	
    } catch (Exception eee) {
      if (HSystem.kreymer()) { HSystem.debug(eee); }
    }
  }

  protected void processFocusGainedEvent(HGenericSwingTreeTable table, FocusEvent e) {
	  
  }
  
  protected void processFocusLostEvent(HGenericSwingTreeTable table, FocusEvent e) {
	  
  }
  
  protected void update(HGenericTreeTable.GenericTreeTable treeTableData, boolean isPreserveSelection) {
    // Row indices are captured before clearTable, which would otherwise lose them. They are
    // positional: with rows 2 and 7 selected and a new table of 5 rows, only row 2 is reselected,
    // whichever row now sits there.
    int[] selectedRows = isPreserveSelection ? m_treeTable.getSelectedRows() : new int[0];
    clearTable(); // clear the current table
    m_treeTableData = treeTableData;
    createTableModel();
    setModel(m_treeTableModel);
    // Only the expand mode and column fitting are reapplied here; the other settings made in _init
    // stay as they are on the table.
    processDefaultExpandMode();
    _fitColumnsIfNeeded();
    for (int selectedRow : selectedRows) {
      if (selectedRow < m_treeTable.getRowCount()) {
        m_treeTable.addRowSelectionInterval(selectedRow, selectedRow);
      }
    }
  }

  protected void setAlwaysCalculateCellRect() {
    boolean isAlwaysCalculateCellRect = m_treeTableData.getIsAlwaysCalculateCellRect();
    if (isAlwaysCalculateCellRect) {
      m_treeTable.alwaysCalculateCellRect();
    }
  }

  protected void setAutoResizeMode() {
    // Without a resize type in the header, the table keeps its current auto-resize mode; unlisted
    // enum values fall to default and change nothing.
    if (!m_treeTableData.getModel().getHeader().hasColumnAutoResizeType()) {
      return;
    }
    GenericTreeTableColumnAutoResizeType resizeType = m_treeTableData.getModel().getHeader().getColumnAutoResizeType();
    switch (resizeType) {
    case AUTO_RESIZE_NEXT_COLUMN:
      m_treeTable.setAutoResizeMode(JideTable.AUTO_RESIZE_NEXT_COLUMN);
      break;
    case AUTO_RESIZE_SUBSEQUENT_COLUMNS:
      m_treeTable.setAutoResizeMode(JideTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
      break;
    case AUTO_RESIZE_LAST_COLUMN:
      m_treeTable.setAutoResizeMode(JideTable.AUTO_RESIZE_LAST_COLUMN);
      break;
    case AUTO_RESIZE_ALL_COLUMNS:
      m_treeTable.setAutoResizeMode(JideTable.AUTO_RESIZE_ALL_COLUMNS);
      break;
    default:
      break;
    }
  }

  protected void setCompareCurrentSelection() {
    // Applied only when the field is present in the message, so an unset field keeps the table's
    // own default; the same holds for the drag delay, left margin and renderer-height settings
    // below.
    if (m_treeTableData.hasIsCompareCurrentSelection()) {
      m_treeTable.setCompareCurrentSelection(m_treeTableData.getIsCompareCurrentSelection());
    }
  }

  public void setCellValueOverride(long cellUid, Object val) {
    getTreeTableModel().setCellValueOverride(cellUid, val);
  }

  public void setCellValueOverrideHashMap(HashMap<Long,Object> cellValueOverrideHM) {
    getTreeTableModel().setCellValueOverrideHashMap(cellValueOverrideHM);
  }
  
  protected void setDragExpandDelay() {
    if (m_treeTableData.hasDragExpandDelay()) {
      m_treeTable.setDragExpandDelay(m_treeTableData.getDragExpandDelay());
    }
  }

  protected void setIndent() {
    // Unlike its neighbours, the indent is applied even when the field is unset, using the
    // message's default value.
    m_treeTable.setIndent(m_treeTableData.getIndent());
  }

  protected void setLeftMargin() {
    if (m_treeTableData.hasLeftMargin()) {
      m_treeTable.setLeftMargin(m_treeTableData.getLeftMargin());
    }
  }

  protected void setRespectRendererPreferredHeight() {
    if (m_treeTableData.hasIsRespectRendererPreferredHeight()) {
      m_treeTable.setRespectRenderPreferredHeight(m_treeTableData.getIsRespectRendererPreferredHeight());
    }
  }

  protected void setSelectionMode() {
    if (isSingleSelection()) {
      m_treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    if (isMultiSelection()) {
      m_treeTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
  }

  /**
   * Empty hook for subclasses that colour the tree lines.
   */
  protected void setTreeLineColor() {
  }

  private void _fitColumnsIfNeeded() {
    // Does nothing unless the definition asks for fitting; both _init and update call it after the
    // model is installed.
    if (isFitAllColumnsDuringInit()) {
      // if table is flat, don't need to concern about hierarchy levels in determining optimal width
      if (m_treeTable.isFlat()) {
        HTableUtils.fitAllColumns(m_treeTable);
      }
      else {
        m_treeTable.sizeAllColumns();
      }
    }
  }

  private void _init() {
    // Runs the whole setup from the stored definition, so the model must be created and set before
    // the table flags below are applied to it.
    if (m_treeTableData == null) { return; }

    setSpreadsheetExportMenuItemDisplayed(isExportToSpreadsheet());
    createTableModel();
    setModel(m_treeTableModel);

    m_treeTable.setExpandAllAllowed(isExpandAllAllowed());
    m_treeTable.setExportCollapsedRowsToExcel(isExportCollapsedRowsToExcel());
    m_treeTable.setSelectParentRowWhenCollapsing(isSelectParentRowWhenCollapsing());
    m_treeTable.setShowTreeLines(isShowTreeLines());
    m_treeTable.setShowLeafNodeTreeLines(isShowLeafNodeTreeLines());
    m_treeTable.setShowsRootHandles(isShowRootHandles());
    // Sorting is turned off when the definition has at most one top-level row, whatever isSortable
    // says; for example, 1 row gives false, while 3 rows with sorting allowed gives true.
    m_treeTable.setSortable((m_treeTableData.getModel().getRowsCount() > 1) ? isSortable() : false);
    m_treeTable.getTableHeader().setReorderingAllowed(isReorderingAllowedForHeader());

    _fitColumnsIfNeeded();
    
    JScrollPane scrollPane = getScrollPane();
    // getScrollPane can return null, in which case the scroll bar policies are skipped.
    if (scrollPane != null) {
      scrollPane.setHorizontalScrollBarPolicy(isHideHorizontalScrollBar() ? JScrollPane.HORIZONTAL_SCROLLBAR_NEVER : JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scrollPane.setVerticalScrollBarPolicy(isHideVerticalScrollBar() ? JScrollPane.VERTICAL_SCROLLBAR_NEVER : JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    }

    // Hidden columns come from the model just built, so this must follow createTableModel.
    m_treeTable.setHiddenColumns(m_treeTableModel.getHiddenColumns());

    setAlwaysCalculateCellRect();
    setCompareCurrentSelection();
    setDragExpandDelay();
    setIndent();
    // The default expansion runs before the row selection at the end of _init, so the definition's
    // selected indices refer to the rows visible after expanding.
    processDefaultExpandMode();
    setLeftMargin();
    setRespectRendererPreferredHeight();
    setSelectionMode();
    setTreeLineColor();
    setAutoResizeMode();

    RolloverTableUtils.install(m_treeTable);
    
    _processColumnHeaderToolTips();

    if (HCollectionUtils.isValid(m_treeTableData.getSelectedRowIndicesList())) {
      HTableUtils.selectRows(m_treeTable, m_treeTableData.getSelectedRowIndicesList());
    }
    
  }

  protected void createTableModel() {
    // Overridable factory; the model receives this panel as well as the definition.
    m_treeTableModel = new HGenericTreeTableModel(this, m_treeTableData);
  }

  /**
   * Public entry point for swapping in a new definition; see update for how selection is kept.
   */
  public void updateTableModel(HGenericTreeTable.GenericTreeTable treeTableData, boolean isPreserveSelection) {
    update(treeTableData, isPreserveSelection);
  }
  
  private void _processColumnHeaderToolTips() {
    // One adapter on the header serves every column. A column gets a tooltip only when its text is
    // non-empty and HTableUtils finds a TableColumn for it.
    HTableColumnHeaderToolTipAdapter ch = new HTableColumnHeaderToolTipAdapter();
    m_treeTable.getTableHeader().addMouseMotionListener(ch);
    for (int colIndex = 0; colIndex < m_treeTableModel.getColumnCount(); colIndex++) {
      String colToolTip = m_treeTableModel.getColumnToolTip(colIndex);
      if (Strings.isValid(colToolTip)) {
        TableColumn tc = HTableUtils.getTableColumn(m_treeTable, colIndex);
        if (tc != null) {
          int wrapAt = getTreeTableData().getWrapTooltipAt();
          // A positive wrap width passes the text through Strings.insertNewLines with that width;
          // zero or a negative value leaves it unchanged.
          if (wrapAt > 0) { colToolTip = Strings.insertNewLines(colToolTip, wrapAt, 0, true);  };
          ch.setToolTipText(tc, colToolTip);
        }
      }
    }
  }
}
