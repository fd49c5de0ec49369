package ui.xpeguajni;

import ui.customizerjni.HACGCModelData;

/* Stand-in for the engine (host program) JNI module class of the same name (the XGUI customizer): a proxy answering from the IP model state kept in the host stand-in (ui.customizerjni.HACGCModelData). */
public class XPG_GuiParam extends XPG_GuiCommon
{
    public XPG_GuiParam(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

    private HACGCModelData.Param param() { return elem().model.param(elem().name); }

    @Override
    public boolean getEnabled() { HACGCModelData.Param p = param(); return elem().enabled && (p == null || p.enabled); }
    @Override
    public String getTooltip() { return elem().tooltip.isEmpty() && param() != null ? param().description : elem().tooltip; }
    /** The message of the parameter's last failed check, "" where it is valid. */
    public String getErrorMessage() { HACGCModelData.Param p = param(); return p == null ? "" : p.error; }
}
