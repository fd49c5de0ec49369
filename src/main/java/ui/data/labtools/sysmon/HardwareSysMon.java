/*
 * Wraps an engine system-monitor handle for selection in the UI and builds its sensor list from
 * the engine's sensor handles.
 */
package ui.data.labtools.sysmon;

import java.util.ArrayList;
import java.util.List;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;

/**
 * A system monitor of a device ("hw_sysmon" objects); its sensors are the "hw_sysmon_sensor"
 * objects whose HW_SYSMON property names it.
 */
public class HardwareSysMon extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "System Monitor";

    public HardwareSysMon(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return labtoolsi.HardwareSysMon_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    /**
     * Builds a new list on each call, in the order the engine returns the handles.
     */
    public List<HardwareSysMonSensor> getSensors()
    {
        List<HardwareSysMonSensor> out = new ArrayList<HardwareSysMonSensor>();
        // wrap turns a handle whose TYPE is temperature into a HardwareSysMonTemperature, so
        // callers can tell temperature sensors apart with instanceof.
        for (long h : labtoolsi.HardwareSysMon_getSensors(m_cPtr)) out.add(HardwareSysMonSensor.wrap(h));
        return out;
    }

    @Override
    public String toString()
    {
        // Lists and trees show the engine name.
        return getName();
    }
}
