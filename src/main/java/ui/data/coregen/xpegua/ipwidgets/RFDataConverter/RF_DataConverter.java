/*
 * Draws an interactive block diagram of RF data converter tiles with the Nlview schematic engine
 * and keeps it in step with customizer parameters. The outer widget reads the tile count, start
 * tile and converter count from meta parameters. It picks the DAC view or its ADC subclass and
 * lays the view out with two scroll bars that hide themselves when not needed. Each view builds
 * instances in initViz; update() then unloads the nets named in m_prevNets and calls loadNets,
 * which reads enable, band, data type and mixer parameters per channel and loads nets through
 * branch-specific helpers, recording each net name for the next update. Right-clicks on converter
 * and mixer instances open popups that write enable or mixer values back to the customizer model.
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
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.couples.Pair;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * Widget that is both the customizer control and the listener on its own two scroll bars. The
 * theme colours are static and are read by the inner view classes when they emit fill-colour
 * attributes, so the colours used depend on when each view draws, not on which widget owns it.
 */
public class RF_DataConverter extends CustomWidget implements HACGCControl, AdjustmentListener {
	/**
	 * These colours are static, and the constructor sets them for the current theme. The theme
	 * seen by the most recently built widget applies to every instance.
	 */
	private static String GREEN           = "#a7c491";
    private static String GREY            = "#f9f7f7";
    private static String DARK_GREY       = "#aaa7a7";
    private static String DEFAULT_COLOR   = "#e2e0de";
    private static String PORT_COLOR      = "#ffffff";
	transient Vector<Pair<Point, Float>> m_savePos = new Vector<>();
	private MyVizView m_view;
	private JScrollBar m_vsb;
	private JScrollBar m_hsb;

	/**
	 * Set when a visibility check has been queued and cleared when that check runs, so a burst of
	 * scroll events produces a single deferred check instead of one per event.
	 */
	private boolean m_pendingScrollBarChange = false;
	/**
	 * Value of the model parameter C_IP_Type, read once in the constructor. The views compare it
	 * with the string "2" to decide which channels are skipped and which default and extra nets
	 * are loaded.
	 */
	private String m_deviceType;

	/**
	 * Builds the view for one converter kind. isADC true reads ADC meta parameters and creates
	 * MyADCView; false reads DAC ones and creates MyVizView with a converter count of 4.
	 */
	public RF_DataConverter(HACGCJModel customizermodel, HACGCGuiCustomWidget custom_widget,boolean isADC) {
		super(customizermodel, custom_widget);
		boolean isDark = UserPreferences.isVivadoDarkTheme();
		if( isDark ) {
			GREEN           = "#628d30";
		    GREY            = "#303030";
		    DARK_GREY       = "#94979A";
		    DEFAULT_COLOR   = "#82817F";
		    PORT_COLOR      = "#f0f0f0";

		} else {
			GREEN           = "#a7c491";
		    GREY            = "#f9f7f7";
		    DARK_GREY       = "#aaa7a7";
		    DEFAULT_COLOR   = "#e2e0de";
		    PORT_COLOR      = "#ffffff";
		}
		// Fallback values used when a parameter fails to parse; with tileNum left at 0 the view
		// loops over no tiles and draws nothing but an empty module.
		int adcNum = 2;
        int tileNum = 0;
        int tileStartNum = 0;
        String type = "ADC";
        String adcNumStr = "4";
        // Only the ADC side reads a converter count from ADC_Num; a DAC keeps the string "4",
        // which parses to 4.
        if( isADC ) {
        	adcNumStr = getCustomizerIPModel().getMetaParamValue("ADC_Num", true).trim();
        }else{
        	type = "DAC";
        }
        // Read before the views are built because their constructors already call initViz, which
        // uses m_deviceType through skipFastnetChannel.
        m_deviceType = getCustomizerIPModel().getModelParamValue("C_IP_Type");
        // Meta parameter names are built from the kind, giving ADC_Tile_Num and ADC_Tile_Start_Num
        // or DAC_Tile_Num and DAC_Tile_Start_Num.
        String tileNumStr = getCustomizerIPModel().getMetaParamValue(type+"_Tile_Num", true).trim();
		String tileStartNumStr = getCustomizerIPModel().getMetaParamValue(type+"_Tile_Start_Num", true).trim();

        // The three parses share one try block, so the first failure stops the rest. For example,
        // if adcNumStr is not a number, tileNum and tileStartNum stay 0 even when their strings
        // are valid, and no tiles are drawn.
        try {
            adcNum = Integer.parseInt(adcNumStr);
            tileNum = Integer.parseInt(tileNumStr);
            tileStartNum = Integer.parseInt(tileStartNumStr);
        }
        catch (NumberFormatException nfe){
            System.out.println("NumberFormatException: " + nfe.getMessage());
        }

		// type starts as "ADC" and is only ever changed to "DAC", so exactly one of these two
		// branches assigns m_view.
		if (type.equals("DAC")) {
			m_view = new MyVizView(adcNum, tileNum, tileStartNum, type);
		} else if (type.equals("ADC")) {
			m_view = new MyADCView(adcNum, tileNum, tileStartNum);
		}
		// Both bars start at value 128 with extent 10 over the range 0 to 255. These ranges are
		// what updateScrollbarVisibility compares with the view size, and the getName overrides
		// give each bar a fixed component name.
		m_vsb = new JScrollBar(JScrollBar.VERTICAL, 128, 10, 0, 255) {
			@Override
			public String getName() {
				return "A_vscrollBar";
			}
		};

		m_hsb = new JScrollBar(JScrollBar.HORIZONTAL, 128, 10, 0, 255) {
			@Override
			public String getName() {
				return "A_hscrollBar";
			}
		};

		// Grid with the view in cell (0,0) taking all spare space, the vertical bar at (1,0) and
		// the horizontal bar at (0,1). One constraints object is reused across the three calls,
		// which works because GridBagLayout.setConstraints stores its own copy.
		GridBagLayout gb = new GridBagLayout();
		setLayout(gb);
		GridBagConstraints c = new GridBagConstraints();

		addWithConstraints(m_view, gb, c,
				java.awt.GridBagConstraints.BOTH,
	            1.0, 1.0, 0, 0);

		addWithConstraints(m_vsb, gb, c,
				java.awt.GridBagConstraints.VERTICAL,
	            0.0, 1.0, 1, 0);

		addWithConstraints(m_hsb, gb, c,
				java.awt.GridBagConstraints.HORIZONTAL,
	            1.0, 0.0, 0, 1);

		// Registers both bars with the Nlview canvas; this widget also listens to them itself so
		// it can hide bars that are not needed.
		m_view.addAdjustable(m_vsb);
		m_view.addAdjustable(m_hsb);

		m_vsb.addAdjustmentListener(this);
		m_hsb.addAdjustmentListener(this);
		// First net load. For a DAC view, update() also runs initViz again after the constructor's
		// build; for an ADC view it only replaces nets on the instances already built.
		m_view.update();

	}

	/**
	 * Any value change on either bar queues one visibility check on the event thread. Events that
	 * arrive while a check is still queued return at once because the flag is set.
	 */
	@Override
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		if (m_pendingScrollBarChange) {
			//Avoid looping if change the scrollbar visibility itself
			return;
		}
		m_pendingScrollBarChange = true;

