/*
 * Shows lint violations from a native report manager in a paged tree table and lets the user
 * create waivers for them. loadTable reads every non-hidden entry once into a cached list, splits
 * that list into runs of equal rule id for filtering, and builds one page of rows. refreshTable
 * reuses the cache to move between pages or jump to one run. Rows are grouped as root, then the
 * rule id's prefix, then the rule id, then violations, with waived rows in a trailing "Waived"
 * folder. drawTreeTable must follow a build to prune empty groups and push the rows into the
 * model.
 */
package ui.views.linter;

import com.jidesoft.grid.HyperlinkTableCellEditorRenderer;
import com.jidesoft.grid.RolloverTableUtils;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.grid.TreeTableCellRenderer;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.common.HFolder;
import ui.data.common.ParamMgr;
import ui.data.common.TaskStatus;
import ui.data.linter.linteri;
import ui.dlg.common.PASelectableTreeTablePanel;
import ui.dlg.common.selectablepanel.AbstractSelectableTablePanel;
import ui.dlg.waiver.CreateWaiverDialog;
import ui.dlg.waiver.WaiverCommand;
import ui.frmwork.LongTask;
import ui.frmwork.resource.HResource;
import ui.menu.HMenuItem;
import ui.resource.PAResourceItoN;
import ui.utils.Strings;
import ui.utils.jide.table.HTreeTable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HHyperLinkButton;
import ui.views.ProjectTab;
import ui.views.ViewUtils;

public class LinterTreeTablePanel extends PASelectableTreeTablePanel {
  public LinterTreeTablePanel(final ProjectTab projectTab) {
    super(projectTab, true, PAResourceItoN.LinterTreeTablePanel_TREE_TABLE);
    // Rollover support is what lets the hyperlink editor returned by getCellEditor respond as the
    // mouse moves over file cells.
    RolloverTableUtils.install(m_treeTable);
    // Read once into a final field, so a changed page-size parameter only applies to a new panel.
    m_pageSize = ParamMgr.getLinterPageSize();
  }

  @Override
  public SortableTable createTable() {
    m_treeTable = new HTreeTable(getResource()) {
      @Override
      public TableCellRenderer getCellRenderer(int row, int col) {
        // A new renderer is made on every call; nothing is cached between cells.
        TableCellRenderer renderer = new AbstractSelectableTablePanel.CellRenderer(LinterTreeTablePanel.this);
        final LinterTreeTableRow currRow = getRow(row);
        // Waived and folder rows are drawn greyed by disabling the renderer's component, and they
        // never get a hyperlink, even in the file column.
        if (currRow != null && (currRow.isWaived() || currRow.isFolder())) {
          renderer.getTableCellRendererComponent(m_treeTable, getValueAt(row, col), false, false, row, col)
            .setEnabled(false);
        } else if (enableHyperLinkRenderer(row, col)) {
          return new LinterFileHyperLinkEditorRenderer(getRow(row));
        }

        // Only the expandable column is wrapped in the tree renderer, which draws handles and
        // indentation around the chosen renderer. The hyperlink branch returns earlier, so it is
        // never wrapped.
        if (col == getExpandableColumnViewIndex()) {
          TableCellRenderer cellRenderer = createCellRenderer();
          ((TreeTableCellRenderer)cellRenderer).setActualCellRenderer(renderer);
          return cellRenderer;
        } else {
          return renderer;
        }
      }

      @Override
      public TableCellEditor getCellEditor(int row, int column) {
        // Maps the view column through column reordering and any wrapping models to the column
        // index of m_treeTableModel, so checks against it ignore sorting and column moves.
        final int actualColumn =
            TableModelWrapperUtils.getActualColumnAt(m_treeTable.getModel(), m_treeTable.convertColumnIndexToModel(column), m_treeTableModel);

        final LinterTreeTableRow currRow = getRow(row);

        // Waived rows, and cells without a hyperlink, fall back to the default editor for that
        // model column.
        if (currRow != null && !currRow.isWaived() && enableHyperLinkRenderer(row, column)) {
          return new LinterFileHyperLinkEditorRenderer(getRow(row));
        } else {
          return super.createTableColumnCellEditor(actualColumn);
        }
      }

      private boolean enableHyperLinkRenderer(final int row, final int col) {
        final int actualColumn =
            TableModelWrapperUtils.getActualColumnAt(m_treeTable.getModel(), m_treeTable.convertColumnIndexToModel(col), m_treeTableModel);
        final LinterTreeTableRow treeRow = getRow(row);
        // Only column 4 of the underlying model becomes a hyperlink, and only for rows that carry
        // a file name.
        if (actualColumn == 4 && treeRow.getFileName() != null) {
          return true;
        }
        return false;
      }

      private LinterTreeTableRow getRow(int row) {
        // View row to sorted-model row, then through any wrapping models to the row index
        // m_treeTableModel itself uses.
        int actualRow = TableModelWrapperUtils.getActualRowAt(m_treeTable.getModel(), m_treeTable.convertRowIndexToModel(row), m_treeTableModel);
        return (LinterTreeTableRow)m_treeTableModel.getRowAt(actualRow);
      }
    };
    return m_treeTable;
  }

