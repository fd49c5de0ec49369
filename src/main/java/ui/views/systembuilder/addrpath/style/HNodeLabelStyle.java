package ui.views.systembuilder.addrpath.style;

import com.yworks.yfiles.graph.styles.DefaultLabelStyle;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * Label style of the nodes of the address map and NoC graphs: the program's default font, in the
 * label colour of the look and feel.
 */
public class HNodeLabelStyle extends DefaultLabelStyle
{
    public HNodeLabelStyle()
    {
        setFont(SwingUtils.getDefaultFont());
        if (HSystem.upgradeLookAndFeel())
        {
            setTextPaint(HColorUtils.getLabelForeground());
        }
    }
}
