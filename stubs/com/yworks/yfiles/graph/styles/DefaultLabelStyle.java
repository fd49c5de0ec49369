// Stand-in for the graph-drawing library's DefaultLabelStyle: a label drawn as plain text in a font and paint.
package com.yworks.yfiles.graph.styles;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import com.yworks.yfiles.geometry.InsetsD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.ILabel;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;
import com.yworks.yfiles.view.IVisualCreator;

public class DefaultLabelStyle implements ILabelStyle {
    private Font m_font = new Font(Font.DIALOG, Font.PLAIN, 12);
    private Paint m_textPaint = Color.BLACK;
    private InsetsD m_insets = new InsetsD();
    private boolean m_fractionalMetrics = false;

    private final ILabelStyleRenderer m_renderer = new ILabelStyleRenderer() {
        @Override
        public IVisualCreator getVisualCreator(ILabel label, ILabelStyle style) {
            return new IVisualCreator() {
                @Override
                public IVisual createVisual(IRenderContext context) {
                    RectD box = label.getLayout();
                    // Only the text is painted in this stub, with no background paint or pen,
                    // which the library's DefaultLabelStyle can also draw.
                    return (ctx, g) -> {
                        Graphics2D g2 = (Graphics2D) g.create();
                        try {
                            paintText(g2, label.getText(), new RectD(box.x + m_insets.getLeft(), box.y + m_insets.getTop(),
                                    box.width - m_insets.getLeft() - m_insets.getRight(),
                                    box.height - m_insets.getTop() - m_insets.getBottom()));
                        } finally {
                            g2.dispose();
                        }
                    };
                }

                @Override
                public IVisual updateVisual(IRenderContext context, IVisual oldVisual) {
                    return createVisual(context);
                }
            };
        }

        @Override
        public SizeD getPreferredSize(ILabel label, ILabelStyle style) {
            SizeD s = measure(label.getText());
            return new SizeD(s.width + m_insets.getLeft() + m_insets.getRight(), s.height + m_insets.getTop() + m_insets.getBottom());
        }
    };

    @Override
    public ILabelStyleRenderer getRenderer() {
        return m_renderer;
    }

    public Font getFont() {
        return m_font;
    }

    public void setFont(Font font) {
        m_font = font;
    }

    public Paint getTextPaint() {
        return m_textPaint;
    }

    public void setTextPaint(Paint paint) {
        m_textPaint = paint;
    }

    public InsetsD getInsets() {
        return m_insets;
    }

    public void setInsets(InsetsD insets) {
        m_insets = insets == null ? new InsetsD() : insets;
    }

    public void setUsingFractionalFontMetricsEnabled(boolean enabled) {
        m_fractionalMetrics = enabled;
    }

    /** The size of the text (one line per line break) in the font. */
    protected SizeD measure(String text) {
        FontRenderContext frc = new FontRenderContext(null, true, m_fractionalMetrics);
        String[] lines = text.split("\n", -1);
        double width = 0;
        for (String line : lines) {
            Rectangle2D b = m_font.getStringBounds(line, frc);
            width = Math.max(width, b.getWidth());
        }
        double lineHeight = m_font.getLineMetrics("Xg", frc).getHeight();
        return new SizeD(Math.ceil(width) + 1, Math.ceil(lineHeight * lines.length));
    }

    /** Paints the text centred in the box. */
    protected void paintText(Graphics2D g, String text, RectD box) {
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        if (m_fractionalMetrics) {
            g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        }
        g.setFont(m_font);
        if (m_textPaint != null) {
            g.setPaint(m_textPaint);
        }
        FontRenderContext frc = g.getFontRenderContext();
        String[] lines = text.split("\n", -1);
        double lineHeight = m_font.getLineMetrics("Xg", frc).getHeight();
        double ascent = m_font.getLineMetrics("Xg", frc).getAscent();
        double y = box.y + (box.height - lineHeight * lines.length) / 2 + ascent;
        for (String line : lines) {
            double w = m_font.getStringBounds(line, frc).getWidth();
            g.drawString(line, (float) (box.x + (box.width - w) / 2), (float) y);
            y += lineHeight;
        }
    }
}
