package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreXguiTableModel;
import ui.utils.grid.ColumnInfo;

/**
 * Page for controller 0. Every parameter key read here starts with CPM6_CTRL0, and each table is
 * built from a fixed-size array filled cell by cell.
 */
public class CPM6Controller0Page extends SubcoreXguiBasePage {

    /**
     *
     * tbl_ctrl0_sriovTableModel Table
     *
     */
    private static class tbl_ctrl0_sriovTableModel extends SubcoreXguiTableModel {
        public tbl_ctrl0_sriovTableModel(Object cellInfo[][]) {
            super(cellInfo);
        }
        /**
         * Each ColumnInfo index is the second index into the cell array, so reordering these lines
         * or changing an index would put headers over the wrong values. The five columns here must
         * match the width of new Object[8][5].
         */
        protected void addColumnInfo() {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "VF"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Device ID"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Number of VFs"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "First VF Offset"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Supported Page sizes"));
        }
    }

    /**
     * Initialize values for the table: tbl_ctrl0_sriovTableModel
     */
    private tbl_ctrl0_sriovTableModel _inittbl_ctrl0_sriovTableModel() {

        // One row per VF group, VFG 0 to VFG 7, and one column per ColumnInfo declared above. A
        // ninth group would need a larger array as well as new rows below.
        Object       cellInfo[][] = new Object[8][5];

        // Set values
        cellInfo[0][0] = "VFG 0";
        cellInfo[1][0] = "VFG 1";
        cellInfo[2][0] = "VFG 2";
        cellInfo[3][0] = "VFG 3";
        cellInfo[4][0] = "VFG 4";
        cellInfo[5][0] = "VFG 5";
        cellInfo[6][0] = "VFG 6";
        cellInfo[7][0] = "VFG 7";

        // Row i always reads the key for VFGi, so row 3 here reads CPM6_CTRL0_VFG3_DEV_ID. Row
        // index, label number and key number must stay in step.
        cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_VFG0_DEV_ID");
        cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_VFG1_DEV_ID");
        cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_VFG2_DEV_ID");
        cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_VFG3_DEV_ID");
        cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_VFG4_DEV_ID");
        cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_VFG5_DEV_ID");
        cellInfo[6][1] = getCPM6Param("CPM6_CTRL0_VFG6_DEV_ID");
        cellInfo[7][1] = getCPM6Param("CPM6_CTRL0_VFG7_DEV_ID");

        cellInfo[0][2] = getCPM6Param("CPM6_CTRL0_VFG0_TOTAL_VFS");
        cellInfo[1][2] = getCPM6Param("CPM6_CTRL0_VFG1_TOTAL_VFS");
        cellInfo[2][2] = getCPM6Param("CPM6_CTRL0_VFG2_TOTAL_VFS");
        cellInfo[3][2] = getCPM6Param("CPM6_CTRL0_VFG3_TOTAL_VFS");
        cellInfo[4][2] = getCPM6Param("CPM6_CTRL0_VFG4_TOTAL_VFS");
        cellInfo[5][2] = getCPM6Param("CPM6_CTRL0_VFG5_TOTAL_VFS");
        cellInfo[6][2] = getCPM6Param("CPM6_CTRL0_VFG6_TOTAL_VFS");
        cellInfo[7][2] = getCPM6Param("CPM6_CTRL0_VFG7_TOTAL_VFS");

        cellInfo[0][3] = getCPM6Param("CPM6_CTRL0_VFG0_FIRST_VF_OFFSET");
        cellInfo[1][3] = getCPM6Param("CPM6_CTRL0_VFG1_FIRST_VF_OFFSET");
        cellInfo[2][3] = getCPM6Param("CPM6_CTRL0_VFG2_FIRST_VF_OFFSET");
        cellInfo[3][3] = getCPM6Param("CPM6_CTRL0_VFG3_FIRST_VF_OFFSET");
        cellInfo[4][3] = getCPM6Param("CPM6_CTRL0_VFG4_FIRST_VF_OFFSET");
        cellInfo[5][3] = getCPM6Param("CPM6_CTRL0_VFG5_FIRST_VF_OFFSET");
        cellInfo[6][3] = getCPM6Param("CPM6_CTRL0_VFG6_FIRST_VF_OFFSET");
        cellInfo[7][3] = getCPM6Param("CPM6_CTRL0_VFG7_FIRST_VF_OFFSET");

        cellInfo[0][4] = getCPM6Param("CPM6_CTRL0_VFG0_SUPPORTED_PAGE_SIZE");
        cellInfo[1][4] = getCPM6Param("CPM6_CTRL0_VFG1_SUPPORTED_PAGE_SIZE");
        cellInfo[2][4] = getCPM6Param("CPM6_CTRL0_VFG2_SUPPORTED_PAGE_SIZE");
        cellInfo[3][4] = getCPM6Param("CPM6_CTRL0_VFG3_SUPPORTED_PAGE_SIZE");
        cellInfo[4][4] = getCPM6Param("CPM6_CTRL0_VFG4_SUPPORTED_PAGE_SIZE");
        cellInfo[5][4] = getCPM6Param("CPM6_CTRL0_VFG5_SUPPORTED_PAGE_SIZE");
        cellInfo[6][4] = getCPM6Param("CPM6_CTRL0_VFG6_SUPPORTED_PAGE_SIZE");
        cellInfo[7][4] = getCPM6Param("CPM6_CTRL0_VFG7_SUPPORTED_PAGE_SIZE");

        return new tbl_ctrl0_sriovTableModel(cellInfo);

    }

