package ui.data.coregen.xpegua;

/**
 * Raised when the IP customizer can't build or update its pages from the IP's GUI description
 * (unchecked, as the dialogs that build the pages don't declare it).
 */
public class HACGCXguiException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public HACGCXguiException(String message)
    {
        super(message);
    }

    public HACGCXguiException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