  @Override
  protected void initPopup(final JPopupMenu popup) {
    // The separator keeps the waiver item apart from the menu items added before it.
    popup.addSeparator();
    addCreateWaiverMenu(popup);
  }

  public List<RuleCategory> getCategories() {
    return m_categories;
  }

  public void loadTable(final LintRefreshParameter parameter) {
    // A full load resets the tree maps, the paging indices and the cached row list, so the native
    // data is read again. refreshTable keeps all three.
    clear();
    resetIndexValues();
    m_visibleDataSet.clear();
    final long ptr = linteri.HARTLintRptMgr_getInstance();
    List<LinterTreeTableRow> visibleRows = getVisibleDataSet(ptr);
    final int count = visibleRows.size();
    if (count > 0) {
      // Categories are built from the whole visible list, before any paging narrows it.
      buildRuleCategoriesWithRange(visibleRows, count);
      // The full range is 0 to count. For example, 250 rows give a current count, total and end
      // index of 250 each.
      m_currVioCount = count;
      m_totalViolationsCount = count;
      m_endIndex = count;
      enablePagination(parameter);
      buildRows(m_cursorStartIdx, m_cursorStartIdx + m_currentSize, parameter, visibleRows);
    }
  }

  private List<LinterTreeTableRow> getVisibleDataSet(long ptr) {
    // A non-empty cache is returned as is. An empty result is never cached, so a manager with no
    // visible entries is scanned again on each call.
    if (!m_visibleDataSet.isEmpty()) {
      return m_visibleDataSet;
    }

    // A zero handle yields an empty list, and both callers then skip building rows.
    if (ptr != 0) {
      int total = getCurrVioCount(ptr);
      for (int i = 0; i < total; i++) {
        if (!isHidden(ptr, i)) {
          LinterTreeTableRow row = new LinterTreeTableRow.Builder().row(ptr, i).build();
          m_visibleDataSet.add(row);
        }
      }
    }
    return m_visibleDataSet;
  }

  public void refreshTable(final LintRefreshParameter parameter) {
    // Keeps the cached rows and the current cursor, so next and back continue from the page now
    // shown.
    clear();
    final long ptr = linteri.HARTLintRptMgr_getInstance();
    List<LinterTreeTableRow> visibleRows = getVisibleDataSet(ptr);
    final int count = visibleRows.size();
    if (ptr != 0 && count > 0) {
      // Picking a category narrows the range to [start, start + size) and moves the cursor to its
      // first row.
      if (parameter.getRuleCategory() != null) {
        final RuleCategory category = parameter.getRuleCategory();
        m_beginIndex = m_cursorStartIdx = category.getStartIndex();
        m_currVioCount = category.getSize();
        m_endIndex = m_cursorStartIdx + m_currVioCount;
      }
      enablePagination(parameter);
      buildRows(m_cursorStartIdx, m_cursorStartIdx + m_currentSize, parameter, visibleRows);
    }
  }

  private void enablePagination(final LintRefreshParameter param) {
    // Paging applies only when the range is larger than one page. Example with page size 100 and
    // range 0 to 250: next moves the cursor to 100 with 100 rows, then to 200 with min(100, 50) =
    // 50 rows.
    if (m_currVioCount > m_pageSize) {
      if (param.next() && m_cursorStartIdx < m_endIndex) {
        m_cursorStartIdx += m_pageSize;
        m_pageIdx += m_pageSize;
      } else if (param.back() && m_cursorStartIdx >= 0) {
        m_cursorStartIdx -= m_pageSize;
        m_pageIdx -= m_pageSize;
      } else {
        m_pageIdx = 0;
      }
      m_currentSize = Math.min(m_pageSize, m_endIndex - m_cursorStartIdx);
    } else {
      m_currentSize = m_currVioCount;
    }

  }

