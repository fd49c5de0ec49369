package ui.views.cmdhandler;

import java.util.Collection;

import ui.data.Selectable;
import ui.data.device.io.IOBank;
import ui.data.device.pkge.PackagePin;
import ui.data.device.site.Site;
import ui.views.FloorplanTab;
import ui.views.cmdhandler.graphicalview.SelectionCommandHandler;

/**
 * Set and clear the PROHIBIT property of the selected sites (package pins, I/O banks), so that
 * placement leaves them free.
 */
public class Prohibit
{
    private Prohibit()
    {
    }

    /** A command on a selection of sites alone (package pins, I/O banks, device sites), the objects that take PROHIBIT. */
    private abstract static class SiteCommand extends SelectionCommandHandler
    {
        SiteCommand(FloorplanTab fpTab)
        {
            super(fpTab);
        }

        @Override
        public boolean canShow()
        {
            return isSites(getSelectables());
        }

        @Override
        protected boolean canRun()
        {
            return isSites(getSelectables());
        }

        private static boolean isSites(Collection<? extends Selectable> objects)
        {
            return !objects.isEmpty() && objects.stream().allMatch(o -> o instanceof PackagePin || o instanceof IOBank || o instanceof Site);
        }
    }

    public static class SetProhibit extends SiteCommand
    {
        public SetProhibit(FloorplanTab fpTab)
        {
            super(fpTab);
        }

        @Override
        public String getHandlerName()
        {
            return "SetProhibit";
        }

        @Override
        protected String getTclCommand()
        {
            return "set_property PROHIBIT true";
        }
    }

    public static class ClearProhibit extends SiteCommand
    {
        public ClearProhibit(FloorplanTab fpTab)
        {
            super(fpTab);
        }

        @Override
        public String getHandlerName()
        {
            return "ClearProhibit";
        }

        @Override
        protected String getTclCommand()
        {
            return "set_property PROHIBIT false";
        }
    }
}
