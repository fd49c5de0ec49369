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
        return xperimenti.ExpStrategy_getName(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
