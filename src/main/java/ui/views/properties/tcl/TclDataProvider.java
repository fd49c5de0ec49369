package ui.views.properties.tcl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ui.data.TclPropertyGuard;
import ui.data.common.Attr;
import ui.data.common.AttrMap;
import ui.data.common.AttrMapIter;
import ui.data.common.AttrSpec;
import ui.data.common.TclObject;
import ui.project.Design;
import ui.utils.collection.couples.Pair;

/**
 * Reads and writes the Tcl properties of the objects of a design, through the design's property
 * guard.
 */
public class TclDataProvider
{
    private final TclPropertyGuard m_guard;

    public TclDataProvider(Design design)
    {
        m_guard = new TclPropertyGuard(design);
    }

    public TclPropertyGuard getTclGuard()
    {
        return m_guard;
    }

    /** @return the names of the object's properties, in the engine's order; none when unreadable */
    public List<String> getProperties(TclObject o)
    {
        List<String> names = new ArrayList<>();
        try
        {
            AttrMap map = m_guard.getProperties(o);
            if (map != null)
            {
                AttrMapIter iter = map.createAttrMapIter();
                while (iter.hasNext())
                {
                    Pair<String, Attr> entry = iter.next();
                    names.add(entry.getFirst());
                }
            }
        }
        catch (TclPropertyGuard.CannotChangeContext e)
        {
            names.clear();
        }
        return names;
    }

    /** @return the caption of the property, or its name when it has none */
    public String getDescription(TclObject o, String name)
    {
        AttrSpec spec = getAttrSpec(o, name);
        String caption = spec != null ? spec.getPrettyName() : null;
        return caption != null && !caption.isEmpty() ? caption : name;
    }

    /**
     * @return the value of the property, typed by its kind (String, String list, Boolean, Integer,
     *         Double...), or null when the object has no such property
     */
    public Object getValue(TclObject o, String name)
    {
        Attr attr = getProperty(o, name);
        if (attr == null)
        {
            return null;
        }
        int type = attr.getAttrType();
        if (type == Attr.STRING_LIST)
        {
            return attr.getStringListVal();
        }
        if (type == Attr.ENUM)
        {
            return attr.getEnumVal();
        }
        if (type == Attr.BOOLEAN)
        {
            return attr.getBooleanVal();
        }
        if (type == Attr.INTEGER)
        {
            return attr.getIntVal();
        }
        if (type == Attr.DOUBLE)
        {
            return attr.getDoubleVal(6);
        }
        if (type == Attr.HEX)
        {
            return attr.getHexVal();
        }
        if (type == Attr.BINARY)
        {
            return attr.getBinaryVal();
        }
        if (type == Attr.FILE)
        {
            return attr.getFileVal();
        }
        return attr.getStringVal();
    }

    /** @return true when the property holds a value the user set, other than its default */
    public boolean isUserDefined(TclObject o, String name)
    {
        AttrSpec spec = getAttrSpec(o, name);
        Object value = getValue(o, name);
        if (spec == null || value == null || "".equals(value))
        {
            return false;
        }
        return !Objects.deepEquals(value, getDefault(spec));
    }

    public void setValue(TclObject o, String name, Object value)
    {
        m_guard.setProperty(o, name, value);
    }

    /** Puts the property back to its default. */
    public void resetValue(TclObject o, String name)
    {
        m_guard.resetProperty(o, name);
    }

    private static Object getDefault(AttrSpec spec)
    {
        int type = spec.getAttrType();
        if (type == Attr.ENUM)
        {
            return spec.getEnumDefault();
        }
        if (type == Attr.BOOLEAN)
        {
            return spec.getBoolDefault();
        }
        if (type == Attr.INTEGER)
        {
            return spec.getIntDefault();
        }
        if (type == Attr.DOUBLE)
        {
            return spec.getDoubleDefault();
        }
        if (type == Attr.HEX)
        {
            return spec.getHexDefault();
        }
        if (type == Attr.BINARY)
        {
            return spec.getBinaryDefault();
        }
        if (type == Attr.FILE)
        {
            return spec.getFileDefault();
        }
        return type == Attr.STRING ? spec.getStringDefault() : null;
    }

    private AttrSpec getAttrSpec(TclObject o, String name)
    {
        try
        {
            return m_guard.getAttrSpec(o, name);
        }
        catch (TclPropertyGuard.CannotChangeContext e)
        {
            return null;
        }
    }

    private Attr getProperty(TclObject o, String name)
    {
        try
        {
            return m_guard.getProperty(o, name);
        }
        catch (TclPropertyGuard.CannotChangeContext e)
        {
            return null;
        }
    }
}
