/*
 * Builds the top-level Swing panel of a core customizer, sizing it from the screen size. The
 * single-model constructor lays out a parameter table next to a symbol view, and the other
 * constructors lay out a left and a right HACGCViewPanel in a proportional split pane. Both
 * layouts pick the first of four screen-relative candidate sizes that the content's preferred size
 * fits inside. Page, view-mode and pin-hiding calls are forwarded to the right view panel, the
 * customizer or the symbol panel. closePanel notifies the registered close listeners. For Perseus
 * runs, a parameter name is resolved to its live controls by searching both view panels
 * recursively, and every non-empty result is cached by name.
 */
package ui.data.coregen.xpegua;

import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCGuiData;
import ui.customizerjni.HACGCJModel;
import ui.data.common.ParamMgr;
import ui.data.common.collection.StringVector;
import ui.data.coregen.xpegua.perseus.PerseusComponentCollection;
import ui.data.coregen.xpegua.perseus.PerseusParamContainer;
import ui.data.coregen.xpegua.perseus.PerseusTestRunner;
import ui.data.coregen.xpegua.perseus.PerseusXguiPanel;
import ui.dlg.core.CustomizeCoreDialog;
import ui.dlg.packager.utils.engine.TransformUtils;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.jide.HSplitPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.panel.HPanel;
import ui.views.core.CoreSymbolView;

/**
 * Responsible for placing the different parts of HACGGUA/PEGUA.
 *
 */
@SuppressWarnings("serial")
public class HACGCTopPanel extends HPanel implements PerseusXguiPanel {
    public static final String NL = System.lineSeparator();

    /**
     * Set only by initialize, so it stays null in the simple-customizer layout; that is why the
     * page methods below check it for null.
     */
    HACGCViewPanel viewPanel; // right panel
    /**
     * Also null in the simple-customizer layout, which is why closePanel checks it before cleanup.
     */
    HACGCViewPanel leftviewPanel; // left panel
    /**
     * Built only by initializeSimpleCustomizer from the IP instance's configuration parameters.
     */
    HACGCDefaultTablePanel tablePanel;//Simplecustomizer

    /**
     * Created only in the simple-customizer layout; createLeftPanel reads its view component, so
     * it must be set before that call.
     */
    CoreSymbolView m_ipSymbolView;
    /**
     * Model holding all relevant internal data.
     */
    private HACGCJModel _model;

    /**
     * IP Symbol to be displayed if available.
     */
    private HACGCIPSymbol _ipsymbol = null;

    /**
     * Notified in registration order by closePanel; the same listener can appear more than once
     * because add does not check for duplicates.
     */
    private ArrayList<CloseListener> closeListeners;

    // Only need to build this once
    private Map<String, PerseusComponentCollection> m_perseusComponentCache = new HashMap<String, PerseusComponentCollection>();
    /**
     * Read through the split pane's canAddDefaultBorder override in initialize; the single-model
     * constructor never changes it and its layout does not read it.
     */
    private boolean m_drawBorder = true;

    /**
     * Ctor.
     *
     * @param model the model to be propagated to the top panel.
     * @throws HACGCXguiException if data propagation fails
     * @throws NullPointerException if model is null
     */
    public HACGCTopPanel(HACGCJModel model) throws HACGCXguiException {
        // The model is linked to this panel before any layout is built, and the Perseus test
        // runner is started only after the layout exists, because it receives this finished panel.
        closeListeners = new ArrayList<>();
        _model = model;
        _model.setTopPanel(this);
        // This constructor uses the table-based layout, built from the simple customizer and the
        // IP instance's configuration parameters rather than from GUI data.
        initializeSimpleCustomizer();

        // With the upgraded look and feel the panel is made non-opaque, so the background behind
        // it shows through.
        if (HSystem.upgradeLookAndFeel()) {
            SwingUtils.setOpaque(this, false);
        }

        if (ParamMgr.isEnablePerseus()) {
            PerseusTestRunner.runNextTestOrGenTests(this);
        }        
    }

    /**
     * Delegates with drawBorder true, so the split pane keeps its default border.
     */
    public HACGCTopPanel(HACGCJModel model, boolean createLog) throws HACGCXguiException {
    	this(model, createLog, true);
    }
    
