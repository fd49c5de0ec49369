/*
 * Holds one set of user preferences in memory and mirrors the shared set to two files: named
 * string values go to ui-prefs.ini, and colours, floorplan layer colours, fill settings and the
 * font go to ui-prefs.xml. Colour reads fall back to each type's default for the base theme, so
 * only values the user set are kept and saved. Setters end in firePreferenceChanged, which, unless
 * a load runs, rewrites both files for the shared instance and then notifies listeners. Subclasses
 * add their own values through the abstract hooks called from construction, theme init, load and
 * store. Theme objects hold separate instances made by newInstance and copyTheme.
 */
package ui.frmwork;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.jidesoft.editor.SyntaxStyleSchema;

import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HEventMgr;
import ui.utils.HSystem;
import ui.views.workspace.texteditor.StyleUtils;

/**
 * The user's preferences: named values (strings and booleans), the colours of the current theme,
 * object display properties, the editor font and syntax styles, and recent lists. The shared
 * instance is read at start from the preferences folder in the user's home (ui-prefs.xml for the
 * theme and lists, ui-prefs.ini for the named values) and written back on every change.
 * <p>
 * Base themes: 0 is the classic default (dark device canvas), 1 the classic light theme, 2 the
 * dark theme of the new look and feel.
 * <p>
 * Listeners get HEvent 245 with the preference name when one value changes, and 246 when a whole
 * theme is assigned.
 */
public abstract class UserPreferences
{
    /**
     * Base theme numbers used by m_baseTheme, the baseTheme XML attribute and the keys of
     * m_colors; code compares them with ==, so any other number takes the light defaults in
     * getDefaultColor.
     */
    public static final int DEFAULT_THEME = 0;
    public static final int LIGHT_THEME = 1;
    public static final int DARK_THEME = 2;

    /** Event type: one preference changed, the event's object is its name. */
    public static final int PREFERENCE_CHANGED_EVENT = 245;
    /** Event type: a theme was assigned, all colours may have changed. */
    public static final int THEME_ASSIGNED_EVENT = 246;

    /** The user defined scale factors offered by the display settings, in percent. */
    public static final List<String> SCALE_FACTORS = Collections.unmodifiableList(Arrays.asList(
            "100", "125", "150", "175", "200", "225", "250", "300", "350", "400"));

    /**
     * Written as the VERSION line of the ini file and as the version attribute of the XML root;
     * loadFromProperties skips VERSION, so it never becomes a named value.
     */
    protected static final int PREFS_VERSION = 1;

    /**
     * File names inside getPreferencesDir(); store rewrites both whole on every call.
     */
    private static final String XML_FILE = "ui-prefs.xml";
    private static final String INI_FILE = "ui-prefs.ini";
    /**
     * Element names of the XML that buildDocument writes and loadFromXml matches by exact name; a
     * root child whose name matches none of the section names goes to loadOneNode instead.
     */
    private static final String ROOT_NODE = "UserPreferences";
    private static final String GENERAL_NODE = "General";
    private static final String COLORS_NODE = "Colors";
    private static final String XGD_COLORS_NODE = "XgdColors";
    private static final String OBJECT_DISPLAY_NODE = "ObjectDisplay";
    private static final String FONT_NODE = "Font";
    private static final String ITEM_NODE = "Item";

    /** Kinds of colour types, used to pick defaults and to build the lists of the settings pages. */
    enum Kind { GENERAL, CANVAS, IO, HIGHLIGHT, MARK, WAVEFORM, FLOORPLAN, NOC, PORT }

    /**
     * A colour (or object) type the user can set. Each has a display name and its default colour
     * for a light and a dark background; canvas types use the dark one in the default theme.
     */
    public enum Type
    {
        /**
         * Each constant's name(), not its display name, is the XML element name under Colors and
         * ObjectDisplay, and typeOf reads it back with valueOf, so renaming a constant drops
         * colours saved under the old name. Display names repeat: GE_BACKGROUND and
         * WAVEFORM_BACKGROUND are both "Background".
         */
        GE_BACKGROUND("Background", Kind.GENERAL, 0xFFFFFF, 0x3C3F41),
        WINDOW_BACKGROUND("Window Background", Kind.GENERAL, 0xEEEEEE, 0x2B2B2B),

        /**
         * Canvas types take their dark default in the classic default theme too: DEVICE_BACKGROUND
         * is 0x000000 in themes 0 and 2 and 0xFFFFFF only in theme 1.
         */
        DEVICE_BACKGROUND("Device Background", Kind.CANVAS, 0xFFFFFF, 0x000000),
        DEVICE_FOREGROUND("Device Foreground", Kind.CANVAS, 0x404040, 0xC0C0C0),
        DEVICE_SELECTION("Device Selection", Kind.CANVAS, 0xE05000, 0xFFFFFF),
        DEVICE_MARKERS("Device Markers", Kind.CANVAS, 0x0000C0, 0xFFFF00),
        PACKAGE_BACKGROUND("Package Background", Kind.CANVAS, 0xFFFFFF, 0x000000),
        PACKAGE_FOREGROUND("Package Foreground", Kind.CANVAS, 0x404040, 0xC0C0C0),
        PACKAGE_SELECTION("Package Selection", Kind.CANVAS, 0xE05000, 0xFFFFFF),
        PACKAGE_MARKERS("Package Markers", Kind.CANVAS, 0x0000C0, 0xFFFF00),
        NOC_BACKGROUND("NoC Background", Kind.CANVAS, 0xFFFFFF, 0x000000),
        NOC_FOREGROUND("NoC Foreground", Kind.CANVAS, 0x404040, 0xC0C0C0),
        NOC_SELECTION("NoC Selection", Kind.CANVAS, 0xE05000, 0xFFFFFF),
        NOC_MARKERS("NoC Markers", Kind.CANVAS, 0x0000C0, 0xFFFF00),
        INST_HIER_BACKGROUND("Hierarchy Background", Kind.CANVAS, 0xFFFFFF, 0x000000),
        INST_HIER_FOREGROUND("Hierarchy Foreground", Kind.CANVAS, 0x404040, 0xC0C0C0),
        INST_HIER_SELECTION("Hierarchy Selection", Kind.CANVAS, 0xE05000, 0xFFFFFF),
        INST_HIER_MARKERS("Hierarchy Markers", Kind.CANVAS, 0x0000C0, 0xFFFF00),
        INST_HIER_LEAF_CELL_FILL("Leaf Cell Fill", Kind.CANVAS, 0xD8E4F0, 0x304050),
        INST_HIER_FILL("Hierarchy Fill", Kind.CANVAS, 0xF0F0F0, 0x202020),
        INST_HIER_LINE("Hierarchy Line", Kind.CANVAS, 0x808080, 0x808080),
        INST_HIER_TEXT("Hierarchy Text", Kind.CANVAS, 0x000000, 0xFFFFFF),

