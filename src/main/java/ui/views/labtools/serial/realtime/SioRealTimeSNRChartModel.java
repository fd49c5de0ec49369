/*
 * Keeps the signal-to-noise series of the DB rather than the raw samples, under the
 * signal-to-noise gadget's key.
 */
package ui.views.labtools.serial.realtime;

import ui.data.labtools.serial.HardwareSioGt;
import ui.data.labtools.serial.SioRealTimeChartPointDB;
import ui.frmwork.resource.HResource;
import ui.views.labtools.serial.realtime.gadget.SioRealTimePlotGadget;

/**
 * The signal-to-noise values of a transceiver, x the sample index since the last reset.
 */
public class SioRealTimeSNRChartModel extends SioRealTimeChartModel
{
    public SioRealTimeSNRChartModel(HardwareSioGt gt, HResource resource)
    {
        super(SioRealTimePlotGadget.GadgetType.SIGNAL_TO_NOISE_RATIO.getKey(), gt, resource);
    }

    @Override
    protected void reload(SioRealTimeChartPointDB db)
    {
        clearPoints();
        // Numbers the points from the DB's first kept SNR index, e.g. 250 gives x 250, 251 and so
        // on; a negative index starts at 0.
        int i = Math.max(0, db.getMinSnrSampleIdx());
        for (Double d : db.getSnrData()) addPoint(i++, d);
    }
}
