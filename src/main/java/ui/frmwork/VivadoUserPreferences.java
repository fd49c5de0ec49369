/*
 * Extends the shared preferences with two recent lists, of projects and of checkpoints, and a map
 * of each metric's colour and visibility, by filling in the base class's exclusive hooks. The
 * lists go through the named-list hooks and the general-preferences XML under their property
 * names. The metrics are written as a Metrics element of Metric children and read back by
 * loadOneNode. A static flag, shared by every instance, silences change events while the NoC layer
 * definitions load.
 */
package ui.frmwork;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The preferences of the main program: on top of the shared ones it keeps the recent projects and
 * checkpoints, and the display properties of metrics.
 */
public class VivadoUserPreferences extends UserPreferences
{
    /**
     * Each name is both the key getExclusivePreferenceAsList switches on and the node name passed
     * to storeRecent and matched in loadExclusiveGeneralProperties, so renaming one stops saved
     * lists from loading.
     */
    public static final String RECENT_PROJECTS_LIST_PROPERTY = "RECENT_PROJECTS_LIST";
    public static final String RECENT_CHECKPOINTS_LIST_PROPERTY = "RECENT_CHECKPOINTS_LIST";
    private static final String METRICS_NODE = "Metrics";

    /** True while the NoC layer definitions load; colour changes are then not announced. */
    private static boolean ms_nocLayerLoading;

    /**
     * Created empty by initExclusiveParams, not here; getExclusivePreferenceAsList hands out these
     * very lists, so a caller's edits change the stored preferences.
     */
    private List<String> m_recentProjects;
    private List<String> m_recentCheckpoints;
    private Map<String, MetricDisplayProps> m_metricDisplayProps;

    public VivadoUserPreferences()
    {
        this(DEFAULT_THEME);
    }

    public VivadoUserPreferences(int theme)
    {
        super(theme);
    }

    public static void setNocLayerLoading(boolean loading)
    {
        ms_nocLayerLoading = loading;
    }

    public static boolean isNocLayerLoading()
    {
        return ms_nocLayerLoading;
    }

    /**
     * Events raised through this method, metric changes included, are dropped by every instance
     * while the static flag is set.
     */
    @Override
    protected void firePreferenceChanged(String name)
    {
        if (!ms_nocLayerLoading) super.firePreferenceChanged(name);
    }

    @Override
    protected void initExclusiveParams()
    {
        m_recentProjects = new ArrayList<>();
        m_recentCheckpoints = new ArrayList<>();
        m_metricDisplayProps = new HashMap<>();
    }

    @Override
    protected void initExlusiveDefaultTheme()
    {
        // No colours of its own
    }

    @Override
    protected void initExclusiveLightTheme()
    {
        // No colours of its own
    }

    @Override
    protected void assignThemeExclusively(UserPreferences otherObj)
    {
        // Only metric props count as theme here. Clearing first drops metrics the other object
        // lacks, and each entry is rebuilt as a new MetricDisplayProps, through setMetricProps so
        // no event fires.
        if (otherObj instanceof VivadoUserPreferences other)
        {
            m_metricDisplayProps.clear();
            for (MetricDisplayProps p : other.m_metricDisplayProps.values())
            {
                setMetricProps(new MetricDisplayProps(p.getMetricName(), p.getColor(), p.isVisible()));
            }
        }
    }

    @Override
    protected void copyThemeExclusively(UserPreferences objCopy)
    {
        if (objCopy instanceof VivadoUserPreferences copy)
        {
            // The copy's list goes first, where setExclusivePreferenceFromList puts its own list,
            // so the copy's recent lists are filled from this object's.
            setRecentFromList(copy.m_recentProjects, m_recentProjects);
            setRecentFromList(copy.m_recentCheckpoints, m_recentCheckpoints);
        }
    }

