/*
 * A Swing menu item bound to a resource and optionally a CommandName. It adds STR recording hooks,
 * an optional wait cursor while pressed, and an enabled state that turns false while a long task
 * runs unless the item is marked as not requiring Tcl. Constructors wrap a given Action, build an
 * action that runs a tab's CommandHandler, or take a caption and icon, substituting a dummy icon
 * when none is given; each path calls _installListeners and setResource. setResource chooses the
 * tooltip source and setToolTipText decides what is shown: the command key in command-key mode,
 * otherwise the action's long description, the resource description, or nothing when tooltips are
 * off.
 */
package ui.menu;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import ui.data.common.ParamMgr;
import ui.frmwork.UserPreferences;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.shortcut.HShortcutManager;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericMenuBuilderUtils;
import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.debug.HDebugUtils;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.views.BaseTab;

/**
 * Adds an HIcon to the HMenuItem.
 *
 */
public class HMenuItem extends JMenuItem implements iResourceComponent,
                                                    iSTRComponent,
                                                    iRequiresTcl,
                                                    GenericGuiProtobufComponent<HGenericGui.GenericMenuItem.Builder> {

    public static final String DESCRIPTION = "HMenuItem.descriptionKey";

    /**
     * Shared by every HMenuItem; a listener stays registered until removeMenuMouseListener is
     * called.
     */
    private static ArrayList<MouseAdapter> ms_menuMouseListeners = new ArrayList<MouseAdapter>();

    /** command name, if applicable */
    private CommandName m_cmd;
    /**
     * The cursor to restore after the wait cursor; it is recaptured on each press.
     */
    private Cursor m_defaultCursor = SwingUtils.DEFAULT_CURSOR;
    private String m_descriptionOverride;

    private boolean m_isRecordable = true;
    private boolean m_isShowWaitCursorDuringActionEvent;
    private Object m_userObject;

    private MouseEvent m_lastStrMouseEvent;
    /**
     * Keeps the full text passed through setText, so truncateFilePath always starts from it even
     * after the label has been shortened.
     */
    private String m_oneTrueText; // record the original text

    /**
     * True by default, so the item is disabled during a long task unless cleared;
     * _installListeners copies the action's own value when the action implements iRequiresTcl.
     */
    private boolean m_requiresTcl = true; // see iRequiresTcl
    private HResource m_resource;

//-------------------------------------------------------------------
//-- Constructors

    /**
     * create new HMenuItem from custom action
     *
     * @param a     action uses Caption and ShortDescription for menu
     * @param resource
     */
    public HMenuItem(Action a, HResource resource) {
        // JMenuItem's constructor applies the action through the overridden setAction before this
        // class's field initializers run, so that method's resource branch sees a null resource
        // and is skipped; setResource below sets the tooltip instead.
        super(a);
        // Listeners are installed after the action is in place, so _installListeners can read the
        // action's iRequiresTcl value.
        _installListeners();
        setResource(resource);
    }

    /**
     * create new HMenuItem from command name (uses the command's icon)
     *
     */
    public HMenuItem(CommandName cmd) {
        // A null icon makes the next constructor use the command's own HIcon.
        this(cmd.getCaption(), cmd, (Icon) null);
    }

    /**
     * create new HMenuItem from command name
     *
     */
    public HMenuItem(CommandName cmd, BaseTab tab) throws IllegalStateException {
        // The handler is required because the action and the initial enabled state below both use
        // it.
        final CommandHandler cmdHandler = tab.findCommand(cmd);
        if (cmdHandler == null) {
            HDebugUtils.throwIllegalArgumentException("could not find CommandHandler for " + cmd.getCaption(), true);
        }
        // create menu item
        Action action = new AbstractAction() {

            {
                putValue(Action.NAME, cmd.getCaption());
                putValue(Action.SHORT_DESCRIPTION, cmd.getCaption());
                putValue(Action.LONG_DESCRIPTION, cmd.getDescription());
                // _getIcon gives null when the command has no HIcon.
                putValue(Action.SMALL_ICON, _getIcon(cmd.getHIcon()));
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                cmdHandler.runCommand();
            }

        };
        // super.setAction bypasses this class's override, so the resource is not re-applied here;
        // setResource follows two lines down.
        super.setAction(action);
        // The enabled state is taken from canRunCommand once, at construction.
        setEnabled(cmdHandler.canRunCommand());
        setResource(cmd.getResource());
        // m_cmd stays null on this path, so setResource uses the resource description; the
        // anonymous action does not implement iRequiresTcl, so m_requiresTcl stays true.
        _installListeners();
    }

    public HMenuItem(CommandName cmd, BaseTab tab, Icon icon) {
        this(cmd, tab);
        setIcon(icon);
    }

    /**
     * create new HMenuItem with overridden text
     *
     */
    public HMenuItem(String caption, CommandName cmd, Icon icon) {
        // Icon choice: with a null icon the command's HIcon menu icon is used, and if the command
        // has none, null goes on and the private constructor substitutes the dummy icon; a given
        // icon is passed through unchanged.
        this(caption, icon == null ? _getIcon(cmd.getHIcon()) : _getIcon(icon), cmd.getResource());
        // This replaces the caption-based name; a command key K yields the name K_menu.
        setName(cmd.getKey() + "_menu");
        m_cmd = cmd;
        if (HShortcutManager.hasShortcutManager()) {
            setAccelerator(HShortcutManager.sharedInstance().getAccelerator(m_cmd.getKey()));
        }
        // The chained constructor already called setResource while m_cmd was null; calling it
        // again now that m_cmd is set replaces the tooltip with the command's detailed tooltip.
        setResource(cmd.getResource());
    }

    /**
     * Constructor that initializes the icon and sets the resource from the
     * given HIcon.
     */
    public HMenuItem(String caption, HIcon hicon, HResource r) {
    this(caption, _getIcon(hicon), r);
    }

    /**
     * create new menu item
     */
    public HMenuItem(String caption, HResource r) {
        this(caption, (HIcon) null, r);
    }

    /**
     * create new menu item
     */
    public HMenuItem(String caption, HResource r, HMenu parentMenu) {
        this(caption, r, parentMenu, null);
    }

    /**
     * create new menu item
     */
    public HMenuItem(String caption, HResource r, HMenu parentMenu, ActionListener al) {
        // The item is fully built before it is added to the parent or gets the listener.
        this(caption, (HIcon) null, r);

        if (parentMenu != null) {
            parentMenu.add(this);
        }

        if (al != null) {
            addActionListener(al);
        }
    }


    /**
     * Constructor that initializes the icon and sets the resource.
     *
     * @param caption The text that is displayed for the menu item
     * @param icon    Icon to be displayed; the dummy icon is used if null.
     * @param r       contains resource information
     */
    private HMenuItem(String caption, Icon icon, HResource r) {
        super(caption);

        if (icon == null) {
            // A null icon becomes the large dummy icon, so the icon is normally non-null from here
            // on.
            icon = _getIcon(icon);
        }

        if (icon != null) {
            setIcon(icon);
        }

        // The name is set before setResource, so the resource's enum name is only a fallback.
        setName(caption);
        _installListeners();
        setResource(r);
    }

//-------------------------------------------------------------------
//-- Init

    private void _installListeners() {
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                for (MouseAdapter ms : ms_menuMouseListeners) {
                    ms.mouseEntered(e);
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                for (MouseAdapter ms : ms_menuMouseListeners) {
                    ms.mouseExited(e);
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                if (m_isShowWaitCursorDuringActionEvent) {
                    Cursor prevCursor = getCursor();
                    // If the wait cursor is already showing, the saved default is kept, so a
                    // second press cannot store the wait cursor as the one to restore.
                    if (prevCursor != SwingUtils.WAIT_CURSOR) {
                        m_defaultCursor = prevCursor;
                        setCursor(SwingUtils.WAIT_CURSOR);
                    }
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // a release off the item fires no action event, so the cursor is reset here too
                if (m_isShowWaitCursorDuringActionEvent) {
                    SwingUtilities.invokeLater(() -> setCursor(m_defaultCursor));
                }
            }
        });

        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (m_isShowWaitCursorDuringActionEvent) {
                    // The restore is queued, so the wait cursor stays visible while
                    // processActionPerformed runs in this same event.
                    SwingUtilities.invokeLater(() -> setCursor(m_defaultCursor));
                }
                processActionPerformed(e);
            }
        });

        // Only the action present at this moment counts; a later setAction does not update
        // m_requiresTcl.
        if (getAction() instanceof iRequiresTcl) {
            m_requiresTcl = ((iRequiresTcl) getAction()).requiresTcl();
        }

        HSTRUtils.registerComponent(this);
    }

    public CommandName getCommandName() {
        return m_cmd;
    }

    public String getDescriptionOverride() {
        return m_descriptionOverride;
    }

    public String getOneTrueText() {
        return m_oneTrueText;
    }

    /**
     * Get the resource for this class.
     *
     * @return the resource
     */
    @Override
    public HResource getResource() {
        return m_resource;
    }

    @Override
    public String getRobotCommand() {
        return (!m_isRecordable) ? null : HRobotUtils.generateSelectMenuItemCommand(this);
    }

    /**
     * Returns a tooltip position to the bottom right of the mouse.
     */
    @Override
    public Point getToolTipLocation(MouseEvent event) {

        // Returning null makes Swing use its default tooltip placement.
        String toolTip = getToolTipText(event);

        if (toolTip == null) {
            return null;
        }

        int x = event.getX();
        int y = event.getY();

        // A mouse at (4, 6) gives the tooltip location (14, 21).
        return new Point(x + 10, y + 15);

    }


    public Object getUserObject() {
        return m_userObject;
    }

    @Override
    public void initSTRComponentListener(final Runnable r) {
        // A press records the event and runs r. A release runs r only if no press was seen on this
        // item first, for example when the press began elsewhere. Either way the release clears
        // the event, so each press-release pair runs r once.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                m_lastStrMouseEvent = e;

                r.run();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (m_lastStrMouseEvent == null) {
                    r.run();
                }

                m_lastStrMouseEvent = null;
            }
        });
    }

    @Override
    public boolean isEnabled() {
        // With a long task running and m_requiresTcl true this returns false whatever super says;
        // with m_requiresTcl false it returns super's value.
        return (!m_requiresTcl || !HSystem.isLongTaskRunning()) && super.isEnabled();
    }

    public void processActionPerformed(ActionEvent e) {} // for subclasses to override

    @Override
    public boolean requiresTcl() {
        return m_requiresTcl;
    }

    @Override
    public void setAction(Action a) {
        super.setAction(a);

        /* Be sure to set the tool tip if using a resource for an
         * action.
         */
        // setup the tool tip display.
        if (m_resource != null && m_cmd == null) {
            setResource(m_resource);
        }

    }

    public void setCommandName(CommandName cmd) {
        m_cmd = cmd;
        setText(cmd.getCaption());
        setName(cmd.getCaption());
        setResource(cmd.getResource());
    }

    public void setDescriptionOverride(String descriptionOverride) {
        m_descriptionOverride = descriptionOverride;
    }

    @Override
    public void setModel(final ButtonModel newModel) {
        // A new DefaultButtonModel is installed in place of the one given. Its isEnabled applies
        // the same long-task rule as isEnabled above, so code that queries the model sees the same
        // state as the item.
        super.setModel(new DefaultButtonModel() {
            @Override
            public boolean isEnabled() {
                return (!m_requiresTcl || !HSystem.isLongTaskRunning()) && super.isEnabled();
            }
        });
    }

    public void setRecordable(boolean isRecordable) {
        m_isRecordable = isRecordable;
        // A non-recordable item also stops requiring Tcl, so it stays enabled during long tasks;
        // setting recordable back to true does not restore the requirement.
        if (!isRecordable) {
            setRequiresTcl(false);
        }
    }

    @Override
    public void setRequiresTcl(boolean requiresTcl) {
        m_requiresTcl = requiresTcl;
    }

    public void setResource(HResource r) {

        m_resource = r;

        if (m_resource != null) {
            // use the command's detailed tooltip if there is a command
            setToolTipText(m_cmd != null
                           ? m_cmd.getDetailedToolTip()
                           : m_resource.getDescription());
            // Only when Strings.isValid rejects the current name does the resource's enum name
            // replace it.
            if (!Strings.isValid(getName())) {
                setName(r.getEnumName());
            }
        }

    }

