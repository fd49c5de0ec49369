package ui.data.labtools.ddrmc;

import java.util.ArrayList;

import ui.utils.collection.couples.Pair;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;

/**
 * A DDR memory controller of a device ("hw_ddrmc" objects; calibration and health properties as
 * the device reports them, MEMORY_TYPE, UI_LINES).
 */
public class HardwareDdrMc extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "DDRMC";

    public HardwareDdrMc(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return labtoolsi.HardwareDdrMc_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    public String getCalStatus() { return str("CAL_STATUS"); }
    public String getCalMsg() { return str("CAL_MESSAGE"); }
    public String getCryptoStatus() { return str("CRYPTO_STATUS"); }
    public String getDQSStatus() { return str("DQS_GATE_TRACKING_STATUS"); }
    public String getHealthStatus() { return str("HEALTH_STATUS"); }
    public String getErrorCondition() { return str("ERROR_CONDITION"); }

    public boolean hasErrorCondition()
    {
        String e = getErrorCondition().trim();
        return !e.isEmpty() && !e.equalsIgnoreCase("none");
    }

    /** A DDR5 or LPDDR5 controller. */
    public boolean isGen5()
    {
        return str("MEMORY_TYPE").toUpperCase().contains("DDR5");
    }

    /** The width in ps of the unit interval at the given margin index (UI_LINES list), 0 where unknown. */
    public int getUILine(int idx)
    {
        String[] l = str("UI_LINES").trim().split("\\s+");
        try { return idx >= 0 && idx < l.length ? Integer.parseInt(l[idx]) : 0; } catch (NumberFormatException ex) { return 0; }
    }

    /** The interrupt status registers (UB_ISR property: "NAME=VALUE" pairs). */
    public ArrayList<Pair<String, String>> getUBIsrVecs() { return pairs("UB_ISR"); }

    /** The controller's interrupt status registers (DDRMC_ISR property: "NAME=VALUE" pairs). */
    public ArrayList<Pair<String, String>> getDDRMCIsr() { return pairs("DDRMC_ISR"); }

    private ArrayList<Pair<String, String>> pairs(String key)
    {
        ArrayList<Pair<String, String>> out = new ArrayList<Pair<String, String>>();
        for (String p : str(key).trim().split("\\s+")) if (p.contains("=")) out.add(new Pair<String, String>(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1)));
        return out;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
