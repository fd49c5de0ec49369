/*
 * Builds a utilization view from a summary stored as an encoded protobuf. getUtilizationSummaryGPB
 * fetches the encoded string for a file name through UtilResultsMgr and decodes it, and
 * ResourceUsageGadget chart and table models are built from the result. The chart draws horizontal
 * bars with a tooltip taken from the same summary, and the table comes from
 * ResourceUsageGadget.createTable. In tabbed mode the two sit behind Graph and Table tabs;
 * otherwise they share one grid. If no summary can be read the panel stays empty, and while
 * displayed it listens to PlanAhead events to refresh its tab background.
 */
package ui.views.summary.utilization.project;

import com.google.protobuf.Message;
import com.jidesoft.chart.Chart;
import com.jidesoft.chart.Orientation;
import com.jidesoft.chart.annotation.AutoPositionedLabel;
import com.jidesoft.chart.axis.Axis;
import com.jidesoft.chart.axis.CategoryAxis;
import com.jidesoft.chart.style.ChartStyle;
import com.jidesoft.range.NumericRange;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;

import javax.swing.JPanel;

import ui.PlanAhead;
import ui.data.common.protobuf.HProtobufUtils;
import ui.data.reports.UtilResultsMgr;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.couples.Pair;
import ui.utils.file.HFileUtils;
import ui.utils.jide.table.HTable;
import ui.utils.jide.tip.HToolTip;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.summary.BaseGadgetPane;
import ui.views.summary.utilization.gadget.ResourceUsageGadget;
import ui.views.summary.utilization.protobuf.ProjectSummaryUtilization;

/**
 * Panel that shows a project summary for utilization
 *
 */
public class ProjectSummaryUtilizationPanel extends JPanel implements HEventListener {

  /**
   * Null when the file gave no readable summary or the no-argument constructor was used; the
   * tooltip callback reads it on every hover.
   */
  private ProjectSummaryUtilization.UtilizationSummary m_utilSummaryGPB;
  private GridPanel m_chartGP = null;
  private GridPanel m_tableGP = null;
  private HTable m_table = null;
  /**
   * Picks implemented versus estimated wording for the value axis, and is also passed to the table
   * model and the tooltip builder.
   */
  private boolean m_isImpl;
  /**
   * Read when the chart is created, so any change must happen before _createEstimationChart runs.
   */
  private int m_chartWidth = 200; // Initial width, can be overridden
  /**
   * Only set in tabbed mode, which is why handleEvent checks it for null.
   */
  private HTabbedPane m_tabbedPane;

  public ProjectSummaryUtilizationPanel(File file, boolean isImpl, boolean isTabbed) {
    // Resolves the file to its canonical path and delegates to the string constructor.
    this(HFileUtils.getCanonicalPath(file), isImpl, isTabbed);
  }

  public ProjectSummaryUtilizationPanel(String fileName, boolean isImpl, boolean isTabbed ) {
    super(new BorderLayout());

    m_isImpl = isImpl;
    _init ( fileName, isTabbed );
    setOpaque ( false );
  }

  /**
   * Builds no content and keeps the default layout; getChart and getTable can still create parts
   * from models passed in.
   */
  public ProjectSummaryUtilizationPanel() {
    m_utilSummaryGPB = null;
    m_isImpl = true;
  }

  public HTable getTable() {
    return m_table;
  }

