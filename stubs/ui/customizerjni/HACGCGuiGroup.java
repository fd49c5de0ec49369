package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCGuiGroup extends HACGCGuiCommon
{
    public HACGCGuiGroup(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }
}
