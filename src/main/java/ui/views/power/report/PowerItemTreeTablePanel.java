/*
 * Shows the power items of one power type in a tree table and tints each cell with the color of
 * that value's activity source type. Each createOneLevel call builds PowerItemTreeRow nodes, taken
 * from the PowerDetailsView at the top level or from a PowerItem's row values, and sorts them.
 * Every node whose item has row values gets a dummy child so it can be expanded. The legend
 * toolbar is rebuilt from the model's source types after each level is built and on upgraded
 * look-and-feel updates. Right-aligned renderers installed on numeric columns are taken off again
 * in cleanup.
 */
package ui.views.power.report;

import com.jidesoft.action.CommandBar;
import com.jidesoft.grid.ExpandableRow;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.SortableTable;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.DefaultTableCellRenderer;

import ui.data.Selectable;
import ui.data.common.HFolder;
import ui.data.netlist.Cellview;
import ui.data.power.PowerApi;
import ui.data.power.PowerDetailsView;
import ui.data.power.PowerEstimation;
import ui.data.power.PowerItem;
import ui.data.power.PowerItemVectorIter;
import ui.resource.PAResourceOtoP;
import ui.utils.HLegendBar;
import ui.utils.HSystem;
import ui.utils.jide.table.HTreeTable;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.sort.NaturalOrderComparator;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.ProjectTab;
import ui.views.power.DummyPowerTreeRow;
import ui.views.power.PowerTreeRow;
import ui.views.power.PowerTreeTablePanel;

public class PowerItemTreeTablePanel extends PowerTreeTablePanel
{
  /**
   * Supplies the first-level row values when a level is built for a null or Cellview object.
   * setPowerDetailsView replaces it, which affects only levels built after that.
   */
  private PowerDetailsView m_view;
  /**
   * Stays null until updateLegend first runs with a model present, so getLegend can return null
   * before that.
   */
  private HToolBar m_legendBar;

  public PowerItemTreeTablePanel(ProjectTab projTab, PowerEstimation estimation,
    PowerDetailsView view, int prop)
  {
    super(projTab, estimation, prop, PAResourceOtoP.PowerItemTreeTablePanel_POWER_ITEM_TREE_TABLE);
    m_view = view;
    if (PowerResultsView.showDebug())
      HSystem.out("BUILDING PowerItemTreeTablePanel for " + estimation.getPowerTypeName(prop));// NON-NLS
    init(!estimation.getPowerTypeValidator().isProcessor(prop));
    String notes = estimation.getPowerTypeNotes(m_prop);
    if (notes != null)
    {
      setBottomAreaText(notes);
    }
  }

  @Override
  protected boolean showBottomArea()
  {
    // Matches the constructor, which sets the bottom text only when notes exist, so the area is
    // shown exactly when there is text for it.
    return m_estimate.getPowerTypeNotes(m_prop) != null;
  }

  @Override
  protected void buildToolBar()
  {
    super.buildToolBar();
  }

  private void createLegend()
  {
    m_legendBar = new HLegendBar("power_legend", null, m_projTab); // NON-NLS
    m_legendBar.setOpaque(false);
    m_legendBar.setPaintBackground(false);
  }

  private void updateLegend()
  {
    // The legend entries come from the model's source types, so nothing can be built before
    // createModel has run.
    if (m_treeTableModel == null)
      return;

    if (m_legendBar == null)
      createLegend();
    assert m_legendBar != null;

    // Only the first command bar holds the labels; clearing it first lets repeated calls replace
    // the entries instead of adding duplicates.
    CommandBar panel = m_legendBar.getCommandBar(0);
    panel.removeAll();

    for (PowerApi.XPowerActivitySrcType type : ((PowerItemTreeTableModel)m_treeTableModel).getSrcTypes())
    {
      HLabel label = HLegendBar.createLegendLabel(type.getName(), type.getColor());
      panel.add(label);
    }
  }

  @Override
  public void updateUI()
  {
    super.updateUI();
    // The legend is rebuilt here only under the upgraded look and feel; otherwise it changes only
    // when a level is built.
    if (HSystem.upgradeLookAndFeel())
    {
      updateLegend();
    }
  }

  public HToolBar getLegend()
  {
    return m_legendBar;
  }

  // CELL RENDERERS; RIGTH ALIGN NUMBERS