		//Scrollbar value changed. Hide the scrollbar if it is not needed.
		SwingUtilities.invokeLater( () -> updateScrollbarVisibility() );

	}

	/**
	 * Runs from invokeLater. The flag is cleared first so that scroll events after this point can
	 * queue a new check.
	 */
	private void updateScrollbarVisibility()
	{
		m_pendingScrollBarChange = false;

		// A bar is hidden when its value range fits inside the view. For example, the range 0 to
		// 255 gives 255, so a view 300 pixels tall hides the vertical bar. The horizontal test
		// subtracts 20 first: 255 - 20 = 235, so that bar hides once the view is at least 235
		// pixels wide.
		boolean hideVScrollbar = (m_vsb.getMaximum() - m_vsb.getMinimum()) <= m_view.getHeight();
		boolean hideHScrollbar = (m_hsb.getMaximum() - m_hsb.getMinimum() - 20) <= m_view.getWidth();
		GridBagLayout gb = (GridBagLayout) getLayout();
		boolean isAdded = false;
		boolean isRemoved = false;

		// This method removes scrollbars that are not needed and adds back ones needed again.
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
		// A bar is added back only when it is needed and is not already a child of this panel, so
		// it is never added twice. The same cells, fill and weights as in the constructor are
		// used.
		if (!hideVScrollbar && m_vsb.getParent() != this) {
			addWithConstraints(m_vsb, gb, new GridBagConstraints(),
					java.awt.GridBagConstraints.VERTICAL, 0.0, 1.0, 1, 0);
			isAdded = true;
		}
		if (!hideHScrollbar && m_hsb.getParent() != this) {
			addWithConstraints(m_hsb, gb, new GridBagConstraints(),
					java.awt.GridBagConstraints.HORIZONTAL, 1.0, 0.0, 0, 1);
			isAdded = true;
		}
		// After any add or remove, the view is reset to a single grid cell and the panel is
		// revalidated, so the layout is recomputed with the current set of bars.
		if (isAdded || isRemoved) {
			GridBagConstraints c = gb.getConstraints(m_view);
			c.gridwidth = 1;
			c.gridheight = 1;
			gb.setConstraints(m_view, c);
			revalidate();
		}
	}


	/**
	 * Constraint string handed to the containing layout; "pushy" is MigLayout syntax that lets the
	 * widget take spare vertical space.
	 */
	@Override
	public String getMigLayoutConstraints() {
		return "pushy";
	}

	/**
	 * Sets fill, weights and grid cell on c, registers c for comp and adds comp to this panel. c
	 * is changed in place, so any field not set here keeps whatever value the caller left in it.
	 */
	private void addWithConstraints(Component comp,
            GridBagLayout gb,
            GridBagConstraints c,
            int fill,
            double wx,
            double wy,
            int x,
            int y)
	{
		c.fill = fill;
		c.weightx = wx;
		c.weighty = wy;
		c.gridx = x;
		c.gridy = y;
		gb.setConstraints(comp, c);
		add(comp);
	}

	/**
	 * Reloads the nets for new parameter values while keeping part of the user's scroll position.
	 * m_view.update() returns (-100,-30) after scrolling there, or (0,0) if an Nlview command
	 * threw. The new position takes the smaller x and the larger y: a position of (50,10) before
	 * and (-100,-30) returned gives (-100,10).
	 */
	@Override
	public void update(HACGCJModel customizermodel) {
		if( m_view != null ) {
			Point pt = m_view.getScrollPos();
			Point modifiedPt = m_view.update();
			int x = modifiedPt.x < pt.x ? modifiedPt.x : pt.x;
			int y = modifiedPt.y > pt.y ? modifiedPt.y : pt.y;
			m_view.setScrollPos(new Point(x,y));
		}
	}


	/**
	 * Reads a user parameter value through the customizer. The views pass names built by
	 * getParamName, which are empty strings when no channel matches.
	 */
	private String getParamValue( String paramName ) {
		return m_customizermodel.getCustomizer().getParamValue( paramName );
	}


	/**
	 * Nlview canvas for the DAC side and base class of MyADCView. DC_NAME prefixes every parameter
	 * and instance name; ADC_NUM, TILE_NUM and TILE_START come from the widget; m_prevNets holds
	 * the nets loaded since the last update.
	 */
	public class MyVizView extends Nlview implements MouseListener
	{
		protected final int ADC_NUM;
		protected final int TILE_NUM;
		protected final int TILE_START;
		protected String DC_NAME = "DAC";
		/**
		 * Names of nets loaded by loadNets and its helpers. update() unloads each one before
		 * reloading, and the single-band code removes entries when it unloads nets itself. Because
		 * this is a set, a name loaded twice is stored once and unloaded once.
		 */
		protected HashSet<String> m_prevNets;
		/**
		 * Licenses and configures the Nlview engine, then builds instances with initViz. Because
		 * initViz is overridable, a MyADCView runs its own initViz from here, before its own
		 * constructor body executes.
		 */
		public MyVizView(int adcNum, int tileNum, int tileStart, String dcName)
		{

			if( HSystem.upgradeLookAndFeel() ) {
				setOpaque( false );
			}

			m_prevNets = new HashSet<String>();
			ADC_NUM = adcNum;
			TILE_NUM = tileNum;
			TILE_START = tileStart;
			DC_NAME = dcName;

			try {
				// The licence command is sent first, before any logging, property or drawing
				// command.
				String key = HACGCUtils.getNlvCookie("a");
				this.command("license", "a", key);

				// The log file name includes DC_NAME, so the DAC and ADC views write separate log
				// files.
				commandLine("logfile -verbose rfd_us_nlv_"+DC_NAME+".log");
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

				// prevent rectangle selection
				commandLine("bind stroke-1 -action \"\"");
				// Diagonal strokes with button 1 map to zoom fit, zoom out, area zoom and zoom in.
				// stroke-nw-1 is bound twice, and the zoom_fit binding is issued last.
				commandLine("bind stroke-nw-1 -action callback -echo_type line -echo_text \"Zoom fit\"");
				commandLine("bind stroke-nw-1 -action zoom_fit -echo_type line -echo_text \"Zoom fit\"");
				commandLine("bind stroke-ne-1 -action zoom_out -echo_type line -echo_text \"Zoom -%z\"");
				commandLine("bind stroke-se-1 -action zoom_in -echo_type rectangle -autoscroll -echo_text \"Zoom area\"");
				commandLine("bind stroke-sw-1 -action zoom_in2 -echo_type line -echo_text \"Zoom +%z\"");

				// With the upgraded look and feel, box, pin-bus, port and instance name colours
				// follow the Swing label foreground, and the background follows the dialog panel
				// background, instead of the Nlview colour scheme.
				if( HSystem.upgradeLookAndFeel() ) {
					setOpaque(false);
					commandLine("property boxcolor4 " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					commandLine("property pbusnamecolor " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
					commandLine("property portnamecolor " + HColorUtils.getColorString( HColorUtils.getLabelForeground()));
					commandLine("property boxinstcolor " + HColorUtils.getColorString( HColorUtils.getLabelForeground() ));
					commandLine("property boxcolor0 " + HColorUtils.getColorString( HColorUtils.getLabelForeground() ));
					setBackgroundcolor( HColorUtils.getDialogPanelBackground() );
					setRubberbandcolor( HColorUtils.getLabelForeground());
				}
			}
			catch (NlviewException e1) {
				// A failing setup command is only printed; construction continues, the mouse
				// listener is still added and initViz still runs.
				e1.printStackTrace();
			}
			// The view listens to its own mouse events; among the listener methods, only
			// mouseReleased has a body that acts.
			this.addMouseListener(this);
			initViz();
		}

	 	/**
	 	 * Errors whose message mentions Busy or no current page count as transient, and
	 	 * nlviewCommand drops them without logging.
	 	 */
	 	private boolean isBusy(NlviewException e) {
            String msg = e.getMessage();
            return msg.contains("Busy") || msg.contains("no current page");
        }

        /**
         * Each of these overloads delegates to the seven-argument form, filling unused options
         * with null and logging failures; only the boolean overload can turn logging off.
         */
        public String nlviewCommand(String cmd) {
            return nlviewCommand(cmd,null,null,null,null,null,true);
        }

        public String nlviewCommand(String cmd, boolean printException) {
            return nlviewCommand(cmd,null,null,null,null,null,printException);
        }

        public String nlviewCommand(String cmd, String option1) {
            return nlviewCommand(cmd,option1,null,null,null,null,true);
        }

        public String nlviewCommand(String cmd, String option1, String option2) {
            return nlviewCommand(cmd,option1,option2,null,null,null,true);
        }

        public String nlviewCommand(String cmd, String option1, String option2, String option3) {
            return nlviewCommand(cmd,option1,option2,option3,null,null,true);
        }

        public String nlviewCommand(String cmd, String option1, String option2, String option3, String option4) {
            return nlviewCommand(cmd,option1,option2,option3,option4,null,true);
        }

        /**
         * Returns the command's result, or an empty string when Nlview throws. Callers therefore
         * see "" both for a command with no output and for a failure.
         */
        public String nlviewCommand(String cmd, String option1, String option2, String option3, String option4, String option5,boolean printException) {
            String results = "";
            try {
                results = command(cmd, option1, option2, option3, option4, option5);
            } catch (NlviewException e) {
                if( ! isBusy( e ) ) {
                    if( printException ) {
                        HSystem.debug( e );
                    }
                }
            }
            return results;
        }

		/**
		 * Asks for the current zoom and parses the first word of the reply as a float. An empty or
		 * null reply returns 0.0f.
		 */
		public float getScaleFactor(){

            String sf = nlviewCommand("zoom");
            if( sf != null && sf.length() > 0 ) {
                NlviewArgList buf = new NlviewArgList();
                try {
                    buf.split( sf );
                } catch (NlviewArgListException e) {
                	HSystem.debug( e );
                }
                return ( Float.parseFloat( buf.item( 0 ) ) );
            }
            return 0.0f;
		}

		public void setScaleFactor( float scale ){
			nlviewCommand("zoom", Float.toString( scale ));
		}

		/**
		 * Parses the two words of the scrollpos reply as x and y. If either word is not an
		 * integer, both become 0, so a failed query gives the point (0,0).
		 */
		public Point getScrollPos() {

			String pos = nlviewCommand("scrollpos");
			NlviewArgList buf = new NlviewArgList();
			try {
				buf.split(pos);
			} catch (NlviewArgListException e) {
				HSystem.debug( e );
			}

			int x = 0;
			int y = 0;

			try {
				x = Integer.valueOf(buf.item(0));
				y = Integer.valueOf(buf.item(1));
			}
			catch (NumberFormatException e) {
				y = 0;
				x = 0;
			}

			return new Point(x, y);

		}

		/**
		 * Sends the position as a single command line; an Nlview error is only printed.
		 */
		public void setScrollPos(Point pos) {
			try {
				commandLine( "scrollpos " + Integer.toString(pos.x) + " " + Integer.toString(pos.y) );
			} catch (NlviewException e1) {
				e1.printStackTrace();
			}
		}

		/**
		 * Adds one TileInfo per tile to tilesList. Tile names count from TILE_START, but parameter
		 * names use the zero-based index i. For example, with TILE_START 2 the first tile is named
		 * Tile_2 yet reads C_DAC0_Slices and DAC_Slice0j_Enable.
		 */
		protected void updateData( ArrayList<TileInfo> tilesList ){
			int tilenum = TILE_START;
			for(int i=0 ; i<TILE_NUM ; i++, tilenum++)
	        {
	            ArrayList<ADCInfo> addInfo = new ArrayList<ADCInfo>();

	            // The slice count is stored as the tile's bonded-channel count; a missing or
	            // invalid value gives 0.
	            String tile_adc_num = m_customizermodel.getCustomizer().getModelParamValue ("C_" + DC_NAME + i + "_Slices");
	            int noOfBondedDACs= Strings.isValid( tile_adc_num ) ? Integer.valueOf( tile_adc_num ) : 0;
	            // Four channel entries are created per tile whatever the slice count, named DAC0
	            // to DAC3 in index order, so index and name digit agree.
	            for( int j=0; j<4; j++ ) {
	            	int adc_num = j;
	                // Parameter names are plain concatenations of tile index and channel number.
	                // For example, tile 1 and channel 3 give DAC_Slice13_Enable; a channel is
	                // enabled only when the value is exactly "true".
	                boolean enabled = m_customizermodel.getCustomizer().getParamValue( DC_NAME+"_Slice"+i+adc_num+"_Enable" ).equals("true");
	                ADCInfo obj = new ADCInfo(DC_NAME+adc_num, enabled, "");
	                // For a DAC, m_mixerMode reads the _Mixer_Type parameter and for an ADC the
	                // _Mixer_Mode one; m_dacMixerMode reads _Mixer_Mode in both cases.
	                String mixerMode = ( DC_NAME.equals( "ADC" ) ? "_Mixer_Mode" : "_Mixer_Type" );
	                obj.setMixerMode( m_customizermodel.getCustomizer().getParamValue( DC_NAME + mixerMode + i + adc_num ) );
	                mixerMode = "_Mixer_Mode";
	                obj.setDacMixerMode(m_customizermodel.getCustomizer().getParamValue( DC_NAME + mixerMode + i + adc_num ));
	                addInfo.add( obj );
	            }
	            tilesList.add(new TileInfo("Tile_" + tilenum , addInfo, noOfBondedDACs));
	        }
		}

		/**
		 * Maps a tile name and a converter name to the parameter name for paramType, or returns ""
		 * when no pair matches or the type is not one of those listed. Only converters within the
		 * tile's slice count can match. With two slices, loop index 1 becomes converter 2, so the
		 * names that match are DAC0 and DAC2; DAC1 and DAC3 get "".
		 */
		public String getParamName( String TileName , String ADCName, String paramType )
	    {
			int tilenum = TILE_START;
			for( int i=0 ; i<TILE_NUM ; i++, tilenum++ )
	        {
	            String tile_adc_num = m_customizermodel.getCustomizer().getModelParamValue( "C_" + DC_NAME + i + "_Slices" );
	            int tile_adcs = Strings.isValid (tile_adc_num) ? Integer.valueOf(tile_adc_num) : 0;
	            for( int j = 0; j < tile_adcs; j++ )
	            {
	            	int adc_num = j;
	            	if(tile_adcs==2){
	                    if(j==1){
	                        adc_num++;
	                    }
	            	}
	            	// Matches the tile by TILE_START + i but builds the name from i. For example,
	            	// Tile_5 with TILE_START 4 and converter DAC2 gives DAC_Slice12_Enable.
	            	if( TileName.equals("Tile_" + (TILE_START + i)) && ADCName.equals(DC_NAME+adc_num))
	            	{
	                    if( paramType.equals("ADC_ENABLE") || paramType.equals("DAC_ENABLE") ){
	                    	return DC_NAME + "_Slice" + i + adc_num + "_Enable";
	                    }
                        else if( paramType.equals("MIXER_TYPE") )
                        {
                            return DC_NAME + "_Mixer_Type" + i+adc_num;
                        }

                        else if( paramType.equals("DATA_TYPE") )
                        {
                            return DC_NAME + "_Data_Type" + i+adc_num;
                        }
                        else if( paramType.equals("_Band")  )
                        {
                            // Band is a tile-level parameter: the converter name only selects the
                            // tile, so every matching channel of tile 1 gets DAC1_Band.
                            return  DC_NAME + i +paramType;
                        }
	            	}
	            }
	        }
			return "";
	    }

		/**
		 * Removes the nets from the previous load, rebuilds them for the current parameters and
		 * scrolls to (-100,-30), returning that point so the widget can merge it with the old
		 * position. If an Nlview command throws, it returns (0,0), and by then m_prevNets may
		 * already have been cleared.
		 */
		public Point update() {
			try {
                if (DC_NAME.equals("ADC")) {
                   commandLine("increment -const");
                }
                // Each net recorded by the previous load is unloaded by name, so that loadNets
                // starts from instances without those nets.
                if (!m_prevNets.isEmpty()) {//removing previous nets
                    for (String net : m_prevNets) {
                        commandLine("increment -const");
                        commandLine("unload net " + net);
                    }
                }
                m_prevNets.clear();

                // The DAC view rebuilds every instance here, with its initViz starting from module
                // new, before reloading nets. The ADC view keeps the instances from construction
                // and only replaces nets.
                if (DC_NAME.equals("DAC")) {
                    initViz();
                }
				loadNets();
                commandLine("show");
				// The scroll target is fixed; it is returned so that the widget's update can merge
				// it with the previous scroll position.
				int x = -100, y = -30;

                commandLine( "scrollpos " + x + " -30");

				return new Point(x, y);
			} catch (NlviewException e) {
				e.printStackTrace();
			}
			return new Point(0,0);
		}

		/**
		 * Decides whether the default single-channel connection is drawn for channel index. It
		 * returns false for bands 3, 4 and 5, for band 1 on channels 0 and 1, and for band 2 on
		 * channels 2 and up. For example, band "1" on channel 2 returns true, and band "2" on
		 * channel 1 returns true.
		 */
		protected boolean canAddDefaultNets( int index, String band, String dataTypeValue, int adcNum ) {
			if( band.equals( "4" ) ){
				return false;
			}
			if( band.equals("1") && index <= 1 ) {
				return false;
			}
			if( band.equals("2") && index >= 2 ) {
				return false;
			}
			if(  band.equals("3") ){
				return false;
			}
			if(  band.equals("5") ){
				return false;
			}
			// DAC-only rule for band 0 on device type 2. An odd channel passes only when its data
			// type is "0" and the bonded count is not 2. For example, channel 1 with data type "0"
			// passes with bonded count 4 but fails with bonded count 2, and fails with data type
			// "1" either way.
			if( DC_NAME.equalsIgnoreCase("DAC" )){
				if( band.equals("0") && m_deviceType.equals( "2" ) &&(( index % 2 !=0 )&&( !dataTypeValue.equals( "0" ) ))){
					return false;
				}
				if( band.equals("0") && m_deviceType.equals( "2" ) &&(( index % 2 >0 )&&( !dataTypeValue.equals( "1" ) )&&(adcNum==2))){
					return false;
				}
			}

			return true;
		}

		protected void initViz(){

			try {

				ArrayList<TileInfo> tilesList = new ArrayList<TileInfo>();
				updateData( tilesList );
				String quadPorts0 = "port a in ";

				String inPort = "in";
				String outPort = "out";
				int x1 = 1;
				int x2 = 300;
				// Starts an rfconverter module before any symbol or instance is loaded.
				nlviewCommand("module", "new", "rfconverter", "-nosplit" );
				commandLine("load symbol TILE_SYMBOL v HIERBOX " + quadPorts0);
				commandLine("increment -const");
				// tileLoc is set once and not changed in the tile loop, so every tile instance is
				// loaded with the same -y and -x values.
				int tileLoc = x1;
				// Here adcNum is a layout offset: it is 0 until a two-entry tile sets it to 25.
				// After that it widens the mixer and converter boxes and adds to every later row
				// step, including rows in later tiles.
				int adcNum = 0;
				// Counts channels across all tiles, so each converter symbol has a distinct name.
				// For example, the first two channels loaded are DAC3 with 0, giving DAC30, and
				// DAC2 with 1, giving DAC21.
				int uniqueNum = 0;

				for (TileInfo tileInfo : tilesList) {
					String tileId = tileInfo.m_name;

					// Tile box instance: the cell label is the tile name, the instance-name label
					// is blank and the fill comes from GREY.
					commandLine("load inst " + tileId + " TILE_SYMBOL v -pg 1 -y " + tileLoc + " -x " + x2
							+ " -autohide -attr @cell " + tileId + " -attr @name \"\"" + " -attr @fillcolor " + GREY );

					commandLine("attribute \"pin " + tileId + " a \" -attr @name \"\"");
					commandLine("attribute \"hierPin " + tileId + " a \" -attr @name \"\"");

					// Channel rows stack downwards from one unit below the tile position, each 100
					// units plus adcNum below the previous one.
					int adcYDelta = 100;
					int adcYLoc = tileLoc + 1;

					// Block ids count down from s03 because channels are loaded in reverse. With
					// four entries DAC3 gets s03 and DAC0 gets s00, which matches the s0 plus
					// last-digit ids that loadNets derives from channel names.
					String dataBlock = "s0";
					int dataBlockNum = 3;
					//DACInfo are loaded in reverse order
					for (int i = tileInfo.m_adcInfo.size(); i > 0; i--) {

						ADCInfo adcBlockInfo = tileInfo.m_adcInfo.get( i - 1 );

						String adcId = adcBlockInfo.m_name;
						// Instance names follow DAC.<tile>.<channel>, with .s0n, .mixer, .first,
						// .second or .third added for children. mouseReleased splits these names
						// on the dots to find the tile and the channel.
						String adcInst = "DAC." + tileId + "." + adcId;
						String dataBlockId = dataBlock + dataBlockNum;

						// The band is read once per channel, through a tile-level name; channels
						// outside the slice count get "" as the name.
						String bandParam = getParamName( tileInfo.m_name , adcId , "_Band" );
						String band = getParamValue( bandParam );
						commandLine("load symbol " + dataBlockId + " v HIERGEN port TX " + outPort +" attrdsp @name -cc 0 0 10 ");
						commandLine("load inst " + adcInst + "." + dataBlockId + " " + dataBlockId + "  v -hier " + tileId
								+ " -pg 1 -y " + adcYLoc + " -x " + x1 + " -resize " + 40 + " " + 40
								+ " -autohide " + " -attr @name \"\"");
						commandLine("attribute \"inst " + adcInst + "." + dataBlockId + " \" -attr @fillcolor " + DARK_GREY);
						commandLine("attribute \"pin " + adcInst + "." + dataBlockId + " TX \" -attr @name \"\"");
						dataBlockNum--;
						// With two entries, each channel gets a second data block one unit lower
						// and the row moves down 25. The entry at index 1 gets s03 and s02, and
						// the entry at index 0 gets s01 and s00.
						if( tileInfo.m_adcInfo.size() == 2 ) {
						    dataBlockId = dataBlock + dataBlockNum;
						    adcNum=25;
							commandLine("load symbol " + dataBlockId + " syn HIERGEN attrdsp @name -cc -10 -10 50 port TX " + outPort);
							commandLine("load inst " + adcInst + "." + dataBlockId + " " + dataBlockId + " syn -hier " + tileId
									+ " -pg 1 -y " + (adcYLoc+1) + " -x " + x1 + " -resize " + 40 + " " + 40
									+ " -autohide " + " -attr @name \"\"");
							commandLine("attribute \"inst " + adcInst + "." + dataBlockId + " \" -attr @fillcolor " + DARK_GREY);
							commandLine("attribute \"pin " + adcInst + "." + dataBlockId + " TX \" -attr @name \"\"");
						    adcYLoc += adcNum;
	                        dataBlockNum--;
						}

						commandLine("load symbol " + adcId + "mixer syn HIERGEN port LEFT_Q " + inPort +".left.sq port LEFT_I " + inPort + ".left.sq  port RIGHT_Q "
								 + outPort + ".right.sq port RIGHT_I " + outPort + ".right.sq attrdsp @cell -lc 50 50 14");
						commandLine( "load inst " + adcInst + ".mixer " + adcId + "mixer syn -hier " + tileId	+ " -pg 1 -y "
	                    + adcYLoc + " -x " + (x1+10) + " -resize " + 80 + "  " + (80+adcNum) + " -attr @cell \"Mixer\" -attr @name \"\"" );

						commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + DEFAULT_COLOR);
						commandLine("attribute \"pin " + adcInst + ".mixer LEFT_Q\" -attr @fillcolor " + PORT_COLOR);
						commandLine("attribute \"pin " + adcInst + ".mixer LEFT_I\" -attr @fillcolor " + PORT_COLOR);
						commandLine("attribute \"pin " + adcInst + ".mixer RIGHT_Q\" -attr @fillcolor " + PORT_COLOR);
						commandLine("attribute \"pin " + adcInst + ".mixer RIGHT_I\" -attr @fillcolor " + PORT_COLOR);
						commandLine("attribute \"pin " + adcInst + ".mixer LEFT_Q\" -attr @name \"Q\"");
						commandLine("attribute \"pin " + adcInst + ".mixer LEFT_I\" -attr @name \"I\"");
						commandLine("attribute \"pin " + adcInst + ".mixer RIGHT_Q\" -attr @name \"Q\"");
						commandLine("attribute \"pin " + adcInst + ".mixer RIGHT_I\" -attr @name \"I\"");

						// Adders for bands 1 to 3 on enabled channels. The first test places adder
						// first at x1+50 on channel 0 for band 1, on channel 2 for band 2, and on
						// even channels for band 3.
						if( adcBlockInfo.m_enabled && ( band.equals("1") || band.equals( "2" ) || band.equals( "3" ) )){
							boolean lval =(i-1==0 && band.equals( "1" ) || i-1==2 && band.equals( "2" )|| ((i-1) % 2==0 && band.equals( "3" )));
							if( lval ) {
								String plusId = "first";
								commandLine("load symbol " + plusId + " v RTL(+) attrdsp @name -cc -10 -10 10 port X in.left port Y in.top port Z out");
								commandLine("load inst " + adcInst + "." + plusId + " " + plusId + " v -hier " + tileId + " -pg 1 -y " + adcYLoc + " -x " + (x1+50)
									+ " -resize " + 5 + " " + 5 + " -autohide " + " -attr @name \"\"");
		                        commandLine("attribute \"inst " + adcInst + "." + plusId + " \" -attr @fillcolor " + DEFAULT_COLOR);
		                        commandLine("attribute \"pin " + adcInst + "." + plusId + " Z \" -attr @name \"\"");
		                        commandLine("attribute \"pin " + adcInst + "." + plusId + " Y \" -attr @name \"\"");
		                        commandLine("attribute \"pin " + adcInst + "." + plusId + " X \" -attr @name \"\"");
							}

							// The second test places an adder at x1+51 on channel 1 for band 1
							// when that channel's DAC mixer mode is "1", on channel 3 for band 2,
							// and on odd channels for band 3. Both adders use the id first, and
							// each instance name stays distinct because it carries its channel's
							// prefix.
							lval = ((adcBlockInfo.m_dacMixerMode.equals("1") && i-1==1 && band.equals( "1" )) || (i-1==3 && band.equals( "2" ) ) || ((i-1) % 2==1 && band.equals( "3" )));
							if( lval ) {
		                        String plusId = "first";
		                        commandLine("load symbol " + plusId + " v RTL(+) attrdsp @name -cc -10 -10 10 port X in.left port Y in.top port Z out");
		                        commandLine("load inst " + adcInst + "." + plusId + " " + plusId + " v -hier " + tileId + " -pg 1 -y " + adcYLoc + " -x " + (x1+50+1)
		                                + " -resize " + 5 + " " + 5 + " -autohide " + " -attr @name \"\"");
		                        commandLine("attribute \"inst " + adcInst + "." + plusId + " \" -attr @fillcolor " + DEFAULT_COLOR);
		                        commandLine("attribute \"pin " + adcInst + "." + plusId + " Z \" -attr @name \"\"");
		                        commandLine("attribute \"pin " + adcInst + "." + plusId + " Y \" -attr @name \"\"");
		                        commandLine("attribute \"pin " + adcInst + "." + plusId + " X \" -attr @name \"\"");
							}
						}

                        // Band 4 gives every enabled channel three adders. The third is placed at
                        // fixed y 101, or 81 on channel 1, not relative to the channel row.
                        // loadNetsForBandFour wires those of channel 0, and those of channel 1 or
                        // 2 in mixer mode "1".
                        if( adcBlockInfo.m_enabled && band.equals( "4" ) ) {
                            int thirdPlusY = 101;
                            int thirdPlusX = 1;
                            if( i-1 == 1 ) {
                                thirdPlusY = 81;
                                thirdPlusX = 5;
                            }
                            String plusId = "first";
                            commandLine("load symbol "+plusId+" v RTL(+) attrdsp @name -cc -10 -10 10 port X in.left port Y in.top port Z out");
                            commandLine("load inst "+adcInst+"."+plusId+" "+plusId+" v -hier "+tileId+" -pg 1 -y "+adcYLoc+" -x "+(x1+50)
                                +" -resize "+5+" "+5+" -autohide "+" -attr @name \"\"");
                            commandLine("attribute \"inst "+adcInst+"."+plusId+" \" -attr @fillcolor "+DEFAULT_COLOR);
                            commandLine("attribute \"pin "+adcInst+"."+plusId+" Z \" -attr @name \"\"");
                            commandLine("attribute \"pin "+adcInst+"."+plusId+" Y \" -attr @name \"\"");
                            commandLine("attribute \"pin "+adcInst+"."+plusId+" X \" -attr @name \"\"");

                            plusId="second";
                            commandLine("load symbol "+plusId+" v RTL(+) attrdsp @name -cc -10 -10 10 port X in.left port Y in.top port Z out");
                            commandLine("load inst "+adcInst+"."+plusId+" "+plusId+" v -hier "+tileId+" -pg 1 -y "+adcYLoc+" -x "+(x1+50+10)
                                +" -resize "+5+" "+5+" -autohide "+" -attr @name \"\"");
                            commandLine("attribute \"inst "+adcInst+"."+plusId+" \" -attr @fillcolor "+DEFAULT_COLOR);
                            commandLine("attribute \"pin "+adcInst+"."+plusId+" Z \" -attr @name \"\"");
                            commandLine("attribute \"pin "+adcInst+"."+plusId+" Y \" -attr @name \"\"");
                            commandLine("attribute \"pin "+adcInst+"."+plusId+" X \" -attr @name \"\"");


                          plusId="third";
                          commandLine("load symbol "+plusId+" v RTL(+) attrdsp @name -cc -10 -10 10 port X in.left port Y in.top port Z out");
                          commandLine("load inst "+adcInst+"."+plusId+" "+plusId+" v -hier "+tileId+" -pg 1 -y "+thirdPlusY+" -x "+(x1+50+thirdPlusX)
                              +" -resize "+5+" "+5+" -autohide "+" -attr @name \"\"");
                          commandLine("attribute \"inst "+adcInst+"."+plusId+" \" -attr @fillcolor "+DEFAULT_COLOR);
                          commandLine("attribute \"pin "+adcInst+"."+plusId+" Z \" -attr @name \"\"");
                          commandLine("attribute \"pin "+adcInst+"."+plusId+" Y \" -attr @name \"\"");
                          commandLine("attribute \"pin "+adcInst+"."+plusId+" X \" -attr @name \"\"");

                        }

                        // Band 5 places adder first on channel 0, and adder second 100 units above
                        // the row on any channel whose DAC mixer mode is "1".
                        // addPairNetsForAddOperatorForFastnet wires these from channel 0.
                        if( adcBlockInfo.m_enabled && band.equals( "5" ) ) {
						    if (i-1==0 && band.equals( "5" )) {
								String plusId = "first";
								commandLine("load symbol " + plusId + " v RTL(+) attrdsp @name -cc -10 -10 10 port X in.left port Y in.top port Z out");
								commandLine("load inst " + adcInst + "." + plusId + " " + plusId + " v -hier " + tileId + " -pg 1 -y " + adcYLoc + " -x " + (x1+50)
									+ " -resize " + 5 + " " + 5 + " -autohide " + " -attr @name \"\"");
							    commandLine("attribute \"inst " + adcInst + "." + plusId + " \" -attr @fillcolor " + DEFAULT_COLOR);
							    commandLine("attribute \"pin " + adcInst + "." + plusId + " Z \" -attr @name \"\"");
							    commandLine("attribute \"pin " + adcInst + "." + plusId + " Y \" -attr @name \"\"");
							    commandLine("attribute \"pin " + adcInst + "." + plusId + " X \" -attr @name \"\"");
						    }
						    if(adcBlockInfo.m_dacMixerMode.equals("1") ){
						    	String plusId = "second";
							    commandLine("load symbol " + plusId + " v RTL(+) attrdsp @name -cc -10 -10 10 port X in.left port Y in.top port Z out");
							    commandLine("load inst " + adcInst + "." + plusId + " " + plusId + " v -hier " + tileId + " -pg 1 -y " + (adcYLoc-100) + " -x " + (x1+50+1)
								   + " -resize " + 5 + " " + 5 + " -autohide " + " -attr @name \"\"");
							    commandLine("attribute \"inst " + adcInst + "." + plusId + " \" -attr @fillcolor " + DEFAULT_COLOR);
							    commandLine("attribute \"pin " + adcInst + "." + plusId + " Z \" -attr @name \"\"");
							    commandLine("attribute \"pin " + adcInst + "." + plusId + " Y \" -attr @name \"\"");
							    commandLine("attribute \"pin " + adcInst + "." + plusId + " X \" -attr @name \"\"");
						    }
					    }
						// The symbol name carries uniqueNum, so every channel loads its own
						// converter symbol.
						String str=("load symbol " + adcId + uniqueNum + " syn HIERGEN  port TX " + inPort);
						// A skipped channel gets no converter box but still advances the row and
						// uniqueNum, so later channels keep the positions and symbol names they
						// would otherwise have.
						if (skipFastnetChannel(tileInfo, i - 1)) {

							adcYLoc += ( adcYDelta+adcNum);
							uniqueNum++;

						} else {
						commandLine(str);
						String  cellName = " -attr @cell \"" + adcId +"\" ";
						// With two entries, the first entry loaded, at index 1, is labelled DAC1
						// instead of its own name.
						if(tileInfo.m_adcInfo.size()==2 && tileInfo.m_adcInfo.size()==i ) {
						    cellName=" -attr @cell \"DAC1\" ";
						}
						commandLine("load inst " + adcInst + " " + adcId + uniqueNum
								+ " syn -hier " + tileId + " -pg 1 -y " + adcYLoc + " -x " + x2 + " -resize " + 60 + " " + (60+adcNum)
								+ cellName+"  -autohide ");
						commandLine("attribute \"inst " + adcInst + "\" -attr @fillcolor " + DEFAULT_COLOR);
						commandLine("attribute \"inst " + adcInst + "\" -attr @name \"\"");
						commandLine("attribute \"pin " + adcInst + " TX \" -attr @name \"\"");


						adcYLoc += ( adcYDelta+adcNum);
						uniqueNum++;
						}
					}

				}

                // After all tiles: show the module, zoom to 0.5 from the origin, then fit
                // everything on a later event-thread turn. The setScrollPos call below runs before
                // that deferred fit.
                commandLine("show");

					commandLine("zoom -x 0 -y 0 0.5");
					SwingUtilities.invokeLater( () -> nlviewCommand("fullfit" ));

			} catch (NlviewException e1) {
				e1.printStackTrace();
			}

			this.setScrollPos(new Point(0, 0));

		}

		/**
		 * Loads the nets for the current parameters onto the instances from initViz, in two passes
		 * over a fresh tile list. The first pass resets colours and labels for every channel. The
		 * second pass, for channels that are neither skipped nor disabled, loads default nets,
		 * colours the converter and dispatches by band to the helpers, each of which records its
		 * net names in m_prevNets.
		 */
		protected void loadNets( ) {
			try {

				ArrayList<TileInfo> tilesList = new ArrayList<TileInfo>();
				updateData( tilesList );

				//Setting name for default nets
				for (TileInfo tileInfo : tilesList) {
					for (int i = 0; i < tileInfo.m_adcInfo.size(); i++) {
						ADCInfo adcInfo = tileInfo.m_adcInfo.get(i);
						String adcInst = "DAC." + tileInfo.m_name + "." + adcInfo.m_name;

						String dataBlock = "s0";
						// The block id comes from the last digit of the channel name, e.g. DAC2
						// gives s02, which matches the four-entry layout built by initViz.
						String dataBlockId = dataBlock + adcInfo.m_name.substring(adcInfo.m_name.length()-1);

                        // Only the converter fill depends on the skip test, because skipped
                        // channels have no converter instance; mixers and blocks exist for every
                        // channel.
                        if( !skipFastnetChannel( tileInfo ,  i))
                        commandLine("attribute \"inst " + adcInst + "\" -attr @fillcolor " + DEFAULT_COLOR);
                        commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + DEFAULT_COLOR);
						commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"Real\"");
						// Two-entry tiles have a second block numbered 2i+1, so index 0 labels s01
						// and index 1 labels s03.
						if( (tileInfo.m_adcInfo.size()==2) ) {
							String nextBlockId = dataBlock + (2 * i + 1);
							commandLine("attribute \"inst " + adcInst + "." + nextBlockId + "\" -attr @name \"Real\"");
	                    }

					}
				}

				for (TileInfo tileInfo : tilesList) {
					for (int i = 0; i < tileInfo.m_adcInfo.size(); i++) {
					    // Skipped channels get no nets at all; they keep only the colours and
					    // labels from the first pass.
					    if(skipFastnetChannel( tileInfo ,  i)) continue;
						ADCInfo adcInfo = tileInfo.m_adcInfo.get(i);
						String adcInst = "DAC." + tileInfo.m_name + "." + adcInfo.m_name;

						// Data type and band come from parameter names that are "" for channels
						// outside the slice count.
						String dataType = getParamName( tileInfo.m_name , adcInfo.m_name , "DATA_TYPE" );
						String dataTypeValue = getParamValue( dataType );

						String dataBlock = "s0";
						String dataBlockId = dataBlock + adcInfo.m_name.substring(adcInfo.m_name.length()-1);

                        String bandParam = getParamName( tileInfo.m_name , adcInfo.m_name , "_Band" );
                        String band = getParamValue( bandParam );


						if( (tileInfo.m_adcInfo.size()==2) ) {
							String nextBlockId = dataBlock + (2 * i + 1);
                            commandLine( "attribute \"inst " + adcInst + "." + nextBlockId + "\" -attr @name \"Real\"");
                        }

						// Disabled channels keep only the default colours and labels from the
						// first pass.
						if( adcInfo.m_enabled ) {
							String mixerToAdc = "net." + adcInst + ".mixer." + tileInfo.m_name + "." + adcInfo.m_name;
							String tt = ( "load net " + mixerToAdc+ " -pin " + adcInst + ".mixer RIGHT_I -pin " + adcInst + " TX" );
							// Mixer RIGHT_I to converter TX is the default output net. It is left
							// out where an adder tree or another channel drives this converter
							// instead.
							if( canAddDefaultNets( i , band , dataTypeValue , tileInfo.m_noOfBondedChannels ) ) {
								commandLine("increment -const");
								commandLine(tt);
								m_prevNets.add( mixerToAdc );
							}
							// Default input net from the channel's data block to mixer LEFT_I. It
							// is loaded only off device type 2 and when the tile's bonded count is
							// not 2. Its name is still passed on either way, because
							// loadSingleBandNets may load, reuse or unload it.
							String dataBlockToMixerNet ="net." + adcInst + ".mixer." + tileInfo.m_name + "." + adcInfo.m_name+"."+dataBlockId;
							commandLine("attribute \"inst " + adcInst + "\" -attr @fillcolor " + GREEN);
							tt = ("load net " + dataBlockToMixerNet+ " -pin "+adcInst+"."+dataBlockId+" TX"+ " -pin "+adcInst+".mixer LEFT_I ");
							commandLine("increment -const");
							if( !m_deviceType.equals( "2" ) && tileInfo.m_noOfBondedChannels != 2 ) {
								commandLine(tt);
								m_prevNets.add( dataBlockToMixerNet );
							}
							if( dataTypeValue.equals( "0" )) {
								commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"Real\"");
							}

							// Band 1 or 2 with DAC mixer mode "0", "1" or "2". The pair start
							// (channel 0 for band 1, channel 2 for band 2) gets a two-channel
							// adder; the other half of the tile gets single-band wiring. Channel 1
							// in band 1 and channel 3 in band 2 get nothing more here, and other
							// mixer modes add nothing.
							if( band.equals( "1" ) || band.equals( "2" ) ) {
							     if( ( adcInfo.m_dacMixerMode.equals( "0" )) || ( adcInfo.m_dacMixerMode.equals( "1" ) )
								         || ( adcInfo.m_dacMixerMode.equals( "2" ))  ) {
	                                      if( ( i == 0 && band.equals( "1" ) ) || ( i == 2 && band.equals( "2" ) ) ) {
								            addPairNetsForAddOperator( tileInfo , i , adcInst , adcInfo ,dataBlockId);

							            }else
	                                    if (( i>=2 && band.equals( "1" )) || ( band.equals( "2" ) && i<2 ) ){
	                                    //Load same as single bands
	                                    loadSingleBandNets( dataTypeValue , i , adcInfo , adcInst , dataBlockId, dataBlockToMixerNet, mixerToAdc, tileInfo );

	                                    }
                                }
	                        }else if( band.equals( "3" )) {
	                            // Band 3 pairs channels 0 with 1 and 2 with 3; only the even
	                            // channel of each pair calls the helper, which wires both
	                            // channels.
	                            if( i%2 ==0 ) {
	                                addPairNetsForAddOperator( tileInfo , i , adcInst , adcInfo,dataBlockId );
	                            }
							}else if( band.equals( "4" )) {
                                // Called for every enabled band 4 channel; the helper decides from
                                // the index and mixer mode whether it loads any nets.
                                loadNetsForBandFour( adcInst, adcInfo, i, tileInfo ,dataBlockId);
  	                        }else if( band.equals( "5" ) && m_deviceType.equals( "2" ) ) {
  	                            if(i==0) {
  	                                addPairNetsForAddOperatorForFastnet( tileInfo , i , adcInst , adcInfo ,dataBlockId);
  	                            }
                            }else {
									loadSingleBandNets( dataTypeValue , i , adcInfo , adcInst , dataBlockId, dataBlockToMixerNet, mixerToAdc, tileInfo );
                            }

						}
					}//end of i loop for adcinfo
				}
			} catch (NlviewException e1) {
				e1.printStackTrace();
			}
		}

		/**
		 * Selects the channels drawn without a converter box. No channel is skipped unless the
		 * device type is "2". There, a tile bonded as 2 skips channels 1 and 3, a tile bonded as 1
		 * skips every channel above 0, and other counts skip nothing.
		 */
		protected boolean skipFastnetChannel( TileInfo tileInfo , int channelNum ) {
			if( !m_deviceType.equalsIgnoreCase( "2" ) ){
				return false;
			}else if( tileInfo.m_noOfBondedChannels == 2 &&  ( channelNum == 3 || channelNum == 1 ) ) {
				return true;
			}else if( tileInfo.m_noOfBondedChannels == 1 &&  ( channelNum > 0  ) ) {
				return true;
			}else {
				return false;
			}
		}




        /**
         * Wires the band 4 adder tree. For channel 0 with DAC mixer mode "0" or "1": mixers 0 and
         * 1 feed adder first, mixers 2 and 3 feed adder third, both sums feed adder second, and
         * second drives converter 0. Each data block also feeds both inputs of its own mixer. In
         * mixer mode "1", channel 1 (or channel 2 on device type 2) builds the same tree from the
         * Q outputs into its own adders and converter.
         */
        private void loadNetsForBandFour(String adcInst, ADCInfo adcInfo, int i, TileInfo tileInfo ,String dataBlockId) {

			try {
				String dataBlock = "s0";
                commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + GREEN);
				if((adcInfo.m_dacMixerMode.equals("0") || (adcInfo.m_dacMixerMode.equals("1")) )  && i==0 ) {

                    // Reads entries i+1 to i+3, so the tile needs four entries, which the DAC
                    // updateData provides.
                    ADCInfo nextAdcInfo = tileInfo.m_adcInfo.get(i+1);
                    String nextAdcInst = "DAC." + tileInfo.m_name + "." + nextAdcInfo.m_name;

                    ADCInfo secNextAdcInfo = tileInfo.m_adcInfo.get(i+2);
                    String secNextAdcInst = "DAC." + tileInfo.m_name + "." + secNextAdcInfo.m_name;

                    ADCInfo thirdNextAdcInfo = tileInfo.m_adcInfo.get(i+3);
                    String thirdNextAdcInst = "DAC." + tileInfo.m_name + "." + thirdNextAdcInfo.m_name;
                   //Fill color for Mixer
                      commandLine("attribute \"inst " + nextAdcInst + ".mixer \" -attr @fillcolor " + GREEN);
    				  commandLine("attribute \"inst " + secNextAdcInst + ".mixer \" -attr @fillcolor " + GREEN);
    				  commandLine("attribute \"inst " + thirdNextAdcInst + ".mixer \" -attr @fillcolor " + GREEN);

                 //mapping the first plus input X with ADC(index=i) right mixer,AND Y with ADC(index=i+1) right mixer
                   String plusId = "first";
                   String secondPlusId = "second";

                   String mixerToFirstPlus = "net." + adcInst + ".mixer." + adcInst+"."+plusId;
                   String tt = ("load net "+mixerToFirstPlus+" -pin "+ adcInst + ".mixer RIGHT_I -pin "+adcInst+"."+plusId+" X");
                   commandLine(tt);
                   m_prevNets.add( mixerToFirstPlus );

                   String nextMixerToFirstPlus = "net." + nextAdcInst + ".mixer." + adcInst+"."+plusId;
                   tt = ("load net "+nextMixerToFirstPlus+" -pin "+ nextAdcInst + ".mixer RIGHT_I -pin "+adcInst+"."+plusId+" Y");
                   commandLine(tt);
                   m_prevNets.add( nextMixerToFirstPlus );

                 //mapping the second plus input with firstplus output
                   String firstPlusTosecondPlus = "net." +adcInst +"."+plusId + "." + adcInst +"."+ secondPlusId;
                   tt = ("load net "+firstPlusTosecondPlus+" -pin "+ adcInst +"."+plusId +" Z" + " -pin "+adcInst+"."+secondPlusId+" X");
                   commandLine(tt);
                   m_prevNets.add( firstPlusTosecondPlus );

                  String thirdPlusId= "third";
                 //mapping the third plus input X with ADC(index=i+2) right mixer,AND Y with ADC(index=i+3) right mixer
                   String  thirdMixerToThirdPlus = "net." + secNextAdcInst + ".mixer." + adcInst+"."+thirdPlusId;
                   tt = ("load net "+thirdMixerToThirdPlus+" -pin "+ secNextAdcInst + ".mixer RIGHT_I -pin "+adcInst+"."+thirdPlusId+" X");
                   commandLine(tt);
                   m_prevNets.add( thirdMixerToThirdPlus );

                   String fouthMixerToThirdPlus = "net." + thirdNextAdcInst + ".mixer." + adcInst+"."+thirdPlusId;
                   tt = ("load net "+fouthMixerToThirdPlus+" -pin "+ thirdNextAdcInst + ".mixer RIGHT_I -pin "+adcInst+"."+thirdPlusId+" Y");
                   commandLine(tt);
                   m_prevNets.add( fouthMixerToThirdPlus );

                 //mapping the second plus input Y with third plus output

                   String thirdPlusToSecPlus = "net." +adcInst + "."+ thirdPlusId +"."+adcInst+"."+ secondPlusId;
                   tt = ("load net "+thirdPlusToSecPlus+" -pin "+ adcInst +"."+thirdPlusId +" Z" +" -pin "+adcInst+"."+secondPlusId+" Y");
                   commandLine(tt);
                   m_prevNets.add( thirdPlusToSecPlus );


                 //second plus output to DAC input
                   String secPlusToDAC = "net."+ adcInst+"."+secondPlusId+"."+adcInst;
                   tt = ("load net "+secPlusToDAC+" -pin "+ adcInst+"."+secondPlusId+" Z" + " -pin "+adcInst+" TX");
                   commandLine(tt);
                   m_prevNets.add( secPlusToDAC );

                 //i index and mixer
                 String mixerTodatablock ="net." + adcInst + ".mixer." + tileInfo.m_name + "." + adcInfo.m_name+".s0"+i;
                   tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer LEFT_I -pin "+adcInst+".s0"+i+" TX" );
                   commandLine(tt);
                   m_prevNets.add( mixerTodatablock );

                 tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer LEFT_Q -pin "+adcInst+".s0"+i+" TX" );
                 commandLine(tt);
                 m_prevNets.add( mixerTodatablock );

                 //i+1 index and mixer
                 String nextMixerTodatablock ="net." + nextAdcInst + ".mixer." + tileInfo.m_name + "." + nextAdcInfo.m_name+".s0"+(i+1);
                   tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer LEFT_I -pin "+nextAdcInst+".s0"+(i+1)+" TX" );
                   commandLine(tt);
                   m_prevNets.add( nextMixerTodatablock );

                 tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer LEFT_Q -pin "+nextAdcInst+".s0"+(i+1)+" TX" );
                 commandLine(tt);
                 m_prevNets.add( nextMixerTodatablock );

               //i+2 index and mixer

                 String secNextMixerTodatablock ="net." + secNextAdcInst + ".mixer." + tileInfo.m_name + "." + secNextAdcInfo.m_name+".s0"+(i+2);
                   tt = ("load net " + secNextMixerTodatablock+ " -pin "+secNextAdcInst+".mixer LEFT_I -pin "+secNextAdcInst+".s0"+(i+2)+" TX" );
                   commandLine(tt);
                   m_prevNets.add( secNextMixerTodatablock );

                 tt = ("load net " + secNextMixerTodatablock+ " -pin "+secNextAdcInst+".mixer LEFT_Q -pin "+secNextAdcInst+".s0"+(i+2)+" TX" );
                 commandLine(tt);
                 m_prevNets.add( secNextMixerTodatablock );

                 //i+3 index and mixer
                 String thirdNextMixerTodatablock ="net." + thirdNextAdcInst + ".mixer." + tileInfo.m_name + "." + thirdNextAdcInfo.m_name+".s0"+(i+3);
                 tt = ("load net " + thirdNextMixerTodatablock+ " -pin "+thirdNextAdcInst+".mixer LEFT_I -pin "+thirdNextAdcInst+".s0"+(i+3)+" TX" );
                 commandLine(tt);
                 m_prevNets.add( thirdNextMixerTodatablock );

                 tt = ("load net " + thirdNextMixerTodatablock+ " -pin "+thirdNextAdcInst+".mixer LEFT_Q -pin "+thirdNextAdcInst+".s0"+(i+3)+" TX" );
                 commandLine(tt);
                 m_prevNets.add( thirdNextMixerTodatablock );

                // Every block that feeds both inputs of its mixer is labelled IQ.
                commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"IQ\"");
                String nextBlockId = dataBlock + (i+1);
                commandLine("attribute \"inst " + nextAdcInst + "." + nextBlockId + "\" -attr @name \"IQ\"");

                String secondNextBlockId = dataBlock + (i+2);
				commandLine("attribute \"inst " + secNextAdcInst + "." + secondNextBlockId + "\" -attr @name \"IQ\"");

				String thirdNextBlockId = dataBlock + (i+3);
                commandLine("attribute \"inst " + thirdNextAdcInst + "." + thirdNextBlockId + "\" -attr @name \"IQ\"");

				}

                if(adcInfo.m_dacMixerMode.equals("1")&& (i==1 || (i==2 && m_deviceType.equals( "2" )))) {
                    // Uses fixed indices 0 to 3, so this branch also needs four entries, and it
                    // uses the current channel's three adders, which initViz places on every
                    // enabled band 4 channel.
                    ADCInfo adcInfo0 = tileInfo.m_adcInfo.get(0);
                    String adcInst0 = "DAC." + tileInfo.m_name + "." + adcInfo0.m_name;

                    ADCInfo adcInfo1 = tileInfo.m_adcInfo.get(1);
                    String adcInst1 = "DAC." + tileInfo.m_name + "." + adcInfo1.m_name;

                    ADCInfo adcInfo2 = tileInfo.m_adcInfo.get(2);
                    String adcInst2 = "DAC." + tileInfo.m_name + "." + adcInfo2.m_name;

                    ADCInfo adcInfo3 = tileInfo.m_adcInfo.get(3);
                    String adcInst3 = "DAC." + tileInfo.m_name + "." + adcInfo3.m_name;

                    String plusId = "first";
                    String secondPlusId = "second";

                    String mixerToFirstPlus = "net." + adcInst0 + ".mixer." + adcInst+"."+plusId;
                    String tt = ("load net "+mixerToFirstPlus+" -pin "+ adcInst0 + ".mixer RIGHT_Q -pin "+adcInst+"."+plusId+" X");
                    commandLine(tt);
                    m_prevNets.add( mixerToFirstPlus );

                    String nextMixerToFirstPlus = "net." + adcInst1 + ".mixer." + adcInst+"."+plusId;
                    tt = ("load net "+nextMixerToFirstPlus+" -pin "+ adcInst1 + ".mixer RIGHT_Q -pin "+adcInst+"."+plusId+" Y");
                    commandLine(tt);
                    m_prevNets.add( nextMixerToFirstPlus );

                    String firstPlusTosecondPlus = "net." +adcInst +"."+plusId + "." + adcInst +"."+ secondPlusId;
                    tt = ("load net "+firstPlusTosecondPlus+" -pin "+ adcInst +"."+plusId +" Z" + " -pin "+adcInst+"."+secondPlusId+" X");
                    commandLine(tt);
                    m_prevNets.add( firstPlusTosecondPlus );

                    String thirdPlusId= "third";
                    String  thirdMixerToThirdPlus = "net." + adcInst2 + ".mixer." + adcInst+"."+thirdPlusId;
                    tt = ("load net "+thirdMixerToThirdPlus+" -pin "+ adcInst2 + ".mixer RIGHT_Q -pin "+adcInst+"."+thirdPlusId+" X");
                    commandLine(tt);
                    m_prevNets.add( thirdMixerToThirdPlus );

                    String fouthMixerToThirdPlus = "net." + adcInst3 + ".mixer." + adcInst+"."+thirdPlusId;
                    tt = ("load net "+fouthMixerToThirdPlus+" -pin "+ adcInst3 + ".mixer RIGHT_Q -pin "+adcInst+"."+thirdPlusId+" Y");
                    commandLine(tt);
                    m_prevNets.add( fouthMixerToThirdPlus );

                    String thirdPlusToSecPlus = "net." +adcInst + "."+ thirdPlusId +"."+adcInst+"."+ secondPlusId;
                    tt = ("load net "+thirdPlusToSecPlus+" -pin "+ adcInst +"."+thirdPlusId +" Z" +" -pin "+adcInst+"."+secondPlusId+" Y");
                    commandLine(tt);
                    m_prevNets.add( thirdPlusToSecPlus );

                    String secPlusToDAC = "net."+ adcInst+"."+secondPlusId+"."+adcInst;
                    tt = ("load net "+secPlusToDAC+" -pin "+ adcInst+"."+secondPlusId+" Z" + " -pin "+adcInst+" TX");
                    commandLine(tt);
                    m_prevNets.add( secPlusToDAC );
                }

            } catch (NlviewException e1) {
                e1.printStackTrace();
            }
        }

		 private void addPairNetsForAddOperator( TileInfo tileInfo , int i , String adcInst , ADCInfo adcInfo,String dataBlockId )
		    {

		        try{
		            String dataBlock = "s0";
		            ADCInfo nextAdcInfo = tileInfo.m_adcInfo.get( i+1 );
		            String nextAdcInst = "DAC." + tileInfo.m_name + "." + nextAdcInfo.m_name;
                    commandLine( "attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + GREEN );
                    commandLine( "attribute \"inst " + nextAdcInst + ".mixer \" -attr @fillcolor " + GREEN );

                    String plusId = "first";
                    String mixerToDAC = "net."+ adcInst+".mixer."+adcInst+"."+plusId;
                    String tt = ("load net "+mixerToDAC+" -pin "+adcInst+".mixer RIGHT_I"+" -pin "+adcInst+"."+plusId+" X");
                    commandLine( tt );
                    m_prevNets.add( mixerToDAC );

                    String plusToDAC = "net."+ adcInst+"."+plusId+"."+adcInst;
                    tt = ("load net "+plusToDAC+" -pin "+ adcInst+"."+plusId+" Z" + " -pin "+adcInst+" TX");
                    commandLine(tt);
                    m_prevNets.add( plusToDAC );

                    String nextMixerToDAC = "net."+ nextAdcInst+".mixer."+adcInst+"."+plusId;
                    tt = ("load net "+nextMixerToDAC+" -pin "+nextAdcInst+".mixer RIGHT_I"+" -pin "+adcInst+"."+plusId+" Y");
                    commandLine(tt);
                    m_prevNets.add( nextMixerToDAC );

                  //i index and mixer
                    String mixerTodatablock ="net." + adcInst + ".mixer." + tileInfo.m_name + "." + adcInfo.m_name+".s0"+i;
                    tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer LEFT_I -pin "+adcInst+".s0"+i+" TX" );
                    commandLine(tt);
                    m_prevNets.add( mixerTodatablock );

                  //i index and mixer
                    tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer LEFT_Q -pin "+adcInst+".s0"+i+" TX" );
                    commandLine(tt);
                    m_prevNets.add( mixerTodatablock );

                  //i+1 index and mixer
                    String nextMixerTodatablock ="net." + nextAdcInst + ".mixer." + tileInfo.m_name + "." + nextAdcInfo.m_name+".s0"+(i+1);
                    tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer LEFT_I -pin "+nextAdcInst+".s0"+(i+1)+" TX" );
                    commandLine(tt);
                    m_prevNets.add( nextMixerTodatablock );

                  //i+1 index and mixer
                    tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer LEFT_Q -pin "+nextAdcInst+".s0"+(i+1)+" TX" );
                    commandLine(tt);
                    m_prevNets.add( nextMixerTodatablock );

                    commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"IQ\"");
                    String nextBlockId = dataBlock + (i+1);
                    commandLine("attribute \"inst " + nextAdcInst + "." + nextBlockId + "\" -attr @name \"IQ\"");

                    // In DAC mixer mode "1", the Q outputs of both mixers are summed by adder
                    // first of channel i+1 into converter i+1. secNextAdcInfo is read at index
                    // i+1, so it is the same channel as nextAdcInfo. initViz places that adder on
                    // channel 1 for band 1, channel 3 for band 2 and odd channels for band 3.
                    if(adcInfo.m_dacMixerMode.equals("1")){

					    ADCInfo secNextAdcInfo = tileInfo.m_adcInfo.get(i+1);
                        String secNextAdcInst = "DAC." + tileInfo.m_name + "." + secNextAdcInfo.m_name;
					    commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor "+GREEN);
					   // mapping first plus
                        plusId = "first";
                        String nextMixerTosecNextDAC = "net."+ nextAdcInst+".mixer."+secNextAdcInst+"."+plusId;
                        tt = ("load net "+nextMixerTosecNextDAC+" -pin "+nextAdcInst+".mixer RIGHT_Q -pin "+secNextAdcInst+"."+plusId+" Y");
                        commandLine(tt);
                        m_prevNets.add( nextMixerTosecNextDAC );

                        String mixerTonextDAC = "net."+ adcInst+".mixer."+secNextAdcInst+"."+plusId;
                        tt = ("load net "+mixerTonextDAC+" -pin "+adcInst+".mixer RIGHT_Q"+" -pin "+secNextAdcInst+"."+plusId+" X");
                        commandLine(tt);
                        m_prevNets.add( mixerTonextDAC );

                       //plus output to next DAC input
                        String secNextPlusTosecNextDAC = "net."+ secNextAdcInst+"."+plusId+"."+secNextAdcInst;
                        tt=("load net "+secNextPlusTosecNextDAC+" -pin "+ secNextAdcInst+"."+plusId+" Z" + " -pin "+secNextAdcInst+" TX");
                        commandLine(tt);
                        m_prevNets.add( secNextPlusTosecNextDAC );

                  }

		        }catch (NlviewException e1) {
		             e1.printStackTrace();
		        }
		    }


		 	/**
		 	 * Loads the same I-output pair as addPairNetsForAddOperator, for channels i and i+1
		 	 * into converter i. In DAC mixer mode "1", the Q outputs of both mixers go to channel
		 	 * i's adder second, whose output drives converter i+2. For example, when loadNets
		 	 * calls this with i = 0, that is converter 2.
		 	 */
		 	private void addPairNetsForAddOperatorForFastnet( TileInfo tileInfo , int i , String adcInst , ADCInfo adcInfo,String dataBlockId )
		    {

		        try{
		            String dataBlock = "s0";
		            ADCInfo nextAdcInfo = tileInfo.m_adcInfo.get( i+1 );
		            String nextAdcInst = "DAC." + tileInfo.m_name + "." + nextAdcInfo.m_name;

		            // Index i+2 must exist; with i = 0 that is the third entry.
		            ADCInfo secNextAdcInfo = tileInfo.m_adcInfo.get(i+2);
                    String secNextAdcInst = "DAC." + tileInfo.m_name + "." + secNextAdcInfo.m_name;
		            commandLine( "attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + GREEN );
                    commandLine( "attribute \"inst " + nextAdcInst + ".mixer \" -attr @fillcolor " + GREEN );

                    String plusId = "first";
                    String mixerToDAC = "net."+ adcInst+".mixer."+adcInst+"."+plusId;
                    String tt = ("load net "+mixerToDAC+" -pin "+adcInst+".mixer RIGHT_I"+" -pin "+adcInst+"."+plusId+" X");
                    commandLine( tt );
                    m_prevNets.add( mixerToDAC );

                    String plusToDAC = "net."+ adcInst+"."+plusId+"."+adcInst;
                    tt = ("load net "+plusToDAC+" -pin "+ adcInst+"."+plusId+" Z" + " -pin "+adcInst+" TX");
                    commandLine(tt);
                    m_prevNets.add( plusToDAC );

                    String nextMixerToDAC = "net."+ nextAdcInst+".mixer."+adcInst+"."+plusId;
                    tt = ("load net "+nextMixerToDAC+" -pin "+nextAdcInst+".mixer RIGHT_I"+" -pin "+adcInst+"."+plusId+" Y");
                    commandLine(tt);
                    m_prevNets.add( nextMixerToDAC );

                  //i index and mixer
                    String mixerTodatablock ="net." + adcInst + ".mixer." + tileInfo.m_name + "." + adcInfo.m_name+".s0"+i;
                    tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer LEFT_I -pin "+adcInst+".s0"+i+" TX" );
                    commandLine(tt);
                    m_prevNets.add( mixerTodatablock );

                  //i index and mixer
                    tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer LEFT_Q -pin "+adcInst+".s0"+i+" TX" );
                    commandLine(tt);
                    m_prevNets.add( mixerTodatablock );

                  //i+1 index and mixer
                    String nextMixerTodatablock ="net." + nextAdcInst + ".mixer." + tileInfo.m_name + "." + nextAdcInfo.m_name+".s0"+(i+1);
                    tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer LEFT_I -pin "+nextAdcInst+".s0"+(i+1)+" TX" );
                    commandLine(tt);
                    m_prevNets.add( nextMixerTodatablock );

                  //i+1 index and mixer
                    tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer LEFT_Q -pin "+nextAdcInst+".s0"+(i+1)+" TX" );
                    commandLine(tt);
                    m_prevNets.add( nextMixerTodatablock );

                    commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"IQ\"");
                    String nextBlockId = dataBlock + (i+1);
                    commandLine("attribute \"inst " + nextAdcInst + "." + nextBlockId + "\" -attr @name \"IQ\"");

                    if(adcInfo.m_dacMixerMode.equals("1")){

                        commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor "+GREEN);

                        plusId = "second";
                        String nextMixerTonextDAC = "net."+ nextAdcInst+".mixer."+adcInst+"."+plusId;
                        tt = ("load net "+nextMixerTonextDAC+" -pin "+nextAdcInst+".mixer RIGHT_Q -pin "+adcInst+"."+plusId+" Y");
                        commandLine(tt);
                        m_prevNets.add( nextMixerTonextDAC );

                        String mixerTonextDAC = "net."+ adcInst+".mixer."+adcInst+"."+plusId;
                        tt = ("load net "+mixerTonextDAC+" -pin "+adcInst+".mixer RIGHT_Q"+" -pin "+adcInst+"."+plusId+" X");
                        commandLine(tt);
                        m_prevNets.add( mixerTonextDAC );

                       //second plus output to the DAC two channels ahead
                        String secPlusToDAC = "net."+ adcInst+"."+plusId+"."+secNextAdcInst;
                        tt=("load net "+secPlusToDAC+" -pin "+ adcInst+"."+plusId+" Z" + " -pin "+secNextAdcInst+" TX");
                        commandLine(tt);
                        m_prevNets.add( secPlusToDAC );

                  }

		        }catch (NlviewException e1) {
		             e1.printStackTrace();
		        }
		    }



		 	/**
		 	 * Wiring for a channel that is not part of an adder tree. For data type "1", even
		 	 * channels feed their mixer's Q input, and odd channels drop their own default nets
		 	 * and take the previous channel's mixer Q output instead. Other data types load
		 	 * Q-input nets when the mixer type is "1" or "2". The net-name arguments are the
		 	 * defaults loadNets built, so nets under those names are added or removed here.
		 	 */
		 	private void loadSingleBandNets( String dataTypeValue , int i , ADCInfo adcInfo , String adcInst , String dataBlockId, String dataBlockToMixerNet, String mixerToAdc,
		 	TileInfo tileInfo  ) {
		 		try{
			 		String dataBlock = "s0";
	                if( dataTypeValue.equals( "1" ) ){
	                    commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"IQ\"");
	                    if( i%2 ==0 ) {
	                    	commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + GREEN);
	                		// Two-entry tiles: block 2i+1 feeds mixer LEFT_Q under a name with the
	                		// literal suffix .nextBlockId; for example, index 0 uses s01.
	                		if( tileInfo.m_adcInfo.size()==2 ) {

	                			commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"I data\"");

	                			String nextBlockId = dataBlock + (2 * i + 1);
		                		commandLine("attribute \"inst " + adcInst + "." + nextBlockId + "\" -attr @name \"Q data\"");

								String tt = ("load net " + dataBlockToMixerNet+".nextBlockId"+ " -pin "+adcInst+"."+nextBlockId+" TX"+ " -pin "+adcInst+".mixer LEFT_Q " );
								commandLine(tt);
								m_prevNets.add( dataBlockToMixerNet+".nextBlockId" );


							} else {

								String tt = ("load net " + dataBlockToMixerNet+ " -pin "+adcInst+"."+dataBlockId+" TX"+ " -pin "+adcInst+".mixer LEFT_Q " );
								commandLine(tt);
								m_prevNets.add( dataBlockToMixerNet );

								if(  m_deviceType.equals( "2" ) ) {

								    ADCInfo firstAdcInfo = tileInfo.m_adcInfo.get(0);
								    String firstAdcInst ="DAC." + tileInfo.m_name + "." + firstAdcInfo.m_name;

								    if( i==0 ) {
									tt = ("load net " + dataBlockToMixerNet+ " -pin "+adcInst+"."+dataBlockId+" TX"+ " -pin "+adcInst+".mixer LEFT_I " );
									commandLine(tt);
									m_prevNets.add( dataBlockToMixerNet );
								  } else if( tileInfo.m_noOfBondedChannels == 2 ) {
								    if( firstAdcInfo.m_enabled ) {
										commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + DEFAULT_COLOR);//Reset the mixer color to default
										commandLine("unload net "+dataBlockToMixerNet);
										m_prevNets.remove( dataBlockToMixerNet );

										commandLine("unload net "+mixerToAdc);//Disconnect mixer output from this DAC
										m_prevNets.remove( mixerToAdc );

										String net = firstAdcInst+".mixer.RightQ."+adcInst;
										tt = ("load net "+net+" -pin "+firstAdcInst+".mixer RIGHT_Q"+" -pin "+adcInst+" TX");
										commandLine(tt);
										m_prevNets.add( net );
								    }
								  }
								}
							}
						}

						else {
						    // Odd channel: its own block-to-mixer net exists only under the test
						    // loadNets used to load it, and mixerToAdc only when canAddDefaultNets
						    // allowed it, so each is unloaded under the matching test.
						    if( !m_deviceType.equals( "2" ) && tileInfo.m_noOfBondedChannels != 2 ){
								commandLine("unload net "+dataBlockToMixerNet);
								m_prevNets.remove( dataBlockToMixerNet );
						    }

                            String bandParam = getParamName( tileInfo.m_name , adcInfo.m_name , "_Band" );
                            String band = getParamValue( bandParam );
                            if( canAddDefaultNets( i , band , dataTypeValue , tileInfo.m_noOfBondedChannels ) ){

								commandLine("unload net "+mixerToAdc);//earlier one
								m_prevNets.remove( mixerToAdc );
							}

                            // Index i-1 is valid because this branch only handles odd channels;
                            // for example, channel 3 takes the Q output of channel 2's mixer. The
                            // new name replaces the parameter's value locally before it is
                            // recorded.
                            String prevAdcInst = "DAC." + tileInfo.m_name + "." + tileInfo.m_adcInfo.get( i-1 ).m_name;
                            mixerToAdc = "net."+tileInfo.m_name+"."+tileInfo.m_adcInfo.get( i-1 ).m_name+".RIGHT_Q";
                            String tt = ("load net "+mixerToAdc+" -pin "+ prevAdcInst+".mixer RIGHT_Q -pin "+adcInst+" TX");
                            commandLine(tt);
	                        m_prevNets.add( mixerToAdc );
	                     }
	                }else{
					    // For a DAC, m_mixerMode holds the _Mixer_Type value; types "1" and "2"
					    // colour the mixer and wire its Q input.
					    if( ( adcInfo.m_mixerMode.equals( "1" ) )||( adcInfo.m_mixerMode.equals( "2" ) )  ) {
							commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + GREEN);

							if( tileInfo.m_adcInfo.size()==2 ) {
							    commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"I data\"");
							    String nextBlockId = dataBlock + (2 * i + 1);
								commandLine("attribute \"inst " + adcInst + "." + nextBlockId + "\" -attr @name \"Q data\"");

								String tt = ("load net " + dataBlockToMixerNet+".nextBlockId"+ " -pin "+adcInst+"."+nextBlockId+" TX"+ " -pin "+adcInst+".mixer LEFT_Q " );
								commandLine(tt);
								m_prevNets.add( dataBlockToMixerNet+".nextBlockId" );

							} else {
								// On a one-block channel the Q input is wired unless the data type
								// is "0" and the DAC mixer mode is something other than "0".
								if( !dataTypeValue.equals( "0" ) || adcInfo.m_dacMixerMode.equals( "0" ) ) {
									commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"IQ\"");
									String tt = ("load net " + dataBlockToMixerNet+ " -pin "+adcInst+"."+dataBlockId+" TX"+ " -pin "+adcInst+".mixer LEFT_Q " );
									commandLine(tt);
									m_prevNets.add( dataBlockToMixerNet );
								}

								// Device type 2 skipped the default I-input net in loadNets, so it
								// is loaded here under the same name.
								if( m_deviceType.equals( "2" ) ) {
									String tt = ("load net " + dataBlockToMixerNet + " -pin "+adcInst+"."+dataBlockId+" TX"+ " -pin "+adcInst+".mixer LEFT_I " );
									commandLine(tt);
									m_prevNets.add( dataBlockToMixerNet );
								}
							}
	                  }
	                }
	            } catch (NlviewException e) {
	                e.printStackTrace();
	            }
		 	}

		@Override
		public void mouseClicked(MouseEvent e) {

		}

		@Override
		public void mousePressed(MouseEvent e) {

		}

		/**
		 * Picks the instance under the release point and, for right-clicks, shows a popup to edit
		 * the matching parameter. The second word of the pick reply is the instance name, e.g.
		 * DAC.Tile_0.DAC2.mixer, which is split on dots into kind, tile and channel.
		 */
		@Override
		public void mouseReleased(MouseEvent evt) {
			String selStr;
			try {
				selStr = this.commandLine("pick inst " + evt.getX() + " " + evt.getY());
				if( selStr.length() == 0) {
					// nothing picked (empty area of screen)
					return;
				}
			}
			catch (NlviewException e1) {
				e1.printStackTrace();
				return;
			}
			NlviewArgList args = new NlviewArgList();
			String instName;
			try {
				args.split(selStr);
				instName = args.item(1);
			} catch (NlviewArgListException e) {
				e.printStackTrace();
				return;
			}
            // ADC instances: a mixer opens a choice list for MIXER_TYPE. Any other instance under
            // the channel, such as a data block, or the converter itself toggles the channel's
            // enable parameter.
            if (instName.startsWith("ADC")) {
                String[] words = instName.split(Pattern.quote("."));
                final String ADCName = words[2];
                if( instName.contains( "mixer" )) {
                    if( SwingUtilities.isRightMouseButton(evt)) {
                        // The menu is built on a later event-thread turn; the original event is
                        // kept so the popup appears at the click position.
                        SwingUtilities.invokeLater( () -> {
                            JPopupMenu popupMenu = new HPopupMenu();
                            final String paramName = getParamName( words[1], ADCName, "MIXER_TYPE");
                            // When no GUI parameter exists for the name, the popup is still shown,
                            // with no items.
                            final HACGCGuiParam guiParam = getGuiparam(paramName, false);
                            if( guiParam != null )
                            {
                                HACGCVectorPairStrStr choices = new HACGCVectorPairStrStr();
                                guiParam.getXMLParam().getChoicesList(choices);
                                HACGCVectorPairStrStrItr choiceIter = choices.createIter();
                                // Each choice's second string is the menu label, and its first
                                // string is the value written to the parameter when chosen.
                                while( choiceIter.hasNext() ) {
                                    final HACGCPairStrStr choiceItem = choiceIter.next();
                                    final HMenuItem menuItem = new HMenuItem(choiceItem.getSecond() ,null);
                                    menuItem.setRequiresTcl(false);
                                    menuItem.addActionListener(new ActionListener() {
                                        @Override
                                        public void actionPerformed(ActionEvent e) {
                                            getCustomizerModel().setParamValue( paramName, choiceItem.getFirst() );
                                        }
                                    });
                                    popupMenu.add(menuItem);
                                }
                            }
                            SwingUtils.showPopup(popupMenu, evt);
                        } );
                    }

                }else {
    				final String paramName = getParamName( words[1], ADCName, "ADC_ENABLE");
                    // The toggle is offered only when the name is non-empty and its GUI parameter
                    // is enabled; the && stops getGuiParam from being called with an empty name.
                    final boolean enabled = Strings.isValid( paramName ) && m_customizermodel.getCustomizer().getGuiData().getGuiParam( paramName ).getEnabled();
                    final boolean selected = m_customizermodel.getCustomizer().getParamValue( paramName ).equals( "true" );
    				if( enabled && SwingUtilities.isRightMouseButton(evt)) {
                        SwingUtilities.invokeLater( () -> {
                            JPopupMenu popupMenu = new HPopupMenu();

                            // Label and written value follow the state read at release time: a
                            // value of "true" shows Disable and writes "false".
                            final String enableName = selected ? "Disable" : "Enable";
                            final HMenuItem menuItem = new HMenuItem(enableName, ( selected ? PAResourceQtoS.RF_DataConverter_DISABLE : PAResourceQtoS.RF_DataConverter_ENABLE ));
                            menuItem.setRequiresTcl(false);
                            menuItem.addActionListener(new ActionListener() {
                                 @Override
                                 public void actionPerformed(ActionEvent e) {
                                         getCustomizerModel().setParamValue( paramName, ( selected ? "false" : "true" ));
                                 }
                            });
                            popupMenu.add(menuItem);
                            SwingUtils.showPopup(popupMenu, evt);
                        } );
    				}
                }
            }
            else if (instName.startsWith("DAC")) {
                String[] words = instName.split(Pattern.quote("."));
                final String DACName = words[2];
                if( !instName.contains( "mixer" )) {
                    final String paramName = getParamName( words[1], DACName, "DAC_ENABLE");
                    final boolean enabled = Strings.isValid( paramName ) && m_customizermodel.getCustomizer().getGuiData().getGuiParam( paramName ).getEnabled();
                    final boolean selected = m_customizermodel.getCustomizer().getParamValue( paramName ).equals( "true" );
                    if( enabled && SwingUtilities.isRightMouseButton(evt)) {
                        SwingUtilities.invokeLater( () -> {
                            JPopupMenu popupMenu = new HPopupMenu();

                            final String enableName = selected ? "Disable" : "Enable";
                            final HMenuItem menuItem = new HMenuItem(enableName, ( selected ? (HResource) null : (HResource) null ));
                            menuItem.setRequiresTcl(false);
                            menuItem.addActionListener(new ActionListener() {
                                 @Override
                                 public void actionPerformed(ActionEvent e) {
                                         getCustomizerModel().setParamValue( paramName, ( selected ? "false" : "true" ));

                                 }
                            });
                            popupMenu.add(menuItem);
                            SwingUtils.showPopup(popupMenu, evt);
                        } );
                    }
                }
            }
		}

		@Override
		public void mouseEntered(MouseEvent e) {
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}

		/**
		 * Per-channel data read by updateData. The mode fields hold raw parameter strings and are
		 * set after construction.
		 */
		protected class ADCInfo
		{
			public String m_name = "";
			public boolean m_enabled = false;
			public String m_mixerMode;
			public String m_dacMixerMode;

			public ADCInfo(String name, boolean enabled, String mixerMode)
			{
				m_name = name;
				m_enabled = enabled;
				m_mixerMode = mixerMode;
			}

			public void setMixerMode(String mixerMode) {
				m_mixerMode = mixerMode;
			}

			public void setDacMixerMode(String m_dacMixerMode) {
	            this.m_dacMixerMode = m_dacMixerMode;
	        }
		}

		/**
		 * One tile: its channel entries in index order, copied into the tile's own list, its
		 * display name Tile_n, and a count used as the bonded-channel count: the slice count for
		 * DAC, and the value raised to at least ADC_NUM for ADC.
		 */
		protected class TileInfo
		{
			public ArrayList<ADCInfo> m_adcInfo = new ArrayList<>();
			public String m_name = "";
			public int m_noOfBondedChannels;

			public TileInfo(String name, ArrayList<ADCInfo> adcInfo ,int adcNum )
			{
				m_name = name;
				m_adcInfo.addAll( adcInfo );
				m_noOfBondedChannels = adcNum;
			}
		}
	}




