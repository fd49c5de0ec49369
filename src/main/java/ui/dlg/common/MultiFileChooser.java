package ui.dlg.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ui.dlg.common.filechooser.HFileChooser;
import ui.frmwork.resource.HResource;
import ui.utils.swing.button.HButton;

/**
 * An editable, ordered list of file or directory paths: Add (through a file chooser), Remove,
 * Move Up and Move Down. Changes show as events of the list model.
 */
public class MultiFileChooser extends JPanel {
    private final Component m_parent;
    private final String m_title;
    private final List<String> m_extensions;
    private final boolean m_directories;
    private final DefaultListModel<String> m_listModel = new DefaultListModel<String>();
    private final JList<String> m_list = new JList<String>(m_listModel);
    private final JScrollPane m_scrollPane = new JScrollPane(m_list);

    /**
     * @param title the title of the chooser (null: "Add Files" or "Add Directories")
     * @param extensions the extensions the chooser offers (null: all files)
     * @param directories true to choose directories, false to choose files
     */
    public MultiFileChooser(Component parent, String title, HResource resource, List<String> extensions, boolean directories) {
        super(new BorderLayout(5, 0));
        m_parent = parent;
        m_title = title != null ? title : (directories ? "Add Directories" : "Add Files");
        m_extensions = extensions;
        m_directories = directories;
        m_list.setCellRenderer(createListCellRenderer());
        JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 5));
        buttons.add(createButton("Add...", e -> addFiles()));
        buttons.add(createButton("Remove", e -> removeSelected()));
        buttons.add(createButton("Move Up", e -> moveSelected(-1)));
        buttons.add(createButton("Move Down", e -> moveSelected(1)));
        JPanel east = new JPanel(new BorderLayout());
        east.add(buttons, BorderLayout.NORTH);
        add(m_scrollPane, BorderLayout.CENTER);
        add(east, BorderLayout.EAST);
    }

    private static HButton createButton(String text, java.awt.event.ActionListener listener) {
        HButton button = new HButton(text, (HResource) null);
        button.addActionListener(listener);
        return button;
    }

    /** @return the renderer of the paths; subclasses show more (icons, missing paths) */
    protected DefaultListCellRenderer createListCellRenderer() {
        return new DefaultListCellRenderer();
    }

    public DefaultListModel<String> getListModel() {
        return m_listModel;
    }

    public JScrollPane getScrollPane() {
        return m_scrollPane;
    }

    /** @return the paths, in order */
    public List<String> getFiles() {
        return new ArrayList<String>(java.util.Collections.list(m_listModel.elements()));
    }

    public void setFiles(List<String> files) {
        m_listModel.clear();
        if (files != null)
            for (String f : files)
                m_listModel.addElement(f);
    }

    private void addFiles() {
        Component parent = m_parent != null ? m_parent : this;
        String[] paths = m_directories ? HFileChooser.selectDirectories(parent, m_title, null, null)
                : HFileChooser.selectFiles(parent, m_title, null, m_extensions, null, null);
        if (paths == null)
            return;
        for (String p : paths)
            if (!m_listModel.contains(p))
                m_listModel.addElement(p);
    }

    private void removeSelected() {
        int[] rows = m_list.getSelectedIndices();
        for (int i = rows.length - 1; i >= 0; i--)
            m_listModel.remove(rows[i]);
    }

    private void moveSelected(int delta) {
        int row = m_list.getSelectedIndex();
        int to = row + delta;
        if (row < 0 || to < 0 || to >= m_listModel.size())
            return;
        String path = m_listModel.remove(row);
        m_listModel.add(to, path);
        m_list.setSelectedIndex(to);
    }
}
