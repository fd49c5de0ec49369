// Stand-in for JIDE's commercial chart module: an axis over a range of times (milliseconds).
package com.jidesoft.chart.axis;

import com.jidesoft.range.TimeRange;

public class TimeAxis extends Axis {
    public TimeAxis(TimeRange range) {
        super(range);
    }
}
