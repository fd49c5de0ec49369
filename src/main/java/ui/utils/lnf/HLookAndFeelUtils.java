package ui.utils.lnf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.FontUIResource;

import ui.utils.swing.SwingUtils;

/**
 * Fonts, scaled borders and small painting helpers shared by the look-and-feel classes.
 */
public class HLookAndFeelUtils
{
    /** Open Sans faces looked up on the class path, regular first. */
    private static final String[] OPEN_SANS_FILES = { "/ui/fonts/OpenSans-Regular.ttf", "/ui/fonts/OpenSans-SemiBold.ttf" };
    private static Boolean ms_openSansRegistered = null;

    /**
     * Registers the Open Sans faces shipped on the class path with the graphics environment.
     * @return true when every face registered; the answer is kept after the first call
     */
    public static boolean registerOpenSansFont()
    {
        if( ms_openSansRegistered != null )
        {
            return ms_openSansRegistered;
        }
        boolean success = true;
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        for( String file : OPEN_SANS_FILES )
        {
            try( InputStream in = HLookAndFeelUtils.class.getResourceAsStream( file ) )
            {
                success &= in != null && ge.registerFont( Font.createFont( Font.TRUETYPE_FONT, in ) );
            }
            catch( IOException | FontFormatException e )
            {
                success = false;
            }
        }
        ms_openSansRegistered = success;
        return success;
    }

    /**
     * @return the default font size recorded by the look and feel (HSynthetica.font.size), else 12
     */
    public static int getDefaultFontSize()
    {
        Object size = UIManager.get( "HSynthetica.font.size" );
        return size instanceof Integer ? (Integer) size : 12;
    }

    /**
     * @return the label font of the look and feel, or a Dialog font of the default size
     */
    public static Font getDefaultFont()
    {
        Font font = UIManager.getFont( "Label.font" );
        return font != null ? font : createDefaultFont();
    }

    public static Font createDefaultFont()
    {
        return createFont( Font.DIALOG, getDefaultFontSize() );
    }

    /**
     * @return a plain font of the family, scaled to the display
     */
    public static Font createFont( String family, int size )
    {
        return new FontUIResource( family, Font.PLAIN, SwingUtils.scaleSize( (float) size ) );
    }

    /**
     * @return the default font at another size
     */
    public static Font deriveDefaultFont( int size )
    {
        return getDefaultFont().deriveFont( (float) SwingUtils.scaleSize( (float) size ) );
    }

    public static Font deriveFont( Font font, float size )
    {
        return font.deriveFont( size );
    }

    public static Font deriveFont( Font font, int style, float size )
    {
        return font.deriveFont( style, size );
    }

    /**
     * @return the font at the default size, keeping its family and style
     */
    public static Font deriveFontDefaultSize( Font font )
    {
        return font.deriveFont( (float) SwingUtils.scaleSize( (float) getDefaultFontSize() ) );
    }

    public static boolean isBoldActiveTab()
    {
        Object bold = UIManager.get( "HJideTabbedPanel.isBoldActiveTab" );
        return !(bold instanceof Boolean) || (Boolean) bold;
    }

    public static Border getDefaultLabelBorder()
    {
        Border border = UIManager.getBorder( "Label.border" );
        return border != null ? border : BorderFactory.createEmptyBorder();
    }

    public static BorderUIResource.EmptyBorderUIResource createScaledEmptyBorderUIResource( int top, int left, int bottom, int right )
    {
        return new BorderUIResource.EmptyBorderUIResource( SwingUtils.scaleSize( (float) top ), SwingUtils.scaleSize( (float) left ),
                SwingUtils.scaleSize( (float) bottom ), SwingUtils.scaleSize( (float) right ) );
    }

    public static BorderUIResource.LineBorderUIResource createScaledLineBorderUIResource( Color color )
    {
        return new BorderUIResource.LineBorderUIResource( color, SwingUtils.scaleSize( 1.0f ) );
    }

    public static BorderUIResource.MatteBorderUIResource createScaledMatteBorderUIResource( int top, int left, int bottom, int right, Color color )
    {
        return new BorderUIResource.MatteBorderUIResource( SwingUtils.scaleSize( (float) top ), SwingUtils.scaleSize( (float) left ),
                SwingUtils.scaleSize( (float) bottom ), SwingUtils.scaleSize( (float) right ), color );
    }

    public static void setTextAntiAliasing( Graphics g, boolean on )
    {
        if( g instanceof Graphics2D )
        {
            ((Graphics2D) g).setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING,
                    on ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF );
        }
    }

    /**
     * Gives the container and its plain panels the panel background of the look and feel.
     */
    public static void adjustPanelBackground( Container container )
    {
        Color background = UIManager.getColor( "Panel.background" );
        if( background == null )
        {
            return;
        }
        container.setBackground( background );
        for( Component child : container.getComponents() )
        {
            if( child instanceof JPanel )
            {
                adjustPanelBackground( (Container) child );
            }
        }
    }
}
