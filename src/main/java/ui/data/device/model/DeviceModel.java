package ui.data.device.model;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.ThinWrapper;
import ui.data.device.devicei;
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
        return devicei.DeviceModel_getName(m_cPtr);
    }

    public DeviceInfo getDeviceInfo()
    {
        return DeviceInfo.forName(str("PART").isEmpty() ? getName() : str("PART"));
    }

    public List<Chip> getAllChips()
    {
        List<Chip> chips = new ArrayList<Chip>();
        for (long h : devicei.DeviceModel_getAllChips(m_cPtr)) chips.add(new Chip(h));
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