  private void _init(String fileName, boolean isTabbed) { 

    m_utilSummaryGPB = getUtilizationSummaryGPB(fileName);
    // No summary: the panel stays empty and m_chartGP, m_tableGP and m_table remain null.
    if (m_utilSummaryGPB == null)
      return;
    
    if ( !isTabbed ) {
      // The untabbed layout shows chart and table together, so the chart is widened to a scaled
      // 500 before it is created; tabbed mode keeps the 200 default.
      setChartWidth(SwingUtils.scaleSize(500.0F));
    }
    m_chartGP = _createEstimationChart (new ResourceUsageGadget.ResourceChartModel( m_utilSummaryGPB ));
    m_tableGP = _createEstimationTable (new ResourceUsageGadget.ResourceTableModel( m_utilSummaryGPB, m_isImpl ));
     
    if ( isTabbed ) {
      add ( _buildTabbedPane(), BorderLayout.CENTER);
    } else {
      add ( _buildGridPanel(), BorderLayout.CENTER);
    }
  } // _init()

  
  private Component _buildTabbedPane() {
   
    // The tab strip is placed in a top row and tabContentHolder below it shows the component of
    // the selected tab.
    m_tabbedPane = new HTabbedPane(PAResourceOtoP.ProjectSummaryUtilizationPanel_PROJECT_SUMMARY_UTILIZATION_PANEL_TABBED) {
      @Override
      public Insets getInsets() {
        return SwingUtils.createEmptyInsets();
      }
    };
    m_tabbedPane.disableScrollSelectedTabOnMouseWheel();
    HPanel tabContentHolder = BaseGadgetPane.setupTabbedPaneAndHolder(m_tabbedPane);
    if ( HSystem.upgradeLookAndFeel() ) {
      m_tabbedPane.setTabShape(3);
      m_tabbedPane.setContentBorderInsets(new Insets(0,0,0,0));
    }
    m_tabbedPane.setBackground(HColorUtils.getGadgetBackground());
    
    BaseGadgetPane.addToTabbedPane(tabContentHolder, m_tabbedPane, "Graph", m_chartGP, PAResourceOtoP.ProjectSummaryUtilizationPanel_GRAPH); 
    BaseGadgetPane.addToTabbedPane(tabContentHolder, m_tabbedPane, "Table", m_tableGP, PAResourceOtoP.ProjectSummaryUtilizationPanel_TABLE);

    m_tabbedPane.setPreferredSize(new Dimension(BaseGadgetPane.getTabbedPanePreferredWidth(m_tabbedPane), m_tabbedPane.getPreferredSize().height));

    HPanel panel = new HPanel(new BorderLayout());
    panel.setOpaque(false);

    HPanel top = new HPanel(new BorderLayout());
    top.setOpaque(false);
    // Under the upgraded look the strip sits at the left inside a line border; otherwise it is
    // aligned to the right.
    if ( HSystem.upgradeLookAndFeel() ) {
      top.setBorder(HBorderUtils.createLineBorder());
      top.add(m_tabbedPane, BorderLayout.WEST);
    } else {
      top.add(m_tabbedPane, BorderLayout.EAST);
    }
    panel.add(top, BorderLayout.NORTH);
    panel.add(tabContentHolder, BorderLayout.CENTER);
    
    return panel;
  }

