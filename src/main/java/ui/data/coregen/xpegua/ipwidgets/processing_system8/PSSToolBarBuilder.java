package ui.data.coregen.xpegua.ipwidgets.processing_system8;

import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.icon.HIcon;
import ui.utils.swing.button.HToolBarButton;
import ui.utils.swing.toolbar.HToolBar;

/** Makes the toolbar over a processing-system tree table: remove the selected row. */
public class PSSToolBarBuilder
{
    /** Event type the listener gets when the table's selection changed, so it refreshes the toolbar. */
    public static final int SELECTION_CHANGED = 7;

    public static HToolBar getToolBar(String name, PSSXMPUTreeTablePanel panel, HEventListener listener)
    {
        HToolBar bar = new HToolBar(name);
        HToolBarButton remove = new HToolBarButton(HIcon.DELETE.getIcon(), "Remove Subsystem", null);
        remove.setRequiresTcl(false);
        remove.setEnabled(false);
        remove.addActionListener(e -> panel.removeSelectedSubsystem());
        panel.getTable().getSelectionModel().addListSelectionListener(e -> {
            remove.setEnabled(panel.getTable().getSelectedRow() >= 0);
            listener.handleEvent(new HEvent(SELECTION_CHANGED, panel));
        });
        bar.add(remove);
        return bar;
    }
}
