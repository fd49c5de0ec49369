/*
 * Static helpers that bridge Swing components and the protobuf generic-GUI model, with no shared
 * state between calls. They build ids from a component's name or builder kind plus its hash code,
 * and map icons, category types, tab placements and layouts to protobuf enums. They also unwrap
 * single-child wrappers so a component can be turned into a protobuf builder, and show error or
 * information dialogs only inside an enclosing HGenericDialog. The icon and conversion methods
 * chain together: createGenericIcon uses getGenericIconTypeFromHIcon, and convertToProtobufMessage
 * uses getActualComponent.
 */
package ui.generic.util;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.jidesoft.chart.Chart;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import ui.dlg.common.gridpanel.GridPanel;
import ui.generic.dlg.HGenericDialog;
import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.icon.HGenericIconProtobuf;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.generic.protobuf.tree.HGenericTree;
import ui.generic.protobuf.util.HGenericEnums;
import ui.generic.util.builder.HGenericChartBuilderUtils;
import ui.generic.util.builder.HGenericCompBuilderUtils;
import ui.generic.util.builder.HGenericPanelBuilderUtils;
import ui.icon.HIcon;
import ui.utils.Strings;
import ui.utils.swing.ComponentFinder;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.layout.VerticalFlowLayout;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.summary.BaseGadgetPane;

/**
 * This class consists exclusively of static methods that perform a plethora of
 * (sometimes mundane) tasks.
 */
public class HGenericGuiUtils {

