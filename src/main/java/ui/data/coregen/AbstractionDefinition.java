package ui.data.coregen;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.ThinWrapper;

/**
 * Proxy of a bus abstraction definition of the engine's IP catalog: its VLNV and its logical
 * ports (the engine object's children).
 */
public class AbstractionDefinition extends ThinWrapper implements Selectable
{
    public AbstractionDefinition(long cPtr)
    {
        super(cPtr);
    }

    public VLNV getVLNV()
    {
        return new VLNV(str("VLNV"));
    }

    /** The logical ports of the definition. */
    public List<AbstractionDefinitionPortsPort> getAllPort()
    {
        List<AbstractionDefinitionPortsPort> out = new ArrayList<AbstractionDefinitionPortsPort>();
        for (long h : coregenCommon.AbstractionDefinition_getAllPort(m_cPtr)) out.add(new AbstractionDefinitionPortsPort(h));
        return out;
    }

    @Override
    public String getName()
    {
        return getVLNV().getName();
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.ABSTRACTION_DEFINITION;
    }

    @Override
    public String toString()
    {
        return getVLNV().getName();
    }
}
