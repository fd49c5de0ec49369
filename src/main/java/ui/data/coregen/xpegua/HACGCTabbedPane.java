package ui.data.coregen.xpegua;

import ui.frmwork.resource.HResource;
import ui.utils.swing.tabbedpane.HTabbedPane;

/**
 * The tabs of a customizer view, one a page.
 */
public class HACGCTabbedPane extends HTabbedPane
{
    public HACGCTabbedPane(HResource resource)
    {
        super(resource);
    }
}
