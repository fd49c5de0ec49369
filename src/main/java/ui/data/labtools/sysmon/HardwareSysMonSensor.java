package ui.data.labtools.sysmon;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;

/**
 * A sensor of a system monitor ("hw_sysmon_sensor" objects; TYPE "temperature" or "voltage",
 * VALUE, MIN and MAX properties as the device reports them).
 */
public class HardwareSysMonSensor extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "System Monitor Sensor";

    public HardwareSysMonSensor(long cPtr)
    {
        super(cPtr);
    }

    /** The sensor of an engine object: a temperature sensor where its TYPE says so. */
    static HardwareSysMonSensor wrap(long h)
    {
        HardwareSysMonSensor sensor = new HardwareSysMonSensor(h);
        return sensor.isTemperature() ? new HardwareSysMonTemperature(h) : sensor;
    }

    @Override
    public String getName()
    {
        return labtoolsi.HardwareSysMonSensor_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    public boolean isTemperature()
    {
        return str("TYPE").equalsIgnoreCase("temperature");
    }

    /** The latest reading, "0" where none. */
    public String getCurrentValue()
    {
        return str("VALUE").isEmpty() ? "0" : str("VALUE");
    }

    private double dbl(String key, double dflt)
    {
        try { return Double.parseDouble(str(key).trim()); } catch (NumberFormatException ex) { return dflt; }
    }

    /** The lowest reading seen (MIN property), else the current one. */
    public double getMinDoubleVal()
    {
        return dbl("MIN", dbl("VALUE", 0));
    }

    /** The highest reading seen (MAX property), else the current one. */
    public double getMaxDoubleVal()
    {
        return dbl("MAX", dbl("VALUE", 0));
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