        /**
         * General types follow the base theme: CONSOLE_BACKGROUND is 0xFFFFFF in themes 0 and 1
         * and 0x2B2B2B only in theme 2.
         */
        CONSOLE_BACKGROUND("Console Background", Kind.GENERAL, 0xFFFFFF, 0x2B2B2B),
        CONSOLE_FOREGROUND("Console Foreground", Kind.GENERAL, 0x000000, 0xBBBBBB),
        CONSOLE_FIND_HIGHLIGHT_BACKGROUND("Console Find Highlight", Kind.GENERAL, 0xFFFF00, 0x32593D),
        CONSOLE_SELECTION_BACKGROUND("Console Selection", Kind.GENERAL, 0xB8CFE5, 0x214283),
        CONSOLE_MATCHING_WORD_HIGHLIGHT_BACKGROUND("Console Matching Word", Kind.GENERAL, 0xE0E0E0, 0x3B514D),
        CONSOLE_COMMAND_TEXT("Console Command", Kind.GENERAL, 0x0000C0, 0x6897BB),
        CONSOLE_ERROR_TEXT("Console Error", Kind.GENERAL, 0xC00000, 0xFF6B68),
        CONSOLE_WARNING_TEXT("Console Warning", Kind.GENERAL, 0xC08000, 0xE0C060),
        CONSOLE_CURSOR_COLOR("Console Cursor", Kind.GENERAL, 0x000000, 0xBBBBBB),
        LOG_BACKGROUND("Log Background", Kind.GENERAL, 0xFFFFFF, 0x2B2B2B),
        LOG_FOREGROUND("Log Foreground", Kind.GENERAL, 0x000000, 0xBBBBBB),
        LOG_FIND_HIGHLIGHT_BACKGROUND("Log Find Highlight", Kind.GENERAL, 0xFFFF00, 0x32593D),
        LOG_SELECTION_BACKGROUND("Log Selection", Kind.GENERAL, 0xB8CFE5, 0x214283),
        LOG_MATCHING_WORD_HIGHLIGHT_BACKGROUND("Log Matching Word", Kind.GENERAL, 0xE0E0E0, 0x3B514D),
        LOG_CURSOR_COLOR("Log Cursor", Kind.GENERAL, 0x000000, 0xBBBBBB),
        CODE_EDITOR_BACKGROUND("Editor Background", Kind.GENERAL, 0xFFFFFF, 0x2B2B2B),
        CODE_EDITOR_FOREGROUND("Editor Foreground", Kind.GENERAL, 0x000000, 0xA9B7C6),
        CODE_EDITOR_LINE_HIGHLIGHT("Editor Line Highlight", Kind.GENERAL, 0xFFFFD7, 0x43433E),
        CODE_EDITOR_SELECTION_BACKGROUND("Editor Selection", Kind.GENERAL, 0xB8CFE5, 0x214283),
        CODE_EDITOR_FIND_HIGHLIGHT_BACKGROUND("Editor Find Highlight", Kind.GENERAL, 0xFFFF00, 0x32593D),
        CODE_EDITOR_MATCHING_WORD_HIGHLIGHT_BACKGROUND("Editor Matching Word", Kind.GENERAL, 0xE0E0E0, 0x3B514D),
        CODE_EDITOR_CURSOR_COLOR("Editor Cursor", Kind.GENERAL, 0x000000, 0xBBBBBB),
        CODE_EDITOR_BREAKPOINT_BACKGROUND("Editor Breakpoint", Kind.GENERAL, 0xFFC8C8, 0x5A2D2D),

        HISTOGRAM_BACKGROUND("Histogram Background", Kind.GENERAL, 0xFFFFFF, 0x2B2B2B),
        HISTOGRAM_GRID("Histogram Grid", Kind.GENERAL, 0xE0E0E0, 0x404040),
        HISTOGRAM_AXIS("Histogram Axis", Kind.GENERAL, 0x000000, 0xBBBBBB),
        HISTOGRAM_TICK("Histogram Tick", Kind.GENERAL, 0x000000, 0xBBBBBB),
        HISTOGRAM_ANNOTATION_FAIL("Histogram Annotation Fail", Kind.GENERAL, 0xC00000, 0xFF6B68),
        HISTOGRAM_ANNOTATION_PASS("Histogram Annotation Pass", Kind.GENERAL, 0x008000, 0x6A8759),
        HISTOGRAM_FAIL("Histogram Fail", Kind.GENERAL, 0xE06060, 0xC05050),
        HISTOGRAM_PASS("Histogram Pass", Kind.GENERAL, 0x60B060, 0x50A050),
        HISTOGRAM_SELECTION("Histogram Selection", Kind.GENERAL, 0x3070E0, 0x4A88F0),
        CLOCK_INTERACTION_GRID("Clock Interaction Grid", Kind.GENERAL, 0xE0E0E0, 0x404040),
        CLOCK_INTERACTION_AXIS("Clock Interaction Axis", Kind.GENERAL, 0x000000, 0xBBBBBB),
        CLOCK_INTERACTION_TICK("Clock Interaction Tick", Kind.GENERAL, 0x000000, 0xBBBBBB),
        CLOCK_INTERACTION_NO_PATH("No Path", Kind.GENERAL, 0x000000, 0x000000),
        CLOCK_INTERACTION_USER_IGNORED_PATHS("User Ignored Paths", Kind.GENERAL, 0x4040FF, 0x6060FF),
        CLOCK_INTERACTION_PARTIAL_FALSE_PATH("Partial False Path", Kind.GENERAL, 0x80C0FF, 0x6090C0),
        CLOCK_INTERACTION_PARTIAL_FALSE_PATH_UNSAFE("Partial False Path (unsafe)", Kind.GENERAL, 0xFFA000, 0xD08000),
        CLOCK_INTERACTION_TIMED("Timed", Kind.GENERAL, 0x00B000, 0x00A000),
        CLOCK_INTERACTION_TIMED_UNSAFE("Timed (unsafe)", Kind.GENERAL, 0xFF0000, 0xE00000),
        CLOCK_INTERACTION_PAIR_DATAPATH_ONLY("Max Delay Datapath Only", Kind.GENERAL, 0xC0C0C0, 0x808080),
        CLOCK_INTERACTION_SELECTION("Clock Interaction Selection", Kind.GENERAL, 0xE05000, 0xFFFFFF),

        /**
         * getHighlightTypes and getMarkTypes list these in declaration order; several have the
         * same value for both backgrounds.
         */
        HIGHLIGHT_DEFAULT("Highlight Default", Kind.HIGHLIGHT, 0xFFFF00, 0xFFFF00),
        HIGHLIGHT_1("Highlight 1", Kind.HIGHLIGHT, 0xFF0000, 0xFF0000),
        HIGHLIGHT_2("Highlight 2", Kind.HIGHLIGHT, 0x00C000, 0x00FF00),
        HIGHLIGHT_3("Highlight 3", Kind.HIGHLIGHT, 0x0000FF, 0x4080FF),
        HIGHLIGHT_4("Highlight 4", Kind.HIGHLIGHT, 0xFF00FF, 0xFF00FF),
        HIGHLIGHT_5("Highlight 5", Kind.HIGHLIGHT, 0x00C0C0, 0x00FFFF),
        HIGHLIGHT_6("Highlight 6", Kind.HIGHLIGHT, 0xFF8000, 0xFF8000),
        MARK_DEFAULT("Mark Default", Kind.MARK, 0xFFFF00, 0xFFFF00),
        MARK_1("Mark 1", Kind.MARK, 0xFF0000, 0xFF0000),
        MARK_2("Mark 2", Kind.MARK, 0x00C000, 0x00FF00),
        MARK_3("Mark 3", Kind.MARK, 0x0000FF, 0x4080FF),
        MARK_4("Mark 4", Kind.MARK, 0xFF00FF, 0xFF00FF),

        /**
         * Waveform types are not canvas types for getDefaultColor, so they take the light value in
         * themes 0 and 1 and the dark one only in theme 2.
         */
        WAVEFORM_BACKGROUND("Background", Kind.WAVEFORM, 0xFFFFFF, 0x000000),
        WAVEFORM_FOREGROUND("Foreground", Kind.WAVEFORM, 0x000000, 0xFFFFFF),
        WAVEFORM_CURSOR("Cursor", Kind.WAVEFORM, 0xE0A000, 0xFFFF00),
        WAVEFORM_MARKER("Marker", Kind.WAVEFORM, 0x0000C0, 0x00C0FF),
        WAVEFORM_GRID("Grid", Kind.WAVEFORM, 0xE0E0E0, 0x303030),
        WAVEFORM_SIGNAL("Signal", Kind.WAVEFORM, 0x008000, 0x00FF00),
        WAVEFORM_SELECTION("Selection", Kind.WAVEFORM, 0xB8CFE5, 0x214283),

        /**
         * Floorplan and NoC kinds count as canvas for defaults (dark in theme 0) and as object
         * types, so their fill is drawn unless the user turns it off.
         */
        CLOCK_DISTRIBUTION("Clock Distribution", Kind.FLOORPLAN, 0x00A0A0, 0x00FFFF),
        FP_INSTANCE("Instance", Kind.FLOORPLAN, 0x4080C0, 0x6090F0),
        FP_NET("Net", Kind.FLOORPLAN, 0x008000, 0x00E000),
        FP_PBLOCK("Pblock", Kind.FLOORPLAN, 0xC060C0, 0xE080E0),
        FP_PORT("Port", Kind.FLOORPLAN, 0xC08000, 0xFFC000),
        NOC_DESIGN_NMU("NMU", Kind.NOC, 0x4080C0, 0x6090F0),
        NOC_DESIGN_NSU("NSU", Kind.NOC, 0xC08040, 0xF0A060),
        NOC_DESIGN_PATH("Path", Kind.NOC, 0x008000, 0x00E000),

