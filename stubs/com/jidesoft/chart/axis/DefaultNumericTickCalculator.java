// Stand-in for JIDE's commercial chart module: about ten evenly spaced ticks with round steps.
package com.jidesoft.chart.axis;

import java.text.NumberFormat;

import com.jidesoft.range.Range;

public class DefaultNumericTickCalculator implements TickCalculator<Double> {
    private NumberFormat m_numberFormat;

    /** The format of the tick labels; null: plain numbers. */
    public void setNumberFormat(NumberFormat format) { m_numberFormat = format; }
    public NumberFormat getNumberFormat() { return m_numberFormat; }

    @Override
    public Tick[] calculateTicks(Range<Double> range) {
        double min = range.minimum();
        double max = range.maximum();
        if (!(max > min)) {
            return new Tick[] {new Tick(min, format(min))};
        }
        double raw = (max - min) / 10;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude * (raw / magnitude <= 1 ? 1 : raw / magnitude <= 2 ? 2 : raw / magnitude <= 5 ? 5 : 10);
        int first = (int) Math.ceil(min / step);
        int last = (int) Math.floor(max / step);
        Tick[] ticks = new Tick[Math.max(0, last - first + 1)];
        for (int i = first; i <= last; i++) {
            double v = i * step;
            ticks[i - first] = new Tick(v, format(v));
        }
        return ticks;
    }

    protected String format(double value) {
        if (m_numberFormat != null) {
            return m_numberFormat.format(value);
        }
        return value == Math.rint(value) ? Long.toString((long) value) : String.format("%.3g", value);
    }
}
