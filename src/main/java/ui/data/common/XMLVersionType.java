package ui.data.common;

import java.math.BigInteger;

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
        int c = compareVersions(fileVersion, programVersion);
        return c < 0 ? PAST : c > 0 ? FUTURE : PRESENT;
    }

    /** Compares dot-separated versions part by part, numerically where both parts are digits. */
    private static int compareVersions(String a, String b)
    {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.min(x.length, y.length); i++)
        {
            int c = x[i].matches("\\d+") && y[i].matches("\\d+")
                    ? new BigInteger(x[i]).compareTo(new BigInteger(y[i])) : x[i].compareTo(y[i]);
            if (c != 0) return c;
        }
        return Integer.compare(x.length, y.length);
    }
}
