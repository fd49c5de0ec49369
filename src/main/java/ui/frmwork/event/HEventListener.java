package ui.frmwork.event;

/**
 * Receives the HEvents of an HEventMgr.
 */
public interface HEventListener {

    void handleEvent(HEvent event);
}
