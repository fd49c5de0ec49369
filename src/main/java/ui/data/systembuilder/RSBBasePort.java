package ui.data.systembuilder;

import ui.data.PASelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;

/**
 * A port of a block design: an external port ("bd_port" objects) or, in the subclass, a pin of a block; NET names its net.
 */
public class RSBBasePort extends ThinWrapper implements Selectable
{
    public RSBBasePort(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return systembuilderi.RSBBasePort_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return PASelectableType.RSB_EXTERNAL_PORT;
    }

    /** The net on the port, else null. */
    public RSBNet getFirstNet()
    {
        long h = systembuilderi.RSBBasePort_getFirstNet(m_cPtr);
        return h == 0 ? null : new RSBNet(h);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
