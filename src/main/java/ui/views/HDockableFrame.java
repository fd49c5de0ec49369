package ui.views;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.SwingUtilities;

import com.jidesoft.docking.DockableFrame;

import ui.MainWindow;

/** The dockable frame holding a view; a floated frame shows in a window of its own. */
public class HDockableFrame extends DockableFrame {
    public HDockableFrame(HInternalFrame view) {
        super(view.getViewType() == null ? view.getName() : view.getViewType().getName());
        setTitle(view.getTitle());
        setLayout(new BorderLayout());
        add(view, BorderLayout.CENTER);
    }

    /** @return true when the frame shows outside the main windows */
    public boolean isFloated() {
        Window window = SwingUtilities.getWindowAncestor(this);
        return window != null && !(window instanceof MainWindow);
    }
}
