// Stand-in for JIDE's commercial pane module: a titled pane whose content folds away on a click of its title or expand button.
package com.jidesoft.pane;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import com.jidesoft.plaf.basic.BasicCollapsiblePaneUI;

public class CollapsiblePane extends JPanel {
    public static final String COLLAPSED_PROPERTY = "collapsed";
    private JComponent m_contentPane = new JPanel(new BorderLayout());
    private String m_title;
    private Icon m_titleIcon;
    private Component m_titleComponent;
    private boolean m_collapsed = false;
    private boolean m_showTitleBar = true;
    private boolean m_showExpandButton = true;
    private boolean m_contentBorderVisible = true;
    private boolean m_titlePaneOpaque = true;
    private boolean m_contentAreaFilled = true;
    private boolean m_focusPainted = true;
    private boolean m_collapseOnTitleClick = true;
    private int m_style = 0;
    private int m_slidingDirection = SwingConstants.SOUTH;

    public CollapsiblePane() {
        this(null);
    }

    public CollapsiblePane(String title) {
        m_title = title;
        updateUI();
    }

    @Override
    public void updateUI() {
        if (m_contentPane == null) {
            return;
        }
        if (UIManager.get("CollapsiblePaneUI") != null) {
            super.updateUI();
        } else {
            setUI(new BasicCollapsiblePaneUI());
        }
    }

    @Override
    public String getUIClassID() {
        return "CollapsiblePaneUI";
    }

    /** Rebuilds the title pane and layout through the UI after a property changed. */
    private void changed(String property, Object oldValue, Object newValue) {
        firePropertyChange(property, oldValue, newValue);
        if (getUI() instanceof BasicCollapsiblePaneUI) {
            ((BasicCollapsiblePaneUI) getUI()).rebuild();
        }
    }

    public JComponent getContentPane() { return m_contentPane; }

    public void setContentPane(JComponent contentPane) {
        JComponent old = m_contentPane;
        m_contentPane = contentPane;
        changed("contentPane", old, contentPane);
    }

    /** @return the component shown under the title: the content pane */
    public Component getActualComponent() { return m_contentPane; }

    public String getTitle() { return m_title; }

    public void setTitle(String title) {
        String old = m_title;
        m_title = title;
        changed("title", old, title);
    }

    public Icon getTitleIcon() { return m_titleIcon; }

    public void setTitleIcon(Icon icon) {
        Icon old = m_titleIcon;
        m_titleIcon = icon;
        changed("titleIcon", old, icon);
    }

    public Component getTitleComponent() { return m_titleComponent; }

    public void setTitleComponent(Component titleComponent) {
        Component old = m_titleComponent;
        m_titleComponent = titleComponent;
        changed("titleComponent", old, titleComponent);
    }

    public boolean isCollapsed() { return m_collapsed; }

    public boolean isExpanded() { return !m_collapsed; }

    /**
     * Declares no PropertyVetoException and consults no vetoable listeners, so a collapse can't be
     * vetoed here, unlike JIDE's pane; the content is also dropped or re-added at once through the
     * UI's rebuild, not slid.
     */
    public void setCollapsed(boolean collapsed) {
        boolean old = m_collapsed;
        m_collapsed = collapsed;
        changed(COLLAPSED_PROPERTY, old, collapsed);
    }

    public boolean isShowTitleBar() { return m_showTitleBar; }
    public void setShowTitleBar(boolean b) { boolean o = m_showTitleBar; m_showTitleBar = b; changed("showTitleBar", o, b); }
    public boolean isShowExpandButton() { return m_showExpandButton; }
    public void setShowExpandButton(boolean b) { boolean o = m_showExpandButton; m_showExpandButton = b; changed("showExpandButton", o, b); }
    public boolean isContentBorderVisible() { return m_contentBorderVisible; }
    public void setContentBorderVisible(boolean b) { boolean o = m_contentBorderVisible; m_contentBorderVisible = b; changed("contentBorderVisible", o, b); }
    public boolean isTitlePaneOpaque() { return m_titlePaneOpaque; }
    public void setTitlePaneOpaque(boolean b) { boolean o = m_titlePaneOpaque; m_titlePaneOpaque = b; changed("titlePaneOpaque", o, b); }
    public boolean isContentAreaFilled() { return m_contentAreaFilled; }
    public void setContentAreaFilled(boolean b) { m_contentAreaFilled = b; repaint(); }
    public boolean isFocusPainted() { return m_focusPainted; }
    public void setFocusPainted(boolean b) { m_focusPainted = b; repaint(); }
    public boolean isCollapseOnTitleClick() { return m_collapseOnTitleClick; }
    public void setCollapseOnTitleClick(boolean b) { m_collapseOnTitleClick = b; }
    public int getStyle() { return m_style; }
    public void setStyle(int style) { int o = m_style; m_style = style; changed("style", o, style); }
    public int getSlidingDirection() { return m_slidingDirection; }
    /**
     * The direction is only stored and nothing here reads it, whereas JIDE's pane slides its
     * content that way when it expands or collapses.
     */
    public void setSlidingDirection(int direction) { m_slidingDirection = direction; }
}
