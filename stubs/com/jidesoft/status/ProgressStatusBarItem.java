// Stand-in for JIDE's commercial status bar module: a status bar item with a progress text, a progress bar and a cancel button.
package com.jidesoft.status;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressStatusBarItem extends StatusBarItem {
    /** Told when the user presses the cancel button. */
    public interface CancelCallback {
        void cancelPerformed();
    }

    private final JLabel m_label = new JLabel();
    private final JProgressBar m_progressBar = new JProgressBar();
    private final AbstractButton m_cancelButton;
    private CancelCallback m_cancelCallback;

    public ProgressStatusBarItem() {
        super("Progress");
        JPanel center = new JPanel(new BorderLayout(4, 0));
        center.setOpaque(false);
        center.add(m_label, BorderLayout.WEST);
        center.add(m_progressBar, BorderLayout.CENTER);
        add(center, BorderLayout.CENTER);
        m_cancelButton = createCancelButton();
        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.setOpaque(false);
        buttonPanel.add(m_cancelButton, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.EAST);
        m_cancelButton.setVisible(false);
    }

    /** The default button tells the cancel callback. */
    protected AbstractButton createCancelButton() {
        JButton button = new JButton(getCancelText());
        button.addActionListener(e -> {
            if (getCancelCallback() != null) {
                getCancelCallback().cancelPerformed();
            }
        });
        return button;
    }

    protected String getCancelText() { return "Cancel"; }

    public AbstractButton getCancelButton() { return m_cancelButton; }
    public JProgressBar getProgressBar() { return m_progressBar; }
    public JLabel getProgressLabel() { return m_label; }

    public CancelCallback getCancelCallback() { return m_cancelCallback; }

    /** A callback also shows the cancel button; null hides it. */
    public void setCancelCallback(CancelCallback callback) {
        m_cancelCallback = callback;
        m_cancelButton.setVisible(callback != null);
    }

    /** Shows the bar, indeterminate until a progress is set. */
    public void showProgress() {
        m_progressBar.setVisible(true);
        m_progressBar.setIndeterminate(m_progressBar.getValue() <= m_progressBar.getMinimum());
        setVisible(true);
    }

    public void setProgress(int percent) {
        m_progressBar.setIndeterminate(false);
        m_progressBar.setValue(percent);
    }

    public void setProgressStatus(String text) { m_label.setText(text); }

    @Override
    public void setForeground(Color fg) {
        super.setForeground(fg);
        if (m_label != null) m_label.setForeground(fg);
    }
}
