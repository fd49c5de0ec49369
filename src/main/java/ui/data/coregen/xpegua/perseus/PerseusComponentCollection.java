package ui.data.coregen.xpegua.perseus;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * The Swing components that show one parameter in the GUI tests, each with the kind of component
 * it is (the widget itself, a table cell renderer or editor ...).
 */
public class PerseusComponentCollection
{
    /** One component and its kind. */
    public static class Entry
    {
        private final JComponent m_component;
        private final PerseusParamContainer.ComponentType m_type;

        public Entry(JComponent component, PerseusParamContainer.ComponentType type)
        {
            m_component = component;
            m_type = type;
        }

        public JComponent getComponent()
        {
            return m_component;
        }

        public PerseusParamContainer.ComponentType getType()
        {
            return m_type;
        }
    }

    private final List<Entry> m_entries = new ArrayList<Entry>();

    /** Adds a component; null components are left out. */
    public void add(JComponent component, PerseusParamContainer.ComponentType type)
    {
        if (component != null) m_entries.add(new Entry(component, type));
    }

    public List<Entry> getEntries()
    {
        return m_entries;
    }

    public boolean isEmpty()
    {
        return m_entries.isEmpty();
    }
}
