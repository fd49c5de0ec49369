/*
 * Builds a hyperlink-styled button from a GenericButton message, storing the uid and applying
 * caption, tooltip, enabled state and category icon through setAttributes.
 */
package ui.generic.button;

import ui.frmwork.resource.HResource;
import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.HGenericGuiUtils;
import ui.icon.HIcon;
import ui.utils.swing.button.HHyperLinkButton;

/*
 * A plain hyperlink button (that doesn't look like a button)
 * Click handling code is not injected
 */
public class HGenericHyperlinkButton extends HHyperLinkButton implements GenericGuiComponent {

	private String m_uid;

	public HGenericHyperlinkButton(HResource resource) {
		super(resource);
	}
	
	/**
	 * Accepts the same message type as HGenericButton, so one GenericButton definition can back
	 * either widget.
	 */
	public HGenericHyperlinkButton(HGenericGui.GenericButton buttonData) {
	
		//the caption gets set in the setAttributes method
		super((HResource)null);

		if (buttonData.hasUid()) 
			m_uid = buttonData.getUid();
		
		setAttributes(buttonData);

	}

	
	@Override
	public void setAttributes(Object data) {	
	
		HGenericGui.GenericButton buttonData = (HGenericGui.GenericButton)data;
		
		if (buttonData.hasCaption()) 
			setText( buttonData.getCaption());
		if (buttonData.hasTooltip()) 
			setToolTipText(buttonData.getTooltip());
		// The message flag means disabled, so it is inverted before setEnabled.
		if (buttonData.hasIsDisabled())
			setEnabled(!buttonData.getIsDisabled());
		
		if (buttonData.hasCategoryType()) {
			HIcon icon = HGenericGuiUtils.getIconFromCategoryType(buttonData.getCategoryType());
			// When the category lookup returns null, the current icon is kept.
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

}
