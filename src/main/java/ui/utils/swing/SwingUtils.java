package ui.utils.swing;

import com.jidesoft.swing.StyleRange;
import com.jidesoft.swing.StyledLabel;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.text.JTextComponent;

import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.swing.border.HJidePartialLineBorder;
import ui.utils.swing.border.HMatteBorder;
import ui.utils.swing.border.HTitledBorder;
import ui.utils.swing.border.HUpgradedTitledBorder;
import ui.utils.swing.border.TitledBorder;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.panel.titled.HCollapsibleArrowTitledPanel;
import ui.utils.swing.panel.titled.TitledGridPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.toolbar.HToolBar;

/**
 * Swing helpers shared by the whole user interface: scaling by the display scale factor,
 * borders, cursors, key and mouse tests and component-tree searches.
 */
public final class SwingUtils {

    public static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    public static final Cursor DEFAULT_CURSOR = Cursor.getDefaultCursor();
    public static final Cursor HAND_CURSOR = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

    /** Gaps between laid-out components, in pixels before scaling. */
    public static final int LAYOUT_HORIZONTAL_SPACING = 5;
    public static final int LAYOUT_VERTICAL_SPACING = 5;

    private SwingUtils() {
    }

    // ---- scaling ---------------------------------------------------------------------------

    /** The scale factor in percent that the look and feel was set up with (100 when none). */
    private static int getScalePercent() {
        Object o = UIManager.get("Synthetica.scaleFactor");
        return o instanceof Integer && (Integer) o > 0 ? (Integer) o : 100;
    }

    public static int scaleSize(int size) {
        return Math.round(size * getScalePercent() / 100f);
    }

    public static int scaleSize(float size) {
        return Math.round(size * getScalePercent() / 100f);
    }

    public static Dimension scaleSize(int width, int height) {
        return new Dimension(scaleSize(width), scaleSize(height));
    }

    public static Dimension scaleSize(Dimension d) {
        return scaleSize(d.width, d.height);
    }

    public static Insets scaleSize(Insets i) {
        return new Insets(scaleSize(i.top), scaleSize(i.left), scaleSize(i.bottom), scaleSize(i.right));
    }

    /** Icons only grow in whole steps of their size, so they stay sharp. */
    public static Dimension scaleIconSize(Dimension d) {
        int steps = Math.max(1, Math.round(getScalePercent() / 100f));
        return new Dimension(d.width * steps, d.height * steps);
    }

    public static int unscaleSize(int size) {
        return Math.round(size * 100f / getScalePercent());
    }

    /** The scaling the operating system applies to the screen, in percent. */
    public static int getOSScaling() {
        if (GraphicsEnvironment.isHeadless())
            return 100;
        try {
            double s = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getDefaultConfiguration().getDefaultTransform().getScaleX();
            int percent = (int) Math.round(s * 100);
            if (percent == 100)
                percent = Math.round(Toolkit.getDefaultToolkit().getScreenResolution() * 100f / 96f);
            return percent;
        } catch (Exception e) {
            return 100;
        }
    }

    public static int getOsFontScaleFactorPercent() {
        return getOSScaling();
    }

    public static boolean isOsFontScaling() {
        return getOsFontScaleFactorPercent() != 100;
    }

    public static boolean isOsFontScaleFactorLessThan100Percent() {
        return getOsFontScaleFactorPercent() < 100;
    }

    // ---- screens and fonts -----------------------------------------------------------------

