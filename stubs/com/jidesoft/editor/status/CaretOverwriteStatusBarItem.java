// Stand-in for JIDE's commercial code editor module: a status bar item that shows whether a code editor types in insert or overwrite mode.
package com.jidesoft.editor.status;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import com.jidesoft.editor.CodeEditor;

public class CaretOverwriteStatusBarItem extends CodeEditorStatusBarItem implements PropertyChangeListener {
    public CaretOverwriteStatusBarItem(String name) {
        super(name);
    }

    @Override
    public void registerListener(CodeEditor codeEditor) {
        codeEditor.addPropertyChangeListener(CodeEditor.PROPERTY_OVERWRITE_ENABLED, this);
        codeEditor.addPropertyChangeListener(CodeEditor.PROPERTY_EDITABLE, this);
        showMode(codeEditor);
    }

    @Override
    public void unregisterListener(CodeEditor codeEditor) {
        codeEditor.removePropertyChangeListener(CodeEditor.PROPERTY_OVERWRITE_ENABLED, this);
        codeEditor.removePropertyChangeListener(CodeEditor.PROPERTY_EDITABLE, this);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        CodeEditor codeEditor = CodeEditor.getCodeEditor(evt);
        if (codeEditor != null) {
            showMode(codeEditor);
        }
    }

    private void showMode(CodeEditor codeEditor) {
        setText(codeEditor.isOverwriteEnabled() ? "Overwrite" : "Insert");
    }
}
