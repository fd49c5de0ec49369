/*
 * Wraps a component in a JIDE DefaultOverlayable and shows overlay components, such as grey text,
 * links or buttons, in its place. Adding an overlay pads its border, records its preferred size
 * and toggles overlay visibility twice so the superclass recomputes bounds. Showing the overlay
 * hides the wrapped component, and hiding it shows the component again. getOverlayComponentBounds
 * places each overlay at its SwingConstants location, using the recorded size so an overlay never
 * gets narrower than when it was added. Static factories build the labels, links, buttons and
 * containers callers put into overlays, and protobuf export goes through
 * HGenericPanelBuilderUtils.createContainer.
 */
package ui.utils.jide;

import com.jidesoft.swing.DefaultOverlayable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import ui.frmwork.resource.HResource;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericPanelBuilderUtils;
import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.html.HtmlUtils;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.button.HToolBarButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HMultilinePanel;

/**
 * This class can show overlay generally used for notification on component with DefaultOverlayable.
 */
public class HDefaultOverlayable extends DefaultOverlayable implements GenericGuiProtobufComponent<HGenericGui.GenericContainer.Builder> {

    /**
     * Preferred size of each overlay taken right after its inset border was applied in
     * addOverlayComponent; entries are dropped in removeOverlayComponent, so the map only covers
     * current overlays.
     */
    private HashMap<Component, Dimension> m_orgOverlayComponentSizes = new HashMap<Component, Dimension>();

    public HDefaultOverlayable() {
        super();
    }

    public HDefaultOverlayable(JComponent component) {
        this(component, false);
    }

    public HDefaultOverlayable(JComponent component, boolean inDialog) {
        this(component, inDialog, null);
    }

    public HDefaultOverlayable(JComponent component, String text) {
        this(component, false, text);
    }

    /**
     * Opacity and background depend on HSystem.upgradeLookAndFeel(). When it is true the panel is
     * transparent and gets the dialog background only if inDialog is set. When it is false the
     * panel is opaque with the default panel background and inDialog has no effect.
     */
    public HDefaultOverlayable(JComponent component, boolean inDialog, String text) {
        super(component);
        if (HSystem.upgradeLookAndFeel()) {
            setOpaque(false);
        } else {
            setOpaque(true);
        }
        if (!HSystem.upgradeLookAndFeel()) {
            setBackground(HColorUtils.getDefaultPanelBackground());
        }

        if (HSystem.upgradeLookAndFeel() && inDialog) {
            setBackground(HColorUtils.getDialogPanelBackground());
        }
        // Null or invalid text, which the two-argument constructors pass as null, leaves the
        // overlay empty.
        if (Strings.isValid(text)) {
            setOverlayText(text);
        }
    }

    /**
     * Replaces every existing overlay with a single grey label, so repeated calls never stack
     * labels.
     */
    public void setOverlayText(String text) {
        removeAllOverlayComponents();
        HMultilinePanel label = createLabel(text);
        addOverlayComponent(label);
    }

    /**
     * Same replacement as setOverlayText, but a null component just clears all overlays.
     */
    public void setOverlayComponent(JComponent component) {
        removeAllOverlayComponents();
        if (component != null) {
            addOverlayComponent(component);
        }
    }

    /**
     * The icon must be non-null, because its getIcon() is called directly; the label has empty
     * text.
     */
    public static HLabel createIconLabel(HIcon icon) {
        HLabel label = new HLabel("", icon.getIcon());
        label.setFocusable(false);
        return label;
    }

    public static HMultilinePanel createLabel(String text) {
        // The text is greyed by HtmlUtils.convertToGray and centered inside an html wrapper, so
        // multi-line text stays centered.
        HMultilinePanel label = new HMultilinePanel("<html><center>" + HtmlUtils.convertToGray(text) + "</center></html>");
        label.setAllowPreferredSize(true);
        label.setForeground(HColorUtils.getDisabledForeground());
        label.setFocusable(false);
        return label;
    }

