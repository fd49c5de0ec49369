/*
 * Replaces the collapsible pane's title pane and content painting, with a plain or an upgraded
 * style chosen by HSystem.upgradeLookAndFeel(). createTitlePane builds an anonymous title pane
 * that reads m_drawTitleBackground and the pane's expanded state each time it paints, so
 * setDrawTitleBackground and expand or collapse take effect on the next repaint. paint either
 * defers wholly to the base UI or fills and outlines only the content bounds.
 */
package ui.utils.jide.dashboard;

import com.jidesoft.pane.CollapsiblePane;
import com.jidesoft.plaf.basic.BasicCollapsiblePaneTitlePane;
import com.jidesoft.plaf.basic.BasicCollapsiblePaneUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

import ui.utils.HSystem;
import ui.utils.lnf.HFontUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HJidePartialLineBorder;
import ui.utils.swing.color.HColorUtils;

public class CollapsiblePaneGadgetUI extends BasicCollapsiblePaneUI {

	private boolean m_drawTitleBackground = false;

	@Override
	protected JComponent createTitlePane(final CollapsiblePane w) {

		BasicCollapsiblePaneTitlePane pane = new BasicCollapsiblePaneTitlePane(w) {
			Color topColor = new Color(228, 228, 228);
			Color bottomColor = new Color(255, 255, 255);

			@Override
			protected void paintTitleBackground(Graphics g){
				// Solid fill when the plain look is active or the flag forces it; otherwise no
				// fill, and the label border is swapped on every paint.
				if (!HSystem.upgradeLookAndFeel() || m_drawTitleBackground) {
					Graphics2D g2d = (Graphics2D) g;
					g2d.setColor(HColorUtils.getSyntheticaTitlePanelBackground());

					g2d.fillRect(0, 0, getWidth(), getHeight());
				} else {
					// upgraded look: only a partial line under the title when expanded
					if (w.isExpanded()) {
						Border line = new HJidePartialLineBorder(HColorUtils::getSyntheticaTitledBorderColor, SwingUtils.scaleSize(1.0F), 2);
						// The 5-pixel empty bottom inset keeps the title text clear of the partial
						// line drawn below it.
						_titleLabel.setBorder(BorderFactory.createCompoundBorder(line, BorderFactory.createEmptyBorder(0, 0, 5, 0)));
					} else {
						// A zero empty border, not null, so collapsing drops the line and its
						// padding.
						_titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
					}
				}
			}
		};
		if (HSystem.upgradeLookAndFeel()) {
			pane.setFont(HFontUtils.getBodySmallStrong());
		} else {
			int fontStyel = Font.BOLD;
			pane.setFont(pane.getFont().deriveFont(fontStyel));
		}
		return pane;
	}

	public void setDrawTitleBackground(boolean drawTitleBackground) {
		this.m_drawTitleBackground = drawTitleBackground;
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		if (!HSystem.upgradeLookAndFeel()) {
			super.paint(g, c);
		} else {
			// Styles 2 and 3, and panes whose content area is not filled, get no content painting.
			if (_pane.getStyle() != 2 && _pane.getStyle() != 3 && _pane.isContentAreaFilled()) {
				Rectangle bounds = _pane.getActualComponent().getBounds();
				g.setColor(getPainter().getCollapsiblePaneContentBackground());
				// The fill needs an opaque component, but the outline below is drawn either way.
				if(c.isOpaque()) g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
				g.setColor(_pane.getBackground());
				// The outline grows one pixel toward the left or the top. For example, bounds (10,
				// 20, 100, 50) with direction 1 give drawRect(9, 20, 101, 50), covering x 9 to
				// 110.
				if (_pane.getSlidingDirection() == 1 || _pane.getSlidingDirection() == 5) {
					g.drawRect(bounds.x - 1, bounds.y, bounds.width + 1, bounds.height);
				} else {
					g.drawRect(bounds.x, bounds.y - 1, bounds.width, bounds.height + 1);
				}
			}
		}
	}
}
