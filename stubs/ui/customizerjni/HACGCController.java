package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCController
{
    protected long swigCPtr;

    public HACGCController(long cPtr, boolean cMemoryOwn) { swigCPtr = cPtr; }

    public static long getCPtr(HACGCController obj) { return obj == null ? 0 : obj.swigCPtr; }

    /** Whether the engine knows a Tcl procedure of that name. */
    public boolean procExists(String proc)
    {
        if (proc == null || proc.trim().isEmpty()) return false;
        return ui.data.common.HostEngine.eval("info commands " + proc.trim()) == 0 && !ui.data.common.HostEngine.getResult().trim().isEmpty();
    }
}
