package ui.utils.html;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;

import ui.utils.Strings;

/**
 * HTML helpers for labels, tool tips and text panes.
 */
public class HtmlUtils {

    private static final String HTML_START = "<html>";
    private static final String HTML_END = "</html>";

    /** Escapes the characters HTML reads as markup. */
    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The text as HTML body text: escaped, with line breaks kept. */
    public static String convertToHTML(String text) {
        if (text == null) {
            return "";
        }
        return escape(text).replace("\r\n", "\n").replace("\n", "<br>");
    }

    public static String createHtmlString(String text) {
        return createHtmlString(text, true);
    }

    /**
     * Wraps the text in html tags, line breaks becoming br tags; with isEscape the markup
     * characters are escaped first. Text that already is HTML is returned as it is.
     */
    public static String createHtmlString(String text, boolean isEscape) {
        if (text == null) {
            return null;
        }
        if (Strings.isHtml(text)) {
            return text;
        }
        String body = isEscape ? escape(text) : text;
        return HTML_START + body.replace("\r\n", "\n").replace("\n", "<br>") + HTML_END;
    }

    public static String stripHtml(String text) {
        return Strings.stripHtml(text);
    }

    public static String htmlToPlainText(String text) {
        return Strings.isHtml(text) ? Strings.stripHtml(text).trim() : text;
    }

    /** The text in the disabled (gray) text colour. */
    public static String convertToGray(String text) {
        Color c = UIManager.getColor("Label.disabledForeground");
        if (c == null) {
            c = Color.GRAY;
        }
        String hex = String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
        return "<font color=\"" + hex + "\">" + convertToHTML(text) + "</font>";
    }

    /** Makes the document's body use the look and feel's label font. */
    public static void addDefaultFontCssRule(HTMLDocument doc) {
        if (doc == null) {
            return;
        }
        Font font = UIManager.getFont("Label.font");
        if (font == null) {
            return;
        }
        doc.getStyleSheet().addRule("body { font-family: " + font.getFamily() + "; font-size: "
            + font.getSize() + "pt; }");
    }
}
