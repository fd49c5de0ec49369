/*
 * Turns Swing components such as labels, buttons, check boxes, radio buttons, spinners, text
 * fields and split panes, or plain caption, icon and tooltip values, into protobuf builders for a
 * generic GUI model. Most creators start from a new message builder, give it a uid from the
 * component-name helper, and record hash codes and the owner's uid and hash. They then copy only
 * valid strings and only true flags, so unset values keep the message defaults. The two
 * createGenericGuiComponent overloads wrap such a builder into one GenericGuiComponent. The
 * Component overload first resolves the actual component and asks it, or the generic converter,
 * for a message. Nearly every method returns an unbuilt builder that callers can keep editing.
 */
package ui.generic.util.builder;

import com.google.protobuf.Message;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JLabel;

import ui.frmwork.cmd.CommandName;
import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.chart.HGenericChart;
import ui.generic.protobuf.icon.HGenericIconProtobuf;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.generic.protobuf.tree.HGenericTree;
import ui.generic.protobuf.util.HGenericEnums;
import ui.generic.protobuf.vivado.command.VivadoCommandTypeProtobuf;
import ui.generic.util.HGenericGuiUtils;
import ui.generic.util.command.HGenericCommandUtils;
import ui.icon.HIcon;
import ui.resource.utils.HResourceUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.jide.HSplitPane;
import ui.utils.lnf.HFontUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HButton;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.button.HToolBarButton;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.spinner.HSpinner;
import ui.utils.swing.text.HTextField;

/**
 * Holds only static methods and no fields, so calls share no state; each call creates its own
 * builders.
 */
public class HGenericCompBuilderUtils {

	  //-----------------------------------------------------------------------// 
	  // Label
	  //-----------------------------------------------------------------------//

	public static HGenericGui.GenericLabel.Builder createLabel (final String ownerUid, final int ownerHashCode, final JLabel label) {
		// A null label yields null instead of a builder, so callers must check the result before
		// wrapping it with createGenericGuiComponent.
		if (label == null) {
			return null;
		}
		// All visual properties come from the single-argument overload; this method only adds the
		// owner identity and the resource name on top of them.
		HGenericGui.GenericLabel.Builder labelBuilder = createLabel (label);

		// The owner uid is skipped when invalid, but the owner hash code is always written, even
		// when it is zero.
		if (Strings.isValid(ownerUid)) {
			labelBuilder.setOwnerUid(ownerUid);
		}
		labelBuilder.setOwnerHashCode(ownerHashCode);
		
	    // The resource name is looked up on the Swing label, not on the builder, and is left unset
	    // when the lookup gives no valid string.
	    String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(label);
	 
	    if (Strings.isValid(resourceName)) {
	    	labelBuilder.setVivadoResourceName(resourceName);
	    }
	    
	    return labelBuilder;
	}
	  
