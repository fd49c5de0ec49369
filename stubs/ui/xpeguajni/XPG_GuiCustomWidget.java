package ui.xpeguajni;

/* Stand-in for the engine (host program) JNI module class of the same name (the XGUI customizer): a proxy answering from the IP model state kept in the host stand-in (ui.customizerjni.HACGCModelData). */
public class XPG_GuiCustomWidget extends XPG_GuiCommon
{
    public XPG_GuiCustomWidget(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }
}
