package ui.menu;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButtonMenuItem;

import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.RDICommands;
import ui.frmwork.resource.HResource;
import ui.views.BaseTab;

/**
 * Popup menu items of the hardware views: refresh, and the system monitor's JTAG scan rate and
 * tracker time (each a menu of choices, one of them selected).
 */
public class LabtoolsMenu extends PABaseMenu
{
    public LabtoolsMenu(BaseTab tab)
    {
        super(tab);
    }

    public HMenuItem getRefreshSysMon()
    {
        return createMenuItem(RDICommands.REFRESH);
    }

    /** @return the scan rates 1s, 5s, 10s, 30s, 1m and manual, in that order */
    public HMenu getJtagScanRateMenu()
    {
        return createChoiceMenu("JTAG Scan Rate", PACommandNames.SET_1S_JTAG_SCAN_RATE,
                PACommandNames.SET_5S_JTAG_SCAN_RATE, PACommandNames.SET_10S_JTAG_SCAN_RATE,
                PACommandNames.SET_30S_JTAG_SCAN_RATE, PACommandNames.SET_1M_JTAG_SCAN_RATE,
                PACommandNames.SET_MANUAL_JTAG_SCAN);
    }

    /** @return the tracker times 1m, 5m, 10m and 20m, in that order */
    public HMenu getTrackerTimeMenu()
    {
        return createChoiceMenu("Tracker Time", PACommandNames.SET_1M_TRACKER_TIME,
                PACommandNames.SET_5M_TRACKER_TIME, PACommandNames.SET_10M_TRACKER_TIME,
                PACommandNames.SET_20M_TRACKER_TIME);
    }

    private HMenu createChoiceMenu(String caption, CommandName... cmds)
    {
        HMenu menu = new HMenu(caption, (HResource) null);
        ButtonGroup group = new ButtonGroup();
        for (CommandName cmd : cmds)
        {
            JRadioButtonMenuItem item = new JRadioButtonMenuItem(cmd.getCaption());
            item.setName(cmd.getKey() + "_menu");
            CommandHandler handler = m_tab == null ? null : m_tab.findCommand(cmd);
            item.setEnabled(handler != null && handler.canRunCommand());
            if (handler != null) item.addActionListener(e -> handler.runCommand());
            group.add(item);
            menu.add(item);
        }
        return menu;
    }
}
