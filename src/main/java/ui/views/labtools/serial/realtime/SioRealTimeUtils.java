package ui.views.labtools.serial.realtime;

import ui.utils.collection.couples.Pair;

/**
 * Helpers of the real-time serial I/O charts.
 */
public final class SioRealTimeUtils
{
    private SioRealTimeUtils()
    {
    }

    /**
     * The x extent for a sample count: first the count rounded up to the next hundred (at least
     * 100), second a margin of a tenth of that.
     */
    public static Pair<Integer, Integer> getDelta(int sampleCount)
    {
        int first = Math.max(100, (sampleCount / 100 + 1) * 100);
        return new Pair<Integer, Integer>(first, first / 10);
    }
}