        /**
         * IO and PORT types are object types with a drawn fill; initPackageTypes resets the IO
         * ones together with the PACKAGE_ colours.
         */
        IO_PIN("User IO", Kind.IO, 0x80C0FF, 0x6090C0),
        INPUT_PIN("Input Only", Kind.IO, 0xC0E0FF, 0x90B0D0),
        GLOBAL_CLOCK_PIN("Global Clock", Kind.IO, 0xFFC000, 0xE0A000),
        CLOCK_CAPABLE_PIN("Clock Capable", Kind.IO, 0xFFE080, 0xC0A040),
        VCC_PIN("VCC", Kind.IO, 0xFF4040, 0xE03030),
        GND_PIN("GND", Kind.IO, 0x606060, 0x808080),
        SPECIAL_PIN("Special", Kind.IO, 0xC080FF, 0xA060E0),
        CONFIG_PIN("Config", Kind.IO, 0x80FF80, 0x60C060),
        JTAG_PIN("JTAG", Kind.IO, 0x40C0C0, 0x30A0A0),
        POWER_MANAGEMENT_PIN("Power Management", Kind.IO, 0xFF80C0, 0xE060A0),
        TEMP_SENSOR_PIN("Temperature Sensor", Kind.IO, 0xFFA060, 0xE08040),
        SYSMON_PIN("System Monitor", Kind.IO, 0xA0A0FF, 0x8080E0),
        GT_PIN("Gigabit Transceiver", Kind.IO, 0x60E0A0, 0x40C080),
        PLACED_PORT("Placed Ports", Kind.PORT, 0x00A000, 0x00E000),
        FIXED_PORT("Fixed Ports", Kind.PORT, 0xE06000, 0xFF8000);

        private final String m_name;
        /**
         * Package-visible so typesOf, initPackageTypes and initXgdColors' callers can filter by
         * kind.
         */
        final Kind m_kind;
        private final Color m_light;
        private final Color m_dark;

        /**
         * The ints are 0xRRGGBB; new Color(int) ignores the top byte and makes an opaque colour,
         * e.g. 0x3C3F41 becomes red 60, green 63, blue 65.
         */
        Type(String name, Kind kind, int light, int dark)
        {
            m_name = name;
            m_kind = kind;
            m_light = new Color(light);
            m_dark = new Color(dark);
        }

        /** @return the name shown for this type (also the name in change events) */
        public String getName()
        {
            return m_name;
        }

        /** Default colour of this type in the given base theme. */
        Color getDefaultColor(int theme)
        {
            // Trace: DEVICE_MARKERS in theme 0 is CANVAS, so 0xFFFF00; in theme 1 it reaches the
            // last return, 0x0000C0; HISTOGRAM_PASS in theme 0 is GENERAL, so 0x60B060.
            if (theme == DARK_THEME) return m_dark;
            if (theme == DEFAULT_THEME && (m_kind == Kind.CANVAS || m_kind == Kind.FLOORPLAN || m_kind == Kind.NOC))
                return m_dark;
            return m_light;
        }

        /** Object types draw a fill; general colours don't. */
        boolean isObjectType()
        {
            // Sets the drawFill default in objectDisplay; GENERAL, CANVAS, HIGHLIGHT, MARK and
            // WAVEFORM types start without a fill.
            return m_kind == Kind.IO || m_kind == Kind.PORT || m_kind == Kind.FLOORPLAN || m_kind == Kind.NOC;
        }

        @Override
        public String toString()
        {
            return m_name;
        }
    }

    /**
     * Layers of the device and NoC floorplans (the XGD layer definitions name one of these by key).
     * Their colours are set by the initXgd... and initNocXgd... theme methods.
     */
    public enum XgdType
    {
        /**
         * The key is the element name under XgdColors, matched by fromKey ignoring case. The third
         * argument marks NoC layers, which getNocXgdFloorplanTypes lists and the initNocXgd
         * methods colour.
         */
        SITE("Site", "SITE", false, 0x606060, 0x404040),
        TILE("Tile", "TILE", false, 0xA0A0A0, 0x303030),
        CLOCK_REGION("Clock Region", "CLOCK_REGION", false, 0x8080C0, 0x5050A0),
        IO_BANK("IO Bank", "IO_BANK", false, 0xC08040, 0xA06020),
        SLR("SLR", "SLR", false, 0x404040, 0x808080),
        ROUTING("Routing", "ROUTING", false, 0x80A080, 0x306030),
        NOC_NMU("NMU Site", "NOC_NMU", true, 0x4080C0, 0x6090F0),
        NOC_NSU("NSU Site", "NOC_NSU", true, 0xC08040, 0xF0A060),
        NOC_NPS("NPS", "NOC_NPS", true, 0x808080, 0xA0A0A0),
        NOC_DDRMC("DDRMC", "NOC_DDRMC", true, 0xC060C0, 0xE080E0),
        NOC_CONNECTION("Connection", "NOC_CONNECTION", true, 0x008000, 0x00E000);

        private final String m_name;
        private final String m_key;
        private final boolean m_noc;
        private final Color m_light;
        private final Color m_dark;

        /**
         * Both colours are built once per constant and handed out as is; Color objects are
         * immutable, so callers can't change these defaults.
         */
        XgdType(String name, String key, boolean noc, int light, int dark)
        {
            m_name = name;
            m_key = key;
            m_noc = noc;
            m_light = new Color(light);
            m_dark = new Color(dark);
        }

        public String getName()
        {
            return m_name;
        }

        public String getKey()
        {
            return m_key;
        }

        /** @return the type whose key is given (case ignored), or null */
        public static XgdType fromKey(String key)
        {
            // Linear scan over the eleven constants; a null key makes equalsIgnoreCase return
            // false for each, so the result is null.
            for (XgdType t : values())
            {
                if (t.m_key.equalsIgnoreCase(key)) return t;
            }
            return null;
        }

        @Override
        public String toString()
        {
            return m_name;
        }
    }

    /** How one object type is drawn: whether it is filled, and with which colour. */
    public static class ObjectDisplayProperties
    {
        /**
         * Instances are the values of m_objectDisplay; the UserPreferences setters change the
         * stored instance in place rather than replacing it.
         */
        private boolean m_drawFill;
        private Color m_fillColor;

        public ObjectDisplayProperties(boolean drawFill, Color fillColor)
        {
            m_drawFill = drawFill;
            m_fillColor = fillColor;
        }

        public boolean isDrawFill()
        {
            return m_drawFill;
        }

        public void setDrawFill(boolean drawFill)
        {
            m_drawFill = drawFill;
        }

        public Color getFillColor()
        {
            return m_fillColor;
        }

        public void setFillColor(Color fillColor)
        {
            m_fillColor = fillColor;
        }

        /**
         * Color is immutable, so copying the two fields gives an independent value; assignTheme
         * uses this so two preference objects never share one mutable entry.
         */
        ObjectDisplayProperties copy()
        {
            return new ObjectDisplayProperties(m_drawFill, m_fillColor);
        }

        @Override
        public boolean equals(Object o)
        {
            // Used by compareTheme; Objects.equals lets two null fill colours compare equal.
            return o instanceof ObjectDisplayProperties p && p.m_drawFill == m_drawFill
                    && java.util.Objects.equals(p.m_fillColor, m_fillColor);
        }

        @Override
        public int hashCode()
        {
            // Hashes the same two fields equals compares, keeping the two consistent.
            return java.util.Objects.hash(m_drawFill, m_fillColor);
        }
    }

    /** Display properties of one metric: its colour and whether it is shown. */
    public static class MetricDisplayProps
    {
        /**
         * Passed through the subclass hooks getMetricDisplayProps and setMetricDisplayProps; the
         * metric name is fixed, while colour and visibility change in place.
         */
        private final String m_metricName;
        private Color m_color;
        private boolean m_visible;

        public MetricDisplayProps(String metricName, Color color, boolean visible)
        {
            m_metricName = metricName;
            m_color = color;
            m_visible = visible;
        }

        public String getMetricName()
        {
            return m_metricName;
        }

        public Color getColor()
        {
            return m_color;
        }

        public void setColor(Color color)
        {
            m_color = color;
        }

        public boolean isVisible()
        {
            return m_visible;
        }

        public void setVisible(boolean visible)
        {
            m_visible = visible;
        }
    }

    /**
     * Set by sharedInstance only after load finishes, so during that first load it is still null
     * and firePreferenceChanged writes no files.
     */
    private static UserPreferences ms_sharedInstance;

