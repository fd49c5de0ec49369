/*
 * Shows engine messages as a tree with one branch for each message class. writeMessage may run on
 * the manager's thread, so it only copies (class, text) pairs and hands them to addMessages
 * through invokeLater, and the tree model changes on the event thread alone. addMessages creates a
 * class branch the first time that class appears and places it by descending severity. Messages
 * are appended under their branch in arrival order.
 */
package ui.views.message.msg;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import ui.frmwork.message.MsgInstance;
import ui.frmwork.message.MsgInstanceVector;
import ui.frmwork.message.MsgMgr;
import ui.utils.swing.panel.HPanel;

/**
 * Tree of the messages of the engine, one branch for each message class (errors first) that has
 * messages. It follows the message manager from the moment it is made.
 */
public class MsgTreePanel extends HPanel implements MsgMgr.MsgListener
{
    private final DefaultMutableTreeNode m_root = new DefaultMutableTreeNode("Messages");
    private final DefaultTreeModel m_model = new DefaultTreeModel(m_root);
    private final JTree m_tree = new JTree(m_model);
    /**
     * Holds one branch node per class, created on first use; the model is only touched through
     * addMessages.
     */
    private final Map<MsgType, DefaultMutableTreeNode> m_typeNodes = new EnumMap<>(MsgType.class);

    public MsgTreePanel()
    {
        super(new BorderLayout());
        // The root is hidden, so the class branches appear at top level.
        m_tree.setRootVisible(false);
        m_tree.setShowsRootHandles(true);
        add(new JScrollPane(m_tree), BorderLayout.CENTER);
        MsgMgr.sharedInstance().addMsgListener(this);
    }

    @Override
    public void writeMessage(Collection<MsgInstanceVector> instanceVector)
    {
        final List<Object[]> added = new ArrayList<>();
        for (MsgInstanceVector msgs : instanceVector)
        {
            if (msgs.isEmpty())
                continue;
            for (MsgInstance m : msgs.createIter())
            {
                MsgType type = MsgType.get(m.getType().name());
                // Unknown types and suppressed messages are skipped.
                if (type != null && !m.isSuppressed())
                    added.add(new Object[] { type, m.getMessage() });
            }
        }
        // When nothing qualifies, nothing is queued on the event thread.
        if (!added.isEmpty())
        {
            SwingUtilities.invokeLater(() -> addMessages(added));
        }
    }

    private void addMessages(List<Object[]> messages)
    {
        for (Object[] msg : messages)
        {
            MsgType type = (MsgType) msg[0];
            DefaultMutableTreeNode typeNode = m_typeNodes.get(type);
            if (typeNode == null)
            {
                typeNode = new DefaultMutableTreeNode(type);
                m_typeNodes.put(type, typeNode);
                // classes are kept from the most to the least severe
                int index = 0;
                // Moves past branches of higher ordinal. With error (5) and warning (3) present,
                // inserting critical_warning (4) stops at index 1, giving error, critical_warning,
                // warning.
                while (index < m_root.getChildCount()
                        && ((MsgType) ((DefaultMutableTreeNode) m_root.getChildAt(index)).getUserObject()).ordinal() > type.ordinal())
                    index++;
                // insertNodeInto fires the model events that the JTree needs to show the new node.
                m_model.insertNodeInto(typeNode, m_root, index);
            }
            m_model.insertNodeInto(new DefaultMutableTreeNode(msg[1]), typeNode, typeNode.getChildCount());
        }
        // Every branch is expanded after each batch, which also reopens branches the user
        // collapsed.
        for (DefaultMutableTreeNode typeNode : m_typeNodes.values())
        {
            m_tree.expandPath(new javax.swing.tree.TreePath(typeNode.getPath()));
        }
    }
}
