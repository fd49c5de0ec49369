package ui.views.message.msg;

import java.awt.BorderLayout;

import ui.project.Project;
import ui.utils.swing.panel.HPanel;

/**
 * The messages of a project, shown as a tree by message class. The engine's message manager
 * sends the messages of the current project.
 */
public class MsgView extends HPanel
{
    private final MsgTreePanel m_treePanel = new MsgTreePanel();

    public MsgView(Project project)
    {
        super(new BorderLayout());
        add(m_treePanel, BorderLayout.CENTER);
    }

    public MsgTreePanel getTreePanel()
    {
        return m_treePanel;
    }
}
