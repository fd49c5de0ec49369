package ui.utils.time;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time helpers. Times are milliseconds since the epoch, as {@link #now()} gives them.
 */
public class HTimeUtils {

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Seconds since the start time (a value of now()). */
    public static float getTimeDiffInSeconds(long start) {
        return (now() - start) / 1000f;
    }

    public static String getTimeDiffInSecondsAsString(long start) {
        return String.format("%.2f seconds", getTimeDiffInSeconds(start));
    }

    /** The short name of this machine's time zone now (e.g. "PST", "IST"). */
    public static String getAbbreviatedTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT, Locale.US);
    }

    /**
     * The time in nanoseconds.
     * @param unit fs, ps, ns, us, ms or s (case ignored)
     * @throws IllegalArgumentException for another unit
     */
    public static double convertToNanoseconds(double value, String unit) {
        String u = unit == null ? "" : unit.trim().toLowerCase();
        switch (u) {
            case "fs":
                return value / 1e6;
            case "ps":
                return value / 1e3;
            case "ns":
                return value;
            case "us":
                return value * 1e3;
            case "ms":
                return value * 1e6;
            case "s":
            case "sec":
                return value * 1e9;
            default:
                throw new IllegalArgumentException("Unknown time unit: " + unit);
        }
    }
}