    /** Named values (strings; booleans as "true"/"false"). */
    private final Properties m_props = new Properties();
    /** Colours per base theme. */
    private final Map<Integer, Map<Type, Color>> m_colors = new HashMap<>();
    /** Floorplan layer colours, set by the XGD theme methods. */
    private final Map<XgdType, Color> m_xgdColors = new EnumMap<>(XgdType.class);
    /**
     * Filled lazily by objectDisplay, cleared by initTheme and assignTheme, and replaced per entry
     * by initPackageTypes and loadFromXml.
     */
    private final Map<Type, ObjectDisplayProperties> m_objectDisplay = new EnumMap<>(Type.class);
    /**
     * Keyed by token type; kept in memory only, since buildDocument writes no syntax styles.
     */
    private final Map<Object, SyntaxStyleSchema> m_syntaxStyles = new HashMap<>();
    private final HEventMgr m_eventMgr = new HEventMgr();
    /**
     * One of 0, 1 or 2; selects the inner map of m_colors that the one-argument colour methods use
     * and which defaults apply.
     */
    private int m_baseTheme;
    private String m_themeName;
    /**
     * Null until getCachedFont creates the default or a file or setter supplies one; buildDocument
     * writes a Font element only when it is set.
     */
    private Font m_cachedFont;
    /** While true (during load), changes are neither stored nor announced. */
    private boolean m_loading;

    /**
     * Both calls reach abstract hooks (initTheme calls initExlusiveDefaultTheme or
     * initExclusiveLightTheme), so subclass code runs here before the subclass constructor body
     * and its field initialisers.
     */
    protected UserPreferences(int theme)
    {
        m_baseTheme = theme;
        initExclusiveParams();
        initTheme(theme);
    }

    /**
     * @return the preferences of this session, read from the user's preferences folder on the
     *         first call (power design manager mode has its own kind)
     */
    public static synchronized UserPreferences sharedInstance()
    {
        // Synchronized, so concurrent first calls build one instance; load finishes before the
        // field is set.
        if (ms_sharedInstance == null)
        {
            // The subclass is chosen by HSystem.isPdmMode(); newInstance later also needs a public
            // int constructor on whichever class this picks.
            UserPreferences prefs = HSystem.isPdmMode()
                    ? new ui.pdm.frmwork.PdmUserPreference()
                    : new VivadoUserPreferences();
            prefs.load();
            ms_sharedInstance = prefs;
        }
        return ms_sharedInstance;
    }

    /** @return the folder the preferences are kept in (~/.planahead unless ui.prefs.dir names another) */
    public static File getPreferencesDir()
    {
        // Defaults to .planahead in user.home; the ui.prefs.dir system property overrides it,
        // which also moves the themes folder Themes builds under it.
        return new File(System.getProperty("ui.prefs.dir",
                System.getProperty("user.home") + File.separator + ".planahead"));
    }

    // ---------------------------------------------------------------- hooks of the subclasses

    protected abstract void initExclusiveParams();

    /**
     * initTheme calls this for every base theme except LIGHT_THEME, so the dark theme uses this
     * hook too.
     */
    protected abstract void initExlusiveDefaultTheme();

    protected abstract void initExclusiveLightTheme();

    /**
     * Called by assignTheme after the common fields are copied, and by clear with a fresh instance
     * so the subclass restores its defaults.
     */
    protected abstract void assignThemeExclusively(UserPreferences otherObj);

    /**
     * Called by copyTheme while the copy's m_loading is set, so setters the subclass calls on the
     * copy neither store nor announce.
     */
    protected abstract void copyThemeExclusively(UserPreferences objCopy);

    /**
     * Return null to fall back to the numbered name.0, name.1 values read by getPreferenceAsList.
     */
    protected abstract List<String> getExclusivePreferenceAsList(String prefName, String defValue);

    /**
     * Return true when the subclass kept the list itself; false makes setPreferenceFromList write
     * numbered properties.
     */
    protected abstract boolean setExclusivePreferenceFromList(String prefName, List<String> prefValues);

    /**
     * Gets each element child of General, one call per child.
     */
    protected abstract boolean loadExclusiveGeneralProperties(Node typeNode);

    /**
     * Gets ObjectDisplay elements whose name is not a Type constant, with the name of their first
     * element child or null.
     */
    protected abstract ObjectDisplayProperties loadExclusiveObjectDisplay(String typeNodeName, String typeChildNodeName);

    protected abstract void loadFromExclusiveProperties(int propertiesVersion, Properties properties);

    /**
     * Gets every root child of the XML that loadFromXml does not handle itself; the boolean result
     * is not used there.
     */
    protected abstract boolean loadOneNode(Node typeNode);

    /**
     * Fills the General element before buildDocument attaches it to the root.
     */
    protected abstract void storeExclusiveGeneralPreferences(Document document, Element generalPreferences);

    /**
     * Gets the ini writer from store, or from storeTheme a writer that discards text, plus the
     * document to add XML to.
     */
    protected abstract void storeExclusiveInfo(BufferedWriter javaFile, Document document, Element rootElement)
            throws IOException;

    /**
     * store passes the same ini writer as both arguments.
     */
    protected abstract void storeExclusiveToINI(BufferedWriter prefFile, BufferedWriter javaFile) throws IOException;

    public abstract MetricDisplayProps getMetricDisplayProps(String metricName);

    public abstract void setMetricDisplayProps(MetricDisplayProps metricDisplayProps);

    // ---------------------------------------------------------------- listeners

    public void addEventListener(HEventListener listener)
    {
        // Listeners hear only from this object; listeners on a theme copy get nothing when the
        // shared instance changes.
        m_eventMgr.addListener(listener);
    }

    public void removeEventListener(HEventListener listener)
    {
        m_eventMgr.removeListener(listener);
    }

    /** Stores the shared preferences and tells the listeners that one value changed. */
    protected void firePreferenceChanged(String name)
    {
        // During load and loadTheme nothing is written or fired, so loading doesn't rewrite the
        // files being read or flood listeners.
        if (m_loading) return;
        // Only the shared instance writes files; copies held by Theme objects change in memory,
        // and Themes.saveTheme writes them through storeTheme.
        if (this == ms_sharedInstance) store();
        // Fired after storing, so the files already hold the new value when listeners run.
        m_eventMgr.fireEvent(new HEvent(PREFERENCE_CHANGED_EVENT, this, name));
    }

    // ---------------------------------------------------------------- named values

    public String getPreference(String name, String defValue)
    {
        // The string overloads return defValue only when the name is absent; an empty stored
        // string comes back as is.
        return m_props.getProperty(name, defValue);
    }

    public boolean getPreference(String name, boolean defValue)
    {
        String val = m_props.getProperty(name);
        // Trimmed, then parseBoolean: " TRUE " gives true, "yes" or "1" give false; only a missing
        // value yields defValue.
        return val == null ? defValue : Boolean.parseBoolean(val.trim());
    }

    public boolean getBoolPreference(String name)
    {
        // A missing value reads as false.
        return getPreference(name, false);
    }

    public boolean getBoolPreference(String name, boolean defValue)
    {
        return getPreference(name, defValue);
    }

    protected int getIntPreference(String name, int defValue)
    {
        // A value that isn't an int, e.g. "12px", yields defValue instead of an exception; " 12 "
        // parses as 12 after trim.
        try
        {
            String val = m_props.getProperty(name);
            return val == null ? defValue : Integer.parseInt(val.trim());
        }
        catch (NumberFormatException e)
        {
            return defValue;
        }
    }

    public int getPreference(String name, int defValue)
    {
        return getIntPreference(name, defValue);
    }

    /** Sets a value; a null value removes it. Listeners hear of it only when it changes. */
    public void setPreference(String name, String value)
    {
        // Equal values return early, avoiding a file rewrite and an event for no change.
        String old = m_props.getProperty(name);
        if (java.util.Objects.equals(old, value)) return;
        // Properties rejects null values, so null is handled as removal here.
        if (value == null) m_props.remove(name);
        else m_props.setProperty(name, value);
        firePreferenceChanged(name);
    }

    public void setPreference(String name, boolean value)
    {
        setPreference(name, Boolean.toString(value));
    }

    public void setPreference(String name, int value)
    {
        setIntPreference(name, value);
    }

    protected void setIntPreference(String name, int value)
    {
        setPreference(name, Integer.toString(value));
    }

    /** Keeps a file's absolute path under the given name. */
    public void setFilePreference(String name, File file)
    {
        // A null file removes the value through setPreference.
        setPreference(name, file == null ? null : file.getAbsolutePath());
    }

