package ui.data.labtools;

import java.util.ArrayList;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A JTAG target (cable) of a hardware server ("hw_target" objects named "server/target"; HW_SERVER,
 * IS_OPENED and TYPE properties, TYPE "svf" for a virtual SVF target). Its devices are the
 * "hw_device" objects whose HW_TARGET property names it.
 */
public class HardwareTarget extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "Hardware Target";

    public HardwareTarget(long cPtr)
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

    /** The name that Tcl commands take for the target. */
    public String getHandle()
    {
        return getName();
    }

    /** The name without its server prefix. */
    public String getRelativeName()
    {
        String server = str("HW_SERVER");
        String n = getName();
        return !server.isEmpty() && n.startsWith(server + "/") ? n.substring(server.length() + 1) : n;
    }

    public HardwareServer getServer()
    {
        HostEngine.Obj o = HostEngine.find("hw_server", str("HW_SERVER"));
        return o == null ? null : new HardwareServer(HostEngine.handleOf(o));
    }

    public boolean isOpened()
    {
        return flag("IS_OPENED");
    }

    public boolean isVirtualTarget()
    {
        return str("TYPE").equalsIgnoreCase("svf");
    }

    public ArrayList<HardwareDevice> getDevices()
    {
        ArrayList<HardwareDevice> out = new ArrayList<HardwareDevice>();
        for (HostEngine.Obj o : HostEngine.all("hw_device"))
            if (getName().equals(o.str("HW_TARGET"))) out.add(new HardwareDevice(HostEngine.handleOf(o)));
        return out;
    }

    public int getDeviceCount()
    {
        return getDevices().size();
    }

    public HardwareDeviceIter createDeviceIter()
    {
        return new HardwareDeviceIter(getDevices());
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
