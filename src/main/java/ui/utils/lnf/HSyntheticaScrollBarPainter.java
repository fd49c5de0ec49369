package ui.utils.lnf;

/**
 * Scroll bar painter of the application (Synthetica.ScrollBarPainter).
 */
public class HSyntheticaScrollBarPainter extends HSyntheticaPainter
{
}
