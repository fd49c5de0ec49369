/*
 * Pencil-icon button for a row of pin properties: clicking it opens a popup of editors for that
 * pin's settings. The button's own name is the pin name. Each editor's parameter name is that pin
 * name plus a fixed suffix, and the editors come from the shared IO config page for the stored IP
 * type. Here, state handling only sets the error flag and the tooltip. The used flag stays false,
 * so the button keeps the unused gradient.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.button;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcIoConfigPage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.utils.jide.popup.HPopup;
import ui.utils.swing.label.HLabel;

public class PsPmcSwimlaneTreeTablePropertyButton extends PsPmcSwimlaneTreeTableButton {

	private PsPmcIoConfigPage m_ioConfigPage;
	private SubcoreGuiParameter.SubcoreIPType m_ipType;

	public PsPmcSwimlaneTreeTablePropertyButton(String name, HResource resource, 
			PsPmcIoConfigPage ioConfigPage, SubcoreGuiParameter.SubcoreIPType ipType) {
		super(name, resource);
		m_ioConfigPage = ioConfigPage;
		m_ipType = ipType;
		// Text is removed so that only the icon shows.
		setFlatStyle(true);
		setText(null);
		setIcon(HIcon.PENCIL.getSmallIcon());
		setUsedAndErrorStates();
		// Called here because the base constructor never installs a listener.
		setActionListener();
	}

	@Override
	protected void setUsedAndErrorStates() {
		// Resets first so that a pin whose text turned invalid, or lost its "ERR:" marker, loses
		// its earlier error and tooltip.
		resetUsedAndErrorStates();
		if (!isValidPeripheralAndSignal()) {
			return;
		}
		if (isErrorInPeripheralOrSignal()) {
			setError(true);
		}
		setToolTipText(getButtonToolTip());
	}
	

	
	@Override
	protected void setActionListener() {
		// Opening the popup is put off to a later event-queue turn, after the click has finished
		// being handled.
		addActionListener(e -> SwingUtilities.invokeLater(() -> showPopup()));
	}
	
	private void showPopup() {
		HPopup popup = new HPopup(getName() + " Properties", m_ioConfigPage);
		popup.setContent(getPopupContent(getName()));
		// Puts the popup's corner 50 pixels up and left of the current mouse pointer, not at the
		// button.
		Point point = MouseInfo.getPointerInfo().getLocation();
		popup.show(point.x - 50, point.y - 50);
	}
	
	/**
	 * Builds eight grid rows, with y from 0 to 7: a label in column 0 and its editor in column 1.
	 * For pin name "MIO12" the usage editor is looked up as "MIO12_USAGE".
	 */
	private GridPanel getPopupContent(String MIO) {
		GridPanel pinGrid = new GridPanel();
		int y = 0; // y index of pinGrid
		String usage = MIO + "_USAGE";
		String outputData = MIO + "_OUTPUT_DATA";
		String DriveP = MIO + "_DRIVE_STRENGTH";
		String slew = MIO + "_SLEW";
		String pull = MIO + "_PULL";
		String schmitt = MIO + "_SCHMITT";
		String direction = MIO + "_DIRECTION";
		
		pinGrid.createLabel(0, y, "Peripheral", false);
		// The first row shows the same text as the tooltip, not an editable value.
		pinGrid.addComponent(1, y++, new HLabel(getButtonToolTip()), false);
		
		pinGrid.createLabel(0, y, "External Usage", false);
		pinGrid.addComponent(1, y++, m_ioConfigPage.getComponentForPopup(usage, (HResource) null, m_ipType), false);
		
		pinGrid.createLabel(0, y, "Output Data", false);
		pinGrid.addComponent(1, y++, m_ioConfigPage.getComponentForPopup(outputData, (HResource) null, m_ipType), false);

		pinGrid.createLabel(0, y, "Drive Strength", false);
		pinGrid.addComponent(1, y++, m_ioConfigPage.getComponentForPopup(DriveP, (HResource) null, m_ipType), false);
		
		pinGrid.createLabel(0, y, "Speed", false);
		pinGrid.addComponent(1, y++, m_ioConfigPage.getComponentForPopup(slew, (HResource) null, m_ipType), false);
		
		pinGrid.createLabel(0, y, "Pull Type", false);
		pinGrid.addComponent(1, y++, m_ioConfigPage.getComponentForPopup(pull, (HResource) null, m_ipType), false);
		
		// The Schmitt editor has no separate label. If it is a check box, it gets its own caption
		// and sits in column 0 of its row.
		Component component = m_ioConfigPage.getComponentForPopup(schmitt, (HResource) null, m_ipType);
		if (component instanceof JCheckBox) {
			((JCheckBox) component).setText("Schmitt");
		}
		pinGrid.addComponent(0, y++, component, false);

		pinGrid.createLabel(0, y, "Direction", false);
		pinGrid.addComponent(1, y++, m_ioConfigPage.getComponentForPopup(direction, (HResource) null, m_ipType), false);
		
		return pinGrid;
	}
}
