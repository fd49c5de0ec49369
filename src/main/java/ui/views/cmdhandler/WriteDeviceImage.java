package ui.views.cmdhandler;

import ui.data.experiment.ExpFlowStep;
import ui.data.experiment.run.ExpRun;
import ui.utils.HSystem;
import ui.views.ProjectTab;

/**
 * Generate a bitstream command and executes 
 */
public class WriteDeviceImage extends RunBitgen {

	public WriteDeviceImage(ProjectTab tab) {
		super(tab);
	}

	@Override
	public boolean canShow() {
		// Offered only for Everest or Spartanuplus projects. It is excluded in pin-planning,
		// system-view, diskless, IP-only, RTL-kernel-only and labtools-standalone setups.
		return !m_project.isPinPlanningMode() && !HSystem.isSystemViewMode() && !m_project.isDiskless() && !m_project.isIPOnly() && !m_project.isRTLKernelOnly() && !HSystem.isLabtoolsStandaloneMode() && (m_project.isEverest() || m_project.isSpartanuplus());
	}

	/**
	 * Returns the handler name.
	 */
	@Override
	public String getHandlerName() {
		return "WriteDeviceImage";
	}

	/**
	 * Returns the flow step to the generate write device image 
	 */
	@Override
	protected ExpFlowStep getStepForGenerate(ExpRun run) {
		// Spartanuplus keeps the inherited bitgen step. Other devices use the scheduled flow's
		// write-device-image step.
		if (m_project.isSpartanuplus()) {
			return super.getStepForGenerate(run);
		} else {
			return run.getScheduledFlow().getWriteDeviceImageStep();
		}
	}
}
