package ui.data.device.pkge;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;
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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public List<PackagePin> getPackagePins()
    {
        List<PackagePin> pins = new ArrayList<PackagePin>();
        for (HostEngine.Obj o : HostEngine.all("package_pin")) pins.add(new PackagePin(HostEngine.handleOf(o)));
        return pins;
    }

    public PackagePin findPackagePin(String name)
    {
        return PackagePin.find(name);
    }

    /** The banks sorted by number. */
    public List<IOBank> getIOBanks()
    {
        List<IOBank> banks = new ArrayList<IOBank>();
        for (HostEngine.Obj o : HostEngine.all("iobank")) banks.add(new IOBank(HostEngine.handleOf(o)));
        banks.sort((a, b) -> Integer.compare(a.getId(), b.getId()));
        return banks;
    }

    public List<IOBank> getIOBanks(IOBank.BankType type)
    {
        List<IOBank> banks = getIOBanks();
        banks.removeIf(b -> b.getBankType() != type);
        return banks;
    }

    public IOBank getIOBank(String name)
    {
        HostEngine.Obj o = name == null ? null : HostEngine.find("iobank", name);
        return o == null ? null : new IOBank(HostEngine.handleOf(o));
    }

    public IOStandard getIOStandard(String name)
    {
        HostEngine.Obj o = name == null ? null : HostEngine.find("io_standard", name);
        return o == null ? null : new IOStandard(HostEngine.handleOf(o));
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
