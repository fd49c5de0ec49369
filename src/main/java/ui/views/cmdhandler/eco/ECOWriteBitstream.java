/*
 * Opens the Generate Bitstream dialog on the ECO navigator view. canShow hides the command when a
 * project with a known architecture reports isEverest or isSpartanuplus, and shows it otherwise,
 * including when there is no project or no architecture.
 */
package ui.views.cmdhandler.eco;

import java.awt.Component;

import ui.dlg.eco.WriteBitstreamDialog;
import ui.project.Project;
import ui.views.FloorplanTab;
import ui.views.PAViews;
import ui.views.cmdhandler.FloorplanCommandHandler;

public class ECOWriteBitstream extends FloorplanCommandHandler {

	public ECOWriteBitstream(FloorplanTab projTab) {
		super(projTab);
	}
	@Override
	public boolean canShow() {
		Project project = getProject();
		if (project != null && project.getArch() != null) {
			return !project.isEverest() && !m_project.isSpartanuplus();
		}
		return true;
	}
	@Override
	protected boolean canRun() {
		return true;
	}
	@Override
	public String getHandlerName() {
		return "ECOWriteBitstream";
	}
	@Override
	protected void run() {
		Component parent = m_fpTab.getView(PAViews.ECO_NAVIGATOR);
		// The same dialog class serves ECOWriteDeviceImage; only the title differs.
		new WriteBitstreamDialog(parent, m_fpTab, "Generate Bitstream").showDialog();
	}
}
