package ui.frmwork;

import ui.data.common.JniState;

/*
 * Stand-in for the engine's JNI module "runcmdi": the functions the Java side calls, answering from
 * the state that earlier calls set on each engine object (ui.data.common.JniState): setters store,
 * getters read back, actions are counted.
 */
public class runcmdi
{
    public static String HTCRunCommands_getCompilationLogFile(long cPtr, String a1)
    {
        return JniState.str(cPtr, JniState.key("CompilationLogFile", a1));
    }
}
