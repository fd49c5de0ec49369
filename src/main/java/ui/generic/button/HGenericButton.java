/*
 * Builds a push button from a GenericButton message. The constructor stores the uid, then
 * setAttributes applies caption, tooltip, enabled state and a category icon. Each click reports an
 * empty value through setNewValue, asking for a GUI update without invoking later.
 */
package ui.generic.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui.frmwork.resource.HResource;
import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.HGenericGuiUtils;
import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.swing.button.HButton;

public class HGenericButton extends HButton implements GenericGuiComponent {

	private String m_uid;
	private String m_value;
	

	public HGenericButton(HResource resource) {
		super(resource);
	}
	
	public HGenericButton(HGenericGui.GenericButton buttonData) {
	
		//the caption gets set in the setAttributes method
		super((HResource)null);

		// Without a uid in the message m_uid stays null, so getUid returns null.
		if (buttonData.hasUid())
 			m_uid = buttonData.getUid();
		
		setAttributes(buttonData);

	}

	
	@Override
	public void setAttributes(Object data) {	
	
		HGenericGui.GenericButton buttonData = (HGenericGui.GenericButton)data;
		
		// Only fields present in the message are applied, so a later call with a partial message
		// leaves the other properties as they were.
		if (buttonData.hasCaption())
			setText( buttonData.getCaption());
		if (buttonData.hasTooltip()) 
			setToolTipText(buttonData.getTooltip());
		if (buttonData.hasIsDisabled()) 
			setEnabled(!buttonData.getIsDisabled());

		if (buttonData.hasCategoryType()) {
			HIcon icon = HGenericGuiUtils.getIconFromCategoryType(buttonData.getCategoryType());
			if (icon != null)
				setIcon(icon.getIcon());
		}
		
		if (buttonData.hasIcon()) {
		}		
		
	}


	@Override
	public String getUid() {
		return m_uid;
	}

	@Override
	public void updateValue() {
		//not used
	}
	
	@Override
	protected void installListeners() {
		super.installListeners();
		addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent ae) {
				// Clicks are ignored whenever HSystem.isLongTaskRunning reports true.
				if (HSystem.isLongTaskRunning()) 
					return;
				setNewValue( "", true, false);
			}
	    });         	
		
	}

}
