/*
 * Draws an MRMAC tile block diagram in an Nlview schematic panel. The diagram shows client blocks,
 * the tile with its MAC ports, PCS modes and FEC slices, the flex ports, and either a GTY quad or
 * two GTM duals, each colored by a state code and wired from connection lists. The outer widget
 * builds a toolbar, the schematic with GridBag-managed scroll bars, and a legend, and it forwards
 * zoom requests to the inner view. The inner view reads meta parameters from the customizer and
 * parses block states and "SRC#DEST" connection tokens into port maps. It then declares symbols
 * and instances from those maps and loads nets that consume the port lists front-first, so
 * updateData must run before instance creation and loadNets.
 */
package ui.data.coregen.xpegua.ipwidgets.mrmac;

import com.jidesoft.chart.Chart;
import com.jidesoft.chart.model.DefaultChartModel;
import com.jidesoft.chart.style.ChartStyle;
import com.jidesoft.swing.JideButton;

import de.concept.nlview.Nlview;
import de.concept.nlview.NlviewArgList;
import de.concept.nlview.NlviewArgListException;
import de.concept.nlview.NlviewException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCUtils;
import ui.data.coregen.xpegua.HACGCControl;
import ui.data.coregen.xpegua.ipwidgets.CustomWidget;
import ui.frmwork.UserPreferences;
import ui.frmwork.ZoomSupport;
import ui.icon.HIcon;
import ui.resource.PAResourceItoN;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.couples.Pair;
import ui.utils.jide.HLegend;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;

public class MRMACWidget extends CustomWidget implements HACGCControl, AdjustmentListener, ZoomSupport
{
	/**
	 * Client block names that loadNets walks, in this order, to look up client connections; the
	 * names match the CLIENTn instances built in initViz.
	 */
	private static final ArrayList<String> CLIENTS = new ArrayList<String>() {{
		add("CLIENT0");
		add("CLIENT1");
		add("CLIENT2");
		add("CLIENT3");
	}};
	
	/**
	 * MAC port blocks used as net sources when connectBlocks wires MAC ports into the PCS
	 * container.
	 */
	private static final ArrayList<String> PORTS = new ArrayList<String>() {{
		add("PORT0");
		add("PORT1");
		add("PORT2");
		add("PORT3");
	}};
	
	/**
	 * PCS mode block names used as sources for PCS-to-FEC nets; each must equal an instance name
	 * created under PCSGREEN in initViz.
	 */
	private static final ArrayList<String> PCS = new ArrayList<String>() {{
		add("100GPCS");
		add("50GPCS0");
		add("50GPCS1");
		add("40GPCS");
		add("1025GPCS0");
		add("1025GPCS1");
		add("1025GPCS2");
		add("1025GPCS3");
	}};
	
	/**
	 * FEC slices plus bypass, used as sources when connectFecToGtBlocks wires FEC outputs to GT
	 * channels.
	 */
	private static final ArrayList<String> FEC = new ArrayList<String>() {{
		add("SLICE0");
		add("SLICE1");
		add("SLICE2");
		add("SLICE3");
		add("BYPASS");
	}};

	/**
	 * Flex port block names whose connections are drawn through the bottom pins of the PCS and FEC
	 * containers.
	 */
	private static final ArrayList<String> FLEXS = new ArrayList<String>() {{
		add("FLEXPORT0");
		add("FLEXPORT1");
		add("FLEXPORT2");
		add("FLEXPORT3");
	}};
	
	private final String USED = UserPreferences.isVivadoDarkTheme() ? "#58A2FF" : "#0000ff";
	private final String AVAILABLE = UserPreferences.isVivadoDarkTheme() ? "#FFEA00" : "#ffff00";
	private final String GREEN = UserPreferences.isVivadoDarkTheme() ? "#209E10" : "#248405";
	/**
	 * FORECOLOR and FLEX_BACKGROUND follow the look-and-feel's label foreground and dialog
	 * background when the upgraded look is active, and fall back to white otherwise.
	 */
	private final String FORECOLOR = HSystem.upgradeLookAndFeel() ? HColorUtils.getColorString(HColorUtils.getLabelForeground()) : "#ffffff";
	private final String FLEX_BACKGROUND = HSystem.upgradeLookAndFeel() ? HColorUtils.getColorString(HColorUtils.getDialogPanelBackground()) : "#ffffff";
	private final String BACKGROUD = "#8e929d";
	private final String DISABLE = UserPreferences.isVivadoDarkTheme() ? "#94979A" : "#f2f2f2";
	
	private MyVizView m_view;
	private JScrollBar m_vsb;
	private JScrollBar m_hsb;
	/**
	 * Coalesces bursts of scroll-bar adjustment events into a single deferred visibility update;
	 * set by adjustmentValueChanged and cleared when the deferred update runs.
	 */
	private boolean m_pendingScrollBarChange = false;
	/**
	 * Read once from the GT_TYPE meta parameter; "GTY" and "GTM" select which GT sub-blocks and GT
	 * connection rules the view uses, and any other value leaves the GT block without children.
	 */
	private String m_GTType;
	private JPanel m_viewPanel;
	private JPanel m_legendPanel;
	
	public MRMACWidget(HACGCJModel model, HACGCGuiCustomWidget custwid) {
		super(model, custwid);
		setLayout(new BorderLayout());
		HToolBar toolBar = createToolbar();
		
		// GT_TYPE must be read before the view is built, because the view constructor runs
		// initViz, which branches on the GT type.
		m_GTType = getMetaParamValue("GT_TYPE");
		
		m_view = new MyVizView(m_GTType);

		// Both bars start with value 48, extent 10 and range 0 to 255, and they override getName
		// to return fixed component names.
		m_vsb = new JScrollBar(JScrollBar.VERTICAL, 48, 10, 0, 255) { public String getName() { return "A_vscrollBar";} }; 
		m_hsb = new JScrollBar(JScrollBar.HORIZONTAL, 48, 10, 0, 255) {public String getName() { return "A_hscrollBar"; }};
		
		GridBagLayout gb = new GridBagLayout();
		m_viewPanel = new JPanel();
		m_viewPanel.setLayout(gb);
		GridBagConstraints c = new GridBagConstraints();
		// The view takes cell (0,0) and grows both ways; the vertical bar sits at (1,0) and the
		// horizontal bar at (0,1), the same cells updateScrollbarVisibility uses when it re-adds
		// them.
		addWithConstraints (m_view, gb, c, GridBagConstraints.BOTH, 1.0, 1.0, 0, 0);
		addWithConstraints (m_vsb,gb,c,GridBagConstraints.VERTICAL,0.0,1.0,1,0);
		addWithConstraints (m_hsb,gb,c,GridBagConstraints.HORIZONTAL,1.0,0.0,0,1);
		
		// The bars are registered with the view, and this widget also listens to them so that a
		// range change reaches updateScrollbarVisibility.
		m_view.addAdjustable (m_vsb);
		m_view.addAdjustable (m_hsb);

		m_vsb.addAdjustmentListener (this);
		m_hsb.addAdjustmentListener (this);
		
        ViewListener viewListener = new ViewListener();
        
        m_view.addMouseListener(viewListener);
        m_view.addMouseMotionListener(viewListener);
        m_view.addMouseWheelListener(viewListener);
        
		// The view constructor has already run initViz, but only update() goes on to load the
		// nets, so this call produces the first fully wired diagram.
		m_view.update();
		HPanel panel = new HPanel(new BorderLayout());
		panel.setBorder(null);
		panel.add(m_viewPanel, BorderLayout.CENTER);
		// The legend is stored in a field because the toolbar's legend toggle, created earlier,
		// reads it only when clicked.
		panel.add(m_legendPanel=createLegend(), BorderLayout.SOUTH);
		JPanel panelWithToolBar = SwingUtils.createPanelWithToolBar(toolBar, panel, !HSystem.upgradeLookAndFeel());
		add(panelWithToolBar, BorderLayout.CENTER);
	}

