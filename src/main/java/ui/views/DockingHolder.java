package ui.views;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoManager;

/**
 * Holds the frames (views) of a tab and which of them are shown. The shown views and their order
 * form the tab's layout, written as a string (view names joined by ',', the selected view first
 * marked by '*'). Each layout change is an undoable edit of the undo manager.
 */
public class DockingHolder extends JPanel {
    private final LinkedHashMap<String, HInternalFrame> m_frames = new LinkedHashMap<>();
    private final List<String> m_shown = new ArrayList<>();
    private final JTabbedPane m_pane = new JTabbedPane(JTabbedPane.TOP);
    private final UndoManager m_undoMgr = new UndoManager();
    private String m_defaultLayout = "";
    private boolean m_undoing;

    public DockingHolder() {
        super(new BorderLayout());
        add(m_pane, BorderLayout.CENTER);
        m_pane.addChangeListener(e -> {
            HInternalFrame frame = (HInternalFrame) m_pane.getSelectedComponent();
            if (frame != null) {
                frame.viewActivated();
            }
        });
    }

    /** Add a frame; shown unless hidden is asked. The default layout holds the frames shown here. */
    public void addFrame(HInternalFrame frame, boolean show) {
        String name = frame.getViewType().getName();
        m_frames.put(name, frame);
        if (show && !m_shown.contains(name)) {
            m_shown.add(name);
            m_defaultLayout = getLayoutState();
        }
        rebuild(name);
    }

    /** Remove a frame for good (the frame is cleaned up). */
    public void removeFrame(HInternalFrame frame) {
        String name = frame.getViewType().getName();
        if (m_frames.remove(name) != null) {
            m_shown.remove(name);
            rebuild(null);
            frame.cleanup();
        }
    }

    public HInternalFrame getFrame(View view) {
        return (view == null) ? null : m_frames.get(view.getName());
    }

    public Collection<HInternalFrame> getAllFrames() {
        return new ArrayList<>(m_frames.values());
    }

    public HInternalFrame getActiveFrame() {
        return (HInternalFrame) m_pane.getSelectedComponent();
    }

    public boolean isHidden(View view) {
        return !m_shown.contains(view.getName());
    }

    public void showView(View view) {
        showView(view, true);
    }

    /** Show the view's frame, selecting it when activate is true. */
    public void showView(View view, boolean activate) {
        if (!m_frames.containsKey(view.getName())) {
            return;
        }
        String before = getLayoutState();
        if (!m_shown.contains(view.getName())) {
            m_shown.add(view.getName());
        }
        rebuild(activate ? view.getName() : selectedName());
        postEdit("Show " + view.getName(), before);
    }

    public void hideView(View view) {
        String before = getLayoutState();
        if (m_shown.remove(view.getName())) {
            rebuild(selectedName());
            postEdit("Hide " + view.getName(), before);
        }
    }

    public void updateFrameTitle(View view, String title) {
        int index = m_pane.indexOfComponent(getFrame(view));
        if (index >= 0) {
            m_pane.setTitleAt(index, title);
        }
    }

    public UndoManager getUndoManager() {
        return m_undoMgr;
    }

    /** @return the current layout as a string */
    public String getLayoutState() {
        String selected = selectedName();
        List<String> names = new ArrayList<>();
        for (String name : m_shown) {
            names.add(name.equals(selected) ? "*" + name : name);
        }
        return String.join(",", names);
    }

    /** Apply a layout written by getLayoutState, as one undoable change. */
    public void setLayoutState(String state, String editName) {
        String before = getLayoutState();
        applyState(state);
        postEdit(editName, before);
    }

    /** @return the layout of the frames as they were added */
    public String getDefaultLayout() {
        return m_defaultLayout;
    }

    /** Go back to the layout of the frames as they were added. */
    public void resetLayout() {
        setLayoutState(m_defaultLayout, "Reset Layout");
    }

    private void applyState(String state) {
        m_shown.clear();
        String selected = null;
        for (String name : Arrays.asList(state == null ? new String[0] : state.split(","))) {
            if (name.startsWith("*")) {
                name = name.substring(1);
                selected = name;
            }
            if (m_frames.containsKey(name) && !m_shown.contains(name)) {
                m_shown.add(name);
            }
        }
        rebuild(selected);
    }

    private void postEdit(final String name, final String before) {
        final String after = getLayoutState();
        if (m_undoing || after.equals(before)) {
            return;
        }
        m_undoMgr.addEdit(new AbstractUndoableEdit() {
            @Override
            public void undo() {
                super.undo();
                m_undoing = true;
                applyState(before);
                m_undoing = false;
            }

            @Override
            public void redo() {
                super.redo();
                m_undoing = true;
                applyState(after);
                m_undoing = false;
            }

            @Override
            public String getPresentationName() {
                return "Layout Change (" + name + ")";
            }
        });
    }

    private String selectedName() {
        HInternalFrame frame = getActiveFrame();
        return (frame == null) ? null : frame.getViewType().getName();
    }

    private void rebuild(String selected) {
        m_pane.removeAll();
        for (String name : m_shown) {
            HInternalFrame frame = m_frames.get(name);
            m_pane.addTab(frame.getTitle(), frame);
        }
        HInternalFrame frame = (selected == null) ? null : m_frames.get(selected);
        if (frame != null && m_shown.contains(selected)) {
            m_pane.setSelectedComponent(frame);
        }
        revalidate();
        repaint();
    }
}
