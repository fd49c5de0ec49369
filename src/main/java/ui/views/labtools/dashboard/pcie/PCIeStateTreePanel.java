package ui.views.labtools.dashboard.pcie;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import ui.frmwork.resource.HResource;
import ui.views.ProjectTab;

/**
 * The link training trace of a PCIe core as a tree: one node an entry of the trace (entries
 * separated by new lines or ';'), the substates of an entry ("STATE: SUB, SUB") below it.
 */
@SuppressWarnings("serial")
public class PCIeStateTreePanel extends JPanel
{
    private final ProjectTab m_projTab;
    private final DefaultMutableTreeNode m_root = new DefaultMutableTreeNode("Trace");
    private final DefaultTreeModel m_model = new DefaultTreeModel(m_root);
    private final JTree m_tree = new JTree(m_model);

    public PCIeStateTreePanel(ProjectTab tab, String traceData, HResource resource)
    {
        super(new BorderLayout());
        m_projTab = tab;
        m_tree.setName(resource == null ? "PCIeStateTree" : resource.toString());
        m_tree.setRootVisible(false);
        m_tree.setShowsRootHandles(true);
        add(new JScrollPane(m_tree), BorderLayout.CENTER);
        updateData(traceData);
    }

    /** Shows the trace anew. */
    public void updateData(String traceData)
    {
        m_root.removeAllChildren();
        for (String entry : (traceData == null ? "" : traceData).split("[\\n;]"))
        {
            entry = entry.trim();
            if (entry.isEmpty()) continue;
            int colon = entry.indexOf(':');
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(colon < 0 ? entry : entry.substring(0, colon).trim());
            if (colon >= 0)
                for (String sub : entry.substring(colon + 1).split(","))
                    if (!sub.trim().isEmpty()) node.add(new DefaultMutableTreeNode(sub.trim()));
            m_root.add(node);
        }
        m_model.reload();
        for (int i = 0; i < m_tree.getRowCount(); i++) m_tree.expandRow(i);
    }
}
