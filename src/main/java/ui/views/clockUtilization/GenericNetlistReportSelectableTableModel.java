package ui.views.clockUtilization;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.grid.ColumnDraggableSupport;
import com.jidesoft.grid.ColumnIdentifierTableModel;
import com.jidesoft.grid.ContextSensitiveTableModel;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.HeaderLineWrapModel;

import java.util.List;

import ui.data.Selectable;
import ui.utils.grid.ColumnInfoMgr;
import ui.utils.jide.table.HTreeTableModel;

/**
 * Treetable model wrapper for abstract design object table model.
 *
 */
public class GenericNetlistReportSelectableTableModel extends HTreeTableModel implements HeaderLineWrapModel, ColumnDraggableSupport, ContextSensitiveTableModel, ColumnIdentifierTableModel
{
   /**
    * This must be set through setColumnInfoMgr() before any column query. The column methods
    * dereference it without a null check.
    */
   private ColumnInfoMgr   m_columnInfoMgr;

   /** Rows (elements of type HTableRow). */
   protected List        m_rows;
   
   /** Ordinal number of the column containing the row name. */
   public static final int NAME_COL = 0;

   
   /**
    * @param rows List of table rows.
    */
   public GenericNetlistReportSelectableTableModel(List rows)
   {
      super(rows);
      
      // Keeps the same list passed to the superclass rather than a separate copy.
      m_rows = rows;
   }

   /**
    * Sets the column info manager.
    * @param columnNames column info manager
    */
   public void setColumnInfoMgr(ColumnInfoMgr columnNames) 
   {
      m_columnInfoMgr = columnNames;
   }
   
   
   /* (non-Javadoc)
    * @see javax.swing.table.TableModel#getColumnCount()
    */
   @Override
   public int getColumnCount() 
   {
      return m_columnInfoMgr.getColumnCount();
   }
   
   /* (non-Javadoc)
    * @see javax.swing.table.TableModel#getColumnName(int)
    */
   @Override
   public String getColumnName(int col) 
   {
      return m_columnInfoMgr.getColumnName(col);
   }

   /**
    * Gets the column's class.
    *
    * @param col column's ordinal number
    * @return column's class
    */
   @Override
   public Class getColumnClass(int col)
   {
      return m_columnInfoMgr.getColumnClass(col);
   }

   /**
    * Gets the Selectable object associated with the specified row.
    * @param row row's ordinal number
    * @return Selectable object
    */
   public Selectable getSelectable(int row)
   {
      return getRowAt(row).getSelectable();
   }

   public int getPreferredRows(int column) 
   {
      // Each column header prefers a height of two lines.
      return 2;
   }

   /* (non-Javadoc)
    * @see com.jidesoft.grid.HeaderLineWrapModel#getMaximumRows(int)
    */
   @Override
   public int getMaximumRows(int column) 
   {
      return -1;
   }

   public int getMinimumRows(int column) 
   {
      return -1;
   }


   public int getPreferredWidth(int column) 
   {
      return -1;
   }
   
   /*
    * (non-Javadoc)
    * @see com.jidesoft.grid.ColumnDraggableSupport#isColumnDraggable(int)
    */
   @Override
   public boolean isColumnDraggable(int columnIndex) 
   {
      // The name column cannot be dragged. Every other column can.
      return ( columnIndex != NAME_COL );
   }

   /* (non-Javadoc)
    * @see com.jidesoft.grid.ContextSensitiveTableModel#getConverterContextAt(int, int)
    */
   @Override
   public ConverterContext getConverterContextAt(int rowIndex, int columnIndex) 
   {
      // No per-cell converter or editor context is supplied.
      return null;
   }

   /* (non-Javadoc)
    * @see com.jidesoft.grid.ContextSensitiveTableModel#getEditorContextAt(int, int)
    */
   @Override
   public EditorContext getEditorContextAt(int rowIndex, int columnIndex) 
   {
      return null;
   }

   public  Class<?> getCellClassAt(int rowIndex, int columnIndex) 
   {
      // Every cell is reported as GenericNetlistReportCellInfo, whatever the row or column,
      // matching what the rows return.
      return GenericNetlistReportCellInfo.class; 
   }
   
   /* (non-Javadoc)
    * @see com.jidesoft.grid.ColumnIdentifierTableModel#getColumnIdentifier(int)
    */
   @Override
   public Object getColumnIdentifier(int columnIndex) 
   {
      return m_columnInfoMgr.getColumnIdentifier(columnIndex);
   }
}
