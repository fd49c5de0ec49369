package ui.data.noc;

import java.util.ArrayList;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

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
        for (HostEngine.Obj o : HostEngine.all("noc_component")) list.add(new NocComponent(HostEngine.handleOf(o)));
        return list;
    }
}