  public void resetIndexValues() {
    m_cursorStartIdx = 0;
    m_endIndex = 0;
    m_currentSize = 0;
    m_beginIndex = 0;
    m_pageIdx = 0;
  }

  private void buildRows(int startIndex, int endIndex, final LintRefreshParameter param, List<LinterTreeTableRow> rows) {
    // Each build starts a new root, so the previous tree is dropped.
    m_root = new LinterTreeTableRow.Builder().build();

    // Stops at the page end or at the isValidIndex bound, whichever comes first.
    for (int i = startIndex; i < endIndex && isValidIndex(i); i++) {
      final LinterTreeTableRow row = rows.get(i);
      // Tree mode hangs each row under its rule-id row. Flat mode puts every row straight under
      // the root and never creates a "Waived" folder.
      if (param.showTreeTable()) {
        addRow(param.showViolations(), param.showWaivers(), getParentRow(row, m_root), row, true);
      } else {
        addRow(param.showViolations(), param.showWaivers(), m_root, row, false);
      }
    }
  }

  public void drawTreeTable() {
    // Pruning runs before the rows reach the model, so empty groups are never shown.
    removeRowsWithNoChildren();

    if (m_root != null) {
      // Only the root's direct children are added; deeper rows come along through each row's own
      // children.
      m_treeTableModel.addRows(m_root.getChildren());
    }

    //make this a treeTable always.
    setModel(m_treeTableModel);
    expandAll();
    sizeAllColumns();
  }

  /**
   * Returns the rule-id row for the given row, creating that row and its category row the first
   * time the rule id is seen. It also gives the row its sequence number.
   */
  private LinterTreeTableRow getParentRow(final LinterTreeTableRow row, LinterTreeTableRow root) {
    final String key = row.getRuleId();
    LinterTreeTableRow parentRow = null;

    if (m_rowMap.containsKey(key)) {
      parentRow = m_rowMap.get(key);
    } else {
      // Numbering restarts only when a new rule id appears. Because the counter is shared, rows of
      // one rule are numbered 1, 2, 3… only if they arrive one after another.
      m_seqNo = 1;
      //create the parentrow for this rule id and return
      parentRow = new LinterTreeTableRow.Builder().ruleId(row.getRuleId()).build();

      m_rowMap.put(row.getRuleId(), parentRow);

      // The category is the text before the first hyphen, e.g. "ABC-12" gives "ABC". A rule id
      // must contain a hyphen, since indexOf returns -1 otherwise and substring(0, -1) throws
      // StringIndexOutOfBoundsException.
      final String ruleCategory = parentRow.getRuleId().substring(0, parentRow.getRuleId().indexOf("-"));

      // One category row per prefix, attached to the root once. Later rule ids with the same
      // prefix join it.
      if (!m_ruleCategoryMap.containsKey(ruleCategory)) {
        LinterTreeTableRow grandParentRow = new LinterTreeTableRow.Builder().ruleId(ruleCategory).build();
        m_ruleCategoryMap.put(ruleCategory, grandParentRow);
        root.addChild(grandParentRow);
      }
      m_ruleCategoryMap.get(ruleCategory).addChild(parentRow);
    }

    // Post-increment: the first row of a new rule gets 1 and the next row gets 2.
    row.setSeqNo(m_seqNo++);
    return parentRow;
  }

  /**
   * Leaves the cached row list, the paging indices, m_root and m_seqNo untouched. Only the
   * grouping state, the counters, the model and the categories are reset.
   */
  public void clear() {
    m_rowMap.clear();
    m_ruleCategoryMap.clear();
    m_folderMap.clear();
    m_violationsCount = 0;
    m_waiverCount = 0;
    List<LinterTreeTableRow> rows = new ArrayList<LinterTreeTableRow>();
    // A fresh empty model replaces the old one, and drawTreeTable later fills it and installs it.
    m_treeTableModel = new LinterTreeTableModel(rows);
    m_categories.clear();
  }

  /**
   * Due to the way we are representing the data in this tree table.
   * There is a chance that we may have nodes without any children i.e
   * when all violations of that type waived.
   *
   * We need to remove these nodes from our tree table.
   */
  private void removeRowsWithNoChildren() {
    if (m_rowMap != null) {
      for (LinterTreeTableRow row : m_rowMap.values()) {
        if (row.getChildren().size() == 0) {
          removeRow(row);
        }
      }
    }

    // Patch :  It is possible that the rule id is already removed above from the treeTable
    // but we will still see the rulecategory so we need to remove that too
    if (m_ruleCategoryMap != null) {
      for (LinterTreeTableRow row : m_ruleCategoryMap.values()) {
        if (row.getChildren().size() == 0) {
          removeRow(row);
        }
      }
    }
  }

