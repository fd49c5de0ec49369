/*
 * Reuses DdrMcPicoChart unchanged except that isPicoChart answers false, which marks the margins
 * as delay taps; the constructor only passes its arguments up, and the center-aligned chart builds
 * on this class.
 */
package ui.views.labtools.dashboard.ddrmc.margins;

import ui.MainWindow;
import ui.data.labtools.ddrmc.HardwareDdrMc;
import ui.views.labtools.dashboard.common.MemDashboardHolder;

/**
 * The margins in delay taps, each row at its own position.
 */
@SuppressWarnings("serial")
public class DdrMcTapChart extends DdrMcPicoChart
{
    public DdrMcTapChart(MainWindow mainWindow, MemDashboardHolder<HardwareDdrMc> holder, int topIdx, int rankIdx, boolean isReadMode)
    {
        super(mainWindow, holder, topIdx, rankIdx, isReadMode);
    }

    @Override
    public boolean isPicoChart()
    {
        return false;
    }
}
