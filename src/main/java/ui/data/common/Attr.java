package ui.data.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ui.data.common.collection.StringList;

/**
 * A property value of an engine object, typed by one of the type codes below. The value is kept
 * as the engine prints it; the getters read it as their type (null where it doesn't parse).
 */
public class Attr
{
    public static final int STRING = 0;
    public static final int INTEGER = 1;
    public static final int DOUBLE = 2;
    public static final int BOOLEAN = 3;
    public static final int ENUM = 4;
    public static final int FILE = 5;
    public static final int HEX = 6;
    public static final int BINARY = 7;
    public static final int STRING_LIST = 8;

    private final int m_type;
    private String m_value = "";
    private String m_srcInfo = "";

    public Attr(int type)
    {
        m_type = type;
    }

    public Attr(int type, String value, String srcInfo)
    {
        m_type = type;
        m_value = value == null ? "" : value;
        m_srcInfo = srcInfo == null ? "" : srcInfo;
    }

    public int getAttrType()
    {
        return m_type;
    }

    /** Where the value was set (a constraints file and line), "" when unknown. */
    public String getSrcInfo()
    {
        return m_srcInfo;
    }

    public String getStringVal() { return m_value; }
    public String getEnumVal() { return m_value; }
    public String getFileVal() { return m_value.isEmpty() ? null : m_value; }
    public String getHexVal() { return m_value; }
    public String getBinaryVal() { return m_value; }

    public StringList getStringListVal()
    {
        return StringList.parse(m_value);
    }

    public Boolean getBooleanVal()
    {
        String v = m_value.trim();
        if (v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("yes")) return Boolean.TRUE;
        if (v.equalsIgnoreCase("false") || v.equals("0") || v.equalsIgnoreCase("no")) return Boolean.FALSE;
        return null;
    }

    public Integer getIntVal()
    {
        try { return Integer.valueOf(m_value.trim()); } catch (NumberFormatException ex) { return null; }
    }

    /** The value rounded to the given number of decimals. */
    public Double getDoubleVal(int precision)
    {
        try { return new BigDecimal(m_value.trim()).setScale(precision, RoundingMode.HALF_UP).doubleValue(); }
        catch (NumberFormatException ex) { return null; }
    }

    @Override
    public String toString()
    {
        return m_value;
    }
}
