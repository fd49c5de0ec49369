/*
 * Supplies the waveform window's shared layout sizes, colors, border and icon lookup, plus two
 * enums that map integer ids from waveformi to named constants. Sizes are computed once at class
 * load through SwingUtils scaling, so they reflect the OS font scale at startup. The top margin
 * also grows as that scale drops below 100 percent. Static fields initialize in declaration order,
 * so a field whose initializer reads another must stay below it. Icon names resolve through a
 * read-only name-to-HIcon map, and getIcon returns the small variant or null.
 */
package ui.views.waveform.util;

import java.awt.Color;
import java.awt.Insets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.border.Border;

import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.views.waveform.waveformi;

/**
 * This class represents constants used by the Waveform Window's package
 */

public class WaveformConstant
{
    /**
     * Calculates the scaled top margin, adding extra space when the OS font scale
     * factor is below 100 percent (the lower the factor, the larger the addition)
     */
    private static int _calculateTopMarginHeight()
    {
        // At or above 100 percent the unscaled 56 is only scaled, with no extra pixels.
        if ( IS_OS_FONT_SCALE_FACTOR_LESS_THAN_100_PERCENT == false)
        {
            return SwingUtils.scaleSize( (float) WAVEFORM_TOP_MARGIN_UNSCALED);
        }
        else
        {
            int percentage = SwingUtils.getOsFontScaleFactorPercent();

            // Thresholds are tested from highest down, and the first one met picks the extra
            // pixels. For example, 90 percent fails 98 and 95, meets 89, and gets the scaled
            // margin plus 4. Both 82 and 83 get plus 9, and anything under 80 gets the largest
            // addition, 14.
            if ( percentage >= 98)
            {
                return SwingUtils.scaleSize( (float) WAVEFORM_TOP_MARGIN_UNSCALED) + 1;
            }
            else if ( percentage >= 95)
            {
                return SwingUtils.scaleSize( (float) WAVEFORM_TOP_MARGIN_UNSCALED) + 2;
            }
            else if ( percentage >= 89)
            {
                return SwingUtils.scaleSize( (float) WAVEFORM_TOP_MARGIN_UNSCALED) + 4;
            }
            else if ( percentage >= 87)
            {
                return SwingUtils.scaleSize( (float) WAVEFORM_TOP_MARGIN_UNSCALED) + 6;
            }
            else if ( percentage >= 84)
            {
                return SwingUtils.scaleSize( (float) WAVEFORM_TOP_MARGIN_UNSCALED) + 8;
            }
            else if ( percentage >= 83)
            {
                return SwingUtils.scaleSize( (float) WAVEFORM_TOP_MARGIN_UNSCALED) + 9;
            }
            else if ( percentage >= 82)
            {
                return SwingUtils.scaleSize( (float) WAVEFORM_TOP_MARGIN_UNSCALED) + 9;
            }
            else if ( percentage >= 81)
            {
                return SwingUtils.scaleSize( (float) WAVEFORM_TOP_MARGIN_UNSCALED) + 10;
            }
            else if ( percentage >= 80)
            {
                return SwingUtils.scaleSize( (float) WAVEFORM_TOP_MARGIN_UNSCALED) + 12;
            }
            else
            {
                return SwingUtils.scaleSize( (float) WAVEFORM_TOP_MARGIN_UNSCALED) + 14;
            }
        }
    }

    /**
     * Ties the three match modes to ids reported by waveformi; those ids are read once, when the
     * enum class is first loaded.
     */
    public enum WaveformMatchDefs
    {
        MatchExact( waveformi.get_WVExecutive_MatchExact()),
        MatchBeginning( waveformi.get_WVExecutive_MatchBeginning()),
        MatchEnd( waveformi.get_WVExecutive_MatchEnd());

        public int m_id;

        /**
         * Scans the constants in declaration order, and the first one whose id matches wins. An id
         * that matches none falls back to MatchExact, so the result is never null.
         */
        public static WaveformMatchDefs forId( int id)
        {
            WaveformMatchDefs result = MatchExact;

            for( WaveformMatchDefs value: WaveformMatchDefs.values())
            {
                if ( value.m_id == id)
                {
                    result = value;
                    break;
                }
            }
            // default
            return( result);
        }

        WaveformMatchDefs( int id)
        {
            m_id = id;
        }
    }

