package ui.data.coregen.xpegua.ipwidgets.processing_system8;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import ui.customizerjni.HACGCJModel;
import ui.utils.swing.panel.HPanel;

/** Makes, once per IP model and name while its builder is in use, the tree table panels of the processing-system pages. */
public class PSSTreeTablePanelBuilder
{
    /** Held weakly, as a builder and its panels hold the model that keys it. */
    private static final Map<HACGCJModel, WeakReference<PSSTreeTablePanelBuilder>> ms_builders = new WeakHashMap<HACGCJModel, WeakReference<PSSTreeTablePanelBuilder>>();
    private final HACGCJModel m_model;
    private final Map<String, HPanel> m_panels = new HashMap<String, HPanel>();

    private PSSTreeTablePanelBuilder(HACGCJModel model)
    {
        m_model = model;
    }

    public static synchronized PSSTreeTablePanelBuilder getTreeBuilder(HACGCJModel model)
    {
        PSSTreeTablePanelBuilder builder = ms_builders.containsKey(model) ? ms_builders.get(model).get() : null;
        if (builder == null)
            ms_builders.put(model, new WeakReference<PSSTreeTablePanelBuilder>(builder = new PSSTreeTablePanelBuilder(model)));
        return builder;
    }

    /** The panel of a page; "Isolation Configuration" is the subsystem table. */
    public HPanel getTreeTablePanel(String name)
    {
        return m_panels.computeIfAbsent(name, n -> "Isolation Configuration".equals(n) ? new PSSXMPUTreeTablePanel(m_model) : new HPanel());
    }
}
