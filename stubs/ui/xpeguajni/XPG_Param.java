package ui.xpeguajni;

import ui.customizerjni.HACGCModelData;
import ui.data.common.HostEngine;

/* Stand-in for the engine (host program) JNI module class of the same name (the XGUI customizer): a proxy answering from the IP model state kept in the host stand-in (ui.customizerjni.HACGCModelData). */
public class XPG_Param
{
    protected long swigCPtr;

    public XPG_Param(long cPtr, boolean cMemoryOwn) { swigCPtr = cPtr; }

    public static long getCPtr(XPG_Param obj) { return obj == null ? 0 : obj.swigCPtr; }

    private HACGCModelData.Param p()
    {
        HACGCModelData.Param p = HostEngine.get(swigCPtr, HACGCModelData.Param.class);
        if (p == null) throw new IllegalStateException("no parameter behind handle " + swigCPtr);
        return p;
    }

    public String getName() { return p().name; }
    public String getDisplayName() { return p().displayName; }
    public String getCurrentValue() { return p().value; }
    public String getDefaultValue() { return p().defaultValue; }
    public boolean isValidState() { return p().isValid(); }
}
