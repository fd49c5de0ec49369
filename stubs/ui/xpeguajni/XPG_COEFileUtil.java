package ui.xpeguajni;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/* Stand-in for the engine (host program) JNI module class of the same name: reads COE (memory initialization) files. */
public class XPG_COEFileUtil
{
    private static String ms_lastError = "";

    /** Reads "key = value;" statements (';' comments), the vector values split on commas and spaces; null with getLastError() on failure. */
    public static XPG_COEData loadCOEFile(String path)
    {
        ms_lastError = "";
        String text;
        try { text = new String(Files.readAllBytes(Paths.get(path))); }
        catch (IOException ex) { ms_lastError = "Cannot read " + path + ": " + ex.getMessage(); return null; }
        XPG_COEData d = new XPG_COEData();
        StringBuilder clean = new StringBuilder();
        for (String line : text.split("\\r?\\n"))
        {
            String l = line.trim();
            if (l.startsWith(";") || l.startsWith("#")) continue;
            clean.append(l).append(' ');
        }
        for (String stmt : clean.toString().split(";"))
        {
            String s = stmt.trim();
            if (s.isEmpty()) continue;
            int eq = s.indexOf('=');
            if (eq < 0) { ms_lastError = "Statement without '=': " + s; return null; }
            String key = s.substring(0, eq).trim().toLowerCase(), val = s.substring(eq + 1).trim();
            if (key.endsWith("_vector") || key.equals("coefdata"))
            {
                for (String v : val.split("[,\\s]+")) if (!v.isEmpty()) d.m_vector.add(v);
            }
            d.m_keywords.put(key, val);
        }
        int radix = d.getRadix();
        for (String v : d.m_vector)
        {
            try { new java.math.BigInteger(v.replace("-", ""), radix); }
            catch (NumberFormatException ex) { ms_lastError = "Value '" + v + "' is not a number in radix " + radix; return null; }
        }
        if (d.m_vector.isEmpty()) { ms_lastError = "No initialization vector"; return null; }
        return d;
    }

    public static String getLastError()
    {
        return ms_lastError;
    }

    /** A file path relative to the IP's folder where it lies below it. */
    public static String convertFileToRelative(String base, String file)
    {
        if (base == null || base.isEmpty() || file == null || file.isEmpty()) return file;
        Path b = Paths.get(base).toAbsolutePath().normalize(), f = Paths.get(file).toAbsolutePath().normalize();
        return f.startsWith(b) ? b.relativize(f).toString() : file;
    }

    /** A file path read against the IP's folder where it is relative. */
    public static String convertFileToAbsolute(String base, String file)
    {
        if (base == null || base.isEmpty() || file == null || file.isEmpty() || new File(file).isAbsolute()) return file;
        return new File(base, file).getPath();
    }
}
