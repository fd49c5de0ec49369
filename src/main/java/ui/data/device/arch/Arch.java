package ui.data.device.arch;

import ui.data.common.ThinWrapper;
import ui.data.device.archi;
import ui.data.device.model.DeviceFamily;

/**
 * A device architecture (family), as the engine holds it ("arch" objects named by family).
 */
public class Arch extends ThinWrapper
{
    public Arch(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return archi.Arch_getName(m_cPtr);
    }

    public String getPrettyName()
    {
        try { return DeviceFamily.valueOf(getName()).toString(); } catch (IllegalArgumentException ex) { return getName(); }
    }

    public boolean isEverest() { return getName().equals("versal"); }
    public boolean isEverestAll() { return getName().startsWith("versal"); }
    public boolean isZynq() { return getName().startsWith("zynq"); }
    /** 7 series and newer: every family this program knows. */
    public boolean is8orNewer() { return !getName().matches("(artix|kintex|virtex|spartan)7|zynq"); }

    @Override
    public String toString()
    {
        return getPrettyName();
    }
}
