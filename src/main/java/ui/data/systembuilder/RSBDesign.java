package ui.data.systembuilder;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.ThinWrapper;

/**
 * A level of a block design: the design itself ("bd_design", the root) or the inside of a
 * hierarchical block ("bd_cell").
 */
public class RSBDesign extends ThinWrapper
{
    public RSBDesign(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return systembuilderi.RSBDesign_getName(m_cPtr);
    }

    public boolean isRoot()
    {
        return systembuilderi.RSBDesign_isRoot(m_cPtr);
    }

    /** The blocks of the level, a hierarchical block as such. */
    public List<RSBBlock> getBlocks()
    {
        List<RSBBlock> out = new ArrayList<RSBBlock>();
        for (long h : systembuilderi.RSBDesign_getBlocks(m_cPtr))
            out.add(systembuilderi.RSBBlock_isHierarchical(h) ? new RSBHierarchicalBlock(h) : new RSBBlock(h));
        return out;
    }

    /** The ports of the level (a hierarchical block's are its pins). */
    public List<RSBBasePort> getPorts()
    {
        List<RSBBasePort> out = new ArrayList<RSBBasePort>();
        for (long h : systembuilderi.RSBDesign_getPorts(m_cPtr))
            out.add(new RSBBasePort(h));
        return out;
    }

    /** The block whose inside this level is (the design's root block at the top). */
    public RSBBlock getParent()
    {
        return new RSBBlock(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
