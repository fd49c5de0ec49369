package ui.views;

import ui.frmwork.resource.HResource;

/** A kind of view that a tab can show in one of its frames. */
public interface View {
    /** @return the key of the view; saved layouts name views by it */
    String getName();

    /** @return the resource describing the view, or null */
    HResource getResource();

    /**
     * Find the view whose enum name is the longest prefix of the given name (a Vega view type
     * is the view's enum name followed by a suffix).
     */
    static View findByEnumName(View[] views, String enumName) {
        View found = null;
        if (enumName == null) {
            return null;
        }
        for (View view : views) {
            String name = ((Enum<?>) view).name();
            if (enumName.startsWith(name) && (found == null || name.length() > ((Enum<?>) found).name().length())) {
                found = view;
            }
        }
        return found;
    }
}
