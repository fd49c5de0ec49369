package ui.dlg.common.selectablepanel;

import com.jidesoft.grid.AutoResizePopupMenuCustomizer;
import com.jidesoft.grid.IFilterableTableModel;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.SortableTableModel;
import com.jidesoft.grid.TableHeaderPopupMenuCustomizer;
import com.jidesoft.grid.TableHeaderPopupMenuInstaller;
import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import ui.data.PAHighlight;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.resource.HResource;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericPanelBuilderUtils;
import ui.toplevel.MainDockableBarHolder;
import ui.utils.jide.table.HSelectTablePopupMenuCustomizer;
import ui.utils.jide.table.HTableHeaderPopupMenuInstaller;
import ui.utils.swing.SwingUtils;

/**
 * Searchable panel around a table of selectable objects. The table is built by createTable when
 * the panel is made; its row selection is handed to the selection manager of getSelection(), and
 * events of that manager select the matching rows again.
 */
public abstract class AbstractSelectableTablePanel extends AbstractSearchablePanel implements HEventListener
{
    protected MainDockableBarHolder m_parent;
    protected SortableTable m_sortableTable;
    protected JScrollPane m_scrollPane;

    /** Own selection and highlight, used where no project tab supplies them. */
    private SelectionMgr m_ownSelection;
    private PAHighlight m_ownHighlight;

    /** Selectable -> actual model row, filled by the subclasses that know their rows. */
    protected final Map<Selectable, Object> m_objectMap = new HashMap<>();

    private TableHeaderPopupMenuCustomizer m_columnCustomizer;
    private boolean m_spreadsheetExportMenuItemDisplayed = true;
    /** Set while rows are selected from a selection event, so the change is not handed back. */
    private boolean m_updatingSelection;
    private boolean m_selectionInitialized;

    public AbstractSelectableTablePanel(MainDockableBarHolder parent, HResource resource)
    {
        this(parent, true, resource);
    }

