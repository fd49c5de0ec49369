package ui.dlg.packager.generated;

import ui.cmd.TclArgs;
import ui.data.common.collection.StringVector;
import ui.data.coregen.IPComponent;

/**
 * Setters of the packaged IP component's properties: each sets the property with a Tcl command,
 * so that it is echoed and can be undone.
 */
public class IPComponentProperties {

    /** The simulators that the IP doesn't support (its UNSUPPORTED_SIMULATORS property). */
    public static void setUnsupportedSimulators(IPComponent component, StringVector simulators) {
        TclArgs.exec("set_property UNSUPPORTED_SIMULATORS " + TclArgs.quote(String.join(" ", simulators.toList())) + " [ipx::current_core]");
    }
}
