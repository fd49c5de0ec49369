package ui.data.labtools.sysmon;

import java.util.ArrayList;
import java.util.List;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    public List<HardwareSysMonSensor> getSensors()
    {
        List<HardwareSysMonSensor> out = new ArrayList<HardwareSysMonSensor>();
        for (HostEngine.Obj o : HostEngine.all("hw_sysmon_sensor"))
            if (getName().equals(o.str("HW_SYSMON"))) out.add(HardwareSysMonSensor.wrap(o));
        return out;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
