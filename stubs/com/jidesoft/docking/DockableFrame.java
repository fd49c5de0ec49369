// Stand-in for JIDE's commercial docking module: a titled frame that holds one view; here a plain panel.
package com.jidesoft.docking;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPanel;

public class DockableFrame extends JPanel {
    private String m_key;
    private String m_title;
    private String m_tabTitle;
    private Icon m_frameIcon;
    private Action m_closeAction;

    public DockableFrame() {
        this("");
    }

    public DockableFrame(String key) {
        this(key, null);
    }

    public DockableFrame(String key, Icon icon) {
        super(new BorderLayout());
        m_key = key;
        m_title = key;
        m_tabTitle = key;
        m_frameIcon = icon;
        setName(key);
    }

    public String getKey() { return m_key; }
    public void setKey(String key) { m_key = key; }
    public String getTitle() { return m_title; }
    public void setTitle(String title) { String o = m_title; m_title = title; firePropertyChange("title", o, title); }
    public String getTabTitle() { return m_tabTitle; }
    public void setTabTitle(String title) { String o = m_tabTitle; m_tabTitle = title; firePropertyChange("tabTitle", o, title); }
    public Icon getFrameIcon() { return m_frameIcon; }
    public void setFrameIcon(Icon icon) { m_frameIcon = icon; }
    /** The action of the frame's close button. */
    public Action getCloseAction() { return m_closeAction; }
    public void setCloseAction(Action action) { m_closeAction = action; }
}
