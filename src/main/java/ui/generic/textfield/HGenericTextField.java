/*
 * Builds a Swing text field from generic text-field data and checks what the user types against an
 * optional numeric mask and min/max range. The constructor and setAttributes copy each field
 * present in the data onto the component, then adjust the range bounds to suit the mask. The key,
 * focus and mouse listeners call updateValue on Enter, focus loss and mouse exit. updateValue
 * compares the text with the last accepted value and runs _validateEntry; it then either shows a
 * message and keeps focus, or stores the text and passes it on through setNewValue. The Enter and
 * focus-loss handlers read m_status right after calling updateValue.
 */
package ui.generic.textfield;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import ui.frmwork.resource.HResource;
import ui.generic.GenericGuiComponent;
import ui.generic.HGenericDialogMgr;
import ui.generic.dlg.HGenericDialog;
import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.util.HGenericEnums;
import ui.generic.util.HGenericGuiUtils;
import ui.utils.Strings;
import ui.utils.swing.text.HTextField;

/**
 * The <code>HGenericTextField</code> class represents a text field
 * that is configured from <code>GenericTextField</code> data.
 *
 */
public class HGenericTextField extends HTextField
        implements GenericGuiComponent {

    private String m_uid;
    /**
     * Last accepted value; updateValue compares the current text with it and restores it when
     * parsing fails.
     */
    private String m_value = "";
    /**
     * Outcome of the most recent validation in updateValue; an unchanged text or a parse failure
     * leaves it as it was.
     */
    private boolean m_status = false;
    private String m_caption;
    /**
     * Float.MIN_VALUE serves as the marker for "no minimum set"; the float checks skip the lower
     * bound while it still holds this value.
     */
    private float m_minRange = Float.MIN_VALUE;
    private float m_maxRange = Float.MAX_VALUE;
    private HGenericEnums.MaskType m_mask = null;
    private boolean m_isRequiresGuiUpdateOnChange;
    /**
     * Text seen at the last focus loss; Enter and mouse exit reset it to null so the next focus
     * loss validates again.
     */
    private String m_lastValueOnFocusLost;

    public HGenericTextField(HResource resource) {

        super(resource);
    }

    public HGenericTextField(HGenericGui.GenericTextField textFieldData) {

        // The field is built without a resource.
        super((HResource) null);

        if (textFieldData.hasUid()) {
            m_uid = textFieldData.getUid();
        }

        // The uid becomes the component name only when the data has no caption.
        if (!textFieldData.hasCaption() && m_uid != null) {
            setName(m_uid);
        }

        // The caption and range bounds are filled in here, so m_caption stays null unless the data
        // carries one.
        setAttributes(textFieldData);
        m_isRequiresGuiUpdateOnChange = textFieldData.getIsRequiresUpdateOnChange();
    }

    @Override
    public void setAttributes(Object data) {
        HGenericGui.GenericTextField textFieldData = (HGenericGui.GenericTextField) data;

        // Each attribute is applied only when present, so a later call with partial data keeps
        // earlier settings.
        if (textFieldData.hasValue()) {
            m_value = textFieldData.getValue();
            setText(textFieldData.getValue());
        }

        if (textFieldData.hasTooltip()) {
            setToolTipText(textFieldData.getTooltip());
        }

        if (textFieldData.hasIsDisabled()) {
            setEnabled(!textFieldData.getIsDisabled());
        }

        if (textFieldData.hasIsEditable()) {
            boolean isEditable = textFieldData.getIsEditable();

            if (!isEditable) {
                // Called before setEditable, and only when the field is being made non-editable.
                setUpdateNonEditablLandF(false);
            }

            setEditable(isEditable);
        }

        if (textFieldData.hasBg()) {
            setOpaque(true);
            // Color(int) takes the low 24 bits as RGB and makes the colour fully opaque.
            setBackground(new Color(textFieldData.getBg()));
        }

        if (textFieldData.hasColumns()) {
            setColumns(textFieldData.getColumns());
        }

        if (textFieldData.hasCaption()) {
            m_caption = textFieldData.getCaption();
        }

        if (textFieldData.hasMinRange()) {
            m_minRange = textFieldData.getMinRange();
        }

        if (textFieldData.hasMaxRange()) {
            m_maxRange = textFieldData.getMaxRange();
        }

        if (textFieldData.hasMaskEnum()) {
            m_mask = textFieldData.getMaskEnum();
        }

        // Clamping runs on every call and uses the current bounds, including bounds kept from
        // earlier calls.
        if (m_mask != null) {

            if (m_mask == HGenericEnums.MaskType.INTEGER_MASK_TYPE) {

                // Narrowing Float.MAX_VALUE to int gives Integer.MAX_VALUE, which widens back to
                // 2147483648f; that equals Integer.MAX_VALUE promoted to float, so the integer
                // checks still treat the maximum as unset.
                m_maxRange = Math.min((int) m_maxRange, Integer.MAX_VALUE);
                // An unset minimum is swapped for Integer.MIN_VALUE, the marker the integer checks
                // test for.
                m_minRange = m_minRange == Float.MIN_VALUE ? Integer.MIN_VALUE
                        : Math.max((int) m_minRange, Integer.MIN_VALUE);
            } else if (m_mask == HGenericEnums.MaskType.INTEGER_POSITIVE_MASK_TYPE) {

                m_maxRange = Math.min((int) m_maxRange, Integer.MAX_VALUE);
                // An unset minimum truncates to 0, so Math.max yields 0 and negative entries fail
                // the lower-bound check.
                m_minRange = Math.max(0, (int) m_minRange);
            } else if (m_mask == HGenericEnums.MaskType.FLOAT_MASK_TYPE) {

                m_maxRange = Math.min(m_maxRange, Float.MAX_VALUE);
                m_minRange = Math.max(m_minRange, -Float.MAX_VALUE);
            } else if (m_mask == HGenericEnums.MaskType.FLOAT_POSITIVE_MASK_TYPE) {

                m_maxRange = Math.min(m_maxRange, Float.MAX_VALUE);
                // An unset minimum becomes 0 here, so negative decimals are rejected.
                m_minRange = m_minRange == Float.MIN_VALUE ? 0 : Math.max(0, m_minRange);
            }
        }
    }

    @Override
    public String getUid() {
        return m_uid;
    }

    /**
     * Validates the entered text and, if valid, applies it as the new value.
     */
    @Override
    public void updateValue() {
        String oldVal = m_value;
        String newVal = getText();

        // Unchanged text returns at once, without validating or touching m_status.
        if (Strings.stringsMatch(oldVal, newVal)) {
            return;
        }

        try {
            String msg = _validateEntry(newVal);

            // A non-empty message means the number parsed but is out of range; the text stays and
            // focus returns so the user can correct it.
            if (!msg.isEmpty()) {
                m_status = false;
                HGenericGuiUtils.showInfoMessage(this, msg);
                requestFocus();
            } else {
                m_status = true;
                m_value = newVal;
                setNewValue(newVal,
                        m_isRequiresGuiUpdateOnChange, true);
            }
        } catch (Exception ex) {

            // Editing conditions not met, revert to original value.
            setText(oldVal);
            // Reached when _validateEntry rethrows a parse failure after it has already shown its
            // message; the text reverts to the last accepted value with the caret at its end.
            setCaretPosition(oldVal.length());
        }
    }

    @Override
    protected void installListeners() {
        super.installListeners();

        addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                // The OK button is disabled for an invalid entry before updateValue runs. It is
                // re-enabled later through invokeLater, which runs after the current event has
                // been handled.
                if (e.getKeyCode() == KeyEvent.VK_ENTER
                        && e.getID() == KeyEvent.KEY_PRESSED) {
                    // Disable the OK button while an invalid
                    // value is being processed
                    HGenericDialog dialog
                            = HGenericDialogMgr.getActiveDialog();

                    // Checked silently here, because _validateEntry, called inside updateValue,
                    // would show messages.
                    boolean isEntryValid = _isEntryValid(getText());

                    if (!isEntryValid
                            && dialog != null
                            && dialog.getOkButton() != null) {
                        dialog.getOkButton().setEnabled(false);
                    }

                    // Clearing this makes the next focus loss revalidate even if the text matches
                    // what was last checked.
                    m_lastValueOnFocusLost = null;
                    updateValue();

                    // The key event is consumed only when validation succeeded.
                    if (m_status) {
                        e.consume();
                    }

                    // re-enable ok button
                    if (!isEntryValid
                            && dialog != null
                            && dialog.getOkButton() != null) {

                        SwingUtilities.invokeLater(() -> {
                            dialog.getOkButton().setEnabled(true);
                        });
                    }
                }
            }
        });

        addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {

                // Disabled or read-only fields are not validated.
                if (!isEnabled() || !isEditable()) {
                    return;
                }

                // Skips repeated validation of the same text on consecutive focus losses; the
                // comparison is case-sensitive.
                if (m_lastValueOnFocusLost != null
                        && getText().equals(m_lastValueOnFocusLost)) {
                    return;
                }

                m_lastValueOnFocusLost = getText();
                // This validates the text and can show a message.
                updateValue();

                if (m_status) {
                    super.focusLost(e);
                }
            }
        });

        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseExited(MouseEvent e) {

                // Validation runs on every mouse exit from an enabled, editable field.
                if (!isEnabled() || !isEditable()) {
                    return;
                }
                m_lastValueOnFocusLost = null;
                updateValue();
                super.mouseExited(e);
            }
        });
    }

    /**
     * Works like _validateEntry but only returns a boolean and shows no message; text that fails
     * to parse gives false.
     */
    private boolean _isEntryValid(String newVal) {
        if (m_mask == null) {
            return true;
        }

        // handle integer inputs.
        if (m_mask.equals(HGenericEnums.MaskType.INTEGER_MASK_TYPE) || m_mask.equals(HGenericEnums.MaskType.INTEGER_POSITIVE_MASK_TYPE)) {

            try {
                // Integer.parseInt rejects decimals, so "3.5" fails under an integer mask even
                // when it is inside the range.
                int ival = Integer.parseInt(newVal);

                // A bound still equal to its marker value is skipped. Example with min 1 and max
                // 10: "0" fails here, "11" fails on the next branch, "5" passes.
                if (m_minRange != Integer.MIN_VALUE
                        && ival < m_minRange) {
                    return false;
                } else if (m_maxRange != Integer.MAX_VALUE
                        && ival > m_maxRange) {
                    return false;
                } else if (m_minRange != Integer.MIN_VALUE
                        && m_maxRange != Integer.MAX_VALUE
                        && (ival < m_minRange || ival > m_maxRange)) {
                    return false;
                }
            } catch (Exception ex) {
                return false;
            }
        } else {
            // handle float inputs.
            try {
                // With no mask the method has already returned true, so every other mask takes
                // this float path.
                float fval = Float.parseFloat(newVal);

                if (m_minRange != Float.MIN_VALUE
                        && fval < m_minRange) {
                    return false;
                } else if (m_maxRange != Float.MAX_VALUE
                        && fval > m_maxRange) {
                    return false;
                } else if (m_minRange != Float.MIN_VALUE
                        && m_maxRange != Float.MAX_VALUE
                        && (fval < m_minRange || fval > m_maxRange)) {
                    return false;
                }
            } catch (Exception ex) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns an empty string when the entry is acceptable and a message when it is out of range.
     * On a parse failure it shows its own dialog and rethrows, which updateValue catches.
     */
    private String _validateEntry(String newVal) {
        String msg = "";

        if (m_mask == null) {
            return msg;
        }

        // handle integer inputs.
        if (m_mask.equals(HGenericEnums.MaskType.INTEGER_MASK_TYPE)
                || m_mask.equals(HGenericEnums.MaskType.INTEGER_POSITIVE_MASK_TYPE)) {

            try {
                int ival = Integer.parseInt(newVal);

                if (m_minRange != Integer.MIN_VALUE
                        && ival < m_minRange) {
                    // With no caption, m_caption is null and the message reads 'null'.
                    msg = "Please enter a valid '" + m_caption + "' value "
                            + "greater than or equal to " + ((int) m_minRange);
                } else if (m_maxRange != Integer.MAX_VALUE
                        && ival > m_maxRange) {
                    msg = "Please enter a valid '" + m_caption + "' value "
                            + "less than or equal to " + ((int) m_maxRange);
                } else if (m_minRange != Integer.MIN_VALUE
                        && m_maxRange != Integer.MAX_VALUE
                        && (ival < m_minRange || ival > m_maxRange)) {
                    // The earlier branches already catch values outside either bound, so this
                    // range message is not reached.
                    msg = "Please enter a '" + m_caption + "' value in the "
                            + "range : [" + ((int) m_minRange) + " , "
                            + ((int) m_maxRange) + "]";
                }
            } catch (Exception ex) {
                if (Strings.isValid(m_caption)) {
                    msg = "Please enter a valid integer value for '"
                            + m_caption + "'";
                } else {
                    msg = "Please enter a valid integer value";
                }

                // This dialog is titled "Value is Invalid", unlike the untitled range message that
                // updateValue shows.
                HGenericGuiUtils.showInfoMessage(this, "Value is Invalid", msg);
                // Rethrows the NumberFormatException so that updateValue can revert the text.
                throw ex;
            }
        } else {

            // handle float inputs.
            try {
                float fval = Float.parseFloat(newVal);

                if (m_minRange != Float.MIN_VALUE
                        && fval < m_minRange) {
                    // Float bounds are printed as floats, so a minimum of 0 appears as "0.0".
                    msg = "Please enter a valid '" + m_caption + "' value "
                            + "greater than or equal to " + m_minRange;
                } else if (m_maxRange != Float.MAX_VALUE
                        && fval > m_maxRange) {
                    msg = "Please enter a valid '" + m_caption + "' value "
                            + "less than or equal to " + m_maxRange;
                } else if (m_minRange != Float.MIN_VALUE
                        && m_maxRange != Float.MAX_VALUE
                        && (fval < m_minRange || fval > m_maxRange)) {
                    msg = "Please enter a '" + m_caption + "' value in the "
                            + "range : [" + m_minRange + " , " + m_maxRange
                            + "]";
                }
            } catch (Exception ex) {
                if (Strings.isValid(m_caption)) {
                    msg = "Please enter a valid decimal value for '"
                            + m_caption + "'";
                } else {
                    msg = "Please enter a valid decimal value";
                }

                // As in the integer case, the exception is rethrown after the message is shown.
                HGenericGuiUtils.showInfoMessage(this, "Value is Invalid", msg);
                throw ex;
            }
        }

        return msg;
    }
}
