package ui.data.coregen.xpegua.ipwidgets.hip.base.json;

import java.awt.Component;
import java.awt.Point;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.components.PsPmcCardViewContainer;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.components.SubcoreRadioGroup;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage0;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.table.MMIPeripheralTable;
import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.Strings;
import ui.utils.jide.HSplitPane;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HIconMultilinePanel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.text.HTextField;

/**
 * Utility class for JSON-based GUI generation in SubcoreBasePage panels.
 * Contains shared constants, mappings, and utility methods to support
 * both import and export functionality for different subcore pages.
 */
public class SubcoreGuiJsonUtils {
    
    // File extension for JSON files
    public static final String FILE_EXTENSION = ".json";
    /**
     * The global flag selects import or export mode, compared case-insensitively. Any other value
     * disables the feature, and one value can never enable both modes.
     */
    public static final String JSON_DRIVEN_IMPORT = "import";
    public static final String JSON_DRIVEN_EXPORT = "export";


    /**
     * Determines if a JSON-based GUI generation feature is enabled for a specific PS Wizard page.
     * This method checks both the global JSON-driven feature flag and page-specific filtering.
     * 
     * @param pageName The name of the page to check
     * @return true if JSON-driven GUI generation is enabled for the specified page, false otherwise
     */
    public static boolean isEnablePsWizardGuiJsonDriven(String pageName) {
        // Both the global mode and the per-page filter must pass.
        return (isEnablePsWizardGuiJsonDriven() && isEnablePsWizardGuiJsonDrivenForPage(pageName));
    }

    public static boolean isEnablePsWizardGuiJsonDriven() {
        return (ParamMgr.getEnablePsWizardGuiJsonDriven().equalsIgnoreCase(JSON_DRIVEN_IMPORT) || ParamMgr.getEnablePsWizardGuiJsonDriven().equalsIgnoreCase(JSON_DRIVEN_EXPORT));
    }

    /**
     * When the test-page-only flag is off, every page passes. When it is on, only
     * TestDataDrivenPSWizardPage0.PAGE_NAME passes (ignoring case), and pageName must then be
     * non-null.
     */
    private static boolean isEnablePsWizardGuiJsonDrivenForPage(String pageName) {
        return !ParamMgr.isEnablePsWizardGuiJsonDrivenOnlyForTestPage()
        || (ParamMgr.isEnablePsWizardGuiJsonDrivenOnlyForTestPage()
            && pageName.equalsIgnoreCase(TestDataDrivenPSWizardPage0.PAGE_NAME));
    }

    public static boolean isEnablePsWizardGuiJsonDrivenImport(String pageName) {
        return ParamMgr.getEnablePsWizardGuiJsonDriven().equalsIgnoreCase(JSON_DRIVEN_IMPORT)
            && isEnablePsWizardGuiJsonDrivenForPage(pageName);
    }

    public static boolean isEnablePsWizardGuiJsonDrivenExport(String pageName) {
        return ParamMgr.getEnablePsWizardGuiJsonDriven().equalsIgnoreCase(JSON_DRIVEN_EXPORT)
            && isEnablePsWizardGuiJsonDrivenForPage(pageName);
    }

    // JSON-specific client property keys
    public static final String CLIENT_PROP_PARAM_NAME = "paramName";
    public static final String CLIENT_PROP_SUBCOREGUICOMPONENT = "SubcoreGuiComponent";
    public static final String CLIENT_PROP_LABEL_TEXT = "labelText";
    public static final String CLIENT_PROP_LABEL_GRIDX = "labelGridX";
    public static final String CLIENT_PROP_LABEL_GRIDY = "labelGridY";
    public static final String CLIENT_PROP_COMPONENT_TYPE = "componentType";

    // Component type strings for JSON serialization/deserialization
    public static final String COMPONENT_TYPE_NULL = "NULL";
    public static final String COMPONENT_TYPE_UNKNOWN = "UNKNOWN";

    // JSON node names
    public static final String NODE_PAGE = "page";
    public static final String NODE_CHILDREN = "children";
    public static final String NODE_COMPONENTS = "components";
    public static final String NODE_VISIBILE_IF = "visibleIf";
    public static final String NODE_ENABLED_IF = "enabledIf";
    public static final String NODE_TOOLTIP = "tooltip";
    public static final String NODE_TOOLTIP_IF = "if";
    public static final String NODE_TOOLTIP_TEXT = "text";
    public static final String NODE_OVERLAY_VISIBILITY = "overlayVisibleIf";


    // Table node names
    public static final String TABLE_NODE_ROW_COUNT = "rowCount";
    public static final String TABLE_NODE_COLUMN_COUNT = "columnCount";
    public static final String TABLE_NODE_COLUMNS = "columns";
    public static final String TABLE_NODE_CELLS = "cells";

