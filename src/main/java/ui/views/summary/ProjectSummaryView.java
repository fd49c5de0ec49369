/*
 * Shows a project's summary as a scrollable grid of gadget panes whose set and arrangement depend
 * on the current mode and on which synthesis and implementation runs exist. The constructors build
 * the panel once and register this view with the shared event broker. A design-mode event tears
 * the gadgets down before the change and rebuilds them after it, while part and board events only
 * toggle the board gadget's visibility. The gadget list and the board gadget reference are shared
 * by building, repainting, lookup and cleanup, and stay null from cleanupGadgets until
 * updateGadgets runs. Any scrollbar movement repaints all gadgets, and a horizontal scrollbar that
 * gets narrower also refreshes the board gadget.
 */
package ui.views.summary;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.ScrollPaneConstants;

import ui.PABaseTab;
import ui.data.common.ParamMgr;
import ui.data.experiment.run.ExpRun;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.scroll.HScrollablePanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.task.PlanAheadTab;

/**
 * Internal frame that receives Tcl events from the broker; its ActionListener handler does
 * nothing.
 */
public class ProjectSummaryView extends HInternalFrame implements HTclEventListener, ActionListener {

   private static final String SHORTCUT_SUFFIX = "_project_summary_view";

   /**
    * Project whose summary is shown, fixed at construction and passed to every gadget the factory
    * creates.
    */
   private final Project m_project;

   /**
    * Every gadget pane created by createGadget since the last rebuild; it is null between
    * cleanupGadgets and the next updateGadgets, which is why repaintGadgets and cleanupGadgets
    * check for null.
    */
   private List<GadgetPane> m_gadgets;
   private JPanel m_topPanel;
   /**
    * Board gadget kept apart from the list so that scrolling, showing the frame and part or board
    * events can refresh it or toggle it; null after cleanup.
    */
   private BoardGadget m_boardGadget;
   /**
    * Pixel width of the horizontal scrollbar at the last adjustment event, not its scroll
    * position; it is compared with the new width to detect narrowing.
    */
   private int m_horizontalScrollValue = 0;


   /**
    * Constructor
    * @param parent
    */
   public ProjectSummaryView(ProjectTab parent) {
      super(PAViews.PROJECT_SUMMARY, parent);

      // Sometimes we get here with parent=null; the view then shows the current project.
      m_project = (parent != null) ? parent.getProject() : Project.getCurrentProject();
      // The list must exist before _initSummary, because buildPanel adds each gadget it creates to
      // it.
      m_gadgets = new ArrayList<GadgetPane>();
      _initSummary();
      initListeners(parent);
   }
   public ProjectSummaryView(PlanAheadTab parent, Project project) {
      super(PAViews.PROJECT_SUMMARY, parent);

      m_project = project;
      m_gadgets = new ArrayList<GadgetPane>();
      _initSummary();
      // Listeners go to the active project tab of the PlanAhead tab; with no tab, initListeners
      // falls back to this view's project.
      ProjectTab projTab = (parent != null) ? parent.getActiveProjectTab() : null;
      initListeners(projTab);
   }

   /**
    * Registers this view for design-mode, part and board events on the tab's project, or on
    * m_project when there is no tab, and for property-set events on the tab's floorplan only when
    * a tab is given; cleanup removes all of these in one call.
    */
   protected void initListeners(ProjectTab parent) {
      // Add a listener
      HTclEventBroker broker = HTclEventBroker.sharedInstance();
      // Sometimes we get here with parent=null.
      Project p = (parent != null) ? parent.getProject() : getProject();
      broker.addListener(RDITclEventType.PROJ_DESIGN_MODE_SET, p, this);
      if (parent != null) {
         // Listen to the property set event:
         broker.addListener(RDITclEventType.PROPERTY_SET, parent.getFloorplan(), this);
      }
      broker.addListener(RDITclEventType.PART_MODIFIED, p, this);
      // listen to board modifications
      broker.addListener(RDITclEventType.BOARD_MODIFIED, p, this);
   }