	/**
	 * The label must be non-null, because its hashCode and getters are called with no guard. Each
	 * property is copied only when it differs from what the message would hold by default.
	 */
	public static HGenericGui.GenericLabel.Builder createLabel (final JLabel label) {
		// Create label object
		HGenericGui.GenericLabel.Builder labelBuilder = HGenericGui.GenericLabel.newBuilder();
		// The uid is derived by passing the new builder object to the component-name helper, so it
		// names the message builder and not the JLabel; the label's own identity goes into the
		// hash code field.
		labelBuilder.setUid(SwingUtils.getComponentName(labelBuilder));
		labelBuilder.setHashCode(label.hashCode());
		  
		String text = label.getText();
		Icon  icon  = label.getIcon();
		String tooltip = label.getToolTipText();
		boolean isBold = HFontUtils.isBoldFont(label);
		boolean isItalicFont = HFontUtils.isItalicFont(label);
		boolean isDisabled = !label.isEnabled();
		Color color = label.getForeground();
		
		// Caption
		if (Strings.isValid(text)) {
			labelBuilder.setCaption(text);
		}
		  
		// Icon
		HGenericIconProtobuf.GenericIcon  genericIcon = HGenericGuiUtils.createGenericIcon(icon);
		// The icon converter may return null, and then the message carries no icon entry.
		if (genericIcon != null) {
			labelBuilder.setGenericIcon(genericIcon);
		}
		
	    // The category is derived from the label's icon through HIcon; a null category leaves the
	    // field unset.
	    HGenericEnums.GenericCategoryType categoryType = HGenericGuiUtils.getCategoryType(HIcon.getHIcon(icon));
	    if (categoryType != null) {
	    	labelBuilder.setCategoryType(categoryType);
	    }
	    
		// Tooltip
		if (Strings.isValid(tooltip)) {
			labelBuilder.setTooltip(tooltip);
		}
		
		// Bold, disabled and italic are written only when true, so a false value keeps the proto
		// default rather than being set explicitly.
		if (isBold) {
			labelBuilder.setIsBold(true);
		}
		
		if (isDisabled) {
			labelBuilder.setIsDisabled(true);
		}
		
		if (isItalicFont) {
			labelBuilder.setIsItalic(true);
		}
		
		// A black foreground counts as the default and is not sent. Any other colour is sent as
		// the packed ARGB int from getRGB, so Color.RED is sent as 0xFFFF0000.
		if (!Color.BLACK.equals(color)) {
			labelBuilder.setFg(color.getRGB());
		}
		 
		return labelBuilder;
	}
	  
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericLabel.Builder createLabel (final String caption, final String tooltip) {
		// A text-only label: it passes a null icon to the fuller overload and keeps its defaults
		// of not bold, enabled and no category.
		return HGenericCompBuilderUtils.createLabel (caption, null, tooltip);
	}
	  
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericLabel.Builder createLabel (final String caption, final Icon icon, final String tooltip) {
		// Fixes bold to off, disabled to off and the category to none, so only caption, icon and
		// tooltip vary.
		return HGenericCompBuilderUtils.createLabel (caption, icon, tooltip, false, false, null);
	}
	  
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericLabel.Builder createLabel (final String caption, final Icon icon, final String tooltip, final boolean isBoldFont, final boolean disabled, final HGenericEnums.GenericCategoryType categoryType) {
		
		// Create label object
		HGenericGui.GenericLabel.Builder labelBuilder = HGenericGui.GenericLabel.newBuilder();
		// The uid comes from the builder, as in the JLabel overload. The caption below is set
		// without a validity check, so callers must pass a non-null caption, because generated
		// protobuf string setters reject null.
		labelBuilder.setUid(SwingUtils.getComponentName(labelBuilder));
		  
		// Caption
		labelBuilder.setCaption(caption);
		  
		// Icon
		HGenericIconProtobuf.GenericIcon genericIcon = HGenericGuiUtils.createGenericIcon(icon);

		if (genericIcon != null) {
			labelBuilder.setGenericIcon(genericIcon);
		}
		
		// Tooltip
		if (Strings.isValid(tooltip)) {
			labelBuilder.setTooltip(tooltip);
		}
			
		if (isBoldFont) {
			labelBuilder.setIsBold(true);
		}
				
		if (disabled) {
			labelBuilder.setIsDisabled(true);
		}
		
		// The category type is taken as given here, unlike the JLabel overload, which derives it
		// from the icon.
		if (categoryType != null) {
			labelBuilder.setCategoryType(categoryType);
		}
		
		return labelBuilder;
	}
	  
	//-----------------------------------------------------------------------// 
	// Button
	//-----------------------------------------------------------------------// 
		  
