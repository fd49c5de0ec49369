package ui.frmwork.cmd;

/**
 * Thrown when a command (usually a Tcl command sent to the engine) fails.
 */
public class CommandFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    public CommandFailedException() {
        super();
    }

    public CommandFailedException(String message) {
        super(message);
    }

    public CommandFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CommandFailedException(Throwable cause) {
        super(cause);
    }
}
