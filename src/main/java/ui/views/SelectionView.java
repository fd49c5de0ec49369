/*
 * Shows the objects held by the project's selection manager as a sortable three-column table of
 * id, name and type inside an internal frame, with a "Select an object" overlay while the
 * selection is empty. The frame listens to both the selection manager and the project highlight.
 * An event of type 7 runs refresh, which rereads the rows and updates the titles and overlay; any
 * other event only repaints. Choosing a row in the table sets the manager's active selection,
 * mapped through the table's sort order. A flag blocks that feedback while setSelection swaps in
 * another manager, and a right click opens a menu for the chosen objects.
 */
package ui.views;

import com.jidesoft.grid.AutoResizePopupMenuCustomizer;
import com.jidesoft.grid.TableHeaderPopupMenuInstaller;
import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.common.ParamMgr;
import ui.data.experiment.run.ExpRun;
import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.icon.HIcon;
import ui.menu.HPopupMenu;
import ui.menu.SelectMenu;
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.jide.table.HTable;
import ui.utils.jide.table.HTableCellImageObserver;
import ui.utils.jide.table.HTableHeaderPopupMenuInstaller;
import ui.utils.jide.table.renderer.HTableCellRenderer;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.scroll.HScrollPane;

public class SelectionView extends HInternalFrame implements HEventListener, ListSelectionListener {
   //Overlay
   private final HDefaultOverlayable m_overlay;
   //Model
   private HTable m_table;
   private JScrollPane m_scrollPane;
   /**
    * Supplies every row of the table; setSelection can replace it, moving this frame's listener
    * registration to the new manager.
    */
   private transient SelectionMgr m_selection;
   private SelectionModel m_selectionModel;
   /**
    * True only while setSelection is changing the model and selection itself, so valueChanged does
    * not push those changes back into the manager.
    */
   private boolean m_ignoreSelectionEvents;
   private transient UserPreferences m_userPreferences;
   private transient ProjectTab m_projTab;
   //
   public SelectionView(ProjectTab tab) {
      super(PAViews.SELECTION, tab);
      // Both registrations below are undone in cleanup; the selection one is also moved by
      // setSelection.
      m_selection = tab.getSelectionMgr();
      m_userPreferences = UserPreferences.sharedInstance();
      m_projTab = tab;

      // register listeners
      m_selection.addEventListener(this);
      m_projTab.getHighlight().addEventListener(this);

      // Table
      m_selectionModel = new SelectionModel();
      m_table = new HTable(m_selectionModel, PAResourceQtoS.SelectionView_SELECTION_VIEW_TABLE) {
         @Override
         public String getTableColumnPreferenceKey() {
            return "SelectionView_Table_Columns";
         }

         @Override
         public TableCellRenderer createTableColumnCellRenderer(int column) {
            // Only column 1, the name column, gets the renderer that draws object and running-run
            // icons; other columns get null from this hook.
            if (column == 1) {
               return new SelectionNameCellRenderer();
            }
            return null;
         }
      };
      // Set up column arrangement popup menu.
      TableHeaderPopupMenuInstaller installer = new HTableHeaderPopupMenuInstaller(m_table);
      installer.addTableHeaderPopupMenuCustomizer(new AutoResizePopupMenuCustomizer());

      // Sorting means view rows and model rows can differ, which is why row indices are passed
      // through mapRow and getActualRowAt elsewhere.
      m_table.setSortable();
      m_table.sizeAllColumns();

      // ScrollPane to have a border
      // The scroll pane sets the viewport background so the table view shows the correct background.
      m_scrollPane = new HScrollPane(m_table) {
         @Override
         protected void paintComponent(Graphics g) {
            // Outside the upgraded look and feel, the viewport background is reread from user
            // preferences on each paint, so a changed window colour shows at the next repaint.
            if (!HSystem.upgradeLookAndFeel()) {
               Color bg = m_userPreferences.getGeneralColor(UserPreferences.Type.WINDOW_BACKGROUND);
               m_scrollPane.getViewport().setBackground(bg);
            }
            super.paintComponent(g);
         }
      };
      m_scrollPane.setBorder(SwingUtils.createEmptyBorder());

      // Overlay
      m_overlay = new HDefaultOverlayable(m_scrollPane);
      m_overlay.setOverlayText("Select an object");
      m_overlay.setVisible(true);
      add(m_overlay);

      m_ignoreSelectionEvents = false;

      // Selection Model
      ListSelectionModel selectModel = m_table.getSelectionModel();
      // Several rows can be chosen so the right-click menu can act on all of them at once.
      selectModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      selectModel.addListSelectionListener(this);

      //  Default Size
      setPreferredSize(SwingUtils.scaleSize(100,100));

      // Runs last because the mouse listener is attached to m_table, which must already exist.
      initPopup();
   }

