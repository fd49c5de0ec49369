package ui.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import ui.utils.jide.HStatusBar;

/**
 * Mouse listener that shows the tool tip of the component under the mouse in the status bar of
 * the given frame (the active window's when null), and clears it when the mouse leaves.
 */
public class ShowTooltipInStatusBar extends MouseAdapter {

    private final Component m_frame;

    public ShowTooltipInStatusBar(Component frame) {
        m_frame = frame;
    }

    private HStatusBar getStatusBar() {
        Component root = m_frame != null ? m_frame : HSystem.getActiveTopLevelWindow();
        return root == null ? null : find(root);
    }

    private static HStatusBar find(Component c) {
        if (c instanceof HStatusBar) {
            return (HStatusBar) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                HStatusBar bar = find(child);
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        if (!(e.getComponent() instanceof JComponent)) {
            return;
        }
        String tip = ((JComponent) e.getComponent()).getToolTipText();
        HStatusBar bar = getStatusBar();
        if (bar != null && Strings.isValid(tip)) {
            bar.displayStatus(tip, true);
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        HStatusBar bar = getStatusBar();
        if (bar != null) {
            bar.clearStatus();
        }
    }
}
