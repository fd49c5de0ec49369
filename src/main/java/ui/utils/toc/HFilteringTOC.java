package ui.utils.toc;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import ui.frmwork.resource.HResource;

/**
 * A table of contents (a list of pages on the left) beside the page selected in it. The pages
 * are {@link FilterablePage}s, which find the components matching the list's filter text.
 */
public class HFilteringTOC extends JPanel {

    private final JList<?> m_tocList;
    private final HResource m_resource;
    private final JScrollPane m_tocScrollPane;
    private final JPanel m_contentContainer;

    public HFilteringTOC(JList<?> tocList, HResource resource) {
        super(new BorderLayout());
        m_tocList = tocList;
        m_resource = resource;
        m_tocScrollPane = new JScrollPane(tocList);
        m_contentContainer = new JPanel(new BorderLayout());
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, m_tocScrollPane, m_contentContainer);
        split.setBorder(null);
        split.setResizeWeight(0);
        add(split, BorderLayout.CENTER);
    }

    public JList<?> getTOCList() {
        return m_tocList;
    }

    public HResource getResource() {
        return m_resource;
    }

    public void setTOCPreferredSize(Dimension d) {
        m_tocScrollPane.setPreferredSize(d);
    }

    public void setContentContainerPreferredSize(Dimension d) {
        m_contentContainer.setPreferredSize(d);
    }

    /** Shows the component as the page. */
    public void setContent(Component comp) {
        m_contentContainer.removeAll();
        if (comp != null) {
            m_contentContainer.add(comp, BorderLayout.CENTER);
        }
        m_contentContainer.revalidate();
        m_contentContainer.repaint();
    }

    /**
     * A page whose components are searched for a filter text: the texts of labels, buttons and
     * titled borders and the names of components. A page without a match is drawn faded while a
     * filter is set, until the user works in it (setRemoveFading(true)).
     */
    public static class FilterablePage extends JPanel {
        private final List<Component> m_matches = new ArrayList<>();
        private boolean m_isFaded = false;
        private boolean m_isRemoveFading = false;

        /** Finds the matches of the text in the filter field (a text component or a panel holding one). */
        public void updateMatches(Component filterField) {
            String filter = getText(filterField);
            m_matches.clear();
            if (filter != null && !filter.trim().isEmpty()) {
                String f = filter.trim().toLowerCase();
                if (getName() != null && getName().toLowerCase().contains(f)) {
                    m_matches.add(this);
                }
                collectMatches(this, f);
                m_isFaded = m_matches.isEmpty();
            } else {
                m_isFaded = false;
            }
            m_isRemoveFading = false;
            repaint();
        }

        private static String getText(Component c) {
            if (c instanceof JTextComponent) {
                return ((JTextComponent) c).getText();
            }
            if (c instanceof Container) {
                for (Component child : ((Container) c).getComponents()) {
                    String text = getText(child);
                    if (text != null) {
                        return text;
                    }
                }
            }
            return null;
        }

        private void collectMatches(Container parent, String filter) {
            for (Component c : parent.getComponents()) {
                if (matches(c, filter)) {
                    m_matches.add(c);
                }
                if (c instanceof Container) {
                    collectMatches((Container) c, filter);
                }
            }
        }

        private static boolean matches(Component c, String filter) {
            String text = null;
            if (c instanceof JLabel) {
                text = ((JLabel) c).getText();
            } else if (c instanceof AbstractButton) {
                text = ((AbstractButton) c).getText();
            }
            if (text == null && c instanceof JComponent
                && ((JComponent) c).getBorder() instanceof TitledBorder) {
                text = ((TitledBorder) ((JComponent) c).getBorder()).getTitle();
            }
            if (text == null) {
                text = c.getName();
            }
            return text != null && text.toLowerCase().contains(filter);
        }

        /** The components matching the filter, in the order they appear. */
        public List<Component> getMatches() {
            return m_matches;
        }

        public void setRemoveFading(boolean isRemove) {
            m_isRemoveFading = isRemove;
            repaint();
        }

        @Override
        protected void paintChildren(Graphics g) {
            super.paintChildren(g);
            if (m_isFaded && !m_isRemoveFading) {
                Graphics2D g2 = (Graphics2D) g.create();
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
                g2.setColor(getBackground());
                g2.fillRect(0, 0, getWidth(), getHeight());
                g2.dispose();
            }
        }
    }
}
