// Stand-in for JIDE's commercial code editor module: the caret of a code editor as a line/column place.
package com.jidesoft.editor.caret;

import javax.swing.text.Element;
import javax.swing.text.JTextComponent;

public class CaretModel {
    private final JTextComponent m_text;

    public CaretModel(JTextComponent text) {
        m_text = text;
    }

    /** @return the line and column of the caret in the text (a tab counts as one column) */
    public CaretPosition getModelPosition() {
        int dot = m_text.getCaretPosition();
        Element root = m_text.getDocument().getDefaultRootElement();
        int line = root.getElementIndex(dot);
        return new CaretPosition(line, dot - root.getElement(line).getStartOffset());
    }

    /** Moves the caret to line and column, both clamped to the text. */
    public void setModelPosition(CaretPosition position) {
        Element root = m_text.getDocument().getDefaultRootElement();
        Element line = root.getElement(Math.max(0, Math.min(position.line, root.getElementCount() - 1)));
        int offset = line.getStartOffset() + Math.max(0, position.column);
        m_text.setCaretPosition(Math.min(offset, Math.min(line.getEndOffset() - 1, m_text.getDocument().getLength())));
    }

    public int getOffset() {
        return m_text.getCaretPosition();
    }
}
