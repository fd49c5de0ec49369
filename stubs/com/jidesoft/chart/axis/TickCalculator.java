// Stand-in for JIDE's commercial chart module: gives the ticks of an axis range.
package com.jidesoft.chart.axis;

import com.jidesoft.range.Range;

public interface TickCalculator<T> {
    Tick[] calculateTicks(Range<T> range);
}
