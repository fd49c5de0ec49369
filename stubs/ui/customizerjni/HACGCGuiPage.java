package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCGuiPage extends HACGCGuiCommon
{
    public HACGCGuiPage(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }
}
