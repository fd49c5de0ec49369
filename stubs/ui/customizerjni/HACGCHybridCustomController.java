package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCHybridCustomController extends HACGCController
{
    public HACGCHybridCustomController(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

    /** The design-rule model of a hybrid IP; null where the IP has none. */
    public HACGCCustomDRCModel getDRCModel()
    {
        HACGCModelData m = HACGCModelData.get(swigCPtr);
        return m == null || m.m_drcModel == 0 ? null : new HACGCCustomDRCModel(m.m_drcModel, false);
    }
}
