package ui.data.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the app store's server, which can't be had here: stores of boards, of example designs and of Tcl
 * apps, each with a catalog of a few items, kept as engine objects ("xstore", and "xitem" with STORE,
 * LATEST_VERSION, INSTALLED and INSTALLED_VERSION), and the store commands that reach the engine:
 * xhub::get_xstores (a store asked for by name is made with its catalog: the boards where its name tells of boards,
 * else the example designs), xhub::refresh_catalog, xhub::get_xitems [-of_objects stores], xhub::install (an item
 * gets its catalog version), xhub::update (an installed item gets its catalog version), xhub::uninstall (an
 * installed item goes) and tclapp::list_apps (the items of the Tcl app store). Its items are free: nothing is sold.
 */
final class AppStore
{
    private static final String TCL_APP_STORE = "tclapp_store";
    /** Each item: the kind of store that holds it, its name, its catalog version and the version installed ("" where none). */
    private static final String[][] CATALOG = {
        { "board", "demo_board_35t", "1.1", "" }, { "board", "demo_board_100t", "1.2", "1.0" }, { "board", "dev_kit_200t", "2.0", "" },
        { "example", "counter_example", "1.0", "" }, { "example", "uart_example", "1.2", "" }, { "example", "dma_example", "2.1", "2.1" },
        { "tclapp", "community::designutils", "1.3", "1.2" }, { "tclapp", "community::timing_helpers", "1.0", "" },
        { "tclapp", "community::board_scripts", "2.0", "" } };

    private AppStore()
    {
    }

    /** Makes the store of the name, with the items of its kind, unless it is known. */
    private static void define(String store)
    {
        if (HostEngine.find("xstore", store) != null) return;
        HostEngine.create("xstore", store);
        String kind = store.equals(TCL_APP_STORE) ? "tclapp" : store.toLowerCase().contains("board") ? "board" : "example";
        for (String[] row : CATALOG)
        {
            if (!row[0].equals(kind)) continue;
            HostEngine.Obj item = HostEngine.create("xitem", row[1]);
            item.props.put("STORE", store);
            item.props.put("LATEST_VERSION", row[2]);
            item.props.put("INSTALLED", row[3].isEmpty() ? "0" : "1");
            item.props.put("INSTALLED_VERSION", row[3]);
        }
    }

    /** Runs a store command on the names (words of Tcl lists) and options it was given. */
    static String run(String command, List<String> names, Map<String, String> opts)
    {
        define(TCL_APP_STORE);
        List<String> words = new ArrayList<String>();
        for (String n : names) for (String w : n.trim().split("\\s+")) if (!w.isEmpty()) words.add(w);
        if (command.equals("xhub::get_xstores")) for (String w : words) define(w);
        List<String> out = new ArrayList<String>();
        switch (command)
        {
            case "xhub::get_xstores":
                for (HostEngine.Obj s : HostEngine.all("xstore")) if (words.isEmpty() || words.contains(s.name)) out.add(s.name);
                break;
            case "xhub::get_xitems":
            case "tclapp::list_apps":
                List<String> stores = command.startsWith("tclapp") ? List.of(TCL_APP_STORE) : opts.containsKey("of_objects") ? List.of(opts.get("of_objects").split("\\s+")) : null;
                for (HostEngine.Obj i : HostEngine.all("xitem"))
                    if ((stores == null || stores.contains(i.str("STORE"))) && (words.isEmpty() || words.contains(i.name))) out.add(i.name);
                break;
            case "xhub::install":
            case "xhub::update":
            case "xhub::uninstall":
                for (String w : words)
                {
                    HostEngine.Obj item = HostEngine.find("xitem", w);
                    if (item == null) throw new IllegalArgumentException("ERROR: no store item '" + w + "'");
                    boolean installed = item.str("INSTALLED").equals("1"), install = command.equals("xhub::install");
                    if (installed == install) throw new IllegalArgumentException("ERROR: '" + w + "' is " + (installed ? "already" : "not") + " installed");
                    item.props.put("INSTALLED", command.equals("xhub::uninstall") ? "0" : "1");
                    item.props.put("INSTALLED_VERSION", command.equals("xhub::uninstall") ? "" : item.str("LATEST_VERSION"));
                }
                break;
            default: // xhub::refresh_catalog: the catalogs hold no news
                break;
        }
        return String.join(" ", out);
    }
}
