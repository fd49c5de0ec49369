package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreXguiTableModel;
import ui.utils.grid.ColumnInfo;

public class CPM6Controller0Page extends SubcoreXguiBasePage {

	/**
	 * Column indexes given to ColumnInfo must match the second index of the cellInfo array passed
	 * in. Here that is six columns, 0 to 5.
	 */
	private static class tbl_ctrl0_pf_idTableModel extends SubcoreXguiTableModel
	{
		public tbl_ctrl0_pf_idTableModel (Object[][] cellInfo) { 
			super (cellInfo); }

		/**
		 * Columns are registered in display order. Each index must stay below the cellInfo width,
		 * so adding a column here also means widening the array built for this table.
		 */
		protected void addColumnInfo ()	{
			// Setup column information for this table
			
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (0, String.class, "PF"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (1, String.class, "Vendor ID"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (2, String.class, "Device ID"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (3, String.class, "Revision ID"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (4, String.class, "Subsystem Vendor ID"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (5, String.class, "Subsystem ID"));

		}   // End of method addColumnInfo
		
	}

	/************************** tbl_ctrl0_pf_msix Table **************************/

	private static class tbl_ctrl0_pf_msixTableModel extends SubcoreXguiTableModel
	{
		public tbl_ctrl0_pf_msixTableModel (Object[][] cellInfo) { 
			super (cellInfo); }

		/**
		 * Same six columns as the VFG MSI-X table, except column 0, which holds the PF label.
		 */
		protected void addColumnInfo ()	{
			// Setup column information for this table
			
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (0, String.class, "PF"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (1, String.class, "Enable"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (2, String.class, "Vectors"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (3, String.class, "Table Offset"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (4, String.class, "PBA Offset"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (5, String.class, "BAR Indicator"));

		}   // End of method addColumnInfo
		
	}

	/************************** tbl_ctrl0_vfg_msix Table **************************/

	private static class tbl_ctrl0_vfg_msixTableModel extends SubcoreXguiTableModel
	{
		public tbl_ctrl0_vfg_msixTableModel (Object[][] cellInfo) { 
			super (cellInfo); }

		/**
		 * Same layout as the PF MSI-X table, except column 0, which labels a VFG instead of a PF.
		 */
		protected void addColumnInfo ()	{
			// Setup column information for this table
			
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (0, String.class, "VFG"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (1, String.class, "Enable"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (2, String.class, "Vectors"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (3, String.class, "Table Offset"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (4, String.class, "PBA Offset"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (5, String.class, "BAR Indicator"));

		}   // End of method addColumnInfo
		
	}

	/************************** tbl_ctrl0_cxl_regloc Table **************************/

	private static class tbl_ctrl0_cxl_reglocTableModel extends SubcoreXguiTableModel
	{
		public tbl_ctrl0_cxl_reglocTableModel (Object[][] cellInfo) { 
			super (cellInfo); }

		/**
		 * Four columns, indexes 0 to 3. Any cellInfo array given to this model needs at least that
		 * width.
		 */
		protected void addColumnInfo ()	{
			// Setup column information for this table
			
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (0, String.class, "No"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (1, String.class, "BAR Indicator"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (2, String.class, "Type"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (3, String.class, "Offset"));

		}   // End of method addColumnInfo
		
	}

	/************************** tbl_ctrl0_cxl_ranges Table **************************/

	private static class tbl_ctrl0_cxl_rangesTableModel extends SubcoreXguiTableModel
	{
		public tbl_ctrl0_cxl_rangesTableModel (Object[][] cellInfo) { 
			super (cellInfo); }

		/**
		 * Five columns, indexes 0 to 4. Any cellInfo array given to this model needs at least that
		 * width.
		 */
		protected void addColumnInfo ()	{
			// Setup column information for this table
			
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (0, String.class, "No"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (1, String.class, "Size"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (2, String.class, "Base"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (3, String.class, "Interleave"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (4, String.class, "Timeout"));

		}   // End of method addColumnInfo
		
	}

	/*************************** tbl_ctrl0_pf_id **************************/

	private tbl_ctrl0_pf_idTableModel _inittbl_ctrl0_pf_idTableModel() {

		// The row index equals the PF number (0 to 7). The six columns match the six columns
		// registered by tbl_ctrl0_pf_idTableModel, so the two must change together.
		Object [][] cellInfo = new Object [8][6];
		
		// Column 0 is a fixed label, not a parameter. Every other column in this table is read
		// from a per-PF CPM6 parameter.
		cellInfo[0][0] = "PF 0";
		cellInfo[1][0] = "PF 1";
		cellInfo[2][0] = "PF 2";
		cellInfo[3][0] = "PF 3";
		cellInfo[4][0] = "PF 4";
		cellInfo[5][0] = "PF 5";
		cellInfo[6][0] = "PF 6";
		cellInfo[7][0] = "PF 7";
		
		// Parameter names embed the PF number. Row n must read the PFn name, or the values land
		// against the wrong PF label.
		cellInfo[0][1] = getCPM6Param ("CPM6_CTRL0_PF0_VEND_ID");
		cellInfo[1][1] = getCPM6Param ("CPM6_CTRL0_PF1_VEND_ID");
		cellInfo[2][1] = getCPM6Param ("CPM6_CTRL0_PF2_VEND_ID");
		cellInfo[3][1] = getCPM6Param ("CPM6_CTRL0_PF3_VEND_ID");
		cellInfo[4][1] = getCPM6Param ("CPM6_CTRL0_PF4_VEND_ID");
		cellInfo[5][1] = getCPM6Param ("CPM6_CTRL0_PF5_VEND_ID");
		cellInfo[6][1] = getCPM6Param ("CPM6_CTRL0_PF6_VEND_ID");
		cellInfo[7][1] = getCPM6Param ("CPM6_CTRL0_PF7_VEND_ID");
		
		cellInfo[0][2] = getCPM6Param ("CPM6_CTRL0_PF0_DEV_ID");
		cellInfo[1][2] = getCPM6Param ("CPM6_CTRL0_PF1_DEV_ID");
		cellInfo[2][2] = getCPM6Param ("CPM6_CTRL0_PF2_DEV_ID");
		cellInfo[3][2] = getCPM6Param ("CPM6_CTRL0_PF3_DEV_ID");
		cellInfo[4][2] = getCPM6Param ("CPM6_CTRL0_PF4_DEV_ID");
		cellInfo[5][2] = getCPM6Param ("CPM6_CTRL0_PF5_DEV_ID");
		cellInfo[6][2] = getCPM6Param ("CPM6_CTRL0_PF6_DEV_ID");
		cellInfo[7][2] = getCPM6Param ("CPM6_CTRL0_PF7_DEV_ID");
		
		cellInfo[0][3] = getCPM6Param ("CPM6_CTRL0_PF0_REV_ID");
		cellInfo[1][3] = getCPM6Param ("CPM6_CTRL0_PF1_REV_ID");
		cellInfo[2][3] = getCPM6Param ("CPM6_CTRL0_PF2_REV_ID");
		cellInfo[3][3] = getCPM6Param ("CPM6_CTRL0_PF3_REV_ID");
		cellInfo[4][3] = getCPM6Param ("CPM6_CTRL0_PF4_REV_ID");
		cellInfo[5][3] = getCPM6Param ("CPM6_CTRL0_PF5_REV_ID");
		cellInfo[6][3] = getCPM6Param ("CPM6_CTRL0_PF6_REV_ID");
		cellInfo[7][3] = getCPM6Param ("CPM6_CTRL0_PF7_REV_ID");
		
		cellInfo[0][4] = getCPM6Param ("CPM6_CTRL0_PF0_SUBSYS_VEND_ID");
		cellInfo[1][4] = getCPM6Param ("CPM6_CTRL0_PF1_SUBSYS_VEND_ID");
		cellInfo[2][4] = getCPM6Param ("CPM6_CTRL0_PF2_SUBSYS_VEND_ID");
		cellInfo[3][4] = getCPM6Param ("CPM6_CTRL0_PF3_SUBSYS_VEND_ID");
		cellInfo[4][4] = getCPM6Param ("CPM6_CTRL0_PF4_SUBSYS_VEND_ID");
		cellInfo[5][4] = getCPM6Param ("CPM6_CTRL0_PF5_SUBSYS_VEND_ID");
		cellInfo[6][4] = getCPM6Param ("CPM6_CTRL0_PF6_SUBSYS_VEND_ID");
		cellInfo[7][4] = getCPM6Param ("CPM6_CTRL0_PF7_SUBSYS_VEND_ID");
		
		cellInfo[0][5] = getCPM6Param ("CPM6_CTRL0_PF0_SUBSYS_ID");
		cellInfo[1][5] = getCPM6Param ("CPM6_CTRL0_PF1_SUBSYS_ID");
		cellInfo[2][5] = getCPM6Param ("CPM6_CTRL0_PF2_SUBSYS_ID");
		cellInfo[3][5] = getCPM6Param ("CPM6_CTRL0_PF3_SUBSYS_ID");
		cellInfo[4][5] = getCPM6Param ("CPM6_CTRL0_PF4_SUBSYS_ID");
		cellInfo[5][5] = getCPM6Param ("CPM6_CTRL0_PF5_SUBSYS_ID");
		cellInfo[6][5] = getCPM6Param ("CPM6_CTRL0_PF6_SUBSYS_ID");
		cellInfo[7][5] = getCPM6Param ("CPM6_CTRL0_PF7_SUBSYS_ID");

		return (new tbl_ctrl0_pf_idTableModel (cellInfo));

	}   // End of method _inittbl_ctrl0_pf_idTableModel

	/*************************** tbl_ctrl0_class_code **************************/

	private tbl_ctrl0_class_codeTableModel _inittbl_ctrl0_class_codeTableModel() {

		// Eight PF rows by eight columns. Every cell is written, with column 0 a fixed label and
		// columns 1 to 7 read from per-PF parameters.
		Object [][] cellInfo = new Object [8][8];
		
		cellInfo[0][0] = "PF 0";
		cellInfo[1][0] = "PF 1";
		cellInfo[2][0] = "PF 2";
		cellInfo[3][0] = "PF 3";
		cellInfo[4][0] = "PF 4";
		cellInfo[5][0] = "PF 5";
		cellInfo[6][0] = "PF 6";
		cellInfo[7][0] = "PF 7";
		
		// Each column reads one parameter family for PF0 to PF7 in row order. Column 7 is the
		// combined class code, alongside its separate base, sub-class and interface parts.
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_PF0_USE_CODE_ASSISTANT");
		cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_PF1_USE_CODE_ASSISTANT");
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_PF2_USE_CODE_ASSISTANT");
		cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_PF3_USE_CODE_ASSISTANT");
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_PF4_USE_CODE_ASSISTANT");
		cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_PF5_USE_CODE_ASSISTANT");
		cellInfo[6][1] = getCPM6Param("CPM6_CTRL0_PF6_USE_CODE_ASSISTANT");
		cellInfo[7][1] = getCPM6Param("CPM6_CTRL0_PF7_USE_CODE_ASSISTANT");
			
	    cellInfo[0][2] = getCPM6Param ("CPM6_CTRL0_PF0_BASE_CLASS");
		cellInfo[1][2] = getCPM6Param ("CPM6_CTRL0_PF1_BASE_CLASS");
		cellInfo[2][2] = getCPM6Param ("CPM6_CTRL0_PF2_BASE_CLASS");
		cellInfo[3][2] = getCPM6Param ("CPM6_CTRL0_PF3_BASE_CLASS");
		cellInfo[4][2] = getCPM6Param ("CPM6_CTRL0_PF4_BASE_CLASS");
		cellInfo[5][2] = getCPM6Param ("CPM6_CTRL0_PF5_BASE_CLASS");
		cellInfo[6][2] = getCPM6Param ("CPM6_CTRL0_PF6_BASE_CLASS");
		cellInfo[7][2] = getCPM6Param ("CPM6_CTRL0_PF7_BASE_CLASS");

		cellInfo[0][3] = getCPM6Param ("CPM6_CTRL0_PF0_BASE_CLASS_VALUE");
		cellInfo[1][3] = getCPM6Param ("CPM6_CTRL0_PF1_BASE_CLASS_VALUE");
		cellInfo[2][3] = getCPM6Param ("CPM6_CTRL0_PF2_BASE_CLASS_VALUE");
		cellInfo[3][3] = getCPM6Param ("CPM6_CTRL0_PF3_BASE_CLASS_VALUE");
		cellInfo[4][3] = getCPM6Param ("CPM6_CTRL0_PF4_BASE_CLASS_VALUE");
		cellInfo[5][3] = getCPM6Param ("CPM6_CTRL0_PF5_BASE_CLASS_VALUE");
		cellInfo[6][3] = getCPM6Param ("CPM6_CTRL0_PF6_BASE_CLASS_VALUE");
		cellInfo[7][3] = getCPM6Param ("CPM6_CTRL0_PF7_BASE_CLASS_VALUE");
		
		cellInfo[0][4] = getCPM6Param ("CPM6_CTRL0_PF0_SUB_CLASS_INTF");
		cellInfo[1][4] = getCPM6Param ("CPM6_CTRL0_PF1_SUB_CLASS_INTF");
		cellInfo[2][4] = getCPM6Param ("CPM6_CTRL0_PF2_SUB_CLASS_INTF");
		cellInfo[3][4] = getCPM6Param ("CPM6_CTRL0_PF3_SUB_CLASS_INTF");
		cellInfo[4][4] = getCPM6Param ("CPM6_CTRL0_PF4_SUB_CLASS_INTF");
		cellInfo[5][4] = getCPM6Param ("CPM6_CTRL0_PF5_SUB_CLASS_INTF");
		cellInfo[6][4] = getCPM6Param ("CPM6_CTRL0_PF6_SUB_CLASS_INTF");
		cellInfo[7][4] = getCPM6Param ("CPM6_CTRL0_PF7_SUB_CLASS_INTF");
		
		cellInfo[0][5] = getCPM6Param ("CPM6_CTRL0_PF0_SUB_CLASS_VALUE");
		cellInfo[1][5] = getCPM6Param ("CPM6_CTRL0_PF1_SUB_CLASS_VALUE");
		cellInfo[2][5] = getCPM6Param ("CPM6_CTRL0_PF2_SUB_CLASS_VALUE");
		cellInfo[3][5] = getCPM6Param ("CPM6_CTRL0_PF3_SUB_CLASS_VALUE");
		cellInfo[4][5] = getCPM6Param ("CPM6_CTRL0_PF4_SUB_CLASS_VALUE");
		cellInfo[5][5] = getCPM6Param ("CPM6_CTRL0_PF5_SUB_CLASS_VALUE");
		cellInfo[6][5] = getCPM6Param ("CPM6_CTRL0_PF6_SUB_CLASS_VALUE");
		cellInfo[7][5] = getCPM6Param ("CPM6_CTRL0_PF7_SUB_CLASS_VALUE");
				
		cellInfo[0][6] = getCPM6Param ("CPM6_CTRL0_PF0_INTERFACE_VALUE");
		cellInfo[1][6] = getCPM6Param ("CPM6_CTRL0_PF1_INTERFACE_VALUE");
		cellInfo[2][6] = getCPM6Param ("CPM6_CTRL0_PF2_INTERFACE_VALUE");
		cellInfo[3][6] = getCPM6Param ("CPM6_CTRL0_PF3_INTERFACE_VALUE");
		cellInfo[4][6] = getCPM6Param ("CPM6_CTRL0_PF4_INTERFACE_VALUE");
		cellInfo[5][6] = getCPM6Param ("CPM6_CTRL0_PF5_INTERFACE_VALUE");
		cellInfo[6][6] = getCPM6Param ("CPM6_CTRL0_PF6_INTERFACE_VALUE");
		cellInfo[7][6] = getCPM6Param ("CPM6_CTRL0_PF7_INTERFACE_VALUE");
				
		cellInfo[0][7] = getCPM6Param ("CPM6_CTRL0_PF0_CLASS_CODE");
		cellInfo[1][7] = getCPM6Param ("CPM6_CTRL0_PF1_CLASS_CODE");
		cellInfo[2][7] = getCPM6Param ("CPM6_CTRL0_PF2_CLASS_CODE");
		cellInfo[3][7] = getCPM6Param ("CPM6_CTRL0_PF3_CLASS_CODE");
		cellInfo[4][7] = getCPM6Param ("CPM6_CTRL0_PF4_CLASS_CODE");
		cellInfo[5][7] = getCPM6Param ("CPM6_CTRL0_PF5_CLASS_CODE");
		cellInfo[6][7] = getCPM6Param ("CPM6_CTRL0_PF6_CLASS_CODE");
		cellInfo[7][7] = getCPM6Param ("CPM6_CTRL0_PF7_CLASS_CODE");
		
		return (new tbl_ctrl0_class_codeTableModel (cellInfo));

	}   // End of method _inittbl_ctrl0_class_codeTableModel

	/*************************** tbl_ctrl0_pf0_bars **************************/
	
	private tbl_ctrl0_pf0_barsTableModel _inittbl_ctrl0_pf0_barsTableModel() {

		// Six BAR rows plus one expansion-ROM row at index 6, across eight columns. Cells that
		// nothing assigns stay null: rows 1, 3 and 5 of column 4, and columns 3 and 4 of the ROM
		// row.
		Object [][] cellInfo = new Object [7][8];
		
		cellInfo[0][0] = "BAR 0";
		cellInfo[1][0] = "BAR 1";
		cellInfo[2][0] = "BAR 2";
		cellInfo[3][0] = "BAR 3";
		cellInfo[4][0] = "BAR 4";
		cellInfo[5][0] = "BAR 5";
		
		// BAR rows follow the BAR number in the parameter name. These are PF0's BARs only, since
		// every name here carries the PF0 prefix.
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_EN");
		cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR1_EN");
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_EN");
		cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR3_EN");
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_EN");
		cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR5_EN");
		
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_TYPE");
		cellInfo[1][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR1_TYPE");
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_TYPE");
		cellInfo[3][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR3_TYPE");
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_TYPE");
		cellInfo[5][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR5_TYPE");

		// Only the even BARs carry 64-bit and prefetchable settings
		cellInfo[1][3] = "";
		// Odd BAR rows get an empty string in column 3, not a parameter value. Column 4 is never
		// written for those rows, so it stays null there.
		cellInfo[3][3] = "";
		cellInfo[5][3] = "";
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_64BIT");
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_64BIT");
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_64BIT");
		
		// Only rows 0, 2 and 4 are filled here. The odd rows of this column stay null.
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_PREFETCHABLE");
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_PREFETCHABLE");
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_PREFETCHABLE");
		
		cellInfo[0][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_SIZE");
		cellInfo[1][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR1_SIZE");
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_SIZE");
		cellInfo[3][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR3_SIZE");
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_SIZE");
		cellInfo[5][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR5_SIZE");
		
		// Size and scale sit in adjacent columns, 5 and 6, for every row, including the ROM row.
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_SCALE");
		cellInfo[1][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR1_SCALE");
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_SCALE");
		cellInfo[3][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR3_SCALE");
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_SCALE");
		cellInfo[5][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR5_SCALE");
		
		cellInfo[0][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_AXCACHE");
		cellInfo[1][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR1_AXCACHE");
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_AXCACHE");
		cellInfo[3][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR3_AXCACHE");
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_AXCACHE");
		cellInfo[5][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR5_AXCACHE");
		
		// Add expansion ROM row
		
		cellInfo[6][0] = "E.ROM";
		// The ROM row reuses the BAR columns 0, 1, 2, 5, 6 and 7, with fixed text in column 2
		// instead of a type parameter. This keeps the row aligned with the BAR rows above.
		cellInfo[6][1] = getCPM6Param ("CPM6_CTRL0_PF0_EXP_ROM_EN");
		cellInfo[6][2] = "Expansion Rom";
		cellInfo[6][5] = getCPM6Param ("CPM6_CTRL0_PF0_EXP_ROM_SIZE"); 
		cellInfo[6][6] = getCPM6Param ("CPM6_CTRL0_PF0_EXP_ROM_SCALE"); 	
		cellInfo[6][7] = getCPM6Param ("CPM6_CTRL0_PF0_EXP_ROM_AXCACHE");
		
		return (new tbl_ctrl0_pf0_barsTableModel (cellInfo));

	}   // End of method _inittbl_ctrl0_pf0_barsTableModel
	
}
