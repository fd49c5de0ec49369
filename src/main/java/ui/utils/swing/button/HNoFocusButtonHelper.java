/*
 * Supplies icons, offsets, sizes, colors and painting for small tab-area buttons, with behavior
 * chosen by an integer type code fixed at construction (0 is a close button, 5 a list button, 1
 * and 2 draw triangle arrows). A caller asks getIcon first: when it returns an icon,
 * paintComponentWithIcon paints the painter background and centers that icon; otherwise
 * paintComponent draws the glyph by hand. Answers from getIcon, getYBounds, isVisibleType and
 * getPreferredSize also change with HSystem.upgradeLookAndFeel(), so the same type can be hidden,
 * resized or switched between icon and hand-drawn glyph.
 */
package ui.utils.swing.button;

import com.jidesoft.swing.JideSwingUtilities;
import com.jidesoft.utils.SecurityUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.lnf.HSyntheticaJideButtonPainter;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.graphics.HGraphicsUtils;

public class HNoFocusButtonHelper {

    /**
     * Default square side taken from UI defaults; UIDefaults.getInt yields 0 when the key holds no
     * Integer, so the fallback size can be 0 by 0.
     */
    private final int m_buttonSize;
	private int m_type;
	private HSyntheticaJideButtonPainter m_painter; 
	
    public HNoFocusButtonHelper(int type) {
        m_type = type;
        m_painter = new HSyntheticaJideButtonPainter();
        m_buttonSize = UIManager.getDefaults().getInt(
            "JideTabbedPane.buttonSize");
    }
    
    public Icon getIcon(){
    	// Only types 5 and 0 have icons; every other type returns null and is therefore drawn line
    	// by line in paintComponent.
    	if (m_type == 5){ // list button
    		return HSystem.upgradeLookAndFeel() ? HIcon.LIST.getIcon() : HIcon.LIST.getSmallIcon();
    	}
    	else if (m_type == 0){ // close button
    		return HSystem.upgradeLookAndFeel() ? HIcon.CLOSE.get6Icon() : HIcon.getCloseIcon();
    	}
    	
    	return null;
    }
    
    public int getXBounds(int x){
    	// Close buttons keep x as given; every other type is nudged two pixels right.
    	return m_type == 0 ? x : x+2;
    }
    
    public int getYBounds(int y){
    	if (m_type != 0){
    		return y+2;
    	}
    	else if (HSystem.upgradeLookAndFeel()){
    		return y - SwingUtils.scaleSize(6f);
    	}
    	else{
    		return y;
    	}
    }
    
    public boolean isVisibleType(){
    	// control the visibility
    	if (HSystem.upgradeLookAndFeel() && (m_type == 1 || m_type == 2)){
    		return false;
    	}
    	return true;
    }
    
    public Color getForegroundColor(){
    	return HColorUtils.getSyntheticaTabButtonColor();
    }
    
    public Color getShadowColor(){
    	return HColorUtils.getSyntheticaJideButtonBorderColor();
    }
    
    public Color getPressedShadowColor(){
    	// Returns the same color as getShadowColor, so the pressed and hover borders in
    	// paintComponent come out in one color even though their edge assignments are swapped.
    	return getShadowColor();
    }
    
    public Color getMouseOverBackground(){
    	return HColorUtils.getSyntheticaJideButtonMouseOverBackgroundColor();
    }
    
    public Dimension getPreferredSize(){
    	// The close button gets 15 by 15 under the upgraded look and feel and 20 by 20 otherwise,
    	// both passed through icon scaling; any type not matched falls through to the square
    	// m_buttonSize.
    	if (m_type == 0){
    		return HSystem.upgradeLookAndFeel() ? 
    						SwingUtils.scaleIconSize(new Dimension(15, 15)) : 
    						SwingUtils.scaleIconSize(new Dimension(20, 20));
    	}
    	else if (HSystem.upgradeLookAndFeel()){
    		if (m_type == 5){
    			return SwingUtils.scaleIconSize(new Dimension(24, 24));
    		}
    		else if (m_type == 2 || 
    				m_type == 1){
    			return SwingUtils.scaleIconSize(new Dimension(0, 0));
    		}
    	}
    	return new Dimension(m_buttonSize, m_buttonSize);
    }
    
