package ui.data.power;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.ThinWrapper;
import ui.data.device.model.DeviceInfo;
import ui.data.power.PowerApi.XPowerEnvSetting;
import ui.data.power.PowerApi.XPowerSetting;
import ui.data.power.PowerApi.XPowerType;
import ui.frmwork.resource.HResource;

/**
 * A power estimate of a design ("power_result" objects): the power of each kind
 * (POWER.&lt;type&gt; in POWER_UNIT, W by default), notes (NOTES.&lt;type&gt;), the settings it used
 * (ENV.&lt;setting&gt; with their sources ENV_SRC.&lt;setting&gt;, LOAD and LOAD_SRC), the voltage id
 * use, the characterization status and the supply table footnote.
 */
public class PowerEstimation extends ThinWrapper
{
    /** A setting of the estimate. */
    public interface PowerSetting
    {
        int getID();
    }

    /** How the kinds of power group and show in the summary. */
    public static class PowerTypeValidator
    {
        private static int[] ids(XPowerType... types)
        {
            int[] out = new int[types.length];
            for (int i = 0; i < types.length; i++) out[i] = types[i].getID();
            return out;
        }

        private static boolean in(int type, int[] group)
        {
            for (int t : group) if (t == type) return true;
            return false;
        }

        private static final int[] GTS = ids(XPowerType.GTPE2, XPowerType.GTXE2, XPowerType.GTHE2, XPowerType.GTZE2, XPowerType.GTYP, XPowerType.GTM);
        private static final int[] HARD_IPS = ids(XPowerType.ILKN, XPowerType.DCMAC, XPowerType.MRMAC, XPowerType.CPM, XPowerType.CPM5, XPowerType.NOC_DDRMC);
        private static final int[] CORE = ids(XPowerType.CLOCK, XPowerType.SIGNAL, XPowerType.LOGIC, XPowerType.BRAMS, XPowerType.URAM,
            XPowerType.DSPS, XPowerType.PLL, XPowerType.MMCM, XPowerType.PHASER, XPowerType.XPLL, XPowerType.IO, XPowerType.XADC,
            XPowerType.PCIE_IP, XPowerType.PS7, XPowerType.PS8, XPowerType.PS, XPowerType.AIE, XPowerType.AIE2, XPowerType.HBM);
        private static final int[] PS8_QUIESCENTS = ids(XPowerType.QUIESCENT_PL, XPowerType.QUIESCENT_PS);
        private static final int[] GT_PCIES = ids(XPowerType.GT_PCIE, XPowerType.TRANSCEIVER);
        private static final int[] PROCESSORS = ids(XPowerType.PS7, XPowerType.PT_PS7_PROCESSOR, XPowerType.PS8, XPowerType.PS);
        private static final int[] CLOCK_MANAGERS = ids(XPowerType.MMCM, XPowerType.PLL, XPowerType.PHASER, XPowerType.XPLL);
        private static final int[] NOT_IN_NETLIST = ids(XPowerType.PS7, XPowerType.PT_PS7_PROCESSOR, XPowerType.PS8, XPowerType.PS,
            XPowerType.AIE, XPowerType.AIE2, XPowerType.NOC_DDRMC);

        public int[] getGTs() { return GTS.clone(); }
        public int getGTSummaryType() { return XPowerType.TRANSCEIVER.getID(); }
        public int[] getGT_PCIEs() { return GT_PCIES.clone(); }
        public boolean isGT(int type) { return in(type, GTS) || type == getGTSummaryType(); }
        public int[] getHard_IPs() { return HARD_IPS.clone(); }
        public int getHardIP() { return XPowerType.HARD_IP.getID(); }
        public int[] getCoreTypes() { return CORE.clone(); }
        public int getCoreSummary() { return XPowerType.DYNAMIC.getID(); }
        public int getPS8() { return XPowerType.PS8.getID(); }
        public int getHbm() { return XPowerType.HBM.getID(); }
        public int getStatic() { return XPowerType.STATIC.getID(); }
        public int getQuiescent() { return XPowerType.QUIESCENT.getID(); }
        public int getQuiescentPl() { return XPowerType.QUIESCENT_PL.getID(); }
        public int getQuiescentPs() { return XPowerType.QUIESCENT_PS.getID(); }
        public int getQuiescentHbm() { return XPowerType.QUIESCENT_HBM.getID(); }
        public int[] getPS8Quiescents() { return PS8_QUIESCENTS.clone(); }
        public int getSignal() { return XPowerType.SIGNAL.getID(); }
        public int getSignalData() { return XPowerType.SIGNAL_DATA.getID(); }
        public int getMMCM() { return XPowerType.MMCM.getID(); }
        public int getPLL() { return XPowerType.PLL.getID(); }
        public int getClkMgr() { return XPowerType.CLK_MGR.getID(); }
        /** Clock managers show in the clock manager table, not in tables of their own. */
        public boolean isGrouped(int type) { return in(type, CLOCK_MANAGERS); }
        public boolean isProcessor(int type) { return in(type, PROCESSORS); }
        public boolean isSubProcessor(int type) { return type == XPowerType.PT_PS7_PROCESSOR.getID(); }
        /** Blocks configured outside the netlist (processors, AI engines, NoC). */
        public boolean isBlockNotPartOfNetlist(int type) { return in(type, NOT_IN_NETLIST); }

        /** Every kind but the summary-only and sub-kinds may show in the summary chart. */
        public boolean canShowInSummary(int type)
        {
            XPowerType t = XPowerType.getType(type);
            return t != null && t != XPowerType.MAX && t != XPowerType.SIGNAL_DATA && t != XPowerType.PT_PS7_PROCESSOR && t != XPowerType.GT_PCIE;
        }

