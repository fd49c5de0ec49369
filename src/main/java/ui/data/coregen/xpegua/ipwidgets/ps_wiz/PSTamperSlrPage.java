/*
 * Builds the tamper page for one SLR: SLR 0 when showCipsSlrTamperParameters is off, otherwise the
 * DRC model's SLR number. The overridden addModel and addVoltagePanel store the table model and
 * the voltage tree table in single fields, replacing any earlier value. getIpiTable and the
 * tooltip, refresh and error methods then read those fields. The methods that use the voltage
 * panel return early or add nothing while it is null.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JComponent;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcTamperPage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLDrcModel;
import ui.resource.PAResourceOtoP;
import ui.utils.collection.HCollectionUtils;

public class PSTamperSlrPage extends PsPmcTamperPage {

	private SubcoreTreeTablePanel m_voltageTablePanel;
	private TamperTableModel m_tamperTableModel;

	public PSTamperSlrPage(final PsPmcDataModel dataModel) {
		super(dataModel);
	}

	@Override
	protected JComponent buildContent() {
		if (!ParamMgr.showCipsSlrTamperParameters()) {
			final JComponent tamperContent = getTamperContent(0);
			// Runs after the content is built; setAverageEnableTooltip returns at once if no
			// voltage panel has been stored.
			setAverageEnableTooltip();
			return tamperContent;
		} else {
			final JComponent tamperContent = getTamperContent(((PSXLDrcModel) m_drcModel).getSlrNumber());
			setAverageEnableTooltip();
			return tamperContent;
		}
	}

	@Override
	protected SubcoreTable getIpiTable(final int slrNumber) {
		// The slrNumber argument is not used; the table always wraps the last model passed to
		// addModel.
		return new SubcoreTable(m_tamperTableModel, PAResourceOtoP.PSTamperSlrPage_IPI_SUBCORE_TABLE, this);
	}

	@Override
	protected void addVoltagePanel(final int slrNumber, final SubcoreTreeTablePanel treeTablePanel) {
		m_voltageTablePanel = treeTablePanel;
	}

	@Override
	protected void addModel(final TamperTableModel model, final int slrNumber) {
		m_tamperTableModel = model;
	}

	@Override
	protected void setAverageEnableTooltip() {
		if (m_voltageTablePanel == null) {
			return;
		}
		// Parameter names use the model's PMC text as a prefix. For example, prefix P and supply 3
		// give P_TAMPER_SUP3_AVG_ENABLE.
		final String pmcText = m_drcModel.getPsPmcText("PMC");
		if (getParam("SMON_VOLTAGE_AVERAGING_SAMPLES").getValue().toString().equalsIgnoreCase("None")) {
			// Supplies 0 to 31, 32 in all. With averaging samples set to None, each tooltip sends
			// the user to the Sysmon tab first.
			for (int supplyNumber = 0; supplyNumber < 32; supplyNumber++) {
				m_voltageTablePanel.getParam(pmcText + "_TAMPER_SUP" + supplyNumber + "_AVG_ENABLE")
						.setTooltip("To enable Voltage Averaging, first configure the number of samples to use for Voltage Averaging in the Sysmon Tab");
			}
		} else {
			for (int supplyNumber = 0; supplyNumber < 32; supplyNumber++) {
				m_voltageTablePanel.getParam(pmcText + "_TAMPER_SUP" + supplyNumber + "_AVG_ENABLE")
						.setTooltip("Enable/disable voltage average for supply" + supplyNumber);
			}
		}

	}

	@Override
	public void voltageTablePanelRefresh(final ArrayList<String> params) {
		if (m_voltageTablePanel == null) {
			return;
		}
		if (HCollectionUtils.isValid(params)) {
			m_voltageTablePanel.refreshParams(params);
		} else {
			m_voltageTablePanel.refreshParams();
		}
	}

	@Override
	public boolean hasErrors() {
		// Errors from the parent page are checked first, then the voltage panel's errors when that
		// panel exists.
		if (super.hasErrors()) {
			return true;
		}
		if (((m_voltageTablePanel != null) && m_voltageTablePanel.hasErrors())) {
			return true;
		}
		return false;
	}

	@Override
	public HashSet<String> getErrorMessages() {
		// The voltage panel's messages are added to the parent's set only when that panel reports
		// errors.
		final HashSet<String> errorMessages = super.getErrorMessages();
		if (((m_voltageTablePanel != null) && m_voltageTablePanel.hasErrors())) {
			errorMessages.addAll(m_voltageTablePanel.getErrorMessages());
		}
		return errorMessages;
	}
}
