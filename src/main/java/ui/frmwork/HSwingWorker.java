package ui.frmwork;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on its own named thread and then finished() on the Swing thread. Workers that
 * are busy register themselves (addBusyThread) so the program can tell whether background work
 * is in progress.
 */
public abstract class HSwingWorker {

    private static final Set<HSwingWorker> ms_busyThreads = Collections.synchronizedSet(new HashSet<>());

    private final String   m_name;
    private volatile Object m_value;
    private Thread          m_thread;

    public HSwingWorker(String name) {
        m_name = name;
    }

    /** The work, run on the worker's thread; its result is handed to get(). */
    public abstract Object construct();

    /** Called on the Swing thread after construct() has returned. */
    public void finished() {
    }

    public String getName() {
        return m_name;
    }

    /** @return the value construct() returned, or null while it runs */
    public Object get() {
        return m_value;
    }

    public void start() {
        start(Thread.NORM_PRIORITY);
    }

    /**
     * Start the worker's thread at the given priority (a daemon thread).
     */
    public synchronized void start(int priority) {
        if (m_thread != null) {
            return;
        }
        m_thread = new Thread(() -> {
            try {
                m_value = construct();
            } finally {
                removeBusyThread(HSwingWorker.this);
                SwingUtilities.invokeLater(HSwingWorker.this::finished);
            }
        }, m_name);
        m_thread.setDaemon(true);
        m_thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
        m_thread.start();
    }

    public void interrupt() {
        interrupt(true);
    }

    /**
     * Interrupt the worker's thread.
     *
     * @param isWait true to wait (at most a second) for the thread to end
     */
    public void interrupt(boolean isWait) {
        Thread t;
        synchronized (this) {
            t = m_thread;
        }
        if (t == null) {
            return;
        }
        t.interrupt();
        if (isWait && t != Thread.currentThread()) {
            try {
                t.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean isAlive() {
        Thread t = m_thread;
        return t != null && t.isAlive();
    }

    public static void addBusyThread(HSwingWorker worker) {
        ms_busyThreads.add(worker);
    }

    public static void removeBusyThread(HSwingWorker worker) {
        ms_busyThreads.remove(worker);
    }

    /** @return true while a registered worker is busy */
    public static boolean hasBusyThreads() {
        return !ms_busyThreads.isEmpty();
    }

    @Override
    public String toString() {
        return m_name;
    }
}
