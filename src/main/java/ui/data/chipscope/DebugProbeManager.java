package ui.data.chipscope;

import java.util.ArrayList;
import java.util.List;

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
        return chipscopei.DebugProbeManager_getName(m_cPtr);
    }

    public List<DebugProbe> getProbeList()
    {
        List<DebugProbe> out = new ArrayList<DebugProbe>();
        for (long h : chipscopei.DebugProbeManager_getProbeList(m_cPtr)) out.add(new DebugProbe(h));
        return out;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
