package ui.utils.swing.table.generic.model;

/**
 * A user's override of one cell of a generic tree table (or of a column header): the new value and,
 * where set, its styling. The model keeps these by cell uid; the rows save them back into their data.
 * A color of -1 and a null text mean "leave the cell's own one".
 */
public class HGenericCellOverrideData {
    private int m_rowIndex = -1;
    private int m_colIndex = -1;
    private Object m_value;
    private Object[] m_values;
    private Object m_minValue;
    private Object m_maxValue;
    private int m_backgroundColor = -1;
    private int m_foregroundColor = -1;
    private String m_toolTipText;
    private String m_suffix;
    private boolean m_hasIsEditable;
    private boolean m_isEditable;

    public HGenericCellOverrideData() {
    }

    public void setRowIndex(int rowIndex) {
        m_rowIndex = rowIndex;
    }

    public int getRowIndex() {
        return m_rowIndex;
    }

    public int getColIndex() {
        return m_colIndex;
    }

    public void setColIndex(int colIndex) {
        m_colIndex = colIndex;
    }

    public Object getValue() {
        return m_value;
    }

    public void setValue(Object value) {
        m_value = value;
    }

    /** The value list of a drop-down cell, or null. */
    public Object[] getValues() {
        return m_values;
    }

    public Object getMinValue() {
        return m_minValue;
    }

    public Object getMaxValue() {
        return m_maxValue;
    }

    /** RGB of the cell background, -1 when not overridden. */
    public int getBackgroundColor() {
        return m_backgroundColor;
    }

    /** RGB of the cell text, -1 when not overridden. */
    public int getForegroundColor() {
        return m_foregroundColor;
    }

    public String getToolTipText() {
        return m_toolTipText;
    }

    public String getSuffix() {
        return m_suffix;
    }

    /** Whether the editable flag was set at all (getIsEditable() alone can't tell unset from false). */
    public boolean getHasIsEditable() {
        return m_hasIsEditable;
    }

    public boolean getIsEditable() {
        return m_isEditable;
    }

    @Override
    public String toString() {
        return "cell(" + m_rowIndex + "," + m_colIndex + ")=" + m_value;
    }
}
