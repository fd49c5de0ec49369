package ui.data.common;

import java.awt.Component;
import java.awt.Desktop;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * The program's environment: its install (application) root and data folders, its version
 * strings, and opening of HTML documents.
 */
public class EnvUtils
{
    private static final String MAJOR = "1";
    private static final String MINOR = ".0";

    private static EnvUtils ms_sharedInstance;

    protected EnvUtils()
    {
    }

    public static synchronized EnvUtils getInstance()
    {
        if (ms_sharedInstance == null) ms_sharedInstance = new EnvUtils();
        return ms_sharedInstance;
    }

    /**
     * The roots the program looks in: -Drdi.approot, $RDI_APPROOT, then the program's own folder
     * (the classes folder it runs from, or the folder of its jar, where the build puts its data).
     */
    private List<String> getRoots()
    {
        List<String> roots = new ArrayList<String>();
        String p = System.getProperty("rdi.approot");
        if (p != null && !p.isEmpty()) roots.add(p);
        String e = System.getenv("RDI_APPROOT");
        if (e != null && !e.isEmpty()) roots.add(e);
        try
        {
            File code = new File(EnvUtils.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            roots.add(code.isDirectory() ? code.getPath() : code.getParent());
        }
        catch (Exception ex)
        {
            roots.add(System.getProperty("user.dir"));
        }
        return roots;
    }

    /** The application root holding the given relative path (the first root where none does). */
    public String getRDIAppRoot(String relativePath)
    {
        List<String> roots = getRoots();
        for (String r : roots)
            if (relativePath == null || new File(r, relativePath).exists()) return r;
        return roots.get(0);
    }

    public String getHDIAppRoot()
    {
        return getRDIAppRoot(null);
    }

    /** The data folder of the given kind ("versal", ...) under the application root. */
    public String getRDIDataDir(String kind)
    {
        String rel = "data" + File.separator + kind;
        return getRDIAppRoot(rel) + File.separator + rel;
    }

    public String getProductMajorVersion() { return MAJOR; }
    public String getProductMinorVersion() { return MINOR; }
    public String getProductVersionQualifier() { return ""; }
    public String getFullProductVersionStr() { return "v" + MAJOR + MINOR + " (64-bit)"; }

    public String getFullBuildStr()
    {
        String v = EnvUtils.class.getPackage().getImplementationVersion();
        return "Build " + (v == null ? "development" : v);
    }

    /** An internal test installation (RDI_INTERNAL_TA set): shows features still being tried out. */
    public boolean isInternalTA() { String e = System.getenv("RDI_INTERNAL_TA"); return e != null && !e.isEmpty() && !e.equals("0"); }
    public String getFullIPBuildStr() { return ""; }
    public String getFullSharedDataBuildStr() { return ""; }

    /** Opens an HTML document (a file or a URL) in the system's browser. */
    public void openHTML(Component parent, String url)
    {
        try
        {
            URI uri = url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") && !new File(url).exists() ? new URI(url) : new File(url).toURI();
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            {
                Desktop.getDesktop().browse(uri);
                return;
            }
        }
        catch (Exception ex)
        {
            // shown below
        }
        JOptionPane.showMessageDialog(parent, "Cannot open " + url, "Open Document", JOptionPane.WARNING_MESSAGE);
    }
}
