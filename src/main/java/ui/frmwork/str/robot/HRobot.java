package ui.frmwork.str.robot;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import ui.cmd.CommandsProcessor;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.utils.HSystem;

/**
 * Drives the GUI the way a user would, for scripted tests: it finds buttons, tabs and dialogs by
 * their resource, name, caption and window title, and presses them on the event thread. A robot
 * runs on its own thread; each step waits (up to a timeout) for what it needs to appear. A new
 * robot starts from cleared user preferences, so its runs don't depend on the user's settings.
 */
public class HRobot
{
    /** How long a step waits for its component, in milliseconds. */
    protected static final long TIMEOUT = 60000;
    private static final long POLL = 200;

    public HRobot()
    {
        _clearUserPreferences();
    }

    /** Resets the user preferences to their defaults. */
    protected void _clearUserPreferences()
    {
        UserPreferences.sharedInstance().clear();
    }

    /** Runs a Tcl command in the engine without echoing it in the console. */
    protected void _execDontEchoTclCommand(String cmd)
    {
        CommandsProcessor.sharedInstance().execDontEchoTclCommand(cmd);
    }

    protected void _debug(Exception e)
    {
        HSystem.debug(e);
    }

    /**
     * Brings the view whose tab carries the resource to the front (when one is open) and runs the
     * Tcl command there, echoed in the console.
     */
    protected void runTclCommand(HResource view, String cmd)
    {
        onEDT(() -> {
            for (Window w : Window.getWindows())
            {
                if (w.isShowing()) selectTab(w, view);
            }
        });
        CommandsProcessor.sharedInstance().execTclCommand(cmd);
    }

    private static boolean selectTab(Container c, HResource view)
    {
        for (Component child : c.getComponents())
        {
            if (child instanceof JTabbedPane tabs)
            {
                for (int i = 0; i < tabs.getTabCount(); i++)
                {
                    if (tabs.getComponentAt(i) instanceof iResourceComponent rc && rc.getResource() == view)
                    {
                        tabs.setSelectedIndex(i);
                        return true;
                    }
                }
            }
            if (child instanceof Container cc && selectTab(cc, view)) return true;
        }
        return false;
    }

    /** Presses the button with that resource, name or caption in any window. */
    protected void selectButton(HResource res, String nameOrCaption)
    {
        selectButton(res, nameOrCaption, null);
    }

    /**
     * Presses the button with that resource, name or caption in the window of that title (any
     * window when the title is null), once it is showing and enabled.
     * @throws IllegalStateException if no such button turns up in time
     */
    protected void selectButton(HResource res, String nameOrCaption, String windowTitle)
    {
        Predicate<Component> match = c -> c instanceof AbstractButton b && b.isShowing() && b.isEnabled()
                && ((res != null && b instanceof iResourceComponent rc && rc.getResource() == res)
                        || (nameOrCaption != null && (nameOrCaption.equals(b.getName()) || nameOrCaption.equals(b.getText()))));
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end)
        {
            AbstractButton[] found = new AbstractButton[1];
            onEDT(() -> found[0] = (AbstractButton) find(windowTitle, match));
            if (found[0] != null)
            {
                // Pressed later on the event thread: a button may open a modal dialog, which must
                // not block the robot.
                SwingUtilities.invokeLater(found[0]::doClick);
                waitForEDT();
                return;
            }
            pause();
        }
        throw new IllegalStateException("Robot: no button '" + nameOrCaption + "'"
                + (windowTitle == null ? "" : " in '" + windowTitle + "'"));
    }

    /**
     * Waits until the busy dialogs of that title (those without an enabled button, such as
     * progress dialogs) have gone away. Dialogs of that title that wait for the user stay.
     */
    protected void dismissDialog(String title)
    {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end)
        {
            waitForEDT();
            boolean[] busy = new boolean[1];
            onEDT(() -> {
                for (Window w : Window.getWindows())
                {
                    if (w.isShowing() && title.equals(titleOf(w))
                            && findIn(w, c -> c instanceof AbstractButton b && b.isShowing() && b.isEnabled()) == null)
                    {
                        busy[0] = true;
                    }
                }
            });
            if (!busy[0]) return;
            pause();
        }
    }

    private static String titleOf(Window w)
    {
        if (w instanceof Dialog d) return d.getTitle();
        if (w instanceof Frame f) return f.getTitle();
        return null;
    }

    private static Component find(String windowTitle, Predicate<Component> match)
    {
        Window[] windows = Window.getWindows();
        // The newest windows come last; a dialog opened by the last step is searched first.
        for (int i = windows.length - 1; i >= 0; i--)
        {
            Window w = windows[i];
            if (!w.isShowing() || (windowTitle != null && !windowTitle.equals(titleOf(w)))) continue;
            Component c = findIn(w, match);
            if (c != null) return c;
        }
        return null;
    }

    private static Component findIn(Container parent, Predicate<Component> match)
    {
        for (Component c : parent.getComponents())
        {
            if (match.test(c)) return c;
            if (c instanceof Container cc)
            {
                Component found = findIn(cc, match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void onEDT(Runnable r)
    {
        if (SwingUtilities.isEventDispatchThread())
        {
            r.run();
            return;
        }
        try
        {
            SwingUtilities.invokeAndWait(r);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        catch (InvocationTargetException e)
        {
            HSystem.debug(e);
        }
    }

    /** Waits until the events queued so far have been handled (returns at once while a modal dialog runs). */
    private static void waitForEDT()
    {
        if (!SwingUtilities.isEventDispatchThread()) onEDT(() -> { });
    }

    private static void pause()
    {
        try
        {
            Thread.sleep(POLL);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
