// Stand-in for JIDE's commercial grid module: a model that says how many lines each column header may take.
package com.jidesoft.grid;

public interface HeaderLineWrapModel {
    int getMinimumRows(int column);

    int getPreferredRows(int column);

    int getMaximumRows(int column);
}
