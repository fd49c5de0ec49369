// Stand-in for JIDE's commercial list module: maps rows and models through chains of list model wrappers.
package com.jidesoft.list;

import javax.swing.ListModel;

public class ListModelWrapperUtils {
    private ListModelWrapperUtils() {
    }

    /** @return the first model in the chain from model inward that is a modelClass, or null */
    public static ListModel getActualListModel(ListModel model, Class<?> modelClass) {
        ListModel m = model;
        while (m != null) {
            if (modelClass.isInstance(m)) {
                return m;
            }
            m = m instanceof ListModelWrapper ? ((ListModelWrapper) m).getActualModel() : null;
        }
        return null;
    }

    /** @return the innermost model under model */
    public static ListModel getActualListModel(ListModel model) {
        ListModel m = model;
        while (m instanceof ListModelWrapper) {
            m = ((ListModelWrapper) m).getActualModel();
        }
        return m;
    }

    /** @return the row of the innermost model shown at row index of model, or -1 */
    public static int getActualIndexAt(ListModel model, int index) {
        ListModel m = model;
        int i = index;
        while (m instanceof ListModelWrapper && i >= 0) {
            i = ((ListModelWrapper) m).getActualIndexAt(i);
            m = ((ListModelWrapper) m).getActualModel();
        }
        return i;
    }
}
