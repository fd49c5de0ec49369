/*
 * Picks tab background and foreground colors for a JideTabbedPane from the look-and-feel flag, tab
 * placement, tab shape and which tab is selected. The background is cached at construction and
 * refreshed only by updateBackground, while the foreground, rollover and underline rules are
 * recomputed on each call. install attaches a provider to a pane.
 */
package ui.utils.jide;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.Color;

import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import ui.utils.HSystem;
import ui.utils.lnf.HLookAndFeel;
import ui.utils.swing.color.HColorUtils;

public class HTabColorProvider implements JideTabbedPane.ColorProvider {

  protected JideTabbedPane m_tabbedPane;

  private Color m_bg;

  public HTabColorProvider(JideTabbedPane tabbedPane) {
    m_tabbedPane = tabbedPane;
    // The UIManager key differs only in case between the two look-and-feel modes; the result is
    // cached, so call updateBackground after the UI defaults change.
    m_bg = HSystem.upgradeLookAndFeel() == true ? UIManager.getColor("Panel.background")
        : UIManager.getColor("panel.background");
  }

  public void updateBackground() {
    m_bg = HSystem.upgradeLookAndFeel() == true ? UIManager.getColor("Panel.background")
        : UIManager.getColor("panel.background");
  }

  @Override
  public Color getBackgroundAt(int tabIndex) {
    // With top placement every tab shares the cached background; otherwise only the selected tab
    // turns white, e.g. bottom placement with index 2 selected gives tab 2 white and all others
    // m_bg.
    if (m_tabbedPane.getTabPlacement() == JTabbedPane.TOP) {
      return m_bg;
    }
    else {
      if (m_tabbedPane.getSelectedIndex() == tabIndex) {
        return Color.WHITE;
      }
      return m_bg;
    }
  }

  @Override
  public Color getForegroundAt(int tabIndex) {

    if (HSystem.upgradeLookAndFeel()) {
      // Shapes 3 and 5 get their own secondary or tertiary colors, split by selection; any other
      // shape falls through to the general tab foreground.
      if (m_tabbedPane.getTabShape() == 3) {
        if (m_tabbedPane.getSelectedIndex() != tabIndex) {
          return HColorUtils.getSyntheticaInActiveSecondaryTabForeground();
        }
        else {
          return HColorUtils.getSyntheticaActiveSecondaryTabForeground();
        }
      }
      else if (m_tabbedPane.getTabShape() == 5) {
        if (m_tabbedPane.getSelectedIndex() != tabIndex) {
          return HColorUtils.getSyntheticaInActiveTertiaryTabForeground();
        }
        else {
          return HColorUtils.getSyntheticaActiveTertiaryTabForeground();
        }
      }

      return HColorUtils.getSyntheticaTabForeground();
    }
    else { // !HSystem.upgradeLookAndFeel()
      if (m_tabbedPane.getSelectedIndex() != tabIndex) {
        return HColorUtils.getSyntheticaNonActiveTabForeground();
      }
      else {
        return HColorUtils.getLabelForeground();
      }
    }
  }

  public Color getRolloverAt(int tabIndex) {
    if (HSystem.upgradeLookAndFeel()) {
      if (m_tabbedPane.getTabShape() == 3) {
        return HColorUtils.getSyntheticaActiveSecondaryTabForeground();
      }
      return HColorUtils.getSyntheticaTabForeground();
    }
    else {
      return HColorUtils.getLabelForeground();
    }
  }

  public boolean showUnderline(int tabIndex, boolean isRollover) {
    if (m_tabbedPane.getTabPlacement() == JTabbedPane.TOP && m_tabbedPane.getTabShape() == 3) {
      // Underlines only an unselected tab under the mouse, and only for top placement with shape
      // 3.
      return m_tabbedPane.getSelectedIndex() != tabIndex && isRollover;
    }
    else
      return false;
  }

  @Override
  public float getGradientRatio(int tabIndex) {
    return 0.5f;
  }

  public static void install(JideTabbedPane tabbedPane) {
    // Under the Windows look and feel no provider is set, so the pane keeps its existing colors.
    if (HLookAndFeel.isWindowsLNF() == false) {
      tabbedPane.setTabColorProvider(new HTabColorProvider(tabbedPane));
    }
  }
}
