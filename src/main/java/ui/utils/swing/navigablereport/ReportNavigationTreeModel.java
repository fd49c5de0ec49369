package ui.utils.swing.navigablereport;

import java.util.Enumeration;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * The model of a report's navigation tree: ReportNavigationTreeNodes under a root, found by section name.
 */
public class ReportNavigationTreeModel extends DefaultTreeModel {

    public ReportNavigationTreeModel(ReportNavigationTreeNode root, boolean asksAllowsChildren) {
        super(root, asksAllowsChildren);
    }

    /** The first node (depth first from the root) whose section is named sectionName, or null. */
    public ReportNavigationTreeNode findNode(String sectionName) {
        if (sectionName == null || !(getRoot() instanceof ReportNavigationTreeNode))
            return null;
        Enumeration<TreeNode> e = ((ReportNavigationTreeNode) getRoot()).preorderEnumeration();
        while (e.hasMoreElements()) {
            TreeNode n = e.nextElement();
            if (n instanceof ReportNavigationTreeNode
                    && sectionName.equals(((ReportNavigationTreeNode) n).getSectionName()))
                return (ReportNavigationTreeNode) n;
        }
        return null;
    }

    /** The first leaf below the root (the root itself when it has no children), or null. */
    public ReportNavigationTreeNode getFirstLeaf() {
        if (!(getRoot() instanceof ReportNavigationTreeNode))
            return null;
        TreeNode leaf = ((ReportNavigationTreeNode) getRoot()).getFirstLeaf();
        return leaf instanceof ReportNavigationTreeNode ? (ReportNavigationTreeNode) leaf : null;
    }
}
