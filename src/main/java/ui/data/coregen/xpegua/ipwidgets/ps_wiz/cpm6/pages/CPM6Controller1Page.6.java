package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;

/*
 * Builders for the BAR tables of controller 1, VFG 3 through 7. Each builder
 * fills a grid of cell values from CPM6 parameters and returns its table model.
 */
public class CPM6Controller1Page extends SubcoreXguiBasePage {
    
    /**
     * Builds the BAR table for controller 1, VFG 3. Of the five builders, this is the only one
     * that takes the type column from a parameter. Every cell value is fetched with getCPM6Param
     * while the array is built, so the model gets the values current at the time this builder
     * runs.
     */
    private tbl_ctrl1_vfg3_barsTableModel _inittbl_ctrl1_vfg3_barsTableModel() {
        // Rows run BAR 0 to BAR 5, and each holds eight cells in one fixed order: label, EN, TYPE,
        // 64BIT, PREFETCHABLE, SIZE, SCALE, AXCACHE. The odd BARs 1, 3 and 5 put null in the 64BIT
        // and PREFETCHABLE positions instead of reading a parameter. Those two cells are always
        // null for them, while their other cells still come from parameters. Dropping the nulls
        // instead of keeping them as placeholders would shift SIZE, SCALE and AXCACHE two columns
        // to the left in those rows.
        return new tbl_ctrl1_vfg3_barsTableModel(
            new Object[][] {
                { "BAR 0",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_TYPE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_AXCACHE")},

                { "BAR 1",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR1_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR1_TYPE"),
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR1_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR1_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR1_AXCACHE")},

                { "BAR 2",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_TYPE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_AXCACHE")},

                { "BAR 3",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR3_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR3_TYPE"),
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR3_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR3_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR3_AXCACHE")},

                { "BAR 4",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_TYPE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_AXCACHE")},

                { "BAR 5",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR5_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR5_TYPE"),
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR5_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR5_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR5_AXCACHE")},
            }
        );
    }
    
    /**
     * Builds the VFG 4 table. Apart from the fixed type column, it reads the same parameters as
     * VFG 3, with VFG4 in each name.
     */
    private tbl_ctrl1_vfg4_barsTableModel _inittbl_ctrl1_vfg4_barsTableModel() {
        // Unlike VFG 3, the type cell here is the fixed string "Memory" rather than a
        // CPM6_CTRL1_VFG4_BARn_TYPE parameter. No TYPE parameter is read for this group, and every
        // BAR row shows the same type. The string must stay in the third position so the 64BIT,
        // PREFETCHABLE, SIZE, SCALE and AXCACHE cells after it stay in the same columns as in the
        // VFG 3 table.
        return new tbl_ctrl1_vfg4_barsTableModel(
            new Object[][] {
                { "BAR 0",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_AXCACHE")},

                { "BAR 1",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR1_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR1_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR1_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR1_AXCACHE")},

                { "BAR 2",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_AXCACHE")},

                { "BAR 3",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR3_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR3_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR3_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR3_AXCACHE")},

                { "BAR 4",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_AXCACHE")},

                { "BAR 5",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR5_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR5_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR5_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR5_AXCACHE")},
            }
        );
    }
    
    /**
     * Builds the VFG 5 table from the VFG5 parameters, with the same fixed type column as VFG 4.
     */
    private tbl_ctrl1_vfg5_barsTableModel _inittbl_ctrl1_vfg5_barsTableModel() {
        // Same eight-cell layout, fixed "Memory" type and null placement on odd BARs as VFG 4. A
        // parameter name that does not match the group number here would fill this table with
        // another group's values, so check the VFG5 prefix when copying rows.
        return new tbl_ctrl1_vfg5_barsTableModel(
            new Object[][] {
                { "BAR 0",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_AXCACHE")},

                { "BAR 1",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR1_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR1_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR1_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR1_AXCACHE")},

                { "BAR 2",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_AXCACHE")},

                { "BAR 3",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR3_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR3_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR3_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR3_AXCACHE")},

                { "BAR 4",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_AXCACHE")},

                { "BAR 5",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR5_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR5_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR5_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR5_AXCACHE")},
            }
        );
    }

    /**
     * Builds the VFG 6 table from the VFG6 parameters, with the same fixed type column as VFG 4.
     */
    private tbl_ctrl1_vfg6_barsTableModel _inittbl_ctrl1_vfg6_barsTableModel() {
        // Same layout as the VFG 4 and VFG 5 tables. Reordering cells in one row means reordering
        // every row in all five builders, since each row's position decides its column.
        return new tbl_ctrl1_vfg6_barsTableModel(
            new Object[][] {
                { "BAR 0",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_AXCACHE")},

                { "BAR 1",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR1_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR1_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR1_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR1_AXCACHE")},

                { "BAR 2",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_AXCACHE")},

                { "BAR 3",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR3_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR3_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR3_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR3_AXCACHE")},

                { "BAR 4",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_AXCACHE")},

                { "BAR 5",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR5_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR5_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR5_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR5_AXCACHE")},
            }
        );
    }
    
    /**
     * Builds the VFG 7 table from the VFG7 parameters, with the same fixed type column as VFG 4.
     */
    private tbl_ctrl1_vfg7_barsTableModel _inittbl_ctrl1_vfg7_barsTableModel() {
        // Same layout as VFG 4 to VFG 6, with six rows for BAR 0 to BAR 5 and nulls at 64BIT and
        // PREFETCHABLE on BARs 1, 3 and 5.
        return new tbl_ctrl1_vfg7_barsTableModel(
            new Object[][] {
                { "BAR 0",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_AXCACHE")},

                { "BAR 1",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR1_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR1_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR1_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR1_AXCACHE")},

                { "BAR 2",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_AXCACHE")},

                { "BAR 3",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR3_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR3_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR3_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR3_AXCACHE")},

                { "BAR 4",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_AXCACHE")},

                { "BAR 5",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR5_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR5_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR5_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR5_AXCACHE")},
            }
        );
    }
}
