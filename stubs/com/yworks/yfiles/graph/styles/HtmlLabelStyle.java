// Stand-in for the graph-drawing library's HtmlLabelStyle: a label whose text may be HTML, drawn as a Swing label draws it.
package com.yworks.yfiles.graph.styles;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicHTML;

import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.geometry.SizeD;

public class HtmlLabelStyle extends DefaultLabelStyle {
    private boolean m_autoFlipping = true;

    public void setTextColor(Color color) {
        setTextPaint(color);
    }

    /** Labels are never drawn upside down here; the flag is kept. */
    public void setAutoFlippingEnabled(boolean enabled) {
        m_autoFlipping = enabled;
    }

    private JLabel createLabel(String text) {
        JLabel label = new JLabel(text);
        label.setFont(getFont());
        Paint paint = getTextPaint();
        if (paint instanceof Color) {
            label.setForeground((Color) paint);
        }
        return label;
    }

    @Override
    protected SizeD measure(String text) {
        if (!BasicHTML.isHTMLString(text)) {
            return super.measure(text);
        }
        Dimension d = createLabel(text).getPreferredSize();
        return new SizeD(d.width, d.height);
    }

    @Override
    protected void paintText(Graphics2D g, String text, RectD box) {
        if (!BasicHTML.isHTMLString(text)) {
            super.paintText(g, text, box);
            return;
        }
        JLabel label = createLabel(text);
        label.setSize((int) Math.ceil(box.width), (int) Math.ceil(box.height));
        g.translate(box.x, box.y);
        label.paint(g);
    }
}
