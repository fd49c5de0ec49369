package ui.utils.swing.tree;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Tree helpers.
 */
public final class HTreeUtils {

    private HTreeUtils() {
    }

    /** The path from the root to node. */
    public static TreePath createTreePath(DefaultMutableTreeNode node) {
        return new TreePath(node.getPath());
    }

    /** Expands (or collapses) the node at path and every node below it. */
    public static void setExpansionState(JTree tree, TreePath path, boolean expand) {
        TreeModel model = tree.getModel();
        Object node = path.getLastPathComponent();
        for (int i = 0; i < model.getChildCount(node); i++) {
            setExpansionState(tree, path.pathByAddingChild(model.getChild(node, i)), expand);
        }
        if (expand)
            tree.expandPath(path);
        else
            tree.collapsePath(path);
    }

    /**
     * The path whose nodes' texts, joined by "/", are path (the root may be left out), or null.
     */
    public static TreePath findTreePath(JTree tree, String path) {
        TreeModel model = tree.getModel();
        Object root = model.getRoot();
        if (root == null || path == null)
            return null;
        String[] parts = path.startsWith("/") ? path.substring(1).split("/") : path.split("/");
        int start = parts.length > 0 && parts[0].equals(String.valueOf(root)) ? 1 : 0;
        TreePath tp = new TreePath(root);
        Object node = root;
        for (int i = start; i < parts.length; i++) {
            Object next = null;
            for (int c = 0; c < model.getChildCount(node); c++) {
                Object child = model.getChild(node, c);
                if (parts[i].equals(String.valueOf(child))) {
                    next = child;
                    break;
                }
            }
            if (next == null)
                return null;
            node = next;
            tp = tp.pathByAddingChild(node);
        }
        return tp;
    }

    /**
     * Lets only nodes that have children take children, so navigation leaves show as leaves.
     */
    public static void setAllowsChildrenOnNavigationNodes(DefaultMutableTreeNode root) {
        if (root == null)
            return;
        Enumeration<TreeNode> e = root.depthFirstEnumeration();
        while (e.hasMoreElements()) {
            TreeNode n = e.nextElement();
            if (n instanceof DefaultMutableTreeNode)
                ((DefaultMutableTreeNode) n).setAllowsChildren(n.getChildCount() > 0);
        }
    }
}
