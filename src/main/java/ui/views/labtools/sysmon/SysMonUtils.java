package ui.views.labtools.sysmon;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.labtools.sysmon.HardwareSysMon;
import ui.menu.HMenu;

/**
 * Helpers of the system monitor views.
 */
public final class SysMonUtils
{
    /** The JTAG scan rates in milliseconds in the order of the scan rate menu; 0 is manual. */
    private static final int[] SCAN_RATES_MS = { 1000, 5000, 10000, 30000, 60000, 0 };

    private SysMonUtils()
    {
    }

    /** Selects the menu item of the monitor's scan rate (REFRESH_RATE_MS property, 1 s where unset). */
    public static void setJtagMenuSelection(HardwareSysMon sysMon, HMenu menu)
    {
        int rate = 1000;
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        if (proc.execDontEchoTclCommand("get_property REFRESH_RATE_MS [get_hw_sysmons " + TclArgs.quote(sysMon.getName()) + "]") == 0)
            try { rate = Integer.parseInt(proc.getResult().trim()); } catch (NumberFormatException ex) { }
        for (int i = 0; i < SCAN_RATES_MS.length && i < menu.getItemCount(); i++)
        {
            if (SCAN_RATES_MS[i] == rate)
            {
                menu.getItem(i).setSelected(true);
                return;
            }
        }
        menu.getItem(0).setSelected(true);
    }
}
