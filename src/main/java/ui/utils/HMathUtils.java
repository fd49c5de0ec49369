/*
 * Number helpers: a shared one-digit decimal format, a varargs maximum and an integer check that
 * ignores surrounding blanks.
 */
package ui.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Number helpers.
 */
public class HMathUtils {

    public static final NumberFormat DECIMAL_FORMAT_ONE_DIGIT = createDecimalFormat(1);

    /** A format with at most the given number of fraction digits. */
    public static NumberFormat createDecimalFormat(int fractionDigits) {
        DecimalFormat format = new DecimalFormat();
        format.setGroupingUsed(false);
        // Trailing zeros drop: with one digit, 2.0 prints "2" and 2.46 prints "2.5".
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(fractionDigits);
        return format;
    }

    public static int max(int... values) {
        // Starting at Integer.MIN_VALUE makes an empty argument list return MIN_VALUE.
        int max = Integer.MIN_VALUE;
        for (int v : values) {
            max = Math.max(max, v);
        }
        return max;
    }

    public static boolean isValidInteger(String s) {
        if (s == null) {
            return false;
        }
        try {
            // Trimming lets " 42 " pass; values beyond the int range throw and give false.
            Integer.parseInt(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