	public static HGenericGui.GenericButton.Builder createButton (final String caption, final Icon icon, final String tooltip) {
		
		// Create button object
		HGenericGui.GenericButton.Builder buttonBuilder = HGenericGui.GenericButton.newBuilder();
		// This value-based button carries a uid but no hash code, because no Swing component is
		// involved.
		buttonBuilder.setUid(SwingUtils.getComponentName(buttonBuilder));
		
		// Caption
		if (Strings.isValid(caption)) {
			buttonBuilder.setCaption(caption);
		}
		  
		// Tooltip
		if (Strings.isValid(tooltip)) {
			buttonBuilder.setTooltip(tooltip);
		}
		  
		// Icon
		HGenericIconProtobuf.GenericIcon genericIcon = HGenericGuiUtils.createGenericIcon(icon);

		if (genericIcon != null) {
			buttonBuilder.setGenericIcon(genericIcon);
		}
		
		return buttonBuilder;
	}
	  
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericButton.Builder createButton (final AbstractButton abstractButton) {
		
		// Create button object
		HGenericGui.GenericButton.Builder buttonBuilder = HGenericGui.GenericButton.newBuilder();
		buttonBuilder.setUid(SwingUtils.getComponentName(buttonBuilder));
		// The button must be non-null. Only text, tooltip, icon and font style are copied here;
		// owner, command and resource data are added by the owner-aware overload.
		buttonBuilder.setHashCode(abstractButton.hashCode());
		
		String caption = abstractButton.getText();
		if (Strings.isValid(caption)) {
			buttonBuilder.setCaption(caption);
		}
		
		String tooltip = abstractButton.getToolTipText();
		if (Strings.isValid(tooltip)) {
			buttonBuilder.setTooltip(tooltip);
		}
		
		// Icon
		Icon icon = abstractButton.getIcon();
		HGenericIconProtobuf.GenericIcon genericIcon = HGenericGuiUtils.createGenericIcon(icon);
		if (genericIcon != null) {
			buttonBuilder.setGenericIcon(genericIcon);
		}
		
		if (HFontUtils.isBoldFont(abstractButton)) {
			buttonBuilder.setIsBold(true);
		}
		
		if (HFontUtils.isItalicFont(abstractButton)) {
			buttonBuilder.setIsItalic(true);
		}
		  
		return buttonBuilder;
	}
	  
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericButton.Builder createButton (final String ownerUid, final int ownerHashCode, final AbstractButton abstractButton) {
		// A null button gives null. The five-argument createButton calls build on the result, so
		// it needs a non-null button.
		if (abstractButton == null) {
			return null;
		}

		// Builds the base message first, then overlays owner, command and resource data. Later
		// setters replace earlier values, so the order of the sections below decides which caption
		// and tooltip end up in the message.
		HGenericGui.GenericButton.Builder buttonBuilder = createButton(abstractButton);
		
		if (Strings.isValid(ownerUid)) {
			buttonBuilder.setOwnerUid(ownerUid);
		}
		// This replaces the button's own hash code, written by the base overload, with the owner
		// hash code.
		buttonBuilder.setHashCode(ownerHashCode);
		
		if (Strings.isValid(abstractButton.getText())) {
			buttonBuilder.setCaption(abstractButton.getText());
		}
		
		// Icon
		Icon icon = abstractButton.getIcon();
		HGenericIconProtobuf.GenericIcon genericIcon = HGenericGuiUtils.createGenericIcon(icon);
		  
		if (genericIcon != null) {
			buttonBuilder.setGenericIcon(genericIcon);
		}

		// Tooltip
		if (Strings.isValid(abstractButton.getToolTipText())) {
			buttonBuilder.setTooltip(abstractButton.getToolTipText());
		}
		
		// Deduce Command information
		String cmdCaption = null;
		String cmdDetailedToolTip = null;
		String cmdDescription = null;
		CommandName cmd = null;
		String hToolBarCommandName = null;

		// The instanceof checks run in order and the first match wins. Only toggle and toolbar
		// buttons supply a toolbar command name, and only toggle, toolbar and hyperlink buttons
		// set a kind flag.
		if (abstractButton instanceof HToggleButton) {
			HToggleButton toggleButton = (HToggleButton)abstractButton;
			buttonBuilder.setIsToggleButton(true);
			cmd = toggleButton.getCommandName();
			hToolBarCommandName = toggleButton.getHToolBarCommandName();
		} else if (abstractButton instanceof HToolBarButton) {
			HToolBarButton toolBarButton = (HToolBarButton)abstractButton;
			cmd = toolBarButton.getCommandName();
			hToolBarCommandName = toolBarButton.getHToolBarCommandName();
			buttonBuilder.setIsToolButton(true);
		} else if (abstractButton instanceof HButton) {
			HButton hButton = (HButton)abstractButton;
			cmd = hButton.getCommandName();
		} else if (abstractButton instanceof HHyperLinkButton) {
			HHyperLinkButton hyperLinkButton = (HHyperLinkButton)abstractButton;
			cmd = hyperLinkButton.getCommandName();
			// For hyperlink buttons the caption is set from the text without a validity check, so
			// an empty text also replaces the caption.
			buttonBuilder.setCaption(hyperLinkButton.getText());
			buttonBuilder.setIsHyperlinkButton(true);
		}
		
		// A CommandName takes precedence: the toolbar command name is only consulted when no
		// CommandName was found. A toggle button that has both takes its command type from the
		// CommandName alone.
		if (cmd != null) {
			cmdCaption = cmd.getCaption();
			cmdDetailedToolTip = cmd.getDetailedToolTip();
			cmdDescription = cmd.getDetailedToolTip();
			VivadoCommandTypeProtobuf.VivadoCommandType commandType = HGenericCommandUtils.getVivadoCommandTypeFromCommandName(cmd);
			if (commandType != null) {
				buttonBuilder.setCommandType(commandType);
			}
		} else if (hToolBarCommandName != null) {
			VivadoCommandTypeProtobuf.VivadoCommandType commandType = HGenericCommandUtils.getVivadoCommandTypeFromHToolBarCommand(hToolBarCommandName);
			if (commandType != null) {
				buttonBuilder.setCommandType(commandType);
			}	
		}
		
		// Valid command wording replaces the Swing text. A button whose text is "OK" and whose
		// command caption is "Run" ends with the caption "Run"; the same holds for the tooltip.
		if (Strings.isValid(cmdCaption)) {
			buttonBuilder.setCaption(cmdCaption);
		}

		if (Strings.isValid(cmdDetailedToolTip)) {
			buttonBuilder.setTooltip(cmdDetailedToolTip);
		}
		  
		if (Strings.isValid(cmdDescription)) {
			buttonBuilder.setDescription(cmdDescription);
		}
		
		// The action command is sent only when it is a valid string.
		if (Strings.isValid(abstractButton.getActionCommand())) {
			buttonBuilder.setActionCommand(abstractButton.getActionCommand());
		}
		
		if (abstractButton.getMnemonic() > 0) {
			abstractButton.setMnemonic(abstractButton.getMnemonic());
		}
		
	    String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(abstractButton);
	    if (Strings.isValid(resourceName)) {
	    	buttonBuilder.setVivadoResourceName(resourceName);
	    }
	    
	    // Resource Description
	    String resourceDescription = HResourceUtils.getResourceDescription(abstractButton);
	    // The resource description is only a fallback: it is written only when the command section
	    // left the description empty.
	    if (Strings.isValid(resourceDescription) && !Strings.isValid(buttonBuilder.getDescription())) {
	    	buttonBuilder.setDescription(resourceDescription);
	    }
	    
		return buttonBuilder;
	}
	  
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericButton createButton (final String ownerUid, final int ownerHashCode, final AbstractButton abstractButton, final HGenericIconProtobuf.GenericIcon genericIcon, final boolean isToolBarButton) {
		
		HGenericGui.GenericButton.Builder buttonBuilder = createButton(ownerUid, ownerHashCode, abstractButton);
		// An icon passed in explicitly replaces the icon derived from the button.
		if (genericIcon != null) {
			buttonBuilder.setGenericIcon(genericIcon);
		}
		
		// Only true sets the flag. False keeps whatever the subclass branch set, so an
		// HToolBarButton stays marked as a tool button.
		if (isToolBarButton) {
			buttonBuilder.setIsToolButton(isToolBarButton);
		}
		
		// Unlike the other creators, this returns a built message, which callers can no longer
		// edit.
		return buttonBuilder.build();
	}
	  
