// Stand-in for the Nlview schematic widget: a Tcl-style word list (words split at blanks, braces and quotes group).
package de.concept.nlview;

import java.util.ArrayList;
import java.util.List;

public class NlviewArgList {
    private final List<String> m_items = new ArrayList<>();

    public NlviewArgList() {
    }

    public NlviewArgList(String list) throws NlviewArgListException {
        split(list);
    }

    /** Replaces the items with the words of the list. */
    public void split(String list) throws NlviewArgListException {
        m_items.clear();
        m_items.addAll(words(list));
    }

    public String item(int index) {
        return index >= 0 && index < m_items.size() ? m_items.get(index) : "";
    }

    public int size() {
        return m_items.size();
    }

    public void add(String item) {
        m_items.add(item);
    }

    static List<String> words(String s) throws NlviewArgListException {
        List<String> words = new ArrayList<>();
        int i = 0;
        int n = s == null ? 0 : s.length();
        while (i < n) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            StringBuilder w = new StringBuilder();
            if (c == '{') {
                int depth = 1;
                i++;
                while (i < n && depth > 0) {
                    char d = s.charAt(i++);
                    if (d == '{') depth++;
                    if (d == '}' && --depth == 0) break;
                    w.append(d);
                }
                if (depth > 0) throw new NlviewArgListException("unmatched brace in: " + s);
            } else if (c == '"') {
                i++;
                while (i < n && s.charAt(i) != '"') {
                    if (s.charAt(i) == '\\' && i + 1 < n) i++;
                    w.append(s.charAt(i++));
                }
                if (i >= n) throw new NlviewArgListException("unmatched quote in: " + s);
                i++;
            } else {
                while (i < n && !Character.isWhitespace(s.charAt(i))) {
                    w.append(s.charAt(i++));
                }
            }
            words.add(w.toString());
        }
        return words;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String item : m_items) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(item.isEmpty() || item.matches(".*\\s.*") ? "{" + item + "}" : item);
        }
        return sb.toString();
    }
}
