package ui.views;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import ui.data.Selectable;
import ui.data.SelectionMgr;

/**
 * A tree of a view's engine objects (a node's object, or a plain label that groups them) whose objects the user
 * selects become the selection of a tab. While it shows, it can be filled again after the commands that change
 * its objects.
 */
public class SelectableTree extends JTree {
    private final DefaultMutableTreeNode m_root = new DefaultMutableTreeNode();

    /** @param selection the selection the selected objects go to (none: null) */
    public SelectableTree(Supplier<SelectionMgr> selection) {
        setModel(new DefaultTreeModel(m_root));
        setRootVisible(false);
        addTreeSelectionListener(e -> {
            List<Selectable> selected = new ArrayList<>();
            TreePath[] paths = getSelectionPaths();
            for (TreePath path : paths == null ? new TreePath[0] : paths) {
                Object object = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
                if (object instanceof Selectable) {
                    selected.add((Selectable) object);
                }
            }
            SelectionMgr mgr = selection.get();
            if (!selected.isEmpty() && mgr != null) {
                mgr.replace(selected.iterator(), this);
            }
        });
    }

    /**
     * Has the load fill the tree now, when the tree is shown again and after each command whose name matches the
     * pattern (queries aside).
     */
    public void loadAfter(String commands, Runnable load) {
        load.run();
        AfterCommands.watch(this, commands, load);
    }

    /** Drops the nodes; the tree shows them again once the new ones are added and reload is called. */
    public DefaultMutableTreeNode clear() {
        m_root.removeAllChildren();
        return m_root;
    }

    /** @return the node of the object (or label) added under the parent */
    public static DefaultMutableTreeNode node(DefaultMutableTreeNode parent, Object object) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(object);
        parent.add(node);
        return node;
    }

    /** Shows the nodes, all open. */
    public void reload() {
        ((DefaultTreeModel) getModel()).reload();
        for (int row = 0; row < getRowCount(); row++) {
            expandRow(row);
        }
    }
}
