package ui.data.labtools.serial;

/**
 * A real-time chart model fed by a SioRealTimeChartPointDB.
 */
public interface SioRealTimeChartUpdateListener
{
    /** The name the chart registers under. */
    String getName();

    /** Called after the points DB took new samples or was reset. */
    void pointsChanged(SioRealTimeChartPointDB db);
}