    public static HMultilinePanel createColoredLabel(String text, HResource resource, Color color) {
        // Unlike createLabel, the text is not centered and not greyed; the given color is used as
        // the foreground instead.
        HMultilinePanel label = new HMultilinePanel("<html>" + HtmlUtils.convertToHTML(text) + "</html>");
        label.setAllowPreferredSize(true);
        label.setForeground(color);
        label.setFocusable(false);
        return label;
    }

    public static HHyperLinkButton createLink(String text, HResource resource, ActionListener actionListener) {
        // Defaults checkBackgroundTask to true, so the superclass progress-bar check applies.
        return createLink(text, resource, true, actionListener);
    }

    public static HHyperLinkButton createLink(String text, HResource resource, boolean checkBackgroundTask, final ActionListener actionListener) {
        // Ellipses are stripped from the caption, and the override ANDs the flag with the
        // superclass check, so passing false makes checkBackgroundProgressBar always return false.
        HHyperLinkButton link = new HHyperLinkButton(Strings.stripEllipses(text), resource) {
            @Override
            public boolean checkBackgroundProgressBar() {
                return checkBackgroundTask && super.checkBackgroundProgressBar();
            }
        };
        link.addActionListener(actionListener);
        return link;
    }

    public static JComponent createButton(HIcon icon, String buttonName, HResource resource, ActionListener actionListener) {
        HToolBarButton button = new HToolBarButton(icon.getIcon(), buttonName, resource);
        button.addActionListener(actionListener);
        // Returns the wrapping panel, not the button, so listeners must be passed in here rather
        // than added to the result later.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        panel.setBorder(SwingUtils.createEmptyBorder(0, 0, 0, 5));
        panel.setOpaque(false);
        panel.add(button);
        return panel;
    }

    public static JPanel createContainer() {
        // Transparent centered flow panel with no horizontal gap and a vertical gap of 5.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 5));
        panel.setOpaque(false);
        return panel;
    }

    @Override
    public void addOverlayComponent(JComponent component, int location, int index) {
        // Null components are silently ignored, and nothing is recorded for them.
        if (component == null) {
            return;
        }
        // The inset border sits outside the component's own border, and each call wraps it again,
        // so adding the same component twice nests the padding.
        component.setBorder(BorderFactory.createCompoundBorder(getInsetBorder(), component.getBorder()));
        super.addOverlayComponent(component, location, index);
        // The size is read after the border change, so the recorded size already includes the
        // inset padding.
        m_orgOverlayComponentSizes.put(component, component.getPreferredSize());
        // force it to recompute its bounds
        boolean visible = isOverlayVisible();
        // The overridden setOverlayVisible also flips the wrapped component each time, and the
        // second call restores both to the original state.
        setOverlayVisible(!visible);
        setOverlayVisible(visible);
    }

    /**
     * Padding hook used on every added overlay; subclasses can override it to change the spacing.
     */
    protected Border getInsetBorder() {
        return SwingUtils.createEmptyBorder(7, 21, 7, 21);
    }

    public boolean isOverlayVisible() {
        // True as soon as one overlay is visible, and false when there are no overlays at all.
        boolean visible = false;
        JComponent[] components = getOverlayComponents();
        for (Component comp : components) {
            visible = comp.isVisible();
            if (visible) {
                break;
            }
        }

        return visible;
    }

    @Override
    public void removeOverlayComponent(JComponent component) {
        super.removeOverlayComponent(component);
        // Keeps the size map in step with the superclass so stale sizes are not reused.
        m_orgOverlayComponentSizes.remove(component);
    }

    public void removeAllOverlayComponents() {
        JComponent[] overlays = getOverlayComponents();
        for (JComponent comp : overlays) {
            // Goes through the overridden removeOverlayComponent so that each recorded size is
            // removed as well.
            removeOverlayComponent(comp);
        }
    }

    @Override
    public void setOverlayVisible(boolean overlayVisible) {
        super.setOverlayVisible(overlayVisible);
        // The wrapped component is hidden while the overlay shows, so the overlay replaces the
        // content instead of covering it.
        getActualComponent().setVisible(!overlayVisible);
    }

