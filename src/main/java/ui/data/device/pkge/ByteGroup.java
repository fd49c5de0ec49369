package ui.data.device.pkge;

import java.util.ArrayList;
import java.util.List;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.device.devicei;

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
        return name == null || name.isEmpty() ? null : new ByteGroup(devicei.ByteGroup_get(name));
    }

    @Override
    public String getName()
    {
        return devicei.ByteGroup_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    public List<PackagePin> getPackagePins()
    {
        List<PackagePin> pins = new ArrayList<PackagePin>();
        for (long h : devicei.ByteGroup_getPackagePins(m_cPtr)) pins.add(new PackagePin(h));
        return pins;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
