package ui.data.systembuilder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import ui.cmd.CommandsProcessor;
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
    private static CommandsProcessor.CommandListener ms_hook;
    private static volatile boolean ms_changing;

    public RSBSystem(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return systembuilderi.RSBSystem_getName(m_cPtr);
    }

    public void addListener(UpdateListener l)
    {
        synchronized (RSBSystem.class)
        {
            if (ms_hook == null)
            {
                ms_hook = new CommandsProcessor.CommandListener()
                {
                    public void commandStarted(String commandName)
                    {
                        if (!String.valueOf(CommandsProcessor.sharedInstance().getLastCommand()).contains("bd_")) return;
                        ms_changing = true;
                        for (UpdateListener x : ms_listeners) x.notifyRSBSystemChange(true);
                    }

                    public void commandFinished(String commandName)
                    {
                        // the commands that a change runs within it are done too
                        if (!ms_changing || CommandsProcessor.sharedInstance().isBusy()) return;
                        ms_changing = false;
                        SwingUtilities.invokeLater(() -> { for (UpdateListener x : ms_listeners) x.notifyRSBSystemChange(false); });
                    }

                    public void sourcingTclFinished()
                    {
                    }
                };
                CommandsProcessor.sharedInstance().registerCommandListener(ms_hook);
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
        return net != null && systembuilderi.RSBSystem_canDelete__SWIG_0(m_cPtr, net.getCPtr(), reasons == null ? 0 : reasons.getCPtr());
    }

    /** A connection may be removed unless it lies inside an IP (IS_LOCKED). */
    public boolean canDelete(RSBInterfaceConnection conn, StringVector reasons)
    {
        return conn != null && systembuilderi.RSBSystem_canDelete__SWIG_1(m_cPtr, conn.getCPtr(), reasons == null ? 0 : reasons.getCPtr());
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
