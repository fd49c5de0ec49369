package ui.data.device;

import java.util.BitSet;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "devicei" (the device of a design: parts, device model, dies,
 * package, pins, banks, sites, pblocks and placement constraints): answers from the objects of the
 * engine stand-in (ui.data.common.HostEngine) and their properties; several objects cross as an
 * array of handles.
 */
public class devicei
{
    private static long handle(String type, String name)
    {
        return name == null ? 0 : HostEngine.handleOf(HostEngine.find(type, name));
    }

    public static String DeviceOracle_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String DeviceModel_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String DeviceInfo_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String Chip_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String ByteGroup_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String DevicePackage_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String PackagePin_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String Pblock_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String PblockRect_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String Site_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String IOStandard_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String IOBank_getName(long cPtr) { return HostEngine.name(cPtr); }

    /** The dies ("chip" objects) of the device. */
    public static long[] DeviceModel_getAllChips(long cPtr)
    {
        return HostEngine.handles(HostEngine.all("chip"));
    }

    /** The part of the given name, registered with the engine. */
    public static long DeviceInfo_forName(String name)
    {
        return HostEngine.handleOf(HostEngine.create("part", name));
    }

    /** Every part that the engine knows, in its order. */
    public static long[] DeviceInfo_getAllParts()
    {
        return HostEngine.handles(HostEngine.all("part"));
    }

    /** A field of the part: its property, else the group of the part name (device, package, speed, temperature grade). */
    private static String field(long cPtr, String key, int group)
    {
        String v = HostEngine.prop(cPtr, key);
        if (!v.isEmpty()) return v;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^([a-z]+\\d+[a-z0-9]*?)([a-z]{2,3}\\d+)-(\\d+[a-z]*)(?:-([a-z]))?$").matcher(HostEngine.name(cPtr).toLowerCase());
        return m.matches() && m.group(group) != null ? m.group(group) : "";
    }

    public static String DeviceInfo_getDevice(long cPtr) { return field(cPtr, "DEVICE", 1); }
    public static String DeviceInfo_getPackageName(long cPtr) { return field(cPtr, "PACKAGE", 2); }
    public static String DeviceInfo_getSpeed(long cPtr) { return field(cPtr, "SPEED", 3); }
    public static String DeviceInfo_getTemperatureGrade(long cPtr) { return field(cPtr, "TEMPERATURE_GRADE", 4); }

