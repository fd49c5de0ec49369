package ui.data.device;

import ui.data.common.JniState;

/*
 * Stand-in for the engine's JNI module "bsoptions": the functions the Java side calls, answering from
 * the state that earlier calls set on each engine object (ui.data.common.JniState): setters store,
 * getters read back, actions are counted.
 */
public class bsoptions
{
    public static String HABSInUtil_getCategory(long cPtr, String a1)
    {
        return JniState.str(cPtr, JniState.key("Category", a1));
    }

    public static long HABSInUtil_getGlobal(long cPtr)
    {
        return JniState.num(cPtr, JniState.key("Global"));
    }
}
