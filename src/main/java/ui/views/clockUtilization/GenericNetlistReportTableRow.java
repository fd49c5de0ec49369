package ui.views.clockUtilization;

import java.util.List;

import ui.data.Selectable;
import ui.utils.jide.table.HTreeTableRow;

/**
 * Abstract design object table row.
 *
 */
public class GenericNetlistReportTableRow extends HTreeTableRow
{
   /** object values. */
   private List<GenericNetlistReportCellInfo> m_values;

   /** Associated Selectable object. */
   protected Selectable m_selectable;
   
   /**
    * @param selectable       associated Selectable object
    * @param values           object values
    */
   public GenericNetlistReportTableRow(Selectable selectable, List<GenericNetlistReportCellInfo> values)
   {
      m_selectable = selectable;
      // The list is stored as given. getRowValueAt() indexes it by column number, so it needs one
      // entry per column, in column order.
      m_values     = values;
   }

   /* (non-Javadoc)
    * @see ui.utils.jide.table.HTreeTableRow#getSelectable()
    */
   @Override
   public Selectable getSelectable()
   {
      return m_selectable;
   }

   /* (non-Javadoc)
    * @see ui.utils.jide.table.HTreeTableRow#getName(boolean)
    */
   @Override
   public String getName(boolean showCount)
   {
      // A row with no selectable gets an empty name, which is also the case after cleanup().
      return (m_selectable == null) ? "" : getSelectable().toString();
   }

   /* (non-Javadoc)
    * @see ui.utils.jide.table.HTreeTableRow#getRowValueAt(int)
    */
   @Override
   public Object getRowValueAt(int col)
   {
      return m_values.get(col);
   }
   
   /* (non-Javadoc)
    * @see ui.utils.jide.table.HTreeTableRow#cleanup()
    */
   @Override
   public void cleanup()
   {
      // Only the selectable is released. The cell values stay reachable.
      m_selectable = null;
   }

}
