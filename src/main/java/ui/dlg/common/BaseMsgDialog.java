package ui.dlg.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.jide.HSplitPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HMultilinePanel;
import ui.utils.swing.panel.HPanel;

/**
 * Lays out the content pane with the info panel at the top, the body in the center and the reply
 * panel at the bottom. The body holds the navigation and action views, with an optional sticky
 * panel below them. Subclasses fill these areas through the create...Content hooks.
 */
public abstract class BaseMsgDialog extends BaseDialog {
    /**
     * This is set by whichever info panel variant runs. It stays null until createPanels runs, and
     * also when an overriding createInfoPanel does not assign it.
     */
    private Component m_infoContent;
    
    /**
     * Constructor to create dialog.
     * 
     * @param parentWindow
     *            : Parent window to be set.
     * @param dialogTitle
     *            : The title of the dialog needs to set from outside.
     */
    public BaseMsgDialog(Component parentWindow, String dialogTitle) {
	super(parentWindow, dialogTitle);
    }

    /**
     * Constructor to create dialog.
     * 
     * @param parentWindow
     *            : Parent window to be set.
     * @param dialogTitle
     *            : The title of the dialog needs to set from outside.
     * @param isModal
     *            : flag to indicate, whether dialog is modal or not.
     */
    public BaseMsgDialog(Component parentWindow, String dialogTitle, boolean isModal) {
	super(parentWindow, dialogTitle, isModal);
    }

    /**
     * Constructor to create dialog.
     * 
     * @param parentWindow
     *            : Parent window to be set.
     * @param dialogTitle
     *            : The title of the dialog needs to set from outside.
     * @param optionType
     *            : Decides how many buttons shown at the bottom.
     */
    public BaseMsgDialog(Component parentWindow, String dialogTitle, OptionType optionType) {
        super(parentWindow, dialogTitle, optionType);
    }
    
    /**
     * Constructor to create dialog.
     * 
     * @param parentWindow
     *            : Parent window to be set.
     * @param dialogTitle
     *            : The title of the dialog needs to set from outside.
     * @param isModal
     *            : flag to indicate, whether dialog is modal or not.
     * @param optionType
     *            : Decides how many buttons shown at the bottom.
     */
    public BaseMsgDialog(Component parentWindow, String dialogTitle, boolean isModal, OptionType optionType) {
        super(parentWindow, dialogTitle, isModal, optionType);
    }

    /**
     * This only builds the panels, so an override must call super.init() or the content pane stays
     * unset.
     */
    protected void init() {    	
    	createPanels();
    }
    
    /**
     * Create and place panels.
     */
    protected void createPanels() {
        JPanel content = new JPanel(new BorderLayout());
        
        JPanel infoPanel = createInfoPanel();
        if (infoPanel != null)
            content.add(infoPanel, BorderLayout.NORTH);
        
        JPanel bodyPanel = new JPanel(new BorderLayout());
        JPanel navigationView = createNavigationView();
        JPanel actionPanel = createActionPanel();
        // createActionPanel returns an empty panel instead of null, so this navigation-only branch
        // is reached only when an override returns null.
        if(actionPanel == null && navigationView != null)
            bodyPanel.add(navigationView, BorderLayout.CENTER);
        else if(actionPanel != null && navigationView != null){
            // With both views present, the navigation view goes first and the action panel second
            // in a split pane.
            HSplitPane splitPane = new HSplitPane(1);
            splitPane.setShowGripper(true);
            splitPane.setProportionalLayout(true);
            splitPane.add(navigationView);
            splitPane.add(actionPanel);
            // The navigation view gets a quarter of the split space, and the proportional layout
            // keeps that share when the dialog is resized.
            splitPane.setProportions(new double[] {0.25});
            bodyPanel.add(splitPane, BorderLayout.CENTER);
        }else
            bodyPanel.add(actionPanel, BorderLayout.CENTER);
        JPanel stickyPanel = createStickyPanel();
        if (stickyPanel != null)
        	bodyPanel.add(stickyPanel, BorderLayout.SOUTH);
        
        content.add(bodyPanel, BorderLayout.CENTER);
        
        JPanel replyPanel = createReplyPanel();
        content.add(replyPanel, BorderLayout.SOUTH);
        setContentPane(content);
       
        // make the info panels opaque unless on Windows 10 or with the upgraded look and feel
        if(!HSystem.isWindows10() && !HSystem.upgradeLookAndFeel())
            SwingUtils.setOpaquePanels(infoPanel, true);
    }
    