/**
 * ADC-side view. It mirrors the DAC layout with converters at the left and data blocks at the
 * right, and names blocks m0n with RX pins. initViz runs twice during construction: once from the
 * base constructor and once here.
 */
public class MyADCView extends MyVizView implements MouseListener
{
    public MyADCView(int adcNum, int tileNum, int tileStart)
    {
        super(adcNum, tileNum, tileStart, "ADC");
        // Second build: the base constructor has already dispatched to this initViz once.
        initViz();
    }

    @Override
    protected void updateData( ArrayList<TileInfo> tilesList ){
        int tilenum = TILE_START;
        for(int i=0 ; i<TILE_NUM ; i++, tilenum++)
        {
            ArrayList<ADCInfo> addInfo = new ArrayList<ADCInfo>();
            String tile_adc_num = m_customizermodel.getCustomizer().getModelParamValue ("C_" + DC_NAME + i + "_Slices");
            int noOfBondedADCs= Strings.isValid( tile_adc_num ) ? Integer.valueOf( tile_adc_num ): 0;
            if(  noOfBondedADCs < ADC_NUM ) noOfBondedADCs =  ADC_NUM ;
            for( int j=0; j<noOfBondedADCs; j++ ) {
                int adc_num = j;
                // As in getParamName, with two entries the second is channel 2, so parameters such
                // as ADC_Slice02_Enable are read.
                if(noOfBondedADCs==2){
                    if(j==1){
                        adc_num++;
                    }
                }
                boolean enabled = m_customizermodel.getCustomizer().getParamValue( DC_NAME+"_Slice"+i+adc_num+"_Enable" ).equals("true");
                ADCInfo obj = new ADCInfo(DC_NAME+adc_num, enabled, "");
                String mixerMode = ( DC_NAME.equals( "ADC" ) ? "_Mixer_Mode" : "_Mixer_Type" );
                obj.setMixerMode( m_customizermodel.getCustomizer().getParamValue( DC_NAME + mixerMode + i + adc_num ) );
                mixerMode = "_Mixer_Mode";
                obj.setDacMixerMode(m_customizermodel.getCustomizer().getParamValue( DC_NAME + mixerMode + i + adc_num ));
                addInfo.add( obj );
            }
            tilesList.add(new TileInfo("Tile_" + tilenum , addInfo, noOfBondedADCs));
        }
    }

