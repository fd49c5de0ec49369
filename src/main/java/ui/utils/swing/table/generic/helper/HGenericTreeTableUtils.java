package ui.utils.swing.table.generic.helper;

import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.icon.HIcon;
import ui.utils.collection.HCollectionUtils;
import ui.utils.jide.table.HTableUtils;
import ui.utils.jide.table.HTreeTable;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.swing.table.generic.HGenericTreeTablePanel;
import ui.utils.swing.table.generic.HGenericTreeTableView;
import ui.utils.swing.table.generic.model.HGenericTreeTableModel;
import ui.utils.swing.table.generic.model.HGenericTreeTableRow;

/**
 * Swing helper methods for the Generic TreeTable implementation.                                           <p>
 */
public class HGenericTreeTableUtils {

    // ======================================================================
    // Public methods
    // ======================================================================

    /**
     * Returns the RDISelectableType for the specified selectable type data.                                <p>
     *
     * @param selTypeData
     * @return
     */
    public static RDISelectableType getRDISelectableType(HGenericTreeTable.GenericTreeTableSelectableType selTypeData) {
        // The type name takes precedence over the enum when both are set. Null is returned when
        // neither is present, so callers must handle a missing type.
        if (selTypeData.hasTypeName()) {
            return RDISelectableType.getSelectableTypeForName(selTypeData.getTypeName());
        }
        else if (selTypeData.hasTypeEnum()) {
            return RDISelectableType.getSelectableTypeForEnumName(selTypeData.getTypeEnum());
        }
        else {
            return null;
        }
    }

    /**
     * Expands all rows of the tree table within the specified tree table container view.                   <p>
     *
     * @param view - Generic Swing TreeTable View
     */
    public static void expandAll(HGenericTreeTableView view) {
        if (view == null) {
            return;
        }

        if (!HCollectionUtils.isValid(view.m_treeTablePanelsList)) {
            return;
        }

        for (HGenericTreeTablePanel treeTablePanel : view.m_treeTablePanelsList) {
            HTreeTable treeTable = treeTablePanel.getTreeTable();
            treeTable.expandAll();
        }
    }

    /**
     * Collapses all rows of the tree table within the specified tree table container view.                 <p>
     *
     * @param view - Generic Swing TreeTable View
     */
    public static void collapseAll(HGenericTreeTableView view) {
        if (view == null) {
            return;
        }

        if (!HCollectionUtils.isValid(view.m_treeTablePanelsList)) {
            return;
        }

        for (HGenericTreeTablePanel treeTablePanel : view.m_treeTablePanelsList) {
            HTreeTable treeTable = treeTablePanel.getTreeTable();
            treeTable.collapseAll();
        }
    }

    /**
     * Shows (or hides) % for the percentage columns of each generic tree table.                            <p>
     *
     * @param view               - Generic Swing TreeTable View
     * @param isShowPercentage   - true (show), false (hide)
     */
    public static void showPercentage(HGenericTreeTableView view,
                                      boolean isShowPercentage) {
        if (view == null) {
            return;
        }

        if (!HCollectionUtils.isValid(view.m_treeTablePanelsList)) {
            return;
        }

        for (HGenericTreeTablePanel treeTablePanel : view.m_treeTablePanelsList) {
            HTreeTable treeTable = treeTablePanel.getTreeTable();

            HTreeTableModel model = treeTable.getTreeTableModel();
            if (model instanceof HGenericTreeTableModel) {

                ((HGenericTreeTableModel) model).setShowPercentage(isShowPercentage);

                // A structure change is needed, not just a data change, because getColumnClass
                // reports percentage columns as Float or String depending on this flag. The header
                // is then resized and the columns re-measured for the new content.
                model.fireTableStructureChanged();
                treeTable.getTableHeader().resizeAndRepaint();
                HTableUtils.sizeAllColumns(treeTable);
            }
        }
    }

