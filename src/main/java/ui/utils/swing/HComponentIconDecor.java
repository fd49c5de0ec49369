package ui.utils.swing;

import com.jidesoft.combobox.TreeComboBox;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

import ui.dlg.common.ChooserPanel;
import ui.utils.HSystem;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.graphics.HGraphicsUtils;
import ui.utils.swing.text.HTextField;

/**
 * Instances of this class attaches Icons to javax.swing.JComponents.
 */
public class HComponentIconDecor {

  /** This is just a kind of UUID so other decorators on this component can be detected. */
  private static final String CLIENT_KEY = HComponentIconDecor.class.getName();

  /**
   * Fetches the decor stored on the given javax.swing.JComponent, or constructs and stores a new one.
   * 
   * @param c
   *          The javax.swing.JComponent to decorate.
   * @return Returns the decor of the given javax.swing.JComponent.
   */
  public static HComponentIconDecor getInstance(JComponent c) {
    // One decor per component is kept in its client properties under CLIENT_KEY, so repeated calls
    // share the same icon lists and the border is wrapped only once.
    Object o = c.getClientProperty(CLIENT_KEY);
    // A property of another type stored under the same key is ignored and replaced below.
    if ((o != null) && (o instanceof HComponentIconDecor)) {
      return (HComponentIconDecor) o;
    }

    // not instantiated
    HComponentIconDecor deco = new HComponentIconDecor(c);
    c.putClientProperty(CLIENT_KEY, deco);
    return deco;
  }

  /**
   * Specifies the positions a decor may be added: LINE_START for icons at the beginning of the text line and
   * LINE_END for icons at the end of the text line.
   */
  public enum Position {
    LINE_START, LINE_END;
  }

  private JComponent m_component;
  private List<Icon> m_lineStartIcons;
  private List<Icon> m_lineEndIcons;
  /**
   * Gap between neighbouring icons, scaled with the UI scale. It is also added once to the right
   * inset.
   */
  private int m_iconGap = SwingUtils.scaleSize(5);

  /**
   * Constructs a new instance of this class.
   * 
   * @param c
   *          The component that this decor is meant for.
   */
  private HComponentIconDecor(JComponent c) {
    m_component = c;
    m_lineStartIcons = new ArrayList<Icon>(1);
    m_lineEndIcons = new ArrayList<Icon>();
    // The existing border becomes the inner border, so its insets and painting stay underneath the
    // icons. This wrapping must happen once per component, which getInstance ensures.
    m_component.setBorder(new IconifiedBorder(this, m_component.getBorder()));
  }

  /**
   * Adds an Icon at the specified position on the javax.swing.JComponent this decor is initialized with.
   * If the ico is null, the first icon at the given position is removed instead.
   * 
   * @param ico
   *          The icon to attach to the javax.swing.JComponent this decor is initialized with.
   * @param position
   *          Specifies how to attach the ico to the javax.swing.JComponent this decor is initialized
   *          with. The available choices are LINE_START, and LINE_END, where these refer to icons attached at
   *          the beginning and end of the text line relative to the text direction, respectively.
   */
  public void addIcon(Icon ico, Position position) {
    // A null icon means removal: addIcon removes the first icon at the position, and setIcon
    // removes the icon at the given index.
    if (ico == null) {
      processNullIcon(position, 0);
      return;
    }

    if (position == Position.LINE_START) {
      m_lineStartIcons.add(new IconIcon(ico));
    }

    else if (position == Position.LINE_END) {
      m_lineEndIcons.add(new IconIcon(ico));
    }
    // Widths, height and border insets are cached, so every change to the lists must reset them or
    // the layout keeps the old space.
    clearCache();
  }

  public void setIcon(Icon ico, Position position, int index) {
    if (ico == null) {
      processNullIcon(position, index);
      return;
    }

    // On an empty list the index is ignored and the icon is appended. Otherwise the index must lie
    // inside the list, or List.set throws IndexOutOfBoundsException. Unlike addIcon, the icon is
    // stored as given, not wrapped.
    if (position == Position.LINE_START) {
      if (m_lineStartIcons.isEmpty())
        addIcon(ico, position);
      else
        m_lineStartIcons.set(index, ico);
    }

    else if (position == Position.LINE_END) {
      if (m_lineEndIcons.isEmpty())
        addIcon(ico, position);
      else
        m_lineEndIcons.set(index, ico);
    }
    clearCache();
  }

