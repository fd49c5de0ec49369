/*
 * Declares the static native entry points that the block-model wrapper classes call. Objects cross
 * the boundary only as raw long handles, alongside strings, booleans and ints. A wrapper such as
 * DesignBlock passes its stored handle in, and any long that comes back is a handle to another
 * native object for the caller to wrap. The wrappers treat zero as no object. Collections come
 * back as vector or set handles, which are read through size, iterator creation and iteration
 * calls.
 */
package ui.data.blockmodel;

/**
 * JNI finds each method by a symbol built from the package, class and method name, with each
 * underscore in a Java name escaped as _1; DesignBlock_getParent, for example, links to
 * Java_ui_data_blockmodel_blockmodeli_DesignBlock_1getParent. Renaming the class, the package or
 * any method breaks linking until the native side changes to match, and a call throws
 * UnsatisfiedLinkError if no loaded library defines its symbol.
 */
public class blockmodeli
{
	/** Vector, set and iterator types of objects controlled by the BlockModel */
	public final static native long new_DesignBlockVector();
	/**
	 * The garbage collector does not track the native memory behind these handles, so release is
	 * explicit through delete_ calls like this one.
	 */
	public final static native void delete_DesignBlockVector( long vctPtr );
	/**
	 * The vector takes a second native handle, not a Java object, so Java wrappers must be reduced
	 * to their handles before they are added.
	 */
	public final static native void DesignBlockVector_push_back( long vctPtr, long blockPtr );
	/**
	 * Sizes come back as a Java int.
	 */
	public final static native int  DesignBlockVector_size( long vctPtr );
	public final static native void DesignBlockVector_clear( long vctPtr );
	/**
	 * The declared pattern for reading is createIter once, then hasNext before each next. The
	 * iterator handle is a separate native object with its own delete_ counterpart.
	 */
	public final static native long DesignBlockVector_createIter( long vctPtr );
	public final static native long DesignBlockIter_next( long iterPtr );
	public final static native boolean DesignBlockIter_hasNext( long iterPtr );
	public final static native void delete_DesignBlockIter( long iterPtr );

	/**
	 * Same vector, iterator and delete set as the design-block group, here holding NoC interface
	 * handles.
	 */
	public final static native long new_NocInterfaceVector();
	public final static native void delete_NocInterfaceVector( long vctPtr );
	public final static native void NocInterfaceVector_push_back( long vctPtr, long interPtr );
	public final static native int  NocInterfaceVector_size( long vctPtr );
	public final static native void NocInterfaceVector_clear( long vctPtr );
	public final static native long NocInterfaceVector_createIter( long vctPtr );
	public final static native long NocInterfaceIter_next( long iterPtr );
	public final static native boolean NocInterfaceIter_hasNext( long iterPtr );
	public final static native void delete_NocInterfaceIter( long iterPtr );

	/**
	 * Same pattern again, here holding NoC connection handles.
	 */
	public final static native long new_NocConnectionVector();
	public final static native void delete_NocConnectionVector( long vctPtr );
	public final static native void NocConnectionVector_push_back( long vctPtr, long connPtr );
	public final static native int  NocConnectionVector_size( long vctPtr );
	public final static native void NocConnectionVector_clear( long vctPtr );
	public final static native long NocConnectionVector_createIter( long vctPtr );
	public final static native long NocConnectionIter_next( long iterPtr );
	public final static native boolean NocConnectionIter_hasNext( long iterPtr );
	public final static native void delete_NocConnectionIter( long iterPtr );

	/**
	 * The path set offers insert and erase in place of push_back and clear, and has no Iter_next
	 * or Iter_hasNext of its own; its createIter still returns a handle.
	 */
	public final static native long new_NocPathSet();
	public final static native void delete_NocPathSet( long vctPtr );
	public final static native void NocPathSet_insert( long vctPtr, long pathPtr );
	public final static native long NocPathSet_createIter( long vctPtr );
	public final static native int  NocPathSet_size( long vctPtr );
	public final static native void NocPathSet_erase( long vctPtr, long pathPtr );

	/**
	 * Path vectors follow the same push_back, size, clear and iterator pattern as the other
	 * vectors.
	 */
	public final static native long new_NocPathVector();
	public final static native void delete_NocPathVector( long vctPtr );
	public final static native void NocPathVector_push_back( long vctPtr, long pathPtr );
	public final static native int  NocPathVector_size( long vctPtr );
	public final static native void NocPathVector_clear( long vctPtr );
	public final static native long NocPathVector_createIter( long vctPtr );
	public final static native long NocPathIter_next( long iterPtr );
	public final static native boolean NocPathIter_hasNext( long iterPtr );
	public final static native void delete_NocPathIter( long iterPtr );



