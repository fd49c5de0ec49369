package ui.data.coregen.xpegua.ipwidgets.hip.base;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import ui.customizerjni.HACGCGuiCommon;
import ui.customizerjni.HACGCGuiGroup;
import ui.customizerjni.HACGCGuiPage;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCUserParameter;
import ui.customizerjni.HACGPGuiParam;
import ui.customizerjni.HSTVectorHACGCGuiCommonPtr;
import ui.customizerjni.HSTVectorHACGCGuiCommonPtrItr;
import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDialog;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBlockDiagramPage;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonExporter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonImporter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.CPM6Parameters;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages.CPM6Controller0Page;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages.CPM6Controller1Page;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.MMIParameters;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.seio.SEIOParameters;
import ui.data.coregen.xpegua.perseus.PerseusComponentCollection;
import ui.data.coregen.xpegua.perseus.PerseusParamContainer;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.dlg.common.selectablepanel.AbstractSearchablePanel;
import ui.dlg.common.selectablepanel.SelectableTreeTablePanel;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.jide.HJideUtils;
import ui.utils.jide.HSplitPane;
import ui.utils.lnf.HLookAndFeelUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.label.HStyledLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.toolbar.HToolBar;

/**
 * Base for a subcore wizard page. Subclasses supply buildContent() and call initContent() to place
 * it. The page also acts as a parameter container: it resolves parameters and components from its
 * own maps first, then from the registered containers.
 */
