/*
 * Puts a group's base panel under a toggle button titled with the group's display name. The button
 * starts selected, so the group starts open. Each click shows or hides the base panel to match the
 * button's state.
 */
package ui.data.coregen.xpegua;

import java.awt.BorderLayout;

import javax.swing.JToggleButton;

import ui.customizerjni.HACGCGuiCommon;
import ui.customizerjni.HACGCJModel;
import ui.utils.swing.panel.HPanel;

/**
 * A group of customizer parameters under a header that folds it away and opens it again.
 */
public class HACGCCollapsibleGroup extends HPanel
{
    private final HACGCBasePanel m_basePanel;

    public HACGCCollapsibleGroup(HACGCJModel model, HACGCGuiCommon group)
    {
        super(new BorderLayout());
        m_basePanel = new HACGCBasePanel(model, group);
        JToggleButton header = new JToggleButton(group.getDisplayName(), true);
        header.setHorizontalAlignment(JToggleButton.LEFT);
        header.addActionListener(e -> {
            m_basePanel.setVisible(header.isSelected());
            // Revalidating makes the layout recompute after the visibility change, so the space of
            // a hidden group is given back.
            revalidate();
        });
        add(header, BorderLayout.NORTH);
        add(m_basePanel, BorderLayout.CENTER);
        setVisible(group.getVisible());
    }

    public HACGCBasePanel getBasePanel()
    {
        return m_basePanel;
    }
}