    /**
     * Same structure as the DAC initViz, but converters sit at x 1 and blocks and mixers at x 200,
     * the tile position value is 200, and converter symbols are named by channel alone. module new
     * is issued without -nosplit, and no adders are placed.
     */
    @Override
    protected void initViz()
    {
        try {
            ArrayList<TileInfo> tilesList = new ArrayList<TileInfo>();
            updateData(tilesList);

        String quadPorts0 = "port a in ";

        String inPort = "in";
        String outport ="out";
        int x1 = 200;
        int x2 = 1;
        commandLine("module new rfconverter");
        commandLine("load symbol TILE_SYMBOL v HIERBOX "+quadPorts0);
        commandLine("increment -const");
        int tileLoc=x1;
        int adcNum=0;

            for (TileInfo tileInfo : tilesList) {
                String tileId = tileInfo.m_name;

                commandLine("load inst " + tileId + " TILE_SYMBOL v -pg 1 -y " + tileLoc + " -x " + x2
                        + " -autohide " + "-attr @cell " + tileId + " -attr @name \"\"" + " -attr @fillcolor " + GREY );

                commandLine("attribute \"pin " + tileId + " a \" -attr @name \"\"");
                commandLine("attribute \"hierPin " + tileId + " a \" -attr @name \"\"");

                int adcYDelta = 100;
                int adcYLoc = tileLoc + 1;

                // Block ids count down from m03. With two entries ADC2 gets m03 and m02 and ADC0
                // gets m01 and m00, which loadNets addresses as m0(2i) and m0(2i+1).
                String dataBlock = "m0";
                int dataBlockNum = 3;
                //ADCInfo are loaded in reverse order
                for (int i = tileInfo.m_adcInfo.size(); i > 0; i--) {
                    ADCInfo adcBlockInfo = tileInfo.m_adcInfo.get(i - 1);
                    String adcId = adcBlockInfo.m_name;
                    String adcInst = "ADC." + tileId + "." + adcId;
                    String dataBlockId = dataBlock + dataBlockNum;

                    commandLine("load symbol "+dataBlockId+" v HIERGEN port RX "+inPort+" attrdsp @name -cc 0 0 10 ");
                    commandLine("load inst "+adcInst+"."+dataBlockId+" "+dataBlockId+"  v -hier "+tileId+" -pg 1 -y "+adcYLoc+" -x "+x1
                        +" -resize "+40+" "+40+" -autohide "+" -attr @name \"\"");
                    commandLine("attribute \"inst "+adcInst+"."+dataBlockId+" \" -attr @fillcolor "+DARK_GREY);
                    commandLine("attribute \"pin "+adcInst+"."+dataBlockId+" RX \" -attr @name \"\"");
                    dataBlockNum--;
                    // The same two-entry rule as the DAC layout: a second block one unit lower,
                    // and adcNum set to 25 for all later rows and box heights.
                    if(tileInfo.m_adcInfo.size()==2){

                        dataBlockId= dataBlock+dataBlockNum;
                        adcNum=25;
                        commandLine("load symbol "+dataBlockId+" syn HIERGEN attrdsp @name -cc -10 -10 50 port RX "+inPort);
                        commandLine("load inst "+adcInst+"."+dataBlockId+" "+dataBlockId+" syn -hier "+tileId+" -pg 1 -y "+(adcYLoc+1)+" -x "+x1
                        +" -resize "+40+" "+40+" -autohide "+" -attr @name \"\"");
                        commandLine("attribute \"inst "+adcInst+"."+dataBlockId+" \" -attr @fillcolor "+DARK_GREY);
                        commandLine("attribute \"pin "+adcInst+"."+dataBlockId+" RX \" -attr @name \"\"");
                          adcYLoc += adcNum;
                          dataBlockNum--;
                    }

                    commandLine("load symbol "+adcId+"mixer syn HIERGEN port LEFT_Q "+inPort+".left.sq port LEFT_I "+inPort+".left.sq  port RIGHT_Q "
                            +outport+".right.sq port RIGHT_I "+outport+".right.sq attrdsp @cell -lc 50 50 14");
                  commandLine("load inst "+adcInst+".mixer "+adcId+"mixer syn -hier "+tileId+" -pg 1 -y "+adcYLoc+" -x "+(x1-10)
                          +" -resize "+80+"  "+(80+adcNum)+" -attr @cell \"Mixer\" -attr @name \"\"");

                  commandLine("attribute \"inst "+adcInst+".mixer \" -attr @fillcolor "+DEFAULT_COLOR);
                  commandLine("attribute \"pin "+adcInst+".mixer LEFT_Q\" -attr @fillcolor "+PORT_COLOR);
                  commandLine("attribute \"pin "+adcInst+".mixer LEFT_I\" -attr @fillcolor "+PORT_COLOR);
                  commandLine("attribute \"pin "+adcInst+".mixer RIGHT_Q\" -attr @fillcolor "+PORT_COLOR);
                  commandLine("attribute \"pin "+adcInst+".mixer RIGHT_I\" -attr @fillcolor "+PORT_COLOR);
                  commandLine("attribute \"pin "+adcInst+".mixer LEFT_Q\" -attr @name \"Q\"");
                  commandLine("attribute \"pin "+adcInst+".mixer LEFT_I\" -attr @name \"I\"");
                  commandLine("attribute \"pin "+adcInst+".mixer RIGHT_Q\" -attr @name \"Q\"");
                  commandLine("attribute \"pin "+adcInst+".mixer RIGHT_I\" -attr @name \"I\"");

				// A skipped channel keeps its mixer and blocks but gets no converter box, while
				// the row still advances.
				if (skipFastnetChannel(tileInfo, i - 1)) {

					adcYLoc += ( adcYDelta+adcNum);

				} else {
				commandLine("load symbol " + adcId + " syn HIERGEN  port TX " + outport);
				String cellName = "";
				// With two entries, the entry at index 1 (ADC2) is labelled ADC1; other converters
				// get no @cell attribute at all.
				if(tileInfo.m_adcInfo.size()==2 && tileInfo.m_adcInfo.size()==i ) {
			        cellName = " -attr @cell \"ADC1\" ";
				}
				commandLine("load inst " + adcInst + " " + adcId
						+ " syn -hier " + tileId + " -pg 1 -y " + adcYLoc + " -x " + x2 + " -resize " + 60 + " " + (60+adcNum)
						+ cellName+"  -autohide ");
				commandLine("attribute \"inst " + adcInst + "\" -attr @fillcolor " + DEFAULT_COLOR);
				commandLine("attribute \"inst " + adcInst + "\" -attr @name \"\"");
				commandLine("attribute \"pin " + adcInst + " TX \" -attr @name \"\"");

				adcYLoc += ( adcYDelta+adcNum);
				}
                }

            }
            commandLine("show");
            commandLine("zoom -x 0 -y 0 0.5");
            SwingUtilities.invokeLater( () -> nlviewCommand("fullfit" ));
        } catch (NlviewException e) {
            e.printStackTrace();
        }
        this.setScrollPos( new Point( 0,0 ));
    }

