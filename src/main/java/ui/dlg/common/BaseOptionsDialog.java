package ui.dlg.common;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

import ui.utils.HSystem;
import ui.utils.lnf.HLookAndFeelUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;

/**
 * This class is used to create dialogs with Ok / Cancel options. If you just
 * want to show some information to user use
 * {@link BaseMsgDialog}.
 * 
 * @see BaseMsgDialog
 */
public abstract class BaseOptionsDialog extends BaseMsgDialog {

    /**
     * This holds one of the JOptionPane message type constants and selects the icon shown in the
     * info panel.
     */
    protected int m_messageType;

    /**
     * Constructor to create an information dialog.
     * 
     * @param parentWindow
     *            : Parent window to be set.
     * @param dialogTitle
     *            : The title of the dialog to be set.
     */
    public BaseOptionsDialog(Component parentWindow, String dialogTitle) {
        this(parentWindow, JOptionPane.INFORMATION_MESSAGE, dialogTitle);
    }

    /**
     * Constructor to create dialog.
     * 
     * @param parentWindow
     *            : Parent window to be set.
     * @param dialogTitle
     *            : The title of the dialog needs to set from outside.
     * @param optionType
     *            : Decides how many buttons shown at the bottom.
     */
    public BaseOptionsDialog(Component parentWindow, String dialogTitle, OptionType optionType) {
        this(parentWindow, JOptionPane.INFORMATION_MESSAGE, optionType, dialogTitle);
    }

    /**
     * Constructor to create dialog.
     * 
     * @param parentWindow
     *            : Parent window to be set.
     * @param messageType
     *            : Decides which icon needs to be displayed in Info panel.
     * @param dialogTitle
     *            : The title of the dialog needs to set from outside.
     */
    public BaseOptionsDialog(Component parentWindow, int messageType, String dialogTitle) {
        super(parentWindow, dialogTitle);
        m_messageType = messageType;
    }
    
    public BaseOptionsDialog(Component parentWindow, int messageType, OptionType optionType, String dialogTitle) {
        super(parentWindow, dialogTitle, optionType);
        m_messageType = messageType;
    }
    
    @Override
    protected void init() {    	
    	// The background is adjusted only after super.init() has built the content pane it works
    	// on.
    	super.init();
        HLookAndFeelUtils.adjustPanelBackground(getContentPane());
    }

    
    /**
     * This replaces the base info panel, with a message type icon on the left instead of the logo.
     * It does not store the created content, so getInfoContent() returns null for these dialogs.
     */
    @Override
    protected JPanel createInfoPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        Border border = HSystem.upgradeLookAndFeel() ? SwingUtils.createEmptyBorder(25, 25, 15, 15) : SwingUtils.createEmptyBorder( 25, 22, 15, 15);
        panel.setBorder(border);
        panel.setBackground(HColorUtils.getDialogPanelBackground());

        Icon icon = null;
        switch (m_messageType) {
        case JOptionPane.ERROR_MESSAGE:
            icon = UIManager.getIcon("OptionPane.errorIcon");
            break;
        case JOptionPane.WARNING_MESSAGE:
            icon = UIManager.getIcon("OptionPane.warningIcon");
            break;
        case JOptionPane.QUESTION_MESSAGE:
            icon = UIManager.getIcon("OptionPane.questionIcon");
            break;
        // Any other value, including PLAIN_MESSAGE, gets the information icon.
        default:
            icon = UIManager.getIcon("OptionPane.informationIcon");
        }
        
        // Without an icon, the text starts at the panel's left padding with no extra gap.
        int left = 0;
        
        // the upgraded look and feel shows no icon for questions
        if(!HSystem.upgradeLookAndFeel() || m_messageType != JOptionPane.QUESTION_MESSAGE){
            JPanel iconPanel = new JPanel(new BorderLayout());
            iconPanel.add(new HLabel(icon), BorderLayout.NORTH);
            iconPanel.setBackground(HColorUtils.getDialogPanelBackground());
            panel.add(iconPanel, BorderLayout.WEST);
            // This adds a 9 px gap between the icon and the text, and applies only when an icon is
            // shown.
            left = 9;
        }
        
        JPanel infoPanel = new JPanel(new BorderLayout());
        // Without the upgraded look and feel, the text is moved down 5 px to line up with the
        // icon.
        int top = HSystem.upgradeLookAndFeel() ? 0 : 5;
        infoPanel.setBorder(SwingUtils.createEmptyBorder(top, left, 0, 0));
        
        infoPanel.add(createInfoContent());
        infoPanel.setBackground(HColorUtils.getDialogPanelBackground());
        panel.add(infoPanel, BorderLayout.CENTER);
        return panel;
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        return null;
    }

}