    /**
     * Returns whether or not this generic treetable has collapse/expand buttons.                           <p>
     *
     * @param data - Generic TreeTable Data
     * @return
     */
    public static boolean hasCollapseExpandButtons(HGenericTreeTable.GenericTreeTables data) {
        HGenericTreeTable.GenericTreeTableToolbar genericTB = data.getToolbar();
        // Either button alone is enough. A toolbar with no buttons yields false.
        for (HGenericTreeTable.GenericTreeTableButtonType buttonType : genericTB.getButtonsList()) {
            if (buttonType == HGenericTreeTable.GenericTreeTableButtonType.COLLAPSE_ALL_BUTTON_TYPE) {
                return true;
            }
            if (buttonType == HGenericTreeTable.GenericTreeTableButtonType.EXPAND_ALL_BUTTON_TYPE) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the severity icon for the specified severity type.
     *
     * @param severity - Severity type
     * @return
     */
    public static HIcon getSeverityIcon(HGenericTreeTable.GenericTreeTableSeverityType severity) {
        if (severity == HGenericTreeTable.GenericTreeTableSeverityType.INFO_TYPE) {
            return HIcon.CHECKMARK_GREEN;
        }
        else if (severity == HGenericTreeTable.GenericTreeTableSeverityType.WARNING_TYPE) {
            return HIcon.WARNING;
        }
        else if (severity == HGenericTreeTable.GenericTreeTableSeverityType.ERROR_TYPE) {
            return HIcon.ERROR;
        }
        else {
            // NO_TYPE and any severity not listed above map to the placeholder icon.
            return HIcon.DUMMY;
        }
    }

    /**
     * Returns a Swing Component appropriate to represent the cell value.   <p>
     *
     * @param panel         - Generic TreeTable Panel
     * @param model         - Generic TreeTable Model
     * @param table         - TreeTable
     * @param value         - Value
     * @param isSelected    - Whether or not row is selected
     * @param hasFocus      - Whether or not row has focus
     * @param rowIndex      - Row index to set cell value
     * @param colIndex      - Col index to set cell value
     * @return
     */
    public static Component getTableCellRendererComponent(HGenericTreeTablePanel panel,
                                                          HGenericTreeTableModel model,
                                                          JTable table,
                                                          Object value,
                                                          boolean isSelected,
                                                          boolean hasFocus,
                                                          int rowIndex,
                                                          int colIndex) {
        // Without a panel, the view indexes are used unchanged as model indexes.
        HTreeTable treeTable = (panel != null) ? panel.getTreeTable() : null;

        // Convert from visual to model (treeTable) column/row indexes
        int modelRowIndex = (treeTable != null) ? treeTable.convertRowIndexToModel(rowIndex) : rowIndex;
        // Order matters: the view row is first mapped through the tree table's sorting, then
        // unwrapped through the JIDE wrapper models to reach the row index of the underlying
        // model.
        modelRowIndex = TableModelWrapperUtils.getActualRowAt(table.getModel(), modelRowIndex);
        int modelColIndex = (treeTable != null) ? treeTable.convertColumnIndexToModel(colIndex) : colIndex;

        // Gets the generic treetable row for the specified model row index
        HGenericTreeTableRow genericTreeTableRow = (HGenericTreeTableRow) model.getRowAt(modelRowIndex);

        // Queries the max digits to display (result is not used)
        genericTreeTableRow.getMaxFractionDigits(modelColIndex);

        // Gets a JLabel with column value
        JLabel label = new JLabel((String) value);

        // Gets the actual cell to be set
        HGenericTreeTable.GenericTreeTableCell cellData = genericTreeTableRow.getCellData(modelColIndex);
        // The suffix is shown only for cells with a uid and a non-empty suffix, joined by one
        // space. For example, "42" with suffix "ms" displays "42 ms".
        if (cellData.hasCellUid() &&
            cellData.hasSuffix() &&
            !cellData.getSuffix().isEmpty()) {
            String newText = label.getText() + " " + cellData.getSuffix();
            label.setText(newText);
        }

        // Sets the associated icon for the tree unique object.
        Selectable sel = (panel != null) ? panel.getObject(modelRowIndex) : null;
        // Object icons go only on column 0, the tree column.
        if (sel != null &&
            modelColIndex == 0) {
            label.setIcon(panel.getIconForObject(sel));
        }

        // Sets the foreground/background
        if (!isSelected) {
            // Colors are 0xRRGGBB ints, so 0xFF0000 gives red. Only values above zero are applied,
            // so 0 means unset and pure black cannot be chosen. Colors are skipped while the row
            // is selected so the selection colors stay visible.
            if (genericTreeTableRow.getCellForegroundColor(modelColIndex) > 0) {
                label.setForeground(new Color(genericTreeTableRow.getCellForegroundColor(modelColIndex)));
            }

            if (genericTreeTableRow.getCellBackgroundColor(modelColIndex) > 0) {
                label.setBackground(new Color(genericTreeTableRow.getCellBackgroundColor(modelColIndex)));
            }
        }

        // Sets severity
        if (genericTreeTableRow.getCellSeverity(modelColIndex) != HGenericTreeTable.GenericTreeTableSeverityType.NO_TYPE) {
            // Because this runs after the object icon is set, a cell with a severity shows the
            // severity icon instead.
            label.setIcon(getSeverityIcon(genericTreeTableRow.getCellSeverity(modelColIndex)).getSmallIcon());
        }

        // Sets alignment
        HGenericTreeTable.GenericTreeTableAlignmentType alignmentType = model.getColumnAlignmentType(modelColIndex);
        if (alignmentType == HGenericTreeTable.GenericTreeTableAlignmentType.RIGHT_ALIGNMENT_TYPE) {
            label.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        else if (alignmentType == HGenericTreeTable.GenericTreeTableAlignmentType.CENTER_ALIGNMENT_TYPE) {
            label.setHorizontalAlignment(SwingConstants.CENTER);
        }
        else {
            // Left and unset alignment fall through to the shared formatter, which receives the
            // raw value.
            HTableUtils.formatRenderer(label, value);
        }

        return label;
    }
}
