package ui.views.workspace.texteditor;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.jidesoft.editor.SyntaxStyle;
import com.jidesoft.editor.SyntaxStyleSchema;
import com.jidesoft.editor.tokenmarker.Token;

/**
 * The syntax styles of the code editors: the schema of each colour theme, by style id, and the
 * names the settings pages show for the ids of each kind of token.
 */
public class StyleUtils {
    /** The kinds of tokens whose styles the settings pages edit. */
    public enum StyleTokenType {
        Syntax,
        SyntaxCheck
    }

    // style ids of the schema: the token ids, then the syntax messages (the note and language server
    // styles of HCodeEditorDefaultSettings follow)
    public static final int NULL_ID = Token.NULL;
    public static final int COMMENT1_ID = Token.COMMENT1;
    public static final int COMMENT2_ID = Token.COMMENT2;
    public static final int LITERAL1_ID = Token.LITERAL1;
    public static final int LITERAL2_ID = Token.LITERAL2;
    public static final int LABEL_ID = Token.LABEL;
    public static final int KEYWORD1_ID = Token.KEYWORD1;
    public static final int KEYWORD2_ID = Token.KEYWORD2;
    public static final int KEYWORD3_ID = Token.KEYWORD3;
    public static final int OPERATOR_ID = Token.OPERATOR;
    public static final int INVALID_ID = Token.INVALID;
    public static final int SYNTAX_ERROR_ID = 11;
    public static final int SYNTAX_WARNING_ID = 12;
    public static final int SYNTAX_INFO_ID = 13;

    private static final String[] STYLE_NAMES = {"Text", "Comment", "Documentation Comment", "String",
        "Character", "Label", "Keyword", "Type", "Directive", "Operator", "Invalid", "Syntax Error",
        "Syntax Warning", "Syntax Information"};

    private StyleUtils() {
    }

    /** @return a new schema with a style for every id, in the colours of the theme (2: dark) */
    public static SyntaxStyleSchema getSyntheticaSyntaxStyles(int theme) {
        boolean dark = theme == 2;
        SyntaxStyleSchema schema = new SyntaxStyleSchema();
        schema.addStyle(NULL_ID, style(dark ? new Color(220, 220, 220) : Color.BLACK, null, Font.PLAIN));
        schema.addStyle(COMMENT1_ID, style(dark ? new Color(98, 151, 85) : new Color(0, 128, 0), null, Font.ITALIC));
        schema.addStyle(COMMENT2_ID, style(dark ? new Color(98, 151, 85) : new Color(0, 128, 0), null, Font.ITALIC));
        schema.addStyle(LITERAL1_ID, style(dark ? new Color(206, 145, 120) : new Color(163, 21, 21), null, Font.PLAIN));
        schema.addStyle(LITERAL2_ID, style(dark ? new Color(206, 145, 120) : new Color(163, 21, 21), null, Font.PLAIN));
        schema.addStyle(LABEL_ID, style(dark ? new Color(220, 220, 170) : new Color(128, 0, 128), null, Font.BOLD));
        schema.addStyle(KEYWORD1_ID, style(dark ? new Color(86, 156, 214) : new Color(0, 0, 255), null, Font.BOLD));
        schema.addStyle(KEYWORD2_ID, style(dark ? new Color(78, 201, 176) : new Color(0, 128, 128), null, Font.PLAIN));
        schema.addStyle(KEYWORD3_ID, style(dark ? new Color(197, 134, 192) : new Color(128, 0, 0), null, Font.PLAIN));
        schema.addStyle(OPERATOR_ID, style(dark ? new Color(180, 180, 180) : new Color(64, 64, 64), null, Font.PLAIN));
        schema.addStyle(INVALID_ID, style(dark ? new Color(244, 71, 71) : Color.RED, null, Font.PLAIN));
        schema.addStyle(SYNTAX_ERROR_ID, style(dark ? new Color(244, 71, 71) : Color.RED,
            dark ? new Color(90, 29, 29) : new Color(255, 220, 220), Font.PLAIN));
        schema.addStyle(SYNTAX_WARNING_ID, style(dark ? new Color(220, 180, 60) : new Color(200, 130, 0),
            dark ? new Color(80, 66, 20) : new Color(255, 240, 200), Font.PLAIN));
        schema.addStyle(SYNTAX_INFO_ID, style(dark ? new Color(86, 156, 214) : new Color(0, 90, 200),
            dark ? new Color(30, 50, 80) : new Color(220, 235, 255), Font.PLAIN));
        return schema;
    }

    private static SyntaxStyle style(Color foreground, Color background, int fontStyle) {
        return new SyntaxStyle(foreground, background, fontStyle);
    }

    /** @return a copy of the schema whose styles can be changed without touching the original */
    public static SyntaxStyleSchema cloneSyntaxStyleSchema(SyntaxStyleSchema schema) {
        return (schema == null) ? new SyntaxStyleSchema() : (SyntaxStyleSchema) schema.clone();
    }

    /** @return the ids of the styles a settings page edits for the kind of token, with their names */
    public static HashMap<Integer, String> getStyleTokenIdNameMap(StyleTokenType type) {
        HashMap<Integer, String> map = new LinkedHashMap<>();
        if (type == StyleTokenType.SyntaxCheck) {
            for (int id = SYNTAX_ERROR_ID; id <= SYNTAX_INFO_ID; id++) {
                map.put(id, STYLE_NAMES[id]);
            }
        } else {
            for (int id = COMMENT1_ID; id <= INVALID_ID; id++) {
                map.put(id, STYLE_NAMES[id]);
            }
        }
        return map;
    }

    /** @return the names of the styles a settings page edits for the kind of token, in id order */
    public static String[] getStyleTokenNames(StyleTokenType type) {
        Map<Integer, String> map = getStyleTokenIdNameMap(type);
        return map.values().toArray(new String[0]);
    }

    /** @return the names of all style ids, indexed by id */
    public static String[] getSyntaxStyleTokenNames() {
        return STYLE_NAMES.clone();
    }
}
