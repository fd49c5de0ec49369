package ui.generic.checkbox;

import java.awt.event.ItemEvent;

import javax.swing.SwingUtilities;

import ui.frmwork.resource.HResource;
import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui;
import ui.utils.swing.checkbox.HCheckBox;

/**
 * 
 * This wraps a check box to make it support input
 * data from protobuf.
 * 
 *
 */
@SuppressWarnings("serial")
public class HGenericCheckBox extends HCheckBox implements GenericGuiComponent {

   private String m_uid;
   private boolean m_value;
   private boolean m_isRequiresGuiUpdateOnChange;

   public HGenericCheckBox(final HGenericGui.GenericCheckBox checkBoxData) {

      // No resource is passed; all attributes come from the protobuf data.
      super((HResource)null);

      if (checkBoxData.hasUid()) {
         m_uid = checkBoxData.getUid();
         setName(m_uid);
      }

      setAttributes(checkBoxData);

      m_isRequiresGuiUpdateOnChange = checkBoxData.getIsRequiresUpdateOnChange();

      // Registered after the attributes are set, so loading the protobuf state sends nothing.
      addItemListener((ItemEvent e) -> SwingUtilities.invokeLater(() -> updateValue()));
   }

   @Override
   public void setAttributes(Object data) {

      final HGenericGui.GenericCheckBox checkBoxData = (HGenericGui.GenericCheckBox)data;

      if (checkBoxData.hasCaption()) {
         setText(checkBoxData.getCaption());
      }

      m_value = checkBoxData.getIsChecked();
      setSelected(m_value);

      if (checkBoxData.hasTooltip()) {
         setToolTipText(checkBoxData.getTooltip());
      }

      if (checkBoxData.hasIsDisabled()) {
         setEnabled(!checkBoxData.getIsDisabled());
      }
   }

   @Override
   public String getUid() {
      return m_uid;
   }

   @Override
   public void updateValue() {

      final boolean newVal = isSelected();

      // A state equal to the last one sent (or loaded) sends nothing.
      if (newVal == m_value) {
         return;
      }

      m_value = newVal;
      setNewValue(Boolean.toString(newVal), m_isRequiresGuiUpdateOnChange, true);
   }
}
