package ui.data.labtools;

import java.util.ArrayList;
import java.util.TreeSet;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A hardware server connection ("hw_server" objects, e.g. "localhost:3121").
 */
public class HardwareServer extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "Hardware Server";

    public HardwareServer(long cPtr)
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

    /** The devices the server can program: those of the parts the engine knows and of the boards' devices. */
    public ArrayList<String> getKnownListOfParts()
    {
        TreeSet<String> parts = new TreeSet<String>();
        for (HostEngine.Obj o : HostEngine.all("part"))
        {
            String d = new ui.data.device.model.DeviceInfo(HostEngine.handleOf(o)).getDevice();
            parts.add(d.isEmpty() ? o.name : d);
        }
        for (HostEngine.Obj o : HostEngine.all("hw_device")) if (!o.str("PART").isEmpty()) parts.add(o.str("PART"));
        return new ArrayList<String>(parts);
    }

    /** The older devices the server still supports (LEGACY_PARTS property). */
    public ArrayList<String> getLegacyParts()
    {
        ArrayList<String> parts = new ArrayList<String>();
        for (String p : str("LEGACY_PARTS").trim().split("\\s+")) if (!p.isEmpty()) parts.add(p);
        return parts;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