public abstract class SubcoreBasePage extends HPanel implements PerseusParamContainer, SubcoreParamContainer,
        SubcoreGuiParamValueChangeListener {

    protected SubcoreCustomizerModel m_subcoreCustomizerModel;
    protected HACGCJModel m_hipModel;
    protected HashMap<SubcoreGuiParameter.SubcoreIPType, Object> m_ipModels;
    protected MMIParameters m_mmiParameters;
    protected SEIOParameters m_seioParameters;
    protected CPM6Parameters m_cpm6Parameters;
    private String m_pageName;
    protected HashMap<String, SubcoreGuiParameter> m_paramMap = new HashMap<String, SubcoreGuiParameter>();
    protected HashMap<String, SubcoreGuiComponent> m_paramComponentMap = new HashMap<String, SubcoreGuiComponent>();
    // enabled by default
    private boolean m_isEnabled = true;
    protected String m_parentPageName;
    protected PsPmcDialog m_parentDialog;

    // container contained in a page, each page can have one or multiple
    // containers
    protected List<SubcoreParamContainer> m_subcoreParamContainers = new ArrayList<SubcoreParamContainer>();
    protected List<PerseusParamContainer> m_perseusParamContainers = new ArrayList<PerseusParamContainer>();

    // JSON exporter to export the structure of the page to JSON file
    private SubcoreGuiJsonExporter m_jsonExporter;
    // JSON importer to import the structure of the page from JSON file
    private SubcoreGuiJsonImporter m_jsonImporter;

    // cache for component's visibility
    private Map<String, Boolean> m_paramVisibilityCache = new HashMap<String, Boolean>();

    private final List<SubcorePageRefreshListener> m_subcorePageRefreshListeners = new ArrayList<SubcorePageRefreshListener>();

    /**
     * This constructor leaves the customizer, HIP and IP models null. Visibility lookups on such a
     * page always return null.
     */
    public SubcoreBasePage(String pageName) {
        super();
        m_pageName = pageName;

        initJsonExporterImporter();
    }

    /**
     * Constructor for the SubcoreBasePage class with the required parameters
     * set.
     *
     * @param pageName
     *            - the name of the Subcore page.
     * @param parentPageName
     *            - the name of the parent page.
     * @param subcoreCustomizerModel
     *            - the subcore customizer model.
     * @param hipModel
     *            - the HIP model.
     * @param ipModels
     *            - the map of the IP models for each IP type.
     */
    public SubcoreBasePage(String pageName, String parentPageName, SubcoreCustomizerModel subcoreCustomizerModel,
            HACGCJModel hipModel, HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
        super();
        m_pageName = pageName;
        m_parentPageName = parentPageName;
        m_subcoreCustomizerModel = subcoreCustomizerModel;
        m_hipModel = hipModel;
        m_ipModels = ipModels;
        // subcoreCustomizerModel must not be null here; the three IP parameter sets are read from
        // it once, at construction.
        m_mmiParameters = m_subcoreCustomizerModel.getMMIParameters();
        m_seioParameters = m_subcoreCustomizerModel.getSEIOParameters();
        m_cpm6Parameters = m_subcoreCustomizerModel.getCPM6Parameters();

        initJsonExporterImporter();
    }

    /**
     * Init JSON exporter and importer.
     */
    private void initJsonExporterImporter() {
        // The exporter and importer exist only when JSON-driven mode is on for this page name.
        // Otherwise both stay null, and every use elsewhere is either inside the same check or
        // null-guarded.
        if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDriven(getPageName())) {
            m_jsonExporter = new SubcoreGuiJsonExporter(this);
            m_jsonImporter = new SubcoreGuiJsonImporter(this);
        }
    }

    /**
     * Get the name of the parent page.
     *
     * @return the name of the parent page
     */
    public String getParentPageName() {
        return m_parentPageName;
    }

    /**
     * Initialize the content of the page
     */
    protected void initContent() {
        // If JSON-driven mode is on but neither export nor import is on for this name, component
        // stays null. addComponentToMainPanel then returns early and the page gets no content.
        JComponent component = null;
        if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDriven(getPageName())) {
            // Export mode still builds from the customizer XML, so the exported structure reflects
            // the hand-built page.
            if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenExport(getPageName())) {
                // for JSON Export, always build the content from customizer
                // XML file
                component = buildContent();
                // export the component's structure to the JSON file
                m_jsonExporter.exportUIStructureToJsonFile(component, false);
            } else if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
                // for JSON Import, build the content from JSON file
                component = m_jsonImporter.buildContentFromJson();
                // export the component's structure to the JSON file
                m_jsonExporter.exportUIStructureToJsonFile(component, true);
            }
        } else {
            component = buildContent();
            component.setOpaque(false);
            component.setBackground(HColorUtils.getDialogPanelBackground());
        }
        addComponentToMainPanel(component);
    }

    @SuppressWarnings("deprecation")
    private void addComponentToMainPanel(JComponent component) {
        if (component == null) {
            return;
        }
        // The layout is set only when there is content, so an empty page keeps its default layout.
        setLayout(new BorderLayout());
        HPanel mainPanel = new HPanel(new BorderLayout());
        // Tabbed panes, split panes, tree-table panels and the block diagram page are added
        // directly because they handle their own scrolling. Everything else is wrapped in a
        // scrollable grid panel.
        if (addToScrollpane(component)) {
            ScrollableGridPanel sgp = new ScrollableGridPanel(false, new Insets(0, 0, 0, 0));
            GridPanel gp = sgp.getGridPanel();
            if (HSystem.upgradeLookAndFeel()) {
                sgp.setOpaque(false);
                gp.setOpaque(false);
            }
            // Placed at cell (0,0) and marked as the last component in its row.
            gp.addComponent(0, 0, component, true);
            mainPanel.add(sgp, BorderLayout.CENTER);
        } else {
            mainPanel.add(component, BorderLayout.CENTER);
        }
        add(mainPanel, BorderLayout.CENTER);
        if (HSystem.upgradeLookAndFeel()) {
            SwingUtils.setOpaque(this, false);
        }
    }

    // contains another panel that has scrollbar
    private boolean addToScrollpane(JComponent component) {
        if (SubcoreUtils.isTabbedPane(component) || SubcoreUtils.isSplitPane(component)
                || SubcoreUtils.isSubcoreTreeTablePanel(component) || this instanceof PsPmcBlockDiagramPage) {
            return false;
        }
        return true;
    }

    protected abstract JComponent buildContent();

    /**
     * Set the name of the page.
     *
     * @param pageName
     *            - the name of the page.
     */
    public void setPageName(String pageName) {
        m_pageName = pageName;
    }

    /**
     * Get the name of the page.
     *
     * @return the name of the page.
     */
    public String getPageName() {
        return m_pageName;
    }

    @Override
    public String getName() {
        return m_pageName;
    }

    @Override
    public boolean isEnabled() {
        return m_isEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        m_isEnabled = enabled;
    }

    public void setParentDialog(PsPmcDialog dialog) {
        m_parentDialog = dialog;
    }

    public PsPmcDialog getParentDialog() {
        return m_parentDialog;
    }

    /**
     * Get {@link SubcoreGuiParameter} with the specified name.
     *
     * @param name
     *            name
     * @return {@link SubcoreGuiParameter} object.
     */
    public SubcoreGuiParameter getParam(String name) {
        return getParam(name, (SubcoreGuiParameter.ParamType) null);
    }

    protected SubcoreGuiParameter getParam(String name, SubcoreGuiParameter.ParamType paramType) {
        SubcoreGuiParameter param = null;
        if (m_paramMap.containsKey(name)) {
            param = m_paramMap.get(name);
        }
        return param;
    }

    /**
     * Returns null unless a subclass overrides it, so getMMIParam, getSEIOParam and getCPM6Param
     * also return null on this base class.
     */
    public SubcoreGuiParameter getParam(String name, SubcoreGuiParameter.ParamType paramType,
            SubcoreGuiParameter.SubcoreIPType subcoreIPType) {
        // override in sub-classes
        return null;
    }

    /**
     * Get MMI parameter by name
     *
     * @param name
     *            MMI parameter name
     * @return SubcoreGuiParameter object
     */
    protected SubcoreGuiParameter getMMIParam(String name) {
        return getParam(name, null, SubcoreGuiParameter.SubcoreIPType.MMI);
    }

    /**
     * Get SEIO parameter by name
     *
     * @param name
     *            parameter name
     * @return SubcoreGuiParameter object
     */
    protected SubcoreGuiParameter getSEIOParam(String name) {
        return getParam(name, null, SubcoreGuiParameter.SubcoreIPType.SEIO);
    }

    /**
     * Get CPM6 parameter by name
     *
     * @param name
     *            CPM6 parameter name
     * @return SubcoreGuiParameter object
     */
    protected SubcoreGuiParameter getCPM6Param(String name) {
        return getParam(name, null, SubcoreGuiParameter.SubcoreIPType.CPM6);
    }

    /**
     * Get component which corresponds to the parameter with specified name
     *
     * @param paramName
     *            param name
     * @param resource
     *            resource object
     * @return component
     */
    protected JComponent getComponent(String paramName, HResource resource) {
        // Returns null when no component is registered under paramName.
        JComponent component = getComponent(paramName, null, resource);
        // for Json Exporter, save the param name to the component
        SubcoreGuiJsonUtils.saveComponentParamName(component, paramName);
        return component;
    }

    /**
     * Get component which corresponds to the parameter with specified name.
     *
     * @param paramName
     *            param name
     * @param paramType
     *            param type
     * @param resource
     *            resource object
     * @return component
     */
    public JComponent getComponent(String paramName, SubcoreGuiParameter.ParamType paramType, HResource resource) {
        // The lookup is by name only; returns null when nothing is registered under that name.
        if (m_paramComponentMap.containsKey(paramName)) {
            SubcoreGuiComponent guiComp = m_paramComponentMap.get(paramName);
            JComponent component = guiComp.getActualComponent();
            // for Json Exporter, save the param name to the component
            SubcoreGuiJsonUtils.saveComponentParamName(component, paramName);
            return component;
        }
        return null;
    }

    /**
     * Get component which corresponds to the parameter with specified name
     *
     * @param name
     *            param name
     * @param paramType
     *            param type
     * @param resource
     *            resource object
     * @return component
     */
    public JComponent getComponent(String name, SubcoreGuiParameter.ParamType paramType, HResource resource,
            SubcoreGuiParameter.SubcoreIPType subcoreIPType) {
        // override in sub-classes
        return null;
    }

    /**
     * @param name
     *            MMI param name
     * @param paramType
     *            param type
     * @param resource
     *            resource object
     * @return registered component
     */
    protected JComponent getMMIComponent(String name, SubcoreGuiParameter.ParamType paramType, HResource resource) {
        return getComponent(name, paramType, resource, SubcoreGuiParameter.SubcoreIPType.MMI);
    }

    /**
     * @param name
     *            SEIO param name
     * @param paramType
     *            param type
     * @param resource
     *            resource object
     * @return registered component
     */
    protected JComponent getSEIOComponent(String name, SubcoreGuiParameter.ParamType paramType, HResource resource) {
        return getComponent(name, paramType, resource, SubcoreGuiParameter.SubcoreIPType.SEIO);
    }

    /**
     * @param name
     *            CPM6 param name
     * @param paramType
     *            param type
     * @param resource
     *            resource object
     * @return registered component
     */
    protected JComponent getCPM6Component(String name, SubcoreGuiParameter.ParamType paramType, HResource resource) {
        return getComponent(name, paramType, resource, SubcoreGuiParameter.SubcoreIPType.CPM6);
    }

    public SubcoreGuiComponent getGuiComponent(String name) {
        return m_paramComponentMap.get(name);
    }

    @Override
    public boolean hasErrors() {
        // Own parameters are checked first. Registered containers only count in JSON import mode,
        // which is also the only mode in which they get registered.
        for (SubcoreGuiParameter param : m_paramMap.values()) {
            if (param.hasError()) {
                return true;
            }
        }

        // For JSON Import, need check the params which are not in the page,
        if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
            for (SubcoreParamContainer paramContainer : m_subcoreParamContainers) {
                if (paramContainer.hasErrors()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public HashSet<String> getErrorMessages() {
        // A set, so an identical message from several parameters appears once.
        HashSet<String> errorMessages = new HashSet<String>();
        for (SubcoreGuiParameter param : m_paramMap.values()) {
            if (param.hasError()) {
                errorMessages.add(param.getErrorMsg());
            }
        }
        // For JSON Import, need check the params which are not in the page,
        if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
            for (SubcoreParamContainer paramContainer : m_subcoreParamContainers) {
                if (paramContainer.hasErrors()) {
                    errorMessages.addAll(paramContainer.getErrorMessages());
                }
            }
        }
        return errorMessages;
    }

    public Icon getIcon() {
        // Recomputes hasErrors() on every call.
        if (hasErrors()) {
            return HIcon.ERROR.getSmallIcon();
        }
        return HIcon.CHECKMARK_GREEN.getSmallIcon();
    }

    public void expandNode(String paramName) {
        final SubcoreGuiComponent guiComp = m_paramComponentMap.get(paramName);
        if (guiComp != null) {
            // The focus request is queued on the event thread so it runs after events already
            // pending, such as layout or visibility changes.
            SwingUtilities.invokeLater(() -> guiComp.getActualComponent().requestFocusInWindow());
        }
    }

    public void expandNode(String paramName, int componentNum) {
        // delegate to the single-argument version
        expandNode(paramName);
    }

    @Override
    public void refreshParams() {
        refreshPage();
    }

    @Override
    public void refreshParams(ArrayList<String> paramNameList) {
        refreshPage(paramNameList);
    }

    public void refreshPage(ArrayList<String> paramNameList) {
        // An empty map skips only the name loop; containers, component rules and the cache clear
        // still run.
        if (m_paramMap.size() > 0) {
            for (String paramName : paramNameList) {
                // Names that belong to no parameter or component of this page are ignored.
                if (m_paramMap.containsKey(paramName)) {
                    m_paramMap.get(paramName).refreshParam();
                }
                if (m_paramComponentMap.containsKey(paramName)) {
                    m_paramComponentMap.get(paramName).refreshComponent();

                    // sync param visibility
                    if (isEnableSyncParamVisibilityFromXgui()) {
                        // Runs after refreshComponent, so the XGUI visibility is the last thing
                        // applied to the component.
                        syncParamVisibilityFromXgui(paramName);
                    }
                }
            }
        }
        // Containers are refreshed before the component rules run, so the rules see refreshed
        // values.
        if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
            for (SubcoreParamContainer paramContainer : m_subcoreParamContainers) {
                paramContainer.refreshParams(paramNameList);
            }

            // run component rules after refreshing the params
            if (m_jsonImporter != null) {
                m_jsonImporter.runComponentRules();
            }
        }

        // The cache lives for one refresh only. The first sync lookup walks the whole XGUI tree
        // and later lookups hit the cache; clearing it here makes the next refresh read visibility
        // from the model again.
        if (isEnableSyncParamVisibilityFromXgui()) {
            clearVisibilityCache();
        }

        // Listeners are notified only in hard-refresh mode; in any other mode none are ever
        // registered.
        if (ParamMgr.isEnablePsGuiHardRefresh()) {
            notifyPageRefreshed();
        }
    }

    public void refreshPage() {
        // Every parameter of the page is refreshed, then its component if one is registered, then
        // its visibility is synced.
        for (String paramName : m_paramMap.keySet()) {
            m_paramMap.get(paramName).refreshParam();
            if (m_paramComponentMap.containsKey(paramName)) {
                m_paramComponentMap.get(paramName).refreshComponent();
                // sync param visibility
                if (isEnableSyncParamVisibilityFromXgui()) {
                    syncParamVisibilityFromXgui(paramName);
                }
            }
        }

        if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
            for (SubcoreParamContainer paramContainer : m_subcoreParamContainers) {
                paramContainer.refreshParams();
            }

            // run component rules after refreshing the params
            if (m_jsonImporter != null) {
                m_jsonImporter.runComponentRules();
            }
        }

        if (isEnableSyncParamVisibilityFromXgui()) {
            clearVisibilityCache();
        }

        if (ParamMgr.isEnablePsGuiHardRefresh()) {
            notifyPageRefreshed();
        }
    }

    @Override
    public String toString() {
        return getPageName();
    }

    /**
     * Factory method to get {@link GridPanel} instance.
     *
     * @return GridPanel object
     */
    public GridPanel getGridPanel() {
        GridPanel panel = new GridPanel(false);

        // Under the upgraded look and feel the panel is made non-opaque so the parent's background
        // shows through.
        if (HSystem.upgradeLookAndFeel()) {
            panel.setOpaque(false);
        }

        return panel;
    }

    /**
     * Get a GridPanel object with no Insets
     */
    protected GridPanel getGridPanelNoInsets() {
        GridPanel panel = new GridPanel(false, new Insets(0, 0, 0, 0));
        if (HSystem.upgradeLookAndFeel()) {
            panel.setOpaque(false);
        }
        return panel;
    }

    /**
     * Factory method to get {@link GridPanel} instance with the specified
     * title.
     *
     * @param title
     *            title
     * @return GridPanel object
     */
    public GridPanel getGridPanel(String title) {
        GridPanel panel = SwingUtils.createTitledGridPanel(title);
        if (HSystem.upgradeLookAndFeel()) {
            panel.setOpaque(false);
        }
        return panel;
    }

    /**
     * Add gridPanel to another HPanel to prevent gridpanel from expanding.
     */
    public HPanel addGridPanelWest(JComponent gridPanel) {
        // BorderLayout.WEST gives the grid panel its preferred width instead of stretching it
        // across the parent.
        HPanel panel = new HPanel(new BorderLayout());
        if (HSystem.upgradeLookAndFeel()) {
            panel.setOpaque(false);
        }
        panel.add(gridPanel, BorderLayout.WEST);
        return panel;
    }

    /**
     * Factory method to get {@link GridPanel} instance with the specified
     * title.
     *
     * @param title
     *            title
     * @return GridPanel object
     */
    protected GridPanel getGridPanelNoIndent(String title) {
        // 3-pixel insets on every side.
        return SwingUtils.createTitledGridPanelNoIndent(title, new Insets(3, 3, 3, 3), true);
    }

    public ScrollableGridPanel getScrollableGridPanelForTabbedPane() {
        ScrollableGridPanel sgp = new ScrollableGridPanel(false);
        if (HSystem.upgradeLookAndFeel()) {
            sgp.setOpaque(false);
            sgp.getGridPanel().setOpaque(false);
        }
        // Empty border, so the scroll pane draws no frame of its own inside the tab.
        sgp.getScrollPane().setBorder(BorderFactory.createEmptyBorder());
        return sgp;
    }

    /**
     * Factory method to get {@link HPanel} instance with the specified title
     * and insets.
     *
     * @param title
     *            title
     * @param indent
     *            indent
     * @return HPanel object
     */
    @SuppressWarnings("deprecation")
    protected HPanel getBorderedHPanel(String title, boolean indent) {
        // 3-pixel horizontal and vertical gaps between regions.
        HPanel hp = new HPanel(new BorderLayout(3, 3));
        if (HSystem.upgradeLookAndFeel()) {
            hp.setOpaque(false);
        }
        hp.setBorder(SwingUtils.createTitledBorder(title, indent));
        return hp;
    }

    public HSplitPane createSplitPane() {
        HSplitPane splitPane = new HSplitPane(JSplitPane.HORIZONTAL_SPLIT);

        HBorderUtils.addScrollPaneBorder(splitPane);
        splitPane.setShowGripper(true);
        splitPane.setProportionalLayout(true);
        return splitPane;
    }

    public HTabbedPane createTabbedPane() {
        HTabbedPane tabbedPane = new HTabbedPane(SwingConstants.TOP, JTabbedPane.SCROLL_TAB_LAYOUT, false,
                PAResourceQtoS.SubcoreBasePage_TABBED_PANE);
        tabbedPane.setHideOneTab(true);
        HBorderUtils.addScrollPaneBorder(tabbedPane);
        return tabbedPane;
    }

    /**
     * Create label object
     *
     * @param text
     *            text
     * @return JLabel object
     */
    protected static JLabel createLabel(String text) {
        return new HLabel(text, null, SwingConstants.LEADING);
    }

    /**
     * Add component to the grid panel
     *
     * @param gp
     *            grid panel
     * @param gridy the row number to add the component
     * @param component
     *            component
     */
    protected static void addGridComponent(GridPanel gp, int gridy, JComponent component) {
        // Column 0, no label, and marked as the last component in its row.
        addGridComponent(gp, 0, gridy, null, component, true);
    }

    /**
     * Add component to the grid panel with label
     *
     * @param gp
     *            grid panel
     * @param gridy
     * @param label
     *            label
     * @param component
     *            component
     */
    protected static void addGridComponent(GridPanel gp, int gridy, String label, JComponent component) {
        // Vertical placement: gridy is the row and the column is 0.
        addGridComponent(gp, gridy, label, component, false);
    }

    /**
     * Add component to the grid panel
     *
     * @param gp
     *            grid panel
     * @param index
     * @param label
     *            label
     * @param component
     *            component
     * @param isHorizontal
     *            isHorizontal
     */
    protected static void addGridComponent(GridPanel gp, int index, String label, JComponent component,
            boolean isHorizontal) {
        // index is the column when horizontal, otherwise the row. For example, index 2 gives cell
        // (2,0) when horizontal and (0,2) otherwise.
        if (isHorizontal) {
            addGridComponent(gp, index, 0, label, component, false);
        } else {
            addGridComponent(gp, 0, index, label, component, false);
        }
    }

    /**
     * Add component to the grid panel.
     *
     * @param gp
     *            grid panel
     * @param gridx
     *            the column number to place the component
     * @param gridy
     *            the row number to place the component
     * @param label
     *            label
     * @param component
     *            component
     * @param isLastComp
     *            isLastComp
     */
    public static void addGridComponent(GridPanel gp, int gridx, int gridy, String label, JComponent component,
            boolean isLastComp) {
        // A label takes the cell at gridx and moves the component one column right. For example,
        // gridx 0 puts the label in column 0 and the component in column 1. A check box shows the
        // label as its own text, so no column is used.
        if (label != null) {
            // for JSON Export, save the label info to the label map
            SubcoreGuiJsonUtils.saveComponentLabelInfo(gridx, gridy, label, component);
            if (component instanceof JCheckBox) {
                ((JCheckBox) component).setText(label);
            } else {
                // The label gets the same isLastComp flag as the component.
                gp.createLabel(gridx++, gridy, label, isLastComp);
            }
        }
        gp.addComponent(gridx, gridy, component, isLastComp);
    }

    /**
     * Add component to the grid panel.
     *
     * @param gp
     *            grid panel
     * @param gridx
     *            the column number to place the component
     * @param gridy
     *            the row number to place the component
     * @param label
     *            label
     * @param component
     *            component
     * @param isLastComp
     *            isLastComp
     */
    protected static void _addGridComponent(GridPanel gp, int gridx, int gridy, String label, JComponent component,
            boolean isLastComp) {
        if (label != null) {
            // for JSON Export, save the label info to the label map
            SubcoreGuiJsonUtils.saveComponentLabelInfo(gridx, gridy, label, component);
            if (component instanceof JCheckBox) {
                ((JCheckBox) component).setText(label);
            } else {
                // Unlike addGridComponent, the label is never marked as last in its row.
                gp.createLabel(gridx++, gridy, label, false);
            }
        }
        gp.addComponent(gridx, gridy, component, isLastComp);
    }

    /**
     * Add component to the grid panel.
     *
     * @param gp
     *            grid panel
     * @param gridx
     *            the column number to place the component
     * @param gridy
     *            the row number to place the component
     * @param gridWidth
     *            the number of columns occupied by the component
     * @param label
     *            label
     * @param component
     *            component
     * @param isLastComp
     *            isLastComp
     */
    protected static void _addGridComponent(GridPanel gp, int gridx, int gridy, int gridWidth, String label,
            JComponent component, boolean isLastComp) {
        // With zero weight, no fill and a west anchor, the component keeps its preferred size,
        // sits at the left of its cell and takes none of the spare width.
        double weightx = 0.0;
        int fill = GridBagConstraints.NONE;
        int anchor = GridBagConstraints.WEST;

        if (label != null) {
            // for JSON Export, save the label info to the label map
            SubcoreGuiJsonUtils.saveComponentLabelInfo(gridx, gridy, label, component);
            if (component instanceof JCheckBox) {
                ((JCheckBox) component).setText(label);
            } else {
                HLabel jLabel = gp.createLabel(gridx++, gridy, label, false);
                // The label is stored under the "CPM6Label" key so updateGuiComponentVisibility
                // can show or hide it together with the component. The key must match the one read
                // there.
                if(ParamMgr.isEnableSyncParamVisibilityFromXgui()) {
                    // add the label as client property
                    component.putClientProperty("CPM6Label", jLabel);
                    // by default, getting the component.isVisible will return true, and will causes label visible as default
                    // so go with the component.isvisible
                    if(component != null && !component.isVisible()) {
                        // The label is changed only when the component is already hidden; a
                        // visible component leaves the label at its default.
                        jLabel.setVisible(component.isVisible());
                    }
                }
            }
        }
        gp.addComponent(gridx, gridy, gridWidth, anchor, fill, weightx, component);
    }

    /**
     * Create info label with the specified text
     *
     * @param text
     *            text
     * @return component
     */
    protected JComponent getInfoLabel(String text) {
        return HJideUtils.createInfoLabel(text);
    }

    /**
     * Gets static label with the supplied string, using the font size and
     * family taken from the page.
     *
     * @param text
     *            : text to display.
     * @return static label.
     */
    public JLabel getStaticText(String text) {
        // Falls back to the look-and-feel default font when the page has none.
        Font fontUsed = this.getFont();
        if (fontUsed == null) {
            fontUsed = HLookAndFeelUtils.createDefaultFont();
        }
        JLabel label = new HStyledLabel();
        // Changes \n to <br> so that line breaks are rendered in HTML
        text = text.replaceAll("(\n)", " <br> ");
        // The page font's size and family are written inline so the HTML text matches the page.
        // For example, a 12-point Dialog font gives "font-size:12 ; font-family:Dialog".
        label.setText("<html> "
                + "<span style =\"font-size:" + fontUsed.getSize() + " ; font-family:" + fontUsed.getFamily() + "\">"
                + text + "</span>");
        return label;
    }

    /**
     * Create tool bar with Collapse/Expand and Search buttons
     *
     * @param treePanel
     *            SelectableTreeTablePanel object
     * @return HToolBar object
     */
    protected HToolBar createToolbar(SelectableTreeTablePanel treePanel, String searchDirectionButtonPostStringName) {
        ExpandCollapseAction action = new ExpandCollapseAction(treePanel);
        // One action instance serves both buttons; ExpandCollapseAction tells them apart by the
        // action command.
        HToolBar m_toolBar = new HToolBar("", action, null, SwingConstants.HORIZONTAL);

        AbstractSearchablePanel.createSearchButton(treePanel, m_toolBar, this, searchDirectionButtonPostStringName);
        String tip;

        tip = "Collapse All";
        m_toolBar.createShortcutButton("collapse_all", tip, PAResourceQtoS.SubcoreBasePage_COLLAPSE_ALL, this, action,
                searchDirectionButtonPostStringName);

        tip = "Expand All";
        m_toolBar.createShortcutButton("expand_all", tip, PAResourceQtoS.SubcoreBasePage_EXPAND_ALL, this, action,
                searchDirectionButtonPostStringName);
        m_toolBar.updateSeparators();

        return m_toolBar;
    }

    /**
     * Check if a parameter exists in the customizer model by its name
     *
     * @param paramName
     *            the name of the parameter to check
     * @return true if the parameter exists, false otherwise
     */
    protected boolean isParamExists(String paramName, SubcoreCustomizerModel customizerModel) {
        // Looks up the name in the model that is passed in, not in this page's own model.
        HACGCUserParameter param = customizerModel.getCustomizer().getComponent().getUserParam(paramName);
        return param != null;
    }

    /**
     * Get the IP models for each IP type (CPM6, MMI, SEIO).
     *
     * @return the map of the IP models for each IP type.
     */
    public HashMap<SubcoreGuiParameter.SubcoreIPType, Object> getIpModels() {
        return m_ipModels;
    }

    /**
     * Register a {@link SubcoreParamContainer} to provide parameter access for
     * this page
     *
     * @param provider
     *            the provider to register
     */
    public void registerSubcoreParamContainer(SubcoreParamContainer provider) {
        // Outside JSON import mode the container is dropped without notice, so hasErrors,
        // getErrorMessages and refreshPage never see it.
        if(!SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
            return;
        }
        m_subcoreParamContainers.add(provider);
    }


    /**
     * Register a {@link PerseusParamContainer} to provide parameter access for
     * this page
     *
     * @param provider
     *            the provider to register
     */
    public void registerPerseusParamContainer(PerseusParamContainer provider) {
        // Unlike subcore containers, Perseus containers are always registered.
        m_perseusParamContainers.add(provider);
    }

    @Override
    public SubcoreGuiParameter getSubcoreGuiParam(String paramName) {
        // find params in this page
        if (m_paramMap.containsKey(paramName)) {
            return m_paramMap.get(paramName);
        }

        // find params which are outside of this page in the registered
        // containers
        for (PerseusParamContainer container : m_perseusParamContainers) {
            SubcoreGuiParameter param = container.getSubcoreGuiParam(paramName);
            if (param != null) {
                return param;
            }
        }

        return null;
    }

    @Override
    public PerseusComponentCollection getActualComponentsForParam(String paramName) {
        // Find the actual components for this param in this page
        PerseusComponentCollection components = new PerseusComponentCollection();
        // This page's own component comes first as DEFAULT, followed by each container's entries
        // in registration order with their own types.
        SubcoreGuiComponent component = m_paramComponentMap.get(paramName);
        if (component != null) {
            components.add(component.getActualComponent(), ComponentType.DEFAULT);
        }
        
        // If need, find the actual components for this param in external pages
        // which are registered
        for (PerseusParamContainer container : m_perseusParamContainers) {
            PerseusComponentCollection containerComponents = container.getActualComponentsForParam(paramName);
            if (!containerComponents.isEmpty()) {
                for (PerseusComponentCollection.Entry entry : containerComponents.getEntries()) {
                    components.add(entry.getComponent(), entry.getType());
                }
            }
        }

        return components;
    }

    @Override
    public HashSet<SubcoreGuiParameter> getAllParams() {
        // A set, so a parameter object reachable both from this page and from a container, or from
        // several containers, is listed once.
        HashSet<SubcoreGuiParameter> params = new HashSet<>();
        // Get all parameters in this page
        params.addAll(m_paramMap.values());

        // If need, get all parameters from registered external pages
        for (PerseusParamContainer container : m_perseusParamContainers) {
            params.addAll(container.getAllParams());
        }

        return params;
    }

    /**
     * Indicates whether enable synchronizing parameter visibility settings from XGUI,
     *
     * @return true if enabled, false otherwise
     * @note only limited to CPM6 pages
     */
    protected boolean isEnableSyncParamVisibilityFromXgui() {
        // Only the two CPM6 controller pages qualify, matched by name without regard to case.
        // getPageName() must not be null.
        return ParamMgr.isEnableSyncParamVisibilityFromXgui()
                && (getPageName().equalsIgnoreCase(CPM6Controller0Page.PAGE_NAME)
                        || getPageName().equalsIgnoreCase(CPM6Controller1Page.PAGE_NAME));
    }

    /**
     * clear the visibility cache of parameters in the current page
     */
    protected void clearVisibilityCache() {
        m_paramVisibilityCache.clear();
    }

    /**
     * Synchronize visibility for a specific parameter setting and component from XGUI.
     *
     * @param paramName
     *            the name of the parameter
     * @return true if the visibility was found and updated; false otherwise.
     */
    public boolean syncParamVisibilityFromXgui(String paramName) {
        Boolean isVisible = findParamVisibilityFromXgui(paramName);
        if (isVisible == null) {
            return false;
        }

        return updateGuiComponentVisibility(paramName, isVisible);
    }

    /**
     * Find parameter visibility from the customizer model.
     *
     * @param paramName
     *            the name of the parameter to find
     * @return true if the parameter is visible; false if not visible; null if not
     *         found.
     */
    protected Boolean findParamVisibilityFromXgui(String paramName) {
        // Pages built with the name-only constructor have no model, so they always report "not
        // found".
        if (m_subcoreCustomizerModel == null) {
            return null;
        }

        // use the cache of the visibility
        if (m_paramVisibilityCache.containsKey(paramName)) {
            return m_paramVisibilityCache.get(paramName);
        }

        // find visibility from xgui elements and cache it
        findParamVisibilityFromXguiElements(m_subcoreCustomizerModel.getCustomizer().getGuiData().getGuiElements());

        // Still null when the walk met no parameter element with this name.
        return m_paramVisibilityCache.get(paramName); // safe since it has been updated in the method above
    }

    /**
     * Find parameter visibility from the GUI elements structure and cache it
     *
     * @param guiElements
     *            the vector of GUI elements to search.
     */
    protected void findParamVisibilityFromXguiElements(HSTVectorHACGCGuiCommonPtr guiElements) {
        if (guiElements == null) {
            return;
        }

        HSTVectorHACGCGuiCommonPtrItr elemItr = guiElements.createIter();
        while (elemItr.hasNext()) {
            // The iterator yields base pointers; the downcast gives the concrete type so the
            // instanceof checks below can match.
            HACGCGuiCommon guiCommon = HACGCJModel.HACGCGuiCommon_downcast(elemItr.next());

            if (guiCommon instanceof HACGCGuiPage) {
                findTabVisibiltyFromXguiElements((HACGCGuiPage) guiCommon);
            }
            if (guiCommon instanceof HACGCGuiGroup) {
                findGridVisibiltyFromXguiElements((HACGCGuiGroup) guiCommon);
            }
            // check if the element is a parameter, and if so, check its visibility
            if (guiCommon instanceof HACGPGuiParam) {
                HACGPGuiParam param = (HACGPGuiParam) guiCommon;
                // The first element with a given name wins; later elements with the same name are
                // skipped until the cache is cleared.
                if (!m_paramVisibilityCache.containsKey(param.getName()) ) {
                    // The walk applies visibility to every parameter it meets, not only to the one
                    // that was looked up.
                    updateGuiComponentVisibility(param.getName(), param.getVisible()); // update the visibility of the component
                    //Cache the visibility
                    m_paramVisibilityCache.put(param.getName(), param.getVisible());
                }
            }
            // recursively find from child elements
            findParamVisibilityFromXguiElements(guiCommon.getGuiElements());
        }
    }

    /**
     * To find if the GUI page should be visible based on the GUI structure
     *
     * @param guiCommon
     *            the GUI page to check
     */
    private void findTabVisibiltyFromXguiElements(HACGCGuiPage guiCommon) {
        HACGCGuiPage guiPage = guiCommon;
        // A tab's visibility is applied only when its parent's display name equals this controller
        // page's name.
        if (this instanceof CPM6Controller0Page && guiPage.getParent().getDisplayName().equals(CPM6Controller0Page.PAGE_NAME)) {
            ((CPM6Controller0Page) this).setTabVisibility(guiPage.getDisplayName(), guiPage.getVisible());
        }
        if (this instanceof CPM6Controller1Page && guiPage.getParent().getDisplayName().equals(CPM6Controller1Page.PAGE_NAME)) {
            ((CPM6Controller1Page) this).setTabVisibility(guiPage.getDisplayName(), guiPage.getVisible());
        }
    }

    /**
     * To find if the grid should be visible based on the GUI structure
     *
     * @param guiCommon
     *            the GUI group to check
     */
    private void findGridVisibiltyFromXguiElements(HACGCGuiGroup guiCommon) {
        HACGCGuiGroup guiGroup = guiCommon;
        // A group is matched on its grandparent, i.e. a group inside a tab of this controller
        // page.
        if (this instanceof CPM6Controller0Page && guiGroup.getParent().getParent().getDisplayName().equals(CPM6Controller0Page.PAGE_NAME)) {
            ((CPM6Controller0Page) this).setGroupVisibility(guiGroup.getDisplayName(), guiGroup.getVisible());
        }
        if (this instanceof CPM6Controller1Page && guiGroup.getParent().getParent().getDisplayName().equals(CPM6Controller1Page.PAGE_NAME)) {
            ((CPM6Controller1Page) this).setGroupVisibility(guiGroup.getDisplayName(), guiGroup.getVisible());
        }
    }

    /**
     * Update the GUI component's visibility and that of its label.
     *
     * @param paramName
     *            the name of the parameter whose component is updated.
     * @param isVisible
     *            true to show the component; false to hide it.
     * @return true if the component was found and updated; false otherwise.
     */
    protected boolean updateGuiComponentVisibility(String paramName, boolean isVisible) {
        // Returns false when no component is registered or its actual component is null; nothing
        // is changed in that case.
        SubcoreGuiComponent component = getGuiComponent(paramName);
        // also check if the actual component is not null.
        if (component != null && component.getActualComponent() != null) {
            component.getActualComponent().setVisible(isVisible);

            //Retrieve the label from the client property
            if(component.getActualComponent().getClientProperty("CPM6Label") != null){
                HLabel jlabel = (HLabel) component.getActualComponent().getClientProperty("CPM6Label");
                jlabel.setVisible(isVisible);
            }
            return true;
        }
        return false;
    }

    /**
     * Add a {@link SubcorePageRefreshListener} to listen for page refresh events.
     *
     * @param listener the listener to add
     */
    public void addPageRefreshListener(SubcorePageRefreshListener listener) {
        // Add and remove do nothing outside hard-refresh mode, so a listener added while the mode
        // is off is never recorded.
        if (!ParamMgr.isEnablePsGuiHardRefresh()) {
            return;
        }

        // Null listeners and duplicates are ignored, so each listener is called at most once per
        // refresh.
        if (listener != null && !m_subcorePageRefreshListeners.contains(listener)) {
            m_subcorePageRefreshListeners.add(listener);
        }
    }

    /**
     * Remove a {@link SubcorePageRefreshListener} from listening for page refresh events.
     *
     * @param listener the listener to remove
     */
    public void removePageRefreshListener(SubcorePageRefreshListener listener) {
        if (!ParamMgr.isEnablePsGuiHardRefresh()) {
            return;
        }

        if (listener != null) {
            m_subcorePageRefreshListeners.remove(listener);
        }
    }

    /**
     * Notify all registered listeners that this page has been refreshed.
     */
    protected void notifyPageRefreshed() {
        if (!ParamMgr.isEnablePsGuiHardRefresh()) {
            return;
        }

        for (SubcorePageRefreshListener listener : m_subcorePageRefreshListeners) {
            listener.onSubcorePageRefreshed(this);
        }
    }

    @Override
    public void onSubcoreGuiParamValueChanged() {
        // A value change refreshes the whole page only in hard-refresh mode; that refresh also
        // notifies the page refresh listeners.
        if (!ParamMgr.isEnablePsGuiHardRefresh()) {
            return;
        }

        // refresh the entire page
        refreshPage();
    }

    /**
     * Shared by the Collapse All and Expand All toolbar buttons of one tree-table panel.
     */
    protected class ExpandCollapseAction extends AbstractAction {
        private SelectableTreeTablePanel m_treeTablePanel;

        public ExpandCollapseAction(SelectableTreeTablePanel treeTablePanel) {
            m_treeTablePanel = treeTablePanel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Any action command other than "expand_all" collapses the tree.
            boolean expandAll = "expand_all".equals(e.getActionCommand());
            if (expandAll) {
                m_treeTablePanel.expandAll();
            } else {
                m_treeTablePanel.collapseAll();
            }
        }

    }
}
