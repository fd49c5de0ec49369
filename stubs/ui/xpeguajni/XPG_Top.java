package ui.xpeguajni;

import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCModelData;
import ui.customizerjni.HACGC_GuiElemType;
import ui.data.common.HostEngine;

/* Stand-in for the engine (host program) JNI module class of the same name (the XGUI customizer): a proxy answering from the IP model state kept in the host stand-in (ui.customizerjni.HACGCModelData). */
public class XPG_Top
{
    /** The GUI view of the IP: finds its parameters and elements. */
    public static class IpView extends XPG_GuiCommon
    {
        public IpView(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

        public XPG_GuiParam getGuiParam(String name, boolean isTclCall)
        {
            HACGCModelData.Elem e = elem().model.find(name, HACGC_GuiElemType.HACGC_GUI_PARAM);
            return e == null ? null : new XPG_GuiParam(e.handle, false);
        }

        public XPG_GuiCommon getGuiElement(String name) { return wrap(elem().model.find(name, null)); }

        /** Fills the colour of an element that has one ("color" = "r,g,b"); false where it has none. */
        public boolean getObjectColor(XPG_GuiCommon obj, XPG_GuiRGB color)
        {
            HACGCModelData.Elem e = obj == null ? null : HostEngine.get(getCPtr(obj), HACGCModelData.Elem.class);
            String c = e == null ? null : e.attrs.get("color");
            String[] f = c == null ? new String[0] : c.split(",");
            if (f.length != 3) return false;
            color.set(Integer.parseInt(f[0].trim()), Integer.parseInt(f[1].trim()), Integer.parseInt(f[2].trim()));
            return true;
        }
    }

    protected long swigCPtr;

    public XPG_Top(long cPtr, boolean cMemoryOwn) { swigCPtr = cPtr; }

    public static long getCPtr(XPG_Top obj) { return obj == null ? 0 : obj.swigCPtr; }

    HACGCModelData m()
    {
        HACGCModelData m = HostEngine.get(swigCPtr, HACGCModelData.class);
        if (m == null) throw new IllegalStateException("no IP model behind handle " + swigCPtr);
        return m;
    }

    public IpView getIpView() { return new IpView(m().m_view.handle, false); }
    public String getIPInstPath() { return m().m_instPath; }

    /** Sets a value without telling the open models. */
    public void setValueBasic(String name, String value) { m().setValue(name, value); }

    /** Sets a value and tells the open models. */
    public void setValue(String name, String value) { new HACGCCustomizer(swigCPtr, false).setParamValue(name, value); }

    /** Runs a transceiver widget's Tcl function, then tells the open models. */
    public void evalGTfunction(String function) { new HACGCCustomizer(swigCPtr, false).evalGTfunction(function); }
}
