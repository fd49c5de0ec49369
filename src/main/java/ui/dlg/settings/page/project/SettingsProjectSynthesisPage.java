package ui.dlg.settings.page.project;

import ui.data.experiment.run.ExpRun;
import ui.dlg.settings.SettingsDialog;
import ui.project.Project;

/**
 * The project's Synthesis page: the strategy, options and report strategy of the current synthesis run.
 */
public class SettingsProjectSynthesisPage extends SettingsProjectRunPage
{
    public SettingsProjectSynthesisPage(SettingsDialog parent)
    {
        super(parent, "Synthesis", "Project");
    }

    @Override
    protected ExpRun getRun(Project project)
    {
        return project.getCurrSynthRun();
    }

    @Override
    protected String getPageInfoText()
    {
        return "Synthesis settings of the project's current synthesis run.";
    }
}
