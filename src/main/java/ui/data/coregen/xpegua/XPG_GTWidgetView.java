/*
 * Draws a schematic of transceiver blocks in an Nlview widget and lets a mouse click on a
 * transceiver pass its location to the model's top object. The constructor fixes the zoom, derives
 * the first block number from the widget's first transceiver name and sets Nlview display
 * properties. update then rebuilds a module with one hierarchical box per quad (or per octal for
 * the GTZ type), the PLL and transceiver instances inside it, and the clock nets from the widget's
 * connection list. mouseReleased records the clicked instance, scroll position and zoom, and
 * update reads these fields to re-center on that instance and select it. getSymbolSize and setSize
 * query the drawn page and fit it to the view.
 */
package ui.data.coregen.xpegua;

import de.concept.nlview.Nlview;
import de.concept.nlview.NlviewArgList;
import de.concept.nlview.NlviewArgListException;
import de.concept.nlview.NlviewException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import ui.frmwork.UserPreferences;
import ui.utils.HSystem;
import ui.utils.swing.color.HColorUtils;
import ui.xpeguajni.HSTVectorXPG_GTConnection;
import ui.xpeguajni.HSTVectorXPG_GTConnectionItr;
import ui.xpeguajni.XPG_GTConnection;
import ui.xpeguajni.XPG_GuiGTWidget;
import ui.xpeguajni.XPG_JModel;
import ui.xpeguajni.XPG_Utils;

public class XPG_GTWidgetView extends Nlview implements MouseListener {
	private XPG_GuiGTWidget	_gtguiwidget			= null;
	private XPG_JModel		_model;

	/**
	 * Vertical scroll offset saved on a click or on the first update, and reapplied by later
	 * updates.
	 */
	private int				_scrollY;
	/**
	 * _zoomFactor is the fixed zoom applied on each update; _prevZoomFactor holds the zoom Nlview
	 * reported when the user last clicked, and a difference between the two makes update re-center
	 * on the clicked instance.
	 */
	private String			_prevZoomFactor, _zoomFactor;
	/**
	 * Instance name of the last clicked transceiver, such as GT.0.0 or GTZ.0.0, which update
	 * centers on and selects; the constructor sets it to the first instance.
	 */
	private String			_gtClicked;
	/**
	 * First quad or octal number as text; it is added to each box index to label the box cell, so
	 * a start of 2 and box index 1 give Quad3.
	 */
	private String			_startGTBlock;
	/**
	 * True until the first update has centered the view on _initialList.
	 */
	private boolean			_first				= true;
	private String			_initialList;

