package ui.data.coregen.xpegua;

import java.util.Enumeration;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import ui.frmwork.resource.HResource;
import ui.utils.swing.tree.HTree;
import ui.utils.swing.tree.model.HTreeNode;

/**
 * The page tree of a customizer navigator: one node a page (named by the page), pages nested
 * under their parent pages; the root is hidden.
 */
public class HACGCTree extends HTree
{
    private final HTreeNode m_root = node("Pages");
    private final DefaultTreeModel m_model = new DefaultTreeModel(m_root);

    public HACGCTree(HResource resource)
    {
        super(resource);
        setModel(m_model);
        setRootVisible(false);
        setShowsRootHandles(true);
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }

    private static HTreeNode node(String name)
    {
        HTreeNode n = new HTreeNode(null);
        n.setUserObject(name);
        return n;
    }

    /** The node of a page, null where there is none. */
    private HTreeNode find(String name)
    {
        if (name == null) return null;
        for (Enumeration<TreeNode> e = m_root.depthFirstEnumeration(); e.hasMoreElements();)
        {
            HTreeNode n = (HTreeNode) e.nextElement();
            if (n != m_root && name.equals(n.toString())) return n;
        }
        return null;
    }

    /** Adds a page under its parent page (at the top where there is no such parent). */
    public void addNode(String pageName, String parentName)
    {
        HTreeNode parent = find(parentName);
        if (parent == null) parent = m_root;
        m_model.insertNodeInto(node(pageName), parent, parent.getChildCount());
        expandPath(new TreePath(parent.getPath()));
    }

    /** Adds a top page at a position. */
    public void addNode(String pageName, int position)
    {
        m_model.insertNodeInto(node(pageName), m_root, Math.max(0, Math.min(position, m_root.getChildCount())));
        expandPath(new TreePath(m_root.getPath()));
    }

    public void removeNode(String pageName, String parentName)
    {
        HTreeNode n = find(pageName);
        if (n != null) m_model.removeNodeFromParent(n);
    }

    /** Selects the first page. */
    public void selectTopNode()
    {
        if (m_root.getChildCount() > 0) setSelectionPath(new TreePath(((HTreeNode) m_root.getChildAt(0)).getPath()));
    }

    public void selectPage(String pageName)
    {
        HTreeNode n = find(pageName);
        if (n != null)
        {
            TreePath p = new TreePath(n.getPath());
            setSelectionPath(p);
            scrollPathToVisible(p);
        }
    }

    /** The node under a point, null where there is none. */
    public Object getTreeNodeForLocation(int x, int y)
    {
        TreePath p = getPathForLocation(x, y);
        return p == null ? null : p.getLastPathComponent();
    }
}
