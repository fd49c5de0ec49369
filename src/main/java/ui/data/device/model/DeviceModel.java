package ui.data.device.model;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;
import ui.data.device.chip.Chip;

/**
 * The model of the device of an open design ("device" objects named by the part; PART property):
 * its part and its dies (the engine's "chip" objects, one at least).
 */
public class DeviceModel extends ThinWrapper
{
    public DeviceModel(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public DeviceInfo getDeviceInfo()
    {
        return DeviceInfo.forName(str("PART").isEmpty() ? getName() : str("PART"));
    }

    public List<Chip> getAllChips()
    {
        List<Chip> chips = new ArrayList<Chip>();
        for (HostEngine.Obj o : HostEngine.all("chip")) chips.add(new Chip(HostEngine.handleOf(o)));
        return chips;
    }

    public int getNumChips()
    {
        return Math.max(1, getAllChips().size());
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
