package ui.data.coregen.xpegua.ipwidgets.hip.base;

/**
 * Listener for refresh events in the subcore pages.
 */
public interface SubcorePageRefreshListener
{
    /**
     * Method to notify the listener when a refresh is triggered by the subcore page.
     *
     * @param refreshedPage - what page was refreshed.
     */
    void onSubcorePageRefreshed(SubcoreBasePage refreshedPage);
}
