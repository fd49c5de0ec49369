/*
 * Paints split pane dividers for the Synthetica look and feel through JIDE's Painter interface.
 * paint first fills an opaque component with its background. When HSystem.upgradeLookAndFeel() is
 * true, it then picks a fill color by divider type, or hands off to one of the two private
 * helpers. Next it paints the Synthetica divider foreground and, when asked, a one-pixel gripper
 * line. drawThisSplitPaneDivider finds the divider in its parent JideSplitPane and paints two
 * bands in the neighbouring panes' background colors with a one-pixel border line between them.
 */
package ui.utils.lnf;

import com.jidesoft.dashboard.Dashboard;
import com.jidesoft.docking.ContainerContainerDivider;
import com.jidesoft.plaf.basic.Painter;
import com.jidesoft.swing.JideSplitPane;
import com.jidesoft.swing.JideSplitPaneDivider;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.painter.SyntheticaPainter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthContext;

import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.jide.HDualList;
import ui.utils.jide.HSplitPane;
import ui.utils.jide.dashboard.ResizableGadgetComponent;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.graphics.HGraphicsUtils;

public class HSyntheticaSplitPanePainter implements Painter{
	
	@Override
	public void paint(JComponent c, Graphics g, Rectangle rect, int orientation, int state) {
		
		// Synthetica gets the opposite orientation code: 1 becomes 0 and any other value becomes
		// 1. The gripper code below still tests the original orientation.
		int orient = (orientation == 1) ? 0 : 1;
		SynthContext sc = SyntheticaLookAndFeel.createContext(c, Region.SPLIT_PANE, state);

		// This fill comes first so that every later fill and line is drawn over it. A null
		// background falls back to the default panel background.
		if (c.isOpaque()){
			Color color = c.getBackground();
			if (color == null){
				color = HColorUtils.getDefaultPanelBackground();
			}
	
			g.setColor(color);
			g.fillRect(rect.x, rect.y, rect.width, rect.height);
		}
		
		if (HSystem.upgradeLookAndFeel()){
			// The final fillRect runs only while draw stays true. The thin-divider branch clears
			// it so that its own bands are not covered.
			boolean draw = true;
			if (c instanceof ResizableGadgetComponent.ResizePanel){
				g.setColor(HColorUtils.getDefaultPanelBackground()); 
			}
			else if (c instanceof ContainerContainerDivider){
				if ((Strings.isValid(c.getName())) && (c.getName().equals("WorkspaceDockingDivider"))){
					g.setColor(UIManager.getColor("JideSplitPaneDivider.background.WorkspaceDocking"));
				}
				else{
					g.setColor(UIManager.getColor("JideSplitPaneDivider.background.MainDocking"));
				}
			}
			else if (c instanceof HSplitPane.ThinSplitPaneDivider){
				// A NoDivider still clears draw, so it shows nothing beyond the opaque background
				// fill.
				if (!(c instanceof HDualList.NoDivider)){
					drawThisSplitPaneDivider(c, g, rect, orient);					
				}
				draw = false;
			}
			else if (c instanceof HSyntheticaReportSplitPaneDivider){
				drawHSyntheticaReportSplitPaneDivider(c, g, rect);
			}
			else if ((c instanceof JideSplitPaneDivider) && (c.getParent() != null) && (c.getParent().getParent() instanceof Dashboard)){
				g.setColor(HColorUtils.getDefaultPanelBackground());
			}
			else{
				g.setColor(UIManager.getColor("JideSplitPaneDivider.color"));
			}
			
			if (draw){
				g.fillRect(rect.x, rect.y, rect.width, rect.height);
			}
		}
		
		else if (c instanceof HSyntheticaReportSplitPaneDivider){
			// With the upgraded look and feel off, this is the only custom drawing; any other
			// divider gets just the opaque fill and the Synthetica foreground.
			drawHSyntheticaReportSplitPaneDivider(c, g, rect);
		}
		
		// Thin dividers skip the Synthetica foreground, which would otherwise paint over their
		// bands.
		if (!(c instanceof HSplitPane.ThinSplitPaneDivider))
			SyntheticaPainter.getInstance().paintSplitPaneDividerForeground(sc, g, rect.x, rect.y, rect.width, rect.height, orient);

		Object paintGripper = c.getClientProperty("paintGripper");
		// The gripper is drawn only when the client property holds Boolean TRUE. Any other value,
		// or none, skips it. The line sits one pixel in from the top edge for orientation 1 and
		// from the left edge otherwise.
		if (paintGripper instanceof Boolean && (Boolean) paintGripper) {
			Color color = UIManager.getColor("JideSplitPaneDivider.gripperBackground");
			g.setColor(color);
			((Graphics2D)g).setStroke(HGraphicsUtils.createScaledLineStroke(1));
			if (orientation == 1) {
				g.drawLine(rect.x, rect.y + 1, rect.x + rect.width, rect.y + 1);
			}
			else {
				g.drawLine(rect.x + 1, rect.y, rect.x + 1, rect.y + rect.height);
			}
		}
	}
	
