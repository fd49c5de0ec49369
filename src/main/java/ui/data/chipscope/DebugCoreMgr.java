package ui.data.chipscope;

import ui.data.Netlist;
import ui.data.ahier.AHElement;
import ui.data.ahier.AHNet;
import ui.data.common.HostEngine;
import ui.views.ProjectTab;
import ui.data.common.ThinWrapper;

/**
 * Proxy of the engine's DebugCoreMgr object: the debug cores inserted in the netlist ("debug_core"
 * objects; IS_EDITABLE where the user may change them) and the nets marked for debug (MARK_DEBUG).
 */
public class DebugCoreMgr extends ThinWrapper
{
    public DebugCoreMgr(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public boolean hasEditableCores()
    {
        for (HostEngine.Obj o : HostEngine.all("debug_core")) if (!o.str("IS_EDITABLE").equals("0") && !o.str("IS_EDITABLE").equalsIgnoreCase("false")) return true;
        return false;
    }

    /** A signal or clock net may be probed; power and ground nets may not. */
    public boolean isDebuggableNet(AHElement elem)
    {
        if (!(elem instanceof AHNet)) return false;
        AHNet.SigType t = ((AHNet) elem).getSigType();
        return t != AHNet.SigType.POWER && t != AHNet.SigType.GROUND;
    }

    /** Whether nets are marked for debug that no debug core probes yet (PROBED_NETS of the cores). */
    public boolean needSetupDebug(ProjectTab tab, Netlist netlist)
    {
        java.util.Set<String> probed = new java.util.HashSet<String>();
        for (HostEngine.Obj c : HostEngine.all("debug_core")) probed.addAll(java.util.Arrays.asList(c.str("PROBED_NETS").trim().split("\\s+")));
        for (HostEngine.Obj n : HostEngine.all("net"))
            if ((n.str("MARK_DEBUG").equals("1") || n.str("MARK_DEBUG").equalsIgnoreCase("true")) && !probed.contains(n.name)) return true;
        return false;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
