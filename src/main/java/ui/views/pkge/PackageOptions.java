/*
 * Builds the options panel shown beside a package view, with a Layers tab, an optional Colors tab
 * and a General tab. The Layers tab is a check-box tree whose nodes are created from the view's
 * PackageViewModel. A vetoable state listener walks every node under a changed path and writes
 * each node's state back into that model, then repaints the editor. The tree's popup menu gathers
 * the Selectables behind the selected nodes and hands them to selection, prohibit, highlight and
 * mark commands. The Colors tab table reads and writes colors held in the shared UserPreferences.
 * The panel registers as a UserPreferences event listener while it is built, cleanup() removes it,
 * and reset() restores saved tree states, general check boxes and color preferences.
 */
package ui.views.pkge;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import ui.MainWindow;
import ui.PlanAhead;
import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.device.io.IOBank;
import ui.data.device.pkge.DevicePackage;
import ui.data.device.pkge.PackagePin;
import ui.data.device.view.floorplan.ConstraintsHandler;
import ui.data.signal.Signal;
import ui.data.signal.SignalTree;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.PACommandNames;
import ui.frmwork.UserPreferences;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.menu.HPopupMenu;
import ui.menu.SelectMenu;
import ui.resource.PAResourceAtoD;
import ui.resource.PAResourceOtoP;
import ui.resource.utils.HResourceUtils;
import ui.utils.HSystem;
import ui.utils.collection.couples.TriState;
import ui.utils.jide.table.HTable;
import ui.utils.jide.table.HTableUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HTitledBorder;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.layers.LayerImageFactory;
import ui.utils.swing.layers.OptionsView;
import ui.utils.swing.layers.OptionsViewSplitPane;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.utils.swing.tree.HTree;
import ui.utils.swing.tree.checkboxtree.HCheckBoxTree;
import ui.utils.swing.tree.checkboxtree.HCheckBoxTreeRenderer;
import ui.utils.swing.viewoptions.HViewWithOptionsUtils;
import ui.views.BaseTab;
import ui.views.FloorplanTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.cmdhandler.Prohibit;
import ui.views.cmdhandler.VivadoSettingsCmdHandler;
import ui.views.cmdhandler.graphicalview.highlight.UnhighlightSelection;
import ui.views.cmdhandler.graphicalview.mark.MarkSelection;
import ui.views.cmdhandler.graphicalview.mark.UnmarkSelection;

/**
 * 
 * The PackageOptions class contains a view which allows the user to manipulate the visual representation of the package.
 * 
 *
 */
public class PackageOptions extends OptionsView implements HEventListener {
    /**
     * The view this panel serves. Tree nodes, renderers, listeners and commands all read or change
     * the package through its model.
     */
    private PackageView m_packageView;

    /**
     * Backs the color table. It is created only when the Colors tab is built, and the dark-mode
     * listener calls fireTableDataChanged on it.
     */
    private ColorPreferenceModel m_colorTableModel;

    /**
     * The Layers tab tree. VisibilityTreeModel's builders call setState on it, so it must be
     * assigned before any VisibilityTreeModel is constructed.
     */
    private VisibilityTree m_tree;

    /**
     * The "I/O Ports" branch of the model built most recently. createPortNode reassigns it on
     * every build, and handleEvent looks up port leaves under it.
     */
    private VisibilityNode PORT_NODE;

    private HTabbedPane m_tabbedPane;

    private CommandHandler m_autofitCmd;

    private ButtonGroup m_portsBG;

    /**
     * m_themeChangeListener is kept in a field so updateThemeSettings can detach it and re-attach
     * it around a programmatic setSelected.
     */
    private HCheckBox m_useDarkMode;
    private ActionListener m_themeChangeListener;

    /**
     * Mirrors the ENFORCE_LEGAL_IO_PLACEMENT preference and is re-read from it in
     * updateGeneralOptionView.
     */
    private HCheckBox m_autoIOCB;

    private HCheckBox m_bottomViewCB;
    private HCheckBox m_showDiffIOCB;

    /**
     * The reset dialog's check boxes, which createActionContent assigns. m_colorsCB stays null
     * unless the upgraded look and feel is on, which is why reset() null-checks it.
     */
    private HCheckBox m_layersCB;
    private HCheckBox m_generalCB;
    private HCheckBox m_colorsCB;

    /**
     * 
     * Constructor. Creates and initializes package options view.
     * 
     * @param parent the parent split pane
     * @param tab the floor planner tab
     * @param packageView the package view
     */
    public PackageOptions(OptionsViewSplitPane parent, BaseTab tab, PackageView packageView) {
        super(parent, tab, "Package Options");

        // Assigned before installOptionsPanels, because building the tree model and the General
        // tab both read m_packageView.
        m_packageView = packageView;
        installOptionsPanels();
    }