	/**
	 * Constructor
	 * 
	 * @param model The model to base our constructor on
	 */
	public XPG_GTWidgetView(XPG_JModel model, XPG_GuiGTWidget guigt) {
		super();
		_model = model;
		_gtguiwidget = guigt;

		_scrollY = 0;

		// Fixed zoom factor.
		_zoomFactor = "0.68";

		// Starting equal to the zoom factor means the first update takes the _first branch rather
		// than the re-center branch.
		_prevZoomFactor = _zoomFactor;

		_gtClicked = "";

		// Derive the start block number from the name of the first GT.
		if (!_gtguiwidget.getGTType().equals("GTZ")) { // Beginning of GT
			// The number follows "Y"; four GTs per quad
			int index = _gtguiwidget.getGTName(0, 0).indexOf("Y");
			// Takes the text after the first Y in the name and divides it by four, so a name
			// ending in Y9 gives block 2; text there that is not an integer makes parseInt throw
			// out of the constructor.
			_startGTBlock = _gtguiwidget.getGTName(0, 0).substring(index + 1);
			_startGTBlock = Integer.toString(Integer.parseInt(_startGTBlock) / 4);
			_gtClicked = "GT.0.0";
			_initialList = "GT.0.2";
		}
		else { // Beginning of GTZ
			// The number follows "H"; eight GTZs per octal
			int index = _gtguiwidget.getGTName(0, 0).indexOf("H");
			// Same for GTZ with the digits after H divided by eight, so H17 gives block 2.
			_startGTBlock = _gtguiwidget.getGTName(0, 0).substring(index + 1);
			_startGTBlock = Integer.toString(Integer.parseInt(_startGTBlock) / 8);
			_gtClicked = "GTZ.0.0";
			_initialList = "GTZ.0.3";
		}

		// With the upgraded look and feel, colors come from the theme's dialog background and
		// label foreground, otherwise fixed values are used. An NlviewException skips the
		// remaining commands and is only printed, so the view is still built and still gets its
		// mouse listener.
		try {
			// set default properties
			String background = HSystem.upgradeLookAndFeel() ? HColorUtils.getColorString(HColorUtils
					.getDialogPanelBackground()) : "#F8F8FF";
			String foreground = HSystem.upgradeLookAndFeel() ? HColorUtils.getColorString(HColorUtils
					.getLabelForeground()) : "#000000";
			// The license is sent first, before any property commands; the key comes from
			// XPG_Utils for argument a.
			String key = XPG_Utils.getNlvCookie("a");
			command("license", "a", key);
			// Nlview writes a verbose log to the relative path gtnlv.log.
			commandLine("logfile -verbose gtnlv.log");
			commandLine("property showattribute 1");
			commandLine("property showcellname true");
			commandLine("property shadowstyle 1");
			commandLine("property gatecellname 2");
			commandLine("property showpinname 2");
			commandLine("property showhierpinname 2");
			commandLine("property showinstname false");
			commandLine("property boxpinsquare 2");
			commandLine("property boxhierpins 2");
			// The one foreground color is used for instance boxes, pins, nets, buses, ports and
			// port names, so all lines share it.
			commandLine("property backgroundcolor " + background);
			commandLine("property boxinstcolor " + foreground);
			commandLine("property boxcolor0 " + foreground);
			commandLine("property boxpincolor " + foreground);
			commandLine("property netcolor " + foreground);
			commandLine("property buscolor " + foreground);
			commandLine("property portcolor " + foreground);
			commandLine("property portnamecolor " + foreground);
			commandLine("property boxminwidth 50");
			commandLine("property boxminheight 40");
			// Only the upgraded look and feel makes the component non-opaque and sets the extra
			// box and bus-name colors plus the Swing background.
			if (HSystem.upgradeLookAndFeel()) {
				setOpaque(false);
				commandLine("property boxcolor4 "
						+ HColorUtils.getColorString(HColorUtils.getLabelForeground()));
				commandLine("property pbusnamecolor "
						+ HColorUtils.getColorString(HColorUtils.getLabelForeground()));
				setBackgroundcolor(HColorUtils.getDialogPanelBackground());
			}
			setRubberbandcolor(HColorUtils.getLabelForegroundColor(Color.BLACK));
		} catch (NlviewException e) {
			e.printStackTrace();
		}
		// The view listens to its own mouse events; only mouseReleased does any work.
		addMouseListener(this);
	}

	/**
	 * Returns the vertical scroll position, read as the second item of Nlview's scrollpos reply. A
	 * reply item that is not an integer gives 0, and Nlview errors are printed, not thrown.
	 */
	private int getScrollPosition_Y() {
		int scrollY;
		NlviewArgList scrollposlist = new NlviewArgList();
		try {
			String scrollPos = commandLine("scrollpos");
			try {
				scrollposlist.split(scrollPos);
			} catch (NlviewArgListException e) {
				e.printStackTrace();
			}
		} catch (NlviewException ev) {
			ev.printStackTrace();
		}

		try {
			scrollY = Integer.valueOf(scrollposlist.item(1));
		} catch (NumberFormatException e) {
			scrollY = 0;
		}
		return scrollY;
	}

