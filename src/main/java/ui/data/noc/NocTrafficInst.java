package ui.data.noc;

import ui.data.common.ThinWrapper;
import ui.data.nocutils.nocutilsi;

/**
 * Proxy of an instance of the NoC traffic specification ("noc_traffic_inst" objects): TYPE names
 * the kind of component it needs, INSTANCE the netlist cell behind it, COMPONENT the component the
 * NoC compiler gave it.
 */
public class NocTrafficInst extends ThinWrapper
{
    public NocTrafficInst(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return nocutilsi.NocTrafficInst_getName(m_cPtr);
    }

    public NocComponentTypeDef getType()
    {
        long h = nocutilsi.NocTrafficInst_getType(m_cPtr);
        return h == 0 ? null : new NocComponentTypeDef(h);
    }

    /** The hierarchical name of the netlist cell of the instance (its own name where unset). */
    public String getInstanceName()
    {
        String cell = str("INSTANCE");
        return cell.isEmpty() ? getName() : cell;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
