package ui.data.common;

import ui.data.Selectable;
import ui.data.SelectableType;

/**
 * A folder row of a tree view: a named group of objects, selectable like the objects it holds.
 */
public class HFolder implements Selectable
{
    private final SelectableType m_type;
    private final String m_name;

    public HFolder(SelectableType type, String name)
    {
        m_type = type;
        m_name = name;
    }

    @Override
    public String getName()
    {
        return m_name;
    }

    @Override
    public SelectableType getObjectType()
    {
        return m_type;
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}
