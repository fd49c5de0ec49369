/*
 * Builds a popup's title bar with a centred bold title, one optional left decoration and a
 * right-aligned strip. The strip can hold a caller component, a pin toggle and a close button.
 * Every constructor funnels into the seven-argument one, which stores its arguments before init()
 * lays out the decorations from them. Pin clicks end in processPinToggleButtonSelectionEvent, an
 * empty hook for subclasses. getPreferredSize adds the right-side widths to the base width, and
 * updateUI reapplies the painter and drops the border whenever the look and feel changes.
 */
package ui.utils.jide.popup;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.painter.Painter;

import ui.icon.HIcon;
import ui.resource.RDIResource;
import ui.utils.HSystem;
import ui.utils.lnf.HFontUtils;
import ui.utils.lnf.HLookAndFeel;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.titled.HTitledPanel;

public class HPopupTitle extends HTitledPanel {
	private final JComponent m_leftDecoration;
	private final JComponent m_rightDecoration;
	private final boolean m_isAddPinPopupToggleButton;
	private final ActionListener m_closePopupAction;
	private final HIcon m_icon;
	private final JCheckBox m_checkBox;
	private HJideButton m_closePopupButton;
	private HToggleButton m_pinToggleButton;

	public HPopupTitle(String title, ActionListener closePopupAction) {
		this(title, null, closePopupAction);
	}

	public HPopupTitle(HIcon icon, String title, ActionListener closePopupAction) {
		this(null, icon, title, null, false, closePopupAction);
	}

	public HPopupTitle(String title, JComponent rightDecoration, ActionListener closePopupAction) {
		this(null, null, title, rightDecoration, false, closePopupAction);
	}
	
	public HPopupTitle(String title, JComponent rightDecoration, boolean isAddPinPopupToggleButton, ActionListener closePopupAction) {
		this(null, null, title, rightDecoration, isAddPinPopupToggleButton, closePopupAction);
	}

	public HPopupTitle(JCheckBox checkBox, String title, JComponent rightDecoration, ActionListener closePopupAction) {
		this(checkBox, null, title, rightDecoration, false, closePopupAction);
	}
	
	public HPopupTitle(JCheckBox checkBox, HIcon icon, String title, JComponent rightDecoration, boolean isAddPinPopupToggleButton, ActionListener closePopupAction) {
		this(checkBox, icon, title, null, rightDecoration, isAddPinPopupToggleButton, closePopupAction);
	}

	public HPopupTitle(JCheckBox checkBox, HIcon icon, String title, JComponent leftDecoration, JComponent rightDecoration, boolean isAddPinPopupToggleButton, ActionListener closePopupAction) {
		super(title, false, true);
		setOpaque(false);

		m_checkBox = checkBox;
		m_icon = icon;
		m_centeredTitleMarginFudge = 25;
		m_leftDecoration = leftDecoration;
		m_rightDecoration = rightDecoration;
		m_isAddPinPopupToggleButton = isAddPinPopupToggleButton;
		m_closePopupAction = closePopupAction;

		JPanel contentPanel = new JPanel();
		// An empty content container with zero preferred size, so the title bar is the only part
		// with size.
		contentPanel.setPreferredSize(new Dimension(0, 0));
		setContentContainer(contentPanel);

		init();
	}
	@Override
	protected void updatePainter() {
		if (HSystem.upgradeLookAndFeel()) {
			Painter painter = HColorUtils.createDialogTitlePaneBackgroundPainter();
			setTitlePainter(painter);
		} else {
			Painter painter = HColorUtils.createBackgroundPainter();
			setTitlePainter(painter);
		}
		setTitleForeground(HColorUtils.getRootPaneTitlePaneForeground());
	}

