/*
 * A JLabel that registers with HSTRUtils on creation and records mouse presses when made
 * recordable, so getRobotCommand can replay a selection of the label. Setting text also names the
 * label until it has a valid name. Tooltips are dropped unless enabled, and a tooltip that repeats
 * the label text is skipped in English locales. setLabelFor links the target as a shared component
 * for a fixed set of input types. Foreground handling depends on whether the upgraded look and
 * feel is on.
 */
package ui.utils.swing.label;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import ui.frmwork.TextObject;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericCompBuilderUtils;
import ui.utils.HLocaleUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.lnf.HFontUtils;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.spinner.HSpinner;
import ui.utils.swing.text.HFormattedTextField;
import ui.utils.swing.text.HOverlayableTextField;
import ui.utils.swing.text.HTextField;

public class HLabel extends JLabel implements iSTRComponent, TextObject, GenericGuiProtobufComponent<HGenericGui.GenericLabel.Builder> {
	/**
	 * False by default, so every tooltip is discarded until setShowToolTip(true).
	 */
	private boolean m_isShowToolTip = false;
	/**
	 * Written by the mouse-press listener and read by getRobotCommand; it stays null until a
	 * recorded press occurs.
	 */
	public MouseEvent m_lastStrMouseEvent;
	private boolean m_isRecordable = false;

	public HLabel(String text, Icon icon) {
		super(text, icon, SwingConstants.LEADING);
		_init();
	}

	public HLabel(String text, Icon icon, int horizontalAlignment) {
		// Every constructor ends here or in the two-argument form above, so _init always runs
		// once.
		super(text, icon, horizontalAlignment);
		_init();
	}

	public HLabel(String text, int horizontalAlignment) {
		this(text, null, horizontalAlignment);
	}

	public HLabel(String text) {
		this(text, null, SwingConstants.LEADING);
	}

	public HLabel(Icon image, int horizontalAlignment) {
		this(null, image, horizontalAlignment);
	}

	public HLabel(Icon image) {
		this(null, image, SwingConstants.CENTER);
	}

	public HLabel() {
		this("", null, SwingConstants.LEADING);
	}

