/*
 * Draws an RF data converter clocking diagram in an Nlview schematic and keeps its wires in step
 * with the customizer's parameters. The constructor reads tile counts and start numbers and builds
 * the scroll bars, then creates MyVizView, whose constructor fills m_data through loadData and
 * draws one box per tile with a PLL block and a type block inside. Nets are drawn by loadNets,
 * first from an invokeLater queued after drawing and then on each update call, which re-reads the
 * parameters into m_data before rerouting. Scroll-bar events are coalesced into one deferred pass
 * that hides or restores each bar depending on whether the view needs it.
 */
package ui.data.coregen.xpegua.ipwidgets.RFDataConverter;

import de.concept.nlview.Nlview;
import de.concept.nlview.NlviewException;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCUtils;
import ui.data.coregen.xpegua.HACGCControl;
import ui.data.coregen.xpegua.ipwidgets.CustomWidget;
import ui.frmwork.UserPreferences;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * Serves as the customizer control for the clocking view and listens to both of its own scroll
 * bars.
 */
public class RFDataConverterClocking extends CustomWidget implements HACGCControl, AdjustmentListener {

    /**
     * Scroll bars attached to the schematic view through addAdjustable; updateScrollbarVisibility
     * may remove them from this panel and add them back, so it checks their parent before
     * re-adding.
     */
    private JScrollBar m_vsb, m_hsb;
    /**
     * Set while an updateScrollbarVisibility run is queued on the event thread; further adjustment
     * events are dropped until that run clears it.
     */
    private boolean m_pendingScrollBarChange = false;
    /**
     * Tile records in drawing order: all ADC tiles by index, then all DAC tiles. Both initViz and
     * loadNets walk this list, and loadNets also searches it to find a clock source tile.
     */
    private ArrayList<TileInfo> m_data = new ArrayList<TileInfo>();

    // Number of ADC and DAC tiles and their starting tile numbers
    private int ADC_NO_OF_TILES, ADC_START_TILE_NUM, DAC_NO_OF_TILES, DAC_START_TILE_NUM;

    public RFDataConverterClocking(HACGCJModel model, HACGCGuiCustomWidget custWid) {
        super(model, custWid);

        try {
            // The counts and start numbers must be set before MyVizView is created below, because
            // its constructor loads and draws the tiles. If a value does not parse, it and the
            // ones after it stay at 0, and a count of 0 means no tiles of that type are drawn.
            ADC_NO_OF_TILES = Integer.parseInt(getCustomizerIPModel().getMetaParamValue("ADC_Tile_Num", true).trim());
            ADC_START_TILE_NUM = Integer
                    .parseInt(getCustomizerIPModel().getMetaParamValue("ADC_Tile_Start_Num", true).trim());

            DAC_NO_OF_TILES = Integer.parseInt(getCustomizerIPModel().getMetaParamValue("DAC_Tile_Num", true).trim());
            DAC_START_TILE_NUM = Integer
                    .parseInt(getCustomizerIPModel().getMetaParamValue("DAC_Tile_Start_Num", true).trim());
        } catch (NumberFormatException e) {
            // ignore
        }

        // Range 0 to 100 with a visible amount of 10, starting at 50; getName is overridden so the
        // bar reports a fixed name.
        m_vsb = new JScrollBar(JScrollBar.VERTICAL, 50, 10, 0, 100) {
            public String getName() {
                return "A_vscrollBar";
            }
        };
        m_hsb = new JScrollBar(JScrollBar.HORIZONTAL, 50, 10, 0, 100) {
            public String getName() {
                return "A_hscrollBar";
            }
        };

        GridBagLayout gb = new GridBagLayout();
        setLayout(gb);
        GridBagConstraints c = new GridBagConstraints();
        m_view = new MyVizView();

        // The view takes cell 0,0 with both weights at 1, so it gets all spare space; the vertical
        // bar sits in column 1 and the horizontal bar in row 1.
        addWithConstraints(m_view, gb, c, GridBagConstraints.BOTH, 1.0, 1.0, 0, 0);
        addWithConstraints(m_vsb, gb, c, GridBagConstraints.VERTICAL, 0.0, 1.0, 1, 0);
        addWithConstraints(m_hsb, gb, c, GridBagConstraints.HORIZONTAL, 1.0, 0.0, 0, 1);

        m_view.addAdjustable(m_vsb);
        m_view.addAdjustable(m_hsb);

        m_vsb.addAdjustmentListener(this);
        m_hsb.addAdjustmentListener(this);

        m_vsb.setValue(50);
        m_hsb.setValue(50);

    }

