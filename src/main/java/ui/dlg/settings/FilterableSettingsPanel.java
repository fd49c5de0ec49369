package ui.dlg.settings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.border.CompoundBorder;
import javax.swing.tree.DefaultMutableTreeNode;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.lnf.HFontUtils;
import ui.utils.swing.ComponentFinder;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.border.HDashedBorder;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HMultilinePanel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tree.HXTree;
import ui.utils.toc.HFilteringTOC;

/**
 * The base class for the settings panels.
 */
public abstract class FilterableSettingsPanel extends HPanel {
  /** The FilterablePage associated with this panel. */
  private HFilteringTOC.FilterablePage m_filterablePage;

  /** The actual settings panel. */
  protected JPanel m_settingsPanel;

  protected SettingsDialog m_parent;
  private String m_pageName;

  private String m_parentPage;

  /**
   * Constructor for subpages of the settings dialog windows
   */
  public FilterableSettingsPanel(SettingsDialog parent, String pageName,
      String parentPage) {
    this(parent, pageName);

    // First-level pages leave this null, and getPageTitle() relies on that to omit the "Parent > "
    // prefix.
    m_parentPage = parentPage;
  }

  /**
   * Constructor for pages on the first level of the settings dialog
   */
  public FilterableSettingsPanel(SettingsDialog parent, String pageName) {
    m_parent = parent;
    m_pageName = pageName;
  }

  /**
   * The method that will build the settings panel for each settings page type
   */
  protected abstract void buildSettingsPanel();

  /**
   * The method that will retrieve the page description for each settings page
   * type
   */
  protected abstract String getPageInfoText();

