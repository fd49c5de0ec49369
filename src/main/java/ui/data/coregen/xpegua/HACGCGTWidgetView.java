/*
 * Draws a schematic of transceiver blocks with the Nlview library and reports which block the user
 * picks. The GT widget supplies the data: the GT type, quad or octal counts, clock names, GT names
 * and clock connections. update turns these into Nlview load commands. Non-GTZ types are drawn as
 * QUAD boxes with PLL and GT instances inside, and GTZ as OCTAL boxes with GTZ channels.
 * mouseReleased records the scroll position, the zoom and the picked instance before it calls the
 * customizer. The next update reads those fields to centre, scroll and select the same instance
 * again.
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

import ui.customizerjni.HACGCGTConnection;
import ui.customizerjni.HACGCGuiGTWidget;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCUtils;
import ui.customizerjni.HSTVectorHACGCGTConnection;
import ui.customizerjni.HSTVectorHACGCGTConnectionItr;
import ui.frmwork.UserPreferences;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.color.HColorUtils;

/**
 * Nlview canvas that listens to its own mouse events; the constructor must run before update
 * because it issues the license and display property commands.
 */
public class HACGCGTWidgetView extends Nlview implements MouseListener
{
    /**
     * Source of every value drawn: GT type, names, clock names, PLL presence and the connection
     * list.
     */
    private HACGCGuiGTWidget _gtguiwidget = null;
    private HACGCJModel _model;
    /**
     * Vertical scroll offset saved by the first layout or by the last pick; update reapplies it
     * when the zoom has not changed.
     */
    private int _scrollY;
    /**
     * _zoomFactor is assigned only in the constructor, so each update zooms to the same value;
     * _prevZoomFactor holds the zoom read at the last pick; _gtClicked is an instance name such as
     * GT.0.0 used for centring and selection; _startGTBlock is a decimal string added to each quad
     * or octal index to label the boxes.
     */
    private String _prevZoomFactor, _zoomFactor, _gtClicked, _startGTBlock;
    /**
     * Stays true until the first update has centred the view on _initialList.
     */
    private boolean _first = true;
    /**
     * Instance centred on the first update; its name follows the GT.<quad>.<gt> or
     * GTZ.<octal>.<channel> pattern that update builds.
     */
    private String _initialList;

    /**
     * Takes the first GT name (index 0, 0) to derive the starting block number, then configures
     * Nlview colours and box properties.
     */
    public HACGCGTWidgetView(final HACGCJModel model, final HACGCGuiGTWidget guigt)
    {
        super();
        this._model = model;
        this._gtguiwidget = guigt;
        this._scrollY = 0;
        this._zoomFactor = "0.68";
        this._prevZoomFactor = this._zoomFactor;
        this._gtClicked = "";
        // GTZ names are parsed after the first H and divided by 8; every other type is parsed
        // after the first Y and divided by 4.
        if (!this._gtguiwidget.getGTType().equals("GTZ"))
        {
            // If the name has no Y, indexOf returns -1 and substring(0) keeps the whole name.
            int index = this._gtguiwidget.getGTName(0, 0).indexOf("Y");
            _startGTBlock = this._gtguiwidget.getGTName(0, 0).substring(index + 1);
            if (Strings.isValid(_startGTBlock))
            {
                // Integer division truncates: a name ending in Y13 gives "13", then 13 / 4 = 3, so
                // _startGTBlock becomes "3".
                _startGTBlock = Integer.toString(Integer.parseInt(_startGTBlock) / 4);
            }
            // Preselects quad 0, channel 0 and centres first on quad 0, channel 2; both names
            // match instances that update creates.
            this._gtClicked = "GT.0.0";
            this._initialList = "GT.0.2";
        }
        else
        {
            int index = this._gtguiwidget.getGTName(0, 0).indexOf("H");
            _startGTBlock = this._gtguiwidget.getGTName(0, 0).substring(index + 1);
            // Unlike the branch above, this result is parsed without a validity check; for example
            // H17 gives 17 / 8 = 2.
            _startGTBlock = Integer.toString(Integer.parseInt(_startGTBlock) / 8);
            this._gtClicked = "GTZ.0.0";
            this._initialList = "GTZ.0.3";
        }

        // Colours follow the current look-and-feel when the upgraded one is active; otherwise
        // fixed hex colours are used.
        final String background = HSystem.upgradeLookAndFeel() ? HColorUtils.getColorString(HColorUtils.getDialogPanelBackground()) : "#F8F8FF";
        final String foreground = HSystem.upgradeLookAndFeel() ? HColorUtils.getColorString(HColorUtils.getLabelForeground()) : "#000000";

        try
        {
            // The license command is sent first, before any property command in this block.
            final String key = HACGCUtils.getNlvCookie("a");

            this.command("license", "a", key);

            // Nlview writes verbose logging to gtnlv.log.
            this.commandLine("logfile -verbose gtnlv.log");
            this.commandLine("property showattribute 1");
            this.commandLine("property showcellname true");
            this.commandLine("property shadowstyle 1");
            this.commandLine("property gatecellname 2");
            this.commandLine("property showpinname 2");
            this.commandLine("property showhierpinname 2");
            this.commandLine("property showinstname false");
            this.commandLine("property boxpinsquare 2");
            this.commandLine("property boxhierpins 2");
            this.commandLine("property backgroundcolor " + background);
            this.commandLine("property boxinstcolor " + foreground);
            this.commandLine("property boxcolor0 " + foreground);
            this.commandLine("property boxpincolor " + foreground);
            this.commandLine("property netcolor " + foreground);
            this.commandLine("property buscolor " + foreground);
            this.commandLine("property portcolor " + foreground);
            this.commandLine("property portnamecolor " + foreground);
            // Minimum box width and height keep small symbols readable after the diagram is scaled
            // down.
            this.commandLine("property boxminwidth 50");
            this.commandLine("property boxminheight 40");

            // Only in the upgraded look-and-feel is the component made non-opaque, with extra
            // colours for box level 4 and bus names.
            if (HSystem.upgradeLookAndFeel())
            {  // diagram background should be transparent (in dynamic LAF)
                setOpaque(false);

                this.commandLine("property boxcolor4 " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
                this.commandLine("property pbusnamecolor " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));

                setBackgroundcolor(HColorUtils.getDialogPanelBackground());
            }
            // The selection rubber band uses the label foreground, with black passed as the
            // fallback argument.
            setRubberbandcolor(HColorUtils.getLabelForegroundColor(Color.BLACK));
        }
        catch (final NlviewException e)
        {
            // Any failing command skips the rest of the configuration, but the mouse listener
            // below is still added.
            e.printStackTrace();
        }

        // Registers this view as its own listener so mouseReleased receives picks on the diagram.
        addMouseListener(this);
    }