	/**
	 * Each zoom button gets a listener that performs its action and then re-queries canZoomIn and
	 * canZoomOut to enable or disable both zoom buttons together.
	 */
	private HToolBar createToolbar(){
		HToolBar toolBar = new HToolBar("MRMAC", null, null);
		toolBar.setOrientation(SwingConstants.HORIZONTAL);
		
		JideButton zoomInBtn = toolBar.createButton("zoom_in", HIcon.ZOOM_IN, "Zoom In", PAResourceItoN.MRMACWidget_ZOOM_IN);
		zoomInBtn.setEnabled(true);
		toolBar.addSeparator();
		
		JideButton zoomOutBtn = toolBar.createButton("zoom_out", HIcon.ZOOM_OUT, "Zoom Out", PAResourceItoN.MRMACWidget_ZOOM_OUT);
		zoomOutBtn.setEnabled(true);
		toolBar.addSeparator();
		
		JideButton zoomFitBtn = toolBar.createButton("zoom_fit", HIcon.ZOOM_FIT, "Zoom Fit", PAResourceItoN.MRMACWidget_ZOOM_FIT);
		zoomFitBtn.setEnabled(true);
		
		zoomFitBtn.addActionListener(zoomFit(zoomInBtn, zoomOutBtn));
		zoomInBtn.addActionListener(zoomIn(zoomInBtn, zoomOutBtn));
		zoomOutBtn.addActionListener(zoomOut(zoomInBtn, zoomOutBtn));

		toolBar.addSeparator();
		
		String tip = "Show legend";
		// The legend toggle starts selected, matching the legend panel being visible when first
		// added.
		HToggleButton autoHideBtn = toolBar.createBooleanButton("Info", tip, PAResourceItoN.MRMACWidget_SHOW_LEGEND, true);
		autoHideBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_legendPanel.setVisible(autoHideBtn.isSelected());
			}
		});
		
		toolBar.addSeparator();
		
		return toolBar;
	}
	
	
	/**
	 * The first event sets the pending flag and posts one update to the event queue, and later
	 * events return early until that update runs and clears the flag.
	 */
	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {
				
		if( m_pendingScrollBarChange) return;
					
		m_pendingScrollBarChange = true;
		SwingUtilities.invokeLater(() -> {
			updateScrollbarVisibility();
		});
		
	}
	
	
	/**
	 * The flag is cleared first so that any adjustment fired while the layout changes can schedule
	 * a fresh pass.
	 */
	private void updateScrollbarVisibility() {
		
		m_pendingScrollBarChange = false;
		// A bar is hidden when its whole range fits in the view's pixel size; for example, a range
		// of 0 to 255 spans 255, which fits a 300-pixel-high view, so the vertical bar is hidden.
		boolean hideVScrollbar = m_vsb.getMaximum() - m_vsb.getMinimum() <= m_view.getHeight();
		boolean hideHScrollbar = m_hsb.getMaximum() - m_hsb.getMinimum() <= m_view.getWidth();
		GridBagLayout gb = (GridBagLayout)m_viewPanel.getLayout();
		
		boolean isAdded = false;
		boolean isRemoved = false;
		
		if(! hideVScrollbar && !containsComponent(m_vsb)){
			GridBagConstraints c = new GridBagConstraints();
			addWithConstraints (m_vsb,gb,c,GridBagConstraints.VERTICAL,0.0,1.0,1,0);
			isAdded = true;
		}
		
		
		if(! hideHScrollbar && !containsComponent(m_hsb)){
			GridBagConstraints c = new GridBagConstraints();
			addWithConstraints (m_hsb,gb,c,GridBagConstraints.HORIZONTAL,1.0,0.0,0,1);
			isAdded = true;
		}
		
		
		// Removal is attempted only in a pass that added nothing, so a single pass never both adds
		// one bar and removes the other.
		if(! isAdded) {
			if(hideVScrollbar && containsComponent(m_vsb)){
				m_viewPanel.remove(m_vsb);
				isRemoved = true;
			}
			if(hideHScrollbar && containsComponent(m_hsb)){
				m_viewPanel.remove(m_hsb);
				isRemoved = true;
			}
		}
		
		
		// After any change the view spans two cells in each direction where a bar is absent; for
		// example, with no horizontal bar gridheight becomes 2 and the view also covers row 1.
		if(isAdded || isRemoved){
			// GridBagLayout.getConstraints returns a copy, so the edited constraints take effect
			// only through the setConstraints call below.
			GridBagConstraints c =gb.getConstraints(m_view);
			
			c.gridwidth = 1;
			c.gridheight = 1;
			
			if(!containsComponent(m_hsb)) c.gridheight = 2;
			if(!containsComponent(m_vsb)) c.gridwidth = 2;
			
			gb.setConstraints(m_view, c);
			m_viewPanel.revalidate();
		}
		
	}
	
	
	/**
	 * Checks by equality whether the component is currently a child of the view panel, and returns
	 * false for null.
	 */
	private boolean containsComponent(Component c) {
		if(c==null) return false;
		for(Component comp: m_viewPanel.getComponents()) {
			if(c.equals(comp)) return true;
		}
		return false;
	}
	
	
	@Override
	public String getMigLayoutConstraints() {
		// The MigLayout "pushy" constraint asks a MigLayout parent to give this widget extra
		// vertical space.
		return "pushy";
	}
	
	/**
	 * The constraints object is filled and then handed to setConstraints, which stores a clone, so
	 * one object can be reused for several components as the constructor does.
	 */
	private void addWithConstraints(Component comp,GridBagLayout gb,GridBagConstraints c,int fill,double wx,double wy,int x,int y) {
		c.fill = fill;
		c.weightx = wx;
		c.weighty = wy;
		c.gridx = x;
		c.gridy = y;
		gb.setConstraints(comp, c);
		m_viewPanel.add(comp);
	}	

	/**
	 * The diagram is rebuilt, and the scroll position then keeps the smaller x and the larger y of
	 * the old and new positions; for example, old (50,-10) and rebuilt (-100,-30) give (-100,-10).
	 */
	@Override
	public void update(HACGCJModel model) {		
		if(m_view != null)
		{
			Point pt = m_view.getScrollPos();
			Point modifiedPt = m_view.update();
			int x = modifiedPt.x < pt.x ? modifiedPt.x : pt.x;
			int y = modifiedPt.y > pt.y ? modifiedPt.y : pt.y;
			m_view.setScrollPos(new Point(x, y));
		}
	}

	@Override
	public void updateToolTip(HACGCJModel ptr) {
		
	}
		
	private String getMetaParamValue(String paramName)
	{
		// The meta parameter is fetched from the customizer behind this widget's model, with the
		// flag passed through unchanged.
		return m_customizermodel.getCustomizer().getMetaParamValue(paramName, false);
	}

	@Override
	public boolean canZoomIn() {
		if(m_view != null) 	return m_view.canZoomIn();
		return false;

	}

	@Override
	public boolean canZoomOut() {
		if(m_view != null) 	return m_view.canZoomOut();
		return false;
	}

	@Override
	public boolean canZoom() {

		// The general zoom check reports the same result as the zoom-in check.
		if(m_view != null) return m_view.canZoomIn();
		return false;
	}

	@Override
	public void zoomIn() {
		if (m_view != null) 
			m_view.zoomIn();
		
	}

	@Override
	public void zoomOut() {
		if (m_view != null) 
			m_view.zoomOut();
		
	}

	@Override
	public void zoomFit() {
		if (m_view != null) 
			m_view.zoomFit();
	}

	
	
	
	/**
	 * No area zoom is offered through this interface; the Nlview stroke bindings set up in the
	 * view provide a rectangle zoom.
	 */
	@Override
	public void zoomArea() {}

	
	
	
	
	
	/**
	 * An Nlview schematic that keeps the parsed diagram model in maps keyed by block name and
	 * turns it into Nlview symbol, instance and net commands.
	 */
	public class MyVizView extends Nlview {
		/**
		 * Appended to each net load command so that every net is drawn three units wide.
		 */
		private final String NET_WIDTH = " -attr @width 3";		
		private String m_gtType;
		
		
		/**
		 * Maps a block name to its state code from the INFO parameters; getColor turns "0", "1"
		 * and "2" into fill colors.
		 */
		private HashMap <String, String> m_blockStateMap = new HashMap<>();
		/**
		 * Input and output maps hold per-block pin names RX0, RX1 and TX0, TX1 in creation order;
		 * instance creation reads them to declare pins, and loadNets then removes them front-first
		 * so that the nth connection uses the nth pin.
		 */
		private HashMap <String, ArrayList<String>> m_inputPortsMap = new HashMap<>();
		private HashMap <String, ArrayList<String>> m_outputPortsMap = new HashMap<>();
		/**
		 * The bottom map holds BRXn pins that bring flex nets in under the PCS, FEC and MRMAC
		 * blocks, and the top map holds TTXn names.
		 */
		private HashMap <String, ArrayList<String>> m_inputBottomPortsMap = new HashMap<>();
		private HashMap <String, ArrayList<String>> m_outputTopPortsMap = new HashMap<>();
		/**
		 * Maps a source block to the (source, destination) pairs parsed for it, in token order.
		 */
		private HashMap <String, ArrayList<Pair>> m_connectionsMap = new HashMap<>();
		
		/**
		 * Maps a child block to its hierarchical parent; connectBlocksUsingTopBottomPorts uses it
		 * to find the container a flex net enters.
		 */
		private HashMap <String, String> m_parentMap = new HashMap<>();
		
		private ArrayList <String>m_mrmacInoutBotPorts = new ArrayList<>();
		
		
		/**
		 * Nets held here are unloaded at the start of update(), and the set is then cleared.
		 */
		protected HashSet <String>m_prevNets = new HashSet<>();
		
		
		public MyVizView(String gtType) {
			m_gtType = gtType;
			
			// The view is licensed with a cookie, given a log file named after the GT type, and
			// set up with display properties; any Nlview failure is printed and construction still
			// goes on to initViz.
			try {
				String key = HACGCUtils.getNlvCookie("a");
				command("license", "a", key);

				commandLine("logfile -verbose mrmac_"+m_gtType+".log");
				setAttrfontsize(8);
				commandLine("property fillcolor1");
				commandLine("property fillcolor5");
				commandLine("property -colorscheme lightblue");
				commandLine("property shadowstyle 1");
				commandLine("property showpinname 5");
				commandLine("property showcellname 1");
				commandLine("property showattribute 1");
				commandLine("property showinstname 1");
				commandLine("property boxminwidth 40");
				commandLine("property boxminheight 40");
				// A plain left-button stroke is bound to no action, while diagonal strokes are
				// bound to zoom fit, zoom out, rectangle zoom and zoom in.
				commandLine("bind stroke-1 -action \"\"");
				
				 commandLine("bind stroke-nw-1 -action callback -echo_type line -echo_text \"Zoom fit\"");
				commandLine("bind stroke-nw-1 -action zoom_fit -echo_type line -echo_text \"Zoom fit\"");
				commandLine("bind stroke-ne-1 -action zoom_out -echo_type line -echo_text \"Zoom -%z\"");
				commandLine("bind stroke-se-1 -action zoom_in -echo_type rectangle -autoscroll -echo_text \"Zoom area\"");
				commandLine("bind stroke-sw-1 -action zoom_in2 -echo_type line -echo_text \"Zoom +%z\"");

				
				
				// Under the upgraded look the view becomes non-opaque, and its text, box,
				// background and rubber-band colors follow the look-and-feel.
				if(HSystem.upgradeLookAndFeel()) {
					setOpaque(false);
					commandLine("property boxcolor4 "+HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					commandLine("property pbusnamecolor "+HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					commandLine("property portnamecolor "+HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					commandLine("property boxinstcolor "+HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					commandLine("property boxcolor0 "+HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					setBackgroundcolor(HColorUtils.getDialogPanelBackground());
					setRubberbandcolor(HColorUtils.getLabelForeground());
				}
				
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			
			initViz();
		}
		
		
		/**
		 * Treats exceptions whose message contains "Busy" or "no current page" as expected, so
		 * nlviewCommand swallows them without logging.
		 */
		private boolean isBusy(NlviewException e)
		{
			String msg = e.getMessage();
			return msg.contains("Busy") || msg.contains("no current page");
		}


		// Wrapper - call nlviewCommand to handle NlviewException with the ability to deal with the 'Busy' exception
		// without having to wrap each call in a try/catch block 
		public String nlviewCommand(String arg1) {
			return nlviewCommand(arg1, null, null, null, null, null, true);
		}
		
		
		public String nlviewCommand(String arg1, boolean printException) {
			return nlviewCommand(arg1, null, null, null, null, null, printException);
		}
		
		
		public String nlviewCommand(String arg1, String arg2) {
			return nlviewCommand(arg1, arg2, null, null, null, null, true);
		}
		
		public String nlviewCommand(String arg1, String arg2, String arg3) {
			return nlviewCommand(arg1, arg2, arg3, null, null, null, true);
		}
		
		public String nlviewCommand(String arg1, String arg2, String arg3, String arg4) {
			return nlviewCommand(arg1, arg2, arg3, arg4, null, null, true);
		}
		
		public String nlviewCommand(String arg1, String arg2, String arg3, String arg4, String arg5) {
			return nlviewCommand(arg1, arg2, arg3, arg4, arg5, null, true);
		}
		
		/**
		 * Every overload ends here; a failed command returns the empty string, and only non-busy
		 * failures are logged, and only when printException is true.
		 */
		public String nlviewCommand(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, boolean printException) {
			String results = "";
			try {
				results = command(arg1, arg2, arg3, arg4, arg5, arg6);
			} catch (NlviewException e) {
				if(!isBusy(e))
				{
					if(printException) {
						HSystem.debug(e);
					}
				}
			}
			return results;
		}


		/**
		 * The "zoom" query returns an argument list whose first item is parsed as the scale, so
		 * "0.5" gives 0.5; an empty reply, including one from a failed command, gives 0.
		 */
		public float getScaleFactor () {
		  String sf = nlviewCommand("zoom");
		  if (sf != null && sf.length() > 0) {
		    NlviewArgList buf = new NlviewArgList();
		    try {
				buf.split(sf);
			} catch (NlviewArgListException e1) {
				HSystem.debug(e1);
			}
		    return Float.parseFloat(buf.item(0));
		  }
		  else 
			  return 0;
		}
	    
		
		public void setScaleFactor (float scale) {
			  nlviewCommand("zoom", Float.toString (scale));
		}
		
		
	    /**
	     * Parses the two integers of the "scrollpos" reply; if either item is not numeric, both
	     * coordinates fall back to 0.
	     */
	    public Point getScrollPos () {
	    	String pos = nlviewCommand ("scrollpos");
		    NlviewArgList buf = new NlviewArgList();
		    try {
				buf.split(pos);
			} catch (NlviewArgListException e1) {
				HSystem.debug(e1);
			}
		    int x = 0;
		    int y = 0;
			try {			
				x = (new Integer(buf.item (0))).intValue();
				y = (new Integer(buf.item (1))).intValue();
			}catch(NumberFormatException e) {
				y = 0;
				x = 0;
			}
		    return new Point (x,y);
	    }
	    
	    
	    public void setScrollPos (Point pos) {
	    	try {
				commandLine ("scrollpos " + Integer.toString(pos.x) + " " + Integer.toString(pos.y));
			} catch (NlviewException e) {
				e.printStackTrace();
			}
	    }
	    
	    
		/**
		 * The view is non-empty as soon as any of the four object types is found; a failed search
		 * returns the empty string and counts as not found.
		 */
		public boolean isEmpty()
		{
			String[] types = {"inst", "port", "portBus", "cgraphic"};
			for(String typ : types) {
				String results = nlviewCommand("search", "-exists", typ, "*");
				if(results.equals("1"))
					return false;
			}
			return true;
		}
		
		
		/**
		 * Returns 0 when no page is reported or the query fails, and canZoomIn treats 0 as having
		 * nothing to zoom.
		 */
		public int getCurPage() {
			try {
				String res = command("page");
				if(res == null || res.isEmpty())
					return 0;
				return Integer.parseInt(res);
			}
			catch (NlviewException e) {
				return 0;
			}
		}		
		
		/**
		 * Zooms in by one +.5 step, and only when the scale cap allows it.
		 */
		public void zoomIn() {
			if(canZoomIn())
				nlviewCommand("zoom", "+.5");
		}
		
		
		public void zoomOut() {
			if(canZoomOut())
				nlviewCommand("zoom", "-.5");
		}
		
		
		public void zoomFit() {
			if(!isEmpty())
				nlviewCommand("fullfit", null);
		}
		
		
		/**
		 * Zoom-in needs a current page, some content, and a scale below 5; a scale of 4.8 still
		 * allows a step, while 5.0 does not.
		 */
		public boolean canZoomIn() {
			if(getCurPage()==0 || isEmpty())
				return false;
			return getScaleFactor() < 5.f;
		}
		
		
		/**
		 * Zoom-out is allowed while the page is larger than half the component in either
		 * dimension; a 300x200 page in an 800x600 view fails both tests, so zoom-out is refused.
		 */
		public boolean canZoomOut() {
			Dimension size = getPageSize();
			if(size == null)
				return false;
			return size.getWidth() > getWidth()/2. || size.getHeight() > getHeight()/2.;
		}
	 
		
		/**
		 * The "pagesize" reply must hold exactly two integers; any other reply gives null, which
		 * blocks zoom-out.
		 */
		public Dimension getPageSize() {
			String result = nlviewCommand("pagesize", false);
			List<String> vals = Strings.tokenizeString(result);
			if (vals.size() != 2)
				return null;
			try {
				Integer xsize = Integer.parseInt(vals.get(0));	
				Integer ysize = Integer.parseInt(vals.get(1));
				return new Dimension(xsize.intValue(), ysize.intValue());
			} catch (NumberFormatException e) {
			}
			return null;
		}
		
		/**
		 * All maps are rebuilt from scratch, first states and then connections, in a fixed order,
		 * because updateConnections appends to container pin lists already in the maps; for
		 * example, flex-to-PCS pins follow the MAC-to-PCS pins on PCSGREEN.
		 */
		protected void updateData() {
		
			m_blockStateMap.clear();
			m_inputPortsMap.clear();
			m_outputPortsMap.clear();
			m_connectionsMap.clear();
			m_parentMap.clear();
			m_inputBottomPortsMap.clear();
			m_outputTopPortsMap.clear();
			
			//update portlist
			String clientInfo = getMetaParamValue("CLIENT_INFO");
			updateBlockStates(clientInfo);
						
			String macInfo = getMetaParamValue("MAC_INFO");
			updateBlockStates(macInfo);
			
			String pcsInfo = getMetaParamValue("PCS_INFO");
			updateBlockStates(pcsInfo);
			
			String fecInfo = getMetaParamValue("FEC_INFO");
			updateBlockStates(fecInfo);
			
			String flexPortInfo = getMetaParamValue("FLEXPORT_INFO");
			updateBlockStates(flexPortInfo);
			
			String gtyInfo = getMetaParamValue("GTY_INFO");
			updateBlockStates(gtyInfo);
			
			String gtmInfo = getMetaParamValue("GTM_INFO");
			updateBlockStates(gtmInfo);
			
			
			String clientMacConnection = getMetaParamValue("CLIENT_MAC_CONNECTIONS");
			updateConnections(clientMacConnection, "CLIENT", "MAC");
			
			
			String macPcsConnection = getMetaParamValue("MAC_PCS_CONNECTIONS");
			updateConnections(macPcsConnection, "MAC", "PCSGREEN");
			
			String pcsFecConnection = getMetaParamValue("PCS_FEC_CONNECTIONS");
			updateConnections(pcsFecConnection, "PCSGREEN", "FECGREEN");
			
			String fecGtConnection = getMetaParamValue("FEC_GT_CONNECTIONS");
			updateGTConnections(fecGtConnection, "FECGREEN");
			
			String flexPcsConnection = getMetaParamValue("FLEX_PCS_CONNECTIONS");
			updateConnections(flexPcsConnection, "FLEX", "PCSGREEN");
			
			String flexFecConnection = getMetaParamValue("FLEX_FEC_CONNECTIONS");
			updateConnections(flexFecConnection, "FLEX", "FECGREEN");
			
			
			//create MRMAC bot ports
			ArrayList<String> pcsPorts = m_inputBottomPortsMap.get("PCSGREEN");
			ArrayList<String> fecPorts = m_inputBottomPortsMap.get("FECGREEN");
			int mrmacBotPortNum = 0;
			if(pcsPorts != null) 
				mrmacBotPortNum += pcsPorts.size();
			if(fecPorts != null) 
				mrmacBotPortNum += fecPorts.size();
			
			ArrayList<String> mrmacBotPorts = new ArrayList<>();
			m_inputBottomPortsMap.put("MRMAC", mrmacBotPorts);
			for(int i=0;i<mrmacBotPortNum;i++) {
				// Each name takes the list's current size, so the names run BRX0, BRX1 and so on
				// without gaps.
				mrmacBotPorts.add("BRX"+mrmacBotPorts.size());
			}
		}
		
		
		/**
		 * Builds a fragment such as " port RX0 in port RX1 in" from the block's input pins, where
		 * portType is the Nlview side string; the fragment is empty when the block has no pins.
		 */
		private String getInputPortsCommand(String blockName, String portType)
		{
			String cmd = "";
			ArrayList<String> inputPorts = m_inputPortsMap.get(blockName);
			if(inputPorts == null) return cmd;
			for(String port: inputPorts) {
				cmd += " port "+ port + " "+portType;
			}
			return cmd;
		}
		
		/**
		 * Same as the input fragment, but built from the block's output pins, for example " port
		 * TX0 out".
		 */
		private String getOutputPortsCommand(String blockName, String portType)
		{
			String cmd = "";
			ArrayList<String> inputPorts = m_outputPortsMap.get(blockName);
			
			if(inputPorts == null) return cmd;
			
			for(String port: inputPorts) {
				cmd += " port "+ port + " "+portType;
			}
			return cmd;
		}
		
		
		/**
		 * Parses space-separated "NAME_STATE" tokens, so "CLIENT0_1 CLIENT1_0" maps CLIENT0 to "1"
		 * and CLIENT1 to "0"; a repeated name keeps its last state.
		 */
		private void updateBlockStates(String blocksInfo){
			String[] blocks = blocksInfo.split(" ");
			for(int i=0;i<blocks.length;i++) {
				String[] blocksState = blocks[i].split("_");
				m_blockStateMap.put(blocksState[0], blocksState[1]);
			}
		}
		
		/**
		 * Parses "SRC#DEST" tokens and skips any token without a '#'. Each link records a pair, a
		 * new RX pin on the destination, a new TX pin on the source, and one pin on each
		 * container; for example, "CLIENT0#PORT0 CLIENT1#PORT1" gives PORT0 RX0, PORT1 RX0, MAC
		 * RX0 and RX1, and CLIENT TX0 and TX1.
		 */
		private void updateConnections(String connections, String parentSrcBlock, String parentDestBlock) {
			String[] connection = connections.split(" ");
			
			ArrayList<String> inputFakePorts = m_inputPortsMap.get(parentDestBlock);
			if(inputFakePorts == null) {
				inputFakePorts = new ArrayList<>();
			}
			
			ArrayList<String> outputFakePorts = m_outputPortsMap.get(parentSrcBlock);
			if(outputFakePorts == null) {
				outputFakePorts = new ArrayList<>();
			}
			
			for(int i=0;i<connection.length;i++) {
				String[] srcDest = connection[i].split("#");
				if(srcDest == null || srcDest.length <= 1) continue;

				ArrayList<Pair> pairs = m_connectionsMap.get(srcDest[0]);
				if(pairs==null) {
					pairs = new ArrayList<>();
					m_connectionsMap.put(srcDest[0], pairs);
				}
				pairs.add(new Pair(srcDest[0], srcDest[1]));
								
				ArrayList<String> inputPorts = m_inputPortsMap.get(srcDest[1]);
				if(inputPorts == null) {
					inputPorts = new ArrayList<>();
					m_inputPortsMap.put(srcDest[1], inputPorts);
				}
				inputPorts.add("RX"+inputPorts.size());
				
				ArrayList<String> outputPorts = m_outputPortsMap.get(srcDest[0]);
				if(outputPorts == null) {
					outputPorts = new ArrayList<>();
					m_outputPortsMap.put(srcDest[0], outputPorts);
				}
				outputPorts.add("TX"+outputPorts.size());
				
				inputFakePorts.add("RX"+inputFakePorts.size());
				outputFakePorts.add("TX"+outputFakePorts.size());
				
				
				// Links from flex ports also add a BRX pin on the destination container, so that
				// these nets can enter it from below.
				if(parentSrcBlock.equals("FLEX")){
					ArrayList<String> bottomPorts = m_inputBottomPortsMap.get(parentDestBlock);
					if(bottomPorts == null) {
						bottomPorts = new ArrayList<>();
						m_inputBottomPortsMap.put(parentDestBlock, bottomPorts);
					}					
					bottomPorts.add("BRX"+bottomPorts.size());
					
					ArrayList<String> topPorts = m_outputTopPortsMap.get(parentSrcBlock);
					if(topPorts == null) {
						topPorts = new ArrayList<>();
						m_outputTopPortsMap.put(parentDestBlock, topPorts);
					}					
					topPorts.add("TTX"+topPorts.size());
				}
				
			}
			
			//update hierarchical block ports
			m_inputPortsMap.put(parentDestBlock, inputFakePorts);
			m_outputPortsMap.put(parentSrcBlock, outputFakePorts);
			if(parentDestBlock.equals("MAC")) {
				// MRMAC gets its own copy of MAC's input pins, so that loadNets can consume the
				// two lists independently.
				m_inputPortsMap.put("MRMAC", new ArrayList<String>(inputFakePorts));
			}
			if(parentDestBlock.equals("FEC")) {
				m_outputPortsMap.put("MRMAC", new ArrayList<String>(outputFakePorts));
			}
			
		}
		
		

		/**
		 * Works like updateConnections for FEC-to-GT links, but adds RX pins to the GT channel's
		 * container and to GT. For GTY the container is QUAD; for GTM it is the destination minus
		 * its last three characters, so "DUAL0CH1" gives "DUAL0".
		 */
		private void updateGTConnections(String connections, String parentSrcBlock){
			String[] connection = connections.split(" ");
			
			ArrayList<String> outputFakePorts = m_outputPortsMap.get(parentSrcBlock);
			if(outputFakePorts == null) {
				outputFakePorts = new ArrayList<String>();
			}			
			
			for(int i=0;i<connection.length;i++) {
				String[] srcDest = connection[i].split("#");
				if(srcDest == null || srcDest.length <= 1) continue;

				ArrayList<Pair> pairs = m_connectionsMap.get(srcDest[0]);
				if(pairs==null) {
					pairs = new ArrayList<>();
					m_connectionsMap.put(srcDest[0], pairs);
				}
				pairs.add(new Pair(srcDest[0], srcDest[1]));
								
				ArrayList<String> inputPorts = m_inputPortsMap.get(srcDest[1]);
				if(inputPorts == null) {
					inputPorts = new ArrayList<>();
					m_inputPortsMap.put(srcDest[1], inputPorts);
				}
				inputPorts.add("RX"+inputPorts.size());
				
				if(m_gtType.equals("GTY")) {
					ArrayList<String> inputFakePorts = m_inputPortsMap.get("QUAD");
					if(inputFakePorts == null) {
						inputFakePorts = new ArrayList<>();
						m_inputPortsMap.put("QUAD", inputFakePorts);
					}
					inputFakePorts.add("RX"+inputFakePorts.size());
					
					ArrayList<String> gtPorts = m_inputPortsMap.get("GT");
					if(gtPorts == null) {
						gtPorts = new ArrayList<>();
						m_inputPortsMap.put("GT", gtPorts);
					}
					gtPorts.add("RX"+gtPorts.size());
				}else if(m_gtType.equals("GTM")) {
					String dest = srcDest[1];
					String parent = dest.substring(0, dest.length()-3);
					ArrayList<String> inputFakePorts = m_inputPortsMap.get(parent);
					if(inputFakePorts == null) {
						inputFakePorts = new ArrayList<>();
						m_inputPortsMap.put(parent, inputFakePorts);
					}
					inputFakePorts.add("RX"+inputFakePorts.size());
					
					ArrayList<String> gtPorts = m_inputPortsMap.get("GT");
					if(gtPorts == null) {
						gtPorts = new ArrayList<>();
						m_inputPortsMap.put("GT", gtPorts);
					}
					gtPorts.add("RX"+gtPorts.size());
				}
				
				ArrayList<String> outputPorts = m_outputPortsMap.get(srcDest[0]);
				if(outputPorts == null) {
					outputPorts = new ArrayList<>();
					m_outputPortsMap.put(srcDest[0], outputPorts);
				}
				outputPorts.add("TX"+outputPorts.size());
			
				outputFakePorts.add("TX"+outputFakePorts.size());
			}
			
			m_outputPortsMap.put(parentSrcBlock, outputFakePorts);
			// MRMAC's outputs are replaced by a copy of FECGREEN's outputs, so the tile has one
			// output pin for each FEC-to-GT link.
			m_outputPortsMap.put("MRMAC", new ArrayList<String>(outputFakePorts));
			
		}
		
		
		/**
		 * Joins the two names with an underscore, so ("PCS", "100GPCS") gives "PCS_100GPCS".
		 */
		public String getParamName(String parentBlock, String blockName)
		{
			//compose the parameter name based on parent and block name
			String paramName =  parentBlock+"_"+blockName;
			return paramName;
		}
			
		/**
		 * Unloads earlier nets, rebuilds the module and its instances through initViz, loads fresh
		 * nets, shows them, and returns the scroll position it set so the caller can merge it with
		 * the old one; if Nlview fails it returns (0,0).
		 */
		public Point update() {
			try {
				commandLine("increment -const");
				if(!m_prevNets.isEmpty()) {
					for(String net: m_prevNets) { 
						commandLine("increment -const");
						commandLine("unload net "+net);
					}
				}
				m_prevNets.clear();
				initViz();
				loadNets();
				commandLine("show");
				int x = -100;
				int y = -30;
				commandLine("scrollpos "+x+" -30");				
				return new Point(x, y);
				
			} catch (NlviewException e) {
				e.printStackTrace();
				return new Point(0, 0);
			}
		}
		
		
		
		
		/**
		 * Rebuilds the data maps and creates a new "mrmac" module with every instance at fixed
		 * coordinates. Clients sit at x=1, the MRMAC tile and the FLEX block below it at x=101,
		 * and GT at x=201, while child coordinates are relative to their parent. Nets are not
		 * loaded here.
		 */
		protected void initViz() {
						
			try {
				updateData();
				//create the MRMAC design
				nlviewCommand("module", "new", "mrmac", "-nosplit");
				commandLine("increment -const");
				
				//create client instances
				int x = 1;
				int y = 1;
				
				for(int i=0;i<4;i++){
					String blockName = "CLIENT"+i;
					
					// Each client is a top-level block with an empty name label, its own name as
					// the cell label, and a text scale of 1.4.
					createInst(blockName, "client"+i, x, y, AVAILABLE, blockName, "", "in", "out", "", "1.4");
					y+=50;
				}
				x+=100;
				
				
				//create mrmac instance				
				int x_MRMAC = 0;
				int y_MRMAC = 1;
				String blockName = "MRMAC";
				String extraPorts = getBottomExtraPorts(blockName);
				// The tile declares side-mounted pins plus bottom BRX pins, and clearPinsName
				// covers only RX and TX lists, so the bottom pin labels are blanked separately
				// just below.
				createInst(blockName, "MRMACTILE", x, 1, BACKGROUD, "MRMAC Tile", "inout.mleft", "inout.mright", extraPorts);
				
				
				if(m_inputBottomPortsMap.get(blockName) != null){
					for(String pinName: m_inputBottomPortsMap.get(blockName))
						commandLine("attribute \"pin "+blockName+" "+pinName+"\" -attr @name \"\"");
				}
				
				//create flex instance
				createInst("FLEX", "flex", x, 51, FLEX_BACKGROUND, "", "in", "inout.top");
								
				int x_flex = 1;
				
				for(int i=0;i<4;i++) {
					blockName = "FLEXPORT"+i;
					m_parentMap.put("FLEXPORT"+i, "FLEX");
					// The flex ports are laid out side by side 50 units apart, with their outputs
					// on top.
					createChildInst("FLEX", blockName, "flexport"+i, x_flex, 1, AVAILABLE, blockName, "in", "out.top", "", HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					x_flex+=50;
				}

				
				
				//create mac instance
				createChildInst("MRMAC", "MAC", "mac", x_MRMAC, y_MRMAC, GREEN, "", "MAC", "inout.mleft", "inout.mright", "", FORECOLOR, "3");
				m_parentMap.put("MAC", "MRMAC");
				
				
				//create port instances
				int x_port  = 0;
				int y_port = 1;
				
				for(int i=0;i<4;i++) {
					blockName = "PORT"+i;
					// The MAC ports are stacked 20 units apart inside MAC, labeled PORT-0 to
					// PORT-3.
					createChildInst("MAC", blockName, "port"+i, x_port, y_port, AVAILABLE, "PORT-"+i);
					m_parentMap.put(blockName, "MAC");
					y_port+=20;
				}
				
				
				
				//create pcs instance
				x_MRMAC +=10;
				blockName = "PCSGREEN";
				extraPorts = getBottomExtraPorts(blockName);
				// PCSGREEN sits 10 units right of MAC inside the tile; its bottom pins receive the
				// flex nets, and their labels are blanked like the tile's.
				createChildInst("MRMAC", blockName, "pcs", x_MRMAC, y_MRMAC, GREEN,"", "PCS", "in", "out", extraPorts, FORECOLOR, "3");
				
				if(m_inputBottomPortsMap.get(blockName) != null){
					for(String pinName: m_inputBottomPortsMap.get(blockName))
						commandLine("attribute \"pin "+blockName+" "+pinName+"\" -attr @name \"\"");
				}
				m_parentMap.put("PCSGREEN", "MRMAC");
				
				
				//create mode instances
				int x_pcs = 0;
				int y_pcs = 1;
				// The eight PCS modes are stacked 10 units apart, and each is recorded under
				// PCSGREEN in the parent map.
				createChildInst("PCSGREEN", "100GPCS", "100gpcs", x_pcs, y_pcs, AVAILABLE, "100G PCS");
				m_parentMap.put("100GPCS", "PCSGREEN");
				y_pcs+=10;
				createChildInst("PCSGREEN", "50GPCS0", "50gpcs0", x_pcs, y_pcs, AVAILABLE, "50G PCS");
				m_parentMap.put("50GPCS0", "PCSGREEN");
				y_pcs+=10;
				createChildInst("PCSGREEN", "50GPCS1", "50gpcs1", x_pcs, y_pcs, AVAILABLE, "50G PCS");
				m_parentMap.put("50GPCS1", "PCSGREEN");
				y_pcs+=10;
				createChildInst("PCSGREEN", "40GPCS", "40gpcs", x_pcs, y_pcs, AVAILABLE, "40G PCS");
				m_parentMap.put("40GPCS", "PCSGREEN");
				y_pcs+=10;
				createChildInst("PCSGREEN", "1025GPCS0", "1025gpcs0", x_pcs, y_pcs, AVAILABLE, "10/25G PCS");
				m_parentMap.put("1025GPCS0", "PCSGREEN");
				y_pcs+=10;
				createChildInst("PCSGREEN", "1025GPCS1", "1025gpcs1", x_pcs, y_pcs, AVAILABLE, "10/25G PCS");
				m_parentMap.put("1025GPCS1", "PCSGREEN");
				y_pcs+=10;
				createChildInst("PCSGREEN", "1025GPCS2", "1025gpcs2", x_pcs, y_pcs, AVAILABLE,"10/25G PCS");
				m_parentMap.put("1025GPCS2", "PCSGREEN");
				y_pcs+=10;
				createChildInst("PCSGREEN", "1025GPCS3", "1025gpcs3", x_pcs, y_pcs, AVAILABLE, "10/25G PCS");
				m_parentMap.put("1025GPCS3", "PCSGREEN");
				
				
				
				//create green fec instance			
				x_MRMAC +=10;
				blockName = "FECGREEN";
				extraPorts = getBottomExtraPorts(blockName);
				createChildInst("MRMAC", blockName, "fec", x_MRMAC, y_MRMAC, GREEN,"", "FEC", "in", "out", extraPorts, FORECOLOR, "3");
				
				if(m_inputBottomPortsMap.get(blockName) != null){
					for(String pinName: m_inputBottomPortsMap.get(blockName))
						commandLine("attribute \"pin "+blockName+" "+pinName+"\" -attr @name \"\"");
				}
			
				m_parentMap.put("FECGREEN", "MRMAC");
				
				
				//create fec slices instances
				int x_fec = 0;
				int y_fec = 1;
				for(int i=0;i<4;i++) {
					blockName = "SLICE"+i;
					createChildInst("FECGREEN", blockName, "slice"+i, x_fec, y_fec, AVAILABLE);
					m_parentMap.put(blockName, "FECGREEN");
					y_fec+=10;
				}
				// An extra 10-unit gap separates bypass from the slices: the slices sit at y 1,
				// 11, 21 and 31, and bypass sits at 51.
				y_fec+=10;
				
				createChildInst("FECGREEN", "BYPASS", "bypass", x_fec, y_fec, AVAILABLE);
				m_parentMap.put("BYPASS", "FECGREEN");
				
				
				//create gt instance
				x += 100;
				// GT sits at x=201, after two steps of 100 from the client column.
				createInst("GT", "gt", x, 1, BACKGROUD);
												
				// GTY builds one quad with channels QUADCH0 to QUADCH3. GTM builds duals at y 1
				// and 51, each with DUALjCH0 and DUALjCH1. Both naming schemes end in a
				// three-character "CHn" suffix, which the GT wiring strips to find the parent.
				if(m_gtType.equals("GTY")) {	
					
					//create quad instance
					createChildInst("GT", "QUAD", "quad", 1, 1, GREEN,"", "QUAD", "inout.left", "out", "", FORECOLOR, "1.8");
					m_parentMap.put("QUAD", "GT");
					
					//create quad channel instances
					int x_gtQuad = 1;
					int y_gtQuad = 1;
					for(int i=0;i<4;i++){
						blockName = "QUADCH"+i;
						createChildInst("QUAD", blockName, "ch"+i, x_gtQuad, y_gtQuad , AVAILABLE, "CH"+i);
						m_parentMap.put(blockName, "QUAD");
						y_gtQuad+=10;
					}
				}else if(m_gtType.equals("GTM")) {
					
					//create dual instances
					int y_gtmDual = 1;
					
					for(int j=0;j<2;j++) {	
						blockName = "DUAL"+j;
						createChildInst("GT", blockName, "dual"+j, 1, y_gtmDual, GREEN,"", blockName, "inout.left", "out", "", FORECOLOR, "1.8");
						m_parentMap.put(blockName, "QUAD");
						
						//create gtm dual channel instances
						int x_gtquad = 1;
						int y_gtquad = 1;
						for(int i=0;i<2;i++){
							blockName = "DUAL"+j+"CH"+i;
							createChildInst("DUAL"+j, blockName, "ch"+i, x_gtquad, y_gtquad , AVAILABLE, "CH"+i);
							m_parentMap.put(blockName, "DUAL"+j);
							y_gtquad+=10;
						}
						
						y_gtmDual += 50;						
					}
					
				}
				
				commandLine("show");
				// The view is zoomed to 0.5 at the origin, and a full fit is then queued to run
				// after the current event has finished.
				commandLine("zoom -x 0 -y 0 0.5");
				SwingUtilities.invokeLater(() -> {
					nlviewCommand("fullfit");
				});
				
				
			}
			catch (NlviewException e) {
				e.printStackTrace();
			}	
			
			setScrollPos(new Point(0, 0));
		}
		
		
		/**
		 * Maps state "0" to available, "1" to used and "2" to disabled; a block with no state, or
		 * with any other code, keeps the default color passed in.
		 */
		private String getColor(String blockName, String defaultColor){
			
			String state = m_blockStateMap.get(blockName);
			if(state !=null){
				if(state.equals("0")) {
					return AVAILABLE;
				}else if(state.equals("1")) {
					return USED;
				}else if(state.equals("2")) {
					return DISABLE;
				} 
			}
			return defaultColor;
		}
		
		/**
		 * These overloads fill in defaults: the cell label is the block name, pins go on "in" and
		 * "out" sides, and no extra ports are added.
		 */
		private void createInst(String blockName,String symbolName,int x,int y,String color)
		{
			createInst(blockName, symbolName, x, y, color, blockName);
		}
		
		private void createInst(String blockName,String symbolName,int x,int y,String color, String cellName)
		{
			createInst(blockName,symbolName,x,y,color,cellName,"in","out");
		}
		
		
		private void createInst(String blockName,String symbolName,int x,int y,String color, String cellName, String input, String output)
		{
			createInst(blockName,symbolName,x,y,color,cellName,input,output,"");
		}
		
		/**
		 * Declares a HIERGEN symbol with the block's pins and a text field, then places the
		 * instance on page 1 with an empty cell label, the given name label and the state color.
		 * It then formats the name at scale 3 and blanks the pin labels.
		 */
		private void createInst(String blockName,String symbolName,int x,int y,String color, String cellName, String input, String output,String extraPorts)
		{
			
			String inputPorts = getInputPortsCommand(blockName, input);
			String outputPorts = getOutputPortsCommand(blockName, output);
			
			color = getColor(blockName, color);
			
			try {
				commandLine ("load symbol "+symbolName+" v HIERGEN "+inputPorts+ " "+outputPorts+" "+extraPorts+" text \"\" -cc 35 0 8");
				commandLine ("load inst "+blockName+" "+symbolName+" v "+ 
							 "-pg 1 -y "+y+" -x "+x+" "+ 
							 "-autohide "+
							 "-attr @cell \"\" "+
							 "-attr @name \""+cellName+"\" "+
							 "-attr @fillcolor "+color+" "+
							 "-attr @pinlinewidth 3");	
				commandLine ("attribute \"inst "+blockName+"\" -attr @name -format (,,3)");
				
				clearPinsName(blockName);
					
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			
		}
		
		
		/**
		 * This variant sets both the cell and name labels and formats both at the given scale.
		 */
		private void createInst(String blockName,String symbolName,int x,int y,String color, String cellName, String name, String input, String output,String extraPorts, String scale)
		{
			
			String inputPorts = getInputPortsCommand(blockName, input);
			String outputPorts = getOutputPortsCommand(blockName, output);
			
			color = getColor(blockName, color);
			
			try {
				commandLine ("load symbol "+symbolName+" v HIERGEN "+inputPorts+ " "+outputPorts+" "+extraPorts+" text \"\" -cc 35 0 8");
				commandLine ("load inst "+blockName+" "+symbolName+" v "+ 
								 "-pg 1 -y "+y+" -x "+x+" "+ 
								 "-autohide "+
								 "-attr @cell \""+cellName+"\" "+
								 "-attr @name \""+name+"\" "+
								 "-attr @fillcolor "+color+" "+
								 "-attr @pinlinewidth 3");
				commandLine ("attribute \"inst "+blockName+"\" -attr @name -format (,,"+scale+")");
				commandLine ("attribute \"inst "+blockName+"\" -attr @cell -format (,,"+scale+")");
				
				clearPinsName(blockName);
				
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			
		}	
				
		/**
		 * These overloads default to the block name as cell label, "in" and "out" sides, no extra
		 * ports, FORECOLOR text, scale "1.3" and an empty name label.
		 */
		private void createChildInst(String hierBlockName, String blockName, String symbolName, int x, int y, String color)
		{
			createChildInst(hierBlockName, blockName, symbolName, x, y, color, blockName);
		}
		
		
		private void createChildInst(String hierBlockName, String blockName, String symbolName, int x, int y, String color, String cellName)
		{
			createChildInst(hierBlockName, blockName, symbolName, x, y, color, cellName,  "in", "out");
		}
		
		
		private void createChildInst(String hierBlockName, String blockName, String symbolName, int x, int y, String color, String cellName, String input, String output)
		{
			createChildInst(hierBlockName, blockName, symbolName, x, y, color, cellName, input, output, "");
		}
		
		
		private void createChildInst(String hierBlockName, String blockName, String symbolName, int x, int y, String color, String cellName, String input, String output,String extraPorts)
		{
			createChildInst(hierBlockName, blockName, symbolName, x, y, color, cellName, input, output, extraPorts, FORECOLOR);
		}
		
		private void createChildInst(String hierBlockName, String blockName, String symbolName, int x, int y, String color, String cellName, String input, String output,String extraPorts, String forecolor)
		{
			createChildInst(hierBlockName, blockName, symbolName, x, y, color, cellName, input, output, extraPorts, forecolor, "1.3");
		}
		
		
		private void createChildInst(String hierBlockName, String blockName, String symbolName, int x, int y, String color, String cellName, String input, String output,String extraPorts, String forecolor, String scale)
		{
			createChildInst(hierBlockName, blockName, symbolName,x, y, color, cellName, "", input, output, extraPorts, forecolor, scale);
		}
		
		/**
		 * The -hier option places the instance inside its parent block, and both labels are
		 * formatted with the given text color and scale.
		 */
		private void createChildInst(String hierBlockName, String blockName, String symbolName, int x, int y, String color, String cellName, String name, String input, String output,String extraPorts, String forecolor, String scale)
		{
			
			String inputPorts = getInputPortsCommand(blockName, input);
			String outputPorts = getOutputPortsCommand(blockName, output);
			
			color = getColor(blockName, color);
			
			try {
				commandLine ("load symbol "+symbolName+" v HIERGEN "+inputPorts+ " "+outputPorts+" "+extraPorts);
				commandLine ("load inst "+blockName+" "+symbolName+" v "+
						"-hier "+hierBlockName+" "+ 
						"-pg 1 "+ "-y "+y+" -x "+x+" "+ 
						"-autohide "+ 
						"-attr @name \""+name+"\" "+
						"-attr @cell \""+cellName+"\" "+
						"-attr @fillcolor "+color);
				
				commandLine ("attribute \"inst "+blockName+"\" -attr @cell -format ("+forecolor+",,"+scale+")");
				commandLine ("attribute \"inst "+blockName+"\" -attr @name -format ("+forecolor+",,"+scale+")");
			
				clearPinsName(blockName);
				
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			
		}
		
				
		/**
		 * Builds a fragment such as " port BRX0 in.bot port BRX1 in.bot" from the block's bottom
		 * pins, or an empty string when it has none.
		 */
		private String getBottomExtraPorts(String blockName){
			ArrayList<String> botPorts = m_inputBottomPortsMap.get(blockName);
			String extraPorts = "";
			if (botPorts != null){
				for (String port : botPorts){
					extraPorts += " port "+port+" in.bot";
				}
			}
			return  extraPorts;
		}
		
		
		/**
		 * Blanks the label of every RX and TX pin so that only block labels show; it reads the
		 * lists before loadNets consumes them.
		 */
		private void clearPinsName(String blockName) {
			
			try {
				if(m_inputPortsMap.get(blockName) != null) { 
					for(String pinName: m_inputPortsMap.get(blockName))
						commandLine("attribute \"pin "+blockName+" "+pinName+"\" -attr @name \"\"");
				}
				
				if(m_outputPortsMap.get(blockName) != null) {
					for(String pinName: m_outputPortsMap.get(blockName))
						commandLine("attribute \"pin "+blockName+" "+pinName+"\" -attr @name \"\"");
				}
				
				
			} catch (NlviewException e) {
				e.printStackTrace();
			}
					
		}
		
		/**
		 * Each client net is drawn in three segments: client pin to the tile's side pin, the
		 * tile's hierarchy pin to a MAC pin, and MAC's hierarchy pin to the port. Every load is
		 * preceded by "increment -const". The later calls follow the same pin-queue scheme for the
		 * remaining connection groups.
		 */
		protected void loadNets()
		{
			try {
				
				//connect clients to the MAC ports through the MRMAC tile
				for(String client: CLIENTS){
					ArrayList<Pair> connections = m_connectionsMap.get(client);
					
					if(connections != null) {
						for(Pair pair: connections) {
							String srcBlock = pair.getFirst().toString();
							String destBlock = pair.getSecond().toString();
							String net = "net."+srcBlock+"."+pair.getSecond().toString();
							
							String outputPortName = getOutputConnectionPort(pair.getFirst().toString());
							String inputPortName = getInputConnectionPort(pair.getSecond().toString());
							
							// The container pins are taken only when both child pins exist, so a
							// missing child pin skips the net without consuming any pin.
							if(Strings.isValid(inputPortName) && Strings.isValid(outputPortName)) {
								
								String mrmacInoutPort = getInputConnectionPort("MRMAC");
								String macInoutPort = getInputConnectionPort("MAC");
								
								String tt = "load net "+net+" -pin "+srcBlock+" "+outputPortName+" -pin MRMAC "+mrmacInoutPort+" -attr @width 3";
								commandLine("increment -const");							
								commandLine(tt);
								
								tt = "load net "+"MRMAC"+mrmacInoutPort+"MAC"+macInoutPort+" -hierPin MRMAC "+mrmacInoutPort+" -pin MAC "+macInoutPort+" -attr @width 3";
								commandLine("increment -const");							
								commandLine(tt);
								
								tt = "load net "+"MAC"+macInoutPort+destBlock+inputPortName+" -hierPin MAC "+macInoutPort+" -pin "+destBlock+" "+inputPortName+" -attr @width 3";
								commandLine("increment -const");							
								commandLine(tt);
							}
						}
					}
				}
				
				//connect port to pcs
				connectBlocks(PORTS, "MAC", "PCSGREEN");
				
				//connect pcs to fec
				connectBlocks(PCS, "PCSGREEN", "FECGREEN");
								
				//connect flex to pcs, fec using top, bottom ports
				connectBlocksUsingTopBottomPorts(FLEXS, "FLEX");
				
				
				//connect fec to gt
				connectFecToGtBlocks(FEC);
				
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			
		}
		
		/**
		 * Draws a child-to-child link through two sibling containers: child to its container's
		 * hierarchy pin, container to container, then hierarchy pin to child. For example, PORT0
		 * TX0 goes to MAC's TX0, then to PCSGREEN's RX0, then to 100GPCS RX0.
		 */
		private void connectBlocks(ArrayList<String> srcBlocks, String parentBlock, String destParentBlock) {
			
			try {
				for(String port: srcBlocks) {
					ArrayList<Pair> connections = m_connectionsMap.get(port);
					
					if(connections != null) {
						for(Pair pair: connections) {
							String srcBlock = pair.getFirst().toString();
							String destBlock = pair.getSecond().toString();
							String net = "net."+srcBlock+"."+destBlock;
							
							String outputPortName = getOutputConnectionPort(srcBlock);
							String inputPortName = getInputConnectionPort(destBlock);
							
							if(Strings.isValid(inputPortName) && Strings.isValid(outputPortName)) {
								
								String srcParentInoutPort = getOutputConnectionPort(parentBlock);
								String destParentInoutPort = getInputConnectionPort(destParentBlock);
								
								String tt = "load net "+net+" -pin "+srcBlock+" "+outputPortName+" -hierPin "+parentBlock+" "+srcParentInoutPort+NET_WIDTH;
								commandLine("increment -const");
								commandLine(tt);
								
								tt = "load net "+parentBlock+srcParentInoutPort+destParentBlock+destParentInoutPort
												+" -pin "+parentBlock+" "+srcParentInoutPort
												+" -pin "+destParentBlock+" "+destParentInoutPort
												+NET_WIDTH;
								commandLine("increment -const");							
								commandLine(tt);

								tt = "load net "+destParentBlock+destParentInoutPort+destBlock+inputPortName
												+" -hierPin "+destParentBlock+" "+destParentInoutPort										
												+" -pin "+destBlock+" "+inputPortName
												+NET_WIDTH;
								commandLine("increment -const");						
								commandLine(tt);
							}
						}
					}
				}	
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			
		}
		
		
		
		
		/**
		 * Like connectBlocks, but the destination container comes from the parent map and the net
		 * enters through its next bottom BRX pin rather than a side pin.
		 */
		private void connectBlocksUsingTopBottomPorts(ArrayList<String> srcBlocks, String parentBlock) {
			
			try {
				for(String port: srcBlocks) {
					ArrayList<Pair> connections = m_connectionsMap.get(port);
					
					if(connections != null) {
						for(Pair pair: connections) {
							String srcBlock = pair.getFirst().toString();
							String destBlock = pair.getSecond().toString();
							String destParentBlock = m_parentMap.get(destBlock);
							String net = "net."+srcBlock+"."+destBlock;
							
							String outputPortName = getOutputConnectionPort(srcBlock);
							String inputPortName = getInputConnectionPort(destBlock);
							
							if(Strings.isValid(inputPortName) && Strings.isValid(outputPortName)) {
								
								String srcParentInoutPort = getOutputConnectionPort(parentBlock);
								String destParentInoutPort = getInputBottomConnectionPort(destParentBlock);
								
								String tt = "load net "+net+" -pin "+srcBlock+" "+outputPortName+" -hierPin "+parentBlock+" "+srcParentInoutPort+NET_WIDTH;
								commandLine("increment -const");
								commandLine(tt);
								
								tt = "load net "+parentBlock+srcParentInoutPort+destParentBlock+destParentInoutPort
												+" -pin "+parentBlock+" "+srcParentInoutPort
												+" -pin "+destParentBlock+" "+destParentInoutPort
												+NET_WIDTH;
								commandLine("increment -const");							
								commandLine(tt);

								tt = "load net "+destParentBlock+destParentInoutPort+destBlock+inputPortName
												+" -hierPin "+destParentBlock+" "+destParentInoutPort										
												+" -pin "+destBlock+" "+inputPortName
												+NET_WIDTH;
								commandLine("increment -const");						
								commandLine(tt);
							}
						}
					}
				}	
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			
		}
		
		
		
		
		/**
		 * Draws each FEC-to-GT link in five segments: slice to FECGREEN, FECGREEN to the tile's
		 * hierarchy pin, the tile to GT, GT's hierarchy pin to the channel's container, and the
		 * container to the channel.
		 */
		private void connectFecToGtBlocks(ArrayList<String> srcBlocks) {
			
			try {
				String srcParentBlock = "FECGREEN";
				String srcGrandparentBlock = "MRMAC";
				
				for(String port: srcBlocks) {
					ArrayList<Pair> connections = m_connectionsMap.get(port);
					
					if(connections != null) {
						for(Pair pair: connections) {
							String srcBlock = pair.getFirst().toString();
							String destBlock = pair.getSecond().toString();
							String net = "net."+srcBlock+"."+destBlock;
							
							String outputPortName = getOutputConnectionPort(srcBlock);
							String inputPortName = getInputConnectionPort(destBlock);
							
							if(Strings.isValid(inputPortName) && Strings.isValid(outputPortName)) {
								
								String srcParentInoutPort = getOutputConnectionPort(srcParentBlock);
								String tt = "load net "+net+" -pin "+srcBlock+" "+outputPortName+" -hierPin "+srcParentBlock+" "+srcParentInoutPort+NET_WIDTH;
								
								commandLine("increment -const");
								commandLine(tt);
																
								String srcGrandparentInoutPort = getOutputConnectionPort(srcGrandparentBlock);
								tt = "load net "+srcParentBlock+srcParentInoutPort+srcGrandparentBlock+srcGrandparentInoutPort
												+" -pin "+srcParentBlock+" "+srcParentInoutPort
												+" -hierPin "+srcGrandparentBlock+" "+srcGrandparentInoutPort
												+NET_WIDTH;
								commandLine("increment -const");							
								commandLine(tt);

								
								//strip the channel suffix to get the parent block
								String destParentBlock = destBlock.substring(0, destBlock.length()-3); 
								String destParentInoutPort = getInputConnectionPort(destParentBlock);
								tt = "load net "+destParentBlock+destParentInoutPort+destBlock+inputPortName
												+" -hierPin "+destParentBlock+" "+destParentInoutPort										
												+" -pin "+destBlock+" "+inputPortName
												+NET_WIDTH;
								commandLine("increment -const");						
								commandLine(tt);
								
								
								String destGrandparentBlock = "GT";
								String destGrandparentInoutPort = getInputConnectionPort(destGrandparentBlock);
								tt = "load net "+destGrandparentBlock+destGrandparentInoutPort+destParentBlock+destParentInoutPort
												+" -hierPin "+destGrandparentBlock+" "+destGrandparentInoutPort										
												+" -pin "+destParentBlock+" "+destParentInoutPort
												+NET_WIDTH;
								commandLine("increment -const");						
								commandLine(tt);
				
								tt = "load net "+ "MRMAC"+srcGrandparentInoutPort+destGrandparentBlock+destGrandparentInoutPort
					            		+" -pin MRMAC"+" "+srcGrandparentInoutPort
					            		+" -pin "+destGrandparentBlock+" "+destGrandparentInoutPort
					            		+NET_WIDTH;
								commandLine("increment -const");
								commandLine(tt);
								
							}
						}
					}
				}	
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			
		}
		
		
		
		/**
		 * Removes and returns the block's next unused output pin, or the empty string when none is
		 * left; callers test the result with Strings.isValid before loading a net.
		 */
		private String getOutputConnectionPort(String blockName){
			ArrayList<String> ports = m_outputPortsMap.get(blockName);
			if(ports != null && ports.size()>0) {
				return ports.remove(0);
			}
			
			return "";
		}
		
		private String getInputConnectionPort(String blockName){
			ArrayList<String> ports = m_inputPortsMap.get(blockName);
			if(ports != null && ports.size()>0) {
				return ports.remove(0);
			}
			
			return "";
		}
		
		private String getInputBottomConnectionPort(String blockName){
			ArrayList<String> ports = m_inputBottomPortsMap.get(blockName);
			if(ports != null && ports.size()>0) {
				return ports.remove(0);
			}
			
			return "";
		}
	}	
	
	
	/**
	 * Builds a legend with three entries whose colors come from the same constants that getColor
	 * maps state codes to: used, available and disabled.
	 */
	private JPanel createLegend(){
		
		Chart chart = new Chart();
		
		// ---------- Defining items -------
		DefaultChartModel model1 = new DefaultChartModel ("Resource enabled"); 
		ChartStyle style1 = new ChartStyle (Color.decode(USED), false, false); 
		style1.setBarsVisible(true);
		
		DefaultChartModel model2 = new DefaultChartModel ("Resource  available");
		ChartStyle style2 = new ChartStyle (Color.decode(AVAILABLE), false, false); 
		style2.setBarsVisible(true);
		
		DefaultChartModel model3 = new DefaultChartModel ("Resource not available");
		ChartStyle style3 = new ChartStyle (Color.decode(DISABLE), false, false); 
		style3.setBarsVisible(true);
		
		chart.addModel (model1);
		chart.setStyle (model1, style1);
		chart.addModel (model2);
		chart.setStyle (model2, style2);
		chart.addModel (model3);
		chart.setStyle (model3, style3);
		
		HLegend legend = new HLegend (chart,1);
		legend.setBorder(null);
		return legend;
	}
	

	/**
	 * Zooms in through the widget, then refreshes both zoom buttons from the new limits.
	 */
	private ActionListener zoomIn(JideButton zoomInButton, JideButton zoomOutButton){ return new ActionListener(){
																						public void actionPerformed(ActionEvent e) {
																							zoomIn();
																							boolean canZoomIn = canZoomIn();
																							boolean canZoomOut = canZoomOut();
																							zoomInButton.setEnabled(canZoomIn);
																							zoomOutButton.setEnabled(canZoomOut);
																						}};
	}
	
	
	
	private ActionListener zoomOut(JideButton zoomInButton, JideButton zoomOutButton){ return new ActionListener(){
																						public void actionPerformed(ActionEvent e) {
																							zoomOut();
																							boolean canZoomIn = canZoomIn();
																							boolean canZoomOut = canZoomOut();
																							zoomInButton.setEnabled(canZoomIn);
																							zoomOutButton.setEnabled(canZoomOut);
																						}};
	}
	
	
	
	private ActionListener zoomFit(JideButton zoomInButton, JideButton zoomOutButton){ return new ActionListener(){
																						public void actionPerformed(ActionEvent e) {
																							zoomFit();
																							boolean canZoomIn = canZoomIn();
																							boolean canZoomOut = canZoomOut();
																							zoomInButton.setEnabled(canZoomIn);
																							zoomOutButton.setEnabled(canZoomOut);
																						}};
	}
	
	
	/**
	 * Lets the user pan the schematic by dragging with the middle button and zoom around the
	 * cursor with Ctrl and the mouse wheel.
	 */
	private class ViewListener extends MouseAdapter {

		private int m_lastMoveXPos = 0;
		private int m_lastMoveYPos = 0;

		public void mouseClicked(MouseEvent e)  {
		}

		/**
		 * The view takes focus, and a middle-button press records the start point for panning.
		 */
		public void mousePressed(MouseEvent e) {
			m_view.requestFocusInWindow();
			if(SwingUtilities.isMiddleMouseButton(e)) {
				m_lastMoveXPos = e.getX();
				m_lastMoveYPos = e.getY();
				m_view.setCursor(SwingUtils.HAND_CURSOR);
			}
		}

		public void mouseReleased(MouseEvent evt) {
		}

		public void mouseExited(MouseEvent arg0) {

		}

		public void mouseEntered(MouseEvent e) {

		}

		public void mouseMoved(MouseEvent e) {
		}

		/**
		 * Only middle-button drags pan; the drag delta is subtracted from the scroll position, so
		 * dragging 10 pixels right from scroll (0,0) gives (-10,0).
		 */
		public void mouseDragged(MouseEvent e) {
			if(SwingUtilities.isRightMouseButton(e))
				return;
			else if(SwingUtilities.isMiddleMouseButton(e)) {
				m_view.setCursor(SwingUtils.HAND_CURSOR);
				int deltaX = e.getX() - m_lastMoveXPos;
				int deltaY = e.getY() - m_lastMoveYPos;
				m_lastMoveXPos = e.getX();
				m_lastMoveYPos = e.getY();
				Point pos = m_view.getScrollPos();
				int newX = pos.x - deltaX;
				int newY = pos.y - deltaY;
				m_view.setScrollPos(new Point(newX, newY));
			}
		}

		/**
		 * With Ctrl held, each wheel notch is one 0.5 zoom step centred on the cursor, with the
		 * limit checked again for each notch; a rotation of -2 gives two zoom-in steps. The event
		 * is then consumed.
		 */
		public void mouseWheelMoved(MouseWheelEvent e)  {
			if(e.isControlDown()) {
				int notches = e.getWheelRotation();
				boolean inwards = notches < 0;
				notches = Math.abs(notches);
				for (int i = 0; i < notches; i++){
					try {
						if (inwards){
							if (m_view.canZoomIn())
								m_view.commandLine("zoom -x "+Integer.toString(e.getX())+" -y "+Integer.toString(e.getY())+" +0.5");
						}
						else {
							if (m_view.canZoomOut())
								m_view.commandLine("zoom -x "+Integer.toString(e.getX())+" -y "+Integer.toString(e.getY())+" -0.5");
						}
					} 				    
					catch (NlviewException ne) {
						ne.printStackTrace();
					}
				}
				e.consume();
			}
		}					
	}
}
