package ui.dlg.mig;

import javax.swing.tree.DefaultMutableTreeNode;

import ui.data.device.chip.Chip;

/**
 * Node of the I/O bank selection tree that holds a Chip; it shows the Chip's name.
 */
public class ChipNode extends DefaultMutableTreeNode {

    public ChipNode(Chip chip) {
        super(chip);
    }
}
