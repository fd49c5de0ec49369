/*
 * Presents the design's bitstream and device-configuration properties as a searchable set of
 * pages, and writes every edit back through a TclDataProvider as soon as it is made.
 * createTocModel sorts property keys into pages and titled groups, builds one editor per key and
 * records it in m_propKeyToEditor. syncToDbValue, setEnable and the dependency logic in
 * updateFields all find editors through that map. Writes go through setProperty or resetProperty,
 * which open one command group on the first edit and refuse nested writes; the group is finished
 * in closeDialog or onCancel. Tcl PROPERTY_SET and CONFIG_MODES_CHANGE events come back through
 * handleTclEvent to refresh editors and the configuration-mode check boxes.
 */
package ui.views.device;

import com.jidesoft.swing.JideSplitPane;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.html.HTMLDocument;

import ui.cmd.CommandsProcessor;
import ui.cmd.DesignCommands;
import ui.data.Floorplan;
import ui.data.TclPropertyGuard;
import ui.data.common.Attr;
import ui.data.common.AttrSpec;
import ui.data.common.EnumRange;
import ui.data.common.TclObject;
import ui.data.common.collection.StringIter;
import ui.data.common.collection.StringList;
import ui.data.common.collection.StringVector;
import ui.data.common.parti;
import ui.data.device.bsoptions;
import ui.data.device.config.ConfigMode;
import ui.data.device.config.ConfigModeMgr;
import ui.data.device.model.DeviceInfo;
import ui.dlg.common.BaseDialog;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ButtonPanel;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.project.Design;
import ui.resource.PAResourceAtoD;
import ui.resource.utils.HResourceUtils;
import ui.utils.HSystem;
import ui.utils.HUtils;
import ui.utils.Strings;
import ui.utils.debug.HDebugUtils;
import ui.utils.html.HtmlUtils;
import ui.utils.jide.HJideUtils;
import ui.utils.jide.HSplitPane;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.button.HButton;
import ui.utils.swing.button.HUpgradedRoundHelpButton;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.label.HMultilineLabel;
import ui.utils.swing.list.HList;
import ui.utils.swing.panel.titled.TitledHPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.spinner.HSpinner;
import ui.utils.swing.text.HEditorPane;
import ui.utils.swing.text.HTextField;
import ui.utils.toc.HFilteringTOC;
import ui.views.FloorplanTab;
import ui.views.properties.tcl.TclDataProvider;

/**
 * Registers itself with the Tcl event broker on the floorplan in its constructor. Property changes
 * from any source, including the dialog's own writes, therefore come back through handleTclEvent.
 */
public class ConfigureBitstreamDialog extends BaseMsgDialog implements HTclEventListener {

    private static final String TITLE             = "Edit Device Properties";
    /**
     * MODE_KEY and OTHER_MODE_KEY are the two non-bitstream property names that handleTclEvent
     * treats as configuration-mode changes. It ignores every other non-bitstream key apart from
     * CONFIG_VOLTAGE and CFGBVS.
     */
    private static final String MODE_KEY          = "COMPATIBLE_CONFIG_MODES";
    private static final String OTHER_MODE_KEY    = "CONFIG_MODE";
    /**
     * PERSIST_KEY is edited by the check box on the configuration modes page, not by a generated
     * editor. Reset All also resets it explicitly.
     */
    private static final String PERSIST_KEY       = "BITSTREAM.CONFIG.PERSIST";


    /**
     * Stays null until ConfigModesPanel is built, and that happens only when enableConfigModesPage
     * allows the page. syncToDbValue checks for null before mirroring the persist value into it.
     */
    private JCheckBox m_persistCB;

    /**
     * Set by the first write and cleared by endUndo, so every edit made while the dialog is open
     * joins the same command group.
     */
    private boolean m_undoStarted;

    /**
     * Set by handleTclEvent when any event arrives while the dialog is showing. It is cleared
     * again when the reply buttons are built and when the dialog closes.
     */
    private boolean m_userMadeChanges = false;
    /**
     * Records whether the design already needed saving when the dialog opened. onCancel uses it to
     * clear the save-needed flag only when that flag was clear at open.
     */
    private boolean m_isDesignModified = false;
    /**
     * Also makes closeDialog return without closing while a property write is underway.
     */
    private boolean m_isEditing = false;

    /**
     * BitstreamPropComparator finds each of these lists by reflection under the name page +
     * "_ORDER", so a list must keep that exact naming and stay static. Without PAGE_ORDER the
     * comparator built in createTocModel throws IllegalStateException and no page model is built.
     */
    private static List<String> PAGE_ORDER =  Collections.unmodifiableList (Arrays.asList(
            "GENERAL", "CONFIG", "CONFIG MODES", "STARTUP", "ENCRYPTION", "READBACK"));
    /**
     * Orders the group titles on the GENERAL page. The other pages use their own lists, and a page
     * with no list sorts its groups in natural String order.
     */
    private static List<String> GENERAL_ORDER =  Collections.unmodifiableList (Arrays.asList(
            "Bitstream Properties",
            "Analog Digital Convertor (XADC) Properties",
            "TimeStamp"));
    private static List<String> CONFIG_ORDER =  Collections.unmodifiableList (Arrays.asList(
            "Configuration Setup",
            "BPI Configuration",
            "SPI Configuration",
            "MultiBoot Settings",
            "Configuration Pin Settings during User Mode",
            "Misc Settings",
            "User Settings"));
    private static List<String> STARTUP_ORDER =  Collections.unmodifiableList (Arrays.asList(
            "General Settings",
            "Startup Sequence Settings"));
    private static List<String> ENCRYPTION_ORDER =  Collections.unmodifiableList (Arrays.asList(
            "Encryption Settings",
            "Key Settings",
            "Key Rolling Settings"));
    private static List<String> READBACK_ORDER =  Collections.unmodifiableList (Arrays.asList(
            "General Settings"));

    private FloorplanTab m_fpTab;

    private HEditorPane m_description;
    private Container   m_diagramContainer;

    private HList       m_tocList;

    private JLabel      m_emptyPage;

    private Map<String, Component> m_propKeyToEditor; // maps property key to a corresponding gui component
    /**
     * Details window for one mode. ConfigModesPanel creates it, so it stays null when the
     * configuration modes page is not built, and closeDialog checks for that.
     */
    private ConfigModeDetailsDialog m_popup;

    /**
     * Holds the check boxes of all non-JTAG modes, so at most one of them is selected.
     * ConfigModesPanel replaces it with a fresh group before it creates the thumbnails, and each
     * thumbnail adds its box to whatever group this field holds at that moment.
     */
    private ButtonGroup m_buttonGroup = new ButtonGroup();
    /**
     * The single path through which the dialog reads, writes, resets and describes Tcl properties
     * of the design.
     */
    private TclDataProvider m_data;


    public ConfigureBitstreamDialog(FloorplanTab fpTab) {
        super(fpTab.getTopLevelFrame(), TITLE);
        m_fpTab = fpTab;
        // Created before createPanels is called, so the provider and the editor map exist when the
        // dialog content is built.
        m_data = new TclDataProvider(m_fpTab.getDesign());
        m_propKeyToEditor = new HashMap<String, Component> ();

        setOptionType(OptionType.OK_CLOSE_OPTION);
        createPanels();

        // Both registrations are keyed on this floorplan. Property edits and mode changes made
        // from the Tcl console or elsewhere therefore reach the same handler as the dialog's own
        // writes.
        HTclEventBroker.sharedInstance().addListener(RDITclEventType.PROPERTY_SET, m_fpTab.getFloorplan(), this);
        HTclEventBroker.sharedInstance().addListener(RDITclEventType.CONFIG_MODES_CHANGE, m_fpTab.getFloorplan(), this);
        setPreferredSize(SwingUtils.scaleSize(850, 700));

        // Read before any edit can happen, so onCancel can tell whether the save-needed state was
        // already there.
        m_isDesignModified = m_fpTab.getDesign().needToSaveDesign();

        // Repaint once the dialog has been shown.
        addComponentListener(new ComponentAdapter()
        {

            @Override
            public void componentShown(ComponentEvent e)
            {
                // Deferred with invokeLater, so the repaint runs after the current show event has
                // finished being handled.
                SwingUtilities.invokeLater(() -> {
                    repaint();
                });
            }

        });
    }


    @Override
    protected String getInfoText() {
        return "Use this dialog to edit the programming and configuration properties for your current design; "
            +  "default values are set automatically.";
    }


