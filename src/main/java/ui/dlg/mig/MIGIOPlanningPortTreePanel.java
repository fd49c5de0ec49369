package ui.dlg.mig;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import ui.data.Floorplan;
import ui.data.common.HostEngine;
import ui.data.signal.Signal;
import ui.data.signal.SignalGroup;
import ui.frmwork.resource.HResource;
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
        for (HostEngine.Obj o : HostEngine.all("interface")) {
            SignalGroup group = new SignalGroup(HostEngine.handleOf(o));
            String type = o.str("TYPE");
            DefaultMutableTreeNode groupNode = new DefaultMutableTreeNode(type.isEmpty() ? group.getName() : group.getName() + " (" + type + ")");
            for (Signal port : group.getSignals()) {
                groupNode.add(new DefaultMutableTreeNode(port.getName()));
            }
            root.add(groupNode);
        }
        m_tree = new HTree(new DefaultTreeModel(root), resource);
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
        if ("expand_all".equals(e.getActionCommand())) {
            m_tree.expandAll();
        } else if ("collapse_all".equals(e.getActionCommand())) {
            m_tree.collapseAll();
        }
    }
}
