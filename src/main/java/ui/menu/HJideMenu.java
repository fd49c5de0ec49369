/*
 * A JIDE menu that carries an HResource used for its tooltip and, as a fallback, its name. The
 * constructor sets the resource before the tooltip, attaches one mouse adapter that passes enter
 * and exit to a static list shared by every HJideMenu, and registers the menu with the script
 * recorder. Tooltips appear only in i18n mode or when the user preference asks for them. Recording
 * hooks into the menu being selected.
 */
package ui.menu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import com.jidesoft.swing.JideMenu;

import ui.frmwork.UserPreferences;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.HToolTipUtils;

/**
 * JIDE menu (its items can be filled when it opens) that carries an HResource for its tooltip and
 * name, forwards mouse enter and exit to the listeners shared by every HJideMenu, and is recorded
 * by the script recorder.
 */
public class HJideMenu extends JideMenu implements iResourceComponent, iSTRComponent
{
    /**
     * Static and shared by every instance; it is read at event time, so a listener added later
     * also reaches menus built earlier.
     */
    private static final ArrayList<MouseAdapter> ms_menuMouseListeners = new ArrayList<>();

    private HResource m_resource;

    public HJideMenu(CommandName cmd)
    {
        this(cmd.getCaption(), cmd.getResource());
    }

    public HJideMenu(String caption, HResource r)
    {
        super(caption);
        setName(caption);
        m_resource = r;
        // m_resource must be set first, because the overridden setToolTipText below passes it to
        // the tooltip processing.
        setToolTipText(r == null ? null : r.getDescription());
        // When the caption does not pass Strings.isValid, the resource's enum name becomes the
        // component name.
        if (r != null && !Strings.isValid(getName())) setName(r.getEnumName());
        addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseEntered(MouseEvent e)
            {
                for (MouseAdapter ms : ms_menuMouseListeners)
                {
                    ms.mouseEntered(e);
                }
            }

            @Override
            public void mouseExited(MouseEvent e)
            {
                for (MouseAdapter ms : ms_menuMouseListeners)
                {
                    ms.mouseExited(e);
                }
            }
        });
        HSTRUtils.registerComponent(this);
    }

    @Override
    public HResource getResource()
    {
        return m_resource;
    }

    @Override
    public void setToolTipText(String tip)
    {
        // When neither condition holds, the tooltip is cleared whatever tip is passed.
        if (HSystem.isShowI18n() || UserPreferences.sharedInstance().isShowMenuItemTooltip())
        {
            super.setToolTipText(HToolTipUtils.processToolTipText(tip, getText(), m_resource));
        }
        else
        {
            super.setToolTipText(null);
        }
    }

    @Override
    public void initSTRComponentListener(Runnable r)
    {
        addMenuListener(new javax.swing.event.MenuListener()
        {
            @Override
            public void menuSelected(javax.swing.event.MenuEvent e)
            {
                // Recorded when the menu is selected (opened); deselect and cancel record nothing.
                HSTRUtils.processSTREvent(r, false);
            }

            @Override
            public void menuDeselected(javax.swing.event.MenuEvent e)
            {
            }

            @Override
            public void menuCanceled(javax.swing.event.MenuEvent e)
            {
            }
        });
    }

    @Override
    public String getRobotCommand()
    {
        // Uses the menu variant of the robot command rather than the menu item one.
        return HRobotUtils.generateSelectMenuCommand(this);
    }

    /**
     * The listener applies to every HJideMenu, existing and future.
     */
    public static void addMenuMouseListener(MouseAdapter ms)
    {
        ms_menuMouseListeners.add(ms);
    }

    public static void removeMenuMouseListener(MouseAdapter ms)
    {
        ms_menuMouseListeners.remove(ms);
    }
}
