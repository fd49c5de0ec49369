package ui.generic.combobox;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;

import ui.frmwork.resource.HResource;
import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui;
import ui.utils.Strings;
import ui.utils.swing.combobox.HComboBox;

/**
 * 
 * This wraps a combo box to make it support input
 * data from protobuf.
 * 
 *
 */
@SuppressWarnings("serial")
public class HGenericComboBox extends HComboBox implements GenericGuiComponent {

   private String m_uid;
   private String m_value;
   private boolean m_isRequiresGuiUpdateOnChange;
   /** True while the protobuf data is loaded, so the selection it sets is not sent back. */
   private boolean m_isLoading;

   public HGenericComboBox(final HGenericGui.GenericComboBox comboBoxData) {

      // No resource is passed; all attributes come from the protobuf data.
      super(comboBoxData.hasUid() ? comboBoxData.getUid() : null, (HResource)null);

      if (comboBoxData.hasUid()) {
         m_uid = comboBoxData.getUid();
      }

      setAttributes(comboBoxData);

      m_isRequiresGuiUpdateOnChange = comboBoxData.getIsRequiresUpdateOnChange();

      addActionListener(e -> {
         if (!m_isLoading) {
            SwingUtilities.invokeLater(() -> updateValue());
         }
      });
   }

   @Override
   public void setAttributes(Object data) {

      final HGenericGui.GenericComboBox comboBoxData = (HGenericGui.GenericComboBox)data;

      m_isLoading = true;
      try {
         // The items are replaced only when the data carries some.
         if (comboBoxData.getItemsCount() > 0) {
            setModel(new DefaultComboBoxModel<Object>(comboBoxData.getItemsList().toArray()));
         }

         if (comboBoxData.hasIsEditable()) {
            setEditable(comboBoxData.getIsEditable());
         }

         if (comboBoxData.hasSelectedItem()) {
            m_value = comboBoxData.getSelectedItem();
            setSelectedItem(m_value);
         }

         if (comboBoxData.hasTooltip()) {
            setToolTipText(comboBoxData.getTooltip());
         }

         if (comboBoxData.hasIsDisabled()) {
            setEnabled(!comboBoxData.getIsDisabled());
         }
      } finally {
         m_isLoading = false;
      }
   }

   @Override
   public String getUid() {
      return m_uid;
   }

   @Override
   public void updateValue() {

      final Object selected = getSelectedItem();
      final String newVal = selected == null ? null : selected.toString();

      // A selection equal to the last one sent (or loaded) sends nothing.
      if (Strings.stringsMatch(m_value, newVal)) {
         return;
      }

      m_value = newVal;
      setNewValue(newVal, m_isRequiresGuiUpdateOnChange, true);
   }
}
