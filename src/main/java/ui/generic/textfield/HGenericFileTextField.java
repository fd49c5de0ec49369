/*
 * Shows a file path in a text field with a chooser button, loads its settings from a protobuf
 * message and sends the path on when the user commits an edit. Enter, focus loss, the mouse
 * leaving the field and a chooser update all run updateValue. It compares the text with m_value,
 * the last value loaded or sent, and sends only a difference. After a failed send, the text
 * reverts to m_value.
 */
package ui.generic.textfield;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import ui.dlg.common.HFileChooserPanel;
import ui.frmwork.resource.HResource;
import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.util.HGenericEnums;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;

/**
 * 
 * This wraps J Swing text field with a button that opens
 * a file browser to build a file path for the text field.
 * 
 *
 */

@SuppressWarnings("serial")
public class HGenericFileTextField extends HFileChooserPanel implements GenericGuiComponent {
   
   private String m_uid;
   /**
    * Starts empty rather than null, so a field with no default file name compares its text against
    * "".
    */
   private String m_value = "";
   /**
    * Set when a send is attempted; the Enter handler consumes the key event while it is true.
    */
   private boolean m_status = false;
   private String m_caption;
   private boolean m_isRequiresGuiUpdateOnChange;
   
   
   public HGenericFileTextField(final JComponent parent, final HGenericGui.GenericFileTextField fileTextFieldData) {
      
      // The chooser flag is true only for SAVE_FILE_CHOOSER_TYPE; every other type passes false.
      super( parent, fileTextFieldData.getCaption(),
             fileTextFieldData.getDefaultFileName(),
             fileTextFieldData.getFileTypeDescription(),
             fileTextFieldData.getIsSelectMultipleFiles(), 
             (fileTextFieldData.getFileChooserType() == HGenericEnums.FileChooserType.SAVE_FILE_CHOOSER_TYPE),
             HCollectionUtils.toStringArray(fileTextFieldData.getFileTypeExtensionsList()), (HResource)null);
      
      if (fileTextFieldData.hasUid()) {
         m_uid = fileTextFieldData.getUid();
      }
      
      setAttributes(fileTextFieldData);
      
      // The text field takes the uid as its name only when there is no caption, while the chooser
      // button takes it whenever a uid is present.
      if (!fileTextFieldData.hasCaption() && m_uid != null) {
         getTextField().setName(m_uid);
      }
      
      if (m_uid != null) {
         getMoreButton().setName(m_uid);
      }

      m_isRequiresGuiUpdateOnChange = fileTextFieldData.getIsRequiresUpdateOnChange();
      
      _installListeners();
   }


   @Override
   public void setAttributes(Object data) {
      
      final HGenericGui.GenericFileTextField fileTextFieldData = (HGenericGui.GenericFileTextField)data;
      
      if (fileTextFieldData.hasDefaultFileName()) {
         
         m_value = fileTextFieldData.getDefaultFileName();

         setText(fileTextFieldData.getDefaultFileName());
      }
      
      if (fileTextFieldData.hasTooltip()) {
         
         getTextField().setToolTipText(fileTextFieldData.getTooltip());
         this.setToolTipText(fileTextFieldData.getTooltip());
      }

      if (fileTextFieldData.hasColumns()) {
         
         setColumns(fileTextFieldData.getColumns());
      }
      else {
         
         // Without a column count in the message, the field is 40 columns wide.
         setColumns(40);
      }

      if (fileTextFieldData.hasIsDisabled()) {
         
         this.setEnabled(!fileTextFieldData.getIsDisabled());
         getTextField().setEnabled(!fileTextFieldData.getIsDisabled());
      } 
      
      if (fileTextFieldData.hasIsEditable()) {
         
         boolean isEditable = fileTextFieldData.getIsEditable();
         
         if (!isEditable) {
            // For a read-only field this is switched off before editing is disabled.
            getTextField().setUpdateNonEditablLandF(false);
         }
         
         getTextField().setEditable(isEditable);
      }
      
      if (fileTextFieldData.hasBg()) {
         getTextField().setOpaque(true);
         getTextField().setBackground(new Color(fileTextFieldData.getBg()));
      }
      
      if (fileTextFieldData.hasCaption()) {
         m_caption = fileTextFieldData.getCaption();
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
      
      if (Strings.stringsMatch(oldVal, newVal)) {
         return;
      }
      
      try {
         
         m_status = true;
         
         this.requestFocus();
         
         // Example: m_value is "a.txt", and the user types "b.txt" and presses Enter, so "b.txt"
         // is sent and stored. A later focus loss or mouse exit then finds the two equal and sends
         // nothing.
         setNewValue(newVal, m_isRequiresGuiUpdateOnChange, true);
         
         m_value = newVal;
      }
      catch (Exception ex) {
         
         // The text goes back to the last value loaded or sent, with the caret at its end, and
         // m_value stays as it was.
         setText(oldVal);
         getTextField().setCaretPosition(oldVal.length());
      }
   }
   
   
   @Override
   protected void processFileChooserUpdate() {
      
      // A chooser update takes the same compare-and-send path as a typed edit.
      updateValue();
   }
   
   
   private void _installListeners() { 
      
      getTextField().addKeyListener(new KeyAdapter() { 
         
         @Override
         public void keyPressed(KeyEvent e) 
         {  
            if (e.getKeyCode() == KeyEvent.VK_ENTER && e.getID() == KeyEvent.KEY_PRESSED)
            {
               updateValue(); 
               
               // Enter is consumed only once a send has been attempted; before that it passes on
               // to other listeners.
               if (HGenericFileTextField.this.m_status)
                  e.consume();
            }
         } 
      });
      
      getTextField().addFocusListener(new FocusAdapter() {
         
         @Override
         public void focusLost(FocusEvent e) {

            updateValue(); 
            
            if (HGenericFileTextField.this.m_status) {
               super.focusLost(e);
            }
         }
      });
      
      getTextField().addMouseListener(new MouseAdapter() {
         
         @Override
         public void mouseExited(MouseEvent e) {
            
            updateValue(); 
            
            super.mouseExited(e);
         }
      });
   }

}
