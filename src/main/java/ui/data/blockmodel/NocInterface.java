/*
 * Wraps a native NoC interface handle and exposes its name, path, visibility, editability, parent
 * block, protocol and mode through blockmodeli. Protocol and mode arrive as ints and are turned
 * into NocProtocol and NocMode values. The class also lets an interface appear in selections as a
 * NOC_INTERFACE and be passed to Tcl as a TclAny.
 */
package ui.data.blockmodel;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.TclAny;
import ui.data.common.TclObject;
import ui.data.common.ThinWrapper;
import ui.project.projecti;

/** Swig accessible API for NocInterface */
public class NocInterface extends ThinWrapper implements Selectable, TclObject
{
	public NocInterface( long cPtr )
	{
		super( cPtr );
	}

	@Override
	public String getName()        { return blockmodeli.NocInterface_getName( m_cPtr ); }
	public String getPath()        { return blockmodeli.NocInterface_getPath( m_cPtr ); }
	public boolean isVisible()     { return blockmodeli.NocInterface_isVisible( m_cPtr ); }
	/**
	 * The public name is isEditable, but the value comes from the native getEditable accessor.
	 */
	public boolean isEditable()    { return blockmodeli.NocInterface_getEditable( m_cPtr ); }
	
	public DesignBlock getParent()
	{
		long ptr = blockmodeli.NocInterface_getParent( m_cPtr );
		// A zero parent handle gives null, not a wrapper around zero.
		return (ptr != 0) ? new DesignBlock( ptr ) : null;
	}
	
	public NocProtocol getNocProtocol()
	{
		// The native side reports the protocol as an int, which NocProtocol.getType turns into a
		// NocProtocol.
		int ordinal = blockmodeli.NocInterface_getNocProtocol( m_cPtr );
		return NocProtocol.getType( ordinal );
	}
	
	public NocMode getNocMode()
	{
		// The mode is handled the same way: an int from the native call goes through
		// NocMode.getType.
		int ordinal = blockmodeli.NocInterface_getNocMode( m_cPtr );
		return NocMode.getType( ordinal );
	}

	
	/*
		Selectable interface implementation
	*/
	public String getSelectableName( Object caller ) { return getName(); }
	
	@Override
	public SelectableType getObjectType()  { return RDISelectableType.NOC_INTERFACE; }
	
	@Override
	public String getTypeName()            { return getObjectType().getName(); }
	
	/**
	 * Always returns an empty string, whatever the value of allDetails.
	 */
	@Override
	public String getInfo( boolean allDetails ) { return ""; }
	
	
	/*
		TclObject interface implementation
	*/
	@Override
	public TclAny getTclAny() 
	{
		// The TclAny is created before the native call so that its handle can be passed along with
		// this interface's handle.
		TclAny ref = new TclAny();
		// The object passed by handle is the one returned, so whatever projecti sets in it reaches
		// the caller.
		projecti.getTclAnyNocInterface( getCPtr(), ref.getCPtr() );
		return ref;
	}

}
