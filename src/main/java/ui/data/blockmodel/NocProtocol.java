package ui.data.blockmodel;

/** Protocol of a NoC interface: memory mapped or streaming. */
public enum NocProtocol
{
	AXI_MM, AXI_STREAM;

	/** The protocol of the block model's code (its ordinal), or null for an unknown code. */
	public static NocProtocol getType( int ordinal )
	{
		return ( ordinal >= 0 && ordinal < values().length ) ? values()[ordinal] : null;
	}
}