        public int getColorId(int type)
        {
            XPowerType t = XPowerType.getType(type);
            return t == null ? 0 : t.getColorId();
        }
    }

    private final PowerTypeValidator m_validator = new PowerTypeValidator();
    private boolean m_includeInfoSupplies;

    public PowerEstimation(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return poweri.PowerEstimation_getName(m_cPtr);
    }

    private float flt(String key)
    {
        try { return Float.parseFloat(str(key).trim()); } catch (NumberFormatException ex) { return 0f; }
    }

    public PowerTypeValidator getPowerTypeValidator()
    {
        return m_validator;
    }

    /** Whether the estimate reports in watts (POWER_UNIT other than mW). */
    public boolean reportPowerInWatts()
    {
        return !str("POWER_UNIT").startsWith("m");
    }

    public String getPowerUnit(boolean abbreviated)
    {
        if (reportPowerInWatts()) return abbreviated ? "W" : "Watts";
        return abbreviated ? "mW" : "Milliwatts";
    }

    /** The power of the kind (POWER.&lt;type&gt;), 0 where not reported. */
    public float getNetlistPower(int type)
    {
        XPowerType t = XPowerType.getType(type);
        return t == null ? 0f : flt("POWER." + t.name());
    }

    /** The total on-chip power (TOTAL_POWER), else the dynamic and static power summed. */
    public float getTotalPower(DeviceInfo part)
    {
        if (!str("TOTAL_POWER").isEmpty()) return flt("TOTAL_POWER");
        float sum = 0f;
        for (int t : m_validator.getCoreTypes()) sum += getNetlistPower(t);
        for (int t : m_validator.getGTs()) sum += getNetlistPower(t);
        for (int t : m_validator.getHard_IPs()) sum += getNetlistPower(t);
        return sum + getNetlistPower(m_validator.getQuiescent()) + getNetlistPower(m_validator.getQuiescentHbm());
    }

    public String getPowerTypeName(int type)
    {
        XPowerType t = XPowerType.getType(type);
        return t == null ? "" : t.getName();
    }

    public HResource getPowerTypeResource(int type)
    {
        XPowerType t = XPowerType.getType(type);
        return t == null ? null : t.getResource();
    }

    /** The notes on the kind (NOTES.&lt;type&gt;), null where none. */
    public String getPowerTypeNotes(int type)
    {
        XPowerType t = XPowerType.getType(type);
        String n = t == null ? "" : str("NOTES." + t.name());
        return n.isEmpty() ? null : n;
    }

    // ---- settings ----
    public List<PowerSetting> getDeviceEnvSettingList()
    {
        List<PowerSetting> out = new ArrayList<PowerSetting>();
        for (XPowerEnvSetting s : XPowerEnvSetting.values()) if (s.isDeviceSetting()) out.add(s);
        return out;
    }

    /** The environment settings, the output load among them. */
    public List<PowerSetting> getEnvSettingList()
    {
        List<PowerSetting> out = new ArrayList<PowerSetting>();
        for (XPowerEnvSetting s : XPowerEnvSetting.values()) if (!s.isDeviceSetting()) out.add(s);
        out.add(XPowerSetting.LOAD);
        return out;
    }

    private static XPowerEnvSetting env(int id)
    {
        return XPowerEnvSetting.getType(id);
    }

    public String getEnvSettingName(int id) { return env(id) == null ? "" : env(id).getName(); }
    public String getEnvSettingUnits(int id) { return env(id) == null ? "" : env(id).getUnits(); }
    public HResource getEnvSettingResource(int id) { return null; }

    /** The value of the setting (ENV.&lt;setting&gt;); "" where unset. */
    public String getEnvSettingValue(int id, boolean forDisplay)
    {
        return env(id) == null ? "" : str("ENV." + env(id).name());
    }

    /** The source of the setting's value (ENV_SRC.&lt;setting&gt;, an XPowerActivitySrcType id). */
    public int getEnvSettingSrc(int id, boolean forDisplay)
    {
        return env(id) == null ? 0 : num("ENV_SRC." + env(id).name());
    }

    private static XPowerSetting setting(int id)
    {
        return id >= 0 && id < XPowerSetting.values().length ? XPowerSetting.values()[id] : null;
    }

    public String getPowerSettingName(int id) { return setting(id) == null ? "" : setting(id).getName(); }
    public String getPowerSettingUnits(int id) { return setting(id) == null ? "" : setting(id).getUnits(); }
    public HResource getPowerSettingResource(int id) { return null; }
    public int getPowerSettingSrc(int id) { return num("LOAD_SRC"); }

    /** The output load (LOAD, in pF). */
    public float getLoad(boolean forDisplay)
    {
        return flt("LOAD");
    }

    public boolean isVoltageIdSupported() { return flag("VOLTAGE_ID_SUPPORTED"); }
    public boolean isVoltageIdUsed() { return flag("VOLTAGE_ID_USED"); }
    public String getCharacterizationStatus() { return str("CHARACTERIZATION"); }

    /** Whether the supply table lists the informational supplies too. */
    public void setIncludeInfoSupplies(boolean include) { m_includeInfoSupplies = include; }
    public boolean isIncludeInfoSupplies() { return m_includeInfoSupplies; }
    public String getSupplyTableInfoFootnote() { return str("SUPPLY_FOOTNOTE"); }
    /** Whether the core supply draws more than its maximum current (MAX_CURRENT_EXCEEDED). */
    public boolean isMaxCurrentExceeded() { return Boolean.parseBoolean(str("MAX_CURRENT_EXCEEDED")); }

    @Override
    public String toString()
    {
        return getName();
    }
}
