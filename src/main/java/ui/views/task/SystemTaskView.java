package ui.views.task;

import java.util.ArrayList;
import java.util.List;

import ui.data.systembuilder.RSBSystem;
import ui.views.ProjectTab;
import ui.views.systembuilder.SystemTab;

/** The block designs open in the IP integrator task, one system tab each. */
public class SystemTaskView extends ProjectTaskView {
    private List<String> m_openHierarchy = new ArrayList<>();

    public SystemTaskView(PlanAheadTab planAheadTab) {
        super(planAheadTab, DesignTask.IP_INTEGRATOR);
    }

    /** Bring the tab of the engine's block design (system) to front. */
    public void showSystemDesign(long systemCPtr) {
        for (ProjectTab tab : getProjectTabs()) {
            RSBSystem system = (tab instanceof SystemTab) ? ((SystemTab) tab).getSystem() : null;
            if (system != null && system.getCPtr() == systemCPtr) {
                m_planAheadTab.viewTask(m_task);
                m_planAheadTab.setActiveProjectTab(tab);
                return;
            }
        }
    }

    /** The hierarchical blocks to open once the block design being opened shows. */
    public void setOpenHierarchy(List<String> hierarchy) {
        m_openHierarchy = (hierarchy == null) ? new ArrayList<>() : new ArrayList<>(hierarchy);
    }

    public List<String> getOpenHierarchy() {
        return m_openHierarchy;
    }
}
