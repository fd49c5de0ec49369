/*
 * Paints a command bar separator as one line through its centre, laid out by orientation.
 */
package ui.utils.lnf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSeparatorUI;

/**
 * Command bar separator: one line in CommandBarSeparator.foreground across the middle.
 */
public class HSyntheticaCommandBarSeparatorUI extends BasicSeparatorUI
{
    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaCommandBarSeparatorUI();
    }

    @Override
    public void paint( Graphics g, JComponent c )
    {
        // When the look defines no such key, the separator's own foreground colour is used.
        Color color = UIManager.getColor( "CommandBarSeparator.foreground" );
        g.setColor( color != null ? color : c.getForeground() );
        Dimension size = c.getSize();
        // Only a horizontal JSeparator gets the horizontal line; any other component gets the
        // vertical one.
        if( c instanceof JSeparator && ((JSeparator) c).getOrientation() == SwingConstants.HORIZONTAL )
        {
            // Integer halving picks the middle row: height 9 gives y 4, and height 10 gives y 5.
            g.drawLine( 0, size.height / 2, size.width, size.height / 2 );
        }
        else
        {
            g.drawLine( size.width / 2, 0, size.width / 2, size.height );
        }
    }
}
