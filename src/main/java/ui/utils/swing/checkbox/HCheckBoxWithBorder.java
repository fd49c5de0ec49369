package ui.utils.swing.checkbox;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.Icon;

import ui.frmwork.resource.HResource;
import ui.utils.swing.color.HColorUtils;

/**
 * Optionally paints a green or error colored border around the checkbox
 *
 */

public class HCheckBoxWithBorder extends HCheckBox
{

	   /**
	     * Constructs a CheckBox
	     *
	     * @param caption The caption of this button
	     * @param isSelected If true this CheckBox will be checked
	     * @param isEnabled If true this CheckBox is enabled
	     */
	    public HCheckBoxWithBorder(String caption, boolean isSelected, boolean isEnabled, HResource resource)
	    {
	      super(caption,(Icon)null,isSelected,resource);
	      setEnabled(isEnabled);
	    }

	    /**
	     * Constructs a CheckBox where a user preference will be
	     * recorded for this CheckBox. This will be based on
	     * the passed in key, using UserPreferences.sharedInstance()
	     * @param caption The caption of this button
	     * @param userPrefKey The preference key used for this CheckBox
	     * @param defaultValue The default value used for this key
	     */
	    public HCheckBoxWithBorder(String caption, String userPrefKey, boolean defaultValue, HResource resource)
	    {
	      super(caption,(Icon)null,false,resource);
	      installUserPreference(userPrefKey,defaultValue);
	    }

	    /**
	     * Constructs a CheckBox
	     *
	     * @param caption The caption of this button
	     * @param isSelected If true this CheckBox will be checked
	     */
	    public HCheckBoxWithBorder(String caption, boolean isSelected, HResource resource)
	    {
	      super(caption,(Icon)null,isSelected,resource);
	    }

	    /**
	     * Constructs a CheckBox
	     *
	     * @param caption The caption of this button
	     */
	    public HCheckBoxWithBorder(String caption, HResource resource)
	    {
	      super(caption,(Icon)null,false,resource);
	    }

	    /**
	     * Constructs a CheckBox
	     *
	     * @param text The caption of this button
	     */
	    public HCheckBoxWithBorder(String text, Icon icon,
	        boolean isSelected, HResource resource)
	    {
	      super(text,icon,isSelected,resource);
	    }


	public HCheckBoxWithBorder(Action a, HResource resource)
	{
		super(a,resource);
	}


	public HCheckBoxWithBorder(HResource resource)
	{
		super(resource);
	}

	public void paint(Graphics g) {
		// The border is painted after the checkbox so it lies on top of it.
		super.paint(g);

		if(isDrawColorBorder()){

			Graphics2D g2 = (Graphics2D)g.create();

			// The error color takes precedence over green whenever both flags are set.
			if(hasError()){
				g2.setColor(HColorUtils.getErrorBackgroundColor());
			}else{
				g2.setColor(HColorUtils.getGreenBackgroundColor());
			}

			int strokeSize = 10;

			// A BasicStroke is centered on the path, so with the rectangle at the component's edge
			// only about 5 of the 10 px fall inside the component.
			g2.setStroke(new BasicStroke(strokeSize));
			int x1 = 0;
			int y1 = 0;
			int w = this.getWidth()-1;
			int h = this.getHeight()-1;

			// one rectangle around the whole component
			g2.drawRect(x1, y1, w, h);

			g2.dispose();
		}
	}

	public boolean isDrawColorBorder() {
		return m_drawColorBorder;
	}
	/**
	 * Neither setter repaints; callers must call repaint for the change to show.
	 */
	public void setDrawColorBorder(boolean drawBorder) {
		m_drawColorBorder = drawBorder;
	}

	public boolean hasError() {
		return m_hasError;
	}

	public void setError(boolean isError) {
		m_hasError = isError;
	}

	// Instance members ....................................................
	private boolean m_drawColorBorder = false;
	private boolean m_hasError = false;

}