    public AbstractSelectableTablePanel(MainDockableBarHolder parent, boolean hasScrollPane, HResource resource)
    {
        super(resource);
        m_parent = parent;
        m_sortableTable = createTable();
        if (hasScrollPane)
        {
            m_scrollPane = new JScrollPane(m_sortableTable);
            add(m_scrollPane, BorderLayout.CENTER);
        }
        else
        {
            add(m_sortableTable, BorderLayout.CENTER);
        }
        m_sortableTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            @Override
            public void valueChanged(ListSelectionEvent e)
            {
                if (!e.getValueIsAdjusting())
                {
                    tableSelectionChanged();
                }
            }
        });
        m_sortableTable.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                popup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e)
            {
                popup(e);
            }
        });
    }

    /** Builds the table of this panel; called once from the constructor. */
    protected abstract SortableTable createTable();

    public abstract SortableTable getTable();

    public abstract IFilterableTableModel getFilterableTableModel();

    /** @return the object of the given row of the actual (unwrapped) model */
    public abstract Selectable getObject(int actualRow);

    /** @return the view row of the object, or null when it is not in the table */
    public abstract Integer getRowIndex(Selectable s);

    public abstract boolean contains(Selectable s);

    public abstract void removeRows(int[] rowsToRemove);

    public abstract void sizeAllColumns();

    public abstract ArrayList<Selectable> getSelectedModelObjects();

    /** Scrolls the table so the object shows. */
    protected abstract void makeVisible(Selectable obj);

    /** Fills the popup menu of the table; adds nothing by default. */
    protected void initPopup(JPopupMenu popup)
    {
    }

    /** @return the icon shown beside the object; none by default */
    public Icon getIconForObject(Selectable obj)
    {
        return null;
    }

    /** Starts listening to the selection manager of this panel. */
    protected void initSelection()
    {
        SelectionMgr selection = getSelection();
        if (selection != null && !m_selectionInitialized)
        {
            selection.addEventListener(this);
            m_selectionInitialized = true;
        }
    }

    public SelectionMgr getSelection()
    {
        if (m_ownSelection == null)
        {
            m_ownSelection = new SelectionMgr();
        }
        return m_ownSelection;
    }

    public PAHighlight getHighlight()
    {
        if (m_ownHighlight == null)
        {
            m_ownHighlight = new PAHighlight();
        }
        return m_ownHighlight;
    }

    public MainDockableBarHolder getParentWindow()
    {
        return m_parent;
    }

    public JScrollPane getScrollPane()
    {
        return m_scrollPane;
    }

    /** @return the object of the given view row */
    public Selectable getSelectableAt(int viewRow)
    {
        TableModel model = m_sortableTable.getModel();
        if (viewRow < 0 || model == null || viewRow >= m_sortableTable.getRowCount())
        {
            return null;
        }
        int actualRow = TableModelWrapperUtils.getActualRowAt(model, m_sortableTable.convertRowIndexToModel(viewRow));
        return actualRow >= 0 ? getObject(actualRow) : null;
    }

    /** @return the objects of the selected rows, in view order */
    public ArrayList<Selectable> getSelectedObjects()
    {
        ArrayList<Selectable> objects = new ArrayList<>();
        for (int viewRow : m_sortableTable.getSelectedRows())
        {
            Selectable s = getSelectableAt(viewRow);
            if (s != null)
            {
                objects.add(s);
            }
        }
        return objects;
    }

    public List<Selectable> getAllSelectedObjects()
    {
        return getSelectedObjects();
    }

    /** @return the object of the first selected row, or null */
    public Selectable getSelectedObject()
    {
        int viewRow = m_sortableTable.getSelectedRow();
        return viewRow >= 0 ? getSelectableAt(viewRow) : null;
    }

    /** Removes every row and forgets the objects. */
    public void clearTable()
    {
        m_sortableTable.clearSelection();
        TableModel model = TableModelWrapperUtils.getActualTableModel(m_sortableTable.getModel());
        if (model instanceof DefaultTableModel)
        {
            ((DefaultTableModel) model).setRowCount(0);
        }
        clearObjectMap();
    }

    protected void clearObjectMap()
    {
        m_objectMap.clear();
    }

    /** @return the handler for drag and drop out of the table; none by default */
    protected TransferHandler createTransferHandler()
    {
        return null;
    }

    /**
     * Installs the header popup (auto-resize, select and the column customizer) once per table, and
     * tells the sortable model which columns sort.
     */
    protected void initColumnChooser(TableModel model)
    {
        if (TableHeaderPopupMenuInstaller.getTableHeaderPopupMenuInstaller(m_sortableTable) == null)
        {
            TableHeaderPopupMenuInstaller installer = new HTableHeaderPopupMenuInstaller(m_sortableTable);
            installer.addTableHeaderPopupMenuCustomizer(new AutoResizePopupMenuCustomizer());
            installer.addTableHeaderPopupMenuCustomizer(new HSelectTablePopupMenuCustomizer());
            setColumnCustomizer(createTableHeaderPopupMenuCustomizer());
            if (getColumnCustomizer() != null)
            {
                installer.addTableHeaderPopupMenuCustomizer(getColumnCustomizer());
            }
        }
        SortableTableModel sortableModel = (SortableTableModel) TableModelWrapperUtils.getActualTableModel(model, SortableTableModel.class);
        if (sortableModel != null)
        {
            for (int column = 0; column < sortableModel.getColumnCount(); column++)
            {
                sortableModel.setColumnSortable(column, isColumnSortable(column));
            }
        }
    }

    /** @return the customizer of the header popup menu; none by default */
    protected TableHeaderPopupMenuCustomizer createTableHeaderPopupMenuCustomizer()
    {
        return null;
    }

    public TableHeaderPopupMenuCustomizer getColumnCustomizer()
    {
        return m_columnCustomizer;
    }

    public void setColumnCustomizer(TableHeaderPopupMenuCustomizer customizer)
    {
        m_columnCustomizer = customizer;
    }

    protected boolean isColumnSortable(int column)
    {
        return true;
    }

    /** Keeps the row count label in step with the filtered model. */
    protected void listenToFilterableTableModel()
    {
        IFilterableTableModel model = getFilterableTableModel();
        if (model != null)
        {
            model.addTableModelListener(new TableModelListener()
            {
                @Override
                public void tableChanged(TableModelEvent e)
                {
                    if (getFilterField() != null)
                    {
                        updateRowCountLabel();
                    }
                }
            });
        }
    }

    public boolean isSpreadsheetExportMenuItemDisplayed()
    {
        return m_spreadsheetExportMenuItemDisplayed;
    }

    public void setSpreadsheetExportMenuItemDisplayed(boolean displayed)
    {
        m_spreadsheetExportMenuItemDisplayed = displayed;
    }

    /** Called on a right mouse press or release over the table; shows the popup menu. */
    protected void processRightMouseEvent(MouseEvent e)
    {
        JPopupMenu popup = new JPopupMenu();
        initPopup(popup);
        if (popup.getComponentCount() > 0)
        {
            SwingUtils.showPopup(popup, e);
        }
    }

    private void popup(MouseEvent e)
    {
        if (e.isPopupTrigger())
        {
            int row = m_sortableTable.rowAtPoint(e.getPoint());
            if (row >= 0 && !m_sortableTable.isRowSelected(row))
            {
                m_sortableTable.setRowSelectionInterval(row, row);
            }
            processRightMouseEvent(e);
            e.consume();
        }
    }

    /** Hands the selected rows to the selection manager. */
    protected void tableSelectionChanged()
    {
        SelectionMgr selection = getSelection();
        if (m_updatingSelection || selection == null)
        {
            return;
        }
        selection.replace(getSelectedObjects().iterator(), this);
    }

    /** Selects the rows of the objects that the selection manager holds. */
    @Override
    public void handleEvent(HEvent event)
    {
        if (event.getSource() == this || getSelection() == null)
        {
            return;
        }
        scrollToSelection(getSelection());
    }

    /** Selects the rows of the selected objects of the manager and scrolls to the first. */
    public void scrollToSelection(SelectionMgr selection)
    {
        Collection<Selectable> selected = selection.getAllSelectedObjects();
        m_updatingSelection = true;
        try
        {
            m_sortableTable.clearSelection();
            Integer first = null;
            for (Selectable s : selected)
            {
                Integer row = getRowIndex(s);
                if (row == null || row < 0)
                {
                    continue;
                }
                m_sortableTable.addRowSelectionInterval(row, row);
                if (first == null)
                {
                    first = row;
                    makeVisible(s);
                }
            }
            if (first != null)
            {
                m_sortableTable.scrollRectToVisible(m_sortableTable.getCellRect(first, 0, true));
            }
        }
        finally
        {
            m_updatingSelection = false;
        }
    }

    /** The panel as the editor extension sees it: a container of its table. */
    @Override
    public HGenericGui.GenericContainer.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode)
    {
        return HGenericPanelBuilderUtils.createContainer(ownerUid, ownerHashCode, this);
    }

    /** Stops listening and forgets the objects. */
    public void cleanup()
    {
        SelectionMgr selection = getSelection();
        if (selection != null)
        {
            selection.removeEventListener(this);
        }
        m_selectionInitialized = false;
        clearObjectMap();
    }

    /**
     * Renders a cell with the icon of the row's object in the first column, for tables whose
     * rows are selectable objects.
     */
    public static class CellRenderer extends DefaultTableCellRenderer
    {
        private final AbstractSelectableTablePanel m_panel;

        public CellRenderer(AbstractSelectableTablePanel panel)
        {
            m_panel = panel;
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            Icon icon = null;
            if (table.convertColumnIndexToModel(column) == 0)
            {
                Selectable s = m_panel.getSelectableAt(row);
                icon = s != null ? m_panel.getIconForObject(s) : null;
            }
            setIcon(icon);
            return this;
        }
    }
}
