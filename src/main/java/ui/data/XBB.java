package ui.data;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.ParamMgr;
import ui.data.device.model.DeviceInfo;

/**
 * Parts sold as blank boards' parts (XBB parts, whose device property IS_XBB is set): hidden from
 * the part lists while the parameter project.hideXBBParts is on.
 */
public final class XBB
{
    private XBB()
    {
    }

    public static boolean hideXBB()
    {
        return ParamMgr.isHideXBBParts();
    }

    public static boolean isXBB(DeviceInfo part)
    {
        if (part == null) return false;
        String v = part.getDevicePropertyValue("IS_XBB");
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** The parts without the XBB ones where they are hidden. */
    public static List<DeviceInfo> filterXBB(List<DeviceInfo> parts)
    {
        if (parts == null || !hideXBB()) return parts;
        List<DeviceInfo> out = new ArrayList<DeviceInfo>();
        for (DeviceInfo p : parts) if (!isXBB(p)) out.add(p);
        return out;
    }

    /** The name of a part as shown: an XBB part under its device name only while they are hidden. */
    public static String getPartName(DeviceInfo part)
    {
        if (part == null) return "";
        return hideXBB() && isXBB(part) ? part.getDeviceName(false) : part.getName();
    }
}
