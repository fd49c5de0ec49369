/*
 * Exposes named file facets, kept as static values behind packagerEngine, to Java as FileFacet
 * wrappers. A FileFacets instance wraps one native handle. It gives an upcast form of that handle
 * to FileFacetContainer and keeps the original for its own release in delete. Every static getter
 * fetches a facet handle and wraps it with the ownership flag false, so the returned wrapper is
 * not the one that frees the facet. Only the first five facets also have static setters.
 */
package ui.data.coregen;

public class FileFacets extends FileFacetContainer {
	/**
	 * Handle of this object as a FileFacets; the parent gets the upcast handle from the
	 * constructor, so the two are stored apart and each is released through delete.
	 */
	private transient long swigCPtr;

	public FileFacets(long cPtr, boolean cMemoryOwn) {
		// The upcast is computed inside the super call because the parent stores the base-type
		// handle; swigCPtr can only be set after super returns.
		super(packagerEngine.FileFacets_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(FileFacets obj) {
		// A null wrapper maps to handle 0, which the static setters then pass on as the native
		// argument.
		return obj == null ? 0L : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		// Garbage-collection fallback; the zero check in delete makes it a no-op after an explicit
		// delete.
		delete();
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0L) {
			if (swigCMemOwn) {
				// Clearing the flag before the native free means a later call, such as finalize
				// after an explicit delete, cannot free the same handle twice.
				swigCMemOwn = false;
				packagerEngine.delete_FileFacets(swigCPtr);
			}
			swigCPtr = 0L;
		}
		// Runs even when this handle was already 0, so the parent always gets its own chance to
		// release the upcast handle.
		super.delete();
	}

	public FileFacets() {
		// A default-constructed object owns its native storage, so delete frees it.
		this(packagerEngine.new_FileFacets(), true);
	}

	public static void setEXISTENCE(FileFacet value) {
		packagerEngine.set_FileFacets_EXISTENCE(FileFacet.getCPtr(value));
	}

	public static FileFacet getEXISTENCE() {
		long cPtr = packagerEngine.get_FileFacets_EXISTENCE();
		// Handle 0 becomes null; any other handle is wrapped without ownership, so this FileFacet
		// does not take charge of freeing the facet.
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static void setNAME(FileFacet value) {
		packagerEngine.set_FileFacets_NAME(FileFacet.getCPtr(value));
	}

	public static FileFacet getNAME() {
		long cPtr = packagerEngine.get_FileFacets_NAME();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static void setTYPE(FileFacet value) {
		packagerEngine.set_FileFacets_TYPE(FileFacet.getCPtr(value));
	}

	public static FileFacet getTYPE() {
		long cPtr = packagerEngine.get_FileFacets_TYPE();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static void setDESCRIPTION(FileFacet value) {
		packagerEngine.set_FileFacets_DESCRIPTION(FileFacet.getCPtr(value));
	}

	public static FileFacet getDESCRIPTION() {
		long cPtr = packagerEngine.get_FileFacets_DESCRIPTION();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static void setCLASS(FileFacet value) {
		packagerEngine.set_FileFacets_CLASS(FileFacet.getCPtr(value));
	}

	public static FileFacet getCLASS() {
		long cPtr = packagerEngine.get_FileFacets_CLASS();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	/**
	 * From here on the facets have no setter and are read-only from Java; each getter keeps the
	 * same null-on-0, non-owning pattern.
	 */
	public static FileFacet getIS_INTERNAL() {
		long cPtr = packagerEngine.get_FileFacets_IS_INTERNAL();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static FileFacet getIS_INCLUDE() {
		long cPtr = packagerEngine.get_FileFacets_IS_INCLUDE();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static FileFacet getDEPENDENCY() {
		long cPtr = packagerEngine.get_FileFacets_DEPENDENCY();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static FileFacet getEXPORTED_NAMES() {
		long cPtr = packagerEngine.get_FileFacets_EXPORTED_NAMES();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static FileFacet getPROCESSING_ORDER() {
		long cPtr = packagerEngine.get_FileFacets_PROCESSING_ORDER();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static FileFacet getUSED_IN() {
		long cPtr = packagerEngine.get_FileFacets_USED_IN();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static FileFacet getUSED_IN_CONSTANT() {
		long cPtr = packagerEngine.get_FileFacets_USED_IN_CONSTANT();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static FileFacet getSCOPED_TO_REF() {
		long cPtr = packagerEngine.get_FileFacets_SCOPED_TO_REF();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static FileFacet getSCOPED_TO_CELLS() {
		long cPtr = packagerEngine.get_FileFacets_SCOPED_TO_CELLS();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static FileFacet getXGUI_VERSION() {
		long cPtr = packagerEngine.get_FileFacets_XGUI_VERSION();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static FileFacet getFILE_GROUP_NAME() {
		long cPtr = packagerEngine.get_FileFacets_FILE_GROUP_NAME();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}

	public static FileFacet getNETLIST_SIMULATION() {
		long cPtr = packagerEngine.get_FileFacets_NETLIST_SIMULATION();
		return cPtr == 0L ? null : new FileFacet(cPtr, false);
	}
}
