// Stand-in for JIDE's commercial alert module: a small popup that asks for one value: a title, a help message and a text field.
package com.jidesoft.alert;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.jidesoft.popup.JidePopup;

public class InputPopup extends JidePopup {
    private final JTextField m_textField = new JTextField(20);

    public InputPopup(String title, String helpMessage, Object defaultValue) {
        super();
        JPanel panel = new JPanel(new BorderLayout(0, 4));
        panel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        JLabel titleLabel = new JLabel(title);
        titleLabel.setFont(titleLabel.getFont().deriveFont(java.awt.Font.BOLD));
        panel.add(titleLabel, BorderLayout.NORTH);
        m_textField.setText(defaultValue == null ? "" : defaultValue.toString());
        panel.add(m_textField, BorderLayout.CENTER);
        if (helpMessage != null && !helpMessage.isEmpty()) {
            panel.add(new JLabel(helpMessage), BorderLayout.SOUTH);
        }
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);
        setDefaultFocusComponent(m_textField);
    }

    public JTextField getTextField() {
        return m_textField;
    }

    /** @return the text entered */
    public String getValue() {
        return m_textField.getText();
    }
}
