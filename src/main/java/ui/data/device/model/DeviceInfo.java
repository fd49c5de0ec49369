package ui.data.device.model;

import ui.data.common.ThinWrapper;
import ui.data.device.devicei;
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
        return new DeviceInfo(devicei.DeviceInfo_forName(name));
    }

    /** Every part that the engine knows, in its order. */
    public static java.util.List<DeviceInfo> getAllParts()
    {
        java.util.List<DeviceInfo> parts = new java.util.ArrayList<DeviceInfo>();
        for (long h : devicei.DeviceInfo_getAllParts()) parts.add(new DeviceInfo(h));
        return parts;
    }

    /** The first part of the architecture that the engine knows, else null. */
    public static DeviceInfo getDefaultPart(Arch arch)
    {
        for (DeviceInfo d : getAllParts()) if (arch == null || arch.getName().equals(d.getFamily())) return d;
        return null;
    }

    public String getName()
    {
        return devicei.DeviceInfo_getName(m_cPtr);
    }

    public String getDevice() { return devicei.DeviceInfo_getDevice(m_cPtr); }
    public String getPackageName() { return devicei.DeviceInfo_getPackageName(m_cPtr); }
    public String getSpeed() { return devicei.DeviceInfo_getSpeed(m_cPtr); }
    public String getTemperatureGrade() { return devicei.DeviceInfo_getTemperatureGrade(m_cPtr); }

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
        return devicei.DeviceInfo_getPinCount(m_cPtr);
    }

    /** The family name (FAMILY property), as DeviceFamily names it. */
    public String getFamily()
    {
        return devicei.DeviceInfo_getFamily(m_cPtr);
    }

    public DeviceFamily getDeviceFamily()
    {
        try { return DeviceFamily.valueOf(getFamily()); } catch (IllegalArgumentException ex) { return null; }
    }

    public Arch getArch()
    {
        return new Arch(devicei.DeviceInfo_getArch(m_cPtr));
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