	/** Contains all accessor methods for the DesignBlock class  */
	public final static native String DesignBlock_getModuleName( long ptr );
	public final static native String DesignBlock_getInstanceName( long ptr );
	public final static native String DesignBlock_getInstancePath( long ptr );
	/**
	 * The __SWIG_0 suffix is SWIG's marker for the first of a set of overloaded native variants,
	 * and the Java name must match that symbol exactly.
	 */
	public final static native String DesignBlock_getModuleVlnv__SWIG_0( long ptr );
	/**
	 * DesignBlock.getParent treats a zero result here as no parent and returns null.
	 */
	public final static native long DesignBlock_getParent( long ptr );
	public final static native boolean DesignBlock_getValidated( long ptr );
	public final static native boolean DesignBlock_getTransparent( long ptr );
	public final static native boolean DesignBlock_isVisible( long ptr );
	public final static native boolean DesignBlock_isBlockDfx( long ptr );
	public final static native boolean DesignBlock_isBlockStub( long ptr );
	public final static native long DesignBlock_getDfxAncestor( long ptr );
	public final static native boolean DesignBlock_hasNocInterfaces( long ptr );
	/**
	 * The collection getters return one vector handle. DesignBlock wraps it in the matching vector
	 * class, or returns an empty list when it is zero.
	 */
	public final static native long DesignBlock_getNocInterfaces( long ptr );
	public final static native long DesignBlock_getNocInterface( long ptr, String instanceName );
	public final static native boolean DesignBlock_hasNocConnections( long ptr );
	public final static native long DesignBlock_getNocConnections( long ptr );
	public final static native long DesignBlock_getNocConnection( long ptr, String connName );
	/**
	 * The singular find returns a handle to one element, as DesignBlock.findSubBlock shows for
	 * blocks, while the plural forms also return a single long handle.
	 */
	public final static native long DesignBlock_findNocConnection( long ptr, String connName, boolean isRecurse );
	public final static native long DesignBlock_findNocConnections( long ptr, String connName, boolean isRecurse );
	public final static native long DesignBlock_getSubBlocks( long ptr );
	public final static native long DesignBlock_getSubBlock( long ptr, String instanceName );
	/**
	 * The recursion flag is forwarded from DesignBlock.findSubBlock unchanged.
	 */
	public final static native long DesignBlock_findSubBlock( long ptr, String instancePath, boolean isRecurse );
	public final static native long DesignBlock_findSubBlocks( long ptr, String instancePath, boolean isRecurse );
	public final static native long DesignBlock_findSubBlocksByModule( long ptr, String moduleName, boolean isRecurse );
	public final static native long DesignBlock_findSubBlocksByVlnv( long ptr, String vlnv, boolean isRecurse );
	/**
	 * Takes two handles; DesignBlock.isConnected passes two interface handles here, not its own
	 * block handle.
	 */
	public final static native boolean DesignBlock_isConnected( long ptr, long otherPtr );



	/** Contains all static methods for the NocInterface class  */
	public final static native int get_NocInterface_NocMode_NMU();
	/**
	 * These mode and protocol codes are read through native getters at run time, so they are not
	 * compile-time constants and cannot be used as Java switch case labels.
	 */
	public final static native int get_NocInterface_NocMode_NSU();
	public final static native int get_NocInterface_NocMode_VNMU();
	public final static native int get_NocInterface_NocMode_VNSU();
	public final static native int get_NocInterface_NocMode_UNKNOWN();

	/**
	 * The encode and decode pairs convert between the text form and the int form on the native
	 * side.
	 */
	public final static native int NocInterface_encodeNocMode( String mode );
	public final static native String NocInterface_decodeNocMode( int encoding );

	public final static native int get_NocInterface_NocProtocol_AXIMM();
	public final static native int get_NocInterface_NocProtocol_AXIS();
	public final static native int get_NocInterface_NocProtocol_UNKNOWN();

	public final static native int NocInterface_encodeNocProtocol( String protocol );
	public final static native String NocInterface_decodeNocProtocol( int encoding );



