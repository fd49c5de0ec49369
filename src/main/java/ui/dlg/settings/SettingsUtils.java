package ui.dlg.settings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import com.jidesoft.combobox.ColorComboBox;

import ui.utils.swing.SwingUtils;

/**
 * Helpers of the settings pages: the split of a page into settings and preview, and the search
 * of the controls of a panel.
 */
public final class SettingsUtils {
    private SettingsUtils() {
    }

    /**
     * @param orientation JSplitPane.VERTICAL_SPLIT (0) or HORIZONTAL_SPLIT (1)
     * @param resizeWeight the share of extra space the first component gets
     * @return a panel holding the two components split as asked
     */
    public static JPanel createSplitPanel(Component first, Component second, int orientation, double resizeWeight) {
        JSplitPane split = new JSplitPane(orientation, first, second);
        split.setResizeWeight(resizeWeight);
        split.setBorder(SwingUtils.createEmptyBorder());
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(split, BorderLayout.CENTER);
        return panel;
    }

    /** @return the combo boxes in the container, colour combo boxes not included */
    public static List<JComboBox> findComboBoxes(Container container) {
        List<JComboBox> found = new ArrayList<JComboBox>();
        for (JComboBox combo : find(container, JComboBox.class, new ArrayList<JComboBox>()))
            if (!(combo instanceof ColorComboBox))
                found.add(combo);
        return found;
    }

    public static List<ColorComboBox> findColorComboBoxes(Container container) {
        return find(container, ColorComboBox.class, new ArrayList<ColorComboBox>());
    }

    public static List<JCheckBox> findCheckBoxes(Container container) {
        return find(container, JCheckBox.class, new ArrayList<JCheckBox>());
    }

    private static <T> List<T> find(Container container, Class<T> type, List<T> found) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                find((Container) c, type, found);
        }
        return found;
    }
}
