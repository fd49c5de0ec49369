package ui.utils.lnf;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import com.jidesoft.plaf.SidePaneUI;
import com.jidesoft.swing.SidePaneGroup;
import com.jidesoft.swing.SidePaneItem;

/**
 * UI of the side panes that hold auto-hidden frames; it shows no items of its own.
 */
public class HSidePaneUI extends SidePaneUI
{
    public static ComponentUI createUI( JComponent c )
    {
        return new HSidePaneUI();
    }

    @Override
    public int getSelectedItemIndex( Point p )
    {
        return -1;
    }

    @Override
    public SidePaneGroup getGroupForIndex( int index )
    {
        return null;
    }

    @Override
    public SidePaneItem getItemForIndex( int index )
    {
        return null;
    }
}
