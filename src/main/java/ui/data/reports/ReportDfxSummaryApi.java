package ui.data.reports;

import ui.data.Floorplan;
import ui.project.Design;

/**
 * Facts about a design for the dynamic function exchange (partial reconfiguration) summary.
 */
public final class ReportDfxSummaryApi
{
    private ReportDfxSummaryApi()
    {
    }

    /** Whether the design is a DFX design (its project's partial reconfiguration flow or the design's IS_DFX property). */
    public static boolean isDfxFlow(Floorplan fp)
    {
        Design d = fp == null ? null : fp.getDesign();
        if (d != null && reportsi.ReportDfxSummaryApi_isDfxDesign(d.getCPtr())) return true;
        return fp != null && fp.getProject() != null && fp.getProject().isPRFlow();
    }

    /** The state of the design (synthesized, implemented...), "" where unknown. */
    public static String getDesignState(Floorplan fp)
    {
        Design d = fp == null ? null : fp.getDesign();
        if (d == null) return "";
        switch (d.getType())
        {
            case ELAB_RESULTS: return "Elaborated";
            case SYNTH_RESULTS: return "Synthesized";
            case IMPL_RESULTS: return "Implemented";
            case CHECKPOINT: return "Checkpoint";
            default: return "";
        }
    }
}
