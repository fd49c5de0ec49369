// Stand-in for JIDE's commercial grid module: names the kind of editor a cell takes.
package com.jidesoft.grid;

public class EditorContext {
    public static final EditorContext DEFAULT_CONTEXT = new EditorContext("");
    private final String m_name;
    private Object m_userObject;

    public EditorContext(String name) {
        m_name = name;
    }

    public EditorContext(String name, Object userObject) {
        m_name = name;
        m_userObject = userObject;
    }

    public String getName() {
        return m_name;
    }

    public Object getUserObject() {
        return m_userObject;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EditorContext && m_name.equals(((EditorContext) o).m_name);
    }

    @Override
    public int hashCode() {
        return m_name.hashCode();
    }
}
