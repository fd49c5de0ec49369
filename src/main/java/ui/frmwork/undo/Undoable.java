package ui.frmwork.undo;

/**
 * Something whose state can be saved and restored for undo and redo.
 */
public interface Undoable {

    /** @return the current state, or null if there is none to keep */
    UndoInfo createUndoInfoForCurrentState();

    /** Go back to the given state. */
    void applyUndoInfo(UndoInfo info);
}
