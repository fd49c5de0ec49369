/*
 * A light Swing look and feel built on Synthetica's plain theme. It loads a bundled XML skin,
 * replaces many UIManager defaults with fixed colors and borders for standard Swing, JIDE and
 * application keys, and grays out disabled image icons with its own filter. The static
 * setLookAndFeel is the entry point, and its order matters. It installs the look and feel through
 * the Synthetica base, then SyntheticaUpgradedCustomDefaults, then this class's color table, and
 * finally resets JIDE's cell renderer and editor managers. Every key written by
 * installCustomDefaults goes into the shared defaults table, so the last writer of a key wins.
 */
package ui.utils.lnf;

import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.CellRendererManager;
import com.jidesoft.plaf.UIDefaultsLookup;

import de.javasoft.synthetica.plain.SyntheticaPlainLookAndFeel;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.text.ParseException;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import ui.utils.swing.color.HColorUtils;

public class SyntheticaLightCustomLookAndFeel extends SyntheticaPlainLookAndFeel {

    /**
     * Declared to throw ParseException because the Synthetica base construction can fail while
     * parsing its configuration.
     */
    public SyntheticaLightCustomLookAndFeel() throws ParseException {
        super();
    }

    /**
     * Hook called by the Synthetica base to load extra skin configuration, pointed here at the XML
     * bundled under ui/images.
     */
    @Override
    protected void loadCustomXML() throws ParseException {
       loadXMLConfig(getClass(), "/ui/images/SyntheticaLightCustomLookAndFeel.xml");
    }

    /**
     * The fixed ID and name below identify this look and feel separately from the plain Synthetica
     * theme it extends.
     */
    @Override
    public String getID() {
        return "SyntheticaLightCustomLookAndFeel";
    }

    @Override
    public String getName() {
        return "Synthetica Light Custom Look and Feel";
    }

    /**
     * Installs the given look and feel class and then layers the custom defaults on top. It must
     * be called instead of UIManager.setLookAndFeel if the custom colors are wanted, since nothing
     * else shown here calls installCustomDefaults.
     */
    public static void setLookAndFeel(String lookAndFeelClassName) {

        setLookAndFeel(lookAndFeelClassName, true, true);
        // Runs before installCustomDefaults, so any key set by both ends up with this class's
        // value.
        SyntheticaUpgradedCustomDefaults.install();
        installCustomDefaults();

        // Clears the initialized state of JIDE's renderer and editor managers so their default
        // registrations are redone under the newly installed defaults.
        CellRendererManager.resetInit();
        CellEditorManager.resetInit();
    }