    /** @return a list kept under the name (a subclass' own list, or the values stored as name.0, name.1, ...) */
    public List<String> getPreferenceAsList(String prefName, String defValue)
    {
        // A non-null subclass list wins, even an empty one.
        List<String> list = getExclusivePreferenceAsList(prefName, defValue);
        if (list != null) return list;
        list = new ArrayList<>();
        // Reads consecutive indexes from 0 and stops at the first gap: with name.0 and name.2
        // present the result holds only name.0's value.
        for (int i = 0; m_props.getProperty(prefName + "." + i) != null; i++)
        {
            list.add(m_props.getProperty(prefName + "." + i));
        }
        // With a default given, an empty result becomes a one-element list holding defValue.
        if (list.isEmpty() && defValue != null) list.add(defValue);
        return list;
    }

    public void setPreferenceFromList(String prefName, List<String> prefValues)
    {
        // The subclass may claim the name; otherwise the old numbered run is removed from 0 to its
        // first gap before the new values go in, so shrinking a list from three entries to one
        // leaves just name.0.
        if (!setExclusivePreferenceFromList(prefName, prefValues))
        {
            for (int i = 0; m_props.getProperty(prefName + "." + i) != null; i++)
            {
                m_props.remove(prefName + "." + i);
            }
            for (int i = 0; i < prefValues.size(); i++)
            {
                m_props.setProperty(prefName + "." + i, prefValues.get(i));
            }
        }
        // Announced whether or not the values differ, unlike setPreference.
        firePreferenceChanged(prefName);
    }

    /** Drops every value and colour the user set, back to the defaults of the base theme. */
    public void clear()
    {
        // Removes every named value too, not just colours; the subclass gets its defaults back by
        // assigning from a fresh instance of the same base theme.
        m_props.clear();
        m_colors.clear();
        m_themeName = null;
        m_cachedFont = null;
        m_syntaxStyles.clear();
        initTheme(m_baseTheme);
        assignThemeExclusively(newInstance(m_baseTheme));
        // Stores and fires directly rather than through firePreferenceChanged, so listeners get
        // THEME_ASSIGNED_EVENT, telling them every colour may have changed.
        if (this == ms_sharedInstance) store();
        m_eventMgr.fireEvent(new HEvent(THEME_ASSIGNED_EVENT, this));
    }

    // ---------------------------------------------------------------- settings read everywhere

    /** @return true while the new look and feel runs with the dark theme */
    public static boolean isVivadoDarkTheme()
    {
        // True only when HSystem.upgradeLookAndFeel() holds and the shared instance's base theme
        // is DARK_THEME; other instances are not consulted.
        return HSystem.upgradeLookAndFeel() && sharedInstance().getBaseTheme() == DARK_THEME;
    }

    public boolean isNewLookAndFeel()
    {
        // Unset reads as true.
        return getPreference("NEW_LOOK_AND_FEEL", true);
    }

    public boolean isShowMenuItemTooltip()
    {
        return getPreference("SHOW_MENU_ITEM_TOOLTIP", false);
    }

    public static boolean showPathInEditor()
    {
        return sharedInstance().getPreference("CODE_EDITOR_SHOW_PATH", true);
    }

    public static boolean getEnableCodeEditorSyntaxChecking()
    {
        return getEnableCodeEditorSyntaxChecking(sharedInstance().getBaseTheme());
    }

    /**
     * @param theme the base theme; the value is kept for all themes, this picks the default (on
     *        in every theme)
     */
    public static boolean getEnableCodeEditorSyntaxChecking(int theme)
    {
        // theme >= 0 is true for all three base themes, so the default is on unless a negative
        // theme is passed; a stored value ignores the theme.
        return sharedInstance().getPreference("CODE_EDITOR_ENABLE_SYNTAX_CHECKING", theme >= 0);
    }

    public static boolean getDisplayCodeEditorSyntaxWarnings()
    {
        return sharedInstance().getPreference("CODE_EDITOR_DISPLAY_SYNTAX_WARNINGS", true);
    }

    public static boolean getDisplayCodeEditorSyntaxNotes()
    {
        return sharedInstance().getPreference("CODE_EDITOR_DISPLAY_SYNTAX_NOTES", false);
    }

    public static boolean getDisplayLineNumbers()
    {
        return sharedInstance().getPreference("CODE_EDITOR_DISPLAY_LINE_NUMBERS", true);
    }

    public static boolean getEnableCodeEditorCodeFolding()
    {
        return sharedInstance().getPreference("CODE_EDITOR_ENABLE_CODE_FOLDING", true);
    }

    public static boolean getDisplayMatchingWords()
    {
        return sharedInstance().getPreference("CODE_EDITOR_DISPLAY_MATCHING_WORDS", true);
    }

    public static int getTabSize()
    {
        // Read through getIntPreference, so a non-number falls back to 4.
        return sharedInstance().getIntPreference("CODE_EDITOR_TAB_SIZE", 4);
    }

    /** @return 2 for the OS scaling, 3 for the user defined factor */
    public static int getScalingType()
    {
        // Any stored value other than 3, such as 1 or a non-number, reads as 2.
        int type = sharedInstance().getIntPreference("SCALING_TYPE", 2);
        return type == 3 ? 3 : 2;
    }

    public static void setScalingType(int type)
    {
        // Stores the raw int; getScalingType maps anything but 3 back to 2.
        sharedInstance().setIntPreference("SCALING_TYPE", type);
    }

    /** @return the user defined scale factor in percent */
    public static int getScaleBy()
    {
        // Not checked against SCALE_FACTORS; any stored int is returned.
        return sharedInstance().getIntPreference("SCALE_BY", 100);
    }

    public static void setScaleBy(int factor)
    {
        sharedInstance().setIntPreference("SCALE_BY", factor);
    }

    /** @return "Comfortable" or "Compact" */
    public static String getDisplayDensity()
    {
        // Any stored string comes back as is; only an unset value gives "Comfortable".
        return sharedInstance().getPreference("DISPLAY_DENSITY", "Comfortable");
    }

    public static void setDisplayDensity(String density)
    {
        sharedInstance().setPreference("DISPLAY_DENSITY", density);
    }

    /** @return "Thin" or "Thick" */
    public static String getDividerSize()
    {
        return sharedInstance().getPreference("FRAME_DIVIDER_SIZE", "Thin");
    }

    public static void setDividerSize(String size)
    {
        sharedInstance().setPreference("FRAME_DIVIDER_SIZE", size);
    }

    public static int getMsgDisplayLimit()
    {
        return sharedInstance().getIntPreference("MESSAGE_DISPLAY_LIMIT", 100);
    }

    public static void setMsgDisplayLimit(Integer limit)
    {
        // The Integer is unboxed, so a null limit throws NullPointerException.
        sharedInstance().setIntPreference("MESSAGE_DISPLAY_LIMIT", limit);
    }

    public boolean usePackageInDarkMode()
    {
        return getPreference("PACKAGE_IN_DARK_MODE", false);
    }

    public void setUsePackageInDarkMode(boolean use)
    {
        setPreference("PACKAGE_IN_DARK_MODE", use);
    }

    public boolean useSysmonPlotInDarkMode()
    {
        // Unset means on exactly when this object's base theme is DARK_THEME; the waveform setting
        // below follows the same rule.
        return getPreference("SYSMON_PLOT_IN_DARK_MODE", getBaseTheme() == DARK_THEME);
    }

    public void setUseSysmonPlotInDarkMode(boolean use)
    {
        setPreference("SYSMON_PLOT_IN_DARK_MODE", use);
    }

    public boolean useWaveFormInDarkMode()
    {
        return getPreference("WAVEFORM_IN_DARK_MODE", getBaseTheme() == DARK_THEME);
    }

    public void setUseWaveFormInDarkMode(boolean use)
    {
        setPreference("WAVEFORM_IN_DARK_MODE", use);
    }

    // ---------------------------------------------------------------- type lists

    private static List<Type> typesOf(Kind kind)
    {
        // Scans Type in declaration order and returns a fresh list, so callers may change it
        // without touching the enum.
        List<Type> list = new ArrayList<>();
        for (Type t : Type.values())
        {
            if (t.m_kind == kind) list.add(t);
        }
        return list;
    }

    public static Collection<Type> getHighlightTypes()
    {
        return typesOf(Kind.HIGHLIGHT);
    }

    public static Collection<Type> getMarkTypes()
    {
        return typesOf(Kind.MARK);
    }

    public static Collection<Type> getIOTypes()
    {
        return typesOf(Kind.IO);
    }

    public static Collection<Type> getWaveformTypes()
    {
        return typesOf(Kind.WAVEFORM);
    }