	/** update - method that creates a view based on the model and displays it. */
	public void update(XPG_JModel model) {
		// The dark theme switches the box fill, port color and used-instance color; PLL and
		// transceiver fills stay fixed.
		boolean isDark = UserPreferences.isVivadoDarkTheme();
		// custom colors for dark theme
		String quadColor = isDark ? "#1c1c1c" : "#d9d9d9";
		String portColor = isDark ? "#3a81cd" : "#3a5fcd";
		String instColor = isDark ? "#926b00" : "#cccc00";

		String pllInstColor = "#00868b";
		String gtInstColor = "#7a7a7a";

		try {
			// Create a module
			commandLine("module new gtmodule");

			if (!_gtguiwidget.getGTType().equals("GTZ")) {
				// Load Symbols
				commandLine("load symbol QUAD v HIERBOX port i0 in port i1 in port i2 in port i3 in port i4 in port i5 in port i6 in port i7 in");
				// Types other than GTP get channel and quad PLL symbols only when the widget has
				// PLLs; GTP always gets the PLL0 and PLL1 symbols.
				if (!_gtguiwidget.getGTType().equals("GTP")) {
					if (_gtguiwidget.havePLLs()) {
						// Load GTX Symbols
						commandLine("load symbol \"CHANNEL PLL\" syn BOX port In in port Out out text \"CPLL\" -cc 25 0 12");
						commandLine("load symbol \"QUAD PLL\" syn BOX port In in port Out out text \"QPLL\" -cc 25 0 12");
					}
				}
				else { // GTP
					commandLine("load symbol \"PLL0\" syn BOX port In in port Out out text \"PLL0\" -cc 25 0 12");
					commandLine("load symbol \"PLL1\" syn BOX port In in port Out out text \"PLL1\" -cc 25 0 12");
				}
				// quadloc is the top y of the current quad box and advances 460 per quad; portloc
				// places that quad's clock ports from quadloc + 120 in steps of 70.
				int quadloc = 1;
				int portloc = 150;

				// Iterate through each Quad, load QUADs, Ports in, Instances and Pins
				for (int quadid = _gtguiwidget.getQuadNum() - 1; quadid >= 0; quadid--) {
					// Add Ports and Instances
					portloc = quadloc + 120;
					// Clock ports are loaded for clock index 1, then 0; a null or empty name gets
					// no port and takes no spacing.
					for (int clknum = 1; clknum >= 0; clknum--) {
						String clkname = _gtguiwidget.getClkName(quadid, clknum);
						if (clkname != null && clkname.length() > 0) {
							commandLine("load port " + clkname + " in -pg 1 -y " + portloc
									+ " -x 1 -attr @fillcolor " + portColor);
							portloc += 70;
						}
					}

					// The box cell label adds the start block to the quad index, while the
					// instance name Quad<quadid> uses only the index, which is the name the nets
					// below refer to.
					String quadname = Integer
							.toString(Integer.parseInt(_startGTBlock) + quadid);
					commandLine("load inst Quad" + quadid + " QUAD v -pg 1 -y " + quadloc
							+ " -x 2000 -autohide -attr @cell Quad" + quadname
							+ " -attr @name \"\" -attr @fillcolor " + quadColor);
					// These pin names must match the eight ports i0 to i7 declared by the QUAD
					// symbol.
					commandLine("attribute \"pin Quad" + quadid + " i0 \" -attr @name \"\"");
					commandLine("attribute \"pin Quad" + quadid + " i1 \" -attr @name \"\"");
					commandLine("attribute \"pin Quad" + quadid + " i2 \" -attr @name \"\"");
					commandLine("attribute \"pin Quad" + quadid + " i3 \" -attr @name \"\"");
					commandLine("attribute \"pin Quad" + quadid + " i4 \" -attr @name \"\"");
					commandLine("attribute \"pin Quad" + quadid + " i5 \" -attr @name \"\"");
					commandLine("attribute \"pin Quad" + quadid + " i6 \" -attr @name \"\"");
					commandLine("attribute \"pin Quad" + quadid + " i7 \" -attr @name \"\"");
					commandLine("attribute \"hierPin Quad" + quadid + " i0 \" -attr @name \"\"");
					commandLine("attribute \"hierPin Quad" + quadid + " i1 \" -attr @name \"\"");
					commandLine("attribute \"hierPin Quad" + quadid + " i2 \" -attr @name \"\"");
					commandLine("attribute \"hierPin Quad" + quadid + " i3 \" -attr @name \"\"");
					commandLine("attribute \"hierPin Quad" + quadid + " i4 \" -attr @name \"\"");
					commandLine("attribute \"hierPin Quad" + quadid + " i5 \" -attr @name \"\"");
					commandLine("attribute \"hierPin Quad" + quadid + " i6 \" -attr @name \"\"");
					commandLine("attribute \"hierPin Quad" + quadid + " i7 \" -attr @name \"\"");

					// Add GT Block Instances
					int loc = 1;
					// loc1 steps through the PLL column from just below the quad top, and loc is
					// the y used for the transceiver. For a non-GTP type with PLLs and a quad top
					// of 1, the CPLLs land at 2, 87, 257 and 342, the quad PLL at 172, and each
					// transceiver shares its CPLL's y.
					int loc1 = quadloc + 1;
					// Transceivers go from index 3 down to 0, so the highest index is placed
					// first.
					for (int gtnum = 3; gtnum >= 0; gtnum--) {
						if (!_gtguiwidget.getGTType().equals("GTP")) {
							if (_gtguiwidget.havePLLs()) {
								// The single quad PLL is placed once per quad, between channel 2
								// and channel 1.
								if (gtnum == 1) {
									String qpllname = "qpll." + quadid;
									String qpllinststr = "load inst "
											+ qpllname
											+ " \"QUAD PLL\" syn -hier Quad" + quadid
											+ " -pg 1 -y " + loc1
											+ " -x 1 -autohide"
											+ " -attr @name \"\" -attr @cell \"\" -attr @fillcolor "
											+ pllInstColor;
									commandLine(qpllinststr);
									commandLine("attribute \"pin " + qpllname
											+ " In\" -attr @name \"\"");
									commandLine("attribute \"pin " + qpllname
											+ " Out\" -attr @name \"\"");
									loc1 += 85; // Increment vertical
								}
								String pllname = "cpll." + quadid + "." + gtnum;
								String pllinststr = "load inst " + pllname
										+ " \"CHANNEL PLL\" syn -hier Quad" + quadid + " -pg 1 -y "
										+ loc1
										+ " -x 1 -autohide "
										+ " -attr @name \"\" -attr @cell \"\" -attr @fillcolor "
										+ pllInstColor;
								commandLine(pllinststr);
								commandLine("attribute \"pin " + pllname
										+ " In\" -attr @name \"\"");
								commandLine("attribute \"pin " + pllname
										+ " Out\" -attr @name \"\"");
							}
							// Even without PLLs, loc follows loc1, so transceivers are still
							// spaced 85 apart.
							loc = loc1; // To be used below
							loc1 += 85;
						}
						else { // GTP: Place PLL1 on top of PLL0.
							// GTP quads have two PLLs instead of one per channel: PLL0 is loaded
							// at index 2 and PLL1 at index 0, and every index adds a further 60.
							// For a quad top of 1, PLL0 sits at 62 and PLL1 at 242. This branch
							// never copies loc1 into loc, so the transceivers take y 1 to 4 from
							// loc++ below.
							if (gtnum == 0) {
								String pllname = "pll." + quadid + ".1";
								String pllinststr = "load inst " + pllname
										+ " \"PLL1\" syn -hier Quad" + quadid + " -pg 1 -y "
										+ loc1
										+ " -x 1 -autohide "
										+ " -attr @name \"\" -attr @cell \"\" -attr @fillcolor "
										+ pllInstColor;
								commandLine(pllinststr);
								commandLine("attribute \"pin " + pllname
										+ " In\" -attr @name \"\"");
								commandLine("attribute \"pin " + pllname
										+ " Out\" -attr @name \"\"");
								loc1 += 60; // Increment vertical
							}
							else if (gtnum == 2) {
								String pllname = "pll." + quadid + ".0";
								String pllinststr = "load inst " + pllname
										+ " \"PLL0\" syn -hier Quad" + quadid + " -pg 1 -y "
										+ loc1
										+ " -x 1 -autohide "
										+ " -attr @name \"\" -attr @cell \"\" -attr @fillcolor "
										+ pllInstColor;
								commandLine(pllinststr);
								commandLine("attribute \"pin " + pllname
										+ " In\" -attr @name \"\"");
								commandLine("attribute \"pin " + pllname
										+ " Out\" -attr @name \"\"");
								loc1 += 60; // Increment vertical
							}
							loc1 += 60;
						}

						// A symbol with TX and RX inputs is loaded for each named transceiver, and
						// its instance is named GT.<quad>.<index>, the form used by connection
						// destinations and clicks.
						String gtname = _gtguiwidget.getGTName(quadid, gtnum);
						if (gtname != null && gtname.length() > 0) {
							// Load
							commandLine("load symbol " + gtname + " syn HIERGEN port TX in port RX in");

							// Instantiate
							String gtinstname = "GT." + quadid + "." + gtnum;

							String gtinststr = "load inst "
									+ gtinstname
									+ " "
									+ gtname
									+ " syn -hier Quad"
									+ quadid
									+ " -pg 1 -y "
									+ loc
									+ " -x 2  "
									+ " -attr @name \"\" -attr @fillcolor "
									+ gtInstColor;
							// Instantiate GT
							commandLine(gtinststr);
						}
						// loc advances even when the name is empty, so in the GTP branch each
						// index keeps a fixed slot.
						loc++;
					}
					// Increase y pos.
					quadloc += 460;
				}

				// Iterate all connections
				HSTVectorXPG_GTConnection connects = _gtguiwidget.getConnections();
				for (HSTVectorXPG_GTConnectionItr connectsiter = connects.createIter(); connectsiter
						.hasNext();) {
					XPG_GTConnection conn = connectsiter.next();

					// A destination must read quad.channel.pin, for example 0.2.TX; any other
					// shape is skipped.
					String[] dest = conn.getDest().split("\\.");
					if (dest.length != 3)
						continue;

					String quadid = dest[0];
					String gtid = dest[1];
					String pinname = dest[2];

					// Connect the clock through a PLL.
					if (_gtguiwidget.havePLLs()) {
						// With PLLs each clock takes three nets: clock port to a quad input pin,
						// that pin's inner hierPin to the PLL In, and PLL Out to the transceiver
						// pin. The PLL and the transceiver are then filled with the used-instance
						// color.
						if (!_gtguiwidget.getGTType().equals("GTP")) {

							// Quad PLL paths share quad pin i4 and the per-quad net
							// net.Quad<q>.qpll.
							if (conn.getUsequadpll()) {
								// Use quad pll
								String connstr = "load net net." + conn.getClk() + " -port "
										+ conn.getClk() + " -pin Quad" + quadid + " i4";
								commandLine(connstr);

								String instname = "qpll." + quadid;
								connstr = "load net net.Quad" + quadid
										+ ".qpll -hierPin Quad" + quadid + " i4 -pin " + instname
										+ " In";
								commandLine(connstr);

								connstr = "load net net.quadpll." + quadid + " -pin " + instname
										+ " Out -pin GT." + quadid + "." + gtid + " " + pinname;
								commandLine(connstr);
								String fillcolor = "attribute \"inst " + instname
										+ "\" -attr @fillcolor " + instColor;
								commandLine(fillcolor);
								fillcolor = "attribute \"inst GT." + quadid + "." + gtid
										+ "\" -attr @fillcolor " + instColor;
								commandLine(fillcolor);
							}
							else {
								// Channel PLL paths use the quad pin whose number equals the
								// channel index, so channel 2 enters on i2.
								String instname = "cpll." + quadid + "." + gtid;
								int quadpin = Integer.parseInt(gtid);
								String connstr = "load net net." + conn.getClk()
										+ " -port " + conn.getClk() + " -pin Quad"
										+ quadid + " i" + quadpin;
								commandLine(connstr);
								connstr = "load net net.Quad" + quadid + ".cpll." + gtid
										+ ".Tx_Rx  -hierPin Quad" + quadid + " i" + quadpin
										+ " -pin " + instname + " In";
								commandLine(connstr);
								connstr = "load net net.cpll." + quadid + "." + gtid
										+ ".tx_rx -pin " + instname + " Out -pin GT." + quadid + "." + gtid
										+ " " + pinname;
								commandLine(connstr);
								String fillcolor = "attribute \"inst " + instname
										+ "\" -attr @fillcolor " + instColor;
								commandLine(fillcolor);
								fillcolor = "attribute \"inst GT." + quadid + "." + gtid
										+ "\" -attr @fillcolor " + instColor;
								commandLine(fillcolor);
							}
						}
						else { // GTP
							if (conn.getUsequadpll()) {
								// Connect through PLL0 on Quad pin i1.
								String connstr = "load net net." + conn.getClk() + " -port " + conn.getClk()
										+ " -pin Quad" + quadid + " i1";
								commandLine(connstr);

								String instname = "pll." + quadid + ".0";
								connstr = "load net net.Quad" + quadid + ".pll0 -hierPin Quad" + quadid + " i1 -pin "
										+ instname + " In";
								commandLine(connstr);
								connstr = "load net net.pll0." + quadid + " -pin " + instname
										+ " Out -pin GT." + quadid + "." + gtid + " " + pinname;
								commandLine(connstr);
								String fillcolor = "attribute \"inst " + instname + "\" -attr @fillcolor " + instColor;
								commandLine(fillcolor);
								fillcolor = "attribute \"inst GT." + quadid + "." + gtid + "\" -attr @fillcolor "
										+ instColor;
								commandLine(fillcolor);
							}
							else {
								// Connect through PLL1 on Quad pin i3.
								String connstr = "load net net." + conn.getClk() + " -port " + conn.getClk()
										+ " -pin Quad" + quadid + " i3";
								commandLine(connstr);

								String instname = "pll." + quadid + ".1";
								connstr = "load net net.Quad" + quadid + ".pll1 -hierPin Quad" + quadid + " i3 -pin "
										+ instname + " In";
								commandLine(connstr);

								connstr = "load net net.pll1." + quadid + " -pin " + instname
										+ " Out -pin GT." + quadid + "." + gtid + " " + pinname;
								commandLine(connstr);
								String fillcolor = "attribute \"inst " + instname + "\" -attr @fillcolor " + instColor;
								commandLine(fillcolor);
								fillcolor = "attribute \"inst GT." + quadid + "." + gtid + "\" -attr @fillcolor "
										+ instColor;
								commandLine(fillcolor);
							}

						}
					}
					else {
						// Direct pin connection: TX uses the even Quad pin, RX the odd one.
						String tt = "TX";
						int quadpin;
						// Channel 3 RX gives 3 * 2 + 1 = 7, the last of the eight quad pins; any
						// pin name other than exactly TX is treated as RX.
						if (pinname.compareTo(tt) == 0) {
							quadpin = Integer.parseInt(gtid) * 2;
						}
						else {
							quadpin = Integer.parseInt(gtid) * 2 + 1;
						}
						// Connections with the same clock name reuse net.<clock> and its port,
						// each adding its own quad pin.
						commandLine("load net net." + conn.getClk() + " -port " + conn.getClk()
								+ " -pin Quad" + quadid + " i" + quadpin);
						commandLine("load net net.Quad" + quadid + "." + quadpin + " -hierPin Quad" + quadid + " i"
								+ quadpin + " -pin GT." + quadid + "." + gtid + " " + pinname);
					}
				}
			}
			else { // GTZ
				// Load Symbol & module ..
				commandLine("load symbol OCTAL v HIERBOX port i0 in port i1 in port i2 in port i3 in port i4 in port"
						+ " i5 in port i6 in port i7 in port i8 in port i9 in port i10 in port i11 in port i12 in port "
						+ "i13 in port i14 in port i15 in port i16 in port i17 in"
						+ " port o0 out port o1 out port o2 out port o3 out port o4 out port o5 out");
				// Octal boxes advance 400 per octal, and portinloc and portoutloc place input and
				// output clock ports in separate columns, 50 apart.
				int octalloc = 1;
				int portinloc = 1;
				int portoutloc = 1;

				// Iterate through each Octal, load OCTALs, Ports in, Instances and Pins
				for (int octalid = _gtguiwidget.getOctalNum() - 1; octalid >= 0; octalid--) {
					String octalname = Integer
							.toString(Integer.parseInt(_startGTBlock) + octalid);
					commandLine("load inst Octal" + octalid + " OCTAL v -pg 1 -y " + octalloc
							+ " -x 2000 -autohide -attr @cell Octal" + octalname
							+ " -attr @name \"\" -attr @fillcolor " + quadColor);

					// Hides the names of all 18 input and 6 output pins, matching i0 to i17 and o0
					// to o5 of the OCTAL symbol.
					for (int pinnum = 0; pinnum <= 17; pinnum++) {
						commandLine("attribute \"pin Octal" + octalid + " i" + pinnum
								+ "\" -attr @name \"\"");
						commandLine("attribute \"hierPin Octal" + octalid + " i" + pinnum
								+ "\" -attr @name \"\"");
					}

					for (int pinnum = 0; pinnum <= 5; pinnum++) {
						commandLine("attribute \"pin Octal" + octalid + " o" + pinnum
								+ "\" -attr @name \"\"");
						commandLine("attribute \"hierPin Octal" + octalid + " o" + pinnum
								+ "\" -attr @name \"\"");
					}

					// Clock slots 0 to 17 become input ports and 18 to 23 output ports. Port names
					// carry the octal index as a prefix, so octal 1's REFCLK0 becomes port
					// 1.REFCLK0, still displayed as REFCLK0 through @name.
					for (int clknum = 0; clknum <= 23; clknum++) {
						String clkname = _gtguiwidget.getClkName(octalid, clknum);

						if (clkname != null && clkname.length() > 0 && clknum < 18) {
							commandLine("load port " + octalid + "." + clkname + " in -pg 1 -y "
									+ portinloc + " -x 1 -attr @fillcolor " + portColor + " -attr @name "+clkname);
							portinloc += 50;
						}
						else if (clkname != null && clkname.length() > 0 && clknum >= 18) {
							commandLine("load port " + octalid + "." + clkname + " out -pg 1 -y "
									+ portoutloc + " -x 1 -attr @fillcolor " + portColor + " -attr @name "+clkname);
							portoutloc += 50;
						}
					}
					// The reset uses octalloc before its 400 step, so the next octal's ports start
					// at the just-drawn octal's top y plus 120; the first octal's ports start at y
					// 1.
					portinloc = octalloc + 120;
					portoutloc = octalloc + 120;
					int loc = 1;
					// GTZ channels 7 down to 0 take y 1 to 8 inside the octal, each labeled CH<n>;
					// the symbol has REFCLK, TXUSRCLK and RXUSRCLK inputs and TXOUTCLK and
					// RXOUTCLK outputs.
					for (int gtznum = 7; gtznum >= 0; gtznum--) {
						String gtzname = _gtguiwidget.getGTName(octalid, gtznum);
						if (gtzname != null && gtzname.length() > 0) {
							commandLine("load symbol "
									+ gtzname
									+ " syn HIERGEN port REFCLK in"
									+ " port TXUSRCLK in port RXUSRCLK in port TXOUTCLK out port RXOUTCLK out");

							// Instantiate
							String gtinstname = "GTZ." + octalid + "." + gtznum;

							String gtinststr = "load inst " + gtinstname + " " + gtzname
									+ " syn -hier Octal" + octalid + " -pg 1 -y " + loc + " -x 2  "
									+ " -attr @name CH" + gtznum + " -attr @fillcolor "
									+ gtInstColor;
							// Instantiate GT
							commandLine(gtinststr);
						}
						loc++;
					}
					// Increase y pos.
					octalloc += 400;
				}
				// Iterate all connections
				HSTVectorXPG_GTConnection connects = _gtguiwidget.getConnections();
				for (HSTVectorXPG_GTConnectionItr connectsiter = connects.createIter(); connectsiter
						.hasNext();) {
					XPG_GTConnection conn = connectsiter.next();
					// GTZ destinations also need exactly three dot-separated parts.
					String[] dest = conn.getDest().split("\\.");
					if (dest.length != 3)
						continue;

					String octalid = dest[0];
					String gtzid = dest[1];
					String pinname = dest[2];
					int index, octalpin;
					String clkName = conn.getClk();
					index = clkName.indexOf("CLK");
					// octalpin takes the digits after "CLK": "REFCLK1" gives 1, "TXUSRCLK1" gives
					// 1 + 2 = i3, and "RXUSRCLK3" gives 3 + 10 = i13. The OUTCLK branch below
					// replaces the value. A name with no digits after "CLK" gives 0.
					octalpin = index != -1 && clkName.substring(index + 3).matches("\\d+") ? Integer.parseInt(clkName.substring(index + 3)) : 0;

					// Clocks without CLK in the name are skipped entirely; a name with CLK that
					// matches no branch below gets only the fill color.
					if (index != -1) { // To connect only supported CLK's
						// Input clocks make two nets: one inside the octal from the input hierPin
						// to the GTZ pin, and one outside from the port <octal>.<clock> to the
						// octal input pin.
						if (clkName.contains("REFCLK")) { // Clk is REFCLK0 or REFCLK1
							// 1.
							String connstr = "load net net.Octal" + octalid + "." + clkName
									+ "." + pinname + " -hierPin Octal" + octalid + " i"
									+ octalpin + " -pin GTZ." + octalid + "." + gtzid + " " + pinname;
							commandLine(connstr);
							// 2.
							connstr = "load net net." + octalid + "." + clkName + " -port "
									+ octalid + "." + clkName + " -pin Octal" + octalid + " i"
									+ octalpin;
							commandLine(connstr);
						}
						else if (clkName.contains("TXUSRCLK")) { // Clk is TXUSRCLK0 or TXUSRCLK1
							octalpin += 2;
							String connstr = "load net net.Octal" + octalid + "."
									+ clkName + "." + pinname + " -hierPin Octal"
									+ octalid + " i" + octalpin + " -pin GTZ." + octalid + "."
									+ gtzid + " " + pinname;
							commandLine(connstr);
							// 2. connect Hier pin inputs to Octal CLK ports
							connstr = "load net net." + octalid + "." + clkName + " -port "
									+ octalid + "." + clkName + " -pin Octal" + octalid + " i"
									+ octalpin;
							commandLine(connstr);
						}
						else if (clkName.contains("RXUSRCLK")) { // Clk is an RXUSRCLK
							octalpin += 10;
							String connstr = "load net net.Octal" + octalid + "."
									+ clkName + "." + pinname + " -hierPin Octal"
									+ octalid + " i" + octalpin + " -pin GTZ." + octalid + "."
									+ gtzid + " " + pinname;
							commandLine(connstr);
							// 2. connect Hier pin inputs to Octal CLK ports
							connstr = "load net net." + octalid + "." + clkName + " -port "
									+ octalid + "." + clkName + " -pin Octal" + octalid + " i"
									+ octalpin;
							commandLine(connstr);
						}
						else if (clkName.contains("TXOUTCLK")
								|| clkName.contains("RXOUTCLK")) { // Clk
						// is
						// TXOUTCLK0, TXOUTCLK1, RXOUTCLK0, RXOUTCLK1, RXOUTCLK2 or RXOUTCLK3
							if (clkName.equals("TXOUTCLK0"))
								octalpin = 0;
							else if (clkName.equals("TXOUTCLK1"))
								octalpin = 1;
							else if (clkName.equals("RXOUTCLK0"))
								octalpin = 2;
							else if (clkName.equals("RXOUTCLK1"))
								octalpin = 3;
							else if (clkName.equals("RXOUTCLK2"))
								octalpin = 4;
							else if (clkName.equals("RXOUTCLK3"))
								octalpin = 5;

							// 2. connect Octal output pins to the OUTCLK ports
							String connstr = "load net net.Octal" + octalid + "."
									+ clkName + "." + clkName + " -pin Octal"
									+ octalid + " o" + octalpin + " -port "
									+ octalid + "." + clkName;
							commandLine(connstr);
							// 3. connect GT Clk pins to OUTCLK source.
							connstr = "load net net." + octalid + "." + gtzid
									+ "." + pinname + " -pin GTZ." + octalid
									+ "." + gtzid + " " + pinname
									+ " -hierPin Octal" + octalid + " o"
									+ octalpin;
							commandLine(connstr);
						}
						// Fill color for GTZ instance.
						commandLine("attribute \"inst GTZ." + octalid + "." + gtzid
								+ "\" -attr @fillcolor " + instColor);
					} // Index
				}
			}

			// show draws the module, then the view is zoomed to the fixed factor at the origin
			// before the scroll position is restored.
			commandLine("show");
			commandLine("zoom -x 0 -y 0 " + _zoomFactor);
			// A click made at a different zoom re-centers on the clicked instance and keeps the
			// resulting vertical scroll, with x at -10. The first update instead centers on
			// _initialList and records that scroll, and later updates reapply the saved _scrollY.
			if (Double.parseDouble(_prevZoomFactor) != Double.parseDouble(_zoomFactor)) {
				if (_gtClicked != "")
					commandLine("center_objects -itemized \"inst " + _gtClicked + "\"");
				commandLine("scrollpos -10 " + getScrollPosition_Y());
			}
			else if (_first) {
				_first = false;
				commandLine("center_objects -itemized \"inst " + _initialList + "\"");
				_scrollY = getScrollPosition_Y();
				commandLine("scrollpos -10 " + _scrollY);
			}
			else {
				commandLine("scrollpos -10 " + _scrollY);
			}
			// Select the clicked instance
			if (_gtClicked != "")
				commandLine("selection -itemized \"inst " + _gtClicked + "\"");

		} catch (NlviewException e) {
			// Any Nlview error stops the rest of the update and is only printed.
			e.printStackTrace();
		}
	}

