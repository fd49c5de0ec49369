package ui.frmwork;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "writecmdi": write commands, run as Tcl in the engine stand-in.
 */
public class writecmdi
{
    /** Writes the open design to a checkpoint file. */
    public static void WriteHelper_writeCheckpoint(String fileName)
    {
        HostEngine.eval("write_checkpoint -force {" + fileName + "}");
    }
}
