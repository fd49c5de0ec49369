package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public enum HACGC_GuiElemType
{
    HACGC_GUI_VIEW, HACGC_GUI_PAGE, HACGC_GUI_GROUP, HACGC_GUI_PARAM, HACGC_GUI_TEXT, HACGC_GUI_IMAGE,
    HACGC_GUI_TABLE, HACGC_GUI_CUSTOMWIDGET, HACGC_GUI_GTWIDGET;

    public final int swigValue() { return ordinal(); }
}
