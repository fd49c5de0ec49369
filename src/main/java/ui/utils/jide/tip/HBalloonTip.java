/*
 * Shows a JIDE balloon tip next to a component, with a rounded rectangular shape whose arrow
 * placement follows a Position and a background color taken from a Type. init builds a fresh shape
 * from the current position and the content's preferred size, then installs it. init runs at
 * construction, on reset, on setPosition and again at the start of show, so any earlier changes to
 * the shape are replaced. show picks an anchor point on the owner from the shape's side. If the
 * owner has a root pane, show then narrows the content and moves the arrow toward one end when the
 * tip would cross the root pane's padded edges. The static helpers wrap text in a multiline panel,
 * show it, and hide it on a mouse press or when a timer fires.
 */
package ui.utils.jide.tip;

import com.jidesoft.popup.JidePopup;
import com.jidesoft.tooltip.BalloonTip;
import com.jidesoft.tooltip.shapes.RoundedRectangularBalloonShape;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HMultilinePanel;

public class HBalloonTip extends BalloonTip {

    // Constants ------------------------------------------------------------
    private static final int ARROW_SIZE = 7;
    /**
     * Subtracted from the content's length along the arrow's edge when centring the arrow;
     * ARROW_SIZE instead reduces the balloon size ratio.
     */
    private static final int ARROW_WIDTH = 7;
    /**
     * Lower bound for each arrow side ratio, applied when the content is too short for the
     * centring formula in init.
     */
    private static final float MIN_ARROW_RATIO = .32f;
    /**
     * Lower bound on the balloon size ratio for top and bottom placements; left and right
     * placements have no such bound.
     */
    private static final float MIN_BALLON_RATIO = .73f;

    // Enums ----------------------------------------------------------------
    public static enum Position {
        /**
         * Each constant carries the SwingConstants side the shape is drawn on; the _LEFT and
         * _RIGHT suffixes only choose the arrow's end, through pushToRight and the overflow
         * branches in show.
         */
        TOP(SwingConstants.TOP), TOP_LEFT(SwingConstants.TOP), TOP_RIGHT(
                SwingConstants.TOP), BOTTOM(SwingConstants.BOTTOM), BOTTOM_LEFT(
                SwingConstants.BOTTOM), BOTTOM_RIGHT(SwingConstants.BOTTOM), LEFT(SwingConstants.LEFT), RIGHT(
                SwingConstants.RIGHT);

        private final int m_position;

        private Position(int position) {
            m_position = position;
        }

        public int getPosition() {
            return m_position;
        }
    }

    public static enum Type {
        /**
         * These colors are captured when the enum is first loaded; getColor re-reads them under
         * the upgraded look and feel, so a later look-and-feel change is picked up there.
         */
        ERROR(HColorUtils.getErrorBackgroundColor()), TOOLTIP(
                (Color) UIManager.get("ToolTip.background"));

        private Color m_color;

        private Type(Color color) {
            m_color = color;
        }

        public Color getColor() {
            if (HSystem.upgradeLookAndFeel()) {
                if (this == ERROR) {
                    return HColorUtils.getErrorBackgroundColor();
                } else if (this == TOOLTIP) {
                    return UIManager.getColor("ToolTip.background");
                }
            }
            return m_color;
        }
    }

    // Variables ------------------------------------------------------------
    private Position m_position;
    /**
     * init reapplies this value through setType on every rebuild, so a type chosen before a
     * rebuild is kept.
     */
    private Type m_type = Type.TOOLTIP;
    /**
     * A new instance is created on every init call; getBalloonShape returns this field rather than
     * the superclass's shape.
     */
    private RoundedRectangularBalloonShape m_shape;

    // Constructor ----------------------------------------------------------
    public HBalloonTip(String tooltip) {
        this(tooltip, Position.BOTTOM);
    }

    public HBalloonTip(String tooltip, Position position) {
        // The text is wrapped in a multiline panel and passed on to the Component constructor.
        this(createContent(tooltip), position);
    }

    /**
     * @see com.jidesoft.tooltip.BalloonTip#createPopup()
     */
    @Override
    protected JidePopup createPopup() {
        JidePopup popup = super.createPopup();
        // Under the upgraded look and feel the popup border is removed; otherwise the superclass
        // border stays.
        if (HSystem.upgradeLookAndFeel()) {
            popup.setBorder(null);
        }
        return popup;
    }