    /**
     * Get the info panel.
     * 
     * @return The info panel
     */
    protected JPanel createInfoPanel() {
        // The upgraded look and feel uses its own layout, which has no logo icon.
        if (HSystem.upgradeLookAndFeel())
            return createUpgradedInfoPanel();

        JPanel panel = new JPanel(new BorderLayout());
        
        // On Windows 10 an empty 3 px bottom border takes the place of the matte separator, so
        // spacing matches: 3 + 12 gives 15 px below the content either way.
        Border border = HSystem.isWindows10() ? SwingUtils.createEmptyBorder(0, 0, 3, 0) : SwingUtils.createMatteBorder(0, 0, 3, 0, HColorUtils.getSyntheticaThickBorderColor());
        panel.setBorder(BorderFactory.createCompoundBorder(border, SwingUtils.createEmptyBorder(12, 15, 12, 15)));
        Color bg = HSystem.isWindows10() ? HColorUtils.getDialogPanelBackground() : Color.WHITE;
        panel.setBackground(bg);
        
        JPanel iconPanel = new JPanel(new BorderLayout());
        iconPanel.setOpaque(false);
        iconPanel.add(new HLabel(HIcon.LOGO_FLAT.get32Icon()), BorderLayout.CENTER);
        iconPanel.setBorder(SwingUtils.createEmptyBorder(0, 7, 0, 0));
        panel.add(iconPanel, BorderLayout.EAST);
        
        // The info content is made transparent so that the white or dialog background of the
        // enclosing panel shows through.
        JPanel infoPanel = new JPanel(new BorderLayout());
        infoPanel.setOpaque(false);
        m_infoContent = createInfoContent();
        SwingUtils.setOpaque(m_infoContent, false);
        infoPanel.add(m_infoContent);
        
        panel.add(infoPanel, BorderLayout.CENTER);
        
        JPanel main = new JPanel(new BorderLayout());
        main.add(panel, BorderLayout.CENTER);
        
        return main;
    }
    
    
    private JPanel createUpgradedInfoPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        Border lineBorder = HBorderUtils.createLineBorder();
        // When showInfoSeparator() is true, a line border is drawn with 20 px of space above it.
        // Otherwise no separator or extra space is added.
        Border bottomBorder = showInfoSeparator() ? BorderFactory.createCompoundBorder(lineBorder, SwingUtils.createEmptyBorder(0, 0, 20, 0)) : SwingUtils.createEmptyBorder();
        // Padding is 25 px at the top and sides and none at the bottom, so the separator touches
        // the body area.
        panel.setBorder(BorderFactory.createCompoundBorder(SwingUtils.createEmptyBorder(25, 25, 0, 25), bottomBorder));
        panel.setBackground(HColorUtils.getDialogPanelBackground());