    /**
     * On device type "2", every channel at or beyond the bonded count is skipped; a bonded count
     * of 2 skips channels 2 and 3. Other device types skip nothing.
     */
    @Override
	protected boolean skipFastnetChannel( TileInfo tileInfo , int channelNum ) {
		if( !m_deviceType.equalsIgnoreCase( "2" ) ){
			return false;
		}else if( channelNum >= tileInfo.m_noOfBondedChannels ) {
			return true;
		}else {
			return false;
		}
	}

    /**
     * Same two-pass scheme as the DAC version, with signals flowing from converter TX into mixer
     * LEFT_I and from the mixer's RIGHT outputs into the data blocks' RX pins. Bands other than 1
     * and 2 are handled first: 3 pairs channels, 4 fans one converter into all four mixers, and
     * the rest use single-band wiring. Bands 1 and 2 need mixer mode "0", "1" or "2".
     */
    @Override
    protected void loadNets( )
    {
        try {

            ArrayList<TileInfo> tilesList = new ArrayList<TileInfo>();
            updateData(tilesList);

            //Setting name for default nets
            for (TileInfo tileInfo : tilesList) {
                for (int i = 0; i < tileInfo.m_adcInfo.size(); i++) {
                    ADCInfo adcInfo = tileInfo.m_adcInfo.get(i);
                    String dataBlock ="m0";

                    String dataBlockId=dataBlock+adcInfo.m_name.substring(adcInfo.m_name.length() - 1);
                    // Two-entry tiles number blocks by position: index 0 uses m00 and m01, and
                    // index 1 (ADC2) uses m02 and m03, matching initViz.
                    if((tileInfo.m_adcInfo.size()==2)){
                   		dataBlockId=dataBlock+2*i;
                    }
                    String adcInst ="ADC."+tileInfo.m_name+"."+adcInfo.m_name;

                    if( !skipFastnetChannel( tileInfo ,  i))
                    	commandLine("attribute \"inst " + adcInst + "\" -attr @fillcolor " + DEFAULT_COLOR);
                    commandLine("attribute \"inst "+adcInst+".mixer \" -attr @fillcolor "+DEFAULT_COLOR);
                    commandLine("attribute \"inst "+adcInst+"."+dataBlockId+"\" -attr @name \"Real\"");
                    if((tileInfo.m_adcInfo.size()==2)){
                         String nextBlockId=dataBlock+(2*i+1);
                            commandLine("attribute \"inst "+adcInst+"."+nextBlockId+"\" -attr @name \"Real\"");
                    }
                }
            }

            for (TileInfo tileInfo : tilesList) {
                for (int i = 0; i < tileInfo.m_adcInfo.size(); i++) {
                    if(skipFastnetChannel( tileInfo ,  i)) continue;
                    ADCInfo adcInfo = tileInfo.m_adcInfo.get(i);
                    String adcInst = "ADC." + tileInfo.m_name + "." + adcInfo.m_name;

                    String dataType = getParamName( tileInfo.m_name , adcInfo.m_name , "DATA_TYPE" );
                    String dataTypeValue = getParamValue( dataType );
                    String dataBlock = "m0";

                    String dataBlockId=dataBlock+adcInfo.m_name.substring(adcInfo.m_name.length() - 1);
                    if((tileInfo.m_adcInfo.size()==2)){
                       dataBlockId=dataBlock+2*i;
                    }
                    String bandParam = getParamName( tileInfo.m_name , adcInfo.m_name , "_Band" );
                    String band = getParamValue( bandParam );
                    if (adcInfo.m_enabled) {

                        // One test gates both default nets: converter TX to mixer LEFT_I, and
                        // mixer RIGHT_I to the data block's RX.
                        boolean can = canAddDefaultNets( i , band , dataTypeValue , tileInfo.m_noOfBondedChannels );
                        String adcToMixerNet = "net." + adcInst + tileInfo.m_name + "." + adcInfo.m_name + ".mixer";
                        String tt = ("load net " + adcToMixerNet + " -pin " + adcInst + " TX -pin " + adcInst + ".mixer LEFT_I");
                        if( can ) {
                            commandLine(tt);
                            m_prevNets.add( adcToMixerNet );
                        }

                        String mixerToDataBlockNet = "net." + adcInst + ".mixer.RIGHT." + tileInfo.m_name + "." + adcInfo.m_name+"."+dataBlockId;
                        commandLine("attribute \"inst " + adcInst + "\" -attr @fillcolor " + GREEN);
                        tt = ("load net " + mixerToDataBlockNet+ " -pin "+adcInst+".mixer RIGHT_I -pin "+adcInst+"."+dataBlockId+" RX");
                        if( can ) {
                            commandLine(tt);
                            m_prevNets.add( mixerToDataBlockNet );
                        }

                        // Bands 1 and 2 are handled in the else-if below, so this branch covers
                        // band 3, band 4 and everything else.
                        if( !band.equals( "1" ) && !band.equals( "2" ) ) {
                          if( band.equals( "3" )) {
                            if( i%2 ==0 ) {

                                ADCInfo nextAdcInfo = tileInfo.m_adcInfo.get( i+1 );
                                String nextAdcInst = "ADC." + tileInfo.m_name + "." + nextAdcInfo.m_name;
                                commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + GREEN);
                                commandLine("attribute \"inst " + nextAdcInst + ".mixer \" -attr @fillcolor " + GREEN);

                                String adcToMixers = "net."+adcInst+"."+adcInst+".mixer.LEFT_I";
                                tt= ("load net "+adcToMixers+" -pin "+adcInst+" TX -pin "+adcInst+".mixer LEFT_I");
                                commandLine(tt);
                                m_prevNets.add( adcToMixers );
                                tt= ("load net "+adcToMixers+" -pin "+adcInst+" TX -pin "+nextAdcInst+".mixer LEFT_I");
                                commandLine(tt);
                                m_prevNets.add( adcToMixers );

                                //i index and mixer
                                String mixerTodatablock ="net." + adcInst + ".mixer.RIGHT_I." + tileInfo.m_name + "." + adcInfo.m_name+".m0"+i;
                                tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer RIGHT_I -pin "+adcInst+".m0"+i+" RX" );
                                commandLine(tt);
                                m_prevNets.add( mixerTodatablock );

                                tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer RIGHT_Q -pin "+adcInst+".m0"+i+" RX" );
                                commandLine(tt);
                                m_prevNets.add( mixerTodatablock );

                                //i+1 index and mixer
                                String nextMixerTodatablock ="net." + nextAdcInst + ".mixer.RIGHT_I." + tileInfo.m_name + "." + nextAdcInfo.m_name+".m0"+(i+1);
                                tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer RIGHT_I -pin "+nextAdcInst+".m0"+(i+1)+" RX" );
                                commandLine(tt);
                                m_prevNets.add( nextMixerTodatablock );

                                tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer RIGHT_Q -pin "+nextAdcInst+".m0"+(i+1)+" RX" );
                                commandLine(tt);
                                m_prevNets.add( nextMixerTodatablock );

                                commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"IQ\"");
                                String nextBlockId = dataBlock + (i+1);
                                commandLine("attribute \"inst " + nextAdcInst + "." + nextBlockId + "\" -attr @name \"IQ\"");



                                if(adcInfo.m_mixerMode.equals("1")){
                                    commandLine("attribute \"inst " + nextAdcInst + " \" -attr @fillcolor "+GREEN);

                                    adcToMixers = "net."+nextAdcInst+"."+adcInst+".mixer.LEFT_Q";
                                    tt = ("load net "+adcToMixers+" -pin "+nextAdcInst+" TX -pin "+adcInst+".mixer LEFT_Q");
                                    commandLine(tt);
                                    m_prevNets.add( adcToMixers );

                                    tt = ("load net "+adcToMixers+" -pin "+nextAdcInst+" TX -pin "+nextAdcInst+".mixer LEFT_Q");
                                    commandLine(tt);
                                    m_prevNets.add( adcToMixers );
                                }
                            }
                          }else if( band.equals( "4" )) {
                              if( i == 0 ) {

                                 ADCInfo nextAdcInfo = tileInfo.m_adcInfo.get( i+1 );
                                 String nextAdcInst = "ADC." + tileInfo.m_name + "." + nextAdcInfo.m_name;

                                 ADCInfo secondNextAdcInfo = tileInfo.m_adcInfo.get( i+2 );
                                 String secondNextAdcInst = "ADC." + tileInfo.m_name + "." + secondNextAdcInfo.m_name;

                                 ADCInfo thirdNextAdcInfo = tileInfo.m_adcInfo.get( i+3 );
                                 String thirdNextAdcInst = "ADC." + tileInfo.m_name + "." + thirdNextAdcInfo.m_name;

                                 commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + GREEN);
                                 commandLine("attribute \"inst " + nextAdcInst + ".mixer \" -attr @fillcolor " + GREEN);
                                 commandLine("attribute \"inst " + secondNextAdcInst + ".mixer \" -attr @fillcolor " + GREEN);
                                 commandLine("attribute \"inst " + thirdNextAdcInst + ".mixer \" -attr @fillcolor " + GREEN);


                                 String adcToMixerI = "net."+adcInst+"."+tileInfo.m_name+"."+ adcInfo.m_name+".mixer";
                                 tt = ("load net "+adcToMixerI+" -pin "+adcInst+" TX -pin "+adcInst+".mixer LEFT_I");
                                 commandLine(tt);
                                 m_prevNets.add( adcToMixerI );

                                 String adcToNextMixerI =  adcToMixerI ;
                                 tt = ("load net "+adcToNextMixerI+" -pin "+adcInst+" TX -pin "+nextAdcInst+".mixer LEFT_I");
                                 commandLine(tt);
                                 m_prevNets.add( adcToNextMixerI );

                                 String adcToSecondNextMixerI =  adcToMixerI ;
                                 tt = ("load net "+adcToSecondNextMixerI+" -pin "+adcInst+" TX -pin "+secondNextAdcInst+".mixer LEFT_I");
                                 commandLine(tt);
                                 m_prevNets.add( adcToSecondNextMixerI );

                                 String adcToThirdNextMixerI =  adcToMixerI ;
                                 tt = ("load net "+adcToThirdNextMixerI+" -pin "+adcInst+" TX -pin "+thirdNextAdcInst+".mixer LEFT_I");
                                 commandLine(tt);
                                 m_prevNets.add( adcToThirdNextMixerI );

                               //i index and mixer
                                 String mixerTodatablock ="net." + adcInst + ".mixer.RIGHT_I." + tileInfo.m_name + "." + adcInfo.m_name+".m0"+i;
                                 tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer RIGHT_I -pin "+adcInst+".m0"+i+" RX" );
                                 commandLine(tt);
                                 m_prevNets.add( mixerTodatablock );

                                 tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer RIGHT_Q -pin "+adcInst+".m0"+i+" RX" );
                                 commandLine(tt);
                                 m_prevNets.add( mixerTodatablock );

                                 //i+1 index and mixer
                                 String nextMixerTodatablock ="net." + nextAdcInst + ".mixer.RIGHT_I." + tileInfo.m_name + "." + nextAdcInfo.m_name+".m0"+(i+1);
                                 tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer RIGHT_I -pin "+nextAdcInst+".m0"+(i+1)+" RX" );
                                 commandLine(tt);
                                 m_prevNets.add( nextMixerTodatablock );

                                 tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer RIGHT_Q -pin "+nextAdcInst+".m0"+(i+1)+" RX" );
                                 commandLine(tt);
                                 m_prevNets.add( nextMixerTodatablock );

                                 //i+2 index and mixer
                                 String secondNextMixerTodatablock ="net." + secondNextAdcInst + ".mixer.RIGHT_I." + tileInfo.m_name + "." + secondNextAdcInfo.m_name+".m0"+(i+2);
                                 tt = ("load net " + secondNextMixerTodatablock+ " -pin "+secondNextAdcInst+".mixer RIGHT_I -pin "+secondNextAdcInst+".m0"+(i+2)+" RX" );
                                 commandLine(tt);
                                 m_prevNets.add( secondNextMixerTodatablock );

                                 tt = ("load net " + secondNextMixerTodatablock+ " -pin "+secondNextAdcInst+".mixer RIGHT_Q -pin "+secondNextAdcInst+".m0"+(i+2)+" RX" );
                                 commandLine(tt);
                                 m_prevNets.add( secondNextMixerTodatablock );

                                 //i+3 index and mixer
                                 String thirdNextMixerTodatablock ="net." + thirdNextAdcInst + ".mixer.RIGHT_I." + tileInfo.m_name + "." + thirdNextAdcInfo.m_name+".m0"+(i+3);
                                 tt = ("load net " + thirdNextMixerTodatablock+ " -pin "+thirdNextAdcInst+".mixer RIGHT_I -pin "+thirdNextAdcInst+".m0"+(i+3)+" RX" );
                                 commandLine(tt);
                                 m_prevNets.add( thirdNextMixerTodatablock );

                                 tt = ("load net " + thirdNextMixerTodatablock+ " -pin "+thirdNextAdcInst+".mixer RIGHT_Q -pin "+thirdNextAdcInst+".m0"+(i+3)+" RX" );
                                 commandLine(tt);
                                 m_prevNets.add( thirdNextMixerTodatablock );

                                 commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"IQ\"");
                                 commandLine("attribute \"inst " + nextAdcInst + ".m0" + (i+1) + "\" -attr @name \"IQ\"");
                                 commandLine("attribute \"inst " + secondNextAdcInst + ".m0" + (i+2) + "\" -attr @name \"IQ\"");
                                 commandLine("attribute \"inst " + thirdNextAdcInst + ".m0" + (i+3) + "\" -attr @name \"IQ\"");



                                    if(adcInfo.m_mixerMode.equals("1")){
            								String adcToMixerQ = "net."+nextAdcInst+"."+tileInfo.m_name+"."+ adcInfo.m_name+".mixer";
            								tt = ("load net "+adcToMixerQ+" -pin "+nextAdcInst+" TX -pin "+adcInst+".mixer LEFT_Q");
            								commandLine(tt);
            								m_prevNets.add( adcToMixerQ );

            								tt = ("load net "+adcToMixerQ+" -pin "+nextAdcInst+" TX -pin "+nextAdcInst+".mixer LEFT_Q");
            								commandLine(tt);
            								m_prevNets.add( adcToMixerQ );

            								String adcToSecondNextMixerQ =  adcToMixerQ;
            								tt = ("load net "+adcToSecondNextMixerQ+" -pin "+nextAdcInst+" TX -pin "+secondNextAdcInst+".mixer LEFT_Q");
            								commandLine(tt);
            								m_prevNets.add( adcToSecondNextMixerQ );

            								tt = ("load net "+adcToSecondNextMixerQ+" -pin "+nextAdcInst+" TX -pin "+thirdNextAdcInst+".mixer LEFT_Q");
            								commandLine(tt);
            								m_prevNets.add( adcToSecondNextMixerQ );
            							}
                                 }
                          }else {
  	                                // All other bands, including 0 and 5, use single-band wiring
  	                                // with the default net names.
  	                                loadSingleBandNets( dataTypeValue , i , adcInfo , adcInst , dataBlockId, mixerToDataBlockNet, adcToMixerNet, tileInfo );
  	                      }
  	                    }else if ( ( adcInfo.m_mixerMode.equals( "0" )) || ( adcInfo.m_mixerMode.equals( "1" ) ) || ( adcInfo.m_mixerMode.equals( "2" ))  )  {
	                        if( ( i == 0 && band.equals( "1" ) ) || ( i == 2 && band.equals( "2" ) ) ) {
	                            commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + GREEN);
	                            ADCInfo nextAdcInfo = tileInfo.m_adcInfo.get( i+1 );
	                            String nextAdcInst = "ADC." + tileInfo.m_name + "." + nextAdcInfo.m_name;
	                            commandLine( "attribute \"inst " + nextAdcInst + ".mixer \" -attr @fillcolor " + GREEN );
                                if( tileInfo.m_adcInfo.size() == 2 ) {
									String adcToMixerI = "net."+adcInst+"."+tileInfo.m_name+"."+ adcInfo.m_name+".mixer";
									tt = ("load net "+adcToMixerI+" -pin "+adcInst+" TX -pin "+adcInst+".mixer LEFT_I");
									commandLine(tt);
									m_prevNets.add( adcToMixerI );

									String adcToNextMixerI =  adcToMixerI;
									tt = ("load net "+adcToNextMixerI+" -pin "+adcInst+" TX -pin "+nextAdcInst+".mixer LEFT_I");
									commandLine(tt);
									m_prevNets.add( adcToNextMixerI );

									 String mixerTodatablock ="net." + adcInst + ".mixer.RIGHT_I." + tileInfo.m_name + "." + adcInfo.m_name+".m0"+i;
									 tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer RIGHT_I -pin "+adcInst+".m0"+i+" RX" );
									 commandLine(tt);
									 m_prevNets.add( mixerTodatablock );

									 mixerTodatablock ="net." + adcInst + ".mixer.RIGHT_Q." + tileInfo.m_name + "." + adcInfo.m_name+".m0"+(i+1);
									 tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer RIGHT_Q -pin "+adcInst+".m0"+(i+1)+" RX" );
									 commandLine(tt);
									 m_prevNets.add( mixerTodatablock );

									 String nextMixerTodatablock ="net." + nextAdcInst + ".mixer.RIGHT_I." + tileInfo.m_name + "." + nextAdcInfo.m_name+".m0"+(i+2);
									 tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer RIGHT_I -pin "+nextAdcInst+".m0"+(i+2)+" RX" );
									 commandLine(tt);
									 m_prevNets.add( nextMixerTodatablock );

									 nextMixerTodatablock ="net." + nextAdcInst + ".mixer.RIGHT_Q." + tileInfo.m_name + "." + nextAdcInfo.m_name+".m0"+(i+3);
									 tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer RIGHT_Q -pin "+nextAdcInst+".m0"+(i+3)+" RX" );
									 commandLine(tt);
									 m_prevNets.add( nextMixerTodatablock );

									 commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"I data\"");
									 String nextBlockId = dataBlock + (2 * i + 1);
									 commandLine("attribute \"inst " + adcInst + "." + nextBlockId + "\" -attr @name \"Q data\"");

									 String nextAdcDataBlockId = dataBlock + (2 * i + 2);
									 commandLine("attribute \"inst " + nextAdcInst + "." + nextAdcDataBlockId + "\" -attr @name \"I data\"");
									 String nextAdcnextBlockId = dataBlock + (2 * i + 3);
                                     commandLine("attribute \"inst " + nextAdcInst + "." + nextAdcnextBlockId + "\" -attr @name \"Q data\"");
                                }
                                else if( tileInfo.m_adcInfo.size() == 4 ) {
									String adcToMixerI = "net."+adcInst+"."+tileInfo.m_name+"."+ adcInfo.m_name+".mixer";
									tt = ("load net "+adcToMixerI+" -pin "+adcInst+" TX -pin "+adcInst+".mixer LEFT_I");
									commandLine(tt);
									m_prevNets.add( adcToMixerI );

									String adcToNextMixerI =  adcToMixerI;
									tt = ("load net "+adcToNextMixerI+" -pin "+adcInst+" TX -pin "+nextAdcInst+".mixer LEFT_I");
									commandLine(tt);
									m_prevNets.add( adcToNextMixerI );

									 //i index and mixer
									 String mixerTodatablock ="net." + adcInst + ".mixer.RIGHT_I." + tileInfo.m_name + "." + adcInfo.m_name+".m0"+i;
									 tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer RIGHT_I -pin "+adcInst+".m0"+i+" RX" );
									 commandLine(tt);
									 m_prevNets.add( mixerTodatablock );

									 tt = ("load net " + mixerTodatablock+ " -pin "+adcInst+".mixer RIGHT_Q -pin "+adcInst+".m0"+i+" RX" );
									 commandLine(tt);
									 m_prevNets.add( mixerTodatablock );

									 //i+1 index and mixer
									 String nextMixerTodatablock ="net." + nextAdcInst + ".mixer.RIGHT_I." + tileInfo.m_name + "." + nextAdcInfo.m_name+".m0"+(i+1);
									 tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer RIGHT_I -pin "+nextAdcInst+".m0"+(i+1)+" RX" );
									 commandLine(tt);
									 m_prevNets.add( nextMixerTodatablock );

									 tt = ("load net " + nextMixerTodatablock+ " -pin "+nextAdcInst+".mixer RIGHT_Q -pin "+nextAdcInst+".m0"+(i+1)+" RX" );
									 commandLine(tt);
									 m_prevNets.add( nextMixerTodatablock );
                                }

		                        // Mixer mode "1": the next converter also feeds the Q inputs of
		                        // both mixers and is coloured green.
		                        if(adcInfo.m_mixerMode.equals("1")){
				                    commandLine("attribute \"inst " + nextAdcInst + " \" -attr @fillcolor "+GREEN);
				                	String nextAdcToCurrentMixer = "net."+nextAdcInst+"."+tileInfo.m_name+"."+ adcInfo.m_name+".mixer";
								    tt = ("load net "+nextAdcToCurrentMixer+" -pin "+nextAdcInst+" TX -pin "+adcInst+".mixer LEFT_Q");
								    commandLine(tt);
								    m_prevNets.add( nextAdcToCurrentMixer );

								    tt = ("load net "+nextAdcToCurrentMixer+" -pin "+nextAdcInst+" TX -pin "+nextAdcInst+".mixer LEFT_Q");
								    commandLine(tt);
								    m_prevNets.add( nextAdcToCurrentMixer );
								}
	                            if(tileInfo.m_adcInfo.size()==2){
	                                commandLine("attribute \"inst "+adcInst+"."+dataBlockId+"\" -attr @name \"I data\"");
	                                String nextBlockId = dataBlock+(2*i+1);
	                                commandLine("attribute \"inst "+adcInst+"."+nextBlockId+"\" -attr @name \"Q data\"");
	                            }
	                            if(tileInfo.m_adcInfo.size()==4){
	                                commandLine("attribute \"inst "+adcInst+"."+dataBlockId+"\" -attr @name \"IQ\"");

	                                // Four entries: the label goes on the next channel's block,
	                                // numbered 2*index+1, where index is 1 when i is 2. So i = 0
	                                // labels ADC1's m01 and i = 2 labels ADC3's m03.
	                                int index = ( i==2 ? 1 : i );
	                                String nextBlockId = dataBlock+(2*index+1);
	                                commandLine("attribute \"inst "+nextAdcInst+"."+nextBlockId+"\" -attr @name \"IQ\"");
	                            }
	                        }

