package ui.views.cmdhandler;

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

    public static class SetProhibit extends SelectionCommandHandler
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

    public static class ClearProhibit extends SelectionCommandHandler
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
