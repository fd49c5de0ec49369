package ui.data.device.io;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.device.devicei;
import ui.data.device.collection.ByteGroupIter;
import ui.data.device.collection.PackagePinIter;
import ui.data.device.pkge.ByteGroup;
import ui.data.device.pkge.PackagePin;

/**
 * An I/O bank of the device ("iobank" objects named by the bank number; BANK_TYPE property); its
 * pins are the package pins whose BANK property names it.
 */
public class IOBank extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "I/O Bank";

    /** The kinds of bank, as the BANK_TYPE property names them. */
    public enum BankType
    {
        HR("High Range"), HP("High Performance"), HD("High Density"), XP("XP"), GT("GT"), CONFIG("Config"),
        DEDICATED("Dedicated"), OTHER("Other"), NONE("None");

        private final String m_name;

        BankType(String name) { m_name = name; }

        /** The name shown to the user. */
        public String getName() { return m_name; }
    }

    public IOBank(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return devicei.IOBank_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    /** The bank number (ID property, else the digits of the name), -1 where none. */
    public int getId()
    {
        String id = str("ID").isEmpty() ? getName().replaceAll("\\D", "") : str("ID");
        try { return Integer.parseInt(id.trim()); } catch (NumberFormatException ex) { return -1; }
    }

    public BankType getBankType()
    {
        String t = str("BANK_TYPE").toUpperCase().replaceFirst("^BT_", "");
        if (t.isEmpty()) return BankType.NONE;
        for (BankType b : BankType.values()) if (t.equals(b.name())) return b;
        return BankType.OTHER;
    }

    public List<PackagePin> getPackagePins()
    {
        List<PackagePin> pins = new ArrayList<PackagePin>();
        for (long h : devicei.IOBank_getPackagePins(m_cPtr)) pins.add(new PackagePin(h));
        return pins;
    }

    public PackagePinIter createPinIter()
    {
        return new PackagePinIter(getPackagePins());
    }

    /** The byte groups of the bank's pins, in pin order. */
    public ByteGroupIter createByteGroupIter()
    {
        Set<String> names = new LinkedHashSet<String>();
        for (PackagePin p : getPackagePins()) if (!p.getByteGroupName().isEmpty()) names.add(p.getByteGroupName());
        List<ByteGroup> groups = new ArrayList<ByteGroup>();
        for (String n : names) groups.add(ByteGroup.get(n));
        return new ByteGroupIter(groups);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
