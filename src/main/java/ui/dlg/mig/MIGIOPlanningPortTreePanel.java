/*
 * A read-only tree of the design's memory signal groups, built once in the constructor. It asks
 * Tcl for the interface names, resolves each name in the netlist's signal tree and skips names
 * that are not signal groups. Each group gets its TYPE property in its label and one child per
 * member port. The toolbar's expand and collapse buttons report to actionPerformed, which acts on
 * the tree.
 */
package ui.dlg.mig;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Floorplan;
import ui.data.signal.Signal;
import ui.data.signal.SignalGroup;
import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.utils.swing.tree.HTree;

/**
 * Tree of the memory signal groups of the design, each shown with its type and holding its
 * member ports.
 */
public class MIGIOPlanningPortTreePanel extends HPanel implements ActionListener {

    private final HTree m_tree;
    private final HToolBar m_toolBar;

    public MIGIOPlanningPortTreePanel(HResource resource, Floorplan fp) {
        super(new BorderLayout());
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Signal Groups");
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // If get_interfaces fails (nonzero status), the name list is empty and the tree holds only
        // its hidden root.
        for (String name : proc.execDontEchoTclCommand("get_interfaces") == 0 ? Strings.tokenizeString(proc.getResult()) : new ArrayList<String>()) {
            Object signal = fp.getNetlist().getSignalTree().getSignal(name);
            if (!(signal instanceof SignalGroup)) {
                continue;
            }
            SignalGroup group = (SignalGroup) signal;
            // A failed TYPE query leaves the type empty, and the label is then only the group
            // name; otherwise it reads "name (type)".
            String type = proc.execDontEchoTclCommand("get_property TYPE [get_interfaces " + TclArgs.quote(name) + "]") == 0 ? proc.getResult() : "";
            DefaultMutableTreeNode groupNode = new DefaultMutableTreeNode(type.isEmpty() ? group.getName() : group.getName() + " (" + type + ")");
            for (Signal port : group.getSignals()) {
                groupNode.add(new DefaultMutableTreeNode(port.getName()));
            }
            root.add(groupNode);
        }
        m_tree = new HTree(new DefaultTreeModel(root), resource);
        // The root is hidden and root handles are shown, so each group appears as an expandable
        // top-level node.
        m_tree.setRootVisible(false);
        m_tree.setShowsRootHandles(true);
        add(new HScrollPane(m_tree), BorderLayout.CENTER);
        m_toolBar = new HToolBar("Signal Groups", null, null, HToolBar.VERTICAL);
        m_toolBar.createExpandAllButtonWithCustomAction(this, this, "_signal_groups_panel");
        m_toolBar.createCollapseAllButtonWithCustomAction(this, this, "_signal_groups_panel");
    }

    public HToolBar getToolBar() {
        return m_toolBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only the "expand_all" and "collapse_all" commands act; any other command is ignored.
        if ("expand_all".equals(e.getActionCommand())) {
            m_tree.expandAll();
        } else if ("collapse_all".equals(e.getActionCommand())) {
            m_tree.collapseAll();
        }
    }
}
