package ui.utils.swing.tree.model;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the application's trees; its text (toString) is that of its user object.
 */
public class HTreeNode extends DefaultMutableTreeNode {

    public HTreeNode(Object userObject) {
        super(userObject);
    }

    public HTreeNode(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);
    }
}
