package ui.dlg.packager.utils;

import java.util.List;

import ui.data.coregen.AbstractionDefinition;
import ui.data.coregen.IPMgr;
import ui.views.ProjectTab;

/**
 * Helpers of the packager's bus interfaces.
 */
public class BusInterfaceUtils {

    /** The interface definition offered first: the catalog's first one, or null when it has none. */
    public static AbstractionDefinition findDefaultAbstractionDefinition(ProjectTab projectTab) {
        IPMgr mgr = projectTab == null || projectTab.getProject() == null ? null : projectTab.getProject().getIPMgr();
        List<AbstractionDefinition> definitions = mgr == null ? null : mgr.getAllBusDef();
        return definitions == null || definitions.isEmpty() ? null : definitions.get(0);
    }
}
