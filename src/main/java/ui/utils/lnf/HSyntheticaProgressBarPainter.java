package ui.utils.lnf;

/**
 * Progress bar painter of the application (Synthetica.ProgressBarPainter).
 */
public class HSyntheticaProgressBarPainter extends HSyntheticaPainter
{
}