    // Table Column node names
    public static final String TABLE_COLUMN_NODE_INDEX = "index";
    public static final String TABLE_COLUMN_NODE_NAME = "name";
    public static final String TABLE_COLUMN_NODE_CLASS_NAME = "className";

    // Table Cell node names
    public static final String TABLE_CELL_NODE_ROW = "row";
    public static final String TABLE_CELL_NODE_COLUMN = "column";
    public static final String TABLE_CELL_NODE_TYPE = "type";
    public static final String TABLE_CELL_NODE_VALUE = "value";
    public static final String TABLE_CELL_NODE_TYPE_PARAMETER = "parameter";
    public static final String TABLE_CELL_NODE_TYPE_STRING = "string";
    public static final String TABLE_CELL_NODE_PARAMETER_NAME = "parameterName";
    public static final String TABLE_CELL_NODE_PARAMETER_TYPE = "parameterType";
    public static final String TABLE_CELL_NODE_SUBCORE = "subcore";
    public static final String TABLE_CELL_NODE_TOOLTIP = "tooltip";


    /**
     * JSON type strings of the supported components.
     */
    public static final String COMPONENT_TYPE_HLABEL = "LABEL";
    /**
     * HLabel and JLabel share "LABEL", so this type string cannot tell the two classes apart when
     * mapped back.
     */
    public static final String COMPONENT_TYPE_JLABEL = "LABEL";
    public static final String COMPONENT_TYPE_HCHECKBOX = "CHECKBOX";
    public static final String COMPONENT_TYPE_HCOMBOBOX = "COMBOBOX";
    public static final String COMPONENT_TYPE_HTEXTFIELD = "TEXTFIELD";
    public static final String COMPONENT_TYPE_SUBCORERADIOGROUP = "RADIOGROUP";
    
    public static final String COMPONENT_TYPE_GRIDPANEL = "GRID";
    public static final String COMPONENT_TYPE_HPANEL = "PANEL";
    public static final String COMPONENT_TYPE_HTABBEDPANE = "TABBEDPANE";
    public static final String COMPONENT_TYPE_TAB = "TAB";
    public static final String COMPONENT_TYPE_SPLITPANE = "SPLITPANE";
    
    public static final String COMPONENT_TYPE_TABLE = "TABLE";
    public static final String COMPONENT_TYPE_MMI_PERIPHERAL_TABLE = "MMIPERIPHERALTABLE";
    public static final String COMPONENT_TYPE_TREETABLE = "TREETABLE";

    public static final String COMPONENT_TYPE_HICONMULTILINEPANEL = "INFOLABEL";
    public static final String COMPONENT_TYPE_CARDVIEW = "CARDVIEW";
    public static final String COMPONENT_TYPE_HDEFAULTOVERLAYABLE = "HDEFAULTOVERLAYABLE";


    // Map of component class to JSON type string - used for export
    public static final Map<Class<? extends JComponent>, String> SUPPORTED_COMPONENT_TYPES = new LinkedHashMap<Class<? extends JComponent>, String>() {{
        put(HLabel.class, COMPONENT_TYPE_HLABEL);
        put(JLabel.class, COMPONENT_TYPE_JLABEL);
        put(HCheckBox.class, COMPONENT_TYPE_HCHECKBOX);
        put(HComboBox.class, COMPONENT_TYPE_HCOMBOBOX);
        put(HTextField.class, COMPONENT_TYPE_HTEXTFIELD);
        put(SubcoreRadioGroup.class, COMPONENT_TYPE_SUBCORERADIOGROUP);

        put(GridPanel.class, COMPONENT_TYPE_GRIDPANEL);
        put(HTabbedPane.class, COMPONENT_TYPE_HTABBEDPANE);
        put(HSplitPane.class, COMPONENT_TYPE_SPLITPANE);

        put(PsPmcCardViewContainer.class, COMPONENT_TYPE_CARDVIEW);
        put(MMIPeripheralTable.class, COMPONENT_TYPE_MMI_PERIPHERAL_TABLE);
        put(SubcoreTable.class, COMPONENT_TYPE_TABLE);
        put(SubcoreTreeTablePanel.class, COMPONENT_TYPE_TREETABLE);
        put(HIconMultilinePanel.class, COMPONENT_TYPE_HICONMULTILINEPANEL);
    }};


    /**
     * Inner class to hold label information
     */
    public static class LabelInfo {
        public final String text;
        public final Point position;

        public LabelInfo(String text, Point position) {
            this.text = text;
            this.position = position;
        }
    }