	public void centerLabel(){
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public List<String> getTextAsList() {
		String txt = getText();
		// Invalid text yields an empty, modifiable list rather than null.
		if (!Strings.isValid(txt)) {
			return new ArrayList<String>();
		}

		txt = txt.trim();
		// Trims first, strips HTML markup when present, then splits the result into lines.
		return Strings.getAllLinesAsList(Strings.isHtml(txt) ? Strings.stripHtml(txt) : txt, true, true);
	}


	/**
	 * Get All Lines From label and siblings as a list
	 *
	 * @param isIncludeSiblings - if true then will look for siblings in parent and add them.
	 *                            Checking to see if they are instances of #TextObject
	 * @return All text from label and siblings as list
	 */
	public List<String> getTextAsList(boolean isIncludeSiblings) {

		String txt = getText();
		if (!Strings.isValid(txt)) {
			return new ArrayList<String>();
		}

		txt = txt.trim();

		if(isIncludeSiblings){
			List<Component> siblings = SwingUtils.getAllGridBagSiblings(this);

			for(Component sib: siblings){
				if(sib instanceof TextObject){
					// Sibling text is appended to the label text before HTML detection and line
					// splitting.
					txt += " "+ ((TextObject)sib).getText();
				}

			}

		}

		return Strings.getAllLinesAsList(Strings.isHtml(txt) ? Strings.stripHtml(txt) : txt, true, true);
	}

	@Override
	public void setText(String s) {
		super.setText(s);
		// The label takes its text as its name only while it has no valid name, so once a name is
		// valid, later text changes do not rename it.
		if (!Strings.isValid(getName())) {
			setName(s);
		}
	}

	public void setShowToolTip(boolean b) {
		m_isShowToolTip = b;
		// Clears any current tooltip, so after enabling, the tooltip must be set again.
		setToolTipText(null);
	}

	public boolean isShowTooltip() {
		return m_isShowToolTip;
	}

	@Override
	public void setToolTipText(String s) {
		if (m_isShowToolTip) {
			if (Strings.isValid(s)) {
				// Don't set tooltip to same value as text, unless non-English locale.
				if (HLocaleUtils.isNonEnglishSupportedLocale() || getText() == null || !Strings.equalsIgnoreCaseTrailingSpacesHTMLTagsPunctuations(s, getText())) {
					super.setToolTipText(HToolTipUtils.processToolTipText(s));
				}
			}
			else {
				super.setToolTipText(null);
			}
		}
		else {
			super.setToolTipText(null);
		}
	}


	@Override public void setLabelFor(Component c) {
		super.setLabelFor(c);

		// Linking happens only when the target is an iResourceComponent and this label has valid
		// text; other types and blank labels get only the standard Swing link.
		if (c instanceof iResourceComponent && Strings.isValid(getText())) {
			if (c instanceof HTextField) {
				((HTextField)c).setSharedComponent(this);
			}
			else if (c instanceof HOverlayableTextField) {
				((HOverlayableTextField)c).setSharedComponent(this);
			}
			else if (c instanceof HFormattedTextField) {
				((HFormattedTextField)c).setSharedComponent(this);
			}
			else if (c instanceof HComboBox) {
				((HComboBox)c).setSharedComponent(this);
			}
			else if (c instanceof HSpinner) {
				((HSpinner)c).setSharedComponent(this);
			}
			else if (c instanceof HToggleButton) {
				((HToggleButton)c).setSharedComponent(this);
			}
			else if (c instanceof HMultilineLabel) {
				((HMultilineLabel)c).setSharedComponent(this);
			}
		}
	}

	public void setRecordable(boolean b) {
		m_isRecordable = b;
	}

	public void setFontBoldAndItalic() {
		setFont(HFontUtils.deriveBoldAndItalicFont(getFont()));
	}

	public void setFontBold() {
		setFont(HFontUtils.deriveBoldFont(getFont()));
	}

	public void setFontItalic() {
		setFont(HFontUtils.deriveItalicFont(getFont()));
	}

	@Override
	public void initSTRComponentListener(final Runnable r) {
		addMouseListener(
			new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					// The press hook runs for every press, but recording happens only when the
					// label is recordable.
					processMousePressedEvent();

					if (!m_isRecordable) {
						return;
					}

					// The event is stored before processing so that getRobotCommand can use it.
					m_lastStrMouseEvent = e;
					HSTRUtils.processSTREvent(r, false);
				}

				@Override
				public void mouseReleased(MouseEvent e) {
					processMouseReleasedEvent();
				}
			});
	}

	/**
	 * Empty hooks that subclasses override to react to presses and releases.
	 */
	public void processMouseReleasedEvent() {
	}

	public void processMousePressedEvent() {
	}

	@Override
	public String getRobotCommand() {
		return HRobotUtils.generateSelectLabelCommand(this, m_lastStrMouseEvent);
	}

	@Override
	public Color getForeground() {

		// Replace a missing or look-and-feel supplied foreground with the label foreground
		if (HSystem.upgradeLookAndFeel()) {
			Color c = super.getForeground();
			// A null or look-and-feel-supplied color is replaced with a plain Color copy of the
			// label foreground.
			if ((c == null) || (c instanceof ColorUIResource)) {
				return new Color(HColorUtils.getLabelForeground().getRGB());
			}
		}

		return super.getForeground();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
	}

	@Override
	public void addNotify() {
		super.addNotify();
	}

	private void _init() {
		HSTRUtils.registerComponent(this);

		setIconTextGap(UIManager.getInt("HLabel.iconTextGap"));

		// Under the upgraded look and feel the foreground is left unset, and getForeground
		// supplies it instead.
		if (!HSystem.upgradeLookAndFeel()) {
			setForeground(HColorUtils.getLabelForeground());
		}
	}

	@Override
	public void fromGenericGuiProtobufMessage(HGenericGui.GenericLabel.Builder message) {
		// Intentionally left blank
	}

	@Override
	public HGenericGui.GenericLabel.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
		return HGenericCompBuilderUtils.createLabel(ownerUid, ownerHashCode, this);
	}
}
