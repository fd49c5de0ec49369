package ui.data.blockmodel;

import java.util.ArrayList;

import ui.data.common.Wrapper;

/** Proxy of the block model's vector of NoC interfaces, read through its iterator. */
public class NocInterfaceVector extends Wrapper
{
	public NocInterfaceVector( long cPtr, boolean cMemOwn )
	{
		super( cPtr, cMemOwn );
	}

	public int size() { return blockmodeli.NocInterfaceVector_size( m_cPtr ); }

	/** The elements, in the vector's order. */
	public ArrayList<NocInterface> getInterfaces()
	{
		ArrayList<NocInterface> list = new ArrayList<>();
		long iter = blockmodeli.NocInterfaceVector_createIter( m_cPtr );
		while ( blockmodeli.NocInterfaceIter_hasNext( iter ) )
		{
			list.add( new NocInterface( blockmodeli.NocInterfaceIter_next( iter ) ) );
		}
		blockmodeli.delete_NocInterfaceIter( iter );
		return list;
	}

	@Override
	public void deleteCObject()
	{
		blockmodeli.delete_NocInterfaceVector( m_cPtr );
	}
}
