package ui.frmwork.message;

import java.util.Iterator;
import java.util.List;

/*
 * Stand-in for the engine's iterator over message instances (a JNI class of the host program);
 * usable in a for-each loop.
 */
public class MsgInstanceIter implements Iterable<MsgInstance>, Iterator<MsgInstance>
{
    private final List<MsgInstance> m_messages;
    private int m_next;

    MsgInstanceIter(List<MsgInstance> messages)
    {
        m_messages = messages;
    }

    @Override
    public boolean hasNext()
    {
        return m_next < m_messages.size();
    }

    @Override
    public MsgInstance next()
    {
        if (!hasNext()) throw new java.util.NoSuchElementException();
        return m_messages.get(m_next++);
    }

    @Override
    public Iterator<MsgInstance> iterator()
    {
        return this;
    }
}
