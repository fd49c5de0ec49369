/*
 * Converts live Swing panels into protobuf GenericContainer and GenericGridPanel builders that
 * describe a UI tree. createGadgetContainerBuilder is the entry point: it descends into tabbed
 * panes recursively, serializes gadget panes through their GridPanel, and otherwise hands off to a
 * createContainer overload chosen by the argument's static type. Each overload records the owner
 * uid and hash and, in most cases, the container's own uid and hash. Children become
 * GenericGuiComponent builders through HGenericCompBuilderUtils, and any that come back null are
 * dropped. HGenericTabbedPanelBuilderUtils and this class call each other to nest tabs and their
 * content.
 */
package ui.generic.util.builder;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.selectablepanel.AbstractSelectableTablePanel;
import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.tree.HGenericTree;
import ui.generic.protobuf.util.HGenericEnums;
import ui.generic.util.HGenericGuiUtils;
import ui.utils.Strings;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.jide.table.HTable;
import ui.utils.jide.table.HTreeTable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.titled.HTitledPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.summary.BaseGadgetPane;

/**
 * Holds only stateless static helpers; the suppression covers the index loop over tab positions,
 * which needs the index for getTitleAt.
 */
@SuppressWarnings("ForLoopReplaceableByForEach")
public class HGenericPanelBuilderUtils {

  /**
   * Create {@link ui.generic.protobuf.HGenericGui.GenericGridPanel}.
   *
   * @return the {@link ui.generic.protobuf.HGenericGui.GenericGridPanel.Builder}
   */
  public static HGenericGui.GenericGridPanel.Builder createGridPanel() {
    return HGenericGui.GenericGridPanel.newBuilder();
  }

  /**
   * Builds a container with exactly two children, toolbar first and tree second, each wrapped in a
   * GenericGuiComponent tagged with its component type; only the owner fields are set, not the
   * container's own uid or hash.
   */
  public static HGenericGui.GenericContainer.Builder createContainer(String ownerUid, int ownerHashCode,
                                                                     HGenericGui.GenericToolbar.Builder toolbar,
                                                                     HGenericTree.GenericTree.Builder tree) {
    final HGenericGui.GenericContainer.Builder builder = HGenericGui.GenericContainer.newBuilder();
    // Protobuf setters reject null strings, so the owner uid is left unset unless Strings.isValid
    // accepts it; the same guard recurs in every builder below.
    if (Strings.isValid(ownerUid)) {
      builder.setOwnerUid(ownerUid);
    }
    builder.setOwnerHashCode(ownerHashCode);

    final HGenericGui.GenericGuiComponent.Builder gcBuilderToolbar = HGenericGui.GenericGuiComponent.newBuilder();
    gcBuilderToolbar.setComponentType(HGenericEnums.GenericComponentType.TOOLBAR_COMPONENT_TYPE);
    gcBuilderToolbar.setToolbar(toolbar);

    final HGenericGui.GenericGuiComponent.Builder gcBuilderTree = HGenericGui.GenericGuiComponent.newBuilder();
    gcBuilderTree.setComponentType(HGenericEnums.GenericComponentType.TREE_COMPONENT_TYPE);
    gcBuilderTree.setTree(tree);

    // Protobuf builds a builder into a message when it is set or added, so later changes to the
    // toolbar or tree builders passed in do not reach this container.
    builder.addGuiComponents(gcBuilderToolbar);
    builder.addGuiComponents(gcBuilderTree);

    return builder;
  }

