package ui.data.coregen.xpegua;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCGuiRGB;
import ui.customizerjni.HACGCJModel;
import ui.frmwork.UserPreferences;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.swing.color.HColorUtils;

/** <p>The editor for a checkbox in a table.
 */

public class HACGCCheckBoxCellEditor extends AbstractCellEditor implements TableCellEditor,
                                                                        TableCellRenderer,SwingConstants{

      /**
       * A single instance serves as both renderer and editor for every cell, so each render call
       * resets its background.
       */
      private HACGCCheckBox _chkbox; // The checkbox.
      private HACGCJModel _model; // The model for validation, etc..

      /** Create a new editor.
         * @param model the model.
         * @param param the parameter being edited.
         */
      public HACGCCheckBoxCellEditor(HACGCJModel model, HACGCGuiParam param){
         _model = model;
         // Create the checkbox.
         _chkbox = new HACGCCheckBox(model, param, PAResourceEtoH.HACGCCheckBoxCellEditor_CHECKBOX);

         // Opaque under the upgraded look and feel so that the cell colour is painted. A null
         // background is inherited from the parent.
         if(HSystem.upgradeLookAndFeel()) _chkbox.setOpaque(true);
         _chkbox.setBackground(null);
         _chkbox.getCheckBox().setBackground(null);
         // Set the flag first: updateToolTip only rewrites the tooltip of a valid parameter when
         // the flag is set.
         param.setTooltipUpdated(true);
         _chkbox.updateToolTip(model);
      }

      /**
       * Measures the checkbox, not the auto/manual panel.
       */
      public int getMinWidth(){
         return _chkbox.getPreferredSize().width;
      }


      public int getMinHeight(){
         return _chkbox.getPreferredSize().height;
      }

      /** Render the component. We check the color to see if it needs to be changed.
         * @param table the table to take the component from.
         * @param value the cell value.
         * @return the checkbox with the appropriate background color.
         */
      @Override
      public Component getTableCellRendererComponent(JTable table, Object value,
                                   boolean isSelected, boolean hasFocus, int row, int column){
         // Check the color.
         HACGCGuiRGB color = new HACGCGuiRGB();
         // Dark theme gets a twice-darkened colour. Without a defined colour the background is
         // cleared, so the previous cell's colour does not carry over.
         if(_model.getCustomizer().getGuiData().getObjectColor(_chkbox.getGuiComponent(), color )){
            Color c = new Color(color.getRed(), color.getGreen(), color.getBlue());
            if(UserPreferences.isVivadoDarkTheme())
            {
               c = HColorUtils.darkenTwice(c);
            }
            _chkbox.setBackground(c);
         }
         else{
            // No color defined.
            _chkbox.setBackground(null);
         }
         return _chkbox;
      }

      /** Returns the value of the value editor.
         * @return the value.
         */
      @Override
      public Object getCellEditorValue(){
         // Returns the parameter's stored value, not the checkbox state, or "" when hidden.
         if(_chkbox.getGuiComponent().getVisible()){
            return _chkbox.getGuiComponent().getXmlData(_chkbox.getGuiComponent().getName()).getCurrentValue();
         }
         else return "";
      }

      /** Returns the editor component.
         * @param table the table to edit.
         * @param isSelected whether this is selected.
         * @param row the row to edit.
         * @param column the column to edit.
         * @return the editor for a cell
         */
      @Override
      public Component getTableCellEditorComponent(JTable table, Object value,
                                                                            boolean isSelected,
                                                                            int row, int column){
         // value, row and column are not used. The component shows whatever the parameter holds.
         return _chkbox;
      }
   }