    public static Dimension getScreenSize() {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

    /** The largest width and the largest height among all screens. */
    public static Dimension getMultiMonitorMaxScreenSize() {
        Dimension max = new Dimension(0, 0);
        for (GraphicsDevice gd : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
            Rectangle r = gd.getDefaultConfiguration().getBounds();
            max.width = Math.max(max.width, r.width);
            max.height = Math.max(max.height, r.height);
        }
        return max.width > 0 ? max : getScreenSize();
    }

    /** The widths of all screens added together. */
    public static int getMultiMonitorTotalScreenWidth() {
        int width = 0;
        for (GraphicsDevice gd : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices())
            width += gd.getDefaultConfiguration().getBounds().width;
        return width > 0 ? width : getScreenSize().width;
    }

    public static Font getDefaultFont() {
        Font f = UIManager.getFont("Label.font");
        return f != null ? f : new Font(Font.DIALOG, Font.PLAIN, scaleSize(12));
    }

    public static FontMetrics getDefaultFontMetrics() {
        return new JPanel().getFontMetrics(getDefaultFont());
    }

    public static Font getDefaultMonospaceFont() {
        return new Font(Font.MONOSPACED, Font.PLAIN, getDefaultFont().getSize());
    }

    /** Where the mouse pointer is, in the coordinates of c (screen coordinates when c is null). */
    public static Point getPointerLocation(Component c) {
        PointerInfo pi = MouseInfo.getPointerInfo();
        Point p = pi != null ? pi.getLocation() : new Point(0, 0);
        if (c != null && c.isShowing())
            SwingUtilities.convertPointFromScreen(p, c);
        return p;
    }

    // ---- borders and insets ----------------------------------------------------------------

    public static Border createEmptyBorder() {
        return new EmptyBorder(0, 0, 0, 0);
    }

    /** An empty border whose sides are scaled. */
    public static Border createEmptyBorder(int top, int left, int bottom, int right) {
        return new EmptyBorder(scaleSize(top), scaleSize(left), scaleSize(bottom), scaleSize(right));
    }

    public static Insets createEmptyInsets() {
        return new Insets(0, 0, 0, 0);
    }

    public static void setEmptyBorder(JComponent c) {
        c.setBorder(createEmptyBorder());
    }

    public static Border createLineBorder(Color color) {
        return BorderFactory.createLineBorder(color);
    }

    /** A matte border in the plain border colour. */
    public static Border createMatteBorder(int top, int left, int bottom, int right) {
        return createMatteBorder(top, left, bottom, right, HColorUtils.DEFAULT_BORDER_COLOR_PROVIDER);
    }

    public static Border createMatteBorder(int top, int left, int bottom, int right, Color color) {
        return new HMatteBorder(top, left, bottom, right, color);
    }

    /** A matte border whose colour is asked of the provider each time it paints. */
    public static Border createMatteBorder(int top, int left, int bottom, int right, HColorUtils.ColorProvider provider) {
        return new HMatteBorder(top, left, bottom, right, provider);
    }

    /** A one-pixel line along the top, as a separator between sections. */
    public static Border createSeparator() {
        return new HJidePartialLineBorder(HColorUtils.DEFAULT_BORDER_COLOR_PROVIDER, 1, SwingConstants.NORTH);
    }

    /** border with scaled padding outside it. */
    public static Border addPadding(int top, int left, int bottom, int right, Border border) {
        return BorderFactory.createCompoundBorder(createEmptyBorder(top, left, bottom, right), border);
    }

    /** border with a little room above it, so a title does not touch what is above. */
    public static Border addTopPadding(Border border) {
        return addPadding(5, 0, 0, 0, border);
    }

    public static Border createTitledBorder(String title) {
        return createTitledBorder(title, true);
    }

    /** A titled border; indent moves the content right of the title. */
    public static Border createTitledBorder(String title, boolean indent) {
        return new HTitledBorder(title, indent);
    }

    public static TitledBorder createTitledBorderNoIndent(String title) {
        return createTitledBorderNoIndent(title, true);
    }

    /** A titled border whose content is not indented; showLine draws the line under the title. */
    public static TitledBorder createTitledBorderNoIndent(String title, boolean showLine) {
        return new HTitledBorder(title, false, showLine);
    }

    public static Border createUpgradedTitledBorderTopLevel(String title) {
        return new HUpgradedTitledBorder(title, HUpgradedTitledBorder.Level.TOP);
    }

    // ---- panels ----------------------------------------------------------------------------

    public static HPanel createTitledPanel(String title, boolean indent) {
        return createTitledPanel(title, indent, true);
    }

    /** An empty panel with a titled border; showLine draws the line under the title. */
    public static HPanel createTitledPanel(String title, boolean indent, boolean showLine) {
        HPanel panel = new HPanel();
        panel.setBorder(new HTitledBorder(title, indent, showLine));
        return panel;
    }

    public static GridPanel createTitledGridPanel(String title) {
        return new TitledGridPanel(title);
    }

    public static GridPanel createTitledGridPanelNoIndent(String title, Insets insets, boolean showLine) {
        return new GridPanel(new HTitledBorder(title, false, showLine), insets);
    }

    public static HCollapsibleArrowTitledPanel createCollapsibleArrowTitledPanel(String title, JComponent content) {
        return new HCollapsibleArrowTitledPanel(title, content);
    }

    /** A small panel that holds the auto/manual toggle of a parameter next to its editor. */
    public static JPanel createAutoManualSliderPane() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        panel.setBorder(createEmptyBorder());
        return panel;
    }

    public static JPanel createPanelWithToolBar(HToolBar toolBar, JComponent content) {
        return createPanelWithToolBar(toolBar, content, true);
    }

