package ui.data.labtools;

import java.util.ArrayList;

import ui.data.Selectable;
import ui.data.SelectableType;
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
        return labtoolsi.HardwareTarget_getName(m_cPtr);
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
        long h = labtoolsi.HardwareTarget_getServer(m_cPtr);
        return h == 0 ? null : new HardwareServer(h);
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
        for (long h : labtoolsi.HardwareTarget_getDevices(m_cPtr)) out.add(new HardwareDevice(h));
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