    /**
     * Asks Nlview for the scroll position and returns the second item of the split reply as the
     * vertical offset.
     */
    private int getScrollPosition_Y()
    {
        final NlviewArgList scrollposlist = new NlviewArgList();

        try
        {
            // If the command or the split fails, the exception is only printed and the argument
            // list stays as it was.
            final String scrollPos = this.commandLine("scrollpos");
            try
            {
                scrollposlist.split(scrollPos);
            }
            catch (final NlviewArgListException e)
            {
                e.printStackTrace();
            }
        }
        catch (final NlviewException ev)
        {
            ev.printStackTrace();
        }

        int scrollY;
        try
        {
            // A reply whose second item is not an integer yields 0 instead of an exception.
            scrollY = Integer.valueOf(scrollposlist.item(1));
        }
        catch (final NumberFormatException e)
        {
            scrollY = 0;
        }

        return scrollY;
    }

    /**
     * Builds a new module from the widget data on each call, then shows it, zooms and restores the
     * scroll position and selection; the model parameter is not read.
     */
    public void update(final HACGCJModel model)
    {
        // Port, quad box and highlight colours change with the dark theme; the PLL, GT and clock
        // port colours stay fixed.
        final boolean isDark = UserPreferences.isVivadoDarkTheme();

        final String quadColor = isDark ? "#1c1c1c" : "#d9d9d9"; // lcolor, ucolor
        final String portColor = isDark ? "#3a81cd" : "#3a5fcd"; // lcolor, ucolor
        final String instColor = isDark ? "#926b00" : "#cccc00"; // lcolor, ucolor
        final String pllInstColor = "#00868b"; // ucolor
        final String gtInstColor = "#7a7a7a"; // ucolor
        final String clkPortColor = "#ee9a00"; // ucolor

        try
        {
            // Starts a new module named gtmodule, so every later load command goes into a fresh
            // diagram.
            this.commandLine("module new gtmodule");
            // The QUAD box has pins i0..i7, and connections choose among them by GT type and PLL
            // use.
            if (!this._gtguiwidget.getGTType().equals("GTZ"))
            {
                /*
                  load symbol QUAD v HIERBOX port i0 in port i1 in port i2 in port i3 in port i4 in port i5 in port i6 in port i7 in
                */
                this.commandLine("load symbol QUAD v HIERBOX port i0 in port i1 in port i2 in port i3 in port i4 in port i5 in port i6 in port i7 in");
                // Non-GTP types load the CHANNEL PLL and QUAD PLL symbols only when the widget has
                // PLLs, and GTP always loads PLL0 and PLL1.
                if (!this._gtguiwidget.getGTType().equals("GTP"))
                {
                    if (this._gtguiwidget.havePLLs())
                    {
                        /*
                          load symbol "CHANNEL PLL" syn BOX port In in port Out out text CPLL -cc 25 0 12
                          load symbol "QUAD PLL" syn BOX port In in port Out out text QPLL -cc 25 0 12
                        */
                        this.commandLine("load symbol \"CHANNEL PLL\" syn BOX port In in port Out out text \"CPLL\" -cc 25 0 12");
                        this.commandLine("load symbol \"QUAD PLL\" syn BOX port In in port Out out text \"QPLL\" -cc 25 0 12");
                    }
                }
                else
                {
                    /*
                      load symbol "PLL0" syn BOX port In in port Out out text "PLL0" -cc 25 0 12
                      load symbol "PLL1" syn BOX port In in port Out out text "PLL1" -cc 25 0 12
                    */
                    this.commandLine("load symbol \"PLL0\" syn BOX port In in port Out out text \"PLL0\" -cc 25 0 12");
                    this.commandLine("load symbol \"PLL1\" syn BOX port In in port Out out text \"PLL1\" -cc 25 0 12");
                }

                // quadloc is the top y of the current quad box; portloc is the y of the next clock
                // port, reset to 120 below each quad's top.
                int quadloc = 1;
                int portloc = 150;

                // Quads are drawn from the highest index down, so the highest index sits at the
                // top: with two quads, quad 1 is at y 1 and quad 0 at y 461.
                for (int quadid = this._gtguiwidget.getQuadNum() - 1; quadid >= 0; --quadid)
                {
                    portloc = quadloc + 120;
                    // Only clock 1 and clock 0 are checked per quad; an empty or null name creates
                    // no port, and each port created moves the next one 70 down.
                    for (int clknum = 1; clknum >= 0; --clknum)
                    {
                        final String clkname = this._gtguiwidget.getClkName(quadid, clknum);
                        if (clkname != null && clkname.length() > 0)
                        {// create port
                            /*
                              load port GT4_119_GREFCLK in -pg 1 -y 100 -x 1 -attr @fillcolor #0000cd
                            */
                            this.commandLine("load port " + clkname + " in -pg 1 -y " + portloc + " -x 1 -attr @fillcolor " + portColor);
                            portloc += 70;
                        }
                    }

                    //create instance Quad box
                    final String quadname = Integer.toString(Integer.parseInt(_startGTBlock) + quadid);
                    // The instance name Quad<quadid> is the name the connection nets refer to; the
                    // @cell attribute only sets the displayed label.
                    this.commandLine("load inst Quad" + quadid + " QUAD v -pg 1 -y " + quadloc +
                                     " -x 2000 -autohide -attr @cell Quad" + quadname + " -attr @name \"\" -attr @fillcolor " + quadColor);
                    // Clears the names on all eight outer pins and all eight inner hierarchy pins
                    // so no pin labels are drawn.
                    this.commandLine("attribute \"pin Quad" + quadid + " i0 \" -attr @name \"\"");
                    this.commandLine("attribute \"pin Quad" + quadid + " i1 \" -attr @name \"\"");
                    this.commandLine("attribute \"pin Quad" + quadid + " i2 \" -attr @name \"\"");
                    this.commandLine("attribute \"pin Quad" + quadid + " i3 \" -attr @name \"\"");
                    this.commandLine("attribute \"pin Quad" + quadid + " i4 \" -attr @name \"\"");
                    this.commandLine("attribute \"pin Quad" + quadid + " i5 \" -attr @name \"\"");
                    this.commandLine("attribute \"pin Quad" + quadid + " i6 \" -attr @name \"\"");
                    this.commandLine("attribute \"pin Quad" + quadid + " i7 \" -attr @name \"\"");
                    this.commandLine("attribute \"hierPin Quad" + quadid + " i0 \" -attr @name \"\"");
                    this.commandLine("attribute \"hierPin Quad" + quadid + " i1 \" -attr @name \"\"");
                    this.commandLine("attribute \"hierPin Quad" + quadid + " i2 \" -attr @name \"\"");
                    this.commandLine("attribute \"hierPin Quad" + quadid + " i3 \" -attr @name \"\"");
                    this.commandLine("attribute \"hierPin Quad" + quadid + " i4 \" -attr @name \"\"");
                    this.commandLine("attribute \"hierPin Quad" + quadid + " i5 \" -attr @name \"\"");
                    this.commandLine("attribute \"hierPin Quad" + quadid + " i6 \" -attr @name \"\"");
                    this.commandLine("attribute \"hierPin Quad" + quadid + " i7 \" -attr @name \"\"");
                    // loc is the y for the current GT instance and loc1 is the running y for PLL
                    // boxes; both restart at 1 for each quad.
                    int loc = 1;
                    int loc1 = 1;
                    // Channels go from 3 down to 0, so channel 3 is placed highest inside the
                    // quad.
                    for (int gtnum = 3; gtnum >= 0; --gtnum)
                    {
                        if (!this._gtguiwidget.getGTType().equals("GTP"))
                        {
                            if (this._gtguiwidget.havePLLs())
                            {
                                // With PLLs the y values run: cpll 3 at 1, cpll 2 at 86, the quad
                                // PLL at 171, cpll 1 at 256, cpll 0 at 341, and each GT shares its
                                // cpll's y.
                                if (gtnum == 1)
                                {
                                    //create quad PLL box
                                    final String qpllname = "qpll." + quadid;
                                    final String qpllinststr = "load inst " + qpllname + " \"QUAD PLL\" syn -hier Quad" + quadid + " -pg 1 -y " + loc1 +
                                                               " -x 1 -autohide -attr @name \"\" -attr @cell \"\" -attr @fillcolor " + pllInstColor;
                                    this.commandLine(qpllinststr);
                                    this.commandLine("attribute \"pin " + qpllname + " In\" -attr @name \"\"");
                                    this.commandLine("attribute \"pin " + qpllname + " Out\" -attr @name \"\"");
                                    loc1 += 85;
                                }
                                //create channel box
                                final String pllname = "cpll." + quadid + "." + gtnum;
                                final String pllinststr = "load inst " + pllname + " \"CHANNEL PLL\" syn -hier Quad" + quadid + " -pg 1 -y " + loc1 +
                                                          " -x 1 -autohide  -attr @name \"\" -attr @cell \"\" -attr @fillcolor " + pllInstColor;
                                this.commandLine(pllinststr);
                                this.commandLine("attribute \"pin " + pllname + " In\" -attr @name \"\"");
                                this.commandLine("attribute \"pin " + pllname + " Out\" -attr @name \"\"");
                            }
                            // For non-GTP types each GT is placed at its PLL slot; without PLLs
                            // the slots are 1, 86, 171 and 256.
                            loc = loc1;
                            loc1 += 85;
                        }
                        else
                        {
                            // For GTP, PLL0 goes in the channel 2 slot and PLL1 in the channel 0
                            // slot. loc1 rises by 60 per channel and by another 60 after each PLL,
                            // so PLL0 lands at 61 and PLL1 at 241.
                            if (gtnum == 0)
                            {
                                final String pllname = "pll." + quadid + ".1";
                                final String pllinststr = "load inst " + pllname + " \"PLL1\" syn -hier Quad" + quadid + " -pg 1 -y " + loc1 +
                                                          " -x 1 -autohide  -attr @name \"\" -attr @cell \"\" -attr @fillcolor " + pllInstColor;
                                this.commandLine(pllinststr);
                                this.commandLine("attribute \"pin " + pllname + " In\" -attr @name \"\"");
                                this.commandLine("attribute \"pin " + pllname + " Out\" -attr @name \"\"");
                                loc1 += 60;
                            }
                            else if (gtnum == 2)
                            {
                                final String pllname = "pll." + quadid + ".0";
                                final String pllinststr = "load inst " + pllname + " \"PLL0\" syn -hier Quad" + quadid + " -pg 1 -y " + loc1 +
                                                          " -x 1 -autohide  -attr @name \"\" -attr @cell \"\" -attr @fillcolor " + pllInstColor;
                                this.commandLine(pllinststr);
                                this.commandLine("attribute \"pin " + pllname + " In\" -attr @name \"\"");
                                this.commandLine("attribute \"pin " + pllname + " Out\" -attr @name \"\"");
                                loc1 += 60;
                            }
                            loc1 += 60;
                        }
                        // Each non-empty GT name gets its own symbol with TX and RX inputs, and an
                        // instance named GT.<quad>.<gt> that the nets and the selection refer to.
                        final String gtname = this._gtguiwidget.getGTName(quadid, gtnum);
                        if (gtname != null && gtname.length() > 0)
                        {
                            this.commandLine("load symbol " + gtname + " syn HIERGEN port TX in port RX in");
                            final String gtinstname = "GT." + quadid + "." + gtnum;
                            final String gtinststr = "load inst " + gtinstname + " " + gtname + " syn -hier Quad" + quadid + " -pg 1 -y " +
                                                     loc + " -x 2   -attr @name \"\" -attr @fillcolor " + gtInstColor;

                            this.commandLine(gtinststr);
                        }
                        // Only the GTP path reads this increment, because the other path resets
                        // loc from loc1, so GTP instances sit at y 1 to 4.
                        ++loc;
                    }
                    // Quads are spaced 460 units apart vertically.
                    quadloc += 460;
                }
                /*
                  load port GREFCLK in -pg 1 -y 100 -attr @fillcolor yellow
                */
                this.commandLine("load port GREFCLK in -pg 1 -y " + portloc + " -attr @fillcolor " + clkPortColor);

                //create nets
                /*
                  load net net.GT4_119_GREFCLK -port GT4_119_GREFCLK -pin Quad4 i4
                  load net net.Quad4.119.GREFCLK -hierPin Quad4 i4 -pin GT.119.0 TX

                */
                final HSTVectorHACGCGTConnection connects = this._gtguiwidget.getConnections();
                final HSTVectorHACGCGTConnectionItr connectsiter = connects.createIter();

                while (connectsiter.hasNext())
                {
                    final HACGCGTConnection conn = connectsiter.next();
                    // A destination must split into exactly three dot-separated parts, quad, GT
                    // and pin; any other form is skipped without drawing a net.
                    final String[] dest = conn.getDest().split("\\.");

                    if (dest.length != 3)
                    {
                        continue;
                    }

                    final String quadid = dest[0];
                    final String gtid = dest[1];
                    final String pinname = dest[2];

                    if (this._gtguiwidget.havePLLs())
                    {
                        if (!this._gtguiwidget.getGTType().equals("GTP"))
                        {
                            // A quad PLL connection always enters the box at i4: one net from the
                            // clock port to i4 outside the box, one from i4 inside to the qpll
                            // input, and one from the qpll output to the GT pin. The qpll and GT
                            // instances are then recoloured as in use.
                            if (conn.getUsequadpll())
                            {
                                String connstr = "load net net." + conn.getClk() + " -port " + conn.getClk() + " -pin Quad" + quadid + " i4";
                                this.commandLine(connstr);

                                final String instname = "qpll." + quadid;
                                connstr = "load net net.Quad" + quadid + ".qpll -hierPin Quad" + quadid + " i4 -pin " + instname + " In";
                                this.commandLine(connstr);

                                connstr = "load net net.quadpll." + quadid + " -pin " + instname + " Out -pin GT." + quadid + "." + gtid + " " + pinname;
                                this.commandLine(connstr);
                                String fillcolor = "attribute \"inst " + instname + "\" -attr @fillcolor " + instColor;
                                this.commandLine(fillcolor);
                                fillcolor = "attribute \"inst GT." + quadid + "." + gtid + "\" -attr @fillcolor " + instColor;
                                this.commandLine(fillcolor);
                            }
                            else
                            {
                                // For a channel PLL the quad pin equals the GT index, so GT 2 uses
                                // i2 both outside and inside the box.
                                final String instname = "cpll." + quadid + "." + gtid;
                                final int quadpin = Integer.parseInt(gtid);
                                // connection to the quad box.
                                String connstr = "load net net." + conn.getClk() + " -port " + conn.getClk() + " -pin Quad" + quadid + " i" + quadpin;

                                this.commandLine(connstr);

                                connstr = "load net net.Quad" + quadid + ".cpll." + gtid + ".Tx_Rx  -hierPin Quad" + quadid + " i" + quadpin + " -pin " +
                                          instname + " In";

                                this.commandLine(connstr);

                                connstr = "load net net.cpll." + quadid + "." + gtid + ".tx_rx -pin " + instname + " Out -pin GT." + quadid + "." + gtid +
                                          " " + pinname;

                                this.commandLine(connstr); // load network.

                                String fillcolor = "attribute \"inst " + instname + "\" -attr @fillcolor " + instColor;
                                this.commandLine(fillcolor);

                                fillcolor = "attribute \"inst GT." + quadid + "." + gtid + "\" -attr @fillcolor " + instColor;
                                this.commandLine(fillcolor);
                            }
                        }
                        else
                        {
                            //connects pll, uses pllname .0 or .1
                            if (conn.getUsequadpll())
                            {
                                // GTP routing: quad PLL use goes through i1 to PLL0; any other
                                // connection goes through i3 to PLL1.
                                String connstr = "load net net." + conn.getClk() + " -port " + conn.getClk() + " -pin Quad" + quadid + " i1";
                                this.commandLine(connstr);
                                final String instname = "pll." + quadid + ".0";

                                connstr = "load net net.Quad" + quadid + ".pll0 -hierPin Quad" + quadid + " i1 -pin " + instname + " In";
                                this.commandLine(connstr);//QUAD PIN define

                                connstr = "load net net.pll0." + quadid + " -pin " + instname + " Out -pin GT." + quadid + "." + gtid + " " + pinname;
                                this.commandLine(connstr);

                                String fillcolor = "attribute \"inst " + instname + "\" -attr @fillcolor " + instColor;
                                this.commandLine(fillcolor);

                                fillcolor = "attribute \"inst GT." + quadid + "." + gtid + "\" -attr @fillcolor " + instColor;
                                this.commandLine(fillcolor);
                            }
                            else
                            {
                                String connstr = "load net net." + conn.getClk() + " -port " + conn.getClk() + " -pin Quad" + quadid + " i3";
                                this.commandLine(connstr);

                                final String instname = "pll." + quadid + ".1";

                                connstr = "load net net.Quad" + quadid + ".pll1 -hierPin Quad" + quadid + " i3 -pin " + instname + " In";
                                this.commandLine(connstr);//QUAD PIN define

                                connstr = "load net net.pll1." + quadid + " -pin " + instname + " Out -pin GT." + quadid + "." + gtid + " " + pinname;
                                this.commandLine(connstr);

                                String fillcolor = "attribute \"inst " + instname + "\" -attr @fillcolor " + instColor;
                                this.commandLine(fillcolor);

                                fillcolor = "attribute \"inst GT." + quadid + "." + gtid + "\" -attr @fillcolor " + instColor;
                                this.commandLine(fillcolor);
                            }
                        }
                    }
                    else
                    {
                        // Without PLLs each GT has two direct pins, 2*gt for TX and 2*gt+1 for any
                        // other pin name: GT 2 TX uses i4 and RX uses i5; these nets add no
                        // highlight colour.
                        final String tt = "TX";
                        int quadpin;
                        if (pinname.compareTo(tt) == 0)
                        {
                            quadpin = Integer.parseInt(gtid) * 2;
                        }
                        else
                        {
                            quadpin = (Integer.parseInt(gtid) * 2) + 1;
                        }
                        this.commandLine("load net net." + conn.getClk() + " -port " + conn.getClk() + " -pin Quad" + quadid + " i" + quadpin);
                        this.commandLine("load net net.Quad" + quadid + "." + quadpin + " -hierPin Quad" + quadid + " i" + quadpin + " -pin GT." + quadid +
                                         "." + gtid + " " + pinname);
                    }
                }
            }
            else
            {       // GtZ processing in update()
                // GTZ octal box: 18 input pins i0 to i17 and 6 output pins o0 to o5.
                this.commandLine("load symbol OCTAL v HIERBOX port i0 in port i1 in port i2 in port i3 in port i4 in port i5 in port i6 in "
                                 + "port i7 in port i8 in port i9 in port i10 in port i11 in port i12 in port i13 in port i14 in port i15 in port i16 in port i17 in "
                                 + "port o0 out port o1 out port o2 out port o3 out port o4 out port o5 out");

                // Octal boxes are stacked 400 apart; input and output clock ports each get their
                // own running y.
                int octalloc = 1;
                int portinloc = 1;
                int portoutloc = 1;
                // Octals run from the highest index down, so the highest index is drawn at the
                // top.
                for (int octalid = this._gtguiwidget.getOctalNum() - 1; octalid >= 0; --octalid)
                {
                    //create instance Octal box
                    final String octalname = Integer.toString(Integer.parseInt(_startGTBlock) + octalid);
                    this.commandLine("load inst Octal" + octalid + " OCTAL v -pg 1 -y " + octalloc + " -x 2000 -autohide -attr @cell Octal" + octalname +
                                     " -attr @name \"\" -attr @fillcolor " + quadColor);

                    // Clears the labels on every input and output pin, both outside and inside the
                    // box.
                    for (int pinnum = 0; pinnum <= 17; pinnum++)
                    {
                        this.commandLine("attribute \"pin Octal" + octalid + " i" + pinnum + "\" -attr @name \"\"");
                        this.commandLine("attribute \"hierPin Octal" + octalid + " i" + pinnum + "\" -attr @name \"\"");
                    }
                    for (int pinnum = 0; pinnum <= 5; pinnum++)
                    {
                        this.commandLine("attribute \"pin Octal" + octalid + " o" + pinnum + "\" -attr @name \"\"");
                        this.commandLine("attribute \"hierPin Octal" + octalid + " o" + pinnum + "\" -attr @name \"\"");
                    }
                    //create port names
                    for (int clknum = 0; clknum <= 23; clknum++)
                    {
                        final String clkname = this._gtguiwidget.getClkName(octalid, clknum);
                        if (clkname != null && clkname.length() > 0 && clknum < 18)
                        {// create port
                            /*
                              load port GT4_119_GREFCLK in -pg 1 -y 100 -x 1 -attr @fillcolor #0000cd
                            */

                            this.commandLine("load port " + octalid + "." + clkname + " in -pg 1 -y " + portinloc + " -x 1 -attr @fillcolor " + portColor +
                                             " -attr @name " + clkname);
                            portinloc += 50;
                        }
                        else if (clkname != null && clkname.length() > 0 && clknum >= 18)
                        {
                            this.commandLine("load port " + octalid + "." + clkname + " out -pg 1 -y " + portoutloc + " -x 1 -attr @fillcolor " +
                                             portColor + " -attr @name " + clkname);
                            portoutloc += 50;
                        }
                    }
                    // Both port positions are reset only after this octal's ports are loaded, so
                    // the first octal's ports start at 1 and the next octal's start at the
                    // previous octal's top plus 120.
                    portinloc = octalloc + 120;
                    portoutloc = octalloc + 120;
                    int loc = 1;

                    // Channels 7 to 0 are placed at y 1 to 8 inside the octal, each labelled
                    // CH<n>, with clock inputs and outputs on the symbol.
                    for (int gtznum = 7; gtznum >= 0; --gtznum)
                    {
                        final String gtzname = this._gtguiwidget.getGTName(octalid, gtznum);
                        if (gtzname != null && gtzname.length() > 0)
                        {
                            //create blocks GTZ
                            this.commandLine("load symbol " + gtzname + " syn HIERGEN port REFCLK in port TXUSRCLK in port RXUSRCLK in port TXOUTCLK out port RXOUTCLK out");
                            final String gtinstname = "GTZ." + octalid + "." + gtznum;
                            final String gtinststr = "load inst " + gtinstname + " " + gtzname + " syn -hier Octal" + octalid +
                                                     " -pg 1 -y " + loc + " -x 2   -attr @name CH" + gtznum + " -attr @fillcolor " + gtInstColor;

                            this.commandLine(gtinststr);
                        }
                        ++loc;
                    }
                    // Moves the next octal box 400 units further down.
                    octalloc += 400;
                }
                //connections
                /*
                  load net net.GT4_119_GREFCLK -port GT4_119_GREFCLK -pin Octal4 i4
                  load net net.Octal4.119.GREFCLK -hierPin Octal4 i4 -pin GTZ.119.0 TX
                */

                final HSTVectorHACGCGTConnection connects = this._gtguiwidget.getConnections();
                final HSTVectorHACGCGTConnectionItr connectsiter = connects.createIter();
                while (connectsiter.hasNext())
                {
                    final HACGCGTConnection conn = connectsiter.next();
                    // Like the quad case, only destinations of the form octal.channel.pin are
                    // drawn.
                    final String[] dest = conn.getDest().split("\\.");
                    if (dest.length != 3)
                    {
                        continue;
                    }
                    final String octalid = dest[0];
                    final String gtzid = dest[1];
                    final String pinname = dest[2];
                    final String clkName = conn.getClk();
                    // The number after the first "CLK" picks the pin, 0 where no number follows it.
                    // REFCLKn maps to i<n>, TXUSRCLKn to i<n+2> and RXUSRCLKn to i<n+10>. For
                    // example, TXUSRCLK3 gives i5 and RXUSRCLK7 gives i17.
                    final int index = clkName.indexOf("CLK");
                    int octalpin = index != -1 && clkName.substring(index + 3).matches("\\d+") ? Integer.parseInt((clkName.substring(index + 3))) : 0;
                    // A clock name without CLK produces no net and no highlight.
                    if (index != -1)
                    {
                        if (clkName.contains("REFCLK"))
                        {
                            // Two nets per input clock: one inside the box from the hierarchy pin
                            // to the GTZ pin, and one outside from the prefixed port to the box
                            // pin.
                            this.commandLine("load net net." + "Octal" + octalid + "." + clkName + "." + pinname + " -hierPin Octal" + octalid + " i" + octalpin +
                                             " -pin GTZ." + octalid + "." + gtzid + " " + pinname);
                            this.commandLine("load net net." + octalid + "." + clkName + " -port " + octalid + "." + clkName + " -pin Octal" + octalid + " i" + octalpin);
                        }
                        else if (clkName.contains("TXUSRCLK"))
                        {
                            octalpin = octalpin + 2;
                            this.commandLine("load net net." + "Octal" + octalid + "." + clkName + "." + pinname + " -hierPin Octal" + octalid + " i" + octalpin +
                                             " -pin GTZ." + octalid + "." + gtzid + " " + pinname);
                            this.commandLine("load net net." + octalid + "." + clkName + " -port " + octalid + "." + clkName + " -pin Octal" + octalid + " i" + octalpin);
                        }
                        else if (clkName.contains("RXUSRCLK"))
                        {
                            octalpin = octalpin + 10;
                            this.commandLine("load net net." + "Octal" + octalid + "." + clkName + "." + pinname + " -hierPin Octal" + octalid + " i" + octalpin +
                                             " -pin GTZ." + octalid + "." + gtzid + " " + pinname);
                            this.commandLine("load net net." + octalid + "." + clkName + " -port " + octalid + "." + clkName + " -pin Octal" + octalid + " i" + octalpin);
                        }
                        else if (clkName.contains("TXOUTCLK") || clkName.contains("RXOUTCLK"))
                        {
                            // Output clocks are matched by exact name to o0 through o5. Any other
                            // OUTCLK name keeps the number parsed after CLK, so TXOUTCLK2 gives
                            // o2.
                            if (clkName.equals("TXOUTCLK0"))
                            {
                                octalpin = 0;
                            }
                            else if (clkName.equals("TXOUTCLK1"))
                            {
                                octalpin = 1;
                            }
                            else if (clkName.equals("RXOUTCLK0"))
                            {
                                octalpin = 2;
                            }
                            else if (clkName.equals("RXOUTCLK1"))
                            {
                                octalpin = 3;
                            }
                            else if (clkName.equals("RXOUTCLK2"))
                            {
                                octalpin = 4;
                            }
                            else if (clkName.equals("RXOUTCLK3"))
                            {
                                octalpin = 5;
                            }
                            // Output nets run the other way: the box output pin drives the port
                            // outside, and the GTZ pin drives the hierarchy pin inside.
                            this.commandLine("load net net." + "Octal" + octalid + "." + clkName + "." + clkName + " -pin Octal" + octalid + " o" + octalpin + " -port " + octalid + "." + clkName);
                            this.commandLine("load net net." + octalid + "." + gtzid + "." + pinname + " -pin GTZ." + octalid + "." + gtzid + " " + pinname + " -hierPin Octal" + octalid + " o" + octalpin);
                        }
                        // Any recognised CLK name marks its GTZ channel in the highlight colour,
                        // even when none of the branches above matched.
                        this.commandLine("attribute \"inst GTZ." + octalid + "." + gtzid + "\" -attr @fillcolor " + instColor);
                    }
                }
            }

            // The diagram must be shown before zoom, centring or scrolling have anything to act
            // on.
            this.commandLine("show");
            this.commandLine("zoom -x 0 -y 0 " + _zoomFactor);

            // The zoom values are compared numerically, so "0.68" and "0.680" count as equal. A
            // difference means the user picked at another zoom, and the view is then centred on
            // the picked instance.
            if (Double.parseDouble(this._prevZoomFactor) != (Double.parseDouble(this._zoomFactor)))
            {
                if (_gtClicked != "")
                {
                    commandLine("center_objects -itemized \"inst " + _gtClicked + "\"");
                }
                // Keeps the horizontal position at -10 and reads the vertical position that
                // centring produced.
                commandLine("scrollpos -10 " + getScrollPosition_Y());
            }
            else if (_first)
            {
                _first = false;
                commandLine("center_objects -itemized \"inst " + _initialList + "\"");
                _scrollY = getScrollPosition_Y();
                commandLine("scrollpos -10 " + _scrollY);
            }
            else
            {
                // Later calls reuse the vertical scroll saved by the first layout or by the last
                // pick.
                this.commandLine("scrollpos -10 " + _scrollY);
            }

            // Selects the last picked instance, which starts as the channel 0 name set in the
            // constructor.
            if (this._gtClicked != "")
            {
                this.commandLine("selection -itemized \"inst " + _gtClicked + "\"");
            }
        }
        catch (final NlviewException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads the page size from Nlview and builds a Dimension from its first two items; returns
     * null if the command or the parsing fails.
     */
    Dimension getSymbolSize()
    {
        Dimension ret = null;

        try
        {
            final NlviewArgList sizeret = new NlviewArgList(commandLine("pagesize -db"));

            // parse the widths and return a realistic object
            ret = new Dimension(Integer.parseInt(sizeret.item(0)), Integer.parseInt(sizeret.item(1)));

            return ret;
        }
        catch (final NlviewArgListException liste)
        {
            liste.printStackTrace();
        }
        catch (final NlviewException liste)
        {
            liste.printStackTrace();
        }

        return ret;
    }

    /**
     * Fits the whole diagram into the view and locks the fit, but only once the component has a
     * width; Nlview errors are ignored.
     */
    void setSize()
    {
        try
        {
            if (this.getSize().width > 0)
            {
                this.commandLine("fullfit -lock");
            }
        }
        catch (final NlviewException e)
        {
        }
    }

    /**
     * Finds the instance under the release point. An empty reply means nothing was hit, and any
     * reply whose third item lacks GT is ignored.
     */
    public void mouseReleased(final MouseEvent event)
    {
        try
        {
            String str = commandLine("pick inst " + event.getX() + " " + event.getY());
            if (str.length() == 0)
            {
                return;
            }

            final NlviewArgList args = new NlviewArgList();
            try
            {
                args.split(str);
                int index = args.item(2).indexOf("GT");

                if (index != -1)
                {
                    if (!this._gtguiwidget.getGTType().equals("GTZ"))
                    {
                        // The customizer argument is the text after the first Y, or after the
                        // first H for GTZ. For GTP, a comma and the character after the first X
                        // are added, so a third item ending in X1Y7 gives "7,1".
                        index = args.item(2).indexOf("Y");
                    }
                    else
                    {
                        index = args.item(2).indexOf("H");
                    }

                    str = args.item(2).substring(index + 1);
                    if (this._gtguiwidget.getGTType().equals("GTP"))
                    {
                        int in = args.item(2).indexOf("X");
                        str = str + ",";
                        str = str + args.item(2).charAt(in + 1);
                    }

                    // Saves the scroll, the current zoom and the picked instance name (second
                    // item) before calling the customizer, so the next update can restore this
                    // view.
                    _scrollY = getScrollPosition_Y();
                    _prevZoomFactor = this.commandLine("zoom");
                    _gtClicked = args.item(1);
                    this._model.getCustomizer().evalGTfunction(str);
                }
            }
            catch (final NlviewArgListException e)
            {
                e.printStackTrace();
            }
        }
        catch (final NlviewException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Empty handlers: only the release event is used, but MouseListener requires all five methods.
     */
    public void mouseEntered(final MouseEvent event)
    {
    }

    public void mouseExited(final MouseEvent event)
    {
    }

    public void mousePressed(final MouseEvent event)
    {
    }

    public void mouseClicked(final MouseEvent event)
    {
    }
}
