package ui.views;

import javax.swing.JOptionPane;

import ui.MainWindow;
import ui.cmd.CommandsProcessor;
import ui.data.labtools.HardwareManager;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Design;
import ui.project.Project;
import ui.views.labtools.LabtoolsCommandLoader;
import ui.views.cmdhandler.CommandHandlerLoader;
import ui.views.task.DesignTask;
import ui.views.workspace.ProgramDebugWorkspace;
import ui.views.workspace.ProjectWorkspace;

/**
 * The tab of the hardware manager: the targets and devices of the lab. When the engine tells of a changed device
 * (programmed or refreshed), a dashboard opens for each debug core that the hardware now has.
 */
public class ProgramDebugTab extends ProjectTab implements HTclEventListener {

    public ProgramDebugTab(MainWindow mainWindow, Project project, Design design) {
        super(mainWindow, project, design, DesignTask.PROGRAM_DEBUG.getDesignName());
        LabtoolsCommandLoader.createCommandHandlers(this);
        CommandHandlerLoader.createHardwareCommandHandlers(this);
        getHardwareView();
        getSioScansView();
        m_dockingHolder.showView(PAViews.HARDWARE_SIO_SCANS, false);
        HTclEventBroker.sharedInstance().addListener(RDITclEventType.HW_DEVICE_UPDATE, this);
    }

    @Override
    public void handleTclEvent(HTclEvent e) {
        if (!isDead()) {
            getWorkspace().openHardwareDashboards();
        }
    }

    @Override
    public void cleanup() {
        HTclEventBroker.sharedInstance().removeAllListeners(this);
        super.cleanup();
    }

    @Override
    protected ProjectWorkspace createWorkspace() {
        return new ProgramDebugWorkspace(this);
    }

    @Override
    public boolean isProgramDebug() {
        return true;
    }

    /**
     * A command on the hardware target needs an open one: without it the user is asked whether
     * to open the target of the current hardware server.
     * @return true when a hardware target is open
     */
    public boolean promptToOpenTarget() {
        if (HardwareManager.getCurrentTarget() != null) {
            return true;
        }
        int answer = JOptionPane.showConfirmDialog(getTopLevelFrame(),
            "There is no open hardware target. Open the target of the current hardware server?",
            "Open Target", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (answer != JOptionPane.YES_OPTION) {
            return false;
        }
        CommandsProcessor.sharedInstance().execTclCommand("open_hw_target");
        return HardwareManager.getCurrentTarget() != null;
    }

    @Override
    public ProgramDebugWorkspace getWorkspace() {
        return (ProgramDebugWorkspace) m_workspace;
    }
}
