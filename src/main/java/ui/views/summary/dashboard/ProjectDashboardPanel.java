package ui.views.summary.dashboard;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import ui.utils.swing.toolbar.HToolBar;
import ui.views.summary.BaseGadgetPane;
import ui.views.summary.GadgetFactory;
import ui.views.summary.GadgetView;
import ui.views.summary.ProjectDashboardView;

/**
 * The Dashboard tab of the project summary: the result gadgets (timing, utilization, power, DRC, reports)
 * of the view's project side by side, with a toolbar to build them anew.
 */
public class ProjectDashboardPanel extends JPanel
{
    private static final GadgetView[] ms_views = { GadgetView.TIMING, GadgetView.UTILIZATION, GadgetView.POWER, GadgetView.DRC, GadgetView.REPORTS };

    private final HToolBar m_toolBar = new HToolBar("Dashboard");
    private final JPanel m_gadgetPanel = new JPanel(new GridLayout(0, 2, 3, 3));
    private final List<BaseGadgetPane> m_gadgets = new ArrayList<BaseGadgetPane>();
    private ProjectDashboardView m_view;

    public ProjectDashboardPanel(ProjectDashboardView view)
    {
        super(new BorderLayout());
        m_view = view;
        m_gadgetPanel.setOpaque(false);
        add(m_gadgetPanel, BorderLayout.CENTER);
        JButton refresh = new JButton("Refresh");
        refresh.addActionListener(e -> rebuild());
        m_toolBar.add(refresh);
        rebuild();
    }

    public HToolBar getToolBar()
    {
        return m_toolBar;
    }

    /** Shows the gadgets of the view's project; called once the view has its base tab. */
    public void setView(ProjectDashboardView view)
    {
        m_view = view;
        rebuild();
    }

    private void rebuild()
    {
        cleanup();
        if (m_view == null || m_view.getProject() == null) return;
        for (GadgetView v : ms_views)
        {
            BaseGadgetPane gadget = GadgetFactory.createView(v, m_view.getProject(), m_view);
            m_gadgets.add(gadget);
            m_gadgetPanel.add(gadget);
        }
        revalidate();
        repaint();
    }

    public void cleanup()
    {
        for (BaseGadgetPane gadget : m_gadgets) gadget.cleanup();
        m_gadgets.clear();
        m_gadgetPanel.removeAll();
    }
}
