/*
 * Lets the application's painters draw theme images through the Synthetica image painter; the
 * subclass adds no behaviour of its own.
 */
package ui.utils.lnf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * Draws a theme image for the application's painters.
 */
public class ImagePainter extends de.javasoft.plaf.synthetica.painter.ImagePainter
{
    public ImagePainter( Component c, int cycles, int delay, int type, int state, Graphics g, int x, int y, int w, int h,
            String imagePath, Insets sInsets, Insets dInsets, int xPolicy, int yPolicy )
    {
        // Every argument, both inset sets and both policies included, goes to the superclass
        // unchanged.
        super( c, cycles, delay, type, state, g, x, y, w, h, imagePath, sInsets, dInsets, xPolicy, yPolicy );
    }
}
