package ui.data.device.model;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;
import ui.data.device.arch.Arch;

/**
 * A part (device, package, speed grade, temperature grade) as the engine holds it ("part"
 * objects): the name is split into its fields, other properties are the part's properties.
 */
public class DeviceInfo extends ThinWrapper
{
    public DeviceInfo(long cPtr)
    {
        super(cPtr);
    }

    /** The part of the given name, registered with the engine. */
    public static DeviceInfo forName(String name)
    {
        return new DeviceInfo(HostEngine.handleOf(HostEngine.create("part", name)));
    }

    /** Every part that the engine knows, in its order. */
    public static java.util.List<DeviceInfo> getAllParts()
    {
        java.util.List<DeviceInfo> parts = new java.util.ArrayList<DeviceInfo>();
        for (HostEngine.Obj o : HostEngine.all("part")) parts.add(new DeviceInfo(HostEngine.handleOf(o)));
        return parts;
    }

    /** The first part of the architecture that the engine knows, else null. */
    public static DeviceInfo getDefaultPart(Arch arch)
    {
        for (HostEngine.Obj o : HostEngine.all("part"))
        {
            DeviceInfo d = new DeviceInfo(HostEngine.handleOf(o));
            if (arch == null || arch.getName().equals(d.getFamily())) return d;
        }
        return null;
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    private String field(String key, int group)
    {
        String v = str(key);
        if (!v.isEmpty()) return v;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^([a-z]+\\d+[a-z0-9]*?)([a-z]{2,3}\\d+)-(\\d+[a-z]*)(?:-([a-z]))?$").matcher(getName().toLowerCase());
        return m.matches() && m.group(group) != null ? m.group(group) : "";
    }

    public String getDevice() { return field("DEVICE", 1); }
    public String getPackageName() { return field("PACKAGE", 2); }
    public String getSpeed() { return field("SPEED", 3); }
    public String getTemperatureGrade() { return field("TEMPERATURE_GRADE", 4); }

    public String getDeviceName()
    {
        return getDeviceName(false);
    }

    public String getDeviceName(boolean withPackage)
    {
        return withPackage ? getDevice() + getPackageName() : getDevice();
    }

    public int getPinCount()
    {
        int n = num("PIN_COUNT");
        if (n > 0) return n;
        String digits = getPackageName().replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The family name (FAMILY property), as DeviceFamily names it. */
    public String getFamily()
    {
        String f = str("FAMILY");
        if (!f.isEmpty()) return f;
        String d = getDevice();
        if (d.startsWith("xc7a")) return "artix7";
        if (d.startsWith("xc7k")) return "kintex7";
        if (d.startsWith("xc7v")) return "virtex7";
        if (d.startsWith("xc7s")) return "spartan7";
        if (d.startsWith("xc7z")) return "zynq";
        if (d.startsWith("xczu")) return "zynquplus";
        if (d.startsWith("xcvu") && d.contains("p")) return "virtexuplus";
        if (d.startsWith("xcku") && d.contains("p")) return "kintexuplus";
        if (d.startsWith("xcau")) return "artixuplus";
        if (d.startsWith("xcvu")) return "virtexu";
        if (d.startsWith("xcv")) return "versal";
        if (d.startsWith("xcku")) return "kintexu";
        return "";
    }

    public DeviceFamily getDeviceFamily()
    {
        try { return DeviceFamily.valueOf(getFamily()); } catch (IllegalArgumentException ex) { return null; }
    }

    public Arch getArch()
    {
        return new Arch(HostEngine.handleOf(HostEngine.create("arch", getFamily())));
    }

    /** Whether the part takes the advanced implementation flow (ADVANCED_FLOW property set). */
    public boolean canUseRubikFlow()
    {
        return flag("ADVANCED_FLOW");
    }

    public String getDevicePropertyValue(String prop)
    {
        return prop == null ? "" : str(prop);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