        JPanel infoPanel = new JPanel(new BorderLayout());
        infoPanel.setOpaque(false);
        m_infoContent = createInfoContent();
        SwingUtils.setOpaque(m_infoContent, false);
        infoPanel.add(m_infoContent);
        panel.add(infoPanel, BorderLayout.CENTER);
        JPanel main = new JPanel(new BorderLayout());
        main.add(panel, BorderLayout.CENTER);
        return main;
    }

    /**
     * A null return tells createPanels to leave out the navigation view and the split pane.
     */
    protected JPanel createNavigationView() {
        JPanel panel = new JPanel(new BorderLayout());
        Component content = createNavigationContent();
        if(content == null)
            return null;
        panel.add(content, BorderLayout.CENTER);
        return panel;
    }

    /**
     * This never returns null; the empty panel is still placed in the body. The padding border is
     * only applied when there is action content.
     */
    protected JPanel createActionPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        Component content = createActionContent();
        if(content == null)
            return panel;
        panel.add(content, BorderLayout.CENTER);
        
        Border border = HSystem.upgradeLookAndFeel() ? SwingUtils.createEmptyBorder(25, 25, 25, 25) : SwingUtils.createEmptyBorder(12, 20, 0, 20);
        panel.setBorder(border);
        return panel;
    }

    /**
     * This is final, so subclasses supply the content through createStickyContent(). A null result
     * means createPanels adds no sticky panel.
     */
    protected final JPanel createStickyPanel() {
        Component content = createStickyContent();
        if(content != null) {
            JPanel panel = new JPanel(new BorderLayout());
            panel.add(content, BorderLayout.CENTER);

            Border border = BorderFactory.createCompoundBorder(HBorderUtils.createLineBorder(true), SwingUtils.createEmptyBorder(15, 25, 15, 25));
            panel.setBorder(border);
            return panel;
        }
        
        return null;
    }
    
    /**
     * Get a JPanel with a default layout.
     * 
     * @return a JPanel.
     */
    protected JPanel getJPanel() {
        // The gaps are half of the standard layout spacing.
        return new JPanel(new BorderLayout(SwingUtils.LAYOUT_VERTICAL_SPACING / 2, SwingUtils.LAYOUT_HORIZONTAL_SPACING / 2));
    }

    /**
     * Get a GridPanel instance.
     * 
     * @return the panel.
     * 
     */
    protected GridPanel getGridPanel() {
        return new GridPanel(false);
    }

    /**
     * Get a ScrollableGridPanel instance.
     * 
     * @return the panel.
     * 
     */
    protected ScrollableGridPanel getScrollableGridPanel() {
        return new ScrollableGridPanel();
    }

    /**
     * Get an HPanel with a titled border.
     * 
     * @return an HPanel with a title.
     */
    protected HPanel getBorderedHPanel(String title) {
        HPanel hp = new HPanel(new BorderLayout(3, 3));
        hp.setBorder(SwingUtils.createTitledBorder(title));
        return hp;
    }

    /**
     * Get an HPanel with a titled border, optionally indented.
     * 
     * @return an HPanel with a title.
     */
    protected HPanel getBorderedHPanel(String title, boolean indent) {
        HPanel hp = new HPanel(new BorderLayout(3, 3));
        hp.setBorder(SwingUtils.createTitledBorder(title, indent));
        return hp;
    }
    
    /**
     * Get a GridPanel with a title.
     * 
     * @param title
     *            : The title of the panel.
     * @return the panel.
     */
    protected GridPanel getBorderedPanel(String title) {
        return new GridPanel(SwingUtils.createTitledBorder(title), new Insets(3, 3, 3, 3));
    }
    
    protected abstract String getInfoText();

    /**
     * By default the info content is a multiline panel showing getInfoText(). Override this to
     * show some other component.
     */
    protected Component createInfoContent() {
        return getInfoComponent();
    }

    /**
     * This returns null until the info panel has been created.
     */
    protected Component getInfoContent() {
        return m_infoContent;
    }

    /**
     * Create component to display informational text in dialog.
     * 
     * @return The HML panel
     */
    protected HMultilinePanel getInfoComponent() {
        return getInfoComponent(getInfoText());
    }

    /**
     * Create component to display informational text in dialog.
     * @param infoText 
     *            : Info text to be displayed.
     * @return The HML panel
     */
    protected HMultilinePanel getInfoComponent(String infoText) {
        return new HMultilinePanel(infoText);
    }
    
    /**
     * Only the upgraded info panel reads this; returning false drops both the line and the 20 px
     * spacing.
     */
    protected boolean showInfoSeparator() {
        return true;
    }
    
    /**
     * The navigation content placed to the left of the action content.
     * @return The navigation tree
     */
    protected abstract Component createNavigationContent();
    
    /**
     * The action content
     * @return The action component
     */
    protected abstract Component createActionContent();

    /**
     * The sticky content, placed below action content, above reply buttons standalone without scroll pane attached to it.
     * @return The sticky component
     */
    protected Component createStickyContent() {
        // A null return means no sticky panel is shown.
        return null;
    }

}
