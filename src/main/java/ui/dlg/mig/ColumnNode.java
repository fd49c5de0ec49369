package ui.dlg.mig;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node of the I/O bank selection tree that groups the banks of one column of I/O ("Column:N").
 */
public class ColumnNode extends DefaultMutableTreeNode {

    public ColumnNode(String name) {
        super(name);
    }
}
