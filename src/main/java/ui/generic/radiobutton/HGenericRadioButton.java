/*
 * Builds a radio button from a protobuf message and, when its selection state changes, records its
 * caption as the selected value of its HGenericRadioButtonGroup and sends that caption on. The
 * group holds the shared selection, the uid and the update flag, while the button owns only its
 * caption, so getUid and updateValue rely on the group being set.
 */
package ui.generic.radiobutton;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;

import ui.frmwork.resource.HResource;
import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui;
import ui.utils.Strings;
import ui.utils.swing.radiobutton.HRadioButton;

/**
 * 
 * This wraps J Swing JRadioButton to make it support input
 * data from protobuf.
 * 
 *
 */

@SuppressWarnings("serial")
public class HGenericRadioButton extends HRadioButton implements GenericGuiComponent {
   
   /**
    * Shared with the other buttons of the group; null when built from a resource, in which case
    * updateValue returns at once.
    */
   HGenericRadioButtonGroup m_group;
   /**
    * The caption, used as this button's value; stays null when the message has no caption.
    */
   private String m_value;
   
   
   public HGenericRadioButton(final HResource res) {
      
      super(res);
   }
   
   
   public HGenericRadioButton(final HGenericGui.GenericRadioButton radioButtonData, final HGenericRadioButtonGroup group) {
      
      super((HResource)null);
      
      m_group = group;

      setAttributes(radioButtonData);
   }

   
   @Override
   public void setAttributes(Object data) {

      HGenericGui.GenericRadioButton radioButtonData = (HGenericGui.GenericRadioButton)data;
      
      if (radioButtonData.hasCaption()) {
         m_value = radioButtonData.getCaption();
         setText(radioButtonData.getCaption());
      }

      if (radioButtonData.hasTooltip()) {
         setToolTipText(radioButtonData.getTooltip());
      } 
      
      if (radioButtonData.hasIsDisabled()) {
         setEnabled(!radioButtonData.getIsDisabled());
      } 
   }
   
   
   @Override
   public String getUid() {
      
      // A button has no uid of its own and reports its group's uid.
      return m_group.getUid();
   }
   
   
   @Override
   public void updateValue() {

      if (m_group == null) {
         return;
      }
      final String oldVal = m_value;
      final String newVal = m_group.getSelectedButton();
         
      // Example: the group holds "Red" and this button's caption is "Blue"; the values differ, so
      // the group is set to "Blue" and "Blue" is sent with the group's update flag.
      if (Strings.stringsMatch(oldVal, newVal)) {
         return;
      }
         
      m_group.setSelectedButton(m_value);  // save the new value to the radio button group as well
         
      setNewValue(m_value, m_group.m_isRequiresGuiUpdateOnChange, true);
   }
   
   
   @Override
   protected void installListeners() {
      
      super.installListeners();
      
      addItemListener(new ItemListener() {
         
         @Override
         public void itemStateChanged(ItemEvent e) {
            
            // Deferred so updateValue runs after Swing has finished handling the state change.
            SwingUtilities.invokeLater(() -> updateValue());
         }
      });
   }

}
