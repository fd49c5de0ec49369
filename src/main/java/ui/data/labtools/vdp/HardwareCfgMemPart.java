package ui.data.labtools.vdp;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;
import ui.data.common.collection.StringVector;

/**
 * A configuration memory part ("cfgmem_part" objects; MEM_TYPE bpi, spi, qspi, nand or emmc, SIZE
 * in Mb, COMPATIBLE_RS_PINS and COMPATIBLE_PARTS lists).
 */
public class HardwareCfgMemPart extends ThinWrapper
{
    public HardwareCfgMemPart(long cPtr)
    {
        super(cPtr);
    }

    public static HardwareCfgMemPart find(String name)
    {
        long h = labtoolsi.HardwareCfgMemPart_find(name);
        return h == 0 ? null : new HardwareCfgMemPart(h);
    }

    public String getName()
    {
        return labtoolsi.HardwareCfgMemPart_getName(m_cPtr);
    }

    private boolean isType(String t) { return str("MEM_TYPE").equalsIgnoreCase(t); }
    public boolean isBpiType() { return isType("bpi"); }
    public boolean isSpiType() { return isType("spi"); }
    public boolean isQspiType() { return isType("qspi"); }
    public boolean isNandType() { return isType("nand"); }
    public boolean iseMMCType() { return isType("emmc"); }

    /** The size in bytes (SIZE property in Mb), 0 where unknown. */
    public long getSizeInBytes()
    {
        try { return Long.parseLong(str("SIZE").trim()) * 1024L * 1024L / 8L; } catch (NumberFormatException ex) { return 0; }
    }

    /** The register-select pin choices of a BPI part. */
    public StringVector getCompatibleRsPins()
    {
        List<String> pins = new ArrayList<String>();
        for (String p : str("COMPATIBLE_RS_PINS").trim().split("\\s+")) if (!p.isEmpty()) pins.add(p);
        return new StringVector(pins);
    }

    /** Whether the part may be used with the device's part: it lists no COMPATIBLE_PARTS, or lists that one. */
    public boolean isCompatibleWith(String devicePart)
    {
        String list = str("COMPATIBLE_PARTS").trim();
        if (list.isEmpty()) return true;
        for (String p : list.split("\\s+")) if (p.equalsIgnoreCase(devicePart)) return true;
        return false;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
