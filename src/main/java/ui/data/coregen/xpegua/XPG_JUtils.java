package ui.data.coregen.xpegua;

import java.awt.Component;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.border.Border;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import ui.dlg.core.CustomizeCoreDialog;
import ui.xpeguajni.XPG_Param;

/**
 * Helpers of the XGUI customizer widgets: tooltip text, locked IPs, changed values, COE file
 * filters.
 */
public final class XPG_JUtils
{
    private XPG_JUtils()
    {
    }

    public static String formatedStr(JComponent comp, String text)
    {
        return HACGCJUtils.formatedStr(comp, text);
    }

    /** A widget of a locked IP can't be changed: disables it where the dialog customizes a locked IP instance. */
    public static void disableComponentsForLockedIP(JDialog dialog, Component comp)
    {
        if (comp != null && dialog instanceof CustomizeCoreDialog)
        {
            CustomizeCoreDialog dlg = (CustomizeCoreDialog) dialog;
            if (dlg.getIPInstance() != null && dlg.getIPInstance().isLocked()) comp.setEnabled(false);
        }
    }

    /** Marks a widget whose parameter differs from its default; otherwise gives it its own border back. */
    public static void setModificationBorder(JComponent comp, XPG_Param param, Border defaultBorder)
    {
        boolean modified = param != null && param.isValidState() && !param.getCurrentValue().equals(param.getDefaultValue());
        comp.setBorder(modified ? HACGCJUtils.modificationBorder(defaultBorder) : defaultBorder);
    }

    /** The file chooser filter of COE (memory initialization) files. */
    public static List<FileFilter> createCOEFileFilters()
    {
        return Collections.<FileFilter>singletonList(new FileNameExtensionFilter("COE File (*.coe)", "coe"));
    }
}
