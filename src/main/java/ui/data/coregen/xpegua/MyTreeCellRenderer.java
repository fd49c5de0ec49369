package ui.data.coregen.xpegua;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import ui.data.coregen.IHIPObject;

/**
 * Renders the objects of a hierarchical IP in the HIP customize dialog's tree: their names, greyed
 * where an object has nothing to customize, in bold where it was changed.
 */
public class MyTreeCellRenderer extends DefaultTreeCellRenderer
{
    private static final long serialVersionUID = 1L;

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row,
            boolean hasFocus)
    {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        Object o = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : null;
        if (o instanceof IHIPObject)
        {
            IHIPObject hip = (IHIPObject) o;
            setEnabled(hip.getIPObject() != null);
            setFont(getFont().deriveFont(hip.isModified() ? java.awt.Font.BOLD : java.awt.Font.PLAIN));
        }
        return this;
    }
}
