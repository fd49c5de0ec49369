package ui.views.pkge;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ui.data.Floorplan;
import ui.data.device.io.IOBank;
import ui.data.device.pkge.DevicePackage;
import ui.data.device.pkge.PackagePin;
import ui.frmwork.UserPreferences;
import ui.utils.Strings;

/**
 * What the package view shows of the floorplan's device package: the pins by classification and
 * function, the I/O banks, which of them are visible, and the paints they are drawn with.
 */
public class PackageViewModel
{
    private final Floorplan m_floorplan;

    private final Set<String> m_hiddenFunctions = new HashSet<>();
    private final Set<String> m_hiddenBanks = new HashSet<>();
    private final Set<IOBank.BankType> m_hiddenBankTypes = new HashSet<>();
    private final Set<UserPreferences.Type> m_hiddenPortTypes = new HashSet<>();
    private boolean m_showGrid = true;

    /** Paints worked out once, until refreshPaint. */
    private final Map<Object, Paint> m_paints = new HashMap<>();

    public PackageViewModel(Floorplan floorplan)
    {
        m_floorplan = floorplan;
    }

    private DevicePackage getDevicePackage()
    {
        return m_floorplan != null ? m_floorplan.getDevicePackage() : null;
    }

    /** @return every pin of the package */
    public Collection<PackagePin> getPackagePins()
    {
        DevicePackage pkg = getDevicePackage();
        return pkg != null ? pkg.getPackagePins() : Collections.<PackagePin>emptyList();
    }

    /** @return the pins that have the function */
    public List<PackagePin> getPackagePins(String function)
    {
        List<PackagePin> pins = new ArrayList<>();
        for (PackagePin pin : getPackagePins())
        {
            if (getFunctions(pin).contains(function))
                pins.add(pin);
        }
        return pins;
    }

    /** @return the names of the I/O banks of the package, in natural order */
    public List<String> getBanks()
    {
        List<String> names = new ArrayList<>();
        DevicePackage pkg = getDevicePackage();
        if (pkg != null)
        {
            for (IOBank.BankType type : IOBank.BankType.values())
            {
                for (IOBank bank : pkg.getIOBanks(type))
                {
                    if (!names.contains(bank.getName()))
                        names.add(bank.getName());
                }
            }
        }
        names.sort(Strings.getNaturalComparator());
        return names;
    }

    /** @return the I/O bank of the name, or null */
    public IOBank getIOBank(String bank)
    {
        DevicePackage pkg = getDevicePackage();
        return pkg != null ? pkg.getIOBank(bank) : null;
    }

    /** @return the classification the pin is listed under (I/O, power, configuration, ...) */
    public String getClassification(PackagePin pin)
    {
        return pin.getClassification();
    }

    /** @return the functions of the pin, each a name such as IO, VCCO or GND */
    public Collection<String> getFunctions(PackagePin pin)
    {
        return pin.getFunctions();
    }

    public boolean isFunctionVisible(String function)
    {
        return !m_hiddenFunctions.contains(function);
    }

    public void setFunctionVisible(String function, boolean visible)
    {
        setVisible(m_hiddenFunctions, function, visible);
    }

    public void setBankVisible(String bank, boolean visible)
    {
        setVisible(m_hiddenBanks, bank, visible);
    }

    public boolean isBankTypeVisible(IOBank.BankType type)
    {
        return !m_hiddenBankTypes.contains(type);
    }

    public void setBankTypeVisible(IOBank.BankType type, boolean visible)
    {
        setVisible(m_hiddenBankTypes, type, visible);
    }

    public boolean isPortTypeVisible(UserPreferences.Type type)
    {
        return !m_hiddenPortTypes.contains(type);
    }

    public void setPortTypeVisible(UserPreferences.Type type, boolean visible)
    {
        setVisible(m_hiddenPortTypes, type, visible);
    }

    public void showGrid(boolean show)
    {
        m_showGrid = show;
    }

    private static <T> void setVisible(Set<T> hidden, T key, boolean visible)
    {
        if (visible)
            hidden.remove(key);
        else
            hidden.add(key);
    }

    /** Forgets the paints, so they are read again from the color preferences. */
    public void refreshPaint()
    {
        m_paints.clear();
    }

