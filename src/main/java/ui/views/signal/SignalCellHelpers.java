/*
 * Validates and prepares a signal placement, and supplies two JIDE IntelliHints table cell editors
 * for a signal's I/O standard and its location. prepForPlacement turns a typed pin name into a
 * PackagePin or into null (unplace). It rejects no-op or invalid targets, asks the user before
 * moving ports that are already placed, and unplaces them inside a command group. Each editor
 * finds the edited row's Selectable through the enclosing AbstractSelectableTablePanel and fills a
 * completion list from the current Floorplan. It then queues invokeLater steps that clear the
 * field, pop up the hints and restore the text. Accepting a hint stops editing.
 */
package ui.views.signal;

import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.hints.ListDataIntelliHints;
import com.jidesoft.popup.JidePopup;
import com.jidesoft.swing.Sticky;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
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
import ui.views.FloorplanTab;

public class SignalCellHelpers {

    /**
     * Returns the resolved target: a PackagePin for a valid pin name, null to unplace, or pkgPins
     * unchanged when it is some other object such as a ByteGroup. An IllegalStateException with no
     * message means nothing should happen: the target is unchanged or the user declined. If ports
     * must be unplaced, a command group is started here, and this method finishes it only when
     * unplacing throws.
     */
    static Object prepForPlacement(Component parent, Floorplan fp, Object pkgPins, Object ports) throws IllegalStateException {
        SignalTree sigTree = fp.getNetlist().getSignalTree();
        
        // A string that fails Strings.isValid, or that contains "unplace" in any case (for example
        // the "<Unplace>" hint), becomes null; any other string must name an existing pin.
        if( pkgPins instanceof String ) {
            if( Strings.isValid(pkgPins) && 
                    !((String)pkgPins).toLowerCase().contains("unplace") ) {
                Object origValue = pkgPins;
                pkgPins = fp.getDevicePackage().findPackagePin( (String)pkgPins);
                if( pkgPins == null ) {
                    throw new IllegalStateException(origValue + " is an invalid package pin");
                }
            }
            else {
                pkgPins = null;
            }
        }
            
        // A signal group dropped on the byte group it already occupies is a no-op.
        if( ports instanceof SignalGroup && pkgPins instanceof ByteGroup ) {
            SignalGroup sg = (SignalGroup)ports;
            ByteGroup bg = (ByteGroup)pkgPins;
            if( bg.equals(sigTree.getByteGroup(fp, sg)) ) {
                throw new IllegalStateException();
            }
        } 
        else if( ports instanceof Signal && pkgPins instanceof PackagePin ) {
            Signal signal = (Signal)ports;
            PackagePin pp = (PackagePin)pkgPins;
            Collection<PackagePin> locs = fp.getPackagePins(signal);
            // A signal already placed on exactly this one pin is a no-op; a signal on several pins
            // is not.
            if( locs.size() == 1 && pp.equals(locs.iterator().next()) ) {
                throw new IllegalStateException();
            }
            if( !sigTree.getValidPackagePins(fp, signal).contains(pp) ) {
                throw new IllegalStateException(pp.getName() + " is an invalid placement site");
            }
        }
        
        if( pkgPins != null ) {
            // placedPorts collects everything to unplace: the occupants of the target plus every
            // moving port that already has a pin. portsToReport ends as the symmetric difference,
            // so a moving port that already sits on the target is not reported. Example: the
            // target holds A, and ports are {A, B}, with B placed elsewhere; the report is {B}.
            Collection<Signal> placedPorts = sigTree.getSignals(fp, pkgPins);
            Collection<Signal> portsToReport = new HashSet<>(placedPorts);
            for( Signal port : sigTree.getSignals(fp, ports)  ) {
                if( sigTree.getPackagePin(fp, port) != null ) {
                    placedPorts.add(port);
                    if( portsToReport.contains(port) ) {
                        portsToReport.remove(port);
                    }
                    else {
                        portsToReport.add(port);
                    }
                }
            }
            // A single signal being moved from its own old pin is unplaced silently without a
            // prompt.
            if( ports instanceof Signal ) {
                placedPorts.remove(ports);
                portsToReport.remove(ports);
            }
            
            if( !portsToReport.isEmpty() ) {
                String title = "Placing " + ports;
                String msg = Strings.createStringList(portsToReport);
                msg += portsToReport.size() == 1 ? " is " : " are ";
                msg += " already placed and will be unplaced first. Would you like to continue?";
                int rc = HOptionPane.showConfirmDialog(parent, msg, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                // Returns focus to the table after the modal dialog closes.
                parent.requestFocusInWindow();
                if( rc != JOptionPane.YES_OPTION ) {
                    throw new IllegalStateException();
                }
            }
            if( !placedPorts.isEmpty() ) {
                try {
                    CommandsProcessor.sharedInstance().startCommandGroup();
                    new PortSwigCommands().unplacePorts(fp, placedPorts);
                }
                catch (Exception e ) {
                    // Closes the group opened above so a failed unplace does not leave it open,
                    // then rethrows with the message, or with toString when there is none.
                    CommandsProcessor.sharedInstance().finishCommandGroup();
                    throw new IllegalStateException(e.getMessage() != null ? e.getMessage() : e.toString(), e);
                }
            }
        }
        
        return pkgPins;
    }
    
    private SignalCellHelpers() {
        // not for instantiation
    }
    
    /**
     * Table cell editor whose completion list holds the I/O standards compatible with all signals
     * of the edited row's object.
     */
    public static class IOStdEditor extends DefaultCellEditor {
        private ListDataIntelliHints m_hints;
        private FloorplanTab m_fpTab;

        /**
         * The tab must already have a Floorplan; the floorplan itself is fetched again on every
         * edit.
         */
        public IOStdEditor(FloorplanTab fpTab) {
            super(new JTextField());
            
            if( fpTab.getFloorplan() == null ) {
                throw new IllegalStateException("IOStdEditor needs a Floorplan");
            }
            
            m_fpTab = fpTab;
            m_hints = new Hints((JTextField) editorComponent);
        }

        @Override
        public Component getTableCellEditorComponent(JTable table,
                Object value, boolean isSelected, int row, int column) {

            // Requires the table to sit inside an AbstractSelectableTablePanel. The view row is
            // mapped through the wrapping table models to the underlying row before the object is
            // looked up.
            AbstractSelectableTablePanel parentPanel = (AbstractSelectableTablePanel) SwingUtilities.getAncestorOfClass(AbstractSelectableTablePanel.class, table);
            int innerRow = TableModelWrapperUtils.getActualRowAt(table.getModel(), row);
            Selectable s = parentPanel.getObject(innerRow);
            Floorplan fp = m_fpTab.getFloorplan();
            Collection<Signal> signals = fp.getSignals(s);
            List ioStds = fp.getCompatibleIOStandards(signals);
            m_hints.setCompletionList( ioStds );
            // Each step runs on a later event cycle, after super has put the value in the field.
            // First the field is cleared so the popup opens unfiltered, then the hints are shown,
            // then the current value is restored and selected so that typing replaces it.
            // Exceptions in the last two steps are ignored.
            SwingUtilities.invokeLater(() -> {
                ((JTextField) editorComponent).setText("");
                SwingUtilities.invokeLater(() -> {
                    try {
                        m_hints.showHints( true );
                    } catch (Exception e) {
                    }
                    SwingUtilities.invokeLater(() -> {
                        try {
                            ((JTextField) editorComponent).setText(value != null ? value.toString() : null);
                            ((JTextField) editorComponent).selectAll();
                        } catch (Exception e) {
                        }
                    });
                });
            });
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        @Override
        public boolean isCellEditable(EventObject anEvent) {
            // Any non-mouse event starts editing; a mouse event needs a click count above zero, so
            // one click is enough.
            return !(anEvent instanceof MouseEvent) || ((MouseEvent) anEvent).getClickCount() > 0;
        }
        /**
         * Hint list used by IOStdEditor; under the upgraded look and feel it builds its own
         * opaque, scrollable list and popup.
         */
        class Hints extends ListDataIntelliHints {

            JList m_list;
            private JidePopup m_popUp;
            
            public Hints(JTextComponent comp) {
                super(comp, new ArrayList());
            }

            @Override
            protected JList createList() {
                JList l = super.createList();
                if( HSystem.upgradeLookAndFeel() ) {
                     l.setOpaque(true);
                }
                return l;
            }
            
            @Override
            public void acceptHint(Object selected) {
                super.acceptHint(selected); 
                // delegate is the DefaultCellEditor's editor delegate; stopping the edit commits
                // the accepted hint to the table.
                delegate.stopCellEditing();
            }
            
            @Override
            public JComponent createHintsComponent() {
                if( HSystem.upgradeLookAndFeel() ) {
                    JPanel panel = new JPanel(new BorderLayout());
                    m_list = createList();
                    m_list.setOpaque(true);
                    // Sticky makes the list selection follow the mouse.
                    new Sticky( m_list );
                    
                    JScrollPane scroll = new JScrollPane(m_list);
                    // The list and scroll bars do not take focus, so keystrokes keep going to the
                    // text field.
                    m_list.setFocusable(false);
                    scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                    scroll.setBorder(BorderFactory.createEmptyBorder());
                    scroll.getVerticalScrollBar().setFocusable(false);
                    scroll.getHorizontalScrollBar().setFocusable(false);
                    panel.add(scroll, BorderLayout.CENTER);
                    return panel;
                }
                return super.createHintsComponent();
            }

            @Override
            protected JidePopup createPopup() {
                // The popup is kept so showHints can refresh its UI.
                m_popUp = super.createPopup();
                return m_popUp;
            }

            @Override
            protected JList getList() {
                // Must return the list made in createHintsComponent; it is null until the hints
                // component has been built.
                if( HSystem.upgradeLookAndFeel() ) {
                    return m_list;
                }
                return super.getList();
            }
            
            @Override
            public void showHints(boolean autoPopup) {
                // Refreshes the list and popup UI before each show so they match the current look
                // and feel.
                if( HSystem.upgradeLookAndFeel()) {
                    if( m_list != null ) {
                        m_list.updateUI();
                    }
                    if( m_popUp != null ) {
                        m_popUp.updateUI();
                    }
                }
                super.showHints(autoPopup);
            }
        }
    }
    
    /**
     * Table cell editor for a signal's package pin. Hints are the valid pins, plus "<Unplace>"
     * when the signal is placed, and a printable key that starts editing becomes the initial text.
     */
    public static class LocsIntelliHintsEditor extends DefaultCellEditor {

        private ListDataIntelliHints m_hints;
        private FloorplanTab m_fpTab;

        public LocsIntelliHintsEditor(final FloorplanTab fpTab) {
            super(new JTextField());
            
            if( fpTab.getFloorplan() == null ) {
                throw new IllegalStateException("IOStdEditor needs a Floorplan");
            }
            
            m_fpTab = fpTab;
            
            m_hints = new Hints((JTextField) editorComponent);
            
            // When the editor is added to a displayable hierarchy it takes focus. If the hint
            // popup is already visible, it is re-shown on the next event cycle from an empty field
            // so the whole list appears.
            editorComponent.addHierarchyListener(new HierarchyListener() {
                @Override
                public void hierarchyChanged(HierarchyEvent e) {
                    if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) >0 && m_hints.getTextComponent().isDisplayable() ) {
                        m_hints.getTextComponent().requestFocusInWindow();
                        
                        SwingUtilities.invokeLater(() -> {
                            if( m_hints.isHintsPopupVisible() ) {
                                m_hints.getTextComponent().setText(null);
                                m_hints.showHints( true );
                            }
                        });
                    }
                }
            });
        }

        @Override
        public Component getTableCellEditorComponent(JTable table,
                Object value, boolean isSelected, int row, int column) {

            // isCellEditable leaves either the marker or the typed character in the field. With
            // the marker, the cell value is used. Otherwise the typed character is used, so typing
            // 'A' opens the editor with text "A".
            String hintStr = m_hints.getTextComponent().getText();
            final String text = "x_vivado_x".equals(hintStr) ? value != null ? value.toString() : null : hintStr;
            
            AbstractSelectableTablePanel parentPanel = (AbstractSelectableTablePanel) SwingUtilities.getAncestorOfClass(AbstractSelectableTablePanel.class, table);
            int innerRow = TableModelWrapperUtils.getActualRowAt(table.getModel(), row);
            Selectable s = parentPanel.getObject(innerRow);
 
            Floorplan fp = m_fpTab.getFloorplan();
            SignalTree sigTree = fp.getNetlist().getSignalTree();
            
            List l = null;
            
            // Only Signal rows get pin hints; any other row gets an empty completion list.
            if( s instanceof Signal ) {
                l = sigTree.getValidPackagePins(fp, (Signal)s);
            }

            // "<Unplace>" is offered only for a placed signal; prepForPlacement turns this text
            // into null.
            if (s instanceof Signal && !fp.getPackagePins(s).isEmpty()) {
                l.add(0, "<Unplace>");
            }

            m_hints.setCompletionList(l != null ? l : Collections.emptyList());
            // Same clear, show and restore sequence as IOStdEditor, but the text is selected only
            // when editing was not started by a key, so a typed character is kept unselected and
            // typing continues after it.
            SwingUtilities.invokeLater(() -> {
                ((JTextField) editorComponent).setText("");
                SwingUtilities.invokeLater(() -> {
                    m_hints.showHints(true);
                    SwingUtilities.invokeLater(() -> {
                        ((JTextField) editorComponent).setText(text);
                        if ("x_vivado_x".equals(hintStr)) {
                            ((JTextField) editorComponent).selectAll();
                        }
                    });
                });
            });
            // super receives the resolved text instead of the raw value, so a typed character
            // shows at once.
            return super.getTableCellEditorComponent(table, text, isSelected, row, column);
        }

        @Override
        public boolean isCellEditable(EventObject anEvent) {

            // marker text: editing was not started by typing a character
            m_hints.getTextComponent().setText("x_vivado_x");
            // Only a defined, non-control, non-whitespace key character replaces the marker; keys
            // such as F2 or Enter keep it.
            if (anEvent instanceof KeyEvent) {
                char c = ((KeyEvent) anEvent).getKeyChar();
                if (Character.isDefined(c) && !Character.isISOControl(c) && !Character.isWhitespace(c)) {
                    m_hints.getTextComponent().setText(Character.toString(c));
                }
            }
            // Same rule as IOStdEditor: any non-mouse event, or a mouse event with a click count
            // above zero.
            return !(anEvent instanceof MouseEvent) || ((MouseEvent) anEvent).getClickCount() > 0;
        }

        /**
         * Same hint customisation as IOStdEditor.Hints, except that createList is not overridden.
         */
        class Hints extends ListDataIntelliHints {

            JList m_list;
            private JidePopup m_popUp;
            
            public Hints(JTextComponent comp) {
                super(comp, new ArrayList());
            }

            @Override
            public void acceptHint(Object selected) {
                super.acceptHint(selected); 
                delegate.stopCellEditing();
            }
            
            @Override
            public JComponent createHintsComponent() {
                if( HSystem.upgradeLookAndFeel() ) {
                    JPanel panel = new JPanel(new BorderLayout());
                    m_list = createList();
                    m_list.setOpaque(true);
                    new Sticky( m_list );
                    
                    JScrollPane scroll = new JScrollPane(m_list);
                    m_list.setFocusable(false);
                    scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                    scroll.setBorder(BorderFactory.createEmptyBorder());
                    scroll.getVerticalScrollBar().setFocusable(false);
                    scroll.getHorizontalScrollBar().setFocusable(false);
                    panel.add(scroll, BorderLayout.CENTER);
                    return panel;
                }
                return super.createHintsComponent();
            }

            @Override
            protected JidePopup createPopup() {
                m_popUp = super.createPopup();
                return m_popUp;
            }

            @Override
            protected JList getList() {
                if( HSystem.upgradeLookAndFeel() ) {
                    return m_list;
                }
                return super.getList();
            }
            
            @Override
            public void showHints(boolean autoPopup) {
                if( HSystem.upgradeLookAndFeel()) {
                    if( m_list != null ) {
                        m_list.updateUI();
                    }
                    if( m_popUp != null ) {
                        m_popUp.updateUI();
                    }
                }
                super.showHints(autoPopup);
            }
        }
    }
}
