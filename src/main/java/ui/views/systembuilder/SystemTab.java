package ui.views.systembuilder;

import javax.swing.JOptionPane;

import ui.MainWindow;
import ui.data.systembuilder.RSBSystem;
import ui.project.Design;
import ui.project.Project;
import ui.views.ProjectTab;
import ui.views.cmdhandler.CommandHandlerLoader;

/**
 * Project tab of a block design (a system of connected blocks).
 */
public class SystemTab extends ProjectTab
{
    public SystemTab(MainWindow mainWindow, Project project, Design design)
    {
        super(mainWindow, project, design);
        CommandHandlerLoader.createSystemCommandHandlers(this);
    }

    /** @return the system of the tab's design, or null without a design */
    public RSBSystem getSystem()
    {
        return m_design != null ? m_design.getSystem() : null;
    }

    /**
     * @return true when the block design may be changed; otherwise tells the user it is read-only
     *         and returns false
     */
    public boolean checkReadOnly()
    {
        if (checkReadOnlyProject())
        {
            return true;
        }
        JOptionPane.showMessageDialog(getTopLevelFrame(), "The block design belongs to a read-only project and cannot be changed.",
                "Read-only Block Design", JOptionPane.WARNING_MESSAGE);
        return false;
    }
}
