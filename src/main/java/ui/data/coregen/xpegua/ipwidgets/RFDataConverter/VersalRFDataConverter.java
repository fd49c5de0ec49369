/*
 * Renders an RF data converter configuration as an Nlview schematic and keeps it in step with the
 * customizer's parameters. The outer widget reads the converter type, tile count and first tile
 * number from meta parameters, builds an ADCView or a DACView, and places it in a GridBag grid
 * with two scroll bars whose visibility is rechecked on the event queue after adjustments. Each
 * view turns the current parameter values into TileInfo and ADCInfo lists through updateData,
 * draws tile, mixer, data-block and converter instances in initViz, and wires them in loadNets,
 * recording every net name in m_prevNets. A model change reaches update(HACGCJModel), which has
 * the view unload those nets, rebuild the DAC instances, reload nets and restore a scroll
 * position. Right-clicking a slice instance opens a popup that writes an enable or mixer-type
 * parameter back to the customizer.
 */
package ui.data.coregen.xpegua.ipwidgets.RFDataConverter;

import de.concept.nlview.Nlview;
import de.concept.nlview.NlviewArgList;
import de.concept.nlview.NlviewArgListException;
import de.concept.nlview.NlviewException;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCPairStrStr;
import ui.customizerjni.HACGCUtils;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.customizerjni.HACGCVectorPairStrStrItr;
import ui.data.coregen.xpegua.HACGCControl;
import ui.data.coregen.xpegua.ipwidgets.CustomWidget;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.menu.HMenuItem;
import ui.menu.HPopupMenu;
import ui.resource.PAResourceTtoZ;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.couples.Pair;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * The view fills cell (0,0), the vertical bar sits at (1,0) and the horizontal bar at (0,1), so
 * each bar lines up with the view along one edge and the corner cell stays empty.
 */
public class VersalRFDataConverter extends CustomWidget implements HACGCControl, AdjustmentListener{
	/**
	 * The initial values equal the light-theme branch of the constructor. The views read these
	 * colors only while building command strings, so a theme change shows up only in commands
	 * built after a new widget instance has been constructed.
	 */
	private static String GREEN = "#a7c491";//Enabled slices
	private static String GREY = "#f9f7f7";//Tile
	private static String DARK_GREY = "#aaa7a7";//Dataflow Symbol
	private static String DEFAULT_COLOR = "#e2e0de";//Other blocks
	private static String PORT_COLOR = "#ffffff";//Pins
	
	transient Vector<Pair<Point, Float>> m_savePos = new Vector<Pair<Point, Float>>();
	
	/**
	 * Holds an ADCView when the widget is built for ADCs and a DACView otherwise. The constructor
	 * always assigns one of the two, because the type string can only be "ADC" or "DAC".
	 */
	private DACView m_view;
	private JScrollBar m_vsb, m_hsb;
	/**
	 * Set when a visibility check has already been queued on the event thread, so a burst of
	 * adjustment events schedules only one check.
	 */
	private boolean m_pendingScrollBarChange = false;
	private String m_deviceType;
	/**
	 * Absolute number of the first tile. It is used in tile names such as "Tile_225", while
	 * parameter names use the zero-based tile index.
	 */
	private int m_tileStartNum;
		
	/**
	 * isADC chooses the view class and also decides whether ADC_Num is read. For DACs the count
	 * stays at the literal "4", and all tile meta parameters are looked up with the "DAC" prefix.
	 */
	public VersalRFDataConverter(HACGCJModel model, HACGCGuiCustomWidget custwid, boolean isADC){
		super(model,custwid);
		
		// These fields are static, so each new instance sets them for the current theme.
		boolean isDark= UserPreferences.isVivadoDarkTheme();
		if (isDark) { // Update colors for dark theme
		    GREEN = "#628d30"; //Enabled slices and mixers
		    GREY = "#303030"; //Tile
		    DARK_GREY = "#94979A"; //Dataflow Symbol
		    DEFAULT_COLOR = "#82817F"; //Other blocks
		    PORT_COLOR = "#f0f0f0"; //Pins
		} else {
		    GREEN = "#a7c491";
		    GREY = "#f9f7f7";
		    DARK_GREY = "#aaa7a7";
		    DEFAULT_COLOR = "#e2e0de";
		    PORT_COLOR = "#ffffff";
		}
		
		// These defaults survive only when parsing fails. With numOfTiles left at 0, no tile is
		// drawn at all.
		int adcNum = 2;
		int numOfTiles = 0; 
		m_tileStartNum = 0;
		
		String type = "ADC";
		// Passed unchanged for DACs, so a DACView always receives 4 as its count. The drawing
		// itself takes the slice count from model parameters, not from this value.
		String adcNumStr = "4";
		
		if (isADC) {
			adcNumStr = getCustomizerIPModel().getMetaParamValue("ADC_Num", true).trim();
		}
		else {
			type = "DAC";
		}
		m_deviceType = getCustomizerIPModel().getModelParamValue("C_IP_Type");
		// The prefix follows the type, so a DAC widget reads "DAC_Tile_Num" and
		// "DAC_Tile_Start_Num".
		String tileNumStr = getCustomizerIPModel().getMetaParamValue(type + "_Tile_Num", true).trim();
		String tileStartNumStr = getCustomizerIPModel().getMetaParamValue(type + "_Tile_Start_Num", true).trim();
		// The three parses share one try block, so a bad value stops the parses that follow it.
		// For example, a non-numeric ADC_Num leaves numOfTiles at 0 and m_tileStartNum at 0, even
		// when those strings are valid.
		try {
			adcNum = Integer.parseInt(adcNumStr);
			numOfTiles = Integer.parseInt(tileNumStr);
			m_tileStartNum = Integer.parseInt(tileStartNumStr);
		} catch (NumberFormatException nfe) {
			System.out.println("NumberFormatException: " + nfe.getMessage());
		}
		// The view constructor already draws the instances through initViz, so the type and tile
		// numbers must be known before this point.
		if(type.equals("DAC")) 
			m_view = new DACView(adcNum, numOfTiles, m_tileStartNum, type);
		else if(type.equals("ADC"))
			m_view = new ADCView(adcNum, numOfTiles, m_tileStartNum);

		// The scroll model is fixed at 0..255 with value 128 and extent 10. getName is overridden
		// so the bar reports a constant name whatever setName is given.
		m_vsb = new JScrollBar(JScrollBar.VERTICAL, 128, 10, 0, 255) {
			public String getName() {
				return "A_vscrollBar";
			}
		};
		m_hsb = new JScrollBar(JScrollBar.HORIZONTAL, 128, 10, 0, 255) {
			public String getName() {
				return "A_hscrollBar";
			}
		};
		
		GridBagLayout gb = new GridBagLayout();
		setLayout(gb);

		GridBagConstraints c = new GridBagConstraints();
		// The same GridBagConstraints object is reused for all three components. This works
		// because addWithConstraints copies the values into the layout through setConstraints
		// before the next call changes them.
		addWithConstraints(m_view, gb, c, GridBagConstraints.BOTH, 1.0, 1.0, 0, 0);
		addWithConstraints(m_vsb, gb, c, GridBagConstraints.VERTICAL, 0.0, 1.0, 1, 0);
		addWithConstraints(m_hsb, gb, c, GridBagConstraints.HORIZONTAL, 1.00, 0.0, 0, 1);

		// The view receives both bars through addAdjustable. This widget listens to the same bars,
		// so every adjustment also schedules a visibility check.
		m_view.addAdjustable(m_vsb);
		m_view.addAdjustable(m_hsb);
		m_vsb.addAdjustmentListener(this);
		m_hsb.addAdjustmentListener(this);

		// The first update loads the nets for the current parameter values and sets the initial
		// scroll position, because the view constructor draws instances only.
		m_view.update();
	}

	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {
		if (m_pendingScrollBarChange)
			return;
		m_pendingScrollBarChange = true;
		SwingUtilities.invokeLater(() -> updateScrollbarVisibility());
	}

	/**
	 * Ranges come from the fixed 0..255 model, so the vertical bar hides once the view is at least
	 * 255 pixels high and the horizontal bar once it is at least 235 wide; a bar needed again is
	 * added back.
	 */
	private void updateScrollbarVisibility() {
		// The flag is cleared before any layout change, so adjustments caused by the re-layout
		// below can queue a fresh check.
		m_pendingScrollBarChange = false;
		int range;

		range = m_vsb.getMaximum() - m_vsb.getMinimum();
		boolean hideVScrollbar = range <= m_view.getHeight();
		range = m_hsb.getMaximum() - m_hsb.getMinimum();
		// Allow 20 pixels of slack before hiding the horizontal scrollbar
		boolean hideHScrollbar = range - 20 <= m_view.getWidth();

		GridBagLayout gb = (GridBagLayout) getLayout();
		boolean isAdded = false;
		boolean isRemoved = false;
		if (!isAdded) {
			if (hideVScrollbar) {
				remove(m_vsb);
				isRemoved = true;
			}
			if (hideHScrollbar) {
				remove(m_hsb);
				isRemoved = true;
			}
		}
		// The parent check keeps a bar that is already shown from being added a second time.
		if (!hideVScrollbar && m_vsb.getParent() != this) {
			addWithConstraints(m_vsb, gb, new GridBagConstraints(), GridBagConstraints.VERTICAL, 0.0, 1.0, 1, 0);
			isAdded = true;
		}
		if (!hideHScrollbar && m_hsb.getParent() != this) {
			addWithConstraints(m_hsb, gb, new GridBagConstraints(), GridBagConstraints.HORIZONTAL, 1.0, 0.0, 0, 1);
			isAdded = true;
		}
		// After any change, the view's grid span is set to a single cell and the container is
		// revalidated so the new set of components is laid out again.
		if (isAdded || isRemoved) {
			GridBagConstraints c = gb.getConstraints(m_view);
			c.gridwidth = 1;
			c.gridheight = 1;
			gb.setConstraints(m_view, c);
			revalidate();
		}
	}
	
	@Override
	public String getMigLayoutConstraints() {
		return "pushy";
	}

	/**
	 * Writes the fill, weights and grid position into c, registers c for comp, and only then adds
	 * comp. Fields of c that are not set here keep whatever the caller's object already held.
	 */
	private void addWithConstraints(Component comp, GridBagLayout gb, GridBagConstraints c, int fill, double wx,
			double wy, int x, int y) {
		c.fill = fill;
		c.weightx = wx;
		c.weighty = wy;
		c.gridx = x;
		c.gridy = y;
		gb.setConstraints(comp, c);
		add(comp);
	}
	
	@Override
	public void update(HACGCJModel model) {
		if(m_view != null) {
			Point pt = m_view.getScrollPos();
			Point modifiedPt = m_view.update();
			
			int x = modifiedPt.x < pt.x ? modifiedPt.x : pt.x;
			int y = modifiedPt.y > pt.y ? modifiedPt.y : pt.y;
			// Restore scrollpos after the view was reloaded
			m_view.setScrollPos(new Point(x, y));
		}
	}
	
	/**
	 * Reads a current parameter value from the customizer. The views use it with names built by
	 * getParamName.
	 */
	private String getParamValue(String paramName) {
		 return m_customizermodel.getCustomizer().getParamValue(paramName);
	}
	
