package ui.data.systembuilder;

import ui.data.PASelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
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
        return systembuilderi.RSBBlock_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return PASelectableType.RSB_BLOCK;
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
