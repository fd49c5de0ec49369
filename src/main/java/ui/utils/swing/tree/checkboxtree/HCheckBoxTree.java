package ui.utils.swing.tree.checkboxtree;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import ui.frmwork.resource.HResource;
import ui.utils.collection.couples.TriState;
import ui.utils.swing.tree.HTree;

/**
 * A tree whose nodes carry a check box. A leaf is checked or not (checked unless set otherwise); a
 * branch shows True when all its leaves are, False when none is, else Partial, and checking it checks all
 * its leaves. Each change is announced to the state change listeners as a STATE_CHANGE event whose
 * propagation id is the changed path; a listener may veto it, which undoes it.
 */
public class HCheckBoxTree extends HTree {
    /** Property name of the events that state changes fire. */
    public static final String STATE_CHANGE = "HCheckBoxTree.stateChange";

    private final Map<TreePath, TriState> m_leafStates = new HashMap<TreePath, TriState>();
    private final VetoableChangeSupport m_stateListeners = new VetoableChangeSupport(this);

    public HCheckBoxTree(HResource resource) {
        super(resource);
        setCellRenderer(new HCheckBoxTreeRenderer.CheckBoxLabelTreeRenderer(this));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (SwingUtilities.isRightMouseButton(e) || e.isPopupTrigger()) {
                    showPopup(e);
                    return;
                }
                TreePath path = getPathForLocation(e.getX(), e.getY());
                if (path == null || !isEnabled())
                    return;
                Rectangle r = getPathBounds(path);
                if (r != null && e.getX() < r.x + HCheckBoxTreeRenderer.getCheckBoxWidth())
                    toggle(path);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger())
                    showPopup(e);
            }
        });
    }

    private void showPopup(MouseEvent e) {
        TreePath path = getPathForLocation(e.getX(), e.getY());
        if (path != null && !isPathSelected(path))
            setSelectionPath(path);
        JPopupMenu menu = createPopupMenu();
        if (menu != null)
            menu.show(this, e.getX(), e.getY());
    }

    /** The menu of a right click, or null for none. */
    protected JPopupMenu createPopupMenu() {
        return null;
    }

    /** Checks the node of path when it isn't fully checked, else clears it. */
    public void toggle(TreePath path) {
        setState(path, getState(path) == TriState.True ? TriState.False : TriState.True);
    }

    public void addStateChangeListener(VetoableChangeListener l) {
        m_stateListeners.addVetoableChangeListener(l);
    }

    /** The state of the node of path (Partial only for a branch). */
    public TriState getState(TreePath path) {
        TreeModel model = getModel();
        Object node = path.getLastPathComponent();
        int count = model.getChildCount(node);
        if (count == 0) {
            TriState s = m_leafStates.get(path);
            return s != null ? s : TriState.True;
        }
        boolean anyTrue = false;
        boolean anyFalse = false;
        for (int i = 0; i < count; i++) {
            TriState s = getState(path.pathByAddingChild(model.getChild(node, i)));
            if (s == TriState.Partial)
                return TriState.Partial;
            if (s == TriState.True)
                anyTrue = true;
            else
                anyFalse = true;
            if (anyTrue && anyFalse)
                return TriState.Partial;
        }
        return anyTrue ? TriState.True : TriState.False;
    }

    /**
     * Sets the node of path (a branch: all its leaves) to state, then tells the listeners; a veto puts the
     * old states back. Partial leaves a branch as it is.
     */
    public void setState(TreePath path, TriState state) {
        if (state == null || state == TriState.Partial)
            return;
        Map<TreePath, TriState> old = new HashMap<TreePath, TriState>();
        apply(path, state, old);
        repaint();
        try {
            PropertyChangeEvent evt = new PropertyChangeEvent(this, STATE_CHANGE, null, state);
            evt.setPropagationId(path);
            m_stateListeners.fireVetoableChange(evt);
        } catch (PropertyVetoException e) {
            for (Map.Entry<TreePath, TriState> entry : old.entrySet()) {
                if (entry.getValue() == null)
                    m_leafStates.remove(entry.getKey());
                else
                    m_leafStates.put(entry.getKey(), entry.getValue());
            }
            repaint();
        }
    }

    private void apply(TreePath path, TriState state, Map<TreePath, TriState> old) {
        TreeModel model = getModel();
        Object node = path.getLastPathComponent();
        int count = model.getChildCount(node);
        if (count == 0) {
            old.put(path, m_leafStates.get(path));
            m_leafStates.put(path, state);
            return;
        }
        for (int i = 0; i < count; i++)
            apply(path.pathByAddingChild(model.getChild(node, i)), state, old);
    }

    /** Expands the children of the root (the first level below it). */
    public void expandFirstLevel() {
        TreeModel model = getModel();
        Object root = model != null ? model.getRoot() : null;
        if (root == null)
            return;
        TreePath rootPath = new TreePath(root);
        expandPath(rootPath);
        for (int i = 0; i < model.getChildCount(root); i++) {
            Object child = model.getChild(root, i);
            if (!model.isLeaf(child))
                expandPath(rootPath.pathByAddingChild(child));
        }
    }

    @Override
    public void setModel(TreeModel model) {
        super.setModel(model);
        if (m_leafStates != null) {
            // states of the old model's paths can't be reached any more
            Object root = model != null ? model.getRoot() : null;
            m_leafStates.keySet().removeIf(p -> root == null || !root.equals(p.getPathComponent(0)));
        }
    }
}
