package ui.utils.swing;

import com.jidesoft.alert.InputPopup;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.color.HColorUtils;

/**
 * Allows limiting of input
 */
public class HInputPopup extends InputPopup implements iResourceComponent {
    private HResource m_resource;

    /**
     * Constructor.
     * @param title Title for the popup
     * @param helpMessage Help message
     * @param defaultValue Default text field value
     * @param resource HResource for component
     */
    public HInputPopup(String title, String helpMessage, Object defaultValue,
                       HResource resource) {
        super(title, helpMessage, defaultValue);
        _init(resource, null, -1);
    }

    /**
     * Constructor. A mask will be specified allowing only the input of those
     * characters which are contained within mask. A mask of null will not
     * restrict any input.
     * @param title Title for the popup
     * @param helpMessage Help message
     * @param defaultValue Default text field value
     * @param mask Allowable input characters
     * @param maxBufferSize Allowable maximum input string length
     * @param resource HResource for component
     */
    public HInputPopup(String title, String helpMessage, Object defaultValue,
                       String mask, int maxBufferSize, HResource resource) {
        super(title, helpMessage, defaultValue);
        _init(resource, mask, maxBufferSize);
    }

    private void _init(HResource resource, String mask, int maxBufferSize) {
        final JTextField field = getTextField();
        // Enter is consumed on press so nothing else handles the press. The release then posts the
        // field's action event and calls onEnter, so both fire once per Enter key.
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (SwingUtils.isEnterKeyEvent(e)) {
                    e.consume();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                if (SwingUtils.isEnterKeyEvent(e)) {
                    e.consume();
                    field.postActionEvent();
                    onEnter();
                }
            }

        });

        // A filtering document replaces the field's default document only when a mask or a
        // positive length limit is given. A null mask with -1, as the first constructor passes,
        // leaves input unrestricted.
        if (Strings.isValid(mask) || maxBufferSize > 0) {
            field.setDocument(new _HTextFieldDocument(mask, maxBufferSize));
        }

        setResource(resource);

        this.setBackground();
    }


    /**
     * OnEnter notification
     */
    public void onEnter() {
        // Stub. Subclasses should override.
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    public void setResource(HResource resource) {
        m_resource = resource;
    }

    /**
     * Set background color and default background.
     */
    public void setBackground() {
        // Set background color and default background.
        if (HSystem.upgradeLookAndFeel()) {
            // The content pane and its parent are checked for null before their backgrounds are
            // set.
            if (this.getContentPane() != null) {
                this.getContentPane()
                    .setBackground(HColorUtils.getDialogPanelBackground());
                if (this.getContentPane().getParent() != null) {
                    this.getContentPane().getParent()
                        .setBackground(HColorUtils.getDialogPanelBackground());
                }
            }
            this.setBackground(HColorUtils.getDialogPanelBackground());
        }
    }

    // Document that restricts input to the mask characters and a maximum length
    private static class _HTextFieldDocument extends PlainDocument {
        private String m_mask = null;
        private int m_maxBufferSize = Integer.MAX_VALUE;

        private _HTextFieldDocument(String mask, int maxBufferSize) {
            m_mask = mask;
            // A non-positive size means no length limit
            m_maxBufferSize = maxBufferSize > 0 ? maxBufferSize : Integer.MAX_VALUE;
        }

        @Override
        public void insertString(int offs, String str,
                                 AttributeSet a)
            throws BadLocationException {
            // Null or empty input inserts nothing.
            if (str == null || str.isEmpty()) { // No input
                // Do Nothing
                return;
            } else if (!Strings.isValid(m_mask) &&
                       m_maxBufferSize == Integer.MAX_VALUE) { // no mask or max
                // superclass
                super.insertString(offs, str, a);
                return;
            } else if (str.length() > 1) { // Paste into field
                int insertOffs = offs;
                for (int ii = 0; ii < str.length(); ii++) {
                    if ((m_mask == null || m_mask.indexOf(str.charAt(ii)) != -1) &&
                        getLength() < m_maxBufferSize) {
                        super.insertString(insertOffs, str.substring(ii, ii + 1), a);
                        insertOffs++;
                    }
                }
            } else if ((m_mask == null || m_mask.contains(str)) &&
                       getLength() < m_maxBufferSize) { // Typed into field
                super.insertString(offs, str, a);
            }
        }
    }
}
