package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreXguiTableModel;
import ui.utils.grid.ColumnInfo;

/**
 * UI definition for CPM6 controller 1 page.
 */

public class CPM6Controller1Page extends SubcoreXguiBasePage
{
    //==================================================================================

    private static class tbl_ctrl1_pf_msiTableModel extends SubcoreXguiTableModel
    {
        /**
         * Takes the cell grid built by _inittbl_ctrl1_pf_msiTableModel, with one row per PF and
         * the row label in column 0.
         */
        public tbl_ctrl1_pf_msiTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }

        /**
         * Column indices must run 0 to n-1 without gaps and in the same order as the second index
         * of the cellInfo array. There are three here, matching the width built by
         * _inittbl_ctrl1_pf_msiTableModel.
         */
        protected void addColumnInfo()
        {
            // Every column, Vectors included, is declared String.class.
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class,  "PF"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class,  "Enable"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class,  "Vectors"));
        }
    };

    //==================================================================================

    private static class tbl_ctrl1_vfg_msiTableModel extends SubcoreXguiTableModel
    {
        public tbl_ctrl1_vfg_msiTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }

        /**
         * Same three-column layout as the PF MSI model. Only the label header differs, to match
         * the VFG rows.
         */
        protected void addColumnInfo()
        {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class,  "VFG"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class,  "Enable"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class,  "Vectors"));
        }
    };

    //==================================================================================

    private static class tbl_ctrl1_pf_msixTableModel extends SubcoreXguiTableModel
    {
        public tbl_ctrl1_pf_msixTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }

        /**
         * Six columns, against three in the MSI model: the MSI-X tables add table offset, PBA
         * offset and BAR indicator. The count must equal the width of the array from
         * _inittbl_ctrl1_pf_msixTableModel.
         */
        protected void addColumnInfo()
        {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class,  "PF"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class,  "Enable"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class,  "Vectors"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class,  "Table Offset"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class,  "PBA Offset"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(5, String.class,  "BAR Indicator"));
        }
    };

    //==================================================================================

    private static class tbl_ctrl1_vfg_msixTableModel extends SubcoreXguiTableModel
    {
        public tbl_ctrl1_vfg_msixTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }

        /**
         * Must stay column-for-column with the array from _inittbl_ctrl1_vfg_msixTableModel, which
         * is six wide.
         */
        protected void addColumnInfo()
        {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class,  "VFG"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class,  "Enable"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class,  "Vectors"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class,  "Table Offset"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class,  "PBA Offset"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(5, String.class,  "BAR Indicator"));
        }
    };

    //==================================================================================

    private static class tbl_ctrl1_cxl_reglocTableModel extends SubcoreXguiTableModel
    {
        public tbl_ctrl1_cxl_reglocTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }

        /**
         * Column 0 is a fixed 1-based entry number, not a parameter. The other three columns come
         * from the CXL1 REGLOC keys.
         */
        protected void addColumnInfo()
        {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class,  "No"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class,  "BAR Indicator"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class,  "Type"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class,  "Offset"));
        }
    };

    private tbl_ctrl1_intxTableModel _inittbl_ctrl1_intxTableModel()
    {
        // This table runs across, not down: one row whose cell 0 is the fixed "Pin" label and
        // whose cells 1 to 8 hold PF0 to PF7. PF n therefore sits at column n+1, and the model
        // built from it needs nine columns in that order.
        Object cellInfo[][] = new Object[1][9];

        cellInfo[0][0] = "Pin";
        cellInfo[0][1] =  getCPM6Param("CPM6_CTRL1_PF0_INTX_PIN");
        cellInfo[0][2] =  getCPM6Param("CPM6_CTRL1_PF1_INTX_PIN");
        cellInfo[0][3] =  getCPM6Param("CPM6_CTRL1_PF2_INTX_PIN");
        cellInfo[0][4] =  getCPM6Param("CPM6_CTRL1_PF3_INTX_PIN");
        cellInfo[0][5] =  getCPM6Param("CPM6_CTRL1_PF4_INTX_PIN");
        cellInfo[0][6] =  getCPM6Param("CPM6_CTRL1_PF5_INTX_PIN");
        cellInfo[0][7] =  getCPM6Param("CPM6_CTRL1_PF6_INTX_PIN");
        cellInfo[0][8] =  getCPM6Param("CPM6_CTRL1_PF7_INTX_PIN");

        return new tbl_ctrl1_intxTableModel(cellInfo);
    }

    private tbl_ctrl1_pf_msiTableModel _inittbl_ctrl1_pf_msiTableModel()
    {
        // Eight rows by three columns. Row n reads the PFn keys, so row 0 holds PF0 and row 7
        // holds PF7.
        Object cellInfo[][] = new Object[8][3];

        // The row labels are fixed strings, not parameters. Each label must keep the same number
        // as the keys read into its row.
        cellInfo[0][0] = "PF 0";
        cellInfo[1][0] = "PF 1";
        cellInfo[2][0] = "PF 2";
        cellInfo[3][0] = "PF 3";
        cellInfo[4][0] = "PF 4";
        cellInfo[5][0] = "PF 5";
        cellInfo[6][0] = "PF 6";
        cellInfo[7][0] = "PF 7";

        // The enable flags go in column 1 and the vector counts in column 2, matching the "Enable"
        // and "Vectors" headers.
        cellInfo[0][1] =  getCPM6Param("CPM6_CTRL1_PF0_MSI_EN");
        cellInfo[1][1] =  getCPM6Param("CPM6_CTRL1_PF1_MSI_EN");
        cellInfo[2][1] =  getCPM6Param("CPM6_CTRL1_PF2_MSI_EN");
        cellInfo[3][1] =  getCPM6Param("CPM6_CTRL1_PF3_MSI_EN");
        cellInfo[4][1] =  getCPM6Param("CPM6_CTRL1_PF4_MSI_EN");
        cellInfo[5][1] =  getCPM6Param("CPM6_CTRL1_PF5_MSI_EN");
        cellInfo[6][1] =  getCPM6Param("CPM6_CTRL1_PF6_MSI_EN");
        cellInfo[7][1] =  getCPM6Param("CPM6_CTRL1_PF7_MSI_EN");

        cellInfo[0][2] =  getCPM6Param("CPM6_CTRL1_PF0_MSI_VECTORS");
        cellInfo[1][2] =  getCPM6Param("CPM6_CTRL1_PF1_MSI_VECTORS");
        cellInfo[2][2] =  getCPM6Param("CPM6_CTRL1_PF2_MSI_VECTORS");
        cellInfo[3][2] =  getCPM6Param("CPM6_CTRL1_PF3_MSI_VECTORS");
        cellInfo[4][2] =  getCPM6Param("CPM6_CTRL1_PF4_MSI_VECTORS");
        cellInfo[5][2] =  getCPM6Param("CPM6_CTRL1_PF5_MSI_VECTORS");
        cellInfo[6][2] =  getCPM6Param("CPM6_CTRL1_PF6_MSI_VECTORS");
        cellInfo[7][2] =  getCPM6Param("CPM6_CTRL1_PF7_MSI_VECTORS");

        return new tbl_ctrl1_pf_msiTableModel(cellInfo);
    }

    private tbl_ctrl1_vfg_msiTableModel _inittbl_ctrl1_vfg_msiTableModel()
    {
        // Eight rows by three columns. Row n reads the VFGn keys, mirroring the PF MSI table with
        // VFG keys in place of PF keys.
        Object cellInfo[][] = new Object[8][3];

        cellInfo[0][0] = "VFG 0";
        cellInfo[1][0] = "VFG 1";
        cellInfo[2][0] = "VFG 2";
        cellInfo[3][0] = "VFG 3";
        cellInfo[4][0] = "VFG 4";
        cellInfo[5][0] = "VFG 5";
        cellInfo[6][0] = "VFG 6";
        cellInfo[7][0] = "VFG 7";

        cellInfo[0][1] =  getCPM6Param("CPM6_CTRL1_VFG0_MSI_EN");
        cellInfo[1][1] =  getCPM6Param("CPM6_CTRL1_VFG1_MSI_EN");
        cellInfo[2][1] =  getCPM6Param("CPM6_CTRL1_VFG2_MSI_EN");
        cellInfo[3][1] =  getCPM6Param("CPM6_CTRL1_VFG3_MSI_EN");
        cellInfo[4][1] =  getCPM6Param("CPM6_CTRL1_VFG4_MSI_EN");
        cellInfo[5][1] =  getCPM6Param("CPM6_CTRL1_VFG5_MSI_EN");
        cellInfo[6][1] =  getCPM6Param("CPM6_CTRL1_VFG6_MSI_EN");
        cellInfo[7][1] =  getCPM6Param("CPM6_CTRL1_VFG7_MSI_EN");

        cellInfo[0][2] =  getCPM6Param("CPM6_CTRL1_VFG0_MSI_VECTORS");
        cellInfo[1][2] =  getCPM6Param("CPM6_CTRL1_VFG1_MSI_VECTORS");
        cellInfo[2][2] =  getCPM6Param("CPM6_CTRL1_VFG2_MSI_VECTORS");
        cellInfo[3][2] =  getCPM6Param("CPM6_CTRL1_VFG3_MSI_VECTORS");
        cellInfo[4][2] =  getCPM6Param("CPM6_CTRL1_VFG4_MSI_VECTORS");
        cellInfo[5][2] =  getCPM6Param("CPM6_CTRL1_VFG5_MSI_VECTORS");
        cellInfo[6][2] =  getCPM6Param("CPM6_CTRL1_VFG6_MSI_VECTORS");
        cellInfo[7][2] =  getCPM6Param("CPM6_CTRL1_VFG7_MSI_VECTORS");

        return new tbl_ctrl1_vfg_msiTableModel(cellInfo);
    }

    private tbl_ctrl1_pf_msixTableModel _inittbl_ctrl1_pf_msixTableModel()
    {
        // Eight rows by six columns, one row per PF. Column k of this array is shown under
        // ColumnInfo k of tbl_ctrl1_pf_msixTableModel. Adding or reordering a key block here needs
        // the same change to that header list, or values land under the wrong header or past the
        // last declared column.
        Object cellInfo[][] = new Object[8][6];

        cellInfo[0][0] = "PF 0";
        cellInfo[1][0] = "PF 1";
        cellInfo[2][0] = "PF 2";
        cellInfo[3][0] = "PF 3";
        cellInfo[4][0] = "PF 4";
        cellInfo[5][0] = "PF 5";
        cellInfo[6][0] = "PF 6";
        cellInfo[7][0] = "PF 7";

        cellInfo[0][1] =  getCPM6Param("CPM6_CTRL1_PF0_MSIX_EN");
        cellInfo[1][1] =  getCPM6Param("CPM6_CTRL1_PF1_MSIX_EN");
        cellInfo[2][1] =  getCPM6Param("CPM6_CTRL1_PF2_MSIX_EN");
        cellInfo[3][1] =  getCPM6Param("CPM6_CTRL1_PF3_MSIX_EN");
        cellInfo[4][1] =  getCPM6Param("CPM6_CTRL1_PF4_MSIX_EN");
        cellInfo[5][1] =  getCPM6Param("CPM6_CTRL1_PF5_MSIX_EN");
        cellInfo[6][1] =  getCPM6Param("CPM6_CTRL1_PF6_MSIX_EN");
        cellInfo[7][1] =  getCPM6Param("CPM6_CTRL1_PF7_MSIX_EN");

        cellInfo[0][2] =  getCPM6Param("CPM6_CTRL1_PF0_MSIX_VECTORS");
        cellInfo[1][2] =  getCPM6Param("CPM6_CTRL1_PF1_MSIX_VECTORS");
        cellInfo[2][2] =  getCPM6Param("CPM6_CTRL1_PF2_MSIX_VECTORS");
        cellInfo[3][2] =  getCPM6Param("CPM6_CTRL1_PF3_MSIX_VECTORS");
        cellInfo[4][2] =  getCPM6Param("CPM6_CTRL1_PF4_MSIX_VECTORS");
        cellInfo[5][2] =  getCPM6Param("CPM6_CTRL1_PF5_MSIX_VECTORS");
        cellInfo[6][2] =  getCPM6Param("CPM6_CTRL1_PF6_MSIX_VECTORS");
        cellInfo[7][2] =  getCPM6Param("CPM6_CTRL1_PF7_MSIX_VECTORS");

        // The table offset, PBA offset and BIR blocks fill columns 3, 4 and 5 in that order, the
        // same order as the headers.
        cellInfo[0][3] =  getCPM6Param("CPM6_CTRL1_PF0_MSIX_TABLE_OFFSET");
        cellInfo[1][3] =  getCPM6Param("CPM6_CTRL1_PF1_MSIX_TABLE_OFFSET");
        cellInfo[2][3] =  getCPM6Param("CPM6_CTRL1_PF2_MSIX_TABLE_OFFSET");
        cellInfo[3][3] =  getCPM6Param("CPM6_CTRL1_PF3_MSIX_TABLE_OFFSET");
        cellInfo[4][3] =  getCPM6Param("CPM6_CTRL1_PF4_MSIX_TABLE_OFFSET");
        cellInfo[5][3] =  getCPM6Param("CPM6_CTRL1_PF5_MSIX_TABLE_OFFSET");
        cellInfo[6][3] =  getCPM6Param("CPM6_CTRL1_PF6_MSIX_TABLE_OFFSET");
        cellInfo[7][3] =  getCPM6Param("CPM6_CTRL1_PF7_MSIX_TABLE_OFFSET");

        cellInfo[0][4] =  getCPM6Param("CPM6_CTRL1_PF0_MSIX_PBA_OFFSET");
        cellInfo[1][4] =  getCPM6Param("CPM6_CTRL1_PF1_MSIX_PBA_OFFSET");
        cellInfo[2][4] =  getCPM6Param("CPM6_CTRL1_PF2_MSIX_PBA_OFFSET");
        cellInfo[3][4] =  getCPM6Param("CPM6_CTRL1_PF3_MSIX_PBA_OFFSET");
        cellInfo[4][4] =  getCPM6Param("CPM6_CTRL1_PF4_MSIX_PBA_OFFSET");
        cellInfo[5][4] =  getCPM6Param("CPM6_CTRL1_PF5_MSIX_PBA_OFFSET");
        cellInfo[6][4] =  getCPM6Param("CPM6_CTRL1_PF6_MSIX_PBA_OFFSET");
        cellInfo[7][4] =  getCPM6Param("CPM6_CTRL1_PF7_MSIX_PBA_OFFSET");

        // The BIR keys fill column 5, which is headed "BAR Indicator".
        cellInfo[0][5] =  getCPM6Param("CPM6_CTRL1_PF0_MSIX_BIR");
        cellInfo[1][5] =  getCPM6Param("CPM6_CTRL1_PF1_MSIX_BIR");
        cellInfo[2][5] =  getCPM6Param("CPM6_CTRL1_PF2_MSIX_BIR");
        cellInfo[3][5] =  getCPM6Param("CPM6_CTRL1_PF3_MSIX_BIR");
        cellInfo[4][5] =  getCPM6Param("CPM6_CTRL1_PF4_MSIX_BIR");
        cellInfo[5][5] =  getCPM6Param("CPM6_CTRL1_PF5_MSIX_BIR");
        cellInfo[6][5] =  getCPM6Param("CPM6_CTRL1_PF6_MSIX_BIR");
        cellInfo[7][5] =  getCPM6Param("CPM6_CTRL1_PF7_MSIX_BIR");

        return new tbl_ctrl1_pf_msixTableModel(cellInfo);
    }

    private tbl_ctrl1_vfg_msixTableModel _inittbl_ctrl1_vfg_msixTableModel()
    {
        // Eight rows by six columns, one row per VFG. Column k is shown under ColumnInfo k of
        // tbl_ctrl1_vfg_msixTableModel, so key blocks and headers must change together.
        Object cellInfo[][] = new Object[8][6];

        cellInfo[0][0] = "VFG 0";
        cellInfo[1][0] = "VFG 1";
        cellInfo[2][0] = "VFG 2";
        cellInfo[3][0] = "VFG 3";
        cellInfo[4][0] = "VFG 4";
        cellInfo[5][0] = "VFG 5";
        cellInfo[6][0] = "VFG 6";
        cellInfo[7][0] = "VFG 7";

        cellInfo[0][1] =  getCPM6Param("CPM6_CTRL1_VFG0_MSIX_EN");
        cellInfo[1][1] =  getCPM6Param("CPM6_CTRL1_VFG1_MSIX_EN");
        cellInfo[2][1] =  getCPM6Param("CPM6_CTRL1_VFG2_MSIX_EN");
        cellInfo[3][1] =  getCPM6Param("CPM6_CTRL1_VFG3_MSIX_EN");
        cellInfo[4][1] =  getCPM6Param("CPM6_CTRL1_VFG4_MSIX_EN");
        cellInfo[5][1] =  getCPM6Param("CPM6_CTRL1_VFG5_MSIX_EN");
        cellInfo[6][1] =  getCPM6Param("CPM6_CTRL1_VFG6_MSIX_EN");
        cellInfo[7][1] =  getCPM6Param("CPM6_CTRL1_VFG7_MSIX_EN");

        cellInfo[0][2] =  getCPM6Param("CPM6_CTRL1_VFG0_MSIX_VECTORS");
        cellInfo[1][2] =  getCPM6Param("CPM6_CTRL1_VFG1_MSIX_VECTORS");
        cellInfo[2][2] =  getCPM6Param("CPM6_CTRL1_VFG2_MSIX_VECTORS");
        cellInfo[3][2] =  getCPM6Param("CPM6_CTRL1_VFG3_MSIX_VECTORS");
        cellInfo[4][2] =  getCPM6Param("CPM6_CTRL1_VFG4_MSIX_VECTORS");
        cellInfo[5][2] =  getCPM6Param("CPM6_CTRL1_VFG5_MSIX_VECTORS");
        cellInfo[6][2] =  getCPM6Param("CPM6_CTRL1_VFG6_MSIX_VECTORS");
        cellInfo[7][2] =  getCPM6Param("CPM6_CTRL1_VFG7_MSIX_VECTORS");

        cellInfo[0][3] =  getCPM6Param("CPM6_CTRL1_VFG0_MSIX_TABLE_OFFSET");
        cellInfo[1][3] =  getCPM6Param("CPM6_CTRL1_VFG1_MSIX_TABLE_OFFSET");
        cellInfo[2][3] =  getCPM6Param("CPM6_CTRL1_VFG2_MSIX_TABLE_OFFSET");
        cellInfo[3][3] =  getCPM6Param("CPM6_CTRL1_VFG3_MSIX_TABLE_OFFSET");
        cellInfo[4][3] =  getCPM6Param("CPM6_CTRL1_VFG4_MSIX_TABLE_OFFSET");
        cellInfo[5][3] =  getCPM6Param("CPM6_CTRL1_VFG5_MSIX_TABLE_OFFSET");
        cellInfo[6][3] =  getCPM6Param("CPM6_CTRL1_VFG6_MSIX_TABLE_OFFSET");
        cellInfo[7][3] =  getCPM6Param("CPM6_CTRL1_VFG7_MSIX_TABLE_OFFSET");

        cellInfo[0][4] =  getCPM6Param("CPM6_CTRL1_VFG0_MSIX_PBA_OFFSET");
        cellInfo[1][4] =  getCPM6Param("CPM6_CTRL1_VFG1_MSIX_PBA_OFFSET");
        cellInfo[2][4] =  getCPM6Param("CPM6_CTRL1_VFG2_MSIX_PBA_OFFSET");
        cellInfo[3][4] =  getCPM6Param("CPM6_CTRL1_VFG3_MSIX_PBA_OFFSET");
        cellInfo[4][4] =  getCPM6Param("CPM6_CTRL1_VFG4_MSIX_PBA_OFFSET");
        cellInfo[5][4] =  getCPM6Param("CPM6_CTRL1_VFG5_MSIX_PBA_OFFSET");
        cellInfo[6][4] =  getCPM6Param("CPM6_CTRL1_VFG6_MSIX_PBA_OFFSET");
        cellInfo[7][4] =  getCPM6Param("CPM6_CTRL1_VFG7_MSIX_PBA_OFFSET");

        // The BIR keys fill column 5, which is headed "BAR Indicator".
        cellInfo[0][5] =  getCPM6Param("CPM6_CTRL1_VFG0_MSIX_BIR");
        cellInfo[1][5] =  getCPM6Param("CPM6_CTRL1_VFG1_MSIX_BIR");
        cellInfo[2][5] =  getCPM6Param("CPM6_CTRL1_VFG2_MSIX_BIR");
        cellInfo[3][5] =  getCPM6Param("CPM6_CTRL1_VFG3_MSIX_BIR");
        cellInfo[4][5] =  getCPM6Param("CPM6_CTRL1_VFG4_MSIX_BIR");
        cellInfo[5][5] =  getCPM6Param("CPM6_CTRL1_VFG5_MSIX_BIR");
        cellInfo[6][5] =  getCPM6Param("CPM6_CTRL1_VFG6_MSIX_BIR");
        cellInfo[7][5] =  getCPM6Param("CPM6_CTRL1_VFG7_MSIX_BIR");

        return new tbl_ctrl1_vfg_msixTableModel(cellInfo);
    }

    private tbl_ctrl1_cxl_reglocTableModel _inittbl_ctrl1_cxl_reglocTableModel()
    {
        // Three rows by four columns, matching the four columns of tbl_ctrl1_cxl_reglocTableModel.
        // Row i reads the REGLOC(i+1) keys, so row 0 shows REGLOC1 and row 2 shows REGLOC3, in
        // line with the 1-based labels in column 0.
        Object cellInfo[][] = new Object[3][4];

        cellInfo[0][0] = "1";
        cellInfo[1][0] = "2";
        cellInfo[2][0] = "3";

        // Unlike every other table on this page, these keys use the CXL1 prefix instead of CTRL1.
        // The BIR values fill column 1, which is headed "BAR Indicator".
        cellInfo[0][1] =  getCPM6Param("CPM6_CXL1_REGLOC1_BIR");
        cellInfo[1][1] =  getCPM6Param("CPM6_CXL1_REGLOC2_BIR");
        cellInfo[2][1] =  getCPM6Param("CPM6_CXL1_REGLOC3_BIR");

        cellInfo[0][2] =  getCPM6Param("CPM6_CXL1_REGLOC1_REG_TYPE");
        cellInfo[1][2] =  getCPM6Param("CPM6_CXL1_REGLOC2_REG_TYPE");
        cellInfo[2][2] =  getCPM6Param("CPM6_CXL1_REGLOC3_REG_TYPE");

        cellInfo[0][3] =  getCPM6Param("CPM6_CXL1_REGLOC1_OFFSET");
        cellInfo[1][3] =  getCPM6Param("CPM6_CXL1_REGLOC2_OFFSET");
        cellInfo[2][3] =  getCPM6Param("CPM6_CXL1_REGLOC3_OFFSET");

        return new tbl_ctrl1_cxl_reglocTableModel(cellInfo);
    }
}
