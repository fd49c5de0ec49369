/*
 * Supplies JIDE tabbed panes with tab colours chosen by the caller. HTabbedPaneColorProvider keeps
 * the pane and the colours it was built with, and answers the pane's colour queries for each tab.
 * Each query compares the tab index with the pane's current selection, so the answer follows the
 * selection without any listener.
 */
package ui.utils.swing.tabbedpane;

import java.awt.Color;

import com.jidesoft.swing.JideTabbedPane;

/**
 * Helpers for tabbed panes.
 */
public final class HTabbedPaneUtils {

    /**
     * Private constructor: the class only holds the nested provider and is never instantiated.
     */
    private HTabbedPaneUtils() {
    }

    /**
     * Tab colours given by the caller: the selected tab, the other tabs' text and background. A null colour
     * falls back to the pane's own (background, foreground). The gradient ratio shades every tab.
     */
    public static class HTabbedPaneColorProvider implements JideTabbedPane.ColorProvider {
        private final JideTabbedPane m_tabbedPane;
        private final Color m_selectedBackground;
        private final Color m_selectedForeground;
        private final Color m_foreground;
        private final Color m_background;
        private final float m_gradientRatio;

        public HTabbedPaneColorProvider(JideTabbedPane tabbedPane, Color selectedBackground, Color selectedForeground,
                                        Color foreground, Color background, float gradientRatio) {
            m_tabbedPane = tabbedPane;
            m_selectedBackground = selectedBackground;
            m_selectedForeground = selectedForeground;
            m_foreground = foreground;
            m_background = background;
            m_gradientRatio = gradientRatio;
        }

        private boolean isSelected(int tabIndex) {
            // Reads the selection at call time, so a provider built before any tab exists still
            // marks whichever tab is selected when painting.
            return m_tabbedPane.getSelectedIndex() == tabIndex;
        }

        @Override
        public Color getBackgroundAt(int tabIndex) {
            // The selected colour wins only when it is given. With selectedBackground null and
            // background null, the selected tab falls back to the pane's getBackground(), just
            // like the other tabs.
            if (isSelected(tabIndex) && m_selectedBackground != null)
                return m_selectedBackground;
            return m_background != null ? m_background : m_tabbedPane.getBackground();
        }

        @Override
        public Color getForegroundAt(int tabIndex) {
            if (isSelected(tabIndex) && m_selectedForeground != null)
                return m_selectedForeground;
            return m_foreground != null ? m_foreground : m_tabbedPane.getForeground();
        }

        @Override
        public float getGradientRatio(int tabIndex) {
            return m_gradientRatio;
        }
    }
}
