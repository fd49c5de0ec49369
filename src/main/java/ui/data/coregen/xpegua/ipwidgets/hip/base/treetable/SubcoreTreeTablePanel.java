/*
 * Builds a JIDE tree table of IP configuration parameters from an XML layout file. Construction
 * resolves the XML path, parses it into a tree of rows and a column list, creates an empty model
 * and then walks the XML tree recursively. During that walk only rows whose driving-parameter
 * conditions hold are added, and each parameter cell is wrapped in a SubcoreGuiParameter cached by
 * name in m_paramMap. Per-cell renderers, editors and tooltips are chosen from the XML column type
 * and that parameter. When a parameter recorded as driving changes, refreshParams rebuilds the
 * rows and keeps the expanded state; m_ipModels supplies the model for each IP type throughout.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.treetable;

import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.ColumnWidthTableModel;
import com.jidesoft.grid.HeaderLineWrapModel;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.icons.CheckBoxIcon;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCUserParameter;
import ui.data.Selectable;
import ui.data.common.ParamMgr;
import ui.data.coregen.IPFolder;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreParamContainer;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTableCellEditor;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTableCellRenderer;
import ui.data.coregen.xpegua.ipwidgets.hip.base.xml.SubcoreParamCell;
import ui.data.coregen.xpegua.ipwidgets.hip.base.xml.SubcoreXmlParser;
import ui.data.coregen.xpegua.ipwidgets.hip.base.xml.SubcoreXmlTreeColumn;
import ui.data.coregen.xpegua.ipwidgets.hip.base.xml.SubcoreXmlTreeRow;
import ui.data.coregen.xpegua.perseus.PerseusComponentCollection;
import ui.data.coregen.xpegua.perseus.PerseusParamContainer;
import ui.dlg.common.selectablepanel.SelectableTreeTablePanel;
import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.utils.jide.table.HTreeTable;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.jide.table.HTreeTableRow;

public class SubcoreTreeTablePanel extends SelectableTreeTablePanel implements PerseusParamContainer, SubcoreParamContainer {
    /**
     * Root of the parsed XML tree; stays null when no XML file is found, and createRows is only
     * called when a file was found.
     */
    private SubcoreXmlTreeRow m_xmlRoot;
    private HACGCJModel m_hipModel;
    /**
     * Model per IP type: the PS entry is cast to PsPmcDrcModel, MMI, SEIO and CPM6 entries to
     * SubcoreCustomizerModel, and any other type to HACGCJModel when values or enablement are
     * read.
     */
    private HashMap<SubcoreGuiParameter.SubcoreIPType, Object> m_ipModels;
    private List<SubcoreXmlTreeColumn> m_columns;
    /**
     * Parameter cache keyed by name alone, so the same name requested for two IP types returns
     * whichever was created first; rebuilds reuse these objects and nothing here removes entries.
     */
    private HashMap<String, SubcoreGuiParameter> m_paramMap;
    /**
     * Names of parameters that control row visibility, collected in canAddRow; refreshParams
     * checks it to decide whether rows must be rebuilt.
     */
    private HashSet<String> m_drivingParams;
    protected String m_slrNum;
    /**
     * Set by refreshModel when a rebuild changed the row count.
     */
    private boolean m_rowsModified;
    private String m_xmlFileName;
    private SubcoreBasePage m_page;

    /**
     * PS-only variant: the map gets a single PS entry and m_hipModel stays null, so getipType
     * returns null and the XML file is looked up directly under the GUI data path. Fields are set
     * before initData because path lookup, row filtering and parameter creation read m_ipModels,
     * m_drivingParams and m_page.
     */
    public SubcoreTreeTablePanel(PsPmcDataModel dataModel, String xmlFileName, String treeGroupName, String slrNum, HResource resource, SubcoreBasePage page) {
        super(null, resource);
        m_ipModels = new HashMap<>();
        m_ipModels.put(SubcoreGuiParameter.SubcoreIPType.PS, dataModel.getDrcModel());
        m_slrNum = slrNum;
        m_paramMap = new HashMap<>();
        m_drivingParams =  new HashSet<>();
        m_page = page;
        initData(xmlFileName, treeGroupName);
        // Sizing and expanding run after initData so they act on the rows just built.
        m_treeTable.sizeAllColumns();
        m_treeTable.expandAll();
        setSpreadsheetExportMenuItemDisplayed(false);
        // Registration lets the page reach this panel both as a Perseus container and as a subcore
        // parameter container.
        page.registerPerseusParamContainer(this);
        page.registerSubcoreParamContainer(this);
    }

    /**
     * Uses the caller's map as given rather than building one, so the IP types present in it
     * decide the XML subfolder and how each parameter is read.
     */
    public SubcoreTreeTablePanel(HACGCJModel hipModel,
                                 HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels,
                                 String xmlFileName, String treeGroupName,
                                 HResource resource, SubcoreBasePage page) {
        super(null, resource);
        m_hipModel = hipModel;
        m_ipModels = ipModels;
        m_paramMap = new HashMap<>();
        m_drivingParams =  new HashSet<>();
        m_page = page;
        initData(xmlFileName, treeGroupName);
        m_treeTable.sizeAllColumns();
        m_treeTable.expandAll();
        setSpreadsheetExportMenuItemDisplayed(false);
        page.registerPerseusParamContainer(this);
        page.registerSubcoreParamContainer(this);
    }

    private void initData(String xmlFileName) {
        initData(xmlFileName, "");
    }

    /**
     * Example: with an SEIO model and name "pmc", the path tried first is the data path plus
     * "seio/pmc.xml"; if that is missing it falls back to the data path plus "pmc.xml". Both
     * lookups take the data directory from the PS model. The model is created even when no file
     * exists, giving an empty table with zero columns.
     */
    private void initData(String xmlFileName, String treeGroupName) {
        m_xmlFileName = xmlFileName;
        String xmlFilePath = "";
        SubcoreGuiParameter.SubcoreIPType ipType = getipType();
        if (ipType != null) {
            xmlFilePath = getXmlFilePath(xmlFileName, ipType);
        }
        if (!Strings.isValid(xmlFilePath)) {
            xmlFilePath = getXmlFilePath(xmlFileName);
        }
        if (Strings.isValid(xmlFilePath)) {
            readXmlFile(xmlFilePath, treeGroupName);
        }
        createModel();
        if (Strings.isValid(xmlFilePath)) {
            createRows();
        }
    }

    /**
     * Appends ".xml" only when absent, e.g. "pmc" becomes "pmc.xml". A missing file or any
     * exception yields an empty string, which callers test with Strings.isValid.
     */
    private String getXmlFilePath(final String fileName) {
        String newFileName = fileName;
        if (!newFileName.endsWith(".xml")) {
            newFileName += ".xml";
        }
        final String filePath =  getDrcModel().getGuiDataPath() + newFileName;
        try {
            final File file = new File(filePath);
            return file.exists() ? filePath : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The IP type name is lowercased to form the subfolder, so SEIO reads from "seio/".
     */
    private String getXmlFilePath(final String fileName, final SubcoreGuiParameter.SubcoreIPType ipType) {
        String newFileName = fileName;
        if (!newFileName.endsWith(".xml")) {
            newFileName += ".xml";
        }
        final String filePath =  getDrcModel().getGuiDataPath() + ipType.name().toLowerCase() + "/"  + newFileName;
        try {
            final File file = new File(filePath);
            return file.exists() ? filePath : "";
        } catch (Exception e) {
            return "";
        }
    }

    private void readXmlFile(final String filePath, String treeGroupName) {
        SubcoreXmlParser parser = createXmlTree(filePath, treeGroupName);
        m_xmlRoot = parser.getTreeRootRow();
        m_columns = parser.getColumns();
    }

    /**
     * A valid group name selects the parser constructor that takes it; otherwise the whole file is
     * parsed.
     */
    static public SubcoreXmlParser createXmlTree(final String filePath, String treeGroupName) {
        if (Strings.isValid(treeGroupName)) {
            return new SubcoreXmlParser(filePath, treeGroupName);
        } else {
            return new SubcoreXmlParser(filePath);
        }
    }

    // Hide a particular column
    public void hideColumn(int col) {
        TableColumnChooser.hideColumn(m_treeTable, col);
    }

    /**
     * Starts with no rows; createRows fills the model later through addRow.
     */
    protected void createModel() {
        ArrayList<HTreeTableRow> rows = new ArrayList<>();
        m_treeTableModel = new SubcoreTreeTableModel(rows); //The column header labels are created in SubcoreTreeTableModel.getColumnName().
        setModel(m_treeTableModel);
    }

    @Override
    protected SortableTable createTable() {
        // The anonymous subclass picks renderer, editor and tooltip per cell from the parameter
        // stored in that row and column, and hands resizing decisions back to the panel.
        m_treeTable = new HTreeTable(getResource()) {

            @Override
            public TableCellRenderer getCellRenderer(int row, int column) {
                // Converts the view column to the model column and then through any wrapping
                // models to the column of m_treeTableModel, so the XML column type still matches
                // after columns are moved, hidden or sorted.
                int actualColumn = TableModelWrapperUtils.getActualColumnAt(m_treeTable.getModel(), m_treeTable
                        .convertColumnIndexToModel(column), m_treeTableModel);
                Object cell = getRowAt(row);
                if (cell instanceof SubcoreTreeTableRow) {
                    SubcoreTreeTableRow guiParamRow = (SubcoreTreeTableRow) cell;
                    // Null when the cell holds no parameter, such as a name or static text, in
                    // which case the default renderer is used.
                    SubcoreGuiParameter guiParam = guiParamRow.getGuiParamAt(actualColumn);
                    if (guiParam != null) {
                        if (m_treeTableModel instanceof SubcoreTreeTableModel) {
                            SubcoreTreeTableModel SubcoreTreeTableModel = (SubcoreTreeTableModel) m_treeTableModel;
                            String colType = SubcoreTreeTableModel.getColumnComponentType(actualColumn);
                            // The column type overrides the parameter's own type: "iocombo" and
                            // "combo" apply only when the parameter has range values, and any
                            // other type, including an empty one, leaves it unchanged.
                            if (colType.equals("text")) {
                                guiParam.setParamType(SubcoreGuiParameter.ParamType.TEXTFIELD);
                            } else if (colType.equals("iocombo") && guiParam.getRange().size() > 0) {
                                guiParam.setParamType(SubcoreGuiParameter.ParamType.IO_CONFIG);
                            } else if (colType.equals("combo") && guiParam.getRange().size() > 0) {
                                guiParam.setParamType(SubcoreGuiParameter.ParamType.COMBOBOX);
                            } else if (colType.equals("checkbox")) {
                                guiParam.setParamType(SubcoreGuiParameter.ParamType.CHECKBOX);
                            }
                        }
                        // A new renderer wrapper is built on every call and bound to this one
                        // parameter.
                        SubcoreTableCellRenderer cellRenderer = new SubcoreTableCellRenderer(guiParam);
                        return cellRenderer.getCellRenderer(actualColumn);
                    }
                }
                return super.getCellRenderer(row, column);
            }

            @Override
            public TableCellEditor getCellEditor(int rowIndex, int columnIndex) {
                int actualColumn = TableModelWrapperUtils.getActualColumnAt(m_treeTable.getModel(), m_treeTable
                        .convertColumnIndexToModel(columnIndex), m_treeTableModel);
                Object cell = getRowAt(rowIndex);
                if (cell instanceof SubcoreTreeTableRow) {
                    SubcoreTreeTableRow theRow = (SubcoreTreeTableRow) cell;
                    SubcoreGuiParameter guiParam = theRow.getGuiParamAt(actualColumn);
                    if (guiParam != null) {
                        // Same type assignment as the renderer, so an editor gets the right
                        // parameter type even if that cell was never rendered.
                        if (m_treeTableModel instanceof SubcoreTreeTableModel) {
                            SubcoreTreeTableModel SubcoreTreeTableModel = (SubcoreTreeTableModel) m_treeTableModel;
                            String colType = SubcoreTreeTableModel.getColumnComponentType(actualColumn);
                            if (colType.equals("text")) {
                                guiParam.setParamType(SubcoreGuiParameter.ParamType.TEXTFIELD);
                            } else if (colType.equals("iocombo") && guiParam.getRange().size() > 0) {
                                guiParam.setParamType(SubcoreGuiParameter.ParamType.IO_CONFIG);
                            } else if (colType.equals("combo") && guiParam.getRange().size() > 0) {
                                guiParam.setParamType(SubcoreGuiParameter.ParamType.COMBOBOX);
                            } else if (colType.equals("checkbox")) {
                                guiParam.setParamType(SubcoreGuiParameter.ParamType.CHECKBOX);
                            }
                        }
                        SubcoreTableCellEditor cellEditor = new SubcoreTableCellEditor(guiParam);
                        return cellEditor.getCellEditor();
                    }
                }
                return super.getCellEditor(rowIndex, columnIndex);
            }

            @Override
            public String getToolTipText(MouseEvent e) {
                int col = columnAtPoint(e.getPoint());
                int row = rowAtPoint(e.getPoint());
                Row treeRow = getRowAt(row);
                if (treeRow instanceof SubcoreTreeTableRow) {
                    int actualColumn = TableModelWrapperUtils.getActualColumnAt(m_treeTable.getModel(),
                            m_treeTable.convertColumnIndexToModel(col), m_treeTableModel);
                    SubcoreTreeTableRow theRow = (SubcoreTreeTableRow) treeRow;
                    SubcoreGuiParameter guiParam = theRow.getGuiParamAt(actualColumn);
                    if (guiParam != null) {
                        if (guiParam.hasError()) {
                            return guiParam.getErrorMsg();
                        } else {
                            SubcoreTreeTableModel treeModel = (SubcoreTreeTableModel) m_treeTableModel;
                            if (treeModel.isRangeColumn(actualColumn)) {
                                return getRangeTooltip(treeRow, guiParam);
                            } else {
                                if (Strings.isValid(guiParam.getTooltip())) {
                                    return guiParam.getTooltip();
                                } else {
                                    return guiParam.getName();
                                }
                            }
                        }
                    }
                }
                return super.getToolTipText(e);
            }

            private String getRangeTooltip(Row treeRow, SubcoreGuiParameter guiParam) {
                // Example: a parameter ending in "CTRL_FREQMHZ" on row "X" gives "Range for
                // requested frequency of X (MHz)"; any other gives "<name> range".
                if (guiParam.getName().endsWith("CTRL_FREQMHZ")) {
                    return "Range for requested frequency of " + ((SubcoreTreeTableRow) treeRow).getName() + " (MHz)";
                }

                return guiParam.getName() + " range";
            }


            // The autoResized() and resizeColumnsWhenComponentResized() methods
            // delegate to the panel so subclasses can control column resizing.
            //

            @Override
            public void autoResized() {
                tableAutoResized();
            }

            @Override
            public boolean resizeColumnsWhenComponentResized() {
                return tableResizeColumnsWhenComponentResized();
            }
        };

        return m_treeTable;
    }

    /**
     * Hook with no default behaviour, called when the table auto-resizes.
     */
    protected void tableAutoResized() {
    }

    /**
     * Default lets columns resize with the component; subclasses can return false.
     */
    protected boolean tableResizeColumnsWhenComponentResized() {
        return true;
    }

    @Override
    public void clearTable() {
        if (m_treeTableModel.getRowCount() > 0) {
            m_treeTableModel.clear();
            clearObjectMap();
        }
    }

    /**
     * A null parent attaches top-level rows to the model root.
     */
    protected void createRows() {
        addAllRows(m_xmlRoot, (HTreeTableRow) null);
    }

    /**
     * A row that fails canAddRow is skipped together with its whole subtree. Rows with cells
     * become data rows, and rows without cells become folders, except the XML root, which adds
     * nothing so its children land at top level.
     */
    protected void addAllRows(SubcoreXmlTreeRow xmlRow, HTreeTableRow parentRow) {
        HTreeTableRow currentRow = null;

        if (canAddRow(xmlRow)) {
            if (xmlRow.hasCells()) {
                HashMap<Integer, Object> rowDataMap = new HashMap<>();
                for (Integer cell : xmlRow.getCells().keySet()) {
                    Object cellData = xmlRow.getCells().get(cell);
                    if (cellData instanceof SubcoreParamCell) {
                        String paramName = ((SubcoreParamCell)cellData).getName();
                        SubcoreGuiParameter.SubcoreIPType iptype = ((SubcoreParamCell)cellData).getIpType();
                        // A parameter that cannot be resolved leaves its column out of the row
                        // map, so that cell shows no parameter.
                        SubcoreGuiParameter parameter = getParam(paramName, iptype);
                        if (parameter != null) {
                            rowDataMap.put(cell, parameter);
                        }
                    } else {
                        rowDataMap.put(cell, cellData);
                    }
                }
                SubcoreTreeTableRowData rowData = new SubcoreTreeTableRowData(xmlRow.getName(), rowDataMap);
                currentRow = addChildRow(rowData, parentRow);
            } else {
                // Add a folder
                if (xmlRow.getParent() != null) {
                    IPFolder f = new IPFolder(xmlRow.getName());
                    currentRow = addFolder(f, parentRow);
                }
            }

            // add all children to the current row
            for (int ch = 0; ch < xmlRow.getChildren().size(); ch++) {
                addAllRows(xmlRow.getChildren().get(ch), currentRow);
            }
        }
    }

    /**
     * All driving conditions are combined with AND and compared case-insensitively; unrecognised
     * condition strings are ignored. Example: "equals" with value "true" passes when the actual
     * value is "TRUE". A disabled driving parameter rejects the row whatever its value, and that
     * early return stops later names of the same row from being recorded.
     */
    private boolean canAddRow(SubcoreXmlTreeRow xmlTreeRow) {
        if (xmlTreeRow == null) {
            return false;
        }
        boolean canAdd = true;
        if (xmlTreeRow.hasDrivingParams()) {
            ArrayList<SubcoreXmlTreeRow.DrivingParam> drivingParamValues = xmlTreeRow.getDrivingParams();
            for (SubcoreXmlTreeRow.DrivingParam param : drivingParamValues) {
                String drivingParam = param.getParamName();
                String drivingValue = param.getParamValue();
                String drivingCondition = param.getCondition();
                // Recorded before any check so a later change to this parameter triggers a rebuild
                // even when the row is currently hidden.
                m_drivingParams.add(drivingParam);
                SubcoreGuiParameter.SubcoreIPType iptype = xmlTreeRow.getIpType();
                if (checkParamEnablementToAddRows() && !isParamEnabled(drivingParam, iptype)) {
                    return false;
                }
                // An empty string when no model exists for the row's IP type, so "equals" fails
                // unless the expected value is empty, and "notequals" passes.
                String actualValue = getDrivingParamValue(drivingParam, iptype);

                if (drivingCondition.equalsIgnoreCase("equals")) {
                    canAdd = canAdd && actualValue.equalsIgnoreCase(drivingValue);
                } else if (drivingCondition.equalsIgnoreCase("notequals")) {
                    canAdd = canAdd && !actualValue.equalsIgnoreCase(drivingValue);
                }
            }
            //If any driving param condition is not met, do not add the row to the table.
            if (!canAdd) {
                return false;
            }
        }
        return canAdd;
    }

    /**
     * Subclasses can substitute another value; the default reads the live parameter value.
     */
    protected String getDrivingParamValue(String drivingParam, SubcoreGuiParameter.SubcoreIPType ipType) {
        return getParamValue(drivingParam, ipType);
    }

    /**
     * Dispatches on IP type as getParamValue does; returns false when no model is registered for
     * the type.
     */
    protected boolean isParamEnabled(String paramName, SubcoreGuiParameter.SubcoreIPType ipType) {
        Object model = m_ipModels.get(ipType);
        if (model != null) {
            if (ipType == SubcoreGuiParameter.SubcoreIPType.PS) {
                return ((PsPmcDrcModel)model).getParamEnabled(paramName);
            } else if (ipType == SubcoreGuiParameter.SubcoreIPType.MMI
                    || ipType == SubcoreGuiParameter.SubcoreIPType.SEIO
                    || ipType == SubcoreGuiParameter.SubcoreIPType.CPM6) {
                return (((SubcoreCustomizerModel) model).getCustomizer().getComponent().getUserParam(paramName).getEnabled());
            } else {
                HACGCUserParameter userParameter = getUserParam(paramName, (HACGCJModel)model);
                return userParameter.getEnabled();
            }
        }
        return false;
    }

    private String getParamValue(String paramName) {
        return getParamValue(paramName, SubcoreGuiParameter.SubcoreIPType.PS);
    }

    /**
     * Returns an empty string when the map has no model for the IP type.
     */
    private String getParamValue(String paramName, SubcoreGuiParameter.SubcoreIPType ipType) {
        Object model = m_ipModels.get(ipType);
        if (model != null) {
            if (ipType == SubcoreGuiParameter.SubcoreIPType.PS) {
                return ((PsPmcDrcModel)model).getParamValue(paramName);
            } else if (ipType == SubcoreGuiParameter.SubcoreIPType.MMI
                    || ipType == SubcoreGuiParameter.SubcoreIPType.SEIO
                    || ipType == SubcoreGuiParameter.SubcoreIPType.CPM6) {
                return (((SubcoreCustomizerModel) model).getParamValue(paramName));
            } else {
                return ((HACGCJModel)model).getParamValue(paramName);
            }
        }
        return "";
    }

    private HACGCUserParameter getUserParam(String paramName, HACGCJModel model) {
        return model.getCustomizer().getComponent().getUserParam(paramName);
    }

    // Provides subclasses of SubcoreTreeTablePanel the opportunity to turn off
    // test of param enablement during createRows() processing
    protected boolean checkParamEnablementToAddRows() {
        return true;
    }

    /**
     * Returned so addAllRows can attach the XML children beneath it.
     */
    protected HTreeTableRow addChildRow(SubcoreTreeTableRowData data, HTreeTableRow parent) {
        SubcoreTreeTableRow row = new SubcoreTreeTableRow(data, m_treeTableModel);
        addRow(parent, row);
        return row;
    }

    /**
     * Replaces the selection with the first model row containing the parameter's name; when none
     * matches the selection is left unchanged.
     */
    public void selectRow(PsPmcGuiParameter guiParameter) {
        List<SubcoreTreeTableRow> treeRows = m_treeTableModel.getRows();

        for (SubcoreTreeTableRow treeRow : treeRows)  {
            if (treeRow.containsParameter(guiParameter.getName())) {
                m_treeTable.clearSelection();
                m_treeTable.addSelectedRow(treeRow);
                break;
            }
        }
    }

    /**
     * Empty hook with no default behaviour.
     */
    public void updateRowCells() {
    }

    protected HTreeTableRow addFolder(IPFolder folder, HTreeTableRow parent) {
        SubcoreTreeTableRow row = new SubcoreTreeTableRow(folder, m_treeTableModel);
        addRow(parent, row);
        return row;
    }

    /**
     * PS lookup with no explicit parameter type.
     */
    public SubcoreGuiParameter getParam(String paramName) {
        return getParam(paramName, (SubcoreGuiParameter.ParamType) null);
    }

    /**
     * Cache first; otherwise creates a PS parameter only when a PS model exists, and returns null
     * without caching when it does not. The page listener is attached once at creation, and only
     * when hard refresh is enabled.
     */
    protected SubcoreGuiParameter getParam(String paramName, SubcoreGuiParameter.ParamType paramType) {
        SubcoreGuiParameter parameter = null;

        if (m_paramMap.containsKey(paramName)) {
            parameter = m_paramMap.get(paramName);
        } else {
            PsPmcDrcModel drcModel = getDrcModel();
            if (drcModel != null) {
                parameter = new PsPmcGuiParameter(drcModel, paramName, paramType);
                m_paramMap.put(paramName, parameter);
                if (ParamMgr.isEnablePsGuiHardRefresh()) {
                    parameter.addParamValueChangeListener(m_page);
                }
            }
        }

        return parameter;
    }

    /**
     * PS goes through the PS path; every other type goes through the model-based lookup below.
     */
    public SubcoreGuiParameter getParam(String paramName, SubcoreGuiParameter.SubcoreIPType ipType) {
        if (ipType == SubcoreGuiParameter.SubcoreIPType.PS) {
            return getParam(paramName);
        } else {
            return getParam(paramName, null, ipType);
        }
    }


    /**
     * The class of the stored model decides the parameter class; the customizer-based parameter
     * also receives the HIP model and the whole model map. Any other model or none gives null,
     * which is not cached.
     */
    protected SubcoreGuiParameter getParam(String paramName, SubcoreGuiParameter.ParamType paramType, SubcoreGuiParameter.SubcoreIPType subcoreIpType) {
        SubcoreGuiParameter parameter = null;

        if (m_paramMap.containsKey(paramName)) {
            parameter = m_paramMap.get(paramName);
        } else {
            Object model = m_ipModels.get(subcoreIpType);
            if (model instanceof SubcoreCustomizerModel) {
                parameter = new SubcoreXguiParameter((SubcoreCustomizerModel)model, paramName,
                        paramType, subcoreIpType, m_hipModel, m_ipModels);
            } else if (model instanceof PsPmcDrcModel) {
                parameter = new PsPmcGuiParameter((PsPmcDrcModel)model, paramName, paramType);
            }
            if (parameter != null) {
                m_paramMap.put(paramName, parameter);
                if (ParamMgr.isEnablePsGuiHardRefresh()) {
                    parameter.addParamValueChangeListener(m_page);
                }
            }
        }

        return parameter;
    }

    @Override
    public SubcoreGuiParameter getSubcoreGuiParam(String paramName) {
        if (m_paramMap.containsKey(paramName)) {
            return m_paramMap.get(paramName);
        }
        return null;
    }

    @Override
    public PerseusComponentCollection getActualComponentsForParam(final String paramName) {
        PerseusComponentCollection components = new PerseusComponentCollection();
        m_treeTable.expandAll();

        for (int row = 0; row < m_treeTable.getRowCount(); row++) {
            for (int col = 0; col < m_treeTable.getColumnCount(); col++) {
                Row rowAt = m_treeTable.getRowAt(row);
                if (rowAt instanceof SubcoreTreeTableRow) {
                    int actualColumn = TableModelWrapperUtils.getActualColumnAt(m_treeTable.getModel(),
                            m_treeTable.convertColumnIndexToModel(col), m_treeTableModel);
                    SubcoreGuiParameter guiParam = ((SubcoreTreeTableRow) rowAt).getGuiParamAt(actualColumn);
                    if (guiParam != null && guiParam.getName().equals(paramName)) {
                        TableCellRenderer cellRenderer = m_treeTable.getCellRenderer(row, col);
                        if (cellRenderer != null) {
                            Component tableCellRendererComponent = cellRenderer.getTableCellRendererComponent(m_treeTable,
                                    ((SubcoreTreeTableRow) rowAt).getRowValueAt(actualColumn), false, false, row, col);
                            if (tableCellRendererComponent != null && tableCellRendererComponent instanceof JComponent) {
                                components.add((JComponent)tableCellRendererComponent, ComponentType.CELLRENDERER);
                            }
                        }
                        TableCellEditor cellEditor = m_treeTable.getCellEditor(row, col);
                        if (cellEditor != null) {
                            Component tableCellEditorComponent = cellEditor.getTableCellEditorComponent(m_treeTable,
                                    ((SubcoreTreeTableRow) rowAt).getRowValueAt(actualColumn), false, row, col);
                            if (tableCellEditorComponent != null && tableCellEditorComponent instanceof JComponent) {
                                components.add((JComponent)tableCellEditorComponent, ComponentType.CELLEDITOR);
                            }
                        }
                    }
                }
            }
        }
        return components;
    }

    @Override
    public void refreshParams() {
        for (SubcoreGuiParameter parameter : m_paramMap.values()) {
            parameter.refreshParam();
        }
        refreshModel();
    }

    @Override
    public void refreshParams(ArrayList<String> params) {
       refreshParams(params, false);
    }

    /**
     * Rows are rebuilt only when forced or when any listed name is a driving parameter. Example:
     * ["A","B"] where B controls row visibility refreshes both and rebuilds; names that are not
     * cached are not refreshed but can still trigger the rebuild.
     */
    public void refreshParams(ArrayList<String> params, boolean refreshModel) {
        for (String param : params) {
            if (m_drivingParams.size() > 0 && !refreshModel) {
                if (m_drivingParams.contains(param)) {
                    refreshModel = true;
                }
            }
            if (m_paramMap.containsKey(param)) {
                m_paramMap.get(param).refreshParam();
            }
        }

        if (refreshModel) {
            refreshModel();
        }
    }

    /**
     * Expanded state is saved before clearing and restored after rebuilding because new row
     * objects replace the old ones. Example: 12 rows before and 10 after sets the flag; the same
     * count with different rows leaves it false.
     */
    private void refreshModel() {
        this.m_rowsModified = false;
        int prevRowCount = m_treeTableModel.getRowCount(true);
        saveExpandedState();
        clearTable();
        createRows();
        restoreExpandedState();
        int currentRowCount = m_treeTableModel.getRowCount(true);
        if (currentRowCount != prevRowCount) {
            this.m_rowsModified = true;
        }
    }

    @Override
    protected void initPopup(JPopupMenu p) {
    }

    @Override
    public Icon getIconForObject(Selectable obj) {
        return null;
    }

    public SubcoreXmlTreeRow getXmlRoot() {
        return m_xmlRoot;
    }

    public boolean areRowsModified() {
        return m_rowsModified;
    }

    /**
     * Returns null when the map lacks a PS entry.
     */
    public PsPmcDrcModel getDrcModel() {
        if (m_ipModels != null && m_ipModels.containsKey(SubcoreGuiParameter.SubcoreIPType.PS)) {
            return (PsPmcDrcModel) m_ipModels.get(SubcoreGuiParameter.SubcoreIPType.PS);
        }
        return null;
    }

    /**
     * SEIO is checked before MMI, so a map holding both reports SEIO; maps with only PS or CPM6
     * give null. The result only picks the XML subfolder.
     */
    public SubcoreGuiParameter.SubcoreIPType getipType() {
        if (m_ipModels != null && m_ipModels.containsKey(SubcoreGuiParameter.SubcoreIPType.SEIO)) {
            return SubcoreGuiParameter.SubcoreIPType.SEIO;
        }
        if (m_ipModels != null && m_ipModels.containsKey(SubcoreGuiParameter.SubcoreIPType.MMI)) {
            return SubcoreGuiParameter.SubcoreIPType.MMI;
        }
        return null;
    }

    @Override
    public boolean hasErrors() {
        for (SubcoreGuiParameter parameter : m_paramMap.values()) {
            if (parameter.hasError()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public HashSet<String> getErrorMessages() {
        HashSet<String> errorMessages =  new HashSet();
        for (SubcoreGuiParameter parameter : m_paramMap.values()) {
            if (parameter.hasError()) {
                errorMessages.add(parameter.getErrorMsg());
            }
        }
        return errorMessages;
    }

    @Override
    public HashSet<SubcoreGuiParameter> getAllParams() {
        HashSet<SubcoreGuiParameter> params = new HashSet();
        for (SubcoreGuiParameter param : m_paramMap.values()) {
            params.add(param);
        }
        return params;
    }

    public String getXmlFileName() {
        return m_xmlFileName;
    }


    /**
     * Inner model that reads the panel's m_columns for column names, types, range flags and
     * widths. It allows headers to wrap to two lines and can mark one column with a checkbox icon
     * header.
     */
    public class SubcoreTreeTableModel extends HTreeTableModel implements HeaderLineWrapModel, ColumnWidthTableModel {

        /**
         * -1 means no checkbox column, so getHeaderStyleAt gives null for every column until
         * setCheckBoxColumn is called.
         */
        private int m_checkBoxColumn = -1;
        private CellStyle m_iconStyle;

        public SubcoreTreeTableModel(ArrayList rows) {
            super(rows);
        }

        private void createIconStyle() {
            m_iconStyle = new CellStyle();
            m_iconStyle.setHorizontalAlignment(SwingConstants.CENTER);
            m_iconStyle.setVerticalAlignment(SwingConstants.CENTER);
            m_iconStyle.setIcon(new CheckBoxIcon());
            m_iconStyle.setText("");
        }

        @Override
        public int getColumnCount() {
            // Zero columns when no XML file was read, leaving an empty table.
            if (m_columns != null) {
                return m_columns.size();
            } else {
                return 0;
            }
        }

        @Override
        public String getColumnName(int col) {
            if (m_columns != null) {
                return m_columns.get(col).getColName();
            }
            return "";
        }

        public String getColumnComponentType(int col) {
            // An empty string for an unset type, which matches none of the types the renderer and
            // editor test.
            if (m_columns != null && Strings.isValid(m_columns.get(col).getColType())) {
                return m_columns.get(col).getColType();
            }
            return "";
        }

        public boolean isRangeColumn(int col) {
            if (m_columns != null) {
                return m_columns.get(col).isRangeType();
            }
            return false;
        }

        @Override
        public Class getColumnClass(int col) {
            return String.class;
        }


    /**
     * Column headers get up to two text lines.
     */
    public int getPreferredRows(int columnIndex) {
        return 2;
    }

    @Override
    public int getMaximumRows(int columnIndex) {
        return 2;
    }

    @Override
        public CellStyle getHeaderStyleAt(int rowIndex, int actualColumnIndex) {
            return m_checkBoxColumn == actualColumnIndex ? m_iconStyle : null;
        }

        @Override
        public boolean isHeaderStyleOn() {
            return true;
        }

        /**
         * The style is built before the index is stored, so a matching column never sees a null
         * style; a later call moves the icon to the new column.
         */
        public void setCheckBoxColumn(int column) {
            createIconStyle();
            m_checkBoxColumn = column;
        }

        /**
         * Minimum and maximum rows and widths return -1, while the preferred width comes from the
         * XML column size.
         */
        public int getMinimumRows(int columnIndex) {
            return -1;
        }

        public int getMinimumWidth(int columnIndex) {
            return -1;
        }

        /**
         * Width as given for that column in the XML file.
         */
        public int getPreferredWidth(int columnIndex) {
                    return (m_columns.get(columnIndex)).getColSize();
        }

        public int getMaximumWidth(int columnIndex) {
            return -1;
        }

        /**
         * Same lookup as the panel's getDrcModel, reading the enclosing panel's map.
         */
        public PsPmcDrcModel getDrcModel() {
            if (m_ipModels != null && m_ipModels.containsKey(SubcoreGuiParameter.SubcoreIPType.PS)) {
                return (PsPmcDrcModel) m_ipModels.get(SubcoreGuiParameter.SubcoreIPType.PS);
            }
            return null;
        }
    }
}
