/*
 * Keeps a named set of connections and their QoS parameters on the native side, and forwards every
 * query and edit there through coregenCommon. Callers add, update or remove connections by name
 * and look up their parameters, which come back as non-owning HACGNocQosParams wrappers or null.
 * Serialization runs natively as well. The two deserialize overloads and deserializeImpl differ
 * only in whether they pass an error string and a continue-on-error flag.
 */
package ui.data.coregen;

public class HACGNocConnections {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public HACGNocConnections(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(HACGNocConnections obj) {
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
				coregenCommon.delete_HACGNocConnections(swigCPtr);
			}
			swigCPtr = 0L;
		}
	}

	public HACGNocConnections() {
		this(coregenCommon.new_HACGNocConnections(), true);
	}

	public boolean hasConnection(String connName) {
		return coregenCommon.HACGNocConnections_hasConnection(swigCPtr, connName);
	}

	public HACGNocQosParams getQosParams(String connName) {
		long cPtr = coregenCommon.HACGNocConnections_getQosParams(swigCPtr, connName);
		// Handle 0 yields null; any other result is wrapped with ownership false, so deleting the
		// returned params frees nothing.
		return cPtr == 0L ? null : new HACGNocQosParams(cPtr, false);
	}

	public int getNumConnections() {
		return coregenCommon.HACGNocConnections_getNumConnections(swigCPtr);
	}

	public ConnParamsVecIter createConnParamsIter() {
		long cPtr = coregenCommon.HACGNocConnections_createConnParamsIter(swigCPtr);
		// The iterator is wrapped with ownership false and becomes null on a 0 handle.
		return cPtr == 0L ? null : new ConnParamsVecIter(cPtr, false);
	}

	public void addConnection(String connName) {
		coregenCommon.HACGNocConnections_addConnection(swigCPtr, connName);
	}

	public void addOrUpdateConnection(String connName, HACGNocQosParams params) {
		// A null params object is passed on as handle 0 through getCPtr.
		coregenCommon.HACGNocConnections_addOrUpdateConnection(swigCPtr, connName, HACGNocQosParams.getCPtr(params));
	}

	public void removeConnection(String connName) {
		coregenCommon.HACGNocConnections_removeConnection(swigCPtr, connName);
	}

	public void getTclString(String strOut) {
		coregenCommon.HACGNocConnections_getTclString(swigCPtr, strOut);
	}

	public boolean serialize(String strOut) {
		return coregenCommon.HACGNocConnections_serialize(swigCPtr, strOut);
	}

	public boolean deserialize(String connectionData) {
		return coregenCommon.HACGNocConnections_deserialize__SWIG_0(swigCPtr, connectionData);
	}

	public boolean deserialize(String connectionData, String errOut) {
		// Same as the one-argument form, but also hands errOut to the native call.
		return coregenCommon.HACGNocConnections_deserialize__SWIG_1(swigCPtr, connectionData, errOut);
	}

	public boolean deserializeImpl(String connectionData, String errOut, boolean continueOnError) {
		// continueOnError is passed straight through to the native side; this wrapper adds no
		// logic of its own.
		return coregenCommon.HACGNocConnections_deserializeImpl(swigCPtr, connectionData, errOut, continueOnError);
	}
}