    /**
     * Writes fill, weights and grid cell into the shared constraints object and adds the
     * component; GridBagLayout copies the constraints in setConstraints, so reusing c for the next
     * component does not alter this one.
     */
    private void addWithConstraints(Component comp, GridBagLayout gb, GridBagConstraints c, int fill, double wx,
            double wy, int x, int y) {
        c.fill = fill;
        c.weightx = wx;
        c.weighty = wy;
        c.gridx = x;
        c.gridy = y;
        gb.setConstraints(comp, c);
        this.add(comp);
    }

    /**
     * Rebuilds m_data from the customizer's per-tile parameters. Parameter names use the
     * zero-based index, not the actual tile number; for example, DAC index 2 reads
     * DAC2_Clock_Source. Values are kept as raw strings and parsed later in loadNets.
     */
    private void loadData() {
        m_data.clear();

        for (int i = 0; i < ADC_NO_OF_TILES; i++) {
            String clkSrc = m_customizermodel.getCustomizer().getParamValue("ADC" + i + "_Clock_Source");
            String clkDist = m_customizermodel.getCustomizer().getParamValue("ADC" + i + "_Clock_Dist");
            String pllEnable = m_customizermodel.getCustomizer().getParamValue("ADC" + i + "_PLL_Enable");
            m_data.add(new TileInfo("ADC", i, clkSrc, clkDist, pllEnable));
        }

        for (int i = 0; i < DAC_NO_OF_TILES; i++) {
            String clkSrc = m_customizermodel.getCustomizer().getParamValue("DAC" + i + "_Clock_Source");
            String clkDist = m_customizermodel.getCustomizer().getParamValue("DAC" + i + "_Clock_Dist");
            String pllEnable = m_customizermodel.getCustomizer().getParamValue("DAC" + i + "_PLL_Enable");
            m_data.add(new TileInfo("DAC", i, clkSrc, clkDist, pllEnable));
        }

    }

    /**
     * One tile's type (ADC or DAC), its zero-based index, and its raw clock source, distribution
     * and PLL enable strings as read from the customizer.
     */
    class TileInfo {
        private int m_tileNum;
        private String m_type, m_clkSrc, m_clkDist, m_pllEnable;

        TileInfo(String type, int tileNum, String clkSrc, String clkDist, String pllEnable) {
            m_type = type;
            m_tileNum = tileNum;
            m_clkSrc = clkSrc;
            m_clkDist = clkDist;
            m_pllEnable = pllEnable;
        }
    }

    /**
     * Coalesces bursts of scroll events: only the first event since the last run schedules
     * updateScrollbarVisibility, and later ones return at once.
     */
    public void adjustmentValueChanged(AdjustmentEvent e) {
        if (m_pendingScrollBarChange) {
            return;
        }
        m_pendingScrollBarChange = true;
        SwingUtilities.invokeLater(() -> updateScrollbarVisibility());
    }

    /**
     * Decides for each bar whether the content range fits in the view, then detaches or
     * re-attaches the bar and lays the panel out again.
     */
    private void updateScrollbarVisibility() {
        // Cleared first so that events raised by the removes and adds below can queue another
        // pass.
        m_pendingScrollBarChange = false;

        boolean hideVScrollbar, hideHScrollbar;
        // The 20 is about the size of a hscrollbar
        hideVScrollbar = m_vsb.getMaximum() - m_vsb.getMinimum() <= m_view.getHeight();
        hideHScrollbar = m_hsb.getMaximum() - m_hsb.getMinimum() - 20 <= m_view.getWidth();

        GridBagLayout gb = (GridBagLayout) getLayout();
        boolean isAdded = false, isRemoved = false;

        // Container.remove leaves a non-child untouched, but isRemoved is set either way, so
        // revalidate runs whenever a bar is judged unnecessary.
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

        // A bar is re-added only when it is needed and currently detached, and it goes back into
        // its original grid cell with fresh constraints.
        if (!hideVScrollbar && m_vsb.getParent() != this) {
            addWithConstraints(m_vsb, gb, new GridBagConstraints(), GridBagConstraints.VERTICAL, 0.0, 1.0, 1, 0);
            isAdded = true;
        }

        if (!hideHScrollbar && m_hsb.getParent() != this) {
            addWithConstraints(m_hsb, gb, new GridBagConstraints(), GridBagConstraints.HORIZONTAL, 1.0, 0.0, 0, 1);
            isAdded = true;
        }

        // This code is needed to update the constraints in the layout manager
        // That's because they change when the scroll bar is added or removed
        if (isAdded || isRemoved) {
            // getConstraints returns a copy, so the edited copy must be written back with
            // setConstraints to take effect.
            GridBagConstraints c = gb.getConstraints(m_view);
            c.gridwidth = 1;
            c.gridheight = 1;
            gb.setConstraints(m_view, c);
            revalidate();
        }
    }

