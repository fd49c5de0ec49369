// Stand-in for JIDE's commercial code editor module: a status bar item that shows the caret's line:column of a code editor.
package com.jidesoft.editor.status;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import com.jidesoft.editor.CodeEditor;
import com.jidesoft.editor.caret.CaretPosition;

public class CaretModelPositionStatusBarItem extends CodeEditorStatusBarItem implements CaretListener {
    public CaretModelPositionStatusBarItem(String name) {
        super(name);
    }

    @Override
    public void registerListener(CodeEditor codeEditor) {
        codeEditor.addCaretListener(this);
        caretUpdated(codeEditor);
    }

    @Override
    public void unregisterListener(CodeEditor codeEditor) {
        codeEditor.removeCaretListener(this);
    }

    public void caretUpdate(CaretEvent e) {
        if (getCodeEditor() != null) {
            caretUpdated(getCodeEditor());
        }
    }

    /** Shows the caret place of codeEditor, 1-based. */
    public void caretUpdated(CodeEditor codeEditor) {
        CaretPosition p = codeEditor.getCaretModel().getModelPosition();
        setText((p.line + 1) + ":" + (p.column + 1));
    }
}
