/*
 * Keeps a set of chosen objects and shows it in a table with Add and Remove buttons; subclasses
 * supply the table, the type name and the Add dialog. Every change (add, remove, clear, init)
 * edits the HashSet, then rebuilds the whole table from it, refreshes the buttons and notifies the
 * single listener. A table-model listener keeps the title in the form 'type (row count)'.
 */
package ui.dlg.device.view.floorplan;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import ui.dlg.common.PASelectableTablePanel;
import ui.frmwork.resource.HResource;
import ui.utils.jide.table.HTable;
import ui.utils.swing.panel.HTablePanel;
import ui.views.ProjectTab;

/**
 * MultiSelectableChooserPanel
 * Panel for choosing multiple selectable objects
 *
 * @category Gui
 */

public abstract class MultiSelectableChooserPanel extends HTablePanel {

   protected PASelectableTablePanel m_selectableTable;
   protected Dialog m_parentDialog;
   protected Frame m_parentFrame;
   protected ProjectTab m_projTab;
   /**
    * A HashSet drops duplicates, so adding an object already chosen leaves the count unchanged.
    * Table rows follow the set's iteration order, not the order in which objects were added.
    */
   private HashSet m_selectables;
   /**
    * Only one listener is kept; addListener replaces any earlier one.
    */
   private Listener m_listener;

   public MultiSelectableChooserPanel(Dialog parent, ProjectTab tab, Collection selectables, HResource resource) {
      super("", resource);
      m_parentDialog = parent;
      init(tab, selectables);
   }
   public MultiSelectableChooserPanel(Component parent, ProjectTab tab, Collection selectables, HResource resource) {
      super("", resource);
      // Which of m_parentDialog and m_parentFrame is set depends on the constructor used; the
      // other stays null.
      m_parentFrame = JideSwingUtilities.getFrame(parent);
      init(tab, selectables);
   }

   private void init(ProjectTab tab, Collection selectables) {
      m_projTab = tab;

      m_selectables = new HashSet();

      // m_selectableTable is assigned only in createTable and is read just below, so the base
      // init() is expected to have created the table by then.
      init();

      setTitle(createHeader());
      TableModel model = m_selectableTable.getTable().getModel();
      model.addTableModelListener(new TableModelListener() {
         public void tableChanged(TableModelEvent e) {
            // Example: after three objects are added, a subclass whose type name is 'Cells' shows
            // the title 'Cells (3)'.
            setTitle(createHeader());
         }
      });

      init(selectables);

   }

   protected HTable createTable() {
      m_selectableTable = createSelectableTablePanel();
      return m_selectableTable.getTable();
   }

   protected void setupTable() {
   }

   protected boolean showAddButton() {
      return true;
   }

   protected boolean showRemoveButton() {
      return true;
   }

   protected boolean showMoveButtons() {
      return false;
   }

   protected void onAddButton() {
      addSelectables();
   }

   protected void upElements() {
   }

   protected void downElements() {
   }

   public abstract String getTypeName();

   private String createHeader() {
      return getTypeName() + " (" + m_selectableTable.getTableSize() + ")";
   }

   public void addListener(Listener l) {
      m_listener = l;
   }

   public Collection getSelectables() {
      // Returns the live set itself, so callers see later changes, and any edit a caller makes
      // skips the table refresh.
      return m_selectables;
   }

   protected abstract PASelectableTablePanel createSelectableTablePanel();

   protected abstract Collection onAdd();

   private void addSelectables() {
      Collection selectables = onAdd();
      m_selectables.addAll(selectables);
      updateSelectableTable();
   }

   protected void removeElements() {
      Collection instances = m_selectableTable.getSelectedModelObjects();
      Iterator it = instances.iterator();
      while (it.hasNext()) {
         m_selectables.remove(it.next());
      }

      updateSelectableTable();
   }

   public void clearTable() {
      m_selectables.clear();
      updateSelectableTable();
   }

   private void updateSelectableTable() {
      m_selectableTable.initTable(m_selectables.iterator());
      updateButtons();
      if (m_listener != null) m_listener.selectablesUpdated();
   }

   public void init(Collection selectables) {
      // A null collection leaves the set empty; the table is still rebuilt and the listener still
      // notified.
      m_selectables.clear();
      if (selectables != null) {
         m_selectables.addAll(selectables);
      }
      updateSelectableTable();
   }

   public interface Listener {
      public void selectablesUpdated();
   }

}
