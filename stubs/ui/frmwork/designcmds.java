package ui.frmwork;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "designcmds": design commands, answering from the engine objects the Tcl commands made.
 */
public class designcmds
{
    /** An elaborated design can open once the source set holds sources or names a top module. */
    public static boolean HTCDesignCommands_canOpenElabDesign(long srcSetPtr)
    {
        HostEngine.Obj set = HostEngine.obj(srcSetPtr);
        return set != null && (!set.children.isEmpty() || !set.str("TOP").isEmpty());
    }
}
