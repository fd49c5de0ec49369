// Stand-in for JIDE's commercial dashboard module: a kind of gadget, named by its key, that makes and disposes the components showing it.
package com.jidesoft.dashboard;

import javax.swing.Icon;

public abstract class AbstractGadget {
    private final String m_key;
    private String m_title;
    private Icon m_icon;
    private GadgetManager m_gadgetManager;

    public AbstractGadget(String key) {
        this(key, key, null);
    }

    public AbstractGadget(String key, String title, Icon icon) {
        m_key = key;
        m_title = title;
        m_icon = icon;
    }

    public String getKey() { return m_key; }
    public String getTitle() { return m_title; }
    public void setTitle(String title) { m_title = title; }
    public Icon getIcon() { return m_icon; }
    public void setIcon(Icon icon) { m_icon = icon; }

    /** @return the manager the gadget was added to, or null */
    public GadgetManager getGadgetManager() { return m_gadgetManager; }
    public void setGadgetManager(GadgetManager manager) { m_gadgetManager = manager; }

    public abstract GadgetComponent createGadgetComponent();

    public abstract void disposeGadgetComponent(GadgetComponent component);
}