	//-----------------------------------------------------------------------// 
	// CheckBox
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericCheckBox.Builder createCheckBox (final String ownerUid, final int ownerHashCode, final HCheckBox checkBox) {
		
		// Create checkbox object
		HGenericGui.GenericCheckBox.Builder checkBoxBuilder = HGenericGui.GenericCheckBox.newBuilder();
		// There is no null guard, so the check box must be non-null. The uid comes from the
		// builder and the hash code from the check box.
		checkBoxBuilder.setUid(SwingUtils.getComponentName(checkBoxBuilder));
		checkBoxBuilder.setHashCode(checkBox.hashCode());
		
		if (Strings.isValid(ownerUid)) {
			checkBoxBuilder.setOwnerUid(ownerUid);
		}
		checkBoxBuilder.setOwnerHashCode(ownerHashCode);

		String caption = checkBox.getText();
		if (Strings.isValid(caption)) {
			checkBoxBuilder.setCaption(caption);
		}
		
		String tooltip = checkBox.getToolTipText();
		if (Strings.isValid(tooltip)) {
			checkBoxBuilder.setTooltip(tooltip);
		}
		
		if (Strings.isValid(checkBox.getActionCommand())) {
			checkBoxBuilder.setActionCommand(checkBox.getActionCommand());
		}
		
		Icon icon = checkBox.getIcon();
		HGenericIconProtobuf.GenericIcon genericIcon = HGenericGuiUtils.createGenericIcon(icon);
		if (genericIcon != null) {
			checkBoxBuilder.setGenericIcon(genericIcon);
		}
		
		boolean isSelected = checkBox.isSelected();
		if (isSelected) {
			// Checked and disabled are written only when true, so an unchecked, enabled box keeps
			// the message defaults.
			checkBoxBuilder.setIsChecked(true);
		}
		
		boolean isDisabled = !checkBox.isEnabled();
		if (isDisabled) {
			checkBoxBuilder.setIsDisabled(true);
		}
		
		if (checkBox.getMnemonic() > 0)  {
			// Swing reports 0 when no mnemonic is set, so only positive key codes are copied.
			checkBoxBuilder.setMnemonic(checkBox.getMnemonic());
		}
		
	    String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(checkBox);
	    if (Strings.isValid(resourceName)) {
	    	checkBoxBuilder.setVivadoResourceName(resourceName);
	    }
	    
	    String resourceDescription = HResourceUtils.getResourceDescription(checkBox);
	    // The resource description is written only when it is valid and the builder has no
	    // description yet.
	    if (Strings.isValid(resourceDescription) && !Strings.isValid(checkBoxBuilder.getDescription())) {
	    	checkBoxBuilder.setDescription(resourceDescription);
	    }

		return checkBoxBuilder;
	}
	  