  private Component _buildGridPanel () {
    GridPanel gridPanel = new GridPanel(null, new Insets ( 3,3,3,3 ));
    gridPanel.setOpaque ( false );
    
    gridPanel.addComponent ( 0, 0, m_chartGP, true );
    gridPanel.addComponent ( 0, 1, m_tableGP, true );

    return gridPanel;
  }

  
  private GridPanel _createEstimationChart (ResourceUsageGadget.ResourceChartModel model ) {
    GridPanel panel = new GridPanel(false, new Insets(3,3,3,3));
    panel.setOpaque ( false );

    // Create chart, override its color management methods with our own
    // so it stays neutral
    final Chart chart = new Chart() {
      @Override
      public void updateUI() {
        super.updateUI();
        if (HSystem.upgradeLookAndFeel()) {
          setGridColor(HColorUtils.getChartGridColor());
          setBackground(HColorUtils.getGadgetBackground());
          setChartBackground(HColorUtils.getGadgetBackground());
        }
      }
      @Override
      public Color getGridColor() {
        return HColorUtils.getChartGridColor();
      }
    };
    if ( HSystem.upgradeLookAndFeel() ) {
      chart.setBackground(HColorUtils.getGadgetBackground());
      chart.setChartBackground(HColorUtils.getGadgetBackground());
    }
    chart.setModel(model);
    chart.setShadowVisible(false);
    if ( !HSystem.upgradeLookAndFeel() ) {
      chart.setChartBackground(HColorUtils.getTaskBackgroundColor());
    }
    chart.setAnimateOnShow(false); 
    
    chart.setHorizontalGridLinesVisible(false);
    chart.setBarGap(ResourceUsageGadget.BARGAP);
    chart.setOpaque(false);
    chart.setRolloverEnabled(false);

    // X-Axis is categories of resources
    CategoryAxis xAxis = new CategoryAxis<ResourceUsageGadget.ResourceBar>(model.getRanges()) {
      // Each axis color getter returns theme colors under the upgraded look and the stock color
      // otherwise, so colors are chosen at paint time.
      @Override
      public Color getTickColor() {
        if ( HSystem.upgradeLookAndFeel() ) {
          return HColorUtils.getChartTickColor();
        } else {
        return super.getTickColor();
        }
      }

      @Override
      public Color getAxisColor() {
        if ( HSystem.upgradeLookAndFeel() ) {
          return HColorUtils.getChartTickColor();
        } else {
        return super.getAxisColor();
        }
      }

      @Override
      public Color getTickLabelColor() {
        if ( HSystem.upgradeLookAndFeel() ) {
          return HColorUtils.getLabelForeground();
        } else {
        return super.getTickLabelColor();
        }
      }
    };
    // Axis keeps its label in an AutoPositionedLabel object rather than a plain string
    xAxis.setLabel(new AutoPositionedLabel(""));
    // Bars are horizontal, so the resource categories run along the chart's Y axis and the numeric
    // percentage axis built next becomes the X axis, despite the variable names.
    chart.setYAxis(xAxis);

    // Y-Axis

    Axis yAxis = new Axis ( new NumericRange(0,model.getHighestRatio() > 200 ? (model.getHighestRatio()+(model.getHighestRatio()/8)) : model.getHighestRatio() + 25) ) {
      @Override
      public Color getTickColor() {
        if ( HSystem.upgradeLookAndFeel() ) {
          return HColorUtils.getChartTickColor();
        } else {
        return super.getTickColor();
        }
      }

      @Override
      public Color getAxisColor() {
        if ( HSystem.upgradeLookAndFeel() ) {
          return HColorUtils.getChartTickColor();
        } else {
        return super.getAxisColor();
        }
      }

      @Override
      public Color getTickLabelColor() {
        if ( HSystem.upgradeLookAndFeel() ) {
          return HColorUtils.getLabelForeground();
        } else {
        return super.getTickLabelColor();
        }
      }
    };
    String text = m_isImpl ? "Utilization (%)" : "Estimated Utilization (%)";
    yAxis.setLabel(new AutoPositionedLabel(text));
    // The numeric range starts at 0 and leaves room past the highest ratio: above 200 it adds an
    // eighth, so 240 gives 270; otherwise it adds 25, so 80 gives 105.
    chart.setXAxis(yAxis);
    if ( HSystem.upgradeLookAndFeel() ) {
      chart.setGridColor(HColorUtils.getChartGridColor());
      yAxis.setAxisColor(HColorUtils.getChartTickColor());
      xAxis.setAxisColor(HColorUtils.getChartTickColor());
      yAxis.setTickColor(HColorUtils.getChartTickColor());
      xAxis.setTickColor(HColorUtils.getChartTickColor());
      xAxis.setTickLabelColor(HColorUtils.getLabelForeground());
      yAxis.setTickLabelColor(HColorUtils.getLabelForeground());
    }


    // Create the styles for each model so the chart display
    // properly sets the colors on the bars
    ChartStyle style = new ChartStyle();
    // Only bars are drawn, laid horizontally with the shared bar width from ResourceUsageGadget.
    style.setLinesVisible(false);
    style.setBarsVisible(true);
    style.setPointsVisible(false);
    style.setBarOrientation(Orientation.horizontal);
    style.setBarWidth ( ResourceUsageGadget.BARHEIGHT );
    chart.setStyle( model, style );

    // Highlight style for each resource bar
    for ( ResourceUsageGadget.ResourceBar rb : model.getRanges().getPossibleValues() ) {
      // Each resource bar's highlight gets a bar-only style in that bar's own color, so bars are
      // colored per resource rather than by the single model style.
      chart.setHighlightStyle( rb.getHighlight(),
                               new ChartStyle(rb.getColor(),false, false,true));
    }

    // add tooltip support so rolling over a chart point
    // puts up the usage details from the protobuf
    HToolTip tooltip = new HToolTip(chart, new HToolTip.HToolTipCallBack () {
      @Override
      public Component getUpdatedComponent() {
        // The tooltip content is built anew on every request from the chart point under the mouse,
        // this panel's summary and m_isImpl.
        return ResourceUsageGadget.buildToolTip(chart.getCurrentChartPoint(),
                                                m_utilSummaryGPB, m_isImpl);
      }
    });
    tooltip.setSensitiveToMove(true);
                         
    // Set the size for the chart
    JPanel chartPanel = new JPanel(new BorderLayout());
    chartPanel.setOpaque(false);

    // Each row gets 5 pixels plus the shared gap, with one extra row for the zero line and 90 as a
    // floor: 4 points give 5 * (5 + BARGAP), and 90 wins whenever that is smaller.
    int rangeSize = 5;
    int pointCount = model.getPointCount() + 1; // For 0-line
    int height = Math.max (90, pointCount * (rangeSize + ResourceUsageGadget.BARGAP) );
    chartPanel.setPreferredSize ( new Dimension ( m_chartWidth, height + 15 ) ); // 15 for the title area
    chartPanel.add ( chart, BorderLayout.CENTER );

    panel.addComponent(0,0,chartPanel,true);

    return panel;

  } // _createEstimationChart()

