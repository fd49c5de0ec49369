// Stand-in for JIDE's commercial code editor module: a status bar item that follows one code editor at a time.
package com.jidesoft.editor.status;

import com.jidesoft.editor.CodeEditor;
import com.jidesoft.status.LabelStatusBarItem;

public abstract class CodeEditorStatusBarItem extends LabelStatusBarItem {
    private CodeEditor m_codeEditor;

    protected CodeEditorStatusBarItem(String name) {
        super(name);
    }

    public CodeEditor getCodeEditor() { return m_codeEditor; }

    /** Stops following the editor before, follows editor (null: none). */
    public void setCodeEditor(CodeEditor editor) {
        if (m_codeEditor == editor) {
            return;
        }
        if (m_codeEditor != null) {
            unregisterListener(m_codeEditor);
        }
        m_codeEditor = editor;
        if (editor != null) {
            registerListener(editor);
        } else {
            setText("");
        }
    }

    public abstract void registerListener(CodeEditor codeEditor);

    public abstract void unregisterListener(CodeEditor codeEditor);
}
