package ui.views.part;

import java.util.List;

import ui.data.device.model.DeviceFamily;
import ui.data.device.model.DeviceInfo;

/**
 * What the part choosers share: the catalog they show and how they refresh.
 */
public class PartUtils
{
    private PartUtils()
    {
    }

    /** Shows data that can change: update reloads it, reset brings it back to its first state. */
    public interface Updatable
    {
        void update();

        void reset();
    }

    /** Gives the parts (and their families) a chooser offers. */
    public interface FPGAProvider
    {
        List<DeviceInfo> getFPGAs();

        List<DeviceFamily> getFamilies();
    }
}