	private void init() {
		m_centeredTitleMarginFudge = 25;
		setTitleCentered(true);

		if (HSystem.upgradeLookAndFeel()) {
			setTitleFont(HFontUtils.getBodyMediumStrong());
		} else {
			int font = Font.BOLD;
			setTitleFont(getTitleFont().deriveFont(font));
		}

		JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 1));
		rightPanel.setOpaque(false);

		// Only one left decoration is used: the check box first, then the icon, then the given
		// component.
		if (m_checkBox != null) {
			m_checkBox.setBorder(SwingUtils.createEmptyBorder(2, 3, 2, 3));
			setLeftDecoration(m_checkBox);
		} else if (m_icon != null) {
			JLabel decoration = new JLabel(m_icon.getScaledIcon(78, 16));
			decoration.setBorder(SwingUtils.createEmptyBorder(2, 3, 2, 3));
			setLeftDecoration(decoration);
		} else if (m_leftDecoration != null) {
			// Made transparent to match the non-opaque title bar.
			m_leftDecoration.setOpaque(false);
			setLeftDecoration(m_leftDecoration);
		}

		if (m_rightDecoration != null) {
			rightPanel.add(m_rightDecoration);
		}
		
		if (m_isAddPinPopupToggleButton) {
			String tip = "Pin";
			m_pinToggleButton = new HToggleButton(HIcon.PIN_BLUE.getIcon(), tip, RDIResource.HPopupTitle_PIN);
			m_pinToggleButton.setBorder(SwingUtils.createEmptyBorder(5, 5, 5, 5));
			m_pinToggleButton.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					super.mouseClicked(e);
					m_pinToggleButton.setSelected(!m_pinToggleButton.isSelected());
					SwingUtilities.invokeLater(() -> {
						processPinToggleButtonSelectionEvent(e);
					});
				}
			});
			rightPanel.add(m_pinToggleButton);
		}
		
		// The close button exists only when a close action is given; clicking it runs that action
		// directly.
		if (m_closePopupAction != null) {
			String tip = "Close";
			// The upgraded look loads a 10x10 image; the plain look uses the shared close icon.
			Icon closeIcon = HSystem.upgradeLookAndFeel() ? new ImageIcon(HIcon.getImage(HIcon.CLOSE_WORKSPACE.getName(true), 10, 10)) : HLookAndFeel.CLOSE_ICON;
			m_closePopupButton = new HJideButton(closeIcon, tip, RDIResource.HPopupTitle_CLOSE);
			m_closePopupButton.setFocusable(false);
			m_closePopupButton.putClientProperty("use_dark_hover", Boolean.TRUE);
			m_closePopupButton.setBorder(SwingUtils.createEmptyBorder(5, 5, 5, 5));
			m_closePopupButton.addActionListener(m_closePopupAction);
			rightPanel.add(m_closePopupButton);
		}
		
		setRightDecoration(rightPanel);
	}

	@Override
	public void updateUI() {
		// The painter and the null border are applied after super.updateUI(), so a look-and-feel
		// switch cannot leave a border or stale title colours behind.
		super.updateUI();
		updatePainter();
		setBorder(null);
	}

	@Override
	public Dimension getPreferredSize() {
		// For example, a base width of 200 with a 40-pixel right decoration, a 26-pixel pin and a
		// 20-pixel close button gives 286; the height is unchanged.
		Dimension preferredSize = super.getPreferredSize();
		int adjW = 0;
		if (m_rightDecoration != null) {
			adjW += m_rightDecoration.getPreferredSize().width;
		}
		if (m_pinToggleButton != null) {
			adjW += m_pinToggleButton.getPreferredSize().width;
		}
		if (m_closePopupButton != null) {
			adjW += m_closePopupButton.getPreferredSize().width;
		}
		return new Dimension(preferredSize.width + adjW, preferredSize.height);
	}
	
	/**
	 * Null unless the pin toggle was requested.
	 */
	public HToggleButton getPinToggleButton() {
		return m_pinToggleButton;
	}
	
	/**
	 * Null when no close action was supplied.
	 */
	public HJideButton getCloseButton() {
		return m_closePopupButton;
	}
	
	/**
	 * Empty hook, called on the event thread after each pin click.
	 */
	protected void processPinToggleButtonSelectionEvent(MouseEvent e) {
	}
}
