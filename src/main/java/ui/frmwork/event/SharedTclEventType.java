package ui.frmwork.event;

/**
 * Tcl events every engine raises: the start and the end of each Tcl command.
 */
public enum SharedTclEventType implements TclEventType {
    COMMAND_START,
    COMMAND_FINISH;
}
