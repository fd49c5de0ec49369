package ui.data.systembuilder;

import ui.data.PASelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A block (cell) of a block design ("bd_cell" objects; TYPE ip, hier or module_ref, VLNV, PARENT; the root block is the design itself). A block of a packaged design opens as a block design of its own: through its scoped design (SCOPED_BD) or its referenced file (REFERENCE_BD_FILE and REFERENCE_BD_HIER).
 */
public class RSBBlock extends ThinWrapper implements Selectable
{
    public RSBBlock(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public SelectableType getObjectType()
    {
        return PASelectableType.RSB_BLOCK;
    }

    /** The block of the given name (a cell, else a design as its root block), else null. */
    static RSBBlock find(String name)
    {
        HostEngine.Obj o = HostEngine.find("bd_cell", name);
        if (o == null) o = HostEngine.find("bd_design", name);
        return o == null ? null : new RSBBlock(HostEngine.handleOf(o));
    }

    public String getVLNV()
    {
        return str("VLNV");
    }

    public boolean usesScopedBD()
    {
        return !str("SCOPED_BD").isEmpty();
    }

    public boolean isReferenceBDBlk()
    {
        return !str("REFERENCE_BD_FILE").isEmpty();
    }

    public boolean canOpenAsBD()
    {
        return usesScopedBD() || isReferenceBDBlk();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
