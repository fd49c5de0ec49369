package ui.data.chipscope;

import ui.data.Netlist;
import ui.data.ahier.AHElement;
import ui.data.ahier.AHNet;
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
        return chipscopei.DebugCoreMgr_getName(m_cPtr);
    }

    public boolean hasEditableCores()
    {
        return chipscopei.DebugCoreMgr_hasEditableCores(m_cPtr);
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
        return chipscopei.DebugCoreMgr_needSetupDebug(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
