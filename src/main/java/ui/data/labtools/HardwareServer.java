package ui.data.labtools;

import java.util.ArrayList;
import java.util.Arrays;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;

/**
 * A hardware server connection ("hw_server" objects, e.g. "localhost:3121").
 */
public class HardwareServer extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "Hardware Server";

    public HardwareServer(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return labtoolsi.HardwareServer_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    /** The devices the server can program: those of the parts the engine knows and of the boards' devices. */
    public ArrayList<String> getKnownListOfParts()
    {
        return new ArrayList<String>(Arrays.asList(labtoolsi.HardwareServer_getKnownListOfParts(m_cPtr)));
    }

    /** The older devices the server still supports (LEGACY_PARTS property). */
    public ArrayList<String> getLegacyParts()
    {
        ArrayList<String> parts = new ArrayList<String>();
        for (String p : str("LEGACY_PARTS").trim().split("\\s+")) if (!p.isEmpty()) parts.add(p);
        return parts;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
