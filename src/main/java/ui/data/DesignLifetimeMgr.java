package ui.data;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Objects kept for as long as the open designs: each is cleaned up when the designs close.
 */
public final class DesignLifetimeMgr
{
    /** An object that holds on to design objects and lets go of them in cleanup. */
    public interface ObjectProvider
    {
        void cleanup();

        /** The design whose objects it holds. */
        ui.project.Design getDesign();

        java.util.Collection<Selectable> getObjects();

        boolean canHandleEvents();

        /** Objects of a deleted type are let go. */
        void removeType(ui.views.PropertiesView.DeletableCheck check);

        void removeDeleted(Object o);

        /** Every held object is let go. */
        void clearAll();
    }

    private static final List<ObjectProvider> ms_providers = new CopyOnWriteArrayList<ObjectProvider>();

    private DesignLifetimeMgr()
    {
    }

    public static void register(ObjectProvider provider)
    {
        if (provider != null && !ms_providers.contains(provider)) ms_providers.add(provider);
    }

    public static void unregister(ObjectProvider provider)
    {
        ms_providers.remove(provider);
    }

    /** A design is closing: every registered object is cleaned up (and unregisters itself). */
    public static void designClosing()
    {
        for (ObjectProvider p : ms_providers)
        {
            p.clearAll();
            p.cleanup();
        }
        ms_providers.clear();
    }
}
