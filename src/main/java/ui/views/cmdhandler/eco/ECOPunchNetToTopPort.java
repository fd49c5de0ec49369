/*
 * Enables the punch-net-to-top-port command only when the current selection holds at least one
 * Net, and then opens its dialog on the main window.
 */
package ui.views.cmdhandler.eco;

import java.util.List;

import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.netlist.Net;
import ui.dlg.eco.PunchNetToTopPortDialog;
import ui.views.FloorplanTab;
import ui.views.cmdhandler.FloorplanCommandHandler;

public class ECOPunchNetToTopPort extends FloorplanCommandHandler {
	public ECOPunchNetToTopPort(FloorplanTab fpTab) {
		super(fpTab);
	}
	@Override
	protected boolean canRun() {
		SelectionMgr selection = m_fpTab.getSelectionMgr();
		List<Selectable> selectableList = selection.getSelectionList();
		Floorplan fp = m_fpTab.getFloorplan();
		// The filtered list serves only this check; run hands the dialog the whole tab, not these
		// nets.
		List<Net> nets = Floorplan.filterByType(fp, selectableList, Net.class);
		return !nets.isEmpty();
	}
	@Override
	public String getHandlerName() {
		return "ECOPunchNetToTopPort";
	}
	@Override
	protected void run() {
		new PunchNetToTopPortDialog(m_fpTab.getMainWindow(), m_fpTab).showDialog();
	}
}
