package ui.cmd;

import java.util.ArrayList;
import java.util.List;

import javax.swing.KeyStroke;

import ui.data.common.HostEngine;
import ui.frmwork.cmd.custom.CustomCommand;
import ui.frmwork.shortcut.HShortcutManager;
import ui.views.BaseTab;

/**
 * The user's custom commands (the custom buttons and menu items): the engine's
 * "gui_custom_command" objects (made by create_gui_custom_command), each running its Tcl text
 * through the commands processor.
 */
public class CustomCommandsMgr
{
    private static CustomCommandsMgr ms_sharedInstance;

    private CustomCommandsMgr()
    {
    }

    public static synchronized CustomCommandsMgr sharedInstance()
    {
        if (ms_sharedInstance == null) ms_sharedInstance = new CustomCommandsMgr();
        return ms_sharedInstance;
    }

    /** The user's custom commands, in the order they were defined. */
    public List<CustomCommand> getCustomCommands()
    {
        List<CustomCommand> out = new ArrayList<CustomCommand>();
        for (HostEngine.Obj o : HostEngine.all("gui_custom_command"))
        {
            String menuName = o.str("MENU_NAME").isEmpty() ? o.name : o.str("MENU_NAME");
            String mnemonic = o.str("MNEMONIC");
            out.add(new CustomCommand(o.name, menuName, o.str("COMMAND"), o.str("DESCRIPTION"), o.str("ICON_FILE"),
                mnemonic.isEmpty() ? 0 : mnemonic.charAt(0), o.str("SHORTCUT"), o.str("ENABLE_DISABLE")));
        }
        return out;
    }

    /**
     * The shortcut of the custom command shown under the display name has changed: the command
     * takes it, so that its other buttons show the same one.
     */
    public static void updateDelegateShortcuts(String displayName)
    {
        KeyStroke ks = HShortcutManager.sharedInstance().getAccelerator(displayName);
        for (CustomCommand cmd : sharedInstance().getCustomCommands())
        {
            if (!cmd.getDisplayName().equals(displayName)) continue;
            String shortcut = ks == null ? "" : ks.toString().replace("pressed ", "");
            CommandsProcessor.sharedInstance().execDontEchoTclCommand("set_property SHORTCUT " + TclArgs.quote(shortcut)
                + " [get_gui_custom_commands " + TclArgs.quote(cmd.getKey()) + "]");
        }
    }

    /** Runs the Tcl command of a custom command; returns 0 on success. */
    public int runCustomButton(CustomCommand cmd, BaseTab tab)
    {
        if (cmd == null || cmd.getTclCommand() == null || cmd.getTclCommand().trim().isEmpty()) return 0;
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        proc.setSource(tab);
        try
        {
            return proc.execTclCommand(cmd.getTclCommand());
        }
        finally
        {
            proc.setSource(null);
        }
    }
}
