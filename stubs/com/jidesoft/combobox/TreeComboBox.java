// Stand-in for JIDE's commercial combo box module: a combo box whose choices are the nodes of a tree, shown indented.
package com.jidesoft.combobox;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Nodes are shown here as a flat list indented by depth, unlike JIDE, whose TreeComboBox drops
 * down a tree.
 */
public class TreeComboBox extends JComboBox<Object> {
    private TreeModel m_treeModel;
    private final List<TreePath> m_paths = new ArrayList<>();
    private boolean m_rootVisible = true;

    public TreeComboBox() {
        this((TreeModel) null);
    }

    public TreeComboBox(TreeNode root) {
        this(new DefaultTreeModel(root));
    }

    public TreeComboBox(TreeModel model) {
        setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                int depth = index >= 0 && index < m_paths.size() ? m_paths.get(index).getPathCount() - (m_rootVisible ? 1 : 2) : 0;
                setBorder(new EmptyBorder(0, 12 * Math.max(0, depth), 0, 0));
                setText(convertElementToString(value));
                return this;
            }
        });
        setTreeModel(model);
    }

    public TreeModel getTreeModel() { return m_treeModel; }

    public void setTreeModel(TreeModel model) {
        m_treeModel = model;
        m_paths.clear();
        if (model != null && model.getRoot() != null) {
            collect(new TreePath(model.getRoot()));
        }
        DefaultComboBoxModel<Object> items = new DefaultComboBoxModel<>();
        for (TreePath p : m_paths) {
            items.addElement(p.getLastPathComponent());
        }
        setModel(items);
    }

    private void collect(TreePath path) {
        if (m_rootVisible || path.getPathCount() > 1) {
            m_paths.add(path);
        }
        Object node = path.getLastPathComponent();
        for (int i = 0; i < m_treeModel.getChildCount(node); i++) {
            collect(path.pathByAddingChild(m_treeModel.getChild(node, i)));
        }
    }

    public void setRootVisible(boolean visible) {
        m_rootVisible = visible;
        setTreeModel(m_treeModel);
    }

    /** @return the path of the selected node, or null */
    public TreePath getSelectedTreePath() {
        int i = getSelectedIndex();
        return i >= 0 && i < m_paths.size() ? m_paths.get(i) : null;
    }

    /** Whether the node at path may be chosen; the default takes any node. */
    protected boolean isValidSelection(TreePath path) {
        return true;
    }

    @Override
    public void setSelectedItem(Object item) {
        for (TreePath p : m_paths) {
            if (p.getLastPathComponent() == item && !isValidSelection(p)) {
                return;
            }
        }
        super.setSelectedItem(item);
    }

    /** @return the text a node is shown with */
    protected String convertElementToString(Object value) {
        return value == null ? "" : value.toString();
    }
}
