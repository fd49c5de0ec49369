/*
 * Stacks a CollapsiblePaneGadget above a thin ResizePanel strip in a BorderLayout. getGadget
 * answers from the wrapped pane, so the dashboard treats the wrapper as the gadget. Pressing on
 * the strip records the screen y and the current height. Each drag sets the preferred height to
 * that height plus the mouse's screen offset, never below MIN_HEIGHT, then revalidates so the
 * parent layout applies it.
 */
package ui.utils.jide.dashboard;

import com.jidesoft.dashboard.AbstractGadget;
import com.jidesoft.dashboard.GadgetComponent;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * A gadget pane with a strip below it that the user drags to change the gadget's height.
 */
public class ResizableGadgetComponent extends JPanel implements GadgetComponent {
    private static final int MIN_HEIGHT = 40;

    /** The strip that the user drags to resize the gadget. */
    public static class ResizePanel extends JPanel {
        private final ResizableGadgetComponent m_owner;
        private int m_startY;
        private int m_startHeight;

        ResizePanel(ResizableGadgetComponent owner) {
            m_owner = owner;
            setOpaque(false);
            // Five pixels tall; BorderLayout stretches the SOUTH strip to the full width, so the
            // width of 10 has no effect.
            setPreferredSize(new Dimension(10, 5));
            setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
            MouseAdapter drag = new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    // Screen coordinates are used because the strip moves as its owner grows, so
                    // its own coordinates would shift under the mouse.
                    m_startY = e.getYOnScreen();
                    m_startHeight = m_owner.getHeight();
                }

                @Override
                public void mouseDragged(MouseEvent e) {
                    // For example, with a start height of 200 pressed at screen y 500: dragging to
                    // 380 gives 80, and dragging to 300 gives 0, which is clamped to 40.
                    int height = Math.max(MIN_HEIGHT, m_startHeight + e.getYOnScreen() - m_startY);
                    m_owner.setPreferredSize(new Dimension(m_owner.getWidth(), height));
                    m_owner.revalidate();
                }
            };
            addMouseListener(drag);
            addMouseMotionListener(drag);
        }
    }

    private final CollapsiblePaneGadget m_gadgetPane;

    public ResizableGadgetComponent(CollapsiblePaneGadget gadgetPane) {
        super(new BorderLayout());
        setOpaque(false);
        m_gadgetPane = gadgetPane;
        add(gadgetPane, BorderLayout.CENTER);
        add(new ResizePanel(this), BorderLayout.SOUTH);
    }

    @Override
    public AbstractGadget getGadget() {
        return m_gadgetPane.getGadget();
    }
}
