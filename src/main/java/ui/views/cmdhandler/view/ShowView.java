package ui.views.cmdhandler.view;

import java.util.Set;
import java.util.function.Supplier;

import ui.utils.HSystem;
import ui.views.BaseTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.View;
import ui.views.cmdhandler.BaseCommandHandler;

/**
 * Handler of the Window menu's command of a view of a project: shows the view in its tab, made
 * by the factory the first time.
 */
public class ShowView extends BaseCommandHandler {

    /** The views of the design flow's runs, configurations and linter, which the lab tools alone have none of. */
    private static final Set<View> FLOW_VIEWS = Set.of(PAViews.LOG, PAViews.DESIGN_RUNS, PAViews.REPORTS,
        PAViews.PARTITION_CONFIGURATIONS, PAViews.LINTER);

    private final View m_view;
    private final Supplier<? extends HInternalFrame> m_factory;

    public ShowView(BaseTab tab, View view, Supplier<? extends HInternalFrame> factory) {
        super(tab);
        m_view = view;
        m_factory = factory;
    }

    @Override
    public String getHandlerName() {
        return "Show" + m_view.getName();
    }

    @Override
    protected boolean canRun() {
        return m_project != null;
    }

    @Override
    public boolean canShow() {
        return !HSystem.isLabtoolsStandaloneMode() || !FLOW_VIEWS.contains(m_view);
    }

    @Override
    protected void run() {
        if (m_baseTab.getInternalFrame(m_view) == null) {
            m_baseTab.addInternalFrame(m_factory.get(), true);
        }
        m_baseTab.getDockingHolder().showView(m_view, true);
    }
}
