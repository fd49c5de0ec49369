package ui.frmwork;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.SwingUtilities;

import ui.cmd.CommandsProcessor;
import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "tcltasksi": the engine's Tcl tasks, its Tcl interpreter that
 * runs the commands the Java side hands over (the engine stand-in's, HostEngine), and the engine's shell
 * on the terminal the program was started from.
 */
public class tcltasksi
{
    /** The name of a task object ("" where the handle holds none). */
    public static String get_task_name(long taskPtr)
    {
        HostEngine.Obj task = HostEngine.obj(taskPtr);
        return task == null ? "" : task.name;
    }

    /** Runs a Tcl command line; 0 on success, 1 on error (the message in get_result()). */
    public static int eval_command(String cmd)
    {
        return HostEngine.eval(cmd);
    }

    /** The result (or error message) of the last command. */
    public static String get_result()
    {
        return HostEngine.getResult();
    }

    /** Opens a group of commands that form one undo step. */
    public static void start_group()
    {
        HostEngine.eval("startgroup");
    }

    public static void end_group()
    {
        HostEngine.eval("endgroup");
    }

    /**
     * Starts the engine's shell: it reads Tcl commands from standard input, one a line, runs each through the
     * program's command path on the event thread, as the program's own commands run, and prints the result,
     * or the error on standard error. It shows each command that the program echoes (a menu's, a dialog's) in
     * the same way, the command before its result. At the end of the input the shell stops and the program goes
     * on. The lab hardware carries out the hardware commands typed into it before the hardware manager opens.
     */
    public static void start_shell()
    {
        ui.data.labtools.LabHardware.install();
        CommandsProcessor.sharedInstance().addEchoListener((command, result, failed) ->
        {
            System.out.println(command);
            print(result, failed);
        });
        Thread shell = new Thread(() ->
        {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            try
            {
                for (String line; (line = in.readLine()) != null; )
                {
                    final String command = line;
                    final int[] rc = new int[1];
                    final String[] result = new String[1];
                    try
                    {
                        SwingUtilities.invokeAndWait(() ->
                        {
                            CommandsProcessor proc = CommandsProcessor.sharedInstance();
                            // the line typed is on the terminal already
                            rc[0] = proc.execDontEchoTclCommand(command);
                            result[0] = proc.getResult();
                        });
                    }
                    catch (java.lang.reflect.InvocationTargetException e)
                    {
                        rc[0] = 1;
                        result[0] = "ERROR: " + e.getCause();
                    }
                    print(result[0], rc[0] != 0);
                }
            }
            catch (IOException | InterruptedException e)
            {
                System.err.println("ERROR: the shell stopped: " + e);
            }
        }, "Tcl shell");
        shell.setDaemon(true);
        shell.start();
    }

    /** Prints a command's result, or its error on standard error. */
    private static void print(String result, boolean failed)
    {
        if (failed) System.err.println(result);
        else if (!result.isEmpty()) System.out.println(result);
    }
}
