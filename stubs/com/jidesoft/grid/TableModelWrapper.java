// Stand-in for JIDE's commercial grid module: a table model that wraps another one.
package com.jidesoft.grid;

import javax.swing.table.TableModel;

public interface TableModelWrapper extends TableModel {
    TableModel getActualModel();
}
