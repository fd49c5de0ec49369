/*
 * Finalizes the ECO for the tab's floorplan. run builds an ECOFinalizeDialog on the main window,
 * and its onOK starts an indeterminate LongTask in a ProgressDialog that calls
 * ECOCommands.finalizeEco. When the task ends, whatever its state, the tab's route storage is
 * refreshed on the Swing event thread.
 */
package ui.views.cmdhandler.eco;

import java.awt.Component;

import javax.swing.SwingUtilities;

import ui.cmd.ECOCommands;
import ui.dlg.common.ProgressDialog;
import ui.dlg.eco.ECOFinalizeDialog;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.views.FloorplanTab;
import ui.views.cmdhandler.FloorplanCommandHandler;
import ui.views.device.view.fed.utils.FedUtils;

public class ECOFinalize extends FloorplanCommandHandler {

	public ECOFinalize(FloorplanTab projTab) {
		super(projTab);
	}
	@Override
	protected boolean canRun() {
		return true;
	}
	@Override
	public String getHandlerName() {
		return "ECOFinalize";
	}
	@Override
	protected void run() {
		Component parent = m_projTab.getMainWindow();
		new ECOFinalizeDialog(parent) {
			@Override
			public void onOK() {
				LongTask task = new LongTask() {
					public String getTaskTitle() {
						return "Finalize ECO";
					}
					public String getTaskInitialMessage() {
						return getTaskTitle();
					}
					// Cancelling is disabled, so once started the finalize runs until it completes
					// or throws.
					public boolean canCancelTask() {
						return false;
					}
					@Override
					public void runTask() throws CommandFailedException {
						ECOCommands.finalizeEco(ECOFinalize.this.m_fpTab.getFloorplan());
					}
					@Override
					public void endTask(int state) {
						SwingUtilities.invokeLater(() -> {
							FedUtils.updateRouteStorage(ECOFinalize.this.m_fpTab);
						});
					}
					@Override
					public boolean isIndeterminate(){
						return true;
					}
					@Override
					public boolean showProgressBarImmediately(){
						return true;
					}
				};
				new ProgressDialog(task).startLongTask();
			}
		};
	}
}
