/*
 * Installs the application's look-and-feel settings into the Swing UIDefaults table on top of the
 * Synthetica look and feel. The install entry point runs three steps in a fixed order: fonts, then
 * fixed keys (UI delegate and painter class names, colors, insets, borders, fonts), then keys that
 * differ between the comfortable and compact density modes. Some steps copy values already in the
 * table, such as the list focus border color, the table grid color and the focus cell border, so
 * their results depend on what is installed before they run. Most sizes pass through
 * SwingUtils.scaleSize before they are stored.
 */
package ui.utils.lnf;

import com.jidesoft.plaf.UIDefaultsLookup;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.basic.BasicToolTipUI;
import javax.swing.plaf.synth.Region;

import ui.utils.HLocaleUtils;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * Holds only static setup methods and one nested lazy font value. It keeps no state of its own:
 * every result is written into the shared UIManager defaults table.
 */
@SuppressWarnings("CastToConcreteClass")
class SyntheticaUpgradedCustomDefaults {

    /**
     * The order matters. Fonts go in first, so the JLabel that installVariableDefaults measures
     * for row heights uses the installed label font. The fixed keys go in before the density keys,
     * so both steps read the same list focus border color.
     */
    static void install() {
        installFonts();
        installCustomDefaults();
        installVariableDefaults();
    }

    /**
     * Chooses the base font through a chain of conditions and records the chosen size under
     * HSynthetica.font.size. The tooltip font is set whatever the outcome.
     */
    private static void installFonts() {
        UIDefaults defaults = UIManager.getDefaults();

        // The registration result is used later only as a fallback test. A failed Open Sans
        // registration routes to Dialog, not Open Sans.
        boolean registerSuccess = HLookAndFeelUtils.registerOpenSansFont();
        // Written before the branches as a default of 12. Only the Open Sans branch overwrites it
        // with 13, so the key always matches the size passed to setFont, or 12 when no font is
        // set.
        defaults.put("HSynthetica.font.size", 12);
        
        // Without OS font scaling options, none of the setFont calls run. Synthetica keeps its own
        // font, and HSynthetica.font.size stays at 12.
        if (HSystem.hasOsFontScalingOptions()) {
            // UIDefaults.getInt returns 0 when the key is missing or not an Integer, and that
            // counts as no scaling. A scale factor of 125 gives true, while exactly 100 gives
            // false.
            boolean isScaling = defaults.getInt("Synthetica.scaleFactor") > 100;
            // Segoe UI is used only when all three checks pass: Windows, scaling above 100, and
            // the locale check returning false. If any one fails, control falls to the
            // registration test.
            if (HSystem.isWindows() && isScaling && ! HLocaleUtils.isNonEnglishSupportedLocale() ) {
                SyntheticaLookAndFeel.setFont("Segoe UI", 12);
            }
            else if (!registerSuccess) {
                SyntheticaLookAndFeel.setFont( "Dialog", 12);
            }
            else {
                // Open Sans is set through SyntheticaCustomLookAndFeel, not SyntheticaLookAndFeel,
                // at size 13 instead of 12. The size key below is updated to match.
                SyntheticaCustomLookAndFeel.setFont("Open Sans", 13);
                defaults.put("HSynthetica.font.size", 13);
            }
        }
        // Set after the branches, so tooltips always use Dialog at 13 whichever base font was
        // chosen.
        defaults.put("ToolTip.font", HLookAndFeelUtils.createFont("Dialog", 13));
    }

