package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCComponent
{
    protected long swigCPtr;

    public HACGCComponent(long cPtr, boolean cMemoryOwn) { swigCPtr = cPtr; }

    public static long getCPtr(HACGCComponent obj) { return obj == null ? 0 : obj.swigCPtr; }

    private HACGCModelData m() { return HACGCModelData.get(swigCPtr); }

    public String getName() { return m().m_componentName; }
    public String getVlnv() { return m().m_vlnv; }

    public HACGCUserParameter getUserParam(String name)
    {
        HACGCModelData.Param p = m().param(name);
        return p == null ? null : new HACGCUserParameter(p.handle, false);
    }

    /** The message of the parameter's last failed check, "" where it is valid. */
    public String getStringErrorMessage(HACGCParameter param)
    {
        return param == null ? "" : param.p().error;
    }

    /** Fills the vector with (name, value) of the user parameters; with changedOnly, only those off their default or changed from the value loaded. */
    public void getAllUserParamList(HACGCVectorPairStrStr out, boolean changedOnly)
    {
        out.add(new HACGCPairStrStr(m().m_componentName, m().m_componentName));
        for (HACGCModelData.Param p : m().m_params.values())
            if (!p.modelParam && (!changedOnly || p.isUserModified())) out.add(new HACGCPairStrStr(p.name, p.value));
    }
}
