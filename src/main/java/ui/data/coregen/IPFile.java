/*
 * Wraps a native IP file record and makes it Selectable for UI code, using its name as both the
 * selectable name and the info text. The constructor hands an upcast handle to BaseObject and
 * keeps its own handle for the IPFile calls. delete releases this handle first and then lets
 * BaseObject release its part. Accessors read and write the name, file types, description and cell
 * name through packagerEngine, and read the library name, flags and xgui version. The parent
 * FileGroup comes back as a non-owning wrapper or null.
 */
package ui.data.coregen;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.collection.StdStringVector;

public class IPFile extends BaseObject implements Selectable {
	private transient long swigCPtr;

	public IPFile(long cPtr, boolean cMemoryOwn) {
		// The upcast handle goes to BaseObject; swigCPtr keeps the IPFile-typed handle that every
		// call below uses.
		super(packagerEngine.IPFile_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(IPFile obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0L) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				packagerEngine.delete_IPFile(swigCPtr);
			}
			swigCPtr = 0L;
		}
		// Runs even when this handle is already 0, so BaseObject always releases its own handle.
		super.delete();
	}

	public String getSelectableName(Object maybeParentCtx) {
		// maybeParentCtx is ignored; the name alone serves as the selectable name.
		return getName();
	}

	@Override
	public SelectableType getObjectType() {
		return RDISelectableType.IP_FILE;
	}

	@Override
	public String getTypeName() {
		return getObjectType().getName();
	}

	@Override
	public String getInfo(boolean html) {
		// The html flag is ignored, so plain and HTML callers both get the bare name.
		return getName();
	}

	public IPFile() {
		this(packagerEngine.new_IPFile__SWIG_0(), true);
	}

	public IPFile(String name) {
		this(packagerEngine.new_IPFile__SWIG_1(name), true);
	}

	public IPFile(IPFile other) {
		this(packagerEngine.new_IPFile__SWIG_2(getCPtr(other)), true);
	}

	public IPFile assign(IPFile other) {
		// Wrapped with ownership false, so deleting the returned IPFile leaves the native object
		// alone.
		return new IPFile(packagerEngine.IPFile_assign(swigCPtr, getCPtr(other)), false);
	}

	public boolean equal(IPFile other) {
		return packagerEngine.IPFile_equal(swigCPtr, getCPtr(other));
	}

	public boolean notEqual(IPFile other) {
		return packagerEngine.IPFile_notEqual(swigCPtr, getCPtr(other));
	}

	@Override
	public int getPackagerObjectType() {
		return packagerEngine.IPFile_getPackagerObjectType(swigCPtr);
	}

	public FileGroup getParentObj() {
		long cPtr = packagerEngine.IPFile_getParentObj(swigCPtr);
		// Handle 0 gives null; otherwise the FileGroup is wrapped without ownership.
		return cPtr == 0L ? null : new FileGroup(cPtr, false);
	}

	@Override
	public String getName() {
		return packagerEngine.IPFile_getName(swigCPtr);
	}

	public void setName(String name) {
		packagerEngine.IPFile_setName(swigCPtr, name);
	}

	public String getLibraryName() {
		return packagerEngine.IPFile_getLibraryName(swigCPtr);
	}

	public String getType(int idx) {
		return packagerEngine.IPFile_getType__SWIG_0(swigCPtr, idx);
	}

	public StdStringVector getTypeRef() {
		// Wrapped with ownership false, unlike getType(StdStringVector), which fills a vector the
		// caller supplies.
		return new StdStringVector(packagerEngine.IPFile_getTypeRef(swigCPtr), false);
	}

	public void setType(StdStringVector types) {
		packagerEngine.IPFile_setType(swigCPtr, StdStringVector.getCPtr(types));
	}

	public void getType(StdStringVector types) {
		packagerEngine.IPFile_getType__SWIG_1(swigCPtr, StdStringVector.getCPtr(types));
	}

	public String getDescription() {
		return packagerEngine.IPFile_getDescription(swigCPtr);
	}

	public void setDescription(String desc) {
		packagerEngine.IPFile_setDescription(swigCPtr, desc);
	}

	public boolean getIsInternal() {
		return packagerEngine.IPFile_getIsInternal(swigCPtr);
	}

	public boolean getIsInclude() {
		return packagerEngine.IPFile_getIsInclude(swigCPtr);
	}

	public boolean getNetlistSimulation() {
		return packagerEngine.IPFile_getNetlistSimulation(swigCPtr);
	}

	public String getCellName() {
		return packagerEngine.IPFile_getCellName(swigCPtr);
	}

	public void setCellName(String cellName) {
		packagerEngine.IPFile_setCellName(swigCPtr, cellName);
	}

	public String getXguiVersion() {
		return packagerEngine.IPFile_getXguiVersion(swigCPtr);
	}
}
