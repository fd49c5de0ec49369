package ui.data.partition;

import ui.data.common.ThinWrapper;
import ui.data.common.collection.StringVector;

/**
 * Proxy of a partial reconfiguration configuration ("pr_configuration" objects): its PARTITIONS
 * pair each reconfigurable partition cell with the module it holds ("cell:module ...").
 */
public class PartitionConfig extends ThinWrapper
{
    public PartitionConfig(long cPtr)
    {
        super(cPtr);
    }

    /** Adds the partition cells of the configuration to the vector. */
    public void getPartitionCells(StringVector cells)
    {
        for (String pair : str("PARTITIONS").trim().split("\\s+"))
            if (pair.contains(":")) cells.add(pair.substring(0, pair.lastIndexOf(':')));
    }

    /** The reconfigurable module that the configuration puts in the partition cell, or null. */
    public PReconfigModule getReconfigModule(String cell)
    {
        long cPtr = partitioni.PartitionConfig_getReconfigModule(m_cPtr, cell);
        return cPtr == 0 ? null : new PReconfigModule(cPtr);
    }
}
