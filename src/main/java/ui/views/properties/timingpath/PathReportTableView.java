package ui.views.properties.timingpath;

/**
 * The table view of a timing path report. Holds what the settings read: the actions a click on
 * a path delay hyperlink can take (the setting TIMING_PATH_DELAY_ACTION keeps one by name).
 */
public class PathReportTableView {

    /** What a click on a path delay hyperlink does. */
    public enum PathDelayAction {
        Display_menu, Show_path_properties, Show_schematic, Show_in_text_report;

        /** @return the names of all actions, in order */
        public static String[] getStrings() {
            PathDelayAction[] values = values();
            String[] strings = new String[values.length];
            for (int i = 0; i < values.length; i++)
                strings[i] = values[i].toString();
            return strings;
        }
    }
}
