/*
 * Builds a per-floorplan-tab Swing chooser for a netlist hierarchy level. It is an editable combo
 * box whose editor is a text field, plus a button that opens an instance selection dialog.
 * Choosers are cached by tab through get and registered with DesignLifetimeMgr, and cleanup drops
 * a chooser from that cache. The typed text, not the stored instance, decides the result, because
 * getInstance re-resolves the name through the floorplan on each call. Chosen names go into a
 * static history shared by every chooser, newest first and capped at twenty, which fills each new
 * combo box.
 */
package ui.views.eco;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.DocumentListener;

import ui.PlanAhead;
import ui.data.DesignLifetimeMgr;
import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.ahier.AHInstance;
import ui.dlg.common.BaseDialogUtils;
import ui.dlg.netlist.SelectInstanceDialog;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.project.Design;
import ui.resource.PAResourceItoN;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.button.HMoreButton;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.text.HTextField;
import ui.views.FloorplanTab;
import ui.views.PropertiesView;

public class NetlistHierarchyChooser extends HPanel implements DesignLifetimeMgr.ObjectProvider {

    /**
     * One history list shared by all choosers; blank entries are purged whenever it is read
     * through getNetlistHierarchyHistory.
     */
    private static List<String> ms_netlistHierarchyHistory = new ArrayList<String>();
    private static final int CACHE_MAX = 10;
    /**
     * Holds at most CACHE_MAX choosers keyed by tab, and the whole map is emptied when an event of
     * type 247 reaches ms_cacheClearListener.
     */
    private static Map<FloorplanTab, NetlistHierarchyChooser> ms_instanceMap = new HashMap<FloorplanTab, NetlistHierarchyChooser>();
    private static final HEventListener ms_cacheClearListener = new HEventListener() {
        public void handleEvent(HEvent event) {
            if (event.getType() == 247) {
                ms_instanceMap.clear();
            }
        }
    };
    /**
     * Guards the listener so it is added to PlanAhead at most once; this only happens on the
     * upgraded look-and-feel path of the constructor.
     */
    private static boolean ms_cacheClearListenerAdded = false;

    public static NetlistHierarchyChooser get(FloorplanTab tab) {
        NetlistHierarchyChooser chooser = ms_instanceMap.get(tab);
        if (chooser == null) {

            // Eviction removes whatever key the HashMap iterator yields first, which is not
            // necessarily the oldest; with ten cached tabs, one is dropped before the eleventh is
            // added.
            while (ms_instanceMap.size() >= CACHE_MAX) {
                // exceeded limit so delete a member
                ms_instanceMap.remove(ms_instanceMap.keySet().iterator().next());
            }

            ms_instanceMap.put(tab, chooser = new NetlistHierarchyChooser(tab));
            DesignLifetimeMgr.register(chooser);
        }
        return chooser;
    }

    private SelectInstanceDialog m_dialog;
    private HTextField m_parentTF;
    private AHInstance m_parent;
    private FloorplanTab m_fpTab;

