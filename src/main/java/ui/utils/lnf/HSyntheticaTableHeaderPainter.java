package ui.utils.lnf;

/**
 * The JIDE theme painter installed as Theme.painter under the upgraded look.
 */
public class HSyntheticaTableHeaderPainter extends HSyntheticaUpgradedJideButtonPainter
{
    private static HSyntheticaTableHeaderPainter ms_instance;

    public static HSyntheticaTableHeaderPainter getInstance()
    {
        if( ms_instance == null )
        {
            ms_instance = new HSyntheticaTableHeaderPainter();
        }
        return ms_instance;
    }
}
