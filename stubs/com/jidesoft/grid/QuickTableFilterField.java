// Stand-in for JIDE's commercial grid module: a search box that filters a table model.
package com.jidesoft.grid;

import javax.swing.table.TableModel;

public class QuickTableFilterField extends QuickFilterField {
    private FilterableTableModel m_displayModel;
    private int[] m_columnIndices;
    private int[] m_searchingColumnIndices;

    public QuickTableFilterField() {
    }

    public QuickTableFilterField(TableModel model) {
        setTableModel(model);
    }

    public void setTableModel(TableModel model) {
        m_displayModel = model != null ? new FilterableTableModel(model) : null;
        applyColumns();
    }

    /** The columns the filter applies to; null: all. */
    public void setColumnIndices(int[] columns) {
        m_columnIndices = columns;
        applyColumns();
    }

    public int[] getColumnIndices() { return m_columnIndices; }

    /** The columns the typed text is searched in; null: those of setColumnIndices. */
    public void setSearchingColumnIndices(int[] columns) {
        m_searchingColumnIndices = columns;
        applyColumns();
    }

    public int[] getSearchingColumnIndices() { return m_searchingColumnIndices; }

    private void applyColumns() {
        if (m_displayModel != null) {
            m_displayModel.setSearchColumns(m_searchingColumnIndices != null ? m_searchingColumnIndices : m_columnIndices);
        }
    }

    public TableModel getTableModel() {
        return m_displayModel != null ? m_displayModel.getActualModel() : null;
    }

    public IFilterableTableModel getDisplayTableModel() {
        return m_displayModel;
    }

    @Override
    protected void applyFilter(String text) {
        if (m_displayModel != null) {
            m_displayModel.setSearchText(text, isCaseSensitive());
        }
    }
}
