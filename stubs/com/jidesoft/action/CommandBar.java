// Stand-in for JIDE's commercial action module: a tool bar of commands, here a fixed JToolBar.
package com.jidesoft.action;

import java.awt.Graphics;

import javax.swing.JToolBar;

public class CommandBar extends JToolBar {
    private final DockableBarContext m_context = new DockableBarContext();
    private boolean m_paintBackground = true;
    private boolean m_stretch = false;
    private boolean m_hidable = true;

    public CommandBar() {
        this("");
    }

    public CommandBar(String key) {
        super(key);
        setName(key);
        setFloatable(false);
        setRollover(true);
    }

    public DockableBarContext getContext() { return m_context; }
    public boolean isPaintBackground() { return m_paintBackground; }
    public void setPaintBackground(boolean b) { m_paintBackground = b; repaint(); }
    public boolean isStretch() { return m_stretch; }
    public void setStretch(boolean b) { m_stretch = b; revalidate(); }
    public boolean isHidable() { return m_hidable; }
    public void setHidable(boolean b) { m_hidable = b; }

    /** Adds a space that takes the width left over, pushing the items added after it to the end. */
    public void addExpansion() {
        add(javax.swing.Box.createHorizontalGlue());
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (m_paintBackground) {
            super.paintComponent(g);
        }
    }
}
