package ui.views.fileset;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;

import ui.utils.swing.HOptionPane;

/**
 * Opening a source file of the project in the text editor.
 */
public class OpenFileAction {

    /**
     * Tells the user why the file cannot be opened: the first of the given conditions that fails
     * (an encrypted file names encryption alone).
     */
    public static void displayCannotOpenMessage(Component parent, String fileName, boolean isAvailable, boolean exists,
            boolean isEncrypted, boolean isViewable, boolean canRead, File dir) {
        String reason;
        if (isEncrypted) {
            reason = "The file is encrypted and cannot be viewed.";
        } else if (!isAvailable || !exists) {
            reason = "The file does not exist" + (dir != null ? " in directory '" + dir.getPath() + "'." : ".");
        } else if (!isViewable) {
            reason = "The file type cannot be viewed in the editor.";
        } else if (!canRead) {
            reason = "The file is not readable.";
        } else {
            reason = "The file cannot be opened.";
        }
        HOptionPane.showMessageDialog(parent, "Cannot open file '" + fileName + "'.\n" + reason, "Open File",
                JOptionPane.WARNING_MESSAGE);
    }
}
