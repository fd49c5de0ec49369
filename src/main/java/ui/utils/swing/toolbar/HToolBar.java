package ui.utils.swing.toolbar;

import com.jidesoft.action.CommandBar;
import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.button.HToolBarButton;
import ui.views.BaseTab;
import ui.views.View;

/**
 * The tool bar of a view: one or more command bars in a row. Buttons are created by name; the
 * name is their action command, so one listener serves the whole bar, and they can be found,
 * enabled and updated by it.
 */
public class HToolBar extends JPanel {

    public static final int HORIZONTAL = SwingConstants.HORIZONTAL;
    public static final int VERTICAL = SwingConstants.VERTICAL;

    private final String m_name;
    private final ActionListener m_listener;
    private final BaseTab m_tab;
    private final List<CommandBar> m_commandBars = new ArrayList<>();
    private final Map<String, AbstractButton> m_buttons = new LinkedHashMap<>();
    private int m_orientation;
    private boolean m_isPaintBackground = true;

    public HToolBar(String name) {
        this(name, (ActionListener) null, null, HORIZONTAL);
    }

    /** A bar whose first item is icon (none when null). */
    public HToolBar(String name, Icon icon, BaseTab tab) {
        this(name, (ActionListener) null, tab, HORIZONTAL);
        if (icon != null) {
            JLabel label = new JLabel(icon);
            label.setBorder(SwingUtils.createEmptyBorder(0, 2, 0, 4));
            getFirstCommandBar().add(label, 0);
        }
    }

    public HToolBar(String name, ActionListener listener, BaseTab tab, int orientation) {
        m_name = name;
        m_listener = listener;
        m_tab = tab;
        setName(name);
        setOpaque(false);
        setOrientation(orientation);
        addCommandBar(new CommandBar(name));
    }

    public HToolBar(View view, BaseTab tab) {
        this(view, null, tab, HORIZONTAL);
    }

    public HToolBar(View view, ActionListener listener, BaseTab tab) {
        this(view, listener, tab, HORIZONTAL);
    }

    public HToolBar(View view, ActionListener listener, BaseTab tab, int orientation) {
        this(String.valueOf(view), listener, tab, orientation);
    }

    public BaseTab getTab() {
        return m_tab;
    }

    // ---- command bars ----------------------------------------------------------------------

    public void addCommandBar(CommandBar bar) {
        bar.setOrientation(m_orientation);
        m_commandBars.add(bar);
        super.addImpl(bar, null, -1);
        revalidate();
    }

    public CommandBar getFirstCommandBar() {
        return m_commandBars.isEmpty() ? null : m_commandBars.get(0);
    }

    public CommandBar getLastCommandBar() {
        return m_commandBars.isEmpty() ? null : m_commandBars.get(m_commandBars.size() - 1);
    }

    public CommandBar getCommandBar(int index) {
        return m_commandBars.get(index);
    }

    public List<CommandBar> getAllCommandBars() {
        return m_commandBars;
    }

    /** Components added to the tool bar go to its last command bar. */
    @Override
    protected void addImpl(Component comp, Object constraints, int index) {
        if (comp instanceof CommandBar || getLastCommandBar() == null)
            super.addImpl(comp, constraints, index);
        else
            getLastCommandBar().add(comp);
    }

