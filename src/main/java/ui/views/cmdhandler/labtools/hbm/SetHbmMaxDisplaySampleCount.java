package ui.views.cmdhandler.labtools.hbm;

import ui.data.labtools.hbm.HardwareHbm;
import ui.data.labtools.hbm.HbmAMonManager;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

/**
 * Sets how many activity monitor samples the HBM dashboard shows. The options pane that runs the
 * command puts its HBM core and monitor manager in the statics first.
 */
public class SetHbmMaxDisplaySampleCount extends ProjectCommandHandler
{
    public static HardwareHbm m_hbm;
    public static HbmAMonManager m_aMonMgr;

    private final int m_count;

    public SetHbmMaxDisplaySampleCount(ProjectTab projTab, int count)
    {
        super(projTab);
        m_count = count;
    }

    @Override
    protected boolean canRun()
    {
        return m_aMonMgr != null;
    }

    @Override
    public void run()
    {
        m_aMonMgr.setHbmMaxDisplaySampleCount(m_count);
    }

    @Override
    public String getHandlerName()
    {
        return "SetHbmMaxDisplaySampleCount" + m_count;
    }
}
