// Stand-in for JIDE's commercial grid module: a model that says which cells the keyboard may move to.
package com.jidesoft.grid;

public interface NavigableTableModel {
    boolean isNavigationOn();

    boolean isNavigableAt(int row, int column);
}
