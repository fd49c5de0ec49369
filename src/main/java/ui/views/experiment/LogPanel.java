/*
 * Holds the log monitors of one monitor type and lays out their views. A single monitor's view
 * fills the content area directly, while two or more are put in bottom tabs in list order. A tab's
 * index therefore matches the monitor's index in m_monitors. The Pause toggle pauses or resumes
 * every monitor together, and the paused state is applied again whenever the set of monitors
 * changes or a run or simulation set is reset. Clear empties only the selected monitor's text.
 */
package ui.views.experiment;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JTabbedPane;

import ui.data.design.FileSet;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.run.ExpRunMonitor;
import ui.data.experiment.run.ExpRunMonitor.MonitorType;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.button.HToolBarButton;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.task.PlanAheadTab;

/**
 * One tab of the Log view (synthesis, implementation or simulation): the logs of its monitors,
 * one inner tab per run when there are several, under a tool bar that pauses and clears them.
 */
public class LogPanel extends HPanel {

    private final PlanAheadTab m_tab;
    private final MonitorType m_type;
    /**
     * Order matters: relayout adds tabs in this order, and getSelectedMonitor maps the selected
     * tab index back through it.
     */
    private final ArrayList<LogMonitor> m_monitors = new ArrayList<>();
    private final HPanel m_content = new HPanel(new BorderLayout());
    private final JTabbedPane m_monitorTabs = new JTabbedPane(JTabbedPane.BOTTOM);
    private final HToggleButton m_pauseButton = new HToggleButton("Pause", null);
    private final HToolBarButton m_clearButton = new HToolBarButton("Clear", null);
    /**
     * Kept by the panel, apart from the monitors, so that monitors added or reset later can be
     * paused too.
     */
    private boolean m_paused;

    public LogPanel(PlanAheadTab tab, MonitorType type, ArrayList<LogMonitor> monitors) {
        super(new BorderLayout());
        m_tab = tab;
        m_type = type;
        setName(type.getName() + "LogPanel");
        HToolBar toolBar = new HToolBar(type.getName() + " Log", null, tab, HToolBar.VERTICAL);
        toolBar.add(m_pauseButton);
        toolBar.add(m_clearButton);
        // The toggle's new selection is the requested state: selected pauses, unselected resumes.
        m_pauseButton.addActionListener(e -> setPaused(m_pauseButton.isSelected()));
        m_clearButton.addActionListener(e -> {
            LogMonitor monitor = getSelectedMonitor();
            if (monitor != null) {
                monitor.clear();
            }
        });
        // Keeps the Clear button enabled only while a monitor can be found for the selected tab.
        m_monitorTabs.addChangeListener(e -> updateToolbar());
        add(toolBar, BorderLayout.WEST);
        add(m_content, BorderLayout.CENTER);
        resetAll(monitors);
    }

    public MonitorType getType() {
        return m_type;
    }

    public boolean isPaused() {
        return m_paused;
    }

    private void setPaused(boolean paused) {
        m_paused = paused;
        for (LogMonitor monitor : m_monitors) {
            // Pausing calls the ExpRunMonitor directly. Resuming goes through LogMonitor.resume,
            // which shows the log afresh instead when its run or long task has stopped.
            if (paused) {
                monitor.getMonitor().pause(true);
            } else {
                monitor.resume();
            }
        }
    }

    public void updateToolbar() {
        // Syncs the toggle with m_paused, since this is also called after each layout change.
        m_pauseButton.setSelected(m_paused);
        m_clearButton.setEnabled(getSelectedMonitor() != null);
    }

    /**
     * Shows the given monitors in place of the current ones; the current monitors that are not
     * among them are detached.
     */
    public void resetAll(ArrayList<LogMonitor> monitors) {
        // Copied first, so a caller that passes m_monitors itself does not see it emptied by the
        // clear below.
        ArrayList<LogMonitor> kept = new ArrayList<>(monitors);
        for (LogMonitor old : m_monitors) {
            // Monitors found in both lists, compared with equals, are kept running; only those
            // dropped are cleaned up.
            if (!kept.contains(old)) {
                old.cleanup();
            }
        }
        m_monitors.clear();
        m_monitors.addAll(kept);
        relayout();
    }

    public void addMonitor(LogMonitor monitor) {
        m_monitors.add(monitor);
        relayout();
    }

    private void relayout() {
        m_content.removeAll();
        m_monitorTabs.removeAll();
        // One monitor is shown without tabs; with none, the content area stays empty.
        if (m_monitors.size() == 1) {
            m_content.add(m_monitors.get(0).getView(), BorderLayout.CENTER);
        } else if (m_monitors.size() > 1) {
            for (LogMonitor monitor : m_monitors) {
                m_monitorTabs.addTab(monitor.getName(), monitor.getView());
            }
            m_content.add(m_monitorTabs, BorderLayout.CENTER);
        }
        // Pauses every monitor again, including ones just added.
        if (m_paused) {
            setPaused(true);
        }
        // The components were removed and added, so the content needs revalidate and repaint to
        // show the new layout.
        m_content.revalidate();
        m_content.repaint();
        updateToolbar();
    }

    /** The run was reset or launched again: its log is shown afresh. */
    public void resetRun(ExpRun run) {
        LogMonitor monitor = getLogMonitor(run);
        if (monitor != null) {
            monitor.reset();
            // reset replaces the ExpRunMonitor, so the panel's pause is applied again to the new
            // one.
            if (m_paused) {
                monitor.getMonitor().pause(true);
            }
        }
    }

    /** The simulation monitor follows the given file set from now on. */
    public void resetSimMonitor(LogMonitor monitor, FileSet simSet) {
        // Only a monitor held by this panel is reset.
        if (hasMonitor(monitor)) {
            monitor.resetSimSet(simSet);
            if (m_paused) {
                monitor.getMonitor().pause(true);
            }
        }
    }

    public void detachAllSynthMonitors() {
        // Does nothing for panels of other types.
        if (m_type == MonitorType.SYNTHESIS) {
            for (LogMonitor monitor : m_monitors) {
                monitor.getMonitor().detach();
            }
        }
    }

    public LogMonitor getLogMonitor(ExpRun run) {
        for (LogMonitor monitor : m_monitors) {
            // A null run matches no monitor, not even a simulation monitor whose run is null.
            if (run != null && run.equals(monitor.getRun())) {
                return monitor;
            }
        }
        return null;
    }

    public ExpRunMonitor getRunMonitor(ExpRun run) {
        LogMonitor monitor = getLogMonitor(run);
        return monitor != null ? monitor.getMonitor() : null;
    }

    public boolean hasMonitor(LogMonitor monitor) {
        return m_monitors.contains(monitor);
    }

    public ArrayList<LogMonitor> getLogMonitors() {
        // Returns the live list; changes made through it skip relayout.
        return m_monitors;
    }

    public LogMonitor getSelectedMonitor() {
        // A single monitor has no tab, so it counts as selected without asking the tabbed pane.
        if (m_monitors.size() == 1) {
            return m_monitors.get(0);
        }
        int index = m_monitorTabs.getSelectedIndex();
        // The index is -1 when no tab is selected, which gives null.
        return index >= 0 && index < m_monitors.size() ? m_monitors.get(index) : null;
    }

    public PlanAheadTab getTab() {
        return m_tab;
    }

    public void cleanup() {
        for (LogMonitor monitor : m_monitors) {
            monitor.cleanup();
        }
        m_monitors.clear();
        m_content.removeAll();
        m_monitorTabs.removeAll();
    }
}
