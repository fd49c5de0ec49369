package ui.utils.swing.tree;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

import org.jdesktop.swingx.JXTree;

/**
 * The application's tree on swingx's tree (roll-over, highlighters): single selection, root handles.
 */
public class HXTree extends JXTree {

    public HXTree(TreeModel model) {
        super(model);
        setShowsRootHandles(true);
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }
}
