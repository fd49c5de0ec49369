package ui.menu;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ui.frmwork.resource.HResource;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericMenuBuilderUtils;
import ui.utils.HSystem;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.HToolTipUtils;

/**
 * Popup menu whose tooltips follow i18n mode. It can wrap actions in an HMenuItem so they get
 * resource tooltips and STR registration.
 */
public class HPopupMenu extends JPopupMenu implements GenericGuiProtobufComponent<HGenericGui.GenericMenu.Builder> {

    public HPopupMenu() {
        super();
    }

    public HPopupMenu(String label) {
        super(label);
    }


    /**
     * @return all HMenuItem objects of this HPopupMenu
     */
    public ArrayList<HMenuItem> getAllMenuItems() {
        // Only direct children are scanned; items inside submenus and plain JMenuItems are left
        // out.
        Component[] comps = getComponents();
        ArrayList<HMenuItem> menuItems = new ArrayList<>(comps.length);
        for (Component comp : comps) {
            if (comp instanceof HMenuItem ) {
                menuItems.add((HMenuItem) comp);
            }
        }

        return menuItems;
    }


    /**
     * @return the HMenuItem operating under such name
     */
    public HMenuItem getMenuItem(String name) {
        ArrayList<HMenuItem> menuItems = getAllMenuItems();
        for (HMenuItem item : menuItems) {
            // Compares the displayed text, ignoring case, rather than the component name. The
            // first match wins, and null means none matched.
            if (item.getText().equalsIgnoreCase(name)) {
                return item;
            }
        }

        return null;
    }

    @Override
    public void setToolTipText(String tip) {
        // Unlike HMenu and HMenuItem, this does not consult the menu-item tooltip preference.
        if (HSystem.isShowI18n()) {
            super.setToolTipText(HToolTipUtils.processToolTipText(tip));
        } else {
            super.setToolTipText(null);
        }
    }

    @Override
    public JMenuItem add(Action a) {
    JMenuItem menuItem = super.add(a);
    Object o = a.getValue("resource_key");
        if (o instanceof HResource) {
        // A temporary HMenuItem is built only to compute the resource tooltip for the plain
        // JMenuItem that Swing created. Its constructor also registers it with HSTRUtils.
        String tip = (new HMenuItem(a, (HResource) o)).getToolTipText();
        menuItem.setToolTipText(tip);
    }
    return menuItem;
    }

    /**
     * Recommended. Does not direclty add actions. Instead creates a HMenuItem and adds that.
     * The HMenuItem is returned back by this method.
     *
     * @param a custom action (same as method add(Action))
     * @param r resource for this action
     */
    public HMenuItem add(Action a, HResource r) {
        HMenuItem menuItem = new HMenuItem(a, r);
        // Overrides any value taken from the action, so this item stays enabled while a long task
        // runs.
        menuItem.setRequiresTcl(false);
        add(menuItem);

        return menuItem;
    }

    /**
     * Creates and returns a MouseAdapater that can be added to components that
     * will cause popup to display at mouse position.
     * <pre>
     * Example
     * Component myComponent = ...;
     * HPopupMenu popupMenu = ...;
     * myComponent.addMouseListener(popupMenu.getMouseAdapter(myComponent));
     * </pre>
     */
    public MouseAdapter getMouseAdapter(final Component component) {
        return new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                handlePopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                handlePopup(e);
            }

            private void handlePopup(MouseEvent e) {
                // The popup trigger fires on press on some platforms and on release on others, so
                // both events are checked. The event coordinates are applied to component, so the
                // adapter belongs on that same component.
                if (e.isPopupTrigger()) {
                    show(component, e.getX(), e.getY());
                }
            }
        };
    }

    @Override
    public void fromGenericGuiProtobufMessage(HGenericGui.GenericMenu.Builder message) {
        //nothing todo
    }

    @Override
    public HGenericGui.GenericMenu.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
        // Passes true, whereas HMenu passes false.
        return HGenericMenuBuilderUtils.createMenu(ownerUid, ownerHashCode, this, true);
    }
}