    /**
     * The Layers tab must be built first. It creates m_tree, which the later listeners and the
     * popup menu depend on.
     */
    private void installOptionsPanels() {
        m_tabbedPane = new HTabbedPane(SwingConstants.TOP, PAResourceOtoP.PackageOptions_TABBED_PANE);
        showTitlePane(false);
        setContent(m_tabbedPane);

        // Layers Options
        m_tabbedPane.addTab("Layers", createLayerOptionsPanel(), PAResourceOtoP.PackageOptions_LAYERS);

        // Colors Options
        if (HSystem.upgradeLookAndFeel()) {
            // Without the upgraded look and feel there is no Colors tab, so m_useDarkMode and
            // m_colorTableModel stay null. updateThemeSettings and updateLayerOptions repeat this
            // check before using them.
            m_tabbedPane.addTab("Colors", createColorOptionsGridPanel(), (HResource) null);
        }

        // General Options
        m_tabbedPane.addTab("General", new HScrollPane(createGeneralPanel()), PAResourceOtoP.PackageOptions_GENERAL);
        // Re-syncs the General check boxes from the view and the preferences on every tab switch,
        // so changes made elsewhere show up when the tab is opened.
        m_tabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                updateGeneralOptionView();
            }
        });

        m_tabbedPane.setTabTrailingComponent(createOptionsButtonPanel());
    }

    /**
     * Routes the frame's close button to the package view's closeOptionsPane rather than the
     * default close behaviour.
     */
    protected JButton createFrameCloseButton() {
        Action closeFrame = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                m_packageView.closeOptionsPane();
            }
        };
        return super.createFrameCloseButton(closeFrame);
    }

    /*
     * The 'General' tab.
     */
    private Component createGeneralPanel() {
        GridPanel gp = new GridPanel();
        int gridy = 0;
        GridPanel miscGP = new GridPanel(false);
        int y = 0;

        // Enforce legal I/O placement, backed by the user preference of the same name.
        m_autoIOCB = miscGP.createCheckBox(0, y++, PACommandNames.ENFORCE_LEGAL_IO_PLACEMENT, "ENFORCE_LEGAL_IO_PLACEMENT", false, true);

        // Toggles the package view between top and bottom display mode.
        m_bottomViewCB = miscGP.createCheckBox(0, y++, "Show Bottom View", m_packageView.isBottomDisplayMode(), PAResourceOtoP.PackageOptions_SHOW_BOTTOM_VIEW, true, true);
        // Toggles the view's mode instead of setting it from isSelected(), so the box and the view
        // agree only while they start in step. updateGeneralOptionView re-derives the box from the
        // view's mode.
        m_bottomViewCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_packageView.toggleDisplayMode();
            }
        });

        // Indicates whether to display differential I/O pairs.
        m_showDiffIOCB = miscGP.createCheckBox(0, y++, "Show Differential I/O pairs", false, PAResourceOtoP.PackageOptions_SHOW_DIFFERENTIAL_IO_PAIRS, true, true);
        // Only repaints the editor. The box's state itself is exposed through isShowIOPairs.
        m_showDiffIOCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_packageView.repaintEditor();
            }
        });

        // Add miscellaneous options.
        gp.addComponent(0, gridy++, miscGP, true);

        // Initialize general options.
        updateGeneralOptionView();

        return gp;
    }

    /*
     * The 'Colors' tab, which lets the user edit the package colors and choose dark mode.
     */
    private GridPanel createColorOptionsGridPanel() {
        GridPanel gridPanel = new GridPanel(false);

        HPanel panel = new HPanel(new BorderLayout());
        // Left-aligned flow with a horizontal gap of 3 units passed through SwingUtils.scaleSize
        // and no vertical gap.
        HPanel p = new HPanel(new FlowLayout(FlowLayout.LEFT, SwingUtils.scaleSize(3.0F), 0));

        HToolBar toolBar = new HToolBar("package_color");
        m_useDarkMode = new HCheckBox("Always use dark mode", "USE_PACKAGE_DARK_MODE_ALWAYS", false, (HResource) null);
        // The order matters. The preference is written first so updateColors rebuilds every
        // package view under the new theme. Tool settings are reset next. The table is refreshed
        // last because getValueAt reads colors straight from the shared preferences.
        m_useDarkMode.addActionListener(m_themeChangeListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                UserPreferences.sharedInstance().setUsePackageInDarkMode(m_useDarkMode.isSelected());
                updateColors();
                VivadoSettingsCmdHandler.resetToolSettings();
                m_colorTableModel.fireTableDataChanged();
            }
        });
        p.add(m_useDarkMode);
        toolBar.add(p);

        panel.add(toolBar, BorderLayout.NORTH);

        m_colorTableModel = new ColorPreferenceModel();
        HTable table = new HTable(m_colorTableModel, (HResource) null);

        table.sizeAllColumns();
        // Column 1 is COLOR_COL, given a preferred width of 100 scaled units.
        HTableUtils.setPreferredColumnWidth(table, 1, SwingUtils.scaleSize(100.0F));

        JPanel colorOptionsPanel = HViewWithOptionsUtils.createObjectsDisplayPanel(table, true, false);

        // With the upgraded look and feel, the dark-mode toolbar and the table are combined in one
        // BorderLayout panel; otherwise only the table panel is added.
        if (HSystem.upgradeLookAndFeel()) {
            panel.add(colorOptionsPanel, BorderLayout.CENTER);
            gridPanel.addToCenter(panel);
        } else {
            gridPanel.addToCenter(colorOptionsPanel);
        }

        return gridPanel;
    }

    /*
     * Update the general options tab according to the view and the user preferences.
     */
    public void updateGeneralOptionView() {
        // display mode 1 is the bottom view
        m_bottomViewCB.setSelected(m_packageView.getDisplayMode() == 1);

        // Defaults to false when the preference has never been stored.
        m_autoIOCB.setSelected(UserPreferences.sharedInstance().getPreference("ENFORCE_LEGAL_IO_PLACEMENT", false));
    }

    /*
     * Update layers and colors options.
     */
    public void updateLayerOptions() {
        if (HSystem.upgradeLookAndFeel()) {
            // Must run before the new model is built. PinFunctionNode and BankTypeNode capture
            // their paints into icons when constructed, so stale paints here would give stale
            // icons.
            m_packageView.getModel().refreshPaint();
        }
        // The new model sets its own states from the package view model; they are saved after
        // setModel, so the defaults are keyed by the new model's paths.
        m_tree.setModel(new VisibilityTreeModel());
        m_tree.saveDefaultState();
        // The renderer and first-level expansion are reapplied after each setModel, matching the
        // setup in createLayerOptionsPanel.
        m_tree.setCellRenderer(new NodeRenderer(m_tree));
        m_tree.expandFirstLevel();
        // Keeps the dark-mode box in line with the preference after a refresh.
        updateThemeSettings();
    }

    /**
     * Adds nothing beyond the superclass buttons.
     */
    @Override
    protected void addExpandableButtons(HTree tree) {
        super.addExpandableButtons(tree);
    }

    /*
     * Sync the dark mode check box with the user preferences without firing its listener.
     */
    public void updateThemeSettings() {
        if (HSystem.upgradeLookAndFeel()) {
            boolean isSelected = UserPreferences.sharedInstance().usePackageInDarkMode();
            // Detaches, sets and re-attaches, so the sync does not write the preference, rebuild
            // every package view or reset tool settings. The listener ends up registered once,
            // provided it was registered on entry.
            m_useDarkMode.removeActionListener(m_themeChangeListener);
            m_useDarkMode.setSelected(isSelected);
            m_useDarkMode.addActionListener(m_themeChangeListener);
        }
    }

    /**
     * Applies color changes across the application, not just to this view.
     */
    private void updateColors() {
        // Loop through each main window and update the view to ensure colors are updated for all project tabs and views
        for (MainWindow mw : PlanAhead.sharedInstance().getAllMainWindows()) {
            // Only the active project tab of each main window is searched for package views.
            for (HInternalFrame frame : mw.getActiveProjectTab().getWorkspace().getAllViewsOfType(PAViews.PACKAGE)) {
                if (frame != null) {
                    ((PackageView) frame).update();
                }
            }
        }
    }

    /*
     * The 'Layers' tab, which contains options to control the visibility of ports, pins, banks and the grid
     */
    private Component createLayerOptionsPanel() {
        // The tree must exist before its model is built, because the VisibilityTreeModel
        // constructor calls m_tree.setState on the new nodes.
        m_tree = new VisibilityTree(PAResourceOtoP.PackageOptions_PACKAGE_OPTIONS_VISIBILITY_TREE);
        m_tree.setModel(new VisibilityTreeModel());
        // Snapshots the leaf states right after the model is installed. restoreDefaultState later
        // returns to this snapshot.
        m_tree.saveDefaultState();
        m_tree.setCellRenderer(new NodeRenderer(m_tree));
        m_tree.expandFirstLevel();

        HToolBar toolBar = createToolBar();

        OptionsView.SearchableView searchable = new OptionsView.SearchableView(m_tree);
        // Turns check-state changes in the tree into visibility changes on the package view model.
        m_tree.addStateChangeListener(new VetoableChangeListener() {
            @SuppressWarnings("unchecked")
            public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
                if (HCheckBoxTree.STATE_CHANGE.equals(evt.getPropertyName())) {
                    // The propagation id is cast to the TreePath that changed. A depth-first walk
                    // from it visits that node and every descendant, and each visited node applies
                    // its own current state. For example, unchecking "I/O Ports" visits the
                    // branch, which matches no case, then each port-type leaf, calling
                    // setPortTypeVisible(type, false) for each.
                    Deque stack = new ArrayDeque();
                    stack.push(evt.getPropagationId());
                    while (!stack.isEmpty()) {
                        TreePath path = (TreePath) stack.pop();
                        Object node = path.getLastPathComponent();
                        // The state is read per node from the tree rather than inherited from the
                        // changed node, so every descendant reports the state it holds now.
                        TriState visibility = m_tree.getState(path);
                        if (node instanceof PinFunctionNode) {
                            // Pin-function nodes are leaves and are expected to be fully checked
                            // or unchecked, never partial.
                            assert (visibility == TriState.False || visibility == TriState.True);
                            String function = ((PinFunctionNode) node).getText();
                            // Only TriState.True counts as visible; False and any partial state
                            // both hide.
                            m_packageView.getModel().setFunctionVisible(function, (visibility == TriState.True));
                        } else if (node instanceof BankNode) {
                            // Uses the raw bank name in m_text, not getText(), which adds the "I/O
                            // Bank " prefix.
                            String bank = ((BankNode) node).m_text;
                            m_packageView.getModel().setBankVisible(bank, (visibility == TriState.True));
                        } else if (node instanceof BankTypeNode) {
                            IOBank.BankType type = ((BankTypeNode) node).m_type;
                            m_packageView.getModel().setBankTypeVisible(type, (visibility == TriState.True));
                        } else if (node instanceof PortTypeNode) {
                            UserPreferences.Type type = ((PortTypeNode) node).m_type;
                            m_packageView.getModel().setPortTypeVisible(type, (visibility == TriState.True));
                        } else if (node instanceof GridNode) {
                            m_packageView.getModel().showGrid((visibility == TriState.True));
                        }
                        // Children are pushed after the current node is handled, so a parent is
                        // always applied before its descendants.
                        for (int i = 0; i < m_tree.getModel().getChildCount(node); i++) {
                            Object childNode = m_tree.getModel().getChild(node, i);
                            stack.push(path.pathByAddingChild(childNode));
                        }
                    }
                    // Repaints once after the whole subtree is applied, not once per node.
                    m_packageView.getPackageEditor().repaintAll();
                }
            }
        });

        // Lets handleEvent keep port leaves in step with preference changes. cleanup() removes
        // this registration.
        UserPreferences.sharedInstance().addEventListener(this);

        // A second, separate createToolBar() instance goes inside the searchable panel, apart from
        // toolBar, which sits at the top of p.
        searchable.add(createToolBar(), BorderLayout.NORTH);

        JPanel p = new JPanel(new BorderLayout());
        p.add(searchable);
        p.add(toolBar, BorderLayout.NORTH);

        return p;
    }

    /**
     * Reacts only to events of type 245 whose object equals the name of PLACED_PORT or FIXED_PORT.
     * For any other object, type ends up null and nothing happens.
     */
    public void handleEvent(HEvent event) {
        if (event.getType() == 245) {
            UserPreferences.Type type = UserPreferences.Type.PLACED_PORT;
            if (!type.getName().equals(event.getObject())) {
                type = UserPreferences.Type.FIXED_PORT;
                if (!type.getName().equals(event.getObject())) {
                    type = null;
                }
            }
            if (type != null) {
                TreeModel m = m_tree.getModel();
                PackageViewModel pvm = m_packageView.getModel();
                for (int i = 0; i < m.getChildCount(PORT_NODE); i++) {
                    VisibilityNode n = (VisibilityNode) m.getChild(PORT_NODE, i);
                    // The match is a substring test on the node label, so a port leaf is updated
                    // only if its label contains the type's name.
                    if (n.getText().contains(type.getName())) {
                        TreePath p = new TreePath(new Object[] { m.getRoot(), PORT_NODE, n });
                        // The state is taken from the model, so here the tree follows the model
                        // rather than the reverse.
                        TriState state = (pvm.isPortTypeVisible(type) ? TriState.True : TriState.False);
                        m_tree.setState(p, state);
                    }
                }
            }
        }
    }

    /**
     * 
     * Checks if the differential I/O pairs should be displayed.
     * 
     * @return true iff the differential I/O pairs should be displayed
     */
    public boolean isShowIOPairs() {
        return m_showDiffIOCB.isSelected();
    }

    /**
     * A new menu is built for each popup request, and the selection is taken once at construction.
     * Every entry therefore acts on the nodes that were selected when the menu opened.
     */
    private class PopupMenu extends HPopupMenu {
        public PopupMenu() {
            // Assumes the hosting tab is a FloorplanTab; any other tab type makes this cast throw.
            FloorplanTab fpTab = (FloorplanTab) m_tab;
            final Collection<Selectable> selectables = getSelection();
            // Each anonymous command overrides getSelectables to return the captured collection
            // instead of its own source.
            Prohibit.SetProhibit prohibitCmd = new Prohibit.SetProhibit(fpTab) {
                protected Collection<? extends Selectable> getSelectables() {
                    return selectables;
                }
            };
            MenuProxy proxy = new MenuProxy(PACommandNames.SET_PROHIBIT, prohibitCmd, selectables);
            add(proxy);

            Prohibit.ClearProhibit unprohibitCmd = new Prohibit.ClearProhibit(fpTab) {
                protected Collection<? extends Selectable> getSelectables() {
                    return selectables;
                }
            };
            add(new MenuProxy(PACommandNames.CLEAR_PROHIBIT, unprohibitCmd, selectables));

            addSeparator();

            // The SelectMenu is used only to add its highlight command to this menu, using the
            // same selectables.
            SelectMenu selectMenu = new SelectMenu(fpTab, selectables, true);
            selectMenu.addHighlightCommand(this, selectables);
            UnhighlightSelection unhighlightCmd = new UnhighlightSelection(fpTab) {
                protected Collection<? extends Selectable> getSelectables() {
                    return selectables;
                }
            };
            add(new MenuProxy(PACommandNames.UNHIGHLIGHT_SELECTION, unhighlightCmd, selectables));

            MarkSelection markCmd = new MarkSelection(fpTab) {
                protected Collection<? extends Selectable> getSelectables() {
                    return selectables;
                }
            };
            add(new MenuProxy(PACommandNames.MARK, markCmd, selectables));
            UnmarkSelection unmarkCmd = new UnmarkSelection(fpTab) {
                protected Collection<? extends Selectable> getSelectables() {
                    return selectables;
                }
            };
            add(new MenuProxy(PACommandNames.UNMARK_SELECTION, unmarkCmd, selectables));
            add(new SetSelection(selectables));
            add(new AddSelection(selectables));
        }

        /**
         * Collects the objects behind every selected node and all of its descendants. The HashSet
         * removes duplicates when a branch and one of its children are both selected. For example,
         * selecting "Pins" adds the package pins of every function leaf under every
         * classification.
         */
        @SuppressWarnings("unchecked")
        private Set<Selectable> getSelection() {
            Set<Selectable> selectables = new HashSet<Selectable>();
            TreePath[] selection = m_tree.getSelectionPaths();
            // getSelectionPaths returns null when nothing is selected. The set then stays empty,
            // and SetSelection and AddSelection come out disabled.
            if (selection != null) {
                Floorplan fp = ((FloorplanTab) m_tab).getFloorplan();
                PackageViewModel m = m_packageView.getModel();
                Deque stack = new ArrayDeque(Arrays.asList(selection));
                while (!stack.isEmpty()) {
                    TreePath path = (TreePath) stack.pop();
                    Object node = path.getLastPathComponent();
                    // Children are pushed before the node is handled. Unlike the state listener,
                    // order does not matter here because the result is a set.
                    for (int i = 0; i < m_tree.getModel().getChildCount(node); i++) {
                        Object childNode = m_tree.getModel().getChild(node, i);
                        stack.push(path.pathByAddingChild(childNode));
                    }
                    if (node instanceof PinFunctionNode) {
                        String function = ((PinFunctionNode) node).getText();
                        selectables.addAll(m.getPackagePins(function));
                    } else if (node instanceof BankNode) {
                        String bank = ((BankNode) node).m_text;
                        selectables.add(m.getIOBank(bank));
                    } else if (node instanceof BankTypeNode) {
                        IOBank.BankType type = ((BankTypeNode) node).m_type;
                        DevicePackage devPkg = fp.getDevicePackage();
                        selectables.addAll(devPkg.getIOBanks(type));
                    } else if (node instanceof PortTypeNode) {
                        UserPreferences.Type type = ((PortTypeNode) node).m_type;
                        SignalTree sigTree = fp.getNetlist().getSignalTree();
                        ConstraintsHandler constHandler = fp.getConstraintsHandler();
                        // A FIXED_PORT node selects ports whose terminal is fixed. Any other port
                        // type selects ports that are not fixed.
                        boolean fixed = (type == UserPreferences.Type.FIXED_PORT);
                        for (Signal sig : sigTree.getAllPorts()) {
                            if (constHandler.isFixed(sig.getTerminal()) == fixed) {
                                // Only ports that have a package pin in this floorplan are
                                // included.
                                if (sigTree.getPackagePin(fp, sig) != null) {
                                    selectables.add(sig);
                                }
                            }
                        }
                    }
                }
            }
            return selectables;
        }
    }

    /**
     * Nothing changes unless the dialog ends with OK. Each category is then reset only if its box
     * in the dialog is checked.
     */
    public void reset() {
        ChooseOptionsToResetDialog dlg = new ChooseOptionsToResetDialog(SwingUtils.getTopLevelFrame(m_packageView));

        dlg.showDialog();
        if (!dlg.isOK()) {
            return;
        }

        if (m_layersCB.isSelected()) {
            m_tree.restoreDefaultState();
        }

        if (m_generalCB.isSelected()) {
            restoreGeneralOptions();
        }

        // m_colorsCB exists only under the upgraded look and feel.
        if (m_colorsCB != null && m_colorsCB.isSelected()) {
            restoreColorOptions();
        }
    }

    /**
     * The defaults are all unchecked. doClick is used instead of setSelected so each box's action
     * listeners run; for example, the bottom-view click toggles the view back to top display.
     */
    private void restoreGeneralOptions() {
        if (m_autoIOCB.isSelected()) {
            m_autoIOCB.doClick();
        }

        if (m_bottomViewCB.isSelected()) {
            m_bottomViewCB.doClick();
        }

        if (m_showDiffIOCB.isSelected()) {
            m_showDiffIOCB.doClick();
        }
    }

    private void restoreColorOptions() {
        // Re-initializes the package object colors from the base theme, then refreshes every
        // package view so they redraw with those colors.
        UserPreferences.sharedInstance().initPackageTypes(UserPreferences.sharedInstance().getBaseTheme());
        updateColors();
    }

    private class ChooseOptionsToResetDialog extends BaseMsgDialog {
        private ChooseOptionsToResetDialog(Frame toplevelWindow) {
            super(toplevelWindow, "Reset Options");
            init();
            setPreferredWidth(SwingUtils.scaleSize(250.0F));
        }

        protected String getInfoText() {
            return "Choose options to reset.";
        }

        /**
         * The dialog has no navigation area.
         */
        protected java.awt.Component createNavigationContent() {
            return null;
        }

        /**
         * All boxes start checked, so pressing OK without changes resets every category.
         */
        protected java.awt.Component createActionContent() {
            GridPanel gp = new GridPanel();

            gp.setBorder(new HTitledBorder("Options"));
            int gridy = 0;

            // Layers
            m_layersCB = gp.createCheckBox(0, gridy++, "Layers", true, PAResourceAtoD.DeviceOptionsView_LAYERS, true, true);

            if (HSystem.upgradeLookAndFeel()) {
                // Colors
                m_colorsCB = gp.createCheckBox(0, gridy++, "Colors", true, (HResource) null, true, true);
            }

            // General
            m_generalCB = gp.createCheckBox(0, gridy++, "General", true, PAResourceAtoD.DeviceOptionsView_GENERAL, true, true);

            return gp;
        }

        public void onOK() {
            super.onOK();
        }
    }

    /**
     * Wraps a CommandHandler as a Swing Action. The enabled state is taken from canRunCommand
     * once, when the menu is built.
     */
    private class MenuProxy extends AbstractAction {
        private CommandHandler m_handler;
        private Collection<Selectable> m_selectables;

        MenuProxy(PACommandNames command, CommandHandler handler, Collection<Selectable> selectables) {
            m_handler = handler;
            m_selectables = selectables;
            putValue(Action.NAME, command.getCaption());
            putValue(Action.SHORT_DESCRIPTION, command.getCaption());
            putValue(Action.LONG_DESCRIPTION, command.getDescription());
            putValue(Action.SMALL_ICON, command.getSmallIcon());
            setEnabled(handler.canRunCommand());
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Replaces the tab's selection with the captured objects first, then runs the command.
            new SetSelection(m_selectables).actionPerformed(e);
            m_handler.runCommand();
        }
    }

    /**
     * Replaces the current selection with the captured objects.
     */
    private class SetSelection extends AbstractAction {
        private Collection<Selectable> m_selectables;

        SetSelection(Collection<Selectable> selectables) {
            m_selectables = selectables;
            putValue(Action.NAME, "Select objects");
            putValue(Action.SHORT_DESCRIPTION, "Select");
            putValue(Action.LONG_DESCRIPTION, HResourceUtils.getDescription(PAResourceOtoP.PackageOptions_SELECT_OBJECTS));
            // Disabled when there is nothing to select.
            setEnabled(!selectables.isEmpty());
        }

        public void actionPerformed(ActionEvent e) {
            FloorplanTab fpTab = (FloorplanTab) m_tab;
            SelectionMgr selection = fpTab.getSelectionMgr();
            // Clearing before adding is what makes this a replacement rather than an addition like
            // AddSelection.
            selection.removeAll(m_tree);
            selection.addAll(m_selectables.iterator(), m_tree);
        }
    }

    /**
     * Adds the captured objects to the existing selection without clearing it.
     */
    private class AddSelection extends AbstractAction {
        private Collection<Selectable> m_selectables;

        AddSelection(Collection<Selectable> selectables) {
            m_selectables = selectables;
            putValue(Action.NAME, "Add to selection");
            putValue(Action.SHORT_DESCRIPTION, "Add");
            putValue(Action.LONG_DESCRIPTION, HResourceUtils.getDescription(PAResourceOtoP.PackageOptions_ADD_TO_SELECTION));
            setEnabled(!selectables.isEmpty());
        }

        public void actionPerformed(ActionEvent e) {
            FloorplanTab fpTab = (FloorplanTab) m_tab;
            SelectionMgr selection = fpTab.getSelectionMgr();
            selection.addAll(m_selectables.iterator(), m_tree);
        }
    }

    /**
     * A check-box tree that can snapshot and restore its leaf states and builds a fresh PopupMenu
     * for each request.
     */
    private class VisibilityTree extends HCheckBoxTree {
        /**
         * Holds leaf paths only, keyed by TreePath. Branch states are not stored.
         */
        private Map<TreePath, TriState> m_defaultState;

        private VisibilityTree(HResource resource) {
            super(resource);
            // The root is hidden, and handles on its children make the five branches show as the
            // first level.
            setRootVisible(false);
            setShowsRootHandles(true);
        }

        public void updateUI() {
            super.updateUI();
            // The null check matters on first construction. Swing calls updateUI from the tree's
            // constructor before the outer m_tree field is assigned. Later look-and-feel updates
            // reinstall NodeRenderer so node icons and texts survive.
            if (HSystem.upgradeLookAndFeel() && m_tree != null) {
                setCellRenderer(new NodeRenderer(this));
            }
        }

        /**
         * Requires saveDefaultState to have run; it does whenever a model is installed. Each saved
         * leaf gets its state back through setState.
         */
        private void restoreDefaultState() {
            assert (m_defaultState != null);
            for (TreePath path : m_defaultState.keySet()) {
                setState(path, m_defaultState.get(path));
            }
        }

        private void saveDefaultState() {
            // Replaces the previous snapshot entirely, so paths from an older model are dropped.
            m_defaultState = new HashMap<TreePath, TriState>();
            saveTreePathState(null, getModel().getRoot());
        }

        private void saveTreePathState(TreePath parent, Object node) {
            // Builds the full path from the root. For example, the placed-ports leaf is keyed as
            // [root, I/O Ports, Placed Ports].
            TreePath path = (parent != null ? parent.pathByAddingChild(node) : new TreePath(node));
            if (getModel().isLeaf(node)) {
                m_defaultState.put(path, getState(path));
            } else {
                for (int i = 0; i < getModel().getChildCount(node); i++) {
                    saveTreePathState(path, getModel().getChild(node, i));
                }
            }
        }

        protected JPopupMenu createPopupMenu() {
            return new PopupMenu();
        }
    }

    /**
     * Draws each node with its own icon and text.
     */
    private class NodeRenderer extends HCheckBoxTreeRenderer.CheckBoxLabelTreeRenderer {
        public NodeRenderer(VisibilityTree tree) {
            super(tree);
        }

        public Icon getIcon(Object value, boolean expanded, boolean leaf, int row) {
            Icon icon = ((VisibilityNode) value).getIcon();
            // Falls back to the default renderer icon for nodes with no icon of their own, such as
            // pin classification groups and the "Other" branch.
            return (icon != null ? icon : super.getIcon(value, expanded, leaf, row));
        }

        public String getText(Object value, boolean expanded, boolean leaf, int row) {
            // Uses getText(), so bank nodes display with their "I/O Bank " prefix.
            return ((VisibilityNode) value).getText();
        }
    }

    /**
     * Builds the visibility tree from the package view model in a fixed branch order: ports, pins,
     * bank types, banks, other. Hidden states are pushed into m_tree while nodes are created, so
     * m_tree must already exist.
     */
    class VisibilityTreeModel extends DefaultTreeModel {
        public VisibilityTreeModel() {
            super(new VisibilityNode());
            createPortNode();
            createPinNode();
            createBankTypeNode();
            createBankNode();
            createOtherNode();
        }

        public void refreshNodes() {
            // Rebuilds the branches under the existing root, which also reassigns PORT_NODE.
            getRoot().removeAllChildren();
            createPortNode();
            createPinNode();
            createBankTypeNode();
            createBankNode();
            createOtherNode();
        }

        public VisibilityNode getRoot() {
            return (VisibilityNode) super.getRoot();
        }

        private void createPortNode() {
            PackageViewModel m = m_packageView.getModel();

            //  Create the Port branch
            Icon icon = HIcon.PORT_INPUT_PLACED.getSmallIcon();
            PORT_NODE = new VisibilityNode("I/O Ports", icon);
            getRoot().add(PORT_NODE);
            // Paths are built from the root so setState can address each leaf before this model is
            // installed in the tree.
            TreePath parent = new TreePath(new Object[] { getRoot(), PORT_NODE });
            //  Add the children for placed and fixed I/O ports
            UserPreferences.Type type = UserPreferences.Type.PLACED_PORT;
            PortTypeNode placedPorts = new PortTypeNode("Placed Ports", type);
            PORT_NODE.add(placedPorts);
            // Port leaves are always given an explicit state, True or False, taken from the model.
            TriState state = (m.isPortTypeVisible(type) ? TriState.True : TriState.False);
            m_tree.setState(parent.pathByAddingChild(placedPorts), state);

            type = UserPreferences.Type.FIXED_PORT;
            PortTypeNode fixedPorts = new PortTypeNode("Fixed Ports", type);
            PORT_NODE.add(fixedPorts);
            state = (m.isPortTypeVisible(type) ? TriState.True : TriState.False);
            m_tree.setState(parent.pathByAddingChild(fixedPorts), state);
        }

        private void createBankTypeNode() {
            // Create the branch for all the I/O bank types
            Icon icon = HIcon.IOBANK.getSmallIcon();
            VisibilityNode typeRoot = new VisibilityNode("I/O Bank Types", icon);
            getRoot().add(typeRoot);

            //  Create the branch children
            TreePath parentPath = new TreePath(new Object[] { getRoot(), typeRoot });
            PackageViewModel m = m_packageView.getModel();

            //  Leaf nodes for the types
            for (IOBank.BankType type : IOBank.BankType.values()) {
                // OTHER and NONE get no leaf.
                if (type == IOBank.BankType.OTHER || type == IOBank.BankType.NONE)
                    continue;

                BankTypeNode typeNode;
                typeRoot.add(typeNode = new BankTypeNode(type));

                // Only hidden types get an explicit False. Visible types keep whatever state the
                // tree gives new nodes.
                if (!m.isBankTypeVisible(type)) {
                    m_tree.setState(parentPath.pathByAddingChild(typeNode), TriState.False);
                }
            }
        }

        /**
         * Groups pin functions under one node per pin classification. Groups are created the first
         * time a classification is seen, and each function is added once per group. For example,
         * two pins classified the same way that share one function yield a single group holding a
         * single leaf.
         */
        private void createPinNode() {
            //  Create the main branch for general pin visibility
            Icon icon = HIcon.PACKAGE_PIN_USED.getSmallIcon();
            VisibilityNode pinRoot = new VisibilityNode("Pins", icon);
            getRoot().add(pinRoot);

            //  Create a second-level category per pin classification, holding its pin functions
            PackageViewModel m = m_packageView.getModel();
            for (PackagePin pin : m.getPackagePins()) {
                String classification = m.getClassification(pin);
                VisibilityNode pinCls = getChild(pinRoot, classification);
                if (pinCls == null) {
                    pinRoot.add(pinCls = new VisibilityNode(classification, null));
                }
                // Built per pin so hidden functions can be set on this group's leaf path.
                TreePath clsPath = new TreePath(new Object[] { getRoot(), pinRoot, pinCls });

                for (String function : m.getFunctions(pin)) {
                    if (getChild(pinCls, function) == null) {
                        PinFunctionNode pinNode;
                        pinCls.add(pinNode = new PinFunctionNode(function));
                        if (!m.isFunctionVisible(function)) {
                            // Only hidden functions get an explicit False; visible ones keep the
                            // tree's default state.
                            m_tree.setState(clsPath.pathByAddingChild(pinNode), TriState.False);
                        }
                    }
                }
            }
        }

        private void createBankNode() {
            //  Create the branch for the I/O banks
            Icon icon = HIcon.IOBANK.getSmallIcon();
            VisibilityNode bankRoot = new VisibilityNode("I/O Banks", icon);
            getRoot().add(bankRoot);

            PackageViewModel m = m_packageView.getModel();
            //  Add the banks this package has.
            for (String bank : m.getBanks()) {
                // Each bank becomes a BankNode holding the raw bank name.
                bankRoot.add(new BankNode(bank));
            }
        }

        private void createOtherNode() {
            //  Create the branch for other layers
            VisibilityNode otherRoot = new VisibilityNode("Other", null);
            getRoot().add(otherRoot);
            // The grid node's icon is the swatch for LayerImageFactory.NO_COLOR.
            Icon gridIcon = LayerImageFactory.getColorSwatch(LayerImageFactory.NO_COLOR);

            // Add the grid node
            otherRoot.add(new GridNode("Grid", gridIcon));
        }

        /**
         * Linear search of the direct children by getText(). It returns the first match, or null
         * if none. It is used only for pin groups and pin-function leaves.
         */
        private VisibilityNode getChild(VisibilityNode parent, String childText) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                VisibilityNode child = (VisibilityNode) getChild(parent, i);
                if (childText.equals(child.getText())) {
                    return child;
                }
            }
            return null;
        }
    }

    /**
     * Fields are protected so subclasses set them directly instead of through a constructor.
     */
    private static class VisibilityNode extends DefaultMutableTreeNode {
        protected Icon m_icon;
        protected String m_text;

        public VisibilityNode() {
            // Used for the invisible root, which has no text.
            this(null, LayerImageFactory.getColorSwatch(LayerImageFactory.NO_COLOR));
        }

        public VisibilityNode(String text, Icon icon) {
            m_icon = icon;
            m_text = text;
        }

        public Icon getIcon() {
            return m_icon;
        }

        public String getText() {
            return m_text;
        }
    }

    /**
     * The icon is recomputed on each call from the model's current fill paint, so it follows color
     * changes without rebuilding the tree.
     */
    private class PortTypeNode extends VisibilityNode {
        private UserPreferences.Type m_type;

        public PortTypeNode(String name, UserPreferences.Type type) {
            m_text = name;
            m_type = type;
        }

        public Icon getIcon() {
            // Fetched as Object and passed straight to getColorSwatch.
            Object o = m_packageView.getModel().getPortTypeFillPaint(m_type);
            return LayerImageFactory.getColorSwatch(o);
        }
    }

    /**
     * The icon is built once from the function's shape and paints at construction. Refreshing it
     * needs a new model, which updateLayerOptions provides.
     */
    private class PinFunctionNode extends VisibilityNode {
        public PinFunctionNode(String name) {
            m_text = name;
            PackageViewModel m = m_packageView.getModel();
            Shape shape = m.getFunctionShape(name);
            Paint fillPaint = m.getFunctionFillPaint(name);
            Paint strokePaint = m.getFunctionStrokePaint(name);
            m_icon = LayerImageFactory.getShapeIcon(shape, fillPaint, strokePaint);
        }
    }

    /**
     * m_text holds the raw bank name used for model lookups, while getText adds a display prefix.
     */
    private class BankNode extends VisibilityNode {
        public BankNode(String name) {
            m_text = name;
        }

        public Icon getIcon() {
            // Like PortTypeNode, the swatch is looked up on every call.
            Object o = m_packageView.getModel().getBankFillPaint(m_text);
            return LayerImageFactory.getColorSwatch(o);
        }

        public String getText() {
            return "I/O Bank " + m_text;
        }
    }

    /**
     * The label and the swatch are fixed at construction from the bank type.
     */
    private class BankTypeNode extends VisibilityNode {
        private IOBank.BankType m_type;

        public BankTypeNode(IOBank.BankType type) {
            m_type = type;
            Paint p = m_packageView.getModel().getBankTypePaint(m_type);
            m_icon = LayerImageFactory.getColorSwatch(p);
            m_text = m_type.getName();
        }
    }

    /**
     * A separate type only so the state listener can dispatch the grid toggle with instanceof.
     */
    private class GridNode extends VisibilityNode {
        public GridNode(String text, Icon icon) {
            super(text, icon);
        }
    }

    /**
     * Presents a fixed list of package color preferences as a two-column table. It holds no colors
     * itself: every read and write goes to the shared UserPreferences.
     */
    private class ColorPreferenceModel extends AbstractTableModel {
        final static int NAME_COL = 0;
        final static int COLOR_COL = 1;
        final static int COLUMN_COUNT = 2;

        private final String[] columnNames = { "Object Type", "Fill Color" };
        private ArrayList<UserPreferences.Type> m_packagePrefs;

        /**
         * The insertion order is the row order, and there are 17 rows. The first four are the
         * general types that _isGeneralType recognises.
         */
        public ColorPreferenceModel() {
            m_packagePrefs = new ArrayList<UserPreferences.Type>();
            m_packagePrefs.add(UserPreferences.Type.PACKAGE_BACKGROUND);
            m_packagePrefs.add(UserPreferences.Type.PACKAGE_FOREGROUND);
            m_packagePrefs.add(UserPreferences.Type.PACKAGE_SELECTION);
            m_packagePrefs.add(UserPreferences.Type.PACKAGE_MARKERS);
            m_packagePrefs.add(UserPreferences.Type.IO_PIN);
            m_packagePrefs.add(UserPreferences.Type.INPUT_PIN);
            m_packagePrefs.add(UserPreferences.Type.GLOBAL_CLOCK_PIN);
            m_packagePrefs.add(UserPreferences.Type.CLOCK_CAPABLE_PIN);
            m_packagePrefs.add(UserPreferences.Type.VCC_PIN);
            m_packagePrefs.add(UserPreferences.Type.GND_PIN);
            m_packagePrefs.add(UserPreferences.Type.SPECIAL_PIN);
            m_packagePrefs.add(UserPreferences.Type.CONFIG_PIN);
            m_packagePrefs.add(UserPreferences.Type.JTAG_PIN);
            m_packagePrefs.add(UserPreferences.Type.POWER_MANAGEMENT_PIN);
            m_packagePrefs.add(UserPreferences.Type.TEMP_SENSOR_PIN);
            m_packagePrefs.add(UserPreferences.Type.SYSMON_PIN);
            m_packagePrefs.add(UserPreferences.Type.GT_PIN);
        }

        public int getRowCount() {
            return m_packagePrefs.size();
        }

        public int getColumnCount() {
            return COLUMN_COUNT;
        }

        public String getColumnName(int col) {
            // Out-of-range column indexes get an empty header.
            if ((col < 0) || (col >= COLUMN_COUNT)) {
                return "";
            }
            return columnNames[col];
        }

        /**
         * Returns "none" when the row or the column is out of range. In the color column it
         * returns null when the preference does not draw a fill.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            Object value = "none";

            // A row past the end of the list gives a null type, leaving the "none" default in
            // place.
            UserPreferences.Type objType = (rowIndex < m_packagePrefs.size() ? m_packagePrefs.get(rowIndex) : null);
            if (columnIndex == NAME_COL) {
                if (objType != null) {
                    if (_isGeneralType(objType)) {
                        value = _getGeneralName(objType);
                    } else {
                        value = UserPreferences.getObjectName(objType);
                    }
                }
            } else if (columnIndex == COLOR_COL) {
                if (objType != null) {
                    UserPreferences prefs = UserPreferences.sharedInstance();
                    if (_isGeneralType(objType)) {
                        // General types come from the general color store; the others come from
                        // their fill color.
                        value = prefs.getGeneralColor(m_packagePrefs.get(rowIndex));
                    } else {
                        if (prefs.isDrawFill(objType)) {
                            value = prefs.getFillColor(objType);
                        } else {
                            value = null;
                        }
                    }
                }
            }
            return value;
        }

        public void setValueAt(Object value, int row, int col) {
            UserPreferences.Type objType = (row < m_packagePrefs.size() ? m_packagePrefs.get(row) : null);
            // Only Color values in the color column are accepted; any other edit is ignored.
            if (col == COLOR_COL && value != null && value instanceof Color) {
                if (objType != null) {
                    UserPreferences prefs = UserPreferences.sharedInstance();
                    // theme 2 is the dark theme
                    int theme = (prefs.usePackageInDarkMode() ? 2 : prefs.getBaseTheme());
                    if (_isGeneralType(objType)) {
                        // General colors are stored per theme, using the dark theme when dark mode
                        // is on and the base theme otherwise. Fill colors are set without a theme.
                        prefs.setGeneralColor(theme, objType, (Color) value);
                    } else {
                        prefs.setFillColor(objType, (Color) value);
                    }
                }
                // Refreshes every package view and resets tool settings after any accepted color
                // edit.
                updateColors();
                VivadoSettingsCmdHandler.resetToolSettings();
            }
        }

        /**
         * Gives short labels to the four general types and falls back to the type's own name for
         * the rest.
         */
        private String _getGeneralName(UserPreferences.Type objType) {
            if (objType == UserPreferences.Type.PACKAGE_BACKGROUND) {
                return "Background";
            } else if (objType == UserPreferences.Type.PACKAGE_FOREGROUND) {
                return "Foreground";
            } else if (objType == UserPreferences.Type.PACKAGE_SELECTION) {
                return "Selection";
            } else if (objType == UserPreferences.Type.PACKAGE_MARKERS) {
                return "Markers";
            }
            return objType.getName();
        }

        private boolean _isGeneralType(UserPreferences.Type objType) {
            return objType == UserPreferences.Type.PACKAGE_BACKGROUND || objType == UserPreferences.Type.PACKAGE_FOREGROUND || objType == UserPreferences.Type.PACKAGE_SELECTION || objType == UserPreferences.Type.PACKAGE_MARKERS;
        }

        /**
         * Gives String for the name column and Color for the color column; any other column gets
         * null.
         */
        public Class getColumnClass(int col) {
            switch (col) {
                case NAME_COL:
                    return String.class;
                case COLOR_COL:
                    return Color.class;
            }
            return null;
        }

        /**
         * Only color cells are editable; the names are read-only.
         */
        public boolean isCellEditable(int row, int col) {
            return col == COLOR_COL;
        }
    }

    /**
     * Undoes the addEventListener done in createLayerOptionsPanel. Call it when the view is
     * discarded so it stops receiving preference events.
     */
    public void cleanup() {
        UserPreferences.sharedInstance().removeEventListener(this);
    }
}
