package ui.frmwork.event;

/**
 * A kind of Tcl event that the engine raises (RDITclEventType, SharedTclEventType).
 */
public interface TclEventType {

    /** @return the event's name as the engine knows it */
    String name();
}
