package ui.data.systembuilder;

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
