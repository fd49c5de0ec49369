package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;

public class CPM6Controller0Page extends SubcoreXguiBasePage {

  // Builds the BAR table model for virtual function group 3, filling each cell from CPM6 parameters.
  private tbl_ctrl0_vfg3_barsTableModel _inittbl_ctrl0_vfg3_barsTableModel() {
    // The 6 rows are BAR 0 to BAR 5. The 8 columns are label, EN, type, 64-bit, prefetchable,
    // size, scale and AXCACHE, in the order j advances below. Adding a ninth setting needs a wider
    // array, or the write throws ArrayIndexOutOfBoundsException.
    Object[][] cellInfo = new Object[6][8];
    int i = 0;
    int j = 0;
    // The row index equals the BAR number, so the later blocks can address rows 0 to 5 directly. i
    // is not used after these labels.
    cellInfo[i++][j] = "BAR 0";
    cellInfo[i++][j] = "BAR 1";
    cellInfo[i++][j] = "BAR 2";
    cellInfo[i++][j] = "BAR 3";
    cellInfo[i++][j] = "BAR 4";
    cellInfo[i++][j] = "BAR 5";

    // Each ++j moves to the next column, so reordering these blocks reorders the columns the model
    // receives.
    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_EN");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR1_EN");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_EN");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR3_EN");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_EN");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR5_EN");

    ++j;
    // VFG3 reads the type of each BAR from a parameter. The other groups on this page fill this
    // column with a fixed value.
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_TYPE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR1_TYPE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_TYPE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR3_TYPE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_TYPE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR5_TYPE");

    // Only the even BARs carry the 64-bit and prefetchable settings.
    ++j;
    // Rows 1, 3 and 5 are never written in this column or the next, so those cells stay null in
    // the model.
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_64BIT");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_64BIT");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_64BIT");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_PREFETCHABLE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_PREFETCHABLE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_PREFETCHABLE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_SIZE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR1_SIZE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_SIZE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR3_SIZE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_SIZE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR5_SIZE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_SCALE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR1_SCALE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_SCALE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR3_SCALE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_SCALE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR5_SCALE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_AXCACHE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR1_AXCACHE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_AXCACHE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR3_AXCACHE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_AXCACHE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR5_AXCACHE");

    return new tbl_ctrl0_vfg3_barsTableModel(cellInfo);
  }

  /**
   * Builds the VFG4 BAR table with the same layout as VFG3: six BAR rows, a label column, then
   * seven settings, with 64-bit and prefetchable only on even BARs.
   */
  private tbl_ctrl0_vfg4_barsTableModel _inittbl_ctrl0_vfg4_barsTableModel() {
    // Column j must never pass 7, the last index of the 8-wide array.
    Object[][] cellInfo = new Object[6][8];
    int i = 0;
    int j = 0;
    cellInfo[i++][j] = "BAR 0";
    cellInfo[i++][j] = "BAR 1";
    cellInfo[i++][j] = "BAR 2";
    cellInfo[i++][j] = "BAR 3";
    cellInfo[i++][j] = "BAR 4";
    cellInfo[i++][j] = "BAR 5";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_EN");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR1_EN");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_EN");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR3_EN");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_EN");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR5_EN");

    ++j;
    // Type is the constant "Memory" for every BAR here rather than a CPM6 parameter, so this
    // column follows no type setting.
    cellInfo[0][j] = "Memory";
    cellInfo[1][j] = "Memory";
    cellInfo[2][j] = "Memory";
    cellInfo[3][j] = "Memory";
    cellInfo[4][j] = "Memory";
    cellInfo[5][j] = "Memory";

    ++j;
    // Only rows 0, 2 and 4 are filled. Odd rows stay null in this column and the next.
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_64BIT");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_64BIT");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_64BIT");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_PREFETCHABLE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_PREFETCHABLE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_PREFETCHABLE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_SIZE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR1_SIZE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_SIZE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR3_SIZE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_SIZE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR5_SIZE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_SCALE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR1_SCALE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_SCALE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR3_SCALE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_SCALE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR5_SCALE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_AXCACHE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR1_AXCACHE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_AXCACHE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR3_AXCACHE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_AXCACHE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR5_AXCACHE");

    return new tbl_ctrl0_vfg4_barsTableModel(cellInfo);
  }

  /**
   * Builds the VFG5 BAR table. It matches the VFG4 builder in every column and differs only in the
   * parameter names.
   */
  private tbl_ctrl0_vfg5_barsTableModel _inittbl_ctrl0_vfg5_barsTableModel() {
    Object[][] cellInfo = new Object[6][8];
    int i = 0;
    int j = 0;
    cellInfo[i++][j] = "BAR 0";
    cellInfo[i++][j] = "BAR 1";
    cellInfo[i++][j] = "BAR 2";
    cellInfo[i++][j] = "BAR 3";
    cellInfo[i++][j] = "BAR 4";
    cellInfo[i++][j] = "BAR 5";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_EN");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR1_EN");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_EN");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR3_EN");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_EN");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR5_EN");

    ++j;
    // Fixed "Memory" for all six BARs, as in VFG4.
    cellInfo[0][j] = "Memory";
    cellInfo[1][j] = "Memory";
    cellInfo[2][j] = "Memory";
    cellInfo[3][j] = "Memory";
    cellInfo[4][j] = "Memory";
    cellInfo[5][j] = "Memory";

    ++j;
    // Only even rows are set here and in the prefetchable column, and odd rows stay null.
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_64BIT");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_64BIT");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_64BIT");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_PREFETCHABLE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_PREFETCHABLE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_PREFETCHABLE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_SIZE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR1_SIZE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_SIZE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR3_SIZE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_SIZE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR5_SIZE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_SCALE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR1_SCALE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_SCALE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR3_SCALE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_SCALE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR5_SCALE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_AXCACHE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR1_AXCACHE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_AXCACHE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR3_AXCACHE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_AXCACHE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR5_AXCACHE");

    return new tbl_ctrl0_vfg5_barsTableModel(cellInfo);
  }

  /**
   * Builds the VFG6 BAR table with the same column order and null cells as the VFG4 and VFG5
   * builders.
   */
  private tbl_ctrl0_vfg6_barsTableModel _inittbl_ctrl0_vfg6_barsTableModel() {
    Object[][] cellInfo = new Object[6][8];
    int i = 0;
    int j = 0;
    cellInfo[i++][j] = "BAR 0";
    cellInfo[i++][j] = "BAR 1";
    cellInfo[i++][j] = "BAR 2";
    cellInfo[i++][j] = "BAR 3";
    cellInfo[i++][j] = "BAR 4";
    cellInfo[i++][j] = "BAR 5";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_EN");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR1_EN");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_EN");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR3_EN");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_EN");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR5_EN");

    ++j;
    // Fixed "Memory" type, not read from parameters.
    cellInfo[0][j] = "Memory";
    cellInfo[1][j] = "Memory";
    cellInfo[2][j] = "Memory";
    cellInfo[3][j] = "Memory";
    cellInfo[4][j] = "Memory";
    cellInfo[5][j] = "Memory";

    ++j;
    // Rows 1, 3 and 5 remain null here and in the next column.
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_64BIT");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_64BIT");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_64BIT");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_PREFETCHABLE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_PREFETCHABLE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_PREFETCHABLE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_SIZE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR1_SIZE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_SIZE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR3_SIZE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_SIZE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR5_SIZE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_SCALE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR1_SCALE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_SCALE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR3_SCALE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_SCALE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR5_SCALE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_AXCACHE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR1_AXCACHE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_AXCACHE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR3_AXCACHE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_AXCACHE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR5_AXCACHE");

    return new tbl_ctrl0_vfg6_barsTableModel(cellInfo);
  }

  /**
   * Builds the VFG7 BAR table. A change to the column layout has to be repeated in all five
   * builders on this page to keep the tables alike.
   */
  private tbl_ctrl0_vfg7_barsTableModel _inittbl_ctrl0_vfg7_barsTableModel() {
    Object[][] cellInfo = new Object[6][8];
    int i = 0;
    int j = 0;
    cellInfo[i++][j] = "BAR 0";
    cellInfo[i++][j] = "BAR 1";
    cellInfo[i++][j] = "BAR 2";
    cellInfo[i++][j] = "BAR 3";
    cellInfo[i++][j] = "BAR 4";
    cellInfo[i++][j] = "BAR 5";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_EN");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR1_EN");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_EN");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR3_EN");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_EN");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR5_EN");

    ++j;
    // Fixed "Memory" type for every BAR.
    cellInfo[0][j] = "Memory";
    cellInfo[1][j] = "Memory";
    cellInfo[2][j] = "Memory";
    cellInfo[3][j] = "Memory";
    cellInfo[4][j] = "Memory";
    cellInfo[5][j] = "Memory";

    ++j;
    // Only the even BARs get 64-bit and prefetchable values, and the odd rows stay null.
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_64BIT");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_64BIT");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_64BIT");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_PREFETCHABLE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_PREFETCHABLE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_PREFETCHABLE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_SIZE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR1_SIZE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_SIZE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR3_SIZE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_SIZE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR5_SIZE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_SCALE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR1_SCALE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_SCALE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR3_SCALE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_SCALE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR5_SCALE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_AXCACHE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR1_AXCACHE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_AXCACHE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR3_AXCACHE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_AXCACHE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR5_AXCACHE");

    return new tbl_ctrl0_vfg7_barsTableModel(cellInfo);
  }

}
