package ui.data.design;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;

/**
 * A file set of a project ("fileset" objects: sources_1, constrs_1, sim_1, utils_1 or the set of
 * an IP/block): its type, top module and source files ("file" objects whose FILESET names it).
 */
public class FileSet extends ThinWrapper implements Selectable, ui.data.common.TclObject
{
    /** Which sources a design is built from. */
    public enum Mode
    {
        RTL, NETLIST, CHECKPOINT
    }

    /** The kind of a file set, by its FILESET_TYPE property. */
    public enum Type
    {
        DESIGN_SRCS("DesignSrcs"), CONSTRS("Constrs"), SIMULATION_SRCS("SimulationSrcs"), BLOCK_SRCS("BlockSrcs"), UTILS("Utils");

        private final String m_engineName;

        Type(String engineName)
        {
            m_engineName = engineName;
        }

        public String getEngineName() { return m_engineName; }
        public boolean isDesignSetType() { return this == DESIGN_SRCS; }
        public boolean isBlockSetType() { return this == BLOCK_SRCS; }
        public boolean isConstrsSetType() { return this == CONSTRS; }
        public boolean isSimulationSetType() { return this == SIMULATION_SRCS; }

        static Type of(String engineName, String setName)
        {
            for (Type t : values()) if (t.m_engineName.equalsIgnoreCase(engineName)) return t;
            if (setName.startsWith("constrs")) return CONSTRS;
            if (setName.startsWith("sim")) return SIMULATION_SRCS;
            if (setName.startsWith("utils")) return UTILS;
            return setName.startsWith("sources") ? DESIGN_SRCS : BLOCK_SRCS;
        }
    }

    public FileSet(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return designi.FileSet_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.FILE_SET;
    }

    public Type getType()
    {
        return Type.of(str("FILESET_TYPE"), getName());
    }

    public String getTopModuleName()
    {
        return str("TOP");
    }

    /** The source files of the set, in the order they were added. */
    public List<SrcFile> getSrcFiles()
    {
        List<SrcFile> out = new ArrayList<SrcFile>();
        for (long ptr : designi.FileSet_getSrcFiles(m_cPtr)) out.add(new SrcFile(ptr));
        return out;
    }

    public SrcFileIter createSrcFileIter()
    {
        return new SrcFileIter(getSrcFiles());
    }

    public SrcFileIter getSrcFileIter()
    {
        return createSrcFileIter();
    }

    /** The set's source file for the path, or null. */
    public SrcFile getSrcFile(File file)
    {
        String path = file.getAbsolutePath();
        for (SrcFile f : getSrcFiles()) if (f.getFile().getAbsolutePath().equals(path)) return f;
        return null;
    }

    /** The set's source file for the path, or one imported from it; null where none. */
    public SrcFile findFileInSet(File file)
    {
        SrcFile f = getSrcFile(file);
        if (f != null) return f;
        String path = file.getAbsolutePath();
        for (SrcFile s : getSrcFiles()) if (s.hasImportedInfo() && new File(s.getImportedPath()).getAbsolutePath().equals(path)) return s;
        return null;
    }

    /**
     * Records in the importer the files whose names clash with another file of the set (importing
     * them would overwrite it); true where there is no clash. A file the set already holds
     * clashes only where sameFileConflicts.
     */
    public boolean checkImportConflicts(SrcImporter importer, boolean sameFileConflicts)
    {
        boolean ok = true;
        List<SrcFile> files = getSrcFiles();
        for (String path : importer.getPaths())
        {
            File f = new File(path);
            for (SrcFile s : files)
            {
                boolean same = s.getFile().getAbsolutePath().equals(f.getAbsolutePath()) || s.getImportedPath().equals(path);
                if (s.getName().equals(f.getName()) && (!same || sameFileConflicts))
                {
                    importer.addConflict(path);
                    ok = false;
                    break;
                }
            }
        }
        return ok;
    }

    @Override
    public String toString()
    {
        return getName();
    }

    /** The engine's reference to the object, for its Tcl properties. */
    @Override
    public ui.data.common.TclAny getTclAny()
    {
        return new ui.data.common.TclAny(m_cPtr);
    }
}
