package ui.data.blockmodel;

/** Mode of a NoC interface: master (NMU) or slave (NSU) unit, or their virtual counterparts. */
public enum NocMode
{
	NMU, NSU, VNMU, VNSU;

	/** The mode of the block model's code (its ordinal), or null for an unknown code. */
	public static NocMode getType( int ordinal )
	{
		return ( ordinal >= 0 && ordinal < values().length ) ? values()[ordinal] : null;
	}
}
