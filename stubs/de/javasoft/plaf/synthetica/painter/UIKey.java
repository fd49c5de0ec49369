// Stand-in for the Synthetica look and feel: the UI defaults key of a painted part in a state.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Component;

import javax.swing.UIManager;

import de.javasoft.plaf.synthetica.SyntheticaState;

/**
 * Builds the UI defaults key of a painted part in a state: "Synthetica." + base + the state name
 * (".hover", ".pressed", ".selected", ".disabled", ".focused"), e.g. Synthetica.jideButton.border.hover.
 */
public class UIKey
{
    private final String m_base;
    private final String m_state;

    public UIKey( String base, SyntheticaState state )
    {
        m_base = "Synthetica." + base;
        m_state = stateName( state );
    }

    private static String stateName( SyntheticaState state )
    {
        if( state == null )
        {
            return "";
        }
        if( state.isSet( SyntheticaState.State.DISABLED ) )
        {
            return ".disabled";
        }
        if( state.isSet( SyntheticaState.State.PRESSED ) )
        {
            return ".pressed";
        }
        if( state.isSet( SyntheticaState.State.SELECTED ) )
        {
            return ".selected";
        }
        if( state.isSet( SyntheticaState.State.HOVER ) )
        {
            return ".hover";
        }
        if( state.isSet( SyntheticaState.State.FOCUSED ) )
        {
            return ".focused";
        }
        return "";
    }

    /**
     * @return the key of the part in its state
     */
    public String get()
    {
        return m_base + m_state;
    }

    /**
     * @return the key of a property of the part, e.g. get("animation.cycles")
     */
    public String get( String property )
    {
        return m_base + "." + property;
    }

    /**
     * Looks up key + "." + property; when absent and fallBack is set, drops up to levels trailing
     * parts of the key and tries again.
     * @return the value found, or null
     */
    public static Object findProperty( Component c, String key, String property, boolean fallBack, int levels )
    {
        String k = key;
        for( int i = 0; i <= levels; i++ )
        {
            Object value = UIManager.get( k + "." + property );
            if( value != null || !fallBack )
            {
                return value;
            }
            int dot = k.lastIndexOf( '.' );
            if( dot <= 0 )
            {
                break;
            }
            k = k.substring( 0, dot );
        }
        return null;
    }
}
