/*
 * Opens the same WriteBitstreamDialog under the title Generate Device Image. canShow is the exact
 * opposite of ECOWriteBitstream's: true only for a project with a known architecture that reports
 * isEverest or isSpartanuplus.
 */
package ui.views.cmdhandler.eco;

import java.awt.Component;

import ui.dlg.eco.WriteBitstreamDialog;
import ui.project.Project;
import ui.views.FloorplanTab;
import ui.views.PAViews;
import ui.views.cmdhandler.FloorplanCommandHandler;

public class ECOWriteDeviceImage extends FloorplanCommandHandler {

	public ECOWriteDeviceImage(FloorplanTab projTab) {
		super(projTab);
	}
	@Override
	public boolean canShow() {
		Project project = getProject();
		if (project != null && project.getArch() != null) {
			return project.isEverest() || m_project.isSpartanuplus();
		}
		// Hidden by default, while ECOWriteBitstream shows by default, so exactly one of the two
		// commands appears without a project or architecture.
		return false;
	}
	@Override
	protected boolean canRun() {
		return true;
	}
	@Override
	public String getHandlerName() {
		return "ECOWriteDeviceImage";
	}
	@Override
	protected void run() {
		Component parent = m_fpTab.getView(PAViews.ECO_NAVIGATOR);
		new WriteBitstreamDialog(parent, m_fpTab, "Generate Device Image").showDialog();
	}
}
