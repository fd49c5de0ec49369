/*
 * Binds a selectable table panel to a project tab. It uses either the tab's selection and
 * highlight or its own new ones, gives icons from the tab, counts the rows of the unfiltered
 * model, and drops these references on cleanup.
 */
package ui.dlg.common;

import javax.swing.Icon;
import javax.swing.table.TableModel;

import ui.data.PAHighlight;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.dlg.common.selectablepanel.SelectableTablePanel;
import ui.frmwork.resource.HResource;
import ui.views.ProjectTab;

/**
 * Table panel bound to a project tab. With implementSelection false it keeps its own selection and
 * highlight instead of the tab's.
 */
public abstract class PASelectableTablePanel extends SelectableTablePanel
{
    protected ProjectTab m_projTab;
    protected SelectionMgr m_selection;
    protected PAHighlight m_highlight;

    public PASelectableTablePanel(ProjectTab projTab, boolean implementSelection, HResource resource)
    {
        // The project tab must not be null, because it is used before anything else.
        super(projTab.getMainWindow(), resource);
        m_projTab = projTab;
        if (implementSelection)
        {
            m_selection = projTab.getSelectionMgr();
            m_highlight = projTab.getHighlight();
        }
        else
        {
            m_selection = new SelectionMgr();
            m_highlight = new PAHighlight();
        }
        // This runs only after m_selection and m_highlight are set, so getSelection and
        // getHighlight already return them.
        initSelection();
    }

    @Override
    public SelectionMgr getSelection()
    {
        return m_selection;
    }

    @Override
    public PAHighlight getHighlight()
    {
        return m_highlight;
    }

    public ProjectTab getProjectTab()
    {
        return m_projTab;
    }

    @Override
    public Icon getIconForObject(Selectable obj)
    {
        return m_projTab.getIconForObject(obj, true);
    }

    /** @return the number of rows of the model, whatever the filter shows */
    public int getTableSize()
    {
        // A null inner model counts as 0 rows.
        TableModel model = getInnerModel();
        return model != null ? model.getRowCount() : 0;
    }

    @Override
    public void cleanup()
    {
        // After cleanup the tab is null, so getIconForObject and getProjectTab must not be relied
        // on.
        super.cleanup();
        m_selection = null;
        m_highlight = null;
        m_projTab = null;
    }
}
