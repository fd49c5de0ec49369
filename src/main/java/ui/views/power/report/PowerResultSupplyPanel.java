/*
 * Shows the estimate's supply table in a sortable table, with an optional footnote beneath it.
 * Each cell's background is painted in the color of that value's activity source type. buildPanel
 * turns on info supplies in the estimate, then creates the PowerSupplyTableModel that the inner
 * table reads through the outer m_model field, so the model must exist before the table is
 * created. The legend in the toolbar's last command bar is built from the model's source types and
 * rebuilt on upgraded look-and-feel updates.
 */
package ui.views.power.report;

import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;

import javax.swing.table.TableCellRenderer;

import ui.data.Selectable;
import ui.data.power.PowerApi;
import ui.dlg.common.PASelectableTablePanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.jide.table.HTable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.scroll.HScrollablePanel;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.FloorplanTab;
import ui.views.ProjectTab;
import ui.views.power.PowerData;
import ui.views.power.PowerSupplyCellRenderer;
import ui.views.power.PowerSupplyTableModel;

class PowerResultSupplyPanel extends PowerResultBasePanel
{
  private PowerSupplyTableModel m_model;

  public PowerResultSupplyPanel(FloorplanTab fpTab, String section, String title,
    PowerData result)
  {
    super(fpTab, section, title, result);
  }

  @Override
  protected Component buildPanel()
  {
    HScrollablePanel topPanel = new HScrollablePanel();
    topPanel.setLayout(new BorderLayout());

    // This is enabled before the model is built from the estimate, so the model is constructed
    // with the setting already on.
    getEstimate().setIncludeInfoSupplies(true);
    m_model = new PowerSupplyTableModel(getEstimate());

    final PowerResultSupplyTablePanel tablePanel = new PowerResultSupplyTablePanel(
      m_fpTab, true, PAResourceOtoP.PowerResultSupplyPanel_POWER_RESULT_SUPPLY_TABLE);
    topPanel.add(tablePanel, BorderLayout.CENTER);

    String footnote = getEstimate().getSupplyTableInfoFootnote();
    // The footnote label is added below the table only when Strings.isValid accepts the text.
    if (Strings.isValid(footnote))
    {
      HLabel label = new HLabel(footnote);
      label.setBorder(SwingUtils.createEmptyBorder(3, 3, 3, 3));
      topPanel.add(label, BorderLayout.SOUTH);
    }

    // Runs after m_model is assigned, because the legend reads m_model.getSrcTypes().
    updateLegend();
    return topPanel;
  }

  private void updateLegend()
  {
    if (m_toolBar != null)
    {
      m_toolBar.getLastCommandBar().removeAll();
      // The last command bar is cleared and given an expansion before the legend, so repeated
      // calls replace the legend instead of adding copies.
      HToolBar legend = createLegend(m_model.getSrcTypes());
      m_toolBar.getLastCommandBar().addExpansion();
      m_toolBar.getLastCommandBar().add(legend.getFirstCommandBar());
    }
  }

  @Override
  public void updateUI()
  {
    super.updateUI();
    if (HSystem.upgradeLookAndFeel())
    {
      updateLegend();
    }
  }

  // BASE ABSTRACT METHOD

  @Override
  protected Component buildPanel(int type)
  {
    return null;
  }

  @Override
  public void cleanup()
  {
    super.cleanup();
  }

  // INNER CLASSES

  private class PowerResultSupplyTablePanel extends PASelectableTablePanel
  {
    protected PowerResultSupplyTablePanel(ProjectTab projTab, boolean implementSelection,
      HResource resource)
    {
      super(projTab, implementSelection, resource);
    }

    @Override
    protected HTable createTable()
    {
      m_table = new HTable(PowerResultSupplyPanel.this.m_model, PAResourceOtoP.PowerResultSupplyPanel_POWER_RESULT_SUPPLY_TABLE)
      {
        @Override
        public void paintCellUnderlay(Graphics g, Component comp, int row, int col, Rectangle cellRect)
        {
          super.paintCellUnderlay(g, comp, row, col, cellRect);


          int i = convertColumnIndexToModel(col);
          // The view row is converted to a model row and then unwrapped through any sorting
          // wrappers to the row index in m_model. Without this, a sorted table would be colored
          // from the wrong supply.
          int actualRow = TableModelWrapperUtils.getActualRowAt(this.getModel(), convertRowIndexToModel(row), PowerResultSupplyPanel.this.m_model);
          int src = PowerResultSupplyPanel.this.m_model.getSupplySrc(actualRow, i);
          PowerApi.XPowerActivitySrcType type = PowerApi.XPowerActivitySrcType.getType(src);
          Graphics2D g2d = (Graphics2D)g.create();
          // In model column 2, the supply named vccint (matched regardless of case) is painted red
          // when the model reports that the maximum current is exceeded; otherwise it gets its
          // source color.
          if (i == 2)
          {
            if (PowerResultSupplyPanel.this.m_model.getSupplyName(actualRow).equalsIgnoreCase("vccint") && PowerResultSupplyPanel.this.m_model.isMaxCurrentExceeded())
            {
              g2d.setColor(Color.red);
            }
            else
              g2d.setColor(type.getColor());
          }
          else
          {
            g2d.setColor(type.getColor());
          }
          
          // The fill goes into the underlay, so the cell content rendered afterward stays on top
          // of the color.
          g2d.fillRect(cellRect.x, cellRect.y, cellRect.width, cellRect.height);
          g2d.dispose();
        }
        
        

        @Override
        public TableCellRenderer createTableColumnCellRenderer(final int columnIndex)
        {
          // Every column except column 0 gets a PowerSupplyCellRenderer built over the same model.
          if (columnIndex != 0)
          {
            return new PowerSupplyCellRenderer(PowerResultSupplyPanel.this.m_model);
          }
          else
          {
            return super.createTableColumnCellRenderer(columnIndex);
          }
        }
      };

      m_table.setShowNegativeValuesInRed(true);
      m_table.setSortable(true);
      m_table.sizeAllColumns();

      return m_table;
    }

    @Override
    public Selectable getObject(int rowIdx)
    {
      // Rows here map to no selectable design object, so null is returned for every index.
      return null;
    }

    /**
     * Left empty because the rows come from m_model rather than from an object iterator.
     */
    @Override
    protected void initSelectableTable(Iterator<? extends Object> objIter)
    {
    }

  }

}
