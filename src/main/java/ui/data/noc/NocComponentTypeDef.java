package ui.data.noc;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * Proxy of the engine's type of NoC component (NMU, NSU, DDRMC port...): "noc_component_type" objects.
 */
public class NocComponentTypeDef extends ThinWrapper
{
    public NocComponentTypeDef(long cPtr)
    {
        super(cPtr);
    }

    /** The type of the given name, or null where the engine knows none. */
    static NocComponentTypeDef find(String name)
    {
        HostEngine.Obj o = name.isEmpty() ? null : HostEngine.find("noc_component_type", name);
        return o == null ? null : new NocComponentTypeDef(HostEngine.handleOf(o));
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
