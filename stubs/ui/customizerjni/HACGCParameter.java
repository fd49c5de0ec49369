package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCParameter
{
    protected long swigCPtr;
    protected boolean swigCMemOwn;

    public HACGCParameter(long cPtr, boolean cMemoryOwn)
    {
        swigCPtr = cPtr;
        swigCMemOwn = cMemoryOwn;
    }

    public static long getCPtr(HACGCParameter obj) { return obj == null ? 0 : obj.swigCPtr; }

    protected HACGCModelData.Param p()
    {
        HACGCModelData.Param p = HACGCModelData.paramOf(swigCPtr);
        if (p == null) throw new IllegalStateException("no parameter behind handle " + swigCPtr);
        return p;
    }

    public String getName() { return p().name; }
    public String getDisplayName() { return p().displayName; }
    public String getDescription() { return p().description; }
    public String getCurrentValue() { return p().value; }
    public String getDefaultValue() { return p().defaultValue; }
    /** The parameter's type: bool, long, float or string. */
    public String getType() { return p().type; }
    public boolean isValidState() { return p().isValid(); }
    public boolean isPropagated() { return p().propagated; }
    public boolean isOverridden() { return p().overridden; }
    public boolean canOverride() { return p().canOverride; }
    public void setOverriddenByUser(boolean b) { p().overridden = b; }

    /** The allowed values: the choices joined by ',', or "min,max" for a numeric range, "" where free. */
    public String getStringRange()
    {
        HACGCModelData.Param p = p();
        if (!p.choices.isEmpty())
        {
            StringBuilder b = new StringBuilder();
            for (String[] c : p.choices) b.append(b.length() > 0 ? "," : "").append(c[0]);
            return b.toString();
        }
        return p.min == null && p.max == null ? "" : (p.min == null ? "" : p.min) + "," + (p.max == null ? "" : p.max);
    }

    /** The component (the IP) the parameter belongs to. */
    public HACGCComponent getComponent() { return new HACGCComponent(p().model.handle(), false); }

    /** Fills the vector with the allowed (value, display) pairs. */
    public void getChoicesList(HACGCVectorPairStrStr out)
    {
        for (String[] c : p().choices) out.add(new HACGCPairStrStr(c[0], c[1]));
    }

    @Override
    public boolean equals(Object o) { return o instanceof HACGCParameter && ((HACGCParameter) o).swigCPtr == swigCPtr; }

    @Override
    public int hashCode() { return Long.hashCode(swigCPtr); }
}
