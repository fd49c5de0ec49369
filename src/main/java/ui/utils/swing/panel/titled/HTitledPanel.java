package ui.utils.swing.panel.titled;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXTitledPanel;

import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * The application's titled panel: a painted title bar (with optional left and right decorations)
 * above a content container.
 */
public class HTitledPanel extends JXTitledPanel {

    /** Extra left margin of a centred title, to balance decorations on the right. */
    protected int m_centeredTitleMarginFudge = 0;
    private boolean m_isTitleCentered = false;

    public HTitledPanel(String title) {
        this(title, null, true, true);
    }

    public HTitledPanel(String title, boolean isAddBorder, boolean isBold) {
        this(title, null, isAddBorder, isBold);
    }

    /** isAddBorder draws a line around the panel; isBold shows the title in bold. */
    public HTitledPanel(String title, JComponent content, boolean isAddBorder, boolean isBold) {
        super(title);
        if (content != null)
            setContentContainer(content);
        initUI(isAddBorder, isBold);
    }

    /** Sets the border and the title font; subclasses add their own parts after calling this. */
    protected void initUI(boolean isAddBorder, boolean isBold) {
        if (isAddBorder)
            setBorder(SwingUtils.createMatteBorder(1, 1, 1, 1));
        if (isBold) {
            Font font = getTitleFont() != null ? getTitleFont() : UIManager.getFont("Label.font");
            if (font != null)
                setTitleFont(font.deriveFont(Font.BOLD));
        }
    }

    /** Sets the painter of the title bar for the current look. */
    protected void updatePainter() {
        setTitlePainter(HColorUtils.createBackgroundPainter());
    }

    @Override
    public void updateUI() {
        super.updateUI();
        updatePainter();
        applyTitleCentered();
    }

    /** Centres the title in its bar (else it starts at the left). */
    public void setTitleCentered(boolean centered) {
        m_isTitleCentered = centered;
        applyTitleCentered();
    }

    private void applyTitleCentered() {
        JLabel caption = getCaption();
        if (caption == null)
            return;
        caption.setHorizontalAlignment(m_isTitleCentered ? SwingConstants.CENTER : SwingConstants.LEADING);
        if (m_isTitleCentered)
            caption.setBorder(SwingUtils.createEmptyBorder(0, m_centeredTitleMarginFudge, 0, 0));
    }

    /** The label showing the title in the title bar, or null before the UI is installed. */
    protected JLabel getCaption() {
        if (getUI() == null)
            return null;
        Container bar = getUI().getTitleBar();
        if (bar == null)
            return null;
        for (Component c : bar.getComponents()) {
            if (c instanceof JLabel && c != getLeftDecoration() && c != getRightDecoration())
                return (JLabel) c;
        }
        return null;
    }
}
