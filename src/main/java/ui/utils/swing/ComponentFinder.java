package ui.utils.swing;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenu;

/**
 * Searches of the component tree.
 */
public final class ComponentFinder {

    private ComponentFinder() {
    }

    /** Every component under c, depth first. */
    public static List<Component> getAllDescendants(Container c) {
        List<Component> list = new ArrayList<>();
        getAllDescendants(c, list);
        return list;
    }

    /** Adds every component under c to list, depth first. */
    public static void getAllDescendants(Container c, List<Component> list) {
        Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
        for (Component child : children) {
            list.add(child);
            if (child instanceof Container)
                getAllDescendants((Container) child, list);
        }
    }

    /** The components under c that are instances of type. */
    public static ArrayList<Component> getAllDescendantsOfType(Container c, Class<?> type) {
        ArrayList<Component> list = new ArrayList<>();
        for (Component child : getAllDescendants(c)) {
            if (type.isInstance(child))
                list.add(child);
        }
        return list;
    }

    /** The component under c that is an instance of type and whose hash code is hashCode, or null. */
    public static <T> T findComponentFromHashCode(Container c, Class<T> type, int hashCode) {
        if (c == null)
            return null;
        for (Component child : getAllDescendants(c)) {
            if (type.isInstance(child) && child.hashCode() == hashCode)
                return type.cast(child);
        }
        return null;
    }

    /** Whether any component under c is an instance of type. */
    public static boolean hastDescendantOfType(Container c, Class<?> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) || (child instanceof Container && hastDescendantOfType((Container) child, type)))
                return true;
        }
        return false;
    }

    /** The nearest ancestor of c that is an instance of type, or null. */
    public static Component getParentOfType(Component c, Class<?> type) {
        for (Component p = c != null ? c.getParent() : null; p != null; p = p.getParent()) {
            if (type.isInstance(p))
                return p;
        }
        return null;
    }

    /**
     * The text of the label that names c (a label whose labelFor is c, among the components of
     * its parent), or null when there is none.
     */
    public static Object findSharedLabelInfo(Component c) {
        Container parent = c.getParent();
        while (parent != null) {
            for (Component sibling : getAllDescendants(parent)) {
                if (sibling instanceof JLabel && ((JLabel) sibling).getLabelFor() == c)
                    return ((JLabel) sibling).getText();
            }
            if (parent.getParent() == null || parent instanceof java.awt.Window)
                break;
            parent = parent.getParent();
        }
        return null;
    }
}
