/*
 * Puts a ProgramOptionsPanelImpl view inside a scroll pane and forwards almost every public call
 * to it. The constructor builds the view and puts the scroll pane in the center and the view's
 * options description panel in the south. It then sets up a sizing routine that makes the view at
 * least as large as the viewport and at least as large as its own minimum size. That routine runs
 * once later on the event queue, again on every scroll pane resize, and on each tree expand or
 * collapse reported by the view. getView finds the view through the first child component, so the
 * scroll pane must stay the first child of this panel.
 */
package ui.dlg.design.options;

import com.jidesoft.grid.PropertyTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

import ui.data.common.ParamMgr;
import ui.data.experiment.ExpStrategy;
import ui.data.experiment.run.ExpRun;
import ui.data.properties.PropertyOptionsTablePanel;
import ui.dlg.experiment.IncrementalCompilePanel;
import ui.dlg.experiment.IncrementalRunPanel;
import ui.dlg.experiment.IncrementalSynthesisPanel;
import ui.dlg.option.StrategyTreeComboBox;
import ui.resource.PAResourceOtoP;
import ui.utils.jide.property.HProperty;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.task.PlanAheadTab;

public class ProgramOptionsPanel extends JPanel implements TreeExpansionListener {
  /**
   * Viewport holder for the view; getView reaches it as child index 0, so it must be added before
   * any other component.
   */
  private final JScrollPane m_scrollPane;
  /**
   * Shared sizing routine run by the resize listener, the tree expansion callbacks and the
   * deferred first call.
   */
  private Runnable m_scrollPaneUpdater;
  /**
   * Only stored and returned through its accessors; nothing else in this class reads it.
   */
  private boolean isApplyChangesOnOK = false;
  /**
   * Assigned only inside buildTabbedPane.
   */
  private HTabbedPane m_tabbedPane;
  
