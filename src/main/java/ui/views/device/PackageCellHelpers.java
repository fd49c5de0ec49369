package ui.views.device;

import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.hints.ListDataIntelliHints;
import com.jidesoft.swing.SelectAllUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.text.JTextComponent;

import ui.cmd.CommandsProcessor;
import ui.cmd.floorplan.PortSwigCommands;
import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.device.pkge.ByteGroup;
import ui.data.device.pkge.PackagePin;
import ui.data.signal.Signal;
import ui.data.signal.SignalGroup;
import ui.data.signal.SignalTree;
import ui.dlg.common.selectablepanel.AbstractSelectableTablePanel;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.graphics.HGraphicsUtils;
import ui.views.FloorplanTab;

/**
 * This is a helper class that handles a lot of the logic used for placing a
 * port on a location and things relating to validating and prepping for the
 * placement of the port.
 */
public class PackageCellHelpers {

    /**
     * Cell editor that offers the valid signals of a package pin as
     * IntelliHints.
     */
    public static class PortsIntelliHintsEditor extends DefaultCellEditor {

        private ListDataIntelliHints m_hints;
        private FloorplanTab m_fpTab;

        public PortsIntelliHintsEditor(FloorplanTab fpTab) {
            super(new JTextField());
            if (fpTab.getFloorplan() == null) {
                throw new IllegalStateException("IOStdEditor needs a Floorplan");
            }

            m_fpTab = fpTab;
            m_hints = new Hints((JTextField) editorComponent);

            // Once the editor becomes displayable, focus it and re-show the
            // hints if their popup is visible.
            editorComponent.addHierarchyListener(new HierarchyListener() {
                @Override
                public void hierarchyChanged(HierarchyEvent e) {
                    // DISPLAYABILITY_CHANGED is one bit of the change flags, so it is masked out
                    // rather than compared for equality.
                    if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) > 0
                            && m_hints.getTextComponent().isDisplayable()) {
                        m_hints.getTextComponent().requestFocusInWindow();
                        SwingUtilities.invokeLater(() -> {
                            if (m_hints.isHintsPopupVisible()) {
                                // Clearing the text before showing the hints keeps the popup from
                                // being filtered by stale text.
                                m_hints.getTextComponent().setText(null);
                                m_hints.showHints(true);
                            }
                        });
                    }
                }
            });
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {

            String hintStr = m_hints.getTextComponent().getText();
            // The marker text set in isCellEditable survives only when editing was not started by
            // typing. In that case the cell's value is shown; otherwise the typed first character
            // is kept.
            String text = "x_vivado_x".equals(hintStr)
                    ? (value != null ? value.toString() : null)
                    : hintStr;

            // Grab the object associated with the selected row
            AbstractSelectableTablePanel parentPanel
                    = (AbstractSelectableTablePanel) SwingUtilities.getAncestorOfClass(
                    AbstractSelectableTablePanel.class, table);
            // The table model may be a JIDE wrapper, so the view row is mapped to the row of the
            // underlying model before asking the panel for its object.
            int innerRow = TableModelWrapperUtils.getActualRowAt(table.getModel(), row);
            Selectable s = parentPanel.getObject(innerRow);

            // Find the valid signals for the selected object
            Floorplan fp = m_fpTab.getFloorplan();
            SignalTree sigTree = fp.getNetlist().getSignalTree();
            List l = null;

            if (s instanceof PackagePin) {
                l = sigTree.getValidSignals(fp, (PackagePin) s);
            }

            // "<Unplace>" is offered first only when the pin already carries signals.
            // prepForPlacement turns any string containing "unplace" into a null port, which means
            // unplace.
            if (s instanceof PackagePin && !fp.getSignals(s).isEmpty()) {
                l.add(0, "<Unplace>");
            }

            // Tell IntelliHints.
            m_hints.setCompletionList(l != null ? l : Collections.emptyList());

            // Let the editor get initialized, then show the hints and
            // display the corresponding text.  If the user clicked
            // we'll want to highlight the whole thing.  If he started typing
            // we want the cursor at the end.
            SwingUtilities.invokeLater(() -> {
                ((JTextField) editorComponent).setText("");

                // Each step waits for the one before. The field is cleared first so the hints open
                // on the full, unfiltered list, and only then is the real text put back.
                SwingUtilities.invokeLater(() -> {
                    m_hints.showHints(true);
                    SwingUtilities.invokeLater(() -> {
                        ((JTextField) editorComponent).setText(text);
                        // With the marker still present, the whole text is selected so the next
                        // keystroke replaces it. After typing, the caret stays at the end.
                        if ("x_vivado_x".equals(hintStr)) {
                            ((JTextField) editorComponent).selectAll();
                        }
                    });
                });
            });

            return super.getTableCellEditorComponent(
                    table, text, isSelected, row, column);
        }

