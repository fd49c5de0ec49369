package ui.views;

import ui.frmwork.resource.HResource;

/** The views shared by all tabs of the framework (as opposed to the PAViews of the design tool). */
public enum RDIViews implements View {
    ;

    @Override
    public String getName() {
        return name();
    }

    @Override
    public HResource getResource() {
        return null;
    }

    /** @return the view whose enum name begins the given name, or null */
    public static View getViewFromEnumName(String enumName) {
        return View.findByEnumName(values(), enumName);
    }
}
