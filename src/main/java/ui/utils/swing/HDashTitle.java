/*
 * A header bar that lays out, left to right, a 5-pixel strut, a bold title label, a leading-flow
 * panel for extra title components, horizontal glue and a trailing-flow panel for right-side
 * components such as a close button. The label's font, border and case depend on
 * HSystem.upgradeLookAndFeel(), which is checked again in setText and paintComponent. Painting
 * adds a rule along the bottom edge: a thin solid line under the upgraded look, drawn only when
 * m_drawLineBorder is true, and otherwise a dashed line that is always drawn.
 */
package ui.utils.swing;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.lnf.HFontUtils;
import ui.utils.lnf.HLookAndFeel;
import ui.utils.swing.button.HToolBarButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.graphics.HGraphicsUtils;
import ui.utils.swing.label.HLabel;
import ui.views.FrameControlsPanel;

public class HDashTitle extends JPanel {

  private final JPanel m_titleComponent;
  private final JPanel m_rightComponent;
  private final HLabel m_titleLabel;

  private boolean m_drawLineBorder = true;

  public HDashTitle(String title) {
    setOpaque(true);
    setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    add(Box.createHorizontalStrut(5));

    // The upgraded look and feel shows the title uppercased in a header font. setText also
    // uppercases.
    m_titleLabel = HSystem.upgradeLookAndFeel() ? createUpgradedLabel(title) : createLabel(title);
    add(m_titleLabel);

    m_titleComponent = new JPanel(new FlowLayout(FlowLayout.LEADING));
    m_titleComponent.setOpaque(false);
    add(m_titleComponent);

    // The glue takes up all spare width, which pushes m_rightComponent against the trailing edge
    // however wide the bar gets.
    add(Box.createHorizontalGlue());

    m_rightComponent = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    m_rightComponent.setOpaque(false);
    add(m_rightComponent);
  }

  public HDashTitle(String title, boolean drawLineBorder) {
    this(title);
    // This flag is read only in the upgraded branch of paintComponent, so passing false has no
    // effect on the dashed line.
    this.m_drawLineBorder = drawLineBorder;
  }

  private HLabel createLabel(String title) {
    HLabel label = new HLabel(title);
    label.setFont(label.getFont().deriveFont(Font.BOLD));
    label.setBorder(SwingUtils.createEmptyBorder(11, 9, 11, 3));
    return label;
  }

  protected HLabel createUpgradedLabel(String title) {
    HLabel label = new HLabel(title.toUpperCase());
    label.setFont(HFontUtils.getHeaderXSmallStrong());
    label.setBorder(SwingUtils.createEmptyBorder(11, 10, 11, 3));
    return label;
  }

  public void setText(String text) {
    // Only the upgraded look uppercases the text; a null text skips toUpperCase and is passed
    // through as is.
    m_titleLabel.setText(HSystem.upgradeLookAndFeel() && text != null ? text.toUpperCase() : text);
  }

  public void addTitleComponent(JComponent component) {
    m_titleComponent.add(component);
  }

  public void addRightComponent(JComponent component) {
    m_rightComponent.add(component);
  }

  public void addCloseButton(Action action, HResource resource) {
    HToolBarButton closeButton = new HToolBarButton(action, resource);
    closeButton.setRequiresTcl(false);
    // Subclasses may override getCloseIcon; by default the button gets the look and feel's
    // minimize icon.
    Icon closeIcon = getCloseIcon();
    closeButton.setIcon(closeIcon);
    closeButton.setPreferredSize(FrameControlsPanel.BUTTON_SIZE);
    addRightComponent(closeButton);
  }

  protected Icon getCloseIcon() {
    return HLookAndFeel.MINIMIZE_ICON;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);

    int x = 0;
    int y = 0;
    int width = getWidth();
    int height = getHeight();

    if (HSystem.upgradeLookAndFeel()) {
      if (m_drawLineBorder) {
        g.setColor(HColorUtils.getSyntheticaThinBorderColor());
        // y + height - 1 is the last pixel row, so the line spans the full width along the bottom
        // edge.
        HGraphicsUtils.drawLine((Graphics2D) g, new Point(x, (y + height - 1)), new Point(width, (y + height - 1)));
      }
    } else {
      HGraphicsUtils.drawDashLine(g, x, y + height - 1, width, y + height - 1);
    }
  }

}
