package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * The on-chip supply measurements of the system monitor, as the IP's parameters describe them:
 * measurement n is named by SMON_MEAS&lt;n&gt;_NAME and sorted by SMON_MEAS&lt;n&gt;_GROUP and
 * SMON_MEAS&lt;n&gt;_TYPE. On a slave SLR the names carry the SLR suffix ("_1" ...).
 */
public class PsPmcOnChipSupplyModel {

    /** Measurement numbers run below this bound (as the measurement parameters do). */
    private static final int MAX_MEASUREMENTS = 400;

    private final HashMap<String, Integer> m_paramNumbers = new HashMap<String, Integer>();
    private final HashMap<String, HashMap<String, Vector<String>>> m_groups = new LinkedHashMap<String, HashMap<String, Vector<String>>>();

    public PsPmcOnChipSupplyModel(PsPmcDrcModel drcModel, String slr) {
        String suffix = slr == null || slr.isEmpty() || slr.equals("0") ? "" : "_" + slr;
        for (int n = 0; n < MAX_MEASUREMENTS; n++) {
            String name = drcModel.getParamValue("SMON_MEAS" + n + "_NAME" + suffix).trim();
            if (name.isEmpty()) continue;
            String group = drcModel.getParamValue("SMON_MEAS" + n + "_GROUP" + suffix).trim();
            String type = drcModel.getParamValue("SMON_MEAS" + n + "_TYPE" + suffix).trim();
            m_paramNumbers.put(name, n);
            m_groups.computeIfAbsent(group.isEmpty() ? "Supplies" : group, k -> new LinkedHashMap<String, Vector<String>>())
                    .computeIfAbsent(type.isEmpty() ? "Voltage" : type, k -> new Vector<String>()).add(name);
        }
    }

    /** Group -> type -> measurement names, in the order of the measurements. */
    public HashMap<String, HashMap<String, Vector<String>>> getListForGuiCreation() {
        return m_groups;
    }

    /** Measurement name -> its number in the SMON_MEAS&lt;n&gt; parameters. */
    public HashMap<String, Integer> getMeasParamNumberMap() {
        return m_paramNumbers;
    }
}
