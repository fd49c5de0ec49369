package ui.data.coregen.xpegua.ipwidgets.processing_system8;

/** Told when the isolation configuration's subsystems were added or removed. */
public interface PSSXMPUTreeListerer
{
    void treeUpdated();
}
