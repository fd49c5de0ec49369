package ui.data.partition;

import ui.data.common.HostEngine;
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
        for (String pair : str("PARTITIONS").trim().split("\\s+"))
        {
            int i = pair.lastIndexOf(':');
            if (i > 0 && pair.substring(0, i).equals(cell))
            {
                HostEngine.Obj o = HostEngine.find("reconfig_module", pair.substring(i + 1));
                return o == null ? null : new PReconfigModule(HostEngine.handleOf(o));
            }
        }
        return null;
    }
}
