// Stand-in for JIDE's commercial chart module: one point of a chart, at an x and y position.
package com.jidesoft.chart.model;

import com.jidesoft.range.Positionable;

public interface Chartable {
    Positionable getX();

    Positionable getY();
}
