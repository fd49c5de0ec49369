package ui.data.design;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A node of the design sources hierarchy: a module instance, with the source file that defines
 * it (FILE) and the file of the file set it comes from (FILESET_FILE, e.g. the IP of a generated file).
 */
public class DesignGraphNode extends ThinWrapper implements Selectable
{
    public DesignGraphNode(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.DESIGN_NODE;
    }

    private static SrcFile file(String path)
    {
        HostEngine.Obj o = HostEngine.find("file", path);
        return o == null ? null : new SrcFile(HostEngine.handleOf(o));
    }

    public SrcFile getSrcFile()
    {
        return file(str("FILE"));
    }

    /** The file of the file set the node comes from, or null. */
    public SrcFile getFileSetSrcFile()
    {
        SrcFile f = file(str("FILESET_FILE"));
        return f != null ? f : getSrcFile();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