// Sets whether to show a wait cursor after this item is pressed.
// The previous cursor is restored using SwingUtilities.invokeLater after the action event.
    public void setShowWaitCursorDuringActionEvent(boolean isShowWaitCursorDuringActionEvent) {
        m_isShowWaitCursorDuringActionEvent = isShowWaitCursorDuringActionEvent;
    }

    @Override
    public void setText(String text) {
        m_oneTrueText = text; // store original text
        super.setText(text);
    }

    public void setText(String text, HResource resource) {
        setText(text);
        if (resource != null) {
            setResource(resource);
        }
    }

    @Override
    public void setToolTipText(String tip) {
        // Command-key mode wins over the tooltip preferences, so the key shows even when tooltips
        // are otherwise off.
        if (HSystem.hasEnvUtils() && ParamMgr.isShowCommandKeys() && m_cmd != null) {
            tip = m_cmd.getKey();
            super.setToolTipText(tip);
        } else {
            if (HSystem.isShowI18n() || UserPreferences.sharedInstance().isShowMenuItemTooltip()) {
                // The long description is skipped when a command is set, keeping the command's
                // detailed tooltip passed in by setResource.
                if (getAction() != null && getAction().getValue(Action.LONG_DESCRIPTION) != null && m_cmd == null) {
                    tip = HToolTipUtils.generateDetailedToolTipText(getAction());
                } else if (tip == null && m_resource != null) {
                    tip = m_resource.getDescription();
                }
                super.setToolTipText(HToolTipUtils.processToolTipText(tip, getText(), m_resource));
            } else {
                super.setToolTipText(null);
            }
        }
    }

    public void setUserObject(Object userObject) {
        m_userObject = userObject;
    }

    /**
     * ONLY call this after setText has been called because this can potentially change the label
     */
    public void truncateFilePath() {
        // Only text that Strings.isFilePath accepts is shortened; super.setText is used so
        // m_oneTrueText keeps the full path, and each call starts again from it.
        if (!Strings.isFilePath(m_oneTrueText, true)) {
            return;
        }
        super.setText(Strings.truncateFromFront(m_oneTrueText, 150, true));
    }

//-------------------------------------------------------------------
//-- MouseListener

    public static void addMenuMouseListener(MouseAdapter ms) {
        ms_menuMouseListeners.add(ms);
    }

    public static void removeMenuMouseListener(MouseAdapter ms) {
        ms_menuMouseListeners.remove(ms);
    }

    private static Icon _getIcon(HIcon hicon) {
        // A null HIcon gives a null Icon, which the private constructor later replaces with the
        // dummy icon.
        return hicon == null ? null : hicon.getMenuIcon();
    }

    /**
     * @return the dummy icon if this icon is null, otherwise the icon itself.
     */
    private static Icon _getIcon(Icon icon) {
        // The dummy icon is requested at the large size.
        return icon == null
               ? HIcon.getDummyIcon(HIcon.getLargeSize())
               : icon;
    }

    @Override
    public void fromGenericGuiProtobufMessage(HGenericGui.GenericMenuItem.Builder message) {
        //nothing
    }

    @Override
    public HGenericGui.GenericMenuItem.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
        return HGenericMenuBuilderUtils.createMenuItem(ownerUid, ownerHashCode, this, false);
    }
}
