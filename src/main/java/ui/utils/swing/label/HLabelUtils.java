package ui.utils.swing.label;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

import ui.utils.swing.SwingUtils;

/**
 * Helpers for labels that name another component.
 */
public final class HLabelUtils {

    private HLabelUtils() {
    }

    /**
     * Called when a label starts naming c: the label's text (without html) becomes c's
     * accessible name, so screen readers and the script recorder can find c by it.
     */
    public static void processSetLabelFor(JComponent c, String labelText) {
        if (labelText == null)
            return;
        String text = SwingUtils.getTextFromHtmlLabelString(labelText).trim();
        if (text.endsWith(":"))
            text = text.substring(0, text.length() - 1).trim();
        AccessibleContext ac = c.getAccessibleContext();
        if (ac != null)
            ac.setAccessibleName(text);
    }
}