  @Override
  protected void installCellRenderers()
  {
    HTreeTableModel tableModel = m_treeTable.getTreeTableModel();
    int count = m_treeTable.getColumnCount();
    // Columns 0 and 1 keep their existing renderers. From column 2 on, integer and float columns
    // get right-aligned renderers and every other column gets a plain DefaultTableCellRenderer.
    for (int i = 2; i < count; ++i)
    {
      Class<?> type = tableModel.getColumnClass(i);
      if (type.equals(PowerDetailsView.PowerType.INTEGER.getClassValue()) || type.equals(PowerDetailsView.PowerType.FLOAT.getClassValue()))
        m_treeTable.getColumnModel().getColumn(i).setCellRenderer(new PowerTreeTablePanel.RightAlignedRenderer(this));
      else
        m_treeTable.getColumnModel().getColumn(i).setCellRenderer(new DefaultTableCellRenderer());
    }

  }

  protected void uninstallCellRenderers()
  {
    HTreeTableModel tableModel = m_treeTable.getTreeTableModel();
    int count = m_treeTable.getColumnCount();
    // Only the numeric columns are reset to null, which mirrors the RightAlignedRenderer instances
    // set in installCellRenderers; other columns keep their default renderer.
    for (int i = 2; i < count; ++i)
    {
      Class<?> type = tableModel.getColumnClass(i);
      if (type.equals(PowerDetailsView.PowerType.INTEGER.getClassValue()) || type.equals(PowerDetailsView.PowerType.FLOAT.getClassValue()))
        m_treeTable.getColumnModel().getColumn(i).setCellRenderer(null);
    }
  }

  // overrides

  @Override
  protected SortableTable createTable()
  {
    m_treeTable = new HTreeTable(this.getResource())
    {
      @Override
      public void paintCellUnderlay(Graphics g, Component comp, int row, int col, Rectangle cellRect)
      {
        super.paintCellUnderlay(g, comp, row, col, cellRect);

        // Selected rows keep the selection background; only unselected PowerItemTreeRow cells get
        // the source-type color.
        if (!isRowSelected(row))
        {
          // paint the cell background in the color of its activity source type
          Row rowAt = PowerItemTreeTablePanel.this.m_treeTable.getRowAt(row);

          if (rowAt instanceof PowerItemTreeRow)
          {
            PowerItemTreeRow treeRow = (PowerItemTreeRow)rowAt;
            // getSrcType is indexed by model column, so a column the user has moved is still
            // tinted by its own value's source.
            int i = convertColumnIndexToModel(col);
            PowerApi.XPowerActivitySrcType srcType = treeRow.getSrcType(i);

            // Painting on a copy that is then disposed keeps the color change from leaking into
            // the caller's Graphics.
            Graphics2D g2d = (Graphics2D)g.create();
            g2d.setColor( srcType.getColor());
            g2d.fillRect(cellRect.x, cellRect.y, cellRect.width, cellRect.height);
            g2d.dispose();
          }
        }
      }
    };

    m_treeTable.setTableStyleProvider(null);
    m_treeTable.setShowGrid(true);
    m_treeTable.setTransferHandler(createTransferHandler());
    return m_treeTable;
  }

  @Override
  protected void createModel()
  {
    // The model starts with no rows; createOneLevel adds them level by level.
    ArrayList<PowerItemTreeRow> rows = new ArrayList<>();
    m_treeTableModel = new PowerItemTreeTableModel(rows, m_view);
    setModel(m_treeTableModel);
  }

  public boolean hasContent()
  {
    // For blocks outside the netlist, first-level rows are added, so any row counts. Otherwise at
    // least two rows are needed, so a single row returns false.
    if (m_estimate.getPowerTypeValidator().isBlockNotPartOfNetlist(m_prop))
      return m_treeTableModel.getRowCount(true) > 0;
    else
      return m_treeTableModel.getRowCount(true) > 1;
  }

  @Override
  protected boolean createOneLevel(Object obj, PowerTreeRow parent)
  {
    // obj could be null, cellview or power item (hier node)
    boolean changed = false;

    Iterator nodeIter = createEstimateSortedNodeIter(obj);
    while (nodeIter.hasNext())
    {
      PowerItemTreeRow node = (PowerItemTreeRow)nodeIter.next();
      // The dummy goes under the node even when the next check skips adding the node itself at the
      // top level.
      createDummyRow(node.getPowerItem(), node); // create dummy to allow expand node for childs
      // In the skipped case changed stays false, so a top level for a netlist block reports no
      // change.
      if (parent == null && !m_estimate.getPowerTypeValidator().isBlockNotPartOfNetlist(m_prop))
        continue; // first level rows are added only for blocks that are not part of the netlist
      addRow(parent, node, true);
      changed = true;
    }
    // The model's source types may grow with each level, so the legend is refreshed after every
    // level.
    updateLegend();
    if (PowerResultsView.showDebug())
      HSystem.out("DUMMY COUNT PowerItemTreeTablePanel for " + m_estimate.getPowerTypeName(m_prop) + " " + m_dummyCount);// NON-NLS
    return changed;
  }

