package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.treetable;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.frmwork.resource.HResource;

/**
 * Tree table of the system monitor's internal supplies (of the master SLR), as the GUI data file
 * SysmonInternalSupply.xml describes them.
 */
public class PsPmcSysMonInternalSupplyTreeTablePanel extends SubcoreTreeTablePanel {

	private static final String SYSMON_INTERNAL_SUPPLY = "SysmonInternalSupply";

	public PsPmcSysMonInternalSupplyTreeTablePanel(PsPmcDataModel dataModel, HResource resource) {
		super(dataModel, SYSMON_INTERNAL_SUPPLY, "", "0", resource, null);
	}
}
