/*
 * Builds a Swing cell renderer for one GUI parameter and picks the kind of renderer from the
 * parameter's type. Each renderer lets its base class draw the cell first. It then applies the
 * parameter's enabled flag and chooses the normal or the error foreground, depending on whether
 * the parameter reports an error. The checkbox renderer is nested inside a tree-table renderer
 * when it is for column 0. Because the parameter is read on every paint, changes to it show on the
 * next repaint without a new renderer being built.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.table;

import com.jidesoft.grid.BooleanCheckBoxCellRenderer;
import com.jidesoft.grid.ContextSensitiveCellRenderer;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.grid.TreeTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.utils.Strings;
import ui.utils.jide.table.HTreeTable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.views.propeditor.CellHelpers;

public class SubcoreTableCellRenderer {

    //--------------------------------------------------------------------------------------------
    // Instance variables
    //--------------------------------------------------------------------------------------------
    public SubcoreGuiParameter m_guiParam;

    //--------------------------------------------------------------------------------------------
    // Construction/destruction
    //--------------------------------------------------------------------------------------------
    public SubcoreTableCellRenderer(SubcoreGuiParameter guiParam) {
        m_guiParam = guiParam;
    }

    /**
     * Returns a new renderer on each call. Only the checkbox branch looks at column, which decides
     * whether the renderer is wrapped for the tree column.
     */
    public TableCellRenderer getCellRenderer(int column) {
        ParamType paramType = m_guiParam.getParamType();
        if (paramType == ParamType.CHECKBOX) {
            BooleanCheckBoxCellRenderer renderer = new BooleanCheckBoxCellRenderer() {
                @Override
                public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, final int row, final int column) {
                    JComponent c = (JComponent) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    // Maps the view column through the column model and any JIDE wrapper models to
                    // the underlying model column, so the label logic follows the real first
                    // column even when columns are moved or the model is wrapped.
                    int actualColumn = TableModelWrapperUtils.getActualColumnAt(table.getModel(), table.convertColumnIndexToModel(column));
                    // The display name becomes the checkbox text only on that first model column,
                    // and only when Strings.isValid accepts the name.
                    if(actualColumn == 0 && Strings.isValid(m_guiParam.getDisplayName())) {
                        ((JCheckBox)c).setText(m_guiParam.getDisplayName());
                        if (table instanceof SubcoreTable) {
                            // In a SubcoreTable the labelled checkbox is left-aligned so the text
                            // reads like a row label.
                            setHorizontalAlignment(JLabel.LEFT);
                            c.setBorder(ContextSensitiveCellRenderer.getNoFocusBorder());
                        }
                    }
                    // Enabled state is copied from the parameter on every paint, so the cell greys
                    // out as soon as the parameter is disabled.
                    c.setEnabled(m_guiParam.isEnabled());
                    // The error state sets both colour and border: with no error the border is
                    // cleared, and with an error a line border in the error text colour is drawn
                    // around the cell.
                    if(!m_guiParam.hasError()){
                        c.setForeground(HColorUtils.getLabelForegroundColor(Color.BLACK));
                        c.setBorder(null);
                    } else {
                        c.setForeground(HColorUtils.getTableErrorTextColor());
                        c.setBorder(SwingUtils.createLineBorder(HColorUtils.getTableErrorTextColor()));
                    }
                    return c;
                }
            };
            // Column 0 is the tree column, so the checkbox renderer is installed as the actual
            // renderer inside an HTreeTable cell renderer instead of being returned directly.
            if (column == 0) {
                TableCellRenderer treeTableRenderer = new HTreeTable.HTreeTableCellRenderer();
                ((TreeTableCellRenderer) treeTableRenderer).setActualCellRenderer(renderer);
                return treeTableRenderer;
            } else {
                return renderer;
            }
        } else if (paramType == ParamType.COMBOBOX || paramType == ParamType.IO_CONFIG) {
            // COMBOBOX and IO_CONFIG parameters share the combo renderer and its styling.
            return new CellHelpers.ComboRenderer() {
                @Override
                public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                    // The component is cast to CellHelpers.ComboImpl, so the base renderer has to
                    // return that type. The enabled state of its inner label is set next to the
                    // component's own enabled state.
                    JComponent c = (JComponent) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    ((CellHelpers.ComboImpl) c).setLabelEnabled(m_guiParam.isEnabled());
                    c.setEnabled(m_guiParam.isEnabled());
                    // Unlike the checkbox case, no border is set here, and only the foreground
                    // colour marks an error.
                    if (!m_guiParam.hasError())
                        c.setForeground(HColorUtils.getLabelForegroundColor(Color.BLACK));
                    else
                        c.setForeground(HColorUtils.getTableErrorTextColor());
                    return c;
                }
            };
        } else if (paramType == ParamType.TEXTFIELD) {
            // Text fields get the same enabled and error-colour handling on top of the string
            // renderer with icon support.
            return new CellHelpers.StringRendererWithIcon() {
                @Override
                public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                    JComponent c = (JComponent) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    c.setEnabled(m_guiParam.isEnabled());
                    if (!m_guiParam.hasError()) {
                        c.setForeground(HColorUtils.getLabelForegroundColor(Color.BLACK));
                    } else {
                        c.setForeground(HColorUtils.getTableErrorTextColor());
                    }
                    return c;
                }
            };
        } else {
            // Any other parameter type gets a stock renderer with no enabled or error styling.
            return new DefaultTableCellRenderer();
        }
    }
}