    /**
     * Ctor.
     *
     * @param model the model to be propagated to the top panel.
     * @throws HACGCXguiException if data propagation fails
     * @throws NullPointerException if model is null
     */
    public HACGCTopPanel(HACGCJModel model, boolean createLog, boolean drawBorder) throws HACGCXguiException {
        // Same order as the other constructors, except that drawBorder is stored before initialize
        // because the split pane created there consults it.
        closeListeners = new ArrayList<>();
        _model = model;
        _model.setTopPanel(this);
        m_drawBorder = drawBorder;
        initialize(createLog);

        if (HSystem.upgradeLookAndFeel()) {
            SwingUtils.setOpaque(this, false);
        }

        if (ParamMgr.isEnablePerseus()) {
            PerseusTestRunner.runNextTestOrGenTests(this);
        }        
    }
    
    /**
     * Getter.
     *
     * @return right view panel
     */
    public HACGCViewPanel getRightPanel() {
        return viewPanel;
    }

    /**
     * Getter.
     *
     * @return left view panel
     */
    public HACGCViewPanel getLeftPanel() {
        return leftviewPanel;
    }

    /**
     * Getter of the current model.
     *
     * @return the current model.
     */
    protected HACGCCustomizer getIPModel() {
        // Returns the model's customizer, which provides the GUI data and the view-switch
        // evaluation used below.
        return _model.getCustomizer();
    }

    /**
     * Getter of the current model.
     *
     * @return the current model.
     */
    public HACGCJModel getModel() {
        return _model;
    }

    /**
     * If the model is valid and a page was found that is holding an error
     * message, that page is shown.
     */
    public void showInvalidPage() {

        // Does nothing when there is no GUI data, when no page holds an error, or when there is no
        // right view panel; only the first string of the vector is used, as a page name.
        if (_model.getCustomizer().getGuiData() != null) {
            StringVector pageAndErrorMessage = _model.getCustomizer().getGuiData().getInvalidPageAndErrorMessage();
            if (!pageAndErrorMessage.isEmpty() && viewPanel != null) {
                viewPanel.showPage(pageAndErrorMessage.getFirstString());
            }
        }
    }

    /**
     * Shows the specified page.
     *
     * @param pagename the name of the page
     */
    public void showPage(String pagename) {
        if (viewPanel != null) {
            viewPanel.showPage(pagename);
        }
    }

    /**
     * Returns the page with the specified name from the view panel.
     *
     * @param pagename the name of the page
     * @return the found page or null if not found.
     */
    public HACGCBasePanel getPage(String pagename) {
        // Returns null in the simple-customizer layout, where no view panel exists.
        if (viewPanel == null) {
            return null;
        }

        return (viewPanel.getPage(pagename));
    }

    /**
     * Returns the current tab page's name of the view panel.
     *
     * @return currentTabPage.
     */
    public String getCurrentPage() {
        if (viewPanel != null) {
            return viewPanel.getCurrentTabPage();
        }

        // The empty string stands for "no current page" when there is no right view panel.
        return "";
    }