  private void addCreateWaiverMenu(final JPopupMenu popup) {
    final String tip = "Create Waiver...";

    final HMenuItem createWaiver = new HMenuItem(tip, PAResourceItoN.LinterTreeTablePanel_CREATE_WAIVER);
    // The selection is read when the menu is built, and the listener later uses this same list.
    final List<Selectable> selectables = getAllSelectedObjects();
    boolean enabled = true;

    for (final Selectable selectable : selectables) {
      // A single waived row in the selection disables the item for the whole selection.
      if (selectable instanceof LinterTreeTableRow && ((LinterTreeTableRow)selectable).isWaived()) {
        enabled = false;
        break;
      }
    }

    //if the user selects a waived violation
    //disable the create waiver right click option
    createWaiver.setEnabled(enabled);

    createWaiver.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        final ArrayList<WaiverCommand> list = new ArrayList<WaiverCommand>();
        for (final Selectable selectable : selectables) {
          // Selectables of other types add no waiver command.
          if (selectable instanceof LinterTreeTableRow) {
            list.add(getWaiverCommand((LinterTreeTableRow)selectable));
          }
        }
        createWaiver(list);
      }
    });

    popup.add(createWaiver);
  }

  public void createWaiver(ArrayList<WaiverCommand> waiverCommands) {
    final LongTask.TaskListener taskListener = new LongTask.TaskListener() {
      @Override
      public void taskEnded(int state) {
        // Only a task that ends in the DONE state scrolls back to the selection. Other end states
        // do nothing.
        if (state == TaskStatus.DONE) {
          scrollToSelection(m_projTab.getSelectionMgr());
        }
      }
    };
    CreateWaiverDialog waiverDialog =
        new CreateWaiverDialog(m_projTab, WaiverCommand.WaiverType.getWaiverType("LINT"), waiverCommands, taskListener);
    waiverDialog.showDialog();
  }

  public WaiverCommand getWaiverCommand(final LinterTreeTableRow row) {
    final WaiverCommand waiverCommand = new WaiverCommand(row);
    waiverCommand.setType(WaiverCommand.WaiverType.LINT);
    waiverCommand.setId(row.getRuleId());
    // Without a waiver option on the row, the RTL name, file and hierarchy are all left null.
    waiverCommand.setRtlName(row.getLintWaiverOption() != null ? row.getLintWaiverOption().getRtlName() : null);
    waiverCommand.setRtlFile(row.getLintWaiverOption() != null ? row.getLintWaiverOption().getRtlFile() : null);
    waiverCommand.setRtlHier(row.getLintWaiverOption() != null ? row.getLintWaiverOption().getRtlHierarchy() : null);
    return waiverCommand;
  }

  /**
   * Counts come from addRow during the last build, so they cover only rows on the current page
   * that passed the show filters.
   */
  public int[] getViolationsAndWaiverCount() {
    return new int[] {m_violationsCount, m_waiverCount};
  }

  /**
   * Renders and edits one file cell for the row captured at construction. getCellRenderer and
   * getCellEditor create a new instance each time they return one.
   */
  protected class LinterFileHyperLinkEditorRenderer extends HyperlinkTableCellEditorRenderer implements ActionListener {
    public LinterFileHyperLinkEditorRenderer(final LinterTreeTableRow row) {
      m_filePath = row.getFileName();
      m_lineNum = row.getLineNumber();
      m_fileName = row.getFileNameFromPath();
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
      // An invalid path makes a click do nothing. Otherwise the file opens at the violation's line
      // number.
      if (Strings.isValid(m_filePath)) {
        final File selectedFile = new File(m_filePath);
        ViewUtils.selectFile(m_projTab.getPlanAheadTab(), selectedFile, m_lineNum);
      }
    }

    @Override
    public Component createTableCellEditorRendererComponent(final JTable table, final int row, final int column) {
      // A new button is built per call, with this object as its click listener, so a click opens
      // this row's file.
      m_hyperLinkCellButton = new LinterHyperLinkButton(m_fileName, PAResourceItoN.LinterTreeTablePanel_LINTER_HYPERLINK);
      ToolTipManager.sharedInstance().registerComponent(m_hyperLinkCellButton);
      m_hyperLinkCellButton.addActionListener(this);
      return m_hyperLinkCellButton;
    }

    @Override
    public void configureTableCellEditorRendererComponent(final JTable table, final Component editorRendererComponent, final boolean forRenderer,
        final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
      super.configureTableCellEditorRendererComponent(table, editorRendererComponent, forRenderer, value, isSelected, hasFocus, row, column);

      // The cell value becomes the action command, which the button also returns as its tooltip.
      m_hyperLinkCellButton.setActionCommand(value.toString());
      m_hyperLinkCellButton.setRolloverEnabled(true);
      // The button is opaque, so it copies the table's selection colours to blend in with selected
      // and unselected rows.
      editorRendererComponent.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
      editorRendererComponent.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus,
        final int row, final int column) {
      // Each paint builds and configures a new button rather than reusing one.
      final Component rendererComponent = createTableCellEditorRendererComponent(table, row, column);
      configureTableCellEditorRendererComponent(table, rendererComponent, true, value, isSelected, hasFocus, row, column);
      return rendererComponent;
    }

    private LinterHyperLinkButton m_hyperLinkCellButton;
    private String m_filePath;
    private int m_lineNum;
    private String m_fileName;
  }

  /**
   * Keeps at most one folder per parent, cached in m_folderMap. folderName is used only when the
   * folder is first created; later calls return the cached folder whatever name is passed.
   */
  public LinterTreeTableRow getFolderRow(final LinterTreeTableRow parentRow, final String folderName) {
    if (m_folderMap.containsKey(parentRow)) {
      return m_folderMap.get(parentRow);
    }

    final LinterTreeTableRow folderRow =
        new LinterTreeTableRow.Builder().folder(new HFolder(RDISelectableType.NONE, folderName)).build();
    parentRow.addChild(folderRow);
    m_folderMap.put(parentRow, folderRow);
    return folderRow;
  }

  private void addRow(boolean showViolations, boolean showWaivers, final LinterTreeTableRow parentRow,
      final LinterTreeTableRow currentRow, boolean showTreeTable) {
    // Rows hidden by the show flags are neither counted nor added. Waived rows depend only on
    // showWaivers, other rows only on showViolations.
    if (currentRow.isWaived()) {
      if (showWaivers) {
        m_waiverCount++;
        if (showTreeTable) {
          final LinterTreeTableRow folderRow = getFolderRow(parentRow, WAIVED_FOLDER_NAME);
          folderRow.addChild(currentRow);
        } else {
          parentRow.addChild(currentRow);
        }
      }
    } else {
      if (showViolations) {
        m_violationsCount++;
        addLintRow(parentRow, currentRow);
      }
    }
  }

  private void addLintRow(final LinterTreeTableRow parentRow, final LinterTreeTableRow currentRow) {
    // Inserting at the folder's index keeps the folder last. For example, children [v1, Waived]
    // become [v1, v2, Waived].
    final int index = getFolderSiblingIndex(parentRow);
    if (index == -1) {
      parentRow.addChild(currentRow);
    } else {
      if (parentRow != null) {
        parentRow.addChild(index, currentRow);
      }
    }
  }

  private int getFolderSiblingIndex(final LinterTreeTableRow parentRow) {
    if (m_folderMap.containsKey(parentRow)) {
      final LinterTreeTableRow folderRow = m_folderMap.get(parentRow);
      return parentRow.getChildIndex(folderRow);
    }
    return -1;
  }

  private int getCurrVioCount(Long ptr) {
    // The returned int is used as the number of entry indices getVisibleDataSet scans.
    return linteri.HARTLintRptMgr_createLintOutput(ptr);
  }

  private boolean isHidden(Long ptr, int idx) {
    return linteri.HARTLintRptMgr_isHidden(ptr, idx);
  }

  /**
   * Adds an "All" category, then one category per run of equal consecutive rule ids. Each has its
   * start index, and its size appended to the name. Rule ids A, A, B give "All (3)" starting at 0,
   * A starting at 0 with size 2, and B starting at 2 with size 1. A rule id that appears again
   * after another one starts a second category.
   */
  private void buildRuleCategoriesWithRange(List<LinterTreeTableRow> rows, int count) {
    int size = 1;
    String prevRuleId = "";
    RuleCategory category = null;
    m_categories.add(new RuleCategory("All (" + count + ")", count, 0));
    for (int i = 0; i < count; i++) {
      LinterTreeTableRow currRow = rows.get(i);
      final String currRuleId = currRow.getRuleId();
      // A change of rule id closes the previous run with its final size and opens a new run of
      // size 1.
      if (!prevRuleId.equals(currRuleId)) {
        if (null != category) {
          category.setSize(size);
          category.setName(category.getName() + " (" + size + ")");
        }
        size = 1;
        category = new RuleCategory(currRuleId);
        category.setStartIndex(i);
        m_categories.add(category);
        prevRuleId = currRuleId;
      } else {
        size++;
      }
    }
    // The last run has no following change of rule id to close it, so it is closed here.
    if (null != category) {
      category.setSize(size);
      category.setName(category.getName() + " (" + size + ")");
    }
  }

  public boolean isValidIndex(int i) {
    // The upper bound is inclusive and uses the total from the last loadTable, not the page or
    // category end.
    return i >= 0 && i <= m_totalViolationsCount;
  }

  public int getCurrVioCount() {
    return m_currVioCount;
  }

  public int getCurrentSize() {
    return m_currentSize;
  }

  public int getCursorStartIndex() {
    return m_cursorStartIdx;
  }

  /**
   * Offset moved by one page size on each next or back, and set to 0 when neither is requested.
   */
  public int getPageIndex() {
    return m_pageIdx;
  }

  public int getEndIndex() {
    return m_endIndex;
  }

  /**
   * Start of the selected category's range. It is 0 after a reset and is never moved by paging.
   */
  public int getBeginIndex() {
    return m_beginIndex;
  }

  private class LinterHyperLinkButton extends HHyperLinkButton {
    private LinterHyperLinkButton(String text, HResource resource) {
      super(text, resource);
      setHorizontalAlignment(SwingConstants.LEADING);
      // The content area is not filled but the button is opaque, so the background set during
      // configuration still shows.
      setContentAreaFilled(false);
      setOpaque(true);
      setRequestFocusEnabled(false);
      setBorder(SwingUtils.createEmptyBorder(1, 1, 1, 1));
      setRecordable(false);
      setForegroundOfState(2, getForeground());
      setForegroundOfState(1, getForeground());
      addMouseListener(new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent event) {
          Object source = event.getSource();
          if (!(source instanceof LinterHyperLinkButton)) {
            return;
          }
          LinterHyperLinkButton.this.fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, LinterHyperLinkButton.this
              .getActionCommand(), EventQueue.getMostRecentEventTime(), 0));
        }
      });
    }

    @Override
    public boolean checkBackgroundProgressBar() {
      return false;
    }

    @Override
    public String getToolTipText() {
      // The tooltip shows the cell value stored as the action command.
      return getActionCommand();
    }
  }

  public int getPageSize() {
    return m_pageSize;
  }

  private final int m_pageSize;
  private static final String WAIVED_FOLDER_NAME = "Waived";
  /**
   * Rule id to its rule-level parent row, so each rule id gets one group per build.
   */
  private Map<String, LinterTreeTableRow> m_rowMap = new HashMap<>();
  /**
   * Rule id prefix to its category row directly under the root.
   */
  private Map<String, LinterTreeTableRow> m_ruleCategoryMap = new HashMap<>();
  /**
   * Parent row to its "Waived" folder.
   */
  private Map<LinterTreeTableRow, LinterTreeTableRow> m_folderMap = new HashMap<>();
  private List<RuleCategory> m_categories = new ArrayList<>();
  private LinterTreeTableRow m_root = null;
  private int m_seqNo = 1;
  /**
   * Index into the cached list of the first row on the current page.
   */
  private int m_cursorStartIdx = 0;
  /**
   * Size of the current range: all visible rows, or one category's rows.
   */
  private int m_currVioCount = 0;
  /**
   * Number of all visible rows, set only by loadTable and used by isValidIndex.
   */
  private int m_totalViolationsCount = 0;
  private int m_currentSize = 0;
  /**
   * Exclusive end of the current range in the cached list.
   */
  private int m_endIndex = 0;
  private int m_beginIndex = 0;
  private int m_violationsCount = 0;
  private int m_waiverCount = 0;
  private int m_pageIdx = 0;
  /**
   * Cached non-hidden rows in native index order, filled on first use and emptied only by
   * loadTable.
   */
  private List<LinterTreeTableRow> m_visibleDataSet = new ArrayList<>();
}
