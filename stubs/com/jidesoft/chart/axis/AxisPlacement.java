// Stand-in for JIDE's commercial chart module: which side of the chart an axis is drawn on.
package com.jidesoft.chart.axis;

public enum AxisPlacement {
    LEADING, TRAILING
}