    /**
     * Extracts and sets label text for a component based on associated JLabel components.
     * 
     * @param component The component to process
     * @param gridPanel The panel containing the component
     * @param componentPositions Map of component positions in the grid layout  
     */
    public static void extractComponentLabelText(Component component, JPanel gridPanel, Map<Component, Point> componentPositions) {
        if (!(component instanceof JComponent)) {
            return;
        }
        JComponent jcomp = (JComponent) component;

        // Skip components that already carry label text
        if (jcomp.getClientProperty(SubcoreGuiJsonUtils.CLIENT_PROP_LABEL_TEXT) != null) {
            return;
        }

        // Try to find associated JLabel
        LabelInfo labelInfo = findAssociatedLabel(component, gridPanel, componentPositions);
        if (labelInfo != null) {
            setLabelClientProperties(jcomp, labelInfo);
        }
    }

    /**
     * Finds the associated JLabel for a given component.
     * 
     * @param component The component to find label for
     * @param gridPanel The panel containing the component
     * @param componentPositions Map of component positions
     * @return LabelInfo containing label text and position, or null if not found
     */
    public static LabelInfo findAssociatedLabel(Component component, JPanel gridPanel, Map<Component, Point> componentPositions) {
        // The first match in the panel's child order wins. The result is null when nothing points
        // at the component.
        for (Component potentialLabel : gridPanel.getComponents()) {
            LabelInfo info = getLabelInfoForComponent(potentialLabel, component, componentPositions);
            if (info != null) {
                return info;
            }
        }
        return null;
    }


    /**
     * Gets label information for a component pair if they are associated.
     * Handles different types of labels (JLabel, HIconMultilinePanel) and their relationships with components.
     * 
     * @param labelComp The potential label component
     * @param component The component to check association with
     * @param componentPositions Map of component positions
     * @return LabelInfo if components are properly associated, null otherwise
     */
    public static LabelInfo getLabelInfoForComponent(Component labelComp, Component component, Map<Component, Point> componentPositions) {
        if (labelComp instanceof JLabel) {

            JLabel label = (JLabel) labelComp;
            if (component.equals(label.getLabelFor())) {
                // The position is known only if the label itself was recorded in
                // componentPositions before this component was handled.
                Point labelPos = componentPositions.get(label);
                return new LabelInfo(label.getText(), labelPos);
            }

        } else if (labelComp instanceof HIconMultilinePanel) {

            // HIconMultilinePanel links to its component through its text label
            HIconMultilinePanel multiLineLabel = (HIconMultilinePanel) labelComp;
            // An HIconMultilinePanel links to its component through its inner text label.
            if (component.equals(multiLineLabel.getTextLabel().getLabelForComponent())) {
                Point labelPos = componentPositions.get(multiLineLabel);
                return new LabelInfo(multiLineLabel.getText(), labelPos);
            }

        }
        return null;
    }

    /**
     * Sets client properties on the component for label information.
     * 
     * @param jcomp The component to set properties on
     * @param labelInfo The label information to store
     */
    public static void setLabelClientProperties(JComponent jcomp, LabelInfo labelInfo) {
        // A null text removes the Swing client property, so a later extraction can still fill it.
        // Grid coordinates are set only when the position is known.
        jcomp.putClientProperty(SubcoreGuiJsonUtils.CLIENT_PROP_LABEL_TEXT, labelInfo.text);
        if (labelInfo.position != null) {
            jcomp.putClientProperty(SubcoreGuiJsonUtils.CLIENT_PROP_LABEL_GRIDX, labelInfo.position.x);
            jcomp.putClientProperty(SubcoreGuiJsonUtils.CLIENT_PROP_LABEL_GRIDY, labelInfo.position.y);
        }
    }

    /**
     * Saves the parameter name for a component.
     * @param component the component to save the parameter name for
     * @param paramName the parameter name to save
     */
    public static void saveComponentParamName(JComponent component, String paramName) {
        // Does nothing unless the feature is on, and null or empty names are ignored. The
        // component's own name is also replaced by paramName.
        if (!isEnablePsWizardGuiJsonDriven()) {
            return;
        }
        if (component != null && paramName != null && !paramName.isEmpty()) {
            component.putClientProperty(SubcoreGuiJsonUtils.CLIENT_PROP_PARAM_NAME, paramName);
            component.setName(paramName);
        }
    }

