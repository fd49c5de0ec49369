package ui.views.estimation;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Formats of the estimation views: shares of a total as whole percents ("<1" under one percent),
 * and power values in watts (three decimals) or milliwatts (one decimal).
 */
public final class EstimationUtils
{
    private EstimationUtils()
    {
    }

    /** The share of value in total, as a whole percent. */
    public static String getRatioString(double value, double total)
    {
        return getRatioString(total == 0 ? 0 : value * 100.0 / total);
    }

    /** The percent, whole; "<1" above zero and under one, "100" at or over a hundred. */
    public static String getRatioString(double ratio)
    {
        if (ratio > 0 && ratio < 1) return getMinRatioString();
        if (ratio >= 100) return getMaxRatioString();
        return String.valueOf(Math.round(ratio));
    }

    public static String getMinRatioString()
    {
        return getMinRatioString(true);
    }

    /** The marker of a share under one percent, compact ("<1") or spaced ("< 1"). */
    public static String getMinRatioString(boolean compact)
    {
        return compact ? "<1" : "< 1";
    }

    public static String getMaxRatioString()
    {
        return "100";
    }

    public static NumberFormat getPowerFormat(boolean inWatts)
    {
        return getPowerFormat(inWatts, false);
    }

    /** Three decimals for watts, one for milliwatts; fixed keeps trailing zeros. */
    public static NumberFormat getPowerFormat(boolean inWatts, boolean fixed)
    {
        if (inWatts) return new DecimalFormat(fixed ? "0.000" : "0.###");
        return new DecimalFormat(fixed ? "0.0" : "0.#");
    }

    /** The text of a power under the format's smallest step, with its unit if asked. */
    public static String getPowerMinString(boolean inWatts, boolean withUnits)
    {
        return inWatts ? "<0.001" + (withUnits ? " W" : "") : "<0.1" + (withUnits ? " mW" : "");
    }
}
