// Stand-in for JIDE's commercial grid module: a wrapper that reorders or hides columns.
package com.jidesoft.grid;

public interface ColumnTableModelWrapper extends TableModelWrapper {
    int getActualColumnAt(int visualColumn);

    int getVisualColumnAt(int actualColumn);
}
