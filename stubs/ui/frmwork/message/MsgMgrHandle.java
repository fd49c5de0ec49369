package ui.frmwork.message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the engine's message manager handle proxy (a JNI class of the host program). The
 * engine stand-in posts the messages it makes under a handle (postMessage); the GUI reads them
 * back from the handle, oldest first.
 */
public class MsgMgrHandle
{
    private static final Map<Long, List<MsgInstance>> ms_queues = new HashMap<>();

    private final long m_cPtr;

    public MsgMgrHandle(long cPtr)
    {
        m_cPtr = cPtr;
    }

    /** Queues a message under the handle (called by the engine stand-in). */
    public static void postMessage(long handlePtr, MsgInstance message)
    {
        synchronized (ms_queues)
        {
            ms_queues.computeIfAbsent(handlePtr, h -> new ArrayList<>()).add(message);
        }
    }

    public long getCPtr()
    {
        return m_cPtr;
    }

    public String getAlias()
    {
        return "MsgMgrHandle" + m_cPtr;
    }

    private static boolean matches(MsgInstance m, MsgInstance.MsgType type)
    {
        return type == MsgInstance.MsgType.ALL || type == MsgInstance.MsgType.ANY || m.getType() == type;
    }

    /**
     * @param type the severity wanted (ALL or ANY for every one)
     * @param purge true to take the messages off the handle
     * @param reportOnly true for the messages of reports only
     * @param projectID the project the messages belong to ("" for all); kept by the engine, not here
     * @return the queued messages, oldest first
     */
    public MsgInstanceVector getMessagesPurgeReport(MsgInstance.MsgType type, boolean purge, boolean reportOnly,
                                                    String projectID)
    {
        List<MsgInstance> result = new ArrayList<>();
        synchronized (ms_queues)
        {
            List<MsgInstance> queue = ms_queues.get(m_cPtr);
            if (queue != null)
            {
                for (Iterator<MsgInstance> it = queue.iterator(); it.hasNext();)
                {
                    MsgInstance m = it.next();
                    if (matches(m, type) && (!reportOnly || m.getType() == MsgInstance.MsgType.REPORT))
                    {
                        result.add(m);
                        if (purge) it.remove();
                    }
                }
            }
        }
        return new MsgInstanceVector(result);
    }

    /** @return the number of messages of that severity queued under the handle */
    public long getMessageCount(MsgInstance.MsgType type)
    {
        synchronized (ms_queues)
        {
            List<MsgInstance> queue = ms_queues.get(m_cPtr);
            return queue == null ? 0 : queue.stream().filter(m -> matches(m, type)).count();
        }
    }
}
