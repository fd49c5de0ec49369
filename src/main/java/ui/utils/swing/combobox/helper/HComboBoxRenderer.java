/*
 * Renders the closed combo box's selected value and each popup row as a styled label, asking the
 * owning HComboBox for captions and icons. getListCellRendererComponent first sets opacity and
 * colors from the selection and enabled state. Values implementing HComboBox.CanEnable then
 * override those colors. Action values take their icon and name and return early; other values get
 * a caption from the combo box, pass through customizeStyledLabel for gray parenthesized text, and
 * finally get the combo box's icon or none. One renderer instance serves every row, so colors,
 * opacity, text and icon are set again on each call.
 */
package ui.utils.swing.combobox.helper;

import com.jidesoft.list.StyledListCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.UIManager;

import ui.icon.HIcon;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HEmptyBorder;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.combobox.HComboBox;

/**** Renderer for combobox popup list ****/
public class HComboBoxRenderer extends StyledListCellRenderer {
	/**
	 * Owning combo box that supplies captions and icons; it is dereferenced for every value that
	 * is not an Action, so it must not be null.
	 */
	private HComboBox m_comboBox;

	public HComboBoxRenderer(HComboBox comboBox) {
		m_comboBox = comboBox;
		setLineWrap(false);

		setBorder(new HEmptyBorder(3, 3, 3, 3));

		// UIManager.getInt yields 0 when the key holds no Integer, leaving no gap between icon and
		// text.
		setIconTextGap(UIManager.getInt("HLabel.iconTextGap"));
	}

	/**
	 * The ComboBox background color.
	 *
	 * @return The ComboBox background color.
	 */
	private Color getComboBoxBackground() {
		// Reads the renderer's own current background, which is whatever the previous call left
		// there.
		return getBackground();
	}

	/**
	 * Gets combo box's foreground color.
	 *
	 * @return The ComboBox foreground color.
	 */
	private Color getComboBoxForeground() {
		return getForeground();
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean isCellHasFocus) {
		// Only paint the background for list rows that are selected
		if (index >= 0) {
			// An index of -1 means the closed combo box display, which is never opaque.
			setOpaque(isSelected);
		}
		else {
			setOpaque(false);
		}

		Color bg = getComboBoxBackground();
		// Falls back to the list background when the renderer has no background yet.
		if (bg == null) {
			bg = list.getBackground();
		}
		if (isSelected) {
		    setBackground(list.getSelectionBackground());
		    setForeground(list.getSelectionForeground());
		}
		else {
		    if (isEnabled()) {
		        setBackground(bg);
		        setForeground(list.getForeground());
		    }
		    else {
				// UIManager.getColor returns null for an unset key, leaving the color to the look
				// and feel.
				setForeground(UIManager.getColor("Label.disabledForeground"));
				setBackground(UIManager.getColor("ComboBox.disabledBackground"));
		    }
		}

		// Per-item state wins over the colors above: a disabled item gets the disabled colors even
		// when selected, and an enabled item gets error text or the list foreground, replacing the
		// selection foreground on a selected row.
		if (value instanceof HComboBox.CanEnable) {
			if (!((HComboBox.CanEnable) value).isEnabled()) {
				setBackground(UIManager.getColor("ComboBox.disabledBackground"));
				setForeground(UIManager.getColor("Label.disabledForeground"));
			}
			else {
				if (((HComboBox.CanEnable) value).isInvalid()) {
					setForeground(HColorUtils.getTableErrorTextColor());
				}
				else {
					setForeground(list.getForeground());
				}
			}
		}

		setIcon(HIcon.ADD.getIcon());

		String caption = null;

		//If the value is an action then use its icon and name.
		if (value instanceof Action) {
			Action action = (Action) value;
			// Action values skip the caption lookup, styling and combo box icon lookup below.
			setIcon((Icon) action.getValue(Action.SMALL_ICON));
			setFont(list.getFont());
			setText((String) action.getValue(Action.NAME));
			return this;
		}

		//When index == -1, indicates it is rendering the text for the selected item.
		if (index < 0) {
			caption = m_comboBox.getSelectedCaption(value);
		}
		else {
			// Popup rows use getCaption, so the closed display and the rows can show different
			// text for the same value.
			caption = m_comboBox.getCaption(value);
		}

		setFont(list.getFont());
		setText(caption);
		// Text must be set first because customizeStyledLabel reads it back through getText.
		customizeStyledLabel(list, value, index, isSelected, isCellHasFocus);

		HIcon hicon = null;

		if (value != null) {
			// A null value never gets an icon, and the icon is then cleared.
			hicon = m_comboBox.getIconForObject(value);
		}
		if(hicon != null){
			if(isEnabled()) {
				// The renderer's enabled state picks the normal or the disabled icon variant.
				setIcon(hicon.getSmallIcon());
			}
			else {
				setIcon(hicon.getSmallDisabledIcon());
			}
		}
		else{
			setIcon(null);
		}

		return this;
	}

	@Override
	protected void customizeStyledLabel(JList list, Object value, int index, boolean isSelected, boolean isCellHasFocus) {
		// Style ranges would otherwise carry over from the previously rendered row.
		clearStyleRanges();

		String str = this.getText();

		if (str != null) {
			setText(str);
			// Only unselected rows are grayed, for example the parenthesized part of "Item
			// (default)"; the superclass styling runs only when the text is null.
			if (str.contains("(") && !isSelected) {
				SwingUtils.setTextInParensGray(this);
			}
			return;
		}

		super.customizeStyledLabel(list, value, index, isSelected, isCellHasFocus);
	}

}
