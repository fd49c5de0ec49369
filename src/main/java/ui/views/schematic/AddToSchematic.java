/*
 * Adds the current selection to the tab's schematic view, creating and registering one when the
 * workspace has none, then brings that view to the front. canRun requires a netlist and at least
 * one selected object.
 */
package ui.views.schematic;

import java.util.List;

import ui.data.Selectable;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

/**
 * Adds the selected netlist objects to the schematic of the tab, opening the schematic view where
 * none is open.
 */
public class AddToSchematic extends ProjectCommandHandler
{
    public AddToSchematic(ProjectTab tab)
    {
        super(tab);
    }

    @Override
    protected boolean canRun()
    {
        return m_projTab.getNetlist() != null && m_projTab.getSelectionMgr().getNumOfObjects() > 0;
    }

    @Override
    protected void run()
    {
        List<Selectable> selection = m_projTab.getSelectionMgr().getSelectionList();
        HInternalFrame view = m_projTab.getWorkspace().findView(PAViews.SCHEMATIC);
        // The instanceof test also covers a null result, so a missing view or a frame of another
        // class leads to a new SchematicView.
        if (!(view instanceof SchematicView))
        {
            view = new SchematicView(m_projTab);
            // The new view is registered with the workspace so that findView can return it on a
            // later run.
            m_projTab.getWorkspace().addView(view);
        }
        ((SchematicView) view).addObjects(selection);
        m_projTab.getWorkspace().activateView(view);
    }

    @Override
    public String getHandlerName()
    {
        return "AddToSchematic";
    }
}