    /**
     * Saves label information (text, position) for a JComponent as client properties.
     * This information is used for JSON GUI generation and export functionality.
     * 
     * @param gridx The x coordinate in the grid layout
     * @param gridy The y coordinate in the grid layout  
     * @param text The text content of the label
     * @param component The JComponent to attach the label information to
     */
    public static void saveComponentLabelInfo(int gridx, int gridy, String text, JComponent component) {
        // Does nothing unless the feature is on. The component must be non-null, and earlier label
        // values are replaced.
        if (!isEnablePsWizardGuiJsonDriven()) {
            return;
        }
        component.putClientProperty(SubcoreGuiJsonUtils.CLIENT_PROP_LABEL_TEXT, text);
        component.putClientProperty(SubcoreGuiJsonUtils.CLIENT_PROP_LABEL_GRIDX, gridx);
        component.putClientProperty(SubcoreGuiJsonUtils.CLIENT_PROP_LABEL_GRIDY, gridy);
    }

    /**
     * Updates the component positions map and extracts label information for components.
     * Handles special case for HPanel wrapping GridPanel.
     * 
     * @param component The component to process
     * @param gridx The x coordinate in the grid layout
     * @param gridy The y coordinate in the grid layout
     * @param gridPanel The parent grid panel containing the component
     * @param componentPositions Map to store component positions                
     */
    public static void handleComponentLabelClientProperties(Component component,
                                                    int gridx,
                                                    int gridy,
                                                    JPanel gridPanel, Map<Component, Point> componentPositions) {

        if (!isEnablePsWizardGuiJsonDriven()) {
            return;
        }

        // Only the first child is checked. When it is a GridPanel, the position and label go on
        // that inner grid instead of the wrapper.
        if ((component instanceof HPanel) && ((HPanel) component).getComponentCount() > 0) {
            // If the component is HPanel, we need to consider the 1st component child if it is a GridPanel
            Component child = ((HPanel) component).getComponent(0);
            if (child instanceof GridPanel) {
                componentPositions.put(child, new Point(gridx, gridy));
                extractComponentLabelText(child, gridPanel, componentPositions);
                return;
            }
        }
        componentPositions.put(component, new Point(gridx, gridy));
        extractComponentLabelText(component, gridPanel, componentPositions);
    
    }


    // Parameter type mappings for component creation
    public static final Map<String, SubcoreGuiParameter.ParamType> COMPONENT_TYPE_TO_PARAM_TYPE = new LinkedHashMap<String, SubcoreGuiParameter.ParamType>() {{
        put("CHECKBOX", SubcoreGuiParameter.ParamType.CHECKBOX);
        put("COMBOBOX", SubcoreGuiParameter.ParamType.COMBOBOX);
        put("LABEL", SubcoreGuiParameter.ParamType.LABEL);
        put("TEXTFIELD", SubcoreGuiParameter.ParamType.TEXTFIELD);
        put("RADIOGROUP", SubcoreGuiParameter.ParamType.RADIO_GROUP);
    }};

    private static String getBaseJsonDirPath() {
        // Every JSON path is built on this directory, relative to the working directory (the
        // checkout root). The trailing slash lets subfolders and file names be appended directly.
        return "src/products/planAhead/ui/data/coregen/xpegua/ipwidgets/test_data_driven/";
    }

    public static String getJsonFilePath(boolean isExportedFromImportedJson) {
        // Re-exports of imported JSON go to a separate folder from fresh exports.
        return getBaseJsonDirPath() + (isExportedFromImportedJson ? "exportedfromimportedjson/" : "generated/");
    }

    public static String getJsonFilePath(SubcoreBasePage page, boolean isExportedFromImportedJson) {
        return getJsonFilePath(isExportedFromImportedJson) + getSubcoreGuiJsonFileName(page.getPageName());
    }

    public static String getJsonFilePath(SubcoreBasePage page, SubcoreTable table, boolean isExportedFromImportedJson) {
        return getJsonFilePath(isExportedFromImportedJson) + getTableFileName(page, table);
    }

    public static String getSubcoreGuiJsonFileName(String pageName) {
        // Example: page "Clock (A&B)" gives "page_clock__aandb_.json".
        return "page_" + getPrettyFileName(pageName) + SubcoreGuiJsonUtils.FILE_EXTENSION;
    }

    public static String getTableFileName(SubcoreBasePage page, SubcoreTable table) {
        String name = table.getName();
        // Falls back to the resource key, then to an empty name, which yields
        // "table_<page>_.json".
        if (Strings.isValid(name) == false) {
            name = table.getResource() != null ? table.getResource().getKey() : "";
        }
        return "table_" + getPrettyFileName(page.getPageName() + "_" + name) + SubcoreGuiJsonUtils.FILE_EXTENSION;
    }

    private static String getPrettyFileName(String pageName) {
        // Only spaces, parentheses and '&' are replaced, and other characters pass through
        // unchanged. Lowercasing uses the default locale.
        return pageName.replaceAll("[ ()]", "_").replaceAll("&", "and").toLowerCase();
    }

}
