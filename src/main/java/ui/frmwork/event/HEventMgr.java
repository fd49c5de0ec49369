/*
 * Keeps HEventListeners and passes each fired HEvent to every one, in the order they were added.
 */
package ui.frmwork.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of HEventListeners, each called in turn when an event is fired.
 */
public class HEventMgr {

    /**
     * Copy-on-write: listeners added or removed during fireEvent don't change the loop already
     * running for that event.
     */
    private final List<HEventListener> m_listeners = new CopyOnWriteArrayList<>();

    public void addListener(HEventListener listener) {
        // Null and already-added listeners are skipped, so each listener is called once per event.
        if (listener != null && !m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void removeListener(HEventListener listener) {
        m_listeners.remove(listener);
    }

    public void removeAllListeners() {
        m_listeners.clear();
    }

    public List<HEventListener> getListeners() {
        return new ArrayList<>(m_listeners);
    }

    public void fireEvent(HEvent event) {
        for (HEventListener listener : m_listeners) {
            listener.handleEvent(event);
        }
    }
}
