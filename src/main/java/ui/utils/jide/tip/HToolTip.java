package ui.utils.jide.tip;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

/**
 * A tool tip for a component that shows any component, not only text: a fixed text, or what a call back
 * builds each time the tip opens. The tip opens after the usual delay while the mouse rests on the
 * component and closes when the mouse leaves; when sensitive to moves it is rebuilt and follows the mouse.
 */
public class HToolTip {

    /** Builds the content of the tip at the time it opens. */
    public interface HToolTipCallBack {
        Component getUpdatedComponent();
    }

    private static final int OFFSET = 16;

    private final JComponent m_owner;
    private final HToolTipCallBack m_callBack;
    private boolean m_isSensitiveToMove;
    private Popup m_popup;
    private Point m_lastPoint;
    private final Timer m_showTimer;

    /** A tip showing text. */
    public HToolTip(JComponent owner, final String text) {
        this(owner, new HToolTipCallBack() {
            @Override
            public Component getUpdatedComponent() {
                JToolTip tip = new JToolTip();
                tip.setTipText(text);
                return tip;
            }
        });
    }

    public HToolTip(JComponent owner, HToolTipCallBack callBack) {
        m_owner = owner;
        m_callBack = callBack;
        m_showTimer = new Timer(ToolTipManager.sharedInstance().getInitialDelay(), new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                show();
            }
        });
        m_showTimer.setRepeats(false);
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                m_lastPoint = e.getPoint();
                m_showTimer.restart();
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                m_lastPoint = e.getPoint();
                if (m_popup == null)
                    m_showTimer.restart();
                else if (m_isSensitiveToMove)
                    show();
            }

            @Override
            public void mouseExited(MouseEvent e) {
                hide();
            }

            @Override
            public void mousePressed(MouseEvent e) {
                hide();
            }
        };
        owner.addMouseListener(mouse);
        owner.addMouseMotionListener(mouse);
    }

    /** When true the tip is rebuilt and moved at each mouse move over the component. */
    public void setSensitiveToMove(boolean sensitive) {
        m_isSensitiveToMove = sensitive;
    }

    private void show() {
        hide();
        if (!m_owner.isShowing() || m_lastPoint == null)
            return;
        Component content = m_callBack.getUpdatedComponent();
        if (content == null)
            return;
        JComponent tip = content instanceof JToolTip ? (JComponent) content : wrap(content);
        Point p = new Point(m_lastPoint.x + OFFSET, m_lastPoint.y + OFFSET);
        SwingUtilities.convertPointToScreen(p, m_owner);
        m_popup = PopupFactory.getSharedInstance().getPopup(m_owner, tip, p.x, p.y);
        m_popup.show();
    }

    private static JComponent wrap(Component content) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(UIManager.getColor("ToolTip.background"));
        panel.setBorder(BorderFactory.createCompoundBorder(UIManager.getBorder("ToolTip.border") != null
                ? UIManager.getBorder("ToolTip.border") : BorderFactory.createEmptyBorder(),
                BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        panel.add(content, BorderLayout.CENTER);
        return panel;
    }

    private void hide() {
        m_showTimer.stop();
        if (m_popup != null) {
            m_popup.hide();
            m_popup = null;
        }
    }
}
