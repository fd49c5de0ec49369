package ui.data.coregen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "gtsettingsi": the transceiver (GT) settings that IPs of the
 * design offer for import. An IP engine object offers a setting S through its property
 * GT_SETTINGS.S (a Tcl dictionary); a settings file holds "name {dictionary}" pairs. Lists go out
 * as java.util.List<String> handles; errors are added to the errors list handle.
 */
public class gtsettingsi
{
    private static final String PREFIX = "GT_SETTINGS.";

    @SuppressWarnings("unchecked")
    private static void error(long errs, String msg)
    {
        Object l = HostEngine.get(errs);
        if (l instanceof List) ((List<Object>) l).add(msg);
    }

    /** The IPs that offer GT settings. */
    public static long HACGGTSettingsService_getGTSourceIps(long ipMgr, long errs)
    {
        List<String> out = new ArrayList<String>();
        for (HostEngine.Obj ip : HostEngine.all("ip"))
            for (String k : ip.props.keySet()) if (k.startsWith(PREFIX)) { out.add(ip.name); break; }
        return HostEngine.put(out);
    }

    /** The names of the settings an IP offers. */
    public static long HACGGTSettingsService_getSourceGTSettingsParameters(long ipMgr, String ip, long errs)
    {
        List<String> out = new ArrayList<String>();
        HostEngine.Obj o = HostEngine.find("ip", ip);
        if (o == null) error(errs, "No IP '" + ip + "' in the design");
        else for (String k : o.props.keySet()) if (k.startsWith(PREFIX)) out.add(k.substring(PREFIX.length()));
        return HostEngine.put(out);
    }

    /** The dictionary of one setting of an IP, "" where it has none. */
    public static String HACGGTSettingsService_getGTSettings(long ipMgr, String settings, String ip, long errs)
    {
        HostEngine.Obj o = HostEngine.find("ip", ip);
        String v = o == null ? "" : o.str(PREFIX + settings);
        if (v.isEmpty()) error(errs, "IP '" + ip + "' has no GT settings '" + settings + "'");
        return v;
    }

    private static Map<String, String> readFile(String file, long errs)
    {
        Map<String, String> out = new LinkedHashMap<String, String>();
        String text;
        try { text = new String(Files.readAllBytes(Paths.get(file))); }
        catch (IOException ex) { error(errs, "Cannot read " + file + ": " + ex.getMessage()); return out; }
        List<String> words = new ArrayList<String>();
        int i = 0, n = text.length();
        while (i < n)
        {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) { i++; continue; }
            StringBuilder b = new StringBuilder();
            if (c == '{')
            {
                int d = 1; i++;
                while (i < n && d > 0) { char x = text.charAt(i++); if (x == '{') d++; else if (x == '}') d--; if (d > 0) b.append(x); }
                if (d > 0) { error(errs, file + ": unbalanced braces"); return out; }
            }
            else while (i < n && !Character.isWhitespace(text.charAt(i))) b.append(text.charAt(i++));
            words.add(b.toString());
        }
        if (words.size() % 2 != 0) error(errs, file + ": a settings name without its dictionary");
        for (int k = 0; k + 1 < words.size(); k += 2) out.put(words.get(k), words.get(k + 1).trim());
        return out;
    }

    /** The names of the settings a file holds. */
    public static long HACGGTSettingsService_getGTSourceSettingsFromFile(String file, long errs)
    {
        return HostEngine.put(new ArrayList<String>(readFile(file, errs).keySet()));
    }

    /** The dictionary of one setting of a file, "" where it has none. */
    public static String HACGGTSettingsService_getGTSourceDictionaryFromFile(String settings, String file, long errs)
    {
        String v = readFile(file, errs).get(settings);
        return v == null ? "" : v;
    }
}
