package ui.utils.swing.text;

import javax.swing.text.AbstractDocument;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/**
 * Text field helpers.
 */
public final class HTextFieldUtils {

    private HTextFieldUtils() {
    }

    /** Edits of the field's text pass through validator, which refuses those it doesn't accept. */
    public static void setDocumentValidator(JTextComponent field, DocumentFilter validator) {
        if (field.getDocument() instanceof AbstractDocument)
            ((AbstractDocument) field.getDocument()).setDocumentFilter(validator);
    }
}
