package ui.data.coregen;

/**
 * Proxy of a file group of the IP packager (the group an IP file belongs to).
 */
public class FileGroup extends BaseObject
{
    public FileGroup(long cPtr, boolean cMemoryOwn)
    {
        super(cPtr, cMemoryOwn);
    }
}
