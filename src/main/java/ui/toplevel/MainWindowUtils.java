package ui.toplevel;

import java.util.prefs.Preferences;

/** Helpers shared by the main windows. */
public class MainWindowUtils {
    private static WindowLayoutsMgr ms_windowLayoutsMgr;

    /** @return the manager of the user's saved layouts, shared by all main windows */
    public static synchronized WindowLayoutsMgr getWindowLayoutsMgr() {
        if (ms_windowLayoutsMgr == null) {
            String node = System.getProperty("ui.layouts.node", "ui/window_layouts");
            ms_windowLayoutsMgr = new WindowLayoutsMgr(Preferences.userRoot().node(node));
        }
        return ms_windowLayoutsMgr;
    }
}
