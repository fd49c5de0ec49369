package ui.frmwork.str;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import ui.frmwork.UserPreferences;
import ui.frmwork.str.robot.HRobotUtils;

/**
 * The script recorder (STR): components register here, and each user action on them is written
 * as a robot command to the session's history file (see getSTRLocation), from which it can be
 * shown or replayed.
 */
public final class HSTRUtils
{
    /** Text of each text field as last recorded, so a focus change records only real edits. */
    private static final Map<JTextComponent, String> ms_recordedText = new WeakHashMap<>();
    private static boolean ms_fileStarted;

    private HSTRUtils()
    {
    }

    /** @return the path of this session's history file */
    public static String getSTRLocation()
    {
        return new File(UserPreferences.getPreferencesDir(), "str_history.txt").getAbsolutePath();
    }

    /** Hands the component the recorder callback that logs its robot command. */
    public static void registerComponent(iSTRComponent component)
    {
        component.initSTRComponentListener(() -> log(component.getRobotCommand()));
    }

    /** Runs a recorder callback now, or after the current event when invokeLater is set. */
    public static void processSTREvent(Runnable r, boolean invokeLater)
    {
        if (r == null) return;
        if (invokeLater) SwingUtilities.invokeLater(r);
        else r.run();
    }

    /**
     * Records the text of the focused text field if it changed since it was last recorded, so
     * that an edit is in the history before the action that follows it.
     */
    public static void processFocusOwner()
    {
        Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (owner instanceof JTextComponent text && text.isEditable())
        {
            String current = text.getText();
            String recorded = ms_recordedText.get(text);
            if (recorded == null ? !current.isEmpty() : !recorded.equals(current))
            {
                ms_recordedText.put(text, current);
                log(HRobotUtils.construct(HRobotUtils.generateSetTextCommand(text, false), null));
            }
        }
    }

    /** Appends a robot command to the history (empty commands are skipped). */
    public static void log(String cmd)
    {
        if (cmd == null || cmd.trim().isEmpty()) return;
        File file = new File(getSTRLocation());
        synchronized (HSTRUtils.class)
        {
            try
            {
                file.getParentFile().mkdirs();
                // The first command of a session starts a new file.
                Files.writeString(file.toPath(), cmd + System.lineSeparator(), StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                        ms_fileStarted ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
                ms_fileStarted = true;
            }
            catch (IOException e)
            {
                // A history that can't be written is not kept.
            }
        }
    }
}