    /**
     * Initializes the dialog GUI. A default size will be set depending on
     * the actual screen size.
     *
     * @throws NullPointerException if the model was not yet set.
     */
    protected void initialize(boolean createLog) throws NullPointerException {
        // Builds both view panels, measures their preferred sizes, picks a standard size and
        // places them in a split pane, or shows only the right panel when the left one has no
        // pages.
        setLayout(new BorderLayout());

        Dimension scrSize = SwingUtils.getScreenSize();

        int scrWidth = (int) scrSize.getWidth();
        int scrHeight = (int) scrSize.getHeight();

        int[] width = new int[4];
        int[] height = new int[4];
        // Portrait screens are handled as square, so the candidates never become taller than the
        // screen is wide.
        if (scrHeight > scrWidth) {
        	scrHeight=scrWidth;
        }
        
        // Four candidates, at 40, 50, 60 and 70 percent of the height, keep the screen's aspect
        // ratio; on 1920x1080 they are 768x432, 960x540, 1152x648 and 1344x756.
        height[0] = 40 * scrHeight / 100;
        width[0] = scrWidth * height[0] / scrHeight;
        height[1] = 50 * scrHeight / 100;
        width[1] = scrWidth * height[1] / scrHeight;
        height[2] = 60 * scrHeight / 100;
        width[2] = scrWidth * height[2] / scrHeight;
        height[3] = 70 * scrHeight / 100;
        width[3] = scrWidth * height[3] / scrHeight;

        // create right panel
        viewPanel = new HACGCViewPanel(getModel(), getIPModel().getGuiData());

        // create left panel
        leftviewPanel = new HACGCViewPanel(getModel(), getIPModel().getGuiData().getLeftIpView(), true);

        // The symbol and estimation tabs are added before the sizes are measured, so they count
        // toward the left panel's preferred width and toward the decision to split.
        if (getIPModel().getGuiData().isIpSymbolVisible()) {
            addIPSymbolToLeftViewPanel();
        }

        // add estimation tab if necessary
        addResourcesEstimationTab();

        // The left share is its part of the combined preferred width, capped at 0.3: widths of 300
        // and 900 give 0.25 and 0.75, and 600 and 600 give 0.3 and 0.7.
        double test = leftviewPanel.getPreferredSize().getWidth() + viewPanel.getPreferredSize().getWidth();
        double leftViewSizeFactor = 0;
        double rightViewSizeFactor = 0;

        leftViewSizeFactor = leftviewPanel.getPreferredSize().getWidth() / test;
        if (leftViewSizeFactor > 0.3) {
            leftViewSizeFactor = 0.3;
        }
        rightViewSizeFactor = 1 - leftViewSizeFactor;

        int stdWidth = 0;
        int stdHeight = 0;
        int viewWidth = 0;
        int viewHeight = 0;

        Dimension ipSize = leftviewPanel.getPreferredSize();
        // Only the right panel's preferred size is tested against the candidate sizes below.
        ipSize = viewPanel.getPreferredSize();

        int ipWidth = (int) ipSize.getWidth();
        int ipHeight = (int) ipSize.getHeight();

        // If no candidate fits, the loop ends with index 4 and leaves the largest candidate in
        // viewWidth and viewHeight.
        int index = 0;
        viewWidth = width[index];
        viewHeight = height[index];
        
        // A candidate is chosen when the right panel fits strictly inside its right share. On
        // 1920x1080 with a 0.75 share and a 700x400 panel, 576x432 fails on width and 720x540
        // fits, so the view becomes 960x540.
        do {
            stdWidth = (int) (width[index] * rightViewSizeFactor);
            stdHeight = height[index];

            viewWidth = width[index];
            viewHeight = height[index];
            
            if (ipWidth < stdWidth && ipHeight < stdHeight) {
                break;
            }

            test = stdWidth - ipWidth;
        } while (++index != 4);


        ipSize = leftviewPanel.getPreferredSize();
        
        // The chosen width is split by the factors, with fractions truncated; with 960 and 0.25
        // the right panel gets 720 and the left 240.
        int modifedRightView = (int) (rightViewSizeFactor * viewWidth);
        int modifiedLeftView = (int) (leftViewSizeFactor * viewWidth);
        
        // Both the size and the preferred size are set, so the choice holds whether or not a
        // layout manager has run yet.
        viewPanel.setSize(new Dimension(modifedRightView, viewHeight));
        viewPanel.setPreferredSize(new Dimension(modifedRightView, viewHeight));

        leftviewPanel.setSize(new Dimension(modifiedLeftView , viewHeight));
        leftviewPanel.setPreferredSize(new Dimension(modifiedLeftView , viewHeight));

        // Stays null when the left panel has no tabs and no navigator pages; the right panel is
        // then added alone.
        JideSplitPane hSplitPane = null;

        ipSize = viewPanel.getSize();

        // only split when the left panel has any page
        if (((leftviewPanel.getTabbedPane() != null) && (leftviewPanel.getTabbedPane().getTabCount() != 0)) ||
                ((leftviewPanel.getNavigatorPanel() != null) && (leftviewPanel.getNavigatorPanel().getPageCount() != 0))) {
            ipSize = leftviewPanel.getSize();

            // The overridden border check returns m_drawBorder, which is how the third constructor
            // argument reaches the split pane.
            hSplitPane = new HSplitPane(JSplitPane.HORIZONTAL_SPLIT) {
                @Override
                protected boolean canAddDefaultBorder() {
                    return m_drawBorder;
                }
            };
            hSplitPane.setProportionalLayout(true);
            hSplitPane.addPane(leftviewPanel);
            hSplitPane.addPane(viewPanel);
            
            if (HSystem.upgradeLookAndFeel()) {
                leftviewPanel.fixLeftSidePaneLayout();
            }
        }

        if (hSplitPane != null) {
            // One proportion for two panes sets the left pane's share, for example 0.25, and the
            // right pane takes the rest under the proportional layout.
            hSplitPane.setProportions(new double[] { leftViewSizeFactor });
            add(hSplitPane, BorderLayout.CENTER);
        } else {
            add(viewPanel, BorderLayout.CENTER);
        }

        // set to standard size
        setSize(viewWidth, viewHeight);


        // The panel's preferred size is the whole candidate, such as 960x540, covering both panes.
        setPreferredSize(new Dimension(viewWidth, viewHeight));

        // initially updating tooltips
        getModel().triggerUpdateTooltip();
    }

