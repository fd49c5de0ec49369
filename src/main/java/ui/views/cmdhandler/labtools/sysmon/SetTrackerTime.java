package ui.views.cmdhandler.labtools.sysmon;

import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.labtools.sysmon.SysMonChart;

/**
 * Sets how many minutes of samples the current system monitor chart keeps and shows.
 */
public class SetTrackerTime extends ProjectCommandHandler
{
    /** The choices, in the order of the tracker time menu. */
    public enum TrackerTime
    {
        ONE_MINUTE(1), FIVE_MINUTES(5), TEN_MINUTES(10), TWENTY_MINUTES(20);

        private final int m_minutes;

        private TrackerTime(int minutes)
        {
            m_minutes = minutes;
        }

        public int getTime()
        {
            return m_minutes;
        }
    }

    private final TrackerTime m_time;

    public SetTrackerTime(ProjectTab projTab, TrackerTime time)
    {
        super(projTab);
        m_time = time;
    }

    @Override
    protected boolean canRun()
    {
        return SysMonChart.getCurrentSysMonChart() != null;
    }

    @Override
    public void run()
    {
        SysMonChart.getCurrentSysMonChart().setPlotTrackerTime(m_time.getTime());
    }

    @Override
    public String getHandlerName()
    {
        return "SetTrackerTime" + m_time.getTime();
    }
}
