package ui;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

/** The user's mouse in a view: presses, clicks and drags dispatched on a view's component, on the event thread. */
public final class Clicks {
    private Clicks() {
    }

    /** A click of the left button (with popup, a press of the right one that opens the popup menu) at the point. */
    public static void click(Component c, Point p, boolean popup) {
        int button = popup ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
        TestProgram.onEdt(() -> {
            long now = System.currentTimeMillis();
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, popup ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK,
                p.x, p.y, 1, popup, button));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, p.x, p.y, 1, false, button));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, now, 0, p.x, p.y, 1, false, button));
            return null;
        });
    }

    /** A drag with the left button from one point to another. */
    public static void drag(Component c, Point from, Point to) {
        TestProgram.onEdt(() -> {
            long now = System.currentTimeMillis();
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, from.x, from.y, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, now, InputEvent.BUTTON1_DOWN_MASK, to.x, to.y, 0, false, MouseEvent.BUTTON1));
            return null;
        });
        // the release may open a modal dialog: it is dispatched later
        javax.swing.SwingUtilities.invokeLater(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
            to.x, to.y, 1, false, MouseEvent.BUTTON1)));
    }

    private static Point center(Rectangle r) {
        return new Point(r.x + r.width / 2, r.y + r.height / 2);
    }

    /** Clicks the row of the tree that shows the text, once the tree shows it. */
    public static void clickRow(JTree tree, String text, boolean popup) {
        Rectangle[] row = new Rectangle[1];
        TestProgram.waitFor("row " + text, () -> {
            for (int i = 0; i < tree.getRowCount(); i++) {
                if (String.valueOf(tree.getPathForRow(i).getLastPathComponent()).equals(text)) {
                    row[0] = tree.getRowBounds(i);
                }
            }
            return row[0] != null;
        });
        click(tree, center(row[0]), popup);
    }

    /** Clicks the row of the table whose first column shows the text. */
    public static void clickRow(JTable table, String text) {
        Rectangle[] row = new Rectangle[1];
        TestProgram.waitFor("row " + text, () -> {
            for (int i = 0; i < table.getRowCount(); i++) {
                if (String.valueOf(table.getValueAt(i, 0)).equals(text)) {
                    row[0] = table.getCellRect(i, 0, true);
                }
            }
            return row[0] != null;
        });
        click(table, center(row[0]), false);
    }

    /** Clicks the item of the popup menu that shows. */
    public static void clickPopupItem(String text) {
        TestProgram.onEdt(() -> {
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            JPopupMenu popup = (JPopupMenu) path[0];
            TestProgram.find(popup, javax.swing.AbstractButton.class, text).doClick(0);
            MenuSelectionManager.defaultManager().clearSelectedPath();
            return null;
        });
    }
}
