/*
 * Command handler that rotates the selected RSB block left or right, the direction fixed by the
 * flag given at construction.
 */
package ui.views.cmdhandler;

import ui.data.Selectable;
import ui.data.systembuilder.RSBBlock;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.systembuilder.SystemBuilderView;
import ui.views.systembuilder.SystemTab;

/*
 * @description rotate selected RSB block
 */
public class RotateRSBBlock extends ProjectCommandHandler
{
    private boolean m_isLeft;
    public RotateRSBBlock(ProjectTab tab, boolean isLeft)
    {
        super(tab);
        m_isLeft = isLeft;
    }

    @Override
    protected boolean canRun()
    {
        Selectable sel = m_projTab.getSelectionMgr().getActiveSelectedObject();
        return sel != null && sel instanceof RSBBlock;
    }

    @Override
    public String getHandlerName()
    {
        return "RotateRSBBlock";
    }

    @Override
    protected void run()
    {
    	// Assumes the tab is a SystemTab, since the cast fails for any other tab. A false
    	// checkReadOnly result ends the command.
    	if(!((SystemTab) this.m_projTab).checkReadOnly())
    	   return;

    	Selectable sel = m_projTab.getSelectionMgr().getActiveSelectedObject();
        // The active selection is checked again here, and every system builder view in the
        // workspace is asked to rotate its selection.
        if (!((sel instanceof RSBBlock)))
        {
            return;
        }

        for (SystemBuilderView view : m_projTab.getWorkspace().getSystemBuilderViews())
        {
            view.rotateSelected(m_isLeft);
        }
    }
}