  @Override
  protected boolean createDummyRow(Object obj, PowerTreeRow parent)
  {
    // only items that have row values below them get a dummy child row
    if (obj instanceof PowerItem)
    {
      PowerItem item = (PowerItem)obj;
      PowerItemVectorIter pvi = item.getRowValues();
      // hasNext only tests whether the item has children; the iterator is not advanced here.
      if (pvi.hasNext())
      {
        boolean changed = false;
        Selectable object = item.getObject(m_projTab.getDesign());
        DummyPowerTreeRow node = new DummyPowerTreeRow(m_treeTableModel, object, item.getPower(), m_estimate);
        // With no parent nothing is added and false is returned, even for an item that has
        // children.
        if (parent != null)
        {
          addRow(parent, node, true);
          changed = true;
          // Counts only dummies actually added; the debug output reports the running total.
          m_dummyCount++;
        }
        return changed;
      }
    }
    return false;
  }

  private Iterator createEstimateSortedNodeIter(Object obj)
  {
    ArrayList<PowerTreeRow> nodes = new ArrayList<>();
    PowerItemVectorIter rowValues = null;
    // A null or Cellview object means the top level. Any other object type that is not a PowerItem
    // leaves rowValues null and yields an empty iterator.
    if (obj == null || obj instanceof Cellview)
    {
      rowValues = m_view.getRowValues(); // first level row values
    }
    else if (obj instanceof PowerItem)
    {
      PowerItem item = (PowerItem)obj;
      rowValues = item.getRowValues();
    }
    if (rowValues != null)
    {
      while (rowValues.hasNext())
      {
        PowerItem item = rowValues.next();
        addNodeToArray(item, nodes);
      }
    }
    // natural order first, then by the node comparator
    Collections.sort(nodes, new NaturalOrderComparator());
    // Collections.sort is stable, so nodes the node comparator treats as equal keep the natural
    // order from the first sort.
    Collections.sort(nodes, getNodeComparator());
    if (PowerResultsView.showDebug())
      HSystem.out("NODE COUNT (one level) PowerItemTreeTablePanel for " + m_estimate.getPowerTypeName(m_prop) + " " + nodes.size());// NON-NLS
    return nodes.iterator();
  }

  private PowerTreeRow addNodeToArray(PowerItem item, List<PowerTreeRow> nodes)
  {
    // The cast relies on createModel having installed a PowerItemTreeTableModel.
    PowerItemTreeRow node = new PowerItemTreeRow((PowerItemTreeTableModel)m_treeTableModel, item, m_estimate, m_projTab);
    nodes.add(node);
    return node;
  }

  public void setPowerDetailsView(PowerDetailsView view)
  {
    m_view = view;
  }

  @Override
  public void cleanup()
  {
    uninstallCellRenderers();
    super.cleanup();
  }

  @Override
  protected void singleClick()
  {
    // For each selected HFolder, its row is selected and expanded, and its direct children are
    // selected along with it. Other selected objects are left as they are.
    ArrayList<Selectable> objs = super.getSelectedObjects();
    if (objs.size() > 0)
    {
      for (int i = 0; i < objs.size(); i ++)
      {
        if (objs.get(i) instanceof HFolder)
        {
          ExpandableRow currentRow = super.getRow(objs.get(i));
          
          m_treeTable.addSelectedRows(new Row[] { currentRow });
          m_treeTable.expandRow(currentRow);
          
          if (currentRow instanceof PowerItemTreeRow)
          {
            List<PowerItemTreeRow> list = ((PowerItemTreeRow)currentRow).getChildren();
            // A folder row with no children adds nothing beyond its own row.
            if (!list.isEmpty())
            {
              Row[] array = new Row[list.size()];
              
              for (int j = 0; j < list.size(); j++)
              {
                array[j] = list.get(j);
              }
              
              m_treeTable.addSelectedRows(array);
            }
          }
        }
      }
    }
  }
}
