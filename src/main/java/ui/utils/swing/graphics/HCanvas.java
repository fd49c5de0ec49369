/*
 * Builds an opaque offscreen image sized to a viewport, along with a Graphics2D whose transform
 * maps a viewable region in source coordinates onto that image. The constructor does all setup, so
 * callers draw through getGraphics and read the result from getImageBuffer. The canvas also
 * carries an HResource as an iResourceComponent.
 */
package ui.utils.swing.graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;

public class HCanvas implements iResourceComponent{
	private Graphics2D m_g2D;
	private Rectangle m_viewableArea;
	private Rectangle m_viewportArea;
	private BufferedImage m_imageBuffer;
	private int m_width;
	private int m_height;
	private HResource m_resource;

	/**
	 * Both rectangles must be non-null; a zero-width or zero-height viewable area makes the scale
	 * an infinite double rather than throwing.
	 */
	public HCanvas(GraphicsConfiguration graphicsConfiguration, Color bgColor, Rectangle newViewportArea, Rectangle newViewableArea, HResource resource) {
		m_viewableArea = newViewableArea;
		m_viewportArea = newViewportArea;

		m_width = newViewportArea.width;
		m_height = newViewportArea.height;

		m_imageBuffer = graphicsConfiguration.createCompatibleImage(m_width, m_height, Transparency.OPAQUE);
		m_g2D = m_imageBuffer.createGraphics();

		// A null or black color skips the fill, so the buffer keeps its initial pixels.
		if (bgColor != null && !bgColor.equals(Color.black)) {
			m_g2D.setColor(bgColor);
			m_g2D.fillRect(0, 0, m_width, m_height);
			m_g2D.drawRect(0, 0, m_width, m_height);
		}

		//Apply original and standard transformation to get to image space.
		int xTrans = newViewableArea.x;
		int yTrans = newViewableArea.y;
		double xScale = (double)newViewportArea.width / newViewableArea.width;
		double yScale = (double)newViewportArea.height / newViewableArea.height;
		// The smaller ratio keeps the aspect ratio: viewport 800x600 and viewable 400x400 give
		// scales 2.0 and 1.5, so 1.5 is used and the drawing covers 600x600.
		double scale = Math.min(xScale, yScale);

		m_g2D.scale(scale, scale);
		// Transforms concatenate, so points are translated first, then scaled: viewable origin
		// (100,50) lands at image (0,0), and (500,450) lands at (600,600).
		m_g2D.translate(-xTrans, -yTrans);

		m_g2D.setRenderingHint(
			RenderingHints.KEY_ALPHA_INTERPOLATION,
			RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);

		// Antialiasing is off and alpha interpolation favors speed.
		m_g2D.setRenderingHint(
			RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_OFF);

		setResource(resource);
	}

	public int getWidth() {
		return m_width;
	}

	public int getHeight() {
		return m_height;
	}

	public Graphics2D getGraphics() {
		return m_g2D;
	}

	public Rectangle getViewableArea() {
		return m_viewableArea;
	}

	public Rectangle getViewportArea() {
		return m_viewportArea;
	}

	public Image getImageBuffer() {
		return m_imageBuffer;
	}

	public void setResource(HResource resource) {
		m_resource = resource;
	}

	@Override
	public HResource getResource() {
		return m_resource;
	}
}
