package ui.frmwork;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.utils.HSystem;

/**
 * The themes the user can pick: the built-in ones and those saved in the themes folder of the
 * preferences (one XML file a theme, named after it).
 */
public final class Themes
{
    public static final String DEFAULT_THEME_NAME = "Default";
    public static final String LIGHT_THEME_NAME = "Light";
    public static final String DARK_THEME_NAME = "Dark";
    private static final String SUFFIX = ".xml";

    private static Theme ms_defaultTheme;
    private static Theme ms_lightTheme;
    private static Theme ms_darkTheme;
    private static final List<Theme> ms_themes = new ArrayList<>();

    private Themes()
    {
    }

    public static void init()
    {
        init(false);
    }

    /** Builds the list of themes once, or again when refresh is set (custom themes are re-read). */
    public static synchronized void init(boolean refresh)
    {
        if (!ms_themes.isEmpty() && !refresh) return;
        ms_themes.clear();
        ms_defaultTheme = new Theme(DEFAULT_THEME_NAME, newPrefs(UserPreferences.DEFAULT_THEME), true);
        ms_lightTheme = new Theme(LIGHT_THEME_NAME, newPrefs(UserPreferences.LIGHT_THEME), true);
        ms_darkTheme = new Theme(DARK_THEME_NAME, newPrefs(UserPreferences.DARK_THEME), true);
        if (HSystem.upgradeLookAndFeel())
        {
            // The new look offers its light theme as the default, and the dark one.
            ms_defaultTheme = new Theme(DEFAULT_THEME_NAME, newPrefs(UserPreferences.LIGHT_THEME), true);
            ms_themes.add(ms_defaultTheme);
            ms_themes.add(ms_darkTheme);
        }
        else
        {
            ms_themes.add(ms_defaultTheme);
            ms_themes.add(ms_lightTheme);
        }
        File[] files = getThemesDir().listFiles((d, n) -> n.endsWith(SUFFIX));
        if (files != null)
        {
            Arrays.sort(files);
            for (File f : files)
            {
                String name = f.getName().substring(0, f.getName().length() - SUFFIX.length());
                UserPreferences prefs = newPrefs(UserPreferences.DEFAULT_THEME);
                try
                {
                    prefs.loadTheme(f);
                    ms_themes.add(new Theme(name, prefs, false));
                }
                catch (Exception e)
                {
                    HSystem.debug(e);
                }
            }
        }
    }

    private static UserPreferences newPrefs(int baseTheme)
    {
        return UserPreferences.sharedInstance().newInstance(baseTheme);
    }

    private static File getThemesDir()
    {
        return new File(UserPreferences.getPreferencesDir(), "themes");
    }

    public static List<Theme> getAvailableThemes()
    {
        init();
        return new ArrayList<>(ms_themes);
    }

    /** @return the theme of that name, or null */
    public static Theme getTheme(String name)
    {
        for (Theme t : getAvailableThemes())
        {
            if (t.getName().equals(name)) return t;
        }
        return null;
    }

    public static Theme getDefaultTheme()
    {
        init();
        return ms_defaultTheme;
    }

    public static Theme getLightTheme()
    {
        init();
        return ms_lightTheme;
    }

    public static Theme getDarkTheme()
    {
        init();
        return ms_darkTheme;
    }

    /**
     * Saves a copy of the preferences' theme under the name (replacing a custom theme of that
     * name) and adds it to the list.
     * @return the new theme, or null if the name is a built-in one or the file can't be written
     */
    public static synchronized Theme saveTheme(String name, UserPreferences prefs)
    {
        init();
        Theme old = getTheme(name);
        if (old != null && old.isDefaultLightDarkOrDefaultTheme()) return null;
        File dir = getThemesDir();
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        UserPreferences copy = prefs.copyTheme();
        Theme theme = new Theme(name, copy, false);
        try
        {
            copy.storeTheme(new File(dir, name + SUFFIX));
        }
        catch (Exception e)
        {
            HSystem.debug(e);
            return null;
        }
        ms_themes.remove(theme);
        ms_themes.add(theme);
        return theme;
    }

    /** Deletes a custom theme (built-in themes stay). */
    public static synchronized void deleteTheme(Theme theme)
    {
        if (theme == null || theme.isDefaultLightDarkOrDefaultTheme()) return;
        new File(getThemesDir(), theme.getName() + SUFFIX).delete();
        ms_themes.remove(theme);
    }
}
