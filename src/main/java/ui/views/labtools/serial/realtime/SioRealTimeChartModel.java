package ui.views.labtools.serial.realtime;

import javax.swing.SwingUtilities;

import com.jidesoft.chart.model.DefaultChartModel;

import ui.data.labtools.serial.HardwareSioGt;
import ui.data.labtools.serial.SioRealTimeChartPointDB;
import ui.data.labtools.serial.SioRealTimeChartUpdateListener;
import ui.frmwork.resource.HResource;

/**
 * The points of one real-time chart of a transceiver, taken from its points DB on each update:
 * here the latest raw amplitude samples (x the sample index); subclasses take other series.
 */
public class SioRealTimeChartModel extends DefaultChartModel implements SioRealTimeChartUpdateListener
{
    protected final HardwareSioGt m_gt;
    protected final HResource m_resource;
    private Runnable m_onUpdate;

    public SioRealTimeChartModel(String name, HardwareSioGt gt, HResource resource)
    {
        super(name);
        m_gt = gt;
        m_resource = resource;
    }

    /** Runs on the event thread after each reload (the chart adjusts its ranges). */
    public void setUpdateAction(Runnable onUpdate)
    {
        m_onUpdate = onUpdate;
    }

    /** Reloads at once on the event thread (the plots then see the new points), else later on it. */
    @Override
    public void pointsChanged(SioRealTimeChartPointDB db)
    {
        Runnable update = () -> {
            reload(db);
            if (m_onUpdate != null) m_onUpdate.run();
        };
        if (SwingUtilities.isEventDispatchThread()) update.run();
        else SwingUtilities.invokeLater(update);
    }

    protected void reload(SioRealTimeChartPointDB db)
    {
        clearPoints();
        int i = 0;
        for (Double d : db.getRawData()) addPoint(i++, d);
    }
}