    /**
     * Writes straight into UIManager.getDefaults() after the look and feel is installed.
     * ColorUIResource values follow Swing's UIResource rule: installColors replaces a component
     * color only if it is null or a UIResource. A plain Color installed on a component is
     * therefore kept when the look and feel changes later, while a ColorUIResource is replaced.
     */
    private static void installCustomDefaults() {
        UIDefaults defaults = UIManager.getDefaults();

        /*
         * RootPane border and title pane colors for frames and dialogs.
         */

        defaults.put("Upgraded.Synthetica.rootPane.border", Color.decode("#393939"));
        // Frame and dialog title panes take separate keys, so dialogs get a bluer background than
        // frames, with the same white text.
        defaults.put("Upgraded.Synthetica.rootPane.titlePane.background", Color.decode("#3A4151"));
        defaults.put("Upgraded.Synthetica.rootPane.titlePane.foreground", Color.decode("#FFFFFF"));
        defaults.put("Upgraded.Synthetica.dialog.titlePane.background", Color.decode("#394a6c"));
        defaults.put("Upgraded.Synthetica.dialog.titlePane.foreground", Color.decode("#FFFFFF"));

        // Near-black background shared by the top-level menu bar keys below, paired with white
        // text.
        ColorUIResource menuBackground = new ColorUIResource(9, 9, 12);
        Color menuForeground = Color.WHITE;

        /*
         * Synthetica MainMenuBar foreground color of top-level menu.
         */
        defaults.put("Synthetica.menu.toplevel.textColor", menuForeground);
        // The same white is used for the normal, inactive and selected states, so top-level menu
        // text does not change color between them.
        defaults.put("Synthetica.menu.toplevel.textColor.inactive", menuForeground);
        defaults.put("Synthetica.menu.toplevel.textColor.selected", menuForeground);

        // Main menu bar background
        defaults.put("HMainMenu.menuBar.color1", menuBackground);
        // Both menu bar color keys get the same value.
        defaults.put("HMainMenu.menuBar.color2", menuBackground);

        /*
         * Taskbar background color
         */
        Color taskbannerbackgroundColor = Color.decode("#FFFFFF");
        defaults.put("HTaskTitle.active.background", taskbannerbackgroundColor);

        /*
         * Dockable Frame, hold pane.
         */
        defaults.put("Panel.background", new ColorUIResource(Color.decode("#FFFFFF")));
        // Reads back the Panel.background value put on the line above, so this line must stay
        // after that put or it would copy the previous look and feel's panel color.
        defaults.put("HDockingContainer.background", UIDefaultsLookup.getColor("Panel.background"));
        defaults.put("HWorkspaceDockingHolder.border.focus", HColorUtils.getUpgradedColor("#97C5FF"));
        // Same read-back of Panel.background as above, so the docking holder matches plain panels.
        defaults.put("HWorkspaceDockingHolder.background", UIDefaultsLookup.getColor("Panel.background"));

        /*
         * SplitPane divider. Both JideSplitPaneDivider.background and JideSplitPaneDivider.color are set.
         */
        Color dockingDivider = new ColorUIResource(Color.decode("#CED4D9"));
        // The background and color keys get equal but separate ColorUIResource instances of
        // #CED4D9.
        defaults.put("JideSplitPaneDivider.background", dockingDivider);
        defaults.put("JideSplitPaneDivider.color", new ColorUIResource(Color.decode("#CED4D9")));


        /*
         * Main and WorkspaceDocking divider backgrounds.
         */
        defaults.put("JideSplitPaneDivider.background.WorkspaceDocking", UIDefaultsLookup.getColor("Panel.background"));
        defaults.put("JideSplitPaneDivider.background.MainDocking", Color.decode("#B5BDC3"));

        /*
         * Same as the main docking divider background.
         */
        defaults.put("JideSplitPaneDivider.background.MainDocking.default", Color.decode("#B5BDC3"));

        /*
         * Divider highlight color (blue)
         */
        Color dockHighlightColor = new Color(0, 106, 239);
        // RGB 0,106,239 is hex #006AEF, the same blue used for links, buttons and selected
        // navigator text below. It is also reused for the HFlowSplitPane highlight.
        defaults.put("JideSplitPaneDivider.highlightColor", dockHighlightColor);

        /*
         * HFlowSplitPane dark and blue shadow color
         */
        defaults.put("HFlowSplitPane.dividerColor", Color.decode("#B5BDC3"));
        defaults.put("HFlowSplitPane.dividerHighlightColor", dockHighlightColor);


        // Thick and thin borders get separate variables holding the same gray, so either can
        // change alone.
        Color normalBorderColor = Color.decode("#CED4D9");
        Color thinBorderColor = Color.decode("#CED4D9");

        // Thick and thin border colors
        defaults.put("HSynthetica.border.thick.color", normalBorderColor);
        defaults.put("HSynthetica.border.thin.color", thinBorderColor);

        // Image and slideout border colors
        defaults.put("Upgraded.image.border.color", Color.decode("#EBEEF0"));
        defaults.put("Upgraded.slideout.border.color", Color.decode("#CED4D9"));

        /*
         * Docked Navigator main title
         */
        defaults.put("HNavigator.title.background", Color.WHITE);
        defaults.put("HNavigator.title.foreground", Color.decode("#1C1F28"));
        // Among the four numeric arguments only the third is nonzero, giving a single-edge border
        // in the same gray as other borders.
        defaults.put("HNavigator.title.border", HLookAndFeelUtils.createScaledMatteBorderUIResource(0, 0, 1, 0,
                Color.decode("#CED4D9")));

        defaults.put("Upgraded.HNavigator.selected.foreground", Color.decode("#006AEF"));

        /*
         * Docked Navigator selected highlight
         */
        defaults.put("HNavigator.background", Color.decode("#E2EFFF"));
        // The normal and active navigator backgrounds are the same pale blue used for tree and
        // general selection.
        defaults.put("HNavigator.active.background", Color.decode("#E2EFFF"));

        /*
         * CollapsiblePane
         */
        defaults.put("CollapsiblePane.foreground", new ColorUIResource(Color.decode("#1C1F28")));
        defaults.put("CollapsiblePane.emphasizedForeground", new ColorUIResource(Color.decode("#1C1F28")));

        /*
         * Chart foreground, background, grid and tick colors.
         */
        defaults.put("Chart.foreground", new ColorUIResource(Color.decode("#1C1F28")));

        defaults.put("Chart.background", new ColorUIResource(Color.WHITE));
        defaults.put("Chart.chartBackground", new ColorUIResource(Color.WHITE));
        defaults.put("Upgraded.Chart.grid.color", new ColorUIResource(Color.decode("#B5B5B5")));
        defaults.put("Upgraded.Chart.tick.color", new ColorUIResource(Color.decode("#575D6C")));

        /*
         * Tree colors
         */
        defaults.put("Tree.selectionForeground", new ColorUIResource(Color.decode("#1C1F28")));
        // Tree selection uses the same pale blue #E2EFFF as the navigator and Upgraded.selection
        // keys, with dark text rather than white.
        defaults.put("Tree.selectionBackground", new ColorUIResource(Color.decode("#E2EFFF")));
        defaults.put("Tree.textForeground", new ColorUIResource(Color.decode("#1C1F28")));

        /*
         * Table selected color
         */
        defaults.put("Table.selectionForeground", new ColorUIResource(Color.decode("#1C1F28")));

        /*
         * Table invalid input cell color
         */
        defaults.put("Upgraded.table.error.foreground", Color.red);

        /*
         * Label foreground color
         */
        defaults.put("Label.foreground", new ColorUIResource(Color.decode("#1C1F28")));

        /*
         * Bold text color
         */
        defaults.put("Upgraded.strong.foreground", Color.BLACK);

        /*
         * Disabled text color and selectable label border colors.
         */
        defaults.put("Label.disabled.foreground", Color.decode("#94979A"));
        // textInactiveText is a standard Swing system color key; it gets the same gray as
        // Label.disabled.foreground.
        defaults.put("textInactiveText", Color.decode("#94979A"));
        // RGB 87,93,108 equals #575D6C and 206,212,217 equals #CED4D9, matching the tick color and
        // the common border gray used elsewhere.
        defaults.put("Upgraded.selectableLabel.valid.border.color", new Color(87, 93, 108));
        defaults.put("Upgraded.selectableLabel.invalid.border.color", new Color(206, 212, 217));

        /*
         * Table header color.
         */
        defaults.put("Upgraded.Table.header.background", new ColorUIResource(Color.decode("#F7F8F9")));

        /*
         * ToolTip background color
         */
        defaults.put("ToolTip.background", HColorUtils.getUpgradedColor("#FFFFFF"));

        /*
         * Popup border and shadow color
         */
        defaults.put("Popup.border", HLookAndFeelUtils.createScaledLineBorderUIResource(Color.decode("#6985BE")));
        // controlDkShadow is a standard Swing key that other components may also read for their
        // dark shadow.
        defaults.put("controlDkShadow", new ColorUIResource(Color.decode("#FFFFFF")));

        /*
         * Banner background, border and foreground colors
         */
        defaults.put("StaleBanner.status.background", Color.WHITE);
        // Status banners are white on white with no visible border, while info, error and warning
        // banners get tinted fills.
        defaults.put("StaleBanner.info.background", new Color(170, 253, 178));
        defaults.put("StaleBanner.error.background", new Color(251, 184, 192));
        defaults.put("StaleBanner.warning.background", new Color(255, 253, 214));

        defaults.put("StaleBanner.status.border.color", Color.WHITE);
        // RGB 0,106,239 is the same #006AEF blue as the divider highlight.
        defaults.put("StaleBanner.info.border.color", new Color(0, 106, 239));
        defaults.put("StaleBanner.error.border.color", new Color(237, 41, 41));
        defaults.put("StaleBanner.warning.border.color", new Color(251, 156, 0));

        defaults.put("StaleBanner.foreground", Color.decode("#1C1F28"));


        /*
         * Info, status, error and warning colors
         */
        defaults.put("Upgraded.info.color", null);
        // UIDefaults.put with a null value removes the key, so lookups of the info and status
        // colors return null and callers must handle that.
        defaults.put("Upgraded.status.color", null);
        defaults.put("Upgraded.error.color", Color.decode("#BA000D"));
        defaults.put("Upgraded.critical.warning.color", Color.decode("#D17310"));
        defaults.put("Upgraded.warning.color", Color.decode("#BF9B01"));

        /*
         * HHyperlinkButton colors for default, rollover and selected states
         */
        defaults.put("Upgraded.HHyperlinkButton.default.color", HColorUtils.getUpgradedColor("#006AEF"));
        defaults.put("Upgraded.HHyperlinkButton.rollover.color", HColorUtils.getUpgradedColor("#0047A1"));
        // Stored as a String rather than a Color, so UIManager.getColor returns null for this key;
        // read it with getString.
        defaults.put("Upgraded.HHyperlinkButton.rollover.color.hex", "#0047A1");
        defaults.put("Upgraded.HHyperlinkButton.selected.color", HColorUtils.getUpgradedColor("#006AEF"));

        // The disabled-selected state reuses the default link blue.
        defaults.put("Upgraded.HHyperlinkButton.disable.selected.color", HColorUtils.getUpgradedColor("#006AEF"));

        /*
         * DialogPanel background color
         */
        defaults.put("Upgraded.DialogPanel.background", HColorUtils.getUpgradedColor("#FFFFFF"));

        /*
         * Selection colors
         */
        defaults.put("Upgraded.selection.background", HColorUtils.getUpgradedColor("#E2EFFF"));
        // Holds the same value as Upgraded.selection.background.
        defaults.put("Upgraded.selection.background.hex", HColorUtils.getUpgradedColor("#E2EFFF"));
        // Dialog selection shares the general selection color.
        defaults.put("Upgraded.dialog.selection.background", HColorUtils.getUpgradedColor("#E2EFFF"));
        defaults.put("Upgraded.selection.foreground", HColorUtils.getUpgradedColor("#1C1F28"));

        /*
         * Start page border color
         */
        defaults.put("Upgraded.StartedPage.border.color", HColorUtils.getUpgradedColor("#CED4D9"));

        /*
         * Tab color
         */

        // Tab selected
        defaults.put("Upgraded.tabbedPane.activeTab.background", HColorUtils.getUpgradedColor("#FFFFFF"));

        // Tab unselected
        defaults.put("Upgraded.tabbedPane.inactiveTab.background", HColorUtils.getUpgradedColor("#EBEEF0"));

        // tab hover (rollover)
        defaults.put("Upgraded.tabbedPane.tab.hover.background", HColorUtils.getUpgradedColor("#E2EFFF"));

        // tab area background
        defaults.put("Upgraded.tabbedPane.tabArea.background", HColorUtils.getUpgradedColor("#EBEEF0"));

        // Tab border
        defaults.put("Upgraded.tabbedPane.tab.border.color", HColorUtils.getUpgradedColor("#CED4D9"));

        // Tab text color
        defaults.put("Upgraded.tabbedPane.tab.foreground", HColorUtils.getUpgradedColor("#1C1F28"));

        /*
         * Secondary tabs
         */
        defaults.put("Upgraded.tabbedPane.activeTab.secondary.background", HColorUtils.getUpgradedColor("#DDE1EF"));
        // Secondary tabs invert the primary scheme: the active tab is tinted and inactive tabs are
        // white.
        defaults.put("Upgraded.tabbedPane.inactiveTab.secondary.background", HColorUtils.getUpgradedColor("#FFFFFF"));
        defaults.put("Upgraded.tabbedPane.tab.secondary.hover.background", HColorUtils.getUpgradedColor("#E2EFFF"));
        defaults.put("Upgraded.tabbedPane.tabArea.secondary.background", HColorUtils.getUpgradedColor("#FFFFFF"));
        defaults.put("Upgraded.tabbedPane.tabContent.secondary.border.color", HColorUtils.getUpgradedColor("#CED4D9"));
        defaults.put("Upgraded.tabbedPane.tab.secondary.foreground", HColorUtils.getUpgradedColor("#1C1F28"));
        // Disabled secondary tab text uses the border gray, lighter than the #94979A used for
        // inactive tab text.
        defaults.put("Upgraded.tabbedPane.tab.secondary.disabled.foreground", HColorUtils.getUpgradedColor("#CED4D9"));
        defaults.put("Upgraded.tabbedPane.inactiveTab.secondary.foreground", HColorUtils.getUpgradedColor("#94979A"));

        /*
         * Tertiary tabs
         */
        defaults.put("Upgraded.tabbedPane.activeTab.tertiary.background", HColorUtils.getUpgradedColor("#FFFFFF"));
        // Tertiary tabs use white for both active and inactive tabs, so only the foreground color
        // and hover tint tell them apart.
        defaults.put("Upgraded.tabbedPane.inactiveTab.tertiary.background", HColorUtils.getUpgradedColor("#FFFFFF"));
        defaults.put("Upgraded.tabbedPane.tab.tertiary.hover.background", HColorUtils.getUpgradedColor("#E2EFFF"));
        defaults.put("Upgraded.tabbedPane.tabArea.tertiary.background", HColorUtils.getUpgradedColor("#EBEEF0"));
        defaults.put("Upgraded.tabbedPane.tab.tertiary.foreground", HColorUtils.getUpgradedColor("#1C1F28"));
        defaults.put("Upgraded.tabbedPane.inactiveTab.tertiary.foreground", HColorUtils.getUpgradedColor("#94979A"));

        /*
         * Side pane line and foreground colors
         */
        defaults.put("SidePane.lineColor", HColorUtils.getUpgradedColor("#CED4D9"));
        // Side pane lines share the common border gray #CED4D9.
        defaults.put("SidePane.foreground", HColorUtils.getUpgradedColor("#1C1F28"));

        /*
         * Button color
         */
        defaults.put("Upgraded.button.color", HColorUtils.getUpgradedColor("#006AEF"));
        // Hover darkens the button blue to #0047A1, the same value as hyperlink rollover, and
        // focus uses a lighter #0088FF.
        defaults.put("Upgraded.button.hover.color", HColorUtils.getUpgradedColor("#0047A1"));
        defaults.put("Upgraded.button.focus.color", HColorUtils.getUpgradedColor("#0088FF"));
        defaults.put("Upgraded.button.disabled.color", HColorUtils.getUpgradedColor("#EBEEF0"));

        /*
         * Secondary Button color
         */
        defaults.put("Upgraded.button.secondary.border.color", HColorUtils.getUpgradedColor("#575D6C"));
        // Secondary buttons are outlined, with a gray border that turns the primary blue on hover
        // and focus.
        defaults.put("Upgraded.button.secondary.border.hover.color", HColorUtils.getUpgradedColor("#006AEF"));
        defaults.put("Upgraded.button.secondary.focus.color", HColorUtils.getUpgradedColor("#006AEF"));
        defaults.put("Upgraded.button.secondary.disabled.color", HColorUtils.getUpgradedColor("#CED4D9"));

        /*
         * Navigation hovered color and close button background color
         */
        defaults.put("Upgraded.JideButton.hover.background", HColorUtils.getUpgradedColor("#DDE1E5"));
        // Navigation hover and close-button hover share one gray.
        defaults.put("Upgraded.JideButton.close.hover.background", HColorUtils.getUpgradedColor("#DDE1E5"));

        /*
         * Help button color
         */
        defaults.put("Upgraded.helpButton.color", HColorUtils.getUpgradedColor("#5B5D62"));

        /*
         * Gadget title background color and border color
         */
        defaults.put("Upgraded.gadget.title.background", HColorUtils.getUpgradedColor("#EBEEF0"));

        // The gadget border uses the common border gray.
        defaults.put("Upgraded.gadget.border.color", HColorUtils.getUpgradedColor("#CED4D9"));


        /*
         * Checkbox background color
         */
        defaults.put("Upgraded.checkbox.background", HColorUtils.getUpgradedColor("#FFFFFF"));
        // The checkbox border turns blue when focused; the checkmark uses the main text color.
        defaults.put("Upgraded.checkbox.border.color", HColorUtils.getUpgradedColor("#A3A5A8"));
        defaults.put("Upgraded.checkbox.border.focus.color", HColorUtils.getUpgradedColor("#006AEF"));
        defaults.put("Upgraded.checkbox.checkmark.color", HColorUtils.getUpgradedColor("#1C1F28"));

        /*
         * Checkbox disabled color
         */
        defaults.put("Upgraded.checkbox.disabled.background", HColorUtils.getUpgradedColor("#FBFBFB"));
        // Disabled checkboxes lighten the background, border and checkmark together.
        defaults.put("Upgraded.checkbox.disabled.border.color", HColorUtils.getUpgradedColor("#DDE1E5"));
        defaults.put("Upgraded.checkbox.disabled.checkmark.color", HColorUtils.getUpgradedColor("#BBC1C6"));

        // formfield background
        defaults.put("Upgraded.formfield.background", Color.WHITE);

        /*
         * TextField background
         */
        defaults.put("TextField.background", HColorUtils.getDefaultPanelBackground());

        // TextField foreground and control text
        defaults.put("TextField.foreground", HColorUtils.getLabelForeground());
        // TextField.foreground and the standard controlText key both come from
        // HColorUtils.getLabelForeground.
        defaults.put("controlText", HColorUtils.getLabelForeground());

        /*
         * Options container background.
         */
        defaults.put("Upgraded.optionsContainer.background", HColorUtils.getUpgradedColor("#F1F5F7"));

        /*
         * Wizard navigation panel: foreground, background, text.foreground, active.foreground, active.background,
         * active.text.foreground
         */
        defaults.put("HWizard.navigation.foreground", new ColorUIResource(Color.decode("#CED4D9")));
        // Inactive wizard steps use gray text and border tones, and the active step uses blue on a
        // pale blue fill.
        defaults.put("HWizard.navigation.background", new ColorUIResource(Color.decode("#FFFFFF")));
        defaults.put("HWizard.navigation.text.foreground", new ColorUIResource(Color.decode("#94979A")));
        defaults.put("HWizard.navigation.active.foreground", new ColorUIResource(Color.decode("#006AEF")));
        defaults.put("HWizard.navigation.active.background", new ColorUIResource(Color.decode("#E2EFFF")));
        defaults.put("HWizard.navigation.active.text.foreground", new ColorUIResource(Color.decode("#006AEF")));


        /*
         * Package bubble colors
         */
        defaults.put("Upgraded.package.bubble.color", new Color(121, 127, 142));
        // Package bubbles show white text on a mid gray.
        defaults.put("Upgraded.package.bubble.foreground", new Color(255, 255, 255));

        /*
         * Waveform name/value title colors
         */
        defaults.put("Upgraded.waveform.name.value.title.background", new Color(250, 250, 250));
        // RGB 28,31,40 equals #1C1F28, the dark text color used throughout this table.
        defaults.put("Upgraded.waveform.name.value.title.foreground", new Color(28, 31, 40));

        /*
         * Hardware state colors
         */
        defaults.put("Upgraded.hardware.state.done.color", HColorUtils.getUpgradedColor("#54BC00"));
        // The done state is green and the default state is a neutral gray.
        defaults.put("Upgraded.hardware.state.default.color", HColorUtils.getUpgradedColor("#BABCBF"));

        // Command bar shadow color
        defaults.put("CommandBar.darkShadow", HColorUtils.getLabelForeground());
    }

