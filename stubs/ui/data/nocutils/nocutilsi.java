package ui.data.nocutils;

import ui.data.common.JniState;

/*
 * Stand-in for the engine's JNI module "nocutilsi": the functions the Java side calls, answering from
 * the state that earlier calls set on each engine object (ui.data.common.JniState): setters store,
 * getters read back, actions are counted.
 */
public class nocutilsi
{
    public static void NOCExecutive_getGraphicsFileByteArray(long cPtr, byte[] a1, int a2)
    {
        JniState.copyBytes(cPtr, "GraphicsFile", a1, a2);
    }

    public static long NOCExecutive_getGraphicsFileSize(long cPtr)
    {
        return JniState.bytes(cPtr, "GraphicsFile").length;
    }

    /** The path of the NoC's layer definitions file (the LayerDefFileLocation set on the module), "" where none. */
    public static String NOCExecutive_getLayerDefFileLocation()
    {
        return JniState.str(JniState.module("nocutilsi"), "LayerDefFileLocation");
    }

    public static void NOCExecutive_setNocXgdFileLocation(long cPtr, long a1, String a2)
    {
        JniState.set(cPtr, JniState.key("NocXgdFileLocation", a1), a2);
    }

    public static void delete_NOCExecutive(long cPtr)
    {
        JniState.delete(cPtr);
    }

    public static long new_NOCExecutive()
    {
        return JniState.create("NOCExecutive");
    }
}
