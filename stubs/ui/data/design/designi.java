package ui.data.design;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "designi" (file sets, source files and the design sources
 * hierarchy): the functions the Java side calls, answering from the engine stand-in's objects
 * (ui.data.common.HostEngine): "fileset" objects, "file" objects named by their path (FILESET names
 * their set, PARENT_COMPOSITE_FILE the IP or block design they were generated for) and the current
 * "project" (SRCSET, SIMSET, IS_DESIGN_GRAPH_STALE).
 */
public class designi
{
    private static long file(String path) { return HostEngine.handleOf(HostEngine.find("file", path)); }
    private static long fileSet(String name) { return HostEngine.handleOf(HostEngine.find("fileset", name)); }

    /** A property of the current project, def where unset. */
    private static String projectProp(String key, String def)
    {
        HostEngine.Obj p = HostEngine.current("project");
        String v = p == null ? "" : p.str(key);
        return v.isEmpty() ? def : v;
    }

    // ---- DesignGraphNode ----
    public static String DesignGraphNode_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static long DesignGraphNode_getSrcFile(long cPtr) { return file(HostEngine.prop(cPtr, "FILE")); }

    /** The file of FILESET_FILE, else the node's own source file. */
    public static long DesignGraphNode_getFileSetSrcFile(long cPtr)
    {
        long f = file(HostEngine.prop(cPtr, "FILESET_FILE"));
        return f != 0 ? f : DesignGraphNode_getSrcFile(cPtr);
    }

    // ---- FileMgr ----
    public static String FileMgr_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static long[] FileMgr_getFileSets(long cPtr) { return HostEngine.handles(HostEngine.all("fileset")); }
    public static long[] FileMgr_getSrcFiles(long cPtr) { return HostEngine.handles(HostEngine.all("file")); }
    public static long FileMgr_findFileSet__SWIG_0(long cPtr, String name) { return fileSet(name); }

    /** The set the handle stands for, found again by its name; 0 where it's gone. */
    public static long FileMgr_findFileSet__SWIG_1(long cPtr, long fileSet)
    {
        HostEngine.Obj o = HostEngine.obj(fileSet);
        return o == null ? 0 : fileSet(o.name);
    }

    public static long FileMgr_getCurrSrcSet(long cPtr) { return fileSet(HostEngine.srcSet()); }
    public static long FileMgr_getCurrSimSet(long cPtr) { return fileSet(projectProp("SIMSET", "sim_1")); }

    public static boolean FileMgr_isStaleDesignGraph(long cPtr)
    {
        String v = projectProp("IS_DESIGN_GRAPH_STALE", "");
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** A simulation set name not yet taken: sim_1, sim_2... */
    public static String FileMgr_generateSimSetName(long cPtr)
    {
        int i = 1;
        while (HostEngine.find("fileset", "sim_" + i) != null) i++;
        return "sim_" + i;
    }

    public static long FileMgr_findSrcFile(long cPtr, String path) { return file(path); }

    // ---- FileSet ----
    public static String FileSet_getName(long cPtr) { return HostEngine.name(cPtr); }

    /** The files whose FILESET names the set, in the order they were added. */
    public static long[] FileSet_getSrcFiles(long cPtr)
    {
        List<HostEngine.Obj> out = new ArrayList<HostEngine.Obj>();
        String name = HostEngine.name(cPtr);
        for (HostEngine.Obj o : HostEngine.all("file")) if (o.str("FILESET").equals(name)) out.add(o);
        return HostEngine.handles(out);
    }

    // ---- SrcFile ----
    public static String SrcFile_getFullPath(long cPtr) { return HostEngine.name(cPtr); }
    public static long SrcFile_getFileSet(long cPtr) { return fileSet(HostEngine.prop(cPtr, "FILESET")); }
    public static long SrcFile_getParentCompositeFile(long cPtr) { return file(HostEngine.prop(cPtr, "PARENT_COMPOSITE_FILE")); }

    /** Other files were generated for this one (their PARENT_COMPOSITE_FILE names it). */
    public static boolean SrcFile_hasGeneratedFiles(long cPtr)
    {
        String path = HostEngine.name(cPtr);
        return HostEngine.all("file").stream().anyMatch(f -> f.str("PARENT_COMPOSITE_FILE").equals(path));
    }
}
