package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.button;

import ui.frmwork.resource.HResource;

/**
 * Pin button of an IO lane. It is used when its pin carries a peripheral of its lane: the
 * AuxIO/GPIO lane takes AuxIO and GPIO signals, the MIO lane every other peripheral and every
 * conflict. It shows the pin's number.
 */
public class PsPmcSwimlaneTreeTableIOButton extends PsPmcSwimlaneTreeTableButton {

	private final boolean m_auxioGpioLane;

	public PsPmcSwimlaneTreeTableIOButton(String name, HResource resource, boolean auxioGpioLane) {
		super(name, resource);
		m_auxioGpioLane = auxioGpioLane;
		setText(name.substring(name.lastIndexOf('_') + 1));
		setUsedAndErrorStates();
	}

	@Override
	protected void setUsedAndErrorStates() {
		resetUsedAndErrorStates();
		if (!isValidPeripheralAndSignal()) {
			return;
		}
		boolean error = isErrorInPeripheralOrSignal();
		setError(error);
		setUsed(error ? !m_auxioGpioLane : isAuxioGpioPeripheralOrSignal() == m_auxioGpioLane);
		setToolTipText(isUsed() ? getButtonToolTip() : m_name);
	}
}
