package ui.data.design;

import java.io.File;
import java.util.ArrayList;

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
        return designi.FileMgr_getName(m_cPtr);
    }

    private static FileSet set(long ptr)
    {
        return ptr == 0 ? null : new FileSet(ptr);
    }

    /** The file sets of the project of the given type. */
    private ArrayList<FileSet> sets(FileSet.Type type)
    {
        ArrayList<FileSet> out = new ArrayList<FileSet>();
        for (long ptr : designi.FileMgr_getFileSets(m_cPtr))
        {
            FileSet fs = set(ptr);
            if (fs.getType() == type) out.add(fs);
        }
        return out;
    }

    public FileSet findFileSet(String name)
    {
        return set(designi.FileMgr_findFileSet__SWIG_0(m_cPtr, name));
    }

    /** The set of the project that the proxy stands for, or null where it's gone. */
    public FileSet findFileSet(FileSet fileSet)
    {
        return fileSet == null ? null : set(designi.FileMgr_findFileSet__SWIG_1(m_cPtr, fileSet.getCPtr()));
    }

    public FileSet getCurrSrcSet()
    {
        return set(designi.FileMgr_getCurrSrcSet(m_cPtr));
    }

    public FileSet getCurrSimSet()
    {
        return set(designi.FileMgr_getCurrSimSet(m_cPtr));
    }

    public FileSet getUtilityFileSet()
    {
        ArrayList<FileSet> utils = sets(FileSet.Type.UTILS);
        return utils.isEmpty() ? null : utils.get(0);
    }

    public ArrayList<FileSet> getSimulationFileSets()
    {
        return sets(FileSet.Type.SIMULATION_SRCS);
    }

    /** The constraints sets of the project. */
    public ArrayList<FileSet> getConstraintFileSets()
    {
        return sets(FileSet.Type.CONSTRS);
    }

    /** The hierarchy of the design sources is out of date with the sources (until the engine updates it). */
    public boolean isStaleDesignGraph()
    {
        return designi.FileMgr_isStaleDesignGraph(m_cPtr);
    }

    /** A simulation set name not yet taken: sim_1, sim_2... */
    public String generateSimSetName()
    {
        return designi.FileMgr_generateSimSetName(m_cPtr);
    }

    /** The block design files of the project. */
    public ArrayList<SrcFile> getBDFiles()
    {
        ArrayList<SrcFile> out = new ArrayList<SrcFile>();
        for (long ptr : designi.FileMgr_getSrcFiles(m_cPtr))
        {
            SrcFile f = new SrcFile(ptr);
            if (f.getType().isBDType()) out.add(f);
        }
        return out;
    }

    /** The project's source file for the path, or null. */
    public SrcFile findSrcFile(File file)
    {
        return SrcFile.wrap(designi.FileMgr_findSrcFile(m_cPtr, file.getAbsolutePath()));
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