	/**
	 * Casts the parent to JideSplitPane and finds this divider's index by identity among its
	 * dividers. The panes at that index and the next one give the two band colors. Band sizes come
	 * from rect.width in both orientations.
	 */
	private static void drawThisSplitPaneDivider(final JComponent c, final Graphics g, final Rectangle rect, final int orient){
		
		JideSplitPane jideSplitPane = (JideSplitPane)c.getParent();
		
		int indexOfDivider =- 1;
		for (int i=0; i < jideSplitPane.getDividerLocations().length; i++){
			if (jideSplitPane.getDividerAt(i) == c){
				indexOfDivider = i;
				break;
			}
		}
		
		Component prevComponent =  ((JideSplitPane)c.getParent()).getPaneAt(indexOfDivider);
		Component nextComponent =  ((JideSplitPane)c.getParent()).getPaneAt(indexOfDivider + 1);

		Color bg1 = prevComponent.getBackground();
		Color bg2 = nextComponent.getBackground();
		// Thickness in pixels of the border line between the two bands.
		final int splitSize = 1;
		
		
		int size = rect.width;
		
		// Example: width 5 gives firstBandWidth = 2 and secondBandWidth = 5 - 2 - 1 = 2, so the border sits at x + 2. Width
		// 1 gives firstBandWidth = 0 and secondBandWidth = 0, so only the border line is drawn.
		int firstBandWidth = size > 1 ? size/2 : 0; 
		int secondBandWidth = size - firstBandWidth - splitSize;
		
		((Graphics2D)g).setStroke(HGraphicsUtils.createScaledLineStroke(1));
		
		if (orient == 1) {
			
			if (firstBandWidth > 0){
				for (int i = 0; i < firstBandWidth; i++) {
					g.setColor(bg1);
	                // Each column runs from rect.y down to the coordinate rect.height.
	                g.drawLine(rect.x + i, rect.y, rect.x + i, rect.height);
				}
			}

			g.setColor(HColorUtils.getSyntheticaThickBorderColor());
			((Graphics2D)g).setStroke(new BasicStroke(1));
			// The fill spans whatever the two bands leave over. For width 5 that is 5 - 2 - 2 = 1
			// column at rect.x + 2.
			g.fillRect(rect.x + firstBandWidth, rect.y, rect.width - firstBandWidth - secondBandWidth, rect.height);
			

			// The second band is drawn from the far edge inward, at columns width - 1 down to
			// width - secondBandWidth.
			if (secondBandWidth > 0){
				for (int i = 1; i <= secondBandWidth; i++) {
					g.setColor(bg2);
					g.drawLine(rect.width - i, rect.y, rect.width - i, rect.height);
				}
			}
		}
		else {
			
			if (firstBandWidth > 0){
				for (int i = 0; i < firstBandWidth; i++) {
					g.setColor(bg1);
					g.drawLine(rect.x, rect.y + i, rect.width, rect.y + i);
				}
			}
			
			g.setColor(HColorUtils.getSyntheticaThickBorderColor());
			((Graphics2D)g).setStroke(new BasicStroke(1));
			// In this orientation the bands are rows: bg1 at the top, the border fill next, then
			// bg2 counted up from rect.height.
			g.fillRect(rect.x, rect.y + firstBandWidth, rect.width, rect.height - firstBandWidth - secondBandWidth);
			
	
			if (secondBandWidth > 0){
				for (int i = 1; i <= secondBandWidth; i++) {
					g.setColor(bg2);
					g.drawLine(rect.x, rect.height - i, rect.width, rect.height - i);
				}
			}
		}
	}
	
	/**
	 * Fills a horizontal strip at the divider's getLineDecorY. The strip starts at x 0 and its
	 * height is the scaled thin border thickness. The method then draws a one-pixel vertical line
	 * at column width - 1. It leaves the thick border color set on g.
	 */
	private void drawHSyntheticaReportSplitPaneDivider(final JComponent c, final Graphics g, final Rectangle rect){
		g.setColor(HColorUtils.getSyntheticaThickBorderColor());

		int liney = ((HSyntheticaReportSplitPaneDivider)c).getLineDecorY();
		final int thickness = SwingUtils.scaleSize(UIManager.getInt("HSynthetica.borderThickness.thin"));
		g.fillRect(0, liney, rect.width, thickness);
		
		((Graphics2D)g).setStroke(HGraphicsUtils.createScaledLineStroke(1));
		g.drawLine(rect.width-1, rect.y, rect.width-1, rect.height);
	}
}
