/*
 * Split pane with a gripper whose panes can get a titled border. A valid title replaces the pane's
 * border with an outer empty margin wrapped around an upgraded top-level titled border. The
 * single-argument addPane routes to addComp.
 */
package ui.utils.jide;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

import ui.utils.Strings;
import ui.utils.swing.SwingUtils;

/**
 * Split pane with a gripper whose panes can be given a titled border.
 */
public class HNavigationSplitPane extends HSplitPane {

    public HNavigationSplitPane() {
        super();
    }

    @Override
    protected void init() {
        super.init();

        setShowGripper(true);
    }

    @Override
    protected boolean canAddDefaultBorder() {
        return true;
    }

    public Component addPane(JComponent component, String title) {
        // An invalid title leaves the existing border untouched; the call then goes to the
        // superclass addPane, not the override below.
        if (Strings.isValid(title)) {
            Border border = BorderFactory.createCompoundBorder(
                    SwingUtils.createEmptyBorder(0, 12, 12, 12),
                    SwingUtils.createUpgradedTitledBorderTopLevel(title));
            component.setBorder(border);
        }

        return super.addPane(component);
    }

    @Override
    public Component addPane(Component component) {
        return addComp(component);
    }

    @Override
    protected boolean canResetBorder(Component c) {
        return true;
    }

}
