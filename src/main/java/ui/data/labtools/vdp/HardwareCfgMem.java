package ui.data.labtools.vdp;

import java.io.File;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;
import ui.data.labtools.HardwareDevice;

/**
 * A configuration memory attached to a hardware device ("hw_cfgmem" objects; HW_DEVICE and
 * CFGMEM_PART, and the programming options that the commands set).
 */
public class HardwareCfgMem extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "Configuration Memory";

    public HardwareCfgMem(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return labtoolsi.HardwareCfgMem_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    public HardwareCfgMemPart getCfgMemPart()
    {
        return HardwareCfgMemPart.find(str("CFGMEM_PART"));
    }

    public HardwareDevice getHardwareDevice()
    {
        long h = labtoolsi.HardwareCfgMem_getHardwareDevice(m_cPtr);
        return h == 0 ? null : new HardwareDevice(h);
    }

    /** Two files for a dual (x8) flash, else one. */
    public int getNumConfigurationFile()
    {
        return getCfgMemPart() != null && getCfgMemPart().getName().toLowerCase().contains("dual") ? 2 : 1;
    }

    public String getProgIOPinTermination() { return str("PROGRAM.UNUSED_PIN_TERMINATION"); }
    public String getProgRsPins() { return str("PROGRAM.BPI_RS_PINS"); }

    /** A first stage boot loader: an existing .elf file. */
    public boolean isValidFSBLFile(String file)
    {
        return file != null && file.toLowerCase().endsWith(".elf") && new File(file).isFile();
    }

    /** Whether offset and count (hex with 0x, else decimal) lie within the memory. */
    public boolean isValidReadbackRange(String offset, String count)
    {
        try
        {
            long off = Long.decode(offset.trim()), n = Long.decode(count.trim());
            long size = getCfgMemPart() == null ? 0 : getCfgMemPart().getSizeInBytes();
            return off >= 0 && n > 0 && (size == 0 || off + n <= size);
        }
        catch (RuntimeException ex)
        {
            return false;
        }
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
