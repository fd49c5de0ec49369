package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCGuiCommon
{
    protected long swigCPtr;
    protected boolean swigCMemOwn;

    public HACGCGuiCommon(long cPtr, boolean cMemoryOwn)
    {
        swigCPtr = cPtr;
        swigCMemOwn = cMemoryOwn;
    }

    public static long getCPtr(HACGCGuiCommon obj) { return obj == null ? 0 : obj.swigCPtr; }

    protected HACGCModelData.Elem elem()
    {
        HACGCModelData.Elem e = HACGCModelData.elemOf(swigCPtr);
        if (e == null) throw new IllegalStateException("no GUI element behind handle " + swigCPtr);
        return e;
    }

    /** The proxy of the element's own type. */
    static HACGCGuiCommon wrap(HACGCModelData.Elem e)
    {
        if (e == null) return null;
        switch (e.type)
        {
            case HACGC_GUI_VIEW: return new HACGCGuiData(e.handle, false);
            case HACGC_GUI_PAGE: return new HACGCGuiPage(e.handle, false);
            case HACGC_GUI_GROUP: return new HACGCGuiGroup(e.handle, false);
            case HACGC_GUI_PARAM: return new HACGCGuiParam(e.handle, false);
            case HACGC_GUI_IMAGE: return new HACGCGuiImage(e.handle, false);
            case HACGC_GUI_CUSTOMWIDGET: return new HACGCGuiCustomWidget(e.handle, false);
            case HACGC_GUI_GTWIDGET: return new HACGCGuiGTWidget(e.handle, false);
            default: return new HACGCGuiCommon(e.handle, false);
        }
    }

    public HACGC_GuiElemType getType() { return elem().type; }
    public String getName() { return elem().name; }
    public String getDisplayName() { return elem().displayName; }
    public boolean getVisible() { return elem().visible; }
    public boolean getEnabled() { return elem().enabled; }
    public boolean getLocked() { return elem().locked; }
    public String getTooltip() { return elem().tooltip; }
    public void setTooltip(String tip) { elem().tooltip = tip == null ? "" : tip; elem().tooltipUpdated = true; }
    public boolean isTooltipUpdated() { return elem().tooltipUpdated; }
    public void setTooltipUpdated(boolean b) { elem().tooltipUpdated = b; }
    public HACGCGuiCommon getParent() { return wrap(elem().parent); }

    /** A property of the element from the IP's GUI description ("" where unset). */
    public String getAttribute(String name) { String v = elem().attrs.get(name); return v == null ? "" : v; }

    /** The view (HACGCGuiData) this element belongs to; with self true an element that is a view answers itself. */
    public HACGCGuiData getParentGuiData(boolean self)
    {
        HACGCModelData.Elem e = self ? elem() : elem().parent;
        while (e != null && e.type != HACGC_GuiElemType.HACGC_GUI_VIEW) e = e.parent;
        return e == null ? null : new HACGCGuiData(e.handle, false);
    }

    /** The child elements. */
    public HSTVectorHACGCGuiCommonPtr getGuiElements()
    {
        java.util.List<HACGCGuiCommon> l = new java.util.ArrayList<HACGCGuiCommon>();
        for (HACGCModelData.Elem c : elem().children) l.add(wrap(c));
        return new HSTVectorHACGCGuiCommonPtr(l);
    }

    /** The parameter data of a parameter of this element's IP. */
    public HACGCParameter getXmlData(String name)
    {
        HACGCModelData.Param p = elem().model.param(name);
        return p == null ? null : new HACGCUserParameter(p.handle, false);
    }

    @Override
    public boolean equals(Object o) { return o instanceof HACGCGuiCommon && ((HACGCGuiCommon) o).swigCPtr == swigCPtr; }

    @Override
    public int hashCode() { return Long.hashCode(swigCPtr); }
}
