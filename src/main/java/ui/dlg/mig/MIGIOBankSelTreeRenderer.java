/*
 * Draws the I/O bank selection tree. For a bank node it counts the bank's package pins and how
 * many of them carry signals in the floorplan, then shows the bank's name and type with the usage
 * in the tooltip. Any other node keeps the default text from the superclass.
 */
package ui.dlg.mig;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import ui.data.Floorplan;
import ui.data.device.io.IOBank;
import ui.data.device.pkge.PackagePin;

/**
 * Renderer of the I/O bank selection tree: a bank shows its type and how many of its pins already
 * hold ports of the floorplan's design.
 */
public class MIGIOBankSelTreeRenderer extends DefaultTreeCellRenderer {

    private final Floorplan m_floorPlan;

    public MIGIOBankSelTreeRenderer(Floorplan fp) {
        m_floorPlan = fp;
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The default renderer runs first to set the text, icon and colors, so the setText below
        // overrides only the bank label.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        if (value instanceof IOBankNode) {
            IOBank bank = (IOBank) ((DefaultMutableTreeNode) value).getUserObject();
            int used = 0;
            int pins = 0;
            // A pin counts as used when the floorplan has at least one signal on it; for example,
            // 10 pins with 3 occupied give the tooltip "3 of 10 pins used".
            for (PackagePin pin : bank.getPackagePins()) {
                pins++;
                if (!m_floorPlan.getSignals(pin).isEmpty()) {
                    used++;
                }
            }
            setText("Bank " + bank.getName() + " (" + bank.getBankType() + ")");
            setToolTipText(used + " of " + pins + " pins used");
        } else {
            // The renderer component is reused across rows, so the tooltip is cleared here to keep
            // a bank's tooltip from showing on other nodes.
            setToolTipText(null);
        }
        return this;
    }
}