	/** Paints component with icon. Falls back to paintComponent when there is no icon or painter. */
    public void paintComponentWithIcon(AbstractButton button, Graphics g, boolean isEnabled,
            boolean isMouseOver, boolean isMousePressed, 
                    boolean isShowCloseButtonOnMouseOver, int width,
                    int height, int tabPlacement,
                    boolean paintBackground) {

        // getIcon is called again here and below, so both calls must agree; a null icon or painter
        // sends drawing to the hand-drawn path instead.
        if (getIcon() == null || m_painter == null) {
            paintComponent(g, isEnabled, isMouseOver, isMousePressed, isShowCloseButtonOnMouseOver, width, height, tabPlacement);
            return;
        }

        Rectangle rect = new Rectangle(0, 0, width, height);

        // get the button state
        int state = JideSwingUtilities.getButtonState(button);
        // A nonzero state from JideSwingUtilities.getButtonState always gets a background with
        // orientation 0; the idle state gets one only when paintBackground is set, using the
        // button's own orientation.
        if (state != 0) {
            m_painter.paintButtonBackground(button, g, rect, 0, state);
        }
        else if (paintBackground) {
            m_painter.paintButtonBackground(button, g, rect, JideSwingUtilities.getOrientationOf(button), state);
            // An extra gradient fill is added only when the shadingtheme property reads "true";
            // its default is "false".
            if ("true".equals(SecurityUtils.getProperty("shadingtheme", "false"))) { //$NON-NLS-1$ //$NON-NLS-2$
                JideSwingUtilities.fillGradient(g, rect, JideSwingUtilities.getOrientationOf(button));
            }
        }

        // paint the icon
        Icon icon = getIcon();
        // Centers the icon and then drops it one pixel; for a 20 by 20 button and a 12 by 12 icon,
        // x is 4 and y is 4 + 1 = 5.
        int x = (width - icon.getIconWidth()) / 2;
        int y = (height - icon.getIconHeight()) / 2 + 1;
        icon.paintIcon(button, g, x, y);
    }
    
