/*
 * Wraps the static JOptionPane dialogs so that a shared counter rises before each modal dialog
 * shows and falls in finally once it closes, even when the call throws. isOptionPaneVisible reads
 * that counter. The shorter overloads only add default titles, types or a null icon and lead into
 * the four methods that count.
 */
package ui.utils.swing;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * The application's option pane. Its dialogs are JOptionPane's; it also knows whether one of
 * them is showing, so automation can wait for or answer it.
 */
public class HOptionPane extends JOptionPane {

    /**
     * A count rather than a flag, so a dialog opened while another is showing keeps it above zero
     * until the outer one closes as well; it is one plain static field shared by every method
     * here.
     */
    private static int ms_visibleCount = 0;

    /** Whether an option pane dialog opened through this class is showing. */
    public static boolean isOptionPaneVisible() {
        return ms_visibleCount > 0;
    }

    public static void showMessageDialog(Component parent, Object message) {
        showMessageDialog(parent, message, "Message", INFORMATION_MESSAGE);
    }

    public static void showMessageDialog(Component parent, Object message, String title, int messageType) {
        showMessageDialog(parent, message, title, messageType, null);
    }

    public static void showMessageDialog(Component parent, Object message, String title, int messageType, Icon icon) {
        // Raised before the call because the modal dialog blocks until it is closed.
        ms_visibleCount++;
        try {
            JOptionPane.showMessageDialog(parent, message, title, messageType, icon);
        } finally {
            ms_visibleCount--;
        }
    }

    public static int showConfirmDialog(Component parent, Object message) {
        // With no title or type given, the dialog asks with Yes, No and Cancel under the title
        // "Select an Option".
        return showConfirmDialog(parent, message, "Select an Option", YES_NO_CANCEL_OPTION);
    }

    public static int showConfirmDialog(Component parent, Object message, String title, int optionType) {
        return showConfirmDialog(parent, message, title, optionType, QUESTION_MESSAGE);
    }

    public static int showConfirmDialog(Component parent, Object message, String title, int optionType, int messageType) {
        // Passes a null icon, so JOptionPane picks the icon of messageType.
        return showConfirmDialog(parent, message, title, optionType, messageType, null);
    }

    /** Asks with buttons of the given captions; the first answers YES_OPTION, the second NO_OPTION. */
    public static int showConfirmDialog(Component parent, Object message, String title, int optionType, int messageType,
            Object[] options, Object initialValue) {
        ms_visibleCount++;
        try {
            // The icon is always null here, so the message type alone picks it, and options
            // replaces the standard buttons.
            return JOptionPane.showOptionDialog(parent, message, title, optionType, messageType, null, options, initialValue);
        } finally {
            ms_visibleCount--;
        }
    }

    public static int showConfirmDialog(Component parent, Object message, String title, int optionType, int messageType, Icon icon) {
        ms_visibleCount++;
        try {
            return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType, icon);
        } finally {
            ms_visibleCount--;
        }
    }

    public static int showOptionDialog(Component parent, Object message, String title, int optionType, int messageType,
                                       Icon icon, Object[] options, Object initialValue) {
        ms_visibleCount++;
        try {
            return JOptionPane.showOptionDialog(parent, message, title, optionType, messageType, icon, options, initialValue);
        } finally {
            ms_visibleCount--;
        }
    }
}
