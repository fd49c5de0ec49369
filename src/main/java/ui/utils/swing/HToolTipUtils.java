package ui.utils.swing;

import javax.swing.Action;
import javax.swing.JComponent;

import ui.frmwork.resource.HResource;
import ui.resource.utils.HResourceUtils;
import ui.utils.Strings;

/**
 * Builds tooltip texts: long lines are wrapped into html, and detailed tooltips put the
 * caption in bold over the description.
 */
public final class HToolTipUtils {

    /** Tooltip lines are wrapped at this many characters. */
    public static final int TOOLTIP_LINE_LENGTH = 80;

    private HToolTipUtils() {
    }

    /** tip as html, wrapped at TOOLTIP_LINE_LENGTH; null or empty gives null (no tooltip). */
    public static String processToolTipText(String tip) {
        if (tip == null || tip.trim().isEmpty())
            return null;
        if (tip.regionMatches(true, 0, "<html>", 0, 6))
            return tip;
        String wrapped = Strings.insertNewLines(tip, TOOLTIP_LINE_LENGTH, 0, true);
        return "<html>" + escape(wrapped).replace("\n", "<br>") + "</html>";
    }

    /**
     * The tooltip of a captioned component: tip when there is one, else the resource's
     * description, with the caption in bold above it when the two differ.
     */
    public static String processToolTipText(String tip, String caption, HResource resource) {
        String text = tip;
        if (text == null || text.trim().isEmpty())
            text = resource != null ? HResourceUtils.getDescription(resource) : null;
        if (text == null || text.trim().isEmpty())
            return null;
        if (caption != null && !caption.trim().isEmpty() && !caption.equals(text))
            return generateDetailedToolTipText(caption, null, text);
        return processToolTipText(text);
    }

    /** Caption in bold, the key (when given) and the wrapped description below. */
    public static String generateDetailedToolTipText(String caption, String key, String description) {
        StringBuilder sb = new StringBuilder("<html>");
        if (caption != null && !caption.isEmpty())
            sb.append("<b>").append(escape(caption)).append("</b>");
        if (key != null && !key.isEmpty())
            sb.append(" <font color=\"gray\">(").append(escape(key)).append(")</font>");
        if (description != null && !description.isEmpty()) {
            if (sb.length() > 6)
                sb.append("<br>");
            sb.append(escape(Strings.insertNewLines(description, TOOLTIP_LINE_LENGTH, 0, true)).replace("\n", "<br>"));
        }
        return sb.append("</html>").toString();
    }

    public static String generateDetailedToolTipText(String caption, HResource resource) {
        return generateDetailedToolTipText(caption, null, resource != null ? HResourceUtils.getDescription(resource) : null);
    }

    /** From the action's name and short (else long) description. */
    public static String generateDetailedToolTipText(Action action) {
        if (action == null)
            return null;
        Object name = action.getValue(Action.NAME);
        Object desc = action.getValue(Action.SHORT_DESCRIPTION);
        if (desc == null)
            desc = action.getValue(Action.LONG_DESCRIPTION);
        return generateDetailedToolTipText(name != null ? name.toString() : null, null, desc != null ? desc.toString() : null);
    }

    /** Gives c the description of resource as its tooltip. */
    public static void setToolTipText(JComponent c, HResource resource) {
        c.setToolTipText(resource != null ? processToolTipText(HResourceUtils.getDescription(resource)) : null);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
