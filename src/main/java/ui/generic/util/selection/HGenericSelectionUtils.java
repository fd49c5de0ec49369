/*
 * Applies selection requests, received as protobuf messages, to Swing trees and tables inside an
 * internal frame, and builds a menu message from a table's context menu. Each method first finds
 * its target component by the hash code carried in the message, using ComponentFinder. The
 * selection methods return false when no component is found or the message carries the wrong
 * component-info case. A SET_SELECTION_TYPE request clears the existing selection before adding;
 * any other type adds to what is already selected. getContextMenu records the captured popup in
 * the shared VegaDB instance and removes it from the table afterwards.
 */
package ui.generic.util.selection;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.tree.TreePath;

import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.selection.HGenericSelectionProtobuf;
import ui.generic.util.builder.HGenericMenuBuilderUtils;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.jide.table.HTable;
import ui.utils.jide.table.HTreeTable;
import ui.utils.swing.ComponentFinder;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.tree.HTree;
import ui.utils.swing.tree.HTreeUtils;
import ui.vega.db.VegaDB;
import ui.views.HInternalFrame;

public class HGenericSelectionUtils {

    /**
     * Returns true once the tree is found and the message holds tree info, even if none of the
     * listed paths resolves to a node.
     */
    public static boolean processTreeSelection(HInternalFrame internalFrame, HGenericSelectionProtobuf.GenericSelection selectionProtobuf) {
        int hashCode = selectionProtobuf.getHashCode();
        HTree tree = ComponentFinder.findComponentFromHashCode(internalFrame, HTree.class, hashCode);
        if (tree == null) {
            return false;
        }

        HGenericSelectionProtobuf.GenericSelection.ComponentInfoCase componentInfoCase = selectionProtobuf.getComponentInfoCase();
        if (componentInfoCase != HGenericSelectionProtobuf.GenericSelection.ComponentInfoCase.TREESELECTION) {
            return false;
        }

        HGenericSelectionProtobuf.GenericTreeSelectionInfo treeSelectionInfo = selectionProtobuf.getTreeSelection();
        List<String> treePathsList = treeSelectionInfo.getTreePathsList();
        // An empty or invalid path list leaves the tree untouched; even a SET request then does
        // not clear the current selection.
        if (HCollectionUtils.isValid(treePathsList)) {
            if (selectionProtobuf.getSelectionType() == HGenericSelectionProtobuf.GenericSelectionType.SET_SELECTION_TYPE) {
                tree.clearSelection();
            }
            for (String treePath : treePathsList) {
                if (!Strings.isValid(treePath)) {
                    continue;
                }
                // Strings that do not resolve to a TreePath in this tree are skipped without any
                // error.
                TreePath treePathObj = HTreeUtils.findTreePath(tree, treePath);
                if (treePathObj != null) {
                    tree.addSelectionPath(treePathObj);
                }
            }
        }

        return true;
    }

    /**
     * Returns true once the table is found and the message holds table info, regardless of how
     * many rows end up selected.
     */
    public static boolean processTableSelection(HInternalFrame internalFrame, HGenericSelectionProtobuf.GenericSelection selectionProtobuf) {
        int hashCode = selectionProtobuf.getHashCode();
        JTable table = ComponentFinder.findComponentFromHashCode(internalFrame, JTable.class, hashCode);
        if (table == null) {
            return false;
        }

        HGenericSelectionProtobuf.GenericSelection.ComponentInfoCase componentInfoCase = selectionProtobuf.getComponentInfoCase();
        if (componentInfoCase != HGenericSelectionProtobuf.GenericSelection.ComponentInfoCase.TABLESELECTION) {
            return false;
        }

        HGenericSelectionProtobuf.GenericTableSelectionInfo tableSelectionInfo = selectionProtobuf.getTableSelection();
        List<Integer> rowIndicesList = tableSelectionInfo.getRowIndicesList();
        if (HCollectionUtils.isValid(rowIndicesList)) {
            if (selectionProtobuf.getSelectionType() == HGenericSelectionProtobuf.GenericSelectionType.SET_SELECTION_TYPE) {
                table.clearSelection();
            }
            // Row indices are applied only for HTreeTable and HTable; for any other JTable a SET
            // request just clears the selection.
            if (table instanceof HTreeTable hTreeTable) {
                hTreeTable.setSelectedRows(rowIndicesList);
            } else if (table instanceof HTable hTable) {
                hTable.setSelectedRows(rowIndicesList);
            }
        } else {
            List<String> rowDataList = tableSelectionInfo.getRowsList();
            for (String rowData : rowDataList) {
                if (!Strings.isValid(rowData)) {
                    continue;
                }
            }
        }
        return true;
    }

    /**
     * Unlike the selection methods, this does not check the component-info case; the returned
     * builder stays empty unless the table is found, indices are given and the table ends up with
     * a popup menu.
     */
    public static HGenericGui.GenericMenu.Builder getContextMenu(HInternalFrame internalFrame, HGenericSelectionProtobuf.GenericSelection selectionProtobuf) {
        HGenericGui.GenericMenu.Builder menuBuilder = HGenericGui.GenericMenu.newBuilder();
        int hashCode = selectionProtobuf.getHashCode();
        JTable table = ComponentFinder.findComponentFromHashCode(internalFrame, JTable.class, hashCode);
        if (table == null) {
            return menuBuilder;
        }

        HGenericSelectionProtobuf.GenericTableSelectionInfo tableSelectionInfo = selectionProtobuf.getTableSelection();
        List<Integer> rowIndicesList = tableSelectionInfo.getRowIndicesList();
        if (HCollectionUtils.isValid(rowIndicesList)) {
            // Simulate a right-click on the first selected row so the table installs its popup menu
            Rectangle rect = table.getCellRect(rowIndicesList.get(0), 0, true);
            // The event is flagged as a popup trigger with button 3 and the meta modifier, so
            // handlers that look for a right-click treat it as one.
            MouseEvent press = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), KeyEvent.META_DOWN_MASK, rect.x + rect.width / 2, rect.y + rect.height / 2, 1, true, MouseEvent.BUTTON3);
            table.dispatchEvent(press);

            JPopupMenu jPopupMenu = table.getComponentPopupMenu();
            if (jPopupMenu != null) {
                menuBuilder = HGenericMenuBuilderUtils.createMenu(SwingUtils.getComponentName(table), jPopupMenu.hashCode(), jPopupMenu, true);
                // Keeps a reference to the captured popup in the shared database after the menu
                // message is built from it.
                VegaDB.sharedInstance().setCurrentPopupMenu(jPopupMenu);
            }

            // Clearing the popup afterwards means a later request reads only a menu installed by
            // its own synthetic press, not one left from an earlier call.
            table.setComponentPopupMenu(null);
        }

        return menuBuilder;
    }

}
