/*
 * Keeps the code editor defaults' syntax-checking flag and the matching user preference in step
 * both ways, installing the editor-assist language delegate on the defaults while checking is on
 * and none while it is off. One static handler listens to both sources; init attaches it once, and
 * repeat calls do nothing until cleanup clears it.
 */
package ui.texteditor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import ui.editor.LanguageDelegate;
import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.texteditor.EditorAssistServer.EditorAssistLanguageDelegate;
import ui.views.workspace.texteditor.HCodeEditorDefaultSettings;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class LanguageDelegateChanger {
  /**
   * Non-null only between init and cleanup, and doubles as the flag that makes init run its setup
   * once.
   */
  private static DelegateChangeHandler ms_changeListener;

  public static void init() {
    if (ms_changeListener == null) {
      ms_changeListener = new DelegateChangeHandler();
      syncDelegateWithSettings(); // have to sync at least once first
      HCodeEditorDefaultSettings.getDefaults().addPropertyChangeListener(ms_changeListener);
      UserPreferences.sharedInstance().addEventListener(ms_changeListener);
    }
  }

  public static void cleanup() {
    UserPreferences.sharedInstance().removeEventListener(ms_changeListener);
    HCodeEditorDefaultSettings.getDefaults().removePropertyChangeListener(ms_changeListener);
    ms_changeListener = null;
  }

  static class DelegateChangeHandler implements PropertyChangeListener, HEventListener {
    public void propertyChange(PropertyChangeEvent evt) {
      if ("syntaxCheckingEnabled".equals(evt.getPropertyName())) {
        // Only the Boolean.TRUE instance counts as enabled; null or any other value stores false.
        UserPreferences.sharedInstance().setPreference("CODE_EDITOR_ENABLE_SYNTAX_CHECKING", Boolean.TRUE == evt.getNewValue());
        syncDelegateWithSettings();
      }
    }

    public void handleEvent(HEvent event) {
      if (event.getType() == 245 && event.getObject() == "CODE_EDITOR_ENABLE_SYNTAX_CHECKING" ||
              event.getType() == 246) {

        boolean isSyntaxCheckingEnabled = UserPreferences.getEnableCodeEditorSyntaxChecking();
        // Writing only on a difference stops the preference write in propertyChange from bouncing
        // back as another defaults change.
        if (isSyntaxCheckingEnabled != HCodeEditorDefaultSettings.getDefaults().isSyntaxCheckingEnabled()) {
          HCodeEditorDefaultSettings.getDefaults().setSyntaxCheckingEnabled(isSyntaxCheckingEnabled);
        }
      }
    }
  }

  private static void syncDelegateWithSettings() {
    final boolean isSyntaxCheckingEnabled = HCodeEditorDefaultSettings.getDefaults().isSyntaxCheckingEnabled();
    // Stays null when checking is off, which removes any delegate from the defaults.
    LanguageDelegate languageDelegate = null;

    if (isSyntaxCheckingEnabled) {
      languageDelegate = EditorAssistLanguageDelegate.get();
    }

    // The identity comparison skips a redundant set when the wanted delegate is already in place.
    if (HCodeEditorDefaultSettings.getDefaults().getLanguageDelegate() != languageDelegate) {
       HCodeEditorDefaultSettings.getDefaults().setLanguageDelegate(languageDelegate);
    }
  }

  private LanguageDelegateChanger(){
    // don't instantiate/private constructor
  }
}
