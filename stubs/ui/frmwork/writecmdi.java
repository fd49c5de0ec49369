package ui.frmwork;

import ui.cmd.CommandsProcessor;
import ui.frmwork.cmd.CommandFailedException;

/*
 * Stand-in for the engine's JNI module "writecmdi": write commands, run as Tcl through the program's command path
 * (CommandsProcessor, which shows each command it runs), to the engine stand-in.
 */
public class writecmdi
{
    /** Writes the open design to a checkpoint file; a failed write throws. */
    public static void WriteHelper_writeCheckpoint(String fileName) throws CommandFailedException
    {
        CommandsProcessor.sharedInstance().execCommand("write_checkpoint -force {" + fileName + "}");
    }
}
