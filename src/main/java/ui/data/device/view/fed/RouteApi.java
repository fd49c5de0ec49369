package ui.data.device.view.fed;

import ui.data.common.ThinWrapper;

/**
 * The engine's routing queries for the device view of an open design.
 */
public class RouteApi extends ThinWrapper
{
    public RouteApi(long cPtr)
    {
        super(cPtr);
    }
}
