package ui.data.systembuilder;

import ui.data.common.ThinWrapper;
import ui.data.common.collection.StringVector;

/**
 * The block designs of a project (the engine's manager of them).
 */
public class RSBMgr extends ThinWrapper
{
    public RSBMgr(long cPtr)
    {
        super(cPtr);
    }

    /**
     * @param reason gets the names of the sources whose module references are out of date
     * @return true when a block design refers to a module that can be updated
     */
    public boolean hasUpgradeableModuleRefs(StringVector reason)
    {
        return systembuilderi.RSBMgr_hasUpgradeableModuleRefs(m_cPtr, reason.getCPtr());
    }
}
