package ui.utils.swing.border;

import javax.swing.JComponent;
import javax.swing.border.Border;

import ui.frmwork.resource.HResource;

/**
 * A titled border with a line under the title; the base of the partial-line borders.
 */
public class HJideTitledBorder extends TitledBorder {

    private HResource m_resource;

    public HJideTitledBorder(String title) {
        this(new HJidePartialLineBorder(HColorUtilsHolder.PROVIDER, 1, javax.swing.SwingConstants.NORTH), title, null);
    }

    public HJideTitledBorder(Border border, String title, JComponent decoration) {
        super(border, title, decoration);
    }

    public HJideTitledBorder(Border border, String title, JComponent decoration, int decorationPosition) {
        super(border, title, decoration, decorationPosition);
    }

    /** Sets the title and the resource that describes it. */
    public void setTitle(String title, HResource resource) {
        m_resource = resource;
        setTitle(title);
    }

    public HResource getResource() {
        return m_resource;
    }

    private static final class HColorUtilsHolder {
        static final ui.utils.swing.color.HColorUtils.ColorProvider PROVIDER
            = ui.utils.swing.color.HColorUtils::getSyntheticaTitledBorderColor;
    }
}
