/*
 * Wraps one real-time serial plot as a dashboard gadget, and the gadget's key selects the plot
 * type. createGadgetComponent builds a collapsible pane and calls createScanPlotPanel to build the
 * plot panel with a "Cannot obtain ... data" overlay. It then wraps the pane in a resizable
 * component whose maximize and restore buttons forward to the gadget manager. The overlay starts
 * visible, and updatePlots hides it once the panel reports data, while resetPlots and stopPlotting
 * forward to the panel. Every panel call is guarded, so these methods do nothing when the key was
 * not valid and no panel was built.
 */
package ui.views.labtools.serial.realtime.gadget;

import com.jidesoft.dashboard.AbstractGadget;
import com.jidesoft.dashboard.GadgetComponent;
import com.jidesoft.swing.StyledLabel;
import com.jidesoft.swing.StyledLabelBuilder;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceQtoS;
import ui.utils.Strings;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.jide.dashboard.CollapsiblePaneGadget;
import ui.utils.jide.dashboard.ResizableGadgetComponent;
import ui.views.labtools.dashboard.LabtoolsGadgetFactory;
import ui.views.labtools.serial.realtime.SioRealTimePlotsDashboardHolder;

public class SioRealTimePlotGadget extends AbstractGadget implements HEventListener {

    /**
     * Maps each plot type to a caption and a resource; the caption doubles as the gadget key that
     * the static type checks below compare against.
     */
    public enum GadgetType {
        SLICER_EYE("Slicer Eye", PAResourceQtoS.SioRealTimePlotGadget_SLICER_EYE),
        HISTOGRAM("Histogram", PAResourceQtoS.SioRealTimePlotGadget_HISTOGRAM),
        SIGNAL_TO_NOISE_RATIO("Signal-to-Noise Ratio", PAResourceQtoS.SioRealTimePlotGadget_SIGNAL_TO_NOISE_RATIO);

        private String m_caption;
        private HResource m_resource;
        
        
        private GadgetType(String caption, HResource resource) {
            this.m_caption = caption;
            this.m_resource = resource;
        }
        
        public String getKey() {
            return m_caption;
        }

        public HResource getResource() {
            return m_resource;
        }
        
        /**
         * The comparison ignores case, so a key of "histogram" matches HISTOGRAM, and a null key
         * gives false because equalsIgnoreCase returns false for null.
         */
        public boolean isMatch(String key) {
            return m_caption.equalsIgnoreCase(key);
        }
    }

    /**
     * Supplies the project tab, plots manager and getGt() value that createScanPlotPanel passes to
     * the plot panel.
     */
    private SioRealTimePlotsDashboardHolder m_dashboardHolder;
    // this is the actual gadget pane for this component
    private CollapsiblePaneGadget m_gadget;
    // this is the actual gadget component wrapped around m_gadget and is show during runtime
    private ResizableGadgetComponent m_actualGadgetComponent;
    // this is the row in the grid where this gadget should be shown
    private int m_row;
    // this is the column in the grid where this gadget should be shown
    private int m_col;

    /**
     * Stays null until createScanPlotPanel builds it; every later method checks it before use.
     */
    private SioRealTimePlotPanel m_scanChartPanel;
    /**
     * The overlay, not the bare panel, is what gets added to the gadget's content pane.
     */
    private HDefaultOverlayable m_overlay;
    private StyledLabel m_labelOverlay;
    


    /**
     * Lets callers classify a key string without an instance, by delegating to GadgetType.isMatch.
     */
    public static boolean isSNRType(String key) {
        return GadgetType.SIGNAL_TO_NOISE_RATIO.isMatch(key);
    }

    public static boolean isHistogramType(String key) {
        return GadgetType.HISTOGRAM.isMatch(key);
    }
    
    public static boolean isSlicerType(String key) {
        return GadgetType.SLICER_EYE.isMatch(key);
    }
    
    /**
     * Constructor
     */
    public SioRealTimePlotGadget(SioRealTimePlotsDashboardHolder owner, String key, int row, int col) {
        // This key is the one getKey returns in createScanPlotPanel, so it decides which plot the
        // panel shows and what the overlay label says.
        super(key);
        m_dashboardHolder = owner;
        m_row = row;
        m_col = col;
    }
    