    /** content with the tool bar above it; addBorder draws a line between the two. */
    public static JPanel createPanelWithToolBar(HToolBar toolBar, JComponent content, boolean addBorder) {
        JPanel panel = new JPanel(new java.awt.BorderLayout());
        panel.add(toolBar, java.awt.BorderLayout.NORTH);
        panel.add(content, java.awt.BorderLayout.CENTER);
        if (addBorder)
            toolBar.setBorder(createMatteBorder(0, 0, 1, 0));
        return panel;
    }

    /** "[min - max]", shown after a value field. */
    public static HLabel createRangeLabel(String min, String max) {
        return new HLabel("[" + min + " - " + max + "]");
    }

    public static HLabel createRangeLabel(int min, int max) {
        return createRangeLabel(String.valueOf(min), String.valueOf(max));
    }

    /** Adds a filler at (gridx, gridy) that takes the spare width of the row. */
    public static void addHorizontalSpacer(JPanel panel, GridBagConstraints c, int gridx, int gridy) {
        resetGridBagConstraints(c, gridx, gridy, 1, 1, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL);
        c.weightx = 1.0;
        panel.add(Box.createHorizontalGlue(), c);
        c.weightx = 0.0;
    }

    /** Back to the defaults of a new GridBagConstraints. */
    public static void resetGridBagConstraints(GridBagConstraints c) {
        resetGridBagConstraints(c, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
                                GridBagConstraints.CENTER, GridBagConstraints.NONE);
    }

    public static void resetGridBagConstraints(GridBagConstraints c, int gridx, int gridy, int gridwidth,
                                               int gridheight, int anchor, int fill) {
        c.gridx = gridx;
        c.gridy = gridy;
        c.gridwidth = gridwidth;
        c.gridheight = gridheight;
        c.anchor = anchor;
        c.fill = fill;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.insets = new Insets(0, 0, 0, 0);
        c.ipadx = 0;
        c.ipady = 0;
    }

    /** The other components in the grid-bag row of c. */
    public static List<Component> getAllGridBagSiblings(Component c) {
        List<Component> siblings = new ArrayList<>();
        Container parent = c.getParent();
        if (parent == null || !(parent.getLayout() instanceof GridBagLayout))
            return siblings;
        GridBagLayout layout = (GridBagLayout) parent.getLayout();
        int row = layout.getConstraints(c).gridy;
        for (Component other : parent.getComponents()) {
            if (other != c && layout.getConstraints(other).gridy == row)
                siblings.add(other);
        }
        return siblings;
    }

    // ---- component tree --------------------------------------------------------------------

