package ui.frmwork;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "runcmdi": the functions the Java side calls, answering from
 * the state that earlier commands set on each engine object (ui.data.common.HostEngine).
 */
public class runcmdi
{
    public static String HTCRunCommands_getCompilationLogFile(long cPtr, String a1)
    {
        // the compile log that the simulation set's last launch_simulation wrote
        return HostEngine.prop(cPtr, "COMPILE_LOG");
    }
}
