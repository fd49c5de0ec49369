package ui.data.noc;

import java.util.ArrayList;

import ui.data.common.ThinWrapper;
import ui.data.nocutils.nocutilsi;

/**
 * Proxy of the engine's NoC model of the device; the engine owns it.
 */
public class NocModel extends ThinWrapper
{
    public NocModel(long cPtr)
    {
        super(cPtr);
    }

    /** The components of the NoC ("noc_component" objects), in the engine's order. */
    public ArrayList<NocComponent> getComponents()
    {
        ArrayList<NocComponent> list = new ArrayList<>();
        for (long h : nocutilsi.NocModel_getComponents(m_cPtr)) list.add(new NocComponent(h));
        return list;
    }
}
