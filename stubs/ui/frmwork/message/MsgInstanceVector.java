package ui.frmwork.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/*
 * Stand-in for the engine's vector of message instances (a JNI class of the host program): a
 * list of the messages the engine stand-in hands out.
 */
public class MsgInstanceVector
{
    private final List<MsgInstance> m_messages;

    public MsgInstanceVector(Collection<MsgInstance> messages)
    {
        m_messages = new ArrayList<>(messages);
    }

    public boolean isEmpty()
    {
        return m_messages.isEmpty();
    }

    /** @return an iterator over a snapshot of the messages */
    public MsgInstanceIter createIter()
    {
        return new MsgInstanceIter(new ArrayList<>(m_messages));
    }
}
