package ui.data.partition;

import java.util.ArrayList;
import java.util.Iterator;

import ui.data.common.HostEngine;
import ui.data.design.FileSet;
import ui.data.common.ThinWrapper;

/**
 * Proxy of the engine's PartitionMgr object.
 */
public class PartitionMgr extends ThinWrapper
{
    public PartitionMgr(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    /** @return the file sets of the reconfigurable modules (the block source sets) */
    public Iterator<FileSet> getFileSetIter()
    {
        ArrayList<FileSet> sets = new ArrayList<FileSet>();
        for (HostEngine.Obj o : HostEngine.all("fileset"))
        {
            FileSet fs = new FileSet(HostEngine.handleOf(o));
            if (fs.getType() == FileSet.Type.BLOCK_SRCS) sets.add(fs);
        }
        return sets.iterator();
    }

    /** The current partial reconfiguration configuration (current_pr_configuration), or null. */
    public PartitionConfig getCurrentPRconfig()
    {
        HostEngine.Obj o = HostEngine.current("pr_configuration");
        return o == null ? null : new PartitionConfig(HostEngine.handleOf(o));
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
