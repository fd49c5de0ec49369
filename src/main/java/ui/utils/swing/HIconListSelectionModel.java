package ui.utils.swing;

import java.util.Map;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JList;
import javax.swing.ListModel;

/**
 * A single selection model of a list that skips the values mapped to false in the enabled map: they
 * can't be selected, and moving over them goes on to the next enabled value in the same direction.
 */
public class HIconListSelectionModel extends DefaultListSelectionModel {
    private final JList<?> m_list;
    private final Map<Object, Boolean> m_enabled;

    public HIconListSelectionModel(JList<?> list, Map<Object, Boolean> enabled) {
        m_list = list;
        m_enabled = enabled;
        setSelectionMode(SINGLE_SELECTION);
    }

    private boolean isEnabledAt(int index) {
        ListModel<?> model = m_list.getModel();
        if (index < 0 || index >= model.getSize())
            return false;
        return m_enabled == null || !Boolean.FALSE.equals(m_enabled.get(model.getElementAt(index)));
    }

    @Override
    public void setSelectionInterval(int index0, int index1) {
        int index = index1;
        if (!isEnabledAt(index)) {
            int step = index >= getLeadSelectionIndex() ? 1 : -1;
            int size = m_list.getModel().getSize();
            while (index >= 0 && index < size && !isEnabledAt(index))
                index += step;
            if (index < 0 || index >= size)
                return;
        }
        super.setSelectionInterval(index, index);
    }

    @Override
    public void addSelectionInterval(int index0, int index1) {
        setSelectionInterval(index0, index1);
    }
}