    /**
     * @param partFamily the family of the device shown, or null for all; families without a NoC
     *        have no floorplan object types of their own, so the list is the same for all
     */
    public static Collection<Type> getXgdFloorplanDesignTypes(String partFamily)
    {
        // partFamily is not read; every family gets the same FLOORPLAN types.
        return typesOf(Kind.FLOORPLAN);
    }

    public static Collection<Type> getXgdNocDesignTypes()
    {
        return typesOf(Kind.NOC);
    }

    public static Collection<XgdType> getXgdFloorplanTypes()
    {
        // The six non-NoC layers, SITE through ROUTING, in declaration order.
        List<XgdType> list = new ArrayList<>();
        for (XgdType t : XgdType.values())
        {
            if (!t.m_noc) list.add(t);
        }
        return list;
    }

    public static Collection<XgdType> getNocXgdFloorplanTypes()
    {
        // The five NoC layers, NOC_NMU through NOC_CONNECTION.
        List<XgdType> list = new ArrayList<>();
        for (XgdType t : XgdType.values())
        {
            if (t.m_noc) list.add(t);
        }
        return list;
    }

    public static String getObjectName(Type type)
    {
        return type.getName();
    }

    // ---------------------------------------------------------------- theme and colours

    public int getBaseTheme()
    {
        return m_baseTheme;
    }

    /** @return the name of the theme chosen last, or null */
    public String getTheme()
    {
        // Set by setTheme, setThemeName, assignTheme or the root's theme attribute in the XML;
        // clear resets it to null.
        return m_themeName;
    }

    /** Names the theme without announcing it (for the theme objects). */
    void setThemeName(String name)
    {
        // Theme's constructor calls this; it neither stores nor fires, so building Theme objects
        // in Themes.init leaves files and listeners alone.
        m_themeName = name;
    }

    public void setTheme(String name)
    {
        m_themeName = name;
        // Fires under "THEME", which is no Type name; for the shared instance the name is saved as
        // the XML root's theme attribute.
        firePreferenceChanged("THEME");
    }

    private Map<Type, Color> colorsOf(int theme)
    {
        // Creates an empty EnumMap on first use, even from a read, so a read alone adds an entry
        // to m_colors and buildDocument then writes an empty Colors element for that theme.
        return m_colors.computeIfAbsent(theme, t -> new EnumMap<>(Type.class));
    }

    public Color getGeneralColor(Type type)
    {
        // Uses the base theme as of this call; after assignTheme changes m_baseTheme, reads switch
        // to another inner map.
        return getGeneralColor(m_baseTheme, type);
    }

    Color getGeneralColor(int theme, Type type)
    {
        Color c = colorsOf(theme).get(type);
        // An override kept for that theme wins; otherwise the enum default for the same theme
        // number.
        return c != null ? c : type.getDefaultColor(theme);
    }

    public void setGeneralColor(Type type, Color color)
    {
        setGeneralColor(m_baseTheme, type, color);
    }

    public void setGeneralColor(int theme, Type type, Color color)
    {
        // The event carries the display name, so GE_BACKGROUND and WAVEFORM_BACKGROUND both
        // announce "Background".
        colorsOf(theme).put(type, color);
        firePreferenceChanged(type.getName());
    }

    private ObjectDisplayProperties objectDisplay(Type type)
    {
        // The first access fixes the default from the base theme at that moment; later base-theme
        // changes leave an existing entry alone until initTheme or assignTheme clears the map.
        return m_objectDisplay.computeIfAbsent(type,
                t -> new ObjectDisplayProperties(t.isObjectType(), t.getDefaultColor(m_baseTheme)));
    }

    public boolean isDrawFill(Type type)
    {
        return objectDisplay(type).isDrawFill();
    }

    public Color getFillColor(Type type)
    {
        return objectDisplay(type).getFillColor();
    }

    public void setFillColor(Type type, Color color)
    {
        // Changes the stored entry in place, creating it with defaults first if needed.
        objectDisplay(type).setFillColor(color);
        firePreferenceChanged(type.getName());
    }

    public void setDrawFill(Type type, boolean drawFill)
    {
        objectDisplay(type).setDrawFill(drawFill);
        firePreferenceChanged(type.getName());
    }

    /** @return the colour of a floorplan layer, as the last XGD theme method set it */
    public Color getXgdColor(XgdType type)
    {
        Color c = m_xgdColors.get(type);
        // Unset layers read as their dark colour.
        return c != null ? c : type.m_dark;
    }

    private static boolean isDark(Color c)
    {
        // Weighted luminance 0.299R + 0.587G + 0.114B compared with 128: 0x3C3F41 gives about
        // 62.3, so dark; 0x808080 gives 128 and 0xFFFFFF 255, both light. A null colour counts as
        // light.
        return c != null && (0.299 * c.getRed() + 0.587 * c.getGreen() + 0.114 * c.getBlue()) < 128;
    }

    public boolean isDeviceBackgroundDark()
    {
        return isDark(getGeneralColor(Type.DEVICE_BACKGROUND));
    }

    public boolean isNocBackgroundDark()
    {
        return isDark(getGeneralColor(Type.NOC_BACKGROUND));
    }

    private void initXgdColors(boolean noc, boolean dark)
    {
        for (XgdType t : XgdType.values())
        {
            // Only layers whose NoC flag matches are set, so the floorplan and NoC groups can take
            // different shades.
            if (t.m_noc == noc) m_xgdColors.put(t, dark ? t.m_dark : t.m_light);
        }
    }

    /** Floorplan layer colours for the dark device canvas of the classic default theme. */
    public void initXgdDefaultTheme()
    {
        initXgdColors(false, true);
    }

    public void initXgdLightTheme()
    {
        initXgdColors(false, false);
    }

    /** Floorplan layer colours of the new look's light theme (its device canvas is light). */
    public void initXgdNewLightTheme()
    {
        // Skipped in the dark base theme; otherwise the layer shades follow the device background,
        // dark layers when its luminance is below 128.
        if (m_baseTheme != DARK_THEME) initXgdColors(false, isDeviceBackgroundDark());
    }

    /** Floorplan layer colours of the new look's dark theme. */
    public void initXgdNewDarkTheme()
    {
        // Acts only in the dark base theme, so of the two new-look methods exactly one has an
        // effect for a given base theme.
        if (m_baseTheme == DARK_THEME) initXgdColors(false, true);
    }

    public void initNocXgdDefaultTheme()
    {
        initXgdColors(true, true);
    }

    public void initNocXgdLightTheme()
    {
        initXgdColors(true, false);
    }

    /** Resets the package colours and pin fills to the defaults of the given theme. */
    public void initPackageTypes(int theme)
    {
        // Works on the given theme's overrides, which need not be the base theme, while fills live
        // in m_objectDisplay, which has no per-theme split.
        Map<Type, Color> colors = colorsOf(theme);
        for (Type t : Type.values())
        {
            // IO types and the four PACKAGE_ canvas types lose their overrides; only the IO ones
            // are object types and get a fresh filled entry.
            if (t.m_kind == Kind.IO || t.name().startsWith("PACKAGE_"))
            {
                colors.remove(t);
                // Example: VCC_PIN with theme 2 gets drawFill true and fill 0xE03030; with theme 0
                // or 1, 0xFF4040.
                if (t.isObjectType()) m_objectDisplay.put(t, new ObjectDisplayProperties(true, t.getDefaultColor(theme)));
            }
        }
        // One event for the whole group, under the name "PACKAGE_TYPES".
        firePreferenceChanged("PACKAGE_TYPES");
    }

    private void initTheme(int theme)
    {
        // Only the given theme's overrides go; those of other base themes stay. Every fill entry
        // goes, to be recreated lazily from the new defaults.
        m_colors.remove(theme);
        m_objectDisplay.clear();
        // Only LIGHT_THEME takes light layer colours; the default and dark themes both take dark
        // ones and the default-theme subclass hook.
        if (theme == LIGHT_THEME)
        {
            initXgdLightTheme();
            initNocXgdLightTheme();
            initExclusiveLightTheme();
        }
        else
        {
            initXgdDefaultTheme();
            initNocXgdDefaultTheme();
            initExlusiveDefaultTheme();
        }
    }

    public Font getCachedFont()
    {
        if (m_cachedFont == null)
        {
            // Default when nothing was set: a 12-point plain monospaced logical font.
            m_cachedFont = new Font(Font.MONOSPACED, Font.PLAIN, 12);
        }
        return m_cachedFont;
    }

    public void setCachedFont(Font font)
    {
        m_cachedFont = font;
        // Announced under "Font", the XML element name, which no Type display name uses.
        firePreferenceChanged(FONT_NODE);
    }

