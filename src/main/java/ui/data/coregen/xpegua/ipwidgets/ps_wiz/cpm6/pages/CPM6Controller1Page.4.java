package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreXguiTableModel;
import ui.utils.grid.ColumnInfo;

/**
 * Page showing the outbound region table for CPM6 controller 1. Each of its 32 rows is filled from
 * the CPM6_CTRL1_OUTBOUND_REGIONn parameters.
 */
public class CPM6Controller1Page extends SubcoreXguiBasePage {

    /**
     * Builds the outbound region table model, filling each region's cells
     * from the matching CPM6 parameters.
     */
    private tbl_ctrl1_outboundTableModel _inittbl_ctrl1_outboundTableModel() {
        // The array is 32 rows by 5 columns: one row per outbound region 0 to 31, and one column
        // per ColumnInfo index declared in addColumnInfo. To add a region or a column, change this
        // size and the matching assignments together. Otherwise the extra cells stay null, or the
        // writes throw ArrayIndexOutOfBoundsException.
        Object[][] cellInfo = new Object[32][5];
        // Column 0 holds only a fixed display label and reads no parameter. Its number must match
        // the REGIONn used in the same row's other four columns.
        cellInfo[0][0] = "Region 0";
        cellInfo[1][0] = "Region 1";
        cellInfo[2][0] = "Region 2";
        cellInfo[3][0] = "Region 3";
        cellInfo[4][0] = "Region 4";
        cellInfo[5][0] = "Region 5";
        cellInfo[6][0] = "Region 6";
        cellInfo[7][0] = "Region 7";
        cellInfo[8][0] = "Region 8";
        cellInfo[9][0] = "Region 9";
        cellInfo[10][0] = "Region 10";
        cellInfo[11][0] = "Region 11";
        cellInfo[12][0] = "Region 12";
        cellInfo[13][0] = "Region 13";
        cellInfo[14][0] = "Region 14";
        cellInfo[15][0] = "Region 15";
        cellInfo[16][0] = "Region 16";
        cellInfo[17][0] = "Region 17";
        cellInfo[18][0] = "Region 18";
        cellInfo[19][0] = "Region 19";
        cellInfo[20][0] = "Region 20";
        cellInfo[21][0] = "Region 21";
        cellInfo[22][0] = "Region 22";
        cellInfo[23][0] = "Region 23";
        cellInfo[24][0] = "Region 24";
        cellInfo[25][0] = "Region 25";
        cellInfo[26][0] = "Region 26";
        cellInfo[27][0] = "Region 27";
        cellInfo[28][0] = "Region 28";
        cellInfo[29][0] = "Region 29";
        cellInfo[30][0] = "Region 30";
        cellInfo[31][0] = "Region 31";
        // Row i always reads the parameter whose name contains REGIONi, so row 5 column 1 shows
        // CPM6_CTRL1_OUTBOUND_REGION5_BASEADDR. A name typed with the wrong number would show
        // another region's value in this row without any error.
        cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION0_BASEADDR");
        cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION1_BASEADDR");
        cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION2_BASEADDR");
        cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION3_BASEADDR");
        cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION4_BASEADDR");
        cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION5_BASEADDR");
        cellInfo[6][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION6_BASEADDR");
        cellInfo[7][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION7_BASEADDR");
        cellInfo[8][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION8_BASEADDR");
        cellInfo[9][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION9_BASEADDR");
        cellInfo[10][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION10_BASEADDR");
        cellInfo[11][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION11_BASEADDR");
        cellInfo[12][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION12_BASEADDR");
        cellInfo[13][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION13_BASEADDR");
        cellInfo[14][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION14_BASEADDR");
        cellInfo[15][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION15_BASEADDR");
        cellInfo[16][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION16_BASEADDR");
        cellInfo[17][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION17_BASEADDR");
        cellInfo[18][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION18_BASEADDR");
        cellInfo[19][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION19_BASEADDR");
        cellInfo[20][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION20_BASEADDR");
        cellInfo[21][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION21_BASEADDR");
        cellInfo[22][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION22_BASEADDR");
        cellInfo[23][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION23_BASEADDR");
        cellInfo[24][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION24_BASEADDR");
        cellInfo[25][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION25_BASEADDR");
        cellInfo[26][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION26_BASEADDR");
        cellInfo[27][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION27_BASEADDR");
        cellInfo[28][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION28_BASEADDR");
        cellInfo[29][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION29_BASEADDR");
        cellInfo[30][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION30_BASEADDR");
        cellInfo[31][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION31_BASEADDR");
        // Column 2 comes from the *_SIZE parameters, column 3 from *_SCALE and column 4 from
        // *_PCIEADDR, and each row again matches its region number. Filling column by column
        // rather than row by row changes nothing, since each cell is written exactly once.
        cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION0_SIZE");
        cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION1_SIZE");
        cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION2_SIZE");
        cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION3_SIZE");
        cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION4_SIZE");
        cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION5_SIZE");
        cellInfo[6][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION6_SIZE");
        cellInfo[7][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION7_SIZE");
        cellInfo[8][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION8_SIZE");
        cellInfo[9][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION9_SIZE");
        cellInfo[10][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION10_SIZE");
        cellInfo[11][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION11_SIZE");
        cellInfo[12][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION12_SIZE");
        cellInfo[13][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION13_SIZE");
        cellInfo[14][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION14_SIZE");
        cellInfo[15][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION15_SIZE");
        cellInfo[16][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION16_SIZE");
        cellInfo[17][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION17_SIZE");
        cellInfo[18][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION18_SIZE");
        cellInfo[19][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION19_SIZE");
        cellInfo[20][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION20_SIZE");
        cellInfo[21][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION21_SIZE");
        cellInfo[22][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION22_SIZE");
        cellInfo[23][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION23_SIZE");
        cellInfo[24][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION24_SIZE");
        cellInfo[25][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION25_SIZE");
        cellInfo[26][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION26_SIZE");
        cellInfo[27][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION27_SIZE");
        cellInfo[28][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION28_SIZE");
        cellInfo[29][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION29_SIZE");
        cellInfo[30][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION30_SIZE");
        cellInfo[31][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION31_SIZE");
        cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION0_SCALE");
        cellInfo[1][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION1_SCALE");
        cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION2_SCALE");
        cellInfo[3][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION3_SCALE");
        cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION4_SCALE");
        cellInfo[5][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION5_SCALE");
        cellInfo[6][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION6_SCALE");
        cellInfo[7][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION7_SCALE");
        cellInfo[8][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION8_SCALE");
        cellInfo[9][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION9_SCALE");
        cellInfo[10][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION10_SCALE");
        cellInfo[11][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION11_SCALE");
        cellInfo[12][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION12_SCALE");
        cellInfo[13][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION13_SCALE");
        cellInfo[14][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION14_SCALE");
        cellInfo[15][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION15_SCALE");
        cellInfo[16][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION16_SCALE");
        cellInfo[17][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION17_SCALE");
        cellInfo[18][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION18_SCALE");
        cellInfo[19][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION19_SCALE");
        cellInfo[20][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION20_SCALE");
        cellInfo[21][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION21_SCALE");
        cellInfo[22][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION22_SCALE");
        cellInfo[23][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION23_SCALE");
        cellInfo[24][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION24_SCALE");
        cellInfo[25][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION25_SCALE");
        cellInfo[26][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION26_SCALE");
        cellInfo[27][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION27_SCALE");
        cellInfo[28][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION28_SCALE");
        cellInfo[29][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION29_SCALE");
        cellInfo[30][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION30_SCALE");
        cellInfo[31][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION31_SCALE");
        cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION0_PCIEADDR");
        cellInfo[1][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION1_PCIEADDR");
        cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION2_PCIEADDR");
        cellInfo[3][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION3_PCIEADDR");
        cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION4_PCIEADDR");
        cellInfo[5][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION5_PCIEADDR");
        cellInfo[6][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION6_PCIEADDR");
        cellInfo[7][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION7_PCIEADDR");
        cellInfo[8][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION8_PCIEADDR");
        cellInfo[9][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION9_PCIEADDR");
        cellInfo[10][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION10_PCIEADDR");
        cellInfo[11][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION11_PCIEADDR");
        cellInfo[12][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION12_PCIEADDR");
        cellInfo[13][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION13_PCIEADDR");
        cellInfo[14][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION14_PCIEADDR");
        cellInfo[15][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION15_PCIEADDR");
        cellInfo[16][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION16_PCIEADDR");
        cellInfo[17][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION17_PCIEADDR");
        cellInfo[18][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION18_PCIEADDR");
        cellInfo[19][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION19_PCIEADDR");
        cellInfo[20][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION20_PCIEADDR");
        cellInfo[21][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION21_PCIEADDR");
        cellInfo[22][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION22_PCIEADDR");
        cellInfo[23][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION23_PCIEADDR");
        cellInfo[24][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION24_PCIEADDR");
        cellInfo[25][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION25_PCIEADDR");
        cellInfo[26][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION26_PCIEADDR");
        cellInfo[27][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION27_PCIEADDR");
        cellInfo[28][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION28_PCIEADDR");
        cellInfo[29][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION29_PCIEADDR");
        cellInfo[30][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION30_PCIEADDR");
        cellInfo[31][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION31_PCIEADDR");
        // All 160 cells, 32 rows by 5 columns, have been assigned at this point.
        return new tbl_ctrl1_outboundTableModel(cellInfo);
    }

    /**
     * Declared static, so the model holds no reference to the enclosing page. All its data arrives
     * through the constructor.
     */
    private static class tbl_ctrl1_outboundTableModel extends SubcoreXguiTableModel {
	/**
	 * The array is handed to the base model as built. This class adds only the column definitions.
	 */
	public tbl_ctrl1_outboundTableModel(Object[][] cellInfo) {
		super(cellInfo);
	    }
	    
	    /**
	     * Every column is declared with String.class, whatever object getCPM6Param placed in the
	     * cell. Headers appear as given here, and their indexes line up with the fill order in
	     * _inittbl_ctrl1_outboundTableModel.
	     */
	    @Override
	    protected void addColumnInfo() {
		// The first argument of each ColumnInfo is the cellInfo column it describes. These indexes
		// 0 to 4 must match the second array index used when the cells are filled. For example,
		// column 2, headed "Size", shows the *_SIZE parameters.
		m_colnInfoMgr.addColumnInfo(
			new ColumnInfo(0, String.class, "Region")
		);
		m_colnInfoMgr.addColumnInfo(
			new ColumnInfo(1, String.class, "Base Address")
		);
		m_colnInfoMgr.addColumnInfo(
			new ColumnInfo(2, String.class, "Size")
		);
		m_colnInfoMgr.addColumnInfo(
			new ColumnInfo(3, String.class, "Scale")
		);
		m_colnInfoMgr.addColumnInfo(
			new ColumnInfo(4, String.class, "PCIe Address")
		);
	    }
	}
}
