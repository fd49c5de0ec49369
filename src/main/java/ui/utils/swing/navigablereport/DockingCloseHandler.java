package ui.utils.swing.navigablereport;

import com.jidesoft.docking.DockableFrame;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Close action of a dockable frame: closes (hides) the frame. Views subclass it to do their own
 * clean-up before the frame closes.
 */
public abstract class DockingCloseHandler extends AbstractAction {

    protected final DockableFrame m_frame;

    public DockingCloseHandler(DockableFrame frame) {
        super("Close");
        m_frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        m_frame.setVisible(false);
    }
}
