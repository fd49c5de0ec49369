// Stand-in for JIDE's commercial code editor module: a language the editor knows: name, file extensions, token marker, comment start.
package com.jidesoft.editor.language;

import com.jidesoft.editor.tokenmarker.TokenMarker;

public class LanguageSpec {
    private final String m_name;
    private final String m_extensions;
    private final TokenMarker m_tokenMarker;
    private final String m_wordDelimiters;
    private final String m_lineComment;

    /**
     * @param extensions the file extensions, separated by ';' or ','
     * @param wordDelimiters characters that count as part of words besides letters and digits
     * @param lineComment the text that starts a line comment
     */
    public LanguageSpec(String name, String extensions, TokenMarker tokenMarker, String wordDelimiters, String lineComment) {
        m_name = name;
        m_extensions = extensions;
        m_tokenMarker = tokenMarker;
        m_wordDelimiters = wordDelimiters;
        m_lineComment = lineComment;
    }

    public String getName() { return m_name; }
    public String getExtensions() { return m_extensions; }
    public TokenMarker getTokenMarker() { return m_tokenMarker; }
    public String getWordDelimiters() { return m_wordDelimiters; }
    public String getLineComment() { return m_lineComment; }

    /** @return whether fileName ends with one of the extensions */
    public boolean accept(String fileName) {
        if (fileName == null || m_extensions == null) {
            return false;
        }
        String lower = fileName.toLowerCase();
        for (String ext : m_extensions.split("[;,]")) {
            if (!ext.isEmpty() && lower.endsWith("." + ext.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
