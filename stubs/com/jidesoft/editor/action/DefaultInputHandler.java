// Stand-in for JIDE's commercial code editor module: the key bindings of a code editor beyond plain typing.
package com.jidesoft.editor.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import com.jidesoft.editor.CodeEditor;

public class DefaultInputHandler {
    private static final String TOGGLE_OVERWRITE = "toggle-overwrite";

    public DefaultInputHandler() {
    }

    /** Binds Insert to switching between insert and overwrite typing. */
    public void install(CodeEditor editor) {
        JComponent text = editor.getPainter();
        text.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), TOGGLE_OVERWRITE);
        text.getActionMap().put(TOGGLE_OVERWRITE, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (editor.isEditable()) {
                    editor.setOverwriteEnabled(!editor.isOverwriteEnabled());
                }
            }
        });
    }

    public void uninstall(CodeEditor editor) {
        InputMap map = editor.getPainter().getInputMap(JComponent.WHEN_FOCUSED);
        map.remove(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
        editor.getPainter().getActionMap().remove(TOGGLE_OVERWRITE);
    }
}
