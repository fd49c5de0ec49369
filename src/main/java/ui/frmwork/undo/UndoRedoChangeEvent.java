package ui.frmwork.undo;

import java.util.EventObject;

/**
 * Tells that the undo or redo history of an UndoSupport has changed.
 */
public class UndoRedoChangeEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public UndoRedoChangeEvent(UndoSupport source) {
        super(source);
    }

    public UndoSupport getUndoSupport() {
        return (UndoSupport) getSource();
    }
}
