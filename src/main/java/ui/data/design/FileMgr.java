package ui.data.design;

import java.io.File;
import java.util.ArrayList;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * The file sets and source files of a project: the current source and simulation sets (the
 * project's SRCSET / SIMSET, else sources_1 / sim_1) and lookups by name and path.
 */
public class FileMgr extends ThinWrapper
{
    public FileMgr(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    private static FileSet set(HostEngine.Obj o)
    {
        return o == null ? null : new FileSet(HostEngine.handleOf(o));
    }

    private static String projectProp(String key, String def)
    {
        HostEngine.Obj p = HostEngine.current("project");
        String v = p == null ? "" : p.str(key);
        return v.isEmpty() ? def : v;
    }

    public FileSet findFileSet(String name)
    {
        return set(HostEngine.find("fileset", name));
    }

    /** The set of the project that the proxy stands for, or null where it's gone. */
    public FileSet findFileSet(FileSet fileSet)
    {
        return fileSet == null || HostEngine.obj(fileSet.getCPtr()) == null ? null : findFileSet(fileSet.getName());
    }

    public FileSet getCurrSrcSet()
    {
        return findFileSet(projectProp("SRCSET", "sources_1"));
    }

    public FileSet getCurrSimSet()
    {
        return findFileSet(projectProp("SIMSET", "sim_1"));
    }

    public FileSet getUtilityFileSet()
    {
        for (HostEngine.Obj o : HostEngine.all("fileset"))
            if (new FileSet(HostEngine.handleOf(o)).getType() == FileSet.Type.UTILS) return set(o);
        return null;
    }

    public ArrayList<FileSet> getSimulationFileSets()
    {
        ArrayList<FileSet> out = new ArrayList<FileSet>();
        for (HostEngine.Obj o : HostEngine.all("fileset"))
        {
            FileSet fs = set(o);
            if (fs.getType() == FileSet.Type.SIMULATION_SRCS) out.add(fs);
        }
        return out;
    }

    /** The constraints sets of the project. */
    public ArrayList<FileSet> getConstraintFileSets()
    {
        ArrayList<FileSet> out = new ArrayList<FileSet>();
        for (HostEngine.Obj o : HostEngine.all("fileset"))
        {
            FileSet fs = set(o);
            if (fs.getType() == FileSet.Type.CONSTRS) out.add(fs);
        }
        return out;
    }

    /** The hierarchy of the design sources is out of date with the sources (until the engine updates it). */
    public boolean isStaleDesignGraph()
    {
        HostEngine.Obj p = HostEngine.current("project");
        return p != null && (p.str("IS_DESIGN_GRAPH_STALE").equals("1") || p.str("IS_DESIGN_GRAPH_STALE").equalsIgnoreCase("true"));
    }

    /** A simulation set name not yet taken: sim_1, sim_2... */
    public String generateSimSetName()
    {
        int i = 1;
        while (HostEngine.find("fileset", "sim_" + i) != null) i++;
        return "sim_" + i;
    }

    /** The block design files of the project. */
    public ArrayList<SrcFile> getBDFiles()
    {
        ArrayList<SrcFile> out = new ArrayList<SrcFile>();
        for (HostEngine.Obj o : HostEngine.all("file"))
        {
            SrcFile f = new SrcFile(HostEngine.handleOf(o));
            if (f.getType().isBDType()) out.add(f);
        }
        return out;
    }

    /** The project's source file for the path, or null. */
    public SrcFile findSrcFile(File file)
    {
        HostEngine.Obj o = HostEngine.find("file", file.getAbsolutePath());
        return o == null ? null : new SrcFile(HostEngine.handleOf(o));
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