	//-----------------------------------------------------------------------// 
	// RadioButton
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericRadioButton.Builder createRadioButton (final String ownerUid, final int ownerHashCode, final String caption, final String tooltip, final boolean isSelected, final boolean isDisabled) {
		// Create radio button object
		HGenericGui.GenericRadioButton.Builder radioButtonBuilder = HGenericGui.GenericRadioButton.newBuilder();
		// This overload sets no uid and no hash code; the HRadioButton overload adds both after
		// calling it.
		if (Strings.isValid(ownerUid)) {
			radioButtonBuilder.setOwnerUid(ownerUid);
		}
		radioButtonBuilder.setOwnerHashCode(ownerHashCode);
		
		// Caption
		if (Strings.isValid(caption)) {
			radioButtonBuilder.setCaption(caption); 
		}
		  
		// Tooltip
		if (Strings.isValid(tooltip)) {
			radioButtonBuilder.setTooltip(tooltip);
		}
		  
		// isSelected
		if (isSelected) {
			radioButtonBuilder.setIsSelected(true);
		}
		  
		// isDisabled
		if (isDisabled) {
			radioButtonBuilder.setIsDisabled(true);
		}
		  
		return radioButtonBuilder;
	}
	  
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericRadioButton.Builder createRadioButton (final String ownerUid, final int ownerHashCode, final HRadioButton radioButton) {
		  
		// Create basic radio button object
		HGenericGui.GenericRadioButton.Builder radioButtonBuilder = createRadioButton(ownerUid, ownerHashCode, radioButton.getText(), radioButton.getToolTipText(), radioButton.isSelected(), !radioButton.isEnabled());
		// Uid and hash code are added after the base message is built, because the value-based
		// overload has no component to take them from.
		radioButtonBuilder.setUid(SwingUtils.getComponentName(radioButtonBuilder));
		radioButtonBuilder.setHashCode(radioButton.hashCode());
		
		// Only a positive mnemonic is copied, because Swing reports 0 when none is set.
		if (radioButton.getMnemonic() > 0)  {
			radioButtonBuilder.setMnemonic(radioButton.getMnemonic());
		}
		
		if (Strings.isValid(radioButton.getActionCommand())) {
			radioButton.setActionCommand(radioButton.getActionCommand());
		}	
		
	    String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(radioButton);
	    if (Strings.isValid(resourceName)) {
	    	radioButtonBuilder.setVivadoResourceName(resourceName);
	    }
	  
	    String resourceDescription = HResourceUtils.getResourceDescription(radioButton);
	    // The description comes only from resources here, and only when it is valid and none was
	    // set earlier.
	    if (Strings.isValid(resourceDescription) && !Strings.isValid(radioButtonBuilder.getDescription())) {
	    	radioButtonBuilder.setDescription(resourceDescription);
	    }
		
		return radioButtonBuilder;
	}
	  
	//-----------------------------------------------------------------------// 
	// Spinner
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericSpinner.Builder createSpinner (final String ownerUid, final int ownerHashCode, final HSpinner spinner) {
		
		// A null spinner gives null, so callers wrapping the result must check it first.
		if (spinner == null) {
			return null;  
		}
		  
		// Create spinner object
		HGenericGui.GenericSpinner.Builder  spinnerBuilder = HGenericGui.GenericSpinner.newBuilder();
		spinnerBuilder.setUid(SwingUtils.getComponentName(spinnerBuilder));
		spinnerBuilder.setHashCode(spinner.hashCode());
		
		if (Strings.isValid(ownerUid)) {
			spinnerBuilder.setOwnerUid(ownerUid);
		}
		spinnerBuilder.setOwnerHashCode(ownerHashCode);

		String tooltip = spinner.getToolTipText();
		if (Strings.isValid(tooltip)) {
			spinnerBuilder.setTooltip(tooltip);
		}
		
		// Spinner value and model are not read; only the tooltip, font style and resource data
		// reach the message.
		if (HFontUtils.isBoldFont(spinner)) {
			spinnerBuilder.setIsBold(true);
		}
		
		if (HFontUtils.isItalicFont(spinner)) {
			spinnerBuilder.setIsItalic(true);
		}

	    String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(spinner);
	    if (Strings.isValid(resourceName)) {
	    	spinnerBuilder.setVivadoResourceName(resourceName);
	    }
	  
	    String resourceDescription = HResourceUtils.getResourceDescription(spinner);
	    // The description is written whenever the resource description is valid, with no check on
	    // an earlier description.
	    if (Strings.isValid(resourceDescription)) {
	    	spinnerBuilder.setDescription(resourceDescription);
	    }
	    
		return spinnerBuilder;
	}
	  
