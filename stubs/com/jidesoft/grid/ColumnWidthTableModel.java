// Stand-in for JIDE's commercial grid module: a model that gives column widths (-1 for none).
package com.jidesoft.grid;

public interface ColumnWidthTableModel {
    int getMinimumWidth(int column);

    int getPreferredWidth(int column);

    int getMaximumWidth(int column);
}
