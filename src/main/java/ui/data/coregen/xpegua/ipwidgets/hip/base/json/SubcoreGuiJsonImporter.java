/*
 * Rebuilds a page's Swing component tree from a JSON description and keeps it in step with the
 * page through rule expressions. A file is loaded and kept only if its "page" text equals the page
 * name; the first entry of "components" is then built recursively. Each node becomes a component
 * chosen by its "type", has its rule expressions recorded, and has its children built and placed
 * according to the container's class. Tables are read from separate JSON files in the same way.
 * Rules live in maps keyed by component and are evaluated against the page by
 * SubcoreGuiJsonExpressionEvaluator. A CARDVIEW node sets the card fields that a table's
 * row-selection listener later reads, so row selection only switches cards once a card panel has
 * been built.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.LayoutManager;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.MultiSubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTableModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages.MMIPeripheralsPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.table.MMIPeripheralTable;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.grid.ColumnInfo;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.jide.HJideUtils;
import ui.utils.jide.HSplitPane;
import ui.utils.jide.table.HTableUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.tabbedpane.HTabbedPane;

/**
 * Imports JSON files to rebuild the GUI hierarchy for pages
 */
public class SubcoreGuiJsonImporter {
    /**
     * Page that supplies parameters, parameter components, grid and tab containers, and the
     * context every rule expression is evaluated against.
     */
    private SubcoreBasePage m_page;   
    /**
     * Logging is on by default and goes to standard output through logJsonDebug.
     */
    private boolean m_enableDebugLogging = true;  


    /**
     * Set by each CARDVIEW node, so they always hold the card panel created most recently; they
     * stay null until one is built.
     */
    protected CardLayout m_cardLayout;
    private HPanel m_cardView;

    /**
     * Rule maps collect entries from every tree this importer builds and are never cleared; a
     * second rule for the same component replaces the first. HashMap iteration means components
     * are refreshed in no fixed order.
     */
    private Map<JComponent, String> m_visibilityRules = new HashMap<>();
    private Map<JComponent, String> m_enablementRules = new HashMap<>();
    /**
     * The list order is kept, because refreshTooltips uses the first rule that evaluates true.
     */
    private Map<JComponent, List<SubcoreGuiJsonTooltipRule>> m_tooltipRules = new HashMap<>();
    private Map<JComponent, String> m_overlayVisibilityRules = new HashMap<>();

    /**
     * Constructor
     */
    public SubcoreGuiJsonImporter(SubcoreBasePage page) {
        m_page = page;
    }

     
    /**
     * Builds the GUI content from a JSON file
     */
    public JComponent buildContentFromJson() {
        // The base path comes from SubcoreGuiJsonUtils using the page itself; the result is passed
        // to the overload below.
        String jsonFilePath = SubcoreGuiJsonUtils.getJsonFilePath(m_page, false);
        return buildContentFromJson(jsonFilePath);
    }

     /**
     * Builds the GUI content from a JSON file
     */
    public JComponent buildContentFromJson(String jsonFilePath) {
        // Returns null when the file cannot be read or parsed, when it belongs to another page, or
        // when it has no components.
        ObjectNode rootNode = loadJsonRootNode(jsonFilePath);
        if (rootNode == null) return null;
        if (!isJsonForCurrentPage(rootNode)) return null;
        return buildComponentHierarchy(rootNode);
    }

