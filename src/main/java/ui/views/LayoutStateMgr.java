package ui.views;

/** The names of the built-in view layouts a tab can switch to (see BaseTab.getLayoutNames). */
public class LayoutStateMgr {
    /** The layout for timing analysis of an opened design. */
    public static final String TIMING_LAYOUT = "Timing Analysis";

    private LayoutStateMgr() {
    }
}
