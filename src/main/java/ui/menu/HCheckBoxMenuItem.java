package ui.menu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JCheckBoxMenuItem;

import ui.frmwork.UserPreferences;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.utils.HSystem;
import ui.utils.swing.HToolTipUtils;

/**
 * Check box menu item of a command: caption, icon and resource come from the command; mouse enter
 * and exit go to the listeners shared by every HCheckBoxMenuItem, and a toggle is recorded by the
 * script recorder.
 */
public class HCheckBoxMenuItem extends JCheckBoxMenuItem implements iResourceComponent, iSTRComponent
{
    private static final ArrayList<MouseAdapter> ms_menuMouseListeners = new ArrayList<>();

    private final CommandName m_cmd;
    private HResource m_resource;
    /** Never set for check box items; kept so they answer like HMenuItem. */
    private String m_descriptionOverride;

    public HCheckBoxMenuItem(CommandName cmd, boolean selected)
    {
        super(cmd.getCaption(), cmd.getHIcon() == null ? null : cmd.getHIcon().getMenuIcon(), selected);
        m_cmd = cmd;
        setName(cmd.getKey() + "_menu");
        m_resource = cmd.getResource();
        setToolTipText(null);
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

    public CommandName getCommandName()
    {
        return m_cmd;
    }

    @Override
    public HResource getResource()
    {
        return m_resource;
    }

    /** @return the description shown instead of the command's, or null */
    public String getM_descriptionOverride()
    {
        return m_descriptionOverride;
    }

    @Override
    public void setToolTipText(String tip)
    {
        // Like HMenuItem: tooltips only in i18n mode or when the user asks for them.
        if (m_cmd != null && (HSystem.isShowI18n() || UserPreferences.sharedInstance().isShowMenuItemTooltip()))
        {
            super.setToolTipText(HToolTipUtils.processToolTipText(tip == null ? m_cmd.getDetailedToolTip() : tip,
                    getText(), m_resource));
        }
        else
        {
            super.setToolTipText(null);
        }
    }

    @Override
    public void initSTRComponentListener(Runnable r)
    {
        addActionListener(e -> HSTRUtils.processSTREvent(r, false));
    }

    @Override
    public String getRobotCommand()
    {
        return HRobotUtils.generateSelectMenuItemCommand(this);
    }

    public static void addMenuMouseListener(MouseAdapter ms)
    {
        ms_menuMouseListeners.add(ms);
    }

    public static void removeMenuMouseListener(MouseAdapter ms)
    {
        ms_menuMouseListeners.remove(ms);
    }
}