	//-----------------------------------------------------------------------// 
	// TextField
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericTextField.Builder createTextField (final String ownerUid, final int ownerHashCode, final HTextField textField) {
		  
		// Create text field object
		HGenericGui.GenericTextField.Builder  textFieldBuilder = HGenericGui.GenericTextField.newBuilder();
		textFieldBuilder.setUid(SwingUtils.getComponentName(textFieldBuilder));
		// There is no null guard, so the text field must be non-null.
		textFieldBuilder.setHashCode(textField.hashCode());
		
		if (Strings.isValid(ownerUid)) {
			textFieldBuilder.setOwnerUid(ownerUid);
		}
		textFieldBuilder.setOwnerHashCode(ownerHashCode);
		
		String text = textField.getText();
		if (Strings.isValid(text)) {
			// Empty text is not sent, so an empty field and a field with invalid text produce the
			// same message.
			textFieldBuilder.setValue(text);
		}
		  
		String tooltip = textField.getToolTipText();
		if (Strings.isValid(tooltip)) {
			textFieldBuilder.setTooltip(tooltip);  
		}
		
		boolean isEditable = textField.isEditable();
		// The editable flag is written only for a read-only field; editable fields leave the
		// message default.
		if (!isEditable) {
			textFieldBuilder.setIsEditable(false);
		}

		boolean isDisabled = !textField.isEnabled();
		if (isDisabled) {
			textFieldBuilder.setIsDisabled(true);
		}
		// Foreground and background are always sent as packed ARGB ints, with no black default as
		// the label uses, so both colours must be non-null.
		textFieldBuilder.setFg(textField.getForeground().getRGB());
		textFieldBuilder.setBg(textField.getBackground().getRGB());
		
		if (HFontUtils.isBoldFont(textField)) {
			textFieldBuilder.setIsBold(true);  
		}
		
		if (HFontUtils.isItalicFont(textField)) {
			textFieldBuilder.setIsItalic(true);  
		}
		
		String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(textField);
		if (Strings.isValid(resourceName)) {
			textFieldBuilder.setVivadoResourceName(resourceName);
		}
		
		return textFieldBuilder;
	}

	//-----------------------------------------------------------------------// 
	// Dialog
	//-----------------------------------------------------------------------// 
		  
	public static HGenericGui.GenericDialog.Builder createDialog () {
		// With all three arguments null, the dialog carries only its uid.
		return createDialog (null, null, null);
	}
	  
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericDialog.Builder createDialog (final String title, final String description, final HGenericGui.GenericContainer.Builder containerBuilder) {

		HGenericGui.GenericDialog.Builder dialogBuilder = HGenericGui.GenericDialog.newBuilder();
		// The uid is derived from the dialog builder, as for the other messages.
		dialogBuilder.setUid(SwingUtils.getComponentName(dialogBuilder));
		
		if (Strings.isValid(title)) {
			dialogBuilder.setTitle(title);
		}
		  
		if (Strings.isValid(description)) {
			// The description is prefixed with opening HTML tags for a bold, centred heading, so
			// "Settings" is stored as <html><b><h1 align="center">Settings.
			dialogBuilder.setDescription("<html>" + "<b>" + "<h1 align=\"center\">" + description);
		}
		  
		if (containerBuilder != null) {
			// The container builder is added as one entry of the repeated containers list; null
			// adds nothing.
			dialogBuilder.addContainers(containerBuilder);
		}
		  
		return dialogBuilder;
	}
		 
	//-----------------------------------------------------------------------// 
	// GenericGuiComponent
	//-----------------------------------------------------------------------// 
		
