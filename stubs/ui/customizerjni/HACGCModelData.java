package ui.customizerjni;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's IP customizer state (the IP component with its user parameters and the
 * GUI description of its pages, groups and parameters). Kept in the host stand-in's handle table;
 * the customizerjni proxies answer from it. An IP model is built from a small XML description
 * (fromXml) or from the catalogue entry of an engine object's VLNV (HACGCIpCatalog) and the CONFIG.*
 * properties that Tcl create_ip/set_property filled (fromEngineObject). As the engine does, the IP
 * keeps its parameters as CONFIG.* properties: a model built for it writes them there, set_property
 * sets them through the model (setConfig, which refuses a bad value), and each customization starts
 * from them (sync). A hybrid IP's parameter ..._CONFIG (_SLRn) holds a sub-core's configuration, a Tcl
 * dictionary "NAME {value} ...": a value set on it is merged into it, and each entry is checked
 * against the sub-core's catalogue parameters (its VLNV is the parameter ..._CONFIG_VLNV).
 *
 * XML form:
 *   <ip name="comp" vlnv="vendor:lib:name:1.0" hybrid="false" navigator="false">
 *     <page name="Page_0" display="Basic">
 *       <group name="G" display="Options">     (collapsible="true", or checkParam="P" for a check box title)
 *         <param name="WIDTH" display="Width" type="long" value="8" min="1" max="64"
 *                tooltip="..." enablement="MODE == full" modelParam="false" widget="radio|bitstring|listbox|coedir|file|coefile"/>
 *         <param name="MODE" type="string" value="full" choices="full=Full,lite"/>   (type: bool|long|float|string)
 *         <text name="T0">Some text</text>  <image name="I0" file="a.png" width="100" height="50"/>
 *         <widget name="W0" display="custom" param="WIDTH"/>
 *         <table name="T" display="Lanes"> <param .../> ... </table>
 *         <gtwidget name="GT" gtType="GTH" quads="2" octals="0" plls="true" connections="0.0.TX:clk0:true" function="gt_proc"/>
 *       </group>
 *     </page>
 *   </ip>
 */
public final class HACGCModelData
{
    /** A user (or model) parameter of the IP component. */
    public static final class Param
    {
        public String name, displayName, description = "", type = "string";
        public String value = "", defaultValue = "", error = "", enablement = "", bdPropagate = "", fileExtension = "";
        /** The value last taken from the IP or a configuration (load), null where none was. */
        public String loaded;
        public final List<String[]> choices = new ArrayList<String[]>();
        public String min, max;
        public boolean enabled = true, visible = true, propagated, overridden, boardControlled, modelParam, canOverride = true;
        public long handle;
        public HACGCModelData model;
        public boolean isValid() { return error.isEmpty(); }
        /** Whether the user's value is to be written: off its default, or changed from the value loaded. */
        public boolean isUserModified() { return !value.equals(defaultValue) || loaded != null && !value.equals(loaded); }
    }

    /** A GUI element: the view, a page, a group, a parameter, a text, an image, a widget. */
    public static final class Elem
    {
        public HACGC_GuiElemType type;
        public String name, displayName, tooltip = "", image = "", text = "", param = "", hierParam = "";
        public int width, height;
        public boolean visible = true, enabled = true, locked, tooltipUpdated = true, labelDisplayed = true;
        public Elem parent;
        public final List<Elem> children = new ArrayList<Elem>();
        public final Map<String, String> attrs = new LinkedHashMap<String, String>();
        public HACGCModelData model;
        public long handle;
    }

