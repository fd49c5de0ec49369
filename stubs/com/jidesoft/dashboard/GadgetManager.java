// Stand-in for JIDE's commercial dashboard module: the gadgets of a dashboard, their components and the maximized one.
package com.jidesoft.dashboard;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GadgetManager {
    private final Map<String, AbstractGadget> m_gadgets = new LinkedHashMap<>();
    private final List<GadgetComponent> m_components = new ArrayList<>();
    private final Container m_container;
    private boolean m_allowDragBetweenDashboard = true;
    private boolean m_rearrangable = true;
    private GadgetComponent m_maximized;

    /** @param container what the gadget components are shown in */
    public GadgetManager(Container container) {
        m_container = container;
    }

    public void addGadget(AbstractGadget gadget) {
        m_gadgets.put(gadget.getKey(), gadget);
        gadget.setGadgetManager(this);
    }

    public AbstractGadget getGadget(String key) { return m_gadgets.get(key); }
    public List<AbstractGadget> getGadgets() { return new ArrayList<>(m_gadgets.values()); }

    /** Makes a component of the gadget of key and keeps it; null when there is no such gadget. */
    public GadgetComponent createGadgetComponent(String key) {
        AbstractGadget gadget = m_gadgets.get(key);
        if (gadget == null) {
            return null;
        }
        GadgetComponent component = gadget.createGadgetComponent();
        if (component != null) {
            m_components.add(component);
        }
        return component;
    }

    public void disposeGadgetComponent(GadgetComponent component) {
        if (m_components.remove(component)) {
            component.getGadget().disposeGadgetComponent(component);
        }
    }

    public List<GadgetComponent> getGadgetComponents() { return new ArrayList<>(m_components); }

    /** Shows component alone: every other gadget component of the container is hidden. */
    public void maximizeGadgetComponent(GadgetComponent component) {
        m_maximized = component;
        showComponents(m_container, component);
        m_container.revalidate();
        m_container.repaint();
    }

    /** Shows all gadget components again after a maximize. */
    public void restoreGadgetComponent() {
        m_maximized = null;
        showComponents(m_container, null);
        m_container.revalidate();
        m_container.repaint();
    }

    public GadgetComponent getMaximizedGadgetComponent() { return m_maximized; }

    private static boolean showComponents(Container parent, GadgetComponent only) {
        boolean holdsOnly = false;
        for (Component c : parent.getComponents()) {
            if (c instanceof GadgetComponent) {
                c.setVisible(only == null || c == only);
                holdsOnly |= c == only;
            } else if (c instanceof Container) {
                boolean holds = showComponents((Container) c, only);
                holdsOnly |= holds;
            }
        }
        return holdsOnly;
    }

    public boolean isAllowDragBetweenDashboard() { return m_allowDragBetweenDashboard; }
    public void setAllowDragBetweenDashboard(boolean b) { m_allowDragBetweenDashboard = b; }
    public boolean isRearrangable() { return m_rearrangable; }
    public void setRearrangable(boolean b) { m_rearrangable = b; }
}
