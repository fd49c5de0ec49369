/*
 * Builds a Swing panel where the user picks either an FPGA device or a board, from an FPGA chooser
 * and a board chooser shown alone or as two tabs. Construction runs init, which creates both
 * choosers through overridable factory methods, lays them out and attaches one shared
 * PartChangeHandler to their tables. The layout code has two paths: a plain tabbed pane, or a
 * toolbar tabbed pane with an optional refresh panel when the upgraded look and feel is on. A
 * change in either table is resolved into one selected part (FPGA first, then board) and sent to
 * registered listeners as a property change. Tcl catalog and store events from the shared broker
 * clear or reload the board data while the panel is displayed.
 */
package ui.views.part;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import ui.cmd.CommandsProcessor;
import ui.data.Board;
import ui.data.BoardComponent;
import ui.data.BoardConnectionPairVector;
import ui.data.XBB;
import ui.data.device.model.DeviceFamily;
import ui.data.device.model.DeviceInfo;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.debug.HDebugUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.tabbedpane.HToolBarTabbedPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.part.board.BoardChooser;
import ui.views.part.board.XHubBoardTable;

/**
 * This panel is used to choose a Vivado supported FPGA part or an
 * HTE board part.
 *
 */
public class PartChooser extends JPanel implements PartUtils.Updatable, HTclEventListener,
                                                   HEventListener {

    private Project m_project;
    /**
     * Only the upgraded layout sets this; processTabSelected shows it only while the Boards tab
     * (index 1) is selected.
     */
    private JComponent m_refreshPanel; // set while the board chooser's refresh panel is shown
    private FPGAChooser m_fpgaChooser;
    private BoardChooser m_boardChooser;

    private HTabbedPane m_tabbedPane;

    private HToolBarTabbedPane m_toolBarTabbedPane;


    /**
     * Created in init after both choosers exist, and shared by both of them, so a change in either
     * table runs the same resolution and firing logic.
     */
    private PartChangeHandler m_partChangeHandler;

    /**
     * Read by createBoardChooser during init, so the two-argument constructor stores it before
     * calling init; later changes must go through setCED to reach the board chooser.
     */
    private boolean m_isCED;

    /**
     * The declaration order matters: FPGA's tab is always added first (index 0) and BOARD's second
     * (index 1), which the layout code relies on when choosing a tab by type.
     */
    private enum Type {
        FPGA("Parts"),
        BOARD("Boards");

        private String m_name;

        Type(String name) {
            m_name = name;
        }

        public String prettyName() {
            return m_name;
        };
    };

    /**
     * Tracks if the change handler has been added to the choosers.  It is
     * set by {@link #addChangeHandler()} and cleared by {@link #cleanup()}.
     */
    private boolean m_isChangeListenerAdded = false;

    public PartChooser() {
        this(null);
    }

    /**
     * Passes a null project, so the board chooser is created without a project.
     */
    public PartChooser(boolean isCED) {
        this(null, isCED);
    }

    /**
     * Assigns m_isCED before init, because init builds the board chooser with that flag; this
     * constructor leaves m_project unset.
     */
    public PartChooser(Project project, boolean isCED) {
        m_isCED = isCED;
        init(project);
    }

    /**
     * m_isCED keeps its default false here, so the board chooser starts outside CED mode.
     */
    public PartChooser(Project project) {
        m_project = project;
        init(project);
    }

    /**
     * True when either chooser has a usable selection, following the same precedence as
     * getSelectedPart.
     */
    public boolean isSelectionValid() {
        return getSelectedPart() != null;
    }

    /**
     * Returns the FPGA selection when there is one, even if a board row is also selected;
     * otherwise returns the board behind the board chooser's selection, or null when that
     * selection or its board is missing.
     */
    public Object getSelectedPart() {
        DeviceInfo fpga = m_fpgaChooser.getSelection();
        if (fpga != null) {
            return fpga;
        }

        if (m_boardChooser.getSelection() != null && m_boardChooser.getSelection().getBoard() != null) {
            return m_boardChooser.getSelection().getBoard();
        }

        return null;
    }

    /**
     * For a board selection this returns the FPGA part mounted on that board, so callers get a
     * device either way; null when nothing is selected.
     */
    public DeviceInfo getSelectedFPGA() {
        Object part = getSelectedPart();
        if (part instanceof DeviceInfo) {
            return (DeviceInfo) part;
        } else if (part instanceof Board) {
            return ((Board) part).getPart();
        } else {
            return null;
        }
    }

    /**
     * Null whenever an FPGA is selected, since getSelectedPart prefers the FPGA chooser.
     */
    public Board getSelectedBoard() {
        Object part = getSelectedPart();
        return part instanceof Board ? (Board) part : null;
    }

    /**
     * Null is accepted and goes to the else branch, which clears the board chooser and the FPGA
     * chooser; any type other than the three listed is reported and ignored.
     */
    public void setSelectedPart(Object part) {
        if (!(part instanceof DeviceInfo) &&
                !(part instanceof XHubBoardTable.XHubBoard) &&
                !(part instanceof Board) &&
                part != null) {
            HDebugUtils.throwIllegalArgumentException(
                    "part must be FPGA or Board", true);
            return;
        }

        // Clearing the other chooser keeps at most one of them selected, so getSelectedPart
        // returns what was passed in.
        if (part instanceof DeviceInfo) {
            m_fpgaChooser.setSelection((DeviceInfo) part);
            m_boardChooser.setSelection(null);

        } else {
            m_boardChooser.setSelection((Board) part);
            m_fpgaChooser.setSelection(null);
        }

        // Makes the chooser that holds the selection visible and brings its tab to the front.
        updateSelection();
    }

    /**
     * Keeps only the entries of the board chooser's connection map whose source connector belongs
     * to the selected board; the vector is empty when no board is selected.
     */
    public BoardConnectionPairVector getConnectionPairs() {
        Board board = getSelectedBoard();

        BoardConnectionPairVector vec = new BoardConnectionPairVector();

        if (board != null) {
            for (BoardComponent sourceConnector : m_boardChooser
                    .getConnectionMap().keySet()) {
                // Entries for connectors on other boards are skipped, so a map that holds several
                // boards yields only this board's pairs.
                if (board.equals(sourceConnector.getBoard())) {
                    vec.add(sourceConnector, m_boardChooser.getConnectionMap()
                            .get(sourceConnector));
                }
            }
        }

        return vec;
    }

    /**
     * Changes whether the {@link BoardChooser} is in CED mode.
     * @param isCED {@code true} if the board chooser should be in CED mode
     */
    public void setCED(boolean isCED) {
        m_isCED = isCED;
        m_boardChooser.setCED(m_isCED);
    }

    public void addPartChangeListener(PropertyChangeListener l) {
        m_partChangeHandler.addListener(l);
    }

    public void removePartChangeListener(PropertyChangeListener l) {
        m_partChangeHandler.removeListener(l);
    }

    /**
     * Each of these four methods forwards the same listener to both tables, so one handler sees
     * clicks and keys from whichever table is shown.
     */
    public void addMouseListenerToTables(MouseListener l) {
        m_fpgaChooser.addMouseListenerToTable(l);
        m_boardChooser.addMouseListenerToTable(l);
    }

    public void removeMouseListenerFromTables(MouseListener l) {
        m_fpgaChooser.removeMouseListenerFromTable(l);
        m_boardChooser.removeMouseListenerFromTable(l);
    }

    public void addKeyListenerToTables(KeyListener l) {
        m_fpgaChooser.addKeyListenerToTable(l);
        m_boardChooser.addKeyListenerToTable(l);
    }

    public void removeKeyListenerFromTables(KeyListener l) {
        m_fpgaChooser.removeKeyListenerFromTable(l);
        m_boardChooser.removeKeyListenerFromTable(l);
    }

    /**
     * Showing or hiding one chooser may rebuild the layout, for example turning a single chooser
     * into the two-tab view.
     */
    public void setFPGAChooserVisible(boolean visible) {
        updateVisibility(Type.FPGA, visible);
    }

    public void setBoardChooserVisible(boolean visible) {
        updateVisibility(Type.BOARD, visible);
    }

    /**
     * Applied to both choosers, so they look the same whatever the current layout.
     */
    public void setOnlyTablesVisible(boolean b) {
        m_fpgaChooser.setOnlyTableVisible(b);
        m_boardChooser.setOnlyTableVisible(b);

    }

    public void updateFilterHistory() {
        m_fpgaChooser.updateFilterHistory();
        m_boardChooser.updateFilterHistory();
    }

    /**
     * Returns the custom FPGA list, or {@code null} if the default {@link
     * #getFPGAs()} should be used.  Subclasses can override this to supply
     * their own list.
     * @return FPGA list to use, or {@code null} for the default list
     */
    protected List<DeviceInfo> createCustomFPGAList() {
        return null;
    }

    /**
     * Returns the custom board list, or {@code null} if the default {@link
     * #getBoards()} should be used.  Subclasses can override this to supply
     * their own list of boards.
     * @return board list to use, or {@code null} for the default list
     */
    protected List<Board> createCustomBoardList() {
        return null;
    }

    /**
     * Returns the FPGA catalog.
     * <p>
     * This will return the custom device list defined by {@link
     * #createCustomFPGAList()}.  If {@code null}, {@link FPGAChooser#getFPGAs()}
     * is returned instead.
     * @return the FPGA list
     */
    public List<DeviceInfo> getFPGAs() {
        return m_fpgaChooser.getFPGAs();
    }

    /**
     * Returns the board catalog.
     * <p>
     * This will return the custom board list defined by {@link
     * #createCustomBoardList()}.  If {@code null}, {@link BoardChooser#getBoards()}
     * is returned instead.
     * @return the board list
     */
    public List<Board> getBoards() {
        return m_boardChooser.getBoards();
    }

    /**
     * Wraps the default chooser so every catalog call honours createCustomFPGAList, and the result
     * always goes through XBB.filterXBB whichever source is used.
     */
    protected FPGAChooser createFPGAChooser() {
        return new FPGAChooser() {
            @Override
            public List<DeviceInfo> getFPGAs() {
                // createCustomFPGAList is called on each catalog call, so a subclass can return a
                // different list over time.
                List<DeviceInfo> customList = createCustomFPGAList();
                if (customList != null) {
                    return XBB.filterXBB(customList);
                } else {
                    return XBB.filterXBB(super.getFPGAs());
                }
            }

            @Override
            public List<DeviceFamily> getFamilies() {
                // Families are derived from the custom devices rather than taken from the full
                // catalog. For example, a custom list with five devices from two families gives
                // those two families, in the order DeviceFamily.values() declares them; the set
                // removes duplicates.
                List<DeviceInfo> customList = createCustomFPGAList();
                if (customList != null) {
                    Set<DeviceFamily> deviceFamilies = customList.stream()
                            .map(DeviceInfo::getDeviceFamily)
                            .collect(Collectors.toSet());
                    return Arrays.stream(DeviceFamily.values())
                            .filter(deviceFamilies::contains)
                            .collect(Collectors.toList());
                } else {
                    return super.getFamilies();
                }
            }
        };
    }

    /**
     * The anonymous subclass is built with the CED flag as it is when this runs, which is why
     * constructors set m_isCED before init.
     */
    protected BoardChooser createBoardChooser(Project project) {
        return new BoardChooser(project, m_isCED) {
            @Override
            public List<Board> getBoards() {
                List customList = createCustomBoardList();
                if (customList != null) {
                    // Providing a custom board list also switches the chooser into CED mode, on
                    // every call that finds such a list.
                    setCED(true);
                    return customList;
                } else {
                    return super.getBoards();
                }
            }
        };
    }

    /**
     * Refreshes the data in both choosers; the order of the two calls is fixed but they share no
     * state here.
     */
    @Override
    public void update() {
        m_fpgaChooser.update();
        m_boardChooser.update();

    }

    @Override
    public void reset() {
        m_fpgaChooser.reset();
        m_boardChooser.reset();

    }

    /**
     * Either table may be null, for example before its chooser has built it, so each is checked
     * before resizing.
     */
    public void autoResizeColumns() {
        if (m_fpgaChooser.table() != null) {
            m_fpgaChooser.table().autoResized();
        }

        if (m_boardChooser.table() != null) {
            m_boardChooser.table().autoResized();
        }
    }

    /**
     * Reloads the board catalog while keeping the user's current filter text, the same call the
     * Tcl event handler uses after catalog changes.
     */
    public void updateBoardChooser() {
        m_boardChooser.updateAndRetainFilter();

    }

    public void updateSelection() {
        Object part = getSelectedPart();
        updateSelection(part);
    }

    /**
     * A board or device makes its chooser visible first, so the selection is not set in a hidden
     * view; any other value, including null, clears both choosers.
     */
    public void updateSelection(Object part) {
        if (part instanceof Board && (Board) part != null) {
            setBoardChooserVisible(true);
            m_boardChooser.setSelection((Board) part);

        } else if (part instanceof DeviceInfo) {
            setFPGAChooserVisible(true);
            m_fpgaChooser.setSelection((DeviceInfo) part);

            // Column widths are recalculated only in the upgraded layout, after the FPGA selection
            // has been applied.
            if (HSystem.upgradeLookAndFeel()) {
                autoResizeColumns();
            }

        } else {
            m_fpgaChooser.setSelection(null);
            m_boardChooser.setSelection(null);
        }
    }

    /**
     * Legacy layout keeps zero or one child: the FPGA chooser, the board chooser, or the tabbed
     * pane holding both. The upgraded look and feel is handed off at once because it uses a
     * different set of children.
     */
    private void updateVisibility(final Type type, final boolean visible) {
        if (HSystem.upgradeLookAndFeel()) {
            updateUpgradedVisiblity(type, visible);
            return;
        }

        if (type == null) {
            HDebugUtils.throwIllegalArgumentException("type cannot be null",
                    true);
            return;
        }
        // Returns quietly when the pane was never created, which is the case when init took the
        // upgraded branch.
        if (m_tabbedPane == null) {
            // Tabbed pane has not been created.
            return;
        }

        // With exactly one child that child is the current view; with no child c stays null,
        // meaning nothing is shown yet.
        Component c = getComponentCount() == 1 ? getComponent(0) : null;

        if (c != null &&
                !c.equals(m_fpgaChooser) &&
                !c.equals(m_boardChooser) &&
                !c.equals(m_tabbedPane)) {
            HDebugUtils.throwIllegalArgumentException(
                    "widget must be either fpga chooser, "
                            + "board chooser, both (tabbed pane), or none (null)",
                    true);
            return;
        }

        // Showing a chooser: with an empty panel it is added alone; with the other chooser alone
        // both go into the tabbed pane and the new one's tab is selected; when the tabs already
        // exist only the selected tab changes.
        if (visible) {
            if (c == null) {
                if (type == Type.FPGA) {
                    add(m_fpgaChooser);
                } else {
                    add(m_boardChooser);
                }
            } else if (type == Type.FPGA && c.equals(m_boardChooser)) {
                removeAll();
                m_tabbedPane.removeAll();
                m_tabbedPane.addTab(Type.FPGA.prettyName(), m_fpgaChooser);
                m_tabbedPane.addTab(Type.BOARD.prettyName(), m_boardChooser);
                add(m_tabbedPane);

                m_tabbedPane.setSelectedIndex(0);
            } else if (type == Type.BOARD && c.equals(m_fpgaChooser)) {
                removeAll();
                m_tabbedPane.removeAll();
                m_tabbedPane.addTab(Type.FPGA.prettyName(), m_fpgaChooser);
                m_tabbedPane.addTab(Type.BOARD.prettyName(), m_boardChooser);
                add(m_tabbedPane);

                m_tabbedPane.setSelectedIndex(1);
            } else if (c.equals(m_tabbedPane)) {
                m_tabbedPane.setSelectedIndex(type == Type.FPGA ? 0 : 1);
            }
        } else if (m_tabbedPane.equals(c)) {
            removeAll();

            if (type == Type.FPGA) {
                add(m_boardChooser);
            } else {
                add(m_fpgaChooser);
            }
        } else if ((type == Type.FPGA && m_fpgaChooser.equals(c))
                || (type == Type.BOARD && m_boardChooser.equals(c))) {
            removeAll();
        }

        revalidate();
        repaint();

        // Checks the zero-or-one-child rule after every change, so a broken transition fails here
        // rather than leaving a mixed layout.
        if (getComponentCount() >= 2) {
            throw new IllegalStateException("should have 0 or 1 component "
                    + "in the view");
        }
    }

    /**
     * Upgraded layout puts a single chooser's toolbar at NORTH and the chooser at CENTER, plus for
     * boards the refresh panel at SOUTH; when both are shown the toolbar tabbed pane holds each
     * chooser with its own toolbar.
     */
    private void updateUpgradedVisiblity(final Type type, final boolean visible) {

        if (type == null) {
            HDebugUtils.throwIllegalArgumentException("type cannot be null",
                    true);
            return;
        }
        if (m_toolBarTabbedPane == null) {
            // Tool bar tabbed pane has not been created.
            return;
        }

        // getComponent(0) is the first child added, which is the toolbar in single-chooser mode or
        // the tabbed pane in tab mode, so c identifies the current view.
        Component c = getComponentCount() > 0 ? getComponent(0) : null;

        if (c != null &&
                !c.equals(m_fpgaChooser.getToolBar()) &&
                !c.equals(m_boardChooser.getToolBar()) &&
                !c.equals(m_toolBarTabbedPane)) {
            HDebugUtils.throwIllegalArgumentException(
                    "widget must be either fpga chooser, board chooser, both (tabbed pane), or none (null)",
                    true);
            return;
        }

        if (visible) {
            if (c == null) {
                // Clears any tabs left over so a chooser is not still parented by the tabbed pane
                // when it is added here directly.
                m_toolBarTabbedPane.removeAll();
                if (type == Type.FPGA) {

                    resetToolbar(m_fpgaChooser.getToolBar());
                    this.add(m_fpgaChooser.getToolBar(), BorderLayout.NORTH);
                    this.add(m_fpgaChooser, BorderLayout.CENTER);
                    setBorder(HBorderUtils.createThickBorder(true, true, true,
                            true));

                } else {
                    resetToolbar(m_boardChooser.getToolBar());
                    this.add(m_boardChooser.getToolBar(), BorderLayout.NORTH);
                    this.add(m_boardChooser, BorderLayout.CENTER);
                    updateRefreshPanel();
                    setBorder(HBorderUtils.createThickBorder(true, true, true,
                            true));

                }
            } else if (type == Type.FPGA && c.equals(m_boardChooser.getToolBar())) {
                // The border is dropped because the tabbed pane takes the whole panel; it is set
                // back when a single chooser returns.
                setBorder(null);

                removeAll();
                // The old refresh panel reference goes with removeAll, and updateRefreshPanel adds
                // it again beside the tabbed pane.
                m_refreshPanel = null;
                m_toolBarTabbedPane.removeAll();

                m_toolBarTabbedPane.addTab(Type.FPGA.prettyName(), m_fpgaChooser,
                        m_fpgaChooser.getToolBar(), PAResourceOtoP.PartChooser_FPGA_CHOOSER);

                m_toolBarTabbedPane.addTab(Type.BOARD.prettyName(), m_boardChooser,
                        m_boardChooser.getToolBar(), PAResourceOtoP.PartChooser_BOARD_CHOOSER);

                add(m_toolBarTabbedPane);
                updateRefreshPanel();
                m_toolBarTabbedPane.setSelectedIndex(0);
            } else if (type == Type.BOARD && c.equals(m_fpgaChooser.getToolBar())) {
                setBorder(null);

                removeAll();
                m_refreshPanel = null;
                m_toolBarTabbedPane.removeAll();

                m_toolBarTabbedPane.addTab(Type.FPGA.prettyName(), m_fpgaChooser,
                        m_fpgaChooser.getToolBar(), PAResourceOtoP.PartChooser_FPGA_CHOOSER);

                m_toolBarTabbedPane.addTab(Type.BOARD.prettyName(), m_boardChooser,
                        m_boardChooser.getToolBar(), PAResourceOtoP.PartChooser_BOARD_CHOOSER);

                add(m_toolBarTabbedPane);
                updateRefreshPanel();
                m_toolBarTabbedPane.setSelectedIndex(1);
            } else if (c.equals(m_toolBarTabbedPane)) {
                m_toolBarTabbedPane.setSelectedIndex(type == Type.FPGA ? 0 : 1);
            }
        } else if (m_toolBarTabbedPane.equals(c)) {
            removeAll();
            m_toolBarTabbedPane.removeAll();
            m_refreshPanel = null;

            if (type == Type.FPGA) {
                resetToolbar(m_boardChooser.getToolBar());
                this.add(m_boardChooser.getToolBar(), BorderLayout.NORTH);
                this.add(m_boardChooser, BorderLayout.CENTER);
                updateRefreshPanel();
                setBorder(HBorderUtils.createThickBorder(true, true, true, true));

            } else {

                resetToolbar(m_fpgaChooser.getToolBar());
                this.add(m_fpgaChooser.getToolBar(), BorderLayout.NORTH);
                this.add(m_fpgaChooser, BorderLayout.CENTER);
                setBorder(HBorderUtils.createThickBorder(true, true, true, true));

            }
        } else if ((type == Type.FPGA && m_fpgaChooser.getToolBar().equals(c))
                || (type == Type.BOARD && m_boardChooser.getToolBar().equals(c))) {
            removeAll();
            m_refreshPanel = null;
            setBorder(null);

        }

        revalidate();
        repaint();

        // At most three children are allowed: toolbar, chooser and refresh panel.
        if (getComponentCount() >= 4) {
            throw new IllegalStateException("should have 0 to 2 component "
                    + "in the view");
        }
    }

    /**
     * Shows the toolbar and refreshes its border before it is placed directly in this panel.
     */
    private void resetToolbar(HToolBar toolBar) {
        toolBar.setVisible(true);
        toolBar.updateBorder();
    }

    /**
     * Does nothing when the board chooser has no refresh panel; otherwise adds it at SOUTH hidden,
     * and the tab handler in init makes it visible.
     */
    private void updateRefreshPanel() {
        if (m_boardChooser.getRefreshPanel() != null) {
            m_refreshPanel = m_boardChooser.getRefreshPanel();
            this.add(m_refreshPanel, BorderLayout.SOUTH);
            m_refreshPanel.setVisible(false);
        }

    }

    /**
     * Detaches the shared handler from both choosers and clears the flag, so addChangeHandler can
     * attach it again later.
     */
    public void cleanup() {
    	m_fpgaChooser.removeListeners(m_partChangeHandler);
    	m_boardChooser.removeListeners(m_partChangeHandler);
        m_isChangeListenerAdded = false;
    }

    /**
     * Swing calls this when the panel joins a displayable hierarchy, so broker and preference
     * listeners are only registered while the panel can be shown.
     */
    @Override
    public void addNotify() {
        super.addNotify();

        HTclEventBroker broker = HTclEventBroker.sharedInstance();
        broker.addListener(RDITclEventType.BOARD_CATALOG_MODIFIED, null, this);
        broker.addListener(RDITclEventType.XHUB_XSTORE_REFRESH, null, this);
        broker.addListener(RDITclEventType.XHUB_XSTORE_DIR_CHANGE, null, this);

        UserPreferences.sharedInstance().addEventListener(this);
    }

    /**
     * Mirrors addNotify: removing every broker registration for this panel stops later events from
     * reaching a panel that is no longer shown.
     */
    @Override
    public void removeNotify() {
        super.removeNotify();

        HTclEventBroker.sharedInstance().removeAllListeners(this);
        UserPreferences.sharedInstance().removeEventListener(this);
    }

    @Override
    public void handleTclEvent(HTclEvent event) {
        RDITclEventType eventType = (RDITclEventType) event.getType();

        // For a catalog change the board data is cleared before the change and reloaded with the
        // filter kept after it.
        boolean safe = (eventType == RDITclEventType.BOARD_CATALOG_MODIFIED);
        if (safe && event.isBefore()) {
            m_boardChooser.nukeAllData();

        } else if (eventType == RDITclEventType.XHUB_XSTORE_REFRESH
                || eventType == RDITclEventType.XHUB_XSTORE_DIR_CHANGE) {
            // Clear the board data before the store changes; reload it
            // afterwards only when no command or long task is running
            // and the Tcl event loop is running.
            if (event.isBefore()) {
                m_boardChooser.nukeAllData();
            } else if (event.isAfter() && ! HSystem.isCommandRunning() && ! HSystem.isLongTaskRunning()
                    && CommandsProcessor.sharedInstance().isTclEventLoopRunning()) {
                m_boardChooser.updateAndRetainFilter();
            }
        } else if (eventType == RDITclEventType.BOARD_CATALOG_MODIFIED && event.isAfter()) {
            m_boardChooser.updateAndRetainFilter();
        }
        
    }

    /**
     * Needed only to satisfy HEventListener for the preference registration; preference events are
     * ignored.
     */
    @Override
    public void handleEvent(HEvent event) {
        // Do nothing
    }

    /**
     * Drops the board chooser's loaded data, as the Tcl handler does before catalog or store
     * changes.
     */
    public void nukeAllBoardData() {
        m_boardChooser.nukeAllData();
    }

    /**
     * Order matters: both choosers must exist before the pane is built and the layout calls run,
     * and the handler is attached after reset.
     */
    private void init(Project project) {
        setLayout(new BorderLayout());

        m_fpgaChooser = createFPGAChooser();
        m_boardChooser = createBoardChooser(project);

        if (HSystem.upgradeLookAndFeel()) {
            // Only one of the two tabbed panes is created; the visibility methods return early
            // when their pane is null, which keeps each layout path to its own widgets.
            m_toolBarTabbedPane = new HToolBarTabbedPane(true,
                    PAResourceOtoP.PartChooser_TABBED_PANE) {
                @Override
                public void processTabSelected(int index) {
                    super.processTabSelected(index);
                    if (m_refreshPanel != null) {
                        m_refreshPanel.setVisible(index == 1);
                    }
                }
            };
        } else {
            m_tabbedPane = new HTabbedPane(SwingConstants.TOP,
                    PAResourceOtoP.PartChooser_TABBED_PANE);
        }

        // Board first, then FPGA: the second call finds the board chooser already shown and builds
        // the two-tab view with the Parts tab selected.
        setBoardChooserVisible(true);
        setFPGAChooserVisible(true);

        reset();

        m_partChangeHandler = new PartChangeHandler();
        addChangeHandler();

        // Width is the larger of a scaled 1050 and the preferred widths of both choosers, so
        // neither chooser is squeezed when shown alone.
        SwingUtils.setPreferredWidth(this, Math.max(
                SwingUtils.scaleSize(1050.0F), Math.max(
                        m_fpgaChooser.getPreferredSize().width,
                        m_boardChooser.getPreferredSize().width)));
    }

    /**
     * The flag keeps the handler from being attached twice, which would fire each selection change
     * twice.
     */
    public void addChangeHandler() {
        if (!m_isChangeListenerAdded) {
        	m_fpgaChooser.addListeners(m_partChangeHandler);
        	m_boardChooser.addListeners(m_partChangeHandler);
            m_isChangeListenerAdded = true;
        }
    }

    /**
     * Listens to both tables' selection and model events and turns them into one
     * PartSelectionChange property change on the outer panel.
     */
    private class PartChangeHandler implements ListSelectionListener,
            TableModelListener {

        private static final String PROPERTY = "PartSelectionChange";

        /**
         * Last selection sent to listeners, used as the old value of the next event and to skip
         * events when nothing changed.
         */
        private Object m_selection;

        public void addListener(PropertyChangeListener l) {
            addPropertyChangeListener(PROPERTY,l);
        }

        public void removeListener(PropertyChangeListener l) {
            removePropertyChangeListener(PROPERTY,l);
        }
        
        @Override
        public void valueChanged(ListSelectionEvent e) {
            clearOldSelection(e);
            fireEvent();
        }

        @Override
        public void tableChanged(TableModelEvent e) {
            clearOldSelection(e);
            fireEvent();
        }

        /**
         * Fires only when the resolved part differs from the last one sent, using equals. For
         * example, re-selecting the same FPGA sends nothing, and going from an FPGA to no
         * selection fires with a null new value.
         */
        private void fireEvent() {
            Object oldSelection = m_selection;
            Object newSelection = getSelectedPart();

            if (oldSelection != null ? !oldSelection.equals(newSelection)
                    : newSelection != null) {
                m_selection = newSelection;

                firePropertyChange(PROPERTY, oldSelection, newSelection);
            }
        }

        // When both tables have a selection, keep only the one from the
        // table that raised the event.
        private void clearOldSelection(EventObject event) {
            // getSelectedRow returns -1 when a table has no selection, so this acts only when both
            // tables have a selected row.
            if (m_fpgaChooser.table().getSelectedRow() > -1
                    && m_boardChooser.table().getSelectedRow() > -1) {
                if (isEventSource(event, m_fpgaChooser.table())) {
                	m_boardChooser.setSelection(null);
                } else if (isEventSource(event, m_boardChooser.table())) {
                	m_fpgaChooser.setSelection(null);
                }
            }
        }

        /**
         * Compares by identity with both the table's model and its selection model, because
         * valueChanged and tableChanged events come from different sources.
         */
        private boolean isEventSource(EventObject event, JTable table) {
            Object source = event.getSource();
            return source == table.getModel() ||
                    source == table.getSelectionModel();
        }
    }
}
