package ui.data.device.chip;

import java.util.ArrayList;

import ui.data.common.ThinWrapper;
import ui.data.device.devicei;
import ui.data.device.io.IOBank;
import ui.data.device.model.DeviceModel;

/**
 * One die of a device ("chip" objects, e.g. "SLR0"); its banks are those whose SLR property names it.
 */
public class Chip extends ThinWrapper
{
    public Chip(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return devicei.Chip_getName(m_cPtr);
    }

    /** The banks of the device that lie on this die, sorted by number. */
    public ArrayList<IOBank> getAllIOBanks(DeviceModel model)
    {
        ArrayList<IOBank> banks = new ArrayList<IOBank>();
        for (long h : devicei.Chip_getAllIOBanks(m_cPtr)) banks.add(new IOBank(h));
        banks.sort((a, b) -> Integer.compare(a.getId(), b.getId()));
        return banks;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