  /**
   * Adds a hyperlink button for each sub page of the given parent page.
   *
   * @param gp
   *          The panel to add the buttons to
   * @param gridy
   *          The row on which to start adding the components
   * @param title
   *          The parent page
   */
  protected void addSubSections(GridPanel gp, int gridy, String title) {
    // Add the buttons
    HXTree tree = m_parent.getSettingsTree();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
    DefaultMutableTreeNode node = null;

    // Find the node of the parent page
    for (int ii = 0; ii < root.getChildCount(); ii++) {
      DefaultMutableTreeNode candidate = (DefaultMutableTreeNode)root.getChildAt(ii);
      // Only direct children of the tree root are searched, matched by the text of their user
      // object. The first match wins. If nothing matches, no buttons are added.
      if (candidate.getUserObject().toString().equals(title)) {
        node = candidate;
        break;
      }
    }

    if (node != null) {
      for (int ii = 0; ii < node.getChildCount(); ii++) {
        DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)node.getChildAt(ii);
        final String nodeDesc = childNode.getUserObject().toString();

        HHyperLinkButton button = new HHyperLinkButton(nodeDesc,
            new AbstractAction() {
              @Override
              public void actionPerformed(ActionEvent e) {
                // This string must match getPageTitle() of the sub page, "Parent > Name" (for
                // example "General > Fonts"), or the dialog will not find the page.
                m_parent.setActivePage(title + " > " + nodeDesc, false);
              }
            }, (HResource)null);

        button.setMnemonic(-1);
        // Each button goes in column 0 on its own row, starting at gridy. The increment changes
        // only the local copy, so the caller's next free row is not updated.
        gp.addComponent(0, gridy++, button, false);
      }
    }
  }

  /**
   * Builds the settings panel and adds the components of this page.
   */
  public void createActionContent() {
    // Must run before addComponents(), which places m_settingsPanel in the page.
    buildSettingsPanel();
    addComponents();
  }

  /**
   * Brings the page up to date with the settings before it shows; nothing by default.
   */
  public void refreshSettingsPanel() {
  }

  protected HPanel createJPanel() {
    return createJPanel(false);
  }

  protected HPanel createJPanel(boolean setBorder) {
    // Rows are spaced by a scaled 20px gap only in the upgraded look, and by none otherwise.
    int vgap = HSystem.upgradeLookAndFeel() ? SwingUtils.scaleSize(20.0F) : 0;
    HPanel panel = new HPanel(new BorderLayout(0, vgap));

    // In the upgraded look the border comes from the content wrapper in addComponents(), so it is
    // not applied here.
    if (setBorder && !HSystem.upgradeLookAndFeel()) {
      panel.setBorder(GridPanel.getDefaultBorder());
    }

    return panel;
  }

  protected ScrollableGridPanel createScrollableGridPanel() {
    ScrollableGridPanel sgp = new ScrollableGridPanel(false, !HSystem.upgradeLookAndFeel());
    sgp.getScrollPane().setBorder(SwingUtils.createEmptyBorder());

    return sgp;
  }

  protected void addComponents() {
    // A new page is created on every call, so calling this twice adds a second page to this panel.
    m_filterablePage = new HFilteringTOC.FilterablePage();
    m_filterablePage.setName(m_pageName);
    m_filterablePage.setLayout(new BorderLayout());

    // Create the info panel first
    JPanel panel = createInfoPanel();

    JPanel mainPanel = new JPanel(new BorderLayout());

    if (!HSystem.upgradeLookAndFeel()) {
      mainPanel.setBorder(HBorderUtils.createScrollPaneBorder());
    }

    mainPanel.add(panel, BorderLayout.NORTH);

    if (HSystem.upgradeLookAndFeel()) {
      JPanel contPanel = new JPanel(new BorderLayout());
      contPanel.setOpaque(false);
      contPanel.setBorder(GridPanel.getDefaultBorder());
      contPanel.add(m_settingsPanel);

      mainPanel.add(contPanel);
    } else {
      mainPanel.add(m_settingsPanel, BorderLayout.CENTER);
    }

    m_filterablePage.add(mainPanel);

    // For all the rest of the components, add a mouseadapter
    List<Component> components = ComponentFinder.getAllDescendants(m_filterablePage);

    // Components to avoid
    for (Component component : components) {
      // Containers and labels are skipped, so only real controls mark the page active when
      // clicked.
      if ((component instanceof JPanel || component instanceof JLabel ||
          component instanceof Box || component instanceof JViewport)) {
        continue;
      }

      // Check if enabled
      if (component.isEnabled()) {
        component.addMouseListener(new MouseAdapter() {
          @Override
          public void mousePressed(MouseEvent e) {
            // Fading is removed before the page is marked active.
            m_filterablePage.setRemoveFading(true);

            // Mark this page as the active one
            m_parent.setActivePageTitle(getPageTitle(), m_parent.isProjectPage(FilterableSettingsPanel.this));

            super.mousePressed(e);
          }
        });
      }
    }

    setLayout(new BorderLayout());
    add(m_filterablePage, BorderLayout.CENTER);

    if (HSystem.upgradeLookAndFeel()) {
      // In the upgraded look this panel is made non-opaque so the dialog's background shows
      // through.
      SwingUtils.setOpaque(this, false);
    }
  }

  private JPanel createInfoPanel() {
    if (HSystem.upgradeLookAndFeel()) {
      return createUpgradedInfoPanel();
    }

    String title = getPageTitle();

    JPanel panel = new JPanel(new BorderLayout());

    // Draws a dashed line under the header only, and pads the content inside it.
    CompoundBorder border = BorderFactory.createCompoundBorder(new HDashedBorder(
        0, 0, 1, 0), SwingUtils.createEmptyBorder(12, 15, 15, 12));
    panel.setBorder(border);
    panel.setOpaque(true);
    panel.setBackground(Color.WHITE);

    JPanel infoPanel = new JPanel(new BorderLayout());
    infoPanel.setOpaque(false);

    HMultilinePanel infoText = new HMultilinePanel(getPageInfoText());
    SwingUtils.setOpaque(infoText, false);

    infoPanel.add(infoText, BorderLayout.CENTER);
    infoPanel.setBorder(SwingUtils.createEmptyBorder(0, 0, 0, 0));

    // The title is wrapped in HTML to render it in bold.
    title = "<html><b>" + title + "</b></html>";
    HLabel titleLabel = new HLabel(title, 10);

    infoPanel.add(titleLabel, BorderLayout.NORTH);
    panel.add(infoPanel, BorderLayout.CENTER);

    JPanel iconPanel = new JPanel(new BorderLayout());
    iconPanel.setOpaque(false);

    iconPanel.add(new HLabel(HIcon.LOGO_FLAT.get32Icon()), BorderLayout.CENTER);
    iconPanel.setBorder(SwingUtils.createEmptyBorder(0, 7, 0, 0));
    panel.add(iconPanel, BorderLayout.EAST);

    return panel;
  }

  private JPanel createUpgradedInfoPanel() {
    String title = getPageTitle();

    JPanel panel = new JPanel(new BorderLayout(0, 10));

    // The outer 25px left and right insets keep the 1px bottom rule short of the panel edges. The
    // inner border adds 25px above and below the text.
    CompoundBorder border = BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(SwingUtils.createEmptyBorder(0, 25, 0, 25), SwingUtils.createMatteBorder(0, 0, 1, 0)), SwingUtils.createEmptyBorder(25, 0, 25, 0));
    panel.setBorder(border);

    HLabel titleLabel = new HLabel(title, 10);
    titleLabel.setFont(HFontUtils.getHeaderStrong());

    HMultilinePanel infoText = new HMultilinePanel(getPageInfoText());
    SwingUtils.setOpaque(infoText, false);

    panel.add(titleLabel, BorderLayout.NORTH);
    panel.add(infoText, BorderLayout.CENTER);

    return panel;
  }

  /**
   * Method to be called to retrieve the FilterablePage.
   */
  public HFilteringTOC.FilterablePage getFilterablePage() {
    // This is null until addComponents() has run, normally through createActionContent().
    return m_filterablePage;
  }

  /**
   * Returns whether applying the settings succeeded.
   */
  protected abstract boolean onApply();

  protected abstract void onCancel();

  public void enableApplyButton() {
    m_parent.enableApplyButton();
  }

  public void disableApplyButton() {
    m_parent.disableApplyButton();
  }

  public void enableCancelButton() {
    m_parent.enableCancelButton();
  }

  public void disableCancelButton() {
    m_parent.disableCancelButton();
  }

  public String getPageName() {
    // Returns "" rather than null, so callers need no null check.
    return m_pageName != null ? m_pageName : "";
  }

  public String getParentPage() {
    return m_parentPage != null ? m_parentPage : "";
  }

  /**
   * The page title is the combination of the parentpage and the page name
   */
  public String getPageTitle() {
    // Sub pages give "Parent > Name", and first-level pages give just the name. This can return
    // null when m_pageName is null, unlike getPageName().
    return m_parentPage != null ? m_parentPage + " > " + m_pageName
        : m_pageName;
  }

  protected SettingsDialog getCurrentSettingsDialog() {
    return SettingsDialog.getCurrentDialog();
  }
}
