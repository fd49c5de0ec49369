/*
 * Builds a flat JTree of the pages and keeps it in step with the current page in both directions.
 * The tree is created lazily in getNavigator, so that call must come before fillNavigator or
 * selectInNavigator, which use m_root, m_model and m_tree. fillNavigator rebuilds one child node
 * per entry of m_pages under a hidden root, and the renderer greys out disabled pages. Picking a
 * node calls setCurrentPage, and selectInNavigator selects and scrolls to the node holding a given
 * page.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;

/**
 * Navigator that shows the pages as a tree under the IP; picking one shows it.
 */
public class PsPmcTreeNavigatorPanel extends PsPmcNavigatorPanel
{
    private DefaultMutableTreeNode m_root;
    private DefaultTreeModel m_model;
    private JTree m_tree;

    public PsPmcTreeNavigatorPanel()
    {
        super();
    }

    @Override
    protected JComponent getNavigator()
    {
        // The tree is built once, and later calls return the same instance.
        if (m_tree == null)
        {
            m_root = new DefaultMutableTreeNode("Pages");
            m_model = new DefaultTreeModel(m_root);
            m_tree = new JTree(m_model);
            m_tree.setRootVisible(false);
            m_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            m_tree.setCellRenderer(new DefaultTreeCellRenderer()
            {
                @Override
                public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
                {
                    // Nodes hold the page object itself, so the page name is shown instead of the
                    // object's toString; other user objects render through String.valueOf.
                    Object o = ((DefaultMutableTreeNode) value).getUserObject();
                    String text = o instanceof SubcoreBasePage ? ((SubcoreBasePage) o).getPageName() : String.valueOf(o);
                    super.getTreeCellRendererComponent(tree, text, sel, expanded, leaf, row, hasFocus);
                    // This comes after the super call, which sets the enabled state from the tree,
                    // so a disabled page overrides it.
                    if (o instanceof SubcoreBasePage) setEnabled(((SubcoreBasePage) o).isEnabled());
                    return this;
                }
            });
            m_tree.addTreeSelectionListener(e -> {
                TreePath p = m_tree.getSelectionPath();
                // A cleared selection gives a null path and so a null object, and nothing changes.
                Object o = p == null ? null : ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject();
                // Only page nodes switch the page, and not while m_updating is set.
                if (!m_updating && o instanceof SubcoreBasePage) setCurrentPage((SubcoreBasePage) o);
            });
        }
        return m_tree;
    }

    @Override
    protected void fillNavigator()
    {
        m_root.removeAllChildren();
        for (SubcoreBasePage p : m_pages) m_root.add(new DefaultMutableTreeNode(p));
        // Tells the tree that the structure changed; without it the tree keeps showing the old
        // nodes.
        m_model.reload();
    }

    @Override
    protected void selectInNavigator(SubcoreBasePage page)
    {
        // Compares the root's direct children by identity; a page that is not in the tree leaves
        // the selection as it is.
        for (int i = 0; i < m_root.getChildCount(); i++)
        {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) m_root.getChildAt(i);
            if (n.getUserObject() == page) { TreePath p = new TreePath(n.getPath()); m_tree.setSelectionPath(p); m_tree.scrollPathToVisible(p); }
        }
    }
}
