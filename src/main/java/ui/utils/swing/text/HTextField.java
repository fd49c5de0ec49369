package ui.utils.swing.text;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JTextField;
import javax.swing.UIManager;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.resource.utils.HResourceUtils;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.label.HLabel;

/**
 * The application's text field. It carries a resource (its name and tooltip), can show an icon
 * at its left, a clear button at its right, and a read-only look when it isn't editable.
 */
public class HTextField extends JTextField implements iResourceComponent {

    private HResource m_resource;
    private HLabel m_sharedComponent;
    private Icon m_icon;
    private boolean m_isChoosable = false;
    private boolean m_isClearable = false;
    private boolean m_isDisplayToolTip = true;
    private boolean m_isUpdateNonEditableLandF = true;

    public HTextField(HResource resource) {
        this(null, 0, resource);
    }

    public HTextField(String text, HResource resource) {
        this(text, 0, resource);
    }

    public HTextField(int columns, HResource resource) {
        this(null, columns, resource);
    }

    public HTextField(String text, int columns, HResource resource) {
        super(text, columns);
        setResource(resource);
        installListeners();
    }

    /** Shows the value's text; null empties the field. */
    public void setText(Object value) {
        setText(value == null ? null : value.toString());
    }

    /** Adds the field's listeners (the clear mark); called once by the constructor. */
    protected void installListeners() {
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (m_isClearable && isEditable() && isEnabled() && e.getX() > getWidth() - getInsets().right)
                    setText("");
            }
        });
    }

    public void setResource(HResource resource) {
        m_resource = resource;
        if (resource != null) {
            setName(resource.getEnumName());
            if (m_isDisplayToolTip)
                setToolTipText(HResourceUtils.getDescription(resource));
        }
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    @Override
    public void setToolTipText(String text) {
        super.setToolTipText(m_isDisplayToolTip ? HToolTipUtils.processToolTipText(text) : null);
    }

    public void setDisplayToolTip(boolean isDisplayToolTip) {
        m_isDisplayToolTip = isDisplayToolTip;
        if (!isDisplayToolTip)
            super.setToolTipText(null);
    }

    /** The label that names this field; it is enabled and shown with the field. */
    public void setSharedComponent(HLabel label) {
        m_sharedComponent = label;
        if (label != null)
            label.setEnabled(isEnabled());
    }

    public HLabel getSharedComponent() {
        return m_sharedComponent;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (m_sharedComponent != null)
            m_sharedComponent.setEnabled(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (m_sharedComponent != null)
            m_sharedComponent.setVisible(visible);
    }

    /** Marks the field as one whose value is picked by a chooser (its "..." button). */
    public void setChoosable(boolean isChoosable) {
        m_isChoosable = isChoosable;
    }

    public boolean isChoosable() {
        return m_isChoosable;
    }

    /** A clear mark at the right end empties the field when clicked. */
    public void setClearable(boolean isClearable) {
        m_isClearable = isClearable;
        setCursor(isClearable ? Cursor.getDefaultCursor() : Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        revalidate();
        repaint();
    }

    /** An icon painted at the left of the text. */
    public void setIcon(Icon icon) {
        m_icon = icon;
        revalidate();
        repaint();
    }

    public Icon getIcon() {
        return m_icon;
    }

    /** Whether a non-editable field takes the read-only background. */
    public void setUpdateNonEditablLandF(boolean isUpdate) {
        m_isUpdateNonEditableLandF = isUpdate;
        setEditable(isEditable());
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        if (m_isUpdateNonEditableLandF) {
            setBackground(editable ? UIManager.getColor("TextField.background")
                                   : UIManager.getColor("TextField.inactiveBackground"));
        }
    }

    /** True when the field holds no text other than blanks. */
    public boolean isEmpty() {
        return getText() == null || getText().trim().isEmpty();
    }

    /** The text as a float; NumberFormatException when it isn't one. */
    public float getFloatValue() {
        return Float.parseFloat(getText().trim());
    }

    @Override
    public Insets getInsets() {
        Insets i = super.getInsets();
        if (m_icon != null)
            i.left += m_icon.getIconWidth() + 2;
        if (m_isClearable)
            i.right += getFontMetrics(getFont()).stringWidth("x") + 6;
        return i;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Insets i = super.getInsets();
        if (m_icon != null)
            m_icon.paintIcon(this, g, i.left, (getHeight() - m_icon.getIconHeight()) / 2);
        if (m_isClearable && !isEmpty() && isEditable()) {
            g.setColor(UIManager.getColor("Label.disabledForeground"));
            int w = g.getFontMetrics().stringWidth("x");
            g.drawString("x", getWidth() - i.right - w - 2, (getHeight() + g.getFontMetrics().getAscent()) / 2 - 2);
        }
    }
}
