package ui.xpeguajni;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* Stand-in for the engine (host program) JNI module class of the same name: the contents of a COE (memory initialization) file. */
public class XPG_COEData
{
    final Map<String, String> m_keywords = new LinkedHashMap<String, String>();
    final List<String> m_vector = new ArrayList<String>();

    /** The value of a keyword of the file (e.g. "memory_initialization_radix"), "" where absent. */
    public String getKeywordValue(String key)
    {
        String v = m_keywords.get(key.toLowerCase());
        return v == null ? "" : v;
    }

    public int getRadix()
    {
        String r = getKeywordValue("memory_initialization_radix");
        if (r.isEmpty()) r = getKeywordValue("radix");
        try { return r.isEmpty() ? 16 : Integer.parseInt(r); } catch (NumberFormatException ex) { return 16; }
    }

    /** The values of the initialization vector. */
    public List<String> getVector()
    {
        return m_vector;
    }
}