    @SuppressWarnings("HardCodedStringLiteral")
    private static void installCustomDefaults() {
        UIDefaults defaults = UIManager.getDefaults();

        // status bar colors
        defaults.put("StatusBar.background", Color.decode("#3A4151"));
        defaults.put("MemoryStatusBarItem.fillColor", Color.decode("#5D5300"));

        // Main menu
        defaults.put("HMainMenu.menuBar.border", SwingUtils.createEmptyBorder(3, 3, 2, 10));

        // tooltips
        UIManager.put("HOverlapToolTipUI", BasicToolTipUI.class.getName());
        // Ordinary tooltips resolve to HSynthToolTipUI. The basic tooltip UI class name stays
        // reachable under the separate HOverlapToolTipUI key.
        UIManager.put("ToolTipUI", HSynthToolTipUI.class.getName());

        // Synthetica Title Pane
        defaults.put("Synthetica.rootPane.titlePane.iconifyButton.insets", new Insets(1, 7, 2, 4));
        defaults.put("Synthetica.rootPane.titlePane.toggleButton.insets", new Insets(1, 4, 2, 0));
        defaults.put("Synthetica.rootPane.titlePane.closeButton.insets", new Insets(1, 4, 2, 4));

        // Hide bottom line between selected top tab and its panel
        defaults.put("Synthetica.tabbedPane.tab.removeDoubleBorder.JYTabbedPane", true);
        
        // Empty borders for the main container and the dockable frames
        Border emptyBorder = SwingUtils.createEmptyBorder();
        // One empty border instance is shared by all four container and dockable frame keys.
        defaults.put("MainContainer.border", emptyBorder);
        defaults.put("DockableFrame.border", emptyBorder);
        defaults.put("DockableFrame.slidingEastBorder", emptyBorder);
        defaults.put("DockableFrame.slidingWestBorder", emptyBorder);
        // Focused dockable frames get this blue border color. Unfocused ones use the light gray
        // below, and the content edge uses a slightly darker gray.
        defaults.put("HDockableFrame.border.focus", Color.decode("#006AEF"));
        defaults.put("HDockableFrame.border", new ColorUIResource(231, 231, 231));
        defaults.put("HDockableFrame.border.content", new ColorUIResource(207, 207, 207));
        defaults.put("DockableFrameTitlePane.showIcon", false);

        defaults.put("Synthetica.menu.hover.animation.delay", -1);
        defaults.put("Synthetica.menuItem.hover.animation.delay", -1);
	    
        defaults.put("StatusBar.childrenOpaque", true);
        defaults.put("StatusBar.border", new BorderUIResource.EmptyBorderUIResource(0, 0, 0, 0));
        defaults.put("StatusBarItem.border", new BorderUIResource.EmptyBorderUIResource(0, 0, 0, 0));
        // A single painter instance is stored, so every JIDE split pane divider that looks up this
        // key shares it.
        defaults.put("JideSplitPaneDivider.gripperPainter", new HSyntheticaSplitPanePainter());
        // Scaled with the same divider size that installVariableDefaults later uses for the split
        // pane divider keys.
        defaults.put("HFlowSplitPane.dividerSize", SwingUtils.scaleSize(HLookAndFeel.getDividerSize()));
        
        // Chart and titled border fonts
        defaults.put("Chart.font", HFontUtils.getBodySmallStrong());
        defaults.put("TitledBorder.font", HFontUtils.getBodySmallStrong());

        // JideTabbedPane

        // update the tabAreaInsets
        defaults.put("HJideTabbedPane.tabAreaInsets.Frame.default", SwingUtils.scaleSize(new Insets(0, 0, 0, 0)));
        defaults.put("HJideTabbedPane.tabAreaInsets.Frame", SwingUtils.scaleSize(new Insets(0, 0, 0, 0)));
        defaults.put("JideTabbedPane.tabAreaInsets", SwingUtils.scaleSize(new Insets(1, 1, 0, 1)));;
        defaults.put("HJideTabbedPane.boxTab.tabAreaInsets", SwingUtils.scaleSize(new Insets(3, 3, 3, 3)));;
        defaults.put("HJideTabbedPane.flatTab.tabAreaInsets", SwingUtils.scaleSize(new Insets(0, 0, 0, 0)));;
        
        // contentBorderInsets
        defaults.put("HJideTabbedPane.contentBorderInsets.Frame.default", SwingUtils.scaleSize(new Insets(0, 0, 0, 0)));;
        defaults.put("HJideTabbedPane.contentBorderInsets.Frame", SwingUtils.scaleSize(new Insets(0, 0, 0, 0)));;
        // The default JideTabbedPane content border has no top inset and 1 on the other three
        // sides, so the content meets the tab row directly.
        defaults.put("JideTabbedPane.contentBorderInsets", SwingUtils.scaleSize(new Insets(0, 1, 1, 1)));;
        defaults.put("HJideTabbedPane.boxTab.contentBorderInsets", SwingUtils.scaleSize(new Insets(1, 0, 1, 0)));;
        defaults.put("HJideTabbedPane.flatTab.contentBorderInsets", SwingUtils.scaleSize(new Insets(0, 0, 0, 0)));;

        // tab insets
        defaults.put("JideTabbedPane.tabInsets", SwingUtils.scaleSize(new Insets(10, 13, 5, 5)));
        defaults.put("HJideTabbedPane.boxTab.tabInsets", SwingUtils.scaleSize(new Insets(6, 14, 6, 14)));
        defaults.put("HJideTabbedPane.flatTab.tabInsets", SwingUtils.scaleSize(new Insets(6, 12, 6, 12)));

        // work space docking pane
        defaults.put("HWorkspaceDockingTabbedPane.boxTab.contentBorderInsets", SwingUtils.scaleSize(new Insets(1, 2, 2, 2)));
        defaults.put("HWorkspaceDockingTabbedPane.boxTab.tabAreaInsets.focus", SwingUtils.scaleSize(new Insets(2, 2, 0, 2)));

        defaults.put("JideTabbedPane.fitStyleFirstTabMargin", 0);
        defaults.put("JideTabbedPane.tabRunOverlay", 0);

        defaults.put("JideTabbedPane.font", HFontUtils.getBodySmallStrong());
        defaults.put("JideTabbedPane.selectedTabFont", HFontUtils.getBodySmallStrong());
        defaults.put("JideTabbedPane.flatTab.font", HFontUtils.getBodySmall());
 
        defaults.put("HJideTabbedPanel.isBoldActiveTab", false);

        // From here on, UI keys map to delegate class names as strings. Swing's UIManager.getUI
        // resolves a component's delegate from the class name stored under its UI class ID, so
        // these names must stay loadable.
        final String jideTabbedPaneUI = HSyntheticaUpgradedTabbedPaneUI.class.getName();
        defaults.put("JideTabbedPaneUI", jideTabbedPaneUI);
        defaults.put("JideTabbedPane.ignoreContentBorderInsetsIfNoTabs", true);

        final Color componentBackground = HColorUtils.getDefaultPanelBackground();
        // Selected tabs are painted with the default panel background, so a selected tab blends
        // into the panel beneath it.
        defaults.put("JideTabbedPane.selectedTabBackground", componentBackground);

        defaults.put("JideTabbedPane.buttonSize", SwingUtils.scaleSize(16.0F));
        final String hToolBarTabbedPaneUI = HToolBarTabbedPaneUI.class.getName();
        defaults.put("HToolBarTabbedPaneUI", hToolBarTabbedPaneUI);

        final String hSidePaneUI = HSidePaneUI.class.getName();
        defaults.put("SidePaneUI", hSidePaneUI);
        defaults.put("SidePane.margin", SwingUtils.scaleSize(new Insets(
                SwingUtils.scaleSize(7.0f), 0, 0, SwingUtils.scaleSize(11.0f)
        )));
        // Gaps for the side pane are scaled from 10, 13 and 10 before they are stored.
        defaults.put("SidePane.textBorderGap", SwingUtils.scaleSize(10.0f));
        defaults.put("SidePane.itemGap", SwingUtils.scaleSize(13.0f));
        defaults.put("SidePane.groupGap", SwingUtils.scaleSize(10.0f));
        defaults.put("SidePane.alwaysShowTabText", true);
        defaults.put("SidePane.font", HFontUtils.getBodySmallStrong());

        defaults.put("PopupMenuUI", HSyntheticaPopupMenuUI.class.getName());
        final Color popupBorder = HColorUtils.DEFAULT_BORDER_COLOR_PROVIDER.getColor();
        // controlShadow is a shared Swing key, so it is overwritten here with the default border
        // color provider's color. Anything else that reads controlShadow gets the same color.
        defaults.put("controlShadow", popupBorder);

        // Remove the top and bottom marker images of the top level popup menu
        defaults.remove("Synthetica.popupMenu.toplevel.topMarker.image");
        // The plain and @2x variants are removed together. Removing a key that is absent does
        // nothing, so this holds whichever images the theme defined.
        defaults.remove("Synthetica.popupMenu.toplevel.topMarker.image.@2x");
        defaults.remove("Synthetica.popupMenu.toplevel.bottomMarker.image");
        defaults.remove("Synthetica.popupMenu.toplevel.bottomMarker.image.@2x");
        
        // separator color
        final Color darkSeparatorColor = new Color(220, 220, 220);
        // Command bar separators use a fixed light gray, not a theme lookup.
        defaults.put("CommandBarSeparator.foreground", darkSeparatorColor);
        final String cbsUI = HSyntheticaCommandBarSeparatorUI.class.getName();
        defaults.put("CommandBarSeparatorUI", cbsUI);

        final String jideButtonUI = HSyntheticaUpgradedJideButtonUI.class.getName();
        defaults.put("JideButtonUI", jideButtonUI);
        HSyntheticaPainter.class.getName();
        final String buttonPainter = HSyntheticaButtonPainter.class.getName();
        defaults.put("Synthetica.ButtonPainter", buttonPainter);
        final String buttonUI = HSyntheticaUpgradedButtonUI.class.getName();
        defaults.put("ButtonUI", buttonUI);
        // Stored as a lazy value, so the button font is computed on the first lookup of
        // Button.font, not while this method runs.
        defaults.put("Button.font", new FontLazyValue(Region.BUTTON));
        // JIDE buttons and split buttons get the small body font wrapped as a FontUIResource.
        defaults.put("JideButton.font", new FontUIResource(HFontUtils.getBodySmall()));
        defaults.put("JideSplitButton.font", new FontUIResource(HFontUtils.getBodySmall()));

        final String textFieldPainter = HTextFieldPainter.class.getName();
        defaults.put("Synthetica.TextFieldPainter", textFieldPainter);

        // force button order to be OA but oppositeOrder to be CH
        defaults.put("ButtonPanel.order", "OA");
        defaults.put("ButtonPanel.oppositeOrder", "CH");

        // custom checkbox painter
        final String checkBoxpainter = HSyntheticaCheckBoxPainter.class.getName();
        defaults.put("Synthetica.CheckBoxPainter", checkBoxpainter);
        
        // custom radiobutton painter
        final String radioButtonPainter = HSyntheticaRadioButtonPainter.class.getName();
        defaults.put("Synthetica.RadioButtonPainter", radioButtonPainter);

        // custom scrollbar painter
        defaults.put("Synthetica.ScrollBarPainter", HSyntheticaScrollBarPainter.class.getName());

        UIDefaultsLookup.put(defaults, "Theme.painter", HSyntheticaTableHeaderPainter.getInstance());
        defaults.put("TableHeader.cellBorder", new HSyntheticaUpgradedTableHeaderCellBorder());

        // tree selection border uses the list focus border color
        final Color treeBorderColor = defaults.getColor("Synthetica.list.focusCellHighlightBorder.color");
        defaults.put("Tree.selectionBorderColor", treeBorderColor);

        // Modify table gridline colors
        final Color tableGridColor = defaults.getColor("Table.gridColor");
        defaults.put("CategorizedTable.gridLine", tableGridColor);
        defaults.put("Table.gridLine", tableGridColor);

        // focus highlight cell borders
        Border focusedCellHighliteBorder = defaults.getBorder("Table.focusCellHighlightBorder");
        defaults.put("Table.focusSelectedCellHighlightBorder", focusedCellHighliteBorder);

        // enable custom text field focus
        defaults.put("Synthetica.focus.textComponents.enabled", true);
        defaults.put("HDashedLineColor", new Color(147, 147, 147));
        
        final String taUI = HSyntheticaTextAreaUI.class.getName();
        defaults.put("TextAreaUI", taUI);

        final String hJideLabelUI = HSyntheticaJideLabelUI.class.getName();
        defaults.put("JideLabelUI", hJideLabelUI);
        final String hStyledLabelUI = HSyntheticaStyledLabelUI.class.getName();
        defaults.put("StyledLabelUI", hStyledLabelUI);

        final String hHtmEditorPaneUI = HSyntheticaUpgradedEditorPaneUI.class.getName();
        defaults.put("EditorPaneUI",hHtmEditorPaneUI);
    
        // use our own combo box ui
        final String comboBoxUI = HSyntheticaComboBoxUI.class.getName();
        defaults.put("ComboBoxUI", comboBoxUI);

        // use our own tree table ui
        final String treeTableUI = HSyntheticaTreeTableUI.class.getName();
        defaults.put("TreeTableUI", treeTableUI);

        // use our own splitpane ui
        final String splitPaneUI = HSplitPaneUI.class.getName();
        defaults.put("HSplitPaneUI", splitPaneUI);

        // custom range slider ui
        final String sliderUI = HSyntheticaRangeSliderUI.class.getName();
        defaults.put("RangeSliderUI", sliderUI);
        defaults.put("Synthetica.ArrowButtonPainter", HSyntheticaArrowButtonPainter.class.getName());
        defaults.put("Synthetica.ProgressBarPainter", HSyntheticaProgressBarPainter.class.getName());
        
        // task title height
        defaults.put("HTaskTitle.height", SwingUtils.scaleSize(40.0f));
        
        // Set container gap
        defaults.put("ContentContainer.hgap",SwingUtils.scaleSize(0.0f));
        defaults.put("ContentContainer.vgap",SwingUtils.scaleSize(0.0f));

        // label
        defaults.put("HLabel.iconTextGap", SwingUtils.scaleSize(6.0f));
        defaults.put("JideButton.textIconGap", SwingUtils.scaleSize(6.0f));

        // Set text field border to 2 pixels size
        defaults.put("Synthetica.textField.border.insets", SwingUtils.scaleSize(new Insets(2, 2, 2, 2)));
        defaults.put("Synthetica.comboBox.border.insets", SwingUtils.scaleSize(new Insets(2, 2, 2, 2)));
        defaults.put("Synthetica.spinner.border.insets", SwingUtils.scaleSize(new Insets(2, 2, 2, 2)));

        // Stored as plain integers, not scaled, for other code to choose a border thickness by
        // name.
        defaults.put("HSynthetica.borderThickness.thin", 1);
        defaults.put("HSynthetica.borderThickness.thick", 2);
        
        // A fixed darker gray for borders, stored under its own key so it does not replace any
        // theme border color.
        final Color darkBorderColor = new Color(153, 153, 153);
        defaults.put("HSynthetica.darkBorderColor", darkBorderColor);

        final String hOptionPaneUI = HSyntheticaUpgradedOptionPaneUI.class.getName();
        defaults.put("OptionPaneUI", hOptionPaneUI);

        final String hFolderChooserUI = HSyntheticaUpgradedFolderChooserUI.class.getName();
        defaults.put("FolderChooserUI", hFolderChooserUI);

        final String hFileChooserUI = HSyntheticaUpgradedFileChooserUI.class.getName();
        defaults.put("FileChooserUI", hFileChooserUI);

        final String hTitledPanelUI = HSyntheticaUpgradedTitledPanelUI.class.getName();
        defaults.put("HUpgradedTitledPanelUI", hTitledPanelUI);

        final String workspaceTappedPaneUI = HWorkspaceDockingTabbedPaneUI.class.getName();
        defaults.put("HWorkspaceDockingTabbedPaneUI", workspaceTappedPaneUI);
    }

