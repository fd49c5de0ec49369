/*
 * Shows an icon beside wrapped text. The icon is top-aligned on the line-start side and the
 * multiline label fills the center. The icon label, the text label and the panel itself are all
 * non-opaque, so the parent's background shows through. Foreground and text changes on the panel
 * are forwarded to the text label.
 */
package ui.utils.swing.panel;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.label.HMultilineLabel;

public class HIconMultilinePanel extends JPanel
{
    private final HMultilineLabel m_textLabel;
    private final HLabel          m_iconLabel;

    public HIconMultilinePanel(Icon icon, String text)
    {
        m_iconLabel = new HLabel(icon);
        m_iconLabel.setVerticalAlignment(SwingConstants.TOP);
        m_iconLabel.setOpaque(false);

        // In the upgraded look and feel, a 10-pixel-tall icon gets a 4-pixel top offset and any
        // other height gets 2, plus a 7-pixel gap before the text. The older look uses a fixed
        // 2-pixel top offset and no gap.
        if (HSystem.upgradeLookAndFeel())
        {
            int top = icon.getIconHeight() == 10 ? 4 : 2;
            m_iconLabel.setBorder(SwingUtils.createEmptyBorder(top, 0, 0, 7));
        }
        else
        {
            m_iconLabel.setBorder(SwingUtils.createEmptyBorder(2, 0, 0, 0));
        }

        m_textLabel = new HMultilineLabel(text);
        m_textLabel.setOpaque(false);
        m_textLabel.setSharedComponent(this);

        // The horizontal gap of 3 separates icon and text. BEFORE_LINE_BEGINS is the line-start
        // side, which is the left in left-to-right orientation.
        setLayout(new BorderLayout(3, 5));
        add(m_iconLabel, BorderLayout.BEFORE_LINE_BEGINS);
        add(m_textLabel, BorderLayout.CENTER);
        setOpaque(false);
    }

    @Override
    public void setForeground(Color fg)
    {
        super.setForeground(fg);
        // The null check is needed because the JPanel constructor installs look-and-feel colors
        // through setForeground before m_textLabel is assigned.
        if (m_textLabel != null)
        {
            m_textLabel.setForeground(fg);
        }
    }

    public HMultilineLabel getTextLabel()
    {
        return m_textLabel;
    }

    public void setText(String text)
    {
        if (m_textLabel != null)
        {
            m_textLabel.setText(text);
        }
    }

    public String getText()
    {
        return m_textLabel != null ? m_textLabel.getText() : null;
    }

    public void setIcon(Icon icon)
    {
        m_iconLabel.setIcon(icon);
    }
}