    /**
     * Waveform Common definitions
     */
    public enum WaveformCommonDefs
    {
        KeyModifiedNone( 0),
        KeyModifiedShift( waveformi.get_WVCommonDefs_KeyModifierShift()),
        KeyModifiedCtrl( waveformi.get_WVCommonDefs_KeyModifierCtrl()),
        KeyModifiedAlt( waveformi.get_WVCommonDefs_KeyModifierAlt()),
        MouseCursorArrow( waveformi.get_WVCommonDefs_MouseCursorArrow()),
        MouseCursorOpenHand( waveformi.get_WVCommonDefs_MouseCursorOpenHand()),
        MouseCursorCloseHand( waveformi.get_WVCommonDefs_MouseCursorClosedHand()),
        MouseCursorSplitH( waveformi.get_WVCommonDefs_MouseCursorSplitH());

        public int m_id;

        /**
         * Works like WaveformMatchDefs.forId, but an unrecognized id yields KeyModifiedNone.
         * Because KeyModifiedNone is declared first with a fixed 0, forId(0) returns it even if a
         * waveformi id also equals 0.
         */
        public static WaveformCommonDefs forId( int id)
        {
            WaveformCommonDefs result = KeyModifiedNone;

            for( WaveformCommonDefs value: WaveformCommonDefs.values())
            {
                if ( value.m_id == id)
                {
                    result = value;
                    break;
                }
            }
            // default
            return( result);
        }

        WaveformCommonDefs( int id)
        {
            m_id = id;
        }
    }
    /**
     * Read once at class load. It must stay declared above WAVEFORM_TOP_MARGIN, whose initializer
     * calls _calculateTopMarginHeight and would otherwise see the default false.
     */
    public static final boolean IS_OS_FONT_SCALE_FACTOR_LESS_THAN_100_PERCENT
                              = SwingUtils.isOsFontScaleFactorLessThan100Percent();

    public static final int WAVEFORM_ROW_HEIGHT = SwingUtils.scaleSize( 20.0f);
    /**
     * A compile-time constant, so _calculateTopMarginHeight can read it regardless of where it is
     * declared.
     */
    public static final int WAVEFORM_TOP_MARGIN_UNSCALED = 56;
    public static final int WAVEFORM_TOP_MARGIN = _calculateTopMarginHeight();

    /**
     * Linux gets 3 more unscaled pixels (43 against 40) before scaling.
     */
    public static final int WAVEFORM_BOTTOM_MARGIN_UNSCALED = HSystem.isLinux() ? 43 : 40;
    public static final int WAVEFORM_BOTTOM_MARGIN = SwingUtils.scaleSize( WAVEFORM_BOTTOM_MARGIN_UNSCALED);

    public static final int WAVEFORM_TITLED_PANEL_TOP_MARGIN = SwingUtils.scaleSize( HSystem.isLinux() ? 9.0f : 8.0f);

    /**
     * Equals the bottom margin, so the number table's bottom margin follows any change to it.
     */
    public static final int WAVEFORM_NUMBER_TABLE_BOTTOM_MARGIN = WAVEFORM_BOTTOM_MARGIN;

    public static final int WAVEFORM_NUMERIC_TABLE_WIDTH = SwingUtils.scaleSize( 15.0f);

    public static final int WAVEFORM_SPLITPANE_DIVIDER_LOCATION = SwingUtils.scaleSize( 400.0f);
    public static final int WAVEFORM_NAME_VALUE_HEIGHT = SwingUtils.scaleSize( 1500.0f);
    /**
     * The division by 1.5 is floating point and the cast truncates. With scaled values of 400 and
     * 15 this gives 385 / 1.5 = 256.67, truncated to 256, plus 20 = 276.
     */
    public static final int WAVEFORM_NAME_VALUE_SPLITPANE_DIVIDER_LOCATION
                            = (int) ( ( WAVEFORM_SPLITPANE_DIVIDER_LOCATION - WAVEFORM_NUMERIC_TABLE_WIDTH) / 1.5) + 20;

    public static final Color WAVEFORM_NAME_VALUE_BACKGROUND_COLOR = Color.BLACK;
    public static final Color WAVEFORM_NAME_VALUE_FOREGROUND_COLOR = Color.WHITE;
    public static final Color WAVEFORM_TEXT_COLOR = Color.WHITE;


    public static final Border WAVEFORM_NAME_VALUE_BORDER = SwingUtils.createEmptyBorder( 2, 3, 0, 2);

    public static final int SANS_ID = -1;