    /**
     * Loads the JSON file and returns the root object node
     */
    private ObjectNode loadJsonRootNode(String jsonFilePath) {
        try {
            // Existence and readability are checked first, so a missing file gives a log line and
            // null rather than an exception.
            File jsonFile = new File(jsonFilePath);        
            if (!jsonFile.exists() || !jsonFile.canRead()) {
                logJsonDebug("JSON file not found or not readable: " + jsonFilePath);
                return null;
            }
            
            logJsonDebug("Loading JSON from: " + jsonFilePath);
            ObjectMapper mapper = new ObjectMapper();
            // The cast needs an object at the top level; a top-level array throws
            // ClassCastException, which the catch below turns into null, as it does for I/O and
            // parse errors.
            return (ObjectNode) mapper.readTree(jsonFile);
        } catch (Exception e) {
            logJsonDebug("Exception while loading JSON: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Checks if the JSON root node matches the current page
     */
    private boolean isJsonForCurrentPage(ObjectNode rootNode) {
        // A missing "page" key yields empty text, which is then compared like any other name.
        String pageName = rootNode.path("page").asText("");
        if (!pageName.equals(getPageName())) {
            logJsonDebug("JSON page name mismatch. Expected: " + getPageName() + ", Found: " + pageName);
            return false;
        }
        return true;
    }

    /**
     * Builds the component hierarchy from the JSON root node
     */
    protected JComponent buildComponentHierarchy(ObjectNode rootNode) {
        // Only the first entry of "components" is built; later entries are ignored. A "components"
        // value that is not an array throws ClassCastException, and this method does not catch it.
        ArrayNode componentsArray = (ArrayNode) rootNode.get("components");
        if (componentsArray == null || componentsArray.size() == 0) {
            return null;
        }
        
        ObjectNode rootComponentNode = (ObjectNode) componentsArray.get(0);
        return buildComponentTree(rootComponentNode);
    }

    /**
     * Builds a component and its children from a JSON node
     */
    private JComponent buildComponentTree(ObjectNode node) {
        // The order matters. The component is created first, then its rules are recorded, then its
        // children are built, and each child recursively runs every recorded rule. The final
        // runComponentRules call at the root therefore evaluates all rules once the whole tree
        // exists. A null result drops the node and its whole subtree.
        JComponent component = createComponentFromNode(node);
        if (component == null) return null;

        getComponentRules(node, component);
        addChildrenToComponent(component, node);
        runComponentRules();
        
        return component;
    }

    /**
     * Creates a component from a JSON node
     */
    private JComponent createComponentFromNode(ObjectNode node) {
        // path() never returns null. Missing required keys give empty text, so a node without
        // "type" falls to the default HPanel branch. Optional keys use asText(null) so their
        // absence reaches the factories as null.
        String id = node.path("id").asText();
        String type = node.path("type").asText();
        String className = node.path("className").asText();
        String paramName = node.path("paramName").asText(null);
        String label = node.path("label").asText(null);
        String tooltip = node.path("tooltip").asText(null);
        String subcore = node.path("subcore").asText(null);
        String jsonFileName = node.path("jsonFileName").asText(null);

        logJsonDebug("Building component: " + id + " (Type: " + type + ", Class: " + className + ")");
        
        JComponent component = createComponentByType(type, className, label, paramName, subcore, tooltip, jsonFileName);
        setComponentTooltip(component, tooltip);
        
        return component;
    }

    /**
     * Sets the tooltip for a component
     */
    private void setComponentTooltip(JComponent component, String tooltip) {
        // The tooltip only fills an empty one, so text already set by the page's component factory
        // is kept. For an array or object "tooltip" the text read here is empty and is skipped.
        if (component != null && tooltip != null && !tooltip.isEmpty()) {
            if (component.getToolTipText() == null) {
                component.setToolTipText(tooltip);
            }
        }
    }

    /**
     * Adds children to a component based on its type
     */
    private void addChildrenToComponent(JComponent component, ObjectNode node) {
        // A "children" value that is not an array throws ClassCastException here.
        ArrayNode children = (ArrayNode) node.get("children");
        if (children == null || children.size() == 0) return;
        
        String type = node.path("type").asText();
        
        // The checks run in order and the first matching class wins. An HPanel only gets card
        // handling when its node type is CARDVIEW, compared ignoring case; other HPanels continue
        // to the later checks.
        if (component instanceof GridPanel) {
            addChildrenToGridPanel((GridPanel) component, children);
        } 
        else if (component instanceof HTabbedPane) {
            addChildrenToTabbedPane((HTabbedPane) component, children);
        } 
        else if (component instanceof HSplitPane) {
            addChildrenToSplitPane((HSplitPane) component, children);
        } 
        else if (component instanceof HPanel && type.equalsIgnoreCase("CARDVIEW")) {
            addChildrenToCardPanel((HPanel) component, children);
        }
        else if (component instanceof HDefaultOverlayable) {
            // The node's own label becomes the overlay text shown over the wrapped component.
            String label = node.path("label").asText(null);
            addChildrenToOverlayable((HDefaultOverlayable) component, children, label);
        } 
        else if (component instanceof JPanel) {
            addChildrenToJPanel((JPanel) component, children);
        } 
        else {
            // Children of leaf components such as parameter widgets are ignored.
            logJsonDebug("Component is not a container that can hold children");
        }
    }

    /**
     * Adds children to a GridPanel
     */
    private void addChildrenToGridPanel(GridPanel gridPanel, ArrayNode children) {
        // Each child is fully built, including its own children, before it is placed. Skipped
        // children leave their JSON coordinates unchanged, so gaps in the grid are allowed.
        for (int i = 0; i < children.size(); i++) {
            ObjectNode childNode = (ObjectNode) children.get(i);
            JComponent childComponent = buildComponentTree(childNode);
            
            if (childComponent == null) continue;
            
            // Missing coordinates default to cell (0,0) and missing isLastComp to false.
            boolean isLastComp = childNode.path("isLastComp").asBoolean(false);
            String componentType = childNode.path("type").asText();
            
            int gridX = childNode.path("gridX").asInt(0);
            int gridY = childNode.path("gridY").asInt(0);
            
            // INFOLABEL and GRID children are placed directly with no label, and an INFOLABEL is
            // always marked last. Other types go through the page with a label. For example, a
            // TEXTFIELD at gridX 0, gridY 2 labelled "Width" gives addGridComponent(grid, 0, 2,
            // "Width", comp, false).
            if (componentType.equalsIgnoreCase("INFOLABEL") || componentType.equalsIgnoreCase("GRID")) {
                if (componentType.equalsIgnoreCase("INFOLABEL")) {
                    isLastComp = true;
                }
                gridPanel.addComponent(gridX, gridY, childComponent, isLastComp);
            } else {
                String labelText = childNode.path("label").asText(null);
                m_page.addGridComponent(gridPanel, gridX, gridY, labelText, childComponent, isLastComp);
            }
        }
    }

    /**
     * Adds children to a HTabbedPane
     */
    private void addChildrenToTabbedPane(HTabbedPane tabbedPane, ArrayNode children) {
        for (int i = 0; i < children.size(); i++) {
            ObjectNode childNode = (ObjectNode) children.get(i);
            JComponent childComponent = buildComponentTree(childNode);
            
            if (childComponent == null) continue;
            
            // The default title counts the child's position among all children, including skipped
            // ones. An unlabelled third child is titled "Tab 3" even if an earlier child was
            // dropped.
            String tabTitle = childNode.path("label").asText("Tab " + (i + 1));
            
            // Tree-table panels are added as they are; every other tab content is wrapped in a
            // scrollable grid panel obtained from the page.
            if (SubcoreUtils.isSubcoreTreeTablePanel(childComponent)) {
                tabbedPane.addTab(tabTitle, childComponent);
            }
       	    else {
                ScrollableGridPanel sgp = wrapInScrollableGridPanel(childComponent);
                tabbedPane.addTab(tabTitle, sgp);
            }
        }
    }

    /**
     * Wraps a component in a ScrollableGridPanel
     */
    private ScrollableGridPanel wrapInScrollableGridPanel(JComponent childComponent) {
        // The child takes cell (0,0) and is marked last, so it sits alone in the grid.
        ScrollableGridPanel sgp = m_page.getScrollableGridPanelForTabbedPane();
        GridPanel gp = sgp.getGridPanel();
        gp.addComponent(0, 0, childComponent, true);
        return sgp;
    }

    /**
     * Adds children to a HSplitPane
     */
    private void addChildrenToSplitPane(HSplitPane splitPane, ArrayNode children) {
        for (int i = 0; i < children.size(); i++) {
            ObjectNode childNode = (ObjectNode) children.get(i);
            JComponent childComponent = buildComponentTree(childNode);
            
            if (childComponent == null) continue;
            
            // Each child gets its own scroll pane before being added to the split pane, in JSON
            // order.
            HScrollPane scrollPane = wrapInScrollPane(childComponent);
            splitPane.add(scrollPane);
        }
    }

    /**
     * Wraps a component in a HScrollPane
     */
    private HScrollPane wrapInScrollPane(JComponent childComponent) {
        HScrollPane scrollPane = new HScrollPane(childComponent);
        // Each scroll step moves ten pixels. The border is emptied only under the upgraded look
        // and feel.
        scrollPane.getVerticalScrollBar().setUnitIncrement(10);
        if (HSystem.upgradeLookAndFeel()) {
            scrollPane.setEmptyBorder();
        }
        return scrollPane;
    }

    /**
     * Adds children as cards to a HPanel
     */
    private void addChildrenToCardPanel(HPanel panel, ArrayNode children) {
        // Each card is named by its label with HTML removed, for example "<b>DDR</b>" becomes
        // "DDR". The table row listener shows cards by the text in the table's name column, so
        // those values must equal these stripped labels. Each child is wrapped by the page's
        // addGridPanelWest before being added.
        for (int i = 0; i < children.size(); i++) {
            ObjectNode childNode = (ObjectNode) children.get(i);
            JComponent childComponent = buildComponentTree(childNode);
            
            if (childComponent == null) continue;

            String cardLabel = childNode.path("label").asText(null);
            panel.add(m_page.addGridPanelWest(childComponent), stripHtmlTags(cardLabel));
        }
            
        // After all cards are added, the first one is shown so the panel does not start on an
        // arbitrary card.
        LayoutManager layout = panel.getLayout();
        if (layout instanceof CardLayout) {
            ((CardLayout) layout).first(panel);
        }
    }

    /**
     * Adds children to an HDefaultOverlayable
     */
    private void addChildrenToOverlayable(HDefaultOverlayable overlayable, ArrayNode children, String label) {
        // Every built child replaces the previous actual component, so the last non-null child is
        // the one wrapped.
        for (int i = 0; i < children.size(); i++) {
            ObjectNode childNode = (ObjectNode) children.get(i);
            JComponent childComponent = buildComponentTree(childNode);
            
            if (childComponent == null) continue;
            
            overlayable.setActualComponent(childComponent);
        }
        // An overlay label is only created when the node has a valid label; its visibility is then
        // controlled by any overlayVisibleIf rule.
        if (Strings.isValid(label)) {
            overlayable.setOverlayComponent(HDefaultOverlayable.createLabel(label));
        }
    }

    /**
     * Adds children to a standard JPanel
     */
    private void addChildrenToJPanel(JPanel panel, ArrayNode children) {
        // The layout is forced to BorderLayout because children are placed with BorderLayout
        // constraints.
        if (!(panel.getLayout() instanceof BorderLayout)) {
            panel.setLayout(new BorderLayout());
        }

        for (int i = 0; i < children.size(); i++) {
            ObjectNode childNode = (ObjectNode) children.get(i);
            JComponent childComponent = buildComponentTree(childNode);
            
            if (childComponent == null) continue;

            // Children go to NORTH when alignToNorth is true, and to CENTER otherwise.
            boolean alignToNorth = childNode.path("alignToNorth").asBoolean(false);
            String constraint = alignToNorth ? BorderLayout.NORTH : BorderLayout.CENTER;
            
            panel.add(childComponent, constraint);
        }
    }

    /**
     * Creates a component based on its type
     */
    protected JComponent createComponentByType(String type, String className, String label, 
        String paramName, String subcore, String tooltip, String jsonFileName) {
        
        JComponent component = null;
        // The subcore is resolved once here and used only by the parameter widget types.
        SubcoreGuiParameter.SubcoreIPType subcoreIpType = getSubcoreIPType(subcore);

        // Type names are matched exactly and with case. Unknown types, including an empty type,
        // become an empty HPanel, while a factory that returns null removes the node from the
        // tree.
        switch (type) {
            case "component":
                component = createPanelComponent(className, label);
                break;

            case "CARDVIEW":
                component = createCardComponent();
                break;

            case "HDEFAULTOVERLAYABLE":
                component = createOverlayComponent(label);
                break;
                
            case "TABLE":
                component = createTableComponent(jsonFileName);
                break;
                
            case "MMIPERIPHERALTABLE":
                component = createMMIPeripheralTableComponent(jsonFileName);
                break;
                
            case "TREETABLE":
                component = createTreeTableComponent(jsonFileName);
                break;
                
            case "GRID":
            	component = createGridPanelComponent(label);
                break;
                
            case "TABBEDPANE":
                component = createTabbedPaneComponent();
                break;

            case "TAB":
                component = createTabComponent();
                break;
                
            case "SPLITPANE":
                component = createSplitPaneComponent();
                break;
                
            case "CHECKBOX":
            case "COMBOBOX":
            case "LABEL":
            case "TEXTFIELD":
            case "RADIOGROUP":
                // All five widget types share one factory that maps the type name to a parameter
                // type before asking the page for the widget.
                component = createParamComponent(type, paramName, subcoreIpType);
                break;
            case "INFOLABEL":
                // Info labels are built from the label text alone and ignore paramName.
                component = HJideUtils.createInfoLabel(label);
                break;   
            default:
                component = new HPanel();
                break;
        }
        
        setComponentTooltip(component, tooltip);
        return component;
    }

    /**
     * Creates a tabbed pane component
     */
    private HTabbedPane createTabbedPaneComponent() {
        return m_page.createTabbedPane();
    }

    /**
     * Creates a split pane component
     */
    private HSplitPane createSplitPaneComponent() {
        return m_page.createSplitPane();
    }

    /**
     * Creates a card component
     */
    private JComponent createCardComponent () {
        // Each call replaces both card fields, so the row listener of every table drives the most
        // recently created card panel.
        m_cardLayout = new CardLayout();
        m_cardView = new HPanel(m_cardLayout);
        return m_cardView;
    }

    private JComponent createOverlayComponent(String label) {
        return new HDefaultOverlayable();
    }

    /**
     * Creates a panel component
     */
    private JComponent createPanelComponent(String className, String label) {   
        // "HPanel" and "JPanel" both produce an HPanel with BorderLayout, and "TitledGridPanel"
        // produces the page's titled grid with the label's HTML removed. Any other class name
        // returns null, which drops the node and its children.
        if (className.equals("HPanel") || className.equals("JPanel")){
            return new HPanel(new BorderLayout());
        } 
        
        else if (className.equals("TitledGridPanel")) {
            String title = label != null ? stripHtmlTags(label) : null;
            return m_page.getGridPanel(title);
        }
        
        return null; 
    }

    /**
     * Creates a table component
     */
    private JComponent createTableComponent(String jsonFileName) {
        // A table needs a structure file name; without one, or when the model cannot be loaded, no
        // table is built.
        if (!Strings.isValid(jsonFileName)) {
            return null;
        }
        
        SubcoreTableModel tableModel = createTableModelFromJson(jsonFileName, m_page);
        if (tableModel != null) {
            // The table gets no resource. The selection listener ties it to the card panel so
            // selecting a row shows the matching card.
            SubcoreTable subcoreTable = new SubcoreTable(tableModel, (HResource) null, m_page);
            setTableRowSelectionListener(subcoreTable, tableModel);
            return createTablePanel(subcoreTable);
        }
        
        return null;
    }

    /**
     * Creates a MMI Peripheral table component
     */
    private JComponent createMMIPeripheralTableComponent(String jsonFileName) {
        if (!Strings.isValid(jsonFileName)) {
            return null;
        }
        
        SubcoreTableModel tableModel = createMMIPeripheralTableModelFromJson(jsonFileName, m_page);
        if (tableModel != null) {
            // The table receives every MMIPeripheral constant in declaration order. The cast
            // relies on the model coming from createMMIPeripheralTableModelFromJson.
            ArrayList<MMIPeripheralsPage.MMIPeripheral> mmiPeripherals = new ArrayList<>();
            for (MMIPeripheralsPage.MMIPeripheral peripheral : MMIPeripheralsPage.MMIPeripheral.values()) {
                mmiPeripherals.add(peripheral);
            }
            MMIPeripheralTable subcoreTable = new MMIPeripheralTable(
                (MMIPeripheralTable.MMIPeripheralTableModel) tableModel, mmiPeripherals, m_page);
            
            return createTablePanel(subcoreTable);
        }
        
        return null;
    }

    /**
     * The table is not inside a scroll pane, so its header is added explicitly at PAGE_START and
     * the panel gets a scroll-pane-style border. Columns are fitted after both are added.
     */
    private JPanel createTablePanel(SubcoreTable subcoreTable) {
        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBorder(HBorderUtils.createScrollPaneBorder());
        tablePanel.add(subcoreTable.getTableHeader(), BorderLayout.PAGE_START);
        tablePanel.add(subcoreTable, BorderLayout.CENTER);
        HTableUtils.fitAllColumns(subcoreTable);
        return tablePanel;
    }

    /**
     * Shows the card named by the first column of the selected row
     */
    private void setTableRowSelectionListener(SubcoreTable subcoreTable, SubcoreTableModel tableModel) {
        subcoreTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Without a card panel, selection changes do nothing.
                if (m_cardLayout == null || m_cardView == null) {
                    return;
                }
                
                // A row of -1 means the selection was cleared, so the shown card is left as it is.
                int row = subcoreTable.getSelectedRow();
                if (row < 0) {
                    return;
                }
                // The name column is the model's column 0. Its ColumnInfo is mapped through any
                // wrapping models to the table's model index, then to a view index, so moving
                // columns does not break the lookup; for example, with the name column dragged to
                // view position 2 this yields 2. A -1 result is clamped to 0.
                int actualNameColumn = Math.max(0, subcoreTable.convertColumnIndexToView(
                        TableModelWrapperUtils.getColumnAt(subcoreTable.getModel(), tableModel.getColumnInfoManager().getColumn(0), tableModel)));
                
                // The cell must hold a String. CardLayout.show does nothing when no card has that
                // name.
                String value = (String) subcoreTable.getValueAt(row, actualNameColumn);
                m_cardLayout.show(m_cardView, value);
            }
        });
    }