    public void paintComponent(Graphics g, boolean isEnabled,
            boolean isMouseOver, boolean isMousePressed, 
                    boolean isShowCloseButtonOnMouseOver, 
                    int width, int height, int tabPlacement) {
    	
        // Returns without drawing when an icon exists, so icon types reach the screen only through
        // paintComponentWithIcon.
        if (getIcon() != null){ // buttons with an icon are painted by paintComponentWithIcon
        	return;
        }
    	// A disabled button clears both hover flags, so no background or border is painted and
    	// only the glyph remains.
    	if (!isEnabled) {
            isMouseOver = false;
            isMousePressed = false;
        }
        if (isMouseOver && isMousePressed) {
            g.setColor(getMouseOverBackground());
            g.fillRect(0, 0, width, height);

            g.setColor(getPressedShadowColor());
            g.drawLine(0, 0, width - 1, 0);
            g.drawLine(0, height - 2, 0, 1);
            g.setColor(getShadowColor());
            g.drawLine(width - 1, 1, width - 1, height - 2);
            g.drawLine(width - 1, height - 1, 0, height - 1);
        }
        else if (isMouseOver) {
            g.setColor(getMouseOverBackground());
            g.fillRect(0, 0, width, height);

            g.setColor(getShadowColor());
            g.drawLine(0, 0, width - 1, 0);
            g.drawLine(0, height - 2, 0, 1);
            g.setColor(getPressedShadowColor());
            g.drawLine(width - 1, 1, width - 1, height - 2);
            g.drawLine(width - 1, height - 1, 0, height - 1);
        }

        g.setColor(getForegroundColor());

        // Shifting right by one halves width and height; the glyph offsets below are measured from
        // this center.
        int centerX = width >> 1;
        int centerY = height >> 1;

        switch (m_type) {
            case 0: // close button

                // With isShowCloseButtonOnMouseOver set, the cross appears only while the mouse is
                // over the button.
                if (!isShowCloseButtonOnMouseOver || isMouseOver) {
                    if (isEnabled) {
                        g.drawLine(centerX - 3, centerY - 3, centerX + 3, centerY + 3); // "\"
                        // Each enabled stroke is drawn twice, the copy shifted one pixel left, to
                        // give a two-pixel-wide cross.
                        g.drawLine(centerX - 4, centerY - 3, centerX + 2, centerY + 3); // "\"

                        g.drawLine(centerX + 3, centerY - 3, centerX - 3, centerY + 3); // "/"
                        g.drawLine(centerX + 2, centerY - 3, centerX - 4, centerY + 3); // "/"
                    }
                    else {
                        // when disabled, only one line per stroke.
                        g.drawLine(centerX - 3, centerY - 3, centerX + 3, centerY + 3); // "\"

                        g.drawLine(centerX + 3, centerY - 3, centerX - 3, centerY + 3); // "/"
                    }
                }
                break;
            case 1:
                // For placements other than TOP and BOTTOM, rows narrow from nine pixels to one
                // while moving down, forming a downward triangle; TOP and BOTTOM get the
                // horizontal form below.
                if (tabPlacement != SwingConstants.TOP
                                && tabPlacement != SwingConstants.BOTTOM) {

                    int x1 = centerX + 3;
                    int y1 = centerY - 2;

                    if (isEnabled) {
                        g.drawLine(x1 - 8, y1, x1, y1);
                        g.drawLine(x1 - 7, y1 + 1, x1 - 1, y1 + 1);
                        g.drawLine(x1 - 6, y1 + 2, x1 - 2, y1 + 2);
                        g.drawLine(x1 - 5, y1 + 3, x1 - 3, y1 + 3);
                        g.drawLine(x1 - 4, y1 + 4, x1 - 4, y1 + 4);
                    }
                    else {
                        g.drawLine(x1 - 8, y1, x1, y1);
                        g.drawLine(x1 - 8, y1, x1 - 4, y1 + 4);
                        g.drawLine(x1 - 4, y1 + 4, x1, y1);
                    }
                }
                else {
                    int x1 = centerX + 2;
                    int y1 = centerY;

                    // Triangle half-height is a quarter of the button height; for height 16,
                    // HEIGHT is 4, giving columns at x1 - 4 to x1 - 1 that shrink toward a point
                    // at x1, so the arrow points right.
                    int HEIGHT = height / 4;

                    if (isEnabled) {
                        for (int i = HEIGHT; i > 0; i--) {
                            g.drawLine(x1 - i, y1 - i, x1 - i, y1 + i);
                        }
                        g.drawLine(x1, y1, x1, y1); // fill in the pixel under
                        // cursor. Looks better.
                    }
                    else {
                        g.drawLine(x1 - HEIGHT, y1 - HEIGHT, x1, y1);
                        g.drawLine(x1 - HEIGHT, y1 - HEIGHT, x1 - HEIGHT, y1 + HEIGHT);
                        g.drawLine(x1 - HEIGHT, y1 + HEIGHT, x1, y1);
                    }

                }
                break;
            case 2:
                if (tabPlacement != SwingConstants.TOP
                                && tabPlacement != SwingConstants.BOTTOM) {
                    // Mirror of type 1: rows narrow while moving up, forming an upward triangle,
                    // and the disabled branch draws only its outline.
                    int x1 = centerX - 5;
                    int y1 = centerY + 3;

                    if (isEnabled) {
                        g.drawLine(x1, y1, x1 + 8, y1);
                        g.drawLine(x1 + 1, y1 - 1, x1 + 7, y1 - 1);
                        g.drawLine(x1 + 2, y1 - 2, x1 + 6, y1 - 2);
                        g.drawLine(x1 + 3, y1 - 3, x1 + 5, y1 - 3);
                        g.drawLine(x1 + 4, y1 - 4, x1 + 4, y1 - 4);
                    }
                    else {
                        g.drawLine(x1, y1, x1 + 8, y1);
                        g.drawLine(x1, y1, x1 + 4, y1 - 4);
                        g.drawLine(x1 + 8, y1, x1 + 4, y1 - 4);
                    }
                }
                else {
                    int x1 = centerX - 3;
                    int y1 = centerY;

                    int HEIGHT = height / 4;

                    if (isEnabled) {
                        g.drawLine(x1, y1, x1, y1); // fill in the pixel under
                        // cursor. Looks better.
                        for (int i = 1; i <= HEIGHT; i++) {
                            // Columns grow taller to the right of the single-pixel tip at x1, so
                            // the arrow points left.
                            g.drawLine(x1 + i, y1 - i, x1 + i, y1 + i);
                        }
                    }
                    else {
                        g.drawLine(x1, y1, x1 + HEIGHT, y1 - HEIGHT);
                        g.drawLine(x1, y1, x1 + HEIGHT, y1 + HEIGHT);
                        g.drawLine(x1 + HEIGHT, y1 - HEIGHT, x1 + HEIGHT, y1 + HEIGHT);
                    }
                }
                break;
            case 5: // list button, drawn as three bars
            	// Inset and bar spacing come from scaleSize; for example, if it returns 2 and
            	// height is 24, interval is (24 - 4) / 5 = 4, rest is 24 - (20 + 4 + 2) = -2 so
            	// offset stays 0, and the bars sit at y 6, 14 and 22.
            	int startLY = SwingUtils.scaleSize(2f);
            	int startLX = SwingUtils.scaleSize(2f);
            	
            	// The width variable is reused as the right end of every bar, leaving an inset of
            	// startLX on each side.
            	width = width-startLX*2;
            	int interval = (height-startLY*2)/5;
            	int widthX = SwingUtils.scaleSize(2f);
            	
            	int startX = startLX+widthX;
            	int offset = 0;
            	int rest = (height - (interval*5+startLY*2+widthX));
            	if (rest>=2)
           			offset = rest/2;
            	
            	int startY = startLY+interval+offset;
            	
            	((Graphics2D)g).setStroke(HGraphicsUtils.createStroke(interval));
            	g.drawLine(startX, startY, width, startY);
            	startY+=interval*2;
            	g.drawLine(startX, startY, width, startY);
            	startY+=interval*2;
            	g.drawLine(startX, startY, width, startY);
                break;
        }
    }
}
