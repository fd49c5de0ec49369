package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCGuiParam extends HACGPGuiParam
{
    public HACGCGuiParam(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

    /** "auto", "manual", "auto_manual" or "" as the parameter propagates in a block design. */
    public String getBDPropagate() { HACGCModelData.Param p = param(); return p == null ? "" : p.bdPropagate; }
    public boolean canOverrideByBDOrXgui() { HACGCModelData.Param p = param(); return p != null && p.canOverride; }
    public String getFileExtension() { HACGCModelData.Param p = param(); return p == null ? "" : p.fileExtension; }
}
