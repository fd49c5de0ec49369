package ui.views.summary;

import com.jidesoft.pane.CollapsiblePane;
import com.jidesoft.plaf.UIDefaultsLookup;
import com.jidesoft.plaf.basic.ThemePainter;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.border.Border;

import ui.PlanAhead;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.jide.dashboard.CollapsiblePaneGadgetUI;
import ui.utils.jide.dashboard.PlainOldTitlePane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HMatteBorder;
import ui.utils.swing.button.HToolBarButton;
import ui.utils.swing.color.HColorUtils;

/**
 * Gadget pane.
 *
 */
public class GadgetPane extends CollapsiblePane implements HEventListener {

   private CollapsiblePaneGadgetUI m_ui;
   // Title pane that holds the gadget's title buttons.
   private PlainOldTitlePane m_titlePane;
   private GadgetView m_view;

   /**
    * Creates a gadget pane.
    * @param view the view whose name is used as the title of the gadget pane.
    */
   public GadgetPane(GadgetView view, Icon icon) {
      // m_view is set only after the delegated constructor returns, so getView() returns null
      // while that constructor runs.
      this(view.getName(), icon);
      m_view = view;
   }


   /**
    * Creates a gadget pane.
    * @param title the title of the gadget pane.
    */
   public GadgetPane(String title, Icon icon) {
      // Titles are always shown in upper case, and a null title throws NullPointerException.
      super(getTitle(title));
      m_ui = new CollapsiblePaneGadgetUI();
      setUI(m_ui);

      // Default padding, which is replaced entirely below when the upgraded look and feel is on.
      getContentPane().setBorder(SwingUtils.createEmptyBorder(9, 4, 7, 4));
      if (HSystem.upgradeLookAndFeel()) {
         Border innerBorder = BorderFactory.createEmptyBorder(4, 4, 4, 4);
         getContentPane().setBorder(BorderFactory.createCompoundBorder(innerBorder, new HMatteBorder(1, 1, 1, 1, HColorUtils.getGadgetBorderColor()) {
            // The color is read again on every paint, so the border follows color changes without
            // being rebuilt.
            @Override public Color getMatteColor() {
               return HColorUtils.getGadgetBorderColor();
            }}));
      }

      setShowTitleBar(false);
      getContentPane().setOpaque(true);
      getContentPane().setBackground(HColorUtils.getGadgetBackground());
      setContentBorderVisible(false);
      setTitlePaneOpaque(false);
      setStyle(0);
      setTitleIcon(icon);
      setFocusable(true);
      setRequestFocusEnabled(true);
      setFocusPainted(false);
      setShowExpandButton(false);
      // This must run before setTitleComponent below, which uses the m_titlePane created here.
      createButtonPanel(title);
      setTitleComponent(m_titlePane);
      setCollapseOnTitleClick(false);
   }

   /**
    * Return title converted in upper cases letters
    */
   private static String getTitle(String title) {
      return title.toUpperCase();
   }

   /**
    * Create the panel to add buttons at the top right of the gadget.
    */
   private void createButtonPanel(String tooltip) {
      m_titlePane = new PlainOldTitlePane();
   }

   private HToolBarButton createButton(Icon icon, String tooltip, HResource res) {
      HToolBarButton button = new HToolBarButton(icon, tooltip, res);
      Insets insets = button.getMargin();
      insets.left = 2; insets.right = 2; insets.top = 1; insets.bottom = 1;
      button.setMargin(insets);
      return button;
   }

   /**
    * A collapsed pane shows the down mask and an expanded pane shows the up mask.
    */
   private void updateExpandButton(HToolBarButton expand) {
      if (isCollapsed()) {
         expand.setIcon(((ThemePainter) UIDefaultsLookup.get("Theme.painter")).getCollapsiblePaneDownMask());
      } else {
         expand.setIcon(((ThemePainter) UIDefaultsLookup.get("Theme.painter")).getCollapsiblePaneUpMask());
      }
   }

   /**
    * Public API to add buttons to the title pane of the gadget pane.
    * @param button button
    */
   protected void addTitleButton(AbstractButton button) {
      m_titlePane.addButton(button, 0);
   }

   /**
    * Main gadget to add sections to.
    * @return the gridpanel to which content can be added to.
    */
   public GridPanel getGridPanel() {
      return null;
   }

   @Override
   public void updateUI() {
      // Reinstalls the gadget UI, so a look-and-feel change does not swap in the default
      // CollapsiblePane UI.
      setUI(m_ui);
   }
   
   /**
    * Returns the GadgetView for this gadget.
    * @return view
    */
   public GadgetView getView() {
      return m_view;
   }
   
   public GridPanel getContentPanel() {
      return null;
   }
   
   public void handleEvent(HEvent event) {
      // Only this event type refreshes the background, and only the content pane's background is
      // updated.
      if (event.getType() == 247 && getContentPane() != null) {
         getContentPane().setBackground(HColorUtils.getGadgetBackground());
      }
   }

   @Override
   public void addNotify() {
      super.addNotify();
      // Listen to events for updating this view's background color
      PlanAhead.sharedInstance().addEventListener(this);
   }

   @Override
   public void removeNotify() {
      // Stop listening to events
      PlanAhead.sharedInstance().removeEventListener(this);
      super.removeNotify();
   }
}
