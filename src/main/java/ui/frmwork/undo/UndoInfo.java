package ui.frmwork.undo;

/**
 * A saved state of an Undoable, which it can go back to.
 */
public interface UndoInfo {
}
