/*
 * An EmptyBorder whose four sides are each passed through SwingUtils.scaleSize before being
 * stored. The Insets constructor scales too.
 */
package ui.utils.swing.border;

import java.awt.Insets;

import javax.swing.border.EmptyBorder;

import ui.utils.swing.SwingUtils;

/**
 * An empty border whose sides are scaled with the display.
 */
public class HEmptyBorder extends EmptyBorder {

    public HEmptyBorder(int top, int left, int bottom, int right) {
        super(SwingUtils.scaleSize(top), SwingUtils.scaleSize(left), SwingUtils.scaleSize(bottom), SwingUtils.scaleSize(right));
    }

    /**
     * Values that are already scaled would be scaled twice here.
     */
    public HEmptyBorder(Insets insets) {
        this(insets.top, insets.left, insets.bottom, insets.right);
    }
}
