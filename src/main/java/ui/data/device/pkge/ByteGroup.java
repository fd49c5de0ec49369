package ui.data.device.pkge;

import java.util.ArrayList;
import java.util.List;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A byte group of an I/O bank ("byte_group" objects); its pins are the package pins whose
 * BYTE_GROUP property names it.
 */
public class ByteGroup extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "Byte Group";

    public ByteGroup(long cPtr)
    {
        super(cPtr);
    }

    /** The byte group of the given name, registered with the engine; null for an empty name. */
    public static ByteGroup get(String name)
    {
        return name == null || name.isEmpty() ? null : new ByteGroup(HostEngine.handleOf(HostEngine.create("byte_group", name)));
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

    public List<PackagePin> getPackagePins()
    {
        List<PackagePin> pins = new ArrayList<PackagePin>();
        for (HostEngine.Obj o : HostEngine.all("package_pin"))
            if (getName().equals(o.str("BYTE_GROUP"))) pins.add(new PackagePin(HostEngine.handleOf(o)));
        return pins;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