    public final String m_componentName;
    public String m_vlnv = "", m_instPath = "", m_xciBom = "", m_viewSwitchProc = "";
    public final Map<String, Param> m_params = new LinkedHashMap<String, Param>();
    public final Elem m_view;
    public Elem m_leftView;
    /** Problems of the IP's description found while building the model. */
    public final List<String> m_initErrors = new ArrayList<String>();
    public final List<Object> m_jmodels = new CopyOnWriteArrayList<Object>();
    public boolean m_guiUpdate, m_ipSymbolUpdate = true, m_hideDisabledPins, m_navigator, m_ipSymbolVisible = true;
    /** The XML description the model was built from, "" for one built from an engine object. */
    String m_source = "";
    public HACGCGuiData.HACGCIpViewType m_viewType = HACGCGuiData.HACGCIpViewType.HACGC_IP_VIEW_DEFAULT;
    public Param m_changedPropParam;
    /** Handle of the hybrid IP's design-rule model (this model's own handle), 0 where the IP has none. */
    public long m_drcModel;
    private final long m_handle;

    public HACGCModelData(String componentName)
    {
        m_componentName = componentName == null ? "" : componentName;
        m_view = elem(HACGC_GuiElemType.HACGC_GUI_VIEW, m_componentName, m_componentName, null);
        // the left view hosts the IP symbol (and pages a description puts there)
        m_leftView = elem(HACGC_GuiElemType.HACGC_GUI_VIEW, "leftView", "", null);
        m_handle = HostEngine.put(this);
    }

    /** The handle of this model in the host stand-in's table (what HACGCCustomizer wraps). */
    public long handle() { return m_handle; }

    public HACGCCustomizer customizer() { return new HACGCCustomizer(m_handle, false); }

    public Elem elem(HACGC_GuiElemType type, String name, String display, Elem parent)
    {
        Elem e = new Elem();
        e.type = type;
        e.name = name;
        e.displayName = display == null || display.isEmpty() ? name : display;
        e.parent = parent;
        e.model = this;
        if (parent != null) parent.children.add(e);
        e.handle = HostEngine.put(e);
        return e;
    }

    /** Adds a user parameter, with a GUI element for it under the given page/group element. */
    public Param addParam(Elem under, String name, String type, String value)
    {
        Param p = new Param();
        p.name = name;
        p.displayName = name;
        p.type = type == null ? "string" : type;
        p.value = value == null ? "" : value;
        p.defaultValue = p.value;
        p.model = this;
        p.handle = HostEngine.put(p);
        m_params.put(name, p);
        if (under != null) elem(HACGC_GuiElemType.HACGC_GUI_PARAM, name, name, under);
        return p;
    }

    public Param param(String name)
    {
        if (name == null) return null;
        Param p = m_params.get(name);
        if (p == null) for (Param q : m_params.values()) if (q.name.equalsIgnoreCase(name)) return q;
        return p;
    }

    public String value(String name) { Param p = param(name); return p == null ? "" : p.value; }

    /**
     * Sets a value (merged into a configuration parameter's dictionary), checks it against the
     * parameter's type, range and choices, re-evaluates enablement (unknown names are ignored).
     */
    public void setValue(String name, String value)
    {
        Param p = param(name);
        if (p == null) return;
        String v = value == null ? "" : value;
        p.value = isConfigParam(p.name) ? merge(p.value, actualFrequencies(p.name, v)) : v;
        validate(p);
        actualFrequency(p);
        evaluateEnablement();
    }

    /** A clock's actual frequency (X_ACT_FREQMHZ), which the engine computes from a valid requested one (X_FREQMHZ): here the requested value itself. */
    private void actualFrequency(Param p)
    {
        Param requested = param(p.name.replace("_ACT_FREQMHZ", "_FREQMHZ")), actual = actualOf(requested);
        if (actual != null && requested.isValid()) actual.value = requested.value;
    }

    /** The actual frequency parameter of a requested one, null where there is none. */
    private Param actualOf(Param requested)
    {
        Param actual = requested == null ? null : param(requested.name.replace("_FREQMHZ", "_ACT_FREQMHZ"));
        return actual == requested ? null : actual;
    }

