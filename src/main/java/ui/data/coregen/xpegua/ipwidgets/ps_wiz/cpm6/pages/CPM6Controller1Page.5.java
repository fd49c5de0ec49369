package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreXguiTableModel;
import ui.utils.grid.ColumnInfo;

/**
 * Page that builds the table models for controller 1. Every non-label cell is read by name through
 * getCPM6Param when the model is built.
 */
public class CPM6Controller1Page extends SubcoreXguiBasePage {

	
	/**
	 * Table model with five String columns. Each ColumnInfo index must match the second index used
	 * in _inittbl_ctrl1_sriovTableModel, or headers and data will not line up.
	 */
	private static class tbl_ctrl1_sriovTableModel extends SubcoreXguiTableModel {

		/**
		 * cellInfo is indexed [row][column] and must have exactly the five columns declared in
		 * addColumnInfo.
		 */
		public tbl_ctrl1_sriovTableModel(Object[][] cellInfo) { 
			super(cellInfo); 
		}
		@Override
		protected void addColumnInfo() {
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "VF" ));	
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Device ID" ));					
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Number of VFs" ));	
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "First VF Offset" ));	
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Supported Page sizes" ));					
		}	
	}
	
	/**
	 * Builds the 8 x 5 grid with one row per VFG 0 to 7. Column 0 is a fixed label and columns 1
	 * to 4 are parameter values.
	 */
	private tbl_ctrl1_sriovTableModel _inittbl_ctrl1_sriovTableModel() {
		// Eight rows and five columns. Changing either size means changing the labels, the
		// parameter loops and addColumnInfo together.
		Object cellInfo[][] = new Object[8][5];
		cellInfo[0][0] = "VFG 0"; cellInfo[1][0] = "VFG 1"; cellInfo[2][0] = "VFG 2"; cellInfo[3][0] = "VFG 3";
		cellInfo[4][0] = "VFG 4";cellInfo[5][0] = "VFG 5"; cellInfo[6][0] = "VFG 6"; cellInfo[7][0] = "VFG 7";
		
		// Row n always reads the VFG n parameter, so row order must stay in step with the label in
		// column 0.
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_VFG0_DEV_ID" ); cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_VFG1_DEV_ID" );
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_VFG2_DEV_ID" ); cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_VFG3_DEV_ID" );
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_VFG4_DEV_ID" ); cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_VFG5_DEV_ID" );
		cellInfo[6][1] = getCPM6Param("CPM6_CTRL1_VFG6_DEV_ID" ); cellInfo[7][1] = getCPM6Param("CPM6_CTRL1_VFG7_DEV_ID" );

		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_VFG0_TOTAL_VFS" ); cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_VFG1_TOTAL_VFS" );
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_VFG2_TOTAL_VFS" ); cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_VFG3_TOTAL_VFS" );
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_VFG4_TOTAL_VFS" ); cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_VFG5_TOTAL_VFS" );
		cellInfo[6][2] = getCPM6Param("CPM6_CTRL1_VFG6_TOTAL_VFS" ); cellInfo[7][2] = getCPM6Param("CPM6_CTRL1_VFG7_TOTAL_VFS" );
		
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_VFG0_FIRST_VF_OFFSET" ); cellInfo[1][3] = getCPM6Param("CPM6_CTRL1_VFG1_FIRST_VF_OFFSET" );
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_VFG2_FIRST_VF_OFFSET" ); cellInfo[3][3] = getCPM6Param("CPM6_CTRL1_VFG3_FIRST_VF_OFFSET" );
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_VFG4_FIRST_VF_OFFSET" ); cellInfo[5][3] = getCPM6Param("CPM6_CTRL1_VFG5_FIRST_VF_OFFSET" );
		cellInfo[6][3] = getCPM6Param("CPM6_CTRL1_VFG6_FIRST_VF_OFFSET" ); cellInfo[7][3] = getCPM6Param("CPM6_CTRL1_VFG7_FIRST_VF_OFFSET" );
		
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_VFG0_SUPPORTED_PAGE_SIZE" ); cellInfo[1][4] = getCPM6Param("CPM6_CTRL1_VFG1_SUPPORTED_PAGE_SIZE" );
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_VFG2_SUPPORTED_PAGE_SIZE" ); cellInfo[3][4] = getCPM6Param("CPM6_CTRL1_VFG3_SUPPORTED_PAGE_SIZE" );
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_VFG4_SUPPORTED_PAGE_SIZE" ); cellInfo[5][4] = getCPM6Param("CPM6_CTRL1_VFG5_SUPPORTED_PAGE_SIZE" );
		cellInfo[6][4] = getCPM6Param("CPM6_CTRL1_VFG6_SUPPORTED_PAGE_SIZE" ); cellInfo[7][4] = getCPM6Param("CPM6_CTRL1_VFG7_SUPPORTED_PAGE_SIZE" );

		return new tbl_ctrl1_sriovTableModel(cellInfo);
	}

	/**
	 * Builds the 6 x 8 BAR grid for VFG0. There is one row per BAR 0 to 5. The columns are label,
	 * EN, TYPE, 64BIT, PREFETCHABLE, SIZE, SCALE and AXCACHE.
	 */
	private tbl_ctrl1_vfg0_barsTableModel _inittbl_ctrl1_vfg0_barsTableModel() {
		// Eight columns: 0 is the label and 1 to 7 hold the per-BAR parameters in the order set
		// below.
		Object cellInfo[][] = new Object[6][8];
		cellInfo[0][0] = "BAR 0"; cellInfo[1][0] = "BAR 1"; cellInfo[2][0] = "BAR 2"; cellInfo[3][0] = "BAR 3";
		cellInfo[4][0] = "BAR 4"; cellInfo[5][0] = "BAR 5";
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_EN" ); cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR1_EN" );
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_EN" ); cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR3_EN" );
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_EN" ); cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR5_EN" );
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_TYPE" ); cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR1_TYPE" );
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_TYPE" ); cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR3_TYPE" );
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_TYPE" ); cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR5_TYPE" );
		// Only rows 0, 2 and 4 get 64BIT and PREFETCHABLE values. In rows 1, 3 and 5 those two
		// columns stay null, so anything reading the grid sees null there.
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_64BIT" );
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_64BIT" );
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_64BIT" );
		
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_PREFETCHABLE" );
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_PREFETCHABLE" );
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_PREFETCHABLE" );

		// SIZE, SCALE and AXCACHE are filled for all six BARs, unlike columns 3 and 4.
		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_SIZE" ); cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR1_SIZE" );
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_SIZE" ); cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR3_SIZE" );
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_SIZE" ); cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR5_SIZE" );
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_SCALE" ); cellInfo[1][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR1_SCALE" );
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_SCALE" ); cellInfo[3][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR3_SCALE" );
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_SCALE" ); cellInfo[5][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR5_SCALE" );		
		cellInfo[0][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_AXCACHE" ); cellInfo[1][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR1_AXCACHE" );
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_AXCACHE" ); cellInfo[3][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR3_AXCACHE" );
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_AXCACHE" ); cellInfo[5][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR5_AXCACHE" );		

		return new tbl_ctrl1_vfg0_barsTableModel(cellInfo);
	}
	
	/**
	 * Same layout as the VFG0 BAR grid. Only the VFG index in each parameter name differs, so a
	 * layout change has to be repeated in every VFG variant.
	 */
	private tbl_ctrl1_vfg1_barsTableModel _inittbl_ctrl1_vfg1_barsTableModel() {
		Object cellInfo[][] = new Object[6][8];
		cellInfo[0][0] = "BAR 0"; cellInfo[1][0] = "BAR 1"; cellInfo[2][0] = "BAR 2"; cellInfo[3][0] = "BAR 3";
		cellInfo[4][0] = "BAR 4"; cellInfo[5][0] = "BAR 5";
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_EN" ); cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR1_EN" );
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_EN" ); cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR3_EN" );
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_EN" ); cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR5_EN" );
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_TYPE" ); cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR1_TYPE" );
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_TYPE" ); cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR3_TYPE" );
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_TYPE" ); cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR5_TYPE" );
		// As for VFG0, odd BAR rows leave the 64BIT and PREFETCHABLE cells null.
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_64BIT" );
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_64BIT" );
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_64BIT" );
		
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_PREFETCHABLE" );
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_PREFETCHABLE" );
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_PREFETCHABLE" );

		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_SIZE" ); cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR1_SIZE" );
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_SIZE" ); cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR3_SIZE" );
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_SIZE" ); cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR5_SIZE" );
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_SCALE" ); cellInfo[1][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR1_SCALE" );
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_SCALE" ); cellInfo[3][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR3_SCALE" );
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_SCALE" ); cellInfo[5][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR5_SCALE" );		
		
		cellInfo[0][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_AXCACHE" ); cellInfo[1][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR1_AXCACHE" );
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_AXCACHE" ); cellInfo[3][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR3_AXCACHE" );
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_AXCACHE" ); cellInfo[5][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR5_AXCACHE" );		
		
		return new tbl_ctrl1_vfg1_barsTableModel(cellInfo);
	}
	
	/**
	 * Same layout as the VFG0 and VFG1 BAR grids, reading the VFG2 parameters.
	 */
	private tbl_ctrl1_vfg2_barsTableModel _inittbl_ctrl1_vfg2_barsTableModel() {
		Object cellInfo[][] = new Object[6][8];
		cellInfo[0][0] = "BAR 0"; cellInfo[1][0] = "BAR 1"; cellInfo[2][0] = "BAR 2"; cellInfo[3][0] = "BAR 3";
		cellInfo[4][0] = "BAR 4"; cellInfo[5][0] = "BAR 5";
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_EN" ); cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR1_EN" );
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_EN" ); cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR3_EN" );
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_EN" ); cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR5_EN" );
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_TYPE" ); cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR1_TYPE" );
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_TYPE" ); cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR3_TYPE" );
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_TYPE" ); cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR5_TYPE" );
		// As for the other VFGs, odd BAR rows leave the 64BIT and PREFETCHABLE cells null.
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_64BIT" );
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_64BIT" );
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_64BIT" );
		
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_PREFETCHABLE" );
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_PREFETCHABLE" );
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_PREFETCHABLE" );

		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_SIZE" ); cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR1_SIZE" );
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_SIZE" ); cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR3_SIZE" );
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_SIZE" ); cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR5_SIZE" );
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_SCALE" ); cellInfo[1][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR1_SCALE" );
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_SCALE" ); cellInfo[3][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR3_SCALE" );
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_SCALE" ); cellInfo[5][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR5_SCALE" );		

		cellInfo[0][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_AXCACHE" ); cellInfo[1][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR1_AXCACHE" );
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_AXCACHE" ); cellInfo[3][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR3_AXCACHE" );
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_AXCACHE" ); cellInfo[5][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR5_AXCACHE" );		

		return new tbl_ctrl1_vfg2_barsTableModel(cellInfo);
	}


	
}
