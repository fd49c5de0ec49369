/*
 * Switches the syntax checking preference off and on and checks after each switch whether the
 * editors' default settings carry a language delegate. The value in use before the test is put
 * back in a finally block so other tests are unaffected.
 */
package ui.texteditor;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.frmwork.UserPreferences;
import ui.views.workspace.texteditor.HCodeEditorDefaultSettings;

/** The code editor's syntax checking preference switches the editors' language delegate on and off. */
class LanguageDelegateChangerTest {

    private static final String KEY = "CODE_EDITOR_ENABLE_SYNTAX_CHECKING";

    @Test
    void syntaxCheckingPreferenceSwitchesTheDelegate() {
        TestProgram.mainWindow();
        UserPreferences prefs = UserPreferences.sharedInstance();
        // The old value is read before any change, so the finally block can restore it.
        boolean was = UserPreferences.getEnableCodeEditorSyntaxChecking();
        try {
            // Each check runs right after its setPreference call in the same block, so the
            // delegate must change as soon as the preference does.
            TestProgram.onEdt(() -> {
                prefs.setPreference(KEY, false);
                assertNull(HCodeEditorDefaultSettings.getDefaults().getLanguageDelegate());
                prefs.setPreference(KEY, true);
                assertTrue(HCodeEditorDefaultSettings.getDefaults().getLanguageDelegate()
                    instanceof EditorAssistServer.EditorAssistLanguageDelegate);
                return null;
            });
        } finally {
            TestProgram.onEdt(() -> {
                prefs.setPreference(KEY, was);
                return null;
            });
        }
    }
}
