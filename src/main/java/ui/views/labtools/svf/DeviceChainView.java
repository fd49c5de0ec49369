package ui.views.labtools.svf;

import static ui.views.SelectableTree.node;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareTarget;
import ui.utils.swing.panel.HPanel;
import ui.views.ProgramDebugTab;
import ui.views.SelectableTree;

/**
 * The chain of devices of an SVF target, as its target view shows it: each device with its configuration memory,
 * the selected ones the tab's selection; filled again after the commands that add devices or memories.
 */
public class DeviceChainView extends HPanel
{
    private final ProgramDebugTab m_debugTab;

    public DeviceChainView(ProgramDebugTab debugTab, HardwareTarget target)
    {
        super(new BorderLayout());
        m_debugTab = debugTab;
        SelectableTree tree = new SelectableTree(debugTab::getSelectionMgr);
        add(new JScrollPane(tree), BorderLayout.CENTER);
        tree.loadAfter("create_hw_(device|cfgmem)", () -> {
            DefaultMutableTreeNode root = tree.clear();
            for (HardwareDevice device : target.getDevices())
            {
                DefaultMutableTreeNode deviceNode = node(root, device);
                if (device.getCfgMem() != null) node(deviceNode, device.getCfgMem());
            }
            tree.reload();
        });
    }

    public ProgramDebugTab getDebugTab()
    {
        return m_debugTab;
    }
}
