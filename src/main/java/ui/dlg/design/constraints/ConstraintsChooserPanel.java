/*
 * Lets the user pick a constraints set in a combo box and edit a one-column table of absolute file
 * paths. Choosing a set replaces the table with that set's files. The Add and Remove buttons
 * change only the table. Nothing reaches the project until the task from getEditConstraintsTask
 * runs: it compares the table with the set's current files, issues remove_files for the dropped
 * ones and add_files for the new ones. validateFiles can check beforehand that each listed path is
 * an existing file.
 */
package ui.dlg.design.constraints;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.dlg.common.BaseDialog;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.resource.HResource;
import ui.utils.swing.HOptionPane;
import ui.views.ProjectTab;

/**
 * Chooses a constraints set and the constraint files it holds; the edit task makes the set hold
 * the listed files (adding the new ones, removing the ones taken off the list).
 */
public class ConstraintsChooserPanel extends JPanel {
    private final ProjectTab m_projectTab;
    private final BaseDialog m_dialog;
    private final ConstraintSetChooser m_setChooser;
    private final DefaultTableModel m_model = new DefaultTableModel(new Object[] { "Constraint File" }, 0);
    private final JTable m_table = new JTable(m_model);

    public ConstraintsChooserPanel(ProjectTab projectTab, BaseDialog dialog) {
        super(new BorderLayout());
        m_projectTab = projectTab;
        m_dialog = dialog;
        // The chooser starts on the project's active constraints set.
        m_setChooser = new ConstraintSetChooser(projectTab.getProject(), projectTab.getProject().getActiveCnsSet(), (HResource) null);
        // Every selection change rebuilds the table from the newly chosen set, so table edits not
        // yet applied are discarded.
        m_setChooser.addActionListener(e -> reloadFiles());
        add(m_setChooser, BorderLayout.NORTH);
        add(new JScrollPane(m_table), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton addButton = new JButton("Add Files...");
        addButton.addActionListener(e -> chooseFiles());
        JButton removeButton = new JButton("Remove");
        removeButton.addActionListener(e -> {
            // Rows are removed from the highest index down so that each removal leaves the indices
            // still to be removed valid. For example, with rows 1 and 3 selected, row 3 goes
            // first; removing row 1 first would shift the old row 3 to row 2.
            int[] rows = m_table.getSelectedRows();
            for (int i = rows.length - 1; i >= 0; i--)
                m_model.removeRow(rows[i]);
        });
        buttons.add(addButton);
        buttons.add(removeButton);
        add(buttons, BorderLayout.SOUTH);
    }

    /** @return the name of the chosen constraints set, or null */
    public String getSelectedConstraintSetName() {
        FileSet set = (FileSet) m_setChooser.getSelectedItem();
        return set != null ? set.getName() : null;
    }

    public JTable getTable() {
        return m_table;
    }

    /** Adds the files to the list, each once. */
    public void addFiles(Collection<String> files) {
        // Paths are also added to the local list as rows are added, so duplicates inside the
        // incoming collection are skipped too. Matching is exact string equality, so two spellings
        // of one file both stay.
        ArrayList<String> listed = getFiles();
        for (String file : files) {
            if (!listed.contains(file)) {
                m_model.addRow(new Object[] { file });
                listed.add(file);
            }
        }
    }

    /**
     * Returns a new list of column 0 in row order, which callers are free to modify.
     */
    private ArrayList<String> getFiles() {
        ArrayList<String> files = new ArrayList<>();
        for (int row = 0; row < m_model.getRowCount(); row++)
            files.add((String) m_model.getValueAt(row, 0));
        return files;
    }

    private void reloadFiles() {
        // Clears the table first; when no set is selected it stays empty.
        m_model.setRowCount(0);
        FileSet set = (FileSet) m_setChooser.getSelectedItem();
        if (set == null)
            return;
        ArrayList<String> files = new ArrayList<>();
        // Absolute paths, the same form chooseFiles and the edit task use, so contains and remove
        // comparisons line up.
        for (SrcFile file : set.getSrcFiles())
            files.add(file.getFile().getAbsolutePath());
        addFiles(files);
    }

    private void chooseFiles() {
        JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(true);
        // Cancel or an error in the chooser leaves the table unchanged.
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
            return;
        ArrayList<String> files = new ArrayList<>();
        for (File file : chooser.getSelectedFiles())
            files.add(file.getAbsolutePath());
        addFiles(files);
    }

    /**
     * @param quiet true to say nothing about the missing files
     * @return true when every listed file exists
     */
    public boolean validateFiles(boolean quiet) {
        // Stops at the first bad path. An empty table passes, and a directory fails because isFile
        // is false for it.
        for (String file : getFiles()) {
            if (!new File(file).isFile()) {
                if (!quiet)
                    HOptionPane.showMessageDialog(m_dialog, "The constraint file does not exist:\n" + file, "Invalid File", HOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        return true;
    }

    /** @return the task that makes the chosen set hold the listed files */
    public LongTask getEditConstraintsTask() {
        // The set and the file list are captured when the task is built, not when it runs, so
        // later table edits don't affect it.
        final FileSet set = (FileSet) m_setChooser.getSelectedItem();
        final ArrayList<String> files = getFiles();
        return new LongTask() {
            @Override
            public void runTask() throws CommandFailedException {
                if (set == null)
                    return;
                // remove returns true for a listed path, so kept files drop out of files (leaving
                // only new ones) while set files not listed go to removed. For example, a set
                // holding a and b with a table of b and c gives removed = [a] and files = [c].
                ArrayList<String> removed = new ArrayList<>();
                for (SrcFile file : set.getSrcFiles()) {
                    String path = file.getFile().getAbsolutePath();
                    if (!files.remove(path))
                        removed.add(path);
                }
                CommandsProcessor cp = CommandsProcessor.sharedInstance();
                // Removal is issued before addition, and each command is skipped when its list is
                // empty, so an unchanged table issues no command.
                if (!removed.isEmpty())
                    cp.execCommand("remove_files -fileset " + TclArgs.quote(set.getName()) + " " + TclArgs.list(removed));
                if (!files.isEmpty())
                    cp.execCommand("add_files -fileset " + TclArgs.quote(set.getName()) + " " + TclArgs.list(files));
            }

            @Override
            public String getTaskTitle() {
                return "Edit Constraints Sets";
            }

            @Override
            public String getTaskInitialMessage() {
                // Reads the combo's selection when the message is asked for, which may differ from
                // the set captured when the task was built.
                return "Updating constraints set " + getSelectedConstraintSetName() + "...";
            }
        };
    }
}
