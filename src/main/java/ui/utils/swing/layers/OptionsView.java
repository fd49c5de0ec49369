package ui.utils.swing.layers;

import com.jidesoft.swing.TreeSearchable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;

import ui.icon.HIcon;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.utils.swing.tree.HTree;
import ui.views.BaseTab;

/**
 * The options of a view, shown beside it in an OptionsViewSplitPane: a title pane (the title, then a
 * reset and a close button) above the content that the subclass sets. A component added at the north
 * takes the place of the title pane.
 */
public abstract class OptionsView extends JPanel {

    /** A tree in a scroll pane, searchable by typing. */
    public static class SearchableView extends JPanel {
        public SearchableView(JTree tree) {
            super(new BorderLayout());
            new TreeSearchable(tree);
            add(new HScrollPane(tree), BorderLayout.CENTER);
        }
    }

    protected final OptionsViewSplitPane m_parent;
    protected BaseTab m_tab;
    private final String m_title;
    private JPanel m_titlePane;
    private Component m_content;
    private HToolBar m_toolBar;

    public OptionsView(OptionsViewSplitPane parent, BaseTab tab, String title) {
        super(new BorderLayout());
        m_parent = parent;
        m_tab = tab;
        m_title = title;
        m_titlePane = new JPanel(new BorderLayout());
        JLabel label = new JLabel(title);
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        label.setBorder(SwingUtils.createEmptyBorder(3, 6, 3, 6));
        m_titlePane.add(label, BorderLayout.CENTER);
        m_titlePane.add(createOptionsButtonPanel(), BorderLayout.EAST);
        super.addImpl(m_titlePane, BorderLayout.NORTH, -1);
    }

    @Override
    protected void addImpl(Component comp, Object constraints, int index) {
        if (BorderLayout.NORTH.equals(constraints) && m_titlePane != null && comp != m_titlePane) {
            remove(m_titlePane);
            m_titlePane = null;
        }
        super.addImpl(comp, constraints, index);
    }

    /** Shows or hides the title pane. */
    public void showTitlePane(boolean show) {
        if (m_titlePane != null)
            m_titlePane.setVisible(show);
    }

    /** Puts comp in the centre, replacing the earlier content. */
    public void setContent(Component comp) {
        if (m_content != null)
            remove(m_content);
        m_content = comp;
        if (comp != null)
            add(comp, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    /** The reset and close buttons. */
    protected JPanel createOptionsButtonPanel() {
        return createOptionsButtonPanel(true);
    }

    /**
     * @param isAddResetButton add a button that calls reset()
     */
    protected JPanel createOptionsButtonPanel(boolean isAddResetButton) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        panel.setOpaque(false);
        if (isAddResetButton) {
            JButton reset = new JButton("Reset");
            reset.setToolTipText("Reset the options to their defaults");
            reset.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    reset();
                }
            });
            panel.add(reset);
        }
        panel.add(createFrameCloseButton());
        return panel;
    }

    /** The button that closes the options: hides them in the split pane. */
    protected JButton createFrameCloseButton() {
        return createFrameCloseButton(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (m_parent != null)
                    m_parent.hideOptionsView();
                else
                    setVisible(false);
            }
        });
    }

    protected JButton createFrameCloseButton(Action closeAction) {
        JButton button = new JButton(closeAction);
        button.setIcon(HIcon.getCloseIcon());
        button.setText(null);
        button.setToolTipText("Close");
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setFocusable(false);
        return button;
    }

    /** A tool bar for the options; addExpandableButtons adds to the last one made. */
    protected HToolBar createToolBar() {
        m_toolBar = new HToolBar(m_title, null, m_tab);
        return m_toolBar;
    }

    /** Adds expand all and collapse all buttons for tree to the tool bar. */
    protected void addExpandableButtons(final HTree tree) {
        if (m_toolBar == null) {
            createToolBar();
            add(m_toolBar, BorderLayout.SOUTH);
        }
        m_toolBar.createExpandAllButtonWithCustomAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.expandAll();
            }
        }, tree, "_options");
        m_toolBar.createCollapseAllButtonWithCustomAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.collapseAll();
            }
        }, tree, "_options");
        m_toolBar.updateToolbar();
    }

    /** Puts the options back to their defaults. */
    public void reset() {
    }

    /** Releases what the options hold. */
    public abstract void cleanup();
}
