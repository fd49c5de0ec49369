/*
 * Handles the disconnect-nets command. canDisconnect first resolves the selection to the pins and
 * ports it is connected to. It rejects the command when any of them may not be touched or when
 * none is found, showing the reason as a balloon tip on the ECO toolbar's disconnect button. When
 * the check passes, the raw selection list goes to a DisconnectNetsTask, which calls
 * ECOCommands.disconnectNets inside a ProgressDialog.
 */
package ui.views.cmdhandler.eco;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

import ui.cmd.ECOCommands;
import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.ahier.AHElement;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.Strings;
import ui.utils.jide.tip.HBalloonTip;
import ui.views.FloorplanTab;
import ui.views.PAViews;
import ui.views.cmdhandler.FloorplanCommandHandler;
import ui.views.eco.ECOToolbarView;

public class DisconnectNets extends FloorplanCommandHandler {

	public DisconnectNets(FloorplanTab projTab) {
		super(projTab);
	}
	@Override
	protected boolean canRun() {
		return true;
	}
	@Override
	public String getHandlerName() {
		return "DisconnectNets";
	}
	@Override
	protected void run() {
		// The selection is read again here; the task gets the selected objects themselves, not the
		// pins and ports resolved during the check.
		if (canDisconnect()) {
			SelectionMgr selection = m_fpTab.getSelectionMgr();
			List<Selectable> selectables = selection.getSelectionList();

			DisconnectNetsTask task = new DisconnectNetsTask(m_fpTab, selectables);
			new ProgressDialog(task).startLongTask();
		}
	}
	private boolean canDisconnect() {
		boolean retval = true;
		Floorplan fp = m_fpTab.getFloorplan();
		SelectionMgr selection = m_fpTab.getSelectionMgr();
		List<Selectable> selectables = selection.getSelectionList();
		List<AHElement> connectables = fp.getConnectedPinsAndPorts(selectables);
		List<String> msg = new ArrayList<String>();

		// The touch check comes first, so its messages, joined by newlines, take precedence over
		// the empty-selection message.
		if (!fp.assertCanTouch(connectables, msg)) {
			reportError(Strings.join(msg, "\n"));
			retval = false;
		}
		else if (connectables.isEmpty()) {
			String err = "Select nets, pins, ports, and cells to disconnect";
			reportError(err);
			retval = false;
		}

		return retval;
	}
	/**
	 * The balloon is anchored on the toolbar's disconnect button; when the ECO navigator view is
	 * absent, null is passed as the anchor.
	 */
	protected void reportError(String msg) {
		ECOToolbarView view = (ECOToolbarView) m_fpTab.getView(PAViews.ECO_NAVIGATOR);
		AbstractButton button = view != null ? view.getButton(PACommandNames.ECO_DISCONNECT_NETS) : null;
		HBalloonTip.showDefaultBalloonTip(button, msg);
	}
	/**
	 * Built on ECOLongTask with the tab; the floorplan is fetched from the tab only when the task
	 * runs.
	 */
	private class DisconnectNetsTask extends ECOLongTask {
		private List<Selectable> m_disconnectables;

		public DisconnectNetsTask(FloorplanTab fpTab, List<Selectable> disconnectables) {
			super(fpTab);
			m_disconnectables = disconnectables;
		}
		@Override
		public String getTaskTitle() {
			return "Disconnect Net";
		}
		@Override
		public String getTaskInitialMessage() {
			return "Disconnecting nets...";
		}
		@Override
		public void runTask() throws CommandFailedException {
			super.runTask();

			ECOCommands.disconnectNets(DisconnectNets.this.m_fpTab.getFloorplan(), m_disconnectables);
		}
	}
}
