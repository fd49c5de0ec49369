/*
 * Supplies display colors by int index from one shared instance. The constructor fills two fixed
 * tables of 29 entries: a light table whose entries depend on HSystem.upgradeLookAndFeel at
 * construction, and a dark table used only when that flag and the dark theme preference are both
 * on at lookup time. getColor falls back to a shared unique-color palette for indices past the
 * tables, and to gray beyond that or for negative indices; three further getters return fixed
 * error, warning and user colors.
 */
package ui.data.power;

import java.awt.Color;
import java.util.ArrayList;

import ui.frmwork.UserPreferences;
import ui.utils.HSystem;
import ui.utils.swing.color.HColorUtils;

public class PowerColors
{
    /**
     * Both tables hold indices 0 to 28; getColor uses m_colors.length as the boundary, so
     * m_darkColors must keep the same length because it is read with the same index.
     */
    private Color[] m_colors = new Color[29];
    private Color[] m_darkColors = new Color[29];
    private static PowerColors m_global = null;
    /**
     * Loaded once when the class initializes; getColor only reads indices 29 and up from it,
     * because lower indices are served by the tables.
     */
    private static ArrayList<Color> m_palette = HColorUtils.getUniqueColorPalette();
    
    /**
     * Each entry checks upgradeLookAndFeel separately and stores the choice, so m_colors reflects
     * the flag as it stood when the instance was built, not when getColor is later called.
     */
    private PowerColors()
    {
        m_colors[0] = HSystem.upgradeLookAndFeel() ? new Color(221, 252, 201) : new Color(204, 255, 153);
        m_colors[1] = HSystem.upgradeLookAndFeel() ? new Color(255, 197, 197) : new Color(255, 153, 153);
        m_colors[2] = HSystem.upgradeLookAndFeel() ? new Color(199, 228, 255) : new Color(153, 204, 255);
        m_colors[3] = HSystem.upgradeLookAndFeel() ? new Color(255, 241, 182) : new Color(255, 255, 153);
        m_colors[4] = HSystem.upgradeLookAndFeel() ? new Color(255, 220, 251) : new Color(255, 153, 255);
        m_colors[5] = HSystem.upgradeLookAndFeel() ? new Color(217, 251, 255) : new Color(153, 255, 255);
        m_colors[6] = HSystem.upgradeLookAndFeel() ? new Color(238, 188, 255) : new Color(183,  10, 240);
        m_colors[7] = HSystem.upgradeLookAndFeel() ? new Color(193, 255, 212) : new Color(153, 255, 153);
        m_colors[8] = HSystem.upgradeLookAndFeel() ? new Color(255, 177, 197) : new Color(237, 143, 167);
        m_colors[9] = HSystem.upgradeLookAndFeel() ? new Color(255, 212, 169) : new Color(255, 204, 153);
        m_colors[10] = HSystem.upgradeLookAndFeel() ? new Color(186, 243, 255): new Color(10, 200, 240);
        m_colors[11] = HSystem.upgradeLookAndFeel() ? new Color(216, 216, 255): new Color(204, 204, 255);
        m_colors[12] = HSystem.upgradeLookAndFeel() ? new Color(255, 185, 214) : new Color(240, 51,  189);
        m_colors[13] = HSystem.upgradeLookAndFeel() ? new Color(217, 246, 159) : new Color(177, 240, 51);
        m_colors[14] = HSystem.upgradeLookAndFeel() ? new Color(255, 231, 147) : new Color(240, 208, 51);
        m_colors[15] = HSystem.upgradeLookAndFeel() ? new Color(255, 182, 158) : new Color(240, 131,  96);
        m_colors[16] = HSystem.upgradeLookAndFeel() ? new Color(181, 252, 158) : new Color(67,  240,  10);
        m_colors[17] = HSystem.upgradeLookAndFeel() ? new Color(255, 159, 163) : new Color(215,  92,  97);
        m_colors[18] = HSystem.upgradeLookAndFeel() ? new Color(195, 195, 249): new Color(115,  115, 230);
        m_colors[19] = HSystem.upgradeLookAndFeel() ? new Color(255, 173, 245): new Color(230,  106, 204);
        
        m_colors[20] = HSystem.upgradeLookAndFeel() ? new Color(170, 215, 255) : new Color(31,  143, 240);
        m_colors[21] = HSystem.upgradeLookAndFeel() ? new Color(201, 252, 202) : new Color(138, 240, 107);
        m_colors[22] = HSystem.upgradeLookAndFeel() ? new Color(255, 255, 136) : new Color(230, 230,  115);
        m_colors[23] = HSystem.upgradeLookAndFeel() ? new Color(255, 202, 229) : new Color(169,  53, 126);
        m_colors[24] = HSystem.upgradeLookAndFeel() ? new Color(193, 238, 201) : new Color(143, 230, 158);
        m_colors[25] = HSystem.upgradeLookAndFeel() ? new Color(255, 220, 231): new Color(230, 154,  219);
        m_colors[26] = HSystem.upgradeLookAndFeel() ? new Color(203, 218, 255): new Color(72,  164, 240);
        m_colors[27] = HSystem.upgradeLookAndFeel() ? new Color(174, 255, 254): new Color(67,  217,  249);
        
        m_colors[28] = HSystem.upgradeLookAndFeel() ? new Color(236, 176, 209) : new Color(255, 107, 189);
        
        m_darkColors[0] = new Color( 96, 144,  23);
        m_darkColors[1] = new Color(132,  27,  27);
        m_darkColors[2] = new Color( 31,  96, 159);
        m_darkColors[3] = new Color(161, 127,   0);
        m_darkColors[4] = new Color(149,  31, 135);
        m_darkColors[5] = new Color(  0, 119, 131);
        m_darkColors[6] = new Color(114,   0, 152);
        m_darkColors[7] = new Color( 36, 130,  78);
        m_darkColors[8] = new Color(180,  76, 103);
        m_darkColors[9] = new Color(156,  95,  34);
        m_darkColors[10] = new Color( 0, 127, 154);
        m_darkColors[11] = new Color(80,  80, 197);
        m_darkColors[12] = new Color(160, 24,  69);
        m_darkColors[13] = new Color(127, 148, 36);
        m_darkColors[14] = new Color(134, 114,  0);
        m_darkColors[15] = new Color(176, 64, 29);
        m_darkColors[16] = new Color( 27, 108, 0);
        m_darkColors[17] = new Color(181,  74,  79);
        m_darkColors[18] = new Color( 73,  73, 166);
        m_darkColors[19] = new Color(139, 34, 100);
        
        m_darkColors[20] = new Color(  20, 84, 139);
        m_darkColors[21] = new Color(23, 132, 26);
        m_darkColors[22] = new Color(139, 141, 36);
        m_darkColors[23] = new Color(111, 30,  68);
        m_darkColors[24] = new Color( 31, 93,  42);
        m_darkColors[25] = new Color(189, 42, 142);
        m_darkColors[26] = new Color( 0,  49, 171);
        m_darkColors[27] = new Color( 19, 100,126);
        
        m_darkColors[28] = new Color(147,  67, 112);
    }
    
