package ui.utils.lnf;

import de.javasoft.plaf.synthetica.painter.SyntheticaPainter;

/**
 * Base of the application's Synthetica painters.
 */
public class HSyntheticaPainter extends SyntheticaPainter
{
}