   /**
    * Initialize summary objects.
    */
   private void _initSummary() {

      // -- Create the panel used by scroll panel:
      m_topPanel = new HScrollablePanel();
      // The gadget grid goes at NORTH, so it keeps its preferred height instead of stretching to
      // fill the viewport.
      m_topPanel.setLayout(new BorderLayout());

      // Create a scroll panel, add it the top panel:
      HScrollPane scrollPane = new HScrollPane(m_topPanel,
                                               ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                               ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED) {
         @Override public String getName() {
            return PAViews.PROJECT_SUMMARY.getName() + "_scrollPane";
         }
      };

      // Listen to horizontal scrollbar changes
      scrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
         @Override public void adjustmentValueChanged(AdjustmentEvent e) {
            // This is the scrollbar component's width; a source that is not a scrollbar returns
            // the stored width, which never counts as narrowing.
            int scrollWidth = getScrollWidth(e);
            // If the scrollbar got narrower, then redraw the board.
            if (m_boardGadget != null && !e.getValueIsAdjusting() &&
                m_horizontalScrollValue > scrollWidth) {
               m_boardGadget.update();
            }
            repaintGadgets();
            // Stored after the comparison, so the next event compares against this width.
            m_horizontalScrollValue = scrollWidth;
         }

         private int getScrollWidth(AdjustmentEvent e) {
            Object source = e.getSource();
            if (source instanceof JScrollBar) {
               return ((JScrollBar)source).getWidth();
            }
            return m_horizontalScrollValue;
         }
      });
      // Listen to the vertical scrollbar changes
      scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
         @Override public void adjustmentValueChanged(AdjustmentEvent e) {
            repaintGadgets();
         }
      });

      // Set colors:
      Color bg = HColorUtils.getDefaultPanelBackground();
      scrollPane.getViewport().setBackground(bg);
      // Overrides the default panel background set just above, so the viewport ends up with the
      // gadget background.
      scrollPane.getViewport().setBackground(HColorUtils.getGadgetBackground());
      m_topPanel.setBackground(HColorUtils.getGadgetBackground());
      scrollPane.setBorder(SwingUtils.createEmptyBorder());

      buildPanel();

      setLayout(new BorderLayout());
      add(scrollPane, BorderLayout.CENTER);

      // Refreshes the board gadget each time the frame becomes visible again.
      addComponentListener(new ComponentAdapter() {
         @Override public void componentShown(ComponentEvent e) {
            if (m_boardGadget != null)
               m_boardGadget.update();
         }
      });
   }

   /**
    * Build main summary panel.
    */
   private void buildPanel() {

      // Clears the previous grid so a rebuild after a mode change does not stack panels.
      m_topPanel.removeAll();

      // Create a gadgets panel:
      JPanel gadgetPanel = new JPanel(new GridBagLayout());
      gadgetPanel.setOpaque(false);
      int gridy = 0;
      GadgetPane gadget;
      // Shared insets for rows below the settings gadget, which gets a larger top inset.
      Insets insets = new Insets(3,3,3,3);

      // Top panel - project settings:
      gadget = createGadget(GadgetView.PROJECT_SETTINGS);
      GridBagConstraints gc = new GridBagConstraints();
      gc.gridx = 0;
      gc.gridy = gridy++;
      gc.anchor = GridBagConstraints.NORTH;
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.gridwidth = 2;
      gc.weightx = 1.0;
      gc.insets = new Insets(6,3,3,3);
      gadgetPanel.add(gadget, gc);

      // Horizontally expanding Board gadget
      m_boardGadget = (BoardGadget)createGadget(GadgetView.BOARD);
      gc = new GridBagConstraints();
      gc.gridx = 0;
      gc.gridy = gridy++;
      gc.anchor = GridBagConstraints.NORTH;
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.gridwidth = 2;
      gc.weightx = 1.0;
      gc.insets = insets;
      gadgetPanel.add(m_boardGadget, gc);

      // Vivado-related gadgets
      if (HSystem.isVivadoLiteMode()) {
         m_topPanel.add(gadgetPanel, BorderLayout.NORTH);
         updatePanels();
         return;// rest of the gadgets make little or no sense for this mode
      }

      // Pin planning and system view modes add no run gadgets; the grid is attached by the check
      // after this block.
      if (getProject().isPinPlanningMode() || HSystem.isSystemViewMode()) {
         // Don't do anything here - those gadgets are not applicable for pin planning mode
      } else {

         ExpRun synthRun = getProject().getCurrSynthRun();
         ExpRun implRun = getProject().getCurrImplRun();

         // Synthesis and implementation run gadgets
         int gridx = 0;
         // Synthesis and implementation gadgets share one row: with both runs each takes one
         // column at half weight, and with only one it spans both columns, e.g. synthesis alone
         // gets gridx 0, gridwidth 2, weightx 1.0.
         if (synthRun != null) {
            gadget = createGadget(GadgetView.SYNTH_RUN);
            gc = new GridBagConstraints();
            gc.gridx = gridx++;
            gc.gridy = gridy;
            gc.fill = GridBagConstraints.BOTH;
            gc.anchor = GridBagConstraints.NORTH;
            gc.insets = insets;
            gc.gridwidth = (implRun != null) ? 1 : 2;
            gc.weightx = (implRun != null) ? 0.5 : 1.0;
            gadgetPanel.add(gadget, gc);
         }
         if (implRun != null) {
            gadget = createGadget(GadgetView.IMPL_RUN);
            gc = new GridBagConstraints();
            gc.gridx = gridx;
            gc.gridy = gridy;
            gc.fill = GridBagConstraints.BOTH;
            gc.anchor = GridBagConstraints.NORTH;
            gc.insets = insets;
            gc.weightx = 0.5;
            gc.gridwidth = (synthRun != null) ? 1 : 2;
            gadgetPanel.add(gadget, gc);
         }
         // Advances even when neither run exists; an unused row index takes no space in
         // GridBagLayout.
         ++gridy;

         // Horizontally expanding Timing summary for ISE:
         if (implRun != null && implRun.isISE()) {
            gadget = createGadget(GadgetView.TIMING);
            gc = new GridBagConstraints();
            gc.gridx = 0;
            gc.gridy = gridy++;
            gc.fill = GridBagConstraints.BOTH;
            gc.anchor = GridBagConstraints.NORTH;
            gc.gridwidth = 2;
            gc.insets = insets;
            gadgetPanel.add(gadget, gc);
         }

         if (implRun != null) {
            // Chooses the two-row layout: without DRC messages row r holds DRC and timing and row
            // r+1 holds utilization and power; with them DRC is omitted, row r holds timing and
            // utilization, and power spans both columns of row r+1.
            boolean isDRCMsgs = ParamMgr.isDRCRunMessages();

            if (!isDRCMsgs) {
               gadget = createGadget(GadgetView.DRC);
               gc = new GridBagConstraints();
               gc.gridx = 0;
               gc.gridy = gridy;
               gc.fill = GridBagConstraints.BOTH;
               gc.anchor = GridBagConstraints.NORTH;
               gc.gridwidth = 1;
               gc.insets = insets;
               gc.weightx = 0.5;
               gadgetPanel.add(gadget, gc);
            }

            // Timing:
            gadget = createGadget(GadgetView.TIMING);
            gc = new GridBagConstraints();
            gc.gridx = isDRCMsgs ? 0 : 1;
            // The post-increment sits on whichever gadget ends its row, so gridy moves forward
            // exactly once before the second row is placed.
            gc.gridy = isDRCMsgs ? gridy : gridy++;
            gc.fill = GridBagConstraints.BOTH;
            gc.anchor = GridBagConstraints.NORTH;
            gc.gridwidth = 1;
            gc.insets = insets;
            gc.weightx = 0.5;
            gadgetPanel.add(gadget, gc);
            // Utilization:
            gadget = createGadget(GadgetView.UTILIZATION);
            gc = new GridBagConstraints();
            gc.gridx = isDRCMsgs ? 1 : 0;
            gc.gridy = isDRCMsgs ? gridy++ : gridy;
            gc.fill = GridBagConstraints.BOTH;
            gc.anchor = GridBagConstraints.NORTH;
            gc.gridwidth = 1;
            gc.insets = insets;
            gc.weightx = 0.5;
            gadgetPanel.add(gadget, gc);
            gadget = createGadget(GadgetView.POWER);
            gc = new GridBagConstraints();
            gc.gridx = isDRCMsgs ? 0 : 1;
            gc.gridy = gridy;
            gc.fill = GridBagConstraints.BOTH;
            gc.anchor = GridBagConstraints.NORTH;
            gc.gridwidth = isDRCMsgs ? 2 : 1;
            gc.insets = insets;
            gc.weightx = isDRCMsgs ? 1.0 : 0.5;
            gadgetPanel.add(gadget, gc);

         }

         // Attached here only in the normal-mode branch; the other modes attach the grid in the
         // check below.
         m_topPanel.add(gadgetPanel, BorderLayout.NORTH);

      }

      // Pin planning and System Generator
      if (getProject().isPinPlanningMode() || HSystem.isSystemViewMode()) {
         // Only the top gadgets are shown - the others are not applicable yet for System Generator
         m_topPanel.add(gadgetPanel, BorderLayout.NORTH);
      }

      // Visibility is applied after every rebuild because each rebuild creates a new board gadget.
      updatePanels();
   }

   /**
    * Hides the board gadget when the project has no board; runs after building and on part or
    * board events.
    */
   private void updatePanels() {
      if (m_boardGadget != null) {
         m_boardGadget.setVisible(getProject().getBoard() != null);
      }
   }

   public Project getProject() { return m_project; }

   /**
    * Create a gadget and place in a pane.
    *
    * @param view GadgetView
    *
    * @return GadgetPane
    */
   private GadgetPane createGadget(GadgetView view) {
      // Each gadget comes from the factory and is recorded in m_gadgets, which repainting, lookup
      // and cleanup depend on.
      BaseGadgetPane g = GadgetFactory.createView(view, getProject(), this);
      m_gadgets.add(g);
      return g;
   }

   /**
    * Finds gadget object for the specified view.
    *
    * Gadgets should have different views, so they are distinguishable.
    *
    * @param view GadgetView
    *
    * @return BaseGadgetPane or null.
    */
   public BaseGadgetPane getGadget(GadgetView view) {
      // Linear search returning the first gadget whose view is equal, so later gadgets with the
      // same view are never found.
      for (GadgetPane gp : m_gadgets) {
         if (gp.getView().equals(view)) {
            return (BaseGadgetPane)gp;
         }
      }
      return null;
   }

   /**
    * Re-create all gadgets when global mode changes.
    */
   private void updateGadgets() {
      // The old gadgets are cleaned up and the list replaced before rebuilding, since
      // cleanupGadgets leaves m_gadgets null and createGadget adds to it.
      cleanupGadgets();
      m_gadgets = new ArrayList<GadgetPane>();

      buildPanel();
      // Makes Swing lay out the rebuilt component tree.
      m_topPanel.revalidate();
   }

   /**
    * Repaint all the gadgets
    */
   private void repaintGadgets() {
      if (m_gadgets == null) {
         return;
      }
      for (GadgetPane g : m_gadgets) {
         g.repaint();
      }
   }

   /**
    * Event handler for TCL events
    */
   @Override
   public void handleTclEvent(HTclEvent event) {
      RDITclEventType type = (RDITclEventType)event.getType();
      switch(type) {

      // Change of current mode will cause UI layout change
         case PROJ_DESIGN_MODE_SET :
            // Gadgets are torn down before the mode change and rebuilt for the new mode after it,
            // so m_gadgets is null between the two events.
            if (event.isAfter())
               updateGadgets();
            else
               cleanupGadgets();
            break;

         // PART_MODIFIED falls through to BOARD_MODIFIED, so both only update the board gadget's
         // visibility.
         case PART_MODIFIED: ;
         case BOARD_MODIFIED:
            updatePanels();
            break;

         default: break;
         }


   }

   /**
    * Does UI clean-up (removes listeners, etc...)
    */
   @Override
   public void cleanup() {
      // Gadgets are cleaned up first, then every broker registration of this view is removed, then
      // the frame's own cleanup runs.
      cleanupGadgets();

      // Remove the event listener
      HTclEventBroker.sharedInstance().removeAllListeners(this);

      super.cleanup();
   }

   /**
    * clean up all the gadgets and nullify the pointers
    */
   private void cleanupGadgets() {
      // A second call returns at once because the first one nulled the list.
      if (m_gadgets == null) { return; }
      for (GadgetPane g : m_gadgets) {
         BaseGadgetPane bg = (BaseGadgetPane)g;
         bg.cleanup();
      }
      m_gadgets.clear();
      // A null list makes repaintGadgets do nothing until updateGadgets creates a new one.
      m_gadgets = null;
      m_boardGadget = null;
   }

  @Override
  protected boolean isBuffered() {
    return false;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  }

  @Override
  public boolean forceHide() {
     // Only a PABaseTab supplies a project here; any other tab, or no project, makes the result
     // false.
     PABaseTab paTab = (m_baseTab instanceof PABaseTab) ? (PABaseTab) m_baseTab : null;
     Project project = paTab != null ? paTab.getProject() : null;
     // The view is hidden when the project is diskless or IP-only.
     return ((project != null) && (project.isDiskless() || project.isIPOnly()));
  }


}
