/*
 * Chooses the tick positions and labels for a time axis whose values are epoch milliseconds.
 * calculateTicks takes the first entry of the ascending STEPS table that keeps the span within
 * MAX_TICKS steps. It then places ticks at multiples of that step inside the range and labels each
 * one through format.
 */
package ui.utils.jide.chart;

import com.jidesoft.chart.axis.Tick;
import com.jidesoft.chart.axis.TickCalculator;
import com.jidesoft.range.Range;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Ticks of a time axis (values in milliseconds): a round step (seconds, minutes, hours) giving at most
 * about eight ticks, each labelled with its clock time.
 */
public class TimeTickCalculator implements TickCalculator<Date> {
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long[] STEPS = {
        SECOND, 2 * SECOND, 5 * SECOND, 10 * SECOND, 15 * SECOND, 30 * SECOND,
        MINUTE, 2 * MINUTE, 5 * MINUTE, 10 * MINUTE, 15 * MINUTE, 30 * MINUTE,
        HOUR, 2 * HOUR, 3 * HOUR, 6 * HOUR, 12 * HOUR, 24 * HOUR
    };
    private static final int MAX_TICKS = 8;

    @Override
    public Tick[] calculateTicks(Range<Date> range) {
        long min = (long) range.minimum();
        long max = (long) range.maximum();
        // An empty or inverted range gets a single tick at its minimum, labelled with seconds.
        if (max <= min)
            return new Tick[] { new Tick(min, format(min, SECOND)) };
        // Spans longer than eight days fit no step, so they keep this one-day fallback.
        long step = STEPS[STEPS.length - 1];
        for (long s : STEPS) {
            // For example, 0 to 120000 ms: 120000/10000 is 12, too many, but 120000/15000 is 8, so
            // the step is 15 s, giving nine ticks from 0 to 120000.
            if ((max - min) / s <= MAX_TICKS) {
                step = s;
                break;
            }
        }
        List<Tick> ticks = new ArrayList<Tick>();
        // Rounds min up to a multiple of step: min 7000 with step 5000 gives (11999/5000)*5000 =
        // 10000.
        for (long t = ((min + step - 1) / step) * step; t <= max; t += step)
            ticks.add(new Tick(t, format(t, step)));
        return ticks.toArray(new Tick[ticks.size()]);
    }

    private static String format(long time, long step) {
        // Ticks closer than a minute need seconds to tell them apart; SimpleDateFormat uses the
        // default time zone.
        String pattern = step < MINUTE ? "HH:mm:ss" : "HH:mm";
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
