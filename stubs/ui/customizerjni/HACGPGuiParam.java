package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGPGuiParam extends HACGCGuiCommon
{
    public HACGPGuiParam(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

    protected HACGCModelData.Param param() { return elem().model.param(elem().name); }

    /** The parameter this element shows. */
    public HACGCParameter getXMLParam()
    {
        HACGCModelData.Param p = param();
        return p == null ? null : new HACGCUserParameter(p.handle, false);
    }

    @Override
    public boolean getEnabled() { HACGCModelData.Param p = param(); return elem().enabled && (p == null || p.enabled); }
    @Override
    public boolean getVisible() { HACGCModelData.Param p = param(); return elem().visible && (p == null || p.visible); }
    @Override
    public String getTooltip() { return elem().tooltip.isEmpty() && param() != null ? param().description : elem().tooltip; }
    public boolean isLabelDisplayed() { return elem().labelDisplayed; }
}
