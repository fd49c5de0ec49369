package ui.data.labtools;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.labtools.vdp.HardwareCfgMem;

/**
 * A device on a hardware target ("hw_device" objects): HW_TARGET and PART, the files that the
 * program commands set (PROGRAM.FILE, PROBES.FILE, PROGRAM.HW_XFILE, BOOT.PROGRAM.FILE,
 * BOOT.PROBES.FILE) and the capability flags (PROGRAMMING_SUPPORTED, IS_PROGRAMMABLE).
 */
public class HardwareDevice extends ThinWrapper implements Selectable
{
    public HardwareDevice(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return labtoolsi.HardwareDevice_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.HW_DEVICE;
    }

    /** The device as the part names it (the name without its "_<index>" suffix). */
    public String getDeviceName()
    {
        return getName().replaceFirst("_\\d+$", "");
    }

    public String getPart()
    {
        return str("PART").isEmpty() ? getDeviceName() : str("PART");
    }

    /** The part with its package variant (PART_WITH_VARIANT property, else the part). */
    public String getPartWithVariant()
    {
        return str("PART_WITH_VARIANT").isEmpty() ? getPart() : str("PART_WITH_VARIANT");
    }

    public HardwareTarget getTarget()
    {
        long h = labtoolsi.HardwareDevice_getTarget(m_cPtr);
        return h == 0 ? null : new HardwareTarget(h);
    }

    /** The configuration memory attached to the device ("hw_cfgmem" with HW_DEVICE naming it), else null. */
    public HardwareCfgMem getCfgMem()
    {
        long h = labtoolsi.HardwareDevice_getCfgMem(m_cPtr);
        return h == 0 ? null : new HardwareCfgMem(h);
    }

    public String getProgramFile() { return str("PROGRAM.FILE"); }
    public String getProbesFile() { return str("PROBES.FILE"); }
    public String getHwxFile() { return str("PROGRAM.HW_XFILE"); }
    public String getBootProgramFile() { return str("BOOT.PROGRAM.FILE"); }
    public String getBootProbesFile() { return str("BOOT.PROBES.FILE"); }
    /** The bitstream last programmed into the device, else its programming file. */
    public String getRecentBitFile() { return str("RECENT_BIT_FILE").isEmpty() ? getProgramFile() : str("RECENT_BIT_FILE"); }

    /** A Versal device: its part is "xcv..." but not a Virtex UltraScale "xcvu...". */
    public boolean isEverest()
    {
        String p = getPart().toLowerCase();
        return p.startsWith("xcv") && !p.startsWith("xcvu");
    }

    /** Programmable unless the engine marked it otherwise. */
    public boolean isProgrammingSupported()
    {
        return !str("PROGRAMMING_SUPPORTED").equals("0") && !str("PROGRAMMING_SUPPORTED").equalsIgnoreCase("false");
    }

    /** As isProgrammingSupported(); with jtagOnly a device on a virtual SVF target is not. */
    public boolean isProgrammingSupported(boolean jtagOnly)
    {
        HardwareTarget t = getTarget();
        return isProgrammingSupported() && (!jtagOnly || t == null || !t.isVirtualTarget());
    }

    /** An FPGA that takes a bitstream (not a debug access port or processor core). */
    public boolean isProgrammable()
    {
        return !str("IS_PROGRAMMABLE").equals("0") && !str("IS_PROGRAMMABLE").equalsIgnoreCase("false");
    }

    /** Versal devices boot their configuration memory through a PDI first. */
    public boolean isCfgmemInitPdiRequired()
    {
        return isEverest();
    }

    public boolean isSegmentedConfigSupported()
    {
        return isEverest() || flag("SEGMENTED_CONFIG");
    }

    public boolean isVerifyChecksumSupported()
    {
        return !isEverest();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