    /**
     * Creates a tree table component
     */
    private JComponent createTreeTableComponent(String jsonFileName) {
        if (!Strings.isValid(jsonFileName)) {
            return null;
        }
        
        // Only these two page kinds supply a data model for the tree table, and each uses a
        // different constructor; any other page gets null, so the node is dropped.
        if (m_page instanceof PsPmcBasePage) {
            return new SubcoreTreeTablePanel(
                ((PsPmcBasePage)m_page).getDataModel(), jsonFileName, "", 
                null, (HResource) null, m_page);
        } 
        else if (m_page instanceof MultiSubcoreBasePage) {
            return new SubcoreTreeTablePanel(
                ((MultiSubcoreBasePage)m_page).getHipModel(), 
                m_page.getIpModels(), jsonFileName, "", 
                (HResource) null, m_page);
        }
        
        return null;
    }

    private JComponent createGridPanelComponent(String label) {
        // A label gives a titled grid with HTML removed; without one the page's untitled grid is
        // used.
        if (label != null) {
            return m_page.getGridPanel(stripHtmlTags(label));

        } 
        return m_page.getGridPanel();
    }

    /**
     * Creates a tab component
     */
    private JComponent createTabComponent() {
        // A tab's content is an untitled grid; its title comes from the node label when the tabbed
        // pane adds it.
        return createGridPanelComponent(null);
    }

