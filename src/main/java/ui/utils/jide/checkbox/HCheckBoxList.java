package ui.utils.jide.checkbox;

import com.jidesoft.swing.CheckBoxList;

import java.util.ArrayList;
import java.util.List;

import ui.frmwork.resource.HResource;

/**
 * A list of items, each with a check box; the checked items are the list's values.
 */
public class HCheckBoxList<T> extends CheckBoxList {
    public HCheckBoxList(T[] items, HResource resource) {
        super(items);
        if (resource != null)
            setName(resource.getEnumName());
    }

    /** The checked items, in list order. */
    @SuppressWarnings("unchecked")
    public List<T> getSelectedCheckBoxValues() {
        List<T> values = new ArrayList<T>();
        for (Object o : getCheckBoxListSelectedValues())
            values.add((T) o);
        return values;
    }
}
