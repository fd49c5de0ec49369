// Stand-in for JIDE's commercial grid module: a model that says which columns may be dragged.
package com.jidesoft.grid;

public interface ColumnDraggableSupport {
    boolean isColumnDraggable(int columnIndex);
}
