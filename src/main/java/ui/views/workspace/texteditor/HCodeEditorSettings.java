package ui.views.workspace.texteditor;

import ui.editor.LanguageDelegate;

/**
 * The settings of the program's code editors beyond those of the editor itself: code completion
 * (on typing, on demand), syntax checking and the language delegate. The "set" queries tell
 * whether a setter changed the value.
 */
public interface HCodeEditorSettings {
    boolean isOnTypeCompletion();

    boolean isOnTypeCompletionSet();

    void setOnTypeCompletion(boolean onTypeCompletion);

    boolean isOnDemandCompletion();

    boolean isOnDemandCompletionSet();

    void setOnDemandCompletion(boolean onDemandCompletion);

    boolean isSyntaxCheckingEnabled();

    LanguageDelegate getLanguageDelegate();
}
