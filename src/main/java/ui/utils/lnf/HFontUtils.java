/*
 * Supplies the application's named fonts as sizes offset from the default font size, using the
 * Open Sans SemiBold face for the "Strong" variants, and derives bold or italic versions of
 * existing fonts. When HSystem.upgradeLookAndFeel() is true, bold and plain derivation rebuilds
 * the font in the Open Sans family instead of restyling the original.
 */
package ui.utils.lnf;

import java.awt.Font;

import javax.swing.JComponent;

import ui.utils.HSystem;

public class HFontUtils
{
    /**
     * The largest value a Java short holds; fonts above it count as over the limit.
     */
    public static final int MAX_FONT_SIZE = 32767;

    public static Font getHeaderStrong()
    {
        // Sizes are offsets from the default; with a default of 12 the header is 16, body large
        // 14, body medium 13 and header extra-small 11.
        return HLookAndFeelUtils.createFont( "Open Sans SemiBold", HLookAndFeelUtils.getDefaultFontSize() + 4 );
    }

    public static Font getHeaderXSmallStrong()
    {
        return HLookAndFeelUtils.createFont( "Open Sans SemiBold", HLookAndFeelUtils.getDefaultFontSize() -1 );
    }

    public static Font getBodyLargeStrong()
    {
        return HLookAndFeelUtils.createFont( "Open Sans SemiBold", HLookAndFeelUtils.getDefaultFontSize() + 2);
    }
    
    public static Font getBodyLarge()
    {
        return HLookAndFeelUtils.deriveDefaultFont( HLookAndFeelUtils.getDefaultFontSize() + 2 );
    }

    public static Font getBodyMediumStrong()
    {
        return HLookAndFeelUtils.createFont( "Open Sans SemiBold", HLookAndFeelUtils.getDefaultFontSize()+ 1);
    }

    public static Font getBodyMedium()
    {
        return HLookAndFeelUtils.deriveDefaultFont( HLookAndFeelUtils.getDefaultFontSize() + 1 );
    }

    public static Font getBodySmallStrong()
    {
        return HLookAndFeelUtils.createFont( "Open Sans SemiBold", HLookAndFeelUtils.getDefaultFontSize() );
    }
    
    public static Font getBodySmall()
    {
        return HLookAndFeelUtils.getDefaultFont();
    }

    public static boolean isFontOverSizeLimit( Font font )
    {
        // A null font is not over the limit, so isFontSizeValid(null) returns true.
        if( font != null && font.getSize() > MAX_FONT_SIZE )
        {
            return true;
        }

        return false;
    }

    public static boolean isFontSizeValid( Font font )
    {
        return !isFontOverSizeLimit( font );
    }

    public static Font deriveFont( Font orgFont, boolean bold )
    {
        if( HSystem.upgradeLookAndFeel() )
        {
            // Example: a 14-point Open Sans font keeps size 14, while a 14-point font of another
            // family becomes Open Sans at the default size.
            int fontSize = orgFont.getSize();

            // fonts outside the Open Sans family get the default font size
            if( !orgFont.getFontName().startsWith( "Open Sans" ) )
            {
                fontSize = HLookAndFeelUtils.getDefaultFontSize();
            }

            String fontName = bold ? "Open Sans SemiBold" : "Open Sans";
            // The style of orgFont is not passed on; bold is expressed only by choosing the
            // SemiBold face.
            return HLookAndFeelUtils.createFont( fontName, fontSize );
        }
        else
        {
            // Keeps family and size but replaces the whole style, so an italic input comes back
            // plain or bold without italic.
            return orgFont.deriveFont( bold ? Font.BOLD : Font.PLAIN );
        }
    }

    public static Font deriveBoldFont( Font orgFont )
    {
        return deriveFont( orgFont, true );
    }

    public static Font deriveItalicFont( Font orgFont )
    {
        // Replaces the style with italic alone, so a bold input loses its bold.
        return orgFont.deriveFont( Font.ITALIC );
    }

    public static Font deriveBoldAndItalicFont( Font orgFont )
    {
        Font boldFont = deriveBoldFont( orgFont );
        // ORs italic onto the bold result's style so the bold or SemiBold choice is kept.
        return boldFont.deriveFont( boldFont.getStyle() | Font.ITALIC );
    }

    public static boolean isBoldFont( JComponent comp )
    {
        return comp.getFont().isBold();
    }

    public static boolean isItalicFont( JComponent comp )
    {
        return comp.getFont().isItalic();
    }
}
