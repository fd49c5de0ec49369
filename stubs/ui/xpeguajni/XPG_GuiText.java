package ui.xpeguajni;

/* Stand-in for the engine (host program) JNI module class of the same name (the XGUI customizer): a proxy answering from the IP model state kept in the host stand-in (ui.customizerjni.HACGCModelData). */
public class XPG_GuiText extends XPG_GuiCommon
{
    public XPG_GuiText(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

    public String getText() { return elem().text; }
    public boolean isBorderDisplayed() { return "true".equals(elem().attrs.get("border")); }
    public boolean isCenterAligned() { return "center".equals(elem().attrs.get("align")); }
}
