/*
 * Builds the Power page content as up to three titled grids, placed in mainGP at positions 0, 1
 * and 2. Each row pairs a label with an editor bound to one m_parameters value: text fields for
 * load percentages and combo boxes for active blocks and bank voltages. The I/O bank voltage group
 * is added only outside PL-only mode. The grid sits at the north of a BorderLayout panel, so it
 * keeps its preferred height and any extra space stays below it.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.panel.HPanel;

/**
 * Power page: the processor and interconnect loads and the bank voltages that the power estimate
 * of the processing system uses.
 */
public class PsPmcPowerPage extends PsPmcBasePage {

	public static String PAGE_NAME = "Power"; //the left hand tree name

	public PsPmcPowerPage(PsPmcDataModel dataModel) {
		super(PAGE_NAME, dataModel);
	}

	@Override
	protected JComponent buildContent() {
		HPanel mainPanel = new HPanel(new BorderLayout());
		GridPanel mainGP = new GridPanel(true);
		// y is the row inside the current group, and y++ gives the processor rows 0 to 4.
		int y = 0;

		GridPanel procGp = getGridPanel("Processors");
		addGridComponent(procGp, y++, "APU Load (%)", getComponent(m_parameters.getPowerA72Load(), ParamType.TEXTFIELD, (HResource) null));
		addGridComponent(procGp, y++, "APU Active Blocks", getComponent(m_parameters.getPowerA72ActiveBlocks(), ParamType.COMBOBOX, (HResource) null));
		addGridComponent(procGp, y++, "RPU Load (%)", getComponent(m_parameters.getPowerR5Load(), ParamType.TEXTFIELD, (HResource) null));
		addGridComponent(procGp, y++, "RPU Active Blocks", getComponent(m_parameters.getPowerR5ActiveBlocks(), ParamType.COMBOBOX, (HResource) null));
		addGridComponent(procGp, y++, "PMC Core Subsystem Load (%)", getComponent(m_parameters.getPowerPmcCoreSubsystemLoad(), ParamType.TEXTFIELD, (HResource) null));
		mainGP.addComponent(0, 0, procGp, false);

		// Each GridPanel counts its own rows, so y restarts at 0 for every group.
		y = 0;
		GridPanel memGp = getGridPanel("Interconnect and Memories");
		addGridComponent(memGp, y++, "FPD Interconnect Load (%)", getComponent(m_parameters.getPowerPsFpdInterconnectLoad(), ParamType.TEXTFIELD, (HResource) null));
		addGridComponent(memGp, y++, "LPD Interconnect Load (%)", getComponent(m_parameters.getPowerPsLpdInterconnectLoad(), ParamType.TEXTFIELD, (HResource) null));
		addGridComponent(memGp, y++, "OCM Active Blocks", getComponent(m_parameters.getPowerPsOcmActiveBlocks(), ParamType.COMBOBOX, (HResource) null));
		addGridComponent(memGp, y++, "TCM Active Blocks", getComponent(m_parameters.getPowerPsTcmActiveBlocks(), ParamType.COMBOBOX, (HResource) null));
		mainGP.addComponent(0, 1, memGp, false);

		// In PL-only mode the whole bank voltage group is left out and slot 2 of mainGP stays
		// empty.
		if (!m_drcModel.isPlOnlyMode()) {
			y = 0;
			GridPanel ioGp = getGridPanel("I/O Bank Voltages");
			// The bank labels take their prefix from getPsPmcText instead of fixed "PMC" or "PS"
			// text.
			addGridComponent(ioGp, y++, getPsPmcText("PMC") + " Bank 0", getComponent(m_parameters.getPowerPmcBank0IO(), ParamType.COMBOBOX, (HResource) null));
			addGridComponent(ioGp, y++, getPsPmcText("PMC") + " Bank 1", getComponent(m_parameters.getPowerPmcBank1IO(), ParamType.COMBOBOX, (HResource) null));
			addGridComponent(ioGp, y++, getPsPmcText("PS") + " Bank 2", getComponent(m_parameters.getPowerPsBank2IO(), ParamType.COMBOBOX, (HResource) null));
			addGridComponent(ioGp, y++, getPsPmcText("PS") + " Bank 3", getComponent(m_parameters.getPowerPsBank3IO(), ParamType.COMBOBOX, (HResource) null));
			mainGP.addComponent(0, 2, ioGp, false);
		}

		// At NORTH the grid keeps its preferred height instead of stretching over the page.
		mainPanel.add(mainGP, BorderLayout.NORTH);
		return mainPanel;
	}
}
