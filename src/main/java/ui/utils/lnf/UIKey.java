package ui.utils.lnf;

import de.javasoft.plaf.synthetica.SyntheticaState;

/**
 * UI defaults key of a part painted by the application's painters, as the look and feel builds it.
 */
public class UIKey extends de.javasoft.plaf.synthetica.painter.UIKey
{
    public UIKey( String base, SyntheticaState state )
    {
        super( base, state );
    }
}
