/*
 * Extends Swing's ButtonGroup to hold the uid, the selected value and the update-on-change flag
 * shared by the HGenericRadioButton instances built with it. The selection is a caption string,
 * loaded from the protobuf message and replaced by a button when its state changes.
 */
package ui.generic.radiobutton;

import javax.swing.ButtonGroup;

import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui;

/**
 * 
 * This wraps J Swing ButtonGroup to make it support input
 * data from protobuf.
 * 
 *
 */

@SuppressWarnings("serial")
public class HGenericRadioButtonGroup extends ButtonGroup implements GenericGuiComponent {
   
   private String m_uid;
   private String m_value;
   /**
    * Read directly by HGenericRadioButton, from the same package, when it sends a new value.
    */
   protected boolean m_isRequiresGuiUpdateOnChange;
   
   
   public HGenericRadioButtonGroup(final HGenericGui.GenericRadioButtonGroup radioButtonGroupData) {
      
      if (radioButtonGroupData.hasUid()) {
         // Left null when the message carries no uid.
         m_uid = radioButtonGroupData.getUid();
      }
      
      setAttributes(radioButtonGroupData);
      
      m_isRequiresGuiUpdateOnChange = radioButtonGroupData.getIsRequiresUpdateOnChange();
   }
   
   
   public String getSelectedButton() {

      return m_value;
   }
   
   
   public void setSelectedButton(final String value) {
      
      m_value = value;
   }

   
   @Override
   public String getUid() {
      
      return m_uid;
   }
   
   
   @Override
   public void setAttributes(Object data) {
      
      
      final HGenericGui.GenericRadioButtonGroup radioButtonGroupData = (HGenericGui.GenericRadioButtonGroup)data;
      
      if (radioButtonGroupData.hasCaption()) {
      }
      
      if (radioButtonGroupData.getButtonsCount() > 0) {
      }

      // Without a selected button in the message, the stored value is left as it was.
      if (radioButtonGroupData.hasSelectedButton()) {

         setSelectedButton(radioButtonGroupData.getSelectedButton());
      }
   }
   

   @Override
   public void updateValue() {
   }
}
