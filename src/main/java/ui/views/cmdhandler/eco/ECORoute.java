/*
 * Routes the tab's floorplan through one of two dialogs, chosen by isAdvanceFlow. In the advanced
 * flow, OK in a RouteDesignDialog starts a non-cancellable LongTask that calls
 * ECOCommands.routeDesign with the options text and timing-driven flag. That task then refreshes
 * route storage on the Swing event thread. Otherwise a RouteDialog built with the tab takes over
 * the command.
 */
package ui.views.cmdhandler.eco;

import java.awt.Component;

import javax.swing.SwingUtilities;

import ui.cmd.ECOCommands;
import ui.dlg.common.ProgressDialog;
import ui.dlg.eco.RouteDesignDialog;
import ui.dlg.eco.RouteDialog;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.views.FloorplanTab;
import ui.views.PAViews;
import ui.views.cmdhandler.FloorplanCommandHandler;
import ui.views.device.view.fed.utils.FedUtils;

public class ECORoute extends FloorplanCommandHandler {

	public ECORoute(FloorplanTab projTab) {
		super(projTab);
	}
	@Override
	protected boolean canRun() {
		return true;
	}
	@Override
	public String getHandlerName() {
		return "Route";
	}
	@Override
	protected void run() {
		if (isAdvanceFlow()) {
			Component parent = m_fpTab.getView(PAViews.ECO_NAVIGATOR);
			new RouteDesignDialog(parent, "Route Design") {
				public void onOK() {
					// The base onOK runs before the task is created; the options text and flag are
					// read later, when runTask executes.
					super.onOK();
					LongTask task = new LongTask() {
						public String getTaskTitle() {
							return "Route Design";
						}
						public String getTaskInitialMessage() {
							return getTaskTitle();
						}
						public boolean canCancelTask() {
							return false;
						}
						@Override
						public void runTask() throws CommandFailedException {
							ECOCommands.routeDesign(ECORoute.this.m_fpTab.getFloorplan(), getOptionsField().getText(),
									isTimingDriven());
						}
						@Override
						public void endTask(int state) {
							SwingUtilities.invokeLater(() -> {
								FedUtils.updateRouteStorage(ECORoute.this.m_fpTab);
							});
						}
						@Override
						public boolean isIndeterminate() {
							return true;
						}
						@Override
						public boolean showProgressBarImmediately() {
							return true;
						}
					};
					new ProgressDialog(task).startLongTask();
				}
			}.showDialog();
		} else {
			// The basic dialog receives the tab itself and runs no task or refresh from this
			// handler.
			new RouteDialog(m_fpTab.getView(PAViews.ECO_NAVIGATOR), m_fpTab).showDialog();
		}
	}

	/**
	 * Same test as in ECOPlaceDesign: a part must exist and report canUseRubikFlow.
	 */
	private boolean isAdvanceFlow() {
		return m_project.getPart() != null && m_project.getPart().canUseRubikFlow();
	}
}
