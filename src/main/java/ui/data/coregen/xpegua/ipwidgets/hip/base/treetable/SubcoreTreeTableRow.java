/*
 * A tree-table row that is either a folder header built from an IPFolder or a data row backed by
 * SubcoreTreeTableRowData. Each constructor sets only one of the two fields. Reading a cell turns
 * a parameter into its value, its matching combo pair, or "first : last" text for range columns.
 * Reading also marks "ERR" strings in the error colour and adds SD boot-mode text to some string
 * cells. An edit updates the parameter before the base row's setValueAt runs. Editability follows
 * the parameter's enabled flag, and range columns are never editable.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.treetable;

import java.util.List;
import java.util.Map;

import ui.data.coregen.IPFolder;
import ui.data.coregen.xpegua.HACGCPairStrStrWrapper;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.jide.table.HTreeTableRow;
import ui.utils.swing.color.HColorUtils;

public class SubcoreTreeTableRow extends HTreeTableRow {

	//--------------------------------------------------------------------------------------------
	// Instance variables
	//--------------------------------------------------------------------------------------------
	private IPFolder m_folder;
	private SubcoreTreeTableRowData m_data;
	
	//--------------------------------------------------------------------------------------------
	// Construction/destruction
	//--------------------------------------------------------------------------------------------
	public SubcoreTreeTableRow(IPFolder f, HTreeTableModel model) {
		super(model);
		m_folder = f;
	}
	
	public SubcoreTreeTableRow(SubcoreTreeTableRowData data, HTreeTableModel model) {
		super(model);
		m_data = data;
	}
	
	//--------------------------------------------------------------------------------------------
	// HTreeTableRow methods
	//--------------------------------------------------------------------------------------------
	public boolean isFolder() {
		// A row counts as a folder only when built with a non-null IPFolder; data rows leave
		// m_folder null.
		return m_folder != null;
	}

	@Override
	public boolean isHeaderOnly() {
		return isFolder();
	}
	
	@Override
	public String getName(boolean showCount) {
		if (isFolder()) {
			return m_folder.getName();
		}
		// Data rows take their name from the row data, and showCount is not used.
		return m_data.getName();
	}

	//--------------------------------------------------------------------------------------------
	// Instance methods
	//--------------------------------------------------------------------------------------------
	public SubcoreGuiParameter getGuiParamAt(int col) {
		// Returns null for folder rows, empty cells and cells that hold anything other than a
		// parameter.
		if (m_data != null) {
			Object cellData = m_data.getCellDataAt(col);
			if (cellData != null && cellData instanceof SubcoreGuiParameter)
				return (SubcoreGuiParameter) cellData;
		}
		return null;
	}
	
	@Override
	public Object getRowValueAt(int col) {

        boolean isRange = false;
        // Only SubcoreTreeTableModel knows about range columns; with any other model no column is
        // treated as a range.
        if (m_model instanceof SubcoreTreeTablePanel.SubcoreTreeTableModel) {
            SubcoreTreeTablePanel.SubcoreTreeTableModel treeTableModel = (SubcoreTreeTablePanel.SubcoreTreeTableModel) m_model;
            if(treeTableModel.isRangeColumn(col))
                isRange = true;
        }

        // Folder rows return the row itself for every column.
        if (isFolder())
			return this;
		else {
			if (m_data != null) {
				Object cellData = m_data.getCellDataAt(col);
				if (cellData != null) {
					if (cellData instanceof SubcoreGuiParameter) {
						SubcoreGuiParameter guiParam = (SubcoreGuiParameter) cellData;
						if(!isRange) {
							// If combo box, return the range pair matching the current value.
							ParamType paramType = guiParam.getParamType();
							if (paramType == ParamType.COMBOBOX) {
								for (HACGCPairStrStrWrapper strPair : guiParam.getRange()) {
									// Unlike the flat table model, this match uses equals between
									// the pair's first element and the value object, so it is
									// case-sensitive. If nothing matches, the raw value is
									// returned.
									if (strPair.getPair().getFirst().equals(guiParam.getValue()))
										return strPair;
								}
							}

                            return guiParam.getValue();
                        } else {
                            // If column cell contains a range, provide range min:max
                            List<HACGCPairStrStrWrapper> range = guiParam.getRange();
                            // Range text needs at least two entries. It joins the first entry's
                            // string form with the last entry's second element; for example, if
                            // that element is "15" the text ends in " : 15". With zero or one
                            // entry the cell falls through to an empty string.
                            if(range.size() > 1) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(range.get(0));
                                sb.append(" : ");
                                sb.append(range.get(range.size() - 1).getPair().getSecond());
                                return sb.toString();
                            }
                        }
                    } else if (cellData instanceof String) {
                        // Strings starting with "ERR" are wrapped in HTML font tags with the table
                        // error colour, so the label draws them in that colour.
                        if (((String) cellData).startsWith("ERR")) {
                            // Make certain that the cell label reflects the error color
                            String color = HColorUtils.getColorString(HColorUtils.getTableErrorTextColor());
                            return "<html><font color=" + color + ">" + cellData + "</font></html>";
                        }

                        // The SD boot-mode suffix is only considered for rows with exactly two
                        // cells; string cells in other rows are returned unchanged.
                        if(m_data.getRowData().size() != 2) // Need specific condition check for PsPMC table configuration
                            return cellData;

                        // With any other model, a two-cell string row skips this block and shows
                        // as empty text.
                        if (m_model instanceof SubcoreTreeTablePanel.SubcoreTreeTableModel) {
                            SubcoreTreeTablePanel.SubcoreTreeTableModel treeTableModel = (SubcoreTreeTablePanel.SubcoreTreeTableModel) m_model;
                            PsPmcDrcModel drcModel = treeTableModel.getDrcModel();
                            // Column 1 is checked for a parameter whose name is compared with the
                            // SD0 and SD1 IO names. The match decides which SD enable setting is
                            // passed to the DRC model.
                            Object sdPeripheralIO = m_data.getCellDataAt(1);

                            if(sdPeripheralIO instanceof SubcoreGuiParameter) {
                                String peripheralIO = ((SubcoreGuiParameter) sdPeripheralIO).getName();
                                if(peripheralIO.equals(getParameters().getSd0IO()) || peripheralIO.equals(getParameters().getSd1IO())) {
                                    String peripheralName = (String) cellData;
                                    // Each getParameters call builds a new PsPmcParameters, and up
                                    // to four are built while handling one cell.
                                    String bootTypeInfo = drcModel.getBootModeOfSDPeripheral(peripheralIO.equals(getParameters().getSd0IO())? getParameters().getSd0Enable() : getParameters().getSd1Enable());
                                    if (Strings.isValid(bootTypeInfo)) {
                                        // For example, a peripheral name "P" with boot info "B"
                                        // becomes "P (B)". When the boot info is not valid, the
                                        // plain name is returned below.
                                        peripheralName = peripheralName + " (" + bootTypeInfo + ")";
                                        return peripheralName;
                                    }
                                }
                            }
                            return cellData;
                        }
                    } else {
                        return cellData;
                    }
				}
			}
		}
		// Reached for null cells, missing row data, and range cells with fewer than two entries.
		return "";
	}
	
	@Override
	public boolean isCellEditable(int columnIndex) {

        // Range columns are never editable, even when they hold an enabled parameter.
        if (m_model instanceof SubcoreTreeTablePanel.SubcoreTreeTableModel) {
            SubcoreTreeTablePanel.SubcoreTreeTableModel treeTableModel = (SubcoreTreeTablePanel.SubcoreTreeTableModel) m_model;
            if(treeTableModel.isRangeColumn(columnIndex))
                return false;
        }

        if (m_data != null) {
            Object cellData = m_data.getCellDataAt(columnIndex);
            if(cellData != null && cellData instanceof SubcoreGuiParameter) 
                return ((SubcoreGuiParameter)cellData).isEnabled();
        }

        return false;
	}
	
	@Override
	public void setValueAt(Object value, int col) {
		if (m_data != null) {
			Object cellData = m_data.getCellDataAt(col);
			if (cellData != null && cellData instanceof SubcoreGuiParameter){
				SubcoreGuiParameter param = (SubcoreGuiParameter) cellData;
				// A null value leaves the parameter unchanged and is only logged and printed.
				if(value != null){
					String newValue;
					if(value instanceof HACGCPairStrStrWrapper)
						newValue = ((HACGCPairStrStrWrapper)value).getPair().getFirst(); 
					else
						newValue = value.toString();
					param.setParamValue(newValue);
				} else {
					HSystem.log(param.getName() + " parameter set Value is null",false);
					HSystem.out(param.getName() + " parameter set Value is null", true);
				}
				
			}
		}
        // Runs after every edit, including edits on folder rows and non-parameter cells.
        super.setValueAt(value, col);
	}
	
	public boolean containsParameter(String paramName){
		if (m_data != null) {
			// Searches only this row's cells and matches parameter names exactly, so folder rows
			// always report false.
			for(Map.Entry cell : m_data.getRowData().entrySet()) {
				if(cell.getValue() instanceof SubcoreGuiParameter) {
					if(paramName.equals(((SubcoreGuiParameter) cell.getValue()).getName()))
						return true;
				}
			}
		}
		return false;
	}

    private PsPmcParameters getParameters() {
        return new PsPmcParameters();
    }

}
