package ui.views.experiment;

import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import ui.data.design.FileSet;
import ui.data.experiment.ExpNode;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.run.ExpRunMonitor;
import ui.project.Project;
import ui.utils.HSystem;
import ui.views.BaseTab;
import ui.views.texteditor.HCodeView;
import ui.views.workspace.texteditor.HCodeEditor;

/**
 * One log shown in a LogPanel: a read-only code view that the ExpRunMonitor of a run (or of the
 * simulation file set) appends the new log text to.
 */
public class LogMonitor {

    /** Told when a monitor starts printing text into its view. */
    public interface PrintCallback {
        void printStarted(LogMonitor monitor);
    }

    private final BaseTab m_tab;
    private final Project m_project;
    private final PrintCallback m_callback;
    private final HCodeView m_view;
    private ExpRunMonitor m_monitor;
    private ExpRun m_run;
    private FileSet m_fileSet;

    /** Monitors the log of a run, waiting for its launch if the log is not written yet. */
    public LogMonitor(BaseTab tab, Project project, ExpRun run, PrintCallback callback) {
        this(tab, project, run, null, callback);
        m_monitor = new ExpRunMonitor(project, null, run, createPrinter());
    }

    /** Monitors the log of a run of the experiment graph, polling until the log is there. */
    public LogMonitor(BaseTab tab, Project project, ExpNode node, ExpRun run, PrintCallback callback, boolean forPropPanel) {
        this(tab, project, run, null, callback);
        m_monitor = new ExpRunMonitor(project, node, run, null, createPrinter(), forPropPanel);
    }

    /** Monitors the compilation log of a simulation file set. */
    public LogMonitor(BaseTab tab, Project project, FileSet simSet, PrintCallback callback) {
        this(tab, project, null, simSet, callback);
        m_monitor = new ExpRunMonitor(project, simSet, createPrinter());
    }

    private LogMonitor(BaseTab tab, Project project, ExpRun run, FileSet fileSet, PrintCallback callback) {
        m_tab = tab;
        m_project = project;
        m_run = run;
        m_fileSet = fileSet;
        m_callback = callback;
        HCodeEditor editor = new HCodeEditor();
        editor.setEditable(false);
        // The monitor prints the log, so the view reads no file itself.
        m_view = new HCodeView(null, editor);
    }

    private ExpRunMonitor.Printer createPrinter() {
        return new ExpRunMonitor.Printer() {
            @Override
            public void print(final String data) {
                if (SwingUtilities.isEventDispatchThread()) {
                    append(data);
                } else {
                    SwingUtilities.invokeLater(() -> append(data));
                }
            }
        };
    }

    private void append(String data) {
        if (m_callback != null) {
            m_callback.printStarted(this);
        }
        HCodeEditor editor = m_view.getEditor();
        try {
            editor.getDocument().insertString(editor.getDocument().getLength(), data, null);
        } catch (BadLocationException e) {
            editor.setText(editor.getText() + data);
        }
        editor.moveToDocumentEnd(false);
    }

    /** Drops the shown text and waits for the run's log to be written again. */
    void reset() {
        m_monitor.detach();
        m_view.getEditor().setText("");
        m_monitor = m_run != null ? new ExpRunMonitor(m_project, null, m_run, createPrinter())
                : new ExpRunMonitor(m_project, m_fileSet, createPrinter());
    }

    /**
     * Resumes the paused monitor. The log of a run (or simulation) that has stopped is shown afresh: the monitor reads
     * a log it closed again from its start.
     */
    void resume() {
        if (m_run != null ? !m_run.isRunning() : !HSystem.isLongTaskRunning()) {
            reset();
        } else {
            m_monitor.pause(false);
        }
    }

    /** Drops the shown text and monitors the given simulation file set from its start. */
    void resetSimSet(FileSet simSet) {
        m_monitor.detach();
        m_fileSet = simSet;
        m_view.getEditor().setText("");
        m_monitor = new ExpRunMonitor(m_project, simSet, createPrinter());
    }

    public String getName() {
        if (m_run != null) {
            return m_run.getName();
        }
        return m_fileSet != null ? m_fileSet.getName() : "";
    }

    public BaseTab getTab() {
        return m_tab;
    }

    public ExpRun getRun() {
        return m_run;
    }

    public FileSet getFileSet() {
        return m_fileSet;
    }

    public ExpRunMonitor getMonitor() {
        return m_monitor;
    }

    public HCodeView getView() {
        return m_view;
    }

    public String getSelectedText() {
        return m_view.getEditor().getSelectedText();
    }

    public void clear() {
        m_view.getEditor().setText("");
    }

    public void cleanup() {
        m_monitor.cleanup();
    }
}
