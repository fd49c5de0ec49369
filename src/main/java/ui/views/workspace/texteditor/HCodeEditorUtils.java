package ui.views.workspace.texteditor;

import javax.swing.Icon;

import ui.frmwork.UserPreferences;
import ui.icon.HIcon;

/** Helpers of the code editors' settings: the kinds of syntax checking a user can choose. */
public class HCodeEditorUtils {

    /** The syntax checking of the code editors; only off versus on is kept in the preferences. */
    public enum SyntaxCheckingType {
        NONE("Off", "The text editor does not check the syntax of the files it shows."),
        BUILT_IN("On", "The text editor checks the syntax of HDL and constraint files as you type and marks "
            + "errors, warnings and notes in the text and beside the scroll bar.");

        private final String m_name;
        private final String m_description;

        SyntaxCheckingType(String name, String description) {
            m_name = name;
            m_description = description;
        }

        public String getName() {
            return m_name;
        }

        /** @return the icon shown beside the type's description */
        public Icon getIcon() {
            return (this == NONE) ? HIcon.WARNING.getSmallIcon() : HIcon.INFORMATION.getSmallIcon();
        }

        /** @return the types in the order the settings page lists them */
        public static SyntaxCheckingType[] getValues() {
            return values();
        }

        public static String getDescription(SyntaxCheckingType type) {
            return (type == null) ? "" : type.m_description;
        }

        @Override
        public String toString() {
            return m_name;
        }
    }

    private HCodeEditorUtils() {
    }

    /** @return the syntax checking the preferences hold */
    public static SyntaxCheckingType getSyntaxCheckPrefValue() {
        return UserPreferences.getEnableCodeEditorSyntaxChecking() ? SyntaxCheckingType.BUILT_IN : SyntaxCheckingType.NONE;
    }
}
