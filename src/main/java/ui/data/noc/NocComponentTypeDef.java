package ui.data.noc;

import ui.data.common.ThinWrapper;
import ui.data.nocutils.nocutilsi;

/**
 * Proxy of the engine's type of NoC component (NMU, NSU, DDRMC port...): "noc_component_type" objects.
 */
public class NocComponentTypeDef extends ThinWrapper
{
    public NocComponentTypeDef(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return nocutilsi.NocComponentTypeDef_getName(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
