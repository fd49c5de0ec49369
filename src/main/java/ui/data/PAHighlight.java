package ui.data;

/**
 * The objects highlighted in a project tab: a set kept like the selection, whose changes are
 * told to the listeners as events of type 8.
 */
public class PAHighlight extends SelectionMgr
{
    /** The event type of a change of the highlight. */
    public static final int HIGHLIGHT_CHANGED = 8;

    public PAHighlight()
    {
        super(HIGHLIGHT_CHANGED);
    }
}