    /** A configuration's dictionary with the actual frequency of each valid requested one in it, computed as the sub-core computes its own. */
    private String actualFrequencies(String name, String value)
    {
        HACGCModelData sub = HACGCIpCatalog.model(value(name + "_VLNV"));
        List<String> w = words(value);
        StringBuilder b = new StringBuilder(value);
        for (int i = 0; sub != null && w.size() % 2 == 0 && i + 1 < w.size(); i += 2)
        {
            Param requested = sub.param(w.get(i)), actual = sub.actualOf(requested);
            if (actual != null && sub.check(requested, w.get(i + 1)).isEmpty()) b.append(' ').append(actual.name).append(" {").append(w.get(i + 1)).append('}');
        }
        return b.toString();
    }

    /**
     * Takes a value the IP or a configuration kept (a value, not a default); a name the model lacks
     * becomes a parameter with no default (on the page of a model built from an engine object).
     */
    public void load(String name, String value)
    {
        String v = value == null ? "" : value;
        Param p = param(name);
        if (p == null) p = addParam(find("Page_0", HACGC_GuiElemType.HACGC_GUI_PAGE), name, typeOf(v), "");
        p.value = p.loaded = v;
        validate(p);
        actualFrequency(p);
    }

    /** The type a value of a parameter without a definition suggests. */
    private static String typeOf(String v)
    {
        return v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false") ? "bool" : v.matches("-?\\d+") ? "long" : "string";
    }

    public void validate(Param p)
    {
        p.error = check(p, p.value);
    }

    /** Why the value doesn't suit the parameter, as the engine says it; "" where it does. */
    public String check(Param p, String value)
    {
        String bad = "Value '" + value + "' of parameter '" + p.name + "' ";
        if (p.type.equals("long") || p.type.equals("float"))
        {
            try
            {
                double v = Double.parseDouble(value.trim());
                if (p.type.equals("long") && v != Math.rint(v)) return bad + "is not an integer";
                if (p.min != null && v < Double.parseDouble(p.min) || p.max != null && v > Double.parseDouble(p.max))
                    return bad + "is out of the range [" + p.min + "," + p.max + "]";
            }
            catch (NumberFormatException ex) { return bad + "is not a number"; }
        }
        else if (p.type.equals("bool") && !value.matches("(?i)true|false|1|0"))
            return bad + "is not true or false";
        if (!p.choices.isEmpty())
        {
            boolean ok = false;
            for (String[] c : p.choices) ok |= c[0].equals(value);
            if (!ok) return bad + "is not one of the allowed values";
        }
        HACGCModelData sub = isConfigParam(p.name) ? HACGCIpCatalog.model(value(p.name + "_VLNV")) : null;
        List<String> w = words(value);
        for (int i = 0; sub != null && i + 1 < w.size(); i += 2)
        {
            Param q = sub.param(w.get(i));
            String e = q == null ? "" : sub.check(q, w.get(i + 1));
            if (!e.isEmpty()) return e + " (in " + p.name + ")";
        }
        return "";
    }

    /** Whether the parameter holds a sub-core's configuration: a hybrid IP's ..._CONFIG (_SLRn). */
    boolean isConfigParam(String name)
    {
        return m_drcModel != 0 && name.matches(".+_CONFIG(_SLR\\d+)?");
    }

