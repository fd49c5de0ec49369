package ui.data.chipscope;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * Proxy of the engine's DebugProbeManager object: the debug probes of the open hardware ("hw_probe"
 * objects).
 */
public class DebugProbeManager extends ThinWrapper
{
    public DebugProbeManager(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public List<DebugProbe> getProbeList()
    {
        List<DebugProbe> out = new ArrayList<DebugProbe>();
        for (HostEngine.Obj o : HostEngine.all("hw_probe")) out.add(new DebugProbe(HostEngine.handleOf(o)));
        return out;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
