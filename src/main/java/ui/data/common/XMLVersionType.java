package ui.data.common;

/**
 * How the version of a project file compares to this program's: written by an older (PAST), this
 * (PRESENT) or a newer (FUTURE) version.
 */
public enum XMLVersionType
{
    PAST, PRESENT, FUTURE, UNKNOWN;

    /** Compares a file's version ("2024.1") with the program's. */
    public static XMLVersionType compare(String fileVersion, String programVersion)
    {
        if (fileVersion == null || fileVersion.isEmpty() || programVersion == null) return UNKNOWN;
        int c = fileVersion.compareTo(programVersion);
        return c < 0 ? PAST : c > 0 ? FUTURE : PRESENT;
    }
}
