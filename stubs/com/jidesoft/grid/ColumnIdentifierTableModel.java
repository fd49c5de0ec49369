// Stand-in for JIDE's commercial grid module: a model that names each column with an identifier.
package com.jidesoft.grid;

public interface ColumnIdentifierTableModel {
    Object getColumnIdentifier(int column);
}
