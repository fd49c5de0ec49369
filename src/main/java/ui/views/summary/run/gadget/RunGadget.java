/*
 * Shows the project's current run (name, status and part) in a summary gadget, taking the
 * implementation run for the IMPL_RUN view and the synthesis run for any other view. init
 * registers the gadget for Tcl events, and each event calls update, which rebuilds the property
 * fields. cleanup removes the gadget's broker listeners before the base cleanup runs.
 */
package ui.views.summary.run.gadget;

import ui.data.experiment.run.ExpRun;
import ui.data.device.model.DeviceInfo;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.project.Project;
import ui.views.HInternalFrame;
import ui.views.summary.BaseGadgetPane;
import ui.views.summary.GadgetView;

/**
 * Gadget that shows the current synthesis run (SYNTH_RUN view) or implementation run (IMPL_RUN
 * view) of the project: its name, status and part.
 */
public class RunGadget extends BaseGadgetPane implements HTclEventListener
{
    public RunGadget(GadgetView view, Project project, HInternalFrame owner)
    {
        super(view, project, owner);
    }

    @Override
    protected void init()
    {
        initTclListeners(this);
    }

    private ExpRun getRun()
    {
        Project project = getProject();
        if (project == null) return null;
        return getView() == GadgetView.IMPL_RUN ? project.getCurrImplRun() : project.getCurrSynthRun();
    }

    @Override
    protected void buildPanel()
    {
        m_contentPanel.clearAll();
        ExpRun run = getRun();
        // The overlay is shown exactly when there is no run. clearAll above means fields from an
        // earlier run never linger.
        m_overlay.setOverlayVisible(run == null);
        if (run == null)
        {
            createOverLayContent(null);
            return;
        }
        DeviceInfo part = run.getPart();
        createPropertyField(m_contentPanel, 0, 0, "Status:", run.getStatus(), false);
        createPropertyField(m_contentPanel, 0, 1, "Run:", run.getName(), false);
        // Only the Part row passes true as the last flag, and a run without a part shows an empty
        // string.
        createPropertyField(m_contentPanel, 0, 2, "Part:", part == null ? "" : part.getName(), true);
    }

    /** Shows the current state of the run. */
    public void update()
    {
        buildPanel();
        // buildPanel replaces the children, so the layout is revalidated and repainted for the new
        // fields to appear.
        m_contentPanel.revalidate();
        m_contentPanel.repaint();
    }

    @Override
    public void handleTclEvent(HTclEvent event)
    {
        update();
    }

    @Override
    public void cleanup()
    {
        HTclEventBroker.sharedInstance().removeAllListeners(this);
        super.cleanup();
    }
}
