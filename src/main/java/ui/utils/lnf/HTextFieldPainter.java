package ui.utils.lnf;

/**
 * Text field painter of the application (Synthetica.TextFieldPainter).
 */
public class HTextFieldPainter extends HSyntheticaPainter
{
}
