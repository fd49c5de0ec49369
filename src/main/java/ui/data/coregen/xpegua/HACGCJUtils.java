package ui.data.coregen.xpegua;

import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.utils.swing.color.HColorUtils;

/**
 * Helpers of the customizer widgets: tooltip text, the border that marks a changed value, file
 * filters.
 */
public final class HACGCJUtils
{
    /** Tooltip lines are broken after about this many characters. */
    private static final int TOOLTIP_LINE = 100;

    private HACGCJUtils()
    {
    }

    /** Text for an HTML tooltip of a widget: markup characters escaped, new lines and long lines broken. */
    public static String formatedStr(JComponent comp, String text)
    {
        if (text == null) return "";
        StringBuilder out = new StringBuilder();
        int col = 0;
        for (char c : text.toCharArray())
        {
            if (c == '\n') { out.append("<br>"); col = 0; continue; }
            if (c == ' ' && col >= TOOLTIP_LINE) { out.append("<br>"); col = 0; continue; }
            out.append(c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '&' ? "&amp;" : String.valueOf(c));
            col++;
        }
        return out.toString();
    }

    /** Whether the block design fixes the parameter's value (propagated and not to be overridden). */
    public static boolean isParamBDConstant(HACGCJModel model, HACGCGuiParam param)
    {
        HACGCParameter p = param.getXMLParam();
        return p != null && p.isPropagated() && !param.canOverrideByBDOrXgui();
    }

    /** Marks a widget whose parameter differs from its default; otherwise gives it its own border back. */
    public static void setModificationBorder(JComponent comp, HACGCGuiParam param, Border defaultBorder)
    {
        HACGCParameter p = param.getXMLParam();
        boolean modified = p != null && p.isValidState() && !p.getCurrentValue().equals(p.getDefaultValue());
        comp.setBorder(modified ? modificationBorder(defaultBorder) : defaultBorder);
    }

    static Border modificationBorder(Border inner)
    {
        Border mark = BorderFactory.createMatteBorder(0, 2, 0, 0, HColorUtils.getTableErrorTextColor().darker());
        return inner == null ? mark : BorderFactory.createCompoundBorder(mark, inner);
    }

    /** The file chooser filter of a file parameter's extension. */
    public static List<FileFilter> createFileFilters(String extension, String description)
    {
        return Collections.<FileFilter>singletonList(new FileNameExtensionFilter(description, extension));
    }
}