   @Override
   protected void paintComponent(Graphics g) {
      if (!HSystem.upgradeLookAndFeel()) {
         Color bg = m_userPreferences.getGeneralColor(UserPreferences.Type.WINDOW_BACKGROUND);
         m_scrollPane.getViewport().setBackground(bg);
         setBackground(bg);
      }
      super.paintComponent(g);
   }

   @Override
   public void refresh() {
      // Makes the table reread getRowCount and getValueAt from the manager.
      m_selectionModel.fireTableDataChanged();
      String title = PAViews.SELECTION.getName();
      int nObjs = m_selection.getNumOfObjects();
      // For example, with 3 objects the title becomes the view name plus ": 3"; with 0 it is the
      // bare name and the overlay is shown.
      if (nObjs > 0) {
         title += ": " + nObjs;
      }
      setTitle(title);
      m_projTab.getPlanAheadTab().getDockingHolder().updateFrameTitle(PAViews.SELECTION, title);
      m_overlay.setOverlayVisible(nObjs <= 0);
      m_table.sizeAllColumns();
   }

   /** popup menu */
   private void initPopup() {
      //Add right mouse popup menu, uses SelectMenu that in turn relies on commands
      m_table.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent event) {
            if (SwingUtilities.isRightMouseButton(event)) {
               //The active selection is updated when the user right clicks
               m_table.adjustActiveSelection(event);
               // getSelectedRows returns view indices; each is mapped to a model row before
               // indexing the manager's array. For example, if sorting shows model row 2 in view
               // row 0, selArray[2] is added.
               int[] selIndex = m_table.getSelectedRows();
               int len = selIndex.length;
               Object[] selArray = m_selection.getSelectionArray();
               //include to the select menu only the objects that were right clicked
               ArrayList selectedSubset = new ArrayList(10);
               for (int i = 0; i < len; i++) {
                  int row = m_table.mapRow(selIndex[i]);
                  selectedSubset.add(selArray[row]);
               }
               // The menu acts only on the rows chosen in the table, not on the manager's whole
               // selection.
               SelectMenu sm = new SelectMenu((ProjectTab) m_baseTab, selectedSubset);
               JPopupMenu p = new HPopupMenu("Selection");
               p.add(sm.getPropertiesMenuItem());
               p.addSeparator();
               p.add(sm.getUnselectMenuItem());
               p.add(sm.getUnselectAllMenuItem());
               p.add(sm.getUnselectAllExceptMenuItem());
               SwingUtils.showPopup(p, m_table, event);
            }
         }
      });
   }

   /** configure the model */
   public void setSelection(SelectionMgr selection) {
      // Passing the manager already in use does nothing.
      if (m_selection != selection) {
         // Set before the model is replaced, because setModel and setSelectionInterval fire list
         // selection events that valueChanged must skip.
         m_ignoreSelectionEvents = true;
         m_selection.removeEventListener(this);
         m_selection = selection;
         m_selectionModel = new SelectionModel();
         // A new model is installed so the table rebuilds its rows against the new manager.
         m_table.setModel(m_selectionModel);
         // With at least one object, the row at the manager's active index is selected; an empty
         // manager leaves the table with no selection.
         if (m_selection.getNumOfObjects() > 0) {
            int activeIndex = m_selection.getActiveSelectionIndex();
            ListSelectionModel selectModel = m_table.getSelectionModel();
            selectModel.setSelectionInterval(activeIndex, activeIndex);
         }
         m_selection.addEventListener(this);
         m_ignoreSelectionEvents = false;
      }
   }

   /**
    * Refreshes the view for event type 7, repaints the display for any other event
    * @see HEventListener
    */
   public void handleEvent(HEvent event) {
      if (event.getType() == 7) {
         refresh();
      } else {
         repaint();
      }
   }

   /**
    * A custom table cell renderer to render the selection name on the table
    */
   private class SelectionNameCellRenderer extends HTableCellRenderer {
      private final ImageIcon m_runningIcon = HIcon.RUN_RUNNING_SELTABLE.getSmallIcon();
      private final HTableCellImageObserver m_observer;
      /**
       * Read once when the renderer is built, so changing the parameter later does not affect an
       * existing renderer.
       */
      private boolean m_showGif = ParamMgr.sharedInstance().getValueAsBool("gui.animateIcons");
      public SelectionNameCellRenderer() {
         m_observer = new HTableCellImageObserver(m_runningIcon);
      }
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                     boolean hasFocus, int row, int column) {
         super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
         // The view row is converted to the underlying model row so the icon matches the object
         // shown when sorted.
         Selectable object = m_selection.getSelectedObject(TableModelWrapperUtils.getActualRowAt(m_table.getModel(), row));
         Icon icon = m_projTab.getIconForObject(object, true);
         if (object instanceof ExpRun) {
            ExpRun run = (ExpRun)object;
            if (run != null && run.isRunning()) {
               // A running run gets the animated icon, and the observer is set for this cell so
               // the animation frames repaint it. Without animation, the static icon is used.
               icon = m_showGif ? m_runningIcon : HIcon.RUN_RUNNING_SIMPLE.getSmallIcon();
               if (m_showGif) {
                  m_observer.set((ImageIcon)icon, table, row, column);
               }
            } else if (run != null) {
               // A run that is not running drops this cell from the observer; without animation
               // every cell is cleared instead.
               if (m_showGif) {
                  m_observer.remove(column, row);
               } else {
                  m_observer.clear();
               }
            }
         }
         setIcon(icon);
         return this;
      }
   }



   //TABLE MODEL
   /** the selection table model */
   private class SelectionModel extends AbstractTableModel {

      /** Id column */
      final static int ID_COL = 0;
      /** Name column */
      final static int NAME_COL = 1;
      /** Type column */
      final static int TYPE_COL = 2;
      /** number of columns */
      final static int NUM_COLUMNS = 3;

      /**
       * Array order matches ID_COL, NAME_COL and TYPE_COL.
       */
      private final String[] columnNames = {"Id", "Name", "Type"};

      public int getColumnCount() {
         return NUM_COLUMNS;
      }

      public int getRowCount() {
         return m_selection.getNumOfObjects();
      }

      public String getColumnName(int col) {
         return columnNames[col];
      }

      public Object getValueAt(int row, int col) {
         Selectable object = m_selection.getSelectedObject(row);
         // A null object gives an empty cell in every column.
         if (object == null) {
            return null;
         }
         if (col == NAME_COL) {
            return object.getName();
         } else if (col == TYPE_COL) {
            return object.getTypeName();
         } else if (col == ID_COL) {
            // The id is not stored on the object; it is the table's getSortedRowAt result for this
            // row plus one, which makes it 1-based.
            return m_table.getSortedRowAt(row)+1;
         } else {
            return "none";
         }
      }

      @Override
      public Class getColumnClass(int col) {
         if (col == ID_COL) {
            // Reporting Integer for the id column tells the table its values are numbers, so they
            // can render and sort as numbers rather than as text.
            return Integer.class;
         }
         return String.class;
      }

      public boolean isCellEditable(int row, int col) {
         // Every cell is read-only; the table only shows and chooses objects.
         return false;
      }
   }

   /**
    * When the selection changes on table, sets the active selection on the selection manager
    * @see ListSelectionListener
    */
   public void valueChanged(ListSelectionEvent e) {
      // Events fired while the user is still dragging are skipped, so the active selection is set
      // once, when the change settles.
      if (e.getValueIsAdjusting()) {
         return;
      }
      if (m_selection != null) {
         if (m_ignoreSelectionEvents) {
            return;
         }
         ListSelectionModel lsm = m_table.getSelectionModel();
         if (!lsm.isSelectionEmpty()) {
            // Only the lead row becomes the manager's active object, after mapping from view to
            // model order; other chosen rows stay chosen in the table only.
            int lead = lsm.getLeadSelectionIndex();
            if (lead >= 0) {
               lead = m_table.mapRow(lead);
               m_selection.setActiveSelectionIndex(lead);
            }
         }
      }
   }

   /**
    * Removes listeners from highlights and selections
    *
    */
   public void cleanup() {
      // Null checks let cleanup run even if construction did not finish registering.
      if (m_selection != null) {
         m_selection.removeEventListener(this);
      }
      if (m_projTab != null && m_projTab.getHighlight() != null) {
         m_projTab.getHighlight().removeEventListener(this);
      }
      // The listeners are removed before the superclass cleanup runs.
      super.cleanup();
   }

   /**
    * Level 1 catching and logging of any runtime exception that happens on this frame.
    *
    * @param e the event to be processed
    */
   protected void processEvent(AWTEvent e) {
      try {
         // Any RuntimeException thrown while handling an AWT event is logged through HSystem.debug
         // and not rethrown, so the event is dropped but the frame keeps working.
         super.processEvent(e);
      }
      catch(RuntimeException exp) {
         HSystem.debug(exp);
      }
   }
}
