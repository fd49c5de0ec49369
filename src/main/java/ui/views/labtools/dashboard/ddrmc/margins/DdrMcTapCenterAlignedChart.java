package ui.views.labtools.dashboard.ddrmc.margins;

import ui.MainWindow;
import ui.data.labtools.ddrmc.HardwareDdrMc;
import ui.views.labtools.dashboard.common.MemDashboardHolder;

/**
 * The margins in delay taps with every row's center at the center of the row of the smallest
 * window.
 */
@SuppressWarnings("serial")
public class DdrMcTapCenterAlignedChart extends DdrMcTapChart
{
    public DdrMcTapCenterAlignedChart(MainWindow mainWindow, MemDashboardHolder<HardwareDdrMc> holder, int topIdx, int rankIdx, boolean isReadMode)
    {
        super(mainWindow, holder, topIdx, rankIdx, isReadMode);
    }

    @Override
    public boolean isLeftAligned()
    {
        return false;
    }
}
