package ui.views.cmdhandler.configuration;

import javax.swing.JOptionPane;

import ui.cmd.TclArgs;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

/**
 * The Partial Reconfiguration Wizard command: defines a partition configuration of the project,
 * naming the reconfigurable module each partition cell takes ("cell:module" entries).
 */
public class PartialReconfiguration extends ProjectCommandHandler {

    public PartialReconfiguration(ProjectTab tab) {
        super(tab);
    }

    @Override
    public String getHandlerName() {
        return "PartialReconfiguration";
    }

    @Override
    protected boolean canRun() {
        return m_project != null && m_project.isPRFlow() && !m_project.isReadOnly();
    }

    /** Not shown in the lab tools alone, which have no design flow. */
    @Override
    public boolean canShow() {
        return !HSystem.isLabtoolsStandaloneMode();
    }

    @Override
    protected void run() {
        String name = JOptionPane.showInputDialog(m_projTab.getTopLevelFrame(), "Configuration name:", "Partial Reconfiguration Wizard",
                JOptionPane.QUESTION_MESSAGE);
        if (!Strings.isValid(name)) {
            return;
        }
        String cellRms = JOptionPane.showInputDialog(m_projTab.getTopLevelFrame(),
                "Reconfigurable module of each partition (cell:module, separated by spaces):", "Partial Reconfiguration Wizard",
                JOptionPane.QUESTION_MESSAGE);
        if (cellRms == null) {
            return;
        }
        String config = TclArgs.quote(name.trim());
        if (TclArgs.exec("create_pr_configuration -name " + config) == 0) {
            TclArgs.exec("set_property PARTITION_CELL_RMS " + TclArgs.quote(cellRms.trim()) + " [get_pr_configurations " + config + "]");
        }
    }
}
