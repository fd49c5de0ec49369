package ui.utils.swing.table.generic.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.Icon;

import ui.generic.protobuf.table.HGenericTreeTable;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.swing.table.generic.HGenericTreeTablePanel;

/**
 * The Generic Swing TreeTable Model                                                                        <p>
 */
public class HGenericTreeTableModel extends HTreeTableModel {

    // Member variables
    private HashMap<Long, Object> m_cellValueOverrideMap = new HashMap<Long, Object>();        //!< Overridden cell values keyed by cell uid
    protected HGenericTreeTable.GenericTreeTableHeader m_headerData;                             //!< Stores the header data
    protected HGenericTreeTable.GenericTreeTableModel  m_modelData;                              //!< Stores the model data
    /**
     * Read by getColumnClass for percentage columns. Callers must fire a structure change after
     * toggling it.
     */
    private   boolean m_showPercentage = false;                                               //!< If set, will show/hide percentage
    private   HGenericTreeTable.GenericTreeTable       m_treeTableData;                          //!< Original proto structure data
    private   HGenericTreeTablePanel                   m_treeTablePanel;                         //!< GenericTreeTable Panel
    private   String                                   m_title;                                  //!< The display title

    // ======================================================================
    // Public methods
    // ======================================================================

    /**
     * Creates a Generic Tree Table Model for the specified tree table panel and model data.          <p>
     *
     * @param treeTablePanel - Generic Tree Table Panel
     * @param treeTableData  - Generic Tree Table Data
     */
    public HGenericTreeTableModel(HGenericTreeTablePanel treeTablePanel,
                                  HGenericTreeTable.GenericTreeTable treeTableData) {
        m_treeTablePanel = treeTablePanel;
        m_treeTableData  =  treeTableData;
        // The header taken from the proto fixes the column count and order for every column lookup
        // in this model.
        m_modelData      =  m_treeTableData.getModel();
        m_headerData     =  m_modelData.getHeader();
        m_title          =  treeTableData.getTitle();

        // _init reads m_modelData, so the fields above must be assigned first.
        _init();
    }

    @Override
    public int findColumn(String colName) {
        // This matches the raw header name, not the decorated name from getColumnName. The first
        // matching column wins, and -1 means no match.
        for (int colIdx = 0; colIdx < getColumnCount(); colIdx++) {
            if (m_headerData.getColumns(colIdx).getName().equals(colName)) {
                return colIdx;
            }
        }

        return -1;
    }

    /**
     * Returns an associated table for the specified row.                                       <p>
     *
     * @param rowIdx     - Row index
     */
    public String getAssociatedTable(int rowIdx) {
        HGenericTreeTableRow rowData = (HGenericTreeTableRow)getRowAt(rowIdx);

        // A missing row gives an empty string rather than null.
        return (rowData == null) ? "" : rowData.getAssociatedTable();
    }

    /**
     * Returns the extended info (used within a popup dialog) of a cell specified by the row/col index.   <p>
     *
     * @param rowIdx     - Row index
     * @param colIdx     - Column index
     */
    public String getCellPopupText(int rowIdx, int colIdx) {
        HGenericTreeTableRow rowData = (HGenericTreeTableRow)getRowAt(rowIdx);

        return (rowData == null) ? "" : rowData.getCellPopupText(colIdx);
    }

    /**
     * Returns the tooltip of a cell specified by the row/col index.   <p>
     *
     * @param rowIdx     - Row index
     * @param colIdx     - Column index
     */
    public String getCellTooltip(int rowIdx, int colIdx) {
        HGenericTreeTableRow rowData = (HGenericTreeTableRow)getRowAt(rowIdx);

        return (rowData == null) ? "" : rowData.getCellTooltip(colIdx);
    }

