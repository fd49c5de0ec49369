package ui.frmwork;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.TclEventType;

/**
 * Hands the Tcl events that the engine raises to the listeners registered for their type and
 * source. A null source registration receives the events of every source.
 */
public class HTclEventBroker {

    private static HTclEventBroker ms_instance;

    private final List<Registration> m_registrations = new CopyOnWriteArrayList<>();

    private static class Registration {
        final TclEventType      m_type;
        final Object            m_source;
        final HTclEventListener m_listener;
        final boolean           m_isOnSwingThread;

        Registration(TclEventType type, Object source, HTclEventListener listener, boolean isOnSwingThread) {
            m_type = type;
            m_source = source;
            m_listener = listener;
            m_isOnSwingThread = isOnSwingThread;
        }

        boolean matches(HTclEvent event) {
            return m_type == event.getType() && (m_source == null || m_source.equals(event.getSource()));
        }
    }

    public static synchronized HTclEventBroker sharedInstance() {
        if (ms_instance == null) {
            ms_instance = new HTclEventBroker();
        }
        return ms_instance;
    }

    /**
     * Register the listener for events of the type about the source (null: any source); it is
     * called on the Swing thread.
     */
    /** Register the listener for events of the type about any source, called on the Swing thread. */
    public void addListener(TclEventType type, HTclEventListener listener) {
        addListener(type, null, listener);
    }

    public void addListener(TclEventType type, Object source, HTclEventListener listener) {
        addListener(type, source, listener, true);
    }

    /**
     * @param isOnSwingThread false to call the listener on the thread that raises the event
     */
    public void addListener(TclEventType type, Object source, HTclEventListener listener, boolean isOnSwingThread) {
        if (type == null || listener == null) {
            return;
        }
        for (Registration reg : m_registrations) {
            if (reg.m_type == type && reg.m_listener == listener && reg.m_source == source) {
                return;
            }
        }
        m_registrations.add(new Registration(type, source, listener, isOnSwingThread));
    }

    public void removeListener(TclEventType type, Object source, HTclEventListener listener) {
        for (Registration reg : m_registrations) {
            if (reg.m_type == type && reg.m_listener == listener && (source == null || reg.m_source == source)) {
                m_registrations.remove(reg);
            }
        }
    }

    public void removeAllListeners(HTclEventListener listener) {
        for (Registration reg : m_registrations) {
            if (reg.m_listener == listener) {
                m_registrations.remove(reg);
            }
        }
    }

    public boolean hasListeners(TclEventType type) {
        for (Registration reg : m_registrations) {
            if (reg.m_type == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hand the event to every listener registered for it.
     */
    public void fireTclEvent(final HTclEvent event) {
        List<Registration> matching = new ArrayList<>();
        for (Registration reg : m_registrations) {
            if (reg.matches(event)) {
                matching.add(reg);
            }
        }
        for (final Registration reg : matching) {
            if (!reg.m_isOnSwingThread || SwingUtilities.isEventDispatchThread()) {
                reg.m_listener.handleTclEvent(event);
            } else {
                SwingUtilities.invokeLater(() -> reg.m_listener.handleTclEvent(event));
            }
        }
    }
}
