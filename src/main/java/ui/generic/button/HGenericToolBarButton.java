/*
 * Builds a toolbar button from a GenericButton message. setAttributes applies caption, tooltip,
 * enabled state and an icon found by enum constant name. Each click reports an empty value with a
 * GUI update requested later.
 */
package ui.generic.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui.frmwork.resource.HResource;
import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui;
import ui.icon.HIcon;
import ui.utils.swing.button.HToolBarButton;

public class HGenericToolBarButton extends HToolBarButton implements GenericGuiComponent {

	private String m_uid;
	private String m_value;
	

	public HGenericToolBarButton(HIcon hicon, String caption, HResource resource) {
		super(hicon,caption,resource);
	}
	
	public HGenericToolBarButton(HGenericGui.GenericButton buttonData) {
	
		//set the caption to a default value first.  It will get set in the setAttributes method
		super("",(HResource)null);

		setRequiresTcl(false);
		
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
		if (buttonData.hasIsDisabled())
			setEnabled(!buttonData.getIsDisabled());

		if (buttonData.hasIcon()) {
			// An icon string matching no HIcon constant name falls back to INFORMATION; for
			// example "information" in lower case does not match, since equals is case-sensitive.
			HIcon hicon = HIcon.INFORMATION; //set a default
			// The loop does not stop at a match, but enum names are unique, so at most one
			// constant can match.
			for (HIcon ii : HIcon.values()) {
				if (ii.name().equals(buttonData.getIcon()))
					hicon = ii;
			}			
			setIcon(hicon.getIcon());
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
				// Unlike HGenericButton, no long-task check is made before reporting the click.
				setNewValue("", true, true);
			}
	    });         	
		
	}

}
