package ui.data.coregen.xpegua.ipwidgets.processing_system8;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import ui.customizerjni.HACGCJModel;
import ui.utils.swing.panel.HPanel;

/** Makes, once per IP model and name, the tree table panels of the processing-system pages. */
public class PSSTreeTablePanelBuilder
{
    private static final Map<HACGCJModel, PSSTreeTablePanelBuilder> ms_builders = new WeakHashMap<HACGCJModel, PSSTreeTablePanelBuilder>();
    private final HACGCJModel m_model;
    private final Map<String, HPanel> m_panels = new HashMap<String, HPanel>();

    private PSSTreeTablePanelBuilder(HACGCJModel model)
    {
        m_model = model;
    }

    public static synchronized PSSTreeTablePanelBuilder getTreeBuilder(HACGCJModel model)
    {
        return ms_builders.computeIfAbsent(model, PSSTreeTablePanelBuilder::new);
    }

    /** The panel of a page; "Isolation Configuration" is the subsystem table. */
    public HPanel getTreeTablePanel(String name)
    {
        return m_panels.computeIfAbsent(name, n -> "Isolation Configuration".equals(n) ? new PSSXMPUTreeTablePanel(m_model) : new HPanel());
    }
}
