package ui.frmwork;

/**
 * A named set of colours and font (held in a preferences object). The built-in themes are the
 * default, light and dark ones; the others are the user's, saved by name.
 */
public class Theme
{
    private final String m_name;
    private final UserPreferences m_prefs;
    private final boolean m_builtIn;

    Theme(String name, UserPreferences prefs, boolean builtIn)
    {
        m_name = name;
        m_prefs = prefs;
        m_builtIn = builtIn;
        prefs.setThemeName(name);
    }

    public String getName()
    {
        return m_name;
    }

    public UserPreferences getPrefs()
    {
        return m_prefs;
    }

    /** @return true for the built-in themes, which can't be deleted */
    public boolean isDefaultLightDarkOrDefaultTheme()
    {
        return m_builtIn;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Theme t && t.m_name.equals(m_name);
    }

    @Override
    public int hashCode()
    {
        return m_name.hashCode();
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}
