/*
 * Provides Swing helpers for running code on the event dispatch thread, opening a link in the
 * browser, and editing a text file in place. runOnEDT runs a task on the event dispatch thread and
 * waits for it. openURL accepts only text that isURL approves and then passes it to the desktop
 * browser. openSimpleTextEditor reads the whole file as UTF-8, shows it in its own window, and
 * writes the area's text back to the same file when Save is pressed.
 */
package ui.utils;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * General helpers: running on the event thread, opening links and files.
 */
public class HUtils {

    /** Runs the task on the event dispatch thread and waits for it to finish. */
    public static void runOnEDT(Runnable task) {
        // invokeAndWait throws an Error when called from the event dispatch thread itself, so here
        // the task runs directly.
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can see it; the task may not have run.
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            // The wrapper holds whatever the task threw, so its cause is passed on when there is
            // one.
            HSystem.debug(e.getCause() != null ? e.getCause() : e);
        }
    }

    /** Whether the text is a URL with a scheme (http:, https:, file:, ...). */
    public static boolean isURL(String url) {
        if (!Strings.isValid(url)) {
            return false;
        }
        try {
            // Trimming lets padded text parse. Text without a scheme such as "dir/a.txt" fails. An
            // opaque form like "x:y" has neither host nor path and also fails. A drive path such
            // as "C:/dir" parses with scheme "C" and path "/dir", so it counts.
            URI uri = new URI(url.trim());
            return uri.getScheme() != null && (uri.getHost() != null || uri.getPath() != null);
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /** Opens the link in the system browser. */
    public static void openURL(String url) {
        if (!isURL(url)) {
            return;
        }
        try {
            // When browsing is not supported the link is only logged and nothing opens.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url.trim()));
            } else {
                HSystem.log("Cannot open a browser for " + url, true, true);
            }
        } catch (IOException | URISyntaxException e) {
            HSystem.log(e);
        }
    }

    /** Opens the text file in a small editor window that can save it back. */
    public static void openSimpleTextEditor(String fileName) {
        File file = new File(fileName);
        String text;
        try {
            // On a read failure an error dialog appears and no editor window is opened.
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(HSystem.getActiveTopLevelWindow(), "Cannot read " + fileName
                + ": " + e.getMessage(), HSystem.getAppName(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        JFrame frame = new JFrame(file.getName());
        // Disposing rather than exiting means closing the editor leaves the program running;
        // unsaved edits are dropped without a prompt.
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        JTextArea area = new JTextArea(text, 40, 100);
        area.setFont(new Font(Font.MONOSPACED, Font.PLAIN, area.getFont().getSize()));
        area.setCaretPosition(0);
        JButton save = new JButton("Save");
        save.addActionListener(e -> {
            try {
                // Replaces the whole file with the area's current text; a write error is shown in
                // a dialog owned by this editor.
                Files.write(file.toPath(), area.getText().getBytes(StandardCharsets.UTF_8));
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(frame, "Cannot write " + fileName + ": " + ex.getMessage(),
                    HSystem.getAppName(), JOptionPane.ERROR_MESSAGE);
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(save);
        frame.getContentPane().add(new JScrollPane(area), BorderLayout.CENTER);
        frame.getContentPane().add(buttons, BorderLayout.SOUTH);
        frame.pack();
        // setLocationRelativeTo centres on the screen when given null.
        frame.setLocationRelativeTo(HSystem.getActiveTopLevelWindow());
        frame.setVisible(true);
    }
}
