package ui.dlg.settings.page.project;

import ui.data.experiment.run.ExpRun;
import ui.dlg.settings.SettingsDialog;
import ui.project.Project;

/**
 * The project's Implementation page: the strategy, options and report strategy of the current implementation run.
 */
public class SettingsProjectImplementationPage extends SettingsProjectRunPage
{
    public SettingsProjectImplementationPage(SettingsDialog parent)
    {
        super(parent, "Implementation", "Project");
    }

    @Override
    protected ExpRun getRun(Project project)
    {
        return project.getCurrImplRun();
    }

    @Override
    protected String getPageInfoText()
    {
        return "Implementation settings of the project's current implementation run.";
    }
}
