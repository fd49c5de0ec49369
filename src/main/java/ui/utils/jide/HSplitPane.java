package ui.utils.jide;

import com.jidesoft.swing.JideSplitPane;
import com.jidesoft.swing.JideSplitPaneDivider;
import com.jidesoft.utils.SystemInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.UIManager;

import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericCompBuilderUtils;
import ui.utils.HSystem;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * Split pane whose divider size always comes from the UIManager key "HSplitPane.dividerSize".
 * Under the upgraded look and feel it also uses a thin divider with a gripper.
 */
public class HSplitPane extends JideSplitPane implements GenericGuiProtobufComponent<HGenericGui.GenericSplitPanel.Builder> {

  public HSplitPane() {
    init();
  }

  public HSplitPane(int newOrientation) {
    super(newOrientation);
    init();
  }

  public HSplitPane(int newOrientation, double[] proportions) {
    super(newOrientation);
    init();
    setProportionalLayout(true);
    setProportions(proportions);
  }

  public HSplitPane(int newOrientation, JComponent comp1, JComponent comp2) {
    super(newOrientation);
    init();
    add(comp1);
    add(comp2);
  }

  public HSplitPane(int newOrientation, JComponent comp1, JComponent comp2, double[] proportions) {
    super(newOrientation);
    init();
    add(comp1);
    add(comp2);
    setProportionalLayout(true);
    setProportions(proportions);
  }

  /**
   * The divider class is chosen when each divider is created. Existing dividers keep their class
   * if the look-and-feel setting changes later.
   */
  protected JideSplitPaneDivider createSplitPaneDivider() {
    if (HSystem.upgradeLookAndFeel())
      return new ThinSplitPaneDivider(this);
    else
      return new JideSplitPaneDivider(this);
  }

  /**
   * Every constructor calls this right after super(). The border is only added when a subclass
   * opts in, because the default canAddDefaultBorder() returns false.
   */
  protected void init() {
    setDividerSize(UIManager.getInt("HSplitPane.dividerSize"));
    if (HSystem.upgradeLookAndFeel()) {
      setShowGripper(true);
      if (canAddDefaultBorder())
        setBorder(HBorderUtils.createScrollPaneBorder());
    }
  }

  /**
   * Whether the default scroll-pane border is set on the split pane.
   * Subclasses may override this to use the toolkit's default appearance.
   */
  protected boolean canAddDefaultBorder() {
    return false;
  }

  /**
   * This method add component to {@code this} SplitPane and remove its border.
   *
   * @param comp
   *          the component to be added.
   * @return the component added.
   */
  protected Component addComp(Component comp) {

    // The border is reset only when canResetBorder() returns true. With the default false, the
    // component is added unchanged.
    Component c = super.add(comp);
    if (c instanceof JComponent && canResetBorder(c)) {
      ((JComponent) comp).setBorder(SwingUtils.createEmptyBorder());
      SwingUtils.setEmptyBorder((JComponent) comp);
    }
    return c;
  }

  /**
   * This method is created to set the empty border set up by the toolkit to
   * a customize split-pane.
   *
   * @param c
   *          the component to be added.
   */
  protected boolean canResetBorder(Component c) {
    return false;
  }

  /**
   * No state is read back from the message.
   */
  @Override
  public void fromGenericGuiProtobufMessage(HGenericGui.GenericSplitPanel.Builder message) {
  }

  @Override
  public HGenericGui.GenericSplitPanel.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
    return HGenericCompBuilderUtils.createGenericSplitPanel(ownerUid, ownerHashCode, this);
  }

  public static class ThinSplitPaneDivider extends JideSplitPaneDivider {

    public ThinSplitPaneDivider(JideSplitPane splitPane) {
      super(splitPane);
    }

    protected Color getDarkShadowColor() {
      return HColorUtils.getLabelForeground();
    }

    protected JideSplitPaneDivider.MouseHandler createMouseHandler() {
      // Both cursors are created once per handler and reused on every entry.
      final Cursor horizontalCursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
      final Cursor verticalCursor = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);

      return new JideSplitPaneDivider.MouseHandler() {
        public void mouseEntered(MouseEvent e) {
          // On runtimes below JDK 6 nothing happens on entry: no cursor change, no highlight and
          // no forwarded move event.
          if (SystemInfo.isJdk6Above()) {
            int orientation = _jideSplitPane.getOrientation();
            setCursor(orientation == JideSplitPane.HORIZONTAL_SPLIT ? horizontalCursor : verticalCursor);

            if (HSystem.upgradeLookAndFeel() && !_jideSplitPane.isOneTouchExpandable()) {
              // mouse can leave the boundary of this split pane because this splitter
              // if bounded, thus we won't be able to detect the exit event if we put that in mouseExit.
              // instead we will clean up when entering the divider.
              if ((e.getSource() == ThinSplitPaneDivider.this) && !(e.getSource() instanceof HDualList.NoDivider)
                  && !SwingUtils.doesAnyPopupMenuOnSplitDivider(ThinSplitPaneDivider.this)) {
                // This paints straight onto the pane's Graphics, outside the normal paint cycle.
                // The band stays only until the next repaint, which mouseExited forces through
                // updateUI().
                Graphics g = _jideSplitPane.getGraphics();
                g.setColor(UIManager.getColor("JideSplitPaneDivider.highlightColor"));
                // The band is as thick as the configured divider size and centred. Example: a
                // divider 9 px high with size 3 gives dy = 3 and a 3 px band.
                int highlightSize = UIManager.getInt("HSplitPane.dividerSize");
                if (orientation == JideSplitPane.VERTICAL_SPLIT) {
                  int dy = 0;
                  int h = getHeight();
                  if (h > highlightSize) {
                    dy = (h - highlightSize) / 2;
                    h = highlightSize;
                  }
                  g.fillRect(getX(), getY() + dy, getWidth(), h);
                }
                else {
                  int dx = 0;
                  int w = getWidth();
                  if (w > highlightSize) {
                    dx = (w - highlightSize) / 2;
                    w = highlightSize;
                  }
                  g.fillRect(getX() + dx, getY(), w, getHeight());
                }
                g.dispose();
              }
            }
            // The entry is passed on to the base handler as a move event.
            super.mouseMoved(e);
          }
        }

        public void mouseExited(MouseEvent e) {
          // we need to clear the highlights that shown when entering but not exiting.
          if (HSystem.upgradeLookAndFeel())  {
            // Rebuilding the UI repaints the divider and erases the band painted on entry.
            updateUI();
          }
        }
      };
    }
  }
}