    public static void setOpaque(Component c, boolean isOpaque) {
        if (c instanceof JComponent)
            ((JComponent) c).setOpaque(isOpaque);
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents())
                setOpaque(child, isOpaque);
        }
    }

    /** Sets the opacity of c and of every panel under it; other components keep theirs. */
    public static void setOpaquePanels(JComponent c, boolean isOpaque) {
        c.setOpaque(isOpaque);
        for (Component child : c.getComponents()) {
            if (child instanceof JPanel)
                setOpaquePanels((JPanel) child, isOpaque);
        }
    }

    public static void setEnabled(Component c, boolean isEnabled) {
        c.setEnabled(isEnabled);
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents())
                setEnabled(child, isEnabled);
        }
    }

    public static void removeAllDescendantsOfType(Component c, Class<?> type) {
        if (!(c instanceof Container))
            return;
        for (Component child : ((Container) c).getComponents()) {
            if (type.isInstance(child))
                ((Container) c).remove(child);
            else
                removeAllDescendantsOfType(child, type);
        }
    }

    /** Scroll panes and scrollable components under c, outermost first. */
    public static ArrayList<JComponent> getAllScrollableDescendants(JComponent c) {
        ArrayList<JComponent> list = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (child instanceof JScrollPane || child instanceof Scrollable)
                list.add((JComponent) child);
            if (child instanceof JComponent)
                list.addAll(getAllScrollableDescendants((JComponent) child));
        }
        return list;
    }

    /** Gives the scroll panes a line on the side that faces the tabs, and no other border. */
    public static void setScrollComponentBorder(ArrayList<JComponent> scrollables, int tabPlacement) {
        for (JComponent c : scrollables) {
            if (!(c instanceof JScrollPane))
                continue;
            switch (tabPlacement) {
            case JTabbedPane.BOTTOM:
                c.setBorder(createMatteBorder(0, 0, 1, 0));
                break;
            case JTabbedPane.LEFT:
                c.setBorder(createMatteBorder(0, 1, 0, 0));
                break;
            case JTabbedPane.RIGHT:
                c.setBorder(createMatteBorder(0, 0, 0, 1));
                break;
            default:
                c.setBorder(createMatteBorder(1, 0, 0, 0));
            }
        }
    }

    public static void setPreferredWidth(Component c, int width) {
        c.setPreferredSize(new Dimension(width, c.getPreferredSize().height));
    }

    public static void setPreferredHeight(Component c, int height) {
        c.setPreferredSize(new Dimension(c.getPreferredSize().width, height));
    }

    public static Frame getTopLevelFrame(Component c) {
        Window w = c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
        while (w != null && !(w instanceof Frame))
            w = w.getOwner();
        return (Frame) w;
    }

    public static Dialog getTopLevelDialog(Component c) {
        Window w = c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
        Dialog top = null;
        for (; w != null; w = w.getOwner()) {
            if (w instanceof Dialog)
                top = (Dialog) w;
        }
        return top;
    }

    /** The nearest dialog that holds c, or null. */
    public static Dialog getDialogAncestor(Component c) {
        return (Dialog) SwingUtilities.getAncestorOfClass(Dialog.class, c);
    }

    /** The component's name, or its class name and identity when it has none. */
    public static String getComponentName(Object o) {
        if (o instanceof Component && ((Component) o).getName() != null)
            return ((Component) o).getName();
        return getSimpleClassName(o, true) + "_" + Integer.toHexString(System.identityHashCode(o));
    }

    public static String getSimpleClassName(Object o, boolean isUseEnclosing) {
        return getSimpleClassName(o, isUseEnclosing, false);
    }

    /**
     * The class name of o without its package. Anonymous and local classes take the name of the
     * first named superclass, or of the enclosing class when isUseEnclosing; isWithOuter keeps
     * the outer class names of a nested class ("Outer.Inner").
     */
    public static String getSimpleClassName(Object o, boolean isUseEnclosing, boolean isWithOuter) {
        if (o == null)
            return "null";
        Class<?> cls = o instanceof Class ? (Class<?>) o : o.getClass();
        while (cls.isAnonymousClass() || cls.isLocalClass()) {
            Class<?> enclosing = cls.getEnclosingClass();
            cls = isUseEnclosing && enclosing != null ? enclosing : cls.getSuperclass();
        }
        if (!isWithOuter)
            return cls.getSimpleName();
        String name = cls.getName();
        int dot = name.lastIndexOf('.');
        return (dot >= 0 ? name.substring(dot + 1) : name).replace('$', '.');
    }

    /** The class name of o with at most depth outer-class levels ("A.B.C" for depth 3). */
    public static String getSimpleClassName(Object o, int depth) {
        String name = getSimpleClassName(o, true, true);
        String[] parts = name.split("\\.");
        int from = Math.max(0, parts.length - depth);
        return String.join(".", java.util.Arrays.copyOfRange(parts, from, parts.length));
    }

    // ---- cursors ---------------------------------------------------------------------------

    public static void setCursor(Component c, Cursor cursor) {
        Window w = c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
        if (w != null)
            w.setCursor(cursor);
        c.setCursor(cursor);
    }

    public static void setWaitCursor(Component c) {
        setCursor(c, WAIT_CURSOR);
    }

    public static void setDefaultCursor(Component c) {
        setCursor(c, DEFAULT_CURSOR);
    }

    // ---- events ----------------------------------------------------------------------------

    public static boolean isEnterKeyEvent(KeyEvent e) {
        return e != null && e.getKeyCode() == KeyEvent.VK_ENTER;
    }

    public static boolean isEscapeKeyEvent(KeyEvent e) {
        return e != null && e.getKeyCode() == KeyEvent.VK_ESCAPE;
    }

    public static boolean isTabKeyEvent(KeyEvent e) {
        return e != null && e.getKeyCode() == KeyEvent.VK_TAB;
    }

    public static boolean isUpOrDownKeyEvent(KeyEvent e) {
        return e != null && (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN);
    }

    public static boolean isDoubleClick(MouseEvent e) {
        return e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e);
    }

    /** True for the platform's popup trigger and for a right click. */
    public static boolean isPopupTrigger(MouseEvent e) {
        return e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e);
    }

    public static void showPopup(JPopupMenu popup, MouseEvent e) {
        showPopup(popup, e.getComponent(), e);
    }

    /** Shows popup at the mouse, in the coordinates of invoker. */
    public static void showPopup(JPopupMenu popup, Component invoker, MouseEvent e) {
        Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), invoker);
        // a table keeps its popup: the editor extension's context menu request reads it there, also from a table
        // that isn't shown (the hidden main window of the server start), where the popup can't show
        if (invoker instanceof JTable) ((JTable) invoker).setComponentPopupMenu(popup);
        if (invoker.isShowing()) popup.show(invoker, p.x, p.y);
    }

    /** Selects all text of the spinner's editor whenever it gains the focus. */
    public static void installTextAutoSelectListener(JSpinner spinner) {
        if (!(spinner.getEditor() instanceof JSpinner.DefaultEditor))
            return;
        final JTextComponent tf = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
        tf.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                SwingUtilities.invokeLater(tf::selectAll);
            }
        });
    }

    /** True when a popup menu is showing over the divider. */
    public static boolean doesAnyPopupMenuOnSplitDivider(Component divider) {
        for (MenuElement me : javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()) {
            if (me instanceof JPopupMenu && ((JPopupMenu) me).isShowing()) {
                Component invoker = ((JPopupMenu) me).getInvoker();
                if (invoker == divider || (invoker != null && SwingUtilities.isDescendingFrom(invoker, divider)))
                    return true;
            }
        }
        return false;
    }

    /** Closes every option pane dialog that is showing. */
    public static void dismissOptionPaneDialog() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()
                && ((JDialog) w).getContentPane().getComponentCount() > 0
                && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
                w.dispose();
        }
    }

    /** The item of popup (or of its submenus) whose text is caption, or null. */
    public static JMenuItem findMenuItemFromCaption(JPopupMenu popup, String caption) {
        return findMenuItem(popup.getSubElements(), caption);
    }

    private static JMenuItem findMenuItem(MenuElement[] elements, String caption) {
        for (MenuElement me : elements) {
            if (me instanceof JMenuItem && caption.equals(((JMenuItem) me).getText()))
                return (JMenuItem) me;
            JMenuItem found = findMenuItem(me.getSubElements(), caption);
            if (found != null)
                return found;
        }
        return null;
    }

    /** Hides separators that follow another visible separator or stand at either end. */
    public static void hideDuplicateSeparators(JMenu menu) {
        Component last = null;
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JSeparator) {
                c.setVisible(last != null && !(last instanceof JSeparator));
                if (c.isVisible())
                    last = c;
            } else if (c.isVisible()) {
                last = c;
            }
        }
        if (last instanceof JSeparator)
            last.setVisible(false);
    }

    /** Tells the user that only ASCII characters may be used where is says. */
    public static void issueUseASCIIMessage(Component parent, String title, String where) {
        HOptionPane.showMessageDialog(parent, "Please use only ASCII characters " + where + ".", title,
                                      JOptionPane.ERROR_MESSAGE);
    }

    // ---- text ------------------------------------------------------------------------------

    /** The text of an "&lt;html&gt;" label without its tags. */
    public static String getTextFromHtmlLabelString(String text) {
        if (text == null || !text.regionMatches(true, 0, "<html>", 0, 6))
            return text;
        return text.replaceAll("(?i)<br\\s*/?>", " ").replaceAll("<[^>]*>", "").replace("&nbsp;", " ")
                   .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").trim();
    }

    /** An html label text that shows the icon (its image file) before the text. */
    public static String createHtmlLabelString(String text, ui.icon.HIcon icon) {
        java.net.URL src = ui.icon.HIcon.class.getClassLoader().getResource(ui.icon.HIcon.IMAGE_ROOT + icon.getName(true) + ".png");
        return "<html><img src=\"" + (src != null ? src : "") + "\">&nbsp;" + text + "</html>";
    }

    /** Gives html text the theme's label colour. */
    public static String updateFontColorAsPerTheme(String text) {
        return "<font color=\"" + HColorUtils.getColorString(HColorUtils.getLabelForeground()) + "\">" + text + "</font>";
    }

    /** Shows every "( ... )" part of the label's text in gray. */
    public static void setTextInParensGray(StyledLabel label) {
        String text = label.getText();
        if (text == null)
            return;
        label.clearStyleRanges();
        int start = text.indexOf('(');
        while (start >= 0) {
            int end = text.indexOf(')', start);
            int stop = end < 0 ? text.length() : end + 1;
            label.addStyleRange(new StyleRange(start, stop - start, Font.PLAIN, Color.GRAY));
            start = end < 0 ? -1 : text.indexOf('(', stop);
        }
    }

    /** Saves a picture of the screen to the png file. */
    public static void takeScreenCapture(String pngFileName) {
        try {
            BufferedImage image = new Robot().createScreenCapture(new Rectangle(getScreenSize()));
            ImageIO.write(image, "png", new File(pngFileName));
        } catch (AWTException | IOException | SecurityException e) {
            System.err.println("Screen capture to " + pngFileName + " failed: " + e.getMessage());
        }
    }
}
