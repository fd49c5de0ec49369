package ui.data.device.pkge;

import java.util.ArrayList;
import java.util.Collection;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.device.devicei;

/**
 * A pin of the device package ("package_pin" objects; BANK, BYTE_GROUP, IOB_ALIAS, PROHIBIT,
 * PIN_FUNC (e.g. "IO_L1P_T0_D00_14"), FUNCTIONS and CLASSIFICATION properties).
 */
public class PackagePin extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "Package Pin";

    public PackagePin(long cPtr)
    {
        super(cPtr);
    }

    /** The package pin of the given name, else null. */
    public static PackagePin find(String name)
    {
        long h = devicei.PackagePin_find(name);
        return h == 0 ? null : new PackagePin(h);
    }

    @Override
    public String getName()
    {
        return devicei.PackagePin_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    public String getBankName() { return str("BANK"); }
    public String getByteGroupName() { return str("BYTE_GROUP"); }
    /** The name of the pin's I/O block site, e.g. "IOB_X2Y40". */
    public String getIOBAlias() { return str("IOB_ALIAS"); }
    public boolean isProhibited() { return flag("PROHIBIT"); }

    /** The functions of the pin (FUNCTIONS, else the first word of PIN_FUNC, else IO for a bank pin). */
    public Collection<String> getFunctions()
    {
        Collection<String> out = new ArrayList<String>();
        for (String f : str("FUNCTIONS").trim().split("\\s+")) if (!f.isEmpty()) out.add(f);
        if (out.isEmpty() && !str("PIN_FUNC").isEmpty()) out.add(str("PIN_FUNC").split("_")[0]);
        if (out.isEmpty() && !getBankName().isEmpty()) out.add("IO");
        return out;
    }

    /** The group the pin is listed under (CLASSIFICATION, else from its functions). */
    public String getClassification()
    {
        if (!str("CLASSIFICATION").isEmpty()) return str("CLASSIFICATION");
        Collection<String> f = getFunctions();
        if (f.contains("IO")) return "I/O";
        for (String x : f)
        {
            if (x.startsWith("VCC") || x.equals("GND")) return "Power";
            if (x.startsWith("MGT")) return "Transceiver";
        }
        return f.isEmpty() ? "" : "Other";
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
