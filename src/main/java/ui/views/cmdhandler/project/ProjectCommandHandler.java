package ui.views.cmdhandler.project;

import ui.data.Selectable;
import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.project.Design;
import ui.project.Project;
import ui.views.FloorplanTab;
import ui.views.ProjectTab;
import ui.views.cmdhandler.BaseCommandHandler;

/**
 * Base of the command handlers that act on the project of a project tab (and, where the tab
 * shows a design, on its floorplan tab).
 */
public abstract class ProjectCommandHandler extends BaseCommandHandler
{
    /** The floorplan tab of the project tab, or null while no design is open. */
    protected FloorplanTab m_fpTab;

    public ProjectCommandHandler(ProjectTab projTab)
    {
        super(projTab);
        m_fpTab = projTab != null ? projTab.getFloorplanTab() : null;
    }

    /** The work of the command; subclasses that call it first have no common step to do here. */
    @Override
    protected void run()
    {
    }

    public ProjectTab getProjectTab()
    {
        return m_projTab;
    }

    public Project getProject()
    {
        return m_project;
    }

    protected boolean isCheckpoint()
    {
        return m_project != null && m_project.isCheckpoint();
    }

    protected boolean isDiskless()
    {
        return m_project != null && m_project.isDiskless();
    }

    /** @return true when the design of the tab holds a netlist (it is not empty) */
    protected boolean hasNonEmptyNetlist()
    {
        Design design = m_projTab != null ? m_projTab.getDesign() : null;
        return design != null && !design.isEmpty();
    }

    /** @return true when the active selection is a source file or a design source set */
    protected boolean isDesignSetOrFileSelected()
    {
        Selectable sel = m_projTab != null ? m_projTab.getSelectionMgr().getActiveSelectedObject() : null;
        if (sel instanceof SrcFile)
            return true;
        return sel instanceof FileSet && ((FileSet) sel).getType().isDesignSetType();
    }
}