    // compute the bounds of a component
    protected Rectangle getOverlayComponentBounds(JComponent component) {
        // Edge anchors use the wrapped bounds grown by getOverlayLocationInsets, while centered
        // axes use the wrapped bounds alone.
        Component relativeComponent = getActualComponent();
        Rectangle bounds = relativeComponent.getBounds();

        Rectangle overlayBounds = new Rectangle(bounds);
        Insets insets = getOverlayLocationInsets();
        overlayBounds.x -= insets.left;
        overlayBounds.y -= insets.top;
        overlayBounds.width += insets.left + insets.right;
        overlayBounds.height += insets.top + insets.bottom;

        int cx = 0, cy = 0;
        Dimension st = m_orgOverlayComponentSizes.get(component);
        Dimension pt = component.getPreferredSize();
        // The current preferred size is used only when it is wider than the recorded one. For
        // example, a recorded 200x40 and a current 150x60 gives 200x40, while a current 250x30
        // gives 250x30.
        Dimension size = st != null ? (pt.width > st.width ? pt : st) : pt;

        // Fitting is tested against the expanded width, but a too-wide overlay is shrunk to the
        // plain wrapped width. For example, bounds width 300 with insets 10 per side gives 320, so
        // a size of 350 yields cw 300.
        boolean canFitWidth = size.width <= overlayBounds.width;
        int cw = canFitWidth ? size.width : bounds.width;
        // When shrunk, an HMultilinePanel reflows to its height at that width; any other component
        // takes the wrapped component's full height.
        int ch = canFitWidth ? size.height : (component instanceof HMultilinePanel ? ((HMultilinePanel) component).getPreferredHeightForWidth(cw) : bounds.height);

        // A location not listed below leaves cx and cy at 0, which puts the overlay at the origin.
        switch (getOverlayLocation(component)) {
            // center overlay
            case SwingConstants.CENTER:
                // Centered in the wrapped bounds; for example, x 10, width 300 and cw 200 give cx
                // 60.
                cx = bounds.x + (bounds.width - cw) / 2;
                cy = bounds.y + (bounds.height - ch) / 2;
                break;
            // top-center overlay
            case SwingConstants.NORTH:
                cx = bounds.x + (bounds.width - cw) / 2;
                cy = overlayBounds.y;
                break;
            // top-right overlay
            case SwingConstants.NORTH_EAST:
                // Right-aligned to the expanded edge, so the overlay can reach into the inset
                // margin.
                cx = overlayBounds.x + overlayBounds.width - cw;
                cy = overlayBounds.y;
                break;
            // right-center overlay
            case SwingConstants.EAST:
                cx = overlayBounds.x + overlayBounds.width - cw;
                cy = bounds.y + (bounds.height - ch) / 2;
                break;
            // bottom-right overlay
            case SwingConstants.SOUTH_EAST:
                cx = overlayBounds.x + overlayBounds.width - cw;
                cy = overlayBounds.y + overlayBounds.height - ch;
                break;
            // bottom-center overlay
            case SwingConstants.SOUTH:
                cx = bounds.x + (bounds.width - cw) / 2;
                cy = overlayBounds.y + overlayBounds.height - ch;
                break;
            // bottom-left overlay
            case SwingConstants.SOUTH_WEST:
                cx = overlayBounds.x;
                cy = overlayBounds.y + overlayBounds.height - ch;
                break;
            // left-center overlay
            case SwingConstants.WEST:
                cx = overlayBounds.x;
                cy = bounds.y + (bounds.height - ch) / 2;
                break;
            // top-left overlay
            case SwingConstants.NORTH_WEST:
                cx = overlayBounds.x;
                cy = overlayBounds.y;
                break;
        }
        return new Rectangle(cx, cy, cw, ch);
    }

    @Override
    public void fromGenericGuiProtobufMessage(HGenericGui.GenericContainer.Builder builder) {
    }

    @Override
    public HGenericGui.GenericContainer.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
        // Export passes this container to HGenericPanelBuilderUtils.createContainer together with
        // the owner uid and hash.
        return HGenericPanelBuilderUtils.createContainer(ownerUid, ownerHashCode, this);
    }

}
