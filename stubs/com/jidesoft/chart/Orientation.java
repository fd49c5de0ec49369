// Stand-in for JIDE's commercial chart module: the direction bars grow in.
package com.jidesoft.chart;

public enum Orientation {
    horizontal, vertical
}