	                        // The half of the tile that does not start a pair gets single-band
	                        // wiring: channels 2 and up for band 1, channels 0 and 1 for band 2.
	                        if( ( i>=2 && band.equals( "1" )) || ( band.equals( "2" ) && i<2 ) ) {
	                        	//Load same as single bands
                                loadSingleBandNets( dataTypeValue , i , adcInfo , adcInst , dataBlockId, mixerToDataBlockNet, adcToMixerNet,tileInfo );
	                        }
                        }
                    }
                } //end of i loop for adcinfo
            }
        }
        catch (NlviewException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * ADC counterpart of single-band wiring. Because both versions are private, the calls in
     * MyADCView.loadNets reach this one, not the DAC version. Data type "1" with mixer mode "1"
     * pairs even and odd channels; otherwise mixer mode "1", or data type "1" with mode "0", wires
     * the mixer's Q output into the block.
     */
    private void loadSingleBandNets( String dataTypeValue  , int i , ADCInfo adcInfo , String adcInst , String dataBlockId, String mixerToDataBlockNet, String adcToMixerNet,
    TileInfo tileInfo ) {

    		try{
                String dataBlock = "m0";
                // Both conditions must hold here; data type "1" with another mixer mode falls to
                // the next test.
                if( dataTypeValue.equals( "1" ) &&adcInfo.m_mixerMode.equals("1")){
                    commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"IQ\"");
                    if( i%2 ==0 ) {
                		commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + GREEN);
                    	if( tileInfo.m_adcInfo.size()==2 ) {

                        	commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"I data\"");

                        	String nextBlockId = dataBlock + (2 * i + 1);
                    		commandLine("attribute \"inst " + adcInst + "." + nextBlockId + "\" -attr @name \"Q data\"");

                    		String tt = ("load net " + mixerToDataBlockNet+".nextBlockId"+ " -pin "+adcInst+"."+nextBlockId+" RX"+ " -pin "+adcInst+".mixer RIGHT_Q " );
                    		commandLine(tt);
                    		m_prevNets.add( mixerToDataBlockNet+".nextBlockId" );

                    	} else {
                    		String tt = ("load net " + mixerToDataBlockNet+ " -pin "+adcInst+"."+dataBlockId+" RX"+ " -pin "+adcInst+".mixer RIGHT_Q " );
                    		commandLine(tt);
                    		m_prevNets.add( mixerToDataBlockNet );
                    	}
                    }
                    else {
                    	// Unlike the DAC version, each default net is unloaded only if m_prevNets
                    	// records it, that is, only if loadNets actually loaded it.
                    	if( m_prevNets.contains( mixerToDataBlockNet ) ) {
                    		commandLine("unload net "+mixerToDataBlockNet);
                    		m_prevNets.remove( mixerToDataBlockNet );
                    	}

                    	if( m_prevNets.contains( adcToMixerNet ) ) {
                    		commandLine("unload net "+adcToMixerNet);
                    		m_prevNets.remove( adcToMixerNet );
                    	}

                        // Odd channel: the previous channel's mixer LEFT_Q is connected to this
                        // converter's TX; for example, channel 1 joins ADC0's mixer.
                        String prevAdcInst = "ADC." + tileInfo.m_name + "." + tileInfo.m_adcInfo.get( i-1 ).m_name;
                        adcToMixerNet = "net."+tileInfo.m_name+"."+tileInfo.m_adcInfo.get( i-1 ).m_name+".LEFT_Q";
                        String tt = ("load net "+adcToMixerNet+" -pin "+ prevAdcInst+".mixer LEFT_Q -pin "+adcInst+" TX");
                        commandLine(tt);
                        m_prevNets.add( adcToMixerNet );
                        if( tileInfo.m_adcInfo.size()==2 ) {
                        	commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"Real\"");
                        }
                    }
                } else if(dataTypeValue.equals( "1"  )&&adcInfo.m_mixerMode.equals("0") || adcInfo.m_mixerMode.equals("1")  ) {
	                commandLine("attribute \"inst " + adcInst + ".mixer \" -attr @fillcolor " + GREEN);
                    if( tileInfo.m_adcInfo.size()==2 ) {
                    	commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"I data\"");

                    	String nextBlockId = dataBlock + (2 * i + 1);
                		commandLine("attribute \"inst " + adcInst + "." + nextBlockId + "\" -attr @name \"Q data\"");

                		String tt = ("load net " + mixerToDataBlockNet+".nextBlockId"+ " -pin "+adcInst+"."+nextBlockId+" RX"+ " -pin "+adcInst+".mixer RIGHT_Q " );
                		commandLine(tt);
                		m_prevNets.add( mixerToDataBlockNet+".nextBlockId" );
                    } else {
		                commandLine("attribute \"inst " + adcInst + "." + dataBlockId + "\" -attr @name \"IQ\"");

                        String tt = ("load net " + mixerToDataBlockNet+ " -pin "+adcInst+"."+dataBlockId+" RX"+ " -pin "+adcInst+".mixer RIGHT_Q " );
                        commandLine(tt);
                        m_prevNets.add( mixerToDataBlockNet );
                    }


                }
	        } catch (NlviewException e) {
	            e.printStackTrace();
	        }
        }
	}
}
