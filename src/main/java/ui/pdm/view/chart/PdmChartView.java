/*
 * Chart panel for PDM views that shows a generic chart with a scroll-pane style border and keeps a
 * reference to an associated titled panel.
 */
package ui.pdm.view.chart;

import ui.generic.chart.HGenericChartPanel;
import ui.generic.protobuf.chart.HGenericChart;
import ui.pdm.protobuf.PDM;
import ui.pdm.ui.PdmTitledPanel;
import ui.utils.swing.border.HBorderUtils;

public class PdmChartView extends HGenericChartPanel{

    private PdmTitledPanel m_titledPanel;

    //*********************************** constructors   **********************************//

    public PdmChartView(PDM.PdmChartData chartData, boolean isShowTitle){
        // Takes the generic chart out of the PDM chart data. The border is set again here, after
        // the delegated constructor has already set it.
        this (chartData.getChart(), isShowTitle);
        setBorder(HBorderUtils.createScrollPaneBorder());
    }

    public PdmChartView(HGenericChart.GenericChart chart, boolean isShowTitle){
        super(chart, isShowTitle);
        setBorder(HBorderUtils.createScrollPaneBorder());
    }

    public void setTitledPanel(PdmTitledPanel titledPanel){
        m_titledPanel=titledPanel;
    }

    public PdmTitledPanel getTitledPanel(){
        return m_titledPanel;
    }

}
