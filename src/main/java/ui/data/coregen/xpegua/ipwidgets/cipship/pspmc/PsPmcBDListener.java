package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

/**
 * Told when a block of the block diagram page is clicked: shows the page (and element) that
 * configures that block.
 */
public interface PsPmcBDListener
{
    void showPage(String pageName, String elementId);

    /** The same for a block of one SLR of a multi-SLR device; listeners without SLR pages show the page itself. */
    default void showPage(String pageName, String elementId, int slrNumber)
    {
        showPage(pageName, elementId);
    }
}
