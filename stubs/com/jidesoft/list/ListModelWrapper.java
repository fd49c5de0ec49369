// Stand-in for JIDE's commercial list module: a list model that shows another model's rows in its own order.
package com.jidesoft.list;

import javax.swing.ListModel;

public interface ListModelWrapper extends ListModel {
    /** @return the model this one wraps */
    ListModel getActualModel();

    /** @return the row of the wrapped model shown at row index, or -1 */
    int getActualIndexAt(int index);
}
