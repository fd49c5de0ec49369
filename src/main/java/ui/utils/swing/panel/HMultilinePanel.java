package ui.utils.swing.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.HyperlinkListener;

/**
 * A text that wraps at the panel's width, given as plain text (line breaks kept) or as HTML,
 * whose links can be followed. By default its preferred size follows its current width; with
 * {@link #setAllowPreferredSize(boolean)} it asks for the unwrapped size of its text.
 */
public class HMultilinePanel extends JPanel {

    private final JEditorPane m_textPane = new JEditorPane("text/html", "");
    private boolean m_isAllowPreferredSize = false;

    public HMultilinePanel(String text) {
        super(new BorderLayout());
        setOpaque(false);
        m_textPane.setEditable(false);
        m_textPane.setOpaque(false);
        m_textPane.setBorder(null);
        m_textPane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        Font font = new JLabel().getFont();
        if (font != null)
            m_textPane.setFont(font);
        add(m_textPane, BorderLayout.CENTER);
        setText(text);
    }

    /** Sets the text: HTML when it starts with &lt;html&gt;, else plain text. */
    public void setText(String text) {
        String t = text == null ? "" : text;
        if (!t.trim().toLowerCase().startsWith("<html>"))
            t = "<html>" + t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>") + "</html>";
        m_textPane.setText(t);
        revalidate();
        repaint();
    }

    public String getText() {
        return m_textPane.getText();
    }

    @Override
    public void setForeground(Color fg) {
        super.setForeground(fg);
        if (m_textPane != null)
            m_textPane.setForeground(fg);
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        if (m_textPane != null && font != null)
            m_textPane.setFont(font);
    }

    /** Tells the listener when a link of the text is entered, left or clicked. */
    public void addHyperLinkListener(HyperlinkListener listener) {
        m_textPane.addHyperlinkListener(listener);
    }

    public void removeHyperLinkListener(HyperlinkListener listener) {
        m_textPane.removeHyperlinkListener(listener);
    }

    /** With true, the preferred size is the unwrapped size of the text. */
    public void setAllowPreferredSize(boolean allow) {
        m_isAllowPreferredSize = allow;
        revalidate();
    }

    /** The height that the text needs when wrapped at the width. */
    public int getPreferredHeightForWidth(int width) {
        Insets insets = getInsets();
        int w = Math.max(1, width - insets.left - insets.right);
        m_textPane.setSize(new Dimension(w, Short.MAX_VALUE));
        return m_textPane.getPreferredSize().height + insets.top + insets.bottom;
    }

    @Override
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet())
            return super.getPreferredSize();
        if (m_isAllowPreferredSize || getWidth() <= 0) {
            m_textPane.setSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
            Dimension d = m_textPane.getPreferredSize();
            Insets insets = getInsets();
            return new Dimension(d.width + insets.left + insets.right, d.height + insets.top + insets.bottom);
        }
        return new Dimension(getWidth(), getPreferredHeightForWidth(getWidth()));
    }
}
