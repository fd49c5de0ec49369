package ui.data.xgd.db.node.layer;

import ui.data.xgd.utils.XgdLayerUtils;

/**
 * A layer of an XGD drawing: the objects drawn with one layer definition.
 */
public class XgdLayer
{
    private final short m_defId;

    public XgdLayer(short defId)
    {
        m_defId = defId;
    }

    public short getDefId()
    {
        return m_defId;
    }

    public XgdLayerDef getDef()
    {
        return XgdLayerUtils.getDef(m_defId);
    }
}
