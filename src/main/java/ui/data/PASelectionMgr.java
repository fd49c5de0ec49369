package ui.data;

/**
 * The selection of a project tab (or of a table that keeps its own): the selection manager the
 * tabs and their views share.
 */
public class PASelectionMgr extends SelectionMgr
{
    public PASelectionMgr()
    {
    }
}
