// Stand-in for JIDE's commercial code editor module: the set of syntax styles of an editor, keyed by token id.
package com.jidesoft.editor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SyntaxStyleSchema implements Cloneable {
    private TreeMap<Integer, SyntaxStyle> m_styles = new TreeMap<>();

    public SyntaxStyleSchema() {
    }

    /** @return the style of token id, or null when none is set */
    public SyntaxStyle getStyle(int id) {
        return m_styles.get(id);
    }

    public void addStyle(int id, SyntaxStyle style) {
        m_styles.put(id, style);
    }

    public void removeStyle(int id) {
        m_styles.remove(id);
    }

    public int getStyleCount() {
        return m_styles.size();
    }

    /** @return the index-th style in the order of the ids */
    public SyntaxStyle getStyleByIndex(int index) {
        return new ArrayList<>(m_styles.values()).get(index);
    }

    /** @return the token ids that have a style, ascending */
    public List<Integer> getStyleIds() {
        return new ArrayList<>(m_styles.keySet());
    }

    /** @return a copy holding copies of the styles */
    @Override
    public Object clone() {
        SyntaxStyleSchema copy = new SyntaxStyleSchema();
        for (Map.Entry<Integer, SyntaxStyle> e : m_styles.entrySet()) {
            copy.m_styles.put(e.getKey(), e.getValue() == null ? null : (SyntaxStyle) e.getValue().clone());
        }
        return copy;
    }
}
