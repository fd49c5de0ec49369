// Stand-in for JIDE's commercial chart module: an axis over a range of numbers.
package com.jidesoft.chart.axis;

import com.jidesoft.range.NumericRange;
import com.jidesoft.range.Range;

public class NumericAxis extends Axis {
    public NumericAxis() {
        super(new NumericRange(0, 1));
    }

    public NumericAxis(Range<Double> range) {
        super(range);
    }
}
