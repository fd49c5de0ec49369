package ui.data.coregen.xpegua;

/**
 * Raised when the IP customizer can't build or update its pages from the IP's GUI description
 * (unchecked, as the dialogs that build the pages don't declare it).
 */
public class XPG_XguiException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public XPG_XguiException(String message)
    {
        super(message);
    }

    public XPG_XguiException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
