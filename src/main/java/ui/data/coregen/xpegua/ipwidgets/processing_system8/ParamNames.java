package ui.data.coregen.xpegua.ipwidgets.processing_system8;

/** Names of the processing-system IP's parameters that its pages edit. */
public final class ParamNames
{
    public static final String PSU__PROTECTION__ENABLE = "PSU__PROTECTION__ENABLE";
    public static final String PSU__PROTECTION__DEBUG = "PSU__PROTECTION__DEBUG";
    public static final String PSU__PROTECTION__LOCK_UNUSED_SEGMENTS = "PSU__PROTECTION__LOCK_UNUSED_SEGMENTS";
    /** The subsystems of the isolation configuration: "name:master,master|name:..." */
    public static final String PSU__PROTECTION__SUBSYSTEMS = "PSU__PROTECTION__SUBSYSTEMS";

    private ParamNames()
    {
    }
}
