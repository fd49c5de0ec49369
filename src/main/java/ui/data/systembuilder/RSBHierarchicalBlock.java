package ui.data.systembuilder;

import ui.data.PASelectableType;
import ui.data.SelectableType;

/**
 * A hierarchical block of a block design ("bd_cell" objects of TYPE hier).
 */
public class RSBHierarchicalBlock extends RSBBlock
{
    public RSBHierarchicalBlock(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return PASelectableType.RSB_HIERBLOCK;
    }
}
