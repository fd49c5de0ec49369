// Stand-in for JIDE's commercial dashboard module: a panel that holds one dashboard, named by its key, and its gadget manager.
package com.jidesoft.dashboard;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class SingleDashboardHolder extends JPanel {
    private final String m_key;
    private final GadgetManager m_gadgetManager;
    private Dashboard m_dashboard;
    private boolean m_columnResizable = true;

    public SingleDashboardHolder(String key) {
        super(new BorderLayout());
        m_key = key;
        m_gadgetManager = new GadgetManager(this);
        initDashboard();
    }

    /** Makes the dashboard and puts it in the holder. */
    protected void initDashboard() {
        m_dashboard = new Dashboard();
        add(m_dashboard, BorderLayout.CENTER);
    }

    public String getKey() { return m_key; }
    public Dashboard getDashboard() { return m_dashboard; }
    public GadgetManager getGadgetManager() { return m_gadgetManager; }

    public int getColumnCount() { return m_dashboard.getColumnCount(); }
    public void setColumnCount(int count) { m_dashboard.setColumnCount(count); }

    /** Whether the user may drag the dividers between the columns. */
    public boolean isColumnResizable() { return m_columnResizable; }

    public void setColumnResizable(boolean resizable) {
        m_columnResizable = resizable;
        m_dashboard.setDragResizable(resizable);
    }

    /** Adds a component of the gadget of key to column; the gadget must have been added to the gadget manager. */
    public GadgetComponent showGadget(String key, int column) {
        GadgetComponent component = m_gadgetManager.createGadgetComponent(key);
        if (component != null) {
            m_dashboard.addGadgetComponent(component, column);
        }
        return component;
    }
}
