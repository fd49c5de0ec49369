package ui.utils.swing.checkbox;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;

import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.menu.HMenuItem;
import ui.resource.RDIResource;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.time.HSwingTimer;

/**
 * A composite panel containing a <code>{@link HCheckBox}</code> and
 * an <code>{@link HLabel}</code> used to filter tables based on a column value.<br>
 * <br>
 * Single click selects the check box and double click shows only the
 * items in this box. Clicking the right mouse over the label displays 
 * a popup menu with a 'Show only' menu item.
 */
public abstract class FilterCheckBox
    extends GridPanel
{
  /**
   * Constructs a FilterCheckBox
   *
   * @param resource The general resource that defines this checkbox
   * @param userPrefKey The user preference key in which to get/set
   *   the user's preference for this box
   * @param isSelected If true and if no user preference for the checkbox
   *   exists, this will determine the default value for the selected state
   */
  public FilterCheckBox(HResource resource, String userPrefKey, boolean isSelected)
  {
    this(null,resource,userPrefKey,isSelected);
  }

  /**
   * Constructs a FilterCheckBox
   *
   * @param icon The icon to display on the right of the checkbox
   * @param resource The general resource that defines this checkbox
   * @param userPrefKey The user preference key in which to get/set
   *   the user's preference for this box
   * @param isSelected If true and if no user preference for the checkbox
   *   exists, this will determine the default value for the selected state
   */
  public FilterCheckBox(HIcon icon, HResource resource, String userPrefKey, boolean isSelected)
  {
    super(false,SwingUtils.createEmptyInsets());
    m_userPref = userPrefKey;

    m_checkBox = new HCheckBox(resource);
    // A stored preference for a valid key overrides the passed-in default; otherwise the passed
    // value is used as is.
    isSelected = Strings.isValid(userPrefKey) ? UserPreferences.sharedInstance().getPreference(userPrefKey,isSelected) : isSelected;
    m_checkBox.setSelected(isSelected);

    Border border = SwingUtils.createEmptyBorder(4,7,0,0);
    m_checkBox.setBorder(border);
    m_checkBox.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        // Deferred to a later event so updateFilter and onClick run after this click's action
        // event has reached every listener. The preference and label font are updated before the
        // subclass reacts.
        SwingUtilities.invokeLater(()->{
          updateFilter();
          onClick();
        });
      }});
    addComponent(0,0,m_checkBox,false);

    // the label always reserves the width its text would need in bold
    m_label = new HLabel(){
      public Dimension getPreferredSize()
      {
        return getBoldDimensions();
      }

      public Dimension getSize()
      {
        return getBoldDimensions();
      }

      private Dimension getBoldDimensions()
      {
        int height = super.getPreferredSize().height;
        Font boldFont = getFont().deriveFont(Font.BOLD);
        FontMetrics fm = getFontMetrics(boldFont);
        // Three trailing spaces add slack to the measured text width.
        int stringWidth = fm.stringWidth(getText()+"   ");

        Icon icon = getIcon();
        int iconWidth = icon != null ? icon.getIconWidth() : 0;

        // The icon-text gap is always added, even when there is no icon.
        int width = stringWidth + iconWidth + getIconTextGap();

        return new Dimension(width,height);
      }
    };

		if(icon!=null)
			m_label.setIcon(getIcon(icon));

    m_label.setBorder(SwingUtils.createEmptyBorder(5,4,0,0));
    // A single click is only reported once the 400 ms timer expires without a second click, so a
    // double click never also toggles the box.
    m_label.addMouseListener(new HTrueDoubleClickEventListener(DOUBLE_CLICK_SPEED){
      public void singleClick(MouseEvent e)
      {
        // A popup trigger opens the 'Show only' menu instead of toggling the box.
        if (SwingUtils.isPopupTrigger(e))
          showFilterPopup(e);
        else
          m_checkBox.doClick();
        super.singleClick(e);
      }

      public void doubleClick(MouseEvent e)
      {
        if (allowDoubleClick())
          onDoubleClick();
        super.doubleClick(e);
      }
    });
    updateFont(m_checkBox.isSelected());

    addComponent(1,0,m_label,false);
  }

  protected Icon getIcon(HIcon icon) { return icon.getIcon(); }

  /**
  * Cursor changes are disabled for this control. <code>super.setCursor(cursor)</code>
  * has been overridden and is a no-op. 
  */
  public void setCursor(Cursor cursor) {}

  private void showFilterPopup(MouseEvent e)
  {
    JPopupMenu menu = new JPopupMenu();

    String text = m_label.getText();
    // The first word is dropped, e.g. "All errors" becomes " errors", which produces "Show Errors
    // Only".
    int spaceIndex = text.indexOf(" ");
    if(spaceIndex>-1)
    {
      // drop the first word of the label text
      text = text.substring(spaceIndex,text.length());
    }

    HMenuItem menuItem = new HMenuItem("Show "+Strings.capitalize(text.trim())+" Only",RDIResource.FilterCheckBox_SHOW_ONLY);
    menuItem.addActionListener(new ActionListener(){
      @Override
      public void actionPerformed(ActionEvent e)
      {
        onDoubleClick();
      }});
    menu.add(menuItem);

    // Coordinates are relative to the label, which is the source of the mouse event.
    menu.show(m_label,e.getX(),e.getY());
  }

  /**
   * Adds an ActionListener to this FilterCheckBox
   * @param listener The ActionListener
   */
  public void addActionListener(ActionListener listener)
  {
    // Listeners added here receive the check box's own action events, alongside the internal
    // listener that updates the filter.
    m_checkBox.addActionListener(listener);
  }

  /**
   * Triggered by a single click on this
   */
  protected abstract void onClick();

  /**
	 * Returns true if a double click is allowed
	 */
	protected abstract boolean allowDoubleClick();

  /**
   * Triggered by a double click on this
   */
  protected abstract void onDoubleClick();

  /**
   * Updates the state of the underlying filter
   */
  public void updateFilter()
  {
    boolean selected = m_checkBox.isSelected();
    // The selection is persisted only when a valid preference key was given.
    if (Strings.isValid(m_userPref))
      UserPreferences.sharedInstance().setPreference(m_userPref,selected);

    updateFont(selected);
  }

  private void updateFont(boolean selected)
  {
    int fontStyle = selected ? Font.BOLD : Font.PLAIN;
    m_label.setFont(m_label.getFont().deriveFont(fontStyle));
    reLayout();
  }

  public Dimension getPreferredSize()
  {
    int height = super.getPreferredSize().height;
    // Seven extra pixels of slack are added beyond the two children's preferred widths.
    int width = m_checkBox.getPreferredSize().width+
                m_label.getPreferredSize().width+7;
    return new Dimension(width,height);
  }

  /**
   * @return true if this filter is not visible or its check box is selected
   */
  public boolean isSelected()
  {
    // A hidden filter always reports itself as selected, whatever its box holds.
    return !isVisible() || m_checkBox.isSelected();
  }

  /**
   * Sets the selected state for this filter.
   * @param select true if the box is to be selected
   */
  public void setSelected(boolean select)
  {
    // setSelected fires no action event, so neither the preference nor the label font is updated
    // here; doClick does both.
    m_checkBox.setSelected(select);
  }

  /**
   * Cause a click on the contained HCheckBox
   */
  public void doClick()
  {
    m_checkBox.doClick();
  }

  /**
   * Update the label text for this FilterCheckBox
   * @param text The new label text
   */
  public void setText(String text)
  {
    // Null-safe comparison; the panel is re-laid out only when the text actually changes.
    if(text==null ? m_label.getText()!=null : !text.equals(m_label.getText()))
    {
      m_label.setText(text);
      reLayout();
    }
  }

  /**
   * Separates single from double clicks with a timer. The first click starts the timer; a second
   * click before it fires is a double click, and otherwise singleClick runs when the timer fires.
   */
  public class HTrueDoubleClickEventListener
      extends MouseAdapter implements ActionListener
  {
    public HTrueDoubleClickEventListener(int delay)
    {
      m_timer = new HSwingTimer(delay,this,false,"HTrueDoubleClickEventListener Timer");
    }

    public void mouseClicked(MouseEvent e)
    {
      // Third and later clicks of a burst are ignored entirely.
      if (e.getClickCount() > 2)
      {
        // Just return.  This is a triple-click, which probably means they
        // just keep clicking on this component.
        return;
      }
      m_lastEvent = e;
      // for canceling a previous timer
      if (m_timer.isRunning())
      {
        m_timer.stop();
        // A second click counts as a double click only if it is within 10 px of the first in both
        // x and y. Otherwise the timer is stopped, and neither singleClick nor doubleClick fires
        // for that pair.
        if (Math.abs(e.getX() - m_startEvent.getX()) < 10 &&
            Math.abs(e.getY() - m_startEvent.getY()) < 10)
          doubleClick(m_lastEvent);
      }
      else
      {
        m_timer.restart();
        m_startEvent = e;
        setBusyCursor(e);
      }
    }

    private void setBusyCursor(MouseEvent e)
    {
    }

    private void setDefaultCursor(MouseEvent e)
    {
    }

    public void actionPerformed(ActionEvent e)
    {
      m_timer.stop();
      // MouseEvent does not override equals, so this is an identity check. It holds only if no
      // second click has replaced m_lastEvent.
      if (m_lastEvent.equals(m_startEvent))
        singleClick(m_lastEvent);
    }

    // inner classes should override these methods, or
    // make sure they are overridden during instantiation
    // so they do something reasonable

    public void singleClick(MouseEvent e)
    {
      setDefaultCursor(e);
    }

    public void doubleClick(MouseEvent e)
    {
      setDefaultCursor(e);
    }

    protected Timer getTimer()
    {
      return m_timer;
    }

    private MouseEvent m_lastEvent;
    private MouseEvent m_startEvent;
    private HSwingTimer m_timer;
  }
 

	private HCheckBox m_checkBox;

	private JLabel m_label;

	private final String m_userPref;

  private static final int DOUBLE_CLICK_SPEED = 400;
}