        @Override
        public boolean isCellEditable(EventObject anEvent) {

            // Use marker text to tell the editor to select the whole text. Only
            // kept if the editing was not started by typing.
            m_hints.getTextComponent().setText("x_vivado_x");

            if (anEvent instanceof KeyEvent) {
                char c = ((KeyEvent) anEvent).getKeyChar();

                // Begin editing. Set the editor's text to the typed character
                // so we don't wipe out what they've typed. This only gets
                // their first letter.
                if (Character.isDefined(c)
                        && !Character.isISOControl(c)
                        && !Character.isWhitespace(c)) {
                    m_hints.getTextComponent().setText(Character.toString(c));
                }
            }
            // Any mouse click, including a single one, starts editing. Keyboard and other events
            // always do.
            return anEvent instanceof MouseEvent ? ((MouseEvent) anEvent).getClickCount() > 0 : true;
        }

        class Hints extends ListDataIntelliHints {

            public Hints(JTextComponent comp) {
                super(comp, new ArrayList());
            }

            @Override
            public void acceptHint(Object selected) {
                super.acceptHint(selected);
                // Picking a hint commits the edit at once, so no Enter is needed.
                PortsIntelliHintsEditor.this.delegate.stopCellEditing();
            }

            @Override
            protected JList createList() {
                JList l = super.createList();
                if (HSystem.upgradeLookAndFeel()) {
                    l.setOpaque(true);
                }
                return l;
            }

