package ui.customizerjni;

import ui.data.common.collection.StringVector;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCGuiData extends HACGCGuiCommon
{
    /** The customizer's view modes. */
    public enum HACGCIpViewType
    {
        HACGC_IP_VIEW_DEFAULT, HACGC_IP_VIEW_ADVANCED, HACGC_IP_VIEW_SIMPLE;

        public final int swigValue() { return ordinal(); }
    }

    public HACGCGuiData(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

    private HACGCModelData m() { return elem().model; }

    public HACGPGuiParam getGuiParam(String name, boolean isTclCall)
    {
        HACGCModelData.Elem e = m().find(name, HACGC_GuiElemType.HACGC_GUI_PARAM);
        return e == null ? null : new HACGCGuiParam(e.handle, false);
    }

    public HACGPGuiParam getGuiParam(String name) { return getGuiParam(name, false); }

    public HACGCGuiCommon getGuiElement(String name) { return wrap(m().find(name, null)); }
    public HACGCGuiCommon getGuiElement(String name, HACGC_GuiElemType type) { return wrap(m().find(name, type)); }

    /** The view shown on the left (the IP symbol side); none unless the model has one. */
    public HACGCGuiData getLeftIpView() { HACGCModelData.Elem l = m().m_leftView; return l == null ? null : new HACGCGuiData(l.handle, false); }

    /** The first page of this view. */
    public HACGCGuiPage getDefaultPagetoDisplay()
    {
        for (HACGCModelData.Elem c : elem().children) if (c.type == HACGC_GuiElemType.HACGC_GUI_PAGE && c.visible) return new HACGCGuiPage(c.handle, false);
        return null;
    }

    /** The page holding the first invalid parameter and its message (empty where all are valid). */
    public StringVector getInvalidPageAndErrorMessage()
    {
        StringVector out = new StringVector();
        for (HACGCModelData.Elem e : m().all(elem()))
        {
            HACGCModelData.Param p = e.type == HACGC_GuiElemType.HACGC_GUI_PARAM ? m().param(e.name) : null;
            if (p == null || p.isValid()) continue;
            HACGCModelData.Elem page = e;
            while (page != null && page.type != HACGC_GuiElemType.HACGC_GUI_PAGE) page = page.parent;
            out.pushBack(page == null ? "" : page.name);
            out.pushBack(p.error);
            break;
        }
        return out;
    }

    public boolean isIpSymbolVisible() { return m().m_ipSymbolVisible; }
    public boolean isNavigator() { return m().m_navigator; }
    public boolean isTabPlacementLeft() { return "left".equals(elem().attrs.get("tabPlacement")); }
    public boolean isTabPlacementRight() { return "right".equals(elem().attrs.get("tabPlacement")); }
    public void setViewType(HACGCIpViewType t) { m().m_viewType = t; }
    public HACGCIpViewType getViewType() { return m().m_viewType; }
    public boolean isDisabledPinsHidden() { return m().m_hideDisabledPins; }
    public void setHidingDisabledPins(boolean b) { m().m_hideDisabledPins = b; }

    /** Fills the colour of an element that has one ("color" = "r,g,b"); false where it has none. */
    public boolean getObjectColor(HACGCGuiCommon obj, HACGCGuiRGB color)
    {
        HACGCModelData.Elem e = obj == null ? null : HACGCModelData.elemOf(getCPtr(obj));
        String c = e == null ? null : e.attrs.get("color");
        if (c == null) return false;
        String[] f = c.split(",");
        if (f.length != 3) return false;
        color.set(Integer.parseInt(f[0].trim()), Integer.parseInt(f[1].trim()), Integer.parseInt(f[2].trim()));
        return true;
    }
}