  /**
   * Serializes a GridPanel: the uid comes from HGenericGuiUtils.getUid and the hash from the
   * panel, and each component from getAllComponents becomes a child carrying its grid cell.
   * Children whose conversion returns null are skipped, so there can be fewer children than
   * components.
   */
  public static HGenericGui.GenericGridPanel.Builder createGridPanel(
      String ownerUid, int ownerHasCode, GridPanel gridPanel) {
    final HGenericGui.GenericGridPanel.Builder gridPanelBuilder =
        createGridPanel();
    if (Strings.isValid(ownerUid)) {
      gridPanelBuilder.setOwnerUid(ownerUid);
    }

    gridPanelBuilder.setOwnerHashCode(ownerHasCode);
    gridPanelBuilder.setUid(HGenericGuiUtils.getUid(gridPanel, gridPanelBuilder));
    gridPanelBuilder.setHashCode(gridPanel.hashCode());

    for (Component component : gridPanel.getAllComponents()) {
      final HGenericGui.GenericGuiComponent.Builder gcBuilder =
          HGenericCompBuilderUtils.createGenericGuiComponent(ownerUid, ownerHasCode, component);
      if (gcBuilder != null) {
        int gridx = gridPanel.getGridX(component);
        int gridy = gridPanel.getGridY(component);
        final HGenericGui.GenericGridLocation.Builder locBuilder =
            HGenericGui.GenericGridLocation.newBuilder();
        locBuilder.setGridx(gridx);
        locBuilder.setGridy(gridy);

        // The location must be set before addComponents, because the added child is a snapshot
        // built at that moment; a component at column 2, row 1 yields gridx 2, gridy 1.
        gcBuilder.setLocation(locBuilder);

        gridPanelBuilder.addComponents(gcBuilder);
      }
    }
    return gridPanelBuilder;
  }

  /**
   * When no tabbed pane is found for the component, a BaseGadgetPane is serialized through its
   * GridPanel and titled with its view name, a JPanel goes to the JPanel overload, and anything
   * else becomes a one-child container. When a tabbed pane is found, each tab is looked up by
   * title, converted recursively, and the results are wrapped in a tabbed panel.
   */
  @SuppressWarnings({"unchecked"})
  public static HGenericGui.GenericContainer.Builder createGadgetContainerBuilder(String ownerUid, int ownerHasCode,
                                                                                  JComponent component) {
    final HTabbedPane tabbedPane = HGenericGuiUtils.getTabbedPaneForComponent(component);
    if (tabbedPane == null) {
      if (component instanceof BaseGadgetPane) {
        final BaseGadgetPane gadgetPane = (BaseGadgetPane) component;
        final String title = ((BaseGadgetPane) component).getView().getName();
        final GridPanel gridPanel = gadgetPane.getGridPanel();
        // The grid panel produces the whole container itself; only the title is added here.
        final HGenericGui.GenericContainer.Builder contentBuilder = gridPanel.toGenericGuiProtobufMessage(ownerUid,
                                                                                                          ownerHasCode);
        contentBuilder.setTitle(title);

        return contentBuilder;
      } else {
        if (component instanceof JPanel) {
          return createContainer(ownerUid, ownerHasCode, (JPanel) component);
        } else {
          // The static type here is JComponent, so this resolves to the Component overload, which
          // wraps the component as a single child instead of walking its children.
          return createContainer(ownerUid, ownerHasCode, component);
        }
      }
    } else {
      final HGenericGui.GenericTabbedPanel.Builder tabbedBuilder = HGenericTabbedPanelBuilderUtils.createTabbedPanel();
      // Tabs are visited in index order, so the tabs in the message keep the pane's order.
      for (int i = 0; i < tabbedPane.getTabCount(); i++) {
        final String tabTitle = tabbedPane.getTitleAt(i);
        JComponent tabComponent = (JComponent) HGenericGuiUtils.getTabComponent(component, tabTitle);

        // Each tab's content passes through the same branches as a top-level component, one
        // recursion level per nested tabbed pane.
        final HGenericGui.GenericContainer.Builder contentPanel = createGadgetContainerBuilder(ownerUid, ownerHasCode,
                                                                                               tabComponent);
        HGenericTabbedPanelBuilderUtils.addTab(tabbedPane.getTitleAt(i), contentPanel, tabbedBuilder);
      }

      // This wrapper gets no owner uid, owner hash, uid or hash; only a BaseGadgetPane adds a
      // title.
      final HGenericGui.GenericContainer.Builder contentBuilder = createContainer(tabbedBuilder);
      if (component instanceof BaseGadgetPane) {
        contentBuilder.setTitle(((BaseGadgetPane) component).getView().getName());
      }

      return contentBuilder;
    }
  }

