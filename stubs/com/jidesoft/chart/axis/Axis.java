// Stand-in for JIDE's commercial chart module: an axis over a range, with its ticks, label and colours.
package com.jidesoft.chart.axis;

import java.awt.Color;

import com.jidesoft.chart.annotation.AutoPositionedLabel;
import com.jidesoft.range.NumericRange;
import com.jidesoft.range.Range;

public class Axis {
    private Range<?> m_range;
    private AutoPositionedLabel m_label;
    private TickCalculator<?> m_tickCalculator;
    private boolean m_ticksVisible = true;
    private Color m_tickColor = Color.GRAY;
    private Color m_tickLabelColor = Color.DARK_GRAY;
    private Color m_axisColor = Color.GRAY;
    private AxisPlacement m_placement = AxisPlacement.LEADING;

    public Axis() {
        this(new NumericRange(0, 1));
    }

    /** A numeric range gets ticks from a DefaultNumericTickCalculator. */
    public Axis(Range<?> range) {
        m_range = range;
        if (range instanceof NumericRange) m_tickCalculator = new DefaultNumericTickCalculator();
    }

    public Axis(Range<?> range, AutoPositionedLabel label) {
        m_range = range;
        m_label = label;
    }

    public Range<?> getRange() { return m_range; }
    public void setRange(Range<?> range) { m_range = range; }
    public AutoPositionedLabel getLabel() { return m_label; }
    public void setLabel(AutoPositionedLabel label) { m_label = label; }
    public void setLabel(String label) { m_label = new AutoPositionedLabel(label); }
    public TickCalculator<?> getTickCalculator() { return m_tickCalculator; }
    public void setTickCalculator(TickCalculator<?> calculator) { m_tickCalculator = calculator; }
    public boolean isTicksVisible() { return m_ticksVisible; }
    public void setTicksVisible(boolean b) { m_ticksVisible = b; }
    public Color getTickColor() { return m_tickColor; }
    public void setTickColor(Color c) { m_tickColor = c; }
    public Color getTickLabelColor() { return m_tickLabelColor; }
    public void setTickLabelColor(Color c) { m_tickLabelColor = c; }
    public Color getAxisColor() { return m_axisColor; }
    public void setAxisColor(Color c) { m_axisColor = c; }
    public AxisPlacement getPlacement() { return m_placement; }
    public void setPlacement(AxisPlacement p) { m_placement = p; }

    /** @return the ticks from the tick calculator, or evenly spaced ones */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Tick[] getTicks() {
        if (m_tickCalculator != null) {
            return ((TickCalculator) m_tickCalculator).calculateTicks(m_range);
        }
        return new DefaultNumericTickCalculator().calculateTicks(new NumericRange(m_range.minimum(), m_range.maximum()));
    }
}