  private GridPanel _createEstimationTable (ResourceUsageGadget.ResourceTableModel model ) {
    GridPanel panel = new GridPanel(!HSystem.upgradeLookAndFeel());
    panel.setOpaque ( false );

    // createTable returns the wrapping panel, which is shown, and the HTable, which is kept in
    // m_table for getTable(); every call, including through getTable(model), replaces m_table.
    Pair<JPanel,HTable> tablePair = ResourceUsageGadget.createTable(model, PAResourceOtoP.ProjectSummaryUtilizationPanel_PROJECT_SUMMARY_UTILIZATION_TABLE);
    panel.addComponent(0,0,tablePair.getFirst(),true);
    m_table = tablePair.getObj2();

    return panel;
  }
  
  /** Initial size of a chart */
  public void setChartWidth(int width) {
    m_chartWidth = width;
  }

  /** Given a model with all properties set, create a chart panel
   * 
   * @param model
   * @return GridPanel chart gridPanel
   */
  public GridPanel getChart (ResourceUsageGadget.ResourceChartModel model ) {
    // The chart uses this panel's current m_chartWidth and m_isImpl, and its tooltip reads this
    // panel's m_utilSummaryGPB rather than the given model.
    return _createEstimationChart(model);
  }

  /** Given a model with all properties set,
   * create the table to hold the project estimation information
   * 
   * @return return the table that holds rendered project info
   */
  public GridPanel getTable (ResourceUsageGadget.ResourceTableModel model) {
    return _createEstimationTable(model);
  }

  @Override
  public Insets getInsets() {
    // Empty insets let the content reach the panel edges.
    return SwingUtils.createEmptyInsets();
  }

  /**
   * Static, so a summary can be decoded without building a panel; returns null when the encoded
   * string fails Strings.isValid or the bytes cannot be parsed.
   */
  public static ProjectSummaryUtilization.UtilizationSummary getUtilizationSummaryGPB(String filename) {
    String encodedUtilizationString = UtilResultsMgr.getUtilizationSummaryProtobuf(filename);
    if (!Strings.isValid(encodedUtilizationString)) {
      return null;
    }

    Message.Builder builder = ProjectSummaryUtilization.UtilizationSummary.newBuilder();
    byte [] outBuf = HProtobufUtils.decodeMessage(encodedUtilizationString);
    // A parse failure surfaces as IOException, which protobuf's InvalidProtocolBufferException
    // extends, and is logged through HSystem.debug before null is returned.
    try {
      // Leave out the trailing byte of the decoded buffer
      ProjectSummaryUtilization.UtilizationSummary utilSummaryGPB
          = (ProjectSummaryUtilization.UtilizationSummary)builder.mergeFrom(outBuf, 0, outBuf.length-1).build();
      return utilSummaryGPB;
    } catch (IOException e) {
      HSystem.debug(e);
      return null;
    }
  }

  @Override
  public void addNotify() {
    super.addNotify();
    // Listen for events while displayed so the tab background can be refreshed
    PlanAhead.sharedInstance().addEventListener(this);
  }

  @Override
  public void removeNotify() {
    super.removeNotify();
    // Paired with addNotify so PlanAhead stops holding this panel once it leaves the displayed
    // hierarchy.
    PlanAhead.sharedInstance().removeEventListener(this);
  }

  @Override
  public void handleEvent(HEvent event) {
    // Only type 247 events are handled, by reapplying the gadget background to the tab strip; in
    // untabbed mode nothing happens.
    if ( event.getType() == 247 ) {
      if ( m_tabbedPane != null ) {
        m_tabbedPane.setBackground(HColorUtils.getGadgetBackground());
      }
    }
  }

}
