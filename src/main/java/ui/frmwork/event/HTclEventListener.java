package ui.frmwork.event;

/**
 * Receives the Tcl events it registered for with HTclEventBroker.
 */
public interface HTclEventListener {

    void handleTclEvent(HTclEvent event);
}
