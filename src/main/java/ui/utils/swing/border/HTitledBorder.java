package ui.utils.swing.border;

/**
 * The application's titled border: a line under the title, the content optionally indented.
 */
public class HTitledBorder extends HPartialLineBorder {

    public HTitledBorder(String title) {
        this(title, true);
    }

    public HTitledBorder(String title, boolean indent) {
        this(title, indent, true);
    }

    public HTitledBorder(String title, boolean indent, boolean showLine) {
        super(title, indent, showLine, null);
    }
}
