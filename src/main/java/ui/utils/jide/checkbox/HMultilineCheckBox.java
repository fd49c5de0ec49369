package ui.utils.jide.checkbox;

import javax.swing.JCheckBox;

import ui.frmwork.resource.HResource;
import ui.utils.html.HtmlUtils;

/**
 * A check box whose text may run over several lines: line breaks in the text are kept, and long lines
 * wrap at a fixed width.
 */
public class HMultilineCheckBox extends JCheckBox {
    private static final int WRAP_WIDTH = 400;

    public HMultilineCheckBox(String text, boolean selected, HResource resource) {
        super((String) null, selected);
        setText(text);
        if (resource != null)
            setName(resource.getEnumName());
        setVerticalTextPosition(TOP);
    }

    @Override
    public void setText(String text) {
        super.setText(text == null ? null
                : "<html><div style='width:" + WRAP_WIDTH + "px'>" + HtmlUtils.convertToHTML(text) + "</div></html>");
    }
}
