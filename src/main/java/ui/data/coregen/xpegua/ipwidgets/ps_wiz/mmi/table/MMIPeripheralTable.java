/*
 * Shows MMI peripherals as a three-column table (peripheral, PHY lane mapping, enable radio) over
 * a SubcoreTableModel cell array, with a parallel list giving each row's MMIPeripheral. The table
 * maps view indexes through any row sorter and JIDE's TableModelWrapperUtils down to model rows,
 * then uses that row's peripheral to choose renderers and background. Rows equal to
 * MMIPeripheral.DUMMY get a plain renderer, the header background and no editing. The enable
 * column reads true when the row's parameter value equals the peripheral's enable value, and
 * writing it stores that value, so clicking a radio selects that peripheral's setting.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.table;

import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTableModel;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages.MMIPeripheralsPage.MMIPeripheral;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceItoN;
import ui.utils.Strings;
import ui.utils.grid.ColumnInfo;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.views.propeditor.CellHelpers;

public class MMIPeripheralTable extends SubcoreTable {
    /**
     * Indexed by model row, so it must line up one-to-one with the model's rows or lookups pick
     * the wrong peripheral or go out of range.
     */
    private final ArrayList<MMIPeripheral> m_peripherals;
    private final MMIPeripheralTableModel m_peripheralModel;
    
    public MMIPeripheralTable(MMIPeripheralTableModel model, ArrayList<MMIPeripheral> peripherals, SubcoreBasePage page) {
        super(model, PAResourceItoN.MMIPeripheralTable_PERIPHERAL_TABLE, page);
        m_peripheralModel = model;
        m_peripherals = peripherals;
        disableSelection();
        sizeAllColumns();
    }
    
    @Override
    public TableCellRenderer getCellRenderer (int row, int column) {
        // The view row is converted for any row sorter, then unwrapped through whatever table
        // models wrap m_peripheralModel, giving the index that m_peripherals uses.
        final int actualRow = TableModelWrapperUtils.getActualRowAt(getModel(), convertRowIndexToModel(row), m_peripheralModel);
        final int actualColumn = TableModelWrapperUtils.getActualColumnAt(getModel(), convertColumnIndexToModel(column), m_peripheralModel);
        final MMIPeripheral peripheral = m_peripherals.get(actualRow);
        // DUMMY rows get a plain renderer in every column, so no radio button is drawn on them.
        if (peripheral.equals(MMIPeripheral.DUMMY)) {
            return new DefaultTableCellRenderer();
        }
        switch (actualColumn) {
        case MMIPeripheralTableModel.ENABLE_COL_INDEX :
            // A new renderer per call, bound to this row's peripheral, so the radio it draws knows
            // which peripheral it stands for.
            return new MMIPeripheralRadioRenderer(peripheral);

        default:
            return super.getCellRenderer(row, column);
        }
    }
    
    @Override
    public TableCellEditor getCellEditor (int row, int column) {
        // Only the column is unwrapped here; the model's isCellEditable already keeps DUMMY rows
        // and disabled parameters out of editing, and JTable consults it before asking for an
        // editor.
        final int actualColumn = TableModelWrapperUtils.getActualColumnAt(getModel(), convertColumnIndexToModel(column), m_peripheralModel);
        switch (actualColumn) {
        case MMIPeripheralTableModel.ENABLE_COL_INDEX :
            // One radio editor type serves every row of the enable column; what it commits goes
            // through MMIPeripheralTableModel.setValueAt.
            return new CellHelpers.BooleanRadioEditor();

        default:
            return super.getCellEditor(row, column);
        }
    }
    
    @Override
    protected void customizeRendererComponent(int row, int column, Component component, CellStyle cellStyle) {
        final int actualRow = TableModelWrapperUtils.getActualRowAt(getModel(), convertRowIndexToModel(row), 
            m_peripheralModel);
        final MMIPeripheral peripheral = m_peripherals.get(actualRow);
        // DUMMY rows take the table-header background so they stand apart; every other row is set
        // back to the table background explicitly.
        if (peripheral.equals(MMIPeripheral.DUMMY)) {
            cellStyle.setBackground(HColorUtils.getSyntheticaTableHeaderBackground());
        } else {
            cellStyle.setBackground(getBackground());
        }
        super.customizeRendererComponent(row, column, component, cellStyle);
    }
    
    

    /**
     * Table Model for Peripheral Table
     */
    public static class MMIPeripheralTableModel extends SubcoreTableModel {
        /**
         * Model column positions; the table compares them against unwrapped column indexes, never
         * raw view indexes.
         */
        public static final int PERIPHERAL_COL_INDEX = 0;
        public static final int PHY_LANE_MAPPING_COL_INDEX = 1;
        public static final int ENABLE_COL_INDEX = 2;
        public static final String PERIPHERAL_COL_NAME = "Peripheral";
        public static final String PHY_LANE_MAPPING_COL_NAME = "PHY Lane Mapping";
        public static final String ENABLE_COL_NAME = "Enable";
        private ArrayList<MMIPeripheral> m_peripherals;
        
        public MMIPeripheralTableModel(Object[][] cellInfo, ArrayList<MMIPeripheral> peripherals) {
            super(cellInfo);
            m_peripherals = peripherals;
        }
        
        @Override
        protected void addColumnInfo() {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(PERIPHERAL_COL_INDEX, String.class, PERIPHERAL_COL_NAME));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(PHY_LANE_MAPPING_COL_INDEX, String.class, PHY_LANE_MAPPING_COL_NAME));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(ENABLE_COL_INDEX, String.class, ENABLE_COL_NAME));
        }
        
        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Only the enable column is ever editable: never on DUMMY rows, following the
            // parameter's enabled flag when the cell holds a SubcoreGuiParameter, and editable for
            // any other cell value, including null.
            if (columnIndex == ENABLE_COL_INDEX) {
                if (m_peripherals.get(rowIndex).equals(MMIPeripheral.DUMMY)) {
                    return false;
                }
                Object obj = m_cellInfo[rowIndex][columnIndex];
                if (obj instanceof SubcoreGuiParameter) {
                    SubcoreGuiParameter param = (SubcoreGuiParameter) obj;
                    return param.isEnabled();
                }
                return true;
            } else {
                return false;
            }
        }
        
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // With an empty cell array the first test fails and m_cellInfo[0] is never read; the
            // column bound uses row 0's width, so every row must be at least that wide.
            if (m_cellInfo.length > rowIndex && m_cellInfo[0].length > columnIndex) {
                Object obj = m_cellInfo[rowIndex][columnIndex];
                
                //return condition as "Enable" Param value for ENABLE Column
                if (columnIndex == ENABLE_COL_INDEX && obj instanceof SubcoreGuiParameter) {
                    SubcoreGuiParameter param = (SubcoreGuiParameter) obj;
                    // Returns a Boolean rather than the parameter, which
                    // MMIPeripheralRadioRenderer turns into the selected state.
                    return param.getValue().equals(m_peripherals.get(rowIndex).getEnableParamValue());
                }
                
                //return "PHY Lane Mapping" param value 
                if (columnIndex == PHY_LANE_MAPPING_COL_INDEX) {
                    MMIPeripheral peripheral = m_peripherals.get(rowIndex);
                    // Only peripherals with a lane-mapping parameter show that parameter's value;
                    // otherwise the cell falls through to toString, or "" when null.
                    if (peripheral.getPhyLaneMappingParam() != null && obj instanceof SubcoreGuiParameter) {
                        SubcoreGuiParameter param = (SubcoreGuiParameter) obj;
                        return param.getValue();
                    }
                }
                return obj != null? obj.toString() : "";
            }
            return "";
        }
        
        @Override
        public void setValueAt (Object aValue, int row, int column) {
            // Writes to the enable column ignore aValue: a parameter cell is set to this row's
            // enable value, so an edit can select but never clear, and an enable value that
            // Strings.isValid rejects leaves it unchanged. A null cell drops the write; any other
            // cell type goes to the base setter.
            if (column == ENABLE_COL_INDEX) {
                Object obj = m_cellInfo[row][column];
                if (obj == null) {
                    return;
                }
                if (obj instanceof SubcoreGuiParameter) {
                    SubcoreGuiParameter param = (SubcoreGuiParameter)obj;
                    String enableParamValue = m_peripherals.get(row).getEnableParamValue();
                    if (Strings.isValid(enableParamValue)) {
                        param.setParamValue(enableParamValue);
                    }
                    return;
                }
            }
            super.setValueAt(aValue, row, column);
        }
        
    }
    
    /**
     * Radio-button renderer used in Peripheral Table
     */
    public class MMIPeripheralRadioRenderer extends CellHelpers.BaseRenderer {
        
        private MMIPeripheralRadioButton m_radioButton;
        private MMIPeripheral m_peripheral;
        
        public MMIPeripheralRadioRenderer(MMIPeripheral peripheral) {
            // The base renderer is built around its own radio button, which setValue updates;
            // getTableCellRendererComponent returns a fresh MMIPeripheralRadioButton instead.
            super(new HRadioButton((HResource) null));
            m_peripheral = peripheral;
        }
        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // A new button per paint call, tagged with the peripheral so code holding the
            // component can read it back via getMMIPeripheral.
            m_radioButton = new MMIPeripheralRadioButton(null);
            m_radioButton.m_peripheral = this.m_peripheral;
            m_radioButton.setHorizontalAlignment(SwingConstants.CENTER);
            m_radioButton.setVerticalAlignment(SwingConstants.CENTER);
            
            // Greyed out exactly when the table says the cell cannot be edited, for example when
            // its parameter is disabled.
            m_radioButton.setEnabled(table.isCellEditable(row, column));
            
            // A Boolean comes from the model's enable column; a String is compared with the enable
            // value directly, the same rule getValueAt applies. Any other value leaves the button
            // unselected.
            if (value instanceof Boolean) {
                m_radioButton.setSelected(((Boolean)value).booleanValue());
            } else if (value instanceof String) {
                m_radioButton.setSelected(m_radioButton.m_peripheral.getEnableParamValue().equals(value));
            }
            
            return m_radioButton;
        }
        
        @Override
        protected void setValue(Object value) {
            ((HRadioButton)m_comp).setSelected(Boolean.TRUE.equals(value));
        }

    }
    
    public class MMIPeripheralRadioButton extends HRadioButton {
        /**
         * Set by the renderer after construction, so it is null until the button is rendered.
         */
        private MMIPeripheral m_peripheral;
        
        public MMIPeripheralRadioButton(HResource resource) {
            super(resource);
        }
        
        public MMIPeripheral getMMIPeripheral() {
            return m_peripheral;
        }
    }
}
