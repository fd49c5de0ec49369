package ui.utils.lnf;

/**
 * Arrow button painter of the application (Synthetica.ArrowButtonPainter).
 */
public class HSyntheticaArrowButtonPainter extends HSyntheticaPainter
{
}
