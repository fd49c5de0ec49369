package ui.frmwork;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "tcltasksi": the engine's Tcl tasks, and its Tcl interpreter that
 * runs the commands the Java side hands over (the engine stand-in's, HostEngine).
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
}