    /**
     * Returns the cell value override for the specified cell uid.                                          <p>
     *
     * @param cellUid    - Cell uid
     */
    public Object getCellValueOverride(long cellUid) {
        // Null both when the uid has no override and when the map has been set to null.
        return (m_cellValueOverrideMap != null) ? m_cellValueOverrideMap.get(cellUid) : null;
    }

    /**
     * Returns the cell value override hash map.                                                            <p>
     *
     * @return
     */
    public HashMap<Long, Object> getCellValueOverrideHashMap() {
        // Returns the live map, so changes made by the caller affect this model.
        return m_cellValueOverrideMap;
    }

    /**
     * Returns the column alignment type for the specified column.                              <p>
     *
     * @param colIdx
     * @return
     */
    public HGenericTreeTable.GenericTreeTableAlignmentType getColumnAlignmentType(int colIdx) {
        return m_headerData.getColumns(colIdx).getAlignmentType();
    }

    /**
     * Returns the column auto resize type when all the columns within the tree table              <p>
     * is resized to fit the tree table component size.                                             <p>
     *
     * @return
     */
    public HGenericTreeTable.GenericTreeTableColumnAutoResizeType getColumnAutoResizeType() {
        return m_headerData.getColumnAutoResizeType();
    }

    @Override
    public Class<?> getColumnClass(int colIdx) {
        // Negative indexes are treated as text columns.
        if (colIdx < 0) {
            return String.class;
        }

        HGenericTreeTable.GenericTreeTableColumn colData = m_headerData.getColumns(colIdx);
        if (!colData.hasClassType()) {
            // Columns without a class type are also treated as text.
            return String.class;
        }

        HGenericTreeTable.GenericTreeTableColumnClassType classType = colData.getClassType();
        switch (classType) {
            case BOOLEAN_CLASS_TYPE:
                return Boolean.class;
            case   FLOAT_CLASS_TYPE:
            case   FLOAT_DROPDOWN_CLASS_TYPE:
                return Float.class;
            case   DOUBLE_CLASS_TYPE:
                return Double.class;
            case   LONG_CLASS_TYPE:
                return Long.class;
            case INTEGER_CLASS_TYPE:
            case INTEGER_DROPDOWN_CLASS_TYPE:
                return Integer.class;
            case HEXADECIMAL_CLASS_TYPE:
                return String.class;
            case STRING_CLASS_TYPE:
            case STRING_DROPDOWN_CLASS_TYPE:
                return String.class;
            case ICON_CLASS_TYPE:
                return Icon.class;
            case INTEGER_PERCENTAGE_CLASS_TYPE:
                // With percentages shown the column is reported as String, otherwise as Float. Any
                // change of m_showPercentage therefore needs a table structure change.
                return (m_showPercentage) ? String.class : Float.class;
            // Enum values not listed above fall back to Object.
            default:
                return Object.class;
        }
    }

    @Override
    public int getColumnCount() {
        // The column count comes from the header, not from the cells of any row.
        return m_headerData.getColumnsCount();
    }

