/*
 * Filters the edits of a text document. Inserts and removals both go through replace, which builds
 * the text the edit would leave behind. The edit is applied only when that whole text still
 * matches the pattern; otherwise it is dropped.
 */
package ui.dlg.constr.wizard;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Lets a text field hold only a positive decimal number (digits with at most one point).
 */
public class PositiveFloatValidator extends DocumentFilter {

    private static boolean isValid(String text) {
        // Accepts "", ".", "12.", ".5" and "3.25"; rejects "-1", "1e3" and "1.2.3".
        return text.matches("\\d*\\.?\\d*");
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        replace(fb, offset, 0, string, attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        String old = fb.getDocument().getText(0, fb.getDocument().getLength());
        // A null insertion counts as empty text.
        String result = old.substring(0, offset) + (text == null ? "" : text) + old.substring(offset + length);
        if (isValid(result)) {
            super.replace(fb, offset, length, text, attrs);
        }
    }

    @Override
    public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
        replace(fb, offset, length, "", null);
    }
}
