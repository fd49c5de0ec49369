package ui.data.coregen;

/**
 * Base of the packager's sets of file facets.
 */
public class FileFacetContainer extends BaseObject
{
    public FileFacetContainer(long cPtr, boolean cMemoryOwn)
    {
        super(cPtr, cMemoryOwn);
    }
}
