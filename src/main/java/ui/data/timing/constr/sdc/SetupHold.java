package ui.data.timing.constr.sdc;

/**
 * The checks a timing constraint applies to: setup, hold or both.
 */
public enum SetupHold
{
    SETUP_HOLD("Setup/Hold"),
    SETUP("Setup"),
    HOLD("Hold");

    private final String m_name;

    SetupHold(String name)
    {
        m_name = name;
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}
