package ui.views.labtools.dashboard.ddrmc.margins;

import ui.MainWindow;
import ui.data.labtools.ddrmc.HardwareDdrMc;
import ui.views.labtools.dashboard.common.MemDashboardHolder;

/**
 * The margins in ps with every row's center at the center of the row of the smallest window.
 */
@SuppressWarnings("serial")
public class DdrMcPicoCenterAlignedChart extends DdrMcPicoChart
{
    public DdrMcPicoCenterAlignedChart(MainWindow mainWindow, MemDashboardHolder<HardwareDdrMc> holder, int topIdx, int rankIdx, boolean isReadMode)
    {
        super(mainWindow, holder, topIdx, rankIdx, isReadMode);
    }

    @Override
    public boolean isLeftAligned()
    {
        return false;
    }
}
