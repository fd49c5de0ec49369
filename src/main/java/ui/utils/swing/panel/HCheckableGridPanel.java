/*
 * Builds a grid panel with a titled checkbox in the top cell and a bordered inner grid panel below
 * it. getContentPanel is overridden to return that inner panel instead of this one, so callers
 * that fetch the content panel fill the area under the checkbox. The short constructor supplies a
 * 9-pixel top empty border and zero insets.
 */
package ui.utils.swing.panel;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HJidePartialLineBorder;
import ui.utils.swing.border.HPartialLineBorder;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.color.HColorUtils;

public class HCheckableGridPanel extends GridPanel
{
    private final HCheckBox  m_checkBox;
    private final GridPanel  m_contentPanel;

    public HCheckableGridPanel(String title, boolean checked, HResource resource)
    {
       this(title, checked, resource, SwingUtils.createEmptyBorder(9, 0, 0, 0), new Insets(0, 0, 0, 0));
    }

    public HCheckableGridPanel(String title, boolean checked, HResource resource, Border border, Insets insets)
    {
        super(border, insets);

        // The checkbox is created at grid position (0, 0), above the content panel added at (0,
        // 1). It gets its own empty border: 11 pixels on the left, and 3 at the bottom and right.
        m_checkBox = createCheckBox(0, 0, title, checked, resource, true, false);
        m_checkBox.setBorder(SwingUtils.createEmptyBorder(0, 11, 3, 3));

        // An empty margin (5 left, 9 right) wraps a partial line border. The left inset reuses
        // HPartialLineBorder.LEFT_INSET so the padding matches that border family's constant.
        m_contentPanel = new GridPanel(BorderFactory.createCompoundBorder
                                          (SwingUtils.createEmptyBorder(0, 5, 0, 9),
                                           new HJidePartialLineBorder(HColorUtils.DEFAULT_BORDER_COLOR_PROVIDER, 1, 1)),
                                           new Insets(3, HPartialLineBorder.LEFT_INSET, 3, 0));
        addComponent(0, 1, m_contentPanel, true);
    }

    public HCheckBox getCheckBox()
    {
        return m_checkBox;
    }

    @Override
    public GridPanel getContentPanel()
    {
        return m_contentPanel;
    }
}