    /** The dictionary entries of the new value over those of the old one ("NAME {value} ..."); a value that is no dictionary replaces the old one. */
    static String merge(String old, String value)
    {
        List<String> o = words(old), n = words(value);
        if (n.size() % 2 != 0 || o.size() % 2 != 0) return value;
        Map<String, String> d = new LinkedHashMap<String, String>();
        for (List<String> w : java.util.Arrays.asList(o, n)) for (int i = 0; i + 1 < w.size(); i += 2) d.put(w.get(i), w.get(i + 1));
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : d.entrySet()) b.append(b.length() > 0 ? " " : "").append(e.getKey()).append(" {").append(e.getValue()).append('}');
        return b.toString();
    }

    /** The words of a Tcl list; braces group a word. */
    static List<String> words(String s)
    {
        List<String> out = new ArrayList<String>();
        int i = 0, n = s == null ? 0 : s.length();
        while (i < n)
        {
            if (Character.isWhitespace(s.charAt(i))) { i++; continue; }
            StringBuilder b = new StringBuilder();
            if (s.charAt(i) == '{')
            {
                int d = 1;
                for (i++; i < n && d > 0; i++) { char x = s.charAt(i); d += x == '{' ? 1 : x == '}' ? -1 : 0; if (d > 0) b.append(x); }
            }
            else while (i < n && !Character.isWhitespace(s.charAt(i))) b.append(s.charAt(i++));
            out.add(b.toString());
        }
        return out;
    }

    /** Enablement expressions "NAME == value", "NAME != value" (joined by &&) on the other parameters. */
    public void evaluateEnablement()
    {
        for (Param p : m_params.values())
        {
            if (p.enablement.isEmpty()) continue;
            boolean en = true;
            for (String term : p.enablement.split("&&"))
            {
                String t = term.trim();
                boolean neq = t.contains("!=");
                String[] lr = t.split(neq ? "!=" : "==", 2);
                if (lr.length < 2) continue;
                boolean eq = value(lr[0].trim()).equalsIgnoreCase(lr[1].trim().replace("\"", ""));
                en &= neq ? !eq : eq;
            }
            p.enabled = en;
        }
        for (Elem e : all(m_view)) if (e.type == HACGC_GuiElemType.HACGC_GUI_PARAM) { Param p = param(e.name); if (p != null) e.enabled = p.enabled; }
    }

    public List<Elem> all(Elem root)
    {
        List<Elem> out = new ArrayList<Elem>();
        if (root == null) return out;
        out.add(root);
        for (Elem c : root.children) out.addAll(all(c));
        return out;
    }

    public Elem find(String name, HACGC_GuiElemType type)
    {
        for (Elem e : all(m_view)) if (e.name.equals(name) && (type == null || e.type == type)) return e;
        for (Elem e : all(m_leftView)) if (e.name.equals(name) && (type == null || e.type == type)) return e;
        return null;
    }

    // ---- builders ----

    /** Builds an IP model from an XML description (see the class comment). */
    public static HACGCModelData fromXml(File file) throws Exception
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Element root = dbf.newDocumentBuilder().parse(file).getDocumentElement();
        HACGCModelData m = new HACGCModelData(root.getAttribute("name"));
        m.m_vlnv = root.getAttribute("vlnv");
        m.m_instPath = file.getParentFile() == null ? "" : file.getParentFile().getAbsolutePath();
        m.m_navigator = "true".equals(root.getAttribute("navigator"));
        if ("true".equals(root.getAttribute("hybrid"))) m.m_drcModel = m.m_handle;
        attrs(root, m.m_view);
        m.read(root, m.m_view);
        for (Param p : m.m_params.values())
        {
            m.validate(p);
            for (String term : p.enablement.isEmpty() ? new String[0] : p.enablement.split("&&"))
            {
                String other = term.split("!=|==", 2)[0].trim();
                if (m.param(other) == null) m.m_initErrors.add("The enablement of '" + p.name + "' names no parameter '" + other + "'");
            }
        }
        m.evaluateEnablement();
        return m;
    }

    /** A model with the pages and parameters of a catalogue entry (HACGCIpCatalog). */
    static HACGCModelData fromEntry(String name, Element entry)
    {
        HACGCModelData m = new HACGCModelData(name);
        m.read(entry, m.m_view);
        for (Param p : m.m_params.values()) m.validate(p);
        m.evaluateEnablement();
        return m;
    }

    private void read(Element x, Elem parent)
    {
        NodeList nl = x.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++)
        {
            Node n = nl.item(i);
            if (!(n instanceof Element)) continue;
            Element c = (Element) n;
            String tag = c.getTagName(), name = c.getAttribute("name"), disp = c.getAttribute("display");
            if (tag.equals("page")) read(c, attrs(c, elem(HACGC_GuiElemType.HACGC_GUI_PAGE, name, disp, parent)));
            else if (tag.equals("group")) read(c, attrs(c, elem(HACGC_GuiElemType.HACGC_GUI_GROUP, name, disp, parent)));
            else if (tag.equals("table")) read(c, attrs(c, elem(HACGC_GuiElemType.HACGC_GUI_TABLE, name, disp, parent)));
            else if (tag.equals("param") || tag.equals("modelparam"))
            {
                Param p = addParam(tag.equals("param") ? parent : null, name, c.getAttribute("type").isEmpty() ? "string" : c.getAttribute("type"), c.getAttribute("value"));
                p.modelParam = tag.equals("modelparam") || "true".equals(c.getAttribute("modelParam"));
                if (!disp.isEmpty()) p.displayName = disp;
                if (c.hasAttribute("default")) p.defaultValue = c.getAttribute("default");
                if (c.hasAttribute("min")) p.min = c.getAttribute("min");
                if (c.hasAttribute("max")) p.max = c.getAttribute("max");
                p.description = c.getAttribute("tooltip");
                p.enablement = c.getAttribute("enablement");
                p.propagated = "true".equals(c.getAttribute("propagated"));
                p.bdPropagate = c.getAttribute("bdPropagate");
                p.fileExtension = c.getAttribute("fileExtension");
                if (!c.getAttribute("choices").isEmpty())
                    for (String ch : c.getAttribute("choices").split(","))
                    {
                        String[] vd = ch.split("=", 2);
                        p.choices.add(new String[] { vd[0].trim(), vd.length > 1 ? vd[1].trim() : vd[0].trim() });
                    }
                Elem e = find(name, HACGC_GuiElemType.HACGC_GUI_PARAM);
                if (e != null) { e.displayName = p.displayName; e.tooltip = p.description; attrs(c, e); }
            }
            else if (tag.equals("text")) { Elem e = attrs(c, elem(HACGC_GuiElemType.HACGC_GUI_TEXT, name, disp, parent)); e.text = c.getTextContent().trim(); }
            else if (tag.equals("image"))
            {
                Elem e = attrs(c, elem(HACGC_GuiElemType.HACGC_GUI_IMAGE, name, disp, parent));
                e.image = c.getAttribute("file");
                e.width = c.hasAttribute("width") ? Integer.parseInt(c.getAttribute("width")) : 100;
                e.height = c.hasAttribute("height") ? Integer.parseInt(c.getAttribute("height")) : 100;
            }
            else if (tag.equals("gtwidget"))
            {
                attrs(c, elem(HACGC_GuiElemType.HACGC_GUI_GTWIDGET, name, disp, parent));
            }
            else if (tag.equals("widget"))
            {
                Elem e = attrs(c, elem(HACGC_GuiElemType.HACGC_GUI_CUSTOMWIDGET, name, disp, parent));
                e.param = c.getAttribute("param");
                e.hierParam = c.getAttribute("hierParam");
            }
        }
    }

    /** Keeps the element's XML attributes (color="r,g,b", visible, enabled, locked, tabPlacement ...). */
    private static Elem attrs(Element c, Elem e)
    {
        for (int a = 0; a < c.getAttributes().getLength(); a++)
            e.attrs.put(c.getAttributes().item(a).getNodeName(), c.getAttributes().item(a).getNodeValue());
        if (c.hasAttribute("visible")) e.visible = Boolean.parseBoolean(c.getAttribute("visible"));
        if (c.hasAttribute("enabled")) e.enabled = Boolean.parseBoolean(c.getAttribute("enabled"));
        if (c.hasAttribute("locked")) e.locked = Boolean.parseBoolean(c.getAttribute("locked"));
        if (c.hasAttribute("tooltip")) e.tooltip = c.getAttribute("tooltip");
        return e;
    }

    /**
     * Builds an IP model from an engine object (e.g. one made by Tcl create_ip): the parameters of
     * its VLNV's catalogue entry, else each CONFIG.X property as a parameter X on one page "Page_0".
     */
    public static HACGCModelData fromEngineObject(HostEngine.Obj ip)
    {
        String vlnv = ip.str("VLNV");
        Element entry = HACGCIpCatalog.entry(vlnv);
        HACGCModelData m = entry != null ? fromEntry(ip.name, entry) : new HACGCModelData(ip.name);
        m.m_vlnv = vlnv;
        // a PS sub-core (created by its VLNV) has the design-rule model its wizard pages read
        if (m.m_vlnv.matches(".*:(psxl|ps11|pmcps|pspmc)\\w*:.*")) m.m_drcModel = m.m_handle;
        if (entry != null) return m;
        Elem page = m.elem(HACGC_GuiElemType.HACGC_GUI_PAGE, "Page_0", "Page 0", m.m_view);
        for (Map.Entry<String, Object> e : ip.props.entrySet())
        {
            if (!e.getKey().startsWith("CONFIG.")) continue;
            String v = String.valueOf(e.getValue());
            m.addParam(page, e.getKey().substring("CONFIG.".length()), typeOf(v), v);
        }
        return m;
    }

    private static final Map<HostEngine.Obj, HACGCModelData> ms_ofObj = new java.util.WeakHashMap<HostEngine.Obj, HACGCModelData>();

    /**
     * The model of an IP: from the XML description its CUSTOMIZER_XML property names, else from the
     * engine object; built once (again when the description changes), with the IP's CONFIG.* values.
     */
    public static HACGCModelData of(HostEngine.Obj ip)
    {
        synchronized (HostEngine.class)
        {
            String xml = ip.str("CUSTOMIZER_XML");
            HACGCModelData d = ms_ofObj.get(ip);
            if (d != null && d.m_source.equals(xml)) return d;
            try
            {
                d = xml.isEmpty() || !new File(xml).isFile() ? fromEngineObject(ip) : fromXml(new File(xml));
            }
            catch (Exception ex)
            {
                throw new IllegalStateException("Cannot read the customizer description " + xml + ": " + ex.getMessage(), ex);
            }
            d.m_source = xml;
            ms_ofObj.put(ip, d);
            d.sync(ip);
            return d;
        }
    }

    /** Takes the values the IP keeps, and gives the IP each parameter it lacks (a customization starts from the IP). */
    public void sync(HostEngine.Obj ip)
    {
        synchronized (HostEngine.class)
        {
            for (Map.Entry<String, Object> e : ip.props.entrySet())
                if (e.getKey().startsWith("CONFIG.")) load(e.getKey().substring("CONFIG.".length()), String.valueOf(e.getValue()));
            for (Param p : m_params.values()) if (!p.modelParam) ip.props.putIfAbsent("CONFIG." + p.name, p.value);
        }
        evaluateEnablement();
    }

    /**
     * Tcl set_property CONFIG.name on an IP: the value is checked against the parameter and refused
     * with the engine's message, else set in the model (a configuration merged) and kept by the IP.
     */
    public static void setConfig(HostEngine.Obj ip, String name, String value)
    {
        HACGCModelData m = of(ip);
        Param p = m.param(name);
        String error = p == null ? "" : m.check(p, m.isConfigParam(p.name) ? merge(p.value, value) : value);
        if (!error.isEmpty()) throw new IllegalArgumentException("ERROR: Could not set CONFIG." + name + " of IP '" + ip.name + "': " + error);
        if (p == null) m.load(name, value);
        else m.setValue(name, value);
        ip.props.put("CONFIG." + (p == null ? name : p.name), m.value(name));
        Param actual = m.actualOf(m.param(name)); // and the actual frequency computed from a requested one
        if (actual != null) ip.props.put("CONFIG." + actual.name, actual.value);
    }

    static HACGCModelData get(long h) { return HostEngine.get(h, HACGCModelData.class); }
    static Elem elemOf(long h) { return HostEngine.get(h, Elem.class); }
    static Param paramOf(long h) { return HostEngine.get(h, Param.class); }
}
