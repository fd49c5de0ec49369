/*
 * Paints a JIDE button background as a rounded rectangle in the hover color, or in a fixed dark
 * color when the "use_dark_hover" client property is true. With the upgraded look and feel off,
 * the superclass paints first and this rounded fill is then drawn over it.
 */
package ui.utils.lnf;

import com.jidesoft.swing.JideSwingUtilities;

import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

public class HSyntheticaUpgradedJideButtonPainter extends HSyntheticaJideButtonPainter {
    
	@Override
	public void paintButtonBackground(JComponent c, SyntheticaState state, String uiClassId, int shape, Graphics g, int x, int y, int width, int height){
		
		if (!HSystem.upgradeLookAndFeel())
			super.paintButtonBackground(c, state, uiClassId, shape, g, x, y, width, height);

		Color backgroundColor = HColorUtils.getJideButtonHoverColor();
		// A present property is cast to Boolean, so it must hold a Boolean.
		if ((c.getClientProperty("use_dark_hover") != null) && (((Boolean)c.getClientProperty("use_dark_hover")).booleanValue())){
			 backgroundColor = Color.decode("#3A4151");
		}
		g.setColor(backgroundColor);

		//fill static background
        Object o = JideSwingUtilities.setupShapeAntialiasing(g);    //paint rounded
        int arc = SwingUtils.scaleSize(4.0F);    //rounded
        g.fillRoundRect(x, y, width, height, arc, arc);    //rounded
        JideSwingUtilities.restoreShapeAntialiasing(g, o);    //paint rounded

	}
}
