package ui.utils.swing.label;

import com.jidesoft.swing.StyledLabel;

/**
 * The application's styled label: a label whose text can carry style ranges or HTML.
 */
public class HStyledLabel extends StyledLabel {

    public HStyledLabel() {
        this("");
    }

    public HStyledLabel(String text) {
        super(text);
    }
}
