package ui.data.blockmodel;

import java.util.ArrayList;

import ui.data.common.Wrapper;

/** Proxy of the block model's vector of NoC connections, read through its iterator. */
public class NocConnectionVector extends Wrapper
{
	public NocConnectionVector( long cPtr, boolean cMemOwn )
	{
		super( cPtr, cMemOwn );
	}

	public int size() { return blockmodeli.NocConnectionVector_size( m_cPtr ); }

	/** The elements, in the vector's order. */
	public ArrayList<NocConnection> getConnections()
	{
		ArrayList<NocConnection> list = new ArrayList<>();
		long iter = blockmodeli.NocConnectionVector_createIter( m_cPtr );
		while ( blockmodeli.NocConnectionIter_hasNext( iter ) )
		{
			list.add( new NocConnection( blockmodeli.NocConnectionIter_next( iter ) ) );
		}
		blockmodeli.delete_NocConnectionIter( iter );
		return list;
	}

	@Override
	public void deleteCObject()
	{
		blockmodeli.delete_NocConnectionVector( m_cPtr );
	}
}