    private NetlistHierarchyChooser(FloorplanTab tab) {
        super(new BorderLayout());
        m_fpTab = tab;

        Component parentTextField = createParentTextFieldContainer();

        add(parentTextField);

        // Add a push button opening our selection dialog
        HMoreButton button = new HMoreButton(PAResourceItoN.NetlistHierarchyChooser_SELECT_CELL);

        // Set button size same as the textfield's height
        int height = parentTextField.getPreferredSize().height;
        // The button is square, each side equal to the combo box's preferred height.
        button.setPreferredSize(new Dimension(height, height));

        if (HSystem.upgradeLookAndFeel()) {
            if (!ms_cacheClearListenerAdded) {
                PlanAhead.sharedInstance().addEventListener(ms_cacheClearListener);
                ms_cacheClearListenerAdded = true;
            }
            m_parentTF.setBorder(HBorderUtils.getChooserPanelTextfieldBorder(m_parentTF));
            m_parentTF.setChoosable(true);
            m_parentTF.setClearable(false);
            button.setChooserField(m_parentTF);
        }

        add(button, BorderLayout.EAST);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The dialog is built lazily and reused until isValidParent rejects it; clearAll
                // sets it to null, so the next click builds a fresh one.
                if (!BaseDialogUtils.isValidParent(m_dialog)) {
                    m_dialog = new SelectInstanceDialog(null, m_fpTab, null, true, false, false, false, false, null) {
                        protected String getInfoText() {
                            return "Select level of hierarchy from the list.";
                        }
                    };
                }
                m_dialog.selectInstance(m_parent);
                m_dialog.showDialog();

                if (m_dialog.isOK()) {
                    m_parent = m_dialog.getInstance();
                    Floorplan fp = m_fpTab.getFloorplan();
                    // A null choice writes null into the field, which clears it, and the history
                    // update that follows then ignores it as not valid.
                    m_parentTF.setText((m_parent != null) ? fp.getHierNameLH(m_parent) : null);
                    // Update hierarchy list
                    updateNetlistHierarchyHistory();
                }
            }
        });
    }

    public Border getBorder() {
        return super.getBorder();
    }

    @Override
    public void cleanup() {
        // After cleanup, a later get for the same tab builds and registers a new chooser.
        DesignLifetimeMgr.unregister(this);
        ms_instanceMap.remove(m_fpTab);
    }

    public AHInstance getInstance() {
        String name = m_parentTF.getText();
        // m_parent is overwritten on every call, so text that no longer names an instance resets
        // it to null.
        AHInstance instance = (name != null) ? m_fpTab.getFloorplan().findInstanceLH(name) : null;
        m_parent = instance;
        return instance;
    }

    public void setInstance(AHInstance instance) {
        String level;
        // Primitive instances are treated like null and clear the field, so only hierarchical
        // cells can be shown.
        if (instance == null || instance.isPrimitive()) {
            level = null;
            m_parent = null;
        } else {
            level = m_fpTab.getNetlist().getHierName(instance);
            m_parent = instance;
        }

        m_parentTF.setText(level);
    }

    // Returns false if txt field and instance disagree (ie the txt field doesn't
    // map to a valid hierarchy cell).
    public boolean isInputValid() {
        // Valid when the text resolves to an instance or is blank; an empty field is valid, while
        // a name that findInstanceLH cannot resolve is not.
        return getInstance() != null
               || !Strings.isValid(m_parentTF.getText());
    }

    public void addDocumentListener(DocumentListener l) {
        m_parentTF.getDocument().addDocumentListener(l);
    }

    public void removeDocumentListener(DocumentListener l) {
        m_parentTF.getDocument().removeDocumentListener(l);
    }

    private List<String> getNetlistHierarchyHistory() {
        // Filters the shared list in place, so every chooser sees the purge.
        ms_netlistHierarchyHistory.removeIf(new Predicate<String>() {
            @Override
            public boolean test(String s) {
                return !Strings.isValid(s);
            }
        });
        return ms_netlistHierarchyHistory;
    }

    public void updateNetlistHierarchyHistory() {
        String name = m_parentTF.getText();
        if (Strings.isValid(name)) {
            List<String> hierarchyHistory = new ArrayList<String>(getNetlistHierarchyHistory());

            // Put New netlist path on top of the list
            if (!hierarchyHistory.remove(name)) {
                // The text field is the combo's editor component, so the combo is found as its
                // ancestor; it is only updated when the name was not already in history, e.g. a
                // repeated name is just moved to the front of the model.
                JComboBox comboBox = (JComboBox)SwingUtilities.getAncestorOfClass(JComboBox.class, m_parentTF);
                comboBox.insertItemAt(name, 0);
                comboBox.setSelectedItem(name);
            }
            // Update the model by keeping new item at the top
            hierarchyHistory.add(0, name);

            int historyLimit = 20;
            // Keeps the twenty newest names, since new ones are always inserted at index 0.
            if (hierarchyHistory.size() > historyLimit) {
                hierarchyHistory = hierarchyHistory.subList(0, historyLimit);
            }
            ms_netlistHierarchyHistory.clear();
            ms_netlistHierarchyHistory.addAll(hierarchyHistory);
        }
    }

    private Component createParentTextFieldContainer() {
        m_parentTF = new HTextField(PAResourceItoN.NetlistHierarchyChooser_TEXT_FIELD);
        m_parentTF.setBorder(SwingUtils.createEmptyBorder());

        JComboBox history = new JComboBox();

        Dimension dim = m_parentTF.getPreferredSize();
        // Width comes from the text field plus ten pixels, and height from the combo's own
        // default.
        dim.setSize(dim.width + 10, history.getPreferredSize().height);
        history.setPreferredSize(dim);
        history.setMaximumSize(dim);
        history.setEditable(true);

        // getItem returns null, so the combo never reads typed text back; setItem ignores invalid
        // values, so selecting a blank entry leaves the field unchanged.
        history.setEditor(new ComboBoxEditor() {

            public Component getEditorComponent() {
                return m_parentTF;
            }

            public void setItem(Object anObject) {
                if (Strings.isValid(anObject)) {
                    m_parentTF.setText(anObject.toString());
                }
            }

            public Object getItem() {
                return null;
            }

            public void selectAll() {
            }

            public void addActionListener(ActionListener l) {
            }

            public void removeActionListener(ActionListener l) {
            }
        });

        for (String s : getNetlistHierarchyHistory()) {
            history.addItem(s);
        }

        // Adding the first item selects it in the default model, which can push it into the
        // editor, so the field is cleared to start empty.
        m_parentTF.setText("");
        return history;
    }

    @Override
    public Design getDesign() {
        return m_fpTab.getDesign();
    }

    @Override
    public Collection<Selectable> getObjects() {
        // The set may hold a single null element when no parent has been chosen or resolved.
        return Collections.<Selectable>singleton(m_parent);
    }

    @Override
    public boolean canHandleEvents() {
        return true;
    }

    @Override
    public void removeType(PropertiesView.DeletableCheck check) {
        // Any removal, whatever the check, discards the dialog so stale tree contents are not
        // reused.
        clearAll();
    }

    @Override
    public void removeDeleted(Object o) {
        // The deleted object is not inspected; the dialog is always dropped.
        clearAll();
    }

    @Override
    public void clearAll() {
        // The tree is cleared before the reference is dropped, and a null dialog is skipped.
        if (m_dialog != null) {
            m_dialog.clearTree();
        }
        m_dialog = null;
    }
}
