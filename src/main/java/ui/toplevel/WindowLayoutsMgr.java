package ui.toplevel;

import java.util.ArrayList;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The window layouts that the user saved under a name, kept in the user's preferences so they
 * outlive the session. A layout is the state string of a DockingHolder.
 */
public class WindowLayoutsMgr {
    private final Preferences m_store;

    public WindowLayoutsMgr(Preferences store) {
        m_store = store;
    }

    public ArrayList<String> getCustomLayoutNames() {
        ArrayList<String> names = new ArrayList<>();
        try {
            for (String name : m_store.keys()) {
                names.add(name);
            }
        } catch (BackingStoreException e) {
            // no saved layouts can be read
        }
        names.sort(String.CASE_INSENSITIVE_ORDER);
        return names;
    }

    /** @return the saved layout, or null when none has this name */
    public String getLayout(String name) {
        return m_store.get(name, null);
    }

    public void saveLayout(String name, String state) {
        m_store.put(name, state);
        flush();
    }

    public void removeLayout(String name) {
        m_store.remove(name);
        flush();
    }

    public void removeAllCustomLayouts() {
        try {
            m_store.clear();
        } catch (BackingStoreException e) {
            // nothing to remove
        }
        flush();
    }

    private void flush() {
        try {
            m_store.flush();
        } catch (BackingStoreException e) {
            // kept in memory for this session
        }
    }
}
