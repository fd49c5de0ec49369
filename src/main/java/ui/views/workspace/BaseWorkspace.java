package ui.views.workspace;

import java.awt.LayoutManager;

import javax.swing.JPanel;

import com.jidesoft.swing.JideSplitPaneDivider;

/** The base of the document areas (workspaces) of the tabs. */
public class BaseWorkspace extends JPanel {

    public BaseWorkspace(LayoutManager layout) {
        super(layout);
    }

    /** Give a divider between split documents the workspace's background. */
    public void customizeSplitPaneDivider(JideSplitPaneDivider divider) {
        divider.setBackground(getBackground());
    }
}