    public void setOrientation(int orientation) {
        m_orientation = orientation;
        setLayout(new BoxLayout(this, orientation == VERTICAL ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
        for (CommandBar bar : m_commandBars)
            bar.setOrientation(orientation);
        revalidate();
    }

    public int getOrientation() {
        return m_orientation;
    }

    public void setPaintBackground(boolean isPaintBackground) {
        m_isPaintBackground = isPaintBackground;
        setOpaque(isPaintBackground);
        for (CommandBar bar : m_commandBars)
            bar.setOpaque(isPaintBackground);
    }

    /** A line under (or beside, when vertical) the bar. */
    public void updateBorder() {
        setBorder(m_orientation == VERTICAL ? SwingUtils.createMatteBorder(0, 0, 0, 1) : SwingUtils.createMatteBorder(0, 0, 1, 0));
    }

    public void addSeparator() {
        JSeparator sep = new JSeparator(m_orientation == VERTICAL ? SwingConstants.HORIZONTAL : SwingConstants.VERTICAL);
        getLastCommandBar().add(sep);
    }

    /** Hides separators that have no visible button on one of their sides. */
    public void updateSeparators() {
        for (CommandBar bar : m_commandBars) {
            Component last = null;
            for (Component c : bar.getComponents()) {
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
    }

    // ---- buttons ---------------------------------------------------------------------------

    /** The icon whose name is name, or a placeholder where the program has no such image. */
    public static Icon getIcon(String name) {
        HIcon hicon = HIcon.getHIcon(name);
        return hicon != null ? hicon.getIcon() : new javax.swing.ImageIcon(HIcon.getImage(name, HIcon.SMALL_SIZE, HIcon.SMALL_SIZE));
    }

    public static void addActionListener(ActionListener l, AbstractButton button) {
        button.addActionListener(l);
    }

    /** A title label at the start of the bar. */
    public JLabel createTitle(String title) {
        JLabel label = new JLabel(title);
        label.setBorder(SwingUtils.createEmptyBorder(0, 4, 0, 8));
        getFirstCommandBar().add(label, 0);
        return label;
    }

    /** A button whose icon is the one named name. */
    public HToolBarButton createButton(String name, String tip, HResource resource) {
        return createButton(name, getIcon(name), tip, resource);
    }

    public HToolBarButton createButton(String name, HIcon icon, String tip, HResource resource) {
        return createButton(name, icon != null ? icon.getIcon() : null, tip, resource);
    }

    public HToolBarButton createButton(String name, Icon icon, String tip, HResource resource) {
        HToolBarButton button = new HToolBarButton(icon, tip, resource);
        button.setHToolBarCommandName(name);
        return (HToolBarButton) addButton(name, button, m_listener);
    }

    /**
     * A button that is also bound, under name + suffix, in the action map of target, so a key
     * stroke there can run it.
     */
    public HToolBarButton createShortcutButton(String name, String tip, HResource resource, JComponent target,
                                               ActionListener listener, String suffix) {
        HToolBarButton button = new HToolBarButton(getIcon(name), tip, resource);
        button.setHToolBarCommandName(name);
        addButton(name, button, listener);
        bindShortcut(button, target, name + (suffix != null ? suffix : ""));
        return button;
    }

    /** The button of a menu command: it runs the command's handler in the bar's tab. */
    public HToolBarButton createCommandButton(CommandName cmd, ActionListener listener, String suffix) {
        HToolBarButton button = new HToolBarButton(cmd);
        button.setHToolBarCommandName(cmd.getKey());
        addButton(cmd.getKey(), button, listener);
        button.addActionListener(e -> {
            ui.frmwork.cmd.CommandHandler handler = m_tab == null ? null : m_tab.findCommand(cmd);
            if (handler != null)
                handler.runCommand();
        });
        return button;
    }

    /** A toggle button whose icon is the one named name. */
    public HToggleButton createBooleanButton(String name, String tip, HResource resource, boolean selected) {
        HToggleButton button = new HToggleButton(getIcon(name), tip, selected, resource);
        button.setHToolBarCommandName(name);
        addButton(name, button, m_listener);
        return button;
    }

    public HToggleButton createShortcutBooleanButton(String name, String tip, HResource resource, boolean selected,
                                                     JComponent target, ActionListener listener, String suffix) {
        HToggleButton button = new HToggleButton(getIcon(name), tip, selected, resource);
        button.setHToolBarCommandName(name);
        // the button's action runs the listener (searchable panels keep their state on the action)
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (listener != null)
                    listener.actionPerformed(e);
            }
        };
        action.putValue(Action.SMALL_ICON, button.getIcon());
        action.putValue(Action.SHORT_DESCRIPTION, button.getToolTipText());
        action.putValue(Action.SELECTED_KEY, selected);
        button.setAction(action);
        addButton(name, button, null);
        bindShortcut(button, target, name + (suffix != null ? suffix : ""));
        return button;
    }

    /** An "expand all" button that runs listener. */
    public HToolBarButton createExpandAllButtonWithCustomAction(ActionListener listener, JComponent target, String suffix) {
        return createShortcutButton("expand_all", "Expand All", null, target, listener, suffix);
    }

    /** A "collapse all" button that runs listener. */
    public HToolBarButton createCollapseAllButtonWithCustomAction(ActionListener listener, JComponent target, String suffix) {
        return createShortcutButton("collapse_all", "Collapse All", null, target, listener, suffix);
    }

    private AbstractButton addButton(String name, AbstractButton button, ActionListener listener) {
        button.setActionCommand(name);
        if (listener != null)
            button.addActionListener(listener);
        m_buttons.put(name, button);
        getLastCommandBar().add(button);
        return button;
    }

    private static void bindShortcut(final AbstractButton button, JComponent target, String actionName) {
        if (target == null)
            return;
        target.getActionMap().put(actionName, new AbstractAction(actionName) {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (button.isEnabled() && button.isShowing())
                    button.doClick();
            }
        });
    }

    /** The button created under name, or null. */
    public AbstractButton getButton(String name) {
        return m_buttons.get(name);
    }

    public void enableButton(String name, boolean enabled) {
        AbstractButton b = m_buttons.get(name);
        if (b != null)
            b.setEnabled(enabled);
    }

    /** Lays the bar out again after buttons changed. */
    public void updateToolbar() {
        updateSeparators();
        revalidate();
        repaint();
    }

    /** Makes the content of a settings popup; called each time the popup opens. */
    public interface SettingsPopupCB {
        JComponent createContent();
    }

    /**
     * A "settings" toggle button that, while selected, shows below itself a popup holding the content
     * that cb makes afresh; closing the popup unselects the button.
     */
    public HToggleButton createSettingsToggleButtonWithPopup(final SettingsPopupCB cb) {
        final HToggleButton button = createBooleanButton("settings", "Settings", null, false);
        if (button.getIcon() == null)
            button.setIcon(HIcon.PDM_SETTINGS.getIcon());
        final JPopupMenu popup = new JPopupMenu();
        popup.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                // A click on the button itself closes the popup first; unselecting later lets that
                // click see the button still selected and not reopen it.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        button.setSelected(false);
                    }
                });
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!button.isSelected() || !button.isShowing())
                    return;
                popup.removeAll();
                JComponent content = cb.createContent();
                if (content == null) {
                    button.setSelected(false);
                    return;
                }
                popup.add(content);
                popup.pack();
                popup.show(button, 0, button.getHeight());
            }
        });
        return button;
    }
}
