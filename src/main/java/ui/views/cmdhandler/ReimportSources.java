/*
 * Command handler that reimports selected source files that carry imported info, whether they are
 * selected directly or sit inside a selected FileSet. canRun answers through an early-exit scan of
 * the selection, and run builds the full list and hands it to DesignCommands.reimportFiles for the
 * tab's project. Both scans read the same two kinds of selected objects in the same order, so the
 * command is enabled exactly when run would get a non-empty list.
 */
package ui.views.cmdhandler;

import java.util.ArrayList;

import ui.cmd.DesignCommands;
import ui.data.SelectionMgr;
import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.project.Project;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

public class ReimportSources extends ProjectCommandHandler
{
    public ReimportSources(ProjectTab tab)
    {
        super(tab);
    }

    @Override
    public String getHandlerName()
    {
        return "ReimportSources";
    }

    @Override
    protected boolean canRun()
    {
        return selectionHasReimportables();
    }

    @Override
    protected void run()
    {
        Project project = m_projTab.getProject();
        assert project != null;

        ArrayList<SrcFile> reimportables = getReimportablesFromSelection();
        DesignCommands.reimportFiles(project, reimportables, true);
    }

    /**
     *  Find all reimportable files in the current selection, including in FileSets
     */
    private ArrayList<SrcFile> getReimportablesFromSelection()
    {
        assert m_projTab != null && m_projTab.getSelectionMgr() != null;

        ArrayList<SrcFile> reImportables = new ArrayList<>();

        SelectionMgr selection = m_projTab.getSelectionMgr();
        // Directly selected files are added first, then the files of each selected FileSet. A file
        // reached both ways is added twice, since the list is not deduplicated.
        for (SrcFile srcFile : selection.findObjects(SrcFile.class))
        {
            if (srcFile.hasImportedInfo())
            {
                reImportables.add(srcFile);
            }
        }

        for (FileSet fileSet : selection.findObjects(FileSet.class))
        {
            for (SrcFile srcFile : fileSet.getSrcFileIter())
            {
                if (srcFile.hasImportedInfo())
                {
                    reImportables.add(srcFile);
                }
            }
        }

        return reImportables;
    }

    /**
     *  Whether current selection has reimportable
     */
    private boolean selectionHasReimportables()
    {
        assert m_projTab != null && m_projTab.getSelectionMgr() != null;

        SelectionMgr selection = m_projTab.getSelectionMgr();
        for (SrcFile srcFile : selection.findObjects(SrcFile.class))
        {
            if (srcFile.hasImportedInfo())
            {
                return true;
            }
        }

        for (FileSet fileSet : selection.findObjects(FileSet.class))
        {
            for (SrcFile srcFile : fileSet.getSrcFileIter())
            {
                if (srcFile.hasImportedInfo())
                {
                    return true;
                }
            }
        }

        return false;
    }
}
