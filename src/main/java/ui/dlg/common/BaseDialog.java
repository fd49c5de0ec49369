package ui.dlg.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.swing.button.HButton;

/**
 * Base of the program's dialogs: a JDialog with a reply panel of OK/Cancel (or Yes/No, Apply,
 * Close) buttons at the bottom. Pressing a button calls onOK, onCancel or onApply; isOK tells
 * the caller afterwards how the dialog was closed.
 */
public abstract class BaseDialog extends JDialog implements ButtonActionCommands {

    /** Decides which buttons the reply panel shows. */
    public enum OptionType {
        DEFAULT_OPTION, OK_OPTION, OK_CANCEL_OPTION, YES_NO_OPTION, OK_CLOSE_OPTION, APPLY_CLOSE_OPTION, APPLY_OK_CANCEL_OPTION
    }

    protected OptionType m_optionType;

    /** True once the dialog was closed with OK or Yes. */
    protected boolean m_isOK = false;

    protected HButton m_okButton;
    private HButton m_cancelButton;
    protected HButton m_applyButton;
    private ButtonPanel m_replyPanel;
    private boolean m_smartFocus = false;
    private int m_preferredWidth = -1;
    private int m_preferredHeight = -1;
    private boolean m_checkBackgroundProgressBar = true;
    private boolean m_regressionModeAutoOK = false;
    private Component m_parentComponent;

    public BaseDialog(Component parentWindow, String dialogTitle) {
        this(parentWindow, dialogTitle, true);
    }

    public BaseDialog(Component parentWindow, String dialogTitle, boolean isModal) {
        this(parentWindow, dialogTitle, isModal, OptionType.OK_CANCEL_OPTION);
    }

    public BaseDialog(Component parentWindow, String dialogTitle, OptionType optionType) {
        this(parentWindow, dialogTitle, true, optionType);
    }

