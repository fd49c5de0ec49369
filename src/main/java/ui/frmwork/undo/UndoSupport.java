/*
 * Keeps two stacks of snapshots taken from the Undoable: saveUndoInfo pushes the state from before
 * a change, and undo and redo each snapshot the current state onto the opposite stack before
 * applying the popped one, so the two can alternate without loss. The undo stack is trimmed to a
 * fixed size, and each change to the history notifies the registered listeners.
 */
package ui.frmwork.undo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Undo and redo history of an Undoable: saveUndoInfo records the current state before a change,
 * undo and redo go back and forth between the saved states.
 */
public class UndoSupport {

    private final Undoable                     m_undoable;
    private final int                          m_maxSize;
    private final Deque<UndoInfo>              m_undoStack = new ArrayDeque<>();
    private final Deque<UndoInfo>              m_redoStack = new ArrayDeque<>();
    private final List<UndoRedoChangeListener> m_listeners = new ArrayList<>();

    /**
     * @param maxSize the most states kept for undo
     */
    public UndoSupport(Undoable undoable, int maxSize) {
        m_undoable = undoable;
        // A size of zero or less becomes 1, so at least one step can always be undone.
        m_maxSize = Math.max(1, maxSize);
    }

    /**
     * Record the current state, to undo the change that follows; clears the redo history.
     */
    public void saveUndoInfo() {
        UndoInfo info = m_undoable.createUndoInfoForCurrentState();
        // A null snapshot leaves both stacks and the listeners untouched.
        if (info == null) {
            return;
        }
        m_undoStack.push(info);
        // push adds at the head, so removeLast drops the oldest snapshot; with maxSize 3, a fourth
        // save discards the first.
        while (m_undoStack.size() > m_maxSize) {
            m_undoStack.removeLast();
        }
        m_redoStack.clear();
        fireStateChanged();
    }

    public boolean canUndo() {
        return !m_undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !m_redoStack.isEmpty();
    }

    public void undo() {
        if (!canUndo()) {
            return;
        }
        // The current state is saved first so that redo can return to it; if the Undoable gives
        // null, the undo still happens but nothing is added to redo.
        UndoInfo current = m_undoable.createUndoInfoForCurrentState();
        if (current != null) {
            m_redoStack.push(current);
        }
        m_undoable.applyUndoInfo(m_undoStack.pop());
        fireStateChanged();
    }

    public void redo() {
        if (!canRedo()) {
            return;
        }
        UndoInfo current = m_undoable.createUndoInfoForCurrentState();
        if (current != null) {
            m_undoStack.push(current);
        }
        m_undoable.applyUndoInfo(m_redoStack.pop());
        fireStateChanged();
    }

    public void clear() {
        m_undoStack.clear();
        m_redoStack.clear();
        fireStateChanged();
    }

    public void addUndoRedoChangeListener(UndoRedoChangeListener l) {
        // Null and duplicate listeners are ignored, so each one is told once per change.
        if (l != null && !m_listeners.contains(l)) {
            m_listeners.add(l);
        }
    }

    public void removeUndoRedoChangeListener(UndoRedoChangeListener l) {
        m_listeners.remove(l);
    }

    private void fireStateChanged() {
        UndoRedoChangeEvent e = new UndoRedoChangeEvent(this);
        // Iterating over a copy lets a listener add or remove listeners while the event is being
        // sent.
        for (UndoRedoChangeListener l : new ArrayList<>(m_listeners)) {
            l.stateChanged(e);
        }
    }
}
