// Stand-in for JIDE's commercial grid module: a named, typed value shown as a row of a property table (name column, value column).
package com.jidesoft.grid;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class Property extends AbstractExpandableRow {
    public static final String PROPERTY_VALUE = "value";
    public static final int COLUMN_NAME = 0;
    public static final int COLUMN_VALUE = 1;

    private final PropertyChangeSupport m_support = new PropertyChangeSupport(this);
    private String m_name;
    private String m_displayName;
    private String m_description;
    private String m_category;
    private Class<?> m_type = String.class;
    private Object m_value;
    private boolean m_editable = true;

    public Property() {
    }

    public Property(String name, String description, Class<?> type, String category) {
        m_name = name;
        m_description = description;
        m_type = type;
        m_category = category;
    }

    public String getName() { return m_name; }
    public void setName(String name) { m_name = name; }
    public String getDisplayName() { return m_displayName != null ? m_displayName : m_name; }
    public void setDisplayName(String name) { m_displayName = name; }
    public String getDescription() { return m_description; }
    public void setDescription(String description) { m_description = description; }
    public String getCategory() { return m_category; }
    public void setCategory(String category) { m_category = category; }
    public Class<?> getType() { return m_type; }
    public void setType(Class<?> type) { m_type = type; }
    public boolean isEditable() { return m_editable; }
    public void setEditable(boolean editable) { m_editable = editable; }

    public Object getValue() { return m_value; }

    public void setValue(Object value) {
        Object old = m_value;
        m_value = value;
        m_support.firePropertyChange(PROPERTY_VALUE, old, value);
    }

    @Override
    public Object getValueAt(int columnIndex) {
        return columnIndex == COLUMN_NAME ? getDisplayName() : getValue();
    }

    @Override
    public void setValueAt(Object value, int columnIndex) {
        if (columnIndex == COLUMN_VALUE) {
            setValue(value);
        }
    }

    @Override
    public boolean isCellEditable(int columnIndex) {
        return columnIndex == COLUMN_VALUE && m_editable;
    }

    @Override
    public Class<?> getCellClassAt(int columnIndex) {
        return columnIndex == COLUMN_NAME ? String.class : m_type;
    }

    public void addPropertyChangeListener(PropertyChangeListener l) { m_support.addPropertyChangeListener(l); }
    public void removePropertyChangeListener(PropertyChangeListener l) { m_support.removePropertyChangeListener(l); }

    @Override
    public String toString() {
        return getDisplayName();
    }
}
