package ui.customizerjni;

import java.io.File;

/* Stand-in for the engine (host program) JNI module class of the same name: customizer helpers. */
public class HACGCUtils
{
    /** The schematic viewer's licence key: the stand-in holds none, so the viewer's licence check refuses it. */
    public static String getNlvCookie(String seed)
    {
        return "";
    }

    /** A path with the separators of this system. */
    public static String getOSFilePath(String path)
    {
        return path == null ? "" : path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
    }
}
