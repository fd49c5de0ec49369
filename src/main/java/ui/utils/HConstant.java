package ui.utils;

/**
 * Values shared by several parts of the program.
 */
public class HConstant {

    /** Separator of hierarchical names in the open floorplan; set when a floorplan is shown. */
    public static String FLOORPLAN_HIERARCHY_SEPARATOR = "/";

    public static final String SYNTAX_CHECKING_RESTART_MESSAGE =
        "The new syntax checking setting takes effect in text editors opened from now on.\n"
            + "Reopen the open editors to apply it to them.";
}
