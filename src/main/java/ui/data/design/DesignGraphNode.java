package ui.data.design;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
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
        return designi.DesignGraphNode_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.DESIGN_NODE;
    }

    public SrcFile getSrcFile()
    {
        return SrcFile.wrap(designi.DesignGraphNode_getSrcFile(m_cPtr));
    }

    /** The file of the file set the node comes from, or null. */
    public SrcFile getFileSetSrcFile()
    {
        return SrcFile.wrap(designi.DesignGraphNode_getFileSetSrcFile(m_cPtr));
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
