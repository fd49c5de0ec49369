/*
 * A JTree that holds an HResource for its name and tooltip and can be built from an empty model, a
 * given model, or a GenericTree description whose values become node user objects; expandAll and
 * collapseAll walk the rows and rely on how row indices shift as rows open and close.
 */
package ui.utils.swing.tree;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.generic.protobuf.tree.HGenericTree;
import ui.resource.utils.HResourceUtils;
import ui.utils.swing.HToolTipUtils;

/**
 * The application's tree. It carries a resource (its name and tooltip) and can expand or
 * collapse all its rows.
 */
public class HTree extends JTree implements iResourceComponent {

    private HResource m_resource;

    public HTree(HResource resource) {
        this(new DefaultTreeModel(new DefaultMutableTreeNode()), resource);
    }

    public HTree(TreeModel model, HResource resource) {
        super(model);
        setResource(resource);
    }

    /** A tree showing the nodes of a generic tree description (their texts). */
    public HTree(HGenericTree.GenericTree treeData, HResource resource) {
        this(createModel(treeData), resource);
        // A null treeData gives an empty root and keeps JTree's default root-handle and selection
        // settings.
        if (treeData != null) {
            setShowsRootHandles(treeData.getIsShowRootHandles());
            getSelectionModel().setSelectionMode(treeData.getIsMultiSelection()
                    ? TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION
                    : TreeSelectionModel.SINGLE_TREE_SELECTION);
        }
    }

    private static TreeModel createModel(HGenericTree.GenericTree treeData) {
        // A description without a model also gives a single empty root, so the tree never gets a
        // null model.
        if (treeData == null || !treeData.hasModel())
            return new DefaultTreeModel(new DefaultMutableTreeNode());
        return new DefaultTreeModel(createNode(treeData.getModel()));
    }

    private static DefaultMutableTreeNode createNode(HGenericTree.GenericTreeModel data) {
        // Builds depth-first; a node without a value gets a null user object, and children keep
        // their listed order.
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(data.hasValue() ? data.getValue() : null);
        for (HGenericTree.GenericTreeModel child : data.getChildrenList())
            node.add(createNode(child));
        return node;
    }

    public void setResource(HResource resource) {
        m_resource = resource;
        if (resource != null) {
            setName(resource.getEnumName());
            setToolTipText(HToolTipUtils.processToolTipText(HResourceUtils.getDescription(resource)));
        }
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    /** Expands every row, the rows that expanding uncovers included. */
    public void expandAll() {
        // getRowCount is read again on each pass, so rows that expanding uncovers below the
        // current row are reached later in this same loop.
        for (int row = 0; row < getRowCount(); row++)
            expandRow(row);
    }

    /** Collapses every row below the root. */
    public void collapseAll() {
        // Goes from the last row up, so collapsing a row never shifts the indices of rows still to
        // visit; a visible root at row 0 is skipped so its children stay shown.
        for (int row = getRowCount() - 1; row >= 0; row--) {
            if (row > 0 || !isRootVisible())
                collapseRow(row);
        }
    }
}
