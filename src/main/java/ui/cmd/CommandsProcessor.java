package ui.cmd;

import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;

import ui.data.common.TaskStatus;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.tcltasksi;
import ui.utils.HSystem;

/**
 * Hands Tcl commands to the engine, one at a time: echoes them to the log/console (unless asked
 * not to), keeps the result and the last command, groups commands (one undo step) and tells the
 * registered listeners when a command starts and finishes.
 */
public class CommandsProcessor
{
    /** Told when a command starts and finishes, and when a sourced Tcl file is done. */
    public interface CommandListener
    {
        void commandStarted(String commandName);

        void commandFinished(String commandName);

        void sourcingTclFinished();
    }

    /** Told of every command that is echoed to the console, with its result. */
    public interface EchoListener
    {
        void commandEchoed(String command, String result, boolean failed);
    }

    private static CommandsProcessor ms_sharedInstance;
    private static TaskStatus ms_taskStatus;

    private final List<CommandListener> m_listeners = new CopyOnWriteArrayList<CommandListener>();
    private final List<EchoListener> m_echoListeners = new CopyOnWriteArrayList<EchoListener>();
    private final ThreadLocal<String> m_threadResult = new ThreadLocal<String>();
    private String m_result = "";
    private String m_lastCommand = "";
    private int m_busy;
    private int m_groupDepth;
    private Object m_source;

    protected CommandsProcessor()
    {
    }

    public static synchronized CommandsProcessor sharedInstance()
    {
        if (ms_sharedInstance == null) ms_sharedInstance = new PACommandsProcessor();
        return ms_sharedInstance;
    }

    /** The status of the task the engine runs now. */
    public static synchronized TaskStatus getTaskStatus()
    {
        if (ms_taskStatus == null) ms_taskStatus = new TaskStatus("Tcl");
        return ms_taskStatus;
    }

    /** Runs a command and echoes it; returns 0 on success. */
    public int execTclCommand(String cmd)
    {
        return exec(cmd, true);
    }

    /** Runs a command without echoing it; returns 0 on success. */
    public int execDontEchoTclCommand(String cmd)
    {
        return exec(cmd, false);
    }

    /** Runs a command and throws when the engine reports an error. */
    public String execCommand(String cmd) throws CommandFailedException
    {
        if (exec(cmd, true) != 0) throw new CommandFailedException(m_threadResult.get());
        return m_threadResult.get();
    }

    private int exec(String cmd, boolean echo)
    {
        String name = cmd == null ? "" : cmd.trim().split("\\s+", 2)[0];
        boolean sourcing = name.equals("source") && !HSystem.isSourcingTclFile();
        synchronized (this)
        {
            m_busy++;
            m_lastCommand = cmd;
            HSystem.setCommandRunning(true);
        }
        if (sourcing) HSystem.setSourcingTclFile(true);
        for (CommandListener l : m_listeners) l.commandStarted(name);
        int rc;
        try
        {
            try
            {
                rc = tcltasksi.eval_command(cmd);
                synchronized (this) { m_result = tcltasksi.get_result(); m_threadResult.set(m_result); }
            }
            finally
            {
                synchronized (this) { HSystem.setCommandRunning(--m_busy > 0); }
            }
            if (echo) for (EchoListener l : m_echoListeners) l.commandEchoed(cmd, m_threadResult.get(), rc != 0);
        }
        finally
        {
            for (CommandListener l : m_listeners) l.commandFinished(name);
            if (sourcing)
            {
                HSystem.setSourcingTclFile(false);
                finishSourceCommand();
            }
        }
        return rc;
    }

    /** The result of the last command that this thread ran (of any thread's, where it ran none). */
    public synchronized String getResult()
    {
        return m_threadResult.get() != null ? m_threadResult.get() : m_result;
    }

    public synchronized String getLastCommand()
    {
        return m_lastCommand;
    }

    public synchronized boolean isBusy()
    {
        return m_busy > 0;
    }

    /** The engine's event loop runs while no command is executing. */
    public synchronized boolean isTclEventLoopRunning()
    {
        return m_busy == 0;
    }

    /** Opens a group: the commands up to finishCommandGroup form one undo step. */
    public void startCommandGroup()
    {
        synchronized (this) { if (m_groupDepth++ > 0) return; }
        tcltasksi.start_group();
    }

    public void finishCommandGroup()
    {
        synchronized (this)
        {
            if (m_groupDepth == 0 || --m_groupDepth > 0) return;
        }
        tcltasksi.end_group();
    }

    /** Ends the sourcing of a Tcl file: listeners that wait for it are told. */
    public void finishSourceCommand()
    {
        for (CommandListener l : m_listeners) l.sourcingTclFinished();
    }

    /** The component that issues the following commands (null when done). */
    public synchronized void setSource(Object source)
    {
        m_source = source;
    }

    public synchronized Object getSource()
    {
        return m_source;
    }

    public void registerCommandListener(CommandListener l)
    {
        if (l != null && !m_listeners.contains(l)) m_listeners.add(l);
    }

    public void unregisterCommandListener(CommandListener l)
    {
        m_listeners.remove(l);
    }

    public void addEchoListener(EchoListener l)
    {
        m_echoListeners.add(l);
    }

    /** Shows the engine's help text of a command. */
    public void showHelpDialog(String command, Window parent)
    {
        execDontEchoTclCommand("help " + command);
        String text = getResult().isEmpty() ? "No help is available for '" + command + "'." : getResult();
        JOptionPane.showMessageDialog(parent, text, "Help: " + command, JOptionPane.INFORMATION_MESSAGE);
    }
}
