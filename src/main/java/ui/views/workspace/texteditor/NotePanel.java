package ui.views.workspace.texteditor;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HPanel;

/** A note in a settings page: an icon beside a wrapped text, on the note background. */
public class NotePanel extends HPanel {
    private final JLabel m_iconLabel = new JLabel();
    private final JLabel m_textLabel = new JLabel();

    public NotePanel(String text, Icon icon) {
        super(new BorderLayout(6, 0));
        setOpaque(true);
        setBackground(HColorUtils.getNoteMarkerColor());
        setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        m_iconLabel.setVerticalAlignment(SwingConstants.TOP);
        add(m_iconLabel, BorderLayout.WEST);
        add(m_textLabel, BorderLayout.CENTER);
        setText(text);
        setIcon(icon);
    }

    /** Set the note's text (wrapped to the panel's width). */
    public void setText(String text) {
        m_textLabel.setText((text == null) ? "" : "<html>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</html>");
    }

    public void setIcon(Icon icon) {
        m_iconLabel.setIcon(icon);
    }
}