    /** @return the editor styles of a token type (StyleUtils.StyleTokenType), made from the theme's on first use */
    public SyntaxStyleSchema getCachedSyntaxStyleSchema(Object styleTokenType)
    {
        // Each token type gets a schema built from the base theme on first request; keys are
        // compared with the equals of whatever object is passed.
        return m_syntaxStyles.computeIfAbsent(styleTokenType,
                t -> StyleUtils.getSyntheticaSyntaxStyles(m_baseTheme));
    }

    public void setCachedSyntaxStyleSchema(Object styleTokenType, SyntaxStyleSchema schema)
    {
        // Neither stored nor announced; the cache lives only in memory.
        m_syntaxStyles.put(styleTokenType, schema);
    }

    /**
     * Takes over the theme of another preferences object: base theme, theme name, colours, fills
     * and font. Listeners get one THEME_ASSIGNED_EVENT.
     */
    public void assignTheme(UserPreferences other)
    {
        // Everything but the named values is replaced; m_props keeps this object's own values.
        m_baseTheme = other.m_baseTheme;
        m_themeName = other.m_themeName;
        m_colors.clear();
        for (Map.Entry<Integer, Map<Type, Color>> e : other.m_colors.entrySet())
        {
            // Copies into fresh inner maps, so later setGeneralColor calls on either object don't
            // affect the other.
            colorsOf(e.getKey()).putAll(e.getValue());
        }
        m_xgdColors.clear();
        m_xgdColors.putAll(other.m_xgdColors);
        m_objectDisplay.clear();
        for (Map.Entry<Type, ObjectDisplayProperties> e : other.m_objectDisplay.entrySet())
        {
            // Each entry is copied because ObjectDisplayProperties is mutable and setters change
            // it in place.
            m_objectDisplay.put(e.getKey(), e.getValue().copy());
        }
        m_cachedFont = other.m_cachedFont;
        m_syntaxStyles.clear();
        // Schemas are shared by reference with the other object.
        m_syntaxStyles.putAll(other.m_syntaxStyles);
        // Runs after the common fields, so the subclass sees this object already holding the
        // other's base theme.
        assignThemeExclusively(other);
        // Writes and fires even while m_loading is set, since this path doesn't go through
        // firePreferenceChanged.
        if (this == ms_sharedInstance) store();
        m_eventMgr.fireEvent(new HEvent(THEME_ASSIGNED_EVENT, this));
    }

    /** @return a new preferences object of the same kind holding a copy of this theme */
    public UserPreferences copyTheme()
    {
        // newInstance builds a fresh object of this runtime class with the same base theme, whose
        // constructor runs initTheme before assignTheme overwrites the result.
        UserPreferences copy = newInstance(m_baseTheme);
        // m_loading only silences firePreferenceChanged calls from the hooks; assignTheme still
        // fires to the copy's own listener list, empty for a new object, and writes nothing since
        // the copy isn't the shared instance.
        copy.m_loading = true;
        copy.assignTheme(this);
        // Named values come along too, though storeTheme later writes only the XML, not these.
        copy.m_props.putAll(m_props);
        copyThemeExclusively(copy);
        copy.m_loading = false;
        return copy;
    }

    /** @return true if the other holds the same theme (base theme, colours, fills and font) */
    public boolean compareTheme(UserPreferences other)
    {
        // Compares effective colours (overrides or defaults) and fills for every Type, plus the
        // font; theme name, floorplan layer colours, named values and subclass data are not
        // compared.
        if (other == null || other.m_baseTheme != m_baseTheme) return false;
        for (Type t : Type.values())
        {
            if (!getGeneralColor(t).equals(other.getGeneralColor(t))) return false;
            // objectDisplay creates missing entries on both objects as a side effect.
            if (!objectDisplay(t).equals(other.objectDisplay(t))) return false;
        }
        // getCachedFont creates the default font on either side if none is set, so two unset fonts
        // compare equal.
        return getCachedFont().equals(other.getCachedFont());
    }

