package ui.data.experiment;

import ui.data.common.ThinWrapper;

/**
 * A run strategy ("strategy" objects): the options a synthesis or implementation run is launched with.
 */
public class ExpStrategy extends ThinWrapper
{
    public ExpStrategy(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        ui.data.common.HostEngine.Obj o = ui.data.common.HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
