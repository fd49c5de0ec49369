package ui.customizerjni;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;

/* Stand-in for the engine (host program) JNI module class of the same name: a vector of string pairs kept in the host stand-in's handle table. */
public class HACGCVectorPairStrStr
{
    protected long swigCPtr;
    protected boolean swigCMemOwn;

    public HACGCVectorPairStrStr()
    {
        this(HostEngine.put(new ArrayList<HACGCPairStrStr>()), true);
    }

    public HACGCVectorPairStrStr(long cPtr, boolean cMemoryOwn)
    {
        swigCPtr = cPtr;
        swigCMemOwn = cMemoryOwn;
    }

    public static long getCPtr(HACGCVectorPairStrStr obj) { return obj == null ? 0 : obj.swigCPtr; }

    /** The pairs behind a handle (an empty list where there is none). */
    @SuppressWarnings("unchecked")
    static List<HACGCPairStrStr> items(long h)
    {
        Object o = HostEngine.get(h);
        return o instanceof List ? (List<HACGCPairStrStr>) o : new ArrayList<HACGCPairStrStr>();
    }

    List<HACGCPairStrStr> items() { return items(swigCPtr); }

    public long size() { return items().size(); }
    public boolean isEmpty() { return items().isEmpty(); }
    public HACGCPairStrStr get(int i) { return items().get(i); }
    public void add(HACGCPairStrStr p) { items().add(p); }
    public void clear() { items().clear(); }
    public HACGCVectorPairStrStrItr createIter() { return new HACGCVectorPairStrStrItr(items()); }

    public synchronized void delete()
    {
        if (swigCPtr != 0 && swigCMemOwn) HostEngine.free(swigCPtr);
        swigCMemOwn = false;
        swigCPtr = 0;
    }
}
