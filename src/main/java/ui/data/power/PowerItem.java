package ui.data.power;

import ui.data.Selectable;
import ui.data.ahier.AHElement;
import ui.data.common.ThinWrapper;
import ui.project.Design;

/**
 * A row of a power details table ("power_item" objects; POWER, PARENT naming the row above,
 * OBJECT and OBJECT_TYPE naming the netlist object the row is for).
 */
public class PowerItem extends ThinWrapper
{
    public PowerItem(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return poweri.PowerItem_getName(m_cPtr);
    }

    /** The power of the row (POWER), 0 where unset. */
    public float getPower()
    {
        try { return Float.parseFloat(str("POWER").trim()); } catch (NumberFormatException ex) { return 0f; }
    }

    /** The source (a PowerApi.XPowerActivitySrcType id) of the value in the model column (SRC.&lt;column&gt;), 0 where unset. */
    public int getValueSrc(int column)
    {
        return num("SRC." + column);
    }

    /** The rows below this one. */
    public PowerItemVectorIter getRowValues()
    {
        return PowerItemVectorIter.childrenOf(getName(), null);
    }

    /** The netlist object of the row (a "cell" unless OBJECT_TYPE says otherwise), else null. */
    public Selectable getObject(Design design)
    {
        String type = str("OBJECT_TYPE").isEmpty() ? "cell" : str("OBJECT_TYPE");
        return AHElement.wrap(type, str("OBJECT"));
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