  /**
   * Wraps a grid panel as the only child of a new container, copying its component type from the
   * grid panel builder; no owner or uid fields are set.
   */
  public static HGenericGui.GenericContainer.Builder createContainer(HGenericGui.GenericGridPanel.Builder gPanelBuilder) {
    final HGenericGui.GenericContainer.Builder panel = HGenericGui.GenericContainer.newBuilder();
    final HGenericGui.GenericGuiComponent.Builder gcBuilder = HGenericGui.GenericGuiComponent.newBuilder();
    gcBuilder.setComponentType(gPanelBuilder.getComponentType());
    gcBuilder.setGridPanel(gPanelBuilder);
    panel.addGuiComponents(gcBuilder);
    return panel;
  }

  /**
   * Wraps a tabbed panel the same way, giving tab sets a container to sit in.
   */
  public static HGenericGui.GenericContainer.Builder createContainer(HGenericGui.GenericTabbedPanel.Builder tPanelBuilder) {
    final HGenericGui.GenericContainer.Builder panel = HGenericGui.GenericContainer.newBuilder();
    final HGenericGui.GenericGuiComponent.Builder gcBuilder = HGenericGui.GenericGuiComponent.newBuilder();
    gcBuilder.setComponentType(tPanelBuilder.getComponentType());
    gcBuilder.setTabbedPanel(tPanelBuilder);
    panel.addGuiComponents(gcBuilder);
    return panel;
  }

  /**
   * Records the panel's layout through HGenericGuiUtils.setContainerLayout, then converts each
   * direct child and records its alignment within that layout. Children carry the caller's owner
   * uid, not the new container's uid.
   */
  public static HGenericGui.GenericContainer.Builder createContainer(String ownerUid, int ownerHashCode,
                                                                     JPanel panel) {
    final HGenericGui.GenericContainer.Builder containerBuilder = HGenericGui.GenericContainer.newBuilder();
    String uid = SwingUtils.getComponentName(containerBuilder);
    containerBuilder.setUid(uid);
    if (Strings.isValid(ownerUid)) {
      containerBuilder.setOwnerUid(ownerUid);
    }
    containerBuilder.setHashCode(panel.hashCode());
    containerBuilder.setOwnerHashCode(ownerHashCode);

    HGenericGuiUtils.setContainerLayout(panel, containerBuilder);

    for (Component component : panel.getComponents()) {
      final HGenericGui.GenericGuiComponent.Builder guiComponentBuilder =
          HGenericCompBuilderUtils.createGenericGuiComponent(ownerUid, ownerHashCode, component);

      if (guiComponentBuilder != null) {
        HGenericGuiUtils.setContainerLayoutAlignment(panel, component, guiComponentBuilder);
        containerBuilder.addGuiComponents(guiComponentBuilder);
      }
    }
    return containerBuilder;
  }

  /**
   * Records the panel's title, fixes the layout to border layout, and centers every converted
   * child, whatever the panel's real layout.
   */
  public static HGenericGui.GenericContainer.Builder createContainer(String ownerUid, int ownerHashCode,
                                                                     HTitledPanel panel) {
    final HGenericGui.GenericContainer.Builder containerBuilder = HGenericGui.GenericContainer.newBuilder();
    if (Strings.isValid(ownerUid)) {
      containerBuilder.setOwnerUid(ownerUid);
    }
    containerBuilder.setUid(SwingUtils.getComponentName(containerBuilder));
    containerBuilder.setOwnerHashCode(ownerHashCode);
    containerBuilder.setHashCode(panel.hashCode());
    containerBuilder.setTitle(panel.getTitle());
    containerBuilder.setLayout(HGenericEnums.LayoutType.BORDER_LAYOUT_TYPE);

    for (Component component : panel.getComponents()) {
      final HGenericGui.GenericGuiComponent.Builder guiComponentBuilder =
              HGenericCompBuilderUtils.createGenericGuiComponent(ownerUid, ownerHashCode, component);

      if (guiComponentBuilder != null) {
        guiComponentBuilder.setLayoutAlignment(HGenericEnums.LayoutAlignmentType.CENTER_LAYOUT_ALIGNMENT_TYPE);
        containerBuilder.addGuiComponents(guiComponentBuilder);
      }
    }
    return containerBuilder;
  }