  public void removeIcon(Icon ico) {
    // At most one occurrence is removed, from the start list if found there, else from the end
    // list.
    int index = indexOfIcon(m_lineStartIcons, ico);
    if (index >= 0) {
      m_lineStartIcons.remove(index);
    } else {
      index = indexOfIcon(m_lineEndIcons, ico);
      if (index >= 0)
        m_lineEndIcons.remove(index);
    }
    clearCache();
  }

  private int indexOfIcon(List<Icon> icons, Icon ico) {
    for (int i = 0; i < icons.size(); i++) {
      Icon icon = icons.get(i);
      if (ico == null ? icon == null : (ico.equals(icon)
          || (icon instanceof BasicIcon && ico.equals(((BasicIcon) icon).getIcon()))))
        return i;
    }
    return -1;
  }

  /**
   * Returns -1 when the icon is not in the list or the position is null.
   */
  public int getIconIndex(Icon ico, Position position) {
    if (position == Position.LINE_START) {
      return indexOfIcon(m_lineStartIcons, ico);
    } else if (position == Position.LINE_END) {
      return indexOfIcon(m_lineEndIcons, ico);
    }
    return -1;
  }

  private void processNullIcon(Position position, int index) {
    if (position == Position.LINE_START) {// remove the start icon and shift those after.
      // An index past the end is ignored. Removing shifts later icons down by one.
      if (!m_lineStartIcons.isEmpty() && m_lineStartIcons.size() > index) {
        m_lineStartIcons.remove(index);
      }
    } else if (position == Position.LINE_END) {// remove the end icon and shift those after.
      if (!m_lineEndIcons.isEmpty() && m_lineEndIcons.size() > index) {
        m_lineEndIcons.remove(index);
      }
    }
    clearCache();
  }

  // Getters and Setters ------------------------------------------------------------

  private int lineStartIconWidth = -1;

  /**
   * -1 marks the cached value as unset; clearCache resets it.
   */
  public int getLineStartIconWidth() {
    if (lineStartIconWidth == -1)
      lineStartIconWidth = getIconWidth(m_lineStartIcons);

    return lineStartIconWidth;
  }

  private int lineEndIconWidth = -1;

  private int getLineEndIconWidth() {
    if (lineEndIconWidth == -1)
      lineEndIconWidth = getIconWidth(m_lineEndIcons);

    return lineEndIconWidth;
  }

  /**
   * Sum of widths plus one gap between each pair. For example, icons 16 and 12 wide with a gap of
   * 5 give 16 + 5 + 12 = 33. A null entry adds no width but still gets its gap.
   */
  private int getIconWidth(List<Icon> icons) {
    int width = 0;
    for (int i = 0; i < icons.size(); i++) {
      if (i != 0)
        width = width + m_iconGap;
      if (icons.get(i) != null)
        width = width + icons.get(i).getIconWidth();
    }
    return width;
  }

  private int iconHeight = -1;

  /**
   * Tallest icon on either side; it is used to grow the top and bottom insets.
   */
  private int getIconHeight() {
    if (iconHeight == -1)
      iconHeight = Math.max(getIconHeight(m_lineStartIcons), getIconHeight(m_lineEndIcons));

    return iconHeight;
  }

  private int getIconHeight(List<Icon> icons) {
    int height = 0;
    for (Icon icon : icons)
      height = Math.max(height, icon.getIconHeight());

    return height;
  }

  private void clearCache() {
    // Dropping the border's cached insets forces getBorderInsets to recompute them.
    if (m_component.getBorder() instanceof IconifiedBorder)
      ((IconifiedBorder) m_component.getBorder()).insets = null;
    lineEndIconWidth = -1;
    lineStartIconWidth = -1;
    iconHeight = -1;
    m_component.repaint();
  }

  /**
   * Returns the icon at the point specified, or null if there is no icon there.
   * 
   * @param p
   *          The point used for a search needle.
   */
  public Icon getIconAt(Point p) {
    // Returns null if the component's border was replaced after this decor was installed.
    if (m_component.getBorder() instanceof IconifiedBorder)
      return ((IconifiedBorder) m_component.getBorder()).getIconAt(m_component, p);
    else
      return null;
  }

  // inner classes ------------------------------------------------------------

  private class IconifiedBorder extends AbstractBorder {
    private HComponentIconDecor deco;
    Border innerBorder;
    Insets insets; // this is a cache property

    private IconifiedBorder(HComponentIconDecor deco, Border innerBorder) {
      this.deco = deco;
      this.innerBorder = innerBorder;
    }