    /**
     * Creates the instance on the first call and returns that same object afterwards, so the
     * light-table choices are fixed from that first call on.
     */
    public static PowerColors sharedInstance()
    {
        if ( null == m_global )
        {
            m_global = new PowerColors();
        }
        
        return m_global;
    }
    
    /**
     * Index -1 gives gray. Index 5 gives m_darkColors[5] only when both the upgraded look and the
     * dark theme are on, otherwise m_colors[5]. Index 30 with a 40-entry palette gives palette
     * entry 30; index 40 or more with that palette gives gray. Both flags are re-read on every
     * call.
     */
    public Color getColor(int i)
    {
        if ( i < 0 )
        {
            
            return Color.gray;
        }
        else
        {
            if ( i < m_colors.length) 
            {
                if (HSystem.upgradeLookAndFeel())
                {
                    if (UserPreferences.isVivadoDarkTheme())
                    {
                        return m_darkColors[i];
                    }
                    else
                    {
                        return m_colors[i];
                    }
                }
                else
                {
                    return m_colors[i];
                }
            }
            else if (i < m_palette.size())
            {
                return m_palette.get(i);
            }
            else
            {
                return Color.gray;
            }
        }
    }
    
    /**
     * The error and user colors are the shared AWT constants and do not depend on the theme.
     */
    public Color getErrorColor()
    {
        return Color.red;
    }
    
    /**
     * Builds a new Color object on each call, unlike the shared constants returned by the other
     * two getters.
     */
    public Color getWarningColor()
    {
        return new Color(235,159,1);
    }
    
    public Color getUserColor()
    {
        return Color.blue;
    }
}