    /** A new, empty preferences object of this kind for the given base theme. */
    protected UserPreferences newInstance(int theme)
    {
        try
        {
            // Needs a public constructor taking one int on the runtime class; getConstructor finds
            // only public ones, and a missing one becomes IllegalStateException.
            return getClass().getConstructor(int.class).newInstance(theme);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- recent lists

    /** Fills the list, in place, from the Item children of the node. */
    protected void loadRecent(Node typeNode, List<String> recentList)
    {
        // Cleared and refilled in place, so references to the list held elsewhere see the loaded
        // entries.
        recentList.clear();
        NodeList children = typeNode.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node n = children.item(i);
            // Only Item elements count; whitespace text between them is skipped.
            if (n.getNodeType() == Node.ELEMENT_NODE && ITEM_NODE.equals(n.getNodeName()))
            {
                recentList.add(n.getTextContent());
            }
        }
    }

    protected void storeRecent(Document document, Element parent, String name, List<String> recentList)
    {
        // Writes the entries in list order as Item children of a new element called name, the
        // layout loadRecent reads back.
        Element listElem = document.createElement(name);
        for (String s : recentList)
        {
            Element item = document.createElement(ITEM_NODE);
            item.setTextContent(s);
            listElem.appendChild(item);
        }
        parent.appendChild(listElem);
    }

    /** Replaces the contents of the list in place, so references handed out stay current. */
    protected void setRecentFromList(List<String> recentList, List<String> values)
    {
        // Copying first lets callers pass the same list as both arguments; without it, clear would
        // empty values before addAll reads them.
        List<String> copy = new ArrayList<>(values);
        recentList.clear();
        recentList.addAll(copy);
    }

    // ---------------------------------------------------------------- load and store

    /** Reads the named values (the file's VERSION is not one of them). */
    protected void loadFromProperties(Properties properties)
    {
        for (String name : properties.stringPropertyNames())
        {
            // VERSION belongs to the file format written by store, so it is not kept as a named
            // value.
            if (!"VERSION".equals(name)) m_props.setProperty(name, properties.getProperty(name));
        }
    }

    /** Reads the preferences files; missing or broken files leave the defaults. */
    public synchronized void load()
    {
        // Set for the whole load, so subclass hooks that call setters don't rewrite the files
        // being read.
        m_loading = true;
        try
        {
            File ini = new File(getPreferencesDir(), INI_FILE);
            // A missing ini file leaves the named values empty; the XML is still read.
            if (ini.isFile())
            {
                Properties p = new Properties();
                // Read as UTF-8 through a Reader, matching the UTF-8 writer in store;
                // Properties.load still resolves backslash escapes.
                try (Reader r = Files.newBufferedReader(ini.toPath(), StandardCharsets.UTF_8))
                {
                    p.load(r);
                }
                loadFromProperties(p);
            }
            // Read after the ini file, so the named values are in place when the XML hooks run.
            loadTheme(new File(getPreferencesDir(), XML_FILE));
        }
        catch (Exception e)
        {
            // Any failure, such as a malformed number, stops the load where it happened; values
            // read before it stay.
            HSystem.debug(e);
        }
        finally
        {
            // Reset even on failure, so later setters store and notify again.
            m_loading = false;
        }
    }

    /** Reads a file written by store or storeTheme, if there is one. */
    void loadTheme(File xml) throws Exception
    {
        if (xml.isFile())
        {
            // Saves and restores the caller's flag: inside load it stays true afterwards, while a
            // direct call from Themes.init returns it to false.
            boolean loading = m_loading;
            m_loading = true;
            try
            {
                // Parse errors propagate to the caller; Themes.init catches them per theme file.
                loadFromXml(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement());
            }
            finally
            {
                m_loading = loading;
            }
        }
    }

    /** Writes the theme, lists and display properties (not the named values) to an XML file. */
    void storeTheme(File xml) throws Exception
    {
        // Builds the same XML layout as store, so loadTheme can read a theme file back.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = buildDocument(doc);
        // The subclass's text output goes to a writer that discards it; only what it adds to the
        // document is saved.
        try (BufferedWriter none = new BufferedWriter(java.io.Writer.nullWriter()))
        {
            storeExclusiveInfo(none, doc, root);
        }
        writeXml(doc, xml);
    }

    private static void writeXml(Document doc, File xml) throws Exception
    {
        // Indentation only adds whitespace, which loadFromXml skips by reading element nodes only.
        Transformer tr = TransformerFactory.newInstance().newTransformer();
        tr.setOutputProperty(OutputKeys.INDENT, "yes");
        tr.transform(new DOMSource(doc), new StreamResult(xml));
    }

    private void loadFromXml(Element root)
    {
        // getAttribute returns an empty string for a missing attribute, so a file without
        // baseTheme keeps the current base theme and its defaults.
        String base = root.getAttribute("baseTheme");
        if (!base.isEmpty())
        {
            m_baseTheme = Integer.parseInt(base);
            // Reset before the children are read, so the overrides and fills that follow land on a
            // clean base; a non-number throws NumberFormatException and ends the load.
            initTheme(m_baseTheme);
        }
        // Without the attribute the current name is kept, not cleared.
        if (root.hasAttribute("theme")) m_themeName = root.getAttribute("theme");
        for (Node typeNode : elements(root))
        {
            switch (typeNode.getNodeName())
            {
                case GENERAL_NODE:
                    for (Node n : elements(typeNode))
                    {
                        loadExclusiveGeneralProperties(n);
                    }
                    break;
                case COLORS_NODE:
                    // Each Colors element names the base theme its entries belong to, so overrides
                    // for several themes load into their own maps; element names that aren't Type
                    // constants are skipped.
                    Map<Type, Color> colors = colorsOf(Integer.parseInt(((Element) typeNode).getAttribute("theme")));
                    for (Node n : elements(typeNode))
                    {
                        Type t = typeOf(n.getNodeName());
                        // Color.decode reads the "#RRGGBB" text rgb writes; a missing rgb
                        // attribute decodes "" and throws NumberFormatException.
                        if (t != null) colors.put(t, Color.decode(((Element) n).getAttribute("rgb")));
                    }
                    break;
                case XGD_COLORS_NODE:
                    for (Node n : elements(typeNode))
                    {
                        XgdType t = XgdType.fromKey(n.getNodeName());
                        // Layer elements are matched by key ignoring case; unknown ones are
                        // skipped.
                        if (t != null) m_xgdColors.put(t, Color.decode(((Element) n).getAttribute("rgb")));
                    }
                    break;
                case OBJECT_DISPLAY_NODE:
                    for (Node n : elements(typeNode))
                    {
                        // The first element child carries draw and rgb; its own name isn't
                        // checked.
                        Element fill = (Element) elements(n).stream().findFirst().orElse(null);
                        Type t = typeOf(n.getNodeName());
                        // Three cases: a known type with a fill replaces the entry; an unknown
                        // name goes to the subclass; a known type without a fill child is left out
                        // and keeps its lazy default.
                        if (t != null && fill != null)
                        {
                            m_objectDisplay.put(t, new ObjectDisplayProperties(
                                    Boolean.parseBoolean(fill.getAttribute("draw")), Color.decode(fill.getAttribute("rgb"))));
                        }
                        else if (t == null)
                        {
                            loadExclusiveObjectDisplay(n.getNodeName(), fill == null ? null : fill.getNodeName());
                        }
                    }
                    break;
                case FONT_NODE:
                    Element f = (Element) typeNode;
                    // Style is the Font int constant (0 plain, 1 bold, 2 italic, 3 both) and size
                    // is in points, as buildDocument writes them.
                    m_cachedFont = new Font(f.getAttribute("name"), Integer.parseInt(f.getAttribute("style")),
                            Integer.parseInt(f.getAttribute("size")));
                    break;
                default:
                    // Any other root child goes to the subclass.
                    loadOneNode(typeNode);
                    break;
            }
        }
    }

    private static Type typeOf(String name)
    {
        try
        {
            // valueOf is case-sensitive and throws for unknown names; the null return lets callers
            // skip such elements or hand them on.
            return Type.valueOf(name);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    private static List<Node> elements(Node parent)
    {
        List<Node> list = new ArrayList<>();
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            // Drops text, comment and other non-element nodes, so indentation whitespace is
            // ignored.
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE) list.add(children.item(i));
        }
        return list;
    }

    private static String rgb(Color c)
    {
        // getRGB carries alpha in the top byte; masking with 0xFFFFFF keeps RGB only, e.g.
        // 0xFF3C3F41 becomes "#3C3F41". Alpha is not saved.
        return String.format("#%06X", c.getRGB() & 0xFFFFFF);
    }

    /** Writes the preferences files (the named values to ui-prefs.ini, the rest to ui-prefs.xml). */
    public synchronized void store()
    {
        File dir = getPreferencesDir();
        // Returns without writing anything when the folder can't be created.
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        // Opening the writer empties the ini file at once; the steps below fill it in.
        try (BufferedWriter prefFile = Files.newBufferedWriter(new File(dir, INI_FILE).toPath(), StandardCharsets.UTF_8))
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = buildDocument(doc);

            // The ini file holds the named values in the java properties format.
            prefFile.write("VERSION=" + PREFS_VERSION);
            prefFile.newLine();
            // A copy of m_props is stored to a StringWriter to get the Properties escaping, then
            // its lines are copied over.
            Properties sorted = new Properties();
            sorted.putAll(m_props);
            java.io.StringWriter sw = new java.io.StringWriter();
            sorted.store(sw, null);
            // Lines starting with # (the header Properties.store writes) and blank lines are
            // dropped, so the file begins with the VERSION line; \R matches any line break.
            for (String line : sw.toString().split("\\R"))
            {
                if (!line.startsWith("#") && !line.isEmpty())
                {
                    prefFile.write(line);
                    prefFile.newLine();
                }
            }
            // The subclass adds its own ini text and XML after the named values.
            storeExclusiveInfo(prefFile, doc, root);
            storeExclusiveToINI(prefFile, prefFile);

            // The XML is written while the ini writer is still open; both files come from this one
            // call.
            writeXml(doc, new File(dir, XML_FILE));
        }
        catch (Exception e)
        {
            // Failures only reach HSystem.debug; callers such as firePreferenceChanged see no
            // error.
            HSystem.debug(e);
        }
    }

    private Element buildDocument(Document doc)
    {
        Element root = doc.createElement(ROOT_NODE);
        // loadFromXml reads baseTheme and theme back; it does not read version.
        root.setAttribute("version", Integer.toString(PREFS_VERSION));
        root.setAttribute("baseTheme", Integer.toString(m_baseTheme));
        if (m_themeName != null) root.setAttribute("theme", m_themeName);
        doc.appendChild(root);

        Element general = doc.createElement(GENERAL_NODE);
        // The subclass fills General before it is attached; the element is written even when
        // empty.
        storeExclusiveGeneralPreferences(doc, general);
        root.appendChild(general);
        // TreeMap orders the Colors elements by theme number; only overrides appear, never
        // defaults.
        for (Map.Entry<Integer, Map<Type, Color>> e : new TreeMap<>(m_colors).entrySet())
        {
            Element colors = doc.createElement(COLORS_NODE);
            colors.setAttribute("theme", e.getKey().toString());
            for (Map.Entry<Type, Color> c : e.getValue().entrySet())
            {
                Element ce = doc.createElement(c.getKey().name());
                ce.setAttribute("rgb", rgb(c.getValue()));
                colors.appendChild(ce);
            }
            root.appendChild(colors);
        }
        Element xgd = doc.createElement(XGD_COLORS_NODE);
        // m_xgdColors is an EnumMap, so layers appear in declaration order; every layer set is
        // written, including ones still at their defaults.
        for (Map.Entry<XgdType, Color> c : m_xgdColors.entrySet())
        {
            Element ce = doc.createElement(c.getKey().getKey());
            ce.setAttribute("rgb", rgb(c.getValue()));
            xgd.appendChild(ce);
        }
        root.appendChild(xgd);
        Element objects = doc.createElement(OBJECT_DISPLAY_NODE);
        // Only entries created so far are written, each with one Fill child holding draw and rgb.
        for (Map.Entry<Type, ObjectDisplayProperties> o : m_objectDisplay.entrySet())
        {
            Element te = doc.createElement(o.getKey().name());
            Element fill = doc.createElement("Fill");
            fill.setAttribute("draw", Boolean.toString(o.getValue().isDrawFill()));
            fill.setAttribute("rgb", rgb(o.getValue().getFillColor()));
            te.appendChild(fill);
            objects.appendChild(te);
        }
        root.appendChild(objects);
        // A font never set is left out, and loading such a file keeps the current font.
        if (m_cachedFont != null)
        {
            Element font = doc.createElement(FONT_NODE);
            font.setAttribute("name", m_cachedFont.getName());
            font.setAttribute("style", Integer.toString(m_cachedFont.getStyle()));
            font.setAttribute("size", Integer.toString(m_cachedFont.getSize()));
            root.appendChild(font);
        }
        return root;
    }
}
