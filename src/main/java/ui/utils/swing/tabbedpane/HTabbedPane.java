/*
 * Extends a JIDE tabbed pane with resource tracking, a right-click close menu, tooltip resources
 * for each tab, and hooks for recording tab selection. Every constructor path stores an HResource,
 * registers the pane with HSTRUtils, and adds a change listener that passes each selection change
 * to processTabSelected, which subclasses override. The addTab and insertTab variants report the
 * new tab to HJideUtils (unless the default JIDE look and feel is flagged), add scroll borders
 * when the tab shape is 3, and store the tab's resource under its title in m_tabResources.
 * removeTabAt reverses that: it drops the map entry, cleans up TabbedContainer content when
 * closing is allowed, and refreshes the owner's main window. Titles serve as map keys, so tabs
 * with equal titles share one entry.
 */
package ui.utils.swing.tabbedpane;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.HGenericGuiUtils;
import ui.generic.util.builder.HGenericTabbedPanelBuilderUtils;
import ui.menu.HMenuItem;
import ui.menu.HPopupMenu;
import ui.resource.RDIResource;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.jide.HJideUtils;
import ui.utils.jide.HTabColorProvider;
import ui.utils.lnf.HLookAndFeelUtils;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HNoFocusButtonHelper;
import ui.utils.swing.color.HColorUtils;
import ui.views.BaseTab;
import ui.views.HInternalFrame;

/**
 * TabbedPane
 * <p>
 * Main TabbedPane Container to hold tabbed items containers of a MainWindow
 */

public class HTabbedPane extends JideTabbedPane implements iResourceComponent, iSTRComponent, GenericGuiProtobufComponent<HGenericGui.GenericTabbedPanel.Builder> {

    /**
     * Owner whose main window updateGUI refreshes; constructors that pass null make updateGUI do
     * nothing.
     */
    private BaseTab m_baseTab;
    /**
     * Set only by the BaseTab constructors; when true, the right-click close menu is installed and
     * removed TabbedContainer tabs get cleanup().
     */
    private boolean m_allowClose;
    private HResource m_resource;
    /**
     * When false, each added tab is reported to HJideUtils.tabAdded.
     */
    private boolean m_isDefaultJideTabbedPaneLookAndFeel;
    /**
     * Title to resource, filled only for resources with a valid description; a second tab with the
     * same title replaces the entry, and removing either tab drops it.
     */
    private HashMap<String, HResource> m_tabResources = new HashMap<>(2);
    private boolean m_showTabBorder = true;
    /**
     * Last mouse release on a tab, consumed and cleared by getRobotCommand.
     */
    private MouseEvent m_lastStrMouseEvent;//record action
    private MouseEvent m_lastMousePressedEvent; //record action
    /**
     * Stored and returned by the accessors only; the initial value is 1.0 scaled by SwingUtils.
     */
    private int m_tabBorderThickness = SwingUtils.scaleSize(1.0F);

    /**
     * Transform this component from Generic Gui Protobuf Message
     *
     * @param tabbedPanel The tabbed panel containing all the properties values
     */
    @Override
    public void fromGenericGuiProtobufMessage(HGenericGui.GenericTabbedPanel.Builder tabbedPanel) {
        // nothing to do
    }

    /**
     * Transform this component state into a Generic Gui Protobuf Message
     *
     * @param ownerUid      An optional owner UID to be used as reference to be able to find this instance
     * @param ownerHashCode An optional owner hash code to be used as reference to be able to find this instance
     */
    @Override
    public HGenericGui.GenericTabbedPanel.Builder toGenericGuiProtobufMessage(final String ownerUid, final int ownerHashCode) {
        // The Swing placement constant is converted by HGenericGuiUtils before the builder is
        // created.
        return HGenericTabbedPanelBuilderUtils.createTabbedPanel(ownerUid, ownerHashCode, this, HGenericGuiUtils.getTabPlacement(getTabPlacement()));
    }

    /**
     * Create a new TabbedPane
     *
     * @param resource The title resource of this TabbedPane
     */
    public HTabbedPane(HResource resource) {
        // Has no owner, tab editing or closing, and goes through the four-argument BaseTab
        // constructor, so tabs sit at BOTTOM.
        this(null, false, false, resource);
    }

