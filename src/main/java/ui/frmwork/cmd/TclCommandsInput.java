package ui.frmwork.cmd;

import java.util.Arrays;

import ui.cmd.CommandsProcessor;

/**
 * The Tcl commands the engine knows, for the editors' keyword lists.
 */
public final class TclCommandsInput
{
    private TclCommandsInput()
    {
    }

    /**
     * @return the names of the engine's Tcl commands that start with the prefix, sorted, or null
     *         when the engine can't tell
     */
    public static String[] getCommandList(String prefix)
    {
        CommandsProcessor cmdProc = CommandsProcessor.sharedInstance();
        String pattern = (prefix == null ? "" : prefix.replaceAll("([\\\\\\[\\]*?{}])", "\\\\$1")) + "*";
        if (cmdProc.execDontEchoTclCommand("info commands {" + pattern + "}") != 0) return null;
        String result = cmdProc.getResult();
        if (result == null || result.trim().isEmpty()) return new String[0];
        String[] names = result.trim().split("\\s+");
        Arrays.sort(names);
        return names;
    }
}