    /**
     * Initialize values for the table: tbl_ctrl0_vfg0_barsTableModel
     */
    private tbl_ctrl0_vfg0_barsTableModel _inittbl_ctrl0_vfg0_barsTableModel() {

        // Six rows for BAR 0 to BAR 5 and eight columns: label, EN, TYPE, 64BIT, PREFETCHABLE,
        // SIZE, SCALE and AXCACHE, in that index order.
        Object       cellInfo[][] = new Object[6][8];

        // Set values
        cellInfo[0][0] = "BAR 0";
        cellInfo[1][0] = "BAR 1";
        cellInfo[2][0] = "BAR 2";
        cellInfo[3][0] = "BAR 3";
        cellInfo[4][0] = "BAR 4";
        cellInfo[5][0] = "BAR 5";

        // Row i reads the BARi key of VFG0, so row 5 reads CPM6_CTRL0_VFG0_BAR5_EN. The array
        // holds whatever getCPM6Param returned when this method ran.
        cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_EN");
        cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR1_EN");
        cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_EN");
        cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR3_EN");
        cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_EN");
        cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR5_EN");

        cellInfo[0][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_TYPE");
        cellInfo[1][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR1_TYPE");
        cellInfo[2][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_TYPE");
        cellInfo[3][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR3_TYPE");
        cellInfo[4][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_TYPE");
        cellInfo[5][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR5_TYPE");

        // Only rows 0, 2 and 4 get a 64-bit and a prefetchable value, so rows 1, 3 and 5 keep
        // Java's default null in columns 3 and 4. Any code reading these cells has to accept null
        // for odd BAR rows.
        cellInfo[0][3] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_64BIT");
        cellInfo[2][3] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_64BIT");
        cellInfo[4][3] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_64BIT");

        // Same even-row-only rule as column 3: BAR1, BAR3 and BAR5 have no prefetchable key read
        // here, so those cells stay null.
        cellInfo[0][4] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_PREFETCHABLE");
        cellInfo[2][4] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_PREFETCHABLE");
        cellInfo[4][4] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_PREFETCHABLE");

        cellInfo[0][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_SIZE");
        cellInfo[1][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR1_SIZE");
        cellInfo[2][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_SIZE");
        cellInfo[3][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR3_SIZE");
        cellInfo[4][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_SIZE");
        cellInfo[5][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR5_SIZE");

        cellInfo[0][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_SCALE");
        cellInfo[1][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR1_SCALE");
        cellInfo[2][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_SCALE");
        cellInfo[3][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR3_SCALE");
        cellInfo[4][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_SCALE");
        cellInfo[5][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR5_SCALE");

        cellInfo[0][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_AXCACHE");
        cellInfo[1][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR1_AXCACHE");
        cellInfo[2][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_AXCACHE");
        cellInfo[3][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR3_AXCACHE");
        cellInfo[4][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_AXCACHE");
        cellInfo[5][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR5_AXCACHE");

        return new tbl_ctrl0_vfg0_barsTableModel(cellInfo);

    }

    /**
     * Initialize values for the table: tbl_ctrl0_vfg1_barsTableModel
     */
    private tbl_ctrl0_vfg1_barsTableModel _inittbl_ctrl0_vfg1_barsTableModel() {

        // Same six-by-eight layout and null cells as the VFG0 table. Only the VFG number in each
        // key differs, so a change to one BAR table normally belongs in all three.
        Object       cellInfo[][] = new Object[6][8];

        // Set values
        cellInfo[0][0] = "BAR 0";
        cellInfo[1][0] = "BAR 1";
        cellInfo[2][0] = "BAR 2";
        cellInfo[3][0] = "BAR 3";
        cellInfo[4][0] = "BAR 4";
        cellInfo[5][0] = "BAR 5";

        cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_EN");
        cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR1_EN");
        cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_EN");
        cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR3_EN");
        cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_EN");
        cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR5_EN");

        cellInfo[0][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_TYPE");
        cellInfo[1][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR1_TYPE");
        cellInfo[2][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_TYPE");
        cellInfo[3][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR3_TYPE");
        cellInfo[4][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_TYPE");
        cellInfo[5][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR5_TYPE");

        // As in the VFG0 table, columns 3 and 4 are filled only for rows 0, 2 and 4 and stay null
        // for the odd rows.
        cellInfo[0][3] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_64BIT");
        cellInfo[2][3] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_64BIT");
        cellInfo[4][3] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_64BIT");

        cellInfo[0][4] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_PREFETCHABLE");
        cellInfo[2][4] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_PREFETCHABLE");
        cellInfo[4][4] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_PREFETCHABLE");

        cellInfo[0][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_SIZE");
        cellInfo[1][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR1_SIZE");
        cellInfo[2][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_SIZE");
        cellInfo[3][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR3_SIZE");
        cellInfo[4][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_SIZE");
        cellInfo[5][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR5_SIZE");

        cellInfo[0][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_SCALE");
        cellInfo[1][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR1_SCALE");
        cellInfo[2][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_SCALE");
        cellInfo[3][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR3_SCALE");
        cellInfo[4][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_SCALE");
        cellInfo[5][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR5_SCALE");

        cellInfo[0][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_AXCACHE");
        cellInfo[1][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR1_AXCACHE");
        cellInfo[2][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_AXCACHE");
        cellInfo[3][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR3_AXCACHE");
        cellInfo[4][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_AXCACHE");
        cellInfo[5][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR5_AXCACHE");

        return new tbl_ctrl0_vfg1_barsTableModel(cellInfo);

    }

    /**
     * Initialize values for the table: tbl_ctrl0_vfg2_barsTableModel
     */
    private tbl_ctrl0_vfg2_barsTableModel _inittbl_ctrl0_vfg2_barsTableModel() {

        // Same layout as the VFG0 and VFG1 tables, with every key using VFG2. Keep column order
        // and the even-row-only columns identical across the three methods.
        Object       cellInfo[][] = new Object[6][8];

        // Set values
        cellInfo[0][0] = "BAR 0";
        cellInfo[1][0] = "BAR 1";
        cellInfo[2][0] = "BAR 2";
        cellInfo[3][0] = "BAR 3";
        cellInfo[4][0] = "BAR 4";
        cellInfo[5][0] = "BAR 5";

        cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_EN");
        cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR1_EN");
        cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_EN");
        cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR3_EN");
        cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_EN");
        cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR5_EN");

        cellInfo[0][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_TYPE");
        cellInfo[1][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR1_TYPE");
        cellInfo[2][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_TYPE");
        cellInfo[3][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR3_TYPE");
        cellInfo[4][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_TYPE");
        cellInfo[5][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR5_TYPE");

        // As in the VFG0 table, columns 3 and 4 are filled only for rows 0, 2 and 4 and stay null
        // for the odd rows.
        cellInfo[0][3] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_64BIT");
        cellInfo[2][3] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_64BIT");
        cellInfo[4][3] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_64BIT");

        cellInfo[0][4] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_PREFETCHABLE");
        cellInfo[2][4] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_PREFETCHABLE");
        cellInfo[4][4] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_PREFETCHABLE");

        cellInfo[0][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_SIZE");
        cellInfo[1][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR1_SIZE");
        cellInfo[2][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_SIZE");
        cellInfo[3][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR3_SIZE");
        cellInfo[4][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_SIZE");
        cellInfo[5][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR5_SIZE");

        cellInfo[0][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_SCALE");
        cellInfo[1][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR1_SCALE");
        cellInfo[2][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_SCALE");
        cellInfo[3][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR3_SCALE");
        cellInfo[4][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_SCALE");
        cellInfo[5][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR5_SCALE");

        cellInfo[0][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_AXCACHE");
        cellInfo[1][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR1_AXCACHE");
        cellInfo[2][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_AXCACHE");
        cellInfo[3][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR3_AXCACHE");
        cellInfo[4][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_AXCACHE");
        cellInfo[5][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR5_AXCACHE");

        return new tbl_ctrl0_vfg2_barsTableModel(cellInfo);

    }

}
