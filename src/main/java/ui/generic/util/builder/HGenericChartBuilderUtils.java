package ui.generic.util.builder;

import com.jidesoft.chart.Chart;
import com.jidesoft.chart.Orientation;
import com.jidesoft.chart.model.ChartModel;
import com.jidesoft.chart.model.Chartable;
import com.jidesoft.chart.style.ChartStyle;
import com.jidesoft.range.Category;
import com.jidesoft.range.Positionable;

import ui.generic.protobuf.chart.HGenericChart;
import ui.generic.protobuf.chart.HGenericChart.GenericChartEnums.ChartType;
import ui.resource.utils.HResourceUtils;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * Static helpers that build GenericChart protobuf builders, either from plain values or by reading
 * an existing JIDE Chart. Callers receive builders, not built messages, so they can still add
 * fields before building.
 */
public class HGenericChartBuilderUtils {
  
  /**
   * Static builder for creating GenericChart messages
   * 
   * @param chartType The chart type (BAR, STACKED_BAR, LINE)
   * @param title The chart title
   * @param xAxisTitle The x-axis title
   * @param yAxisTitle The y-axis title
   * @return GenericChart.Builder The GenericChart Protobuf Builder
   */
  public static HGenericChart.GenericChart.Builder createGenericChart(HGenericChart.GenericChartEnums.ChartType chartType, 
        String title, String xAxisTitle, String yAxisTitle) {
    
    HGenericChart.GenericChart.Builder chartBuilder = HGenericChart.GenericChart.newBuilder();
    
    // The type is always set. The titles are set only when Strings.isValid accepts them; otherwise
    // those fields keep their protobuf defaults.
    chartBuilder.setType(chartType);
    if (Strings.isValid(title)) {
      chartBuilder.setTitle(title);
    }
    if (Strings.isValid(xAxisTitle)) {
      chartBuilder.setXAxisTitle(xAxisTitle);
    }
    if (Strings.isValid(yAxisTitle)) {
      chartBuilder.setYAxisTitle(yAxisTitle);
    }
    
    return chartBuilder;
  }
  
  /**
   * Static builder for creating GenericChartSeries messages
   * 
   * @param title The series title
   * @return GenericChartSeries.Builder The GenericChartSeries Protobuf Builder
   */
  public static HGenericChart.GenericChartSeries.Builder createGenericChartSeriesBuilder(String title) {
    HGenericChart.GenericChartSeries.Builder chartSeriesBuilder = HGenericChart.GenericChartSeries.newBuilder();
    
    // A title that Strings.isValid rejects leaves the series title field unset.
    if (Strings.isValid(title)) {
      chartSeriesBuilder.setTitle(title);
    }
    
    return chartSeriesBuilder;
  }
  
  /**
   * Static builder for creating GenericBarChartPoint messages
   * 
   * @param xLabel The value (or label) in the x domain
   * @param y The value in the y domain
   * @param color The RGB value
   * @return GenericBarChartPoint.Builder The GenericBarChartPoint Protobuf Builder
   */
  public static HGenericChart.GenericBarChartPoint.Builder createGenericBarChartPointBuilder(String xLabel, double y, 
                                                                                             Integer color) {    
    HGenericChart.GenericBarChartPoint.Builder chartPointBuilder = HGenericChart.GenericBarChartPoint.newBuilder();
    
    // A null color leaves the color field unset, so a receiver can tell "no color" apart from any
    // RGB value.
    if (color != null) {
      chartPointBuilder.setColor(color.intValue());
    }
    
    if (Strings.isValid(xLabel)) {
      chartPointBuilder.setXLabel(xLabel);
    }
    
    chartPointBuilder.setY(y);
    
    return chartPointBuilder;
  }
  
