/*
 * Wraps a native design-block handle and exposes its names, path, visibility, stub and validation
 * flags, and navigation to its parent, sub-blocks, NoC interfaces and NoC connections. Every
 * accessor passes the stored handle to a static native method in blockmodeli. Each handle that
 * comes back is wrapped in a new Java object. A zero handle becomes null for single lookups and an
 * empty list for collections, so callers never get a wrapper around zero.
 */
package ui.data.blockmodel;

import java.util.ArrayList;

import ui.data.common.ThinWrapper;

/** Swig accessible methods for the DesignBlock class  */
public class DesignBlock extends ThinWrapper
{
	/**
	 * The handle goes straight to ThinWrapper with no zero check, which is why each lookup below
	 * tests for zero before it constructs a wrapper.
	 */
	public DesignBlock( long cPtr )
	{
		super( cPtr );
	}

	public String getModuleName()          { return blockmodeli.DesignBlock_getModuleName( m_cPtr ); }
	public String getInstanceName()        { return blockmodeli.DesignBlock_getInstanceName( m_cPtr ); }
	public String getInstancePath()        { return blockmodeli.DesignBlock_getInstancePath( m_cPtr ); }
	public boolean isVisible()             { return blockmodeli.DesignBlock_isVisible( m_cPtr ); }
	
	public DesignBlock getParent()
	{
		long ptr = blockmodeli.DesignBlock_getParent( m_cPtr );
		// Each call builds a fresh wrapper, so two calls for the same parent return distinct Java
		// objects over one handle, and reference equality between them does not hold.
		return (ptr != 0) ? new DesignBlock( ptr ) : null;
	}

	public ArrayList<NocInterface> getNocInterfaces()
	{
		long ptr = blockmodeli.DesignBlock_getNocInterfaces( m_cPtr );
		// A zero vector handle gives an empty, modifiable ArrayList instead of null, so callers
		// can iterate without a check; otherwise the native vector is wrapped and converted to a
		// list.
		return (ptr != 0) ? (new NocInterfaceVector( ptr, false )).getInterfaces() : new ArrayList<>();
	}
	
	public NocInterface getNocInterface( String interName )
	{
		long ptr = blockmodeli.DesignBlock_getNocInterface( m_cPtr, interName );
		// The name is passed unchanged to the native lookup, and a zero result comes back as null
		// rather than a wrapper.
		return (ptr != 0) ? new NocInterface( ptr ) : null;
	}
	
	public ArrayList<NocConnection> getNocConnections()
	{
		long ptr = blockmodeli.DesignBlock_getNocConnections( m_cPtr );
		return (ptr != 0) ? (new NocConnectionVector( ptr, false )).getConnections() : new ArrayList<>();
	}
	
	public NocConnection getNocConnection( String connName )
	{
		long ptr = blockmodeli.DesignBlock_getNocConnection( m_cPtr, connName );
		return (ptr != 0) ? new NocConnection( ptr ) : null;
	}

	public ArrayList<DesignBlock> getSubBlocks()
	{
		long ptr = blockmodeli.DesignBlock_getSubBlocks( m_cPtr );
		// Sub-blocks follow the same rule as interfaces and connections: zero means an empty list,
		// never null.
		return (ptr != 0) ? (new DesignBlockVector( ptr, false )).getDesignBlocks() : new ArrayList<>();
	}
	
	public DesignBlock getSubBlock( String blockName )
	{
		long ptr = blockmodeli.DesignBlock_getSubBlock( m_cPtr, blockName );
		return (ptr != 0) ? new DesignBlock( ptr ) : null;
	}
	
	public DesignBlock findSubBlock( String instancePath, boolean isRecurse )
	{
		// Both the path and the isRecurse flag are forwarded unchanged, and a zero handle from the
		// search comes back as null.
		long ptr = blockmodeli.DesignBlock_findSubBlock( m_cPtr, instancePath, isRecurse );
		return (ptr != 0) ? new DesignBlock( ptr ) : null;
	}

	public boolean isBlockStub() { return blockmodeli.DesignBlock_isBlockStub( m_cPtr ); }

	/**
	 * Only the two interface handles reach the native call; this block's own handle is not passed,
	 * so the answer depends on the arguments alone.
	 */
	public boolean isConnected( long inter1Ptr, long inter2Ptr )
	{
		return blockmodeli.DesignBlock_isConnected( inter1Ptr, inter2Ptr );
	}

	public String getModuleVlnv()      { return blockmodeli.DesignBlock_getModuleVlnv__SWIG_0( m_cPtr ); }
	public boolean getValidated()      { return blockmodeli.DesignBlock_getValidated( m_cPtr ); }
}