	/** returns the pagesize of the NLview Symbol */
	Dimension getSymbolSize() {
		// Returns the page size from pagesize -db as width and height, or null when Nlview reports
		// an error.
		Dimension ret = null;
		try {
			NlviewArgList sizeret = new NlviewArgList(commandLine("pagesize -db"));
			ret = new Dimension(Integer.parseInt(sizeret.item(0)), Integer.parseInt(sizeret
					.item(1)));
		} catch (NlviewArgListException liste) {
			liste.printStackTrace();
		} catch (NlviewException liste) {
			liste.printStackTrace();
		}
		return ret;
	}

	/**
	 * Fits the complete symbol into the view, once the view has a width.
	 */
	void setSize() {
		try {
			// Skips the fit while the component has no width yet; Nlview errors here are ignored.
			if (getSize().width > 0) {
				commandLine("fullfit -lock");
			}
		} catch (NlviewException e) {
		}
	}

	// --------------- MouseListener ----------------------
	/** invoked when a mouse button is released on a component */
	@Override
	public void mouseReleased(MouseEvent e) {
		try {
			// Asks Nlview for the instance under the release point; an empty reply means nothing
			// was hit.
			String str = commandLine("pick inst " + e.getX() + " " + e.getY());
			if (str.length() == 0) {
				return;
			}
			NlviewArgList args = new NlviewArgList();
			try {
				args.split(str);
				// item(2) is the cell name, and only cells containing GT are handled, which leaves
				// out the Quad, Octal and PLL boxes drawn here.
				int index = args.item(2).indexOf("GT");
				if (index != -1) {
					args.item(2).length();
					// Take the part after "Y" (GT) or "H" (GTZ)
					if (!_gtguiwidget.getGTType().equals("GTZ"))
						index = args.item(2).indexOf("Y");
					else
						index = args.item(2).indexOf("H");
					// The location text is what follows Y, or H for GTZ. For GTP a comma and the
					// single character after the first X are appended, so a cell ending X0Y5 gives
					// 5,0.
					str = args.item(2).substring(index + 1);
					if (_gtguiwidget.getGTType().equals("GTP")) {
						int in = args.item(2).indexOf("X");
						str += ",";
						str += args.item(2).charAt(in + 1);
					}
					// Scroll, zoom and the instance name from item(1) are saved before
					// evalGTfunction, so the next update can restore the view and select this
					// instance.
					_scrollY = getScrollPosition_Y();
					_prevZoomFactor = commandLine("zoom");
					_gtClicked = args.item(1);
					_model.getXPG_Top().evalGTfunction(str);
				}
			} catch (NlviewArgListException liste) {
				liste.printStackTrace();
			}
		} catch (NlviewException ev) {
			ev.printStackTrace();
		}
	}

	/** invoked when a mouse button is pressed on a component */
	@Override
	public void mousePressed(MouseEvent e) {
	}

	/** invoked when the mouse enters a component */
	@Override
	public void mouseEntered(MouseEvent e) {
	}

	/** invoked when the mouse exits a component */
	@Override
	public void mouseExited(MouseEvent e) {
	}

	/** invoked when the mouse has been clicked on a component */
	@Override
	public void mouseClicked(MouseEvent e) {
	}

	// --------------- /MouseListener ----------------------
}
