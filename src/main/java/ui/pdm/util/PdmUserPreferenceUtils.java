package ui.pdm.util;

import ui.frmwork.UserPreferences;
import ui.pdm.frmwork.PdmUserPreference;

/**
 * Access to the power design manager's preferences.
 */
public final class PdmUserPreferenceUtils {
    private PdmUserPreferenceUtils() {
    }

    /** @return the session's preferences, which in power design manager mode are PdmUserPreference */
    public static PdmUserPreference getUserPreferences() {
        return (PdmUserPreference) UserPreferences.sharedInstance();
    }
}
