// Stand-in for JIDE's commercial tooltip module: the outline of a balloon tip around a content of a given size.
package com.jidesoft.tooltip;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Shape;

public interface BalloonShape {
    Shape createOutline(Dimension contentSize);

    Insets getInsets(Dimension contentSize);
}