    /**
     * Writes the keys that depend on density mode. Comfortable mode gives larger insets, wider
     * workspace docking gaps and extra row padding, while compact mode tightens them. It then
     * derives tree and table row heights from a measured label plus the mode's row inset, and
     * stores that inset for later readers.
     */
    private static void installVariableDefaults() {
        // Adjust the divider size
        final int dividerSize = SwingUtils.scaleSize(HLookAndFeel.getDividerSize());

        UIDefaults defaults = UIManager.getDefaults();

        // Reads the same key that installCustomDefaults copied into Tree.selectionBorderColor. It
        // is used as the line color of the list focus border in both modes.
        final Color treeBorderColor = defaults.getColor("Synthetica.list.focusCellHighlightBorder.color");

        // Starts as the comfortable inset, scaled from 7. The compact branch resets it to 0, so
        // compact row heights are the bare label height.
        int rowHeightInset = SwingUtils.scaleSize(7.0f);

        // Both branches write the same set of keys except one: only compact mode sets the table
        // header cell border insets. Comfortable mode keeps whatever value the table already holds
        // there.
        if (HLookAndFeel.isComfortable()) {
            // nav bar
            defaults.put("HFlowNavigator.topNode.inset", SwingUtils.scaleSize(16.0f));
            defaults.put("HFlowNavigator.node.inset", 0);
            defaults.put("HFlowNavigator.node.top.margin", SwingUtils.scaleSize(17.0f));
            defaults.put("HFlowNavigator.node.border", HLookAndFeelUtils.createScaledEmptyBorderUIResource(4, 5, 9, 3));
            defaults.put("HFlowNavigator.node.top.border", HLookAndFeelUtils.createScaledEmptyBorderUIResource(8, 5, 6, 3));

            // title pane
            defaults.put("Synthetica.titledPanel.title.insets", new Insets(6, 14, 6, 10));
            defaults.put("Upgraded.titledPanel.title.insets", new Insets(12, 12, 12, 10));

            // dividers
            defaults.put("JideSplitPane.dividerSize", dividerSize);
            defaults.put("JideSplitPane.dividerSize.WorkspaceDocking", SwingUtils.scaleSize(15.0f));
            // In comfortable mode, the plain Swing split pane divider is a fixed scaled 10, not
            // the shared divider size. Compact mode uses the shared size for it.
            defaults.put("SplitPane.dividerSize", SwingUtils.scaleSize(10.0f));
            defaults.put("HSplitPane.dividerSize", dividerSize);
            defaults.put("HSplitPane.dividerSize.thick", SwingUtils.scaleSize(5.0f));

            // docking container border
            defaults.put("HDockingContainer.border", HLookAndFeelUtils.createScaledEmptyBorderUIResource(0, 0, 0, 0));

            // workspace docking holder border
            defaults.put("HWorkspaceDockingHolder.border", HLookAndFeelUtils.createScaledEmptyBorderUIResource(15, 15, 15, 15));

            defaults.put("HMainMenu.insets", SwingUtils.scaleSize(new Insets(3, 6, 2, 0)));
            defaults.put("HToolBar.insets", SwingUtils.scaleSize(new Insets(3, 4, 3, 4)));

            // Table
            defaults.put("Table.cellNoFocusBorder", HLookAndFeelUtils.createScaledEmptyBorderUIResource(3, 7, 3, 7));

            // List
            BorderUIResource.CompoundBorderUIResource listBorder = new BorderUIResource.CompoundBorderUIResource(
                    HLookAndFeelUtils.createScaledLineBorderUIResource(treeBorderColor),
                    HLookAndFeelUtils.createScaledEmptyBorderUIResource(2, 2, 2, 2));
            defaults.put("List.focusCellHighlightBorder", listBorder);
            defaults.put("List.focusSelectedCellHighlightBorder", listBorder);
            defaults.put("List.cellNoFocusBorder", HLookAndFeelUtils.createScaledEmptyBorderUIResource(3, 3, 3, 3));
        } else {
            // nav bar
            defaults.put("HFlowNavigator.topNode.inset", SwingUtils.scaleSize(11.0f));
            defaults.put("HFlowNavigator.node.inset", 0);
            defaults.put("HFlowNavigator.node.top.margin", SwingUtils.scaleSize(12.0f));
            defaults.put("HFlowNavigator.node.border", HLookAndFeelUtils.createScaledEmptyBorderUIResource(4, 5, 8, 3));
            defaults.put("HFlowNavigator.node.top.border", HLookAndFeelUtils.createScaledEmptyBorderUIResource(7, 5, 6, 3));

            // title pane
            defaults.put("Synthetica.titledPanel.title.insets", new Insets(6, 14, 6, 10));
            defaults.put("Upgraded.titledPanel.title.insets", new Insets(10, 12, 10, 10));

            // dividers
            defaults.put("JideSplitPane.dividerSize", dividerSize);
            defaults.put("JideSplitPane.dividerSize.WorkspaceDocking", SwingUtils.scaleSize(7.0f));
            defaults.put("SplitPane.dividerSize", dividerSize);
            defaults.put("HSplitPane.dividerSize", dividerSize);
            defaults.put("HSplitPane.dividerSize.thick", SwingUtils.scaleSize(5.0f));

            // docking container border
            defaults.put("HDockingContainer.border", HLookAndFeelUtils.createScaledEmptyBorderUIResource(0, 0, 0, 0));

            // workspace docking holder border
            defaults.put("HWorkspaceDockingHolder.border", HLookAndFeelUtils.createScaledEmptyBorderUIResource(7, 7, 7, 7));

            defaults.put("HMainMenu.insets", SwingUtils.scaleSize(new Insets(2, 6, 1, 0)));
            defaults.put("HToolBar.insets", SwingUtils.scaleSize(new Insets(2, 4, 2, 4)));

            // The compact reset that keeps extra padding out of the row heights computed below.
            rowHeightInset = 0;

            // Table
            defaults.put("Table.cellNoFocusBorder", HLookAndFeelUtils.createScaledEmptyBorderUIResource(0, 7, 0, 7));

            // List
            BorderUIResource.CompoundBorderUIResource listBorder = new BorderUIResource.CompoundBorderUIResource(
                    HLookAndFeelUtils.createScaledLineBorderUIResource(treeBorderColor),
                    HLookAndFeelUtils.createScaledEmptyBorderUIResource(0, 2, 0, 2));
            defaults.put("List.focusCellHighlightBorder", listBorder);
            defaults.put("List.focusSelectedCellHighlightBorder", listBorder);
            defaults.put("List.cellNoFocusBorder", HLookAndFeelUtils.createScaledEmptyBorderUIResource(1, 3, 1, 3));

            // table header cell border insets
            defaults.put("Synthetica.tableHeader.cellBorder.insets", SwingUtils.scaleSize(new Insets(3, 7, 3, 7)));
        }

        // row heights derived from the preferred height of a label
        JLabel label = new JLabel("Gg");
        // The label is built after installFonts, so its preferred height follows the installed
        // label font. The sample text has both a tall capital and a descender. For example, a
        // label height of 16 with a comfortable inset of 7 gives tree rows of 23. Compact mode
        // gives 16.
        defaults.put("Tree.rowHeight", label.getPreferredSize().height + rowHeightInset);
        defaults.put("JXTree.rowHeight", label.getPreferredSize().height + rowHeightInset);
        // Table rows get one more pixel than tree rows, so the example above gives table rows of
        // 24 in comfortable mode and 17 in compact mode.
        defaults.put("JXTable.rowHeight", label.getPreferredSize().height + rowHeightInset + 1);
        defaults.put("Table.rowHeight", label.getPreferredSize().height + rowHeightInset + 1);

        // Store the rowHeightInset value
        defaults.put("HSynthetica.rowHeightInset", rowHeightInset);
    }

    /**
     * A UIDefaults lazy value. UIDefaults calls createValue on the first lookup of the key and
     * then keeps the returned font in place of this object.
     */
    static class FontLazyValue implements UIDefaults.LazyValue {
        /**
         * Set once in the constructor. It decides which font createValue returns.
         */
        private Region region;

        FontLazyValue(Region region) {
            this.region = region;
        }

        @Override
        public Object createValue(UIDefaults table) {
            // Only Region.BUTTON yields the large strong body font. Every other region gets the
            // small body font.
            return region.equals(Region.BUTTON) ? HFontUtils.getBodyLargeStrong() : HFontUtils.getBodySmall();
        }
    }
}
