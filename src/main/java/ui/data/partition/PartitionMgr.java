package ui.data.partition;

import java.util.ArrayList;
import java.util.Iterator;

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
        return partitioni.PartitionMgr_getName(m_cPtr);
    }

    /** @return the file sets of the reconfigurable modules (the block source sets) */
    public Iterator<FileSet> getFileSetIter()
    {
        ArrayList<FileSet> sets = new ArrayList<FileSet>();
        for (long cPtr : partitioni.PartitionMgr_getFileSets(m_cPtr))
        {
            FileSet fs = new FileSet(cPtr);
            if (fs.getType() == FileSet.Type.BLOCK_SRCS) sets.add(fs);
        }
        return sets.iterator();
    }

    /** The current partial reconfiguration configuration (current_pr_configuration), or null. */
    public PartitionConfig getCurrentPRconfig()
    {
        long cPtr = partitioni.PartitionMgr_getCurrentPRconfig(m_cPtr);
        return cPtr == 0 ? null : new PartitionConfig(cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