    public Border getInnerBorder() {
      return innerBorder;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
      if (innerBorder == null || c == null || g == null)
        return;

      // Non-editable, enabled HTextFields get an extra frame: an outer line in the panel
      // background and an inner line in the border colour, one scaled line further in. The frame
      // is skipped under the upgraded look and feel when the parent is a ChooserPanel.
      if ((c instanceof HTextField) && !((HTextField) c).isEditable() && c.isEnabled()
          && (!HSystem.upgradeLookAndFeel() || !(c.getParent() instanceof ChooserPanel)))
      {
        Graphics2D g2 = (Graphics2D) g;
        g2.setStroke(HGraphicsUtils.createScaledLineStroke(1));
        int lineSize = SwingUtils.scaleSize(1);
        // Draw background border line
        g2.setColor(HColorUtils.getDefaultPanelBackground());
        int xb = x + 1, yb = y + 1, wb = width - (lineSize), hb = height - (lineSize);
        g2.drawRect(xb, yb, wb, hb);

        // Draw highligter border.
        g2.setColor(HColorUtils.getSyntheticaComponentBorderColor());
        xb += lineSize;
        yb += lineSize;
        wb -= (2 * lineSize);
        hb -= (2 * lineSize);

        // The hints are saved and restored so antialiasing applies only to the inner rectangle and
        // not to later painting with this Graphics.
        RenderingHints rh = g2.getRenderingHints();

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.drawRect(xb, yb, wb, hb);
        g2.setRenderingHints(rh);
      }

      // paint the wrapped border first, the icons go on top of it
      innerBorder.paintBorder(c, g, x, y, width, height);

      // paints the left icons.
      Insets innerInsets = innerBorder.getBorderInsets(c);
      int ix = x + innerInsets.left;
      int iy = y + innerInsets.top;
      for (int i = 0; i < deco.m_lineStartIcons.size(); i++) {
        Icon icon = deco.m_lineStartIcons.get(i);
        // Centres the icon between the inner top and bottom insets. For example, with height 24,
        // insets 3 and 3, and a 16-px icon: 3 + (24-3-3-16)/2 = 4. iy is not reset per icon, and
        // the end icons below reuse its last value.
        iy = (iy + (height - iy - innerInsets.bottom - icon.getIconHeight()) / 2);

        // In Synthetica, the borders of each style are drawn by other components not Border. So hack it here.
        if (i == 0 && HSystem.upgradeLookAndFeel() && (c instanceof HTextField)) {
          Graphics2D g2 = (Graphics2D) g;
          g2.setColor(HColorUtils.getTextfieldBackgroundColor((HTextField) c));
          Insets textFieldInsets = ((HTextField) c).getInsets();
          // Covers the field's left and right inset strips with the text background before the
          // first icon is painted.
          g2.fillRect(x, y, textFieldInsets.left, height);
          g2.fillRect(x + width - textFieldInsets.right, y, textFieldInsets.right, height);
        }

        icon.paintIcon(c, g, ix, iy);
        ix += deco.m_iconGap + icon.getIconWidth();
      }

      // paints the right icons.
      ix = x + width - innerInsets.right;
      for (int i = deco.m_lineEndIcons.size() - 1; i >= 0; i--) {
        Icon icon = deco.m_lineEndIcons.get(i);
        ix = ix - deco.m_iconGap - icon.getIconWidth();
        icon.paintIcon(c, g, ix, iy);
      }
    }

    public Icon getIconAt(Component c, Point p) {
      // These fallback insets apply when the inner border throws; a null inner border throws
      // NullPointerException here as well.
      Insets innerInsets = new Insets(3, 4, 3, 4);
      try {
        innerInsets = innerBorder.getBorderInsets(c);
      } catch (Exception e) {
        // Too bad. Ignore
      }

      // checks the left icons...
      int ix = innerInsets.left;
      for (int i = 0; i < deco.m_lineStartIcons.size(); i++) {
        Icon icon = deco.m_lineStartIcons.get(i);
        if (ix <= p.x && p.x <= ix + icon.getIconWidth())
          return icon;
        ix += deco.m_iconGap + icon.getIconWidth();
      }

      // checks the right icons...
      ix = c.getWidth() - innerInsets.right - deco.m_iconGap - 2;
      for (int i = deco.m_lineEndIcons.size() - 1; i >= 0; i--) {
        Icon icon = deco.m_lineEndIcons.get(i);
        if (ix - icon.getIconWidth() <= p.x && p.x <= ix)
          return icon;
        ix = ix - deco.m_iconGap - icon.getIconWidth();
      }
      return null;
    }

