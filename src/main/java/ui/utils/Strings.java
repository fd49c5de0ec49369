/*
 * Static text helpers used across the UI, grouped into several kinds. The checks are null-safe.
 * Some methods split, join and wrap text into lines. Others strip HTML, ellipses and punctuation
 * for loose comparison. A few parse numbers and numbered names, or measure text with font metrics.
 * Several build on each other: normalize uses isHtml and stripHtml, and trim uses stripEllipses.
 * getFirstWord uses tokenizeString, and insertNewLines leaves HTML text untouched. The only shared
 * state is a set of compiled patterns and one comparator instance, and none of them is changed
 * after setup.
 */
package ui.utils;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.utils.collection.couples.Pair;
import ui.utils.sort.NaturalOrderComparator;

/**
 * String helpers.
 */
public class Strings {

    public static final String LINE_SEPARATOR = System.lineSeparator();

    private static final int DEFAULT_LINE_LENGTH = 80;
    private static final String ELLIPSES = "...";
    /**
     * The character class [^>]* stops each match at the first '>', so separate tags are removed
     * one by one instead of swallowing the text between them.
     */
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]*>");
    private static final Pattern LEGAL_OBJECT_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    /**
     * The greedy first group takes as much as it can, so the number is the last "_digits" suffix:
     * "a_1_2" splits into "a_1" and "2".
     */
    private static final Pattern NUMBERED_NAME = Pattern.compile("(.*)_(\\d+)");
    /**
     * Matches a double-quoted run in which a backslash escapes the next character. Group 1 keeps
     * the escapes as written, so for the text "say \"hi\"" inside quotes the backslashes remain in
     * the result.
     */
    private static final Pattern QUOTED = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Comparator<Object> ms_naturalComparator = new NaturalOrderComparator();

    /** Not null and not blank. */
    public static boolean isValid(String s) {
        // Text of spaces only counts as invalid here, while isEmpty treats " " as non-empty.
        return s != null && !s.trim().isEmpty();
    }

    /** Not null and its text not blank. */
    public static boolean isValid(Object o) {
        // Goes by toString, so an object whose text is blank counts as invalid.
        return o != null && isValid(o.toString());
    }

    /** Null or of length 0. */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static String trim(String s) {
        return s == null ? null : s.trim();
    }

    /** Trims, and with isStripEllipses drops trailing ellipses too. */
    public static String trim(String s, boolean isStripEllipses) {
        if (s == null) {
            return null;
        }
        // The second trim removes spaces exposed by stripping, so "Save ... " becomes "Save".
        return isStripEllipses ? stripEllipses(s.trim()).trim() : s.trim();
    }

    public static String toString(long value) {
        return Long.toString(value);
    }

    public static String toString(Object o) {
        return String.valueOf(o);
    }

    public static boolean stringsMatch(String a, String b) {
        // Two nulls count as matching; null and any string do not.
        return a == null ? b == null : a.equals(b);
    }

    public static String stripChar(String s, char c) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != c) {
                sb.append(s.charAt(i));
            }
        }
        return sb.toString();
    }

    public static int getNumMatches(String s, char c) {
        int n = 0;
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == c) {
                    n++;
                }
            }
        }
        return n;
    }

    public static String stripAllNonAlphaNumeric(String s) {
        // Only ASCII letters and digits survive, so accented letters are removed too.
        return s == null ? null : s.replaceAll("[^A-Za-z0-9]", "");
    }

    /** Drops trailing ellipses ("..." or the ellipsis character). */
    public static String stripEllipses(String s) {
        if (s == null) {
            return null;
        }
        String t = s;
        // Repeats until neither ending remains, so mixed runs such as "a......" or "..." followed
        // by the single ellipsis character are all removed.
        while (true) {
            if (t.endsWith(ELLIPSES)) {
                t = t.substring(0, t.length() - ELLIPSES.length());
            } else if (t.endsWith("\u2026")) {
                t = t.substring(0, t.length() - 1);
            } else {
                return t;
            }
        }
    }

    public static boolean isHtml(String s) {
        // Only a leading "<html>" counts, ignoring case and surrounding spaces; tags later in the
        // text do not.
        return s != null && s.trim().toLowerCase().startsWith("<html>");
    }

    /** Drops the HTML tags; a line break tag becomes a new line. */
    public static String stripHtml(String s) {
        if (s == null) {
            return null;
        }
        // Break and paragraph tags are turned into new lines before the generic tag removal, or
        // they would simply vanish; both the opening and closing p tags give a new line.
        String t = s.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("(?i)</?p\\s*>", "\n");
        t = HTML_TAG.matcher(t).replaceAll("");
        // "&amp;" is decoded last so "&amp;lt;" becomes "&lt;" rather than "<".
        return t.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&quot;", "\"").replace("&amp;", "&");
    }

    public static int getDefaultLineLength() {
        return DEFAULT_LINE_LENGTH;
    }

    public static String insertNewLines(String s) {
        return insertNewLines(s, DEFAULT_LINE_LENGTH);
    }

    public static String insertNewLines(String s, int lineLength) {
        return insertNewLines(s, lineLength, 0, true);
    }

    /**
     * Breaks the text into lines of at most lineLength characters (a longer word stays whole).
     * Lines after the first are indented by indent spaces. Existing line breaks are kept.
     * Without isBreakAtWords a line is cut at exactly lineLength characters.
     */
    public static String insertNewLines(String s, int lineLength, int indent, boolean isBreakAtWords) {
        // HTML text is returned unchanged because inserted breaks could split tags; a non-positive
        // lineLength also leaves the text as it is.
        if (s == null || lineLength <= 0 || isHtml(s)) {
            return s;
        }
        String pad = " ".repeat(Math.max(0, indent));
        StringBuilder sb = new StringBuilder();
        // The limit of -1 keeps trailing empty lines, so "a\n" still ends with a new line.
        String[] lines = s.split("\n", -1);
        for (int l = 0; l < lines.length; l++) {
            if (l > 0) {
                // The indent goes on every later line, including lines that were already separate
                // in the input.
                sb.append('\n').append(pad);
            }
            String line = lines[l];
            if (!isBreakAtWords) {
                // A hard cut every lineLength characters: "abcdefg" with 3 gives "abc", "def",
                // "g".
                for (int i = 0; i < line.length(); i += lineLength) {
                    if (i > 0) {
                        sb.append('\n').append(pad);
                    }
                    sb.append(line, i, Math.min(line.length(), i + lineLength));
                }
                continue;
            }
            int col = 0;
            boolean first = true;
            for (String word : line.split(" ", -1)) {
                // Breaks before a word when a space plus the word would pass lineLength. With 10,
                // "hello big world" keeps "hello big" (5+1+3=9), then 9+1+5=15 moves "world" down.
                // The col > 0 test keeps an overlong first word on its own line. The indent is not
                // counted in col, and double spaces give empty words that still add a space.
                if (!first && col + 1 + word.length() > lineLength && col > 0) {
                    sb.append('\n').append(pad);
                    col = 0;
                } else if (!first) {
                    sb.append(' ');
                    col++;
                }
                sb.append(word);
                col += word.length();
                first = false;
            }
        }
        return sb.toString();
    }

    /**
     * The lines of the text.
     * @param isTrim trims every line
     * @param isSkipEmpty leaves out empty lines
     */
    public static List<String> getAllLinesAsList(String s, boolean isTrim, boolean isSkipEmpty) {
        List<String> list = new ArrayList<>();
        if (s == null) {
            return list;
        }
        // Accepts "\n" or "\r\n" endings; split drops trailing empty strings, so trailing blank
        // lines are lost even without isSkipEmpty.
        for (String line : s.split("\\r?\\n")) {
            String l = isTrim ? line.trim() : line;
            if (isSkipEmpty && l.isEmpty()) {
                continue;
            }
            list.add(l);
        }
        return list;
    }

    /** The words of the text, split at white space. */
    public static ArrayList<String> tokenizeString(String s) {
        return tokenizeString(s, " \t\n\r\f");
    }

    public static ArrayList<String> tokenizeString(String s, String delims) {
        ArrayList<String> list = new ArrayList<>();
        if (s != null) {
            // Runs of delimiters yield no empty tokens, and the delimiters themselves are not
            // returned.
            StringTokenizer st = new StringTokenizer(s, delims);
            while (st.hasMoreTokens()) {
                list.add(st.nextToken());
            }
        }
        return list;
    }

    public static String[] splitTokens(String s, String delims) {
        return tokenizeString(s, delims).toArray(new String[0]);
    }

    public static String join(Collection<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Object o : items) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(o);
            }
        }
        return sb.toString();
    }

    /** One item a line. */
    public static String createStringList(Collection<?> items) {
        return join(items, "\n");
    }

    public static String convertArrayToCommaDelimitedString(Object[] items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Object o : items) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(o);
            }
        }
        return sb.toString();
    }

    /** Keeps the last maxLength characters, with leading ellipses if asked. */
    public static String truncateFromFront(String s, int maxLength, boolean isAddEllipsis) {
        if (s == null || s.length() <= maxLength) {
            return s;
        }
        // The result stays maxLength long: "abcdefgh" with 6 gives "...fgh". When maxLength is 3
        // or less, a plain cut is made.
        if (isAddEllipsis && maxLength > ELLIPSES.length()) {
            return ELLIPSES + s.substring(s.length() - (maxLength - ELLIPSES.length()));
        }
        return s.substring(s.length() - maxLength);
    }

    /**
     * Whether the text reads as a file path: it holds a path separator and no line break;
     * with isAbsolute, only an absolute path counts.
     */
    public static boolean isFilePath(String s, boolean isAbsolute) {
        if (!isValid(s) || s.indexOf('\n') >= 0) {
            return false;
        }
        // A bare name without any separator never counts as a path, even when isAbsolute is false.
        if (s.indexOf('/') < 0 && s.indexOf('\\') < 0) {
            return false;
        }
        // Counts as absolute when it starts with a slash or backslash, or with a drive letter
        // followed by either slash, as in "C:\dir".
        return !isAbsolute || s.startsWith("/") || s.startsWith("\\") || s.matches("^[A-Za-z]:[\\\\/].*");
    }

    /** A name the engine accepts for an object: a letter or '_', then letters, digits, '_'. */
    public static boolean isLegalObjectName(String s) {
        return s != null && LEGAL_OBJECT_NAME.matcher(s).matches();
    }

    /** "name_12" gives ("name", 12); a name without a number suffix gives (name, 0). */
    public static Pair<String, Integer> parseNumberedName(String name) {
        if (name == null) {
            // A null name gives an empty name with number 0.
            return new Pair<>("", 0);
        }
        Matcher m = NUMBERED_NAME.matcher(name);
        if (m.matches()) {
            try {
                // Group 2 holds only digits, so only overflow can fail here: "a_99999999999" is
                // kept whole with 0.
                return new Pair<>(m.group(1), Integer.valueOf(m.group(2)));
            } catch (NumberFormatException e) {
                // too large: keep the whole name
            }
        }
        return new Pair<>(name, 0);
    }

    /** The number the text holds (a Long or a Double), or null. */
    public static Number getNumber(String s) {
        if (!isValid(s)) {
            return null;
        }
        String t = s.trim();
        try {
            // Long is tried first, so "12" gives a Long, while "1.5" or "1e3" give a Double.
            // Double.valueOf also accepts forms such as "NaN", "Infinity" and "1f".
            return Long.valueOf(t);
        } catch (NumberFormatException e) {
            try {
                return Double.valueOf(t);
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    public static boolean isNumeric(String s) {
        return getNumber(s) != null;
    }

    public static String getFirstWord(String s) {
        List<String> words = tokenizeString(s);
        // Gives "" rather than null for null or blank text.
        return words.isEmpty() ? "" : words.get(0);
    }

    /** The contents of every double-quoted string in the text. */
    public static List<String> getAllQuotedStrings(String s) {
        List<String> list = new ArrayList<>();
        if (s != null) {
            Matcher m = QUOTED.matcher(s);
            while (m.find()) {
                list.add(m.group(1));
            }
        }
        return list;
    }

    public static Comparator<Object> getNaturalComparator() {
        return ms_naturalComparator;
    }

    public static String capitalize(String s) {
        return capitalizeFirstChar(s);
    }

    public static String capitalizeFirstChar(String s) {
        if (isEmpty(s)) {
            return s;
        }
        // Only the first character changes; the rest keep their case.
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public static String capitalizeEachWord(String s) {
        if (isEmpty(s)) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        boolean start = true;
        for (char c : s.toCharArray()) {
            sb.append(start ? Character.toUpperCase(c) : c);
            // The character after whitespace, '_' or '-' is capitalized: "my_file-name x" becomes
            // "My_File-Name X".
            start = Character.isWhitespace(c) || c == '_' || c == '-';
        }
        return sb.toString();
    }

    public static boolean containsAlpha(String s) {
        return s != null && s.chars().anyMatch(Character::isLetter);
    }

    public static boolean containsWhitespace(String s) {
        return s != null && s.chars().anyMatch(Character::isWhitespace);
    }

    /** Tabs expanded to the next multiple of tabSize columns. */
    public static String convertTabsToSpaces(String s, int tabSize) {
        if (s == null || s.indexOf('\t') < 0 || tabSize <= 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        int col = 0;
        for (char c : s.toCharArray()) {
            if (c == '\t') {
                // Pads to the next tab stop: with tabSize 4 at column 1, 3 spaces are added and
                // col becomes 4. A new line resets the column, but "\r" does not.
                int n = tabSize - (col % tabSize);
                sb.append(" ".repeat(n));
                col += n;
            } else {
                sb.append(c);
                col = (c == '\n') ? 0 : col + 1;
            }
        }
        return sb.toString();
    }

    /** Equal ignoring case, HTML tags, surrounding spaces and trailing punctuation. */
    public static boolean equalsIgnoreCaseTrailingSpacesHTMLTagsPunctuations(String a, String b) {
        if (a == null || b == null) {
            // Equal only when both are null.
            return a == b;
        }
        return normalize(a).equalsIgnoreCase(normalize(b));
    }

    private static String normalize(String s) {
        // HTML is stripped only from text that starts with "<html>".
        String t = (isHtml(s) ? stripHtml(s) : s).trim();
        // Trailing punctuation, ellipsis characters and spaces are removed, and inner white space
        // runs become single spaces, so "Save..." equals "save".
        t = t.replaceAll("[\\p{Punct}\u2026\\s]+$", "");
        return t.replaceAll("\\s+", " ");
    }

    /** A width that the text surely fits in (rounded up, with a margin of one pixel each side). */
    public static int getConservativeStringWidth(String s, FontMetrics fm) {
        if (s == null || fm == null) {
            return 0;
        }
        // Rounding up and adding 2 pixels gives a width at least as wide as the measured bounds.
        return (int) Math.ceil(fm.getStringBounds(s, null).getWidth()) + 2;
    }

    public static int getAveCharHeight(FontMetrics fm) {
        // Ascent plus descent, without the font's leading between lines.
        return fm == null ? 0 : fm.getAscent() + fm.getDescent();
    }
}
