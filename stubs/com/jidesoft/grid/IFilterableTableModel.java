// Stand-in for JIDE's commercial grid module: a table model that hides rows that fail its filter.
package com.jidesoft.grid;

public interface IFilterableTableModel extends RowTableModelWrapper {
    void refresh();

    void clearFilters();
}
