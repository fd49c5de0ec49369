package ui.utils.swing.navigablereport;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import ui.frmwork.resource.HResource;
import ui.utils.swing.tree.HTree;

/**
 * The tree on the left of a navigable report: one node a report section, a single selection that
 * picks the section shown on the right. Nodes show their item count unless turned off.
 */
public class ReportNavigationTree extends HTree {
    private NavigableReportTab m_reportTab;
    private boolean m_showItemCount = true;

    /**
     * @param model the starting model, or null for an empty tree until the tab sets its model
     */
    public ReportNavigationTree(NavigableReportTab reportTab, TreeModel model, HResource resource) {
        super(model, resource);
        m_reportTab = reportTab;
        setRootVisible(false);
        setShowsRootHandles(true);
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        setCellRenderer(new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                                                          boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                if (value instanceof ReportNavigationTreeNode) {
                    ReportSectionInfo info = ((ReportNavigationTreeNode) value).getSectionInfo();
                    if (info != null) {
                        String text = info.getSectionName();
                        if (m_showItemCount && info.getItemCount() != null)
                            text += " (" + info.getItemCount() + ")";
                        setText(text);
                    }
                }
                return this;
            }
        });
    }

    /** Shows or hides the item counts after the section names. */
    public void setShowItemCount(boolean show) {
        m_showItemCount = show;
        repaint();
    }

    /** The model, when it is a navigation model (null otherwise). */
    public ReportNavigationTreeModel getNavigationTreeModel() {
        TreeModel model = getModel();
        return model instanceof ReportNavigationTreeModel ? (ReportNavigationTreeModel) model : null;
    }

    /** The selected node, or null. */
    public ReportNavigationTreeNode getCurrentNode() {
        TreePath path = getSelectionPath();
        if (path == null || !(path.getLastPathComponent() instanceof ReportNavigationTreeNode))
            return null;
        return (ReportNavigationTreeNode) path.getLastPathComponent();
    }

    /** The section name of the selected node, or null. */
    public String getCurrentSectionName() {
        ReportNavigationTreeNode node = getCurrentNode();
        return node != null ? node.getSectionName() : null;
    }

    /** The name of the first section (the first leaf), or null for an empty tree. */
    public String getFirstSectionName() {
        ReportNavigationTreeModel model = getNavigationTreeModel();
        if (model == null || isEmpty())
            return null;
        ReportNavigationTreeNode leaf = model.getFirstLeaf();
        return leaf != null ? leaf.getSectionName() : null;
    }

    /** True when the tree has no section below its root. */
    public boolean isEmpty() {
        TreeModel model = getModel();
        return model == null || model.getRoot() == null || model.getChildCount(model.getRoot()) == 0;
    }

    /** True when the section named sectionName is a leaf of the tree. */
    public boolean isLeafSectionName(String sectionName) {
        ReportNavigationTreeModel model = getNavigationTreeModel();
        ReportNavigationTreeNode node = model != null ? model.findNode(sectionName) : null;
        return node != null && node.isLeaf();
    }

    /** Selects node and scrolls to it; null clears the selection. */
    public void selectSection(ReportNavigationTreeNode node) {
        if (node == null) {
            clearSelection();
            return;
        }
        TreePath path = new TreePath(node.getPath());
        setSelectionPath(path);
        scrollPathToVisible(path);
    }

    /** Selects the first section named sectionName; an unknown name leaves the selection as it is. */
    public void selectSectionByName(String sectionName) {
        ReportNavigationTreeModel model = getNavigationTreeModel();
        ReportNavigationTreeNode node = model != null ? model.findNode(sectionName) : null;
        if (node != null)
            selectSection(node);
    }

    /** Removes every section below the root. */
    public void clear() {
        clearSelection();
        ReportNavigationTreeModel model = getNavigationTreeModel();
        if (model != null && model.getRoot() instanceof ReportNavigationTreeNode) {
            ReportNavigationTreeNode root = (ReportNavigationTreeNode) model.getRoot();
            root.removeAllChildren();
            model.nodeStructureChanged(root);
        }
    }

    public void cleanup() {
        clearSelection();
        m_reportTab = null;
    }
}
