/*
 * Wraps an engine site handle as a selectable object, reading its name through the native
 * interface and its type from the TYPE property.
 */
package ui.data.device.site;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.device.devicei;

/**
 * A site of the device ("site" objects, e.g. "SLICE_X0Y0"; TYPE property).
 */
public class Site extends ThinWrapper implements Selectable
{
    /**
     * All sites share this one selection type, so a selection treats them as one kind.
     */
    public static final SelectableType TYPE = () -> "Site";

    public Site(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return devicei.Site_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    public String getSiteType()
    {
        return str("TYPE");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
