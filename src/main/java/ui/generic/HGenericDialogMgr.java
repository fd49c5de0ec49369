package ui.generic;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import ui.generic.dlg.HGenericDialog;

/**
 * The generic dialogs now open, by the uid of their data. The active one is the dialog that holds
 * the keyboard focus, else the one opened last.
 */
public final class HGenericDialogMgr
{
    private static final Map<String, HGenericDialog> ms_dialogs = new LinkedHashMap<>();

    private HGenericDialogMgr()
    {
    }

    public static synchronized void addGenericDialog(String uid, HGenericDialog dialog)
    {
        // Re-adding moves the dialog to the end, so it counts as the newest.
        ms_dialogs.remove(uid);
        ms_dialogs.put(uid, dialog);
    }

    public static synchronized void removeGenericDialog(String uid)
    {
        ms_dialogs.remove(uid);
    }

    /** @return the open generic dialog the user works in, or null when none is open */
    public static synchronized HGenericDialog getActiveDialog()
    {
        Window focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        HGenericDialog last = null;
        for (HGenericDialog dialog : ms_dialogs.values())
        {
            if (focused != null && (dialog == focused || SwingUtilities.isDescendingFrom(dialog, focused)
                    || SwingUtilities.isDescendingFrom(focused, dialog)))
            {
                return dialog;
            }
            last = dialog;
        }
        return last;
    }
}
