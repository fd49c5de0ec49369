package ui.toplevel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ui.frmwork.UserPreferences;

/**
 * The checkpoint files written or opened lately, newest first, kept in the user preferences.
 */
public class RecentCheckpointsMgr {
    /** Name of the preference list holding the files. */
    public static final String RECENT_CHECKPOINTS = "RecentCheckpoints";
    public static final int MAX_RECENT = 10;

    /** Put the file at the head of the list (once), dropping the oldest beyond MAX_RECENT. */
    public void addRecentCheckpoint(String fileName) {
        if (fileName == null || fileName.trim().isEmpty()) {
            return;
        }
        String path = new File(fileName.trim()).getAbsolutePath();
        List<String> files = getRecentCheckpoints();
        files.remove(path);
        files.add(0, path);
        while (files.size() > MAX_RECENT) {
            files.remove(files.size() - 1);
        }
        UserPreferences.sharedInstance().setPreferenceFromList(RECENT_CHECKPOINTS, files);
    }

    /** @return the recent checkpoint files, newest first */
    public List<String> getRecentCheckpoints() {
        return new ArrayList<>(UserPreferences.sharedInstance().getPreferenceAsList(RECENT_CHECKPOINTS, null));
    }
}