    /**
     * Create a new TabbedPane
     */
    public HTabbedPane(boolean isDefaultJideTabbedPaneLookAndFeel, HResource resource) {
        // Unlike the BaseTab constructors, this one sets no color provider, renderer or close
        // settings, and it forces tab shape 3 only under the upgraded look and feel.
        m_isDefaultJideTabbedPaneLookAndFeel = isDefaultJideTabbedPaneLookAndFeel;
        setResource(resource);
        _installListeners();
        if (HSystem.upgradeLookAndFeel()) {
            setTabShape(3);
        }
    }

    /**
     * Create a new TabbedPane
     */
    public HTabbedPane(int tabPlacement, boolean isDefaultJideTabbedPaneLookAndFeel, HResource resource) {
        super(tabPlacement);
        m_isDefaultJideTabbedPaneLookAndFeel = isDefaultJideTabbedPaneLookAndFeel;
        setResource(resource);
        _installListeners();
        if (HSystem.upgradeLookAndFeel()) {
            setTabShape(3);
        }
    }

    /**
     * Create a new TabbedPane
     */
    public HTabbedPane(int tabPlacement, int tabLayoutPolicy, boolean isDefaultJideTabbedPane, HResource resource) {
        super(tabPlacement, tabLayoutPolicy);
        m_isDefaultJideTabbedPaneLookAndFeel = isDefaultJideTabbedPane;
        setResource(resource);
        _installListeners();
        if (HSystem.upgradeLookAndFeel()) {
            setTabShape(3);
        }
    }

    /**
     * Create a new TabbedPane
     */
    public HTabbedPane(int tabPlacement, HResource resource) {
        // Same as the full constructor with the given placement, no owner, no editing and no
        // closing.
        this(null, tabPlacement, false, false, resource);
    }

    /**
     * Create a new TabbedPane with the tabs placed at the bottom
     */
    public HTabbedPane(BaseTab tab, boolean editTabs, boolean allowClose, HResource resource) {
        this(tab, JTabbedPane.BOTTOM, editTabs, allowClose, resource);
    }

    /**
     * Create a new TabbedPane
     */
    public HTabbedPane(BaseTab tab, int tabPlacement, boolean editTabs, boolean allowClose, HResource resource) {
        // Placement and shape are set first; both setters are overridden to call updateSettings,
        // so opacity and background follow shape 3 from the start.
        m_baseTab = tab;
        m_allowClose = allowClose;

        setTabPlacement(tabPlacement);
        setTabShape(3);
        setTabEditingAllowed(editTabs);
        // When editing is off, the default close-button setting is dropped before allowClose is
        // applied to the two close-button flags.
        if (!editTabs) setUseDefaultShowCloseButtonOnTab(false);
        setShowCloseButtonOnTab(allowClose);
        setShowCloseButton(allowClose);
        setShowTabButtons(false);
        setBoldActiveTab(HLookAndFeelUtils.isBoldActiveTab());
        setFocusable(false);

        // set color provider
        setTabColorProvider(new HTabColorProvider(this));

        // set content renderer
        setTabListCellRenderer(new HSyntheticalTabListCellRenderer());

        // The right-click close menu exists only when closing is allowed.
        if (allowClose) {
            listenToMice();
        }
        setResource(resource);
        // The change listener is added last, so the setup calls above do not reach
        // processTabSelected through it.
        this._installListeners();
    }

    @Override
    public void updateUI() {
        // After a look-and-feel switch, an HTabColorProvider recomputes its background, but only
        // under the upgraded look and feel; the instanceof test also covers a null provider.
        super.updateUI();
        if (HSystem.upgradeLookAndFeel()) {
            if (getTabColorProvider() != null && getTabColorProvider() instanceof HTabColorProvider) {
                HTabColorProvider tabColorProvider = (HTabColorProvider) getTabColorProvider();
                tabColorProvider.updateBackground();
            }
        }
    }

