/*
 * Split pane with a gripper whose panes can carry an uppercase header. A title produces a compound
 * border, with a DualTitle header outside, a line border inside it and optional padding of 15 on
 * each side innermost. Every pane gets its panels made non-opaque. The titled addPane hands off to
 * the superclass addPane, while the single-argument override routes components to addComp.
 * DualTitle keeps only a top inset.
 */
package ui.utils.jide;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

import ui.utils.Strings;
import ui.utils.lnf.HFontUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.border.HPartialLineBorder;

/**
 * Split pane with a gripper whose panes can be given a title border.
 */
public class HDualSplitPane extends HSplitPane {


    public HDualSplitPane() {
        super();
    }

    @Override
    protected void init() {
        // The superclass init runs first, and the gripper is enabled after it.
        super.init();

        setShowGripper(true);
    }

    @Override
    protected boolean canAddDefaultBorder() {
        return true;
    }

    public Component addPane(JComponent component, String title) {
        return addPane(component, title, false);
    }

    /**
     * Without a valid title the component keeps its existing border; otherwise that border is
     * replaced.
     */
    public Component addPane(JComponent component, String title, boolean withPadding) {
        if (Strings.isValid(title)) {
            int margin = withPadding ? 15 : 0;
            Border border = BorderFactory.createCompoundBorder(
                    BorderFactory.createCompoundBorder(
                            new DualTitle(title),
                            HBorderUtils.createLineBorder(true)),
                    SwingUtils.createEmptyBorder(margin, margin, margin, margin));
            component.setBorder(border);
        }

        // This runs whether or not a title was given.
        SwingUtils.setOpaquePanels(component, false);

        // Calls HSplitPane's addPane directly, not the override below.
        return super.addPane(component);
    }

    @Override
    public Component addPane(Component component) {
        // Components added without a title skip the superclass addPane and go through addComp.
        return addComp(component);
    }

    @Override
    protected boolean canResetBorder(Component c) {
        return true;
    }

    static class DualTitle extends HPartialLineBorder {

        public DualTitle(String title) {
            // The title is shown uppercased.
            super(title.toUpperCase(), false, false, null);
            configure();
        }

        private void configure() {
            setTitleFont(HFontUtils.getHeaderXSmallStrong());
            getLabel().setBorder(SwingUtils.createEmptyBorder(12, 12, 0, 1));
        }

        @Override
        public Insets getBorderInsets(Component c, Insets insets) {
            // Left, right and bottom insets are dropped. For example, a super top of 20 becomes 30
            // when m_showBorder is set and 25 otherwise.
            Insets i = super.getBorderInsets(c, insets);
            int top = m_showBorder ? i.top + 10 : i.top + 5;
            return new Insets(top, 0, 0, 0);
        }

        @Override
        protected int getEdgeSpacing() {
            return 0;
        }

    }

}
