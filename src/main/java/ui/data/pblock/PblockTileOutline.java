package ui.data.pblock;

import ui.data.common.Wrapper;
import ui.data.pblockops.pblockopsi;

/**
 * The outline, in tiles, that a moving pblock covers at its destination (an engine TileOutline).
 */
public class PblockTileOutline extends Wrapper
{
    public PblockTileOutline()
    {
        super(pblockopsi.new_TileOutline(), true);
    }

    @Override
    public void deleteCObject()
    {
        pblockopsi.delete_TileOutline(m_cPtr);
    }
}
