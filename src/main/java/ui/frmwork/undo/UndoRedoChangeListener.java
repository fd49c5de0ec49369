package ui.frmwork.undo;

/**
 * Told when an undo or redo history changes.
 */
public interface UndoRedoChangeListener {

    void stateChanged(UndoRedoChangeEvent e);
}
