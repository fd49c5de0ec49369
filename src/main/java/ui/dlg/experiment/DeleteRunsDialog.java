/*
 * A confirmation dialog that lists the run names and offers to remove their files too. The chosen
 * action sets the title and the info text, and tells DeleteRunsTask whether to reset or delete. On
 * OK the dialog closes first, then starts the task in a progress dialog.
 */
package ui.dlg.experiment;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JList;
import javax.swing.JScrollPane;

import ui.data.experiment.run.ExpRun;
import ui.dlg.common.BaseMsgDialog;
import ui.frmwork.resource.HResource;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.panel.HPanel;
import ui.views.ProjectTab;

/**
 * Asks whether to reset or delete runs, and whether to remove the files of their run folders too;
 * OK does it in a long task.
 */
public class DeleteRunsDialog extends BaseMsgDialog
{
    /** What the dialog does with the runs. */
    public enum Action { DELETE, RESET }

    private final ProjectTab m_projTab;
    private final Action m_action;
    private final List<ExpRun> m_runs;
    /**
     * Checked by default, so the files are removed unless the user clears the box.
     */
    private final HCheckBox m_deleteFilesCB = new HCheckBox("Delete the generated files in the run directories", true, (HResource) null);

    public DeleteRunsDialog(ProjectTab projTab, Action action, Collection<ExpRun> runs)
    {
        super(projTab.getTopLevelFrame(), action == Action.RESET ? "Reset Runs" : "Delete Runs", true, OptionType.OK_CANCEL_OPTION);
        m_projTab = projTab;
        m_action = action;
        // The runs are copied, so later changes to the caller's collection alter neither the
        // listed runs nor the processed ones.
        m_runs = new ArrayList<>(runs);
        createPanels();
    }

    @Override
    protected String getInfoText()
    {
        return m_action == Action.RESET ? "Reset the runs below to their initial state? Their results are removed."
                : "Delete the runs below from the project?";
    }

    @Override
    protected Component createNavigationContent()
    {
        return null;
    }

    @Override
    protected Component createActionContent()
    {
        List<String> names = new ArrayList<>();
        for (ExpRun run : m_runs)
        {
            names.add(run.getName());
        }
        HPanel panel = new HPanel(new BorderLayout());
        JList<String> list = new JList<>(names.toArray(new String[0]));
        // The visible height is clamped to 1–8 rows. No runs gives 1 row, 3 runs give 3, and 20
        // runs give 8 with a scroll bar.
        list.setVisibleRowCount(Math.min(8, Math.max(1, names.size())));
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        panel.add(m_deleteFilesCB, BorderLayout.SOUTH);
        return panel;
    }

    @Override
    public void onOK()
    {
        // The dialog closes before the task starts. An empty run list starts no task. The null
        // end-task means the caller gets no callback.
        super.onOK();
        if (!m_runs.isEmpty())
        {
            DeleteRunsTask.deleteRuns(m_projTab.getTopLevelFrame(), m_projTab.getProject(), m_runs, m_action == Action.RESET,
                    m_deleteFilesCB.isSelected(), null);
        }
    }
}
