package ui.cmd;

import java.io.File;

import ui.data.experiment.run.ExpRun;

/**
 * Where the bitstream and device image files of an implementation run are: the files the
 * write_bitstream / write_device_image step put in the run's directory, named by the run's top.
 */
public class DebugCommands
{
    private DebugCommands()
    {
    }

    /** The run's file with the suffix, or "" where it doesn't exist. */
    private static String runFile(ExpRun run, String suffix)
    {
        if (run == null) return "";
        String top = run.getTclAny().getProperty("TOP");
        File f = new File(run.getRunDir(), (top.isEmpty() ? run.getName() : top) + suffix);
        return f.exists() ? f.getAbsolutePath() : "";
    }

    public static String getBitstream(ExpRun run) { return runFile(run, ".bit"); }
    public static String getPDIFile(ExpRun run) { return runFile(run, ".pdi"); }
    /** The boot image of a segmented configuration. */
    public static String getBootPDIFile(ExpRun run) { return runFile(run, "_boot.pdi"); }
    /** The programmable logic image of a segmented configuration. */
    public static String getPLDPDIFile(ExpRun run) { return runFile(run, "_pld.pdi"); }
}