    static HMultilinePanel createContent(String tooltip) {
        HMultilinePanel component = new HMultilinePanel(tooltip);
        component.setAllowPreferredSize(true);
        return component;
    }

    public HBalloonTip(Component component) {
        this(component, Position.BOTTOM);
    }

    public HBalloonTip(Component component, Position position) {
        super(component);
        m_position = position;
        init();
    }

    private void init() {
        setType(m_type);
        setForeground(Color.gray);
        // Must be created before setBallonSizeRatio below, which writes to this new shape.
        m_shape = new RoundedRectangularBalloonShape();
        m_shape.setPosition(m_position.getPosition());
        m_shape.setCornerSize(5);

        setBallonSizeRatio();

        Dimension preferredSize = getContent().getPreferredSize();

        if ((m_position == Position.LEFT) || (m_position == Position.RIGHT)) {
            // Centres the arrow along the height: each side ratio is (h - ARROW_WIDTH) / h / 2, so
            // h = 40 gives 33 / 40 / 2 = 0.4125, while h = 10 gives 0.15 and is raised to 0.32.
            float arrowRatio = Math.max(MIN_ARROW_RATIO,
                    (preferredSize.height - ARROW_WIDTH)
                            / (float) preferredSize.height / 2);
            m_shape.setArrowLeftRatio(arrowRatio);
            m_shape.setArrowRightRatio(arrowRatio);
            m_shape.setVertexPosition(.5d);
        } else if ((m_position == Position.TOP_RIGHT)
                || (m_position == Position.BOTTOM_RIGHT)) {
            // Corner positions skip the centring and place the arrow near one end instead.
            pushToRight(true);
        } else if ((m_position == Position.TOP_LEFT)
                || (m_position == Position.BOTTOM_LEFT)) {
            pushToRight(false);
        } else {
            // Same centring along the width: w = 200 gives 193 / 200 / 2 = 0.4825.
            float arrowRatio = Math.max(MIN_ARROW_RATIO,
                    (preferredSize.width - ARROW_WIDTH)
                            / (float) preferredSize.width / 2f);
            m_shape.setArrowLeftRatio(arrowRatio);
            m_shape.setArrowRightRatio(arrowRatio);
            m_shape.setVertexPosition(.5d);
        }
        setBalloonShape(m_shape);
        setShadowStyle(null);
    }

    public void setType(Type type) {
        m_type = type;
        // The color comes from getColor, so under the upgraded look and feel it reflects the
        // current UIManager values.
        setBackground(type.getColor());
    }

    /**
     * Shrinks the balloon body by ARROW_SIZE relative to the content: for left or right, width 100
     * gives 1 - 7/100 = 0.93; for top or bottom, height 20 gives 0.65, which is raised to 0.73.
     */
    private void setBallonSizeRatio() {
        Dimension preferredSize = getContent().getPreferredSize();

        if ((m_position == Position.LEFT) || (m_position == Position.RIGHT)) {
            m_shape.setBalloonSizeRatio(1.0f
                    - (ARROW_SIZE / (float) preferredSize.width));
        } else {
            m_shape.setBalloonSizeRatio(Math.max(MIN_BALLON_RATIO,
                    1 - (ARROW_SIZE / (float) preferredSize.height)));
        }
    }

    private void pushToRight(boolean right) {
        // The side and the flag together pick the arrow's end: TOP with right, or BOTTOM without
        // right, put the vertex at 0.09 along the edge; the other two combinations put it at 0.91.
        if (((m_position.getPosition() == SwingConstants.TOP) && right)
                || ((m_position.getPosition() == SwingConstants.BOTTOM) && !right)) {
            m_shape.setArrowLeftRatio(.06);
            m_shape.setArrowRightRatio(.88);
            m_shape.setVertexPosition(.09);
        } else {
            m_shape.setArrowRightRatio(.06);
            m_shape.setArrowLeftRatio(.88);
            m_shape.setVertexPosition(.91);
        }
    }

    /**
     * Rebuilds the shape from the current position and content size, discarding arrow moves made
     * by show.
     */
    public void reset() {
        init();
    }

    public void setPosition(Position position) {
        m_position = position;
        // Takes effect immediately, because init rebuilds and installs the shape.
        init();
    }

