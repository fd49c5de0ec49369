package ui.texteditor;

import ui.editor.LanguageDelegate;

/**
 * The editor-assist service behind the code editors' syntax checking and completion.
 */
public final class EditorAssistServer
{
    private EditorAssistServer()
    {
    }

    /** The language delegate of the editor-assist service, used while syntax checking is on. */
    public static final class EditorAssistLanguageDelegate implements LanguageDelegate
    {
        private static final EditorAssistLanguageDelegate INSTANCE = new EditorAssistLanguageDelegate();

        private EditorAssistLanguageDelegate()
        {
        }

        public static EditorAssistLanguageDelegate get()
        {
            return INSTANCE;
        }
    }
}
