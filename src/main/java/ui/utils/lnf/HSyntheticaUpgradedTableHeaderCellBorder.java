package ui.utils.lnf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * Table header cell border of the upgraded look: padding from Synthetica.tableHeader.cellBorder.insets
 * and a line on the right and bottom in the table grid colour.
 */
public class HSyntheticaUpgradedTableHeaderCellBorder extends AbstractBorder implements UIResource
{
    @Override
    public Insets getBorderInsets( Component c, Insets insets )
    {
        Insets pad = UIManager.getInsets( "Synthetica.tableHeader.cellBorder.insets" );
        if( pad == null )
        {
            pad = new Insets( 3, 7, 3, 7 );
        }
        insets.set( pad.top, pad.left, pad.bottom + 1, pad.right + 1 );
        return insets;
    }

    @Override
    public void paintBorder( Component c, Graphics g, int x, int y, int width, int height )
    {
        Color color = UIManager.getColor( "Table.gridColor" );
        g.setColor( color != null ? color : Color.LIGHT_GRAY );
        g.drawLine( x + width - 1, y, x + width - 1, y + height - 1 );
        g.drawLine( x, y + height - 1, x + width - 1, y + height - 1 );
    }
}
