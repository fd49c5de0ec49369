/*
 * Wraps a native set of QoS settings for one connection: read and write bandwidth, average burst
 * sizes, phases, and several routing and ordering options. Each get method returns the native
 * value as a string. The int-prefixed methods return four of the numeric settings as ints, also
 * computed natively. Only phases has a setter here; other values come from the two-string
 * constructor, copying, assign or deserialization.
 */
package ui.data.coregen;

public class HACGNocQosParams {
	private transient long swigCPtr;
	/**
	 * Checked by delete and cleared before the native free, so the object is released at most
	 * once.
	 */
	protected transient boolean swigCMemOwn;

	public HACGNocQosParams(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(HACGNocQosParams obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0L) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				coregenCommon.delete_HACGNocQosParams(swigCPtr);
			}
			swigCPtr = 0L;
		}
	}

	public HACGNocQosParams() {
		this(coregenCommon.new_HACGNocQosParams__SWIG_0(), true);
	}

	public HACGNocQosParams(String readBandWidth, String writeBandWidth) {
		// Supplies only the two bandwidth values; every other setting keeps whatever the native
		// constructor gives it.
		this(coregenCommon.new_HACGNocQosParams__SWIG_1(readBandWidth, writeBandWidth), true);
	}

	public HACGNocQosParams(HACGNocQosParams other) {
		// Copies through the native copy constructor; a null other is passed as handle 0.
		this(coregenCommon.new_HACGNocQosParams__SWIG_2(getCPtr(other)), true);
	}

	public HACGNocQosParams assign(HACGNocQosParams other) {
		// Returns the assignment result as a non-owning wrapper, so delete on it never frees the
		// native object.
		return new HACGNocQosParams(coregenCommon.HACGNocQosParams_assign(swigCPtr, getCPtr(other)), false);
	}

	public boolean isValidParamValue(String paramName, String paramValue) {
		// The check runs natively on a name and value pair; this wrapper stores nothing.
		return coregenCommon.HACGNocQosParams_isValidParamValue(swigCPtr, paramName, paramValue);
	}

	public String getReadBandWidth() {
		return coregenCommon.HACGNocQosParams_getReadBandWidth(swigCPtr);
	}

	public String getWriteBandWidth() {
		return coregenCommon.HACGNocQosParams_getWriteBandWidth(swigCPtr);
	}

	public String getPhases() {
		return coregenCommon.HACGNocQosParams_getPhases(swigCPtr);
	}

	public String getReadAvgBurst() {
		return coregenCommon.HACGNocQosParams_getReadAvgBurst(swigCPtr);
	}

	public String getWriteAvgBurst() {
		return coregenCommon.HACGNocQosParams_getWriteAvgBurst(swigCPtr);
	}

	public String getExclusiveGroup() {
		return coregenCommon.HACGNocQosParams_getExclusiveGroup(swigCPtr);
	}

	public String getSeparateRoutingGroup() {
		return coregenCommon.HACGNocQosParams_getSeparateRoutingGroup(swigCPtr);
	}

	public String getHighPriorityRouting() {
		return coregenCommon.HACGNocQosParams_getHighPriorityRouting(swigCPtr);
	}

	public String getSocBoot() {
		return coregenCommon.HACGNocQosParams_getSocBoot(swigCPtr);
	}

	public String getMultiPhase() {
		return coregenCommon.HACGNocQosParams_getMultiPhase(swigCPtr);
	}

	public String getWriteOrderControl() {
		return coregenCommon.HACGNocQosParams_getWriteOrderControl(swigCPtr);
	}

	public int intReadBandWidth() {
		// Read and write bandwidth and the two burst sizes each have both a string and an int
		// getter.
		return coregenCommon.HACGNocQosParams_intReadBandWidth(swigCPtr);
	}

	public int intWriteBandWidth() {
		return coregenCommon.HACGNocQosParams_intWriteBandWidth(swigCPtr);
	}

	public int intReadAvgBurst() {
		return coregenCommon.HACGNocQosParams_intReadAvgBurst(swigCPtr);
	}

	public int intWriteAvgBurst() {
		return coregenCommon.HACGNocQosParams_intWriteAvgBurst(swigCPtr);
	}

	public void setPhases(String phasesStr) {
		coregenCommon.HACGNocQosParams_setPhases(swigCPtr, phasesStr);
	}

	public boolean serialize(String strOut) {
		return coregenCommon.HACGNocQosParams_serialize(swigCPtr, strOut);
	}

	public boolean deserialize(String strIn) {
		return coregenCommon.HACGNocQosParams_deserialize__SWIG_0(swigCPtr, strIn);
	}

	public boolean deserialize(String strIn, String errOut) {
		return coregenCommon.HACGNocQosParams_deserialize__SWIG_1(swigCPtr, strIn, errOut);
	}

	public boolean deserializeImpl(String strIn, String errOut, boolean continueOnError) {
		return coregenCommon.HACGNocQosParams_deserializeImpl(swigCPtr, strIn, errOut, continueOnError);
	}
}
