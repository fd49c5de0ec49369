/*
 * Shows a horizontal strip of labels and hyperlink buttons built from StaleAction objects, with a
 * type-dependent icon on the left and an optional close button on the right. Callers fill it
 * through update, which clears and rebuilds the content panel, or appendAction, which adds one
 * entry; both go through append, which also records each action entry in m_staleActions. When
 * HSystem.upgradeLookAndFeel() is true, the banner is non-opaque, wraps every border in an outer
 * margin, sizes its width from its children and draws a rounded outline; otherwise it paints a
 * background colored by type. Hiding a visible banner removes all entries, so they must be
 * reapplied after showing it again.
 */
package ui.views;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

import ui.dlg.common.gridpanel.GridPanel;
import ui.icon.HIcon;
import ui.resource.RDIResource;
import ui.utils.HSystem;
import ui.utils.jide.tip.HToolTip;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HGradientPanel;

/**
 * A banner that reports "stale" (out of date) states
 * and offers link buttons to perform actions on them.
 */
@SuppressWarnings("serial")    
public class StaleBanner extends HGradientPanel {


  /**
   * The type picks the icon, the background color and the outline color; STATUS and BUSY share
   * colors but not icons, and STATUS also suppresses the rounded outline.
   */
  public static enum BannerType {
    STATUS,
    INFO,
    WARNING,
    ERROR,
    BUSY,
  }

  /**
   * Outer space added around every border under the upgraded look, and the fallback insets when
   * getInsets returns null.
   */
  private final static Insets MARGIN = new Insets(3, 3, 3, 3);
  /**
   * Vertical padding for the icon, labels and buttons under the upgraded look; the right value is
   * also added to the computed width.
   */
  private final static Insets PADDING = new Insets(5, 10, 5, 12);

  public static final int COMP_PADDING = 4;

  /**
   * the icon representing the stale info found 
   */
  protected JLabel m_infoIcon ;

  /**
   * the panel holding the labels and link buttons.
   */
  private JPanel m_panel;

  /**
   * the stale actions currently shown as link buttons
   */
  private ArrayList<StaleAction> m_staleActions = new ArrayList<StaleAction>();

  /**
   * Read only in paintComponent, and only matters when the upgraded look is on and the type is not
   * STATUS.
   */
  private boolean m_showRoundedBorder = true;

  /**
   * Under the upgraded look this starts as null, so the setType call in the constructor returns at
   * once and sets neither icon nor background.
   */
  private BannerType m_type = HSystem.upgradeLookAndFeel() ? null : BannerType.WARNING;

