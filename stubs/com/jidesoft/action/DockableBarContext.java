// Stand-in for JIDE's commercial action module: where a command bar starts out (side and index).
package com.jidesoft.action;

public class DockableBarContext {
    private int m_initSide = 1;
    private int m_initIndex = 0;

    public int getInitSide() { return m_initSide; }
    public void setInitSide(int side) { m_initSide = side; }
    public int getInitIndex() { return m_initIndex; }
    public void setInitIndex(int index) { m_initIndex = index; }
}
