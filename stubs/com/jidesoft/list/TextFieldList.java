// Stand-in for JIDE's commercial list module: a text field and a list; the field's text is moved into the list and back, and the list's rows reordered.
package com.jidesoft.list;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.text.JTextComponent;

public class TextFieldList extends JPanel {
    /** What the field keeps after its text went into the list. */
    public static final int FIELD_TRANSFERRED_KEEP = 0;
    public static final int FIELD_TRANSFERRED_SELECT_ALL = 1;
    public static final int FIELD_TRANSFERRED_CLEAR = 2;

    protected ListModel _selectedListModel;
    private final JTextComponent m_field;
    private final JList m_list;
    private final Map<String, AbstractButton> m_buttons = new LinkedHashMap<>();
    private boolean m_allowDuplicates = true;
    private int m_fieldTransferredMode = FIELD_TRANSFERRED_KEEP;

    public TextFieldList() {
        super(new BorderLayout(6, 0));
        m_field = createTextField();
        m_list = new JList();
        _selectedListModel = createWrapperListModel(new DefaultListModel());
        m_list.setModel(_selectedListModel);
        setupList(m_list);
        JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 4));
        buttons.add(button("move_right", ">", this::moveRight));
        buttons.add(button("move_left", "<", this::moveLeft));
        buttons.add(button("move_top", "Top", this::moveToTop));
        buttons.add(button("move_up", "Up", this::moveUp));
        buttons.add(button("move_down", "Down", this::moveDown));
        buttons.add(button("move_bottom", "Bottom", this::moveToBottom));
        JPanel buttonHolder = new JPanel(new BorderLayout());
        buttonHolder.add(buttons, BorderLayout.NORTH);
        JPanel left = new JPanel(new BorderLayout());
        left.add(m_field, BorderLayout.NORTH);
        add(left, BorderLayout.WEST);
        add(buttonHolder, BorderLayout.CENTER);
        add(new JScrollPane(m_list), BorderLayout.EAST);
        if (m_field instanceof JTextField) {
            ((JTextField) m_field).addActionListener(e -> moveRight());
        }
    }

    private AbstractButton button(String name, String text, Runnable run) {
        Action action = new AbstractAction(text) {
            public void actionPerformed(ActionEvent e) {
                run.run();
            }
        };
        action.putValue(Action.ACTION_COMMAND_KEY, name);
        AbstractButton b = createButton(action);
        m_buttons.put(name, b);
        return b;
    }

    protected JTextComponent createTextField() {
        return new JTextField(15);
    }

    protected void setupList(JList list) {
    }

    /** Makes a button for action, named after its action command. */
    protected AbstractButton createButton(Action action) {
        JButton b = new JButton(action);
        b.setName((String) action.getValue(Action.ACTION_COMMAND_KEY));
        return b;
    }

    /** @return the model the list shows over actualModel (rows in the same order) */
    protected ListModel createWrapperListModel(ListModel actualModel) {
        return new SortableListModel(actualModel);
    }

    public JTextComponent getOriginalField() { return m_field; }
    public JList getSelectedList() { return m_list; }

    public void setButtonVisible(String name, boolean visible) {
        AbstractButton b = m_buttons.get(name);
        if (b != null) {
            b.setVisible(visible);
        }
    }

    public void setAllowDuplicates(boolean b) { m_allowDuplicates = b; }
    public boolean isAllowDuplicates() { return m_allowDuplicates; }
    public void setFieldTransferredMode(int mode) { m_fieldTransferredMode = mode; }
    public int getFieldTransferredMode() { return m_fieldTransferredMode; }
    public void setVisibleRowCount(int rows) { m_list.setVisibleRowCount(rows); }

    private DefaultListModel actual() {
        return (DefaultListModel) ListModelWrapperUtils.getActualListModel(_selectedListModel, DefaultListModel.class);
    }

    /** Adds the field's text to the list (unless empty, or already there when duplicates are not allowed). */
    public void moveRight() {
        String text = m_field.getText();
        DefaultListModel model = actual();
        if (text == null || text.trim().isEmpty() || model == null || (!m_allowDuplicates && model.contains(text))) {
            return;
        }
        model.addElement(text);
        m_list.setSelectedValue(text, true);
        if (m_fieldTransferredMode == FIELD_TRANSFERRED_CLEAR) {
            m_field.setText("");
        } else if (m_fieldTransferredMode == FIELD_TRANSFERRED_SELECT_ALL) {
            m_field.selectAll();
        }
    }

    /** Takes the selected row out of the list into the field. */
    public void moveLeft() {
        int index = ListModelWrapperUtils.getActualIndexAt(_selectedListModel, m_list.getSelectedIndex());
        DefaultListModel model = actual();
        if (index >= 0 && model != null) {
            m_field.setText(String.valueOf(model.remove(index)));
        }
    }

    public void moveUp() { moveSelected(-1); }
    public void moveDown() { moveSelected(1); }
    public void moveToTop() { moveSelected(Integer.MIN_VALUE); }
    public void moveToBottom() { moveSelected(Integer.MAX_VALUE); }

    private void moveSelected(int by) {
        DefaultListModel model = actual();
        int from = ListModelWrapperUtils.getActualIndexAt(_selectedListModel, m_list.getSelectedIndex());
        if (model == null || from < 0) {
            return;
        }
        long target = (long) from + by;
        int to = (int) Math.max(0, Math.min(model.getSize() - 1, target));
        if (to != from) {
            Object value = model.remove(from);
            model.add(to, value);
            m_list.setSelectedValue(value, true);
        }
    }
}
