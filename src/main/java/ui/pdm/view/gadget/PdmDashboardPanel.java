/*
 * Dashboard panel that routes the add-chart action to a PDM button command tied to the parent id
 * given at construction.
 */
package ui.pdm.view.gadget;

import ui.generic.dashboard.HGenericDashboardPanel;
import ui.generic.protobuf.chart.HGenericChart;
import ui.pdm.cmd.handler.PdmGenericButtonSelectedHandler;
import ui.views.BaseTab;

public class PdmDashboardPanel extends HGenericDashboardPanel {
	private BaseTab m_baseTab;
	private long m_parentId;
 	
	public PdmDashboardPanel(HGenericChart.GenericDashboard dashboardData, BaseTab tab, long parentId) {
        super(dashboardData);
        
        m_baseTab = tab;
        m_parentId = parentId;
    }

	@Override
	protected void handleAddChart() {
    	// The id joins a fixed prefix and the parent id, so parent 42 gives ADD_CHART_42.
    	String makeButtonId = "ADD_CHART_" + m_parentId;   
    	PdmGenericButtonSelectedHandler buttonHandler = 
    			new PdmGenericButtonSelectedHandler(m_baseTab, "Add Chart", m_parentId, makeButtonId);
    	buttonHandler.runCommand(); 
    }
	
}
