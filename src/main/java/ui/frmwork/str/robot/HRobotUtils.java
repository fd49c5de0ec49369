package ui.frmwork.str.robot;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;

/**
 * Builds the robot commands that the script recorder writes for user actions. A command reads
 * like a call of HRobot: the verb, the component's resource (or its name), its caption and, where
 * it matters, the title of the window it is in, e.g.
 * {@code selectButton(RDIResource.BaseDialog_OK, "OK", "Settings")}.
 */
public final class HRobotUtils
{
    private HRobotUtils()
    {
    }

    /** @return the command with the comment after it, or null for an empty command */
    public static String construct(String cmd, String comment)
    {
        if (cmd == null || cmd.trim().isEmpty()) return null;
        return (comment == null || comment.isEmpty()) ? cmd : cmd + " // " + comment;
    }

    /**
     * @return true if Enter in the component also presses its window's default button, whose
     *         press is recorded on its own
     */
    public static boolean isIgnoreEnterKeyEvent(Component c)
    {
        JRootPane root = SwingUtilities.getRootPane(c);
        return root != null && root.getDefaultButton() != null && root.getDefaultButton().isEnabled();
    }

    public static String generateSelectMenuCommand(JMenu menu)
    {
        return call("selectMenu", menu, quote(menu.getText()));
    }

    public static String generateDismissMenu(JMenu menu)
    {
        return call("dismissMenu", menu, quote(menu.getText()));
    }

    public static String generateSelectMenuItemCommand(JMenuItem item)
    {
        return call("selectMenuItem", item, quote(item.getText()));
    }

    public static String generateSelectButtonCommand(AbstractButton button)
    {
        return call("selectButton", button, quote(button.getText()), windowTitle(button));
    }

    public static String generateSelectAbstractButtonCommand(AbstractButton button)
    {
        return generateSelectButtonCommand(button);
    }

    public static String generateSelectRadioButtonCommand(AbstractButton button)
    {
        return call("selectRadioButton", button, quote(button.getText()), windowTitle(button));
    }

    /** @param byMouse true if the box was clicked, false if its state was set by a key */
    public static String generateSelectCheckBoxCommand(AbstractButton checkBox, boolean byMouse)
    {
        return call(byMouse ? "selectCheckBox" : "setCheckBox", checkBox, quote(checkBox.getText()),
                Boolean.toString(checkBox.isSelected()), windowTitle(checkBox));
    }

    public static String generateSelectHyperlinkCommand(Component label, String text, MouseEvent e)
    {
        return call("selectHyperlink", label, quote(text), windowTitle(label));
    }

    /** A link button in a table cell: the table's resource names it, with the link's text. */
    public static String generateSelectTableHyperlinkCommand(AbstractButton button, HResource tableResource)
    {
        return "selectTableHyperlink(" + resourceName(tableResource, button) + ", " + quote(button.getText()) + ")";
    }

    public static String generateSelectLabelCommand(JLabel label, MouseEvent e)
    {
        int clicks = e == null ? 1 : e.getClickCount();
        return call("selectLabel", label, quote(label.getText()), Integer.toString(clicks), windowTitle(label));
    }

    /** Records the selected values; the events tell a click from a key but the result is the same. */
    public static String generateSelectListCommand(JList<?> list, MouseEvent mouseEvent, KeyEvent keyEvent)
    {
        List<?> values = list.getSelectedValuesList();
        StringBuilder sb = new StringBuilder();
        for (Object v : values)
        {
            if (sb.length() > 0) sb.append(", ");
            sb.append(quote(String.valueOf(v)));
        }
        boolean doubleClick = mouseEvent != null && mouseEvent.getClickCount() > 1;
        return call(doubleClick ? "doubleClickList" : "selectList", list, "new String[] {" + sb + "}", windowTitle(list));
    }

    public static String generateSelectTabCommand(JTabbedPane tabbedPane, MouseEvent e)
    {
        int index = tabbedPane.getSelectedIndex();
        String title = index < 0 ? "" : tabbedPane.getTitleAt(index);
        return call("selectTab", tabbedPane, quote(title), windowTitle(tabbedPane));
    }

    /** A click in a graphical view, at its position in the view. */
    public static String generateSelectViewCommand(Component view, MouseEvent e)
    {
        return call("selectView", view, Integer.toString(e.getX()), Integer.toString(e.getY()),
                Boolean.toString(SwingUtilities.isRightMouseButton(e)));
    }

    /** @param enter true if the text was entered with Enter */
    public static String generateSetTextCommand(JTextComponent text, boolean enter)
    {
        return call("setText", text, quote(text.getText()), Boolean.toString(enter), windowTitle(text));
    }

    public static String generateSetSpinnerCommand(JSpinner spinner, boolean enter)
    {
        return call("setSpinner", spinner, quote(String.valueOf(spinner.getValue())), Boolean.toString(enter),
                windowTitle(spinner));
    }

    /** @param inWindow true to name the window the component is in */
    public static String generateApplyEnterCommand(Component c, boolean inWindow)
    {
        return call("applyEnter", c, inWindow ? windowTitle(c) : null);
    }

    public static String generateApplyEscapeCommand(Component c, boolean inWindow)
    {
        return call("applyEscape", c, inWindow ? windowTitle(c) : null);
    }

    // ---------------------------------------------------------------- helpers

    private static String call(String verb, Component c, String... args)
    {
        StringBuilder sb = new StringBuilder(verb).append('(').append(resourceName(null, c));
        for (String a : args)
        {
            if (a != null) sb.append(", ").append(a);
        }
        return sb.append(')').toString();
    }

    /** The resource's enum name, else the component's name in quotes, else null. */
    private static String resourceName(HResource r, Component c)
    {
        if (r == null && c instanceof iResourceComponent rc) r = rc.getResource();
        if (r != null) return r.getEnumName();
        return (c == null || c.getName() == null) ? "null" : quote(c.getName());
    }

    /** @return the quoted title of the dialog or frame around the component, or null */
    private static String windowTitle(Component c)
    {
        Window w = c == null ? null : SwingUtilities.getWindowAncestor(c);
        String title = null;
        if (w instanceof Dialog d) title = d.getTitle();
        else if (w instanceof Frame f) title = f.getTitle();
        return (title == null || title.isEmpty()) ? null : quote(title);
    }

    static String quote(String s)
    {
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray())
        {
            switch (ch)
            {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\t': sb.append("\\t"); break;
                default: sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }
}