    /**
     * Picks a base name and passes it to getUid(Component, String). Most builder kinds prefer the
     * component's own name when it is valid and fall back to a fixed label for that kind. File
     * text fields, radio button groups and toolbars always use their fixed label and ignore the
     * component name. For example, an unnamed hyperlink button with hashCode 4242 gives
     * "HyperlinkButton_4242", and the same button named "ok" gives "ok_4242". Builders of any
     * other kind fall back to "Undefined".
     */
    public static String getUid(Component component, GeneratedMessageV3.Builder<?> builder) {
        String compName = SwingUtils.getComponentName(component);

        if (builder instanceof HGenericGui.GenericButton.Builder) {
            HGenericGui.GenericButton.Builder button = (HGenericGui.GenericButton.Builder) builder;
            if (button.getIsHyperlinkButton()) {
                return getUid(component, (isValidComponentName(compName)) ? compName : "HyperlinkButton");
            }
            return getUid(component, (isValidComponentName(compName)) ? compName : "Button");
        }
        if (builder instanceof HGenericGui.GenericLabel.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "Label");
        }
        if (builder instanceof HGenericGui.GenericTextField.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "TextField");
        }
        if (builder instanceof HGenericGui.GenericFileTextField.Builder) {
            return getUid(component, "FileChooserPanel");
        }
        if (builder instanceof HGenericGui.GenericCheckBox.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "JCheckBox");
        }
        if (builder instanceof HGenericGui.GenericRadioButtonGroup.Builder) {
            return getUid(component, "RadioButtonGroup");
        }
        if (builder instanceof HGenericGui.GenericRadioButton.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "RadioButton");
        }
        if (builder instanceof HGenericGui.GenericToolbar.Builder) {
            return getUid(component, "Toolbar");
        }
        if (builder instanceof HGenericGui.GenericComboBox.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "ComboBox");
        }
        if (builder instanceof HGenericGui.GenericSpinner.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "Spinner");
        }
        if (builder instanceof HGenericGui.GenericContainer.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "Panel");
        }
        if (builder instanceof HGenericGui.GenericGridPanel.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "GridPanel");
        }
        if (builder instanceof HGenericGui.GenericTabbedPanel.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "TabbedPane");
        }
        if (builder instanceof HGenericTree.GenericTree.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "Tree");
        }
        if (builder instanceof HGenericTreeTable.GenericTreeTable.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "Table");
        }
        if (builder instanceof HGenericGui.GenericMenuItem.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "MenuItem");
        }
        if (builder instanceof HGenericGui.GenericMenu.Builder) {
            return getUid(component, (isValidComponentName(compName)) ? compName : "Menu");
        }

        return getUid(component, (isValidComponentName(compName)) ? compName : "Undefined");
    }

    /**
     * A name beginning with "Undefined", such as one built from the fallback label in getUid,
     * counts as invalid, so the type label is used instead of that name.
     */
    public static boolean isValidComponentName(String componentName) {
        return Strings.isValid(componentName) && (!componentName.startsWith("Undefined"));
    }

    /**
     * The id is the name, an underscore, then the component's hashCode. Repeated calls for the
     * same component and name give the same id as long as its hashCode does not change.
     */
    public static String getUid(Component component, String componentName) {
        return componentName + "_" + component.hashCode();
    }

    /**
     * An invalid title delegates to the two-argument form, which uses the title "Error". Nothing
     * is shown while another option pane is already visible, or when comp has no HGenericDialog
     * ancestor, so in those cases the message is silently dropped.
     */
    public static void showErrorMessage(Component comp, String title, String msg) {
        if (!Strings.isValid(title)) {
            showErrorMessage(comp, msg);
            return;
        }

        if (HOptionPane.isOptionPaneVisible()) {
            return;
        }

        //find parent dialog
        Component parent = ComponentFinder.getParentOfType(comp, HGenericDialog.class);
        // The dialog is parented to the enclosing HGenericDialog, not to comp itself, so it is
        // positioned relative to that dialog.
        if (parent instanceof HGenericDialog) {
            HOptionPane.showMessageDialog(parent, msg, title, JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Same guards as the titled form: it returns without showing anything if an option pane is
     * open or no HGenericDialog encloses comp.
     */
    public static void showErrorMessage(Component comp, String msg) {
        if (HOptionPane.isOptionPaneVisible()) {
            return;
        }

        //find parent dialog
        Component parent = ComponentFinder.getParentOfType(comp, HGenericDialog.class);
        if (parent instanceof HGenericDialog) {
            HOptionPane.showMessageDialog(parent, msg, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * An invalid title falls back to the two-argument form with the title "Information". The same
     * visibility and parent-dialog guards as the error variants apply.
     */
    public static void showInfoMessage(Component comp, String title, String msg) {
        if (!Strings.isValid(title)) {
            showInfoMessage(comp, msg);
            return;
        }
        if (HOptionPane.isOptionPaneVisible()) {
            return;
        }
        //find parent dialog
        Component parent = ComponentFinder.getParentOfType(comp, HGenericDialog.class);
        if (parent instanceof HGenericDialog) {
            HOptionPane.showMessageDialog(parent, msg, title, JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Shown only when no option pane is visible and comp sits inside an HGenericDialog.
     */
    public static void showInfoMessage(Component comp, String msg) {
        if (HOptionPane.isOptionPaneVisible()) {
            return;
        }
        //find parent dialog
        Component parent = ComponentFinder.getParentOfType(comp, HGenericDialog.class);
        if (parent instanceof HGenericDialog) {
            HOptionPane.showMessageDialog(parent, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Return the icon which corresponds to the specified protobuf category
     * type.
     *
     * @param categoryType
     *            the generic category type
     * @return the Icon associated with the protobuf category type
     */
    public static HIcon getIconFromCategoryType(HGenericEnums.GenericCategoryType categoryType) {
        // Only the nine listed categories have an icon; any other category, such as
        // MILD_WARNING_CATEGORY_TYPE, yields null. A null categoryType throws NullPointerException
        // at the enum switch.
        HIcon icon = null;
        switch (categoryType) {
        case ERROR_CATEGORY_TYPE:
            icon = HIcon.ERROR;
            break;
        case WARNING_CATEGORY_TYPE:
            icon = HIcon.WARNING;
            break;
        case CRITICAL_WARNING_CATEGORY_TYPE:
            icon = HIcon.CRITICAL_WARNING;
            break;
        case INFORMATION_CATEGORY_TYPE:
            icon = HIcon.INFORMATION;
            break;
        case RUN_READY_CATEGORY_TYPE:
            icon = HIcon.RUN_READY;
            break;
        case RUN_QUEUED_CATEGORY_TYPE:
            icon = HIcon.RUN_QUEUED;
            break;
        case RUN_STALE_CATEGORY_TYPE:
            icon = HIcon.RUN_STALE;
            break;
        case RUN_SUCCESSFUL_CATEGORY_TYPE:
            icon = HIcon.RUN_SUCCESSFUL;
            break;
        case RUN_ISSUE_CATEGORY_TYPE:
            icon = HIcon.RUN_ISSUE;
            break;
        default:
            icon = null;
            break;
        }

        return icon;
    }

    /**
     * The default label shares the BOTTOM case, so any value other than TOP, LEFT or RIGHT, for
     * example SwingConstants.CENTER, maps to BOTTOM_PLACEMENT_TYPE.
     */
    public static HGenericEnums.PlacementType getTabPlacement(int placement) {
        HGenericEnums.PlacementType genericPlacement = HGenericEnums.PlacementType.BOTTOM_PLACEMENT_TYPE;
        switch (placement) {
            default:
            case SwingConstants.BOTTOM:
                genericPlacement = HGenericEnums.PlacementType.BOTTOM_PLACEMENT_TYPE;
                break;
            case SwingConstants.TOP:
                genericPlacement = HGenericEnums.PlacementType.TOP_PLACEMENT_TYPE;
                break;
            case SwingConstants.LEFT:
                genericPlacement = HGenericEnums.PlacementType.LEFT_PLACEMENT_TYPE;
                break;
            case SwingConstants.RIGHT:
                genericPlacement = HGenericEnums.PlacementType.RIGHT_PLACEMENT_TYPE;
                break;

        }
        return genericPlacement;
    }

    /**
     * A null HIcon gives null rather than reaching createGenericIcon(HIcon, int), which
     * dereferences it. Otherwise the size is fixed at 12.
     */
    public static HGenericIconProtobuf.GenericIcon createGenericIcon(HIcon hIcon) {
        if (hIcon == null) {
            return null;
        }
        return createGenericIcon(hIcon, 12);

    }

    /**
     * Returns null when the icon is null or HIcon.getHIcon cannot map it. The size comes from the
     * icon's width, so a 16-pixel-wide icon yields size 16.
     */
    public static HGenericIconProtobuf.GenericIcon createGenericIcon(Icon icon) {
        if (icon == null) {
            return null;
        }

        HIcon hIcon = HIcon.getHIcon(icon);
        if (hIcon == null) {
            return null;
        }

        return createGenericIcon(hIcon, icon.getIconWidth());
    }

    /**
     * Icons are compared by identity against seven constants. Any other icon, including the RUN_*
     * icons that getIconFromCategoryType produces, returns null, so the two methods are not
     * inverses.
     */
    public static HGenericEnums.GenericCategoryType getCategoryType(HIcon icon) {
        if (icon == null) {
            return null;
        }

        if (icon == HIcon.ERROR) {
            return HGenericEnums.GenericCategoryType.ERROR_CATEGORY_TYPE;
        }

        if (icon == HIcon.CRITICAL_WARNING) {
            return HGenericEnums.GenericCategoryType.CRITICAL_WARNING_CATEGORY_TYPE;
        }

        if (icon == HIcon.WARNING) {
            return HGenericEnums.GenericCategoryType.WARNING_CATEGORY_TYPE;
        }

        if (icon == HIcon.MILD_WARNING) {
            return HGenericEnums.GenericCategoryType.MILD_WARNING_CATEGORY_TYPE;
        }

        if (icon == HIcon.INFORMATION) {
            return HGenericEnums.GenericCategoryType.INFORMATION_CATEGORY_TYPE;
        }

        if (icon == HIcon.ADVISORY) {
            return HGenericEnums.GenericCategoryType.ADVISORY_CATEGORY_TYPE;
        }

        if (icon == HIcon.STATUS) {
            return HGenericEnums.GenericCategoryType.STATUS_CATEGORY_TYPE;
        }

        return null;
    }

    /**
     * hIcon must be non-null, since both the icon-type lookup and getName dereference it. The
     * filename field is taken from hIcon.getName().
     */
    public static HGenericIconProtobuf.GenericIcon createGenericIcon(HIcon hIcon, int size) {
        HGenericIconProtobuf.GenericIcon.Builder genericIcon = HGenericIconProtobuf.GenericIcon.newBuilder();

        genericIcon.setIconType(getGenericIconTypeFromHIcon(hIcon));
        genericIcon.setSize(size);
        genericIcon.setFilename(hIcon.getName());

        return genericIcon.build();
    }

    /**
     * Matches by constant name: the HIcon name with "_ICON_TYPE" appended is compared
     * case-insensitively against each enum value in a linear scan. For example, HIcon.ERROR yields
     * ERROR_ICON_TYPE if that constant exists. With no match, the result is UNKNOWN_ICON_TYPE.
     */
    public static HGenericIconProtobuf.GenericIconType getGenericIconTypeFromHIcon(HIcon hIcon) {
        for (HGenericIconProtobuf.GenericIconType iconType : HGenericIconProtobuf.GenericIconType.values()) {
            if (iconType.name().equalsIgnoreCase(hIcon.name() + "_ICON_TYPE")) {
                return iconType;
            }
        }

        return HGenericIconProtobuf.GenericIconType.UNKNOWN_ICON_TYPE;
    }

    /**
     * Recursively strips wrappers until reaching a component that stands on its own. Toolbars and
     * gadget panes are kept whole, a scroll pane yields its viewport view, and a GridPanel or
     * JPanel with exactly one child yields that child. For example, a JPanel holding a JScrollPane
     * around a JTable returns the JTable. A wrapper that is empty or holds several children is
     * returned unchanged.
     */
    public static Component getActualComponent(Component component) {
        if (component instanceof HToolBar) {
            return component;
        }

        if (component instanceof BaseGadgetPane) {
            return component;
        }

        if (component instanceof JScrollPane) {
            JScrollPane scrollPane = (JScrollPane) component;
            if (scrollPane.getViewport() != null && scrollPane.getViewport().getView() != null) {
                return getActualComponent(scrollPane.getViewport().getView());
            }
        } else if (component instanceof GridPanel) {
            GridPanel gridPanel = (GridPanel) component;
            if (gridPanel.getAllComponents().size() == 1) {
                return getActualComponent(gridPanel.getAllComponents().get(0));
            }
        } else if (component instanceof JPanel) {
            JPanel jpanel = (JPanel) component;
            if (jpanel.getComponentCount() == 1) {
                return getActualComponent(jpanel.getComponent(0));
            }
        }

        return component;
    }

    /**
     * True exactly for the three kinds (JLabel, JPanel, Chart) that convertToProtobufMessage has a
     * branch for; any other component would make that method return null.
     */
    public static boolean canConvertToProtobufMessage(Component component) {
        if (!(component instanceof JLabel) && !(component instanceof JPanel) && !(component instanceof Chart)) {
            return false;
        }

        return true;
    }

    /**
     * Branches are tried in the order panel, chart, label. The result is null for any component
     * that canConvertToProtobufMessage rejects.
     */
    public static Message.Builder convertToProtobufMessage(String ownerUid, int ownerHashCode, Component component) {
        if (component instanceof JPanel) {
            JPanel jPanel = (JPanel) component;

            // a panel wrapping a single component is converted as that component
            Component actualComponent = getActualComponent(jPanel);
            // Unwrapping returns the same panel when it has no single child to descend into, or
            // when it is a toolbar or gadget pane. In that case the whole panel becomes a
            // container; otherwise the inner component is converted on its own.
            if (actualComponent.equals(jPanel)) {
                return HGenericPanelBuilderUtils.createContainer(ownerUid, ownerHashCode, jPanel);
            }

            return HGenericCompBuilderUtils.createGenericGuiComponent(ownerUid, ownerHashCode, actualComponent);
        }

        if (component instanceof Chart) {
            Chart chart = (Chart) component;
            return HGenericChartBuilderUtils.createChartBuilder(ownerUid, ownerHashCode, chart);
        }

        if (component instanceof JLabel) {
            JLabel label = (JLabel) component;
            return HGenericCompBuilderUtils.createLabel(ownerUid, ownerHashCode, label);
        }

        return null;
    }

    /**
     * Returns the first HTabbedPane in the list that ComponentFinder returns for the descendants,
     * or null when the component contains none.
     */
    public static HTabbedPane getTabbedPaneForComponent(JComponent component) {
        ArrayList<Component> tabbedPanes = ComponentFinder.getAllDescendantsOfType(component, HTabbedPane.class);

        if (!tabbedPanes.isEmpty()) {
            return (HTabbedPane) tabbedPanes.get(0);
        }

        return null;
    }

    /**
     * Scans all descendants for ones named "TabContentHolder" (ignoring case) and returns the
     * first direct child of such a holder whose name equals title ignoring case, or null. A holder
     * that is not an HPanel throws ClassCastException at the cast, and a null title throws
     * NullPointerException.
     */
    public static Component getTabComponent(JComponent component, String title) {
        List<Component> componentList = ComponentFinder.getAllDescendants(component);
        for (Component childComponent : componentList) {
            if (childComponent.getName() != null && childComponent.getName().equalsIgnoreCase("TabContentHolder")) {
                HPanel tabContentHolder = (HPanel) childComponent;
                for (Component tabHolderComponent : tabContentHolder.getComponents()) {
                    if (title.equalsIgnoreCase(tabHolderComponent.getName())) {
                        return tabHolderComponent;
                    }
                }
            }
        }

        return null;
    }

    /**
     * VerticalFlowLayout is tested before FlowLayout, so if it extends FlowLayout it still gets
     * the vertical type. Any other layout manager leaves the builder's layout unchanged.
     */
    public static void setContainerLayout(JPanel panel, HGenericGui.GenericContainer.Builder containerBuilder) {
        LayoutManager layoutManager = panel.getLayout();
        if (layoutManager instanceof BorderLayout) {
            containerBuilder.setLayout(HGenericEnums.LayoutType.BORDER_LAYOUT_TYPE);
        } else if (layoutManager instanceof VerticalFlowLayout) {
            containerBuilder.setLayout(HGenericEnums.LayoutType.VERTICAL_LAYOUT_TYPE);
        } else if (layoutManager instanceof FlowLayout) {
            containerBuilder.setLayout(HGenericEnums.LayoutType.FLOW_LAYOUT_TYPE);
        } else if (layoutManager instanceof GridBagLayout) {
            containerBuilder.setLayout(HGenericEnums.LayoutType.GRIDBAG_LAYOUT_TYPE);
        }
    }

    /**
     * Only BorderLayout parents set an alignment: the component's constraint string is matched
     * against the five region constants. For example, a child added with BorderLayout.EAST gets
     * EAST_LAYOUT_ALIGNMENT_TYPE. A child with no constraint, or a panel with another layout,
     * leaves the alignment unset.
     */
    public static void setContainerLayoutAlignment(JPanel panel, Component component, HGenericGui.GenericGuiComponent.Builder guiComponentBuilder) {
        LayoutManager layoutManager = panel.getLayout();
        if (layoutManager instanceof BorderLayout) {
            BorderLayout bLayoutManager = (BorderLayout) layoutManager;
            Object constraints = bLayoutManager.getConstraints(component);

            if (constraints != null) {
                if (constraints.equals(BorderLayout.CENTER)) {
                    guiComponentBuilder.setLayoutAlignment(HGenericEnums.LayoutAlignmentType.CENTER_LAYOUT_ALIGNMENT_TYPE);
                }

                if (constraints.equals(BorderLayout.EAST)) {
                    guiComponentBuilder.setLayoutAlignment(HGenericEnums.LayoutAlignmentType.EAST_LAYOUT_ALIGNMENT_TYPE);
                }

                if (constraints.equals(BorderLayout.WEST)) {
                    guiComponentBuilder.setLayoutAlignment(HGenericEnums.LayoutAlignmentType.WEST_LAYOUT_ALIGNMENT_TYPE);
                }

                if (constraints.equals(BorderLayout.NORTH)) {
                    guiComponentBuilder.setLayoutAlignment(HGenericEnums.LayoutAlignmentType.NORTH_LAYOUT_ALIGNMENT_TYPE);
                }

                if (constraints.equals(BorderLayout.SOUTH)) {
                    guiComponentBuilder.setLayoutAlignment(HGenericEnums.LayoutAlignmentType.SOUTH_LAYOUT_ALIGNMENT_TYPE);
                }
            }
        }
    }

    /**
     * Recursively searches through the fields of a protobuf Message to find an
     * instance of the specified Message class type.
     *
     * @param <T>
     *            the subclass of Message
     * @param currentMessage
     *            the message which may be or contain a field of the specified type
     * @param targetClass
     *            the Class of the requested message type
     * @return the first matching message found, or null if none
     */
    public static <T extends Message> T findMessageInstance(Message currentMessage, Class<T> targetClass) {
        // The message itself is checked first, so a top-level match is returned without walking
        // any fields.
        if (targetClass.isInstance(currentMessage)) {
            return targetClass.cast(currentMessage);
        }

        // Check all fields of the current message
        for (Descriptors.FieldDescriptor field : currentMessage.getAllFields().keySet()) {
            if (field.getJavaType() == Descriptors.FieldDescriptor.JavaType.MESSAGE) {
                if (field.isRepeated()) {
                    // Handle repeated fields
                    List<?> subMessages = (List) currentMessage.getField(field);
                    for (Object obj : subMessages) {
                        if (obj instanceof Message) {
                            T found = findMessageInstance((Message) obj, targetClass);
                            if (found != null) {
                                return found;
                            }
                        }
                    }
                } else {
                    // Handle single nested messages
                    Message subMessage = (Message) currentMessage.getField(field);
                    // If a sub-message holds no match, the search moves on to the next field; null
                    // is returned only after every set message field has been searched.
                    if (subMessage != null) {
                        T found = findMessageInstance(subMessage, targetClass);
                        if (found != null) {
                            return found;
                        }
                    }
                }
            }
        }

        return null;
    }
}