    public static final Insets EMPTY_INSETS = new Insets( 0, 0, 0, 0);


    /**
     * Returns null for a null or empty name and for a name absent from ms_iconMap; otherwise it
     * returns the mapped icon's small variant. The lookup is case-sensitive.
     */
    public static Icon getIcon( String iconName)
    {
        Icon icon = null;

        if ( Strings.isEmpty( iconName) == false)
        {
            if ( ms_iconMap.get( iconName) != null)
            {
                icon = ms_iconMap.get( iconName).getSmallIcon();
            }
        }

        return( icon);
    }

    /**
     * An anonymous HashMap subclass is filled by its instance initializer and then wrapped
     * read-only, so put or remove through this field throws UnsupportedOperationException. Several
     * names share one HIcon.
     */
    public static final Map<String,HIcon> ms_iconMap = Collections.unmodifiableMap(new HashMap<String, HIcon>()
    {
        {
            put( "wv-ProtocolInstance", HIcon.SIM_PROTOCOL_INSTANCE);
            put( "wv-ProtocolInstanceBad", HIcon.SIM_PROTOCOL_INSTANCE_BAD);
            put( "wv-BusBuffer", HIcon.WAVEFORM_BUS_BUFFER);
            put( "wv-BusDeclared", HIcon.WAVEFORM_BUS_DECLARED);
            put( "wv-BusIn", HIcon.WAVEFORM_BUS_IN);
            put( "wv-BusInOut", HIcon.WAVEFORM_BUS_OUT);
            put( "wv-BusLinkage", HIcon.WAVEFORM_BUS_LINKAGE);
            put( "wv-BusOut", HIcon.WAVEFORM_BUS_OUT);
            put( "wv-BusParameter", HIcon.WAVEFORM_BUS_PARAMETER);
            put( "wv-BusVariable", HIcon.WAVEFORM_BUS_VARIABLE);
            put( "wv-ScalarBuffer", HIcon.WAVEFORM_SCALAR_BUFFER);
            put( "wv-ScalarDeclared", HIcon.WAVEFORM_SCALAR_DECLARED);
            put( "wv-ScalarIn", HIcon.WAVEFORM_SCALAR_IN);
            put( "wv-ScalarInOut", HIcon.WAVEFORM_SCALAR_IN_OUT);
            put( "wv-ScalarLinkage", HIcon.WAVEFORM_SCALAR_LINKAGE);
            put( "wv-ScalarOut", HIcon.WAVEFORM_SCALAR_OUT);
            put( "wv-ScalarParameter", HIcon.WAVEFORM_SCALAR_PARAMETER);
            put( "wv-ScalarVariable", HIcon.WAVEFORM_SCALAR_VARIABLE);
            put( "wv-Group", HIcon.WAVEFORM_GROUP);
            // Keys are case-sensitive, so both capitalizations of the group name are listed and
            // resolve to the same icon.
            put( "wv-group", HIcon.WAVEFORM_GROUP);
            put( "wv-vbus", HIcon.WAVEFORM_BUS_VARIABLE);
            put( "wv-waveformGotoPreviousTrans", HIcon.WAVEFORM_PREVIOUS_TRANSITION);
            put( "wv-waveformGotoNextTrans", HIcon.WAVEFORM_NEXT_TRANSITION);
            put( "wv-snapToEdge", HIcon.WAVEFORM_SNAP_TO_EDGE);
            put( "wv-gotoStart", HIcon.WAVEFORM_GOTO_TIME_0);
            put( "wv-gotoEnd", HIcon.WAVEFORM_GOTO_LAST_TIME);
            put( "wv-swapCursors", HIcon.WAVEFORM_SWAP_CURSORS);
            put( "wv-rulerOn", HIcon.WAVEFORM_RULER_ON);
            put( "wv-addMarker", HIcon.WAVEFORM_ADD_MARKER);
            put( "wv-previousMarker", HIcon.WAVEFORM_PREVIOUS_MARKER);
            put( "wv-nextMarker", HIcon.WAVEFORM_NEXT_MARKER);
            put( "wv-zoomFull", HIcon.ZOOM_FIT);
            put( "wv-zoomIn", HIcon.ZOOM_IN);
            put( "wv-zoomOut", HIcon.ZOOM_OUT);
            put( "wv-zoomToCursor", HIcon.WAVEFORM_ZOOM_TO_CURSORS);
        }
    });
}
