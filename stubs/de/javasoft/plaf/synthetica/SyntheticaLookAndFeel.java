// Stand-in for the Synthetica look and feel: a Synth look and feel (built on Nimbus) that reads its settings from UIManager.
package de.javasoft.plaf.synthetica;

import java.awt.Component;
import java.awt.Font;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class SyntheticaLookAndFeel extends NimbusLookAndFeel {
    private static boolean ms_antiAlias = true;
    private final List<String> m_xmlConfigs = new ArrayList<>();

    public SyntheticaLookAndFeel() throws ParseException {
        loadCustomXML();
    }

    /** Subclasses name their theme files here through loadXMLConfig. */
    protected void loadCustomXML() throws ParseException {
    }

    /** Records a theme file; the stand-in keeps Nimbus's painting and reads no file. */
    protected void loadXMLConfig(Class<?> base, String path) throws ParseException {
        if (base.getResource(path) != null) {
            m_xmlConfigs.add(path);
        }
    }

    @Override
    public String getID() {
        return "Synthetica";
    }

    @Override
    public String getName() {
        return "Synthetica";
    }

    /** Installs the look and feel of the class; a failure is thrown unchecked. */
    public static void setLookAndFeel(String className, boolean antiAlias, boolean useScreenMenuOnMac) {
        ms_antiAlias = antiAlias;
        try {
            UIManager.setLookAndFeel(className);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot set look and feel " + className, e);
        }
    }

    /** Sets the family and size of every font of the UI defaults. */
    public static void setFont(String family, int size) {
        UIDefaults defaults = UIManager.getLookAndFeelDefaults();
        for (Object key : new ArrayList<>(defaults.keySet())) {
            Object value = defaults.get(key);
            if (value instanceof Font) {
                Font f = (Font) value;
                defaults.put(key, new FontUIResource(family, f.getStyle(), size));
            }
        }
        UIManager.put("defaultFont", new FontUIResource(family, Font.PLAIN, size));
    }

    public static void setAntiAliasEnabled(boolean enabled) {
        ms_antiAlias = enabled;
    }

    public static boolean isAntiAliasEnabled() {
        return ms_antiAlias;
    }

    public static Object get(String key, Component c) {
        return UIManager.get(key);
    }

    public static String getString(String key, Component c) {
        Object value = UIManager.get(key);
        return value != null ? value.toString() : null;
    }

    public static boolean getBoolean(String key, Component c) {
        return UIManager.getBoolean(key);
    }

    public static int getInt(String key, Component c, int defaultValue) {
        Object value = UIManager.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** Looks up key.subKey, first for the named style (key.name.subKey) when given. */
    public static int getInt(String key, String subKey, String styleName, boolean useStyle, int defaultValue) {
        if (useStyle && styleName != null) {
            Object styled = UIManager.get(key + "." + styleName + "." + subKey);
            if (styled instanceof Integer) {
                return (Integer) styled;
            }
        }
        Object value = UIManager.get(key + "." + subKey);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** @return the style name a component asks for through its "Synthetica.style" client property */
    public static String getStyleName(Component c) {
        if (c instanceof JComponent) {
            Object name = ((JComponent) c).getClientProperty("Synthetica.style");
            return name != null ? name.toString() : null;
        }
        return null;
    }

    public static boolean isOpaque(Component c) {
        return c.isOpaque();
    }

    @SuppressWarnings("deprecation")
    public static SynthContext createContext(JComponent c, Region region, int state) {
        return new SynthContext(c, region, SynthLookAndFeel.getStyle(c, region), state);
    }
}