    /**
     * Each constructor path ends here exactly once, so the registration and the change listener
     * are added one time per instance.
     */
    private void _installListeners() {
        HSTRUtils.registerComponent(this);
        addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                processTabSelected(getSelectedIndex());
            }
        });
    }

    /**
     * Contract for tab content: deleteEmptyTabs calls isEmpty, and removeTabAt calls cleanup when
     * closing is allowed.
     */
    public interface TabbedContainer {
        boolean isEmpty();
        void cleanup();
    }

    /**
     * Shows a close popup menu when a tab is right-clicked.
     */
    private void listenToMice() {
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (!SwingUtilities.isRightMouseButton(e)) {
                    return;
                }
                JPopupMenu popup;
                HMenuItem item;
                // Clicks that miss every tab open no menu.
                final int tabIdx = getTabAtLocation(e.getX(), e.getY());
                if (tabIdx < 0) {
                    return;
                }
                popup = new HPopupMenu();

                // Close is enabled only when the clicked tab itself is closable.
                boolean thisTabClosable = isTabClosableAt(tabIdx);

                // close tab
                item = new HMenuItem("Close", RDIResource.HTabbedPane_CLOSE);
                item.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        closeTab(tabIdx);
                    }
                });
                item.setEnabled(thisTabClosable);
                popup.add(item);

                // Close Others and Close All appear only when there are two or more tabs.
                if (getTabCount() > 1) { // single closable tab test, prompt for self-close only
                    // close others
                    boolean hasOtherClosableTabs = false;
                    for (int idx = getTabCount() - 1; idx >= 0; idx--) { // check whether any other tab is closable
                        if (idx != tabIdx && isTabClosableAt(idx)) {
                            hasOtherClosableTabs = true;
                            break;
                        }
                    }

                    item = new HMenuItem("Close Others", RDIResource.HTabbedPane_CLOSE_OTHERS);
                    item.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // Runs downward so tabs above tabIdx go first and the captured index
                            // stays meaningful; with tabs 0 to 3 and tab 1 clicked, it removes 3,
                            // 2, skips 1, then removes 0. closeTab leaves non-closable tabs in
                            // place.
                            for (int idx = getTabCount() - 1; idx >= 0; idx--) { // close all tabs except the clicked one
                                if (idx != tabIdx) {
                                    closeTab(idx);
                                }
                            }
                        }
                    });
                    item.setEnabled(hasOtherClosableTabs);
                    popup.add(item);

                    // enable or disable close all item
                    item = new HMenuItem("Close All", RDIResource.HTabbedPane_CLOSE_ALL);
                    item.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            closeAllTabs();
                        }
                    });
                    // if this tab or other tabs are closable, set as true
                    item.setEnabled(thisTabClosable || hasOtherClosableTabs);
                    popup.add(item);
                }

                // Shown even when it holds only the single Close item.
                SwingUtils.showPopup(popup, HTabbedPane.this, e);
            }
        });
    }

    @Override
    public void processMouseSelection(int tabIndex, MouseEvent e) {
        super.processMouseSelection(tabIndex, e);
    }

    /**
     * Only content that is a JComponent with at least one scrollable descendant gets the
     * placement-based border.
     */
    private void installBorders(Component component) {
        // only add tab content default border for JIDE tab
        if (getTabShape() != 3) return;

        if (component instanceof JComponent) {
            ArrayList<JComponent> sp = SwingUtils.getAllScrollableDescendants((JComponent) component);
            if (sp.size() > 0) {
                setScrollComponentBorder((JComponent) component, sp);
            }
        }
    }

    /**
     * Applies SwingUtils' placement-based border to the scrollables found by installBorders;
     * subclasses may override this to change it.
     */
    protected void setScrollComponentBorder(Container parent, ArrayList<JComponent> scrollables) {
        if (scrollables.size() > 0) {
            SwingUtils.setScrollComponentBorder(scrollables, getTabPlacement());
        }
    }

    public void setShowTabBorder(boolean enable) {
        m_showTabBorder = enable;
    }

    public boolean getShowTabBorder() {
        return m_showTabBorder;
    }

    /**
     * Sets the tab border thickness.
     *
     * @param thickness the border thickness
     */
    public void setTabBorderThickness(int thickness) {
        m_tabBorderThickness = thickness;
    }

    public int getTabBorderThickness() {
        return m_tabBorderThickness;
    }

    @Override
    public void setTabPlacement(int tabPlacement) {
        // Reapplied on every change so opacity and background stay consistent with the new
        // placement.
        super.setTabPlacement(tabPlacement);
        updateSettings(tabPlacement, getTabShape());
    }

    @Override
    public void setTabShape(int tabShape) {
        super.setTabShape(tabShape);
        updateSettings(getTabPlacement(), tabShape);
    }

    private void updateSettings(int tabPlacement, int tabShape) {
        // With shape 3, TOP placement makes the pane transparent and other placements paint the
        // box-tab background; other shapes leave opacity and background as they were.
        if (tabShape == 3) {
            if (tabPlacement == JTabbedPane.TOP) {
                setOpaque(false);
            } else {
                setOpaque(true);
                setBackground(HColorUtils.getSyntheticaBoxTabBackground());
            }
        }

    }

    @Override
    public void setTabTrailingComponent(Component component) {
        super.setTabTrailingComponent(component);

        // Under the upgraded look and feel the trailing component is set, but the tab insets stay
        // unchanged.
        if (HSystem.upgradeLookAndFeel()) return;

        // make room for component in tab height
        if (component != null && getTabCount() > 0 && !isHideOneTab() && getTabShape() == 3) {
            int compHeight = component.getPreferredSize().height;
            // Only tab 0's height is measured, which is why at least one tab is required above.
            int tabHeight = getUI().getTabBounds(HTabbedPane.this, 0).height;

            if (tabHeight < compHeight) {
                // this insets set used to center title vertically
                int bottom = (compHeight - tabHeight) / 2;
                int top = compHeight - tabHeight - bottom;

                Insets tabInsets = getTabInsets();
                if (tabInsets != null) {
                    setTabInsets(new Insets(tabInsets.top + top, tabInsets.left, tabInsets.bottom + bottom, tabInsets.right));
                }
            }
        }
    }

    /**
     * AddTab method.
     *
     * @param name     java.lang.String
     * @param comp     Component
     * @param resource HResource
     */
    public void addTab(String name, Component comp, HResource resource) {
        // The new tab is appended, so its index is getTabCount() - 1 when the resource is recorded
        // below.
        super.addTab(name, comp);
        if (!m_isDefaultJideTabbedPaneLookAndFeel) HJideUtils.tabAdded(this, name);
        installBorders(comp);
        _processToolTipForTab(name, getTabCount() - 1, resource);
    }

    /**
     * AddTab method.
     *
     * @param name     java.lang.String
     * @param icon     Icon
     * @param comp     Component
     * @param resource HResource
     */
    public void addTab(String name, Icon icon, Component comp, HResource resource) {
        super.addTab(name, icon, comp);
        if (!m_isDefaultJideTabbedPaneLookAndFeel) HJideUtils.tabAdded(this, name);
        installBorders(comp);
        _processToolTipForTab(name, getTabCount() - 1, resource);
    }

    @Override
    public void addTab(String name, Icon icon, Component comp, String tip) {
        // This variant takes a plain tip string, so no resource is stored for the tab.
        super.addTab(name, icon, comp, tip);
        if (!m_isDefaultJideTabbedPaneLookAndFeel) HJideUtils.tabAdded(this, name);
        installBorders(comp);
    }

    public void insertTab(String title, Icon icon, Component component, int index, HResource resource) {
        // Inserted with a null tip; of the add paths, only this one also refreshes the owner
        // window when the default JIDE flag is false.
        super.insertTab(title, icon, component, null, index);
        if (!m_isDefaultJideTabbedPaneLookAndFeel) {
            HJideUtils.tabAdded(this, title);
            updateGUI();
        }
        installBorders(component);
        _processToolTipForTab(title, index, resource);
    }

    private void _processToolTipForTab(String title, int index, HResource resource) {
        // A resource is stored only when it is non-null, has a valid description and passes
        // Strings.isValid; the index argument does not affect the result.
        if (resource == null || !Strings.isValid(resource.getDescription())) return;
        if (Strings.isValid(resource)) {
            m_tabResources.put(title, resource);
        }
    }

    @Override
    public void setToolTipText(String text) {
        // Every tooltip set on the pane goes through HToolTipUtils first.
        super.setToolTipText(HToolTipUtils.processToolTipText(text));
    }

    public void setResource(HResource resource) {
        // A null resource clears the field but keeps the current name; otherwise the enum name is
        // used only when the component has no valid name yet.
        m_resource = resource;
        if (resource != null) {
            if (!Strings.isValid(getName())) {
                setName(resource.getEnumName());
            }
        }
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    @SuppressWarnings("unused")
    private void disableCloseTabs() {
        setCloseAction(new Action() {
            @Override
            public Object getValue(String key) {
                return null;
            }

            @Override
            public void putValue(String key, Object value) {
            }

            @Override
            public void setEnabled(boolean b) {
            }

            @Override
            public boolean isEnabled() {
                return false;
            }

            @Override
            public void addPropertyChangeListener(PropertyChangeListener listener) {
            }

            @Override
            public void removePropertyChangeListener(PropertyChangeListener listener) {
            }

            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
    }

    public void initPopup(HInternalFrame frame) {

    }

    /**
     * Closes the tab at the given index if it is closable.
     *
     * @param idx int
     */
    public void closeTab(int idx) {
        // An index whose tab is not closable is ignored without error.
        if (isTabClosableAt(idx)) {
            removeTabAt(idx);
        }
    }

    /**
     * Closes all closable tabs.
     */
    public void closeAllTabs() {
        // Runs from the last index down so each removal leaves lower indexes valid; non-closable
        // tabs remain.
        for (int idx = getTabCount() - 1; idx >= 0; idx--)
            closeTab(idx);

        updateGUI();
    }

    /**
     * Return Tab index having the given title, else -1
     *
     * @param name java.lang.String
     * @return int tab index
     */
    public int getTabIndex(String name) {
        // Exact, case-sensitive title match; the lowest index wins when titles repeat.
        if (!Strings.isValid(name)) return -1;
        for (int ii = 0; ii < getTabCount(); ii++) {
            if (getTitleAt(ii).equals(name)) {
                return ii;
            }
        }

        return -1;
    }

    @Override
    public void removeTabAt(int index) {
        // Cleanup runs before removal, while the component is still in the pane, and only when
        // closing is allowed.
        Component tab = getComponentAt(index);
        if (tab instanceof TabbedContainer) {
            if (m_allowClose) {
                TabbedContainer tc = (TabbedContainer) getComponentAt(index);
                tc.cleanup();
            }
        }

        // The title is read before super.removeTabAt, after which the index would point to another
        // tab.
        String title = getTitleAt(index);
        if (Strings.isValid(title)) {
            m_tabResources.remove(title);
        }
        super.removeTabAt(index);
        // Runs after every single removal, so bulk closes refresh the owner once per tab.
        updateGUI();
    }

    private void updateGUI() {
        if (m_baseTab != null) {
            m_baseTab.getMainWindow().updateGUI();
        }
    }

    /**
     * Returns true if no tab is selected or there are no tabs.
     *
     * @return boolean
     */
    public boolean isEmpty() {
        // True for a pane with no tabs or with tabs but no selection.
        return (getSelectedIndex() == -1 || getTabCount() == 0);
    }

    public Component getTabAt(int ii) {
        return getComponentAt(ii);
    }

    /**
     * Removes the tab holding the given component.
     *
     * @param component Component
     * @return int the removed tab index, or -1
     */
    public int removeTab(Component component) {
        // The component is located with equals; a component that is not in the pane returns -1 and
        // nothing is removed.
        int idx = getTabIndex(component);

        if (idx != -1)
            removeTabAt(idx);

        return idx;
    }

    public int getTabIndex(Component component) {
        int idx = -1;
        int count = getTabCount();

        for (int ii = 0; ii < count; ii++) {
            Component comp = getTabAt(ii);
            if (comp.equals(component)) {
                idx = ii;
                break;
            }
        }
        return idx;
    }

    /**
     * Returns the title of the selected tab, or null if none is selected.
     *
     * @return String
     */
    public String getSelectedTitle() {
        // Returns the title of the tab that getSelectedIndex reports.
        return (getSelectedIndex() == -1) ? null : getTitleAt(getSelectedIndex());
    }

    public void deleteEmptyTabs() {
        // Tabs to delete are collected first, because removing during the scan would shift the
        // indexes being walked.
        ArrayList<TabbedContainer> deleteTabs = new ArrayList<TabbedContainer>();
        TabbedContainer table;
        int count = getTabCount();

        for (int ii = 0; ii < count; ii++) {
            // Every tab component must implement TabbedContainer; any other component makes this
            // cast throw ClassCastException.
            table = (TabbedContainer) getComponentAt(ii);
            if (table.isEmpty())
                deleteTabs.add(table);
        }
        deleteTabs(deleteTabs);
    }

    public void deleteTabs(Collection<TabbedContainer> deleteTabs) {
        for (TabbedContainer tab : deleteTabs) {
            // Each container must also be a Component in this pane; containers that are not found
            // are skipped by removeTab.
            removeTab((Component) tab);
        }
    }

    /**
     * Each override asks HNoFocusButtonHelper first and falls back to the JIDE button's own icon
     * or preferred size when the helper returns null.
     */
    class HNoFocusButton extends JideTabbedPane.NoFocusButton {
        private final HNoFocusButtonHelper m_helper;

        public HNoFocusButton(int type) {
            super(type);
            m_helper = new HNoFocusButtonHelper(type);
        }

        @Override
        public Icon getIcon() {
            return m_helper.getIcon() == null ? super.getIcon() : m_helper.getIcon();
        }

        @Override
        public boolean isVisible() {
            // Hidden whenever the helper rejects the button type, whatever the JIDE visibility is.
            return m_helper.isVisibleType() && super.isVisible();
        }

        @Override
        public void setBounds(int x, int y, int width, int height) {
            // Only the x position is adjusted by the helper; y and size pass through.
            super.setBounds(m_helper.getXBounds(x), y, width, height);
        }

        @Override
        public Dimension getPreferredSize() {
            return m_helper.getPreferredSize() == null ? super.getPreferredSize() : m_helper.getPreferredSize();
        }

        @Override
        protected void paintComponent(Graphics g) {
            // With an icon, the helper paints it and returns early; without one, a disabled button
            // first drops its hover and pressed state so it never paints highlighted.
            if (getIcon() != null) {
                m_helper.paintComponentWithIcon(HNoFocusButton.this, g, isEnabled(), isMouseOver(), isMousePressed(), isShowCloseButtonOnMouseOver(), getWidth(), getHeight(), getTabPlacement(), false);
                return;
            }

            if (!isEnabled()) {
                setMouseOver(false);
                setMousePressed(false);
            }
            m_helper.paintComponent(g, isEnabled(), isMouseOver(), isMousePressed(), isShowCloseButtonOnMouseOver(), getWidth(), getHeight(), getTabPlacement());
        }
    }

    public Collection<HResource> getAllTabResource() {
        // HashMap.values() is a view of the map, so it reflects later adds and removals.
        return m_tabResources.values();
    }

    public boolean hasTabResource(HResource resource) {
        // Linear equals scan over the stored resources; false when no tab has a resource.
        Collection<HResource> resources = getAllTabResource();

        for (HResource r : resources) {
            if (r.equals(resource))
                return true;
        }
        return false;
    }

    public HResource getTabResource(String name) {
        // Invalid names return null without touching the map.
        return Strings.isValid(name) ? m_tabResources.get(name) : null;
    }

    /**
     * When the list value is the tabbed pane itself, the row at index shows that tab's title,
     * tooltip and enabled state, in bold only for the selected tab; other values render as usual.
     */
    public static class HSyntheticalTabListCellRenderer extends TabListCellRenderer {
        @Override
        public Component getListCellRendererComponent(JList list, Object value,
                                                      int index, boolean isSelected, boolean cellHasFocus) {

            if (value instanceof JideTabbedPane) {
                JideTabbedPane tabbedPane = (JideTabbedPane) value;
                String name = tabbedPane.getTitleAt(index);
                String tooltip = tabbedPane.getToolTipTextAt(index);
                JLabel label = (JLabel) super.getListCellRendererComponent(list, name, index, isSelected, cellHasFocus);
                label.setToolTipText(tooltip);
                label.setEnabled(tabbedPane.isEnabledAt(index));
                Font fnt = tabbedPane.getFont();
                // The pane's font is derived fresh for each row, so only the current selection is
                // bold.
                fnt = tabbedPane.getSelectedIndex() == index ? fnt.deriveFont(Font.BOLD) : fnt.deriveFont(Font.PLAIN);
                label.setFont(fnt);
                return label;
            }
            return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        }
    }

    /**
     * this method takes place when a new tab is selected or when you first open an existing frame selectedIndex = -1
     *
     * @param selectedIndex
     */
    public void processTabSelected(int selectedIndex) {
    }

    public void selectTab(String tabTitle) {
        if (!Strings.isValid(tabTitle)) {
            return;
        }
        // Goes through getTabIndex, so with duplicate titles the first tab is selected; an unknown
        // title leaves the selection unchanged.
        int index = getTabIndex(tabTitle);
        if (index == -1) {
            return;
        }
        setSelectedIndex(index);
    }

    public void selectTab(int tabIndex) {
        // Passed straight to setSelectedIndex, which range-checks the index.
        setSelectedIndex(tabIndex);
    }

    /**
     * Disables changing the selected tab with the mouse wheel by removing the first mouse wheel listener.
     */
    public void disableScrollSelectedTabOnMouseWheel() {
        // Only the first registered wheel listener is removed; each later call removes one more.
        if (getMouseWheelListeners().length > 0)
            removeMouseWheelListener(getMouseWheelListeners()[0]);
    }

    @Override
    public void initSTRComponentListener(final Runnable r) {
        // A release over a tab is stored for getRobotCommand before r is processed; releases
        // outside the tabs are ignored.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                final int tabIdx = getTabAtLocation(e.getX(), e.getY());
                if (tabIdx < 0) {
                    return;
                }
                m_lastStrMouseEvent = e;
                HSTRUtils.processSTREvent(r, false);
            }
        });

        addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Ctrl+Tab cycles forward and wraps; with three tabs and index 2 selected, 3 > 3
                // fails, so tab 0 is chosen, and with no selection (-1) tab 0 is chosen too.
                if (e.isControlDown() && e.getKeyChar() == '\t') {
                    int index = getSelectedIndex();
                    if (getTabCount() > index + 1) {
                        setSelectedIndex(index + 1);
                    } else if (getTabCount() > 0) {
                        setSelectedIndex(0);
                    }
                }
            }
        });
    }

    /**
     * Returns the bounds of the tab at the given index, optionally reading them on the event dispatch thread.
     *
     * @param tabbedPane      The TabbedPane
     * @param index           The index of the desired tab
     * @param isInvokeAndWait true to read the bounds on the event dispatch thread when called from another thread
     */
    public static Rectangle getBoundsAt(final JTabbedPane tabbedPane, final int index, boolean isInvokeAndWait) {
        // When asked to, and only off the event dispatch thread, the bounds are read on that
        // thread and the caller blocks until they are ready.
        if (isInvokeAndWait && !SwingUtilities.isEventDispatchThread()) {
            final ArrayList<Rectangle> rects = new ArrayList<Rectangle>();
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        rects.add(tabbedPane.getBoundsAt(index));
                    }
                });
            } catch (Exception ignore) {
            }
            // If invokeAndWait failed, the list is empty and the bounds are read on the calling
            // thread instead.
            return rects.isEmpty() ? tabbedPane.getBoundsAt(index) : rects.get(0);
        } else {
            return tabbedPane.getBoundsAt(index);
        }
    }

    public NoFocusButton createNoFocusButton(int type) {
        // Every JIDE no-focus button this pane creates uses the helper-driven painting above.
        return new HNoFocusButton(type);
    }

    @Override
    public String getRobotCommand() {
        // The stored event is cleared after use, so a later call without a new tab release gets a
        // null event.
        String cmd = HRobotUtils.generateSelectTabCommand(this, m_lastStrMouseEvent);
        m_lastStrMouseEvent = null;
        return cmd;
    }

}
