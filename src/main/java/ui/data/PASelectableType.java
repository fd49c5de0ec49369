package ui.data;

/**
 * The types of the objects of the block design (system builder) views.
 */
public enum PASelectableType implements SelectableType
{
    RSB_BLOCK("Block"),
    RSB_HIERBLOCK("Hierarchical Block"),
    RSB_BLOCK_PORT("Block Pin"),
    RSB_BLOCK_INTERFACE("Block Interface Pin"),
    RSB_EXTERNAL_PORT("External Port"),
    RSB_EXTERNAL_INTERFACE("External Interface Port");

    private final String m_name;

    PASelectableType(String name)
    {
        m_name = name;
    }

    @Override
    public String getName()
    {
        return m_name;
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}