    /**
     * Reads a live customizer value; loadNets uses it for the per-tile enable flag, which TileInfo
     * does not cache.
     */
    private String getParamValue(String paramName) {
        return (m_customizermodel.getCustomizer().getParamValue(paramName));
    }

    /**
     * pushy is a MigLayout constraint asking the containing layout to give this widget spare
     * vertical space.
     */
    public String getMigLayoutConstraints() {
        return "pushy";
    }

    /**
     * The schematic view; assigned in the constructor and used by update and by the scroll-bar
     * logic.
     */
    private MyVizView m_view;

    /**
     * Re-reads parameters into m_data and reroutes the nets. The tile boxes drawn by initViz are
     * not rebuilt, so only the wiring reflects the change.
     */
    @Override
    public void update(HACGCJModel model) {
        loadData();
        m_view.loadNets();
    }

    /**
     * Parses a whole number and returns -1 for anything that fails, including null, so -1 acts as
     * the not-set marker in loadNets; for example "3" gives 3 and "abc" gives -1.
     */
    private static int getIntVal(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return -1;
        }
    }

    // inner class that draws the tile clocking schematic
    protected class MyVizView extends Nlview {

        /**
         * Sets up Nlview with a license, log file, display properties and mouse stroke bindings,
         * then draws the tiles. loadData runs before initViz because initViz places one box per
         * entry of m_data.
         */
        protected MyVizView() {

            if (HSystem.upgradeLookAndFeel()) {
                this.setOpaque(false);
            }

            loadData();

            try {
                // The first command that throws NlviewException skips the rest of the settings in
                // this block, but initViz still runs afterwards.
                String key = HACGCUtils.getNlvCookie("a");
                command("license", "a", key);
                commandLine("logfile -verbose rfd_clocking_nlv.log");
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
                commandLine(
                        "bind stroke-se-1 -action zoom_in -echo_type rectangle -autoscroll -echo_text \"Zoom area\"");
                commandLine("bind stroke-sw-1 -action zoom_in2 -echo_type line -echo_text \"Zoom +%z\"");

                // With the upgraded look and feel, text and outline colors follow the label
                // foreground and the background follows the dialog panel, so the diagram matches
                // the surrounding theme.
                if (HSystem.upgradeLookAndFeel()) {
                    this.setOpaque(false);
                    commandLine("property boxcolor4 " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
                    commandLine(
                            "property pbusnamecolor " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
                    commandLine(
                            "property portnamecolor " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
                    commandLine("property boxinstcolor " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
                    commandLine("property boxcolor0 " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));

                    this.setBackgroundcolor(HColorUtils.getDialogPanelBackground());
                    this.setRubberbandcolor(HColorUtils.getLabelForeground());
                }

            } catch (NlviewException e) {
                HSystem.debug(e);
            }

            // Sets the outer widget's preferred width, scaled through SwingUtils.scaleSize.
            RFDataConverterClocking.this.setPreferredWidth(SwingUtils.scaleSize(100.0F));

            initViz();
        }

        /**
         * Defines the three symbols and places one tile box per m_data entry, each holding a PLL
         * block and a type block, then defers the first net routing to the event queue.
         */
        private void initViz() {
            final boolean isDark = UserPreferences.isVivadoDarkTheme();
            // The colors switch with the dark theme: GREY fills the tile boxes, PORT_COLOR fills
            // the inner pins, and SYMBOL_COLOR fills the PLL and type blocks.
            final String GREY = isDark ? "#303030" : "#f9f7f7";
            final String PORT_COLOR = isDark ? "#f0f0f0" : "#ffffff";
            final String SYMBOL_COLOR = isDark ? "#82817F" : "#ffffff";

            int y, x;

            try {
                String quadPorts0;

                // Every tile box has two hierarchical ports: tilePin receives the incoming clock,
                // and pllTilePin carries a PLL output that loadNets can route to other tiles.
                quadPorts0 = "port tilePin in port pllTilePin in";
                nlviewCommand("module", "new", "rfconverter", "-nosplit");
                commandLine("load symbol TILE_SYMBOL v HIERBOX " + quadPorts0);
                commandLine("increment -const");

                commandLine(
                        "load symbol TILE_PLL syn HIERGEN port LEFT in.left.sq port RIGHT out.right.sq attrdsp @cell -lc 50 50 14");
                commandLine("load symbol TILE_TYPE syn HIERGEN port LEFT in.left.sq attrdsp @cell -lc 50 50 14");

                // y positions each tile's clock port and steps by 160 per tile (10, 170, 330,
                // ...); x orders the tile boxes and is passed as their -y value.
                y = 10;
                x = 1;
                for (TileInfo tileInfo : m_data) {

                    // The box name uses the actual tile number, which is the index plus that
                    // type's start number; for example, with a start number of 4, index 1 becomes
                    // Tile_5. loadNets builds the same names to find these instances.
                    int tileNum = tileInfo.m_tileNum + (tileInfo.m_type.equals("ADC") ? ADC_START_TILE_NUM
                            : DAC_START_TILE_NUM); // actual tile number
                    String tileId = "Tile_" + tileNum;
                    commandLine("load inst " + tileId + " TILE_SYMBOL v -pg 1 -y " + (x++) + " -x " + 1
                            + " -resize 200 200 -autohide -attr @cell " + tileId + " -attr @name \"\" -attr @fillcolor "
                            + GREY);
                    // Pin names are blanked both outside and inside the hierarchy so that only the
                    // wires show.
                    commandLine("attribute \"pin " + tileId + " tilePin \" -attr @name \"\"");
                    commandLine("attribute \"hierPin " + tileId + " tilePin \" -attr @name \"\"");

                    commandLine("attribute \"pin " + tileId + " pllTilePin \" -attr @name \"\"");
                    commandLine("attribute \"hierPin " + tileId + " pllTilePin \" -attr @name \"\"");

                    // Each tile gets its own clock input port named after the tile with _clk
                    // appended; loadNets wires it to this tile or to tiles fed from it.
                    commandLine(
                            "load port " + tileId + "_clk in -pg 1 -y " + y + " -x " + 1 + " -attr @fillcolor #3a5fcd");

                    y += 160;

                    // The PLL and type blocks are placed inside the tile through -hier, with the
                    // PLL to the left of the type block; loadNets connects them by the names
                    // <tileId>_PLL and <tileId>_Type.
                    commandLine("load inst " + tileId
                            + "_PLL TILE_PLL syn -hier " + tileId + " -pg 1"
                            + " -y 1"
                            + " -x 11"
                            + " -resize 80 80"
                            + " -attr @cell PLL"
                            + " -attr @name {}"
                            + " -attr @fillcolor " + SYMBOL_COLOR);

                    commandLine("attribute {pin " + tileId + "_PLL LEFT} -attr @name \"\"");
                    commandLine("attribute {pin " + tileId + "_PLL RIGHT} -attr @name \"\"");
                    commandLine("attribute {pin " + tileId + "_PLL LEFT} -attr @fillcolor " + PORT_COLOR);
                    commandLine("attribute {pin " + tileId + "_PLL RIGHT} -attr @fillcolor " + PORT_COLOR);

                    // ADC/DAC Type for each tile
                    commandLine("load inst " + tileId
                            + "_Type TILE_TYPE syn -hier " + tileId + " -pg 1"
                            + " -y 1"
                            + " -x 100"
                            + " -resize 80 80"
                            + " -attr @cell " + tileInfo.m_type
                            + " -attr @name {}"
                            + " -attr @fillcolor " + SYMBOL_COLOR);

                    commandLine("attribute {pin " + tileId + "_Type LEFT} -attr @name \"\"");
                    commandLine("attribute {pin " + tileId + "_Type LEFT} -attr @fillcolor " + PORT_COLOR);

                }
                commandLine("show");
                commandLine("zoom -x 0 -y 0 0.5");
                // The nets are routed after the current event finishes, and fullfit then fits the
                // whole drawing; the scrollpos command below runs before both.
                SwingUtilities.invokeLater(() -> {
                    loadNets();
                    nlviewCommand("fullfit");
                });
                commandLine("scrollpos 0 0");

            } catch (NlviewException e) {
                HSystem.debug(e);
            }

        }

        /**
         * Ids of every net loaded in the last routing pass. loadNets unloads exactly these before
         * drawing new ones, so a net loaded without being recorded here would stay on screen.
         */
        protected HashSet<String> m_prevNets = new HashSet<String>();

        /**
         * Rewires all tiles from m_data. It removes the previous nets and skips disabled or
         * unparsable tiles, then connects each remaining tile either to its own clock port or to
         * the tile named by its clock source.
         */
        private void loadNets() {

            String netId;
            try {
                if (!m_prevNets.isEmpty()) {// if no previous nets present, skip
                    for (String net : m_prevNets) {
                        commandLine("increment -const");
                        commandLine("unload net " + net);
                    }
                }
                m_prevNets.clear();
                commandLine("increment -const");
                for (TileInfo tileInfo : m_data) {
                    String type = tileInfo.m_type;
                    int tileNum = tileInfo.m_tileNum;

                    String tileIdStr = "Tile_" + (tileNum + (type.equals("ADC") ? ADC_START_TILE_NUM : DAC_START_TILE_NUM));
                    // The enable flag uses the zero-based index as loadData does (for example
                    // DAC0_Enable) and is read live rather than from TileInfo; only the exact
                    // value 0 skips the tile.
                    String tileEnableParam = type + tileNum + "_Enable";

                    // Skip disabled tiles
                    if (getParamValue(tileEnableParam).equals("0")) {
                        continue;
                    }

                    String clkSrc = tileInfo.m_clkSrc;
                    String clkDist = tileInfo.m_clkDist;
                    String pllEnable = tileInfo.m_pllEnable;

                    int clkSrcInt, clkDistInt, pllEnableInt, clkSrcTileNumInt;

                    clkSrcInt = getIntVal(clkSrc);
                    clkDistInt = getIntVal(clkDist);
                    pllEnableInt = getIntVal(pllEnable);

                    // The PLL flag accepts true/false or a number: "false" or unparsable text
                    // gives 0, "true" gives 1, and any other number is kept, so "2" counts as
                    // enabled because only 0 takes the no-PLL path.
                    if (pllEnable.equals("false") || pllEnableInt == -1)
                        pllEnableInt = 0;
                    if (pllEnable.equals("true"))
                        pllEnableInt = 1;

                    // Here a tile's own distribution value is only checked for being parsable;
                    // routing from another tile uses the source tile's distribution value instead.
                    if (clkDistInt == -1 || clkSrcInt == -1)
                        continue;

                    // If Internal
                    clkSrcTileNumInt = clkSrcInt + ADC_START_TILE_NUM;

                    // The clock source index is always offset by the ADC start number, even for
                    // DAC tiles. Example: with ADC start 0 and DAC start 4, DAC index 1 (Tile_5)
                    // with source 1 resolves to Tile_1, which differs from 5, so the else branch
                    // routes from Tile_1.
                    int actualTileNum = tileNum + (type.equals("ADC") ? ADC_START_TILE_NUM : DAC_START_TILE_NUM);

                    // Own-clock case: the tile's port feeds its box, and inside the box the clock
                    // goes either straight to the type block or through the PLL.
                    if (clkSrcTileNumInt == actualTileNum) {

                        netId = tileIdStr + ".clk.tile.net";
                        commandLine(
                                "load net " + netId + " -port " + tileIdStr + "_clk -pin " + tileIdStr + " tilePin");
                        m_prevNets.add(netId);

                        if (pllEnableInt == 0) {
                            netId = tileIdStr + ".clk.tile.type.net";
                            commandLine("load net " + netId + " -hierPin " + tileIdStr + " tilePin -pin " + tileIdStr
                                    + "_Type LEFT");
                            m_prevNets.add(netId);
                        } else {

                            netId = tileIdStr + ".clk.tile.pll.net";
                            commandLine("load net " + netId + " -hierPin " + tileIdStr + " tilePin -pin " + tileIdStr
                                    + "_PLL LEFT");
                            m_prevNets.add(netId);

                            netId = tileIdStr + ".clk.tile.pll.type.net";
                            commandLine("load net " + netId + " -pin " + tileIdStr + "_PLL RIGHT -pin " + tileIdStr
                                    + "_Type LEFT");
                            m_prevNets.add(netId);

                        }
                    } // Else
                    else {

                        // Linear search for the first tile whose actual number matches the source;
                        // if none matches, this tile gets no nets.
                        TileInfo clkDistTile = null;

                        for (TileInfo n : RFDataConverterClocking.this.m_data) {

                            int clkSrcTileInt = n.m_tileNum + (n.m_type.equals("ADC") ? ADC_START_TILE_NUM : DAC_START_TILE_NUM);

                            if (clkSrcTileInt == clkSrcTileNumInt) {
                                clkDistTile = n;
                                break;
                            }
                        }

                        if (clkDistTile != null) {

                            // Nets here are named after the source tile, so several tiles fed by
                            // one source share an id, and m_prevNets records it once.
                            String clkDistSrcStr = "Tile_" + clkSrcTileNumInt;

                            int clkDistSrcInt = getIntVal(clkDistTile.m_clkDist);

                            // A source distribution of 1 runs the source tile's clock port into
                            // this tile, then wires the inside of this tile as in the own-clock
                            // case. A value of 2 feeds this tile from the source's PLL output
                            // through the source's pllTilePin, bypassing this tile's PLL. Any
                            // other value draws nothing.
                            if (clkDistSrcInt == 1) {

                                if (pllEnableInt == 0) {

                                    netId = clkDistSrcStr + ".clk.tile.net";
                                    commandLine("load net " + netId + " -port " + clkDistSrcStr + "_clk" + " -pin "
                                            + tileIdStr + " tilePin");
                                    m_prevNets.add(netId);

                                    netId = tileIdStr + ".clk.tile.type.net";
                                    commandLine("load net " + netId + " -hierPin " + tileIdStr + " tilePin -pin "
                                            + tileIdStr + "_Type LEFT");
                                    m_prevNets.add(netId);

                                } else {

                                    netId = clkDistSrcStr + ".clk.tile.net";
                                    commandLine("load net " + netId + " -port " + clkDistSrcStr + "_clk" + " -pin "
                                            + tileIdStr + " tilePin");
                                    m_prevNets.add(netId);

                                    netId = tileIdStr + ".clk.tile.pll.net";
                                    commandLine("load net " + netId + " -hierPin " + tileIdStr + " tilePin -pin "
                                            + tileIdStr + "_PLL LEFT");
                                    m_prevNets.add(netId);

                                    netId = tileIdStr + ".clk.tile.pll.type.net";
                                    commandLine("load net " + netId + " -pin " + tileIdStr + "_PLL RIGHT -pin "
                                            + tileIdStr + "_Type LEFT");
                                    m_prevNets.add(netId);

                                }

                            } else if (clkDistSrcInt == 2) {
                                netId = clkDistSrcStr + ".clk.tile.pll.type.net";
                                commandLine("load net " + netId + " -pin " + clkDistSrcStr + "_PLL RIGHT" + " -hierPin "
                                        + clkDistSrcStr + " pllTilePin");
                                m_prevNets.add(netId);

                                netId = clkDistSrcStr + ".pll.tile.tile.net";
                                commandLine("load net " + netId + " -pin " + clkDistSrcStr + " pllTilePin"
                                        + " -pin " + tileIdStr + " tilePin");
                                m_prevNets.add(netId);

                                netId = tileIdStr + ".pll.tile.tile.type.net";
                                commandLine("load net " + netId + " -hierPin " + tileIdStr + " tilePin -pin " + tileIdStr
                                        + "_Type LEFT");
                                m_prevNets.add(netId);

                            }

                        }

                    } // Else External

                } // For Each Tile_Info
                // Refreshes the drawing once, after every net has been loaded.
                commandLine("show");

            } catch (NlviewException e) {
                HSystem.debug(e);
            }

        }

        /**
         * These convenience overloads fill missing arguments with null and log failures by
         * default.
         */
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
         * Runs one Nlview command. On NlviewException it returns an empty string and logs only
         * when printException is true, so callers cannot tell a failure from an empty result.
         */
        public String nlviewCommand(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
                boolean printException) {
            String results = "";
            try {
                results = command(arg1, arg2, arg3, arg4, arg5, arg6);
            } catch (NlviewException e) {
                if (printException) {
                    HSystem.debug(e);
                }
            }
            return results;
        }
    }
}