  /**
   * Serializes only the panel's table, not its other children. The tree table is tested first, so
   * a tree table takes the tree-table path; a table of neither type leaves the container without
   * children. The table is built with the new container's uid as its owner, so this container, not
   * the caller, owns it.
   */
  public static HGenericGui.GenericContainer.Builder createContainer(String ownerUid, int ownerHashCode,
                                                                     AbstractSelectableTablePanel panel) {
    final HGenericGui.GenericContainer.Builder containerBuilder = HGenericGui.GenericContainer.newBuilder();
    String uid = SwingUtils.getComponentName(containerBuilder);
    containerBuilder.setUid(uid);
    if (Strings.isValid(ownerUid)) {
      containerBuilder.setOwnerUid(ownerUid);
    }

    containerBuilder.setOwnerHashCode(ownerHashCode);
    containerBuilder.setHashCode(panel.hashCode());

    HGenericGuiUtils.setContainerLayout(panel, containerBuilder);

    if (panel.getTable() instanceof HTreeTable) {
      HTreeTable treeTable = (HTreeTable) panel.getTable();
      containerBuilder
          .addGuiComponents(HGenericCompBuilderUtils.createGenericGuiComponent(uid,
                                                      ownerHashCode,
                                                      HGenericTableBuilderUtils.createTreeTable(uid,
                                                                      ownerHashCode,
                                                                      treeTable,
                                                                      panel)));
    } else if (panel.getTable() instanceof HTable) {
      HTable table = (HTable) panel.getTable();
      containerBuilder
          .addGuiComponents(HGenericCompBuilderUtils.createGenericGuiComponent(uid, ownerHashCode,
              HGenericTableBuilderUtils.createTable(uid, ownerHashCode, table, panel)));
    }
    return containerBuilder;
  }

  /**
   * While the overlay is visible every direct child of the overlayable is converted; otherwise
   * only the actual component is.
   */
  public static HGenericGui.GenericContainer.Builder createContainer(String ownerUid, int ownerHashCode,
                                                                     HDefaultOverlayable defaultOverlayable) {
    final HGenericGui.GenericContainer.Builder containerBuilder = HGenericGui.GenericContainer.newBuilder();
    String uid = SwingUtils.getComponentName(containerBuilder);
    containerBuilder.setUid(uid);
    if (Strings.isValid(ownerUid)) {
      containerBuilder.setOwnerUid(ownerUid);
    }
    containerBuilder.setOwnerHashCode(ownerHashCode);
    containerBuilder.setHashCode(defaultOverlayable.hashCode());

    if (defaultOverlayable.isOverlayVisible()) {
      for (Component component : defaultOverlayable.getComponents()) {
        final HGenericGui.GenericGuiComponent.Builder guiComponentBuilder =
            HGenericCompBuilderUtils.createGenericGuiComponent(ownerUid, ownerHashCode, component);

        if (guiComponentBuilder != null) {
          containerBuilder.addGuiComponents(guiComponentBuilder);
        }
      }
    }
    else {
      final HGenericGui.GenericGuiComponent.Builder guiComponentBuilder =
          HGenericCompBuilderUtils.createGenericGuiComponent(ownerUid, ownerHashCode,
              defaultOverlayable.getActualComponent());

      if (guiComponentBuilder != null) {
        containerBuilder.addGuiComponents(guiComponentBuilder);
      }
    }
    return containerBuilder;
  }

  /**
   * Wraps any single component as the only child; unlike the panel overloads, the child gets this
   * container's uid as its owner uid. The tabbed-panel builder uses this for every tab.
   */
  public static HGenericGui.GenericContainer.Builder createContainer(String ownerUid, int ownerHashCode,
                                                                     Component component) {
    final HGenericGui.GenericContainer.Builder containerBuilder = HGenericGui.GenericContainer.newBuilder();
    String uid = SwingUtils.getComponentName(containerBuilder);
    containerBuilder.setUid(uid);
    if (Strings.isValid(ownerUid)) {
      containerBuilder.setOwnerUid(ownerUid);
    }
    containerBuilder.setOwnerHashCode(ownerHashCode);
    containerBuilder.setHashCode(component.hashCode());

    final HGenericGui.GenericGuiComponent.Builder guiComponentBuilder =
        HGenericCompBuilderUtils.createGenericGuiComponent(uid, ownerHashCode, component);

    if (guiComponentBuilder != null) {
      containerBuilder.addGuiComponents(guiComponentBuilder);
    }
    return containerBuilder;
  }
}
