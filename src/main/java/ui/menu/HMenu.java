/*
 * A Swing menu that binds itself to a resource, passes mouse enter and exit events to listeners
 * shared by every instance, and reports its selection and dismissal to the STR recording
 * framework. Construction names the menu after its caption and applies the resource, which sets
 * the tooltip and falls back to the resource's enum name for the name. It then installs the
 * forwarding listener and registers with HSTRUtils. initSTRComponentListener sets m_isMenuSelected
 * once a selection has been handled, and getRobotCommand reads that flag to choose between a
 * select command and a dismiss command. Tooltips appear only when i18n display or the menu-tooltip
 * preference is on.
 */
package ui.menu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericMenuBuilderUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.HToolTipUtils;

public class HMenu extends JMenu implements iResourceComponent, iSTRComponent,
        GenericGuiProtobufComponent<HGenericGui.GenericMenu.Builder> {
    /**
     * When false, getRobotCommand returns null whatever the selection state.
     */
    private boolean m_isRecordable = true;
    private HResource m_resource;
    /**
     * Set true inside the queued selection task and cleared on deselection; it both gates the
     * deselection runnable and chooses the robot command.
     */
    private boolean m_isMenuSelected;


    public HMenu(String caption, HResource r) {
        super(caption);
        // The name is set before setResource, so the resource's enum name is used only when
        // Strings.isValid rejects the caption.
        setName(caption);
        setResource(r);

        _installListeners();
    }

    public HMenu(String caption, HResource r, HMenuItem... mis) {
        this(caption, r);

        for (HMenuItem mi : mis) {
            add(mi);
        }
    }

    public void add(HMenuItem... mis) {
        for (HMenuItem mi : mis) {
            add(mi);
        }
    }

    public void add(ArrayList<HMenuItem> mis) {
        for (HMenuItem mi : mis) {
            add(mi);
        }
    }

    private void _installListeners() {
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                // The list is static, so a listener added through addMenuMouseListener receives
                // events from every HMenu, including menus built before it was added.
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
        });

        HSTRUtils.registerComponent(this);
    }

    @Override
    public void setToolTipText(String tip) {
        if (HSystem.isShowI18n() || UserPreferences.sharedInstance().isShowMenuItemTooltip()) {
            // An action's long description takes priority over the passed tip; the resource
            // description is used only when the tip is null.
            if(getAction()!=null && getAction().getValue("LongDescription")!=null) {
                tip = HToolTipUtils.generateDetailedToolTipText(getAction());
            } else if (tip == null && m_resource != null) {
                tip = m_resource.getDescription();
            }
            super.setToolTipText(HToolTipUtils.processToolTipText(tip, getText(), m_resource));
        } else {
            super.setToolTipText(null);
        }
    }

//-------------------------------------------------------------------
//-- MouseListener

    private static ArrayList<MouseAdapter> ms_menuMouseListeners = new ArrayList<>();

    public static void addMenuMouseListener(MouseAdapter ms) {
        ms_menuMouseListeners.add(ms);
    }

    public static void removeMenuMouseListener(MouseAdapter ms) {
        ms_menuMouseListeners.remove(ms);
    }

//-------------------------------------------------------------------
//-- iResourceComponent

    /**
     * Sets the resource for this class. If there is a resource, also sets the
     * tool tip text from its description.
     *
     * @param r contains the resource
     */
    public void setResource(HResource r) {

        m_resource = r;

        if (m_resource != null) {
            setToolTipText(r.getDescription());

            if (!Strings.isValid(getName())) {
                setName(r.getEnumName());
            }
        }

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


    //-------------------------------------------------------------------
    //-- iStrComponent

    @Override
    public void initSTRComponentListener(Runnable r) {
        addMenuListener(new MenuListener() {
            @Override
            public void menuSelected(MenuEvent e) {
                // The flag is set on a later event-queue turn, so a deselection that arrives
                // before this task runs is ignored by the guard in menuDeselected.
                SwingUtilities.invokeLater(() -> {
                    m_isMenuSelected = true;
                    HSTRUtils.processSTREvent(r, false);
                });
            }

            @Override
            public void menuDeselected(MenuEvent e) {
                // A deselection with no handled selection before it is skipped, so r runs at most
                // once for each selection.
                if (!m_isMenuSelected) {
                    return;
                }
                m_isMenuSelected = false;

                // Menus whose parent is a popup menu, such as a submenu, do not run r on
                // deselection.
                if (!(getParent() instanceof JPopupMenu)) {
                    r.run();
                }
            }

            @Override
            public void menuCanceled(MenuEvent e) {
            }
        });
    }

    @Override
    public String getRobotCommand() {
        if (!m_isRecordable) {
            return null;
        }
        // While processSTREvent runs the flag is true, and it is cleared before r runs on
        // deselection, so these two moments produce a select command and a dismiss command.
        if (m_isMenuSelected) {
            return HRobotUtils.generateSelectMenuCommand(this);
        }
        return HRobotUtils.generateDismissMenu(this);
    }

    public void setRecordable(boolean isRecordable) {
        m_isRecordable = isRecordable;
    }

    @Override
    public void fromGenericGuiProtobufMessage(HGenericGui.GenericMenu.Builder message) {
        //nothing
    }

    @Override
    public HGenericGui.GenericMenu.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
        return HGenericMenuBuilderUtils.createMenu(ownerUid, ownerHashCode, this, false);
    }
}
