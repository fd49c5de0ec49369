/*
 * Wraps a native NoC connection handle so it can be named, located and navigated through
 * blockmodeli, shown in a selection as a NOC_CONNECTION, and handed to Tcl as a TclAny.
 */
package ui.data.blockmodel;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.TclAny;
import ui.data.common.TclObject;
import ui.data.common.ThinWrapper;
import ui.project.projecti;

/** Swig accessible API for NocConnection */
public class NocConnection extends ThinWrapper implements Selectable, TclObject
{
	public NocConnection( long cPtr ) 
	{
		super( cPtr );
	}
	@Override
	public String getName()        { return blockmodeli.NocConnection_getName( m_cPtr ); }
	public String getPath()        { return blockmodeli.NocConnection_getPath( m_cPtr ); }
	public boolean isVisible()     { return blockmodeli.NocConnection_isVisible( m_cPtr ); }
	
	public DesignBlock getParent() 
	{
		long ptr = blockmodeli.NocConnection_getParent( m_cPtr );
		// A zero parent handle becomes null rather than a wrapper around zero.
		return (ptr != 0) ? new DesignBlock( ptr ) : null;
	}

	public String getSourcePath( boolean absolute ) 
	{
		// The flag is forwarded as is, and the returned string comes straight from the native
		// side.
		return blockmodeli.NocConnection_getSourcePath( m_cPtr, absolute );
	}
	
	public String getTargetPath( boolean absolute ) 
	{
		return blockmodeli.NocConnection_getTargetPath( m_cPtr, absolute );
	}

	/*
		Selectable interface implementation
	*/
	public String getSelectableName( Object caller ) { return getName(); }
	
	/**
	 * The type name below is derived from this constant, so both report NOC_CONNECTION.
	 */
	@Override
	public SelectableType getObjectType()  { return RDISelectableType.NOC_CONNECTION; }
	
	@Override
	public String getTypeName()            { return getObjectType().getName(); }
	
	/**
	 * Always empty, whatever the value of allDetails.
	 */
	@Override
	public String getInfo( boolean allDetails ) { return ""; }
	
	
	/*
		TclObject interface implementation
	*/
	@Override
	public TclAny getTclAny() 
	{
		// A new TclAny is created first so that its own handle can be passed in.
		TclAny ref = new TclAny();
		// The same TclAny whose handle goes to projecti is returned, so whatever that call writes
		// into it is what the caller receives.
		projecti.getTclAnyNocConnection( getCPtr(), ref.getCPtr() );
		return ref;
	}

}
