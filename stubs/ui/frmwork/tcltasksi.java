package ui.frmwork;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "tcltasksi": the engine's Tcl tasks.
 */
public class tcltasksi
{
    /** The name of a task object ("" where the handle holds none). */
    public static String get_task_name(long taskPtr)
    {
        HostEngine.Obj task = HostEngine.obj(taskPtr);
        return task == null ? "" : task.name;
    }
}
