/*
 * Builds protobuf tabbed-panel and tab messages. createTabbedPanel walks an HTabbedPane in index
 * order, turns each tab into a container through HGenericPanelBuilderUtils and appends it. Every
 * addTab overload goes through createTabPanel, which gives each tab a uid before setting its title
 * and content.
 */
package ui.generic.util.builder;

import java.awt.Component;

import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.util.HGenericEnums;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.tabbedpane.HTabbedPane;

public class HGenericTabbedPanelBuilderUtils {

  public static HGenericGui.GenericTabbedPanel.Builder createTabbedPanel() {
    final HGenericGui.GenericTabbedPanel.Builder tabbedPanel = HGenericGui.GenericTabbedPanel.newBuilder();
    tabbedPanel.setUid(SwingUtils.getComponentName(tabbedPanel));
    return tabbedPanel;
  }

  /**
   * Placement is optional, and null leaves the message's placement field unset. Each tab's
   * component has static type Component, so it becomes a one-child container rather than having
   * its children walked.
   */
  public static HGenericGui.GenericTabbedPanel.Builder createTabbedPanel(String ownerUid, int ownerHashCode,
                                                                         HTabbedPane tabbedPane,
                                                                         HGenericEnums.PlacementType placement) {
    final HGenericGui.GenericTabbedPanel.Builder tabbedPanelBuilder = HGenericGui.GenericTabbedPanel.newBuilder();
    if (Strings.isValid(ownerUid)) {
      tabbedPanelBuilder.setOwnerUid(ownerUid);
    }
    tabbedPanelBuilder.setUid(SwingUtils.getComponentName(tabbedPanelBuilder));
    tabbedPanelBuilder.setOwnerHashCode(ownerHashCode);
    tabbedPanelBuilder.setHashCode(tabbedPane.hashCode());
    if (placement != null) {
      tabbedPanelBuilder.setPlacement(placement);
    }

    for (int i = 0; i < tabbedPane.getTabCount(); i++) {
      String title = tabbedPane.getTitleAt(i);
      Component component = tabbedPane.getTabAt(i);
      final HGenericGui.GenericContainer.Builder containerBuilder =
          HGenericPanelBuilderUtils.createContainer(ownerUid, ownerHashCode, component);
      addTab(title, containerBuilder, tabbedPanelBuilder);
    }

    return tabbedPanelBuilder;
  }

  /**
   * Each tab gets its uid from SwingUtils.getComponentName applied to its own new builder; the
   * titled overloads build on this.
   */
  public static HGenericGui.GenericTabPanel.Builder createTabPanel() {
    final HGenericGui.GenericTabPanel.Builder tabBuilder = HGenericGui.GenericTabPanel.newBuilder();
    tabBuilder.setUid(SwingUtils.getComponentName(tabBuilder));
    return tabBuilder;
  }

  public static HGenericGui.GenericTabPanel.Builder createTabPanel(String title,
                                                                   HGenericGui.GenericContainer.Builder cPanelBuilder) {
    final HGenericGui.GenericTabPanel.Builder tabBuilder = createTabPanel();
    tabBuilder.setTitle(title);
    tabBuilder.setContainer(cPanelBuilder);
    return tabBuilder;
  }

  /**
   * Takes an already built container message, for callers whose content is finished; the builder
   * overload above builds the builder at the moment it is set.
   */
  public static HGenericGui.GenericTabPanel.Builder createTabPanel(String title,
                                                                   HGenericGui.GenericContainer container) {
    final HGenericGui.GenericTabPanel.Builder tabBuilder = createTabPanel();
    tabBuilder.setTitle(title);
    tabBuilder.setContainer(container);
    return tabBuilder;
  }

  /**
   * Wraps the grid panel in a container first, because a tab's content must be a container.
   */
  public static void addTab(String title, HGenericGui.GenericGridPanel.Builder gPanelBuilder,
                            HGenericGui.GenericTabbedPanel.Builder tPanelBuilder) {
    final HGenericGui.GenericContainer.Builder cPanelBuilder =
        HGenericPanelBuilderUtils.createContainer(gPanelBuilder);
    addTab(title, cPanelBuilder, tPanelBuilder);
  }

  /**
   * Tabs are appended, so their order in the message follows the order of addTab calls.
   */
  public static void addTab(String title, HGenericGui.GenericContainer.Builder cPanelBuilder,
                            HGenericGui.GenericTabbedPanel.Builder tPanelBuilder) {
    final HGenericGui.GenericTabPanel.Builder tabBuilder = createTabPanel(title, cPanelBuilder);
    tPanelBuilder.addTabs(tabBuilder);
  }

  public static void addTab(String title, HGenericGui.GenericContainer container,
                            HGenericGui.GenericTabbedPanel.Builder tPanelBuilder) {
    final HGenericGui.GenericTabPanel.Builder tabBuilder = createTabPanel(title, container);
    tPanelBuilder.addTabs(tabBuilder);
  }
}
