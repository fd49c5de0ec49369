package ui.views.labtools.dashboard.common;

import java.awt.Color;

import javax.swing.Icon;

import ui.icon.HIcon;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.text.HTextField;

/**
 * Colours and status marks of the memory controller dashboards.
 */
public final class MemUtils
{
    public static final Color RED = new Color(0xD10000);
    public static final Color GREEN = new Color(0x10BC00);
    public static final Color YELLOW = new Color(0xD38715);
    public static final Color ORANGE = new Color(0xDB5D0A);

    private MemUtils()
    {
    }

    private static boolean isPass(String status)
    {
        String s = status == null ? "" : status.trim().toUpperCase();
        return s.equals("PASS") || s.equals("OK") || s.equals("GOOD") || s.startsWith("CALIBRATED") || s.equals("NO ERROR");
    }

    private static boolean isFail(String status)
    {
        String s = status == null ? "" : status.trim().toUpperCase();
        return s.startsWith("FAIL") || s.startsWith("ERROR") || s.equals("BAD");
    }

    /** A check mark for a passing status, an error mark for a failing one, else a warning mark. */
    public static Icon getStatusIcon(String status)
    {
        if (isPass(status)) return HIcon.CHECKMARK_GREEN.getSmallIcon();
        if (isFail(status)) return HIcon.ERROR.getSmallIcon();
        return HIcon.WARNING.getSmallIcon();
    }

    /** Colours the field's background by the status it shows. */
    public static void setStatusColor(HTextField field)
    {
        String status = field.getText();
        field.setOpaque(true);
        field.setBackground(isPass(status) ? HColorUtils.getGreenBackgroundColor()
                : isFail(status) ? HColorUtils.getRedBackgroundColor() : HColorUtils.getErrorBackgroundColor());
    }
}
