/*
 * Shows a DDR memory controller as three tabs: properties, plus read and write margin charts in
 * ps. It also supplies those charts their rows by reading the controller's margin properties
 * through Tcl. Every data getter calls parse, which queries the property anew and splits it into
 * bytes of "left:center:right" rows, so nothing is kept between calls. Read rows come per byte, in
 * taps unless ps is asked for. Write rows come per bit of each byte when the bit property has
 * data, else as one flat list.
 */
package ui.views.labtools.dashboard.ddrmc;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTabbedPane;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.labtools.ddrmc.HardwareDdrMc;
import ui.utils.collection.couples.Triplet;
import ui.views.ProjectTab;
import ui.views.labtools.dashboard.common.MemDashboardHolder;
import ui.views.labtools.dashboard.ddrmc.margins.DdrMcChartPanel;

/**
 * The dashboard of a DDR memory controller: its status and the read and write margins that the
 * controller reports (properties READ_MARGINS_PS/_TAPS, the taps falling back to the ps values,
 * WRITE_MARGINS_PS and WRITE_BIT_MARGINS_PS;
 * bytes separated by ';', rows by blanks, each row "left:center:right").
 */
@SuppressWarnings("serial")
public class DdrMcDashboardHolder extends MemDashboardHolder<HardwareDdrMc>
{
    public DdrMcDashboardHolder(ProjectTab tab, HardwareDdrMc mem)
    {
        // The controller's name serves as the title and as the name in every Tcl query; no
        // resource is given.
        super(tab, mem, mem.getName(), null);
        noCollapsiblePanels();
    }

    @Override
    protected Component createPanels()
    {
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Properties", new DdrMcPropertiesPanel(this));
        // Both charts start at index 0 and rank 0, center aligned and in ps mode; only the read
        // flag differs.
        tabs.addTab("Read Margins", new DdrMcChartPanel(this, 0, 0, false, true, true));
        tabs.addTab("Write Margins", new DdrMcChartPanel(this, 0, 0, false, false, true));
        return tabs;
    }

    /** The rows of each byte of the property. */
    private ArrayList<ArrayList<Triplet<Integer, Integer, Integer>>> parse(String property)
    {
        ArrayList<ArrayList<Triplet<Integer, Integer, Integer>>> bytes = new ArrayList<ArrayList<Triplet<Integer, Integer, Integer>>>();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // A failed command gives an empty value, which yields no bytes, so the getters then return
        // empty lists or zero.
        String value = proc.execDontEchoTclCommand("get_property " + property + " [get_hw_ddrmcs " + TclArgs.quote(m_mem.getName()) + "]") == 0 ? proc.getResult() : "";
        for (String b : value.split(";"))
        {
            ArrayList<Triplet<Integer, Integer, Integer>> rows = new ArrayList<Triplet<Integer, Integer, Integer>>();
            for (String r : b.trim().split("\\s+"))
            {
                String[] v = r.split(":");
                // Rows without three parts, or with a non-integer part, are skipped; "1:2:3 4:x:6;
                // 7:8:9" gives [[(1,2,3)],[(7,8,9)]].
                if (v.length != 3) continue;
                try { rows.add(new Triplet<Integer, Integer, Integer>(Integer.valueOf(v[0]), Integer.valueOf(v[1]), Integer.valueOf(v[2]))); }
                catch (NumberFormatException ex) { }
            }
            // A byte with no valid rows is dropped, so later bytes move down one index.
            if (!rows.isEmpty()) bytes.add(rows);
        }
        return bytes;
    }

    @Override
    public boolean isDefaultDataMode(boolean isWrite)
    {
        return true;
    }

    @Override
    public ArrayList<ArrayList<Triplet<Integer, Integer, Integer>>> getReadDefaultBytesData(int topIdx, int rankIdx, boolean isPico)
    {
        // In ps mode the taps property is not read; otherwise an empty taps result falls back to
        // the ps values.
        ArrayList<ArrayList<Triplet<Integer, Integer, Integer>>> taps = isPico ? null : parse("READ_MARGINS_TAPS");
        return taps == null || taps.isEmpty() ? parse("READ_MARGINS_PS") : taps;
    }

    @Override
    public ArrayList<Triplet<Integer, Integer, Integer>> getReadBytesData(int topIdx, int rankIdx, boolean isPico)
    {
        ArrayList<ArrayList<Triplet<Integer, Integer, Integer>>> bytes = getReadDefaultBytesData(topIdx, rankIdx, isPico);
        // topIdx picks a byte here; an index outside the list gives an empty list instead of an
        // exception.
        return topIdx >= 0 && topIdx < bytes.size() ? bytes.get(topIdx) : new ArrayList<Triplet<Integer, Integer, Integer>>();
    }

    @Override
    public int getWriteDBSize()
    {
        // With bit margins the size counts bytes; without them it counts the rows of the flattened
        // byte list.
        return hasBitLevel() ? parse("WRITE_BIT_MARGINS_PS").size() : getWriteBytesData(0, 0).size();
    }

    @Override
    public boolean hasBitLevel()
    {
        return !parse("WRITE_BIT_MARGINS_PS").isEmpty();
    }

    @Override
    public ArrayList<Triplet<Integer, Integer, Integer>> getWriteBitsData(int byteIdx, int rankIdx)
    {
        ArrayList<ArrayList<Triplet<Integer, Integer, Integer>>> bytes = parse("WRITE_BIT_MARGINS_PS");
        return byteIdx >= 0 && byteIdx < bytes.size() ? bytes.get(byteIdx) : new ArrayList<Triplet<Integer, Integer, Integer>>();
    }

    @Override
    public ArrayList<Triplet<Integer, Integer, Integer>> getWriteBytesData(int topIdx, int rankIdx)
    {
        ArrayList<Triplet<Integer, Integer, Integer>> rows = new ArrayList<Triplet<Integer, Integer, Integer>>();
        // All bytes' rows are joined in order into one list, so topIdx and rankIdx do not change
        // the result.
        for (ArrayList<Triplet<Integer, Integer, Integer>> b : parse("WRITE_MARGINS_PS")) rows.addAll(b);
        return rows;
    }
}
