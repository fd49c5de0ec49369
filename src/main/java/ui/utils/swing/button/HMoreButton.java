package ui.utils.swing.button;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;

import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.utils.Strings;
import ui.utils.swing.text.HTextField;

/**
 * This button has "..." image displayed. This button is used to indicate
 * that more actions are available.
 */
public class HMoreButton extends HButton {
	
	private boolean m_isPartOfChooser;
	private HTextField m_chooserField;
	
    /**
     * Default constructor
     * 
     * @param resource
     */
    public HMoreButton(HResource resource) {
        super(getDefaultIcon(), null, resource);
    }
    
    /**
     * @return Default icon for these type of buttons.
     */
    public static Icon getDefaultIcon() {
        return HIcon.DOT_DOT_DOT.getIcon();
    }
    
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
    }
    
    private void drawMnemonicShape(Graphics2D g) {
        FontMetrics fm = getFontMetrics(getFont());

        // Find the side length of rectangle.
        Rectangle2D rect = fm.getStringBounds("...", 0, 1, g); //$NON-NLS-1$
        
        double charWidth = rect.getWidth() - fm.getStringBounds("...", 0,//$NON-NLS-1$
                        1, g).getWidth();

        // Find the height of char.
        int charHeight = Strings.getAveCharHeight(fm) + 1;

        // Means that the line needs to be drawn under third
        // character of "..."
        Line2D.Double line = new Line2D.Double();
        line.setLine(rect.getWidth() - charWidth  + 0.5, charHeight, rect
                        .getWidth() - 0.5, charHeight);
    }
    
	public boolean isPartOfChooser() {
		return m_isPartOfChooser;
	}

	/**
	 * @param isPartOfChooser
	 *            Indicates that this more button is part of a chooser. (text
	 *            field+more button)
	 * 
	 */
	public void setIsPartOfChooser(boolean isPartOfChooser) {
		// Set to true by setChooserField; setting false here does not drop a chooser field already
		// stored.
		m_isPartOfChooser = isPartOfChooser;
	}
	
	public HTextField getChooserField() {
		return m_chooserField;
	}

	public void setChooserField(HTextField chooserField) {
		// A null field is ignored. It neither clears the current field nor resets the chooser
		// flag, which stays true once set.
		if (chooserField != null) {
			setIsPartOfChooser(true);
			m_chooserField = chooserField;
		}
	}
}