    /**
     * Returns the insets of the border.
     * 
     * @param c
     *          the component for which this border insets value applies
     * @return the insets object
     */
    @Override
    public Insets getBorderInsets(Component c) {
      // Insets are computed once and cached until clearCache. Empty insets returned for a missing
      // or failing inner border are not cached, so they are retried on the next call.
      if (this.insets == null) {
        // the special insets which allows for icons on both sides.
        JComponent txt = (JComponent) c;
        if (innerBorder == null)
          return SwingUtils.createEmptyInsets();
        else {
          try {
            if (innerBorder.getBorderInsets(c) == null)
              return SwingUtils.createEmptyInsets();
          } catch (Exception e) {// too bad. Ignore
            return SwingUtils.createEmptyInsets();
          }
        }

        // clone so parent's border insets isn't modified.
        this.insets = (Insets) innerBorder.getBorderInsets(c).clone();
        // For example, with inner left 4, two 16-px icons, gap 5 and scale 1, the left inset is 4
        // + 37 + 2 = 43.
        this.insets.left += (deco.getLineStartIconWidth() + SwingUtils.scaleSize(2));// the + 2 denotes gap of 2
                                                                                     // px
                                                                                     // between the icon and
                                                                                     // text's left edge.
        this.insets.right += (deco.getLineEndIconWidth() + deco.m_iconGap + SwingUtils.scaleSize(2));// the + 2
                                                                                                     // denotes
                                                                                                     // gap of 2
                                                                                                     // px
                                                                                                     // between
                                                                                                     // the icon
                                                                                                     // and text's
                                                                                                     // right edge.

        FontMetrics fm = txt.getFontMetrics(txt.getFont());
        // Icons taller than a text line split the surplus between top and bottom. The += on int
        // truncates each half, so a difference of 5 adds 2 on each side.
        double diff = deco.getIconHeight() - fm.getHeight();
        if (diff > 0) {
          this.insets.top += (diff / 2);
          this.insets.bottom += (diff / 2);
        }
      }

      // A TreeComboBox keeps only the computed left inset; its other sides are a fixed scaled 2.
      if (m_component instanceof TreeComboBox) {
        return new Insets(SwingUtils.scaleSize(2), insets.left, SwingUtils.scaleSize(2), SwingUtils.scaleSize(2));
      } else {
        return insets;
      }
    }

    /**
     * Returns true.
     */
    @Override
    public boolean isBorderOpaque() {
      return true;
    }

  }

  /**
   * Wrapper class for application Icons. This is to handle the case where we just want to set rollover icons.
   */
  private class IconIcon extends BasicIcon {

    private Icon rolloverIcon;
    private Icon disabledIcon;
    private boolean enabled;
    private boolean rollover;

    private IconIcon(Icon ico) {
      super(ico);
      this.enabled = true;
      this.rollover = false;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
      // icons close to the left edge are drawn at a fixed offset
      if (x <= 5)
        x = 3;

      // The rollover variant wins over the disabled one; both fall back to the wrapped icon when
      // unset.
      if (this.rollover && this.rolloverIcon != null) {
        this.rolloverIcon.paintIcon(c, g, x, y);
      } else if (!this.enabled && this.disabledIcon != null) {
        this.disabledIcon.paintIcon(c, g, x, y);
      } else
        super.paintIcon(c, g, x, y);

    }

    /**
     * @return Returns the rolloverIcon.
     */
    public Icon getRolloverIcon() {
      return rolloverIcon;
    }

    /**
     * @return Returns the enabled.
     */
    public boolean isEnabled() {
      return enabled;
    }

    /**
     * @return Returns the rollover.
     */
    public boolean isRollover() {
      return rollover;
    }

    /**
     * @param enabled
     *          The enabled to set.
     */
    public void setEnabled(boolean enabled) {
      if (this.enabled != enabled) {
        this.enabled = enabled;
      }
    }

    /**
     * @param rolloverIcon
     *          The rolloverIcon to set.
     */
    public void setRolloverIcon(Icon rolloverIcon) {
      if (this.rolloverIcon != rolloverIcon) {
        this.rolloverIcon = rolloverIcon;
      }
    }

    public Icon getDisabledIcon() {
      return disabledIcon;
    }

    public void setDisabledIcon(Icon disabledIcon) {
      this.disabledIcon = disabledIcon;
    }
  }

  /**
   * Reported width and height are always the delegate's, even when a rollover or disabled variant
   * is painted.
   */
  private class BasicIcon implements Icon {
    private Icon delegate;

    private BasicIcon(Icon delegate) {
      this.delegate = delegate;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
      this.delegate.paintIcon(c, g, x, y);
    }

    @Override
    public int getIconWidth() {
      return this.delegate.getIconWidth();
    }

    @Override
    public int getIconHeight() {
      return this.delegate.getIconHeight();
    }

    public Icon getIcon() {
      return this.delegate;
    }
  }
}
