package ui.views;

import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.frmwork.HSwingWorker;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceAtoD;
import ui.utils.HSystem;
import ui.utils.PAUtils;
import ui.utils.file.HFileUtils;
import ui.utils.file.watch.HFileChangedWatcher;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.text.HTextField;
import ui.utils.time.HTimeUtils;
import ui.views.workspace.ProjectWorkspace;

/**
 * The abstract parent for file-based views
 */
public abstract class AbstractFileView extends HInternalFrame {
    // use this when using a GUI swing thread to monitor the last modified status of this view's file
    private final boolean m_checkModified;

    protected File m_file;
    protected boolean m_canRefresh;
    private StaleBanner m_staleBanner;
    protected HTextField m_pathField;
    protected JLabel m_readOnlyLabel;
    protected JPanel m_pathPanel;
    protected transient HSwingWorker m_monitorFileTimestampSwingWorker;
    protected boolean m_needsRefresh;
    protected JideButton m_pauseButton;
    private HFileChangedWatcher m_fileChangedWatcher;
    private long m_logLastModified;
    // used for lazy loading
    protected boolean m_isLazyLoadEnabled = true;

    /**
     * Construct the view. When adding a new subclass of this, pass in canRefresh = true to have the editor fill its
     * contents when user changes occur in an associated project file. Pass in false to disable to a view from
     * refreshing. Either way, a refresh button is presented in the editor, if true to denote the option of reloading
     * the contents, and if false, to simply prompt the user.
     * 
     * @param view
     *            the parent view
     * @param tab
     *            the parent tab
     * @param canRefresh
     *            true, if the view's contents may be loaded from a file, false otherwise
     */
    public AbstractFileView(View view, BaseTab tab, boolean canRefresh) {
        this(view, tab, canRefresh, true);
    }

    /**
     * Construct the view. When adding a new subclass of this, pass in canRefresh = true to have the editor fill its
     * contents when user changes occur in an associated project file. Pass in false to disable to a view from
     * refreshing. Either way, a refresh button is presented in the editor, if true to denote the option of reloading
     * the contents, and if false, to simply prompt the user.
     * 
     * @param view
     *            the parent view
     * @param tab
     *            the parent tab
     * @param canRefresh
     *            true, if the view's contents may be loaded from a file, false otherwise
     * @param checkModified
     *            true, if this view should check the file modified status using the GUI thread, false to disable this
     *            type of checking
     */
    public AbstractFileView(View view, BaseTab tab, boolean canRefresh, boolean checkModified) {
        super(view, tab);
        m_canRefresh = canRefresh;
        m_checkModified = checkModified;
        // The banner starts hidden, and updateStatus shows it when a change is detected.
        m_staleBanner = new StaleBanner(false);
        m_staleBanner.setVisible(false);
    }

    /**
     * Gets the stale banner for this view (may be null).
     * 
     * @return Component banner
     */
    public Component getStaleBanner() {
        return m_staleBanner;
    }

    /**
     * Gets whether this view has a banner.
     * 
     * @return true, if this view has a banner, false otherwise
     */
    public boolean hasStaleBanner() {
        return m_staleBanner != null;
    }

    /**
     * When the stale banner is shown, refresh the file if the file is stale and hide the banner afterwards
     */
    public void refreshIfStale() {
        if (m_staleBanner != null && m_staleBanner.isVisible()) {
            // Reloads first, then hides the banner.
            reLoad();
            m_staleBanner.setVisible(false);
        }
    }

    /**
     * Determines how read-only and stale is shown.
     */
    protected void updateLabel() {
        Color staleColor = HColorUtils.getReadOnlyColor();

        // in the case where the file is deleted.
        boolean exists = getFile() != null && getFile().exists();

        // A missing file always shows its path in the error color, whether or not the view is
        // editable.
        if (!exists) {
            m_pathField.setForeground(HColorUtils.getTableErrorTextColor());
        } else if (HSystem.upgradeLookAndFeel()) {
            m_pathField.setForeground(staleColor);
        } else {
            m_pathField.setForeground(isEditable() ? Color.BLACK : staleColor);
        }

        updateToolTipText();

        m_readOnlyLabel.setVisible(false);

        m_readOnlyLabel.setForeground(HColorUtils.getReadOnlyLabelColor());
    }

    /**
     * Updates the tooltip for paths.
     */
    protected void updateToolTipText() {
        HResource resource = isEditable() ? null : PAResourceAtoD.AbstractFileView_READ_ONLY;
        m_pathField.setResource(resource);
        m_pathField.setToolTipText(""); // this will cause the resource to be used
        m_pathField.setToolTipText(m_pathField.getToolTipText(null)); // this fixes the issue of an old file path being
                                                                      // show
    }

