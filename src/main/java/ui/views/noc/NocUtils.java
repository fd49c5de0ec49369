package ui.views.noc;

import ui.data.common.ParamMgr;
import ui.views.ProjectTab;

/**
 * Texts of the NoC views' banner that tells the NoC solution is out of date: at project level the
 * NoC is validated again, in an implemented design the NoC compiler runs again.
 */
public final class NocUtils
{
    private NocUtils()
    {
    }

    private static boolean isProjectLevel(ProjectTab tab)
    {
        return ParamMgr.isEnableNocProjectLevel() && tab != null && tab.isProjectLevel();
    }

    public static String getNocSolutionStaleBannerText(ProjectTab tab)
    {
        return isProjectLevel(tab) ? "NoC solution is out of date with the design." : "NoC solution is out of date with the NoC constraints.";
    }

    public static String getNocSolutionStaleBannerActionText(ProjectTab tab)
    {
        return isProjectLevel(tab) ? "Validate NoC" : "Run NoC Compiler";
    }
}
