/*
 * Adds a virtual cable target on the selected hardware server. run shows AddVirtualCableDialog for
 * host and port, and on OK runs OpenXvcTargetTask under a progress dialog. Its EndTask callback
 * reloads the hardware view and selects the first programmable device.
 */
package ui.views.cmdhandler.labtools;

import ui.data.common.TaskStatus;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.HardwareServer;
import ui.dlg.common.ProgressDialog;
import ui.dlg.labtools.AddVirtualCableDialog;
import ui.dlg.labtools.OpenXvcTargetTask;
import ui.frmwork.LongTask;
import ui.utils.HSystem;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

public class AddXvcTarget extends ProjectCommandHandler {
	public AddXvcTarget(ProjectTab projTab) {
		super(projTab);
	}

	@Override
	public boolean canRun()
	{
		return canShow();
	}

	@Override
	public boolean canShow()
	{
		return HardwareManager.getSelectedServer(m_projTab) != null;
	}

	@Override
	public String getHandlerName() {
		return "AddXvcTarget";
	}

	@Override
	protected void run()
	{
		// Returns without showing a dialog when no server is selected.
		if(!canRun())
		{
			return;
		}
		
		final HardwareServer server = HardwareManager.getSelectedServer(m_projTab);

			AddVirtualCableDialog dlg = new AddVirtualCableDialog(HSystem
					.getActiveTopLevelWindow(), m_projTab);
			dlg.showDialog();
			// Host and port are read before isOK is checked; they are used only when the dialog
			// was accepted.
			final String hostName = dlg.getHost();
			final String portNum = dlg.getPort();
			if(dlg.isOK()){
				final LongTask.EndTask after = new LongTask.EndTask() {
					@Override
					public void endTask(int state) {
						boolean bLoad = true;
						if (state == TaskStatus.FAILED) {
							// On failure the view is still reloaded if the server exists and its
							// getCPtr value is positive; a null server or a value of zero or less
							// skips the reload.
							bLoad = server != null && server.getCPtr() > 0;
						}
						if (bLoad && m_projTab != null) {
							m_projTab.getHardwareView().setDoingConnect(false);
							m_projTab.getHardwareView().loadAll();
							m_projTab.getHardwareView().setCanAutoDetectLinks(true);
							HardwareDevice device = HardwareManager.getFirstProgrammableDevice();
							if(device != null)
								m_projTab.getSelectionMgr().replace(device, this);

						}
					}
				};
				OpenXvcTargetTask task = new OpenXvcTargetTask(hostName, portNum, after,true);
				ProgressDialog pDlg = new ProgressDialog(task);
				pDlg.startLongTask();
			}
		}
}