    public BaseDialog(Component parentWindow, String dialogTitle, boolean isModal, OptionType optionType) {
        super(getOwnerWindow(parentWindow), dialogTitle, isModal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        m_parentComponent = parentWindow;
        m_optionType = optionType != null ? optionType : OptionType.OK_CANCEL_OPTION;
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                onCancel();
            }
        });
        getRootPane().registerKeyboardAction(e -> onCancel(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** The window that owns a dialog opened from the given component. */
    protected static Window getOwnerWindow(Component parent) {
        if (parent == null)
            return null;
        if (parent instanceof Window)
            return (Window) parent;
        return SwingUtilities.getWindowAncestor(parent);
    }

    /** @return the component the dialog was opened from */
    public Component getParentComponent() {
        return m_parentComponent;
    }

    public OptionType getOptionType() {
        return m_optionType;
    }

    /**
     * Creates the reply panel with the buttons of the option type; subclasses add or replace
     * buttons through addReplyPanelButtons.
     */
    protected JPanel createReplyPanel() {
        m_replyPanel = new ButtonPanel();
        m_replyPanel.setOptionType(m_optionType);
        m_replyPanel.setDefaultBorder();
        addReplyPanelButtons(m_replyPanel);
        return m_replyPanel;
    }

    /** Adds the buttons of the option type to the reply panel. */
    protected void addReplyPanelButtons(ButtonPanel replyPanel) {
        switch (m_optionType) {
        case OK_OPTION:
        case DEFAULT_OPTION:
            replyPanel.add(getOKButton());
            break;
        case YES_NO_OPTION:
            getOKButton().setText("Yes");
            getOKButton().setActionCommand(YES);
            getCancelButton().setText("No");
            getCancelButton().setActionCommand(NO);
            replyPanel.add(getOKButton());
            replyPanel.add(getCancelButton());
            break;
        case OK_CLOSE_OPTION:
            getCancelButton().setText("Close");
            getCancelButton().setActionCommand(CLOSE);
            replyPanel.add(getOKButton());
            replyPanel.add(getCancelButton());
            break;
        case APPLY_CLOSE_OPTION:
            getCancelButton().setText("Close");
            getCancelButton().setActionCommand(CLOSE);
            replyPanel.add(getApplyButton());
            replyPanel.add(getCancelButton());
            break;
        case APPLY_OK_CANCEL_OPTION:
            replyPanel.add(getOKButton());
            replyPanel.add(getCancelButton());
            replyPanel.add(getApplyButton());
            break;
        default:
            replyPanel.add(getOKButton());
            replyPanel.add(getCancelButton());
        }
        getRootPane().setDefaultButton(getOKButton());
    }

    /** @return the reply panel, null before createReplyPanel ran */
    public ButtonPanel getButtonPanel() {
        return m_replyPanel;
    }

    public HButton getOKButton() {
        if (m_okButton == null) {
            m_okButton = createButton("OK", OK, e -> {
                if (YES.equals(e.getActionCommand()))
                    onYes();
                else
                    onOK();
            });
        }
        return m_okButton;
    }

    public HButton getOkButton() {
        return getOKButton();
    }

    public HButton getCancelButton() {
        if (m_cancelButton == null) {
            m_cancelButton = createButton("Cancel", CANCEL, e -> {
                if (CLOSE.equals(e.getActionCommand()))
                    onClose();
                else if (NO.equals(e.getActionCommand()))
                    onNo();
                else
                    onCancel();
            });
        }
        return m_cancelButton;
    }

    public HButton getApplyButton() {
        if (m_applyButton == null) {
            m_applyButton = createButton("Apply", APPLY, e -> onApply());
        }
        return m_applyButton;
    }

    private HButton createButton(String text, String command, ActionListener listener) {
        HButton button = new HButton(text, (HResource) null);
        button.setActionCommand(command);
        button.addActionListener(listener);
        return button;
    }

    public void enableOkButton(boolean enable) {
        getOKButton().setEnabled(enable);
    }

    /** Closes the dialog as accepted. */
    public void onOK() {
        m_isOK = true;
        closeDialog();
    }

    /** Closes the dialog as rejected. */
    public void onCancel() {
        m_isOK = false;
        closeDialog();
    }

    /** Closes the dialog of YES_NO_OPTION as accepted. */
    protected void onYes() {
        onOK();
    }

    /** Closes the dialog of YES_NO_OPTION as rejected. */
    protected void onNo() {
        onCancel();
    }

    /** Applies the settings without closing; nothing to apply here. */
    protected void onApply() {
    }

    /** Hides and disposes the dialog. */
    public void closeDialog() {
        setVisible(false);
        cleanup();
        dispose();
    }

    /** Closes the dialog with its Close button (OK_CLOSE_OPTION, APPLY_CLOSE_OPTION), as not accepted. */
    public void onClose() {
        m_isOK = false;
        closeDialog();
    }

    /** Releases what the dialog holds (timers, listeners) when it closes; nothing by default. */
    public void cleanup() {
    }

    /** @return true when the dialog was closed with OK (or Yes) */
    public boolean isOK() {
        return m_isOK;
    }

    public boolean isOk() {
        return isOK();
    }

    public boolean isCancel() {
        return !m_isOK;
    }

    /**
     * Whether a background progress bar may keep this dialog from showing; a customizer dialog
     * answers false.
     */
    public boolean checkBackgroundProgressBar() {
        return m_checkBackgroundProgressBar;
    }

    public void setCheckBackgroundProgressBar(boolean check) {
        m_checkBackgroundProgressBar = check;
    }

    /** Sets which buttons the reply panel shows; takes effect when the reply panel is made. */
    public void setOptionType(OptionType optionType) {
        m_optionType = optionType;
    }

    /** @return the button that closes the dialog (the Cancel button, titled Close by OK_CLOSE_OPTION) */
    public HButton getCloseButton() {
        return getCancelButton();
    }

    /** Marks the dialog as closed with OK (true) or not. */
    public void setOK(boolean ok) {
        m_isOK = ok;
    }

    /** In regression runs (not robot runs) the dialog then closes with OK as soon as it is shown. */
    public void setRegressionModeAutoOK(boolean autoOK) {
        m_regressionModeAutoOK = autoOK;
    }

    /** Gives the reply buttons the width of the widest of them. */
    protected void processReplyButtonsPreferredSize(List<? extends AbstractButton> buttons) {
        int width = 0;
        for (AbstractButton b : buttons) {
            b.setPreferredSize(null);
            width = Math.max(width, b.getPreferredSize().width);
        }
        for (AbstractButton b : buttons) {
            b.setPreferredSize(new Dimension(width, b.getPreferredSize().height));
        }
    }

    /** Gives each visible button of the dialog, in order, the first letter of its text not yet taken as mnemonic. */
    protected void assignMnemonics() {
        Set<Character> used = new HashSet<>();
        List<AbstractButton> buttons = new ArrayList<>();
        collectButtons(getContentPane(), buttons);
        for (AbstractButton b : buttons) {
            if (b.getMnemonic() != 0)
                used.add(Character.toUpperCase((char) b.getMnemonic()));
        }
        for (AbstractButton b : buttons) {
            String text = b.getText();
            if (b.getMnemonic() != 0 || text == null || !b.isVisible())
                continue;
            for (char c : text.toCharArray()) {
                char u = Character.toUpperCase(c);
                if (Character.isLetterOrDigit(c) && used.add(u)) {
                    b.setMnemonic(u);
                    break;
                }
            }
        }
    }

    private static void collectButtons(Container c, List<AbstractButton> buttons) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton)
                buttons.add((AbstractButton) child);
            if (child instanceof Container)
                collectButtons((Container) child, buttons);
        }
    }

    /** With smart focus the first focusable component of the content gets the focus on show. */
    public void setSmartFocus(boolean smartFocus) {
        m_smartFocus = smartFocus;
    }

    public void setPreferredWidth(int width) {
        m_preferredWidth = width;
    }

    public void setPreferredHeight(int height) {
        m_preferredHeight = height;
    }

    public void setPreferredSize(int width, int height) {
        setPreferredSize(new Dimension(width, height));
    }

    /** Forgets the sizes that c and what it holds computed for their former bounds. */
    private static void invalidateTree(Container c) {
        c.invalidate();
        for (Component child : c.getComponents())
            if (child instanceof Container)
                invalidateTree((Container) child);
    }

    /** Packs, sizes and centres the dialog on its parent and shows it; a modal dialog blocks. */
    public void showDialog() {
        pack();
        if (m_preferredWidth > 0) {
            Dimension d = getSize();
            setSize(new Dimension(Math.max(m_preferredWidth, getMinimumSize().width), d.height));
            // a text that wraps at the new width takes more lines
            validate();
            invalidateTree(this);
            setSize(getWidth(), Math.max(d.height, getPreferredSize().height));
        }
        if (m_preferredHeight > 0) {
            Dimension d = getSize();
            setSize(new Dimension(d.width, Math.max(m_preferredHeight, getMinimumSize().height)));
        }
        setLocationRelativeTo(getOwner() != null ? getOwner() : m_parentComponent);
        if (m_regressionModeAutoOK && HSystem.isRegressionNonRobotMode()) {
            onOK();
            return;
        }
        if (m_smartFocus) {
            SwingUtilities.invokeLater(() -> {
                if (getFocusOwner() == null)
                    getContentPane().transferFocus();
            });
        }
        setVisible(true);
    }

    /** @return the key the help of this dialog is found under: its title */
    public String getHelpKey() {
        return getTitle();
    }

    /** @return the top frame of the parent, or null */
    protected Frame getParentFrame() {
        Window w = getOwner();
        while (w != null && !(w instanceof Frame))
            w = w.getOwner();
        return (Frame) w;
    }
}
