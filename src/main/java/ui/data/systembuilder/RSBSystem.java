package ui.data.systembuilder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;
import ui.data.common.collection.StringVector;
import ui.frmwork.event.RDITclEventType;

/**
 * A block design ("bd_design" objects; IS_SCOPED, IS_VALIDATED). Its listeners hear of every
 * block design command the engine runs: before it (isBefore true) and after it, on the event thread.
 */
public class RSBSystem extends ThinWrapper
{
    /** Told before and after the block design changes. */
    public interface UpdateListener
    {
        void notifyRSBSystemChange(RDITclEventType eventType, boolean isBefore);

        void notifyRSBSystemChange(boolean isBefore);
    }

    private static final List<UpdateListener> ms_listeners = new CopyOnWriteArrayList<UpdateListener>();
    private static Consumer<String> ms_hook;

    public RSBSystem(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public void addListener(UpdateListener l)
    {
        synchronized (RSBSystem.class)
        {
            if (ms_hook == null)
            {
                ms_hook = cmd -> {
                    if (!cmd.contains("bd_")) return;
                    for (UpdateListener x : ms_listeners) x.notifyRSBSystemChange(true);
                    SwingUtilities.invokeLater(() -> { for (UpdateListener x : ms_listeners) x.notifyRSBSystemChange(false); });
                };
                HostEngine.addListener(ms_hook);
            }
        }
        if (!ms_listeners.contains(l)) ms_listeners.add(l);
    }

    public void removeListener(UpdateListener l)
    {
        ms_listeners.remove(l);
    }

    public RSBDesign getRootDesign()
    {
        return new RSBDesign(m_cPtr);
    }

    public RSBBlock getRootBlock()
    {
        return new RSBBlock(m_cPtr);
    }

    public RSBAddrNetworkMgr getAddrNetworkMgr()
    {
        return new RSBAddrNetworkMgr(m_cPtr);
    }

    public boolean isScopedBD()
    {
        return flag("IS_SCOPED");
    }

    public boolean isValidated()
    {
        return flag("IS_VALIDATED");
    }

    /** A net may be removed unless it lies inside an IP (IS_LOCKED). */
    public boolean canDelete(RSBNet net, StringVector reasons)
    {
        return net != null && !HostEngine.prop(net.getCPtr(), "IS_LOCKED").equals("1");
    }

    /** A connection may be removed unless it lies inside an IP (IS_LOCKED). */
    public boolean canDelete(RSBInterfaceConnection conn, StringVector reasons)
    {
        return conn != null && !HostEngine.prop(conn.getCPtr(), "IS_LOCKED").equals("1");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
