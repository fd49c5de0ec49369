package ui.data.timing.constr.sdc;

import java.util.ArrayList;
import java.util.List;

import ui.frmwork.resource.HResource;
import ui.utils.swing.combobox.HComboBox;

/**
 * The transition a timing constraint applies to at a target: rise, fall or both.
 */
public enum RiseFall
{
    UNSPECIFIED("Unspecified"),
    BOTH("Rise/Fall"),
    RISE("Rise"),
    FALL("Fall");

    private final String m_name;

    RiseFall(String name)
    {
        m_name = name;
    }

    @Override
    public String toString()
    {
        return m_name;
    }

    /** A combo box of the transitions; UNSPECIFIED is offered only where asked. */
    public static HComboBox<RiseFall> createComboBox(boolean withUnspecified, HResource resource)
    {
        List<RiseFall> items = new ArrayList<RiseFall>();
        for (RiseFall rf : values())
            if (withUnspecified || rf != UNSPECIFIED)
                items.add(rf);
        HComboBox<RiseFall> combo = new HComboBox<RiseFall>("Transition", items.toArray(new RiseFall[0]), resource);
        combo.setSelectedItem(BOTH);
        return combo;
    }
}
