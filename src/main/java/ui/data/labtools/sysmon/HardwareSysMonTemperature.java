package ui.data.labtools.sysmon;

/**
 * A temperature sensor of a system monitor.
 */
public class HardwareSysMonTemperature extends HardwareSysMonSensor
{
    public HardwareSysMonTemperature(long cPtr)
    {
        super(cPtr);
    }
}
