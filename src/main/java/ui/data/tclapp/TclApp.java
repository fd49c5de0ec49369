package ui.data.tclapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.cmd.CommandsProcessor;

/** The Tcl applications of the app store that the engine lists (tclapp::list_apps). */
public class TclApp {
    private static List<String> ms_apps = new ArrayList<>();

    /** Asks the engine for the available apps and keeps them; empty when it reports none or fails. */
    public static synchronized List<String> getAvailableApps() {
        CommandsProcessor cp = CommandsProcessor.sharedInstance();
        List<String> apps = new ArrayList<>();
        if (cp.execDontEchoTclCommand("tclapp::list_apps") == 0) {
            for (String name : cp.getResult().trim().split("\\s+")) {
                if (!name.isEmpty())
                    apps.add(name);
            }
        }
        ms_apps = apps;
        return Collections.unmodifiableList(apps);
    }

    /** @return the apps the last getAvailableApps found */
    public static synchronized List<String> getApps() {
        return Collections.unmodifiableList(ms_apps);
    }
}
