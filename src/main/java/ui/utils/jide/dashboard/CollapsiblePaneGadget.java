/*
 * Wraps a dashboard gadget in a collapsible pane titled by the gadget's key. The title component
 * is a PlainOldTitlePane holding the edit, maximize, restore and close buttons, in that order from
 * left to right. Only the close button gets a listener here, which hides the outermost enclosing
 * GadgetComponent. The other buttons are handed out through getters so the owner can wire them.
 * setMaximized and setShowCloseButton together decide which buttons show.
 */
package ui.utils.jide.dashboard;

import com.jidesoft.dashboard.AbstractGadget;
import com.jidesoft.dashboard.GadgetComponent;
import com.jidesoft.pane.CollapsiblePane;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import ui.icon.HIcon;

/**
 * The pane of a dashboard gadget: the gadget's name as title, with edit, maximize / restore and close
 * buttons at its right, above the gadget's content.
 */
public class CollapsiblePaneGadget extends CollapsiblePane implements GadgetComponent {
    private final AbstractGadget m_gadget;
    private final AbstractButton m_editButton;
    private final AbstractButton m_maximizeButton;
    private final AbstractButton m_restoreButton;
    private final AbstractButton m_closeButton;
    /**
     * Kept so that setMaximized(false) brings the close button back only when it is allowed.
     */
    private boolean m_isShowCloseButton = true;

    public CollapsiblePaneGadget(AbstractGadget gadget) {
        super(gadget.getKey());
        m_gadget = gadget;
        setUI(new CollapsiblePaneGadgetUI());
        PlainOldTitlePane buttons = new PlainOldTitlePane();
        m_editButton = createButton(HIcon.EDIT, "Edit");
        m_maximizeButton = createButton(HIcon.MAXIMIZE_WINDOW, "Maximize");
        m_restoreButton = createButton(HIcon.RESTORE_WINDOW, "Restore");
        m_closeButton = createButton(HIcon.CLOSE, "Close");
        m_closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // the gadget's component (this pane or the component wrapping it) leaves the dashboard
                Container c = CollapsiblePaneGadget.this;
                // Climbs past wrappers such as a ResizableGadgetComponent, which also implements
                // GadgetComponent, so its resize strip hides together with the pane.
                while (c.getParent() instanceof GadgetComponent)
                    c = c.getParent();
                c.setVisible(false);
            }
        });
        buttons.addButton(m_editButton, 0);
        buttons.addButton(m_maximizeButton, 1);
        buttons.addButton(m_restoreButton, 2);
        buttons.addButton(m_closeButton, 3);
        setTitleComponent(buttons);
        // Starts unmaximized: the maximize and close buttons are visible and the restore button is
        // hidden.
        setMaximized(false);
    }

    /**
     * Borderless, unfilled buttons show just the small icon; the tooltip is the fixed English text
     * passed in.
     */
    private static AbstractButton createButton(HIcon icon, String tip) {
        JButton button = new JButton(icon.getSmallIcon());
        button.setToolTipText(tip);
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        return button;
    }

    @Override
    public AbstractGadget getGadget() {
        return m_gadget;
    }

    public AbstractButton getEditButton() {
        return m_editButton;
    }

    public AbstractButton getMaximizeButton() {
        return m_maximizeButton;
    }

    public AbstractButton getRestoreButton() {
        return m_restoreButton;
    }

    /**
     * Only updates the visibility flag and the button; it doesn't check whether the pane is
     * maximized.
     */
    public void setShowCloseButton(boolean show) {
        m_isShowCloseButton = show;
        m_closeButton.setVisible(show);
    }

    /** Shows the restore button while maximized, else the maximize button. */
    public void setMaximized(boolean maximized) {
        // Maximize and restore are never visible at the same time, so they look like one toggling
        // button.
        m_maximizeButton.setVisible(!maximized);
        m_restoreButton.setVisible(maximized);
        m_closeButton.setVisible(m_isShowCloseButton && !maximized);
    }
}
