package ui.data.coregen;

/**
 * Proxy of an iterator over the QoS parameters of NoC connections.
 */
public class ConnParamsVecIter
{
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public ConnParamsVecIter(long cPtr, boolean cMemoryOwn)
    {
        swigCPtr = cPtr;
        swigCMemOwn = cMemoryOwn;
    }

    public static long getCPtr(ConnParamsVecIter obj)
    {
        return obj == null ? 0L : obj.swigCPtr;
    }
}
