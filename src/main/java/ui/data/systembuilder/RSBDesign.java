package ui.data.systembuilder;

import ui.data.common.HostEngine;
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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public boolean isRoot()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o != null && o.type.equals("bd_design");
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