    @Override
    public RoundedRectangularBalloonShape getBalloonShape() {
        return m_shape;
    }

    /**
     * Calculates the location and size of the tooltip relative to the position
     * of the owner component to exploit as much space as possible.
     * 
     * @param owner
     *            the {@code BalloonTip} owner component
     */
    public void show(JComponent owner) {
        // Starts from a freshly built shape, so arrow moves from an earlier show are not carried
        // over.
        init();
        int x = 0;
        int y = 0;

        // Where to show the tip?
        int position = getBalloonShape().getPosition();

        // At the bottom
        if (position == SwingConstants.BOTTOM) {
            // Anchors are in owner coordinates, at the middle of the edge named by the shape's
            // side; corner positions fall under TOP or BOTTOM here.
            x = owner.getWidth() / 2;
            y = owner.getHeight();
        }
        // At the top
        else if (position == SwingConstants.TOP) {
            x = owner.getWidth() / 2;
            y = 0;
        }
        // At the left hand side
        else if (position == SwingConstants.LEFT) {
            x = 0;
            y = owner.getHeight() / 2;
        }
        // At the right hand side
        else if (position == SwingConstants.RIGHT) {
            x = owner.getWidth();
            y = owner.getHeight() / 2;
        }

        JRootPane rootPane = owner.getRootPane();
        // Without a root pane the overflow checks are skipped and the tip is shown at the anchor
        // as is.
        if (rootPane != null) {
            final Dimension rootPaneSize = rootPane.getSize();
            final Point rootPaneLocation = rootPane.getLocationOnScreen();

            final Dimension tipSize = getPreferredSize();

            // find out if some point of the tip is outside the boundaries of
            // the root pane.

            final Point ownerLoc = owner.getLocationOnScreen();
            // The anchor in screen coordinates, so it can be compared with the root pane's screen
            // bounds.
            final Point tipLoc = new Point(ownerLoc.x + x, ownerLoc.y + y);

            int padding = 13;

            // Screen x of the root pane's right edge less the padding, which is the limit for the
            // tip's right side.
            int parentWidth = rootPaneLocation.x + rootPaneSize.width - padding;

            if (m_position.equals(Position.TOP)
                    || m_position.equals(Position.BOTTOM)) {
                final Point leftCorner = new Point(
                        tipLoc.x - (tipSize.width / 2), tipLoc.y);
                final Point rightCorner = new Point(
                        tipLoc.x + (tipSize.width / 2), tipLoc.y);
                int leftPaddingExcess = 0;
                int rightPaddingExcess = 0;
                if (leftCorner.x < rootPaneLocation.x + padding) {
                    leftPaddingExcess = rootPaneLocation.x + padding
                            - leftCorner.x;
                }
                if (rightCorner.x > parentWidth) {
                    rightPaddingExcess = rightCorner.x - parentWidth;
                }

                // Example: a root pane at x = 0 with width 400 gives parentWidth 387; an anchor x
                // of 50 and a tip width of 200 give a left corner of -50, a left excess of 63 and
                // no right excess, so the space to the right (387 - 50 = 337) is used, no resize
                // happens since 200 < 337, and pushToRight(true) is called.
                if ((rightPaddingExcess != 0) || (leftPaddingExcess != 0)) {
                    // The side with the smaller excess supplies the width: the space right of the
                    // anchor when the right excess is smaller, otherwise the space left of it,
                    // which is also the choice when both excesses are equal.
                    int availableWidthFromMid = rightPaddingExcess < leftPaddingExcess ? parentWidth
                            - tipLoc.x
                            : tipLoc.x - rootPaneLocation.x - padding;
                    if (tipSize.width > availableWidthFromMid) {
                        resizeContent(availableWidthFromMid);
                    }
                    pushToRight(rightPaddingExcess < leftPaddingExcess);
                }

            } else if (m_position.equals(Position.LEFT)
                    || m_position.equals(Position.TOP_LEFT)
                    || m_position.equals(Position.BOTTOM_LEFT)) {
                final Point leftCorner = new Point(tipLoc.x - tipSize.width,
                        tipLoc.y);

                // Side placements keep 10 more pixels from the edge than corner placements before
                // shrinking.
                if (m_position.equals(Position.LEFT))
                    padding += 10; // Balloon padding.

                if (leftCorner.x < rootPaneLocation.x + padding) {
                    int availableWidthFromTip = tipLoc.x - rootPaneLocation.x
                            - padding;
                    // The content is shrunk to the space between the root pane's padded left edge
                    // and the anchor.
                    resizeContent(availableWidthFromTip);
                }

            } else if (m_position.equals(Position.RIGHT)
                    || m_position.equals(Position.TOP_RIGHT)
                    || m_position.equals(Position.BOTTOM_RIGHT)) {
                final Point rightCorner = new Point(tipLoc.x + tipSize.width,
                        tipLoc.y);

                if (m_position.equals(Position.RIGHT))
                    padding += 10; // Balloon padding.

                if (rightCorner.x > parentWidth) {
                    int availableWidthFromTip = rootPaneLocation.x
                            + rootPaneSize.width - padding - tipLoc.x;
                    // Mirror of the left case: the width runs from the anchor to the padded right
                    // edge.
                    resizeContent(availableWidthFromTip);
                }
            }
        }

        show(owner, x, y);
    }

