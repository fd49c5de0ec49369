/*
 * Builds a nested-grid test page inside a scrollable panel. buildContent takes the grid held by a
 * ScrollableGridPanel, places four sub-grids in it at (0,0), (1,0), (0,1) and (1,1), and returns
 * the scrollable wrapper. GRID-1 nests further, with GRID-1-1 at (0,0) and GRID-1-2 at (0,1).
 * GRID-1-2 in turn holds GRID-1-2-1 and GRID-1-2-2. Each innermost grid binds checkboxes to model
 * parameters, and GRID-4 binds a combo box.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;

public class TestDataDrivenPSWizardPage11 extends PsPmcBasePage {

	public static String PAGE_NAME = "Test Page 11";
	
	public TestDataDrivenPSWizardPage11(PsPmcDataModel dataModel) {
		super(PAGE_NAME, dataModel);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected JComponent buildContent() {
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		// Controls go into the grid owned by the scrollable panel, so they end up inside the
		// wrapper returned at the end.
		GridPanel mainGP = sgp.getGridPanel();

		GridPanel grid1 = getGridPanel("GRID-1");
		mainGP.addComponent(0, 0, grid1, false);
		int y = 0;
		GridPanel grid1_1 = getGridPanel("GRID-1-1");
		addGridComponent(grid1_1, y++,
				"CHECKBOX-1 (GRID-1-1)",
				getComponent(m_parameters.getNoCToPsNci0(), ParamType.CHECKBOX,
						(HResource) null));
		addGridComponent(grid1_1, y++,
				"CHECKBOX-2 (GRID-1-1)",
				getComponent(m_parameters.getNoCToPsCci1(), ParamType.CHECKBOX,
						(HResource) null));
		// GRID-1-1 is attached only after its rows are filled, while GRID-1 was attached to the
		// main grid before anything was added to it.
		grid1.addComponent(0, 0, grid1_1, true);
		
		GridPanel grid1_2 = getGridPanel("GRID-1-2");
		GridPanel grid1_2_1 = getGridPanel("GRID-1-2-1");
		addGridComponent(grid1_2_1, 0,
				"CHECKBOX-1 (GRID-1-2-1)",
				getComponent(m_parameters.getDdrmcHsm1ClockPort(), ParamType.CHECKBOX,
						(HResource) null), false);
		addGridComponent(grid1_2_1, 1,
				"CHECKBOX-2 (GRID-1-2-1)",
				getComponent(m_parameters.getNoCToPsNci1(), ParamType.CHECKBOX,
						(HResource) null), false);
		grid1_2.addComponent(0, 0, grid1_2_1, false);
		
		GridPanel grid1_2_2 = getGridPanel("GRID-1-2-2");
		addGridComponent(grid1_2_2, 0,
				"CHECKBOX-1 (GRID-1-2-2)",
				getComponent(m_parameters.getPsToNoCCci(), ParamType.CHECKBOX,
						(HResource) null), false);
		addGridComponent(grid1_2_2, 1,
				"CHECKBOX-2 (GRID-1-2-2)",
				getComponent(m_parameters.getRpuToNoC(), ParamType.CHECKBOX,
						(HResource) null), false);
		// This position differs from GRID-1-2-1's (0,0) only in the first coordinate, which places
		// the two grids on separate cells of GRID-1-2.
		grid1_2.addComponent(1, 0, grid1_2_2, true);
		
		grid1.addComponent(0, 1, grid1_2, true);

		GridPanel grid2 = getGridPanel("GRID-2");
		y = 0;
		addGridComponent(grid2, y++,
				"CHECKBOX-1 (GRID-2)",
				getComponent(m_parameters.getAceLite(), ParamType.CHECKBOX,
						(HResource) null), false);
		mainGP.addComponent(1, 0, grid2, true);

		GridPanel grid3 = getGridPanel("GRID-3");
		y = 0;
		addGridComponent(grid3, y++,
				"CHECKBOX-1 (GRID-3)",
				getComponent(m_parameters.getSAxiGP4(), ParamType.CHECKBOX,
						(HResource) null), false);
		mainGP.addComponent(0, 1, grid3, false);

		GridPanel grid4 = getGridPanel("GRID-4");
		addGridComponent(grid4, 0,
				"COMBOBOX-1 (GRID-4)",
				getComponent(m_parameters.getSAxiGP4DataWidth(), ParamType.COMBOBOX,
						(HResource) null), false);
		mainGP.addComponent(1, 1, grid4, true);

		// Returns the scrollable wrapper rather than mainGP; returning mainGP would leave out the
		// scroll panel.
		return sgp;
	}
}