	public static HGenericGui.GenericGuiComponent.Builder createGenericGuiComponent (final String ownerUid, final int ownerHashCode, final Message.Builder genericGuiProtobufMessage) {
		// Wrap the protobuf message into a generic gui component
		HGenericGui.GenericGuiComponent.Builder gcBuilder = null;
		
		// An already wrapped component is returned as the same builder object, not copied, so its
		// existing fields are kept.
		if (genericGuiProtobufMessage instanceof HGenericGui.GenericGuiComponent.Builder) {
			gcBuilder = (HGenericGui.GenericGuiComponent.Builder)genericGuiProtobufMessage; 
		} else {
			// A fresh wrapper is made for every other input. For a null or unsupported message it
			// is returned empty, never null.
			gcBuilder = HGenericGui.GenericGuiComponent.newBuilder();
		  
			if (genericGuiProtobufMessage == null) {
				// The diagnostic is printed only when HSystem.isVegaGuiStaff is true; otherwise a
				// null input passes silently.
				if (HSystem.isVegaGuiStaff()) {
					HSystem.out("Invalid generic gui protobuf message");
				}
			} else if (genericGuiProtobufMessage instanceof HGenericGui.GenericLabel.Builder) {
				// Each branch copies the inner builder's own component type into the wrapper and
				// stores the builder in its matching field. A message type with no branch here
				// falls through to the final else and gives an empty wrapper.
				HGenericGui.GenericLabel.Builder label = (HGenericGui.GenericLabel.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(label.getComponentType());
				gcBuilder.setLabel(label);
			} else if (genericGuiProtobufMessage instanceof HGenericGui.GenericTextField.Builder) {
				HGenericGui.GenericTextField.Builder textField = (HGenericGui.GenericTextField.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(textField.getComponentType());
				gcBuilder.setTextField(textField);
			} else if (genericGuiProtobufMessage instanceof HGenericGui.GenericButton.Builder) {
				HGenericGui.GenericButton.Builder button = (HGenericGui.GenericButton.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(button.getComponentType());
				gcBuilder.setButton(button);
			} else if (genericGuiProtobufMessage instanceof HGenericGui.GenericCheckBox.Builder) {
				HGenericGui.GenericCheckBox.Builder checkBox = (HGenericGui.GenericCheckBox.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(checkBox.getComponentType());
				gcBuilder.setCheckBox(checkBox);
			} else if (genericGuiProtobufMessage instanceof HGenericGui.GenericSpinner.Builder) {
				HGenericGui.GenericSpinner.Builder spinner = (HGenericGui.GenericSpinner.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(spinner.getComponentType());
				gcBuilder.setSpinner(spinner);
			} else if (genericGuiProtobufMessage instanceof HGenericTree.GenericTree.Builder) {
				HGenericTree.GenericTree.Builder tree = (HGenericTree.GenericTree.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(tree.getComponentType());
				gcBuilder.setTree(tree);
			} else if (genericGuiProtobufMessage instanceof HGenericTreeTable.GenericTreeTable.Builder) {
				HGenericTreeTable.GenericTreeTable.Builder treeTable = (HGenericTreeTable.GenericTreeTable.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(treeTable.getComponentType());
				gcBuilder.setTreeTable(treeTable);
			} else if (genericGuiProtobufMessage instanceof HGenericGui.GenericContainer.Builder) {
				HGenericGui.GenericContainer.Builder container = (HGenericGui.GenericContainer.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(container.getComponentType());
				gcBuilder.setContainer(container);
			} else if (genericGuiProtobufMessage instanceof HGenericChart.GenericChart.Builder) {
				HGenericChart.GenericChart.Builder chart = (HGenericChart.GenericChart.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(chart.getComponentType());
				gcBuilder.setChart(chart);
			} else if (genericGuiProtobufMessage instanceof HGenericGui.GenericSplitPanel.Builder) {
				HGenericGui.GenericSplitPanel.Builder splitPanel = (HGenericGui.GenericSplitPanel.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(splitPanel.getComponentType());
				gcBuilder.setSplitPanel(splitPanel);
			} else if (genericGuiProtobufMessage instanceof HGenericGui.GenericTabbedPanel.Builder) {
				HGenericGui.GenericTabbedPanel.Builder tabbedPanel = (HGenericGui.GenericTabbedPanel.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(tabbedPanel.getComponentType());
				gcBuilder.setTabbedPanel(tabbedPanel);
			} else if (genericGuiProtobufMessage instanceof HGenericGui.GenericToolbar.Builder) {
				HGenericGui.GenericToolbar.Builder toolbar = (HGenericGui.GenericToolbar.Builder)genericGuiProtobufMessage;
				gcBuilder.setComponentType(toolbar.getComponentType());
				gcBuilder.setToolbar(toolbar);
			}  else {
				if (HSystem.isVegaGuiStaff()) {
					HSystem.out("Unable to create generic gui component for message : " + genericGuiProtobufMessage.getClass().getSimpleName());
				}
			}
		}
			
			
		return gcBuilder;
	}
	
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericGuiComponent.Builder createGenericGuiComponent (final String ownerUid, final int ownerHashCode, final Component component) {
		// Convert the javax.swing.JComponent to generic protobuf Component graph model component
		Component actualComponent = HGenericGuiUtils.getActualComponent(component);
		  
		HGenericGui.GenericGuiComponent.Builder gcBuilder = null;
		// Components that implement GenericGuiProtobufComponent produce their own message.
		// Otherwise the generic converter is tried, and if neither applies the builder stays null.
		if ((actualComponent instanceof GenericGuiProtobufComponent)) {
			GenericGuiProtobufComponent protobufComopnent = (GenericGuiProtobufComponent)actualComponent;
			Message.Builder genericGuiProtobufMessage = protobufComopnent.toGenericGuiProtobufMessage(ownerUid, ownerHashCode);
			gcBuilder = HGenericCompBuilderUtils.createGenericGuiComponent(ownerUid, ownerHashCode, genericGuiProtobufMessage);
		}  else if (HGenericGuiUtils.canConvertToProtobufMessage(actualComponent)) {
			com.google.protobuf.Message.Builder protobufMessage = HGenericGuiUtils.convertToProtobufMessage(ownerUid, ownerHashCode, actualComponent);
			// A null result from the converter leaves gcBuilder null, and the method then returns
			// null.
			if (protobufMessage != null) {
				gcBuilder = HGenericCompBuilderUtils.createGenericGuiComponent(ownerUid, ownerHashCode, protobufMessage);
			}
		}
		  
		// Visibility is written only for hidden components. A null result is printed for the staff
		// check and returned as null, unlike the message overload, which never returns null.
		if (gcBuilder != null) {
			if (!actualComponent.isVisible()) {
				gcBuilder.setIsVisible(false);  
			}	  
		} else {
			if (HSystem.isVegaGuiStaff()) {
				HSystem.out("Unable to convert component: " + actualComponent.getClass().getName() + " to generic protobuf message");
			}
		}
		  
		return gcBuilder;	
	}
	
	//-----------------------------------------------------------------------// 
	  
	public static HGenericGui.GenericSplitPanel.Builder createGenericSplitPanel (final String ownerUid, final int owherHashCode, final HSplitPane splitPane) {
		// Only the owner hash code is set on the split panel itself; no uid or owner uid is
		// written here.
		HGenericGui.GenericSplitPanel.Builder splitPaneBuilder = HGenericGui.GenericSplitPanel.newBuilder();
		splitPaneBuilder.setOwnerHashCode(owherHashCode);
		  
		int paneCount = splitPane.getPaneCount();
		// The containers are filled only when there are exactly two panes: index 0 goes to the
		// first container and index 1 to the second. Any other count leaves both unset, but
		// orientation and layout are still written.
		if (paneCount == 2) {
			for (int ii = 0; ii < 2; ii++) {
				Component component = splitPane.getPaneAt(ii);
				
				// Each pane is turned into a container by HGenericPanelBuilderUtils with the same
				// owner uid and hash that the split panel received.
				HGenericGui.GenericContainer.Builder genericContainerBuilder = HGenericPanelBuilderUtils.createContainer(ownerUid, owherHashCode, component);
				if (ii == 0) {
					splitPaneBuilder.setFirstContainer(genericContainerBuilder);
				} else {
					splitPaneBuilder.setSecondContainer(genericContainerBuilder);
				}
			}
		}
		  
		int orientation = splitPane.getOrientation();
		// An orientation of 0 maps to VERTICAL_ORIENTATION_TYPE, and every other value maps to
		// HORIZONTAL_ORIENTATION_TYPE.
		splitPaneBuilder.setOrientation((orientation == 0) ? HGenericEnums.OrientationType.VERTICAL_ORIENTATION_TYPE : HGenericEnums.OrientationType.HORIZONTAL_ORIENTATION_TYPE);
		splitPaneBuilder.setIsProportionalLayout(splitPane.isProportionalLayout());
		  
		// Proportions are read only when the layout is proportional; otherwise only the
		// proportional flag, set to false, is written.
		if (splitPane.isProportionalLayout()) {
			double proportions[] = splitPane.getProportions();
			for (double proportion : proportions) {
				splitPaneBuilder.setLayoutProportion(proportion);
			}
		}
		 
		return splitPaneBuilder;
	}
	//----------------------------------------------------------------------//    
}
