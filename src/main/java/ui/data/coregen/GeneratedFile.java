/*
 * Wraps one native GeneratedFile handle and records whether this wrapper owns it. Constructors
 * that create a native object own it, while assign returns a non-owning view. Path, file-type and
 * display-name queries read through coregenCommon on the stored handle.
 */
package ui.data.coregen;

public class GeneratedFile {
	private transient long swigCPtr;
	/**
	 * True only while this wrapper must free the handle; delete clears it first, so the free
	 * happens at most once.
	 */
	protected transient boolean swigCMemOwn;

	public GeneratedFile(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(GeneratedFile obj) {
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
				coregenCommon.delete_GeneratedFile(swigCPtr);
			}
			swigCPtr = 0L;
		}
	}

	public GeneratedFile() {
		this(coregenCommon.new_GeneratedFile__SWIG_0(), true);
	}

	public GeneratedFile(String dirPath, String filePath) {
		this(coregenCommon.new_GeneratedFile__SWIG_1(dirPath, filePath), true);
	}

	public GeneratedFile(GeneratedFile obj) {
		this(coregenCommon.new_GeneratedFile__SWIG_2(getCPtr(obj)), true);
	}

	public GeneratedFile assign(GeneratedFile obj) {
		// The assignment result is wrapped with ownership false, so calling delete on it clears
		// only that wrapper and frees nothing.
		return new GeneratedFile(coregenCommon.GeneratedFile_assign(swigCPtr, getCPtr(obj)), false);
	}

	public boolean equal(GeneratedFile obj) {
		return coregenCommon.GeneratedFile_equal(swigCPtr, getCPtr(obj));
	}

	public boolean notEqual(GeneratedFile obj) {
		return coregenCommon.GeneratedFile_notEqual(swigCPtr, getCPtr(obj));
	}

	public String getFilePath(boolean resolve) {
		return coregenCommon.GeneratedFile_getFilePath(swigCPtr, resolve);
	}

	public FileType getFileType() {
		// The FileType is also non-owning, so it is tied to this object's native data.
		return new FileType(coregenCommon.GeneratedFile_getFileType(swigCPtr), false);
	}

	public String getDisplayName() {
		return coregenCommon.GeneratedFile_getDisplayName(swigCPtr);
	}
}
