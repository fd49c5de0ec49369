// Stand-in for JIDE's commercial dashboard module: the panel that holds the gadgets of a dashboard in columns.
package com.jidesoft.dashboard;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import com.jidesoft.swing.JideSplitPane;

public class Dashboard extends JideSplitPane {
    private final List<JPanel> m_columns = new ArrayList<>();

    public Dashboard() {
        super(JideSplitPane.HORIZONTAL_SPLIT);
        setColumnCount(1);
    }

    public int getColumnCount() {
        return m_columns.size();
    }

    /** Makes count columns; the gadgets of dropped columns move to the last one kept. */
    public void setColumnCount(int count) {
        count = Math.max(1, count);
        List<Component> moved = new ArrayList<>();
        while (m_columns.size() > count) {
            JPanel column = m_columns.remove(m_columns.size() - 1);
            for (Component c : column.getComponents()) {
                moved.add(c);
            }
            removePane(column);
        }
        while (m_columns.size() < count) {
            JPanel column = new JPanel();
            column.setOpaque(false);
            column.setLayout(new BoxLayout(column, BoxLayout.Y_AXIS));
            m_columns.add(column);
            addPane(column);
        }
        for (Component c : moved) {
            m_columns.get(count - 1).add(c);
        }
        revalidate();
    }

    /** Adds the component of a gadget at the bottom of column (clamped to the columns there are). */
    public void addGadgetComponent(GadgetComponent component, int column) {
        m_columns.get(Math.max(0, Math.min(column, m_columns.size() - 1))).add((Component) component);
        revalidate();
    }
}
