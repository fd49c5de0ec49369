// Stand-in for JIDE's commercial code editor module: a table from keywords to the token ids they are drawn with.
package com.jidesoft.editor;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.text.Segment;

public class KeywordMap {
    private final boolean m_ignoreCase;
    private final Map<String, Byte> m_keywords = new HashMap<>();

    public KeywordMap(boolean ignoreCase) {
        m_ignoreCase = ignoreCase;
    }

    public void add(String keyword, byte id) {
        m_keywords.put(key(keyword), id);
    }

    /** @return the id of the word at text[offset, offset+length), or 0 when it is no keyword */
    public byte lookup(Segment text, int offset, int length) {
        if (length <= 0 || offset < 0 || offset + length > text.array.length) {
            return 0;
        }
        Byte id = m_keywords.get(key(new String(text.array, offset, length)));
        return id == null ? 0 : id;
    }

    public boolean getIgnoreCase() {
        return m_ignoreCase;
    }

    private String key(String word) {
        return m_ignoreCase ? word.toLowerCase(Locale.ROOT) : word;
    }
}
