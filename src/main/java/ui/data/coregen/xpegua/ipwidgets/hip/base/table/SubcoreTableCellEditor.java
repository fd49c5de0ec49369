/*
 * Creates the table cell editor for one SubcoreGuiParameter, chosen by its ParamType. CHECKBOX
 * gets a checkbox editor, COMBOBOX and IO_CONFIG get a combobox editor, TEXTFIELD gets a text
 * editor with an icon, and all other types get null. The checkbox and combobox editors read
 * m_guiParam each time editing starts, so they use its current display name, range and error
 * state.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.table;

import com.jidesoft.grid.BooleanCheckBoxCellEditor;
import com.jidesoft.grid.ContextSensitiveCellRenderer;
import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

import ui.data.coregen.xpegua.HACGCPairStrStrWrapper;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiParameter;
import ui.utils.Strings;
import ui.utils.swing.color.HColorUtils;
import ui.views.propeditor.CellHelpers;

public class SubcoreTableCellEditor
{
	/**
	 * The parameter whose type picks the editor; the anonymous editors below read it whenever they
	 * build their component.
	 */
	private SubcoreGuiParameter m_guiParam;
	
	//==========================================================================
	public SubcoreTableCellEditor(SubcoreGuiParameter guiParam)
	{
		m_guiParam = guiParam;
	}

	//==========================================================================
	public TableCellEditor getCellEditor()
	{
	    SubcoreGuiParameter.ParamType paramType = m_guiParam.getParamType();
	    
		if(paramType == SubcoreGuiParameter.ParamType.CHECKBOX){
			return new BooleanCheckBoxCellEditor(){
				@Override
				public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
				{
					Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
					// Only when the cell maps to column 0 of the underlying model and the display
					// name passes Strings.isValid; left alignment and the no-focus border are set
					// only inside a SubcoreTable.
					if(TableModelWrapperUtils.getActualColumnAt(table.getModel(), table.convertColumnIndexToModel(column)) == 0 && Strings.isValid(m_guiParam.getDisplayName())){
						//show the display name next to the checkbox in the first column
						((JCheckBox)c).setText(m_guiParam.getDisplayName());
						if(table instanceof SubcoreTable){
							((JCheckBox)c).setHorizontalAlignment(SwingConstants.LEFT);
							((JCheckBox)c).setBorder(ContextSensitiveCellRenderer.getNoFocusBorder());
						}
					}
			    	return c;
				}
			};
		}
		else if((paramType == SubcoreGuiParameter.ParamType.COMBOBOX) || (paramType == SubcoreGuiParameter.ParamType.IO_CONFIG))
		{
			return new CellHelpers.ComboEditor(){
				@Override
				public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
				{
					super.getTableCellEditorComponent(table, value, isSelected, row, column);
					List<HACGCPairStrStrWrapper> range = m_guiParam.getRange();
					// Only for a PsPmcGuiParameter in PL-only mode: entries whose second string
					// starts with PS_MIO, LPD_MIO or FPD_MIO are dropped, so a range with second
					// strings "PS_MIO_5" and "EMIO_5" keeps only the latter.
					if (m_guiParam instanceof PsPmcGuiParameter && m_guiParam.getDrcModel().isPlOnlyMode()) {
						List<HACGCPairStrStrWrapper> plOnlyRange = new ArrayList<>();
						for (HACGCPairStrStrWrapper pair : range) {
						    if (!pair.getPair().getSecond().startsWith("PS_MIO") && !pair.getPair().getSecond().startsWith("LPD_MIO") && !pair.getPair().getSecond().startsWith("FPD_MIO")) {
						        plOnlyRange.add(pair);
						    }
						}
						range = plOnlyRange;
					}
			    	// The combobox model is rebuilt from the range each time editing starts, so
			    	// range changes show on the next edit.
			    	setModel(new DefaultComboBoxModel(range.toArray()));
			    	
			    	if (paramType == SubcoreGuiParameter.ParamType.IO_CONFIG) {
			    		((JComboBox)editorComponent).setRenderer(new DefaultListCellRenderer() {
			    			@Override
			    			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			    				Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			    				if (value == null) {
			    					return component;
			    				}
			    				Object selectedItem = ((JComboBox)editorComponent).getSelectedItem();
			    				if (selectedItem != null && value.equals(selectedItem.toString())) {
			    					if (m_guiParam.hasError()) {
			    						setForeground(HColorUtils.getTableErrorTextColor());
			    					}
			    				} else if (m_guiParam instanceof PsPmcGuiParameter || m_guiParam instanceof SubcoreXguiParameter) {
			    					if (m_guiParam.getDrcModel() != null && m_guiParam.getDrcModel().isInvalidIOAssignment(value.toString())) {
				    					setForeground(HColorUtils.getTableErrorTextColor());
			    					}
			    				}
			    				return component;
			    			}
			    		});
			    	}
			    	
			    	// Selects the range entry equal to the cell value; the loop does not stop at a
			    	// match, so the last equal entry wins, and nothing is selected here when none
			    	// matches.
			    	for(HACGCPairStrStrWrapper strPair : m_guiParam.getRange()){
			    		if(strPair.equals(value)){
			    			((JComboBox)editorComponent).setSelectedItem(strPair);
			    		}
			    	}

			    	return editorComponent;
				}
			};
		}
		else if(paramType == SubcoreGuiParameter.ParamType.TEXTFIELD){

			return new CellHelpers.StringEditorWithIcon();
		
		}
		
		// SubcoreTable.getCellEditor returns this null as it is, so LABEL, RADIO_GROUP and
		// SUBPRESET cells, for example, get no editor there.
		return null;
	}
}