  /**
   * @param canClose whether there is a close box at the far right or not.
   */
  public StaleBanner(boolean canClose) {
    // The same color is passed as both gradient ends; under the upgraded look both are null,
    // because getBackgroundColor(null) returns null.
    super(new BorderLayout(), getBackgroundColor(HSystem.upgradeLookAndFeel() ? null : BannerType.WARNING),
        getBackgroundColor(HSystem.upgradeLookAndFeel() ? null : BannerType.WARNING),
        true);
    // setBorder is overridden, so this empty border is wrapped in the margin or the inner padding,
    // depending on the look.
    Border border = SwingUtils.createEmptyBorder();
    setBorder(border);
    setOpaque(!HSystem.upgradeLookAndFeel());

    // The warning icon is set here directly because setType does nothing for a null type, which
    // would otherwise leave the label without an icon.
    m_infoIcon = new HLabel(getIcon(BannerType.WARNING).getIcon());
    m_infoIcon.setOpaque(false);
    if (HSystem.upgradeLookAndFeel()) {
      // The right side uses 4 instead of PADDING.left, which keeps the icon close to the text next
      // to it.
      m_infoIcon.setBorder(SwingUtils.createEmptyBorder(PADDING.top, PADDING.left, PADDING.bottom, 4));
    }
    add(m_infoIcon, BorderLayout.WEST);

    // Entries are laid out left to right; the placeholder label stays until update runs or the
    // banner is hidden.
    m_panel = new JPanel();
    m_panel.setOpaque(false);
    m_panel.setLayout(new BoxLayout(m_panel, BoxLayout.X_AXIS));
    HLabel label = new HLabel("Please come back later"); 
    m_panel.add(label);
    add(m_panel, BorderLayout.CENTER);
    // Runs after m_infoIcon exists, so setInfoIcon can replace the icon for a non-null type.
    setType(m_type);
    if (canClose) {
      HJideButton closeButton = new HJideButton(HIcon.getCloseIcon(), null,
          RDIResource.StaleBanner_CLOSE) ;
      closeButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Going through setVisible(false) also empties the content panel and the action list.
          StaleBanner.this.setVisible(false) ;
        }} ) ;
      add(closeButton, BorderLayout.EAST);
    }
  }

  /**
   * Creates a banner holding only the text panel, without icon or close button.
   */
  public StaleBanner() {
    // This constructor leaves m_infoIcon null, so setInfoIcon does nothing and the width overrides
    // fall back to the superclass sizes.
    setLayout(new BorderLayout(0, 0));
    setOpaque(false);
    m_panel = new JPanel( );
    m_panel.setOpaque(false);
    m_panel.setLayout(new BoxLayout(m_panel, BoxLayout.X_AXIS));
    JLabel label = new HLabel("Please come back later"); 
    m_panel.add(label);
    add(m_panel);
  }

  /**
   * Simple tool tip panel holding a single label.
   */
  public static Component getSimpleToolTip(String tooltip) {
    GridPanel ttHolder = new GridPanel(false, new Insets(3, 3, 3, 3));
    ttHolder.setOpaque(false);
    ttHolder.createLabel(0, 0, tooltip, true);
    return ttHolder;
  }

  @Override
  public void updateUI() {
    super.updateUI();
    // The foreground is re-read from UIManager on every look-and-feel change; the background is
    // re-derived from m_type only outside the upgraded look.
    setForeground(getForegroundColor());
    if (!HSystem.upgradeLookAndFeel()) {
      setBackground(getBackgroundColor(m_type), getBackgroundColor(m_type), true);
    }
  }

  @Override
  public void setBorder(Border border) {
    // Under the upgraded look the margin goes outside the given border; otherwise a 3, 9, 3, 0
    // padding goes inside it.
    if (HSystem.upgradeLookAndFeel()) {
      Border outerBorder = SwingUtils.createEmptyBorder(MARGIN.top, MARGIN.left, MARGIN.bottom, MARGIN.right);
      super.setBorder(BorderFactory.createCompoundBorder(outerBorder, border));
    } else {
      Border emptyBorder = SwingUtils.createEmptyBorder(3, 9, 3, 0);
      super.setBorder(BorderFactory.createCompoundBorder(border, emptyBorder));
    }
  }

  /**
   * The upgraded path goes through the override, giving the margin plus 0, 3, 0, 3; the other path
   * bypasses it and leaves no padding at all.
   */
  public void setEmptyBorder() {
    if (HSystem.upgradeLookAndFeel()) {
      setBorder(SwingUtils.createEmptyBorder(0, 3, 0, 3));
    } else {
      super.setBorder(SwingUtils.createEmptyBorder());
    }
  }

  public BannerType getType() {
    return m_type;
  }
  
  /**
   * A null type is stored but skips the icon, background and repaint; painting then treats it as a
   * warning through getBorderColor.
   */
  public void setType(BannerType type) {
    m_type = type;
    if (m_type == null) {
      return;
    }
    setInfoIcon(getIcon(type));
    if (!HSystem.upgradeLookAndFeel()) {
      setBackground(getBackgroundColor(type), getBackgroundColor(type), true);
    }
    
    repaint();
  }

  /**
   * A switch on a null type throws NullPointerException, so callers must pass a non-null type, as
   * setType does after its null check.
   */
  private HIcon getIcon(BannerType type) {
    switch (type) {
      case STATUS:
        return HIcon.STATUS;
      case INFO:
        return HIcon.INFORMATION;
      case ERROR:
        return HIcon.ERROR;
      case BUSY:
        return HIcon.BUSY;
      case WARNING:
      default:
        // WARNING and any type not listed above get the warning icon that matches the current
        // look.
        return HSystem.upgradeLookAndFeel() ? HIcon.CRITICAL_WARNING : HIcon.MILD_WARNING;
    }
  }

  /**
   * A null type yields null, which leaves the gradient without colors.
   */
  private static Color getBackgroundColor(BannerType type) {
    if (type == null) {
      return null;
    }
    switch (type) {
      case STATUS:
      case BUSY:
        return UIManager.getColor("StaleBanner.status.background");
      case INFO:
        return UIManager.getColor("StaleBanner.info.background");
      case ERROR: 
        return UIManager.getColor("StaleBanner.error.background");
      case WARNING:
      default:
        return UIManager.getColor("StaleBanner.warning.background");
    }
  }

  /**
   * A null type falls back to the warning outline, so paintComponent can draw under the upgraded
   * look, where m_type starts as null.
   */
  private static Color getBorderColor(BannerType type) {
    if (type == null) {
      return UIManager.getColor("StaleBanner.warning.border.color");
    }
    switch (type) {
      case STATUS:
      case BUSY:
        return UIManager.getColor("StaleBanner.status.border.color");
      case INFO:
        return UIManager.getColor("StaleBanner.info.border.color");
      case ERROR:
        return UIManager.getColor("StaleBanner.error.border.color");
      case WARNING:
      default:
        return UIManager.getColor("StaleBanner.warning.border.color");
    }
  }

  private Color getBorderColor() {
    return getBorderColor(m_type);
  }
  
  @Override
  public Dimension getPreferredSize() {
    // Height still comes from the layout, but width comes from the children, so the banner fits
    // its content instead of filling the space it is given.
    if (HSystem.upgradeLookAndFeel() && m_infoIcon != null && m_panel != null) {
      int h = super.getPreferredSize().height;
      return new Dimension(calculateWidth(), h);
    }
    return super.getPreferredSize();
  }

  @Override
  public int getWidth() {
    // Overriding getWidth as well makes the outline in paintComponent follow the content width
    // rather than the real bounds.
    if (HSystem.upgradeLookAndFeel() && m_infoIcon != null && m_panel != null) {
      return calculateWidth();
    }
    return super.getWidth();
  }

  private int calculateWidth() {
    if (m_infoIcon == null || m_panel == null) {
      return super.getPreferredSize().width;
    }
    // Example: with a 16-wide icon, a 200-wide panel and insets of 3 on each side, the width is 16
    // + 200 + 3 + 3 + 12 = 234.
    Insets insets = getInsets() != null ? getInsets() : MARGIN;
    return m_infoIcon.getPreferredSize().width + m_panel.getPreferredSize().width + insets.left + insets.right + PADDING.right;
  }

  public void setShowRoundedBorder(boolean showRoundedBorder) {
    m_showRoundedBorder = showRoundedBorder;
  }
  
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    // The outline is skipped for STATUS but drawn for a null type, which uses the warning color.
    if (HSystem.upgradeLookAndFeel() && m_showRoundedBorder && m_type != BannerType.STATUS) {
      Graphics2D g2d = (Graphics2D)g;
      Color oldColor = g2d.getColor();
      Object antialiasingHint = JideSwingUtilities.setupShapeAntialiasing(g);
      
      g2d.setColor(getBorderColor());
      int arc = SwingUtils.scaleSize(10.0F);
      Insets insets = getInsets() != null ? getInsets() : MARGIN;
      // The rectangle sits inside the border insets and is one pixel narrower, so its right edge
      // stays inside the painted area.
      g2d.drawRoundRect(insets.left, insets.top, getWidth() - insets.left - insets.right - 1, getHeight() - insets.top - insets.bottom, arc, arc);
      
      g2d.setColor(oldColor);
      JideSwingUtilities.restoreShapeAntialiasing(g, antialiasingHint);
    }
  }

  /**
   * Foreground color of the banner text from the look and feel.
   */
  private static Color getForegroundColor() {
    return UIManager.getColor("StaleBanner.foreground");
  }

  public void setInfoIcon(HIcon icon) {
    if (m_infoIcon != null) {
      m_infoIcon.setIcon(icon.getIcon());
    }
  }

  /**
   * Subclasses can override this to build differently styled buttons for action entries.
   */
  protected HHyperLinkButton createHyperLinkButton(StaleAction staleAction) {
    return new HHyperLinkButton(staleAction.getComment(),
        staleAction.getResource());
  }


  /**
   * append a StaleAction to the banner
   * @param staleAction
   */
  public void appendAction(StaleAction staleAction) {
    // append only repaints the banner itself, so the panel is revalidated here to lay out the new
    // child.
    append(staleAction);
    m_panel.revalidate();
    m_panel.repaint();
  }


  private void append(StaleAction staleAction) {
    // Action entries become buttons and are recorded in m_staleActions; other entries become
    // labels and are not recorded.
    if (staleAction.isAction()) {
      HHyperLinkButton button = createHyperLinkButton(staleAction);      

      button.setRequiresTcl(staleAction.requiresTcl());
      if (staleAction.getBorder() != null) {
        button.setBorder(staleAction.getBorder());
      } else {
        Border border = HSystem.upgradeLookAndFeel() ? SwingUtils.createEmptyBorder(PADDING.top, 4, PADDING.bottom, 4) :
            SwingUtils.createEmptyBorder(3, 3, 3, 7);
        button.setBorder(border);
      }
      // updateActionState later re-reads the enabled state only from listeners that are
      // StaleActionListener instances.
      button.addActionListener(staleAction.getAction());
      m_staleActions.add(staleAction);

      m_panel.add(button);
      // Sets the initial enabled state; later changes need a call to updateActionState.
      button.setEnabled(staleAction.getAction().isEnabled());
      if (staleAction.getAction().getTooltip() != null) {
        new HToolTip(button, staleAction.getAction().getTooltip());
      }
      
    } else {
      HLabel label = new HLabel(staleAction.getComment());
      // Under the upgraded look, out-of-date entries show a short text and move the full comment
      // into the tooltip.
      if (HSystem.upgradeLookAndFeel() && staleAction.isOutOfDateAction()) {
        label = new HLabel("Out of Date");
        label.setShowToolTip(true);
        label.setToolTipText(staleAction.getComment());
      }
      if (staleAction.getBorder() != null) {
        label.setBorder(staleAction.getBorder());
      } else {
        Border border = HSystem.upgradeLookAndFeel() ? SwingUtils.createEmptyBorder(PADDING.top, 4, PADDING.bottom, 4) :
            SwingUtils.createEmptyBorder(3, 3, 3, 3);
        label.setBorder(border);
      }
     
      
      // An explicit color wins; with no color, only the other look sets the foreground, and the
      // upgraded look keeps the label's default.
      if (staleAction.getColor() != null) {
        label.setForeground(staleAction.getColor());
      } else if (!HSystem.upgradeLookAndFeel()) {
        label.setForeground(getForegroundColor());
      }
      m_panel.add(label);
    }

    repaint();
  }
  
  /**
   * update with whole new set of stale actions.
   * 
   * @param staleActionList
   */
  public void update(ArrayList<StaleAction> staleActionList) {
    // Both are cleared so that the list always matches the buttons currently shown.
    m_panel.removeAll();
    m_staleActions.clear();
    
    // The 0 by 10 strut keeps the panel at least 10 pixels tall even when the list is empty.
    m_panel.add(Box.createRigidArea(new Dimension(0, 10)));

    // A null list throws NullPointerException; entries appear left to right in list order.
    for (StaleAction staleAction : staleActionList) {
      append(staleAction);
    }

    m_panel.revalidate();
    m_panel.repaint();
  }

  /**
   * Children added directly to this panel are not tracked in m_staleActions.
   */
  public JPanel getMainPanel() {
    return m_panel;
  }
  
  /**
   * Update the enable/disable state of the actions.
   */
  public void updateActionState() {
    // update state for empty or off-screen banner is uneeded, since
    // the actions will need to be reapplied.
    if (!isVisible())
      return;
    
    // Only hyperlink buttons are updated; labels and the strut are skipped.
    int count = m_panel.getComponentCount();
    for (int i = 0; i < count; i++) {
      Component component = m_panel.getComponent(i);
      if (component instanceof HHyperLinkButton) {
        HHyperLinkButton button = (HHyperLinkButton) component;
        ActionListener[] listeners = button.getActionListeners();
        for (int j = 0; j < listeners.length; j++) {
          if (listeners[j] instanceof StaleActionListener) {
            StaleActionListener staleActionListener = (StaleActionListener) listeners[j];
            // If a button has more than one matching listener, the last one decides.
            button.setEnabled(staleActionListener.isEnabled());
          }
        }
      }
    }
  }

  
  @Override
  public void setVisible(boolean aFlag) {
    // The early return means entries are cleared only on a real change from visible to hidden, not
    // on every setVisible(false).
    if (isVisible() == aFlag) {
      return ;
    }
    super.setVisible(aFlag);
    if (!aFlag) {
      // clear everything.
      m_panel.removeAll();
      m_staleActions.clear();
    }
  }
  
  /**
   * Return the actions currently attached to the banner.
   */
  public ArrayList<StaleAction> getExistingStaleActions() {
    // Returns the live list, so changes made by the caller alter the tracking but not the buttons
    // shown.
    return m_staleActions;
  }
}
