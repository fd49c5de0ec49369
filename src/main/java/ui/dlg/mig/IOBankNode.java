package ui.dlg.mig;

import javax.swing.tree.DefaultMutableTreeNode;

import ui.data.device.io.IOBank;

/**
 * Node of the I/O bank selection tree that holds a IOBank; it shows the IOBank's name.
 */
public class IOBankNode extends DefaultMutableTreeNode {

    public IOBankNode(IOBank iobank) {
        super(iobank);
    }
}
