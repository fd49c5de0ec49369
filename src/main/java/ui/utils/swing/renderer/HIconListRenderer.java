package ui.utils.swing.renderer;

import java.awt.Component;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

/**
 * Shows each list value with the icon mapped to it; a value mapped to false in the enabled map is greyed.
 */
public class HIconListRenderer extends DefaultListCellRenderer {
    private final Map<Object, Icon> m_icons;
    private final Map<Object, Boolean> m_enabled;

    /**
     * @param icons   icon of each value (a value without one has none), or null
     * @param enabled enabled state of each value (a value without one is enabled), or null
     */
    public HIconListRenderer(Map<Object, Icon> icons, Map<Object, Boolean> enabled) {
        m_icons = icons;
        m_enabled = enabled;
    }

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
                                                  boolean cellHasFocus) {
        boolean enabled = m_enabled == null || !Boolean.FALSE.equals(m_enabled.get(value));
        super.getListCellRendererComponent(list, value, index, isSelected && enabled, cellHasFocus && enabled);
        setIcon(m_icons != null ? m_icons.get(value) : null);
        setEnabled(enabled && list.isEnabled());
        return this;
    }
}