 /**
     * Creates a parameter component based on its type
     */
    private JComponent createParamComponent(String type, String paramName, SubcoreGuiParameter.SubcoreIPType subcoreIpType) {
        // A widget needs a parameter name and a type listed in COMPONENT_TYPE_TO_PARAM_TYPE;
        // otherwise null drops the node. A resolved subcore selects the page overload that looks
        // the parameter up in that subcore.
        if (!Strings.isValid(paramName)) {
            return null;
        }
        
        SubcoreGuiParameter.ParamType paramType = SubcoreGuiJsonUtils.COMPONENT_TYPE_TO_PARAM_TYPE.get(type);
        if (paramType != null) {
            if (subcoreIpType != null) {
                return m_page.getComponent(paramName, paramType, null, subcoreIpType);
            } else {
                return m_page.getComponent(paramName, paramType, null);
            }
        }
        
        return null;
    }

    private SubcoreGuiParameter.SubcoreIPType getSubcoreIPType(String subcore) {
        // Blank or missing subcore text gives null, which makes callers use the lookups without a
        // subcore.
        return Strings.isValid(subcore) ? SubcoreGuiParameter.SubcoreIPType.getIpType(subcore) : null;
    }

    /**
     * Creates a table model from JSON
     */
    public SubcoreTableModel createTableModelFromJson(String jsonFileName, SubcoreBasePage page) {
        // The file name is appended directly to the base path string, with no separator added
        // here.
        String tableFilePath = SubcoreGuiJsonUtils.getJsonFilePath(false) + jsonFileName;
        File tableFile = new File(tableFilePath);
        
        if (!tableFile.exists()) {
            logJsonDebug("Table structure file not found: " + tableFilePath);
            return null;
        }
        
        try {
            ObjectMapper mapper = new ObjectMapper();
            ObjectNode tableNode = (ObjectNode) mapper.readTree(tableFile);
            
            // Missing "rowCount" or "columnCount" makes get() return null; the resulting
            // NullPointerException is caught below and yields a null model.
            int rowCount = tableNode.get("rowCount").asInt();
            int columnCount = tableNode.get("columnCount").asInt();
            
            
            // The model is sized first, then columns are registered, then the cell grid replaces
            // the empty one given to the constructor.
            JsonSubcoreTableModel tableModel = new JsonSubcoreTableModel(rowCount, columnCount);
         
            importTableColumns(tableModel, tableNode.get("columns"));            
         
            Object[][] cellData = importTableCells(tableNode.get("cells"), rowCount, columnCount, page);            
            tableModel.setCellInfo(cellData);
            
            logJsonDebug("Successfully imported table model from " + jsonFileName);
            return tableModel;
        } catch (Exception e) {
            logJsonDebug("Error importing table model: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
    
   
    /**
     * Creates a MMI Peripheral table model from JSON
     */
    public SubcoreTableModel createMMIPeripheralTableModelFromJson(String jsonFileName, SubcoreBasePage page) {
        String tableFilePath = SubcoreGuiJsonUtils.getJsonFilePath(false) + jsonFileName;
        File tableFile = new File(tableFilePath);
        
        if (!tableFile.exists()) {
            logJsonDebug("MMI Peripheral table structure file not found: " + tableFilePath);
            return null;
        }

        try {
            ObjectMapper mapper = new ObjectMapper();
            ObjectNode tableNode = (ObjectNode) mapper.readTree(tableFile);
            
            // Unlike the generic table, no "columns" section is read; the model is built from the
            // cell grid and the full peripheral list.
            int rowCount = tableNode.get("rowCount").asInt();
            int columnCount = tableNode.get("columnCount").asInt();    
            
            Object[][] cellData = importTableCells(tableNode.get("cells"), rowCount, columnCount, page);
            
            ArrayList<MMIPeripheralsPage.MMIPeripheral> mmiPeripherals = new ArrayList<>();
            for (MMIPeripheralsPage.MMIPeripheral peripheral : MMIPeripheralsPage.MMIPeripheral.values()) {
                mmiPeripherals.add(peripheral);
            }
          
            MMIPeripheralTable.MMIPeripheralTableModel tableModel = new MMIPeripheralTable.MMIPeripheralTableModel(cellData, mmiPeripherals);    
            logJsonDebug("Successfully imported MMI Peripheral table model from " + jsonFileName);
            return tableModel;
        } catch (Exception e) {
            logJsonDebug("Error importing MMI Peripheral table model: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each column entry must have "index", "name" and "className". A missing key throws, and the
     * calling method's catch turns this into a null model.
     */
    private void importTableColumns(JsonSubcoreTableModel tableModel, JsonNode columnsNode) {
        if (columnsNode == null || !columnsNode.isArray()) {
            return;
        }
    
        for (JsonNode columnNode : columnsNode) {
            int index = columnNode.get("index").asInt();
            String name = columnNode.get("name").asText();
            String className = columnNode.get("className").asText();
            
            Class<?> columnClass = getColumnClass(className);
            tableModel.addColumn(name, columnClass, index);
        }
    }

    private Class<?> getColumnClass(String className) {
        try {
            // Class names must be fully qualified, such as "java.lang.Integer"; an unknown name
            // falls back to String.class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            logJsonDebug("Column class not found: " + className + ". Using String.class");
            return String.class;
        }
    }

    private Object[][] importTableCells(JsonNode cellsNode, int rowCount, int columnCount, SubcoreBasePage page) {
        // Every cell starts as an empty string, so cells absent from the JSON read as "" rather
        // than null.
        Object[][] cellData = new Object[rowCount][columnCount];
        
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                cellData[row][col] = "";
            }
        }
    
        // Without a "cells" array the table is the requested size and entirely empty.
        if (cellsNode == null || !cellsNode.isArray()) {
            return cellData;
        }
    
        for (JsonNode cellNode : cellsNode) {
            int row = cellNode.get("row").asInt();
            int col = cellNode.get("column").asInt();
            
            // Only the upper bounds are checked; cells beyond the declared size are skipped. A
            // negative index throws, and the calling method's catch then returns no model.
            if (row >= rowCount || col >= columnCount) {
                continue; 
            }
            
            String cellType = cellNode.get("type").asText();
            // The subcore is optional per cell and only affects parameter lookups.
            JsonNode jsonNode = cellNode.get("subcore");
            SubcoreGuiParameter.SubcoreIPType subcoreIPType = null;
            if (jsonNode != null) {
                String subcore = jsonNode.asText(null);
                subcoreIPType = getSubcoreIPType(subcore);
            }
            
            // Parameter cells hold the page's SubcoreGuiParameter object, which the model treats
            // as editable. Other cells hold their "value" text or stay "". For example,
            // {"row":1,"column":0,"type":"text","value":"Clock"} sets cellData[1][0] to "Clock".
            if ("parameter".equals(cellType)) {                
                cellData[row][col] = getParamForTableModel(cellNode, page, subcoreIPType);
            } else {
                if (cellNode.has("value")) {
                    cellData[row][col] = cellNode.get("value").asText();
                }
            }
        }
        
        return cellData;
    }   

    private SubcoreGuiParameter getParamForTableModel (JsonNode paramNode, SubcoreBasePage page, SubcoreGuiParameter.SubcoreIPType subcoreIPType) {
        // "parameterName" is required. The subcore-specific lookup is used only when the cell
        // named a valid subcore.
        String paramName = paramNode.get("parameterName").asText();
        if (subcoreIPType == null) {
            return page.getParam(paramName);
        }
        return page.getParam(paramName, null, subcoreIPType);
    }

     /**
     * Extended table model for JSON import
     */
    private class JsonSubcoreTableModel extends SubcoreTableModel {
        private int rows;
        private int cols;
    
        public JsonSubcoreTableModel(int rowCount, int columnCount) {
            // The superclass starts with an empty grid of the requested size; the real cells
            // arrive later through setCellInfo.
            super(new Object[rowCount][columnCount]);
            rows = rowCount;
            cols = columnCount;
        }
        
        public void addColumn(String name, Class<?> columnClass, int index) {
            // Columns are registered with their explicit model index taken from the JSON.
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(index, columnClass, name));
        }

        /**
         * The base hook is overridden to do nothing, so columns come only from addColumn calls
         * made after construction.
         */
        @Override
        protected void addColumnInfo() {
        }
        
        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Only cells holding an enabled parameter can be edited; text cells are always
            // read-only.
            Object obj = m_cellInfo[rowIndex][columnIndex];
            if (obj instanceof SubcoreGuiParameter) {
                SubcoreGuiParameter parameter = (SubcoreGuiParameter) obj;
                return parameter.isEnabled();
            }
            return false;
        }

    }

    /**
     * Strips HTML tags from a string
     */
    private String stripHtmlTags(String input) {
        if (input == null) return null;
        // Tags are removed before entities are decoded, so encoded brackets survive as text. "<b>A
        // &amp; B</b>" gives "A & B", and "&lt;x&gt;" gives "<x>".
        String result = input.replaceAll("<[^>]*>", "");
        result = result.replace("&amp;", "&")
                      .replace("&lt;", "<")
                      .replace("&gt;", ">")
                      .replace("&quot;", "\"")
                      .replace("&apos;", "'")
                      .replace("&nbsp;", " ");
        // Numeric character references are dropped, not decoded: "A&#160;B" gives "AB".
        result = result.replaceAll("&#\\d+;", "");
        // &nbsp; becomes a space before the trim, so leading or trailing non-breaking spaces are
        // also removed.
        return result.trim();
    }
    
    
        
    /**
     * The page name is used both to match a JSON file to the page and as the prefix of every log
     * line.
     */
    public String getPageName() {
        return m_page.getPageName();
    }
    
    /**
     * Enable or disable debug logging
     */
    public void setDebugLogging(boolean enable) {
        m_enableDebugLogging = enable;
    }
     
    protected void logJsonDebug(String message) {
        if (m_enableDebugLogging) {
            // Messages go to standard output with a fixed prefix followed by the page name.
            System.out.println("DBG-200: [JSON IMPORT Debug] " + getPageName() + ": " + message);
        }
    }


  /**
     * A tooltip text that applies when its expression evaluates to true
     */
    private static class SubcoreGuiJsonTooltipRule {
        /**
         * The expression is evaluated against the page; the text is used as the tooltip while the
         * expression is true.
         */
        String expr;
        String tooltip;
        SubcoreGuiJsonTooltipRule(String expr, String tooltip) {
            this.expr = expr;
            this.tooltip = tooltip;
        }
    }
    /**
     * Gets component rules (visibility, enabledIf, tooltip, overlayVisibleIf) from the node.
     */
    private void getComponentRules(ObjectNode node, JComponent component) {
        // Rules are recorded before the component's children are built, so a parent's rules are
        // already present when the children's builds run all rules.
        getVisibilityRules(node, component);
        getEnablementRules(node, component);
        getTooltipRules(node, component);
        getOverlayVisibilityRules(node, component);
    }

    private void getVisibilityRules(ObjectNode node, JComponent component) {
        String visibilityRule = node.path("visibleIf").asText(null);
        if (Strings.isValid(visibilityRule)) {
            m_visibilityRules.put(component, visibilityRule);
        }
    }

    private void getEnablementRules(ObjectNode node, JComponent component) {
        String enablementRule = node.path("enabledIf").asText(null);
        if (Strings.isValid(enablementRule)) {
            m_enablementRules.put(component, enablementRule);
        }
    }

    private void getTooltipRules(ObjectNode node, JComponent component) {
        // Three forms are accepted: an array of {"if","text"} entries, a single such object, or a
        // plain string. A plain string is set immediately and only if the component has no tooltip
        // yet. Entries missing either "if" or "text" are dropped, and an array with no complete
        // entry records nothing.
        JsonNode tooltipNode = node.get("tooltip");
        if (tooltipNode != null && tooltipNode.isArray()) {
            List<SubcoreGuiJsonTooltipRule> rules = new ArrayList<>();
            for (JsonNode ruleNode : tooltipNode) {
                String expr = ruleNode.path("if").asText(null);
                String tooltip = ruleNode.path("text").asText(null);
                if (Strings.isValid(expr) && Strings.isValid(tooltip)) {
                    rules.add(new SubcoreGuiJsonTooltipRule(expr, tooltip));
                }
            }
            if (!rules.isEmpty()) {
                m_tooltipRules.put(component, rules);
            }
          } else if (tooltipNode != null && tooltipNode.isObject()) {
              String expr = tooltipNode.path("if").asText(null);
              String tooltip = tooltipNode.path("text").asText(null);
              if (Strings.isValid(expr) && Strings.isValid(tooltip)) {
                  List<SubcoreGuiJsonTooltipRule> rules = new ArrayList<>();
                  rules.add(new SubcoreGuiJsonTooltipRule(expr, tooltip));
                  m_tooltipRules.put(component, rules);
              }
          } else if (tooltipNode != null && tooltipNode.isTextual()) {
                  String tooltip = tooltipNode.asText();
                  if (Strings.isValid(tooltip)) {
                      setComponentTooltip(component, tooltip);
                  }
           }
    }

    private void getOverlayVisibilityRules(ObjectNode node, JComponent component) {
        String overlayVisibilityRule = node.path("overlayVisibleIf").asText(null);
        if (Strings.isValid(overlayVisibilityRule)) {
            m_overlayVisibilityRules.put(component, overlayVisibilityRule);
        }
    }

    /**
     * Each refresh covers every rule recorded by this importer, not only the most recently built
     * tree.
     */
    public void runComponentRules() {
        refreshVisibility();
        refreshEnablement();
        refreshTooltips();
        refreshOverlayVisibility();
    }

    public void refreshVisibility() {
        for (Map.Entry<JComponent, String> rule : m_visibilityRules.entrySet()) {
            JComponent comp = rule.getKey();
            String expr = rule.getValue();
            // The component is hidden before evaluation, so an evaluation that throws leaves it
            // hidden.
            comp.setVisible(false);
            try {
                boolean visible = SubcoreGuiJsonExpressionEvaluator.evaluate(expr, m_page);
                comp.setVisible(visible);
            } catch (Exception e) {
                // A failed evaluation leaves the component hidden
            }
        }
    }

    public void refreshEnablement() {
        for (Map.Entry<JComponent, String> rule : m_enablementRules.entrySet()) {
            JComponent comp = rule.getKey();
            String expr = rule.getValue();
            // The component is disabled first, so an evaluation that throws leaves it disabled.
            comp.setEnabled(false);
            try {
                boolean enabled = SubcoreGuiJsonExpressionEvaluator.evaluate(expr, m_page);
                comp.setEnabled(enabled);
            } catch (Exception e) {
                // A failed evaluation leaves the component disabled
            }
        }
    }

    public void refreshTooltips() {
        for (Map.Entry<JComponent, List<SubcoreGuiJsonTooltipRule>> entry : m_tooltipRules.entrySet()) {
            JComponent comp = entry.getKey();
            List<SubcoreGuiJsonTooltipRule> rules = entry.getValue();
            // The first rule that evaluates true supplies the tooltip. If none does, null clears
            // it, replacing even a static tooltip. For example, with rules A→"x" and B→"y", A
            // false and B true, the tooltip becomes "y".
            String tooltipToSet = null;
            for (SubcoreGuiJsonTooltipRule rule : rules) {
                boolean showTooltip = false;
                try {
                    if (Strings.isValid(rule.expr)) {
                        showTooltip = SubcoreGuiJsonExpressionEvaluator.evaluate(rule.expr, m_page);
                    }
                } catch (Exception e) {
                    showTooltip = false;
                }
                if (showTooltip) {
                    tooltipToSet = rule.tooltip;
                    break;
                }
            }
            comp.setToolTipText(tooltipToSet);
        }
    }

    public void refreshOverlayVisibility() {
        for (Map.Entry<JComponent, String> rule : m_overlayVisibilityRules.entrySet()) {
            JComponent comp = rule.getKey();
            // Overlay rules only act on HDefaultOverlayable components; entries for other
            // components are ignored.
            if (comp != null && comp instanceof HDefaultOverlayable) {
                String expr = rule.getValue();
                if (comp instanceof HDefaultOverlayable) {
                    HDefaultOverlayable hDefaultOverlayable = (HDefaultOverlayable) comp;
                    // An overlayable with no actual component is skipped and its overlay left
                    // unchanged.
                    if (hDefaultOverlayable.getActualComponent() == null) {
                        logJsonDebug("HDefaultOverlayable has no actual component set, skipping overlay visibility rule.");
                        continue; // Skip if no actual component is set
                    }
                    // The overlay is shown before evaluation, so an evaluation that throws leaves
                    // it visible.
                    hDefaultOverlayable.setOverlayVisible(true);
                    try {
                        boolean visible = SubcoreGuiJsonExpressionEvaluator.evaluate(expr, m_page);
                        hDefaultOverlayable.setOverlayVisible(visible);
                    } catch (Exception e) {
                        // A failed evaluation leaves the overlay visible
                    }
                }
            }
        }
    }
}