  /**
   * Constructor ProgramOptionsPanel
   * 
   * @param tab
   * @param run
   * @param isLaunchedFromProperties
   * @param isIncludeBitgenOptions
   * @param isEditable
   */
  public ProgramOptionsPanel(PlanAheadTab tab, ExpRun run, boolean isLaunchedFromProperties, boolean isIncludeBitgenOptions, boolean isEditable) {
    // Passes a null strategy and always shows the description field; note that
    // isIncludeBitgenOptions moves to the last position in the delegated call.
    this(tab, run, null, isLaunchedFromProperties, isEditable, true, isIncludeBitgenOptions);
  }
  
  
  /**
   * Constructor ProgramOptionsPanel
   * @param tab
   * @param run
   * @param strat
   * @param isLaunchedFromProperties
   * @param isEditable
   * @param isShowDescriptionField
   * @param isIncludeBitgenOptions
   */
  public ProgramOptionsPanel(PlanAheadTab tab, ExpRun run,
          ExpStrategy strat, boolean isLaunchedFromProperties, boolean isEditable, boolean isShowDescriptionField,
          boolean isIncludeBitgenOptions) {
    super(new BorderLayout());

    final ProgramOptionsPanelImpl popi = new ProgramOptionsPanelImpl(this, tab, run, strat,
        isLaunchedFromProperties, isEditable, isShowDescriptionField, isIncludeBitgenOptions);
    
    // Must be the first component added, because getView casts getComponents()[0] to JScrollPane.
    m_scrollPane = new HScrollPane(popi);
    add(m_scrollPane);

    // getView already works here because the scroll pane was added on the line before.
    add(getView().getOptionsPanel().getDescriptionPanel(), BorderLayout.SOUTH);

    
    
    m_scrollPaneUpdater = new Runnable() {
      public void run() {
        Dimension dimSlave = popi.getMinimumSize();
        // The view's parent is the scroll pane's viewport, so this is the visible area currently
        // available.
        Dimension dimMaster = popi.getParent().getSize();
        // Each axis takes the larger of the viewport and minimum sizes; for example a minimum of
        // 400x600 in a 500x300 viewport gives 500x600, which fills the width and scrolls
        // vertically.
        int width = Math.max(dimMaster.width, dimSlave.width);
        int height = Math.max(dimMaster.height, dimSlave.height);
        popi.setPreferredSize(width, height);
        popi.invalidate();
        m_scrollPane.revalidate();
        m_scrollPane.repaint();
        // Makes each scroll-arrow or wheel step move 10 pixels instead of the default step.
        m_scrollPane.getVerticalScrollBar().setUnitIncrement(10);
      }
    };
    m_scrollPane.addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        m_scrollPaneUpdater.run();
      }
    });
    popi.addTreeExpansionListener(this);
    // Deferred so that the first sizing pass runs after layout, when the viewport has a real size.
    SwingUtilities.invokeLater(m_scrollPaneUpdater);
  }

  private Component buildTabbedPane() {
    String tip = "Run and Report Options Tabbed Pane";
    m_tabbedPane = new HTabbedPane(PAResourceOtoP.ProgramOptionsPanel_RUN_AND_REPORT_OPTIONS_TABBED_PANE) {
        

        // Returns empty insets so the tab content sits flush with the pane edges.
        public Insets getInsets() {
          return SwingUtils.createEmptyInsets();
        }
      };
      
      m_tabbedPane.disableScrollSelectedTabOnMouseWheel();
      
      tip = "Run Options";
      m_tabbedPane.addTab(tip, m_scrollPane, PAResourceOtoP.ProgramOptionsPanel_RUN_OPTIONS);
      
      tip = "Report Options";
      m_tabbedPane.addTab(tip, buildReportOptionPanel(), PAResourceOtoP.ProgramOptionsPanel_REPORT_OPTIONS);
      
    
      return m_tabbedPane;
  }
  
  
  public void setScrollPaneBorder() {
    Border border = HBorderUtils.createScrollPaneBorder();
    m_scrollPane.setBorder(border);
  }
  
  private Component buildReportOptionPanel() {
    // The report tab content is an empty panel.
    return new JPanel();
  }
  
  
  /**
   * @return the isApplyChangesOnOK
   */
  public boolean isApplyChangesOnOK() {
    return isApplyChangesOnOK;
  }

  /**
   * @param applyChangesOnOK the isApplyChangesOnOK to set
   */
  public void setApplyChangesOnOK(boolean applyChangesOnOK) {
    this.isApplyChangesOnOK = applyChangesOnOK;
  }

  public JScrollPane getScrollPane() {
    return m_scrollPane;
  }
  
  
  /**
   * Expanding or collapsing a tree in the view changes its minimum size, so the preferred size is
   * worked out again.
   */
  public void treeExpanded(TreeExpansionEvent event) {
    m_scrollPaneUpdater.run();
  }

  public void treeCollapsed(TreeExpansionEvent event) {
    m_scrollPaneUpdater.run();
  }
  
  
  // ##########################################################
  //  START of ProgramOptionsPanelImpl Methods to delegate to  
  // ##########################################################
  
  
  public void setRun(ExpRun run) {
    getView().setRun(run);
  }

  public PropertyTable getOptionsTable() {
    return getView().getOptionsTable();
  }

  public ExpStrategy getSelectedStrategy() {
    return getView().getSelectedStrategy();
  }

  public IncrementalRunPanel getIncrementalDcpPanel() {
    return getView().getIncrementalDcpPanel();
  }

  public static String getToolStrategiesTitle() {
    return ProgramOptionsPanelImpl.getToolStrategiesTitle();
  }

  public JLabel getStratLabel() {
    return getView().getStratLabel();
  }

  public void refresh(PlanAheadTab tab, ExpRun run) {
    getView().refresh(tab, run);
    // The view's refresh can change the options panel, so the south description panel is swapped
    // to match.
    updateDescriptionPanel();
  }

  public void refresh(PlanAheadTab tab, ExpRun run, ExpStrategy currentStrat) {
    getView().refresh(tab, run, currentStrat);
    updateDescriptionPanel();
  }

  public void refresh() {
    getView().refresh();
    updateDescriptionPanel();
  }

  /**
   * Removes whatever sits in the south region and puts in the current options panel's description
   * panel, if there is one; it does nothing when the layout is not a BorderLayout.
   */
  private void updateDescriptionPanel() {
    LayoutManager lm = getLayout();
    if (!(lm instanceof BorderLayout)) {
      return;
    }

    BorderLayout layout = (BorderLayout) getLayout();
    if (layout != null && layout.getLayoutComponent(BorderLayout.SOUTH) != null) {
      remove(layout.getLayoutComponent(BorderLayout.SOUTH));
    }
    PropertyOptionsTablePanel optionsPanel = getOptionsPanel();
    if (optionsPanel != null && optionsPanel.getDescriptionPanel() != null) {
      add(optionsPanel.getDescriptionPanel(), BorderLayout.SOUTH);
    }
  }

  public void reset(PlanAheadTab tab, ExpRun run, ExpStrategy currentStrat, boolean isEditable) {
    getView().reset(tab, run, currentStrat, isEditable);
  }

  public void stopCellEditing() {
    getView().stopCellEditing();
  }

  public boolean applyChanges() {
    return getView().applyChanges();
  }

  public void updateStrategyCombo() {
    getView().updateStrategyCombo();
  }

  public void focusStrategyComboBox() {
    getView().focusStrategyComboBox();
  }

  public PropertyOptionsTablePanel getOptionsPanel() {
    return getView().getOptionsPanel();
  }

  public boolean isOptionsModified() {
    return getView().isOptionsModified();
  }

  public void setEditable(boolean isEditable) {
    getView().setEditable(isEditable);
  }

  public void createToolbar(HToolBar toolbar) {
    getView().createToolbar(toolbar);
  }

  public void updateToolbar() {
    getView().updateToolbar();
  }

  public void setCheckForModified(boolean isCheckForModified) {
    getView().setCheckForModified(isCheckForModified);
  }

  public StrategyTreeComboBox getStratTreeCB() {
    return getView().getStratTreeCB();
  }

  public void setSelectedStrategy(ExpStrategy strat) {
    getView().setSelectedStrategy(strat);
  }

  public void setSelectedStrategy(ExpStrategy strat, boolean isUseGoldenOptions) {
    getView().setSelectedStrategy(strat, isUseGoldenOptions);
  }

  public boolean isStrategyModified() {
    // Delegates to the Impl-suffixed method of the view, not to a method of the same name.
    return getView().isStrategyModifiedImpl();
  }

  public void strategyChangedAction(boolean isUseGoldenOptions) {
    getView().strategyChangedActionImpl(isUseGoldenOptions);
  }

  public void addToCenter(Component c) {
    getView().addToCenter(c);
  }

  public ExpRun getRun() {
    return getView().getRun();
  }

  public ArrayList<HProperty> getProperties() {
    return getView().getProperties();
  }

  public void strategyOrOptionsModified() {
  }

  @Override
  public void removeAll() {
    // Clears the view's children, not this panel's, so the scroll pane stays as child 0 and
    // getView keeps working.
    getView().removeAll();
  }

  public void setIncrementalPanelVisible(boolean show) {
    getView().setIncrementalPanelVisible(show);
  }

  public ProgramOptionsPanelImpl getView() {
    // Throws ClassCastException if the first child is not a JScrollPane, and
    // ArrayIndexOutOfBoundsException if the panel has no children.
    JScrollPane scrollPane = (JScrollPane) this.getComponents()[0];
    return (ProgramOptionsPanelImpl) scrollPane.getViewport().getView();
  }

  // ##########################################################
  //  END of ProgramOptionsPanelImpl Methods to delegate to
  // ##########################################################


  public void resetIncrCompile(ExpRun run) {
    ProgramOptionsPanelImpl view = getView();
    if(run.isImplementation()) {
      view.setIncrPanelLabel(IncrementalCompilePanel.INCREMENTAL_DCP + ": ");
      view.setIncrementalPanelVisible(true);
    } else {
      view.setIncrPanelLabel(IncrementalSynthesisPanel.INCREMENTAL_DCP + ": ");
      view.setIncrementalPanelVisible(ParamMgr.isEnableIncrSynth());
    }
  }

  /**
   * This method updates strategies in the existing run strategy combobox.
   */
  public void refreshRunStrategyCombo() {
    ProgramOptionsPanelImpl view = getView();
    // The viewport's view can be null, so the call is skipped in that case.
    if (view != null) {
      view.refreshRunStrategyCombo();
    }
  } 
  
}