    /**
     * Adds the estimation tab to the left panel only for non-navigator GUI data; it is called from
     * initialize before the measuring starts.
     */
    protected void addResourcesEstimationTab() {
        if (!getIPModel().getGuiData().isNavigator()) {
            leftviewPanel.addResourcesEstimationTab();
        }
    }
    
    /**
     * Builds the same screen-relative candidates as initialize, but places a
     * configuration-parameter table on the right and the symbol view with its scrollbars on the
     * left. viewPanel and leftviewPanel stay unset here.
     */
    private void initializeSimpleCustomizer() throws NullPointerException
    {
    	   setLayout(new BorderLayout());

           Dimension scrSize = SwingUtils.getScreenSize();

           int scrWidth = (int) scrSize.getWidth();
           int scrHeight = (int) scrSize.getHeight();

           int[] width = new int[4];
           int[] height = new int[4];
           if (scrHeight > scrWidth) {
           	scrHeight=scrWidth;
           }
           
           height[0] = 40 * scrHeight / 100;
           width[0] = scrWidth * height[0] / scrHeight;
           height[1] = 50 * scrHeight / 100;
           width[1] = scrWidth * height[1] / scrHeight;
           height[2] = 60 * scrHeight / 100;
           width[2] = scrWidth * height[2] / scrHeight;
           height[3] = 70 * scrHeight / 100;
           width[3] = scrWidth * height[3] / scrHeight;
 
           // When the parent dialog is a CustomizeCoreDialog, its IP instance supplies the
           // parameters; otherwise the model's instance does.
           final CustomizeCoreDialog dlg;
           if(_model.getParentDialog() instanceof CustomizeCoreDialog)
              dlg=(CustomizeCoreDialog) _model.getParentDialog();
           else
              dlg=null;
           // Filled by getConfigParams and converted into pairs for the table panel.
           StringVector paramValuePairs=new StringVector();
           
           (dlg != null ? dlg.getIPInstance() : _model.getIPInst()).getConfigParams(paramValuePairs);
           
           tablePanel = new HACGCDefaultTablePanel(TransformUtils.vectorToPair(paramValuePairs));
           // A factor of 1 tests the table against the full candidate width.
           double rightViewSizeFactor = 1;
           
           int stdWidth = 0;
           int stdHeight = 0;
           int viewWidth = 0;
           int viewHeight = 0;

           Dimension ipSize ;        
           ipSize = tablePanel.getPreferredSize();

           int ipWidth = (int) ipSize.getWidth();
           int ipHeight = (int) ipSize.getHeight();

           int index = 0;
           viewWidth = width[index];
           viewHeight = height[index];
           
           // On 1920x1080 a 1000x500 table fails 768x432 and 960x540 on width and fits 1152x648,
           // which becomes the panel size.
           do {
               stdWidth = (int) (width[index] * rightViewSizeFactor);
               stdHeight = height[index];

               viewWidth = width[index];
               viewHeight = height[index];
               
               if (ipWidth < stdWidth && ipHeight < stdHeight) {
                   break;
               }
           } while (++index != 4);

           int modifedRightView = (int) (rightViewSizeFactor * viewWidth);
          
           tablePanel.setSize(new Dimension(modifedRightView, viewHeight));
           tablePanel.setPreferredSize(new Dimension(modifedRightView, viewHeight));
           // Holds the symbol view and its two scrollbars in a grid; it is transparent with the
           // upgraded look and feel.
           final JPanel panel = new JPanel();
           if (HSystem.upgradeLookAndFeel())
           {
        	   panel.setOpaque(false);
           }
           // Must be created before createLeftPanel, which places this view's component.
           m_ipSymbolView = new CoreSymbolView(_model.getSimpleCustomizer().getXciBom(), "");
           
           createLeftPanel(panel);
         
           panel.setBorder(SwingUtils.createEmptyBorder());

           // This split pane gets a scroll-pane border only with the upgraded look and feel, and
           // m_drawBorder plays no part here.
           final HSplitPane hSplitPane = new HSplitPane(JSplitPane.HORIZONTAL_SPLIT);
           if (HSystem.upgradeLookAndFeel()) {
               hSplitPane.setBorder(HBorderUtils.createScrollPaneBorder());
           }
           hSplitPane.setProportionalLayout(true);
           hSplitPane.addPane(panel);
           hSplitPane.addPane(tablePanel);
           
           // The symbol side takes 30 percent and the table 70 percent, whatever their preferred
           // sizes.
           hSplitPane.setProportions(new double[] {0.3});
           add(hSplitPane, BorderLayout.CENTER);

           setSize(viewWidth, viewHeight);
           setPreferredSize(new Dimension(viewWidth, viewHeight));

           // initially updating tooltips
           getModel().triggerUpdateTooltip();
    }
    
