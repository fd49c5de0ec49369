package ui.data.systembuilder;


/**
 * A block made from a repository IP ("bd_cell" objects of TYPE ip).
 */
public class RSBReposBlock extends RSBBlock
{
    public RSBReposBlock(long cPtr)
    {
        super(cPtr);
    }

    /** The handle of the block's scoped design where it is open, else 0. */
    public long getOpenScopedBDSystem()
    {
        return systembuilderi.RSBReposBlock_getOpenScopedBDSystem(m_cPtr);
    }

    public String getReferenceBDFile()
    {
        return str("REFERENCE_BD_FILE");
    }

    public String getReferenceBDHier()
    {
        return str("REFERENCE_BD_HIER");
    }
}