    /**
     * A multiline panel is sized to the given width and its wrapped height for that width; any
     * other content gets that preferred width, and its preferred height is then fixed at the value
     * it reports.
     */
    void resizeContent(int availableWidthFromMid) {
        final Dimension contentSize;
        if (getContent() instanceof HMultilinePanel) {
            HMultilinePanel multilinePanel = (HMultilinePanel) getContent();
            contentSize = new Dimension(
                    availableWidthFromMid,
                    multilinePanel
                            .getPreferredHeightForWidth(availableWidthFromMid));
            multilinePanel.setSize(contentSize);
        } else {
            SwingUtils.setPreferredWidth(getContent(), availableWidthFromMid);
            SwingUtils.setPreferredHeight(getContent(), getContent()
                    .getPreferredSize().height);
        }

        // The content size changed, so the balloon ratio is recomputed on the current shape.
        setBallonSizeRatio();
    }

    public static void showDefaultBalloonTip(JComponent parent, String text) {
        showDefaultBalloon(parent, text, Type.TOOLTIP);
    }

    public static void showDefaultBalloonTip(JComponent parent, String text,
            boolean pinToRightEdge) {
        showDefaultBalloon(parent, text, Type.TOOLTIP, pinToRightEdge);
    }

    public static void showDefaultBalloon(final JComponent parent,
            String text, Type type) {
        showDefaultBalloon(parent, text, type, false);
    }

    public static void showDefaultBalloon(final JComponent parent,
            String text, Type type, boolean pinToRightEdge) {
        // show the tip only if parent is visible.
        if ((parent != null) && (parent.isVisible()) == true) {
            final HMultilinePanel label = new HMultilinePanel(text);
            label.setSize(new Dimension(200, 100));
            label.setText(text);
            // Uses the default BOTTOM position; setType then replaces the TOOLTIP color that init
            // applied, and a null type falls back to TOOLTIP.
            final HBalloonTip tip = new HBalloonTip(label);
            tip.setType(type == null ? Type.TOOLTIP : type);
            // hide the tip when it is clicked.
            final MouseListener tipHider = new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    tip.hide();
                    // Removes itself, so a press acts only once.
                    label.removeMouseListener(this);
                }
            };

            label.addMouseListener(tipHider);

            final Dimension dim = parent.getSize();

            /*
             * To make the tooltip appear on the right edge, the parent is
             * temporarily shrunk to the width of its right inset, provided
             * that inset is smaller than the parent's width.
             */
            if (pinToRightEdge) {
                int rightInset = parent.getInsets().right;
                if (rightInset < dim.width) {
                    // show reads the parent's width while it is shrunk, so the BOTTOM anchor x
                    // becomes half the right inset; the original size is restored right after
                    // show.
                    parent.setSize(rightInset, dim.height);
                }
            }

            tip.show(parent);
            // set back to original parent size.
            if (pinToRightEdge) {
                parent.setSize(dim);
            }

            // timer to close it after 4 seconds
            new Timer(4000, new ActionListener() {

                // Swing timers repeat by default, so stopping here makes this run once; hide is
                // still called even if a press already hid the tip.
                public void actionPerformed(ActionEvent e) {
                    ((Timer) e.getSource()).stop();
                    tip.hide();
                    label.removeMouseListener(tipHider);
                }
            }).start();
        }
    }
}
