/*
 * Handles the connect-nets command. It reads the current selection and asks ECOCommands for a map
 * from each target (net, bus or placeholder) to the endpoints to attach. When some endpoints have
 * no net, the user picks one in a ConnectNetsDialog. Next, any DON'T TOUCH marks on the nets and
 * endpoints involved must be cleared with the user's consent. Only then does a ConnectNetsTask
 * apply the map inside a ProgressDialog. The dialog's parent instance comes back through a
 * one-element array, so getValidConnections can return it alongside the map.
 */
package ui.views.cmdhandler.eco;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.cmd.ECOCommands;
import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.ahier.AHBus;
import ui.data.ahier.AHElement;
import ui.data.ahier.AHInstTerm;
import ui.data.ahier.AHInstance;
import ui.data.ahier.AHNet;
import ui.data.ahier.AHTerminal;
import ui.data.common.TclObject;
import ui.dlg.common.ProgressDialog;
import ui.dlg.eco.ConnectNetsDialog;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.views.FloorplanTab;
import ui.views.cmdhandler.FloorplanCommandHandler;
import ui.views.device.view.fed.utils.FedUtils;
import ui.views.message.cmd.MsgLongTask;

public class ConnectNets extends FloorplanCommandHandler {

	public ConnectNets(FloorplanTab projTab) {
		super(projTab);
	}
	@Override
	protected boolean canRun() {
		return true;
	}
	@Override
	public String getHandlerName() {
		return "ConnectNets";
	}
	@Override
	protected void run() {
		SelectionMgr selection = m_fpTab.getSelectionMgr();
		List<Selectable> selectables = selection.getSelectionList();

		// One-element array used as an out parameter: slot 0 is set only when the no-net dialog is
		// shown, so otherwise the task receives a null parent.
		AHInstance[] parent = new AHInstance[1];
		Map<Object, Set<AHElement>> connections = getValidConnections(selectables, parent);
		// Null means an error was already reported or the user cancelled the net choice.
		if (connections == null)
			return;

		// Runs before the task so that declining to unset the properties leaves the design
		// unchanged.
		if (!checkDontTouches(connections))
			return;

		ConnectNetsTask task = new ConnectNetsTask(m_fpTab.getFloorplan(), connections, parent[0]);
		new ProgressDialog(task).startLongTask();
	}
	protected void reportError(String msg) {
		HOptionPane.showMessageDialog(m_fpTab.getTopLevelFrame(), msg, "Connect Nets", JOptionPane.INFORMATION_MESSAGE);
	}
	protected void reportErrorDialog(String msg) {
		HOptionPane.showMessageDialog(m_fpTab.getTopLevelFrame(), msg, "Connect Nets", JOptionPane.INFORMATION_MESSAGE);
	}
	/**
	 * Background task holding the map and parent captured when run was called, so later selection
	 * changes do not reach it.
	 */
	private class ConnectNetsTask extends MsgLongTask {
		private Floorplan m_fp;
		private Map<Object, Set<AHElement>> m_connections;
		private AHInstance m_parent;

