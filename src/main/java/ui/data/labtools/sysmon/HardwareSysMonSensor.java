package ui.data.labtools.sysmon;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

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
    static HardwareSysMonSensor wrap(HostEngine.Obj o)
    {
        long h = HostEngine.handleOf(o);
        return o.str("TYPE").equalsIgnoreCase("temperature") ? new HardwareSysMonTemperature(h) : new HardwareSysMonSensor(h);
    }

    @Override
    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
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
