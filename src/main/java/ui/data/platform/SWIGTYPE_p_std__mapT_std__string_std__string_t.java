/*
 * Opaque holder for a native pointer value kept as a long; the second constructor argument is
 * ignored, and getCPtr yields 0 for a null holder.
 */
package ui.data.platform;

public class SWIGTYPE_p_std__mapT_std__string_std__string_t
{
    private transient long swigCPtr;
    
    public SWIGTYPE_p_std__mapT_std__string_std__string_t(final long cPtr, final boolean futureUse) {
        this.swigCPtr = cPtr;
    }
    
    public SWIGTYPE_p_std__mapT_std__string_std__string_t() {
        this.swigCPtr = 0L;
    }
    
    public static long getCPtr(final SWIGTYPE_p_std__mapT_std__string_std__string_t obj) {
        return (obj == null) ? 0L : obj.swigCPtr;
    }
}
