package ui.utils.jide.wizard;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The strip of a wizard's steps in its banner: "1 First  >  2 Second ...". Each step groups pages (by
 * their titles); the step holding the active page is bold, the steps after it are greyed.
 */
public class HWizardNavigation extends JPanel {
    private final Map<Integer, ArrayList<String>> m_steps = new TreeMap<Integer, ArrayList<String>>();
    private final List<JLabel> m_labels = new ArrayList<JLabel>();
    private String m_activeTitle;

    /**
     * @param navigationMap the page titles of each step, by step number
     */
    public HWizardNavigation(Map<Integer, ArrayList<String>> navigationMap) {
        super(new FlowLayout(FlowLayout.LEFT, 6, 0));
        setOpaque(false);
        updatePages(navigationMap);
    }

    /** Replaces the steps. */
    public void updatePages(Map<Integer, ArrayList<String>> navigationMap) {
        m_steps.clear();
        if (navigationMap != null)
            m_steps.putAll(navigationMap);
        removeAll();
        m_labels.clear();
        int number = 1;
        for (ArrayList<String> titles : m_steps.values()) {
            if (number > 1)
                add(new JLabel("\u203A"));
            JLabel label = new JLabel(number + "  " + (titles.isEmpty() ? "" : titles.get(0)));
            m_labels.add(label);
            add(label);
            number++;
        }
        setActive(m_activeTitle);
        revalidate();
        repaint();
    }

    /** Marks the step holding the page titled title. */
    public void setActive(String title) {
        m_activeTitle = title;
        int active = -1;
        int i = 0;
        for (ArrayList<String> titles : m_steps.values()) {
            if (title != null && titles.contains(title))
                active = i;
            i++;
        }
        Color disabled = UIManager.getColor("Label.disabledForeground");
        for (int j = 0; j < m_labels.size(); j++) {
            JLabel label = m_labels.get(j);
            label.setFont(label.getFont().deriveFont(j == active ? Font.BOLD : Font.PLAIN));
            label.setForeground(active >= 0 && j > active && disabled != null ? disabled : UIManager.getColor("Label.foreground"));
        }
        repaint();
    }
}