    /**
     * ImageIcon inputs are grayed with createDisabledImage. Any other Icon type, and null, is
     * passed to the Synthetica implementation. Each call builds a new ImageIcon and nothing is
     * cached.
     */
    @Override
    public Icon getDisabledIcon(JComponent comp, Icon icon) {
        if (icon != null) {
            if (icon instanceof ImageIcon) {
                Image grayImageIcon = createDisabledImage(((ImageIcon) icon).getImage());
                return new ImageIcon(grayImageIcon);
            }
        }
        // Reached for null icons and for non-image icons that cannot be filtered by pixel.
        return super.getDisabledIcon(comp, icon);
    }


    /**
     * Returns a grayed copy built from the image's producer, so the source image is left
     * unchanged. GrayFilter(true, 70) brightens pixels, and 70 sets the gray level on its 0 to 100
     * scale, where 100 is the darkest gray. A null image throws NullPointerException at getSource.
     */
    public static Image createDisabledImage(Image i) {
        GrayFilter filter = new GrayFilter(true, 70);
        ImageProducer prod = new FilteredImageSource(i.getSource(), filter);
        // Toolkit images from a producer are created lazily; the pixels are filtered when the
        // image is loaded or drawn, for example when an ImageIcon wraps it.
        Image grayImage = Toolkit.getDefaultToolkit().createImage(prod);
        return grayImage;
    }
}
