/*
 * Wraps a single toggle-view button in a left-aligned FlowLayout with no gaps. The panel starts
 * hidden, so a caller must make it visible. Its border depends on the look and feel.
 * createToggleViewButton is a protected factory that subclasses may override. Because it is called
 * from the constructor, an override runs before the subclass's own fields are initialized.
 */
package ui.utils.swing.panel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.lnf.HFontUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HMatteBorder;
import ui.utils.swing.button.HToggleViewButton;

public class HToggleViewPanel extends JPanel
{
    private final HToggleViewButton m_toggleViewButton;

    public HToggleViewPanel(Action action, HResource resource)
    {
        this(null, action, resource);
    }

    public HToggleViewPanel(String name, Action action, HResource resource)
    {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));

        if (HSystem.upgradeLookAndFeel())
        {
            // The anonymous subclass returns the current UIManager divider color on every
            // getMatteColor call, rather than the value passed to the constructor.
            Border outerBorder = new HMatteBorder(0, 0, 0, 3, UIManager.getColor("HFlowSplitPane.dividerColor"))
            {
                @Override
                public Color getMatteColor()
                {
                    return UIManager.getColor("HFlowSplitPane.dividerColor");
                }
            };

            // A 3-pixel matte line on the right sits outside scaled empty padding of 11 at the top
            // and 7 on the right.
            setBorder(BorderFactory.createCompoundBorder(outerBorder,
                      SwingUtils.createEmptyBorder(SwingUtils.scaleSize(11.0f),
                                                   0,
                                                   0,
                                                   SwingUtils.scaleSize(7.0f))));
        }
        else
        {
            setBorder(SwingUtils.createEmptyBorder(1, 0, 1, 0));
        }

        // create the button
        m_toggleViewButton = createToggleViewButton(name, action, resource);

        add(m_toggleViewButton);
        // Hidden until a caller shows it.
        setVisible(false);
    }

    protected HToggleViewButton createToggleViewButton(String name, Action action, HResource resource)
    {
        HToggleViewButton button = new HToggleViewButton(action, resource);

        // A null or invalid name leaves the text the button got from its construction.
        if (Strings.isValid(name))
        {
            button.setText(name);
        }

        // keep the preferred width, use a fixed height
        button.setPreferredSize(new Dimension(button.getPreferredSize().width, SwingUtils.scaleSize(200.0f)));

        if (HSystem.upgradeLookAndFeel())
        {
            button.setRolloverEnabled(false);
            button.setFont(HFontUtils.getBodySmallStrong());

            // Calculate text length
            int strWidth =  SwingUtilities.computeStringWidth(button.getFontMetrics(button.getFont()), button.getText());

            // Add in padding
            strWidth +=  22;

            // This replaces the earlier fixed 200 height. The width becomes a scaled 40 and the
            // measured text plus 22 sets the height, so text measuring 78 pixels gives 100 before
            // scaling.
            button.setPreferredSize(new Dimension(SwingUtils.scaleSize(40.0f), SwingUtils.scaleSize(strWidth)));
        }

        return button;
    }

    public HToggleViewButton getButton()
    {
        return m_toggleViewButton;
    }
}
