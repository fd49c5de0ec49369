package ui.frmwork;

/**
 * Thrown when the engine runs out of memory while serving a request.
 */
public class COutOfMemoryException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public COutOfMemoryException() {
        super();
    }

    public COutOfMemoryException(String message) {
        super(message);
    }
}
