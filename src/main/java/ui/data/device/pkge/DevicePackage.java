/*
 * Wraps an engine package handle and returns its pins, banks and I/O standards as new wrapper
 * objects on each call. Bank lists are sorted by bank number, and a list of one bank type is a
 * filtered copy of that sorted list. Single lookups by name return null when the engine returns a
 * zero handle.
 */
package ui.data.device.pkge;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.ThinWrapper;
import ui.data.device.devicei;
import ui.data.device.io.IOBank;
import ui.data.device.io.IOStandard;

/**
 * The package of the device ("package" objects): its pins, banks and I/O standards are the engine's
 * "package_pin", "iobank" and "io_standard" objects.
 */
public class DevicePackage extends ThinWrapper
{
    public DevicePackage(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return devicei.DevicePackage_getName(m_cPtr);
    }

    public List<PackagePin> getPackagePins()
    {
        List<PackagePin> pins = new ArrayList<PackagePin>();
        for (long h : devicei.DevicePackage_getPackagePins(m_cPtr)) pins.add(new PackagePin(h));
        return pins;
    }

    public PackagePin findPackagePin(String name)
    {
        // The pin is looked up by name alone; this package's handle isn't passed to the engine.
        return PackagePin.find(name);
    }

    /** The banks sorted by number. */
    public List<IOBank> getIOBanks()
    {
        List<IOBank> banks = new ArrayList<IOBank>();
        for (long h : devicei.DevicePackage_getIOBanks(m_cPtr)) banks.add(new IOBank(h));
        // Banks without a number have id -1 and sort first; List.sort is stable, so equal ids keep
        // the engine's order, and each comparison reads the id from the engine again.
        banks.sort((a, b) -> Integer.compare(a.getId(), b.getId()));
        return banks;
    }

    public List<IOBank> getIOBanks(IOBank.BankType type)
    {
        List<IOBank> banks = getIOBanks();
        // Filtering works on the fresh sorted list, so the result stays in bank-number order.
        banks.removeIf(b -> b.getBankType() != type);
        return banks;
    }

    public IOBank getIOBank(String name)
    {
        long h = devicei.DevicePackage_getIOBank(m_cPtr, name);
        // A zero handle means no such bank, so null is returned instead of a wrapper around
        // nothing.
        return h == 0 ? null : new IOBank(h);
    }

    public IOStandard getIOStandard(String name)
    {
        long h = devicei.DevicePackage_getIOStandard(m_cPtr, name);
        return h == 0 ? null : new IOStandard(h);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
