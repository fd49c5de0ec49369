package ui.data.common;

/*
 * Stand-in for the engine's JNI module "genericgui": the engine side of the generic GUI, which
 * hands the protobuf message of the GUI to build to Java. The stand-in keeps, per handle, the bytes
 * of the last message set on it and hands them out.
 */
public class genericgui
{
    private static final class GenericGui
    {
        byte[] m_message = new byte[0];
    }

    public static long new_HGenericGui()
    {
        return HostEngine.put(new GenericGui());
    }

    public static void delete_HGenericGui(long cPtr)
    {
        HostEngine.free(cPtr);
    }

    /** Stores the message that the next getProtobufMessageByteArray hands out. */
    public static void HGenericGui_setProtobufMessage(long cPtr, byte[] bytes)
    {
        GenericGui g = HostEngine.get(cPtr, GenericGui.class);
        if (g != null) g.m_message = bytes == null ? new byte[0] : bytes.clone();
    }

    /** The size of the pending message (the request bytes are the engine's input). */
    public static long HGenericGui_getProtobufMessageSize(long cPtr, byte[] inBytes, int size)
    {
        GenericGui g = HostEngine.get(cPtr, GenericGui.class);
        return g == null ? 0 : g.m_message.length;
    }

    public static void HGenericGui_getProtobufMessageByteArray(long cPtr, byte[] retBuf, int size)
    {
        GenericGui g = HostEngine.get(cPtr, GenericGui.class);
        if (g != null) System.arraycopy(g.m_message, 0, retBuf, 0, Math.min(size, Math.min(retBuf.length, g.m_message.length)));
    }
}