		ConnectNetsTask(Floorplan fp, Map<Object, Set<AHElement>> connections, AHInstance parent) {
			m_fp = fp;
			m_connections = connections;
			m_parent = parent;
		}
		@Override
		public String getTaskTitle() {
			return "Connect Net";
		}
		@Override
		public String getTaskInitialMessage() {
			return "Connecting nets...";
		}
		@Override
		public void runTask() throws CommandFailedException {
			super.runTask();

			ECOCommands.connectNets(m_fp, m_connections, m_parent);
		}
		@Override
		public void endTask(int state) {
			// The refresh is posted to the Swing event thread with invokeLater and happens
			// whatever end state is passed in.
			SwingUtilities.invokeLater(() -> {
				FedUtils.updateRouteStorage(ConnectNets.this.m_fpTab);
			});
		}
	}
	/**
	 * Returns the target-to-endpoints map, or null after reporting a problem or when the user
	 * cancels. inputs must be a Collection, since the empty check casts it.
	 */
	private Map<Object, Set<AHElement>> getValidConnections(Object inputs, AHInstance[] parent) {
		Floorplan fp = m_fpTab.getFloorplan();
		Map<Object, Set<AHElement>> connections = ECOCommands.getConnections(fp, inputs);

		if (connections.isEmpty()) {
			Set<Object> connectables = ECOCommands.findConnectionElements(inputs);
			final String msg;
			// Picks one of three messages: nothing connectable or an empty selection; connectables
			// with no pin (AHInstTerm) or port (AHTerminal), such as nets only; or pins and ports
			// whose existing connections left nothing valid.
			if (connectables.isEmpty() || ((Collection<?>)inputs).isEmpty()) {
				msg = "Select pins, ports, and nets before making connections";
				reportError(msg);
			}
			else {
				boolean hasPinsOrPorts = Iterables.any(connectables, new Predicate<Object>() {
					public boolean apply(Object o) {
						return o instanceof AHInstTerm || o instanceof AHTerminal;
					}
				});
				if (!hasPinsOrPorts) {
					msg = "Select pins or ports to connect to selected nets";
					reportErrorDialog(msg);
				}
				else {
					msg = "No valid connections were found. Check existing connections on selected pins and ports.";
					reportErrorDialog(msg);
				}
			}
			return null;
		}
		//Endpoints without a net: ask the user to choose the net to connect them to
		Set<AHElement> endPts = connections.get(null);
		// Endpoints without a net sit under the null key. The map is then rebuilt from only the
		// chosen target and these endpoints, so any other entries of the first map are dropped.
		if (endPts != null) {
			assert (!endPts.isEmpty());
			ConnectNetsDialog dlg = new ConnectNetsDialog(m_fpTab.getTopLevelFrame(), m_fpTab, endPts);
			dlg.showDialog();
			Object o = dlg.getSelection();
			// An empty choice from the dialog ends the command without any message.
			if (o == null)
				return null;

			assert (o instanceof AHNet || o instanceof AHBus || o == ECOCommands.POWER_PLACEHOLDER ||
					o == ECOCommands.GROUND_PLACEHOLDER);
			connections = ECOCommands.getConnections(fp, Arrays.asList(o, endPts));
			parent[0] = dlg.getParentSelection();
		}
		return connections;
	}
	/**
	 * Collects every net key that is a TclObject and every endpoint marked DON'T TOUCH, and asks
	 * to clear them. Returns false only when the user refuses; failed unsets are reported one by
	 * one but do not stop the command.
	 */
	private boolean checkDontTouches(Map<Object, Set<AHElement>> connections) {
		Floorplan fp = m_fpTab.getFloorplan();
		Set<TclObject> dontTouches = new HashSet<TclObject>();
		for (Object net : connections.keySet()) {
			if (net instanceof TclObject) {
				if (fp.isDontTouch((TclObject)net)) {
					dontTouches.add((TclObject)net);
				}
			}
			for (AHElement endPt : connections.get(net)) {
				if (fp.isDontTouch((TclObject)endPt)) {
					dontTouches.add((TclObject)endPt);
				}
			}
		}
		if (!dontTouches.isEmpty()) {
			String msg = "";
			for (TclObject o : dontTouches) {
				String type = null;
				if (o instanceof AHNet)
					type = "Net";
				else if (o instanceof AHInstTerm)
					type = "Cell Pin";
				else if (o instanceof AHTerminal)
					type = "Port";
				// Only nets, cell pins and ports add a line; other types add nothing to msg. The
				// prompt and the unset loop run only when Strings.isValid accepts the assembled
				// text.
				if (type != null)
					msg = msg + type + ": " + fp.getHierNameLH((AHElement)o) + "\n";
			}
			if (Strings.isValid(msg)) {
				String tip = "The objects below are marked 'DON'T TOUCH', a property which must be removed to continue. Do you want to remove the properties and continue?";
				msg = tip + "\n\n" + msg;
				int option = HOptionPane.showConfirmDialog(m_fpTab.getTopLevelFrame(), msg, "Connect Nets",
					JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					new Object[] {"Unset Property and Continue", "Cancel"}, "Unset Property and Continue");
				// Any answer other than the first button, which is checked as YES_OPTION, cancels
				// the whole command.
				if (option != JOptionPane.YES_OPTION)
					return false;

				for (TclObject o : dontTouches) {
					if(!fp.setDontTouch(o, false)) {
						msg = "Failed to unset 'DON'T TOUCH' property for " + fp.getHierNameLH((AHElement)o);
						HOptionPane.showMessageDialog(m_fpTab.getTopLevelFrame(), msg, "Connect Nets", JOptionPane.INFORMATION_MESSAGE);
					}
				}
			}
		}
		return true;
	}
}
