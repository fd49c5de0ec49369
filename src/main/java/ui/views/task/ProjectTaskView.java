package ui.views.task;

import java.util.ArrayList;
import java.util.List;

import ui.views.ProjectTab;

/**
 * The project tabs that a task of the flow shows in the main tab (the project manager's project,
 * the opened designs of synthesis or implementation, the block designs...).
 */
public class ProjectTaskView {
    protected final PlanAheadTab m_planAheadTab;
    protected final DesignTask m_task;
    private final List<ProjectTab> m_projectTabs = new ArrayList<>();
    private ProjectTab m_activeProjectTab;

    public ProjectTaskView(PlanAheadTab planAheadTab, DesignTask task) {
        m_planAheadTab = planAheadTab;
        m_task = task;
    }

    public DesignTask getTask() {
        return m_task;
    }

    public List<ProjectTab> getProjectTabs() {
        return new ArrayList<>(m_projectTabs);
    }

    /** @return the tab of the task last selected, or null */
    public ProjectTab getActiveProjectTab() {
        return m_activeProjectTab;
    }

    void setActiveProjectTab(ProjectTab tab) {
        if (tab == null || m_projectTabs.contains(tab)) {
            m_activeProjectTab = tab;
        }
    }

    void addProjectTab(ProjectTab tab) {
        if (!m_projectTabs.contains(tab)) {
            m_projectTabs.add(tab);
        }
        m_activeProjectTab = tab;
    }

    boolean removeProjectTab(ProjectTab tab) {
        boolean removed = m_projectTabs.remove(tab);
        if (m_activeProjectTab == tab) {
            m_activeProjectTab = m_projectTabs.isEmpty() ? null : m_projectTabs.get(m_projectTabs.size() - 1);
        }
        return removed;
    }
}