    /** @return the fill of ports of the type (placed or fixed) */
    public Paint getPortTypeFillPaint(UserPreferences.Type type)
    {
        return m_paints.computeIfAbsent(type, t -> UserPreferences.sharedInstance().getFillColor(type));
    }

    /** @return the fill of the pins of the bank; each bank gets its own hue */
    public Paint getBankFillPaint(String bank)
    {
        return m_paints.computeIfAbsent("bank:" + bank, k -> spreadColor(bank.hashCode()));
    }

    public Paint getBankTypePaint(IOBank.BankType type)
    {
        return m_paints.computeIfAbsent(type, t -> spreadColor(type.ordinal() * 7 + 3));
    }

    /** @return the fill of the pins with the function, by the color preference of its kind */
    public Paint getFunctionFillPaint(String function)
    {
        return m_paints.computeIfAbsent("fill:" + function, k -> UserPreferences.sharedInstance().getFillColor(getPinType(function)));
    }

    public Paint getFunctionStrokePaint(String function)
    {
        Paint fill = getFunctionFillPaint(function);
        return m_paints.computeIfAbsent("stroke:" + function, k -> {
            return fill instanceof Color ? ((Color) fill).darker() : Color.DARK_GRAY;
        });
    }

    /** @return the outline a pin with the function is drawn with, in a 10 by 10 box */
    public Shape getFunctionShape(String function)
    {
        UserPreferences.Type type = getPinType(function);
        if (type == UserPreferences.Type.VCC_PIN || type == UserPreferences.Type.GND_PIN)
            return new Rectangle(1, 1, 8, 8);
        if (type == UserPreferences.Type.GLOBAL_CLOCK_PIN || type == UserPreferences.Type.CLOCK_CAPABLE_PIN)
        {
            Path2D.Double triangle = new Path2D.Double();
            triangle.moveTo(5, 0);
            triangle.lineTo(10, 10);
            triangle.lineTo(0, 10);
            triangle.closePath();
            return triangle;
        }
        return new Ellipse2D.Double(0, 0, 10, 10);
    }

    /** @return the kind of pin a function name stands for */
    private static UserPreferences.Type getPinType(String function)
    {
        String f = function.toUpperCase();
        if (f.startsWith("GND"))
            return UserPreferences.Type.GND_PIN;
        if (f.startsWith("VCC") || f.startsWith("VCCO") || f.startsWith("VBATT"))
            return UserPreferences.Type.VCC_PIN;
        if (f.contains("GC"))
            return UserPreferences.Type.GLOBAL_CLOCK_PIN;
        if ((f.contains("CC") || f.contains("CLK")) && !f.startsWith("CCLK"))
            return UserPreferences.Type.CLOCK_CAPABLE_PIN;
        if (f.startsWith("TCK") || f.startsWith("TMS") || f.startsWith("TDI") || f.startsWith("TDO"))
            return UserPreferences.Type.JTAG_PIN;
        if (f.startsWith("MGT") || f.startsWith("GT"))
            return UserPreferences.Type.GT_PIN;
        if (f.startsWith("DXP") || f.startsWith("DXN"))
            return UserPreferences.Type.TEMP_SENSOR_PIN;
        if (f.startsWith("VP") || f.startsWith("VN") || f.contains("SYSMON") || f.contains("XADC"))
            return UserPreferences.Type.SYSMON_PIN;
        if (f.startsWith("CFG") || f.startsWith("DONE") || f.startsWith("PROGRAM") || f.startsWith("INIT") || f.startsWith("M0")
                || f.startsWith("M1") || f.startsWith("M2") || f.startsWith("CCLK"))
            return UserPreferences.Type.CONFIG_PIN;
        if (f.startsWith("POR") || f.startsWith("PUDC"))
            return UserPreferences.Type.POWER_MANAGEMENT_PIN;
        if (f.startsWith("IO"))
            return UserPreferences.Type.IO_PIN;
        if (f.startsWith("IN") || f.startsWith("I_"))
            return UserPreferences.Type.INPUT_PIN;
        return UserPreferences.Type.SPECIAL_PIN;
    }

    /** @return a saturated color whose hue follows the seed, spread by the golden ratio */
    private static Color spreadColor(int seed)
    {
        float hue = (float) ((Math.abs((long) seed) * 0.618033988749895) % 1.0);
        return Color.getHSBColor(hue, 0.55f, 0.95f);
    }
}
