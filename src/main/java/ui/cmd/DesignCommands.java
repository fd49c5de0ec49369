package ui.cmd;

import java.io.File;
import java.util.Collection;
import java.util.List;

import ui.data.DesignLifetimeMgr;
import ui.data.Floorplan;
import ui.data.common.collection.StringVector;
import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.data.device.config.ConfigMode;
import ui.project.Design;
import ui.project.Project;

/**
 * Tcl commands on the sources and designs of a project, run through the commands processor.
 * Each returns the Tcl return code unless it says otherwise.
 */
public class DesignCommands
{
    private DesignCommands()
    {
    }

    private static String paths(Collection<?> files)
    {
        StringBuilder sb = new StringBuilder("[list");
        for (Object f : files)
        {
            String p = f instanceof SrcFile ? ((SrcFile) f).getFullPath() : f instanceof File ? ((File) f).getAbsolutePath() : String.valueOf(f);
            sb.append(' ').append(TclArgs.quote(p));
        }
        return sb.append(']').toString();
    }

    private static String fileset(FileSet fs)
    {
        return fs == null ? "" : " -fileset " + TclArgs.quote(fs.getName());
    }

    private static void current(Project project)
    {
        if (project != null) ProjectCommands.setCurrentProject(project);
    }

    /** Adds files to the project's design sources. */
    public static int addDesignSources(Project project, List<File> files)
    {
        current(project);
        return TclArgs.exec("add_files -norecurse " + paths(files));
    }

    /** Adds files to a file set, copied into the project (imported) where asked. */
    public static int addSource(Project project, FileSet fs, List<File> files, boolean importFiles, boolean recurse)
    {
        current(project);
        return TclArgs.exec((importFiles ? "import_files" : "add_files") + (recurse ? "" : " -norecurse") + fileset(fs) + " " + paths(files));
    }

    /** Copies files into the project's file set. */
    public static int importSource(Project project, FileSet fs, Collection<File> files, boolean recurse)
    {
        current(project);
        return TclArgs.exec("import_files" + (recurse ? "" : " -norecurse") + fileset(fs) + " " + paths(files));
    }

    /** Copies again the imported files from where they were imported from (forced where asked). */
    public static int reimportFiles(Project project, List<SrcFile> files, boolean force)
    {
        current(project);
        return TclArgs.exec("import_files" + (force ? " -force" : "") + " " + paths(files));
    }

    public static int moveSources(Project project, List<SrcFile> files, FileSet target)
    {
        current(project);
        return TclArgs.exec("move_files" + fileset(target) + " " + paths(files));
    }

    /** Limits constraints files to the cells of a module (an empty ref clears it). */
    public static int setScopedToRef(Project project, List<SrcFile> files, String ref)
    {
        current(project);
        return TclArgs.exec("set_property SCOPED_TO_REF " + TclArgs.quote(ref) + " [get_files " + paths(files) + "]");
    }

    /** Limits constraints files to cells (an empty list clears it). */
    public static int setScopedToCells(Project project, List<SrcFile> files, List<String> cells)
    {
        current(project);
        return TclArgs.exec("set_property SCOPED_TO_CELLS " + TclArgs.list(cells) + " [get_files " + paths(files) + "]");
    }

    public static int createSimSet(Project project, String name)
    {
        current(project);
        return TclArgs.exec("create_fileset -simset " + TclArgs.quote(name));
    }

    /** Makes the simulation set take its design sources from the project's sources (or not). */
    public static int setFileSetSourceSet(Project project, FileSet simSet, boolean useSources)
    {
        current(project);
        return TclArgs.exec("set_property SOURCE_SET " + (useSources ? "sources_1" : "{}") + " [get_filesets " + TclArgs.quote(simSet.getName()) + "]");
    }

    /** Writes an HDL wrapper of a block design or IP; returns the path of the wrapper ("" on failure). */
    public static String createTopHDL(Project project, SrcFile file)
    {
        current(project);
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        if (proc.execTclCommand("make_wrapper -files [get_files " + TclArgs.quote(file.getFullPath()) + "] -top") != 0) return "";
        String res = proc.getResult();
        if (!res.isEmpty()) return res;
        String name = file.getName().replaceFirst("\\.[^.]*$", "");
        String ext = project.getTargetLanguage().equalsIgnoreCase("VHDL") ? ".vhd" : ".v";
        return new File(file.getFile().getParentFile(), "hdl" + File.separator + name + "_wrapper" + ext).getPath();
    }

    /** Writes an HDL wrapper in the language and adds it to the project (importing it where asked). */
    public static int createTopHdlV3(Project project, SrcFile file, String language, boolean importFile)
    {
        current(project);
        return TclArgs.exec("make_wrapper -files [get_files " + TclArgs.quote(file.getFullPath()) + "] -top -language " + TclArgs.quote(language)
            + (importFile ? " -import" : " -add"));
    }

    /** Shows the instantiation template of an IP or a block design. */
    public static int viewInstTemplate(Project project, SrcFile file)
    {
        current(project);
        return TclArgs.exec("open_example_template -file [get_files " + TclArgs.quote(file.getFullPath()) + "]");
    }

    /** Runs the RTL linter on the project's sources; the messages go to the linter view. */
    public static int runRtlLinterV2(Project project, StringVector options)
    {
        current(project);
        StringBuilder cmd = new StringBuilder("synth_design -lint");
        for (String o : options) cmd.append(' ').append(TclArgs.quote(o));
        return TclArgs.exec(cmd.toString());
    }

    /** Closes a design; the objects kept for the open designs let go of theirs. */
    public static int closeDesign(Design design)
    {
        if (design == null) return 0;
        DesignLifetimeMgr.designClosing();
        CommandsProcessor.sharedInstance().execDontEchoTclCommand("current_design " + TclArgs.quote(design.getName()));
        return TclArgs.exec("close_design");
    }

    /** Sets the configuration mode of the device (null clears it). */
    public static int setConfigMode(Floorplan fp, ConfigMode mode)
    {
        if (fp != null) ui.sdc.SdcCommands.setCurrentDesign(fp);
        String value = mode == null ? "{}" : TclArgs.quote(mode.toString());
        return TclArgs.exec("set_property CONFIG_MODE " + value + " [current_design]");
    }
}
