package ui.utils.swing.tree.checkboxtree;

import com.jidesoft.swing.TristateCheckBox;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import ui.utils.collection.couples.TriState;

/**
 * Renderers of check box trees.
 */
public class HCheckBoxTreeRenderer {

    private static final TristateCheckBox SIZE_PROBE = new TristateCheckBox();

    private HCheckBoxTreeRenderer() {
    }

    /** Width of the check box at the start of each row. */
    static int getCheckBoxWidth() {
        return SIZE_PROBE.getPreferredSize().width;
    }

    /**
     * A row of an HCheckBoxTree: the node's tri-state check box, then its icon and text (getIcon and getText,
     * which subclasses override for their nodes).
     */
    public static class CheckBoxLabelTreeRenderer extends JPanel implements TreeCellRenderer {
        private final HCheckBoxTree m_tree;
        private final TristateCheckBox m_checkBox = new TristateCheckBox();
        private final DefaultTreeCellRenderer m_label = new DefaultTreeCellRenderer();

        public CheckBoxLabelTreeRenderer(HCheckBoxTree tree) {
            super(new BorderLayout());
            m_tree = tree;
            setOpaque(false);
            m_checkBox.setOpaque(false);
            add(m_checkBox, BorderLayout.WEST);
            add(m_label, BorderLayout.CENTER);
        }

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                      boolean leaf, int row, boolean hasFocus) {
            m_label.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            m_label.setText(getText(value, expanded, leaf, row));
            m_label.setIcon(getIcon(value, expanded, leaf, row));
            TreePath path = tree.getPathForRow(row);
            TriState state = path != null ? m_tree.getState(path) : TriState.False;
            m_checkBox.setState(state == TriState.True ? TristateCheckBox.STATE_SELECTED
                    : state == TriState.Partial ? TristateCheckBox.STATE_MIXED : TristateCheckBox.STATE_UNSELECTED);
            m_checkBox.setEnabled(tree.isEnabled());
            return this;
        }

        /** The icon shown after the check box: the look's leaf or folder icon. */
        public Icon getIcon(Object value, boolean expanded, boolean leaf, int row) {
            if (leaf)
                return UIManager.getIcon("Tree.leafIcon");
            return expanded ? UIManager.getIcon("Tree.openIcon") : UIManager.getIcon("Tree.closedIcon");
        }

        /** The text of the node. */
        public String getText(Object value, boolean expanded, boolean leaf, int row) {
            return value != null ? value.toString() : "";
        }
    }
}