            @Override
            public void showHints(boolean autoPopup) {
                // The list's UI is refreshed before every popup so it follows the upgraded look
                // and feel.
                if (HSystem.upgradeLookAndFeel() && getList() != null) {
                    getList().updateUI();
                }
                super.showHints(autoPopup);
            }
        }
    }

    /**
     * Cell editor showing the valid signals or signal groups of a package pin
     * or byte group in a flat combo box.
     *
     * Typing a letter or digit makes the combo box editable and offers its
     * items as hints.
     */
    public static class PortsEditor extends DefaultCellEditor {

        private FloorplanTab m_fpTab;

        public PortsEditor(FloorplanTab fpTab) {
            super(new FlatComboBox());

            if (fpTab.getFloorplan() == null) {
                throw new IllegalStateException("PortsEditor needs a Floorplan");
            }

            m_fpTab = fpTab;
            init();
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {

            Selectable o = getSelectableObject(table, row);

            // Set the model.
            ComboBoxModel model
                    = createComboBoxModel(o);

            if (model != null) {
                // The current value is pre-selected so the combo box opens on it. When there is no
                // model, the previous one stays in place.
                model.setSelectedItem(value); // pre-select the current value
                ((JComboBox) editorComponent).setModel(model);
            }

            return super.getTableCellEditorComponent(table, value,
                    isSelected, row, column);
        }

        @Override
        public boolean stopCellEditing() {

            // leave the combo box non-editable
            ((JComboBox) editorComponent).setEditable(false);
            return super.stopCellEditing();
        }

        /**
         * Returns the Selectable object associated with a given row based on
         * what's in the model.
         *
         * @param table
         * @param row
         * @return Selectable object at a given row in the model
         */
        private Selectable getSelectableObject(JTable table, int row) {
            // Unlike the IntelliHints editor, this uses the table's own row sorter mapping.
            int modelRowIndex = table.convertRowIndexToModel(row);
            AbstractSelectableTablePanel astp
                    = (AbstractSelectableTablePanel) SwingUtilities.getAncestorOfClass(
                    AbstractSelectableTablePanel.class, table);
            return astp.getObject(modelRowIndex);
        }

        /**
         * Uses FloorplanTab/Floorplan and Selectable o to find valid signals
         * for the corresponding object o. Returns a DefaultComboBoxModel for
         * these signals.
         *
         * @param o
         * @return the model, or null if there are no valid signals
         */
        private ComboBoxModel createComboBoxModel(Selectable o) {
            Floorplan fp = m_fpTab.getFloorplan();
            SignalTree sigTree = fp.getNetlist().getSignalTree();
            List l = null;

            if (o instanceof PackagePin) {
                l = sigTree.getValidSignals(fp, (PackagePin) o);
            }
            else if (o instanceof ByteGroup) {
                l = sigTree.getValidSignalGroups(fp, (ByteGroup) o);
            }

            // "<Unplace>" goes at the top only when the object already has signals placed on it.
            if (!sigTree.getSignals(fp, o).isEmpty()) {
                l.add(0, "<Unplace>");
            }

            // A null list gives a null model, and the caller then keeps the existing model.
            Object[] arr = l != null ? l.toArray() : null;
            return arr != null ? new DefaultComboBoxModel<>(arr) : null;
        }

        /**
         * Initializes the editor (JComboBox).
         */
        private void init() {

            JComboBox cb = (JComboBox) editorComponent;
            cb.setUI(FlatComboBoxUI.createUI(cb));

            // Stop editing once the popup closes.
            cb.addPopupMenuListener(new PopupMenuListener() {
                @Override
                public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                    // do nothing
                }

                @Override
                public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                    // Any closing of the popup ends the edit by cancelling it, so the cell does
                    // not stay in edit mode after the list goes away.
                    cancelCellEditing();
                }

                @Override
                public void popupMenuCanceled(PopupMenuEvent e) {
                    // do nothing
                }
            });
        }

        /**
         * Flat combo box UI. Draws the little arrow button and installs
         * IntelliHints in the editor.
         */
        public static class FlatComboBoxUI extends BasicComboBoxUI {

            /**
             * A new UI instance is returned per combo box, because the editor it creates is tied
             * to that box.
             */
            public static ComboBoxUI createUI(JComponent c) {
                return new FlatComboBoxUI();
            }

            @Override
            protected JButton createArrowButton() {
                return new JButton() {
                    @Override
                    public void paint(Graphics g) {
                        if (HSystem.upgradeLookAndFeel()) {
                            HGraphicsUtils.drawArrowDown(
                                    g,
                                    new Rectangle(0, 0, getWidth(), getHeight()),
                                    getBackground(),
                                    comboBox.isEnabled());
                        }
                        else {
                            // The button is treated as a square of side equal to its height. For a
                            // height of 20, the 7x4 arrow is shifted by (6, 8), which centres it.
                            int len = getHeight();

                            g.setColor(comboBox.getBackground());
                            g.fillRect(0, 0, len - 1, len - 1);

                            g.translate((len - 7) / 2, (len - 4) / 2);

                            Path2D.Float arrow = new Path2D.Float();
                            arrow.moveTo(0, 0);
                            arrow.lineTo(7, 0);
                            arrow.lineTo(3, 4);
                            arrow.lineTo(0, 0);

                            Color dark = comboBox.isEnabled()
                            ? Color.BLACK : Color.gray;
                            // The gradient runs from the dark colour at (1,0) to the background at
                            // (6,3), so the arrow fades toward its tip.
                            GradientPaint gp = new GradientPaint(1, 0,
                                    dark, 6, 3, getBackground());
                            ((Graphics2D) g).setPaint(gp);
                            ((Graphics2D) g).fill(arrow);
                        }
                    }
                };
            }

            @Override
            protected ComboBoxEditor createEditor() {
                ComboBoxEditor editor = new BasicComboBoxEditor.UIResource();
                JTextField textField = (JTextField) editor.getEditorComponent();
                SelectAllUtils.install(textField);
                FlatComboBox cb = (FlatComboBox) comboBox;
                // The hints start empty. FlatComboBox fills them with its items when a letter or
                // digit is typed. This cast requires the UI to be installed only on a
                // FlatComboBox.
                cb.m_hints = new ListDataIntelliHints(textField, new String[0]);
                cb.m_hints.setCaseSensitive(false);
                return editor;
            }
        }

        /**
         * A sub-class of JComboBox that lets me access the keystrokes.
         * Typing a letter or digit makes it editable and offers its items as
         * hints; Enter makes it non-editable again.
         */
        public static class FlatComboBox extends JComboBox {

            private ListDataIntelliHints<String> m_hints;

            @Override
            public void processKeyEvent(KeyEvent e) {
                int key = e.getKeyCode();

                // Key codes 65–90 and 48–57 are VK_A–VK_Z and VK_0–VK_9. These key events are not
                // passed on to the combo box. They only switch it to editable and load its items
                // as hints.
                if ((key >= 65 && key <= 90) || (key >= 48 && key <= 57)) {
                    setEditable(true);

                    List<String> list
                            = new ArrayList<>(getItemCount());

                    for (int i = 0; i < getItemCount(); i++) {
                        list.add(getItemAt(i).toString());
                    }

                    m_hints.setCompletionList(list);
                    return;
                }
                else if (key == KeyEvent.VK_ENTER) {
                    // Enter leaves editing mode and is still passed on, so the combo box handles
                    // it as usual.
                    setEditable(false);
                }

                super.processKeyEvent(e);
            }
        }
    }

    /**
     * Validates ports and unplaces the ports that are in the way.
     *
     * @param parent
     * @param fp
     * @param ports
     * @param pkgPins
     * @return the resolved ports, or null to unplace
     * @throws java.lang.IllegalStateException
     */
    static Object prepForPlacement(Component parent, Floorplan fp,
            Object ports, Object pkgPins)
            throws IllegalStateException {

        SignalTree sigTree = fp.getNetlist().getSignalTree();

        // An empty or invalid string, or any text containing "unplace", means unplace. Any other
        // string must name an existing signal, or placement is refused with an exception.
        if (ports instanceof String) {
            if (!Strings.isValid(ports)
                    || ((String) ports).toLowerCase().contains("unplace")) {
                ports = null;
            }
            else {
                Object origValue = ports;
                if ((ports = sigTree.getSignal((String) ports)) == null) {
                    throw new IllegalStateException(origValue
                            + " is an invalid signal name");
                }
            }
        }

        // Nothing to do if the user picks the current placement.
        if (ports instanceof SignalGroup && pkgPins instanceof ByteGroup) {
            SignalGroup sg = (SignalGroup) ports;
            ByteGroup bg = (ByteGroup) pkgPins;

            if (bg.equals(sigTree.getByteGroup(fp, sg))) {
                // A message-less IllegalStateException tells the caller there is nothing to do. It
                // is used both when the choice equals the current placement and when the user
                // declines.
                throw new IllegalStateException();
            }
        }
        else if (ports instanceof Signal && pkgPins instanceof PackagePin) {
            Signal signal = (Signal) ports;
            PackagePin pp = (PackagePin) pkgPins;

            Collection<PackagePin> locs = fp.getPackagePins(signal);
            if (locs.size() == 1 && pp.equals(locs.iterator().next())) {
                throw new IllegalStateException();
            }
        }

        if (ports != null) {
            // placedPorts starts as the signals already on the target pins. It then gains every
            // port being placed that is placed somewhere. All of them are unplaced first.
            Collection<Signal> placedPorts = sigTree.getSignals(fp, pkgPins);
            Collection<Signal> portsToReport = new HashSet<>(placedPorts);

            // The report holds ports on exactly one side. Example: the target holds A and B, and
            // group {B, C} is placed with C elsewhere. A, B and C are unplaced, but only A and C
            // are reported, because B is already on the target.
            for (Signal port : sigTree.getSignals(fp, ports)) {
                if (sigTree.getPackagePin(fp, port) != null) {
                    placedPorts.add(port);

                    // Report a port that is either on the target pins or
                    // placed elsewhere, but not one that is both.
                    if (portsToReport.contains(port)) {
                        portsToReport.remove(port);
                    }
                    else {
                        portsToReport.add(port);
                    }
                }
            }

            // A single signal is left out of both sets, so it is never unplaced or reported on its
            // own account.
            if (ports instanceof Signal) {
                placedPorts.remove(ports);
                portsToReport.remove(ports);
            }

            if (!portsToReport.isEmpty()) {
                String title = "Placing " + ports;
                String msg = Strings.createStringList(portsToReport);
                msg += portsToReport.size() == 1 ? " is " : " are ";
                msg += " already placed and will be unplaced first. "
                        + "Would you like to continue?";

                int rc = HOptionPane.showConfirmDialog(parent, msg, title,
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE);


                // Focus is handed back to the parent after the modal dialog closes.
                parent.requestFocusInWindow();

                if (rc != JOptionPane.YES_OPTION) {
                    throw new IllegalStateException();
                }
            }

            if (!placedPorts.isEmpty()) {

                try {
                    // The command group is finished here only on failure. On success it is still
                    // open when this method returns, and the unplace commands sit inside it.
                    CommandsProcessor.sharedInstance().startCommandGroup();
                    PortSwigCommands cmds = new PortSwigCommands();
                    cmds.unplacePorts(fp, placedPorts);
                }
                catch (Exception e) {
                    CommandsProcessor.sharedInstance().finishCommandGroup();
                    throw new IllegalStateException(e.getMessage() != null ? e.getMessage() : e.toString(), e);
                }
            }
        }

        return ports;
    }

    /**
     * Only static members are used, so no instance is created.
     */
    private PackageCellHelpers() {
    }
}
