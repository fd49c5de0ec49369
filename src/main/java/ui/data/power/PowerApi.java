package ui.data.power;

import java.awt.Color;

import com.google.protobuf.InvalidProtocolBufferException;

import ui.data.common.protobuf.HProtobufUtils;
import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.views.summary.power.protobuf.ProjectSummaryPower;

/**
 * The kinds of power, settings and activity sources of a power estimate, and the power summaries
 * the engine keeps for power report files ("power_summary" objects named by file; PB property
 * holds the encoded summary message).
 */
public final class PowerApi
{
    private PowerApi()
    {
    }

    /** The kinds of power an estimate reports, each with the colour of its chart series. */
    public enum XPowerType
    {
        CLOCK("Clocks"), SIGNAL("Signals"), SIGNAL_DATA("Data"), LOGIC("Logic"), BRAMS("BRAM"), URAM("URAM"),
        DSPS("DSP"), PLL("PLL"), MMCM("MMCM"), CLK_MGR("Clock Manager"), PHASER("PHASER"), XPLL("XPLL"), IO("I/O"),
        XADC("XADC"), PCIE_IP("PCIE"), GT_PCIE("GT/PCIE"), TRANSCEIVER("GTs"), GTPE2("GTP"), GTXE2("GTX"),
        GTHE2("GTH"), GTZE2("GTZ"), GTYP("GTYP"), GTM("GTM"), ILKN("ILKN"), DCMAC("DCMAC"), MRMAC("MRMAC"),
        HARD_IP("Hard IP"), PS7("PS7"), PT_PS7_PROCESSOR("PS7 Processor"), PS8("PS"), PS("PS"), CPM("CPM"),
        CPM5("CPM5"), AIE("AI Engine"), AIE2("AI Engine ML"), NOC_DDRMC("NoC/DDRMC"), HBM("HBM"),
        DYNAMIC("Dynamic"), STATIC("Static"), QUIESCENT("Device Static"), QUIESCENT_PL("PL Static"),
        QUIESCENT_PS("PS Static"), QUIESCENT_HBM("HBM Static"), MAX("Dynamic");

        private final String m_name;

        XPowerType(String name)
        {
            m_name = name;
        }

        public int getID()
        {
            return ordinal();
        }

        public String getName()
        {
            return m_name;
        }

        /** The index of the type's colour in PowerColors. */
        public int getColorId()
        {
            return ordinal() % 29;
        }

        /** The help resource of the type: none. */
        public HResource getResource()
        {
            return null;
        }

        public static XPowerType getType(int id)
        {
            return id >= 0 && id < values().length ? values()[id] : null;
        }

        @Override
        public String toString()
        {
            return m_name;
        }
    }

    /** Where a setting or activity value came from, each with its legend colour. */
    public enum XPowerActivitySrcType
    {
        DEFAULT("Default", new Color(255, 255, 255)),
        USER("User specified", new Color(255, 255, 153)),
        PROPAGATED("Propagated", new Color(204, 229, 255)),
        SIMULATED("Simulated", new Color(204, 255, 204)),
        VECTORLESS("Vectorless", new Color(255, 229, 204)),
        CALCULATED("Calculated", new Color(229, 229, 229));

        private final String m_name;
        private final Color m_color;

        XPowerActivitySrcType(String name, Color color)
        {
            m_name = name;
            m_color = color;
        }

        public int getID()
        {
            return ordinal();
        }

        public Color getColor()
        {
            return m_color;
        }

        public String getName()
        {
            return m_name;
        }

        /** The type of the id; DEFAULT for an unknown id. */
        public static XPowerActivitySrcType getType(int id)
        {
            return id >= 0 && id < values().length ? values()[id] : DEFAULT;
        }

        @Override
        public String toString()
        {
            return m_name;
        }
    }

    /** The power settings of an estimate. */
    public enum XPowerSetting implements PowerEstimation.PowerSetting
    {
        LOAD("Output Load", "pF");

        private final String m_name;
        private final String m_units;

        XPowerSetting(String name, String units)
        {
            m_name = name;
            m_units = units;
        }

        @Override
        public int getID() { return ordinal(); }
        public String getName() { return m_name; }
        public String getUnits() { return m_units; }
    }

    /** The environment and device settings of an estimate; device ones are shown with the part. */
    public enum XPowerEnvSetting implements PowerEstimation.PowerSetting
    {
        AMBIENT_TEMP("Ambient Temperature", "\u00b0C", false),
        AIRFLOW("Airflow", "LFM", false),
        HEATSINK("Heat Sink", "", false),
        BOARD_SELECTION("Board Selection", "", false),
        THETA_JA("Effective \u03b8JA", "\u00b0C/W", false),
        JUNCTION_TEMP("Junction Temperature", "\u00b0C", false),
        GRADE("Grade", "", true),
        PROCESS("Process", "", true),
        PACKAGE("Package", "", true),
        SPEED_GRADE("Speed Grade", "", true),
        TEMP_GRADE("Temp Grade", "", true);

        private final String m_name;
        private final String m_units;
        private final boolean m_device;

        XPowerEnvSetting(String name, String units, boolean device)
        {
            m_name = name;
            m_units = units;
            m_device = device;
        }

        @Override
        public int getID() { return ordinal(); }
        public String getName() { return m_name; }
        public String getUnits() { return m_units; }
        public boolean isDeviceSetting() { return m_device; }

        public static XPowerEnvSetting getType(int id)
        {
            return id >= 0 && id < values().length ? values()[id] : null;
        }
    }

    /** The engine's current power estimate (the one made last where none is current), or null. */
    public static PowerEstimation getCurrentPowerEstimation()
    {
        long cPtr = poweri.PowerApi_getCurrentPowerEstimation();
        return cPtr == 0 ? null : new PowerEstimation(cPtr);
    }

    /** The summary the engine keeps for the power report file, null where none or unreadable. */
    public static ProjectSummaryPower.PowerSummary getPowerSummaryGPB(String fileName)
    {
        String encoded = poweri.PowerApi_getPowerSummaryGPB(fileName);
        if (encoded.isEmpty()) return null;
        try
        {
            // decoded with one terminating byte, which the message leaves out
            byte[] pb = HProtobufUtils.decodeMessage(encoded);
            return ProjectSummaryPower.PowerSummary.newBuilder().mergeFrom(pb, 0, pb.length - 1).build();
        }
        catch (InvalidProtocolBufferException ex)
        {
            HSystem.debug(ex);
            return null;
        }
    }
}
