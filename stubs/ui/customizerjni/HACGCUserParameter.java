package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCUserParameter extends HACGCParameter
{
    public HACGCUserParameter(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

    public boolean getEnabled() { return p().enabled; }
    public boolean isBoardControlled() { return p().boardControlled; }
}
