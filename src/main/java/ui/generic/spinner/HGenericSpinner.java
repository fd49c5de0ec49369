package ui.generic.spinner;

import java.awt.Color;

import javax.swing.SwingUtilities;

import ui.frmwork.resource.HResource;
import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui;
import ui.utils.Strings;
import ui.utils.swing.spinner.HSpinner;

/**
 * 
 * This wraps a spinner to make it support input
 * data from protobuf.
 * 
 *
 */

@SuppressWarnings("serial")
public class HGenericSpinner extends HSpinner implements GenericGuiComponent {
   
   private String m_uid;
   private String m_value;
   private boolean m_isRequiresGuiUpdateOnChange;
   
   
   public HGenericSpinner(final HResource res) {
      
      super(res);
   }
   
   
   public HGenericSpinner(final HGenericGui.GenericSpinner spinnerData) {
      
      // No resource is passed; all attributes come from the protobuf data.
      super((HResource)null);
      
      if (spinnerData.hasUid()) {
         m_uid = spinnerData.getUid();
      }
      
      setAttributes(spinnerData);
      
      // When there is no caption, the uid becomes the component name, provided one was given.
      if (!spinnerData.hasCaption() && m_uid != null) {
         setName(m_uid);
      }

      m_isRequiresGuiUpdateOnChange = spinnerData.getIsRequiresUpdateOnChange();
   }
   
   
   @Override
   public void setAttributes(Object data) {
      
      final HGenericGui.GenericSpinner spinnerData = (HGenericGui.GenericSpinner)data;
      
      if (spinnerData.hasValue()) {
         
         m_value = spinnerData.getValue();
         
         // m_value keeps the protobuf value so that updateValue can tell an edit from the value
         // that was last loaded or sent.
         this.setValue(m_value, false);
      }
      
      if (spinnerData.hasTooltip()) {
         setToolTipText(spinnerData.getTooltip());
      }
      
      if (spinnerData.hasIsDisabled()) {
         setEnabled(!spinnerData.getIsDisabled());
      } 
      
      if (spinnerData.hasBg()) {
         // The background only paints once the component is opaque.
         setOpaque(true);
         // The int is taken as packed RGB, for example 0xFF0000 for red, and any alpha bits are
         // ignored.
         setBackground(new Color(spinnerData.getBg()));
      }
   }
   
   
   @Override
   public String getUid() {
      
      return m_uid;
   }
   
   
   @Override
   public void updateValue() {
      
      final String oldVal = m_value;
      final String newVal = getText();
      
      // Text equal to the last loaded or sent value sends nothing.
      if (Strings.stringsMatch(oldVal, newVal)) {
         return;
      }
      
      try {
         
         setNewValue(newVal, m_isRequiresGuiUpdateOnChange, true);
         m_value = newVal;
      }
      catch (Exception ex) {
         
         // If sending fails, the display goes back to the last value loaded or sent.
         setValue(oldVal);
      }
   }
   
   
   @Override
   public void processActionEvent() {

      super.processActionEvent();

      SwingUtilities.invokeLater(() -> updateValue()); // update the value after the action event is handled
   }
   
   
   @Override
   public void processFocusLostEvent() {
      
      super.processFocusLostEvent();
      
      SwingUtilities.invokeLater(() -> updateValue());  // update the value after focus is lost
   }

}
