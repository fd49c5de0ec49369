// Stand-in for JIDE's commercial grid module: a search box whose text is the "searchText" property.
package com.jidesoft.grid;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class QuickFilterField extends JPanel {
    private final JTextField m_textField = new JTextField(15);
    private String m_searchText = "";
    private String m_hintText;
    private boolean m_caseSensitive = false;

    public QuickFilterField() {
        super(new BorderLayout());
        add(m_textField, BorderLayout.CENTER);
        m_textField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) { textChanged(); }
            @Override
            public void removeUpdate(DocumentEvent e) { textChanged(); }
            @Override
            public void changedUpdate(DocumentEvent e) { textChanged(); }
        });
    }

    private void textChanged() {
        String old = m_searchText;
        m_searchText = m_textField.getText();
        applyFilter(m_searchText);
        firePropertyChange("searchText", old, m_searchText);
    }

    /** Called with the new text; subclasses filter their model. */
    protected void applyFilter(String text) {
    }

    public JTextField getTextField() {
        return m_textField;
    }

    public String getSearchingText() {
        return m_searchText;
    }

    public void setSearchingText(String text) {
        m_textField.setText(text);
    }

    public String getHintText() {
        return m_hintText;
    }

    /**
     * In this stub the hint text only becomes the text field's tooltip, unlike JIDE's
     * QuickFilterField, which draws the hint inside the field while it is empty.
     */
    public void setHintText(String hintText) {
        m_hintText = hintText;
        m_textField.setToolTipText(hintText);
    }

    public boolean isCaseSensitive() {
        return m_caseSensitive;
    }

    public void setCaseSensitive(boolean caseSensitive) {
        boolean old = m_caseSensitive;
        m_caseSensitive = caseSensitive;
        applyFilter(m_searchText);
        firePropertyChange("caseSensitive", old, caseSensitive);
    }
}