    @Override
    public String getColumnName(int colIdx) {
        // Gets the column name
        String colName = m_headerData.getColumns(colIdx).getName();

        // If applicable, decorates column name with total value
        if (isPercentageClassType(colIdx) &&
            m_headerData.getColumns(colIdx).hasUintTotalVal()) {
            // Only positive totals are appended. For example, column "Errors" with total 12
            // becomes "Errors (12)", while a total of 0 leaves the name unchanged.
            int total = m_headerData.getColumns(colIdx).getUintTotalVal();

            if (total > 0) {
                colName = colName + " (" + total + ")";
            }
        }

        // Breaks the HTML string naively to minimize left space?
        if (!Strings.isValid(colName) ||
             colName.toLowerCase().contains("<html>")) {
            return colName;
        }

        String[] tokens = Strings.splitTokens(colName, " ");
        // Will not mess up the calculated table width.
        // NOTE : We need to fix this when we start using calculateTableWidth
        //        to automatically determine whether or not scrollbar is necessary
        //        and/or fit all the columns to the table width.
        if ((tokens.length == 1) ||
            ((tokens.length == 2) && !((tokens[0].length () >= 4) &&
                                       (tokens[1].length () >= 4) &&
                                       !tokens[1].startsWith("(")))) {
            return colName;
        }

        // Breaks into 2-lines at the first space
        if (tokens.length == 2) {
            if (!tokens[1].trim().startsWith("(")) {
                return "<html>" + tokens[0] + "<br>" + tokens[1];
            }
            else {
                return colName;
            }
        }

        // Breaks into multi-lines vertically
        StringBuilder sb = new StringBuilder("<html>");
        int numTokens = tokens.length;
        // With three or more words, a first word of at most 5 characters keeps the second word on
        // the first line, unless the last word starts with "(". For example, "Max Heap Used Bytes"
        // gives "<html>Max Heap<br>Used Bytes", "Average Heap Used" gives "<html>Average<br>Heap
        // Used", and "Max Heap (5)" gives "<html>Max<br>Heap (5)".
        if ((tokens[0].length() <= 5) &&
            !tokens[numTokens-1].trim().startsWith("(")) {
            sb.append(tokens[0] + " " + tokens[1] + "<br>");
            for (int ii = 2; ii < tokens.length; ii++) {
                if (ii+1 < tokens.length) {
                    sb.append(tokens[ii] + " ");
                }
                else {
                    sb.append(tokens[ii]);
                }
            }
        }
        else {
            sb.append(tokens[0] + "<br>");
            for (int ii = 1; ii < tokens.length; ii++) {
                if (ii+1 < tokens.length) {
                    sb.append(tokens[ii] + " ");
                }
                else {
                    sb.append(tokens[ii]);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Returns the column tooltip.
     *
     * @param colIdx - Column index
     */
    public String getColumnToolTip(int colIdx) {
        return (m_headerData.getColumns(colIdx).hasTooltip()) ? m_headerData.getColumns(colIdx).getTooltip() : null;
    }

    /**
     * Returns the header data within the generic tree table.                                               <p>
     *
     * @return
     */
    public HGenericTreeTable.GenericTreeTableHeader getHeaderData() {
        return m_headerData;
    }

    /**
     * Returns the model data within the generic tree table.                                                <p>
     *
     * @return
     */
    public HGenericTreeTable.GenericTreeTableModel getModelData() {
        return m_modelData;
    }

    /**
     * Returns the Generic TreeTable Data.
     *
     * @return
     */
    public HGenericTreeTable.GenericTreeTable getTreeTable() {
        return m_treeTableData;
    }

    /**
     * Returns the generic treetable panel.                                                                  <p>
     *
     * @return
     */
    public HGenericTreeTablePanel getTreeTablePanel() {
        return m_treeTablePanel;
    }

    /**
     * Returns the cell uid.
     *
     * @param rowIdx - Row index
     * @param colIdx - Column index
     */
    public long getCellUid(int rowIdx, int colIdx) {
        HGenericTreeTableRow rowData = (HGenericTreeTableRow)getRowAt(rowIdx);

        // Returns -1 when the row index has no row.
        return (rowData != null) ? rowData.getCellUid(colIdx) : -1;
    }

    /**
     * Returns the string value of the specified position.
     *
     * @param rowIdx     - Row index
     * @param colIdx     - Column index
     */
    public String getStringValue(int rowIdx, int colIdx) {
        Object obj = getValueAt(rowIdx, colIdx);
        // Non-String values such as numbers or booleans give an empty string, not their text.
        return (obj instanceof String) ? (String)obj : "";
    }

    /**
     * Returns whether or not the specified column is of boolean type.
     *
     * @param colIdx     - Column index
     */
    public boolean isBooleanClassType(int colIdx) {
        HGenericTreeTable.GenericTreeTableColumn colData = m_headerData.getColumns(colIdx);
        return colData.hasClassType() &&
               (colData.getClassType() == HGenericTreeTable.GenericTreeTableColumnClassType.BOOLEAN_CLASS_TYPE);
    }

    /**
     * Returns whether or not the specified column type is dropdown.                         <p>
     *
     * @param colIdx     - Column index
     */
    public boolean isDropDownClassType(int colIdx) {
        HGenericTreeTable.GenericTreeTableColumn colData = m_headerData.getColumns(colIdx);
        return colData.hasClassType() &&
               (
                (colData.getClassType() == HGenericTreeTable.GenericTreeTableColumnClassType.STRING_DROPDOWN_CLASS_TYPE) ||
                (colData.getClassType() == HGenericTreeTable.GenericTreeTableColumnClassType.INTEGER_DROPDOWN_CLASS_TYPE) ||
                (colData.getClassType() == HGenericTreeTable.GenericTreeTableColumnClassType.FLOAT_DROPDOWN_CLASS_TYPE)
               );
    }

    @Override
    public boolean isCellEditable(int rowIdx, int colIdx) {
        HGenericTreeTableRow rowData = (HGenericTreeTableRow)getRowAt(rowIdx);

        // A row that does not exist is never editable.
        return (rowData != null) && rowData.isCellEditable(colIdx);
    }

    /**
     * Returns whether or not the cell is hyperlink.
     *
     * @param rowIdx     - Row index
     * @param colIdx     - Column index
     */
    public boolean isCellHyperlink(int rowIdx, int colIdx) {
        HGenericTreeTableRow rowData = (HGenericTreeTableRow)getRowAt(rowIdx);

        return (rowData != null) && rowData.isCellHyperlink(colIdx);
    }

    /**
     * Returns the cell hyperlink to web page.
     *
     * @param rowIdx     - Row index
     * @param colIdx     - Column index
     */
    public String getCellHyperlinkToWebPage(int rowIdx, int colIdx) {
        HGenericTreeTableRow rowData = (HGenericTreeTableRow)getRowAt(rowIdx);

        // Unlike the text getters above, a missing row gives null here.
        return (rowData != null) ? rowData.getCellHyperlinkToWebPage(colIdx) : null;
    }

    /**
     * Returns whether or not the cell is potentially truncated.
     *
     * @param rowIdx     - Row index
     * @param colIdx     - Column index
     */
    public boolean isCellTruncated(int rowIdx, int colIdx) {
        HGenericTreeTableRow rowData = (HGenericTreeTableRow)getRowAt(rowIdx);

        return (rowData != null) && rowData.isCellTruncated(colIdx);
    }

    /**
     * Returns whether column is double decker column.
     *
     * @param colIdx - Column index
     */
    public boolean isColumnDoubleDecker(int colIdx) {
        return m_headerData.getColumns(colIdx).getIsDoubleDecker();
    }

    @Override
    public boolean isColumnDraggable(int colIdx) {
        return m_headerData.getColumns(colIdx).getIsDraggable();
    }

    /**
     * Returns whether column is hidable.
     *
     * @param colIdx     - Column index
     */
    public boolean isColumnHidable(int colIdx) {
        return m_headerData.getColumns(colIdx).getIsHidable();
    }

    /**
     * Returns whether column is hidden.
     *
     * @param colIdx - Column index
     */
    public boolean isColumnHidden(int colIdx) {
        return m_headerData.getColumns(colIdx).getIsHidden();
    }

    /**
     * Returns an array of hidden columns.
     *
     * @return
     */
    public int[] getHiddenColumns() {
        List<Integer> integerList = new ArrayList<Integer>();

        for (int colIdx = 0; colIdx < m_headerData.getColumnsCount(); colIdx++) {
            if (isColumnHidden(colIdx)) {
                integerList.add(colIdx);
            }
        }

        if (!HCollectionUtils.isValid(integerList)) {
            // Null, not an empty array, is returned when the collected list fails
            // HCollectionUtils.isValid, so callers must check for null.
            return null;
        }

        return HCollectionUtils.toIntArray(integerList);
    }

    /**
     * Returns whether or not column has line wrap enabled.
     *
     * @param colIdx
     * @return
     */
    public boolean isColumnLineWrapEnabled(int colIdx) {
        return m_headerData.getColumns(colIdx).getIsLineWrapEnabled();
    }

    /**
     * Returns whether table header is hidden.
     *
     * @return
     */
    public boolean isHiddenHeader() {
        return m_headerData.getIsHidden();
    }

    /**
     * Returns whether or not the specified column is hyperlink.
     *
     * @param colIdx
     * @return
     */
    public boolean isHyperlink(int colIdx) {
        return m_headerData.getColumns(colIdx).hasIsHyperlink() &&
               m_headerData.getColumns(colIdx).getIsHyperlink();
    }

    /**
     * Returns whether or not the specified column is of percentage type.
     *
     * @param colIdx
     * @return
     */
    public boolean isPercentageClassType(int colIdx) {
        HGenericTreeTable.GenericTreeTableColumn colData = m_headerData.getColumns(colIdx);
        return colData.hasClassType() &&
               (colData.getClassType() == HGenericTreeTable.GenericTreeTableColumnClassType.INTEGER_PERCENTAGE_CLASS_TYPE);
    }

    /**
     * Returns whether or not table columns can be re-ordered within the generic treetable.
     *
     * @return
     */
    public boolean isReorderingAllowed() {
        return m_headerData.getIsReorderingAllowed();
    }

    /**
     * Returns whether or not percentage for each column is shown.
     *
     * @return
     */
    public boolean isShowPercentage() {
        return m_showPercentage;
    }

    /**
     * Sets the cell value override for the specified cell uid.                                             <p>
     *
     * @param cellUid - Cell UID
     * @param val     - Value to set
     */
    public void setCellValueOverride(long cellUid, Object val) {
        // With the map set to null, new overrides are silently dropped.
        if (m_cellValueOverrideMap == null) {
            return;
        }

        m_cellValueOverrideMap.put(cellUid, val);
    }

    /**
     * Sets the cell value override hash map.                                                               <p>
     *
     * @param cellValueOverrideHM
     */
    public void setCellValueOverrideHashMap(HashMap<Long, Object> cellValueOverrideHM) {
        // Stores the caller's map by reference. Null turns overrides off: get returns null and set
        // is ignored.
        m_cellValueOverrideMap = cellValueOverrideHM;
    }

    /**
     * Sets whether or not to show the percentage.                                                          <p>
     *
     * @param val   - true (show), false (hide)
     */
    public void setShowPercentage(boolean val) {
        m_showPercentage = val;
    }

    // ======================================================================
    // Protected methods
    // ======================================================================

    /**
     * Initializes the specified model rows.
     */
    protected void _init() {
        for (HGenericTreeTable.GenericTreeTableRow rowData : m_modelData.getRowsList()) {
            // Rows are added in proto order, and each one holds a reference back to this model.
            addRow(new HGenericTreeTableRow(this, rowData));
        }
    }

    /**
     * Resets and re-initializes existing model table rows with the specified treetable data.       <p>
     *
     * @param treeTableData
     */
    public void updateModel(HGenericTreeTable.GenericTreeTable treeTableData) {
        // The panel, the override map and the percentage flag are kept. Only the proto-derived
        // fields are reassigned before _init adds rows again.
        cleanup();

        // Reset all member variables
        m_treeTableData = treeTableData;
        m_modelData     = m_treeTableData.getModel();
        m_headerData    = m_modelData.getHeader();
        m_title         = treeTableData.getTitle();

        // This must follow the reassignment, since _init reads the new m_modelData.
        _init();
    }
}