  /**
   * Static method for creating a Builder from an existing JIDE Chart
   * 
   * @param ownerUid The chart's drawing component UID string
   * @param ownerHashCode The chart's drawing component hashCode
   * @param chart The JIDE chart
   * @return GenericChart.Builder The Builder for GenericChart messages
   */
  public static HGenericChart.GenericChart.Builder createChartBuilder(String ownerUid, 
                                                                      int ownerHashCode, 
                                                                      Chart chart) {
    
    // A missing chart title or axis label becomes null here, and createGenericChart then skips
    // that field.
    String title = (chart.getTitle() != null) ? chart.getTitle().toString() : null;
    String xAxisTitle = (chart.getXAxis().getLabel() != null) ? chart.getXAxis().getLabel().getLabel() : null;
    String yAxisTitle = (chart.getYAxis().getLabel() != null) ? chart.getYAxis().getLabel().getLabel() : null;
      
    // Only the style of the primary model decides the chart type and bar orientation.
    ChartStyle chartStyle = chart.getStyle(chart.getModel());
    
    // Default as a BAR plot (can determine if LINE plot using JIDE's ChartStyle)
    ChartType chartType = ChartType.BAR;
    // The stacked check runs first, so several models with bars visible give STACKED_BAR even if
    // lines are visible too. A single model with lines visible gives LINE, and anything else stays
    // BAR.
    if (chart.getModels().size() > 1 && chartStyle.isBarsVisible()) { // STACKED BAR plot
      chartType = ChartType.STACKED_BAR;
    }
    else if (chartStyle.isLinesVisible()) {
      chartType = ChartType.LINE;
    }
    
    HGenericChart.GenericChart.Builder chartBuilder = createGenericChart(chartType, title, xAxisTitle, yAxisTitle);
    
    if (Strings.isValid(ownerUid)) {
      chartBuilder.setOwnerUid(ownerUid);
    }
    
    // Set this Builder's UI properties for tracking
    chartBuilder.setUidStr(SwingUtils.getComponentName(chartBuilder));
    chartBuilder.setOwnerHashCode(ownerHashCode);
    
    chartBuilder.setHashCode(chart.hashCode());
    
    boolean isChartTypeBar = (chartType == ChartType.BAR || chartType == ChartType.STACKED_BAR);
    
    // Orientation is only written for bar types, so LINE charts leave it unset.
    if (isChartTypeBar) {
      
      Orientation barOrientation = chartStyle.getBarOrientation();
      chartBuilder.setIsHorizontalOrientation(barOrientation == com.jidesoft.chart.Orientation.horizontal);
    }
    
    for (ChartModel chartModel : chart.getModels()) {
      
      HGenericChart.GenericChartSeries.Builder chartSeries = createGenericChartSeriesBuilder(chartModel.getName());
      
      // Every point is stored as a bar point, whatever chart type was chosen above.
      for (int i = 0; i < chartModel.getPointCount(); ++i) {
        
        Chartable point = chartModel.getPoint(i);
        // If neither axis value is a Category, the point keeps this empty label and a value of 0.
        String pointLabel = "";
        double pointValue = 0;
        
        Positionable x = point.getX();
        Positionable y = point.getY();
        
        if (x instanceof Category) {
          pointLabel = ((Category) x).getName();
          pointValue = y.position();
        }
        
        // This check runs after the x check, so when both axes are categories the y category name
        // wins and the value comes from x.position().
        if (y instanceof Category) {
          pointLabel = ((Category) y).getName();
          pointValue = x.position();
        }
        
        // Get the color based on the percentage
        // Green threshold is 100% or less
        int rgbColor = (pointValue > 100) ? HColorUtils.getRedBackgroundColor().getRGB()
                                          : HColorUtils.getGreenBackgroundColor().getRGB();
        
        HGenericChart.GenericBarChartPoint.Builder chartPoint = 
            createGenericBarChartPointBuilder(pointLabel,
                                              pointValue, 
                                              rgbColor);
          
        chartSeries.addBarPoints(chartPoint);
      }
      
      chartBuilder.addSeries(chartSeries);
    }
    
    // The resource name is looked up from the chart component, not from any of its models.
    String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(chart);
    
    if (Strings.isValid(resourceName)) {
      chartBuilder.setVivadoResource(resourceName);
    }
    
    return chartBuilder;
  }
  
}