    @Override
    protected void addReplyPanelButtons(ButtonPanel replyPanel) {
        super.addReplyPanelButtons(replyPanel);
        getOKButton().setAction(new AbstractAction() {
            {
                putValue(AbstractAction.NAME, "OK");
                putValue(AbstractAction.SHORT_DESCRIPTION, "Dismiss Dialog");
                putValue(AbstractAction.LONG_DESCRIPTION, HResourceUtils.getDescription(PAResourceAtoD.ConfigureBitstreamDialog_DISMISS_DIALOG));
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                closeDialog();
            }
        });
        // Cleared here so the flag starts false whenever the reply buttons are built.
        m_userMadeChanges = false;
        // Reset All restores every bitstream property the user has set, plus the mode, persist,
        // voltage and CFGBVS properties. It then re-evaluates the controller properties so that
        // dependent editors end up enabled or disabled to match the defaults.
        final Action reset = new AbstractAction() {
            {
                putValue(AbstractAction.NAME, "Reset All");
                putValue(AbstractAction.SHORT_DESCRIPTION, "Reset all properties");
                putValue(AbstractAction.LONG_DESCRIPTION, HResourceUtils.getDescription(PAResourceAtoD.ConfigureBitstreamDialog_RESET_ALL_PROPERTIES));
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                // The reset runs as a LongTask in a ProgressDialog that cannot be cancelled. Each
                // read and write of Tcl data inside runTask is handed to the event dispatch thread
                // through HUtils.runOnEDT.
                LongTask resetTask = new LongTask() {
                    @Override
                    public String getTaskTitle() {
                        return "Reset";
                    }

                    @Override
                    public String getTaskInitialMessage() {
                        return "Reset";
                    }

                    @Override
                    public boolean canCancelTask() {
                        return false;
                    }

                    @Override
                    public void runTask() throws CommandFailedException {
                        Design d = m_fpTab.getDesign();
                        List<String> properties = new ArrayList<>();

                        getProperties(d, properties);

                        // Matches names that begin with "bitstream" in any case, for example
                        // "BITSTREAM.ENCRYPTION.KEYSRC". The four non-bitstream keys the dialog
                        // shows are reset one by one below.
                        for (String prop : properties) {
                            if (prop.toLowerCase().startsWith("bitstream")) {
                                reset(d, prop);
                            }
                        }

                        reset(d, OTHER_MODE_KEY);
                        reset(d, PERSIST_KEY);
                        reset(d, "CONFIG_VOLTAGE");
                        reset(d, "CFGBVS");

                        // After the values are reset, each controller key in CONTROL_PROP_PREFIX
                        // is re-evaluated so that its dependent editors are enabled or disabled to
                        // match.
                        HUtils.runOnEDT(new Runnable() {
                            @Override
                            public void run() {
                                for (String key : CONTROL_PROP_PREFIX.keySet()) {
                                    updateFields(key);
                                }
                            }
                        });
                    }

                    private void getProperties(Design d, List<String> properties) {
                        HUtils.runOnEDT(new Runnable() {
                            @Override
                            public void run() {
                                properties.addAll(m_data.getProperties(d));
                            }
                        });
                    }

                    private void reset(Design d, String prop) {
                        HUtils.runOnEDT(new Runnable() {
                            @Override
                            public void run() {
                                // A property is reset only when its spec can be read in the
                                // current context and the user has set it explicitly. Keys still
                                // at their default, and keys whose spec lookup fails, are left
                                // alone.
                                if (getAttrSpec(d, prop) != null && m_data.isUserDefined(d, prop)) {
                                    resetProperty(d, prop);
                                }
                            }
                        });
                    }

                    @Override
                    public void endTask(int status) {}

                    @Override
                    public boolean isIndeterminate() { return true; }

                    @Override
                    public boolean showProgressBarImmediately() { return false; }
                };

                new ProgressDialog(resetTask).startLongTask();
            }
        };

        // Clears every input map in the WHEN_IN_FOCUSED_WINDOW chain, parents included. The Escape
        // binding added below is then the only window-wide key binding on the root pane.
        InputMap im = getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        for (InputMap imap = im; imap != null; imap = imap.getParent()) {
            imap.clear();
        }
        // Escape goes through closeDialog, not onCancel. It finishes the command group and hides
        // the details window, but it does not touch the design's save-needed flag.
        Action close = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                closeDialog();
            }
        };

        im.put(KeyStroke.getKeyStroke("ESCAPE"), "close_dialog");
        getRootPane().getActionMap().put("close_dialog", close);


        // Both branches put Reset All and then OK on the right side. They differ only in how Help
        // is offered on the left.
        if (HSystem.upgradeLookAndFeel()) {
            getCloseButton().setVisible(false);
            final HUpgradedRoundHelpButton helpButton = new HUpgradedRoundHelpButton(
                    HIcon.HELP_FLAT.getSmallIcon(), HIcon.HELP_BLUE.getSmallIcon(), PAResourceAtoD.ConfigureBitstreamDialog_LAUNCH_HELP_BROWSER);
            helpButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    m_fpTab.getMainWindow().openBitconfigPropGuide();
                }
            });
            replyPanel.addToLeft(helpButton);
            replyPanel.addToRight(new JButton(reset));
            replyPanel.addToRight(getOkButton());
        } else {
            // In the classic look and feel the Close button is turned into a Help button that
            // opens the bitstream configuration property guide.
            getCloseButton().setAction(new AbstractAction(){
                {
                    putValue(AbstractAction.NAME, "Help");
                    putValue(AbstractAction.SHORT_DESCRIPTION, "Launch Help Browser");
                    putValue(AbstractAction.LONG_DESCRIPTION, HResourceUtils.getDescription(PAResourceAtoD.ConfigureBitstreamDialog_LAUNCH_HELP_BROWSER));
                }

                @Override
                public void actionPerformed(ActionEvent e) {
                    m_fpTab.getMainWindow().openBitconfigPropGuide();
                }
            });
            getCloseButton().setActionCommand("Help");
            replyPanel.setShowLeftPanel(true);
            replyPanel.addToLeft(getCloseButton());
            replyPanel.addToRight(new JButton(reset));
            replyPanel.addToRight(getOkButton());
        }
    }


    @Override
    public void onCancel() {

            endUndo();
            closeDialog();
            if (!m_isDesignModified) {
                m_fpTab.getDesign().clearNeedToSaveDesign();
            }
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }


    @Override
    protected Component createActionContent() {
        m_tocList = new HList(
                PAResourceAtoD.ConfigureBitstreamDialog_TOC_LIST) {
             @Override
            public String getToolTipText(MouseEvent event) {
                // Returning null turns off tooltips for the page list entries.
                return null;
            }

            @Override
            public Insets getInsets() {
                // some space between the left edge and and text of the menu items
                // makes the menu look prettier
                return new Insets(3, 3, 3, 3);
            }
        };

        m_tocList.setModel(createTocModel());
        // Runs once after all editors exist, so controller keys such as the encrypt and
        // authenticate properties enable or disable their dependent editors from the start.
        for (String key : CONTROL_PROP_PREFIX.keySet()) {
            updateFields(key);
        }
        m_tocList.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index,
                                                          boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // Each list element is a page component whose name was set in createTocModel, so
                // the renderer shows that name instead of the component's toString.
                setText(((Component) value).getName());
                return this;
            }
        });
        m_tocList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        m_tocList.getFilterField().addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // On each change of the search text, the first page is selected if nothing is.
                // Every page then recomputes its matches. Scroll-pane pages are unwrapped to their
                // view, because only the view is a FilterablePage.
                if ("searchText".equals(evt.getPropertyName())) {
                    if (m_tocList.getSelectedValue() == null && !m_tocList.getAllElements().isEmpty()) {
                        m_tocList.setSelectedIndex(0);
                    }

                    for (Object o : m_tocList.getAllElements()) {
                        if (o instanceof HScrollPane) {
                            o = ((HScrollPane) o).getViewport().getView();
                        }

                        // The cast relies on createTocModel adding only FilterablePage objects or
                        // scroll panes whose view is a FilterablePage.
                        HFilteringTOC.FilterablePage page = (HFilteringTOC.FilterablePage) o;
                        page.updateMatches(m_tocList.getFilterField());
                    }
                }
            }
        });

        final HFilteringTOC filterPanels = new HFilteringTOC(m_tocList, m_tocList.getResource());
        HBorderUtils.addScrollPaneBorder(filterPanels);
        filterPanels.setTOCPreferredSize(SwingUtils.scaleSize(150, 700));
        filterPanels.setContentContainerPreferredSize(SwingUtils.scaleSize(new Dimension(600, 600)));

        // Matches are recomputed on every selection event, so a page that is about to be shown
        // reflects the current search text.
        m_tocList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                for (Object o : m_tocList.getAllElements()) {
                    if (o instanceof HScrollPane) {
                        o = ((HScrollPane) o).getViewport().getView();
                    }

                    HFilteringTOC.FilterablePage page = (HFilteringTOC.FilterablePage) o;
                    page.updateMatches(m_tocList.getFilterField());
                }

                // The content is swapped only on the final event of a selection change, not while
                // the selection is still adjusting.
                if (e.getValueIsAdjusting() == false) {
                    Object value = m_tocList.getSelectedValue();
                    // A selection that is not a component, including no selection at all, shows
                    // the placeholder label instead.
                    Component comp = value instanceof Component ? (Component) value : m_emptyPage;

                    filterPanels.setContent(comp);

                    if (comp instanceof HFilteringTOC.FilterablePage ||
                            (comp instanceof HScrollPane && ((HScrollPane) comp).getViewport().getView() instanceof HFilteringTOC.FilterablePage)) {
                        HFilteringTOC.FilterablePage page =  (HFilteringTOC.FilterablePage) (comp instanceof HFilteringTOC.FilterablePage ? comp :
                                ((HScrollPane) comp).getViewport().getView());

                        // Scrolls the newly shown page so that its first search match is visible.
                        // The match's bounds are converted into the page's coordinates before
                        // scrolling.
                        if (!page.getMatches().isEmpty()) {
                            Component match = page.getMatches().get(0);
                            Rectangle bounds = SwingUtilities.convertRectangle(match, match.getBounds(), page);
                            page.scrollRectToVisible(bounds);
                        }
                    }
                }
            }
        });

        // Created before the first selection below, so the selection listener already has a label
        // to fall back on.
        m_emptyPage = new HLabel("Select item in left panel to edit settings");
        m_emptyPage.setHorizontalAlignment(SwingConstants.CENTER);

        m_tocList.setSelectedIndex(0);

        return filterPanels;
    }


    /**
     * Writes one property through the data provider, inside the dialog's command group. A failed
     * write shows the error message and pulls the editor back to the stored value through
     * syncToDbValue. The exception is not passed on to the caller.
     */
    private void setProperty(TclObject o, String propName, Object value) {
        startUndo();

        boolean ownsFlag = false;
        try {
            // The flag drops nested writes. A write fires PROPERTY_SET, handleTclEvent then calls
            // syncToDbValue, and that can move the editor and re-enter here. A call that arrives
            // while another is running changes nothing. The call that set the flag clears it in
            // the finally, even when the write throws.
            if (!m_isEditing) {
                m_isEditing = true;
                ownsFlag = true;
                m_data.setValue(o, propName, value);
            }
        } catch (Exception e) {
            HOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            syncToDbValue(propName);
        } finally {
            if (ownsFlag) {
                m_isEditing = false;
            }
        }

    }

    /**
     * Sets or clears the active configuration mode through DesignCommands, also inside the command
     * group. The thumbnails pass null to clear the mode. This overload has no re-entry flag and
     * does not resync any editor when the write fails.
     */
    private void setProperty(Floorplan fp, ConfigMode mode) {
        startUndo();

        try {
            DesignCommands.setConfigMode(fp, mode);
        } catch (Exception e) {
            HOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }


    /**
     * Works like setProperty but restores the default through m_data.resetValue. It uses the same
     * re-entry flag and the same error handling.
     */
    private void resetProperty(TclObject o, String propName) {
        startUndo();

        boolean ownsFlag = false;
        try {
            if (!m_isEditing) {
                m_isEditing = true;
                ownsFlag = true;
                m_data.resetValue(o, propName);
            }

        } catch (Exception e) {
            HOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            syncToDbValue(propName);
        } finally {
            if (ownsFlag) {
                m_isEditing = false;
            }
        }
    }


    /**
     * Opens the command group only on the first call. Later writes join that group until endUndo
     * runs.
     */
    private void startUndo() {
        if (!m_undoStarted) {
            m_undoStarted = true;
            CommandsProcessor.sharedInstance().startCommandGroup();
        }
    }

    /**
     * Finishes the group at most once for each startUndo. onCancel and closeDialog both call it,
     * and the second call does nothing.
     */
    private void endUndo() {
        if (m_undoStarted) {
            m_undoStarted = false;
            CommandsProcessor.sharedInstance().finishCommandGroup();
        }
    }


    /** Compares bitstream property groups by order declared in class instead of lexicographical order. */
    private static class BitstreamPropComparator implements Comparator<String> {
        /**
         * The list found by reflection. It is never null once the constructor returns, because the
         * constructor throws in that case.
         */
        private List<String> m_orderedList;

        /**
         * Constructs a new instance.
         * @param s the name whose "_ORDER" list will be used (case sensitive).
         * @throws IllegalStateException when there is no ORDER defined for the parameter in class ConfigureBitstreamDialog.
         */
        public BitstreamPropComparator(String s) throws IllegalStateException {
            // Looks up the static field named s + "_ORDER"; for example, "ENCRYPTION" finds
            // ENCRYPTION_ORDER. A missing field leaves the list null, which leads to the
            // IllegalStateException below. createTocModel catches that exception for pages and
            // falls back to natural order.
            try {
                Field field = ConfigureBitstreamDialog.class.getDeclaredField(s + "_ORDER");
                field.setAccessible(true);
                m_orderedList = (List<String>) field.get(null);

            } catch (NoSuchFieldException e) {
                // pass - use null for order, sort alphabetically
            } catch (IllegalAccessException e) {
                e.printStackTrace(); // shouldn't happen
            }
            if (m_orderedList == null) {
                throw new IllegalStateException(s + "_ORDER does not exist in config bitstream dialog");
            }
        }

        /**
         * Listed names compare by their position in the list; for example, with PAGE_ORDER,
         * "CONFIG" (index 1) against "READBACK" (index 5) gives -4. A listed name sorts before any
         * unlisted one, and two unlisted names use the natural comparator, so a page such as "EAM"
         * follows all listed pages.
         */
        @Override
        public int compare(String o1, String o2) {
            if ((o1 instanceof String) && (o2 instanceof String)) {
                int index1 = m_orderedList.indexOf(o1);
                int index2 = m_orderedList.indexOf(o2);
                if (index1 == -1 || index2 == -1) {
                    // at least one element is not in our predefined order; ordered elements come first.
                    return (index1 == index2) ? Strings.getNaturalComparator().compare(o1, o2) : (index1 == -1 ? 1 : -1);
                } else {
                    return index1 - index2;
                }
            } else {
                // currently, only our bitstream page names are strings.
                // this exception will only occur if we add a new type (perhaps "Properties") to the model
                HDebugUtils.throwIllegalArgumentException("found non-String page name in bitconfig init", true);
            }
            return 0;
        }
    }

    /**
     * Builds the page list model in three steps. It groups the design's bitstream keys into page,
     * group and key lists. It adds the configuration modes page and the two voltage keys. Then it
     * builds one page component per page with a row of editor and reset button for each key.
     */
    private ListModel createTocModel() {
        DefaultListModel model = new DefaultListModel();

        Design d = m_fpTab.getDesign();
        // Page order comes from PAGE_ORDER. This constructor throws if that list is absent, and
        // nothing here catches the exception.
        BitstreamPropComparator pageOrder = new BitstreamPropComparator("PAGE");
        TreeMap<String, TreeMap<String, List<String>>> orderedPages = new TreeMap<String, TreeMap<String, List<String>>>(pageOrder); // PAGE | GROUP | property keys

        for (String key : m_data.getProperties(d)) {
            // Only keys with exactly three dot-separated parts whose first part is "bitstream" in
            // any case are used. For example, "BITSTREAM.ENCRYPTION.KEYSRC" goes to page
            // "ENCRYPTION", while a key with four parts is skipped.
            String[] keyStrings = key.split("\\.");
            if (keyStrings.length != 3 || !keyStrings[0].toLowerCase().equals("bitstream")) continue;

            String pageName = keyStrings[1];
            // The group title is not part of the key. It comes from the category lookup for the
            // current part.
            String groupName = getPropertyGroup(key, m_fpTab.getDeviceInfo());

            TreeMap<String, List<String>> groups = orderedPages.get(pageName);
            if (groups == null) {
                // Each page gets its own group order. A page with a matching *_ORDER list uses
                // that list. Any other page gets a null comparator, so its TreeMap sorts group
                // names in natural String order.
                BitstreamPropComparator cmp;
                try {
                    cmp = new BitstreamPropComparator(pageName); // page is ordered
                } catch (IllegalStateException e) {
                    cmp = null; // lexicographical order
                }
                orderedPages.put(pageName, groups = new TreeMap<String, List<String>>(cmp));
            }

            List<String> propKeys = groups.get(groupName);
            if (propKeys == null) {
                groups.put(groupName, propKeys = new ArrayList<String>());
            }
            propKeys.add(key);
        }


        // The configuration modes page has no property keys. Its empty group map only gives it a
        // place in the page order, and its content is the ConfigModesPanel added further down.
        TreeMap<String, List<String>> configModeEditor = new TreeMap<>();

        if (enableConfigModesPage()) {
            orderedPages.put("CONFIG MODES", configModeEditor);
        }

        // CONFIG_VOLTAGE and CFGBVS are not bitstream keys, so they are appended by hand to the
        // Configuration Setup group. When that page or group is missing they get no editor.
        TreeMap<String, List<String>> configTreeMap = orderedPages.get("CONFIG");
        List<String> configSetupList = (configTreeMap != null) ? configTreeMap.get("Configuration Setup") : null;
        if (configSetupList != null) {
            configSetupList.add("CONFIG_VOLTAGE");
            configSetupList.add("CFGBVS");
        }

        // Each page becomes a vertical FilterablePage holding one titled GridPanel per group. Each
        // property takes one row, with its reset button in column 2.
        for (Map.Entry<String, TreeMap<String, List<String>>> pageEntry : orderedPages.entrySet()) {

            HFilteringTOC.FilterablePage page = new HFilteringTOC.FilterablePage();
            page.setLayout(new BoxLayout(page, BoxLayout.Y_AXIS));
            page.setBorder(SwingUtils.createEmptyBorder(8, 8, 8, 8));

            for (Map.Entry<String, List<String>> groupEntry : pageEntry.getValue().entrySet()) {

                //Use GridPanel to arrange elements within group
                int gridy = -1;
                // gridy starts at -1, and each typed branch below increments it before adding its
                // row, so the first row is 0. The spacing added at the end of each key reuses the
                // current row.
                final GridPanel group = new GridPanel();

                for (final String key : groupEntry.getValue()) {
                    final String caption = m_data.getDescription(d, key);

                    AttrSpec spec = getAttrSpec(d, key);
                    // Keys whose spec cannot be read in the current context get no editor at all.
                    if (spec == null) {
                        continue;
                    }
                    int type = spec.getAttrType();

                    // The combo box offers the spec's string range when one is set and starts
                    // empty otherwise. The selection is compared case-sensitively with the stored
                    // value, so picking the current value writes nothing.
                    if (type == Attr.STRING_LIST) {
                        List<String> elements = new ArrayList<String>();

                        if (spec.isRangeSet()) {
                            StringIter it = spec.createStringRangeIter();
                            while (it.hasNext()) {
                                elements.add(it.next());
                            }
                        }

                        //combobox
                        gridy++;
                        final HComboBox combo = group.createComboBox(0, gridy, caption, null, elements.iterator(), false, false);
                        group.addComponent(2, gridy, new ResetButton(key), false);
                        m_propKeyToEditor.put(key, combo);
                        combo.setToolTipText(key);

                        // Runs after the editor is registered in m_propKeyToEditor and before the
                        // listener is attached, so loading the stored value does not cause a
                        // write.
                        syncToDbValue(key);

                        combo.addItemListener(new ItemListener() {

                            @Override
                            public void itemStateChanged(ItemEvent e) {
                                if (e.getStateChange() == ItemEvent.SELECTED) {
                                    String dbVal = getDbVal(String.class, key);
                                    String newVal = (String) e.getItem();

                                    if (!stringsMatch(dbVal, newVal)) {
                                        setProperty(d, key, newVal);
                                    }
                                }
                            }
                        });
                    } else if (type == Attr.ENUM) {
                        // Enum values are offered in the spec's order. A selection is compared
                        // ignoring case. After a write, updateFields runs, so a controller key
                        // such as the encrypt key or KEYSRC updates its dependent editors.
                        List<String> elements = new ArrayList<String>();
                        Iterator<EnumRange> it = spec.createEnumRangeIter();
                        while (it.hasNext()) {
                            elements.add(it.next().getVal());
                        }
                        //combobox
                        gridy++;
                        final HComboBox combo = group.createComboBox(0, gridy, caption, null, elements.iterator(), false, false);
                        group.addComponent(2, gridy, new ResetButton(key), false);
                        m_propKeyToEditor.put(key, combo);
                        combo.setToolTipText(getPropertyTooltip(key));

                        syncToDbValue(key);

                        combo.addItemListener(new ItemListener() {

                            @Override
                            public void itemStateChanged(ItemEvent e) {
                                if (e.getStateChange() == ItemEvent.SELECTED) {
                                    String dbVal = getDbVal(String.class, key);
                                    String newVal = (String) e.getItem();

                                    if (!stringsMatch(dbVal, newVal, true)) {
                                        setProperty(d, key, newVal);
                                        updateFields(key);
                                    }
                                }
                            }
                        });
                    } else if (type == Attr.STRING || type == Attr.HEX || type == Attr.BINARY) {
                        // textfield
                        gridy++;
                        // String, hex and binary properties share a plain text field. It commits
                        // on Enter or when focus leaves, and only when the text differs from the
                        // stored value.
                        final HTextField tf = group.createTextField(0, gridy, caption, "", null, true, false);
                        group.addComponent(2, gridy, new ResetButton(key), false);
                        m_propKeyToEditor.put(key, tf);
                        tf.setToolTipText(getPropertyTooltip(key));

                        syncToDbValue(key);
                        tf.addKeyListener(new KeyAdapter() {

                            @Override
                            public void keyPressed(KeyEvent e) {
                                // Commits only for Enter on a key-pressed event with changed text.
                                // After a commit the event is consumed, so the key press goes no
                                // further.
                                boolean isAction = e.getKeyCode() == KeyEvent.VK_ENTER;
                                isAction &= (e.getID() == KeyEvent.KEY_PRESSED);

                                String dbVal = getDbVal(String.class, key);
                                String displayVal = tf.getText();

                                isAction &= !stringsMatch(dbVal, displayVal);

                                if (isAction) {
                                    // If the write throws, the text is put back to the stored
                                    // value with the caret at its end before the exception is
                                    // rethrown.
                                    try {
                                        setProperty(d, key, displayVal);
                                    } catch (Exception ex) {
                                        tf.setText(dbVal);
                                        tf.setCaretPosition(dbVal.length());
                                        throw ex;
                                    }
                                    e.consume();
                                }
                            }

                        });

                        //Focus State Changed
                        tf.addFocusListener(new FocusAdapter() {
                            @Override
                            public void focusLost(FocusEvent e) {
                                String dbVal = getDbVal(String.class, key);
                                String displayVal = tf.getText();
                                if (!stringsMatch(dbVal, displayVal)) {
                                    try {
                                        setProperty(d, key, displayVal);
                                    } catch (Exception ex) {
                                        tf.setText(dbVal);
                                        tf.setCaretPosition(dbVal.length());
                                        throw ex;
                                    }
                                } else {
                                    super.focusLost(e);
                                }
                            }
                        });

                    } else if (type == Attr.BOOLEAN) {
                        //checkbox
                        gridy++;
                        // Each state change writes when the box differs from the stored value.
                        // boolsMatch treats a null stored value as false.
                        final HCheckBox cb = group.createCheckBox(0, gridy, caption, false, null, true, false);
                        group.addComponent(2, gridy, new ResetButton(key), false);
                        m_propKeyToEditor.put(key, cb);
                        cb.setToolTipText(key);

                        syncToDbValue(key);

                        //Value State Changed
                        cb.addItemListener(new ItemListener() {

                            @Override
                            public void itemStateChanged(ItemEvent e) {
                                Boolean dbVal = getDbVal(Boolean.class, key);
                                Boolean newVal = cb.isSelected();

                                if (!boolsMatch(dbVal, newVal)) {
                                    setProperty(d, key, newVal);
                                }
                            }
                        });
                    } else if (type == Attr.FILE) {
                        //textfield with button, also textfield
                        gridy++;
                        // The label goes in column 0 and the chooser panel in column 1. The
                        // chooser's own text field is registered as the editor, so syncToDbValue
                        // and setEnable act on that field.
                        group.createLabel(0, gridy, caption, false);

                        final HFileChooserPanel fcp = new HFileChooserPanel(null, null, null, false, null,
                                PAResourceAtoD.ConfigureBitstreamDialog_FILE_CHOOSER_PANEL) {

                            @Override
                            public void actionPerformed(ActionEvent e) {
                                String actionCommand = e.getActionCommand();
                                super.actionPerformed(e);

                                if ("open".equals(actionCommand)) {
                                    String dbVal = getDbVal(String.class, key);
                                    String displayVal = getFileNameText();

                                    if (!stringsMatch(dbVal, displayVal)) {
                                        try {
                                            setProperty(d, key, displayVal != null ? new File(displayVal) : null);
                                        } catch (Exception ex) {
                                            getTextField().setText(dbVal);
                                            getTextField().setCaretPosition(dbVal.length());
                                            throw ex;
                                        }
                                    }
                                }
                            }
                        };
                        group.addComponent(1, gridy, fcp, false);
                        final HTextField tf = fcp.getTextField();
                        group.addComponent(2, gridy, new ResetButton(key), false);
                        m_propKeyToEditor.put(key, tf);
                        tf.setDisplayToolTip(true);
                        tf.setToolTipText(getPropertyTooltip(key));

                        syncToDbValue(key);

                        //Enter key pressed
                        tf.addKeyListener(new KeyAdapter() {

                            @Override
                            public void keyPressed(KeyEvent e) {
                                boolean isAction = e.getKeyCode() == KeyEvent.VK_ENTER;
                                isAction &= (e.getID() == KeyEvent.KEY_PRESSED);

                                String dbVal = getDbVal(String.class, key);
                                String displayVal = tf.getText();

                                isAction &= !stringsMatch(dbVal, displayVal);

                                if (isAction) {
                                    try {
                                        // File paths typed by hand commit on Enter the same way as
                                        // a choice from the chooser, again as a File object.
                                        setProperty(d, key, displayVal != null ? new File(displayVal) : null);
                                    } catch (Exception ex) {
                                        tf.setText(dbVal);
                                        tf.setCaretPosition(dbVal.length());
                                        throw ex;
                                    }

                                    e.consume();
                                }
                            }

                        });

                        //Focus State Changed
                        tf.addFocusListener(new FocusAdapter() {
                            @Override
                            public void focusLost(FocusEvent e) {
                                String dbVal = getDbVal(String.class, key);
                                String displayVal = tf.getText();

                                if (!stringsMatch(dbVal, displayVal)) {
                                    try {
                                        setProperty(d, key, displayVal != null ? new File(displayVal) : null);
                                    } catch (Exception ex) {
                                        tf.setText(dbVal);
                                        tf.setCaretPosition(dbVal.length());
                                        throw ex;
                                    }
                                } else {
                                    super.focusLost(e);
                                }
                            }
                        });

                        // Copies the text field's enabled state onto the whole chooser panel.
                        // setEnable only sees the text field, so this is how it reaches the rest
                        // of the panel as well.
                        tf.addPropertyChangeListener("enabled", evt -> fcp.setEnabled(Boolean.TRUE.equals(evt.getNewValue())));
                    } else if (type == Attr.INTEGER) {

                        JTextField tf;

                        //create a spinner or textfield
                        if (spec.isRangeSet()) {
                                //spinner
                                gridy++;
                                final HSpinner spinner = group.createSpinner(0, gridy, caption, null,
                                        PAResourceAtoD.ConfigureBitstreamDialog_SPINNER, -1, -1, -1, true, false);
                                group.addComponent(2, gridy, new ResetButton(key), false);
                                m_propKeyToEditor.put(key, spinner);
                                spinner.setToolTipText(key);

                                syncToDbValue(key);

                                tf = spinner.getTextField();
                        } else {

                            gridy++;
                            tf = group.createTextField(0, gridy, caption, "", null, true, false);
                            group.addComponent(2, gridy, new ResetButton(key), false);
                            m_propKeyToEditor.put(key, tf);
                            tf.setToolTipText(key);

                            syncToDbValue(key);
                        }

                        //Enter key pressed
                        tf.addKeyListener(new KeyAdapter() {

                            @Override
                            public void keyPressed(KeyEvent e) {
                                boolean isAction = e.getKeyCode() == KeyEvent.VK_ENTER;
                                isAction &= (e.getID() == KeyEvent.KEY_PRESSED);

                                Integer dbVal = getDbVal(Integer.class, key);
                                Integer displayVal;
                                try {
                                    // Text that does not parse as an integer becomes null, and
                                    // intsMatch treats null as equal only to null. For example,
                                    // "12" against a stored 12 writes nothing.
                                    displayVal = Integer.parseInt(tf.getText());
                                } catch (NumberFormatException ex) {
                                    displayVal = null;
                                }

                                isAction &= !intsMatch(dbVal, displayVal);

                                if (isAction) {
                                    try {
                                        setProperty(d, key, displayVal);
                                    } catch (Exception ex) {
                                        tf.setText( (dbVal != null) ? dbVal.toString() : "");
                                        tf.setCaretPosition(tf.getText().length());
                                        throw ex;
                                    }

                                    e.consume();
                                }
                            }

                        });

                        //Focus State Changed
                        tf.addFocusListener(new FocusAdapter() {
                            @Override
                            public void focusLost(FocusEvent e) {
                                Integer dbVal = getDbVal(Integer.class, key);
                                Integer displayVal;
                                try {
                                    displayVal = Integer.parseInt(tf.getText());
                                } catch (NumberFormatException ex) {
                                    displayVal = null;
                                }

                                if (!intsMatch(dbVal, displayVal)) {
                                    try {
                                        setProperty(d, key, displayVal);
                                    } catch (Exception ex) {
                                        tf.setText( (dbVal != null) ? dbVal.toString() : "");
                                        tf.setCaretPosition(tf.getText().length());
                                        throw ex;
                                    }
                                } else {
                                    super.focusLost(e);
                                }
                            }
                        });
                    } else if (type == Attr.DOUBLE) {

                        gridy++;
                        final HTextField tf = group.createTextField(0, gridy, caption, "", null, true, false);
                        group.addComponent(2, gridy, new ResetButton(key), false);
                        m_propKeyToEditor.put(key, tf);
                        tf.setToolTipText(key);

                        syncToDbValue(key);
                        // Six columns are applied after the value has been loaded.
                        tf.setColumns(6);

                        //Enter key pressed
                        tf.addKeyListener(new KeyAdapter() {

                            @Override
                            public void keyPressed(KeyEvent e) {
                                boolean isAction = e.getKeyCode() == KeyEvent.VK_ENTER;
                                isAction &= (e.getID() == KeyEvent.KEY_PRESSED);

                                Double dbVal = getDbVal(Double.class, key);
                                Double displayVal;
                                try {
                                    displayVal = Double.parseDouble(tf.getText());
                                } catch (NumberFormatException ex) {
                                    // On Enter, text that does not parse is replaced by the stored
                                    // value, or by the spec default when there is none, and an
                                    // error is shown. For example, "abc" with a stored 1.5 becomes
                                    // "1.5". The stored value is then used for the comparison, so
                                    // no write happens. For other keys the text is left as typed.
                                    if (isAction) {
                                        tf.setText((dbVal != null) ? dbVal.toString() : String.valueOf(spec.getDoubleDefault()));
                                        HOptionPane.showMessageDialog(ConfigureBitstreamDialog.this,
                                                "Invalid number. Please enter a valid decimal number.",
                                                "Error", JOptionPane.ERROR_MESSAGE);
                                    }

                                    displayVal = dbVal;
                                }

                                isAction &= !doublesMatch(dbVal, displayVal);

                                if (isAction) {
                                    try {
                                        setProperty(d, key, displayVal);
                                    } catch (Exception ex) {
                                        tf.setText( (dbVal != null) ? dbVal.toString() : "");
                                        tf.setCaretPosition(tf.getText().length());
                                        throw ex;
                                    }

                                    e.consume();
                                }
                            }

                        });

                        //Focus State Changed
                        tf.addFocusListener(new FocusAdapter() {
                            @Override
                            public void focusLost(FocusEvent e) {
                                Double dbVal = getDbVal(Double.class, key);
                                Double displayVal;
                                try {
                                    displayVal = Double.parseDouble(tf.getText());
                                } catch (NumberFormatException ex) {
                                    // When focus leaves, text that does not parse always produces
                                    // the error and is replaced, so the field never keeps
                                    // non-numeric text after losing focus.
                                    HOptionPane.showMessageDialog(ConfigureBitstreamDialog.this,
                                            "Invalid number. Please enter a valid decimal number.",
                                            "Error", JOptionPane.ERROR_MESSAGE);

                                    displayVal = dbVal;
                                    tf.setText((dbVal != null) ? dbVal.toString() : String.valueOf(spec.getDoubleDefault()));
                                }

                                if (!doublesMatch(dbVal, displayVal)) {
                                    try {
                                        setProperty(d, key, displayVal);
                                    } catch (Exception ex) {
                                        tf.setText( (dbVal != null) ? dbVal.toString() : "");
                                        tf.setCaretPosition(tf.getText().length());
                                        throw ex;
                                    }
                                } else {
                                    super.focusLost(e);
                                }
                            }
                        });
                    } else {

                        // Unknown types get no editor. With assertions off, only the spacing below
                        // is added for the key.
                        assert false : "don't know about this AttrSpec type: " + type + " in createTocModel";

                    }

                    // add rigid area at end of that last component to space components out
                    group.addComponent(2, gridy, Box.createRigidArea(new Dimension(20, 30)), true);
                }

                // Only groups whose title passes Strings.isValid are placed on the page. Editors
                // built for a group with an empty title are never shown.
                if (Strings.isValid(groupEntry.getKey())) {
                    String panelTitle = Strings.isValid(groupEntry.getKey()) ? groupEntry.getKey() :
                        "***** NO SPECIFIED CATEGORY FOR THESE PROPERTIES *******";
                    page.add(new TitledHPanel(panelTitle, group));
                    // Info notes are added only on the authentication and encryption pages, and
                    // only under groups for which getInfoNote returns text.
                    if ("AUTHENTICATION".equalsIgnoreCase(pageEntry.getKey()) || "ENCRYPTION".equalsIgnoreCase(pageEntry.getKey())) {
                        String infoNote = getInfoNote(groupEntry.getKey());
                        if (infoNote != null) {
                            JComponent note = HJideUtils.createInfo(infoNote);
                            // The note's inset depends on the look and feel: 25 pixels on both
                            // sides with a 10-pixel bottom gap, or 10 on the left with a 5-pixel
                            // bottom gap.
                            Border border = HSystem.upgradeLookAndFeel() ? BorderFactory.createEmptyBorder(0, 25, 10, 25) : BorderFactory.createEmptyBorder(0, 10, 5,0);
                            note.setBorder(border);
                            page.add(note);

                        }
                    }
                    page.add(Box.createRigidArea(new Dimension(1, 6)));
                }
            }

            String pageName = pageEntry.getKey();

            if (HSystem.upgradeLookAndFeel()) {
                SwingUtils.setOpaque(page, false);
            }

            // The configuration modes page is added without a scroll pane, because
            // ConfigModesPanel scrolls its own list of thumbnails. Every other page is wrapped in
            // a scroll pane and given a display name.
            if (pageName.equals("CONFIG MODES")) {
                page.setName("Configuration Modes");
                page.add(new ConfigModesPanel());
                model.addElement(page);
            } else {
                HScrollPane scrollPane = new HScrollPane(page);
                scrollPane.setBorder(SwingUtils.createEmptyBorder());

                // change certain menu names that are too technical to show up in the list
                if (pageName.equals("CONFIG")) {
                    pageName = "configuration";
                } else if (pageName.equals("EAM")) {
                    pageName = "error management";
                }

                // tweak specific capitalization for readability on UI
                if (pageName.equals("EFUSE_PROGRAM")) {
                    pageName = "eFUSE Programming";
                } else {
                    // The name is lower-cased before capitalizeEachWord; for example, "READBACK"
                    // becomes "readback" first, and "CONFIG" reaches this point as
                    // "configuration".
                    pageName = Strings.capitalizeEachWord(pageName.toLowerCase());
                }

                scrollPane.setName(pageName);
                // Wheel and arrow scrolling move 20 pixels per step.
                scrollPane.getVerticalScrollBar().setUnitIncrement(20);
                model.addElement(scrollPane);
            }
        }

        return model;
    }

    /**
     * Matches group titles ignoring case. The authentication note depends on which of the two
     * part-family checks the device name passes. Any other part or group gets null.
     */
    private String getInfoNote(String key) {
        if ("Encryption Settings".equalsIgnoreCase(key)) {
            return "DPA countermeasure Enablement must match whether DPA countermeasure is enabled or disabled in the device";
        } else if ("Authentication Settings".equalsIgnoreCase(key)) {
            if (parti.PartFamily_isDL3(m_fpTab.getDeviceInfo().getDeviceName())) {
                return "Public keys are required for HSS-SHAKE256";
            } else if (parti.PartFamily_isDL9(m_fpTab.getDeviceInfo().getDeviceName())) {
                return "Public keys are required for HSS-SHAKE256 and LMS-SHAKE256";
            }
        }
        return null;
    }

    /**
     * Maps each controller property to the key prefix of the editors it switches on and off.
     * updateFields looks keys up here, and the reset paths go through its keys to refresh every
     * dependent.
     */
    private static final Map<String, String> CONTROL_PROP_PREFIX = Map.of(
        "BITSTREAM.AUTHENTICATION.AUTHENTICATE", "BITSTREAM.AUTHENTICATION.",
        "BITSTREAM.ENCRYPTION.ENCRYPT", "BITSTREAM.ENCRYPTION."
    );

    /**
     * Runs after a controller changes. KEYSRC is handled entirely by updateFieldStatesByKeySource.
     * For a key in CONTROL_PROP_PREFIX, every other editor under its prefix is enabled when the
     * controller's enum value is present and not NONE, and disabled otherwise. Any other key is
     * ignored.
     */
    void updateFields(String key) {
        // Handle changing keysrc
        if (key.equals("BITSTREAM.ENCRYPTION.KEYSRC")) {
            updateFieldStatesByKeySource();
            return;
        }

        String prefix = CONTROL_PROP_PREFIX.get(key);
        if (prefix == null) {
            return;
        }

        Design design = m_fpTab.getDesign();
        Attr attr = getProperty(design, key);

        if (attr == null) {
            return;
        }

        String enumVal = attr.getEnumVal();
        boolean enable = enumVal != null && !enumVal.equalsIgnoreCase("NONE");
        // ECDSA-P384 keeps the page enabled but turns off the two LMS public-key editors in the
        // set below.
        boolean isECDSA_P384 = enable && enumVal.equalsIgnoreCase("ECDSA-P384");

        Set<String> lmsPublicKeys = Set.of("BITSTREAM.AUTHENTICATION.LMSPRIMARYPUBLICKEYFILE",
                                           "BITSTREAM.AUTHENTICATION.LMSSECONDARYPUBLICKEYFILE");

        // For example, when the encrypt key becomes NONE, each editor under
        // "BITSTREAM.ENCRYPTION." is reset if user-set and then disabled. The encrypt key itself
        // and the five key-source children are skipped.
        for (String k : m_propKeyToEditor.keySet()) {
            // Don't handle keys more specific than KEYSRC here.
            if (childFieldsOfKeySource.contains(k)) {
                continue;
            }

            if (!k.startsWith(prefix) || k.equals(key)) {
                continue;
            }

            // reset the property first before disabling
            if ((!enable || (isECDSA_P384 && lmsPublicKeys.contains(k))) &&
                m_data.isUserDefined(design, k)) {
                // Only values the user set explicitly are reset. Disabling an editor therefore
                // never leaves behind a user value that can no longer be edited from the dialog.
                resetProperty(design, k);
            }

            if (isECDSA_P384 && lmsPublicKeys.contains(k)) {
                // LMS public key files do not apply to ECDSA-P384
                setEnable(k, false);
            } else {
                setEnable(k, enable);
            }

            // Once KEYSRC itself has been enabled or disabled, its children are recomputed from
            // its current value. They were skipped above, so this call alone decides their state.
            if (k.equals("BITSTREAM.ENCRYPTION.KEYSRC")) {
                updateFieldStatesByKeySource();
            }
        }
    }

    /**
     * The editors whose enabled state depends on the value of KEYSRC. updateFields leaves them
     * alone and updateFieldStatesByKeySource sets them.
     */
    Set<String> childFieldsOfKeySource = Set.of(
        "BITSTREAM.ENCRYPTION.BOOTHEADER_KEYFILE",
        "BITSTREAM.ENCRYPTION.IV",
        "BITSTREAM.ENCRYPTION.FAMILY_KEY_FILEPATH",
        "BITSTREAM.ENCRYPTION.PUF_HDFILE",
        "BITSTREAM.ENCRYPTION.PUF_HDLOCATION"
    );


    /**
     * Sets each KEYSRC child from the current key source. For example, "BH_GRY_KEY" enables IV,
     * the family key path and the boot header key file but not the two PUF fields. "EFUSE_RED_KEY"
     * disables all five. A missing attribute or a null value changes nothing.
     */
    private void updateFieldStatesByKeySource () {
        final String keysrcKey = "BITSTREAM.ENCRYPTION.KEYSRC";
        Design design = m_fpTab.getDesign();
        Attr attr = getProperty(design, keysrcKey);

        if (attr == null) {
            return;
        }

        String enumVal = attr.getEnumVal();

        if (enumVal == null) {
            return;
        }

        for (String k : childFieldsOfKeySource) {
            boolean isEnabled = false;

            switch(k) {
            case "BITSTREAM.ENCRYPTION.PUF_HDFILE":
            case "BITSTREAM.ENCRYPTION.PUF_HDLOCATION":
                isEnabled = enumVal.equals("EFUSE_BLK_KEY") || enumVal.equals("BH_BLK_KEY");
                break;
            case "BITSTREAM.ENCRYPTION.IV":
                isEnabled = !enumVal.equals("NONE") && !enumVal.equals("EFUSE_RED_KEY");
                break;
            case "BITSTREAM.ENCRYPTION.FAMILY_KEY_FILEPATH":
                isEnabled = enumVal.equals("EFUSE_GRY_KEY") || enumVal.equals("BH_GRY_KEY");
                break;
            case "BITSTREAM.ENCRYPTION.BOOTHEADER_KEYFILE":
                isEnabled = enumVal.equals("BH_GRY_KEY") || enumVal.equals("BH_BLK_KEY");
                break;
            default:
                break;
            }

            // reset the property first before disabling
            if (!isEnabled && m_data.isUserDefined(design, k)) {
                resetProperty(design, k);
            }

            setEnable(k, isEnabled);
        }
    }


    /**
     * Looks up the key's editor and casts it according to the spec's type, so each branch must
     * match the component created for that type in createTocModel. Keys with no editor, or no
     * design, are ignored.
     */
    private void setEnable(String key, boolean isEnabled) {
        Component editor = m_propKeyToEditor.get(key);
        Design d = m_fpTab.getDesign();
        if (editor == null || d == null) {
            return;
        }

        AttrSpec spec = getAttrSpec(d, key);
        assert spec != null : "Tcl command should not be running";
        int type = spec.getAttrType();

        if (type == Attr.ENUM) {
            HComboBox combo = (HComboBox) editor;
            combo.setEnabled(isEnabled);
        } else if (type == Attr.STRING_LIST) {
            HComboBox combo = (HComboBox) editor;
            combo.setEnabled(isEnabled);
        } else if (type == Attr.STRING || type == Attr.HEX || type == Attr.BINARY) {
            HTextField tf = (HTextField) editor;
            tf.setEnabled(isEnabled);
        } else if (type == Attr.BOOLEAN) {
            HCheckBox cb = (HCheckBox) editor;
            cb.setEnabled(isEnabled);
        } else if (type == Attr.FILE) {
            HTextField tf = (HTextField) editor;
            tf.setEnabled(isEnabled);
        } else if (type == Attr.INTEGER) {
            if (spec.isRangeSet()) {
                HSpinner spinner = (HSpinner) editor;
                spinner.setEnabled(isEnabled);
            } else {
                HTextField tf = (HTextField) editor;
                tf.setEnabled(isEnabled);
            }
        } else if (type == Attr.DOUBLE) {
            HTextField tf = (HTextField) editor;
            tf.setEnabled(isEnabled);
        } else {
            assert false : "don't know about this AttrSpec type: " + type;
        }
    }

    /**
     * Extra tooltip text for a few properties, appended after the key name. All other keys show
     * just the key.
     */
    private static final Map<String, String> PROPERTY_TOOLTIPS = createPropertyTooltips();

    private static Map<String, String> createPropertyTooltips() {
        return Map.ofEntries(
            Map.entry("BITSTREAM.ENCRYPTION.BLOCKS", "For format reference, refer to the \"blocks\" BIF Attribute in UG1283"),
            Map.entry("BITSTREAM.ENCRYPTION.DPACM_ENABLE", "Must match whether the DPA countermeasure is enabled or disabled in the device"),
            Map.entry("BITSTREAM.ENCRYPTION.RED_KEY_CLEAR", "Enable or disable clearing of expanded red key in AES engine after boot completes")
        );
    }

    /**
     * Builds the tooltip as the key name, then " \n ", then the extra text. For example,
     * "BITSTREAM.ENCRYPTION.DPACM_ENABLE" gets its map entry appended. The LMS secondary key gets
     * a part-dependent note instead, and falls through to the map when neither part-family check
     * matches. A null key gives an empty string.
     */
    private String getPropertyTooltip(String key) {
        if (key == null) {
            return "";
        }
        if (key.equals("BITSTREAM.AUTHENTICATION.LMSSECONDARYPUBLICKEYFILE") && m_fpTab.getDeviceInfo() != null && m_fpTab.getDeviceInfo().getDeviceName() != null) {
            if (parti.PartFamily_isDL3(m_fpTab.getDeviceInfo().getDeviceName())) {
                return key +" \n Public keys are required for HSS-SHAKE256";
            } else if (parti.PartFamily_isDL9(m_fpTab.getDeviceInfo().getDeviceName())) {
                return key +" \n Public keys are required for HSS-SHAKE256 and LMS-SHAKE256";
            }
        }
        String tooltip = PROPERTY_TOOLTIPS.get(key);
        return tooltip == null ? key : (key + " \n " + tooltip);
    }

    /**
     * CannotChangeContext from the Tcl guard becomes null, so callers see a missing spec rather
     * than an exception. createTocModel skips such keys, while syncToDbValue, setEnable and
     * getDbVal assert that the spec is not null.
     */
    private AttrSpec getAttrSpec(TclObject o, String pname) {
        AttrSpec aspec = null;
        try {
            aspec = m_data.getTclGuard().getAttrSpec(o, pname);
        } catch (TclPropertyGuard.CannotChangeContext e) {
            aspec = null;
        }
        return aspec;
    }

    /**
     * The same null-on-CannotChangeContext rule applies to reading the current attribute value.
     */
    private Attr getProperty(TclObject o, String pname) {
        Attr attr = null;
        try {
            attr = m_data.getTclGuard().getProperty(o, pname);
        } catch (TclPropertyGuard.CannotChangeContext e) {
            attr = null;
        }
        return attr;
    }

    /**
     * Copies the stored value into the key's editor, changing it only when the shown and stored
     * values differ. The editors' listeners also compare against the stored value, so the changes
     * made here do not write anything back.
     */
    private void syncToDbValue(String key) {
        Component editor = m_propKeyToEditor.get(key);
        Design d = m_fpTab.getDesign();
        if (editor == null || d == null) {
            return;
        }

        AttrSpec spec = getAttrSpec(d, key);
        assert spec != null : "Tcl command should not be running";
        int type = spec.getAttrType();

        if (type == Attr.ENUM) {
            HComboBox combo = (HComboBox) editor;
            Object displayVal = combo.getSelectedItem();
            String dbVal = getDbVal(String.class, key);

            // Enum values compare ignoring case. For the persist key, the check box on the modes
            // page is updated too, and any valid value other than NO counts as checked.
            if (!stringsMatch((String) displayVal, dbVal, true)) {
                combo.getModel().setSelectedItem(dbVal);
            }

            if (m_persistCB != null && key.equals(PERSIST_KEY)) {
                m_persistCB.setSelected(Strings.isValid(dbVal) && !dbVal.equalsIgnoreCase("NO"));
            }
        } else if (type == Attr.STRING_LIST) {
            HComboBox combo = (HComboBox) editor;
            Object displayVal = combo.getSelectedItem();
            StringList dbVal = getDbVal(StringList.class, key);

            // Compares the string forms of the shown and stored lists and selects the StringList
            // object itself.
            if (displayVal == null || !stringsMatch(displayVal.toString(), dbVal.toString())) {
                combo.setSelectedItem(dbVal);
            }
        } else if (type == Attr.STRING || type == Attr.HEX || type == Attr.BINARY) {
            HTextField tf = (HTextField) editor;
            Object displayVal = tf.getText();
            String dbVal = getDbVal(String.class, key);

            if (!stringsMatch((String) displayVal, dbVal)) {
                tf.setText(dbVal);
            }
        } else if (type == Attr.BOOLEAN) {
            HCheckBox cb = (HCheckBox) editor;
            Object displayVal = cb.isSelected();
            Boolean dbVal = getDbVal(Boolean.class, key);

            if (!boolsMatch((Boolean) displayVal, dbVal)) {
                cb.setSelected(Boolean.TRUE == dbVal ? true : false);
            }
        } else if (type == Attr.FILE) {
            HTextField tf = (HTextField) editor;
            Object displayVal = tf.getText();
            String dbVal = getDbVal(String.class, key);

            if (!stringsMatch((String) displayVal, dbVal)) {
                tf.setText(dbVal);
            }
        } else if (type == Attr.INTEGER) {

            // The spinner's bounds come from the spec and are set before the value, and an
            // out-of-range value is replaced by the low bound. For example, with a range of 1 to
            // 8, a stored 12 is shown as 1 and a stored 5 as 5.
            if (spec.isRangeSet()) {
                HSpinner spinner = (HSpinner) editor;
                SpinnerNumberModel m = (SpinnerNumberModel) spinner.getModel();
                Object displayVal = m.getValue();
                int displayValue = Integer.parseInt((displayVal != null) ? displayVal.toString() : "");
                Integer dbVal = getDbVal(Integer.class, key);
                dbVal = intsMatch(displayValue, dbVal) ? displayValue : dbVal;

                // keep the value within the spec's range; out-of-range values fall back to the low bound
                int low = spec.getLowIntRange();
                int high = spec.getHighIntRange();
                dbVal = (dbVal < low || dbVal > high) ? low : dbVal;

                m.setMinimum(low);
                m.setMaximum(high);
                m.setValue(dbVal);
            } else {
                HTextField tf = (HTextField) editor;
                Integer displayVal;
                try {
                    displayVal = Integer.parseInt(tf.getText());
                } catch (NumberFormatException e) {
                    displayVal = null;
                }
                Integer dbVal = getDbVal(Integer.class, key);

                if (!intsMatch(displayVal, dbVal)) {
                    tf.setText(dbVal);
                }
            }
        } else if (type == Attr.DOUBLE) {

            HTextField tf = (HTextField) editor;
            Double displayVal;
            try {
                displayVal = Double.parseDouble(tf.getText());
            } catch (NumberFormatException e) {
                displayVal = null;
            }
            Double dbVal = getDbVal(Double.class, key);

            if (!doublesMatch(displayVal, dbVal)) {
                tf.setText(dbVal);
            }

        } else {
            assert false : "don't know about this AttrSpec type: " + type;
        }
    }

    /**
     * Reads the stored attribute and casts it to returnType; Class.cast throws ClassCastException
     * when the types differ. An enum, string, hex or binary value that fails Strings.isValid falls
     * back to the spec default, as does a null boolean, file, integer or double.
     */
    private <T> T getDbVal(Class<T> returnType, String key) {

        Design d = m_fpTab.getDesign();
        AttrSpec spec = getAttrSpec(d, key);

        assert spec != null : "Tcl command should not be running";

        Attr attr = getProperty(d, key);
        int type = spec.getAttrType();
        T retVal = null;

        if (type == Attr.ENUM) {
            retVal = returnType.cast(attr.getEnumVal());
            if (!Strings.isValid(retVal)) {
                retVal = returnType.cast(spec.getEnumDefault());
            }
        } else if (type == Attr.STRING_LIST) {
            retVal = returnType.cast(attr.getStringListVal());
        } else if (type == Attr.STRING || type == Attr.HEX || type == Attr.BINARY) {
            retVal = returnType.cast(type == Attr.HEX ? attr.getHexVal() : type == Attr.BINARY ? attr.getBinaryVal() : attr.getStringVal());
            if (!Strings.isValid(retVal)) {
                retVal = returnType.cast(type == Attr.HEX ? spec.getHexDefault() : type == Attr.BINARY ? spec.getBinaryDefault() : spec.getStringDefault());
            }
        } else if (type == Attr.BOOLEAN) {
            retVal = returnType.cast(attr.getBooleanVal());
            if (retVal == null) {
                retVal = returnType.cast(spec.getBoolDefault());
            }
        } else if (type == Attr.FILE) {
            retVal = returnType.cast(attr.getFileVal());
            if (retVal == null) {
                retVal = returnType.cast(spec.getFileDefault());
            }
        } else if (type == Attr.INTEGER) {
            retVal = returnType.cast(attr.getIntVal());
            if (retVal == null) {
                retVal = returnType.cast(spec.getIntDefault());
            }
        } else if (type == Attr.DOUBLE) {
            retVal = returnType.cast(attr.getDoubleVal(6));
            if (retVal == null) {
                retVal = returnType.cast(spec.getDoubleDefault());
            }
        } else {
            assert false : "don't know about this AttrSpec type: " + type + " in getDbVal";
        }

        return retVal;
    }

    /**
     * The configuration modes page is offered only when the design's architecture passes neither
     * of the two architecture checks.
     */
    private boolean enableConfigModesPage() {
        return !m_fpTab.getDesign().getArch().isZynq() && !m_fpTab.getDesign().getArch().isEverest();
    }

    private boolean stringsMatch (String s1, String s2) {
        return stringsMatch(s1, s2, false);
    }

    /**
     * The first argument decides the comparison. A valid s1 is compared exactly, or ignoring case
     * when asked. An s1 that Strings.isValid rejects matches any s2 that it also rejects. For
     * example, ("ab", "AB", true) is true and ("ab", "AB", false) is false.
     */
    private boolean stringsMatch (String s1, String s2, boolean ignoreCase) {
        if (Strings.isValid(s1)) {
            return (ignoreCase) ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
        } else {
            // s1 not a valid string, return true if s2 is not also a valid string
            return Strings.isValid(s2) ? false : true;
        }
    }

    /**
     * Maps TRUE to 1 and anything else, including null and FALSE, to 0. For example, null and
     * FALSE match.
     */
    private boolean boolsMatch(Boolean b1, Boolean b2) {
        return (b1 == Boolean.TRUE ? 1 : 0) == (b2 == Boolean.TRUE ? 1 : 0);
    }

    /**
     * Equality that accepts nulls: null matches only null.
     */
    private boolean intsMatch(Integer i1, Integer i2) {
            return (i1 == null) ? (i2 == null) : i1.equals(i2);
    }

    /**
     * Uses Double.equals, so NaN matches NaN and 0.0 does not match -0.0.
     */
    private boolean doublesMatch(Double d1, Double d2) {
        return (d1 == null) ? (d2 == null) : d1.equals(d2);
    }

    /**
     * Receives the Tcl events registered in the constructor. Property events for the dialog's own
     * keys resync their editor. Mode-related events re-select the check box of the active non-JTAG
     * mode.
     */
    @Override
    public void handleTclEvent(HTclEvent event) {
        if (isShowing() && !m_userMadeChanges) {
            m_userMadeChanges = true;
        }

        if (event.getType() == RDITclEventType.PROPERTY_SET) {
            // The name of the changed property is the first entry of the event's string vector.
            String propKey = new StringVector(event.getDataCPtr()).front();

            // Keys other than bitstream keys, CONFIG_VOLTAGE and CFGBVS are ignored unless they
            // are one of the two mode keys. The mode keys drive the mode check boxes.
            if (!propKey.toLowerCase().startsWith("bitstream.") && !propKey.toUpperCase().equals(("CONFIG_VOLTAGE")) && !propKey.toUpperCase().equals(("CFGBVS"))) {
                if (propKey.equalsIgnoreCase(MODE_KEY) || propKey.equalsIgnoreCase(OTHER_MODE_KEY)) {
                    ConfigMode activeMode = null;
                    Floorplan fp = m_fpTab.getFloorplan();

                    // Only the active non-JTAG mode is reflected in the button group, because the
                    // JTAG box is never added to it.
                    for (ConfigMode mode : ConfigModeMgr.sharedInstance().getActiveModes(fp)) {
                        if (!mode.isJtag()) {
                            assert activeMode == null : "can't have more than 1 non-JTAG mode";
                            activeMode = mode;
                        }
                    }

                    if (activeMode == null) {
                        m_buttonGroup.clearSelection();
                    } else {
                        Enumeration<AbstractButton> en = m_buttonGroup.getElements();
                        while (en.hasMoreElements()) {
                            AbstractButton button = en.nextElement();
                            // Thumbnails name their check box after the mode, so the name is how
                            // the box of the active mode is found.
                            if (button.getName().equals(activeMode.getName())) {
                                m_buttonGroup.setSelected(button.getModel(), true);
                            }
                        }
                    }
                    repaint();
                }
            } else {
                syncToDbValue(propKey);
            }
        } else if (event.getType() == RDITclEventType.CONFIG_MODES_CHANGE) {
            // A mode-list change refreshes the check boxes in the same way as a change of one of
            // the mode properties.
            ConfigMode activeMode = null;
            Floorplan fp = m_fpTab.getFloorplan();

            for (ConfigMode mode : ConfigModeMgr.sharedInstance().getActiveModes(fp)) {
                if (!mode.isJtag()) {
                    assert activeMode == null : "can't have more than 1 non-JTAG mode";
                    activeMode = mode;
                }
            }
            if(activeMode == null) {
                m_buttonGroup.clearSelection();
            }else{
                Enumeration<AbstractButton> en = m_buttonGroup.getElements();
                while(en.hasMoreElements()){
                    AbstractButton button = en.nextElement();
                    if(button.getName().equals(activeMode.getName())){
                        m_buttonGroup.setSelected(button.getModel(), true);
                    }
                }
            }
            repaint();
        }
    }
    /**
     * Returns the property group (category) of a bitstream property for the given part.
     */
    public static String getPropertyGroup(String bitstreamPropKey, DeviceInfo part) {
        long instancePtr = bsoptions.HABSInUtil_getGlobal(part.getCPtr());
        return bsoptions.HABSInUtil_getCategory(instancePtr, bitstreamPropKey);
    }

    /**
     * Small icon button placed next to each editor. It resets its property to the default and
     * re-runs updateFields, and is enabled only while the property holds a user-set value.
     */
    private class ResetButton extends HButton implements HTclEventListener {

        private String m_property;
        String tip = "Reset Button";

        public ResetButton(String property) {
            super((HResource) null);
            m_property = property;
            Icon resetIcon = HIcon.RELOAD.getSmallIcon();
            setIcon(resetIcon);

            // Sized to the icon plus 2 pixels in each direction and drawn without border or fill.
            // For example, a 16 by 16 icon gives an 18 by 18 button.
            Dimension dim = new Dimension(resetIcon.getIconWidth() + 2, resetIcon.getIconHeight() + 2);
            setPreferredSize(dim);
            setMaximumSize(dim);

            setOpaque(false);
            setContentAreaFilled(false);
            setBorderPainted(false);
            setRequestFocusEnabled(false);

            String tip = "Reset";
            // The tooltip comes from the resource description and falls back to "Reset" when that
            // is empty.
            setToolTipText(HResourceUtils.getDescription(PAResourceAtoD.ConfigureBitstreamDialog_RESET));

            if (!Strings.isValid(getToolTipText())) {
                setToolTipText(tip);
            }

            // The enabled state is set once here and then kept current by handleTclEvent below.
            setEnabled(m_data.isUserDefined(m_fpTab.getDesign(), m_property));

            addMouseListener(new MouseAdapter () {
                @Override
                public void mouseEntered(MouseEvent e) {
                   if (isEnabled()) {
                       setContentAreaFilled(true);
                       repaint();
                   }
                }

                @Override
                public void mouseExited(MouseEvent e) {
                   setContentAreaFilled(false);
                   repaint();
                }
            });

            addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Resetting a controller key also updates its dependents through updateFields.
                    resetProperty(m_fpTab.getDesign(), m_property);
                    updateFields(m_property);
                }
            });

            // Each reset button registers with the broker itself. Its handler reacts only to
            // PROPERTY_SET events for its own key, compared ignoring case.
            HTclEventBroker.sharedInstance().addListener(RDITclEventType.PROPERTY_SET, m_fpTab.getFloorplan(), this);
        }

        @Override
        public void handleTclEvent(HTclEvent event) {
            if (event.getType() == RDITclEventType.PROPERTY_SET) {
                String propKey = new StringVector(event.getDataCPtr()).front();
                if (m_property.equalsIgnoreCase(propKey)) {
                    setEnabled(m_data.isUserDefined(m_fpTab.getDesign(), m_property));
                }
            }
        }
    }

    /**
     * Content of the configuration modes page: instructions, the persist check box with its reset
     * button, a reset for the mode itself, and one thumbnail per mode in a scrolling column.
     */
    private class ConfigModesPanel extends JPanel {
        public ConfigModesPanel() {
            super(new BorderLayout());

            // The details window is created here and shared by all thumbnails through m_popup.
            m_popup = new ConfigModeDetailsDialog(ConfigureBitstreamDialog.this);

            setBorder(SwingUtils.createEmptyBorder(3, 3, 3 ,3));
            String instructions = "Select up to two device configuration modes. JTAG is always " +
                "selected. Selecting a check box assigns a mode and clicking an image displays details.";
            GridPanel topPanel = new GridPanel(false, new Insets(3, 3, 3, 3));
            topPanel.addComponent(0, 0, new HMultilineLabel(instructions), true);
            topPanel.addComponent(0, 1, Box.createRigidArea(new Dimension(0, 6)), true);

            Design design = m_fpTab.getDesign();

            // Reads PERSIST_KEY's spec and value directly. The spec's description becomes the
            // check box caption.
            String caption = getAttrSpec(design, PERSIST_KEY).getDescription();
            String dbVal = getProperty(design, PERSIST_KEY).getEnumVal();
            boolean isPersist = Strings.isValid(dbVal) && !dbVal.equalsIgnoreCase("NO");
            m_persistCB = new HCheckBox( caption, isPersist, PAResourceAtoD.ConfigureBitstreamDialog_ATTR_SPEC_DESCRIPTION );

            // persist check box together with its reset button
            JPanel persistPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
            persistPanel.setBorder(SwingUtils.createEmptyBorder());

            persistPanel.add(m_persistCB);
            persistPanel.add(new ResetButton(PERSIST_KEY));
            topPanel.addComponent(0, 2, persistPanel, true);
            // Writes "YES" when the stored value is not persisted and the box was checked, and
            // "NO" in the reverse case. When the box already matches the stored state, which is
            // the case when syncToDbValue sets it, nothing is written.
            m_persistCB.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    String dbVal = getProperty(design, PERSIST_KEY).getEnumVal();
                    boolean isPersist = Strings.isValid(dbVal) && !dbVal.equalsIgnoreCase("NO");
                    if (isPersist != m_persistCB.isSelected()){
                        setProperty(design, PERSIST_KEY, !isPersist ? "YES" : "NO");
                    }
                }

            });

            topPanel.addComponent(0, 3, Box.createRigidArea(new Dimension(0, 6)), true);

            int gridy = 4;
            topPanel.createLabel(0, gridy, "Reset configuration mode");
            // This reset button clears the user-set CONFIG_MODE property.
            topPanel.addComponent(1, gridy, new ResetButton(OTHER_MODE_KEY), false);
            topPanel.setMinimumSize(new Dimension());

            add(topPanel, BorderLayout.NORTH);

            JPanel p = new JPanel(new GridLayout(-1, 1, 6, 6));

            // A fresh group is created before the thumbnails, because each thumbnail adds its box
            // to m_buttonGroup while it is being built.
            m_buttonGroup = new ButtonGroup();
            for (ConfigMode cm : ConfigModeMgr.sharedInstance().getAllModes(m_fpTab.getFloorplan())) {
                p.add(new ConfigModeThumbNail(cm));
            }

            HScrollPane sp = new HScrollPane(p);
            if (HSystem.upgradeLookAndFeel()) {
                sp.setEmptyBorder();
            }
            // One scroll step moves 100 pixels, so the wheel and arrows move through the tall
            // thumbnails quickly.
            sp.getVerticalScrollBar().setUnitIncrement(100);
            add(sp);
        }

        /**
         * Hides the details window when this panel leaves the component hierarchy, so the window
         * does not outlive the page.
         */
        @Override
        public void removeNotify() {
            m_popup.setVisible(false);
            super.removeNotify();
        }
    }


    @Override
    public void closeDialog() {
        if (m_isEditing) {
            return;
        }
        endUndo();
        m_userMadeChanges = false;
        if (m_popup != null) {
            m_popup.setVisible(false);
        }
        super.closeDialog();
    }


    /**
     * One clickable tile per configuration mode. It draws the mode's image, tracks hover and press
     * state itself, and carries the check box that assigns the mode.
     */
    private class ConfigModeThumbNail extends JComponent {
        private ConfigMode m_mode;
        private Image m_image;
        private Point m_over;
        private boolean m_armed;

        public ConfigModeThumbNail(ConfigMode mode) {
            // Enabling mouse and motion events lets processMouseEvent and processMouseMotionEvent
            // receive them without any listeners being added.
            enableEvents(MouseEvent.MOUSE_EVENT_MASK);
            enableEvents(MouseEvent.MOUSE_MOTION_EVENT_MASK);
            m_mode = mode;
            setLayout(new BorderLayout());
            Container widgets = new Container();
            widgets.setLayout(new FlowLayout());
            final JCheckBox rb = new JCheckBox();
            rb.setName(m_mode.getName());
            final Floorplan fp = m_fpTab.getFloorplan();
            final ConfigMode jtag = ConfigModeMgr.sharedInstance().getJtag(fp);
            // The box starts checked when the mode is already active.
            if (ConfigModeMgr.sharedInstance().getActiveModes(fp).contains(m_mode)) {
                rb.setSelected(true);
            }

            // The JTAG box stays out of the group, so it never unchecks when another mode is
            // chosen.
            if (!m_mode.equals(jtag)) {
                m_buttonGroup.add(rb);
            }

            rb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Clicking JTAG only checks its box again, so JTAG cannot be turned off here.
                    if (m_mode.equals(jtag)) {
                        rb.setSelected(true);
                    } else {
                        // Clicking the active mode clears the group and sets the mode to null.
                        // Clicking any other mode makes it the active one.
                        if (ConfigModeMgr.sharedInstance().getActiveModes(fp).contains(m_mode)) {
                            m_buttonGroup.clearSelection();
                            setProperty(fp, null);
                        } else {
                            setProperty(fp, m_mode);
                        }

                        // An open details window is switched to this mode.
                        if (m_popup.isVisible()) {
                            showModeDetail();
                        }
                    }
                }
            });

            rb.setOpaque(false);
            widgets.add(rb);
            widgets.add(new JLabel(m_mode.getPrettyName()));
            add(widgets, BorderLayout.SOUTH);
        }

        /**
         * A press arms the tile and a release shows the details while the pointer is recorded over
         * the tile. Moves update the hover point. Any other event, such as exiting, clears both
         * states.
         */
        private void handleMouseEvent(MouseEvent e) {
            if (e.getID() == MouseEvent.MOUSE_MOVED) {
                // m_over holds the pointer position only while it lies inside the tile, measured
                // from the tile's own top-left corner.
                m_over = new Rectangle(getBounds().getSize()).contains(e.getPoint()) ? e.getPoint() : null;
                repaint(new Rectangle(getSize()));
            } else if (e.getID() == MouseEvent.MOUSE_DRAGGED || e.getID() == MouseEvent.MOUSE_CLICKED) {
                // drag and click events leave the state unchanged
            } else if (e.getID() == MouseEvent.MOUSE_PRESSED) {
                m_armed = true;
                if (m_over == null) {
                    m_over = new Rectangle(getBounds().getSize()).contains(e.getPoint()) ? e.getPoint() : null;
                }
                repaint(new Rectangle(getSize()));
            } else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
                if (m_over != null && m_armed) {
                    showModeDetail();
                }
                m_armed = false;
                repaint(new Rectangle(getSize()));
            } else {
                // any other event (e.g. entering or exiting) clears the hover and armed state
                if (m_over != null || m_armed) {
                    m_over = null;
                    m_armed = false;
                    repaint(new Rectangle(getSize()));
                }
            }
        }

        /**
         * The details window is placed only the first time, while it still has no size; after that
         * it keeps wherever the user moved it.
         */
        private void showModeDetail() {
            if (m_popup.getWidth() == 0 || m_popup.getHeight() == 0) {
                Point p = new Point();
                SwingUtilities.convertPointToScreen(p, this);
                Rectangle r = new Rectangle(640, 820);
                // The window, 640 by 820, goes up and left of the tile with a 100-pixel gap, or at
                // 0 when that would not fit. For example, a tile at screen point (1000, 500) gives
                // x = 1000 - 740 = 260 and y = 0, since 920 > 500.
                int x = r.width + 100 > p.x ? 0 : p.x - 100 - r.width;
                int y = r.height + 100 > p.y ? 0 : p.y - 100 - r.height;
                m_popup.setBounds(x, y, r.width, r.height);
            }

            m_popup.setMode(m_mode);
            m_popup.setVisible(true);
        }

        @Override
        protected void processMouseEvent(MouseEvent e) {
            handleMouseEvent(e);
            super.processMouseEvent(e);
        }

        @Override
        protected void processMouseMotionEvent(MouseEvent e) {
            handleMouseEvent(e);
            super.processMouseMotionEvent(e);
        }

        @Override
        public void paint(Graphics g) {
            super.paint(g);
            boolean activeMode = ConfigModeMgr.sharedInstance().getActiveModes(
                m_fpTab.getFloorplan()).contains(m_mode);
            // Active modes fade from white to yellow and the others to light grey, from a quarter
            // of the way in to the bottom-right corner.
            Color bg = activeMode ? Color.yellow : Color.lightGray;
            ((Graphics2D) g).setPaint(new GradientPaint(getWidth() / 4, getHeight() / 4, Color.WHITE, getWidth(), getHeight(), bg));
            g.fillRect(0, 0, getWidth(), getHeight());
            double w = getWidth();
            double h = getHeight() - 50;
            // The image is a square sized by the smaller of the width and the height minus 50, and
            // it is centred in the tile. For example, a 200 by 300 tile gives h = 250, so the side
            // is 200, drawn at (0, 50).
            w = h = Math.min(w, h);
            double x = (getWidth() - w) / 2d;
            double y = (getHeight() - h) / 2d;
            m_image = m_mode.createImage(new Rectangle2D.Double(0, 0, w, h));
            g.drawImage(m_image, (int) x, (int) y, null);
            // A pressed tile gets a stronger blue tint than a hovered one; both are drawn at alpha
            // 64.
            if (m_armed) {
                g.setColor(new Color(0, 128, 255, 64));
                g.fillRect(0, 0, getWidth(), getHeight());
            } else if (m_over != null) {
                g.setColor(new Color(204, 229, 255, 64));
                g.fillRect(0, 0, getWidth(), getHeight());
            }

            paintChildren(g);

            // Active modes get a 10-pixel yellow border. The stroke is then set back to 1 for the
            // outline.
            if (activeMode) {
                g.setColor(Color.yellow);
                ((Graphics2D) g).setStroke(new BasicStroke(10f));
                g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
                ((Graphics2D) g).setStroke(new BasicStroke(1f));
            }

            g.setColor(Color.BLACK);
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }

        @Override
        public Dimension getPreferredSize() {
            return SwingUtils.scaleSize(200, 300);
        }
    }


    /**
     * Window showing one mode's HTML description above its diagram. It has a Select button that
     * makes that mode active and a print button for the diagram.
     */
    private class ConfigModeDetailsDialog extends BaseDialog {

        private static final String TITLE = "Configuration Mode Details";

        private ConfigMode m_mode;

        private ConfigModeDetailsDialog(Window owner) {
            super(owner, TITLE, false, OptionType.APPLY_CLOSE_OPTION);

            JPanel content = new JPanel(new BorderLayout());
            content.add(createDetails(), BorderLayout.CENTER);
            content.add(createReplyPanel(), BorderLayout.SOUTH);
            setContentPane(content);

            // Select sets the shown mode as active and closes this window.
            getApplyButton().setAction(new AbstractAction("Select") {
                {
                    putValue(SHORT_DESCRIPTION, "Select Device Configuration Mode");
                    putValue(LONG_DESCRIPTION, HResourceUtils.getDescription(PAResourceAtoD.ConfigureBitstreamDialog_SELECT_DEVICE_CONFIGURATION_MODE));
                }

                @Override
                public void actionPerformed(ActionEvent e) {
                    Floorplan fp = m_fpTab.getFloorplan();
                    setProperty(fp, m_mode);
                    closeDialog();
                }
            });

            m_applyButton.setPreferredSize(null);
            setPreferredSize(SwingUtils.scaleSize(600, 600));
        }

        /**
         * Called by a thumbnail before the window is shown. It relies on createDetails having
         * already assigned m_description and m_diagramContainer, which the constructor guarantees.
         * The old diagram is removed before the new one is added.
         */
        public void setMode(ConfigMode mode) {
            m_mode = mode;
            setTitle(m_mode.getPrettyName() + " " + TITLE);
            m_description.setText(m_mode.getImageText());
            m_description.setCaretPosition(0);
            HtmlUtils.addDefaultFontCssRule((HTMLDocument) m_description.getDocument());
            m_diagramContainer.removeAll();
            m_diagramContainer.add(m_mode.createSVGComponent());
        }

        /**
         * Builds the split view of the description and diagram with a print button below it, and
         * assigns the description pane and diagram container that setMode fills.
         */
        private Component createDetails() {
            m_description = new HEditorPane("text/html", "",
                    PAResourceAtoD.ConfigureBitstreamDialog_EDIT_DESCRIPTION);
            m_description.setEditable(false);
            m_description.setOpaque(false);
            m_description.setAlignmentX(Component.LEFT_ALIGNMENT);
            m_description.setPreferredSize(SwingUtils.scaleSize(600, 130));
            m_description.addHyperlinkListener(new HyperlinkListener() {

                @Override
                public void hyperlinkUpdate(HyperlinkEvent e) {
                    // Only activated links whose URL passes HUtils.isURL are opened; a link
                    // without a URL is ignored.
                    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && isValidURL(e)) {
                        HUtils.openURL(e.getURL().toString());
                    }
                }

                private boolean isValidURL(HyperlinkEvent e) {
                    String url = (e.getURL() != null) ? e.getURL().toString() : null;
                    return HUtils.isURL(url);
                }
            });
            HScrollPane descriptionScroller = new HScrollPane(m_description);
            if (HSystem.upgradeLookAndFeel()) {
                descriptionScroller.setEmptyBorder();
            }
            if (!HSystem.upgradeLookAndFeel()) {
                descriptionScroller.getViewport().setBackground(Color.WHITE);
            }

            // The diagram container uses BorderLayout, so the single component added by setMode
            // fills it.
            HScrollPane diagramScroller = new HScrollPane(m_diagramContainer = new JPanel());
            m_diagramContainer.setPreferredSize(SwingUtils.scaleSize(600, 560));
            m_diagramContainer.setLayout(new BorderLayout());
            if (HSystem.upgradeLookAndFeel()) {
                diagramScroller.setEmptyBorder();
            }
            if (!HSystem.upgradeLookAndFeel()) {
                diagramScroller.getViewport().setBackground(Color.WHITE);
            }

            JPanel buttonPanel = new JPanel();
            HButton printButton = new HButton(new AbstractAction() {
                {
                    putValue(Action.NAME, "Print...");
                    putValue(SHORT_DESCRIPTION, "Print");
                    putValue(LONG_DESCRIPTION, HResourceUtils.getDescription(PAResourceAtoD.ConfigureBitstreamDialog_PRINT_CONFIGURATION_DIAGRAM));
                    putValue(SMALL_ICON, HIcon.PRINT.getIcon());
                }

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Prints one page: the banner icon centred at the top, a rule below it, and
                    // the mode image scaled to fit the rest of the page inside a 50-unit margin.
                    Printable printable = new Printable() {

                        @Override
                        public int print(Graphics g, PageFormat pf, int page) {
                            if (page > 0) {
                                return NO_SUCH_PAGE;
                            }

                            Icon icon = HIcon.PRINT_BANNER.getIcon();
                            int w = icon.getIconWidth();
                            int bannerHeight = icon.getIconHeight();
                            int space = 5;

                            // The page is skipped when the banner is wider than the printable
                            // width or the header does not fit. For example, a 40-unit banner
                            // needs 3 * 5 + 1 + 40 = 56 units of height.
                            if (((3 * space + 1 + bannerHeight) > pf.getImageableHeight())
                                || (w > pf.getImageableWidth())) {

                                return NO_SUCH_PAGE;
                            }

                            int x = (int) pf.getImageableX() + (int) ((pf.getImageableWidth() - w) / 2d);
                            int y = (int) pf.getImageableY() + space;

                            icon.paintIcon(ConfigModeDetailsDialog.this, g, x, y);

                            g.setColor(Color.BLACK);
                            ((Graphics2D) g).setStroke(new BasicStroke(1f));
                            int h = (int) pf.getImageableY() + space * 2 + bannerHeight;
                            g.drawLine((int) pf.getImageableX(), h, (int) pf.getImageableX() +
                                    (int) pf.getImageableWidth(), h);

                            Graphics2D g2 = (Graphics2D) g;
                            AffineTransform saveTx = g2.getTransform();
                            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                            int margin = 50;
                            // For example, with a printable area at (72, 72) of 468 by 648 and a
                            // 40-unit banner, the image is 368 by 492 at (122, 178).
                            double tx = pf.getImageableX() + margin;
                            double ty = pf.getImageableY() + 3 * space + bannerHeight + 1.0 + margin;
                            double width = pf.getImageableWidth() - 2 * margin;
                            double height = pf.getImageableHeight() - space * 3 - bannerHeight - 1.0 - 2 * margin;
                            Image schImg = m_mode.createImage(new Rectangle2D.Double(0, 0, width, height));
                            g2.translate(tx, ty);
                            g2.drawImage(schImg, 0, 0, null);
                            // The saved transform is restored so the translation does not carry
                            // over to anything drawn after the image.
                            g2.setTransform(saveTx);

                            return PAGE_EXISTS;
                        }

                    };

                    PrinterJob job = PrinterJob.getPrinterJob();
                    job.setPrintable(printable);

                    // Printing happens only when the user confirms the print dialog. A
                    // PrinterException is printed only on a debug device and is otherwise dropped.
                    if (job.printDialog()) {
                        try {
                            job.print();
                        } catch (PrinterException pe) {
                            if (HSystem.isDebugDevice()) {
                                pe.printStackTrace();
                            }
                        }
                    }
                }
            }, PAResourceAtoD.ConfigureBitstreamDialog_PRINT_CONFIGURATION_DIAGRAM);
            printButton.setAlignmentX(Component.CENTER_ALIGNMENT);
            buttonPanel.add(printButton);
            // The description goes in the top part of the vertical split and the diagram in the
            // bottom part.
            JideSplitPane splitter = new HSplitPane(JideSplitPane.VERTICAL_SPLIT);
            HBorderUtils.addScrollPaneBorder(splitter);
            splitter.add(descriptionScroller);
            splitter.add(diagramScroller);
            splitter.setAlignmentX(Component.CENTER_ALIGNMENT);
            JPanel pane = new JPanel(new BorderLayout());
            pane.add(splitter);
            pane.add(buttonPanel, BorderLayout.SOUTH);
            pane.setPreferredSize(SwingUtils.scaleSize(600, 400));
            return pane;
        }

    }

}
