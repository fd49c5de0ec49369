package ui.views;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ui.MainWindow;
import ui.PlanAhead;
import ui.data.PASelectionMgr;
import ui.data.SelectionMgr;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.project.Project;
import ui.toplevel.MainToolbarMgr;
import ui.toplevel.MainWindowUtils;
import ui.views.cmdhandler.BaseCommandHandler;
import ui.utils.HSystem;

/**
 * A tab of a main window: its views (held by a DockingHolder, which keeps the layout) and the
 * command handlers it runs, by command name. The main window's menu reaches the handlers
 * through getAllCommandHandlers. The program's events reach the handlers through the tab.
 */
public class BaseTab extends JPanel implements HEventListener {
    /** Name of the built-in layout: the views as the tab first shows them. */
    public static final String DEFAULT_LAYOUT = "Default Layout";

    protected MainWindow m_mainWindow;
    protected final HashMap<CommandName, CommandHandler> m_commandHandlers = new HashMap<>();
    protected final DockingHolder m_dockingHolder = new DockingHolder();
    protected final SelectionMgr m_selectionMgr = new PASelectionMgr();
    protected final MainToolbarMgr m_toolbarMgr;
    private final String m_tabCaption;
    private boolean m_isDead;

    public BaseTab(MainWindow mainWindow, String caption) {
        super(new BorderLayout());
        m_mainWindow = mainWindow;
        m_tabCaption = caption;
        setName(caption);
        add(m_dockingHolder, BorderLayout.CENTER);
        m_toolbarMgr = new MainToolbarMgr(this);
        PlanAhead.sharedInstance().addEventListener(this);
    }

    /** Hands the program's event to the tab's handlers. */
    @Override
    public void handleEvent(HEvent event) {
        for (CommandHandler handler : new ArrayList<>(m_commandHandlers.values())) {
            if (handler instanceof BaseCommandHandler) {
                ((BaseCommandHandler) handler).handleEvent(event);
            }
        }
    }

    public String getTabCaption() {
        return m_tabCaption;
    }

    public MainWindow getMainWindow() {
        return m_mainWindow;
    }

    public JFrame getTopLevelFrame() {
        return m_mainWindow;
    }

    /** @return the project the tab works on; a tab of the framework has none */
    public Project getProject() {
        return null;
    }

    /** @return true once the tab is cleaned up (closed) */
    public boolean isDead() {
        return m_isDead;
    }

    public SelectionMgr getSelectionMgr() {
        return m_selectionMgr;
    }

    /**
     * Refresh the main window's background progress and, while a long task runs, tell the user to
     * wait for it.
     * @return true when a long task is running (the caller then does not start another)
     */
    public boolean checkBackgroundProgressBar() {
        if (m_mainWindow != null) {
            m_mainWindow.checkBackgroundProgressBar();
        }
        return HSystem.checkLongTaskRunning(getTopLevelFrame());
    }

    // COMMANDS ================================================================

    public void putCommand(CommandName cmd, CommandHandler handler) {
        m_commandHandlers.put(cmd, handler);
    }

    /** @return the handler of the command in this tab, or null */
    public CommandHandler findCommand(CommandName cmd) {
        return m_commandHandlers.get(cmd);
    }

    public HashMap<CommandName, CommandHandler> getAllCommandHandlers() {
        return m_commandHandlers;
    }

    // VIEWS AND LAYOUTS =======================================================

    public DockingHolder getDockingHolder() {
        return m_dockingHolder;
    }

    /** @return the holder of the views; its undo manager holds the layout changes */
    public DockingHolder getDockingManager() {
        return m_dockingHolder;
    }

    public MainToolbarMgr getToolbarMgr() {
        return m_toolbarMgr;
    }

    /** @return the frame of the view in this tab, or null */
    public HInternalFrame getInternalFrame(View view) {
        return m_dockingHolder.getFrame(view);
    }

    /** @return the frame of the view type in this tab, or null */
    public HInternalFrame getView(View view) {
        return getInternalFrame(view);
    }

    /** @return the view of the tab that holds the keyboard focus, else the selected one, or null */
    public HInternalFrame getActiveView() {
        Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        HInternalFrame frame = (HInternalFrame) SwingUtilities.getAncestorOfClass(HInternalFrame.class, focus);
        if (frame != null && SwingUtilities.isDescendingFrom(frame, this)) {
            return frame;
        }
        return m_dockingHolder.getActiveFrame();
    }

    /** @return the properties view of the tab, created (hidden) on first use */
    public PropertiesView getPropertiesView() {
        HInternalFrame frame = getInternalFrame(PAViews.PROPERTIES);
        if (!(frame instanceof PropertiesView)) {
            frame = new PropertiesView(this);
            addInternalFrame(frame, false);
        }
        return (PropertiesView) frame;
    }

    /** Show the properties view and bring it to front. */
    public void showPropertiesView() {
        getPropertiesView();
        m_dockingHolder.showView(PAViews.PROPERTIES, true);
    }

    public Collection<HInternalFrame> getAllInternalFrames() {
        return m_dockingHolder.getAllFrames();
    }

    /** Add a view to the tab; a shown view belongs to the default layout. */
    public void addInternalFrame(HInternalFrame frame, boolean show) {
        m_dockingHolder.addFrame(frame, show);
    }

    /** @return the names of the built-in layouts */
    public Collection<String> getLayoutNames() {
        return Collections.singletonList(DEFAULT_LAYOUT);
    }

    /** @return the state of the built-in layout */
    public String getDefaultLayout() {
        return m_dockingHolder.getDefaultLayout();
    }

    /** @return the names of the layouts the user saved */
    public ArrayList<String> getCustomLayoutNames() {
        return MainWindowUtils.getWindowLayoutsMgr().getCustomLayoutNames();
    }

    /** Release the views and the handlers. */
    public void cleanup() {
        PlanAhead.sharedInstance().removeEventListener(this);
        for (CommandHandler handler : m_commandHandlers.values()) {
            if (handler instanceof BaseCommandHandler) {
                ((BaseCommandHandler) handler).cleanup();
            }
        }
        for (HInternalFrame frame : m_dockingHolder.getAllFrames()) {
            m_dockingHolder.removeFrame(frame);
        }
        m_commandHandlers.clear();
        m_isDead = true;
    }
}
