package ui.cmd;

import java.util.ArrayList;
import java.util.List;

import javax.swing.KeyStroke;

import ui.data.common.collection.StringList;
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
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        proc.execDontEchoTclCommand("get_gui_custom_commands");
        for (String name : StringList.parse(proc.getResult()))
        {
            String o = " [get_gui_custom_commands " + TclArgs.quote(name) + "]";
            String menuName = property("MENU_NAME", o);
            String mnemonic = property("MNEMONIC", o);
            out.add(new CustomCommand(name, menuName.isEmpty() ? name : menuName, property("COMMAND", o), property("DESCRIPTION", o), property("ICON_FILE", o),
                mnemonic.isEmpty() ? 0 : mnemonic.charAt(0), property("SHORTCUT", o), property("ENABLE_DISABLE", o)));
        }
        return out;
    }

    /** A property of the engine object, read through Tcl. */
    private static String property(String name, String object)
    {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        proc.execDontEchoTclCommand("get_property " + name + object);
        return proc.getResult();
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
