package ui.project;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ui.data.PAFloorplan;
import ui.data.PASelectionMgr;
import ui.data.blockmodel.DesignBlock;
import ui.data.common.TclAny;
import ui.data.common.TclObject;
import ui.data.common.ThinWrapper;
import ui.data.design.FileSet;
import ui.data.device.arch.Arch;
import ui.data.device.model.DeviceInfo;
import ui.data.systembuilder.RSBHierarchicalBlock;
import ui.data.systembuilder.RSBSystem;

/**
 * A design open in the engine ("design" objects): elaborated RTL, synthesized or implemented
 * netlist, or a checkpoint; the current design is the active one.
 */
public class Design extends ThinWrapper implements TclObject
{
    /** The selection of each open design, shared by all its proxies. */
    private static final Map<Long, PASelectionMgr> ms_selections = new ConcurrentHashMap<Long, PASelectionMgr>();

    /** What a design shows, by the engine's display type id. */
    public enum Type
    {
        EMPTY, ELAB_RESULTS, SYNTH_RESULTS, IMPL_RESULTS, CHECKPOINT;

        public static Type getType(int id)
        {
            return id >= 0 && id < values().length ? values()[id] : EMPTY;
        }
    }

    /** Where a design comes from, by the engine's origin type id. */
    public enum OriginType
    {
        UNKNOWN, RTL, NETLIST, RUN, CHECKPOINT;

        public static OriginType getType(int id)
        {
            return id >= 0 && id < values().length ? values()[id] : UNKNOWN;
        }
    }

    public Design(long cPtr)
    {
        super(cPtr);
    }

    /** The part a checkpoint file was written for, as the engine read it, or null. */
    public static DeviceInfo getPartFromDcp(String dcpFile)
    {
        String part = projecti.Design_getPartFromDcp(dcpFile);
        return part.isEmpty() ? null : DeviceInfo.forName(part);
    }

    /** The open design of the given name, or null. */
    public static Design find(String name)
    {
        long ptr = projecti.Design_find(name);
        return ptr == 0 ? null : new Design(ptr);
    }

    public String getName()
    {
        return projecti.Design_getName(m_cPtr);
    }

    public Type getType()
    {
        String t = str("DESIGN_MODE").toUpperCase();
        if (t.contains("IMPL")) return Type.IMPL_RESULTS;
        if (t.contains("SYNTH") || t.contains("NETLIST")) return Type.SYNTH_RESULTS;
        if (t.contains("ELAB") || t.contains("RTL")) return Type.ELAB_RESULTS;
        if (t.contains("CHECKPOINT")) return Type.CHECKPOINT;
        return Type.EMPTY;
    }

    public boolean isActive()
    {
        return projecti.Design_isActive(m_cPtr);
    }

    public boolean isEmpty() { return getType() == Type.EMPTY; }
    public boolean isElaborated() { return getType() == Type.ELAB_RESULTS; }
    public boolean isSynthesized() { return getType() == Type.SYNTH_RESULTS; }
    public boolean isImplemented() { return getType() == Type.IMPL_RESULTS; }
    public String getCheckpointFile() { return str("FILE"); }
    public DeviceInfo getPart() { String p = str("PART"); return p.isEmpty() ? null : DeviceInfo.forName(p); }

    public Arch getArch() { DeviceInfo p = getPart(); return p == null ? null : p.getArch(); }

    /** The design's objects are out of date with its sources or run results. */
    public boolean isStale() { return flag("IS_STALE"); }
    public boolean isProgramDebug() { return str("DESIGN_MODE").equalsIgnoreCase("ProgramDebug"); }
    /** A netlist design: synthesized, implemented or read from a checkpoint. */
    public boolean isImplementationFlow() { Type t = getType(); return t == Type.SYNTH_RESULTS || t == Type.IMPL_RESULTS || t == Type.CHECKPOINT; }
    /** The design of a block design (its system). */
    public boolean isRSB() { return getSystem() != null; }

    /** The block design this design shows, or null. */
    public RSBSystem getSystem()
    {
        long ptr = projecti.Design_getSystem(m_cPtr);
        return ptr == 0 ? null : new RSBSystem(ptr);
    }

    /** The hierarchical block of the design's block design at the path ("a/b"), or null. */
    public RSBHierarchicalBlock getHierarchicalBlock(String path)
    {
        long ptr = projecti.Design_getHierarchicalBlock(m_cPtr, path);
        return ptr == 0 ? null : new RSBHierarchicalBlock(ptr);
    }

    /** The top block of the design's block model (NoC views), or null where none is built. */
    public DesignBlock getTopLevelBlockModel()
    {
        long ptr = projecti.Design_getTopLevelBlockModel(m_cPtr);
        return ptr == 0 ? null : new DesignBlock(ptr);
    }

    /** The floorplan of the design (its device, netlist and constraints views). */
    public PAFloorplan getFloorplan()
    {
        return new PAFloorplan(projecti.Design_getFloorplan(m_cPtr));
    }

    /** The constraints set the design was opened with. */
    public FileSet getConstrSet()
    {
        long ptr = projecti.Design_getConstrSet(m_cPtr);
        return ptr == 0 ? null : new FileSet(ptr);
    }

    public PASelectionMgr getSelection() { return ms_selections.computeIfAbsent(m_cPtr, k -> new PASelectionMgr()); }

    public boolean needToSaveDesign() { return flag("NEEDS_SAVE"); }
    public void clearNeedToSaveDesign() { projecti.Design_clearNeedToSaveDesign(m_cPtr); }
    public void clearNetlistChangedFlag() { projecti.Design_clearNetlistChangedFlag(m_cPtr); }

    @Override
    public TclAny getTclAny()
    {
        return new TclAny(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