	/**
	 * A schematic view of DAC tiles that also serves as the base class of ADCView. Subclasses
	 * override updateData, initViz and loadNets, while update(), the command wrappers and the
	 * mouse handling are shared.
	 */
	public class DACView extends Nlview implements MouseListener{
				
		/**
		 * Set once in the constructor. NUM_OF_TILES and TILE_START_NUM drive every tile loop, and
		 * ADC_NUM is only stored.
		 */
		protected final int ADC_NUM;
		protected final int NUM_OF_TILES;
		protected final int TILE_START_NUM;
		protected String m_converterType = "DAC";
		/**
		 * Names of every net loaded since the last update. update() unloads each one before new
		 * nets are loaded, and being a set it records a net that is loaded with several pin pairs
		 * only once.
		 */
		protected HashSet<String> m_prevNets = new HashSet<String>();
		
		/**
		 * The final fields and m_converterType are assigned before initViz runs at the end. This
		 * ordering matters because an overriding initViz in a subclass is dispatched from here,
		 * before the subclass constructor body runs.
		 */
		public DACView(int adcNum, int numOfTiles, int tileStartNum, String converterType) {
			super();

			ADC_NUM = adcNum;
			NUM_OF_TILES = numOfTiles;
			TILE_START_NUM = tileStartNum;
			m_converterType = converterType;
			try {
				String key;
				// The license command must run before any drawing commands. A NlviewException
				// anywhere in this block skips the remaining setup commands but still lets the
				// listener and initViz run.
				key = HACGCUtils.getNlvCookie("a");
				command("license", "a", key);
				commandLine("logfile -verbose rfd_us_nlv_" + m_converterType + ".log");
				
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
				
				commandLine("bind stroke-1 -action \"\"");
				commandLine("bind stroke-nw-1 -action callback -echo_type line -echo_text \"Zoom fit\"");
				commandLine("bind stroke-nw-1 -action zoom_fit -echo_type line -echo_text \"Zoom fit\"");
				commandLine("bind stroke-ne-1 -action zoom_out -echo_type line -echo_text \"Zoom -%z\"");
				commandLine("bind stroke-se-1 -action zoom_in -echo_type rectangle -autoscroll -echo_text \"Zoom area\"");
				commandLine("bind stroke-sw-1 -action zoom_in2 -echo_type line -echo_text \"Zoom +%z\"");
				
				// With the upgraded look and feel, the view becomes transparent and its text, box
				// and rubber-band colors follow the current label foreground and dialog background
				// colors.
				if (HSystem.upgradeLookAndFeel()) {
					setOpaque(false);
					commandLine("property boxcolor4 " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					commandLine(
							"property pbusnamecolor " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					commandLine(
							"property portnamecolor " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					commandLine("property boxinstcolor " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					commandLine("property boxcolor0 " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					setBackgroundcolor(HColorUtils.getDialogPanelBackground());
					setRubberbandcolor(HColorUtils.getLabelForeground());
				}
			} catch (NlviewException e1) {
				e1.printStackTrace();
			}
			
			// For an ADCView this call already reaches ADCView.initViz, and the ADCView
			// constructor then calls initViz a second time.
			addMouseListener(this);
			initViz();		
		}

		/**
		 * Reports whether a command failure is the expected "Busy" or "no current page" case,
		 * which nlviewCommand keeps out of the debug log.
		 */
		private boolean isBusy(NlviewException e) {
			String msg = e.getMessage();
			return msg.contains("Busy") || msg.contains("no current page");
		}

		public String nlviewCommand(String cmd) {
			return nlviewCommand(cmd, null, null, null, null, null, true);
		}

		public String nlviewCommand(String cmd, boolean printException) {
			return nlviewCommand(cmd, null, null, null, null, null, printException);
		}

		public String nlviewCommand(String cmd, String second) {
			return nlviewCommand(cmd, second, null, null, null, null, true);
		}

		public String nlviewCommand(String cmd, String second, String third) {
			return nlviewCommand(cmd, second, third, null, null, null, true);
		}

		public String nlviewCommand(String cmd, String second, String third, String fourth) {
			return nlviewCommand(cmd, second, third, fourth, null, null, true);
		}

		public String nlviewCommand(String cmd, String second, String third, String fourth, String fifth) {
			return nlviewCommand(cmd, second, third, fourth, fifth, null, true);
		}

		/**
		 * Every shorter overload delegates here, padding the missing arguments with null and
		 * logging by default. Failures never propagate: the result is "" and the exception is
		 * logged unless it is a busy case or logging was turned off.
		 */
		public String nlviewCommand(String cmd, String second, String third, String fourth, String fifth, String sixth,
				boolean printException) {
			String results = "";
			try {
				results = command(cmd, second, third, fourth, fifth, sixth);
			} catch (NlviewException e) {
				if (!isBusy(e) && printException)
					HSystem.debug(e);
			}
			return results;
		}

		/**
		 * Asks Nlview for the current zoom and parses the first list item as a float. An empty
		 * reply, including one caused by a failed command, returns 0.
		 */
		public float getScaleFactor() {

			String sf = nlviewCommand("zoom");

			if (sf != null && sf.length() > 0) {

				NlviewArgList buf = new NlviewArgList();
				try {
					buf.split(sf);
				} catch (NlviewArgListException e1) {
					HSystem.debug(e1);
				}
				return Float.parseFloat(buf.item(0));

			} else
				return 0;
		}

		public void setScaleFactor(float scale) {
			nlviewCommand("zoom", Float.toString(scale));
		}

		/**
		 * Splits the "scrollpos" reply into two integers. If either cannot be parsed as a number,
		 * both coordinates fall back to 0.
		 */
		public Point getScrollPos() {
			String pos = nlviewCommand("scrollpos");
			NlviewArgList buf = new NlviewArgList();
			try {
				buf.split(pos);
			} catch (NlviewArgListException e1) {
				HSystem.debug(e1);
			}
			int x = 0, y = 0;
			try {
				x = Integer.valueOf(buf.item(0));
				y = Integer.valueOf(buf.item(1));
			} catch (NumberFormatException e) {
				y = x = 0;
			}
			return new Point(x, y);
		}

		/**
		 * Unlike nlviewCommand, a failure here is printed as a stack trace rather than sent to the
		 * debug log.
		 */
		public void setScrollPos(Point pos) {
			try {
				commandLine("scrollpos " + Integer.toString(pos.x) + " " + Integer.toString(pos.y));
			} catch (NlviewException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Builds one TileInfo per tile. Tile i (zero-based) reads parameters such as
		 * "DAC_Slice{i}{j}_Enable", while its name uses the absolute number. For example, with a
		 * start number of 228, i=1 gives "Tile_229", and slice 2 reads "DAC_Slice12_Enable" and
		 * "DAC_Mixer_Mode12".
		 */
		protected void updateData(ArrayList<TileInfo> tilesList) { 
			int tilenum = TILE_START_NUM;
			for(int i = 0; i < NUM_OF_TILES; i++, tilenum++) {
				ArrayList<ADCInfo> addInfo = new ArrayList<ADCInfo>();
				String tile_adc_num = m_customizermodel.getCustomizer().getModelParamValue("C_" + m_converterType + i +"_Slices");
				int noOfBondedDACs = Strings.isValid(tile_adc_num) ? Integer.valueOf(tile_adc_num) : 0;
				String tile_ftti =  m_customizermodel.getCustomizer().getModelParamValue("C_" + m_converterType + i +"_FTTI");
				boolean isTileFTTI = Strings.isValid(tile_ftti) ? Boolean.valueOf(tile_ftti) : false;
				
				// Every DAC tile always gets four slices, DAC0 to DAC3, whatever the bonded slice
				// count says. That count is only stored in the TileInfo.
				for(int j = 0;j < 4; j++){
					int adc_num = j;					
	                boolean enabled = (m_customizermodel.getCustomizer().getParamValue(m_converterType+"_Slice"+i+adc_num+"_Enable").equals("true"));
					String selfBand = m_customizermodel.getCustomizer().getParamValue(m_converterType+"_Band_Self"+i+adc_num);
	                ADCInfo obj = new ADCInfo(m_converterType + adc_num, adc_num, enabled,"", selfBand);
	                String mixerMode = "_Mixer_Mode";
	                obj.setMixerMode(m_customizermodel.getCustomizer().getParamValue(m_converterType + mixerMode + i + adc_num));
	                addInfo.add(obj);
				}
                tilesList.add(new TileInfo("Tile_" + tilenum, tilenum, addInfo, noOfBondedDACs, isTileFTTI));
			}
		}
		
		/**
		 * Maps a tile name, a converter name and a kind of parameter to the customizer parameter
		 * name, and returns "" when nothing matches. For example, with a start number of 224,
		 * ("Tile_225", "DAC2", "DATA_TYPE") and two slices on tile index 1 give "DAC_Data_Type12",
		 * and "_Band" gives "DAC1_Band".
		 */
		public String getParamName(String tileName, String ADCName, String paramType){
			int tilenum = TILE_START_NUM;
			for(int i = 0; i < NUM_OF_TILES; i++, tilenum++) {
				String tile_adc_num = m_customizermodel.getCustomizer().getModelParamValue("C_" + m_converterType + i +"_Slices");
				int tile_adcs = Strings.isValid(tile_adc_num) ? Integer.valueOf(tile_adc_num) : 0;
				
				for(int j = 0;j < tile_adcs; j++){
					int adc_num = j;
					// With two slices, the second one is numbered 2, so only converters 0 and 2
					// can match. With three or more slices the numbers run 0, 1, 2 and so on.
					if(tile_adcs == 2 && j == 1) {
						adc_num +=1;
					}
					if(tileName.equals("Tile_"+(TILE_START_NUM+i)) && ADCName.equals(m_converterType+adc_num)) {
						if(paramType.equals("ADC_ENABLE") || paramType.equals("DAC_ENABLE"))
							return m_converterType+"_Slice"+i+adc_num+"_Enable";
						else if(paramType.equals("MIXER_TYPE"))
							return m_converterType+"_Mixer_Type"+i+adc_num;
						else if(paramType.equals("DATA_TYPE"))
							return m_converterType+"_Data_Type"+i+adc_num;
						else if(paramType.equals("_Band")) 
							return m_converterType+i+paramType;
					}
				}
			}
			// Also returned when the tile's slice count parameter is missing, which makes the
			// inner loop run zero times.
			return "";
		}
		
		/**
		 * Refreshes the nets to match the current parameters. The returned point is the scroll
		 * position it sets, or (0,0) if a command failed part way through.
		 */
		public Point update() {
			try {
				// ADC views keep their instances across updates, so only this "increment -const"
				// command runs before unloading. DAC views rebuild their instances below instead.
				if(m_converterType.equals("ADC")) {
					commandLine("increment -const");
				}
				
				//unload nets 
				if (!m_prevNets.isEmpty()) {
                        for (String net : m_prevNets) {
                        	commandLine("increment -const");
                            commandLine("unload net " + net);
                        }
                    }
				// The set is cleared even though a failed unload would skip this step. In that
				// case the exception jumps straight to the catch block, so the set keeps its old
				// names.
				m_prevNets.clear();
				
				// For DACs the whole module is recreated, which also returns every block to its
				// initial color and adder layout before loadNets runs.
				if(m_converterType.equals("DAC")) 
					initViz();
				loadNets();
				commandLine("show");
				
				// The y value in the command string is the same -30 as y, so the returned point
				// matches what was sent.
				int x = -100, y = -30;
				commandLine("scrollpos "+x+" -30");
				return new Point(x,y);
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			
			return new Point(0,0);
		}
		
		/**
		 * Draws the DAC tile hierarchy. Each slice gets a data block, two mixers and a DAC block,
		 * plus up to three adder symbols when its band and mode settings need them. Nets are left
		 * to loadNets.
		 */
		protected void initViz() {
			try {
				ArrayList<TileInfo> tilesList = new ArrayList<TileInfo>();
				this.updateData(tilesList);
				
				String quadPorts0 = "port a in ";
				// nlviewCommand is used here, so a failure to create the module is logged and
				// drawing still goes on.
				this.nlviewCommand("module", "new", "rfconverter", "-nosplit");
				commandLine("load symbol TILE_SYMBOL v HIERBOX " + quadPorts0);
				commandLine("increment -const");
				
				String inPort = "in";
				String outPort = "out";
								
				// Data blocks sit in column x1 and mixers at x1+10, while DAC blocks sit in column
				// x2, to the right of the data path.
				int x1 = 1;
				int x2 = 300;

				// Neither tileLoc nor adcNum changes in the loops below. Mixer heights therefore
				// stay 80, DAC heights stay 60, and each slice moves down by exactly 200.
				int tileLoc = x1;
				int adcNum = 0;
				int uniqueNum = 0;
				
				for(TileInfo tileInfo: tilesList) {
					String tileId = tileInfo.m_name;
					commandLine("load inst "+tileId+ " TILE_SYMBOL v -pg 1 -y "+tileLoc+" -x "+x2+" -autohide -attr @cell "+tileId + " -attr @name \"\" -attr @fillcolor "+GREY);
					commandLine("attribute \"pin " + tileId +" a \" -attr @name \"\"");
					commandLine("attribute \"hierPin " + tileId +" a \" -attr @name \"\"");
					
					int adcYDelta = 200;
					int adcYLoc = tileLoc + 1;
					// For DACs the data block prefix is "s". For example, tile 225 gives "s1", and
					// slice 2 of that tile has the data block "s12".
					String dataBlock = getDataBlockName("s",tileInfo);
					 
					// Slices are drawn from last to first, so the highest slice ends up on top.
					// With four slices starting at adcYLoc 2, DAC3 is drawn at y=2, DAC2 at 202,
					// DAC1 at 402 and DAC0 at 602.
					for(int i = tileInfo.m_adcInfo.size(); i > 0; i--) {
						ADCInfo adcBlockInfo = tileInfo.m_adcInfo.get(i - 1);
						String adcId = adcBlockInfo.m_name;
						// Instance names follow "DAC.<tile>.<converter>". Sub-instances append
						// ".mixer0", ".mixer1", ".first" and so on, which is the form that
						// mouseReleased and loadNets rely on.
						String adcInst = "DAC."+tileId+"."+adcId;
						String dataBlockId = dataBlock + adcBlockInfo.m_adcNum;
						String bandParam = getParamName(tileInfo.m_name, adcId, "_Band");
						String bandValue = getParamValue(bandParam);

						commandLine("load symbol "+ dataBlockId +" v HIERGEN port TX " +outPort + " attrdsp @name -cc 0 0 10 ");
						commandLine("load inst "+ adcInst +"."+dataBlockId+" "+dataBlockId+"  v -hier "+tileId+" -pg 1 -y "+(adcYLoc+50)+" -x "+x1+" -resize 40 40 -autohide  -attr @name \"\"");
						commandLine("attribute \"inst "+adcInst+"."+dataBlockId+" \" -attr @fillcolor "+DARK_GREY);
						commandLine("attribute \"pin "+adcInst+"."+dataBlockId+" TX \" -attr @name \"\"");

						commandLine("load symbol "+ adcId +"mixer1 syn HIERGEN port LEFT_Q "+inPort+".left.sq port LEFT_I " + inPort+".left.sq  port RIGHT_Q "+ outPort + ".right.sq port RIGHT_I " + outPort+ ".right.sq attrdsp @cell -lc 50 50 14");
						// Within a slice, mixer1 sits at the slice's y, the data block and adders
						// at y+50, and mixer0 at y+100.
						commandLine("load inst "+ adcInst +".mixer1 "+adcId+"mixer1 syn -hier "+tileId+" -pg 1 -y "+adcYLoc+" -x "+(x1+10)+" -resize 80  "+(80+adcNum)+" -attr @cell \"Mixer\" -attr @name \"\"");
						commandLine("attribute \"inst "+adcInst+".mixer1 \" -attr @fillcolor "+DEFAULT_COLOR);
						commandLine("load symbol "+ adcId +"mixer0 syn HIERGEN port LEFT_Q "+inPort+".left.sq port LEFT_I " + inPort+".left.sq  port RIGHT_Q "+ outPort + ".right.sq port RIGHT_I " + outPort+ ".right.sq attrdsp @cell -lc 50 50 14");
						commandLine("load inst "+ adcInst +".mixer0 "+adcId+"mixer0 syn -hier "+tileId+" -pg 1 -y "+(adcYLoc+100)+" -x "+(x1+10)+" -resize 80  "+(80+adcNum)+" -attr @cell \"Mixer\" -attr @name \"\"");
						commandLine("attribute \"inst "+adcInst+".mixer0 \" -attr @fillcolor "+DEFAULT_COLOR);

						commandLine("attribute \"pin "+adcInst+".mixer1 LEFT_Q\" -attr @fillcolor "+PORT_COLOR);
						commandLine("attribute \"pin "+adcInst+".mixer1 LEFT_I\" -attr @fillcolor "+PORT_COLOR);
						commandLine("attribute \"pin "+adcInst+".mixer1 RIGHT_Q\" -attr @fillcolor "+PORT_COLOR);
						commandLine("attribute \"pin "+adcInst+".mixer1 RIGHT_I\" -attr @fillcolor "+PORT_COLOR);
						commandLine("attribute \"pin "+adcInst+".mixer0 LEFT_Q\" -attr @fillcolor "+PORT_COLOR);
						commandLine("attribute \"pin "+adcInst+".mixer0 LEFT_I\" -attr @fillcolor "+PORT_COLOR);
						commandLine("attribute \"pin "+adcInst+".mixer0 RIGHT_Q\" -attr @fillcolor "+PORT_COLOR);
						commandLine("attribute \"pin "+adcInst+".mixer0 RIGHT_I\" -attr @fillcolor "+PORT_COLOR);

						commandLine("attribute \"pin "+adcInst+".mixer1 LEFT_Q\" -attr @name \"Q\"");
						commandLine("attribute \"pin "+adcInst+".mixer1 LEFT_I\" -attr @name \"I\"");
						commandLine("attribute \"pin "+adcInst+".mixer1 RIGHT_Q\" -attr @name \"Q\"");
						commandLine("attribute \"pin "+adcInst+".mixer1 RIGHT_I\" -attr @name \"I\"");
						commandLine("attribute \"pin "+adcInst+".mixer0 LEFT_Q\" -attr @name \"Q\"");
						commandLine("attribute \"pin "+adcInst+".mixer0 LEFT_I\" -attr @name \"I\"");
						commandLine("attribute \"pin "+adcInst+".mixer0 RIGHT_Q\" -attr @name \"Q\"");
						commandLine("attribute \"pin "+adcInst+".mixer0 RIGHT_I\" -attr @name \"I\"");
						
						// The "first" adder exists only for an enabled self-band slice. The net
						// loaders use it only under the same conditions.
						if(adcBlockInfo.m_enabled && adcBlockInfo.m_band_self.equals("1")) {
							int thirdPlusY=adcYLoc; 
							int thirdPlusX = 15;
							// i is 1-based here, so even i means an odd slice index, such as DAC1
							// or DAC3. For those slices the "third" adder moves to (31, y+80),
							// while the other slices place it at (66, y) with x1 = 1.
							if(i%2==0) {
								thirdPlusY += 80;
								thirdPlusX=15-35;
							}
							
							String str = "first";
							commandLine("load symbol "+str+" v RTL(+) attrdsp @name -cc -10 -10 10 port X in.left port Y in.top port Z out");
							commandLine("load inst "+ adcInst +"."+str+" "+str+" v -hier "+tileId+" -pg 1 -y "+(adcYLoc+50)+" -x "+(x1+50)+" -resize 5 5 -autohide  -attr @name \"\"");
							commandLine("attribute \"inst "+adcInst+"."+str+" \" -attr @fillcolor "+DEFAULT_COLOR);
							commandLine("attribute \"pin "+adcInst+"."+str+" Z \" -attr @name \"\"");
							commandLine("attribute \"pin "+adcInst+"."+str+" Y \" -attr @name \"\"");
							commandLine("attribute \"pin "+adcInst+"."+str+" X \" -attr @name \"\"");
							
							String dataType = getParamName(tileInfo.m_name, adcBlockInfo.m_name, "DATA_TYPE");
							String dataTypeValue = getParamValue(dataType);
							// "second" and "third" are created only when the slice is in mixer
							// mode "1" with data type "1". addPairNetsForAddOperator checks the
							// same values before it wires these adders.
							if(adcBlockInfo.m_mixerMode.equals("1") && dataTypeValue.equals("1")) {
								str = "second";
								commandLine("load symbol "+str+" v RTL(+) attrdsp @name -cc -10 -10 10 port X in.left port Y in.top port Z out");
								commandLine("load inst "+ adcInst +"."+str+" "+str+" v -hier "+tileId+" -pg 1 -y "+(adcYLoc+50)+" -x "+(x1+50+10)+" -resize 5 5 -autohide  -attr @name \"\"");
								commandLine("attribute \"inst "+adcInst+"."+str+" \" -attr @fillcolor "+DEFAULT_COLOR);
								commandLine("attribute \"pin "+adcInst+"."+str+" Z \" -attr @name \"\"");
								commandLine("attribute \"pin "+adcInst+"."+str+" Y \" -attr @name \"\"");
								commandLine("attribute \"pin "+adcInst+"."+str+" X \" -attr @name \"\"");
								
								str = "third";
								commandLine("load symbol "+str+" v RTL(+) attrdsp @name -cc -10 -10 10 port X in.left port Y in.top port Z out");
								commandLine("load inst "+ adcInst +"."+str+" "+str+" v -hier "+tileId+" -pg 1 -y "+thirdPlusY+" -x "+(x1+50+thirdPlusX)+" -resize 5 5 -autohide  -attr @name \"\"");
								commandLine("attribute \"inst "+adcInst+"."+str+" \" -attr @fillcolor "+DEFAULT_COLOR);
								commandLine("attribute \"pin "+adcInst+"."+str+" Z \" -attr @name \"\"");
								commandLine("attribute \"pin "+adcInst+"."+str+" Y \" -attr @name \"\"");
								commandLine("attribute \"pin "+adcInst+"."+str+" X \" -attr @name \"\"");
							}
						}
						
						// uniqueNum counts slices across all tiles, so every DAC block gets its
						// own symbol name, such as "DAC30", "DAC21" and so on. The cell label
						// still shows only the converter name.
						String loadSymbolCmd = "load symbol "+ adcId +uniqueNum+" syn HIERGEN  port TX "+inPort;
						commandLine(loadSymbolCmd);
						String cellName = " -attr @cell \""+adcId+"\" ";
						commandLine("load inst "+ adcInst +" "+adcId+uniqueNum+" syn -hier "+tileId+" -pg 1 -y "+(adcYLoc+50)+" -x "+x2+" -resize 60 "+(60+adcNum)+cellName+"  -autohide ");
						
						commandLine("attribute \"inst "+adcInst+"\" -attr @fillcolor "+DEFAULT_COLOR);
						commandLine("attribute \"inst "+adcInst+"\" -attr @name \"\"");
						commandLine("attribute \"pin "+adcInst+" TX \" -attr @name \"\"");

						// Since adcNum stays 0, this adds 200 for each slice.
						adcYLoc+=adcYDelta+adcNum;
						uniqueNum++;
					}
				}
				// The zoom is set to 0.5 at once, and "fullfit" is deferred to the event queue.
				// setScrollPos(0,0) below therefore runs before the fit.
				commandLine("show");
				commandLine("zoom -x 0 -y 0 0.5");
				SwingUtilities.invokeLater(() -> {
					nlviewCommand("fullfit");
				});
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			
			setScrollPos(new Point(0,0));
		}
		
		/**
		 * Runs in two passes over freshly built tile data. The first pass resets labels and
		 * colors, and the second colors and wires each enabled slice, so a slice disabled since
		 * the last update ends up in default colors.
		 */
		protected void loadNets(){
			ArrayList<TileInfo> tilesList = new ArrayList<TileInfo>();
			
			try {
				this.updateData(tilesList);
				
				// mixer1 is not reset here, because update() recreates DAC instances through
				// initViz before this runs.
				for(TileInfo tileInfo: tilesList) {
					for(int i = 0;i < tileInfo.m_adcInfo.size();i++) {
						ADCInfo adcInfo = tileInfo.m_adcInfo.get(i);
						String adcInst = "DAC."+tileInfo.m_name + "."+adcInfo.m_name;
						String dataBlock = getDataBlockName("s",tileInfo);
						String dataBlockId = dataBlock + adcInfo.m_adcNum;
						
						//resetting all slice blocks to default and also resetting the name "IQ"(if previously has) to "Real"
						commandLine("attribute \"inst "+adcInst+"\" -attr @fillcolor "+DEFAULT_COLOR);
						commandLine("attribute \"inst "+adcInst+".mixer0 \" -attr @fillcolor "+DEFAULT_COLOR);
						commandLine("attribute \"inst "+adcInst+"."+dataBlockId+"\" -attr @name \"Real\"");
					}
				}
				
				// A NlviewException from any helper ends this whole loop, so the tiles and slices
				// after the failing one keep their reset state.
				for(TileInfo tileInfo: tilesList) {
					for(int i = 0;i < tileInfo.m_adcInfo.size();i++) {
						ADCInfo adcInfo = tileInfo.m_adcInfo.get(i);
						String adcInst = "DAC."+tileInfo.m_name + "."+adcInfo.m_name;  
						String dataType = getParamName(tileInfo.m_name, adcInfo.m_name, "DATA_TYPE");
						String dataTypeValue = getParamValue(dataType);
						String dataBlock = getDataBlockName("s",tileInfo);
						String dataBlockId = dataBlock + adcInfo.m_adcNum;
						
						if(adcInfo.m_enabled) {
							commandLine("attribute \"inst "+adcInst+"\" -attr @fillcolor "+GREEN);
							commandLine("attribute \"inst "+adcInst+".mixer0 \" -attr @fillcolor "+GREEN);
							if(dataTypeValue.equals("1"))		commandLine("attribute \"inst "+adcInst+"."+dataBlockId+"\" -attr @name \"IQ\"");
							
							// Only a mode "1" slice at an even index (0 or 2) starts a pair. The
							// paired slice at index+1 is then skipped. An enabled mode "1" slice
							// at an odd index that is not skipped gets its colors but no nets.
							if(adcInfo.m_mixerMode.equals("1") && i%2==0) {
								addPairNetsForAddOperator(tileInfo, i);
								i++;
							}
							else if(adcInfo.m_mixerMode.equals("0") || adcInfo.m_mixerMode.equals("2"))
								loadSingleBandNets(tileInfo,i);
						}
					}
				}
			} catch (NlviewException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Wires a mode "1" pair made of slice i and slice i+1 of the same tile. With band self
		 * "0", mixer0 of slice i feeds both DAC blocks, and with band self "1" the two slices
		 * cross-feed through their three adders.
		 */
		private void addPairNetsForAddOperator(TileInfo tileInfo, int i){
			String cmd = "";
			try {
				ADCInfo dacInfo = tileInfo.m_adcInfo.get(i);
				String dacInst = "DAC."+tileInfo.m_name + "."+dacInfo.m_name;
				String dataType = getParamName(tileInfo.m_name, dacInfo.m_name, "DATA_TYPE");
				String dataTypeValue = getParamValue(dataType);
				String dataBlock = getDataBlockName("s", tileInfo);
				String dataBlockId = dataBlock + dacInfo.m_adcNum;
				
				// When no slice exists at i+1, nothing is drawn or colored, because the colors are
				// set after this check.
				if(i+1 >= tileInfo.m_adcInfo.size())	return;
				ADCInfo nextDacInfo = tileInfo.m_adcInfo.get(i+1);
				String nextDacInst = "DAC."+tileInfo.m_name + "."+nextDacInfo.m_name;
				String nextDataBlock = getDataBlockName("s", tileInfo);
				String nextDataBlockId = nextDataBlock + nextDacInfo.m_adcNum;
				String nextDataType = getParamName(tileInfo.m_name, nextDacInfo.m_name, "DATA_TYPE");
				String nextDataTypeValue = getParamValue(nextDataType);
				
				commandLine("attribute \"inst "+dacInst+".mixer0 \" -attr @fillcolor "+GREEN);
				commandLine("attribute \"inst "+dacInst+"\" -attr @fillcolor "+GREEN);
				if(dacInfo.m_band_self.equals("1"))	commandLine("attribute \"inst "+dacInst+".mixer1 \" -attr @fillcolor "+GREEN);
				
				if(nextDacInfo.m_enabled) {
					commandLine("attribute \"inst "+nextDacInst+"\" -attr @fillcolor "+GREEN);
					if("1".equals(nextDataTypeValue))	commandLine("attribute \"inst "+nextDacInst+"."+nextDataBlockId+"\" -attr @name \"IQ\"");
					if(nextDacInfo.m_band_self.equals("1")) {
						commandLine("attribute \"inst "+nextDacInst+".mixer0 \" -attr @fillcolor "+GREEN);
						commandLine("attribute \"inst "+nextDacInst+".mixer1 \" -attr @fillcolor "+GREEN);
					}
				}
				
				// Data-block-to-mixer nets are loaded only for data type "1". For slice i, all
				// four connections reuse one net name, so m_prevNets keeps it once.
				if(dataTypeValue.equals("1")) {
					//creating nets from the data block TX to mixer0 LEFT_I/Q
					String dataBlockToMixerNet = "net." + dacInst+".mixer0."+ tileInfo.m_name + "." + dacInfo.m_name + "." + dataBlockId;
					cmd = "load net "+dataBlockToMixerNet+" -pin "+dacInst+"."+dataBlockId+" TX -pin "+dacInst+".mixer0 LEFT_I ";
					commandLine("increment -const");
					commandLine(cmd);
					m_prevNets.add(dataBlockToMixerNet);
					cmd = "load net "+dataBlockToMixerNet+" -pin "+dacInst+"."+dataBlockId+" TX -pin "+dacInst+".mixer0 LEFT_Q ";
					commandLine(cmd);
					m_prevNets.add(dataBlockToMixerNet);
					
					if(dacInfo.m_band_self.equals("1"))
					{
						cmd = "load net "+dataBlockToMixerNet+" -pin "+dacInst+"."+dataBlockId+" TX -pin "+dacInst+".mixer1 LEFT_I ";
						commandLine(cmd);
						m_prevNets.add(dataBlockToMixerNet);
						cmd = "load net "+dataBlockToMixerNet+" -pin "+dacInst+"."+dataBlockId+" TX -pin "+dacInst+".mixer1 LEFT_Q ";
						commandLine(cmd);
						m_prevNets.add(dataBlockToMixerNet);
					}
					// The next slice's own data block feeds its mixers only when that slice is
					// enabled and self-band.
					if(nextDacInfo.m_enabled == true && nextDacInfo.m_band_self.equals("1"))
					{
						String nextDataBlockToMixerNet = "net." + nextDacInst+".mixer0."+ tileInfo.m_name + "." + dacInfo.m_name + "." + nextDataBlockId;
						cmd = "load net "+nextDataBlockToMixerNet+" -pin "+nextDacInst+"."+nextDataBlockId+" TX -pin "+nextDacInst+".mixer0 LEFT_I ";
						commandLine("increment -const");
						commandLine(cmd);
						m_prevNets.add(nextDataBlockToMixerNet);
						cmd = "load net "+nextDataBlockToMixerNet+" -pin "+nextDacInst+"."+nextDataBlockId+" TX -pin "+nextDacInst+".mixer0 LEFT_Q ";
						commandLine(cmd);
						m_prevNets.add(nextDataBlockToMixerNet);
						
						cmd = "load net "+nextDataBlockToMixerNet+" -pin "+nextDacInst+"."+nextDataBlockId+" TX -pin "+nextDacInst+".mixer1 LEFT_I ";
						commandLine(cmd);
						m_prevNets.add(nextDataBlockToMixerNet);
						cmd = "load net "+nextDataBlockToMixerNet+" -pin "+nextDacInst+"."+nextDataBlockId+" TX -pin "+nextDacInst+".mixer1 LEFT_Q ";
						commandLine(cmd);
						m_prevNets.add(nextDataBlockToMixerNet);
						
					}
				}
				// In this case mixer0 RIGHT_I drives slice i's DAC block and RIGHT_Q drives slice
				// i+1's DAC block.
				if(dacInfo.m_band_self.equals("0"))
				{
					String mixerToDAC = "net."+dacInst+".mixer0."+tileInfo.m_name+"."+dacInfo.m_name;
					cmd = "load net "+mixerToDAC+" -pin "+dacInst+".mixer0 RIGHT_I -pin "+dacInst+" TX";
					commandLine(cmd);
					m_prevNets.add(mixerToDAC);
					
					String mixerToNextDAC = "net."+dacInst+".mixer0."+tileInfo.m_name+"."+nextDacInfo.m_name;
					cmd = "load net "+mixerToNextDAC+" -pin "+dacInst+".mixer0 RIGHT_Q -pin "+nextDacInst+" TX";
					commandLine(cmd);
					m_prevNets.add(mixerToNextDAC);
				}
				else if(dacInfo.m_band_self.equals("1") && nextDacInfo.m_enabled == true && nextDacInfo.m_band_self.equals("1")
						&& dataTypeValue.equals("1") && "1".equals(nextDataTypeValue) && "1".equals(nextDacInfo.m_mixerMode)){
					String plusId="first";
					String secondPlusId="second";
					String thirdPlusId="third";
					
					//connecting Current.mixer0.RIGHT_I to FirstPlus.X
					String mixerToFirstPlus = "net."+dacInst+".mixer0."+dacInst+"."+plusId;
					cmd = "load net "+mixerToFirstPlus+" -pin "+dacInst+".mixer0 RIGHT_I -pin "+dacInst+"."+plusId+" X";
					commandLine(cmd);
					m_prevNets.add(mixerToFirstPlus);
					
					//connecting Current.mixer1.RIGHT_I to FirstPlus.Y
					String currentMixer1ToFirstPlus = "net."+dacInst+".mixer1."+dacInst+"."+plusId;
					cmd = "load net "+currentMixer1ToFirstPlus+" -pin "+dacInst+".mixer1 RIGHT_I -pin "+dacInst+"."+plusId+" Y";
					commandLine(cmd);
					m_prevNets.add(currentMixer1ToFirstPlus);
					
					//connecting FirstPlus.Z to SecondPlus.X
					String firstPlusTosecondPlus = "net."+dacInst+"."+plusId+"."+dacInst+"."+secondPlusId;
					cmd = "load net "+firstPlusTosecondPlus+" -pin "+dacInst+"."+plusId+" Z -pin "+dacInst+"."+secondPlusId+" X";
					commandLine(cmd);
					m_prevNets.add(firstPlusTosecondPlus);
					
					//connecting SecondPlus.Z to Current.TX
					String secondPlusToDac = "net."+dacInst+"."+secondPlusId+"."+dacInst;
					cmd = "load net "+secondPlusToDac+" -pin "+dacInst+"."+secondPlusId+" Z -pin "+dacInst+" TX";
					commandLine(cmd);
					m_prevNets.add(secondPlusToDac);
					
					//connecting nextDACMixer0.RIGHT_I to NextDACThirdPlus.X
					String nextDacMixer0ToNextDacThirdPlus = "net."+nextDacInst+".mixer0.RIGHT_I."+nextDacInst+"."+thirdPlusId;
					cmd = "load net "+nextDacMixer0ToNextDacThirdPlus+" -pin "+nextDacInst+".mixer0 RIGHT_I -pin "+nextDacInst+"."+thirdPlusId+" X";
					commandLine(cmd);
					m_prevNets.add(nextDacMixer0ToNextDacThirdPlus);
					
					//connecting NextDACMixer1.RIGHT_I to NextDACThirdPlus.Y
					String nextDacMixer1ToNextDacThirdPlus = "net."+nextDacInst+".mixer1.RIGHT_I."+nextDacInst+"."+thirdPlusId;
					cmd = "load net "+nextDacMixer1ToNextDacThirdPlus+" -pin "+nextDacInst+".mixer1 RIGHT_I -pin "+nextDacInst+"."+thirdPlusId+" Y";
					commandLine(cmd);
					m_prevNets.add(nextDacMixer1ToNextDacThirdPlus);
					
					//connecting NextDACThirdPlus.Z to CurrentSecondPlus.Y
					String nextDacThirdPlusToDacSecondPlus = "net."+nextDacInst+"."+thirdPlusId+"."+dacInst+"."+secondPlusId;
					cmd = "load net "+nextDacThirdPlusToDacSecondPlus+" -pin "+nextDacInst+"."+thirdPlusId+" Z -pin "+dacInst+"."+secondPlusId+" Y";
					commandLine(cmd);
					m_prevNets.add(nextDacThirdPlusToDacSecondPlus);
					
					//connecting Current.mixer0.RIGHT_Q to CurrentThirdPlus.X
					String mixerToThirdPlus = "net."+dacInst+".mixer0."+dacInst+"."+thirdPlusId;
					cmd = "load net "+mixerToThirdPlus+" -pin "+dacInst+".mixer0 RIGHT_Q -pin "+dacInst+"."+thirdPlusId +" X";
					commandLine(cmd);
					m_prevNets.add(mixerToThirdPlus);
					
					//connecting Current.mixer1.RIGHT_Q to CurrentThirdPlus.Y 
					String currentMixer1ToThirdPlus = "net."+dacInst+".mixer1."+dacInst+"."+thirdPlusId;
					cmd = "load net "+currentMixer1ToThirdPlus+" -pin "+dacInst+".mixer1 RIGHT_Q -pin "+dacInst+"."+thirdPlusId +" Y";
					commandLine(cmd);
					m_prevNets.add(currentMixer1ToThirdPlus);										
					
					// connecting CurrentThirdPlus.Z to NextDACSecondPlus.X
					String thirdPlusToNextDacSecondPlus = "net."+dacInst+"."+thirdPlusId+"."+nextDacInst+"."+secondPlusId;
					cmd = "load net "+thirdPlusToNextDacSecondPlus+" -pin "+dacInst+"."+thirdPlusId+" Z -pin "+nextDacInst+"."+secondPlusId+" X";
					commandLine(cmd);
					m_prevNets.add(thirdPlusToNextDacSecondPlus);					
					
					// connecting NextDacSecondPlus.Z to NextDAC.TX
					String nextDacSecondPlusToNextDac = "net."+nextDacInst+"."+secondPlusId+"."+nextDacInst;
					cmd = "load net "+nextDacSecondPlusToNextDac+" -pin "+nextDacInst+"."+secondPlusId+" Z -pin "+nextDacInst+" TX";
					commandLine(cmd);
					m_prevNets.add(nextDacSecondPlusToNextDac);
					
					//connecting NextDACMixer0.RIGHT_Q to NextDACFirstPlus.X
					String nextDacMixer0ToNextDacFirstPlus = "net."+nextDacInst+".mixer0.RIGHT_Q."+nextDacInst+"."+plusId;
					cmd = "load net "+nextDacMixer0ToNextDacFirstPlus+" -pin "+nextDacInst+".mixer0 RIGHT_Q -pin "+nextDacInst+"."+plusId+" X";
					commandLine(cmd);
					m_prevNets.add(nextDacMixer0ToNextDacFirstPlus);

					//connecting NextDACMixer1.RIGHT_Q to NextDACFirstPlus.Y
					String nextDacMixer1ToNextDacFirstPlus = "net."+nextDacInst+".mixer1.RIGHT_Q."+nextDacInst+"."+plusId;
					cmd = "load net "+nextDacMixer1ToNextDacFirstPlus+" -pin "+nextDacInst+".mixer1 RIGHT_Q -pin "+nextDacInst+"."+plusId+" Y";
					commandLine(cmd);
					m_prevNets.add(nextDacMixer1ToNextDacFirstPlus);

					//connecting NextDACFirstPlus.Z to NextDACSecondPlus.Y
					String nextDacFirstPlusToNextDacSecondPlus = "net."+nextDacInst+"."+plusId+"."+nextDacInst+"."+secondPlusId;
					cmd = "load net "+nextDacFirstPlusToNextDacSecondPlus+" -pin "+nextDacInst+"."+plusId+" Z -pin "+nextDacInst+"."+secondPlusId+" Y";
					commandLine(cmd);
					m_prevNets.add(nextDacFirstPlusToNextDacSecondPlus);
				}

			} catch (NlviewException e) {
				e.printStackTrace();
			}
		}
		
		//loading nets for mixer modes 0 and 2
		private void loadSingleBandNets(TileInfo tileInfo, int i){
			try {
				ADCInfo adcInfo = tileInfo.m_adcInfo.get(i);
				String adcInst = "DAC."+tileInfo.m_name + "."+adcInfo.m_name;
				
				String dataType = getParamName(tileInfo.m_name, adcInfo.m_name, "DATA_TYPE");
				String dataTypeValue = getParamValue(dataType);
				
				String dataBlock = getDataBlockName("s",tileInfo);
				String dataBlockId = dataBlock + adcInfo.m_adcNum;
				
				//creating nets from the data block TX to mixer0 LEFT_I/Q
				String dataBlockToMixerNet = "net."+adcInst+".mixer0."+tileInfo.m_name + "."+adcInfo.m_name +"."+dataBlockId;
				String cmd = "load net "+dataBlockToMixerNet+" -pin "+adcInst+"."+dataBlockId+" TX -pin "+adcInst+".mixer0 LEFT_I ";
				// The data block always reaches mixer0 LEFT_I. LEFT_Q is added only for data type
				// "1", and the mixer1 inputs are added only for self band.
				commandLine("increment -const");
				commandLine(cmd);
				m_prevNets.add(dataBlockToMixerNet);
				if(dataTypeValue.equals("1")) {
					cmd = "load net "+dataBlockToMixerNet+" -pin "+adcInst+"."+dataBlockId+" TX -pin "+adcInst+".mixer0 LEFT_Q ";
					commandLine(cmd);
					m_prevNets.add(dataBlockToMixerNet);
				}
				
				if(adcInfo.m_band_self.equals("1")) {
					cmd = "load net "+dataBlockToMixerNet+" -pin "+adcInst+"."+dataBlockId+" TX -pin "+adcInst+".mixer1 LEFT_I ";
					commandLine(cmd);
					m_prevNets.add(dataBlockToMixerNet);
					if(dataTypeValue.equals("1")) {
						cmd = "load net "+dataBlockToMixerNet+" -pin "+adcInst+"."+dataBlockId+" TX -pin "+adcInst+".mixer1 LEFT_Q ";
						commandLine(cmd);
						m_prevNets.add(dataBlockToMixerNet);
					}
				}				
				
				// The "first" adder used here exists because loadNets calls this method only for
				// enabled slices, and initViz creates that adder for every enabled self-band
				// slice.
				if(adcInfo.m_band_self.equals("1")) {
					commandLine("attribute \"inst "+ adcInst +".mixer1 \" -attr @fillcolor "+GREEN);

					String plusId="first";

					String mixerToDAC = "net."+adcInst+".mixer0."+adcInst+"."+plusId;
					cmd = "load net "+mixerToDAC+" -pin "+adcInst+".mixer0 RIGHT_I -pin "+adcInst+"."+plusId +" X";
					commandLine(cmd);
					m_prevNets.add(mixerToDAC);

					String plusToDAC = "net."+adcInst+"."+plusId+"."+adcInst;
					cmd = "load net "+plusToDAC+" -pin "+adcInst+"."+plusId+" Z -pin "+adcInst+" TX";
					commandLine(cmd);
					m_prevNets.add(plusToDAC);

					String nextMixerToDAC = "net."+adcInst+".mixer1."+adcInst+"."+plusId;
					cmd = "load net "+nextMixerToDAC+" -pin "+adcInst+".mixer1 RIGHT_I -pin "+adcInst+"."+plusId+" Y";
					commandLine(cmd);
					m_prevNets.add(nextMixerToDAC);
				}
				else {
					String mixerToAdc = "net."+adcInst+".mixer0."+tileInfo.m_name+"."+adcInfo.m_name;
					cmd = "load net "+mixerToAdc+" -pin "+adcInst+".mixer0 RIGHT_I -pin "+adcInst+" TX";
					commandLine(cmd);
					m_prevNets.add(mixerToAdc);
				}				
				
			} catch (NlviewException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void mouseReleased(MouseEvent evt) {
			String selStr;
			try {
				// An empty pick result means no instance lies under the cursor, so nothing
				// happens.
				selStr = commandLine("pick inst " + evt.getX() + " " + evt.getY());
				if( selStr.length() == 0 ) {
					return;
				}
			} catch (NlviewException e) {
				e.printStackTrace();
				return;
			}
			
			NlviewArgList args = new NlviewArgList();
			String instName;
			try {
				args.split(selStr);
				// The second item of the pick reply is taken as the instance name. Names that
				// start with neither "ADC" nor "DAC", such as tile instances, are ignored below.
				instName = args.item(1);
			} catch (NlviewArgListException e) {
				e.printStackTrace();
				return;
			}
			
			// For example, "ADC.Tile_225.ADC2.mixer0" gives words[1] = "Tile_225" and words[2] =
			// "ADC2". A data block instance such as "ADC.Tile_225.ADC2.m12" has no "mixer" in it,
			// so it falls through to the enable branch.
			if(instName.startsWith("ADC")) {
				String words[] = instName.split(Pattern.quote("."));
				String ADCName = words[2];
				if(instName.contains("mixer")) {
					// Mixer popups exist only for ADC views. They list every choice of the
					// MIXER_TYPE parameter and show its display text (second) while storing its
					// value (first).
					if (SwingUtilities.isRightMouseButton(evt)) {
						SwingUtilities.invokeLater(() -> {
							JPopupMenu popupMenu = new HPopupMenu();
							String paramName = getParamName(words[1], ADCName, "MIXER_TYPE");
							HACGCGuiParam guiParam = getGuiparam(paramName, false);
							// When no GUI parameter is found, the popup is still shown, with no
							// items in it.
							if (guiParam != null) {
								HACGCVectorPairStrStr choices = new HACGCVectorPairStrStr();
								guiParam.getXMLParam().getChoicesList(choices);
								HACGCVectorPairStrStrItr choiceIter = choices.createIter();
								while (choiceIter.hasNext()) {
									HACGCPairStrStr choiceItem = choiceIter.next();
									HMenuItem menuItem = new HMenuItem(choiceItem.getSecond(), null);
									menuItem.setRequiresTcl(false); // Only show custom actions in non Tcl mode
									menuItem.addActionListener(new ActionListener() {
										@Override
										public void actionPerformed(ActionEvent e) {
											getCustomizerModel().setParamValue(paramName, choiceItem.getFirst());
										}
									});
									popupMenu.add(menuItem);
								}
							}
							SwingUtils.showPopup(popupMenu, evt);
						});
					}
				}
				else {
					String paramName = getParamName(words[1], ADCName, "ADC_ENABLE");
					// The menu appears only when the enable parameter's GUI control is enabled. A
					// name that maps to "" counts as not enabled.
					boolean enabled = Strings.isValid(paramName) ? m_customizermodel.getCustomizer().getGuiData().getGuiParam(paramName).getEnabled() : false;
					boolean selected = (m_customizermodel.getCustomizer().getParamValue(paramName).equals("true"));
					// selected is read at release time, so the menu item offers the opposite of
					// the state the slice had when the mouse was released.
					if (enabled) {
						if (SwingUtilities.isRightMouseButton(evt)) {
							SwingUtilities.invokeLater(() -> {
								JPopupMenu popupMenu = new HPopupMenu();
								// Show current enabled action
								String enableName = selected ? "Disable" : "Enable";
								HMenuItem menuItem = new HMenuItem(enableName,
										selected ? PAResourceTtoZ.VersalRFDataConverter_ENABLE : PAResourceTtoZ.VersalRFDataConverter_DISABLE);
								menuItem.setRequiresTcl(false); // Only show custom actions in non Tcl mode
								menuItem.addActionListener(new ActionListener() {
									@Override
									public void actionPerformed(ActionEvent e) {
										getCustomizerModel().setParamValue(paramName,
												selected ? "false" : "true");
									}
								});
								popupMenu.add(menuItem);
								SwingUtils.showPopup(popupMenu, evt);
							});
						}
					}

				}
			}
			else if(instName.startsWith("DAC")) {
				// DAC views have no mixer menu, so a right-click on a DAC mixer does nothing.
				String words[] = instName.split(Pattern.quote("."));
				String DACName = words[2];
				if(!instName.contains("mixer")) {
					String paramName = getParamName(words[1], DACName, "DAC_ENABLE");
					boolean enabled = Strings.isValid(paramName) ? m_customizermodel.getCustomizer().getGuiData().getGuiParam(paramName).getEnabled() : false;
					boolean selected = (m_customizermodel.getCustomizer().getParamValue(paramName).equals("true"));
					if (enabled) {
						if (SwingUtilities.isRightMouseButton(evt)) {
							SwingUtilities.invokeLater(() -> {
								JPopupMenu popupMenu = new HPopupMenu();
								// Show current enabled action
								String enableName = selected ? "Disable" : "Enable";
								HMenuItem menuItem = new HMenuItem(enableName, (HResource) null);
								menuItem.setRequiresTcl(false); // Only show custom actions in non Tcl mode
								menuItem.addActionListener(new ActionListener() {
									@Override
									public void actionPerformed(ActionEvent e) {
										getCustomizerModel().setParamValue(paramName,
												selected ? "false" : "true");
									}
								});
								popupMenu.add(menuItem);
								SwingUtils.showPopup(popupMenu, evt);
							});
						}
					}
				}
			}
		}

		/**
		 * Only mouseReleased reacts to the mouse; the other MouseListener callbacks are
		 * intentionally empty.
		 */
		@Override
		public void mouseEntered(MouseEvent arg0) {
		}

		@Override
		public void mouseExited(MouseEvent arg0) {
		}

		@Override
		public void mousePressed(MouseEvent arg0) {
		}

		@Override
		public void mouseClicked(MouseEvent arg0) {
		}
	}
	
	/**
	 * Draws ADC tiles in the opposite direction to DACView: converter blocks on the left, data
	 * blocks on the right, fed through mixers. Its instances stay loaded across updates, and only
	 * the nets are replaced.
	 */
	public class ADCView extends DACView implements MouseListener {
		
		/**
		 * The DACView constructor has already run this class's initViz once, so this call draws
		 * the module a second time.
		 */
		public ADCView(int adcNum, int numOfTiles, int tileStartNum) {
			super(adcNum, numOfTiles, tileStartNum, "ADC");
			initViz();
		}
		
		@Override
		protected void updateData(ArrayList<TileInfo> tilesList) {
			int tilenum = TILE_START_NUM;
			for(int i = 0; i < NUM_OF_TILES; i++, tilenum++) {
				ArrayList<ADCInfo> addInfo = new ArrayList<ADCInfo>();
				String tile_adc_num = m_customizermodel.getCustomizer().getModelParamValue("C_" + m_converterType + i +"_Slices");
				String tile_ftti =  m_customizermodel.getCustomizer().getModelParamValue("C_" + m_converterType + i +"_FTTI");
				
				int noOfBondedADCs = Strings.isValid(tile_adc_num) ? Integer.valueOf(tile_adc_num) : 0;
				boolean isTileFTTI = Strings.isValid(tile_ftti) ? Boolean.valueOf(tile_ftti) : false;
				// An FTTI tile is reduced to a single slice, and its TileInfo records 1 as the
				// bonded count.
				if(isTileFTTI == true)
					noOfBondedADCs = 1;
				for(int j = 0; j < noOfBondedADCs; j++) {
					int adc_num = j;
					
					// with two bonded ADCs the second one is numbered 2
					if(noOfBondedADCs == 2 && adc_num == 1) {
						adc_num +=1;
					}
					boolean enabled = (m_customizermodel.getCustomizer().getParamValue(m_converterType+"_Slice"+i+adc_num+"_Enable").equals("true"));
					String selfBand = m_customizermodel.getCustomizer().getParamValue(m_converterType+"_Band_Self"+i+adc_num);
	                ADCInfo obj = new ADCInfo(m_converterType + adc_num, adc_num, enabled,"", selfBand);
	                String mixerMode = "_Mixer_Mode";
	                obj.setMixerMode(m_customizermodel.getCustomizer().getParamValue(m_converterType + mixerMode + i + adc_num));
					addInfo.add(obj);
				}
                tilesList.add(new TileInfo("Tile_" + tilenum, tilenum, addInfo, noOfBondedADCs, isTileFTTI));
			}
		}
		
		@Override
		protected void initViz() {
			try {
				ArrayList<TileInfo> tilesList = new ArrayList<TileInfo>();
				this.updateData(tilesList);
				
				String quadPorts0 = "port a in ";
				// Here the module is created with commandLine, so a failure skips all drawing and
				// goes straight to the catch block.
				commandLine("module new rfconverter");
				commandLine("load symbol TILE_SYMBOL v HIERBOX " + quadPorts0);
						
				commandLine("increment -const");
				
				String inPort = "in";
				String outport = "out";
								
				int x1 = 200;
				int x2 = 1;

				int tileLoc = x1;
				int adcNum = 0;
				
				for(TileInfo tileInfo: tilesList) {
					String tileId = tileInfo.m_name;
					commandLine("load inst "+tileId+ " TILE_SYMBOL v -pg 1 -y "+tileLoc+" -x "+x2+" -autohide -attr @cell "+tileId + " -attr @name \"\" -attr @fillcolor "+GREY);
					commandLine("attribute \"pin " + tileId +" a \" -attr @name \"\"");
					commandLine("attribute \"hierPin " + tileId +" a \" -attr @name \"\"");
					
					int adcYDelta = 200;
					int adcYLoc = tileLoc + 1;
					// ADC data blocks use the prefix "m". For example, tile 226 gives "m2", and
					// slice 0 of that tile has the data block "m20".
					String dataBlock = getDataBlockName("m",tileInfo);
					 
					for(int i = tileInfo.m_adcInfo.size(); i > 0; i--) {
						ADCInfo adcBlockInfo = tileInfo.m_adcInfo.get(i - 1);
						String adcId = adcBlockInfo.m_name;
						String adcInst = "ADC."+tileId+"."+adcId;
						String dataBlockId = dataBlock + adcBlockInfo.m_adcNum;
						
						commandLine("load symbol "+ dataBlockId +" v HIERGEN port RX " +inPort + " attrdsp @name -cc 0 0 10 ");
						commandLine("load inst "+ adcInst +"."+dataBlockId+" "+dataBlockId+"  v -hier "+tileId+" -pg 1 -y "+(adcYLoc+50)+" -x "+x1+" -resize 40 40 -autohide  -attr @name \"\"");
						commandLine("attribute \"inst "+adcInst+"."+dataBlockId+" \" -attr @fillcolor "+DARK_GREY);
						commandLine("attribute \"pin "+adcInst+"."+dataBlockId+" RX \" -attr @name \"\"");
						
						// FTTI mixers have only a LEFT_I input, so the LEFT_Q pin color and label
						// below are applied only to other tiles.
						if(tileInfo.m_ftti == true) 
							commandLine("load symbol "+ adcId +"mixer1 syn HIERGEN port LEFT_I "+inPort+".left.sq  port RIGHT_Q "+ outport + ".right.sq port RIGHT_I " + outport+ ".right.sq attrdsp @cell -lc 50 50 14");
						else
							commandLine("load symbol "+ adcId +"mixer1 syn HIERGEN port LEFT_Q "+inPort+".left.sq port LEFT_I " + inPort+".left.sq  port RIGHT_Q "+ outport + ".right.sq port RIGHT_I " + outport+ ".right.sq attrdsp @cell -lc 50 50 14");

						commandLine("load inst "+ adcInst +".mixer1 "+adcId+"mixer1 syn -hier "+tileId+" -pg 1 -y "+adcYLoc+" -x "+(x1-10)+" -resize 80  "+(80+adcNum)+" -attr @cell \"Mixer\" -attr @name \"\"");
						commandLine("attribute \"inst "+adcInst+".mixer1 \" -attr @fillcolor "+DEFAULT_COLOR);

						if(tileInfo.m_ftti == true) 
							commandLine("load symbol "+ adcId +"mixer0 syn HIERGEN port LEFT_I "+inPort+".left.sq  port RIGHT_Q "+ outport + ".right.sq port RIGHT_I " + outport+ ".right.sq attrdsp @cell -lc 50 50 14");
						else
							commandLine("load symbol "+ adcId +"mixer0 syn HIERGEN port LEFT_Q "+inPort+".left.sq port LEFT_I " + inPort+".left.sq  port RIGHT_Q "+ outport + ".right.sq port RIGHT_I " + outport+ ".right.sq attrdsp @cell -lc 50 50 14");
						commandLine("load inst "+ adcInst +".mixer0 "+adcId+"mixer0 syn -hier "+tileId+" -pg 1 -y "+(adcYLoc+100)+" -x "+(x1-10)+" -resize 80  "+(80+adcNum)+" -attr @cell \"Mixer\" -attr @name \"\"");
						commandLine("attribute \"inst "+adcInst+".mixer0 \" -attr @fillcolor "+DEFAULT_COLOR);
						
						if(tileInfo.m_ftti != true) 
							commandLine("attribute \"pin "+adcInst+".mixer1 LEFT_Q\" -attr @fillcolor "+PORT_COLOR);
						
						commandLine("attribute \"pin "+adcInst+".mixer1 LEFT_I\" -attr @fillcolor "+PORT_COLOR);
						commandLine("attribute \"pin "+adcInst+".mixer1 RIGHT_Q\" -attr @fillcolor "+PORT_COLOR);
						commandLine("attribute \"pin "+adcInst+".mixer1 RIGHT_I\" -attr @fillcolor "+PORT_COLOR);

						if(tileInfo.m_ftti != true) 
							commandLine("attribute \"pin "+adcInst+".mixer0 LEFT_Q\" -attr @fillcolor "+PORT_COLOR);
						
						commandLine("attribute \"pin "+adcInst+".mixer0 LEFT_I\" -attr @fillcolor "+PORT_COLOR);
						commandLine("attribute \"pin "+adcInst+".mixer0 RIGHT_Q\" -attr @fillcolor "+PORT_COLOR);
						commandLine("attribute \"pin "+adcInst+".mixer0 RIGHT_I\" -attr @fillcolor "+PORT_COLOR);

						if(tileInfo.m_ftti != true) 
							commandLine("attribute \"pin "+adcInst+".mixer1 LEFT_Q\" -attr @name \"Q\"");
						
						commandLine("attribute \"pin "+adcInst+".mixer1 LEFT_I\" -attr @name \"I\"");
						commandLine("attribute \"pin "+adcInst+".mixer1 RIGHT_Q\" -attr @name \"Q\"");
						commandLine("attribute \"pin "+adcInst+".mixer1 RIGHT_I\" -attr @name \"I\"");

						if(tileInfo.m_ftti != true) 
							commandLine("attribute \"pin "+adcInst+".mixer0 LEFT_Q\" -attr @name \"Q\"");
						
						commandLine("attribute \"pin "+adcInst+".mixer0 LEFT_I\" -attr @name \"I\"");
						commandLine("attribute \"pin "+adcInst+".mixer0 RIGHT_Q\" -attr @name \"Q\"");
						commandLine("attribute \"pin "+adcInst+".mixer0 RIGHT_I\" -attr @name \"I\"");
						
						// The converter symbol is named after the converter alone, so tiles reuse
						// the same symbol names. Instances stay distinct because their names
						// include the tile.
						commandLine("load symbol "+ adcId +" syn HIERGEN  port TX "+outport);
						
						// with two ADCs, the second one (ADC2) is labelled ADC1
						String cellName = "";
						// With two slices the first pass has i = 2, which selects ADC2, the last
						// list entry. That block gets the label "ADC1", and every other block
						// keeps the default label.
						if(tileInfo.m_adcInfo.size() == 2 && tileInfo.m_adcInfo.size() == i) {
							cellName = " -attr @cell \"ADC1\" ";
						}
						commandLine("load inst "+ adcInst +" "+adcId+" syn -hier "+tileId+" -pg 1 -y "+(adcYLoc+50)+" -x "+x2+" -resize 60 "+(60+adcNum) + cellName+"  -autohide ");
						commandLine("attribute \"inst "+adcInst+"\" -attr @fillcolor "+DEFAULT_COLOR);
						commandLine("attribute \"inst "+adcInst+"\" -attr @name \"\"");
						commandLine("attribute \"pin "+adcInst+" TX \" -attr @name \"\"");

						adcYLoc+=adcYDelta+adcNum;
					}				
				}
				commandLine("show");
				commandLine("zoom -x 0 -y 0 0.5");
				SwingUtilities.invokeLater(() -> {
					nlviewCommand("fullfit");
				});
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			setScrollPos(new Point(0,0));
		}
		
		@Override
		protected void loadNets(){
			ArrayList<TileInfo> tilesList = new ArrayList<TileInfo>();
			
			try {
				this.updateData(tilesList);
				
				for(TileInfo tileInfo: tilesList) {
					for(int i = 0;i < tileInfo.m_adcInfo.size(); i++) {
						ADCInfo adcInfo = tileInfo.m_adcInfo.get(i);
						String dataBlock = getDataBlockName("m",tileInfo);
						String dataBlockId = dataBlock + adcInfo.m_adcNum;
						String adcInst = "ADC."+tileInfo.m_name + "."+adcInfo.m_name;
						
						commandLine("attribute \"inst "+adcInst+"\" -attr @fillcolor "+DEFAULT_COLOR);
						commandLine("attribute \"inst "+adcInst+".mixer1 \" -attr @fillcolor "+DEFAULT_COLOR);
						commandLine("attribute \"inst "+adcInst+".mixer0 \" -attr @fillcolor "+DEFAULT_COLOR);
						commandLine("attribute \"inst "+adcInst+"."+dataBlockId+"\" -attr @name \"Real\"");
					}
				}
				for(TileInfo tileInfo: tilesList) {
					for(int i = 0;i < tileInfo.m_adcInfo.size();i++) {
						ADCInfo adcInfo = tileInfo.m_adcInfo.get(i);
						String adcInst = "ADC."+tileInfo.m_name + "."+adcInfo.m_name;
						
						if(adcInfo.m_enabled) {
							commandLine("attribute \"inst "+adcInst+"\" -attr @fillcolor "+GREEN);
							commandLine("attribute \"inst "+adcInst+".mixer0 \" -attr @fillcolor "+GREEN);
							
							// FTTI tiles always use the single-band wiring. Modes 0 and 2 use the
							// same wiring, and mode 1 pairs this slice with index+1 at any index,
							// including odd ones. A mode outside "0" to "2" gets colors only.
							if(tileInfo.m_ftti == true) 
								loadFttiNets(tileInfo, i);
							else if("0".equals(adcInfo.m_mixerMode))
								loadNotFttiMixerMode0Nets(tileInfo,i);
							else if("1".equals(adcInfo.m_mixerMode)) {
								loadNotFttiMixerMode1Nets(tileInfo,i);
								i++; //i++ skips the paired adc
							}
							else if("2".equals(adcInfo.m_mixerMode))
								loadNotFttiMixerMode2Nets(tileInfo,i);
						}
					}
				}
			} catch (NlviewException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Wires one slice: the ADC feeds mixer0 LEFT_I, and mixer0 RIGHT_I feeds the data block,
		 * with RIGHT_Q added for data type "1". Self band adds the same path through mixer1.
		 * Exceptions are passed on to loadNets, which stops the remaining wiring.
		 */
		private void loadFttiNets(TileInfo tileInfo, int index) throws NlviewException {
			ADCInfo adcInfo = tileInfo.m_adcInfo.get(index);
			String adcInst = "ADC."+tileInfo.m_name + "."+adcInfo.m_name;
			String dataType = getParamName(tileInfo.m_name, adcInfo.m_name, "DATA_TYPE");
			String dataTypeValue = getParamValue(dataType);
			String dataBlock = getDataBlockName("m",tileInfo);
			String dataBlockId = dataBlock + adcInfo.m_adcNum;
			String selfBand = adcInfo.m_band_self;
			String cmd = "";
			
			//connecting adc to the first mixer
			String adcToMixerNet = "net."+ adcInst + tileInfo.m_name + "." + adcInfo.m_name + ".mixer0";
			cmd = "load net "+adcToMixerNet+" -pin "+adcInst+" TX -pin "+adcInst+".mixer0 LEFT_I";
			commandLine(cmd);
			m_prevNets.add(adcToMixerNet);
			
			String mixerToDataBlockNet = "net."+ adcInst + ".mixer0.RIGHT." + tileInfo.m_name + "." + adcInfo.m_name + "." + dataBlockId;
			cmd = "load net "+ mixerToDataBlockNet +" -pin "+adcInst+".mixer0 RIGHT_I -pin "+adcInst+"."+dataBlockId+" RX";
			commandLine(cmd);
			m_prevNets.add(mixerToDataBlockNet);

			//renaming "Real" to IQ and connecting RIGHT_Q port of mixer0 if DATA_TYPE is selected as IQ
			if(dataTypeValue.equals("1"))	{
				commandLine("attribute \"inst "+ adcInst +"."+dataBlockId+"\" -attr @name \"IQ\"");
				cmd = "load net "+ mixerToDataBlockNet +" -pin "+adcInst+".mixer0 RIGHT_Q -pin "+adcInst+"."+dataBlockId+" RX";
				commandLine(cmd);
				m_prevNets.add(mixerToDataBlockNet);
			}
			
			//self band: also route the ADC through mixer1
			if(selfBand.equals("1")) {
				commandLine("attribute \"inst "+ adcInst +".mixer1 \" -attr @fillcolor "+GREEN);
				cmd = "load net "+ adcToMixerNet +" -pin "+adcInst+" TX -pin "+adcInst+".mixer1 LEFT_I";
				commandLine(cmd);
				m_prevNets.add(adcToMixerNet);
				cmd = "load net "+ mixerToDataBlockNet +" -pin "+adcInst+".mixer1 RIGHT_I -pin "+adcInst+"."+dataBlockId+" RX";
				commandLine(cmd);
				m_prevNets.add(mixerToDataBlockNet);
				//connecting RIGHT_Q port of mixer1 if DATA_TYPE is selected as IQ
				if(dataTypeValue.equals("1")) {	
					cmd = "load net "+ mixerToDataBlockNet +" -pin "+adcInst+".mixer1 RIGHT_Q -pin "+adcInst+"."+dataBlockId+" RX";
					commandLine(cmd);
					m_prevNets.add(mixerToDataBlockNet);
				}
			}
			
		}

		/**
		 * Mixer mode 0 on a non-FTTI tile is wired exactly like an FTTI slice.
		 */
		private void loadNotFttiMixerMode0Nets(TileInfo tileInfo, int index) throws NlviewException{
			loadFttiNets(tileInfo, index);
		}
		
		/**
		 * Mode 1 treats two ADCs as one I/Q pair. This ADC feeds mixer0 LEFT_I and the slice at
		 * index+1 feeds LEFT_Q. Nothing is loaded when no slice exists at index+1 in the same tile.
		 */
		private void loadNotFttiMixerMode1Nets(TileInfo tileInfo, int index) throws NlviewException{
			if(index + 1 >= tileInfo.m_adcInfo.size())	return;
			ADCInfo adcInfo = tileInfo.m_adcInfo.get(index);
			String adcInst = "ADC."+tileInfo.m_name + "."+adcInfo.m_name;
			
			ADCInfo nextAdcInfo = tileInfo.m_adcInfo.get(index + 1);
			String nextAdcInst = "ADC."+tileInfo.m_name + "."+nextAdcInfo.m_name;
			
			// The data type of the current slice also decides the IQ label and RIGHT_Q wiring of
			// the paired slice's data block further down.
			String dataType = getParamName(tileInfo.m_name, adcInfo.m_name, "DATA_TYPE");
			String dataTypeValue = getParamValue(dataType);
			
			String dataBlock = getDataBlockName("m",tileInfo);
			String dataBlockId = dataBlock + adcInfo.m_adcNum;
			String nextDataBlockId = dataBlock + nextAdcInfo.m_adcNum;
			String selfBand = adcInfo.m_band_self;
			
			// The paired ADC is colored green even when its own enable parameter is false.
			commandLine("attribute \"inst "+nextAdcInst+"\" -attr @fillcolor "+GREEN);
			String cmd = "";
			
			//connecting ADC TX to mixer0 LEFT_I and next ADC TX to mixer0 LEFT_Q
			String adcToMixerNet = "net."+adcInst+tileInfo.m_name+"."+adcInfo.m_name+".mixer0";
			cmd = "load net "+adcToMixerNet+" -pin "+adcInst+" TX -pin "+adcInst+".mixer0 LEFT_I";			
			commandLine(cmd);
			m_prevNets.add(adcToMixerNet);
			String nextAdcToMixerNet = "net."+nextAdcInst+tileInfo.m_name+"."+adcInfo.m_name+".mixer0";
			cmd = "load net "+nextAdcToMixerNet+" -pin "+nextAdcInst+" TX -pin "+adcInst+".mixer0 LEFT_Q";
			commandLine(cmd);
			m_prevNets.add(nextAdcToMixerNet);
			
			//connecting RIGHT_I and Q to data block of current adc if DATA_TYPE is selected as IQ
			String mixerToDataBlockNet = "net." + adcInst+".mixer0.RIGHT."+ tileInfo.m_name + "." + adcInfo.m_name + "." + dataBlockId;
			cmd = "load net "+ mixerToDataBlockNet +" -pin "+adcInst+".mixer0 RIGHT_I -pin "+adcInst+"."+dataBlockId+" RX";
			commandLine(cmd);
			m_prevNets.add(mixerToDataBlockNet);

			if(dataTypeValue.equals("1"))	{
				commandLine("attribute \"inst "+adcInst+"."+dataBlockId+"\" -attr @name \"IQ\"");
				cmd = "load net "+ mixerToDataBlockNet +" -pin "+adcInst+".mixer0 RIGHT_Q -pin "+adcInst+"."+dataBlockId+" RX";
				commandLine(cmd);
				m_prevNets.add(mixerToDataBlockNet);
			}
			
			// Self band makes the current ADC feed the LEFT_I input of all four mixers of the
			// pair. The paired ADC feeds the LEFT_Q inputs and the paired data block only when
			// that slice is enabled.
			if(selfBand.equals("1")) {
				commandLine("attribute \"inst "+adcInst+".mixer1 \" -attr @fillcolor "+GREEN);
				commandLine("attribute \"inst "+nextAdcInst+".mixer1 \" -attr @fillcolor "+GREEN);
				commandLine("attribute \"inst "+nextAdcInst+".mixer0 \" -attr @fillcolor "+GREEN);
				
				cmd = "load net "+adcToMixerNet+" -pin "+adcInst+" TX -pin "+adcInst+".mixer1 LEFT_I";
				commandLine(cmd);
				m_prevNets.add(adcToMixerNet);
				cmd = "load net "+adcToMixerNet+" -pin "+adcInst+" TX -pin "+nextAdcInst+".mixer0 LEFT_I";
				commandLine(cmd);
				m_prevNets.add(adcToMixerNet);
				cmd = "load net "+adcToMixerNet+" -pin "+adcInst+" TX -pin "+nextAdcInst+".mixer1 LEFT_I";
				commandLine(cmd);
				m_prevNets.add(adcToMixerNet);

				if(nextAdcInfo.m_enabled) {
					cmd = "load net "+nextAdcToMixerNet+" -pin "+nextAdcInst+" TX -pin "+adcInst+".mixer1 LEFT_Q";
					commandLine(cmd);
					m_prevNets.add(nextAdcToMixerNet);
					cmd = "load net "+nextAdcToMixerNet+" -pin "+nextAdcInst+" TX -pin "+nextAdcInst+".mixer0 LEFT_Q";
					commandLine(cmd);
					m_prevNets.add(nextAdcToMixerNet);
					cmd = "load net "+nextAdcToMixerNet+" -pin "+nextAdcInst+" TX -pin "+nextAdcInst+".mixer1 LEFT_Q";
					commandLine(cmd);
					m_prevNets.add(nextAdcToMixerNet);
				}

					
				cmd = "load net "+ mixerToDataBlockNet +" -pin "+adcInst+".mixer1 RIGHT_I -pin "+adcInst+"."+dataBlockId+" RX";
				commandLine(cmd);
				m_prevNets.add(mixerToDataBlockNet);
				if(dataTypeValue.equals("1")){	
					cmd = "load net "+ mixerToDataBlockNet +" -pin "+adcInst+".mixer1 RIGHT_Q -pin "+adcInst+"."+dataBlockId+" RX";
					commandLine(cmd);
					m_prevNets.add(mixerToDataBlockNet);
				}

				if(nextAdcInfo.m_enabled) {
					//connecting RIGHT_I and Q to data block of next adc if DATA_TYPE is selected as IQ
					String nextAdcMixerToDataBlockNet = "net." + nextAdcInst+".mixer0.RIGHT."+ tileInfo.m_name + "." + nextAdcInfo.m_name + "." + nextDataBlockId;
					cmd = "load net "+ nextAdcMixerToDataBlockNet +" -pin "+nextAdcInst+".mixer0 RIGHT_I -pin "+nextAdcInst+"."+nextDataBlockId+" RX";
					commandLine(cmd);
					m_prevNets.add(nextAdcMixerToDataBlockNet);	
					if(dataTypeValue.equals("1")) {	
						commandLine("attribute \"inst "+nextAdcInst+"."+nextDataBlockId+"\" -attr @name \"IQ\"");
						cmd = "load net "+ nextAdcMixerToDataBlockNet +" -pin "+nextAdcInst+".mixer0 RIGHT_Q -pin "+nextAdcInst+"."+nextDataBlockId+" RX";
						commandLine(cmd);
						m_prevNets.add(nextAdcMixerToDataBlockNet);
					}
					cmd = "load net "+ nextAdcMixerToDataBlockNet +" -pin "+nextAdcInst+".mixer1 RIGHT_I -pin "+nextAdcInst+"."+nextDataBlockId+" RX";
					commandLine(cmd);
					m_prevNets.add(nextAdcMixerToDataBlockNet);
					if(dataTypeValue.equals("1")) {	
						cmd = "load net "+ nextAdcMixerToDataBlockNet +" -pin "+nextAdcInst+".mixer1 RIGHT_Q -pin "+nextAdcInst+"."+nextDataBlockId+" RX";
						commandLine(cmd);
						m_prevNets.add(nextAdcMixerToDataBlockNet);
					}
				}
			}
		}
				
		/**
		 * Mixer mode 2 on a non-FTTI tile is wired exactly like an FTTI slice.
		 */
		private void loadNotFttiMixerMode2Nets(TileInfo tileInfo, int index) throws NlviewException{
			loadFttiNets(tileInfo, index);
		}
	}
	
	/**
	 * A snapshot of one tile's settings, rebuilt from the parameters by updateData at every draw
	 * and update.
	 */
	protected class TileInfo{
		public ArrayList<ADCInfo> m_adcInfo = new ArrayList<ADCInfo>();
		public String m_name = "";
		/**
		 * The bonded slice count read from the model, or 1 for an FTTI ADC tile. For DAC tiles it
		 * can differ from the size of m_adcInfo, which always holds four slices.
		 */
		public int m_noOfBondedChannels;
		
		public boolean m_ftti;
		public int m_tileNum;
		
		public TileInfo(String name, int tileNum, ArrayList<ADCInfo> adcInfo, int adcNum, boolean isTileFTTI) {
			m_name = name;
			m_tileNum = tileNum;
			// The slice list is copied into this tile's own list, so later changes to the caller's
			// list do not affect it.
			m_adcInfo.addAll(adcInfo);
			m_noOfBondedChannels = adcNum; 
			m_ftti = isTileFTTI;
		}
	}
	
	/**
	 * One converter slice. m_name is the type plus the slice number, such as "ADC2", and m_adcNum
	 * is that number, used in data block and parameter names.
	 */
	public class ADCInfo {
	 public String m_name = "";
	 public int m_adcNum;
	 public boolean m_enabled = false; 
	 /**
	  * Starts empty and is then set by updateData from the "_Mixer_Mode" parameter. The wiring
	  * code compares it with "0", "1" and "2".
	  */
	 public String m_mixerMode;
	 public String m_band_self;
     public ADCInfo(String name, int adcNum, boolean enabled, String mixerMode, String selfBand) {
           m_name = name;
           m_adcNum = adcNum;
           m_enabled = enabled;
           m_mixerMode = mixerMode;
           m_band_self = selfBand;
     }
     public void setMixerMode(String mixerMode) {
           m_mixerMode = mixerMode;
     }
	}
	
	/**
	 * Takes the tile number modulo 4, so tiles 224 and 228 both give "<prefix>0". Data block
	 * instance names remain unique, because they are prefixed with the slice's instance name.
	 */
	private String getDataBlockName(String prefix, TileInfo tileInfo) {
		return prefix + (tileInfo.m_tileNum % 4);
	}
}