    /**
     * Updates the status of the current file.
     */
    protected void updateStatus() {
        updateLabel();

        if (m_needsRefresh) {
            // The banner is offered only for views that cannot refresh, letting the user choose to
            // reload.
            if (!canRefresh() && m_staleBanner != null) {
                ArrayList<StaleAction> staleActionList = new ArrayList<StaleAction>();
                staleActionList.add(new StaleAction("This file has been changed.",
                        PAResourceAtoD.AbstractFileView_THIS_FILE_HAS_BEEN_CHANGED));

                StaleAction reLoadAction = new StaleAction("Reload", new StaleActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        AbstractFileView.this.reLoad();
                        AbstractFileView.this.m_staleBanner.setVisible(false);
                    }

                }, PAResourceAtoD.AbstractFileView_RELOAD) {

                    @Override
                    public boolean requiresTcl() {
                        return false;
                    }
                };
                staleActionList.add(reLoadAction);
                m_staleBanner.update(staleActionList);
                m_staleBanner.setVisible(true);
            }
            // Reloads automatically only when the view can refresh and is not paused. Otherwise the
            // view only repaints.
            if (canRefresh() && (m_pauseButton == null || !m_pauseButton.isSelected())) {
                reLoad();
            } else {
                repaint();
            }
            // Cleared so the same change is not handled again on the next callback.
            m_needsRefresh = false;
        }
    }

    /**
     * Initialize text field.
     */
    protected void createPathPanel() {
        m_pathPanel = new JPanel(new BorderLayout());
        m_pathPanel.setOpaque(false);
        m_pathField = new HTextField(HFileUtils.getAbsolutePath(getFile()), PAResourceAtoD.AbstractFileView_READ_ONLY) {

            @Override
            public String getToolTipText(MouseEvent event) {
                return null;
            }
        };

        m_pathField.setEditable(false);

        // scroll the text so that the filename is visible
        m_pathField.setCaretPosition(m_pathField.getText().length());
        m_pathPanel.add(m_pathField);

        m_readOnlyLabel = new HLabel(" Read-only");
        m_readOnlyLabel.setFont(m_readOnlyLabel.getFont().deriveFont(Font.BOLD));

        updateLabel();

        m_readOnlyLabel.setBorder(SwingUtils.createEmptyBorder(0, 7, 0, 0));

        HJideButton closeButton = new HJideButton(HIcon.getCloseIcon(), null,
                PAResourceAtoD.AbstractFileView_CLOSE);

        closeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_pathPanel.setVisible(false);
            }

        });

        m_pathPanel.add(closeButton, BorderLayout.EAST);

        m_pathPanel.setBorder(SwingUtils.createEmptyBorder(5, 5, 5, 5));

        showPathPanel();
    }

    /**
     * Set the path field.
     * 
     * @param text
     *            String
     */
    public void setPathField(String text) {
        m_pathField.setText(text);
    }

    /**
     * Returns the text of the path field.
     * 
     * @return text
     */
    public String getPathFieldText() {
        return m_pathField.getText();
    }

    /**
     * Set the path panel visibility.
     */
    public void showPathPanel() {
        boolean show = UserPreferences.showPathInEditor();
        m_pathPanel.setVisible(show);
        // Moves the caret to the end so the file name stays in view.
        m_pathField.setCaretPosition(m_pathField.getText().length());
    }

    /**
     * Toggle path panel visibility.
     */
    protected void togglePathPanel() {
        boolean show = !m_pathPanel.isVisible();
        m_pathPanel.setVisible(show);
        m_pathField.setCaretPosition(m_pathField.getText().length());
    }

    /**
     * Start checking the current file timestamp for updates.
     */
    private void initRefresh() {
        // Views built with checkModified false get no polling worker and rely on the file watcher
        // alone.
        if (!m_checkModified) {
            return;
        }

        m_monitorFileTimestampSwingWorker = new HSwingWorker("Monitor File Timestamp Swing Worker") {
            long m_delay = 1000;

            @Override
            public Object construct() {
                // The loop ends when stopTimer nulls this field or the sleep is interrupted.
                while (m_monitorFileTimestampSwingWorker != null) {
                    long before = HTimeUtils.now();
                    checkLastModified(false);
                    long elapsed = HTimeUtils.now() - before;
                    // Back-off: when a check takes more than half the delay, the delay grows by
                    // 1000 ms, capped at 10000. For example, a 600 ms check at a 1000 ms delay
                    // raises the delay to 2000 ms.
                    if (elapsed > m_delay / 2) {
                        m_delay = Math.min(10000, m_delay + 1000);
                        String name = "Monitor File Timestamp Swing Worker";
                        HSystem.log("WARNING: HSwingWorker (" + name + ") is taking " + elapsed
                                + " ms to process. Increasing delay to " + m_delay + " ms.");
                    }

                    try {
                        Thread.sleep(m_delay);
                        Thread.yield();
                    } catch (InterruptedException exp) {
                        // An interrupt ends the worker.
                        return null;
                    }
                }

                return null;
            }

        };

        // Runs at the lowest priority so polling yields to other threads.
        m_monitorFileTimestampSwingWorker.start(Thread.MIN_PRIORITY);
    }

    /**
     * Check for modified files. Set the refresh condition as needed.
     */
    synchronized protected boolean checkLastModified(boolean reset) {

        if (getFile() != null && getFile().exists()) {
            long lastModified = getFile().lastModified();
            if (!m_needsRefresh) {
                // A change is flagged only when both the new and stored timestamps are positive,
                // they differ, and reset is false. The first call after construction only records
                // the timestamp, because m_logLastModified starts at 0. Once raised, the flag
                // stays set until updateStatus or resetNeedsUpdate clears it.
                m_needsRefresh = lastModified > 0 && m_logLastModified > 0 && !reset && lastModified != m_logLastModified;
            }

            m_logLastModified = lastModified;
        } else {
            return false;
        }
        return true;

    }

    /**
     * Resets the need for refresh flag and sets the log last modified to that of the file last modified
     */
    synchronized public void resetNeedsUpdate() {
        m_needsRefresh = false;
        if (m_staleBanner != null) {
            m_staleBanner.setVisible(m_needsRefresh);
        }
        // Records the current timestamp so the next check compares against it.
        m_logLastModified = getFile().lastModified();
    }

    /**
     * Gets whether this view is editable.
     * 
     * @return true, if this view is editable, false otherwise
     */
    protected boolean isEditable() {
        return false;
    }

    /**
     * Reloads the current file.
     */
    protected abstract void reLoad();

    /**
     * Gets the file associated with this view.
     * 
     * @return File
     */
    protected abstract File getFile();

    /**
     * Gets whether this view can refresh.
     * 
     * @return true, if this view can refresh, false otherwise
     */
    public boolean canRefresh() {
        return m_canRefresh;
    }

    /**
     * Add listeners for this view to automatically update when the model is changed.
     */
    public void addListeners() {

        m_fileChangedWatcher = new HFileChangedWatcher(getFile()) {

            @Override
            protected void onModified(File file) {
                // Callbacks may still arrive after stopTimer has nulled the watcher. This guard
                // ignores them.
                if (m_fileChangedWatcher == null) {
                    return;
                }

                if (!m_checkModified) {
                    checkLastModified(false);
                }
                updateStatus();
            }

            @Override
            protected void onDeleted(File file) {
                // Same guard as onModified, so a stopped view is not closed again.
                if (m_fileChangedWatcher == null) {
                    return;
                }

                closeView(file);
                stopTimer();
            }

        };
        checkLastModified(true);
        HFileUtils.scheduleFileChangedWatcher(m_fileChangedWatcher, 5000L);
        initRefresh();
    }

    /**
     * Helper method, close this view on the project workspace.
     * 
     * @param file
     */
    private void closeView(File file) {
        ProjectWorkspace pw = PAUtils.getWorkspace();
        if (pw != null) {
            // The view closed is this view, which watches the file.
            HInternalFrame frame = this;
            if (frame != null) {
                pw.closeView(frame);
            }
        }
    }

    /**
     * Points the file watcher at the current file.
     */
    public void updateWatcherFile() {
        m_fileChangedWatcher.setFileToWatcher(m_file);
    }

    /**
     * This is to manually stop the timer from checking files and reloading them. This can be used when files are
     * deleted.
     * 
     */
    public void stopTimer() {
        if (m_fileChangedWatcher != null) {
            m_fileChangedWatcher.cancel();
            // Nulling the field makes any pending watcher callbacks return early.
            m_fileChangedWatcher = null;

        }

        if (m_monitorFileTimestampSwingWorker != null) {
            m_monitorFileTimestampSwingWorker.interrupt(false);
            // Nulling the field also ends the worker loop at its next check.
            m_monitorFileTimestampSwingWorker = null;
        }
    }

    @Override
    /**
     * Remove file watcher when view closes.
     */
    public void cleanup() {
        // Stops the polling worker and file watcher before the parent cleanup runs.
        stopTimer();
        super.cleanup();
    }
}