    /** The pin count (PIN_COUNT property, else the digits of the package name). */
    public static int DeviceInfo_getPinCount(long cPtr)
    {
        try { int n = Integer.parseInt(HostEngine.prop(cPtr, "PIN_COUNT").trim()); if (n > 0) return n; } catch (NumberFormatException ex) { }
        String digits = DeviceInfo_getPackageName(cPtr).replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The family of the part (its FAMILY property, which the engine gives every part), as DeviceFamily names it. */
    public static String DeviceInfo_getFamily(long cPtr)
    {
        return HostEngine.prop(cPtr, "FAMILY");
    }

    /** The architecture of the part: the "arch" object of its family. */
    public static long DeviceInfo_getArch(long cPtr)
    {
        return HostEngine.handleOf(HostEngine.create("arch", DeviceInfo_getFamily(cPtr)));
    }

    /** The banks ("iobank" objects) whose SLR property names the die. */
    public static long[] Chip_getAllIOBanks(long cPtr)
    {
        return HostEngine.naming("iobank", "SLR", cPtr);
    }

    /** The byte group of the given name, registered with the engine. */
    public static long ByteGroup_get(String name)
    {
        return HostEngine.handleOf(HostEngine.create("byte_group", name));
    }

    /** The package pins whose BYTE_GROUP property names the byte group. */
    public static long[] ByteGroup_getPackagePins(long cPtr)
    {
        return HostEngine.naming("package_pin", "BYTE_GROUP", cPtr);
    }

    public static long[] DevicePackage_getPackagePins(long cPtr)
    {
        return HostEngine.handles(HostEngine.all("package_pin"));
    }

    public static long[] DevicePackage_getIOBanks(long cPtr)
    {
        return HostEngine.handles(HostEngine.all("iobank"));
    }

    public static long DevicePackage_getIOBank(long cPtr, String name)
    {
        return handle("iobank", name);
    }

    public static long DevicePackage_getIOStandard(long cPtr, String name)
    {
        return handle("io_standard", name);
    }

    public static long PackagePin_find(String name)
    {
        return handle("package_pin", name);
    }

    /** The package pins whose BANK property names the bank. */
    public static long[] IOBank_getPackagePins(long cPtr)
    {
        return HostEngine.naming("package_pin", "BANK", cPtr);
    }

    /** Whether the placement of the port is fixed by the user (IS_LOC_FIXED or FIXED property). */
    public static boolean ConstraintsHandler_isFixed(long port)
    {
        return HostEngine.prop(port, "IS_LOC_FIXED").equals("1") || HostEngine.prop(port, "FIXED").equals("1");
    }

    /**
     * Whether the cell may be placed on the site: the site exists, its TYPE suits the cell's SITE_TYPE
     * (where the cell names one) and no other cell is placed on it (LOC property).
     */
    public static boolean ConstraintsHandler_canPlace(long cell, long site)
    {
        HostEngine.Obj c = HostEngine.obj(cell);
        if (c == null || !c.type.equals("cell") || HostEngine.name(site).isEmpty()) return false;
        String need = c.str("SITE_TYPE");
        if (!need.isEmpty() && !need.equalsIgnoreCase(HostEngine.prop(site, "TYPE"))) return false;
        for (HostEngine.Obj o : HostEngine.all("cell"))
            if (o != c && HostEngine.name(site).equals(o.str("LOC"))) return false;
        return true;
    }

    /** The site grid types the pblock takes (GRID_TYPES: a list of site grid type numbers). */
    public static BitSet Pblock_getSiteGridSelectionMask(long cPtr)
    {
        return mask(cPtr, "GRID_TYPES");
    }

    /** The site grid types the user chose to leave out (DECLINED_GRID_TYPES). */
    public static BitSet Pblock_getDeclinedSiteGridSelectionMask(long cPtr)
    {
        return mask(cPtr, "DECLINED_GRID_TYPES");
    }

    /** Sets the declined site grid types; none where null. */
    public static void Pblock_setDeclinedSiteGridTypeMask(long cPtr, BitSet declined)
    {
        StringBuilder sb = new StringBuilder();
        if (declined != null) for (int i = declined.nextSetBit(0); i >= 0; i = declined.nextSetBit(i + 1)) sb.append(sb.length() > 0 ? " " : "").append(i);
        HostEngine.setProp(cPtr, "DECLINED_GRID_TYPES", sb.toString());
    }

    private static BitSet mask(long cPtr, String key)
    {
        BitSet bs = new BitSet();
        for (String t : HostEngine.prop(cPtr, key).trim().split("\\s+"))
        {
            try { if (!t.isEmpty()) bs.set(Integer.parseInt(t)); } catch (NumberFormatException ex) { }
        }
        return bs;
    }

    /** The pblock's rectangle ("pblock_rect" object whose PBLOCK names it) that covers the tile rectangle, else 0. */
    public static long Pblock_findPblockRect(long cPtr, Object rect)
    {
        for (HostEngine.Obj o : HostEngine.all("pblock_rect"))
            if (HostEngine.name(cPtr).equals(o.str("PBLOCK")) && rect != null && rect.equals(o.props.get("RECT"))) return HostEngine.handleOf(o);
        return 0;
    }

    /** The tile rectangle of a pblock rectangle (RECT property), else null. */
    public static Object PblockRect_getRect(long cPtr)
    {
        HostEngine.Obj o = HostEngine.obj(cPtr);
        return o == null ? null : o.props.get("RECT");
    }

    /** The grid types whose sites the pblock's rectangles enclose (ENCLOSED_GRID_TYPES), else those it takes. */
    public static BitSet PblockRectUtils_getEnclosedGridTypeMask(long pblock)
    {
        return HostEngine.prop(pblock, "ENCLOSED_GRID_TYPES").trim().isEmpty() ? mask(pblock, "GRID_TYPES") : mask(pblock, "ENCLOSED_GRID_TYPES");
    }

    /** The configuration mode the design chose (its CONFIG_MODE property), "" where none. */
    public static String ConfigModeMgr_getActiveMode(long design)
    {
        return HostEngine.prop(design, "CONFIG_MODE");
    }
}