    /**
     * Lays out a 2x2 grid: the view fills (0,0) with both weights, the vertical bar sits at (1,0)
     * and stretches vertically, the horizontal bar sits at (0,1) and stretches horizontally, and
     * (1,1) stays empty.
     */
    private void createLeftPanel(final JPanel panel) {
        final GridBagLayout gb = new GridBagLayout();
        final GridBagConstraints c = new GridBagConstraints();
        panel.setLayout(gb);

        addWithConstraints(panel, m_ipSymbolView.getNLViewComponent().getNLView(), gb, c, GridBagConstraints.BOTH, 1, 1., 0, 0);

        // Both bars start at 128 in a 0 to 255 range with an extent of 10, and getName returns a
        // fixed name for each.
        final JScrollBar vsb = new JScrollBar(JScrollBar.VERTICAL, 128, 10, 0, 255) {
            @Override
            public String getName() {
                return "_vscrollBar";
            }
        };
        
        final JScrollBar hsb = new JScrollBar(JScrollBar.HORIZONTAL, 128, 10, 0, 255) {
            @Override
            public String getName() {
                return "_hscrollBar";
            }
        };
      
        addWithConstraints(panel, vsb, gb, c, GridBagConstraints.VERTICAL, 0., 1, 1, 0);
        // Each bar is registered with the view as an adjustable, and registerScrollbarUpdate also
        // links both bars to the view component.
        m_ipSymbolView.getNLViewComponent().getNLView().addAdjustable(vsb);

        addWithConstraints(panel, hsb, gb, c, GridBagConstraints.HORIZONTAL, 1, 0, 0, 1);
        m_ipSymbolView.getNLViewComponent().getNLView().addAdjustable(hsb);
        m_ipSymbolView.getNLViewComponent().registerScrollbarUpdate(vsb, hsb, null);
    }
    
    /**
     * Only fill, weights and grid position are overwritten, and other fields keep their earlier
     * values; reusing one constraints object works because GridBagLayout.setConstraints stores a
     * copy.
     */
    private void addWithConstraints(JPanel container, Component comp, GridBagLayout gb, GridBagConstraints c, int fill, double wx, double wy, int x, int y) {
        c.fill = fill;
        c.weightx = wx;
        c.weighty = wy;
        c.gridx = x;
        c.gridy = y;
        gb.setConstraints(comp, c);
        container.add(comp);
    }
    
    
    
