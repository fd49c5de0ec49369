/*
 * Walks a page's Swing component tree and records each component whose class appears in
 * SubcoreGuiJsonUtils.SUPPORTED_COMPONENT_TYPES in an insertion-ordered map under a generated id,
 * then turns that map into nested JSON and writes it to a file. processUIComponentTree fills the
 * map and getUIStructureAsJson reads only the map, so the first must run before the second; each
 * traversal clears the map first. While a table is being registered, its cells are written to a
 * separate JSON file and only that file's name is kept in the entry. A component's parent is its
 * nearest registered ancestor, and components placed in a tabbed pane take the tab title as their
 * label.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.components.PsPmcCardViewContainer;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiComponent;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.components.SubcoreRadioGroup;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTableModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.Strings;
import ui.utils.grid.ColumnInfoMgr;
import ui.utils.swing.ComponentFinder;
import ui.utils.swing.border.HTitledBorder;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.titled.TitledGridPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;

public class SubcoreGuiJsonExporter {
    /**
     * Keyed by generated id; registration order is kept, which fixes the order of top-level nodes
     * and of each children array in the exported JSON. Lookups by component are linear scans over
     * the values.
     */
    private LinkedHashMap<String, SubcoreGuiComponentInfo> m_uiComponents = 
            new LinkedHashMap<>();

    /**
     * Starts true, so the tree dump and every logJsonDebug message print until
     * setDebugLogging(false) is called.
     */
    private boolean m_enableDebugLogging = true;

    /**
     * Supplies the page name for the JSON and the logs, and is passed to SubcoreGuiJsonUtils to
     * derive output file paths.
     */
    private SubcoreBasePage m_page;
    public SubcoreGuiJsonExporter (SubcoreBasePage page) {
        m_page = page;
    }
    public void exportUIStructureToJsonFile(JComponent component, boolean isExportedFromImportedJson) {
        // A null root writes nothing and leaves any previous map contents untouched.
        if (component == null) {
            return;
        }

        // The target path depends on the page and on whether the UI was itself built from imported
        // JSON.
        String defaultPath = SubcoreGuiJsonUtils.getJsonFilePath(m_page, isExportedFromImportedJson);
        exportUIStructureToJsonFile(component, defaultPath, isExportedFromImportedJson);
    }

    /**
     * Extract UI structure and save to JSON file
     *
     * @param component The component to analyze
     * @param outputFilePath The path to save the JSON file
     */
    public void exportUIStructureToJsonFile(JComponent component, String outputFilePath, boolean isExportedFromImportedJson) {
        // Process the UI component tree
        processUIComponentTree(component, isExportedFromImportedJson);

        // Get the JSON
        try {
            // getUIStructureAsJson returns "{}" when serialization fails, so a file is still
            // written in that case.
            String jsonContent = getUIStructureAsJson();

            // Write to file
            File file = new File(outputFilePath);
            // The file is only created when missing; the FileWriter below truncates and overwrites
            // an existing file.
            if (!file.exists()) {
                // Create directories if needed
                File parentDir = file.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    // The mkdirs result is not checked; if directories cannot be created, the
                    // FileWriter throws and the catch below handles it.
                    parentDir.mkdirs();
                }
                file.createNewFile();
            }

            try (FileWriter writer = new FileWriter(file)) {
                writer.write(jsonContent);
            }
        } catch (Exception e) {
            // Failures are only printed; the caller gets no signal that the export did not happen.
            e.printStackTrace();
        }
    }

    public void printComponentTree(JComponent rootComponent) {
        printComponentRecursively(rootComponent, 0);
    }

    /**
     * Debug dump of the tree, two spaces of indent per depth level, printed through logJsonDebug.
     */
    public void printComponentRecursively(JComponent component, int level) {
        if (component == null) {
            return;
        }

        String indent = "  ".repeat(level);
        logJsonDebug(indent + "Component: " + component.getClass().getSimpleName());

        if (component instanceof Container) {
            for (Component child : component.getComponents()) {
                // Children that are not JComponents, and their whole subtrees, are left out of the
                // dump.
                if (child instanceof JComponent) {
                    printComponentRecursively((JComponent) child, level + 1);
                }
            }
        }
    }
    /**
     * Process the UI component tree and build the component map
     */
    public void processUIComponentTree(JComponent rootComponent, boolean isExportedFromImportedJson) {
        // Debug log to print component tree

        if (m_enableDebugLogging) {
            // The dump runs before the map is cleared and does not depend on registration.
            printComponentTree(rootComponent);
        }

        // Without clearing, checkIfAlreadyRegistered would match components from an earlier run
        // and reuse their stale ids and properties.
        clearComponentTracking();
        // If the root's class is not supported, rootId is null and its registered descendants have
        // no parent, so they become top-level nodes.
        String rootId = registerRootComponentIfNeeded(rootComponent, isExportedFromImportedJson);
        // The walk starts at the root itself again; processComponent finds it already registered
        // and returns, then its children are visited.
        processAllChildComponents(rootComponent, rootId, isExportedFromImportedJson);

    }

    private void clearComponentTracking() {
        m_uiComponents.clear();
    }

    private String registerRootComponentIfNeeded(JComponent rootComponent, boolean isExportedFromImportedJson) {
        if (shouldProcessComponent(rootComponent)) {
            // The root is the only component registered with isLastComp true and grid (0,0); every
            // other one goes through processComponent with false.
            return registerUIComponent(rootComponent, 0, 0, true, isExportedFromImportedJson);
        }
        return null;
    }


    private void processAllChildComponents(JComponent rootComponent, 
                                           String rootId, boolean isExportedFromImportedJson) {
        processComponentRecursively(rootComponent, rootId, isExportedFromImportedJson);
    }


    /**
     * Register a UI component and assign it an ID and grid position
     *
     * @param component The component to register
     * @param gridX X position in grid
     * @param gridY Y position in grid
     * @return Unique component ID
     */
    public String registerUIComponent(JComponent component, 
                                      int gridX, int gridY, boolean isLastComp, boolean isExportedFromImportedJson) {
        // Registration is idempotent per component instance: a repeat call returns the first id
        // and does not update the stored grid position or properties.
        String existingId = getRegisteredComponentId(component);
        if (existingId != null) {
            return existingId;
        }

        String id = createUniqueComponentId(component, gridX, gridY);
        SubcoreGuiComponentInfo entry = buildComponentInfo(component, id, gridX, gridY, isLastComp);
        // Runs after the info is built because it can overwrite the label and the grid position,
        // and for tables it writes a file as a side effect.
        addSpecialComponentProperties(component, entry, isExportedFromImportedJson);
        // Stored under the id computed before the special properties, so the id keeps the original
        // grid position even if gridX/gridY were replaced.
        storeComponentInfo(entry);

        return id;
    }

    private String getRegisteredComponentId(JComponent component) {
        return checkIfAlreadyRegistered(component);
    }

    private String createUniqueComponentId(JComponent component, int gridX, int gridY) {
        return generateUniqueComponentId(component, gridX, gridY);
    }

    private SubcoreGuiComponentInfo buildComponentInfo(JComponent component, String id, int gridX, int gridY, boolean isLastComp) {
        return createComponentInfo(component, id, gridX, gridY, isLastComp);
    }

    private void addSpecialComponentProperties(JComponent component, SubcoreGuiComponentInfo entry, boolean isExportedFromImportedJson) {
        extractSpecialProperties(component, entry, isExportedFromImportedJson);
    }

    private void storeComponentInfo(SubcoreGuiComponentInfo entry) {
        m_uiComponents.put(entry.id, entry);
    }

    private String checkIfAlreadyRegistered(JComponent component) {
        // Matches by reference identity, not equals; each registration therefore costs a scan of
        // all entries so far.
        for (Map.Entry<String, SubcoreGuiComponentInfo> entry : m_uiComponents.entrySet()) {
            if (entry.getValue().component == component) {
                return entry.getKey();
            }
        }
        return null;
    }

    private String generateUniqueComponentId(JComponent component, int gridX, int gridY) {
        String baseId = getComponentType(component);
        // Example: a component of type TABBEDPANE at grid (2,3) gets "TABBEDPANE_2_3"; a second
        // one at the same position gets "TABBEDPANE_2_3_1", a third "TABBEDPANE_2_3_2".
        String id = baseId + "_" + gridX + "_" + gridY;

        int counter = 1;
        String tempId = id;

        while (m_uiComponents.containsKey(tempId)) {
            tempId = id + "_" + counter++;
        }

        return tempId;
    }

    /**
     * Inverse of the id scheme: the text before the first underscore is matched case-insensitively
     * against the type values, so "tabbedpane_0_1" yields "TABBEDPANE". Only type values without
     * an underscore can be recovered this way.
     */
    public static String extractComponentTypeFromId(String componentId) {
        if (!Strings.isValid(componentId)) {
            return "UNKNOWN";
        }
        int underscoreIndex = componentId.indexOf('_');
        String rawType;
        // An id starting with '_' (index 0) or with no underscore is compared as a whole.
        if (underscoreIndex > 0) {
            rawType = componentId.substring(0, underscoreIndex);
        } else {
            rawType = componentId;
        }
        for (String type : SubcoreGuiJsonUtils.SUPPORTED_COMPONENT_TYPES.values()) {
            if (type.equalsIgnoreCase(rawType)) {
                return type;
            }
        }
        // Never returns null: invalid input and unmatched prefixes both yield "UNKNOWN".
        return "UNKNOWN";
    }

    private SubcoreGuiComponentInfo createComponentInfo(JComponent component,
                                                        String id, int gridX, int gridY, boolean isLastComp) {
        SubcoreGuiComponentInfo entry = new SubcoreGuiComponentInfo();
        entry.id = id;
        entry.component = component;
        entry.gridX = gridX;
        entry.gridY = gridY;
        entry.isLastComp = isLastComp;
        // The type is derived again from the component rather than parsed from the id, so a
        // componentType client property is honored here as well.
        entry.type = getComponentType(component);
        entry.className = component.getClass().getSimpleName();
        return entry;
    }

    private void extractSpecialProperties(JComponent component, 
                                          SubcoreGuiComponentInfo entry, 
                                          boolean isExportedFromImportedJson) {
        // Order matters: a titled-border label set here is replaced by a "labelText" client
        // property in extractLabelProperties, and by a tab title later in
        // registerComponentWithParent.
        extractPanelTitle(component, entry);
        extracTreeTableJsonFileName(component, entry);
        // For tables this writes the cell data to its own file during registration, before the
        // main JSON exists.
        extractTableStructure(component, entry, isExportedFromImportedJson);
        entry.paramName = extractParamName(component);
        entry.subcore = extractSubcoreType(component);
        entry.tooltip = component.getToolTipText();
        extractLabelProperties(component, entry);
    }

    private void extracTreeTableJsonFileName(JComponent component, 
                                             SubcoreGuiComponentInfo entry) 
    {

        if (component instanceof  SubcoreTreeTablePanel) {
            SubcoreTreeTablePanel treeTable = (SubcoreTreeTablePanel) component;
            // Tree tables record the name returned by getXmlFileName in the jsonFileName field.
            entry.jsonFileName = treeTable.getXmlFileName();
        }

    }
    private void extractTabTitle(JComponent component, 
                                 SubcoreGuiComponentInfo entry, 
                                 String parentId) {
        // The parent's type comes from its id prefix, so this only acts when the nearest
        // registered ancestor's id starts with the TABBEDPANE type.
        final String parentType = extractComponentTypeFromId(parentId);
        if (parentType != null && parentType.equals("TABBEDPANE")) {
            // Find the tab parent by traversing up the component hierarchy
            Component parent = component.getParent();
            JComponent childComponent = component; // Track the child while traversing
            
            // Keep track of the component we're looking for as we traverse up
            while (parent != null && !(parent instanceof HTabbedPane)) {
                // Climbs until an HTabbedPane, remembering the last JComponent passed, which is
                // the tab content the pane indexes. Example: a field inside a panel shown in tab 2
                // ends with childComponent being that panel, and indexOfComponent returns 2.
                if (parent instanceof JComponent) {
                    childComponent = (JComponent)parent;
                }
                parent = parent.getParent();
            }
            
            // Check if we found a tabbed pane
            if (!(parent instanceof HTabbedPane)) {
                // Reaching the top of the hierarchy without a tabbed pane leaves the entry
                // unchanged.
                return;
            }
            
            HTabbedPane tabbedPane = (HTabbedPane) parent;
            int tabIndex = tabbedPane.indexOfComponent(childComponent);
            
            // indexOfComponent gives -1 when the climbed component is not one of the pane's tab
            // contents.
            if (tabIndex < 0) {
                return;
            }
            
            // Now we have the component inside a tab, get the tab title
            String tabTitle = tabbedPane.getTitleAt(tabIndex);
            if (Strings.isValid(tabTitle)) {
                // Any label set earlier, from a titled border or a "labelText" property, is
                // replaced by the tab title.
                entry.label = tabTitle; // Use tab title as label
                // Set type to TAB if it's a panel in a tab
                if (entry.type.equals("GRID") || entry.type.equals("PANEL")) {
                    // Only GRID and PANEL entries become TAB; other types keep their type, and the
                    // id keeps its original prefix either way.
                    entry.type = "TAB";
                }
            }
            
        }
    }
    
    private void extractPanelTitle(JComponent component,
                                   SubcoreGuiComponentInfo entry) {
        // Handle TitledGridPanel title
        if (component instanceof TitledGridPanel) {
            TitledGridPanel gridPanel = (TitledGridPanel) component;
            // The label is only taken when the border is an HTitledBorder; other borders leave it
            // null.
            if (gridPanel.getBorder() instanceof HTitledBorder) {
                entry.label = ((HTitledBorder) gridPanel.getBorder()).getTitle();
            }
        }
    }

    private void extractLabelProperties(JComponent component, 
                                        SubcoreGuiComponentInfo entry) {
        // These client properties are set on components elsewhere and take priority over values
        // derived from the component itself.
        Object labelText = component.getClientProperty("labelText");
        Object labelGridX = component.getClientProperty("labelGridX");
        Object labelGridY = component.getClientProperty("labelGridY");

        if (labelText != null) {
            entry.label = labelText.toString();
        }

        // Both coordinates must be present; toString lets Integer and String values both work,
        // e.g. "3" and "4" give grid (3,4). If gridX parses but gridY does not, gridX is already
        // replaced and gridY keeps its old value.
        if (labelGridX != null && labelGridY != null) {
            try {
                entry.gridX = Integer.parseInt(labelGridX.toString());
                entry.gridY = Integer.parseInt(labelGridY.toString());
            } catch (NumberFormatException e) {
                // Ignore parsing errors
            }
        }
    }

    private void extractTableStructure(JComponent component, 
                                       SubcoreGuiComponentInfo entry, 
                                       boolean isExportedFromImportedJson) {
        if (component instanceof SubcoreTable) {
            SubcoreTable table = (SubcoreTable)component;
            try {
                // A separate mapper is used per table; the structure never returns null, so the
                // file is always attempted.
                ObjectMapper mapper = new ObjectMapper();
                ObjectNode tableStructure = getTableStructureAsJson(table, mapper);

                if (tableStructure != null) {
                    // Save the table structure to a separate file
                    String tableFilePath = SubcoreGuiJsonUtils.getJsonFilePath(m_page, table, isExportedFromImportedJson);
                    
                    // No parent directories are created here; a failed write goes to the catch
                    // below and leaves jsonFileName unset.
                    try (FileWriter writer = new FileWriter(tableFilePath)) {
                        writer.write(mapper.writerWithDefaultPrettyPrinter().writeValueAsString(tableStructure));
                    }

                    // Only the file name, not the full path, is stored in the entry and exported.
                    entry.jsonFileName = SubcoreGuiJsonUtils.getTableFileName(m_page, table);

                    logJsonDebug("Table structure exported to " + tableFilePath);
                }
            } catch (Exception e) {
                // Errors are reported only through logJsonDebug, so they are silent once debug
                // logging is off.
                logJsonDebug("Error extracting table structure: " + e.getMessage());
            }
        }
    }
    /**
     * Builds rowCount, columnCount, a columns array (index, name, Java class name) and a flat
     * cells array; a parameter cell records its name, type, subcore, value and tooltip, and any
     * other cell records only its string value.
     */
    public ObjectNode getTableStructureAsJson(SubcoreTable table, ObjectMapper mapper) {
        ObjectNode tableNode = mapper.createObjectNode();

        // Get table dimensions

        SubcoreTableModel m_tableModel = table.getSubcoreTableModel();

        tableNode.put("rowCount", m_tableModel.getRowCount());
        tableNode.put("columnCount", m_tableModel.getColumnCount());

        // Store column info
        ArrayNode columnsArray = mapper.createArrayNode();
        ColumnInfoMgr colInfoMgr = m_tableModel.getColumnInfoManager();

        // Column metadata comes from the ColumnInfoMgr using the same indices as the model
        // columns.
        for (int i = 0; i < m_tableModel.getColumnCount(); i++) {
            ObjectNode columnNode = mapper.createObjectNode();
            columnNode.put("index", i);
            columnNode.put("name", colInfoMgr.getColumnName(i));
            columnNode.put("className", colInfoMgr.getColumnClass(i).getName());
            columnsArray.add(columnNode);
        }

        tableNode.set("columns", columnsArray);

        // Store cell data - Use getAllCellInfo to get all cells at once
        ArrayNode cellsArray = mapper.createArrayNode();
        Object[][] cellData = m_tableModel.getAllCellInfo();

        // The cell loops use the array's own dimensions and emit cells row by row: a 2x3 array
        // gives six nodes ordered (0,0), (0,1), (0,2), (1,0), (1,1), (1,2).
        for (int row = 0; row < cellData.length; row++) {
            for (int col = 0; col < cellData[row].length; col++) {
                ObjectNode cellNode = mapper.createObjectNode();
                cellNode.put("row", row);
                cellNode.put("column", col);

                Object cellValue = cellData[row][col];
                // Check if it's a parameter and handle accordingly
                if (cellValue instanceof SubcoreGuiParameter) {
                    SubcoreGuiParameter param = (SubcoreGuiParameter)cellValue;
                    cellNode.put("type", "parameter");
                    cellNode.put("parameterName", param.getName());
                    cellNode.put("parameterType", param.getParamType().name());
                    // Null and PS subcore types are omitted, the same rule extractSubcoreType
                    // applies to components.
                    if (param.getSubcoreIPType() != null && param.getSubcoreIPType() != SubcoreGuiParameter.SubcoreIPType.PS) {
                        cellNode.put("subcore", param.getSubcoreIPType().name());
                    }
                    // String.valueOf writes the text "null" when a parameter has no value.
                    cellNode.put("value", String.valueOf(param.getValue()));

                    if (param.getTooltip() != null) {
                        cellNode.put("tooltip", param.getTooltip());
                    }
                } else {
                    // Just store as string for non-parameters
                    cellNode.put("type", "string");
                    // Null non-parameter cells are written as an empty string, not as JSON null.
                    cellNode.put("value", cellValue != null ? cellValue.toString() : "");
                }
                cellsArray.add(cellNode);
            }
        }
        tableNode.set("cells", cellsArray);
        return tableNode;
    }


    private void processComponentRecursively(Component component, String parentId, boolean isExportedFromImportedJson) {
        if (component instanceof JComponent) {
            // The component is registered before its children are visited, so
            // determineEffectiveParentId can find its id when the children are processed.
            processComponent((JComponent)component, parentId, isExportedFromImportedJson);
        }

        if (component instanceof Container) {
            // Children of a radio group are never visited, so its buttons get no entries of their
            // own; the group itself is registered only if its class is supported.
            if (component instanceof SubcoreRadioGroup) {
                return;
            }
            processChildrenRecursively((Container)component, parentId, isExportedFromImportedJson);
        }
    }

    /**
     * Filters out unsupported classes, empty labels and components already registered, then
     * registers the rest at their grid position with the given parent.
     */
    private void processComponent(JComponent component, String parentId, boolean isExportedFromImportedJson) {
        if (!shouldProcessComponent(component)) {
            return;
        }

        if (isEmptyLabel(component)) {
            return;
        }


        // The root, registered before the walk, and any component reached twice return here
        // without changes.
        String componentId = findRegisteredComponentId(component);
        if (componentId != null) {
            return;
        }

        Point gridPosition = determineComponentGridPosition(component);
        int gridX = gridPosition.x;
        int gridY = gridPosition.y;
        // Every component registered through this path is marked as not last; only the root
        // carries isLastComp true.
        boolean isLastComp = false;

        registerComponentWithParent(component, gridX, gridY, isLastComp, parentId, isExportedFromImportedJson);
    }

    /**
     * True only for an HLabel that has no valid "labelText" property and no SubcoreGuiComponent
     * attached; labels bound to a parameter are kept even without text.
     */
    private boolean isEmptyLabel(JComponent component) {
        if (component instanceof HLabel) {
            String labelText = (String) component.getClientProperty("labelText");
            if (!Strings.isValid(labelText)) {
                Object clientProperty = component.getClientProperty("SubcoreGuiComponent");
                if (clientProperty instanceof SubcoreGuiComponent) {
                    return false;
                } else {
                    return true;
                }

            }
        }
        return false;
    }

    private String findRegisteredComponentId(JComponent component) {
        for (SubcoreGuiComponentInfo info : m_uiComponents.values()) {
            if (info.component == component) {
                return info.id;
            }
        }
        return null;
    }

    /**
     * Position comes from the nearest GridPanel ancestor; without one, or when the panel does not
     * know the component, the position stays (0,0).
     */
    private Point determineComponentGridPosition(Component component) {
        int gridX = 0;
        int gridY = 0;

        Component parentGridPanel = ComponentFinder.getParentOfType(component, 
                                                                    GridPanel.class);
        if (parentGridPanel != null && parentGridPanel instanceof GridPanel) {
            Point position = ((GridPanel)parentGridPanel).getComponentPosition(component);
            if (position != null) {
                gridX = position.x;
                gridY = position.y;
            }
        }

        return new Point(gridX, gridY);
    }

    private String registerComponentWithParent(JComponent component, 
                                               int gridX, int gridY, boolean isLastComp, 
                                               String parentId, 
                                               boolean isExportedFromImportedJson) {


        String id = registerUIComponent(component, gridX, gridY, isLastComp, isExportedFromImportedJson);

        // A null parentId, as when the root is unsupported, leaves the entry with no parent and
        // skips the tab-title lookup.
        if (parentId != null) {
            SubcoreGuiComponentInfo entry = m_uiComponents.get(id);
            if (entry != null) {
                entry.parentId = parentId;
            }
            // Runs after parentId is stored; it relies on the parent id to decide whether the
            // component sits in a tabbed pane.
            extractTabTitle(component, entry, parentId);
        }

        return id;
    }


    private void processChildrenRecursively(Container container, 
                                            String parentId, 
                                            boolean isExportedFromImportedJson) {

        for (Component child : container.getComponents()) {
            // A registered container becomes the parent of its children; otherwise the inherited
            // id passes through. Example: root panel R is registered, holds an unsupported wrapper
            // W that holds a button B, so B's parent is R's id.
            String effectiveParentId = determineEffectiveParentId(container, parentId);
            processComponentRecursively(child, effectiveParentId, isExportedFromImportedJson);
        }
    }

    private String determineEffectiveParentId(Component parentComponent, 
                                              String defaultParentId) {

        if (!(parentComponent instanceof JComponent)) {
            return defaultParentId;
        }

        JComponent jParent = (JComponent)parentComponent;

        // An unsupported container cannot be in the map, so the inherited id is returned without
        // scanning.
        if (!shouldProcessComponent(jParent)) {
            return defaultParentId;
        }

        // Look for parent's ID in our tracking map
        for (SubcoreGuiComponentInfo entry : m_uiComponents.values()) {
            if (entry.component == parentComponent) {
                return entry.id;
            }
        }

        return defaultParentId;
    }
    /**
     * Get the UI structure as a JSON string
     */
    public String getUIStructureAsJson() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode rootNode = mapper.createObjectNode();

        // The page name is written even when the component serialization below fails.
        rootNode.put("page", getPageName());

        try {
            // Build hierarchical structure first
            Map<String, ObjectNode> nodeMap
                    = buildComponentHierarchy(mapper,
                    new ArrayList<>(m_uiComponents.values()));

            // Create a list for top-level components
            ArrayNode hierarchicalArray = mapper.createArrayNode();

            // Add components to their parents or to the root if no parent
            for (SubcoreGuiComponentInfo entry : m_uiComponents.values()) {
                String parentId = entry.parentId;

                // Entries with no parent, or whose parent id has no node, become top-level. Nodes
                // are attached by reference, so a child's position in the tree does not depend on
                // when its parent's node was filled.
                if (parentId == null || !nodeMap.containsKey(parentId)) {
                    // This is a top-level component
                    hierarchicalArray.add(nodeMap.get(entry.id));
                } else {
                    // Add to parent's children array
                    ObjectNode parentNode = nodeMap.get(parentId);
                    // Every node is created with an empty children array in
                    // buildComponentHierarchy, so this lookup has one to append to.
                    ArrayNode childrenArray = 
                            (ArrayNode)parentNode.get("children");
                    childrenArray.add(nodeMap.get(entry.id));
                }
            }

            rootNode.set("components", hierarchicalArray);
            return mapper.writerWithDefaultPrettyPrinter
                    ().writeValueAsString(rootNode);

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller gets "{}", without the page name or any components.
            return "{}";
        }
    }

    /**
     * Creates one flat node per entry keyed by id; nesting happens in the caller. Null optional
     * fields and false flags are left out, so a reader must treat a missing key as null or false.
     */
    private Map<String, ObjectNode> buildComponentHierarchy(ObjectMapper mapper, 
                                                            List<SubcoreGuiComponentInfo> components) {
        Map<String, ObjectNode> nodeMap = new HashMap<>();

        // Create nodes for all components
        for (SubcoreGuiComponentInfo entry : components) {
            ObjectNode componentNode = mapper.createObjectNode();

            componentNode.put("id", entry.id);
            componentNode.put("type", entry.type);
            componentNode.put("gridX", entry.gridX);
            componentNode.put("gridY", entry.gridY);

            if (entry.parentId != null) {
                componentNode.put("parentId", entry.parentId);
            }

            if (entry.paramName != null) {
                componentNode.put("paramName", entry.paramName);
            }

            if (entry.subcore != null) {
                componentNode.put("subcore", entry.subcore);
            }

            if (entry.label != null) {
                componentNode.put("label", entry.label);
            }

            if (entry.tooltip != null) {
                componentNode.put("tooltip", entry.tooltip);
            }

            if (entry.isLastComp) {
                componentNode.put("isLastComp", entry.isLastComp);
            }

            if (entry.alignToNorth) {
                componentNode.put("alignToNorth", entry.alignToNorth);
            }

            // Add the separate JSON file name if available
            if (entry.jsonFileName != null) {
                componentNode.put("jsonFileName", entry.jsonFileName);
            }

            // Falls back to the live component's simple class name when none was recorded.
            componentNode.put("className", 
                              entry.className != null ? entry.className : entry.component.getClass().getSimpleName());

            // Create empty children array
            componentNode.set("children", mapper.createArrayNode());

            nodeMap.put(entry.id, componentNode);
        }

        return nodeMap;
    }


    private boolean shouldProcessComponent(JComponent component) {
        // Check if the component is one of the types we want to track
        for (Class<? extends JComponent> clazz
                : SubcoreGuiJsonUtils.SUPPORTED_COMPONENT_TYPES.keySet()) {
            // isInstance counts subclasses, so any subclass of a listed type is also tracked.
            if (clazz.isInstance(component)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Get the component type as string
     */
    public String getComponentType(JComponent component) {
        // Returns a marker string rather than null, so ids built from it never contain "null".
        if (component == null) {
            return "NULL";
        }
        // A card view container can declare its own type through a String "componentType" client
        // property, which takes priority over the class mapping.
        if (component instanceof PsPmcCardViewContainer) {
            PsPmcCardViewContainer scrollPane = 
                    (PsPmcCardViewContainer)component;
            Object clientProperty = scrollPane.getClientProperty("componentType");
            
            // Check if it's a String
            if (clientProperty != null 
                    && clientProperty instanceof String) {
                return (String) clientProperty;
            }
        }

        // Check the supported types in order
        for (Map.Entry<Class<? extends JComponent>, String> entry
                : SubcoreGuiJsonUtils.SUPPORTED_COMPONENT_TYPES.entrySet()) {
            // The first matching key in the map's iteration order decides the type for a component
            // that is an instance of several listed classes.
            if (entry.getKey().isInstance(component)) {
                return entry.getValue();
            }
        }

        // "UNKNOWN" also shows up as the prefix of generated ids for such components.
        return "UNKNOWN"; // Fallback for unknown components
    }

    /**
     * Extract parameter name from a component
     */
    public String extractParamName(JComponent component) {
        // Sources are tried in a fixed priority order and the first non-empty result wins.
        if (component == null) {
            return null;
        }

        // Method 1: Check the SubcoreGuiComponent client property
        if(component.getClientProperty("SubcoreGuiComponent") != null) {
            // The attached SubcoreGuiComponent's parameter name has top priority; an empty name
            // falls through to the next source.
            SubcoreGuiComponent guiComp = (SubcoreGuiComponent)component.getClientProperty("SubcoreGuiComponent");
            if (guiComp != null && guiComp.getParameter() != null) {
                String paramName = guiComp.getParameter().getName();
                if (paramName != null && !paramName.isEmpty()) {
                    return paramName;
                }
            }
        }


        // Method 2: Check if component has parameter name stored as client property
        Object paramNameObj = component.getClientProperty("paramName");
        if (paramNameObj != null && paramNameObj instanceof String) {
            String paramName = (String)paramNameObj;
            if (!paramName.isEmpty()) {
                return paramName;
            }
        }

        // Method 3: Check if the button's action command contains parameter information
        if (component instanceof AbstractButton) {
            // For radio buttons, checkboxes, etc., the action command may contain the parameter name
            String actionCommand = ((AbstractButton)component).getActionCommand();
            // The action command is returned verbatim when it starts with "get" or contains
            // "Parameter" or "param".
            if (actionCommand != null && !actionCommand.isEmpty() && 
                (actionCommand.startsWith("get") || actionCommand.contains("Parameter") || actionCommand.contains("param"))) {
                return actionCommand;
            }
        }

        // Method 4: Look for parameter tooltip that might contain name
        String tooltip = component.getToolTipText();
        if (tooltip != null && !tooltip.isEmpty() && tooltip.contains("Parameter: ")) {
            // 11 is the length of "Parameter: ". Example: tooltip "Parameter: freq MHz" yields
            // "freq"; "Parameter: freq" with nothing after it also yields "freq".
            String paramPart = tooltip.substring(tooltip.indexOf("Parameter: ") + 11);
            int endIndex = paramPart.indexOf(' ');
            // When the text after the marker begins with a space, endIndex is 0 and the remainder
            // is kept untrimmed, e.g. " x" for "Parameter:  x".
            if (endIndex > 0) {
                paramPart = paramPart.substring(0, endIndex);
            }
            if (!paramPart.isEmpty()) {
                return paramPart;
            }
        }

        // Method 5: For components with a name that follows a parameter naming pattern
        String name = component.getName();
        // Last resort: the component's name, when it matches one of these naming patterns.
        if (name != null && !name.isEmpty() && 
            (name.startsWith("param") || name.startsWith("get") || 
             name.endsWith("Parameter") || name.contains("_param_"))) {
            return name;
        }

        // Return null if no parameter name found
        return null;
    }

    /**
     * Returns the subcore type name from an attached SubcoreGuiComponent's parameter; null and PS
     * both give null, so the "subcore" key is omitted from the JSON.
     */
    public String extractSubcoreType(JComponent component) {
        if (component == null) {
            return null;
        }

        // Check the SubcoreGuiComponent client property
        if(component.getClientProperty("SubcoreGuiComponent") != null) {
            SubcoreGuiComponent guiComp = (SubcoreGuiComponent)component.getClientProperty("SubcoreGuiComponent");
            if (guiComp != null && guiComp.getParameter() != null) {
                SubcoreGuiParameter.SubcoreIPType subcoreIPType = guiComp.getParameter().getSubcoreIPType();
                // Skip if it's PS type
                if (subcoreIPType != null && subcoreIPType != SubcoreGuiParameter.SubcoreIPType.PS) {
                    return subcoreIPType.name();
                }
            }
        }
        return null;
    }

    /**
     * Get the page name associated with this UI
     */
    public String getPageName() {
        // Also used in every debug log line, so the page must be set before any logging happens.
        return m_page.getPageName();
    }

    /**
     * Set whether to enable debug logging
     */
    public void setDebugLogging(boolean enable) {
        // Affects the tree dump in processUIComponentTree and every logJsonDebug call, including
        // table export errors.
        m_enableDebugLogging = enable;
    }

    protected void logJsonDebug(String message) {
        if (m_enableDebugLogging) {
            // Written to standard output with a fixed prefix and the page name, not to a logging
            // framework.
            System.out.println("DBG-100: [JSON EXPORT Debug] " + getPageName() + ": " + message);
        }
    }
}
