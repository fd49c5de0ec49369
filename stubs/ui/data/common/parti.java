package ui.data.common;

/*
 * Stand-in for the engine's JNI module "parti": the part (device) data of the engine.
 */
public class parti
{
    private static boolean family(String device, String family)
    {
        HostEngine.Obj part = HostEngine.find("part", device);
        return part != null && part.str("FAMILY").equalsIgnoreCase(family);
    }

    /** Whether the device belongs to the DL3 family (the FAMILY property of its part object). */
    public static boolean PartFamily_isDL3(String device)
    {
        return family(device, "DL3");
    }

    public static boolean PartFamily_isDL9(String device)
    {
        return family(device, "DL9");
    }
}
