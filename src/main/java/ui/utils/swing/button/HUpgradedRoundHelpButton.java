/*
 * Paints a circular help button whose fill stays at the dialog panel background in its default,
 * pressed and rollover shades, so those states show mainly through the border color, a focus ring
 * and a swapped rollover icon. updateUI loads the colors into fields inherited from HRoundButton,
 * and paintComponent reads them back on each draw. The size methods pin the component to its
 * preferred size plus margin, and the painter measures itself with that size rather than its real
 * bounds.
 */
package ui.utils.swing.button;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.UIManager;

import ui.frmwork.resource.HResource;
import ui.utils.swing.color.HColorUtils;

public class HUpgradedRoundHelpButton extends HRoundButton {
    private final Icon m_rolloverIcon;
    private Color m_focusColor;
    
    public HUpgradedRoundHelpButton(Icon icon, Icon rolloverIcon, HResource resourceID) {
        super(icon, resourceID);
        this.m_rolloverIcon = rolloverIcon;
    }

    @Override
    protected void init() {
        setDrawBorder(true);
    }
    
    @Override
    public void updateUI() {
        super.updateUI();
        Color background = HColorUtils.getDialogPanelBackground();
        setBackground(background);
        // Every light and dark shade becomes the same background, so the fill only changes when
        // m_selectedColor, m_rolloverColor, m_backgroundColor or m_originalBackground differ from
        // it.
        m_pressedDk = background;
        m_pressedLt = m_pressedDk;
        m_rolloverDk = background;
        m_rolloverLt = m_rolloverDk;
        m_defaultLt = background;
        m_defaultDk = m_defaultLt;
        m_borderColor =  getBorderColor();
        m_rolloverBorderColor = HColorUtils.getButtonBorderColorSecondaryHover();
        m_focusColor = HColorUtils.getButtonColorSecondaryFocus();
    }

    
    @Override
    protected Color getBorderColor() {
        return UIManager.getDefaults().getColor("Upgraded.helpButton.color");
   
    }
    
    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        int width = size.width;
        int height = size.height;

        Insets i = getMargin();
        if (i != null) {
          width += (i.left + i.right);
          height += (i.top + i.bottom);
        }
      
        return new Dimension(width, height);
    }
      
    /**
     * Minimum, maximum and getSize all return the preferred size, so layouts cannot stretch or
     * shrink the button.
     */
    @Override
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }
    
    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }
   
    @Override
    public Dimension getSize() {
        return getPreferredSize();
    }
    
    @Override
    public Insets getInsets() {
        return new Insets(5,5,5,5);
    }
    
    @Override
    protected void paintComponent(Graphics g) {
                    
        // For a 24x24 size with margin 2, w and h are 20 and the oval is drawn at (2,2) as 19x19,
        // one pixel smaller so the outline stays inside.
        Insets i = getMargin();
        int w = getSize().width - i.left - i.right;
        int h = getSize().height - i.top - i.bottom;
        int sw = w - 1;
        int sh = h - 1;
        int x = (i != null) ? i.left : 1;
        int y = (i != null) ? i.top : 1;
      
        // Fill color precedence is the default shade, then m_backgroundColor, then the selected or
        // pressed color, then the rollover color unless selected; a disabled button uses
        // m_originalBackground instead.
        Color cs = m_defaultLt;
        if(m_backgroundColor != null) {
          cs = m_backgroundColor;
        }
      
        if(isEnabled()) {
          if( (m_pressed || isSelected()) && m_selectedColor != null) {
            cs = m_selectedColor;
          } else if(m_pressed || isSelected()) {
            cs = m_pressedDk;
          }


          if(!isSelected()) {
            if(m_over && m_rolloverColor != null) {
              cs = m_rolloverColor;
            } else if(m_over) {
              cs = m_rolloverDk;
            }
          }

        } else {
            cs = m_originalBackground;
        }
      
        g.setColor(cs);
        g.fillOval(x, y, sw, sh); 
        Object o = JideSwingUtilities.setupShapeAntialiasing(g);
        // Border precedence is the selected border, then the rollover border while enabled and
        // hovered or m_rolloverShow is set, then the base border; with border drawing off and no
        // enabled hover it takes the background color.
        Color border = m_borderColor != null ? m_borderColor : getBorderColor();
      
        if(isSelected() && m_selectedBorderColor != null) {
          border = m_selectedBorderColor;
        } else if(isEnabled() && m_rolloverBorderColor != null && (m_over || m_rolloverShow)) {
          border = m_rolloverBorderColor;
        } else if(m_drawBorder == false && (m_over == false || (m_over == true && !isEnabled()))) {
          border = getBackground();
        }
      
      
        g.setColor(border);
        g.drawOval(x, y, sw, sh);

        //paint focus color
        if(isEnabled() && hasFocus()) {
            g.setColor(m_focusColor);
            g.drawOval(x, y, sw, sh);
        }
      
        Icon icon = isEnabled() ? ((!m_over && !m_rolloverShow)?getIcon():m_rolloverIcon) : getDisabledIcon();

        if(icon != null) {
            int iw = w;
            int ih = h;
            // Centers the icon, shifted one pixel left: with x = 2, w = 20 and a 12-pixel icon, 2
            // + (10 - 6) - 1 gives 5.
            icon.paintIcon(this, g, Math.round(x + (iw/2 -icon.getIconWidth()/2) - 1), Math.round(y + (ih/2 - icon.getIconHeight()/2)));
        }
      
        JideSwingUtilities.restoreShapeAntialiasing(g, o);
        
    }
}
