// Stand-in for JIDE's commercial code editor module: a caret place as line and column (both 0-based).
package com.jidesoft.editor.caret;

public class CaretPosition {
    public int line;
    public int column;

    public CaretPosition(int line, int column) {
        this.line = line;
        this.column = column;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CaretPosition && ((CaretPosition) o).line == line && ((CaretPosition) o).column == column;
    }

    @Override
    public int hashCode() {
        return line * 31 + column;
    }

    @Override
    public String toString() {
        return line + ":" + column;
    }
}