    /**
     * Adds the IP Symbol to the view panel if available. Need to be added to the
     * model in order to be updated. The IP symbol is displayed as the first
     * tab.
     */
    protected void addIPSymbolToLeftViewPanel() {
        // adding it to the model in order to update it
        _ipsymbol = new HACGCIPSymbol(getModel());
        // Registered with the model so later model changes reach the symbol; the direct update
        // call brings it up to date at once.
        getModel().addListener(_ipsymbol);

        _ipsymbol.update(getModel());

        // ad the IP Symbol to the first position
        if (leftviewPanel.getTabbedPane() != null) {
            // An empty tabbed pane is put into the container first, so the inserted tab has
            // somewhere to show.
            if (leftviewPanel.getTabbedPane().getTabCount() == 0) {
                leftviewPanel.getContainer().add(leftviewPanel.getTabbedPane(), "span, growx, growy");
            }
            // Inserted at index 0, so every existing tab moves one place to the right.
            leftviewPanel.getTabbedPane().insertTab("IP Symbol", null, _ipsymbol, PAResourceEtoH.HACGCTopPanel_IP_SYMBOL.toString(), 0);
            // Tabs placed on the left or right get a custom tab component built with false here;
            // it is rebuilt with true below only when the symbol tab becomes the selected one.
            if (leftviewPanel.getGuiComponent().getParentGuiData(true).isTabPlacementLeft() || leftviewPanel.getGuiComponent().getParentGuiData(true).isTabPlacementRight()) {
                leftviewPanel.getTabbedPane().setTabComponentAt(0, leftviewPanel.createTabComponent(leftviewPanel.getTabbedPane(), false, "IP Symbol", 0));
            }

            // A configured default page of the left view takes precedence over selecting the
            // symbol tab.
            if (getIPModel().getGuiData().getLeftIpView().getDefaultPagetoDisplay() != null) {
                leftviewPanel.showPage(getIPModel().getGuiData().getLeftIpView().getDefaultPagetoDisplay().getName());
            } else {
                // make this the newly added page selected
                leftviewPanel.getTabbedPane().setSelectedIndex(0);
                if (leftviewPanel.getGuiComponent().getParentGuiData(true).isTabPlacementLeft() || leftviewPanel.getGuiComponent().getParentGuiData(true).isTabPlacementRight()) {
                    leftviewPanel.getTabbedPane().setTabComponentAt(0, leftviewPanel.createTabComponent(leftviewPanel.getTabbedPane(), true, "IP Symbol", 0));
                }
            }
        } else if (leftviewPanel.getNavigatorPanel() != null) {
            // Navigator path: an empty navigator is added to the container first, and the symbol
            // is wrapped in a scroll pane and added as page 0.
            if (leftviewPanel.getNavigatorPanel().getPageCount() == 0) {
                leftviewPanel.getContainer().add(leftviewPanel.getNavigatorPanel(), "span, growx, growy");
            }
            JScrollPane scrollPane = new JScrollPane(_ipsymbol);
            if (HSystem.upgradeLookAndFeel()) {
                scrollPane.setOpaque(false);
            }
            leftviewPanel.getNavigatorPanel().addPage("IP Symbol", scrollPane, 0);

            if (getIPModel().getGuiData().getLeftIpView().getDefaultPagetoDisplay() != null) {
                leftviewPanel.showPage(getIPModel().getGuiData().getLeftIpView().getDefaultPagetoDisplay().getName());
            } else {
                // make this the newly added page selected
                leftviewPanel.getNavigatorPanel().selectPage("");
            }
        }
    }

    /**
     * Delegate to the IP symbol panel. The value is used to determine whether
     * non-or-disabled pins should be filtered from the symbol view.
     *
     * @param value the state to be set.
     */
    public void setHidingDisabledPins(boolean value) {
        // Does nothing when no symbol panel was created, that is when the symbol is hidden or in
        // the simple-customizer layout.
        if (_ipsymbol != null) {
            _ipsymbol.setHidingDisabledPins(value);
        }
    }

    /**
     * Sets a new view mode.
     *
     * @param value the mode to be set.
     */
    public void setMode(HACGCGuiData.HACGCIpViewType value) {
        // Does nothing without a right view panel. The view type is stored before the view-switch
        // function is evaluated, and only then is the first page reset.
        if (viewPanel != null) {
            getIPModel().getGuiData().setViewType(value);
            getIPModel().evalViewSwitchFunction();

            // and finally reset the first page of the view panel
            viewPanel.resetFirstPage();
        }
    }

    /**
     * Null listeners are ignored.
     */
    public void addCloseListener(CloseListener listener) {
        if (listener != null) {
            closeListeners.add(listener);
        }
    }

    public void removeCloseListener(CloseListener listener) {
        if (listener != null) {
            closeListeners.remove(listener);
        }
    }

    /**
     * Listeners are iterated directly over the list, so a listener must not add or remove close
     * listeners during close; the left view is cleaned up after all of them have run.
     */
    public void closePanel(boolean isOK, boolean isCancel) {
        for (CloseListener listener : closeListeners) {
            listener.close(isOK, isCancel);
        }
        
        if (leftviewPanel != null)
        {
            leftviewPanel.cleanup();
        }
    }