	/** Contains all accessor methods for the NocInterface class  */
	public final static native String NocInterface_getName( long ptr );
	public final static native String NocInterface_getPath( long ptr );
	public final static native long NocInterface_getParent( long ptr );
	public final static native boolean NocInterface_isVisible( long ptr );
	public final static native boolean NocInterface_getEditable( long ptr );
	/**
	 * Both values come back as ints, which NocInterface converts through NocProtocol.getType and
	 * NocMode.getType.
	 */
	public final static native int NocInterface_getNocProtocol( long ptr );
	public final static native int NocInterface_getNocMode( long ptr );
	public final static native String NocInterface_getLocation( long ptr );
	public final static native int NocInterface_getDestId( long ptr );
	public final static native long NocInterface_getApertures( long ptr );
	/**
	 * The only setter among the NocInterface accessors; it takes a handle, the same type that
	 * getApertures returns.
	 */
	public final static native void NocInterface_setApertures( long ptr, long value );
	public final static native long NocInterface_getParameters( long ptr );
	public final static native long NocInterface_getParameter( long ptr, String value );
	/**
	 * The source and target lookups each return one collection handle, for connections or for
	 * interfaces.
	 */
	public final static native long NocInterface_getSourceConnections( long ptr );
	public final static native long NocInterface_getTargetConnections( long ptr );
	public final static native long NocInterface_getSourceInterfaces( long ptr );
	public final static native long NocInterface_getTargetInterfaces( long ptr );



	/** Contains all accessor methods for the NocConnection class  */
	public final static native String NocConnection_getName( long ptr );
	public final static native String NocConnection_getPath( long ptr );
	public final static native long NocConnection_getParent( long ptr );
	public final static native boolean NocConnection_isVisible( long ptr );
	public final static native boolean NocConnection_getEditable( long ptr );
	/**
	 * The absolute flag is passed through from NocConnection.getSourcePath and getTargetPath
	 * unchanged.
	 */
	public final static native String NocConnection_getSourcePath( long ptr, boolean absolute );
	public final static native String NocConnection_getTargetPath( long ptr, boolean absolute );
	public final static native boolean NocConnection_isPrimary( long ptr );
	public final static native long NocConnection_getParameters( long ptr );
	public final static native long NocConnection_getParameter( long ptr, String value );



	/** Contains all accessor methods for the HABMParameter class  */
	public final static native String HABMParameter_getName( long ptr );
	/**
	 * Parameter name and value both come back as strings from a parameter handle.
	 */
	public final static native String HABMParameter_getValue( long ptr );



	/** Contains all accessor methods for the HABMAddrAperture class  */
	public final static native long HABMAddrAperture_getBaseAddress( long ptr );
	/**
	 * Addresses and ranges arrive as a signed Java long. If the native value is an unsigned 64-bit
	 * number, anything at or above 2^63 reads as negative; 0x8000000000000000, for example,
	 * arrives as -9223372036854775808, and Long.toUnsignedString or Long.toHexString print it in
	 * unsigned form.
	 */
	public final static native long HABMAddrAperture_getRange( long ptr );
	public final static native long HABMAddrAperture_getHighAddress( long ptr );
	/**
	 * useNocSupport is passed as a long, not a boolean.
	 */
	public final static native String HABMAddrAperture_getBaseAbrvString( long ptr, long useNocSupport );
	public final static native String HABMAddrAperture_getBaseHighString( long ptr, long useNocSupport );



	/** Contains all accessor methods for the HABMAddrValue class  */
	public final static native String HABMAddrValue_getPrettyHexStringValue( long ptr, long useNocSupport );



	/** Contains all methods for the NocPath class  */
	public final static native long NocPath_createNocPaths( long blockPtr );
	/**
	 * Takes a design-block handle and returns one long handle for the paths built from it.
	 */
	public final static native String NocPath_getName( long ptr );
	public final static native boolean NocPath_isCompletePath( long ptr );
	public final static native long NocPath_getNocConnections( long ptr );
	public final static native long NocPath_getNocInterfaces( long ptr );
	public final static native long NocPath_getSourceInterface( long ptr );
	public final static native long NocPath_getTargetInterface( long ptr );
	/**
	 * The NMU and NSU lookups return a single interface handle each, while the VNoc lookup returns
	 * a collection handle.
	 */
	public final static native long NocPath_getNmuInterface( long ptr );
	public final static native long NocPath_getVNocInterfaces( long ptr );
	public final static native long NocPath_getNsuInterface( long ptr );
	/**
	 * The primary connection comes back as a single connection handle, like the other
	 * single-object getters in this group.
	 */
	public final static native long NocPath_getPrimaryConnection( long ptr );

}