    protected void initContentPane() {
    }
    
    /**
     * Builds the panel only for a key that Strings.isValid accepts; otherwise m_scanChartPanel and
     * m_overlay stay null and nothing is added to the content pane.
     */
    protected void createScanPlotPanel() {
        String key = getKey();
        if (Strings.isValid(key)) {
            m_scanChartPanel = new SioRealTimePlotPanel(m_dashboardHolder.getProjectTab(), 
                    m_dashboardHolder.getPlotsMgr(), m_dashboardHolder.getGt(), key);

            if (null != m_scanChartPanel) {
                m_overlay = new HDefaultOverlayable(m_scanChartPanel);
                // For the key "Histogram" the label reads "Cannot obtain Histogram data", and it
                // stays up until updatePlots finds data.
                m_labelOverlay = StyledLabelBuilder.createStyledLabel("Cannot obtain " + key + " data\n");
                m_overlay.addOverlayComponent(m_labelOverlay);
            }
        }
    }
    
    /**
     * Invoked when this GadgetComponent is being created.
     */
    public GadgetComponent createGadgetComponent() {
        // The maximize and restore listeners below read m_gadget and m_actualGadgetComponent, so
        // both are assigned in this method before the listeners are added.
        m_gadget = new CollapsiblePaneGadget(this);

        m_gadget.getContentPane().setLayout(new BorderLayout());
        // Title clicks do not collapse the plot, and the close and edit controls are hidden.
        m_gadget.setCollapseOnTitleClick(false);
        m_gadget.setBorder(null);
        m_gadget.setShowCloseButton(false);
        m_gadget.getEditButton().setVisible(false);
        
        createScanPlotPanel();
        if (null != m_overlay) {
            m_gadget.getContentPane().add(m_overlay);
            // The overlay is shown at once because a newly built panel has no data yet;
            // updatePlots toggles it afterwards.
            m_overlay.setOverlayVisible(true);
        }
        
        // The gadget manager maximizes this wrapper, not m_gadget, and the method returns it, so
        // it is kept in a field for the maximize listener.
        m_actualGadgetComponent = new ResizableGadgetComponent(m_gadget);

        m_gadget.getMaximizeButton().addActionListener(new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                // The gadget manager does the maximizing on the wrapper; setMaximized then records
                // that state on the pane itself.
                m_gadget.getGadget().getGadgetManager().maximizeGadgetComponent(m_actualGadgetComponent);
                m_gadget.setMaximized(true);
            }
        });

        m_gadget.getRestoreButton().addActionListener(new AbstractAction() {
            private static final long serialVersionUID = 2L;

            public void actionPerformed(ActionEvent e) {
                m_gadget.getGadget().getGadgetManager().restoreGadgetComponent();
                m_gadget.setMaximized(false);
            }
        });

        return m_actualGadgetComponent;
    }
    
    /**
     * Shows the overlay whenever hasData reports false, so after resetPlots clears the chart, the
     * next call can bring the label back.
     */
    public void updatePlots() {
        if (null != m_scanChartPanel && null != m_overlay) {
            m_overlay.setOverlayVisible(!m_scanChartPanel.hasData());
        }
    }
    
    public void resetPlots() {
        if (null != m_scanChartPanel) {
            m_scanChartPanel.resetChartPlot();
        }
    }
    
    public void stopPlotting() {
        if (null != m_scanChartPanel) {
            m_scanChartPanel.stopPlotting();
        }
    }
    
    /**
     * Invoked when the GadgetComponent is being disposed
     */
    public void disposeGadgetComponent(GadgetComponent component) {
        // Cleanup goes through LabtoolsGadgetFactory with the component it is given, not through
        // this gadget's fields.
        LabtoolsGadgetFactory.cleanup(component);
    }
    
    public void handleEvent(HEvent event) {
    }
    
    private void tooltips() {
        String tip = GadgetType.SLICER_EYE.getKey();
        tip = GadgetType.HISTOGRAM.getKey();
        tip = GadgetType.SIGNAL_TO_NOISE_RATIO.getKey();
    }
}
