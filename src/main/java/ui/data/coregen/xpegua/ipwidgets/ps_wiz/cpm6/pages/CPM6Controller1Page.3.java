package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreXguiTableModel;
import ui.utils.grid.ColumnInfo;

/**
 * Wizard page for controller 1. Each table model below fixes its column headers, and the matching
 * _init method fills one cell array with parameter values per row.
 */
public class CPM6Controller1Page extends SubcoreXguiBasePage {

    /**
     * Column indices must run 0 to 5 in the same order as the second index of the cellInfo array
     * passed in. A gap or reordering would put values under the wrong header.
     */
    private static class tbl_ctrl1_pf_idTableModel extends SubcoreXguiTableModel{
                public tbl_ctrl1_pf_idTableModel(Object[][] cellInfo) {
                    super(cellInfo);
                }

                /**
                 * Every column is declared String.class, so cells are expected to hold text,
                 * including the numeric IDs.
                 */
                protected void addColumnInfo() {
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "PF"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Vendor ID"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Device ID"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "Revision ID"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Subsystem Vendor ID"));   
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(5, String.class, "Subsystem ID"));                    
                }  	
    }

    /**
     * Column 0 is the PF label. Columns 1 to 5 hold per-PF MSI-X settings in header order.
     */
    private static class tbl_ctrl1_pf_msixTableModel extends SubcoreXguiTableModel{
                public tbl_ctrl1_pf_msixTableModel(Object[][] cellInfo) {
                    super(cellInfo);
                }

                protected void addColumnInfo() {
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "PF"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Enable"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Vectors"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "Table Offset"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "PBA Offset"));   
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(5, String.class, "BAR Indicator"));      
                }  	
    }

    /**
     * Same six-column layout as the PF MSI-X table. Only column 0 differs, labelling a VFG instead
     * of a PF, so a row array built for one fits the other.
     */
    private static class tbl_ctrl1_vfg_msixTableModel extends SubcoreXguiTableModel{
                public tbl_ctrl1_vfg_msixTableModel(Object[][] cellInfo) {
                    super(cellInfo);
                }

                protected void addColumnInfo() {
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "VFG"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Enable"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Vectors"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "Table Offset"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "PBA Offset"));   
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(5, String.class, "BAR Indicator"));      
                }  	
    }

    /**
     * Four columns, so the cellInfo array given to this model needs a second dimension of 4.
     */
    private static class tbl_ctrl1_cxl_reglocTableModel extends SubcoreXguiTableModel{
                public tbl_ctrl1_cxl_reglocTableModel(Object[][] cellInfo) {
                    super(cellInfo);
                }

                protected void addColumnInfo() {
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "No"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "BAR Indicator"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Type"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "Offset"));
           }  	
    }

    /**
     * Five columns, so the cellInfo array given to this model needs a second dimension of 5.
     */
    private static class tbl_ctrl1_cxl_rangesTableModel extends SubcoreXguiTableModel{
                public tbl_ctrl1_cxl_rangesTableModel(Object[][] cellInfo) {
                    super(cellInfo);
                }

                protected void addColumnInfo() {
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "No"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Size"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Base"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "Interleave"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Timeout"));
           }  	
    }

        /**
         * Builds the PF identity table. Column 0 labels are fixed strings and never come from
         * parameters.
         */
        private tbl_ctrl1_pf_idTableModel _inittbl_ctrl1_pf_idTableModel() { 
		// Eight rows, one per PF 0 to 7, by six columns. The second dimension must equal the
		// number of columns added in tbl_ctrl1_pf_idTableModel.addColumnInfo.
		Object[][] cellInfo = new Object[8][6];
		cellInfo[0][0] = "PF 0";
		cellInfo[1][0] = "PF 1";
		cellInfo[2][0] = "PF 2";
		cellInfo[3][0] = "PF 3";
		cellInfo[4][0] = "PF 4";
		cellInfo[5][0] = "PF 5";
		cellInfo[6][0] = "PF 6";
		cellInfo[7][0] = "PF 7";
		// The PF number in each parameter name matches the row index, so row n always shows PFn.
		// Column 1 holds the vendor ID and columns 2 to 5 follow the header order.
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_PF0_VEND_ID");
		cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_PF1_VEND_ID");
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_PF2_VEND_ID");
		cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_PF3_VEND_ID");
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_PF4_VEND_ID");
		cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_PF5_VEND_ID");
		cellInfo[6][1] = getCPM6Param("CPM6_CTRL1_PF6_VEND_ID");
		cellInfo[7][1] = getCPM6Param("CPM6_CTRL1_PF7_VEND_ID");
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_PF0_DEV_ID");
		cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_PF1_DEV_ID");
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_PF2_DEV_ID");
		cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_PF3_DEV_ID");
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_PF4_DEV_ID");
		cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_PF5_DEV_ID");
		cellInfo[6][2] = getCPM6Param("CPM6_CTRL1_PF6_DEV_ID");
		cellInfo[7][2] = getCPM6Param("CPM6_CTRL1_PF7_DEV_ID");
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_PF0_REV_ID");
		cellInfo[1][3] = getCPM6Param("CPM6_CTRL1_PF1_REV_ID");
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_PF2_REV_ID");
		cellInfo[3][3] = getCPM6Param("CPM6_CTRL1_PF3_REV_ID");
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_PF4_REV_ID");
		cellInfo[5][3] = getCPM6Param("CPM6_CTRL1_PF5_REV_ID");
		cellInfo[6][3] = getCPM6Param("CPM6_CTRL1_PF6_REV_ID");
		cellInfo[7][3] = getCPM6Param("CPM6_CTRL1_PF7_REV_ID");
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_PF0_SUBSYS_VEND_ID");
		cellInfo[1][4] = getCPM6Param("CPM6_CTRL1_PF1_SUBSYS_VEND_ID");
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_PF2_SUBSYS_VEND_ID");
		cellInfo[3][4] = getCPM6Param("CPM6_CTRL1_PF3_SUBSYS_VEND_ID");
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_PF4_SUBSYS_VEND_ID");
		cellInfo[5][4] = getCPM6Param("CPM6_CTRL1_PF5_SUBSYS_VEND_ID");
		cellInfo[6][4] = getCPM6Param("CPM6_CTRL1_PF6_SUBSYS_VEND_ID");
		cellInfo[7][4] = getCPM6Param("CPM6_CTRL1_PF7_SUBSYS_VEND_ID");
		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_PF0_SUBSYS_ID");
		cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_PF1_SUBSYS_ID");
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_PF2_SUBSYS_ID");
		cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_PF3_SUBSYS_ID");
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_PF4_SUBSYS_ID");
		cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_PF5_SUBSYS_ID");
		cellInfo[6][5] = getCPM6Param("CPM6_CTRL1_PF6_SUBSYS_ID");
		cellInfo[7][5] = getCPM6Param("CPM6_CTRL1_PF7_SUBSYS_ID");
		// The model receives the array itself, so the dimensions set above must match its column
		// count.
		tbl_ctrl1_pf_idTableModel tblMdl = new tbl_ctrl1_pf_idTableModel(cellInfo);
		return tblMdl;
    }

    private tbl_ctrl1_class_codeTableModel _inittbl_ctrl1_class_codeTableModel() { 
		// Eight PF rows by eight columns. Column 0 is the fixed PF label and columns 1 to 7 are
		// read per PF from parameters.
		Object[][] cellInfo = new Object[8][8];
		cellInfo[0][0] = "PF 0";
		cellInfo[1][0] = "PF 1";
		cellInfo[2][0] = "PF 2";
		cellInfo[3][0] = "PF 3";
		cellInfo[4][0] = "PF 4";
		cellInfo[5][0] = "PF 5";
		cellInfo[6][0] = "PF 6";
		cellInfo[7][0] = "PF 7";
		// As in the ID table, the PF number in the parameter name equals the row index.
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_PF0_USE_CODE_ASSISTANT");
		cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_PF1_USE_CODE_ASSISTANT");
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_PF2_USE_CODE_ASSISTANT");
		cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_PF3_USE_CODE_ASSISTANT");
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_PF4_USE_CODE_ASSISTANT");
		cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_PF5_USE_CODE_ASSISTANT");
		cellInfo[6][1] = getCPM6Param("CPM6_CTRL1_PF6_USE_CODE_ASSISTANT");
		cellInfo[7][1] = getCPM6Param("CPM6_CTRL1_PF7_USE_CODE_ASSISTANT");
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_PF0_BASE_CLASS");
		cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_PF1_BASE_CLASS");
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_PF2_BASE_CLASS");
		cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_PF3_BASE_CLASS");
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_PF4_BASE_CLASS");
		cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_PF5_BASE_CLASS");
		cellInfo[6][2] = getCPM6Param("CPM6_CTRL1_PF6_BASE_CLASS");
		cellInfo[7][2] = getCPM6Param("CPM6_CTRL1_PF7_BASE_CLASS");
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_PF0_BASE_CLASS_VALUE");
		cellInfo[1][3] = getCPM6Param("CPM6_CTRL1_PF1_BASE_CLASS_VALUE");
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_PF2_BASE_CLASS_VALUE");
		cellInfo[3][3] = getCPM6Param("CPM6_CTRL1_PF3_BASE_CLASS_VALUE");
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_PF4_BASE_CLASS_VALUE");
		cellInfo[5][3] = getCPM6Param("CPM6_CTRL1_PF5_BASE_CLASS_VALUE");
		cellInfo[6][3] = getCPM6Param("CPM6_CTRL1_PF6_BASE_CLASS_VALUE");
		cellInfo[7][3] = getCPM6Param("CPM6_CTRL1_PF7_BASE_CLASS_VALUE");
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_PF0_SUB_CLASS_INTF");
		cellInfo[1][4] = getCPM6Param("CPM6_CTRL1_PF1_SUB_CLASS_INTF");
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_PF2_SUB_CLASS_INTF");
		cellInfo[3][4] = getCPM6Param("CPM6_CTRL1_PF3_SUB_CLASS_INTF");
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_PF4_SUB_CLASS_INTF");
		cellInfo[5][4] = getCPM6Param("CPM6_CTRL1_PF5_SUB_CLASS_INTF");
		cellInfo[6][4] = getCPM6Param("CPM6_CTRL1_PF6_SUB_CLASS_INTF");
		cellInfo[7][4] = getCPM6Param("CPM6_CTRL1_PF7_SUB_CLASS_INTF");
		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_PF0_SUB_CLASS_VALUE");
		cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_PF1_SUB_CLASS_VALUE");
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_PF2_SUB_CLASS_VALUE");
		cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_PF3_SUB_CLASS_VALUE");
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_PF4_SUB_CLASS_VALUE");
		cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_PF5_SUB_CLASS_VALUE");
		cellInfo[6][5] = getCPM6Param("CPM6_CTRL1_PF6_SUB_CLASS_VALUE");
		cellInfo[7][5] = getCPM6Param("CPM6_CTRL1_PF7_SUB_CLASS_VALUE");
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL1_PF0_INTERFACE_VALUE");
		cellInfo[1][6] = getCPM6Param("CPM6_CTRL1_PF1_INTERFACE_VALUE");
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL1_PF2_INTERFACE_VALUE");
		cellInfo[3][6] = getCPM6Param("CPM6_CTRL1_PF3_INTERFACE_VALUE");
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL1_PF4_INTERFACE_VALUE");
		cellInfo[5][6] = getCPM6Param("CPM6_CTRL1_PF5_INTERFACE_VALUE");
		cellInfo[6][6] = getCPM6Param("CPM6_CTRL1_PF6_INTERFACE_VALUE");
		cellInfo[7][6] = getCPM6Param("CPM6_CTRL1_PF7_INTERFACE_VALUE");
		cellInfo[0][7] = getCPM6Param("CPM6_CTRL1_PF0_CLASS_CODE");
		cellInfo[1][7] = getCPM6Param("CPM6_CTRL1_PF1_CLASS_CODE");
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL1_PF2_CLASS_CODE");
		cellInfo[3][7] = getCPM6Param("CPM6_CTRL1_PF3_CLASS_CODE");
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL1_PF4_CLASS_CODE");
		cellInfo[5][7] = getCPM6Param("CPM6_CTRL1_PF5_CLASS_CODE");
		cellInfo[6][7] = getCPM6Param("CPM6_CTRL1_PF6_CLASS_CODE");
		cellInfo[7][7] = getCPM6Param("CPM6_CTRL1_PF7_CLASS_CODE");
		tbl_ctrl1_class_codeTableModel tblMdl = new tbl_ctrl1_class_codeTableModel(cellInfo);
		return tblMdl;
    }

    /**
     * Builds the BAR table for PF0 only. Every parameter read here names PF0.
     */
    private tbl_ctrl1_pf0_barsTableModel _inittbl_ctrl1_pf0_barsTableModel() { 
		// Seven rows: six BARs (indices 0 to 5) plus the expansion ROM row at index 6. Eight
		// columns, so the model must define column indices 0 to 7.
		Object[][] cellInfo = new Object[7][8];
		cellInfo[0][0] = "BAR 0";
		cellInfo[1][0] = "BAR 1";
		cellInfo[2][0] = "BAR 2";
		cellInfo[3][0] = "BAR 3";
		cellInfo[4][0] = "BAR 4";
		cellInfo[5][0] = "BAR 5";
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_EN");
		cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR1_EN");
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_EN");
		cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR3_EN");
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_EN");
		cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR5_EN");
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_TYPE");
		cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR1_TYPE");
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_TYPE");
		cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR3_TYPE");
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_TYPE");
		cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR5_TYPE");
		// Rows 1, 3 and 5 get an empty string in the 64-bit column, so only BAR 0, 2 and 4 carry a
		// 64-bit setting; in PCI a 64-bit BAR also takes the next odd BAR slot. Their prefetchable
		// cells (column 4) are never set and stay null.
		cellInfo[1][3] = "";
		cellInfo[3][3] = "";
		cellInfo[5][3] = "";
		// Written after the empty odd-row cells; the two groups touch different rows, so their
		// order does not matter.
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_64BIT");
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_64BIT");
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_64BIT");
		// Only the even BARs get a prefetchable value, matching the 64-bit column above.
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_PREFETCHABLE");
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_PREFETCHABLE");
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_PREFETCHABLE");
		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_SIZE");
		cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR1_SIZE");
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_SIZE");
		cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR3_SIZE");
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_SIZE");
		cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR5_SIZE");
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_SCALE");
		cellInfo[1][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR1_SCALE");
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_SCALE");
		cellInfo[3][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR3_SCALE");
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_SCALE");
		cellInfo[5][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR5_SCALE");
		cellInfo[0][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_AXCACHE");
		cellInfo[1][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR1_AXCACHE");
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_AXCACHE");
		cellInfo[3][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR3_AXCACHE");
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_AXCACHE");
		cellInfo[5][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR5_AXCACHE");
		// The seventh row is the expansion ROM. It reuses the BAR columns for enable, size, scale
		// and AXCACHE, while columns 3 and 4 are never set in this row and stay null.
		cellInfo[6][0] = "E.ROM";
		cellInfo[6][1] = getCPM6Param("CPM6_CTRL1_PF0_EXP_ROM_EN");
		// Column 2 holds fixed text here rather than a parameter, so this row's type cell always
		// reads "Expansion Rom".
		cellInfo[6][2] = "Expansion Rom";
		cellInfo[6][5] = getCPM6Param("CPM6_CTRL1_PF0_EXP_ROM_SIZE");
		cellInfo[6][6] = getCPM6Param("CPM6_CTRL1_PF0_EXP_ROM_SCALE");
		cellInfo[6][7] = getCPM6Param("CPM6_CTRL1_PF0_EXP_ROM_AXCACHE");
		tbl_ctrl1_pf0_barsTableModel tblMdl = new tbl_ctrl1_pf0_barsTableModel(cellInfo);
		return tblMdl;
    }

}
