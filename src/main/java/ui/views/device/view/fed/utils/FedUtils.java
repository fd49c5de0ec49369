package ui.views.device.view.fed.utils;

import ui.views.FloorplanTab;
import ui.views.device.view.fed.view.DeviceView;

/**
 * Helpers that act on every device view of a floorplan tab.
 */
public class FedUtils
{
    /** Redraws the device views after the routes of the design changed (route, place, ECO). */
    public static void updateRouteStorage(FloorplanTab fpTab)
    {
        if (fpTab == null)
        {
            return;
        }
        for (DeviceView view : fpTab.getAllDeviceViews())
        {
            view.getEditor().repaintAll();
        }
    }

    /** @return true when the active device view shows the pblock planner */
    public static boolean isPblockPlannerViewShowing(FloorplanTab fpTab)
    {
        DeviceView view = fpTab.getActiveDeviceView(false);
        return view != null && view.isPblockPlannerViewShowing();
    }

    public static void setShowPblockPlannerView(FloorplanTab fpTab, boolean show)
    {
        DeviceView view = fpTab.getActiveDeviceView(true);
        if (view != null)
        {
            view.setPblockPlannerViewShowing(show);
        }
    }
}
