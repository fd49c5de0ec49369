package ui.views.cmdhandler;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.experiment.ExpFlowStep;
import ui.data.experiment.run.ExpRun;
import ui.utils.HSystem;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

/**
 * Generates the programming file: launches the current implementation run up to its generate step
 * (write_bitstream by default).
 */
public class RunBitgen extends ProjectCommandHandler {

    public RunBitgen(ProjectTab tab) {
        super(tab);
    }

    @Override
    public boolean canShow() {
        return m_project != null && !m_project.isPinPlanningMode() && !m_project.isDiskless() && !m_project.isIPOnly()
            && !HSystem.isLabtoolsStandaloneMode() && !m_project.isEverest();
    }

    @Override
    protected boolean canRun() {
        ExpRun run = m_project != null ? m_project.getCurrImplRun() : null;
        return canShow() && run != null && !run.isRunning() && !run.isQueued();
    }

    @Override
    public String getHandlerName() {
        return "RunBitgen";
    }

    /** @return the step of the run that writes the programming file */
    protected ExpFlowStep getStepForGenerate(ExpRun run) {
        return ExpFlowStep.forCommand("write_bitstream");
    }

    @Override
    protected void run() {
        ExpRun run = m_project.getCurrImplRun();
        CommandsProcessor.sharedInstance().execTclCommand("launch_runs " + TclArgs.quote(run.getName()) + " -to_step " + getStepForGenerate(run).getAbbrev());
    }
}
