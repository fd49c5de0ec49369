/*
 * Shows the Opt Design dialog over the ECO navigator view. On OK it reads the options text and
 * runs optDesign on the tab's floorplan in a long task under a progress dialog.
 */
package ui.views.cmdhandler.eco;

import ui.cmd.ECOCommands;
import ui.dlg.common.ProgressDialog;
import ui.dlg.eco.OptDesignDialog;
import ui.frmwork.cmd.CommandFailedException;
import ui.views.FloorplanTab;
import ui.views.PAViews;
import ui.views.cmdhandler.FloorplanCommandHandler;

/** Optimizes the opened design with the options given in the Opt Design dialog. */
public class ECOOptDesign extends FloorplanCommandHandler {

	public ECOOptDesign(FloorplanTab projTab) {
		super(projTab);
	}
	@Override
	protected boolean canRun() {
		return true;
	}
	@Override
	public String getHandlerName() {
		return "ECOOptDesign";
	}
	@Override
	protected void run() {
		new OptDesignDialog(m_fpTab.getView(PAViews.ECO_NAVIGATOR), "Opt Design") {
			public void onOK() {
				super.onOK();
				// The options are read when OK is pressed and captured by the task, which uses
				// them later.
				String options = getOptionsField().getText();
				new ProgressDialog(new ECOLongTask(m_fpTab) {
					public String getTaskTitle() {
						return "Opt Design";
					}
					public String getTaskInitialMessage() {
						return "Optimizing design...";
					}
					@Override
					public void runTask() throws CommandFailedException {
						super.runTask();
						ECOCommands.optDesign(m_fpTab.getFloorplan(), options);
					}
				}).startLongTask();
			}
		}.showDialog();
	}
}