    /**
     * Receives the two flags from closePanel unchanged.
     */
    public static interface CloseListener {

        public void close(boolean isOK, boolean isCancel);
    }

    /**
     * The right panel is searched before the left one. Only non-empty results are cached, so a
     * name that is not found is searched again on every call, and null is returned when neither
     * panel has it.
     */
    @Override
    public PerseusComponentCollection getActualComponentsForParam(String paramName) {
        if (m_perseusComponentCache.containsKey(paramName)) {
            return m_perseusComponentCache.get(paramName);
        }

        PerseusComponentCollection collection = null;
        if (viewPanel != null) {
            collection = getActualComponentsForParam(viewPanel, paramName);
            if ((collection != null) && (!collection.isEmpty())) {
                m_perseusComponentCache.put(paramName, collection);
                return collection;
            }
        }

        if (leftviewPanel != null) {
            collection = getActualComponentsForParam(leftviewPanel, paramName);
            if ((collection != null) && (!collection.isEmpty())) {
                m_perseusComponentCache.put(paramName, collection);
                return collection;
            }
        }

        return null;
    }

    /**
     * Depth-first search. Child pages are searched first, in key-set order, and then every
     * component of every row and parameter. A control whose UUID equals the name gives a single
     * DEFAULT entry, and the first non-empty result found is returned.
     */
    private PerseusComponentCollection getActualComponentsForParam(HACGCBasePanel panel, String paramName) {
        for (String pageName : panel.childPages.keySet()) {
            HACGCBasePanel childPage = panel.childPages.get(pageName);

            PerseusComponentCollection collection = getActualComponentsForParam(childPage, paramName);
            if ((collection != null) && (!collection.isEmpty())) {
                return collection;
            }
        }

        for (HACGCGuiRowComponents rowComps : panel.getPanelComponents().getComponents()) {
            for (HACGCGuiParamComponents paramComps : rowComps.getComponents()) {
                for (HACGCGuiComponent guiComp : paramComps.getComponents()) {
                    if (guiComp.getComp() instanceof HACGCControl) {
                        HACGCControl control = (HACGCControl) guiComp.getComp();
                        String uuid = control.getUUID();
                        if ((uuid != null) && (uuid.equals(paramName))) {
                            PerseusComponentCollection collection = new PerseusComponentCollection();
                            collection.add((JComponent) control, PerseusParamContainer.ComponentType.DEFAULT);
                            return collection;
                        }

                        // Parameter tables search their own cells, so a name that matches no
                        // table-level UUID can still be found inside them.
                        if (control instanceof HACGCParamTable) {
                            HACGCParamTable paramTable = (HACGCParamTable) control;
                            PerseusComponentCollection collection = paramTable.getActualComponentsForParam(paramName);
                            if ((collection != null) && (!collection.isEmpty())) {
                                return collection;
                            }
                        }

                        // A checkable group box is searched as a base panel, so the controls it
                        // contains are reached.
                        if (control instanceof HACGCCheckableGroupBox) {
                            HACGCBasePanel basePanel = (HACGCBasePanel) guiComp.getComp();
                            if (basePanel != null) {
                                PerseusComponentCollection collection = getActualComponentsForParam(basePanel, paramName);
                                if ((collection != null) && (!collection.isEmpty())) {
                                    return collection;
                                }
                            }
                        }
                    } else if (guiComp.getComp() instanceof HACGCBasePanel) {
                        HACGCBasePanel nestedPanel = (HACGCBasePanel) guiComp.getComp();
                        PerseusComponentCollection collection = getActualComponentsForParam(nestedPanel, paramName);
                        if ((collection != null) && (!collection.isEmpty())) {
                            return collection;
                        }
                    } else if (guiComp.getComp() instanceof HACGCCollapsibleGroup) {
                        HACGCCollapsibleGroup collapsibleGroup = (HACGCCollapsibleGroup) guiComp.getComp();
                        HACGCBasePanel basePanel = collapsibleGroup.getBasePanel();
                        if (basePanel != null) {
                            PerseusComponentCollection collection = getActualComponentsForParam(basePanel, paramName);
                            if ((collection != null) && (!collection.isEmpty())) {
                                return collection;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }
}
