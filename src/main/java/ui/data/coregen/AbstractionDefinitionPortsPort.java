package ui.data.coregen;

import ui.data.common.ThinWrapper;

/**
 * Proxy of a logical port of a bus abstraction definition.
 */
public class AbstractionDefinitionPortsPort extends ThinWrapper
{
    public AbstractionDefinitionPortsPort(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return coregenCommon.AbstractionDefinitionPortsPort_getName(m_cPtr);
    }

    /** The port's direction on the master side ("in", "out", "inout"). */
    public String getMasterDirection()
    {
        return str("MASTER_DIRECTION");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
