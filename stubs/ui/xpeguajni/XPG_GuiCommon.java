package ui.xpeguajni;

import ui.customizerjni.HACGCModelData;
import ui.customizerjni.HACGC_GuiElemType;
import ui.data.common.HostEngine;

/* Stand-in for the engine (host program) JNI module class of the same name (the XGUI customizer): a proxy answering from the IP model state kept in the host stand-in (ui.customizerjni.HACGCModelData). */
public class XPG_GuiCommon
{
    protected long swigCPtr;
    protected boolean swigCMemOwn;

    public XPG_GuiCommon(long cPtr, boolean cMemoryOwn)
    {
        swigCPtr = cPtr;
        swigCMemOwn = cMemoryOwn;
    }

    public static long getCPtr(XPG_GuiCommon obj) { return obj == null ? 0 : obj.swigCPtr; }

    protected HACGCModelData.Elem elem()
    {
        HACGCModelData.Elem e = HostEngine.get(swigCPtr, HACGCModelData.Elem.class);
        if (e == null) throw new IllegalStateException("no GUI element behind handle " + swigCPtr);
        return e;
    }

    static XPG_GuiCommon wrap(HACGCModelData.Elem e)
    {
        if (e == null) return null;
        if (e.type == HACGC_GuiElemType.HACGC_GUI_PARAM) return new XPG_GuiParam(e.handle, false);
        if (e.type == HACGC_GuiElemType.HACGC_GUI_TEXT) return new XPG_GuiText(e.handle, false);
        if (e.type == HACGC_GuiElemType.HACGC_GUI_CUSTOMWIDGET) return new XPG_GuiCustomWidget(e.handle, false);
        if (e.type == HACGC_GuiElemType.HACGC_GUI_GTWIDGET) return new XPG_GuiGTWidget(e.handle, false);
        return new XPG_GuiCommon(e.handle, false);
    }

    public String getName() { return elem().name; }
    public String getDisplayName() { return elem().displayName; }
    public boolean getVisible() { return elem().visible; }
    public boolean getEnabled() { return elem().enabled; }
    public boolean getLocked() { return elem().locked; }
    public String getTooltip() { return elem().tooltip; }
    public void setTooltip(String tip) { elem().tooltip = tip == null ? "" : tip; elem().tooltipUpdated = true; }
    public boolean isTooltipUpdated() { return elem().tooltipUpdated; }
    public void setTooltipUpdated(boolean b) { elem().tooltipUpdated = b; }

    /** The parameter data of a parameter of this element's IP. */
    public XPG_Param getXmlData(String name)
    {
        HACGCModelData.Param p = elem().model.param(name);
        return p == null ? null : new XPG_Param(p.handle, false);
    }

    @Override
    public boolean equals(Object o) { return o instanceof XPG_GuiCommon && ((XPG_GuiCommon) o).swigCPtr == swigCPtr; }

    @Override
    public int hashCode() { return Long.hashCode(swigCPtr); }
}
