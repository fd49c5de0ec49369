/*
 * Polls a file for change. Each timer run compares the file's existence, time stamp and size with
 * the snapshot kept from the last run, refreshes the snapshot and posts onDeleted or onModified to
 * the event thread. setFileToWatcher takes a fresh snapshot, so switching files reports no change.
 */
package ui.utils.file.watch;

import java.io.File;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * Watches a file: on each run (see HFileUtils.scheduleFileChangedWatcher) it compares the file's
 * time stamp and size with the last ones and calls onModified or onDeleted on the event thread.
 */
public abstract class HFileChangedWatcher extends TimerTask {

    private File m_file;
    private long m_lastModified;
    private long m_length;
    private boolean m_exists;

    public HFileChangedWatcher(File file) {
        setFileToWatcher(file);
    }

    /** Watches another file from now on. */
    public synchronized void setFileToWatcher(File file) {
        m_file = file;
        m_exists = file != null && file.exists();
        m_lastModified = m_exists ? file.lastModified() : 0L;
        m_length = m_exists ? file.length() : 0L;
    }

    public synchronized File getFile() {
        return m_file;
    }

    @Override
    public void run() {
        File file;
        boolean isDeleted = false;
        boolean isModified = false;
        synchronized (this) {
            file = m_file;
            if (file == null) {
                return;
            }
            boolean exists = file.exists();
            // Deletion wins over modification. A file that reappears after being gone counts as
            // modified, because m_exists is false.
            if (m_exists && !exists) {
                isDeleted = true;
            } else if (exists && (!m_exists || file.lastModified() != m_lastModified
                || file.length() != m_length)) {
                isModified = true;
            }
            // The snapshot is refreshed on every run, so one change is reported once and not again
            // on later runs.
            m_exists = exists;
            m_lastModified = exists ? file.lastModified() : 0L;
            m_length = exists ? file.length() : 0L;
        }
        // The callbacks run outside the lock and get the file that was read under it, so a later
        // setFileToWatcher can't change which file they see.
        if (isDeleted) {
            SwingUtilities.invokeLater(() -> onDeleted(file));
        } else if (isModified) {
            SwingUtilities.invokeLater(() -> onModified(file));
        }
    }

    protected abstract void onModified(File file);

    protected abstract void onDeleted(File file);
}
