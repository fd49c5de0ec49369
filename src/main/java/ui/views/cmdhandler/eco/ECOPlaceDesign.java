/*
 * Runs placement for the tab's floorplan from a PlaceDesignDialog anchored on the ECO navigator
 * view. On OK the dialog's own onOK runs first, and then a non-cancellable LongTask in a
 * ProgressDialog passes the options text to ECOCommands.placeDesign. The timing-driven flag is
 * passed only in the advanced flow. After the task ends, route storage is refreshed on the Swing
 * event thread.
 */
package ui.views.cmdhandler.eco;

import java.awt.Component;

import javax.swing.SwingUtilities;

import ui.cmd.ECOCommands;
import ui.dlg.common.ProgressDialog;
import ui.dlg.eco.PlaceDesignDialog;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.views.FloorplanTab;
import ui.views.PAViews;
import ui.views.cmdhandler.FloorplanCommandHandler;
import ui.views.device.view.fed.utils.FedUtils;

public class ECOPlaceDesign extends FloorplanCommandHandler {

	public ECOPlaceDesign(FloorplanTab projTab) {
		super(projTab);
	}
	@Override
	protected boolean canRun() {
		return true;
	}
	@Override
	public String getHandlerName() {
		return "ECOPlaceDesign";
	}
	@Override
	protected void run() {
		Component parent = m_fpTab.getView(PAViews.ECO_NAVIGATOR);
		new PlaceDesignDialog(parent, "Place Design", isAdvanceFlow()) {
			public void onOK() {
				super.onOK();
				LongTask task = new LongTask() {
					public String getTaskTitle() {
						return "Place Design";
					}
					public String getTaskInitialMessage() {
						return getTaskTitle();
					}
					public boolean canCancelTask() {
						return false;
					}
					@Override
					public void runTask() throws CommandFailedException {
						// isAdvanceFlow is evaluated again when the task runs. The options text
						// and timing flag are read from the enclosing dialog at that moment too.
						if (ECOPlaceDesign.this.isAdvanceFlow()) {
							ECOCommands.placeDesign(ECOPlaceDesign.this.m_fpTab.getFloorplan(), getOptionsField().getText(), isTimingDriven());
						} else {
							ECOCommands.placeDesign(ECOPlaceDesign.this.m_fpTab.getFloorplan(), getOptionsField().getText());
						}
					}
					@Override
					public void endTask(int state) {
						SwingUtilities.invokeLater(() -> {
							FedUtils.updateRouteStorage(ECOPlaceDesign.this.m_fpTab);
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
	}

	/**
	 * True only when the project has a part and that part reports canUseRubikFlow; with no part
	 * the basic flow is used.
	 */
	private boolean isAdvanceFlow() {
		return m_project.getPart() != null && m_project.getPart().canUseRubikFlow();
	}
}
