package ui.data.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.data.common.collection.StringIter;

/**
 * The specification of a property: its type, default value and range (low/high for integers,
 * the allowed values for enums and string lists).
 */
public class AttrSpec
{
    private final String m_name;
    private final int m_type;
    private final String m_default;
    private final List<String> m_values = new ArrayList<String>();
    private int m_low = Integer.MIN_VALUE;
    private int m_high = Integer.MAX_VALUE;
    private boolean m_rangeSet;

    public AttrSpec(String name, int type, String defaultValue)
    {
        m_name = name;
        m_type = type;
        m_default = defaultValue == null ? "" : defaultValue;
    }

    /** The spec that a property's value implies: boolean, integer, double or string. */
    public static AttrSpec infer(String name, String value)
    {
        String v = value == null ? "" : value.trim();
        int type = Attr.STRING;
        if (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false")) type = Attr.BOOLEAN;
        else if (v.matches("[-+]?\\d+")) type = Attr.INTEGER;
        else if (v.matches("[-+]?\\d*\\.\\d+([eE][-+]?\\d+)?")) type = Attr.DOUBLE;
        return new AttrSpec(name, type, "");
    }

    /** Limits an integer property to low..high. */
    public void setIntRange(int low, int high)
    {
        m_low = low;
        m_high = high;
        m_rangeSet = true;
    }

    /** The allowed values of an enum or string list property. */
    public void setValues(List<String> values)
    {
        m_values.clear();
        m_values.addAll(values);
        m_rangeSet = true;
    }

    public String getName() { return m_name; }
    /** The description of the property as shown to the user: its name in words where none is known. */
    public String getDescription() { return m_name.replace('_', ' ').replace('.', ' '); }
    /** The caption of the property: its name in words. */
    public String getPrettyName() { return getDescription(); }
    public int getAttrType() { return m_type; }
    public boolean isRangeSet() { return m_rangeSet; }
    public int getLowIntRange() { return m_low; }
    public int getHighIntRange() { return m_high; }

    public StringIter createStringRangeIter()
    {
        return new StringIter(m_values);
    }

    public Iterator<EnumRange> createEnumRangeIter()
    {
        List<EnumRange> out = new ArrayList<EnumRange>();
        for (String v : m_values) out.add(new EnumRange(v));
        return out.iterator();
    }

    public String getStringDefault() { return m_default; }
    public String getEnumDefault() { return m_default; }
    public String getHexDefault() { return m_default; }
    public String getBinaryDefault() { return m_default; }
    public String getFileDefault() { return m_default; }
    public Boolean getBoolDefault() { return new Attr(Attr.BOOLEAN, m_default, null).getBooleanVal(); }
    public Integer getIntDefault() { return new Attr(Attr.INTEGER, m_default, null).getIntVal(); }
    public double getDoubleDefault() { Double d = new Attr(Attr.DOUBLE, m_default, null).getDoubleVal(6); return d == null ? 0.0 : d; }
}
