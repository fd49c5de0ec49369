package ui.data.blockmodel;

import java.util.ArrayList;

import ui.data.common.Wrapper;

/** Proxy of the block model's vector of design blocks, read through its iterator. */
public class DesignBlockVector extends Wrapper
{
	public DesignBlockVector( long cPtr, boolean cMemOwn )
	{
		super( cPtr, cMemOwn );
	}

	public int size() { return blockmodeli.DesignBlockVector_size( m_cPtr ); }

	/** The elements, in the vector's order. */
	public ArrayList<DesignBlock> getDesignBlocks()
	{
		ArrayList<DesignBlock> list = new ArrayList<>();
		long iter = blockmodeli.DesignBlockVector_createIter( m_cPtr );
		while ( blockmodeli.DesignBlockIter_hasNext( iter ) )
		{
			list.add( new DesignBlock( blockmodeli.DesignBlockIter_next( iter ) ) );
		}
		blockmodeli.delete_DesignBlockIter( iter );
		return list;
	}

	@Override
	public void deleteCObject()
	{
		blockmodeli.delete_DesignBlockVector( m_cPtr );
	}
}
