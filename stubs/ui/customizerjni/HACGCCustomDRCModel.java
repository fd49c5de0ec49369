package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCCustomDRCModel
{
    protected long swigCPtr;

    public HACGCCustomDRCModel(long cPtr, boolean cMemoryOwn) { swigCPtr = cPtr; }

    public static long getCPtr(HACGCCustomDRCModel obj) { return obj == null ? 0 : obj.swigCPtr; }
}
