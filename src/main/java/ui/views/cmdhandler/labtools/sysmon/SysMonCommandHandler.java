/*
 * Base class for System Monitor command handlers that supplies a shared check on the project tab's
 * selection.
 */
package ui.views.cmdhandler.labtools.sysmon;

import java.util.Collection;

import ui.data.Selectable;
import ui.data.labtools.sysmon.HardwareSysMonSensor;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

public abstract class SysMonCommandHandler
    extends ProjectCommandHandler
{
    public SysMonCommandHandler(ProjectTab projTab)
    {
        super(projTab);
    }

    /**
     * Returns true only when exactly one object is selected and it is a HardwareSysMonSensor; a
     * null, empty or multiple selection gives false.
     */
    public boolean hasValidSingleSelectedSysMonSensor()
    {
        Collection<Selectable> selList = m_projTab.getSelectionMgr().getAllSelectedObjects();
        if (selList != null && selList.size() == 1)
        {
            for (Selectable selectable : selList)
            {
                return selectable instanceof HardwareSysMonSensor;
            }
            return true;
        }
        return false;
    }
}
