/*
 * Builds a titled border whose line is an HJidePartialLineBorder in the titled-border color, or an
 * empty border when showBorder is false. With indent set, that line is wrapped in a compound
 * border that keeps RIGHT_GAP clear on the right, and getBorderInsets adds LEFT_INSET on the left.
 * The title label gets its padding from getTitleInsets, and getBorderInsets adds extra top space
 * that depends on the look and feel and on showBorder.
 */
package ui.utils.swing.border;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * A general purpose JTitled border that only draws 
 * lines under the title and optionally indents the text
 */
public class HPartialLineBorder extends HJideTitledBorder {

    /**
     * Left inset for indented borders, scaled by SwingUtils.scaleSize from 25 under the upgraded
     * look or 19 otherwise.
     */
    public static final int LEFT_INSET;

    static {
        LEFT_INSET = HSystem.upgradeLookAndFeel()
            ? SwingUtils.scaleSize(25.0f)
            : SwingUtils.scaleSize(19.0f);
    }

    private static final int RIGHT_GAP = HSystem.upgradeLookAndFeel() ? 5 : 9;
    protected boolean m_showBorder = true;

    protected boolean m_indent = false;

    HPartialLineBorder(String title) {
        this(title, false);
    }

    HPartialLineBorder(String title, boolean indent) {
        this(title, indent, null);
    }

    HPartialLineBorder(String title, boolean indent, JComponent decoration) {
        // showBorder follows indent here, so an unindented border built through this chain draws
        // no line.
        this(title, indent, indent, decoration);
    }

    protected HPartialLineBorder(String title, boolean indent, boolean showBorder,
                       JComponent decoration) {
        super(getBorder(indent, showBorder), title, decoration);
        m_indent = indent;
        m_showBorder = showBorder;
        // getTitleInsets is overridable, so a subclass override already applies to the label
        // padding here.
        getLabel().setBorder(getTitleInsets());
        setTitlePosition(1);
    }

    HPartialLineBorder(String title, boolean indent, boolean showBorder,
                       JComponent decoration, int decorationPosition) {
        super(getBorder(indent, showBorder), title, decoration,
              decorationPosition);
        m_indent = indent;
        m_showBorder = showBorder;
        getLabel().setBorder(getTitleInsets());
        setTitlePosition(1);
    }

    protected Border getTitleInsets() {
        return HSystem.upgradeLookAndFeel()
            ? SwingUtils.createEmptyBorder(15, 0, 5, 5)
            : SwingUtils.createEmptyBorder(11, 0, 2, 1);
    }

    private static Border getBorder(boolean indent, boolean showBorder) {
        Border line
            = new HJidePartialLineBorder(HColorUtils::getSyntheticaTitledBorderColor,
                                         SwingUtils.scaleSize(1.0f), 1);

        // Indent only adds the right gap; showBorder alone decides whether the line or an empty
        // border sits inside.
        return indent
            ? BorderFactory.createCompoundBorder(
                SwingUtils.createEmptyBorder(0, 0,
                                             0, RIGHT_GAP),
                showBorder
                    ? line
                    : SwingUtils.createEmptyBorder())
            : showBorder
                ? line
                : SwingUtils.createEmptyBorder();
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        Insets i = super.getBorderInsets(c, insets);

        int left = m_indent ? LEFT_INSET : 0;
        // Example under the upgraded look with a line and a super top inset of 20: top becomes 30,
        // bottom is forced to 0, and right keeps the superclass value.
        int top = HSystem.upgradeLookAndFeel()
            ? (m_showBorder
               ? i.top + 10
               : i.top + 5)
            : (m_showBorder ? i.top + 13 : i.top);

        return new Insets(top, left, 0, i.right);
    }
}