    @Override
    protected List<String> getExclusivePreferenceAsList(String prefName, String defValue)
    {
        switch (prefName)
        {
            case RECENT_PROJECTS_LIST_PROPERTY: return m_recentProjects;
            case RECENT_CHECKPOINTS_LIST_PROPERTY: return m_recentCheckpoints;
            // Null tells setExclusivePreferenceFromList and loadExclusiveGeneralProperties that
            // the name is not one of the two lists, so they return false.
            default: return null;
        }
    }

    @Override
    protected boolean setExclusivePreferenceFromList(String prefName, List<String> prefValues)
    {
        List<String> list = getExclusivePreferenceAsList(prefName, null);
        if (list == null) return false;
        setRecentFromList(list, prefValues);
        return true;
    }

    @Override
    protected boolean loadExclusiveGeneralProperties(Node typeNode)
    {
        // A null node, or one named neither list property, returns false.
        List<String> list = typeNode == null ? null : getExclusivePreferenceAsList(typeNode.getNodeName(), null);
        if (list == null) return false;
        loadRecent(typeNode, list);
        return true;
    }

    @Override
    protected ObjectDisplayProperties loadExclusiveObjectDisplay(String typeNodeName, String typeChildNodeName)
    {
        return null;
    }

    @Override
    protected void loadFromExclusiveProperties(int propertiesVersion, Properties properties)
    {
        // Nothing of its own in the properties
    }

    @Override
    protected boolean loadOneNode(Node typeNode)
    {
        if (!METRICS_NODE.equals(typeNode.getNodeName())) return false;
        for (Node n = typeNode.getFirstChild(); n != null; n = n.getNextSibling())
        {
            // Only element children become metrics; whitespace text and comment nodes are skipped.
            // A later Metric with the same name replaces an earlier one. A visible value other
            // than "true" in any case reads as false, and an rgb value Color.decode can't parse
            // throws NumberFormatException.
            if (n instanceof Element e)
            {
                setMetricProps(new MetricDisplayProps(e.getAttribute("name"), Color.decode(e.getAttribute("rgb")),
                        Boolean.parseBoolean(e.getAttribute("visible"))));
            }
        }
        return true;
    }

    @Override
    protected void storeExclusiveGeneralPreferences(Document document, Element generalPreferences)
    {
        storeRecent(document, generalPreferences, RECENT_PROJECTS_LIST_PROPERTY, m_recentProjects);
        storeRecent(document, generalPreferences, RECENT_CHECKPOINTS_LIST_PROPERTY, m_recentCheckpoints);
    }

    @Override
    protected void storeExclusiveInfo(BufferedWriter javaFile, Document document, Element rootElement)
            throws IOException
    {
        Element metrics = document.createElement(METRICS_NODE);
        for (MetricDisplayProps p : m_metricDisplayProps.values())
        {
            Element m = document.createElement("Metric");
            m.setAttribute("name", p.getMetricName());
            // The mask keeps the low 24 bits and drops alpha: Color(255, 128, 0) has getRGB()
            // 0xFFFF8000, written as #FF8000, which Color.decode in loadOneNode reads back as the
            // same opaque colour.
            m.setAttribute("rgb", String.format("#%06X", p.getColor().getRGB() & 0xFFFFFF));
            m.setAttribute("visible", Boolean.toString(p.isVisible()));
            metrics.appendChild(m);
        }
        rootElement.appendChild(metrics);
    }

    @Override
    protected void storeExclusiveToINI(BufferedWriter prefFile, BufferedWriter javaFile) throws IOException
    {
        // Nothing of its own in the ini file
    }

    @Override
    public MetricDisplayProps getMetricDisplayProps(String metricName)
    {
        return m_metricDisplayProps.get(metricName);
    }

    @Override
    public void setMetricDisplayProps(MetricDisplayProps metricDisplayProps)
    {
        setMetricProps(metricDisplayProps);
        // Listeners receive the metric name as the preference name; loading and theme assignment
        // call setMetricProps alone and raise no event.
        firePreferenceChanged(metricDisplayProps.getMetricName());
    }

    private void setMetricProps(MetricDisplayProps p)
    {
        m_metricDisplayProps.put(p.getMetricName(), p);
    }
}
